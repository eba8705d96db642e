/*
 * Declares the call that fills a HomeFragment's injected fields.
 */
package app.fragments;

import com.sylavel.handset.fragment.HomeFragment;

public interface HomeFragmentInjector {

    void inject(HomeFragment fragment);

}
