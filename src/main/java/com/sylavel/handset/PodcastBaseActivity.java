/*
 * Base activity for the podcast screens. It sends category and channel choices into the podcast
 * navigation host, wires a mini player and its bottom sheet after creation, and forwards section,
 * category, channel and episode views to AnalyticsHelper. A channel ViewModel is made lazily
 * through ViewModelLazy and the three provider classes, and it is touched only when a channel with
 * a JSON category is opened. The tracking context and audio tracker are public fields that must be
 * assigned before any tracking call. Playback callbacks are accepted but do nothing here.
 */
package com.sylavel.handset;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sylavel.couriermail.R;
import com.sylavel.handset.podcast.api.model.Category;
import com.sylavel.handset.podcast.model.ChannelInfo;
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo;
import com.sylavel.handset.podcast.ui.fragment.ChannelFragment;
import com.sylavel.handset.podcast.ui.service.PlaybackController;
import com.sylavel.handset.podcast.ui.view.MiniPlayerView;
import com.sylavel.handset.utils.AdsUtils;
import com.sylavel.handset.utils.AnalyticsHelper;

import audio.AnalyticsEventFactory;

import audio.AudioAnalyticsTracker;

import channel.ChannelDirections;

import directory.CategoryDirections;
import directory.PodcastNavigator;
import directory.PodcastTracker;

import app.podcast.ChannelFollowManager;

import util.AudioUtils;
import util.PlayerState;

import viewmodel.ChannelSessionViewModel;

import tracking.TrackingContextV2;

import u60.p0_2;

