/*
 * Writes a FirebaseCustomLogger into SectionIndexFragment's package-visible firebaseCustomLogger
 * field; nothing else happens.
 */
package app.fragments;

import com.sylavel.handset.utils.FirebaseCustomLogger;

import u20.a_2;

public abstract class PageMembersInjector implements a_2<SectionIndexFragment> {

    public static void injectPreferences(SectionIndexFragment instance, FirebaseCustomLogger preferences) {
        instance.firebaseCustomLogger = preferences;
    }
}
