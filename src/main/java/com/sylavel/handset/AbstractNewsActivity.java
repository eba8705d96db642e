/*
 * Declares a package-private abstract activity type that adds no members to PodcastBaseActivity.
 */
package com.sylavel.handset;

abstract class AbstractNewsActivity extends PodcastBaseActivity {}
