package com.sylavel.handset;

/** The application: builds the dependency graph at start (see HiltApplicationBase). */
public class BaseApplication extends HiltApplicationBase {
}
