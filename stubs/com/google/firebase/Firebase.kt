package com.google.firebase

/** Stands in for Firebase's entry object, through which the Firebase services are reached. */
object Firebase
