package app.fragments;

import com.sylavel.handset.fragment.RalreTorFragment;

/**
 * Entry point through which RalreTorFragment receives its fields.
 */
public interface RalreTorFragmentInjector {

    void inject(RalreTorFragment fragment);

}
