/*
 * Four fixed kinds, each paired with its lowercase name as value.
 */
package com.sylavel.api.content.model

enum class CustomModels (val value: String) {
  YOUTUBE("youtube"),
  TWITTER("twitter"),
  INFOGRAM("infogram"),
  FACEBOOK("facebook");
}
