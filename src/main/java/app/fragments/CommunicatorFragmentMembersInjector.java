package app.fragments;

import com.sylavel.torvitec.interfaces.Communicator;

import u20.a_2;

import palette.TrackingContext;

public abstract class CommunicatorFragmentMembersInjector implements a_2<SavedRecipeFragment> {
    public static void injectCommunicator(SavedRecipeFragment instance, Communicator baseRecipeComm) {
        instance.communicator = baseRecipeComm;
    }
    /**
     * Despite its name, this stores the TrackingContext into torviTecDesignToken. Both target
     * fields must stay package-visible.
     */
    public static void injectRepository(SavedRecipeFragment instance, TrackingContext repo) {
        instance.torviTecDesignToken = repo;
    }
}
