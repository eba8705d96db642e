/*
 * Declares the call that fills a TopicsFragment's injected fields.
 */
package app.fragments;

import com.sylavel.handset.fragment.TopicsFragment;

public interface TopicsFragmentInjector {

    void inject(TopicsFragment fragment);

}