public abstract class PodcastBaseActivity extends NewsBaseActivityBase implements PodcastNavigator,
        PodcastTracker,
        ChannelFragment.TrackingListener,
        PlaybackController.PlaybackListener {

    /**
     * Created on first getValue. The store, factory and extras all come from this activity, and
     * the null producer makes CreationExtrasProvider use the activity's default extras.
     */
    private final kotlin.Lazy viewModel = new ViewModelLazy(
            p0_2.b(ChannelSessionViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this),
            new CreationExtrasProvider(null, this)
    );

    /**
     * Neither field is assigned in this class. If one is still null when its getter below reads
     * it, the getter calls u60.t_2.y and then returns null.
     */
    public TrackingContextV2 trackingContext;
    public AudioAnalyticsTracker audioAnalyticsTracker;

    /**
     * Built once per activity instance in setupMiniPlayer and kept, so a later call neither
     * rebuilds it nor adds it as a lifecycle observer again.
     */
    private PlaybackController miniPlayerController;

    /**
     * The last channel passed to onChannelSelected. openRoadblock posts this value, so it has to
     * be assigned before that call.
     */
    private ChannelInfo currentChannel;

    private ChannelSessionViewModel getViewModel() {
        return (ChannelSessionViewModel) viewModel.getValue();
    }

    // Attaches the playback controller to the mini player and its bottom sheet once
    private void setupMiniPlayer() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(getMiniPlayerView());
        // This runs on every call, outside the null check below, so each call adds one more
        // BottomSheetListener to the behavior.
        behavior.addBottomSheetCallback(new BottomSheetListener(behavior));
        if (miniPlayerController == null) {
            miniPlayerController = new PlaybackController(this, getMiniPlayerView());
            getMiniPlayerView().bindPlayer(miniPlayerController, behavior);
            PlaybackController controller = miniPlayerController;
            if (controller != null) {
                getLifecycle().addObserver( controller);
            }
        }
        // Runs on every call, so this activity is set as the controller's listener even when the
        // controller already existed.
        PlaybackController controller = miniPlayerController;
        if (controller != null) {
            controller.setListener( this);
        }
    }

    public abstract MiniPlayerView getMiniPlayerView();

    /**
     * onPostCreate follows onCreate, so getMiniPlayerView must return a laid-out view by now.
     * BottomSheetBehavior.from throws if that view's layout params do not carry a
     * BottomSheetBehavior.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupMiniPlayer();
    }

    /**
     * Tracks the category view first, then navigates the podcast nav host to the category
     * destination using the category's title and slug and the podcast_directory string.
     */
    @Override
    public void onCategorySelected(Category category) {
        String title = category.getTitle();
        String slug = category.getSlug();
        String string = getString(R.string.podcast_directory);
        u60.t_2.g(string, "getString(...)");
        trackCategoryView(category);
        r6.a_2.a(this, R.id.podcast_nav_host_fragment)
                .navigate(CategoryDirections.Companion.toCategory(title, slug, string));
    }

    /**
     * Remembers the channel, then either opens the roadblock without navigating, or, when AdsUtils
     * lets the roadblock be skipped, stores the channel's JSON category in the ViewModel (skipped
     * when null) and navigates to the channel by its show id.
     */
    @Override
    public void onChannelSelected(ChannelInfo channelInfo) {
        currentChannel = channelInfo;
        if (!AdsUtils.canSkipRoadblock(this)) {
            openRoadblock();
        } else {
            String jsonCategory = channelInfo.getJsonCategory();
            if (jsonCategory != null) {
                getViewModel().setCategory(jsonCategory);
            }

            r6.s_2.b(this, R.id.podcast_nav_host_fragment)
                    .navigate(ChannelDirections.Companion.toChannel(channelInfo.getShowId()));
        }
    }

    // Shows the podcast roadblock and posts the selected channel as a sticky event
    private void openRoadblock() {
        Intent intent = new Intent(this, RoadblockActivity.class);
        intent.putExtra("extra_roadblock_type", 6);
        intent.putExtra("extra_actionbar_title", R.string.podcast);
        startActivity(intent);
        // currentChannel is null here only if onChannelSelected was called with null; in that case
        // nothing is posted.
        if (currentChannel != null) {
            va0.c_2.c().p(currentChannel);
        }
    }

    @Override
    public void onEpisodeTracked(String section, String route, String slug, PodcastEpisodeInfo podcastEpisodeInfo) {
        u60.t_2.h(podcastEpisodeInfo, "episodeData");
        AnalyticsHelper.trackEpisodeView(getTrackingContext(), getString(R.string.analytics_page_name_prefix), section, route, slug, podcastEpisodeInfo);
    }

    @Override
    public void onChannelSaved(ChannelInfo channelInfo, boolean saved) {
        new ChannelFollowManager(this).setSaved(channelInfo, saved);
        if (saved) {
            AudioUtils.INSTANCE.trackAction("audiosave", channelInfo);
            getAudioAnalyticsTracker().trackEvent("audiosave", AnalyticsEventFactory.INSTANCE.createChannelProperties(channelInfo, 0));
        }
    }

    /**
     * These three playback callbacks from the mini player controller are empty here, and
     * subclasses can override them.
     */
    @Override
    public void onPlayerStateChanged(PlayerState playerState) {
    }

    @Override
    public void onProgressUpdated(Integer listeningDurationMilliseconds, int resumePositionMilliseconds) {
    }

    @Override
    public void onPlaybackEnded() {
    }

    @Override
    public void onSectionChanged(ChannelInfo channelInfo, String categorySlug) {
        u60.t_2.h(channelInfo, "channelInfo");
        u60.t_2.h(categorySlug, "categorySlug");
        AnalyticsHelper.trackChannelView(getTrackingContext(), getString(R.string.analytics_page_name_prefix), categorySlug, channelInfo);
    }

    @Override
    public void trackSectionSelected(String section, String route, String slug) {
        u60.t_2.h(section, "section");
        u60.t_2.h(route, "route");
        u60.t_2.h(slug, "slug");
        AnalyticsHelper.trackSectionView(getTrackingContext(), getString(R.string.analytics_page_name_prefix), section, route, slug);

    }

    /**
     * Public, so callers other than onCategorySelected can report a category view with the same
     * page-name prefix.
     */
    public void trackCategoryView(Category category) {
        u60.t_2.h(category, "category");
        AnalyticsHelper.trackCategoryView(getTrackingContext(), getString(R.string.analytics_page_name_prefix), category);
    }

    /**
     * Every tracking method reads the context through here.
     */
    public final TrackingContextV2 getTrackingContext() {
        TrackingContextV2 trackingContextV2 = this.trackingContext;
        if (trackingContextV2 != null) {
            return trackingContextV2;
        }
        u60.t_2.y("trackingContextV2");
        return null;
    }

    /**
     * Used by onChannelSaved. If the field is unset, it calls u60.t_2.y and then returns null,
     * just like getTrackingContext.
     */
    public final AudioAnalyticsTracker getAudioAnalyticsTracker() {
        AudioAnalyticsTracker audioAnalyticsTracker = this.audioAnalyticsTracker;
        if (audioAnalyticsTracker != null) {
            return audioAnalyticsTracker;
        }
        u60.t_2.y("audioAnalyticsTracker");
        return null;
    }
}
