/*
 * Declares an abstract activity type with no code of its own that combines AbstractNewsActivity
 * with navigation, tab-state, subscription-status, section and games-section callback interfaces
 * for subclasses to implement.
 */
package com.sylavel.handset;

import com.news.receipt.utils.SubscriptionStatusListener;
import com.sylavel.handset.fragment.GamesFragment;
import com.sylavel.handset.fragment.SectionHolderFragment;

import base.NavigationListener;

public abstract class HandsetBaseActivity extends AbstractNewsActivity implements NavigationListener,
        SectionHolderFragment.TabState,
        SubscriptionStatusListener,
        com.sylavel.handset.fragment.SectionFragment.Listener,
        GamesFragment.SectionSelectedListener {
}
