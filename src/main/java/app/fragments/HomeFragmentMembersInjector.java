/*
 * Writes a FirebaseCustomLogger into HomeFragment's firebaseCustomLogger field. HomeFragment lives
 * in another package, so that field has to be public.
 */
package app.fragments;

import com.sylavel.handset.fragment.HomeFragment;
import com.sylavel.handset.utils.FirebaseCustomLogger;

import u20.a_2;

public abstract class HomeFragmentMembersInjector implements a_2<HomeFragment> {
    public static void injectHelper(HomeFragment instance, FirebaseCustomLogger helper) {
        instance.firebaseCustomLogger = helper;
    }
}
