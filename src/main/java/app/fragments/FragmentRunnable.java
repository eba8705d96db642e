/*
 * Runnable that, when run, clears the held SectionFragment's feed item by passing null to the
 * static SectionFragment.setFeedItem.
 */
package app.fragments;

import com.sylavel.handset.fragment.SectionFragment;

import feed.FeedItem;

public final class FragmentRunnable implements Runnable {
    public final SectionFragment fragment;

    public FragmentRunnable(SectionFragment fragment, FeedItem feedItem) {
            this.fragment = fragment;
            }

    @Override
    public final void run() {
            SectionFragment.setFeedItem(this.fragment, (FeedItem) null);
            }
            }
