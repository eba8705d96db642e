/*
 * Hosts the main screen: a bottom navigation bar bound to a NavController, a banner ad, a mini
 * player and a connectivity snackbar, and routes navigation items, deep links and activity results
 * to fragments, other activities or a roadblock. onCreate inflates the binding and loads
 * appConfig; navController and the badge views are first set in onPostCreate, so code that uses
 * them must run after it. onActivityResult dispatches by request code, with pendingIntent holding
 * a destination until the roadblock returns and the video fields holding a clicked video until
 * roadblockLauncher returns. Subscription changes arrive through the view model while resumed and
 * re-check the paper and podcasts tabs, while ad status and podcast deletion arrive over EventBus.
 * Each navigation destination change is reported to analytics together with the previous page
 * name.
 */
package com.sylavel.handset;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.a2_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.news.receipt.utils.SubscriptionStatus;
import com.news.receipt.utils.SubscriptionStatusListener;
import com.sylavel.android_analytics.AnalyticsTracker;
import com.sylavel.android_analytics.model.AnalyticsSection;
import com.sylavel.api.config.ConfigRegistry;
import com.sylavel.api.config.model.Section;
import com.sylavel.api.content.model.Image;
import com.sylavel.couriermail.R;
import com.sylavel.handset.config.AppConfig;
import com.sylavel.handset.fragment.SectionFragment;
import com.sylavel.handset.fragment.SectionHolderFragment;
import com.sylavel.handset.podcast.model.PodcastPlayingItemDeleteEvent;
import com.sylavel.handset.podcast.ui.view.MiniPlayerView;
import com.sylavel.handset.v2.GamesActivityV2;
import com.sylavel.handset.utils.AdsUtils;
import com.sylavel.handset.utils.AppUtils;
import com.sylavel.handset.utils.AppPreferences;
import com.sylavel.handset.utils.DeviceInfo;
import com.sylavel.handset.utils.FirebaseConfigUtils;
import com.sylavel.handset.utils.ReaderManager;
import com.sylavel.handset.utils.StartupInitializer;
import com.sylavel.module.comics.activity.ComicsChooserActivity;
import com.sylavel.videos.ui.VideosListActivity;
import com.sylavel.videos.ui.models.VerticalVideo;
import com.sylavel.videos.ui.models.VideoArguments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import analytics.AnalyticsKeys;
import analytics.AnalyticsKeys.AnalyticsEvent;
import model.AccessStateUtils;
import com.sylavel.handset.utils.AccessHolder;
import comics.ComicsEvents;
import databinding.ActivityMainBinding;
import events.AdStatusEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import miniplayer.MiniPlayerController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import playback.PlaybackState;
import player.PlayerEventListener;
import player.PlayerEvents;
import player.PlayerManager;
import fragments.SportsFragment;
import snackbar.Snackbar;
import entitlements.EntitlementStatus;
import video.BrightcoveSDKManager;
import viewmodel.AppViewModel;

@SuppressLint({"RestrictedApi"})
@SuppressWarnings({"Convert2Lambda", "unused"})
public class MainActivity extends BasePlayerActivity
        implements PlayerEventListener, SectionHolderFragment.SectionHolderListener, SubscriptionStatusListener, SectionFragment.Callbacks
{

    // Kept apart from the login request code 1, so only onboarding results reach the onboarding
    // block at the end of onActivityResult.
    int onboardingRequestCode = 10;

    private ActivityMainBinding binding;
    // Holds the real destination while the roadblock (request code 8) is shown; it is started only
    // on RESULT_OK and cleared on any code-8 result.
    private Intent pendingIntent;
    private NavController navController;

    // Set from the "from_external" extra in handleIntent; onResume resolves externalLink and then
    // clears this flag in the field and in the intent extra, so the link opens once.
    private boolean fromExternal;
    private boolean animateSnackbar;
    private boolean isFirstLoad = false;
    // Read from and written to the instance state under "home_tab_position"; no other code here
    // changes it.
    private int homeTabPosition;

    private String externalLink;
    // Last page name sent to trackNavigation; it starts empty, so the first navigation is reported
    // with an empty previous page.
    private String previousPage = "";
    // Slug and title restored from saved state; onActivityResult falls back to them when neither
    // selectedSection nor activeSection is set.
    private String appbarActiveSlug;
    private String appbarActiveTitle;

    // selectedSection is set when navigateToItem opens a section fragment and activeSection by
    // onSectionSelected; onActivityResult prefers selectedSection.
    private Section selectedSection;
    private Section activeSection;
    private AppConfig appConfig;

    // Both are built in setupBottomNav from child index 3 of the bottom menu view and rebuilt on
    // an onboarding RESULT_OK.
    private View badgeView;
    private BottomNavigationItemView badgeContainer;

    // Non-null while a no-connection snackbar exists; set back to null once connectivity returns
    // so the next disconnect builds a new one.
    private Snackbar snackbar;

    private AppViewModel viewModel;

    // Filled by onVideoClicked so launchVideoList can rebuild the video after the roadblock result
    // arrives.
    private String videoId;
    private String videoTitle;
    private String videoSubtitle;
    private String videoCaption;
    private String videoUrl;
    private String videoImageUrl;
    private String videoSection;
    private String videoPublished;
    private String videoDescription;

    // Created with the activity so results stored by the receiver last as long as the activity
    // does.
    private final BroadcastReceiver newsstandReceiver = new ActionReceiver(this);

    // Registered as a field initializer, before the activity starts, as the Activity Result API
    // requires; its results go to launchVideoList.
    private final ActivityResultLauncher<Intent> roadblockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::launchVideoList);

    // Passes 0 for all four animation resources, so the change is not animated.
    private void replaceFragment(Fragment oldFragment, @Nullable Fragment newFragment) {
        replaceFragmentAnimated(oldFragment, newFragment, 0, 0, 0, 0);
    }

    // Hides oldFragment instead of removing it and adds newFragment in the nav host container on
    // the back stack, so back reveals the hidden fragment again. A null oldFragment falls back to
    // the fragment tagged "tag_home"; a null newFragment makes the call do nothing.
    private void replaceFragmentAnimated(Fragment oldFragment, @Nullable Fragment newFragment,
            int enter, int exit, int popEnter, int popExit
    ) {
        if (oldFragment == null) {
            oldFragment = getSupportFragmentManager().findFragmentByTag("tag_home");
        }
        if (newFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(enter, exit, popEnter, popExit);
            transaction.hide(oldFragment);
            transaction.add(R.id.nav_host_fragment, newFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    // Runs after setupBottomNav in onPostCreate, so selecting the item goes through
    // onBottomNavItemSelected rather than plain navigation.
    private void selectPodcastTabFromLink() {
        if (getIntent().getStringExtra("link_slug") != null) {
            binding.bottomNavbar.setSelectedItemId(R.id.podcasts);
        }
    }

    // Tests three URI cases in order: an external link is stored for onResume, a last path segment
    // of "dttv" selects podcasts, and any other valid URL is re-sent as a VIEW intent on the app's
    // own article scheme. An intent with no data changes only fromExternal.
    private void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        fromExternal = intent.getBooleanExtra("from_external", false);
        if (fromExternal && uri != null) {
            externalLink = uri.toString().replaceAll("([a-z0-9-]*):\\/\\/[a-z]*\\/", "");
        } else if (uri != null && Objects.equals(uri.getLastPathSegment(), "dttv")) {
            selectPodcastsIfAvailable();
        } else if (uri != null && uri.getLastPathSegment() != null && URLUtil.isValidUrl(String.valueOf(uri))) {
            // The last path segment becomes the article id, so a URL ending in "abc-123" opens
            // "<app_scheme>://article/abc-123".
            Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s://article/%s", getString(R.string.app_scheme), uri.getLastPathSegment())));
            startActivity(updateIntent);
        }
    }

    private void showMiniPlayer() {
        MiniPlayerController.show(binding.getRoot());
    }

    // Both listeners fire on every destination change, keeping the mini player and analytics in
    // step with navigation.
    private void registerNavListeners() {
        navController.addOnDestinationChangedListener(this::onNavDestinationChangedPlayer);
        navController.addOnDestinationChangedListener(this::onNavDestinationChangedTracking);
    }

    private void onNavDestinationChangedPlayer(NavController navController, NavDestination navDestination, Bundle arguments) {
        updateMiniPlayerVisibility();
    }

    private void onNavDestinationChangedTracking(NavController navController, NavDestination navDestination, Bundle arguments) {
        trackNavigationChange();
    }

    //region Overrides

    @Override
    public void onTabPositionChanged(int position) {
    }

    // Kept so onSaveInstanceState and onActivityResult can use the section last reported by the
    // holder.
    @Override
    public void onSectionSelected(int position, Section section) {
        activeSection = section;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        super.onPlaybackStateChanged(state);
        updateMiniPlayerVisibility();
    }


    // animateSnackbar is true after onCreate and onPause and is cleared at the end of this method,
    // so the first change after the screen appears is shown without animation and later ones with
    // it.
    @Override
    public void onConnectivityChanged(boolean connected) {
        if (connected) {
            if (snackbar != null) {
                boolean animate = !animateSnackbar;
                snackbar.setAnimated(animate)
                        .hide();
                snackbar = null;
            }
        } else {
            if (snackbar == null) {
                // Built once per disconnection and reused until connectivity returns; its close
                // action dismisses it.
                snackbar = Snackbar.make(((View) binding.bottomNavbar.getParent()), R.string.dialog_msg_no_connection, -1L)
                        .setAction(R.string.dialog_button_close, this::dismissSnackbarAction);
            }

            // Prevents repeated disconnect callbacks from showing or queueing the same snackbar
            // again.
            if (!snackbar.isShown() && !snackbar.isShownOrQueued()) {
                boolean animate = !animateSnackbar;
                snackbar.setAnimated(animate)
                        .show();
            }
        }

        animateSnackbar = false;
    }

    // Refreshes an existing snackbar that is not on screen, then runs the disconnected path, which
    // shows it if it is neither shown nor queued.
    public void showNoConnectionSnackbar() {
        if (snackbar != null && !snackbar.isShown()) {
            snackbar.refresh();
        }
        onConnectivityChanged(false);
    }

    // Same steps as the subscriber branch of openDttvFlow but without the subscription check:
    // checks podcasts, removes the badge, clears its preference, then starts onboarding or opens
    // dt_tv.
    public void resumeDttvOnboarding() {
        ((BottomNavigationView) findViewById(R.id.bottom_navbar)).getMenu().findItem(R.id.podcasts).setChecked(true);
        badgeContainer.removeView(badgeView);
        AppPreferences.setShowDttvBadge(getApplicationContext(), false);

        if (!AppPreferences.isDttvOnboardingCompleted(getApplicationContext())) {
            startActivityForResult(new Intent(this, DttvOnboardingActivity.class), onboardingRequestCode);
        } else {
            showMiniPlayer();
            navController.navigate(R.id.dt_tv);
        }
    }

    // Non-subscribers go to the roadblock destination; subscribers enter openDttvFlow, which
    // checks the subscription again.
    public void showPodcastsOrRoadblock() {
        if (AdsUtils.isSubscriber(getApplicationContext())) {
            ((BottomNavigationView) findViewById(R.id.bottom_navbar)).getMenu().findItem(R.id.podcasts).setChecked(true);
            openDttvFlow(badgeContainer, badgeView);
        } else {
            navController.navigate(R.id.road_block);
        }
    }

    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for codes 3 and 9, which this class also starts, match no case and pass through
        // the switch untouched.
        switch (requestCode) {
            // Code 6 with result code 2 starts the returned intent, or a plain LoginActivity
            // intent if none came back, as a login request with code 1.
            case 6:
                if (resultCode == 2) {
                    if (data == null) {
                        data = new Intent(getApplicationContext(), LoginActivity.class);
                    }
                    startActivityForResult(data, 1);
                    break;
                }
                // any other result is handled like the cases below
            case 1:  // Login
            case 2:  // Settings
            case 4:  // Games
            case 5:
                // On any non-OK result the reader is initialised if needed and given the current
                // section, chosen as selectedSection, then activeSection, then the saved appbar
                // slug and title.
                if (resultCode != RESULT_OK) {
                    ReaderManager readerManager = ReaderManager.getInstance(getApplicationContext());

                    if (!readerManager.isInitialized()) {
                        readerManager.initialize(getString(R.string.appid),
                                getString(com.sollario.readerui.R.string.app_name), DeviceInfo.getDeviceId(this));
                    }

                    Section section = selectedSection == null ? activeSection : selectedSection;
                    if (section == null) {
                        readerManager.setSection(appbarActiveSlug, getString(com.sollario.readerui.R.string.app_name), appbarActiveTitle);
                    } else {
                        readerManager.setSection(section.slug, getString(com.sollario.readerui.R.string.app_name), section.title);
                    }
                }
                break;
            // RESULT_OK for code 7 opens MyNewsEditActivity as request 3.
            case 7:
                if (resultCode == RESULT_OK) {
                    startActivityForResult(new Intent(getApplicationContext(), MyNewsEditActivity.class), 3);
                }
                break;
            case 8: // Roadblock
                // pendingIntent is cleared on every code-8 result, so a cancelled roadblock never
                // launches the held destination later.
                if (resultCode == RESULT_OK && pendingIntent != null) {
                    startActivity(pendingIntent);
                }
                pendingIntent = null;
                break;
        }
        // Runs after the switch and handles only onboarding results.
        if (requestCode == onboardingRequestCode) {

            if (resultCode == RESULT_OK) {
                // The badge views are rebuilt here before the badge is removed and the flow
                // continues.
                badgeContainer = (BottomNavigationItemView) ((BottomNavigationMenuView) binding.bottomNavbar.getChildAt(0)).getChildAt(3);
                badgeView = LayoutInflater.from(this).inflate(R.layout.bottom_nav_badge, badgeContainer, false);

                if (requestCode == onboardingRequestCode && data != null) {
                    // A "result" of 1 opens dt_tv with the mini player; any other value, including
                    // 0 for a missing extra, pops the roadblock and reruns openDttvFlow, which
                    // starts onboarding again while it is not marked complete.
                    int result = data.getIntExtra("result", 0);
                    ((BottomNavigationView) findViewById(R.id.bottom_navbar)).getMenu().findItem(R.id.podcasts).setChecked(true);
                    badgeContainer.removeView(badgeView);
                    if (result == 1) {
                        showMiniPlayer();
                        navController.navigate(R.id.dt_tv);
                    } else {
                        navController.popBackStack(R.id.road_block, true);
                        openDttvFlow(badgeContainer, badgeView);

                    }
                }

            }

            // A cancelled onboarding checks the top stories tab and navigates there.
            if (resultCode == RESULT_CANCELED) {
                ((BottomNavigationView) findViewById(R.id.bottom_navbar)).getMenu().findItem(R.id.top_stories).setChecked(true);
                navController.navigate(R.id.top_stories);
            }
        }
    }

    // After the usual back handling, the mini player is shown only when the podcasts tab is
    // selected and hub carousel sections are configured.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (binding.bottomNavbar.getSelectedItemId() == R.id.podcasts && (appConfig.getHubCarouselSections() != null && !appConfig.getHubCarouselSections().isEmpty())) {
            showMiniPlayer();
        } else {
            hideMiniPlayer();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before setContentView and the ad setup, and appConfig is loaded
        // before the ad check reads it.
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(AppViewModel.class);
        setContentView(binding.getRoot());

        appConfig = ConfigRegistry.getInstance(getApplicationContext()).getConfig(AppConfig.class);
        animateSnackbar = true;

        BrightcoveSDKManager.initialize(DeviceInfo.getSdkKey(this), FirebaseConfigUtils.getConfig(this));

        // Registered here and unregistered in onDestroy, so onEvent and onPodcastDeleteEvent
        // receive events for the whole created lifetime, including while paused.
        EventBus.getDefault().register(this);

        // Each loaded banner posts the player event to the ad view's queue so it runs after the
        // view's current work.
        binding.adView.setAdListener(new AdListener() {
            @Override public void onAdLoaded() {
                super.onAdLoaded();
                binding.adView.post(MainActivity::postDefaultEvent);
            }
        });

        // Ads load for non-subscribers, or for anyone when the config enables ads; a subscriber
        // with ads disabled or no config gets a hidden banner.
        if (!AdsUtils.isSubscriber(getApplicationContext()) || (appConfig != null && appConfig.isAdsEnabled())) {
            // A failure building or loading the request hides the banner and logs to Crashlytics
            // instead of stopping startup.
            try {
                binding.adView.loadAd(new AdManagerAdRequest.Builder()
                        .addCustomTargeting(getString(R.string.user_subscriber_state), AppUtils.getSubscriberState(getApplicationContext()))
                        .build()
                );
                binding.adView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                binding.adView.setVisibility(View.GONE);
                FirebaseCrashlytics.getInstance().log("Main ad load error: " + e);
            }
        } else {
            binding.adView.setVisibility(View.GONE);
        }

        // Listens for local "newsstandManagerNotification" broadcasts; the receiver keeps the
        // results of each broadcast for the next one.
        LocalBroadcastManager.getInstance(this).registerReceiver(newsstandReceiver, new IntentFilter("newsstandManagerNotification"));
        StartupInitializer.INSTANCE.init(this);

        ((BaseApplication) getApplicationContext())
                .receiptService
                .addSubscriptionListener(this);

        ((BaseApplication) getApplication()).isMainActivityCreated = true;
    }

    @Override
    protected void onDestroy() {
        // Releases the player and undoes each registration made in onCreate: EventBus, the local
        // broadcast receiver and the subscription listener.
        super.onDestroy();
        PlayerManager.release();
        EventBus.getDefault().unregister(this);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(newsstandReceiver);
        ((BaseApplication) getApplicationContext())
                .receiptService
                .removeSubscriptionListener(this);
    }

    // Runs on the main thread because it changes views. With ads disabled or no config, a resolved
    // event hides both ad areas only when it asks to, and an unresolved one shows them and loads
    // the bottom ad; with ads enabled the bottom ad is always shown and loaded.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final AdStatusEvent event) {

        View bottomContainer = findViewById(R.id.bottom_ads_container);

        if (appConfig == null || !appConfig.isAdsEnabled()) {
            if (event.isResolved()) {
                if (event.shouldHideAds()) {
                    binding.adView.setVisibility(View.GONE);
                    // findViewById returns null when the current layout has no such view, so the
                    // bottom container is only touched when it exists.
                    if (bottomContainer != null)
                        bottomContainer.setVisibility(View.GONE);
                }
            } else {
                binding.adView.setVisibility(View.VISIBLE);
                if (bottomContainer != null)
                    bottomContainer.setVisibility(View.VISIBLE);

                AdView bottomAd = findViewById(R.id.bottom_ad_view);

                bottomAd.loadAd(new AdManagerAdRequest.Builder()
                        .addCustomTargeting(getString(R.string.user_subscriber_state), AppUtils.getSubscriberState(getApplicationContext()))
                        .build());
            }
        } else {
            binding.adView.setVisibility(View.VISIBLE);
            if (bottomContainer != null)
                bottomContainer.setVisibility(View.VISIBLE);

            AdView bottomAd = findViewById(R.id.bottom_ad_view);

            bottomAd.loadAd(new AdManagerAdRequest.Builder()
                    .addCustomTargeting(getString(R.string.user_subscriber_state), AppUtils.getSubscriberState(getApplicationContext()))
                    .build());

        }

        // Posted after every ad status event, whichever branch ran.
        binding.adView.post(MainActivity::postDefaultEvent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Re-arms the unanimated first snackbar change, and removes the subscription observer that
        // onResume adds again, so observers do not pile up across resumes.
        animateSnackbar = true;
        viewModel.getSubscriptionState().removeObservers(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // navController is first assigned here; every method that uses it depends on onPostCreate
        // having run.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(binding.bottomNavbar, navController);

        registerNavListeners();
        // setupBottomNav installs its own item listener after setupWithNavController, replacing
        // the one NavigationUI set.
        setupBottomNav();
        showNotificationDialog();
        selectPodcastTabFromLink();
        // Only the launching intent is handled here; later intents arrive through onNewIntent.
        handleIntent(getIntent());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        // The defaults cover state saved without an active section, where the slug and title keys
        // were never written.
        homeTabPosition = savedState.getInt("home_tab_position", 0);
        appbarActiveSlug = savedState.getString("appbar_active_slug", null);
        appbarActiveTitle = savedState.getString("appbar_active_title", null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The stored link is resolved to a configured section; a section id is looked up as an id
        // resource in the package, and a failed lookup gives 0, which navigateToItem's default
        // case ignores.
        if (fromExternal && externalLink != null) {
            Section section = appConfig.getSection(this, externalLink);
            if (section != null) {
                int itemId = section.id != null ?
                        getResources().getIdentifier(section.id, "id", "com.sylavel.couriermail") :
                        R.id.nav_item_section;

                navigateToItem(itemId, section.title, -1, -1, section, true);
            }

            // Clearing both the field and the intent extra keeps the link from opening again on
            // the next resume.
            fromExternal = false;
            Intent mainIntent = getIntent();
            mainIntent.putExtra("from_external", false);
        }

        // Initialises the reader on every resume with the same arguments onActivityResult uses
        // when it is not yet initialised.
        ReaderManager.getInstance(getApplicationContext())
                .initialize(getString(R.string.appid),
                        getString(com.sollario.readerui.R.string.app_name), DeviceInfo.getDeviceId(this));

        // Observed on each resume and removed again in onPause.
        viewModel
                .getSubscriptionState()
                .observe(this, this::onSubscriptionChanged);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The slug and title are written only when a section is active; onRestoreInstanceState
        // reads them back with null defaults.
        outState.putInt("home_tab_position", homeTabPosition);
        if (activeSection != null) {
            outState.putString("appbar_active_slug", activeSection.slug);
            outState.putString("appbar_active_title", activeSection.title);
        }
        super.onSaveInstanceState(outState);
    }

    // Removes this listener after the first result, so the receipt service sends no later results
    // to this activity.
    @Override
    public void onSubscriptionResult(SubscriptionStatus status) {
        ((BaseApplication) getApplicationContext())
                .receiptService
                .removeSubscriptionListener(this);
    }

    @Override
    public void onPlayerReady() {
        super.onPlayerReady();
        updateMiniPlayerVisibility();
    }

    @Override
    public MiniPlayerView getMiniPlayerView() {
        return binding.miniPlayer;
    }

    public boolean navigateToItem(
            int itemId, String itemTitle, int permalinkResId, int uiOptionsResId, Section section, boolean browseChanged
    ) {
        // reset is returned to the caller and is false only for the section and scores fragments;
        // savePage false skips tracking and the reader update, and only the header and podcasts
        // items clear it.
        boolean reset = true, savePage = true;
        // -1 means no result is expected, so the intent is started with startActivity instead.
        int requestCode = -1;
        Fragment fragment = null;

        Intent intent;

        switch (itemId) {
            case R.id.browser:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(section.sitemapContentType.getValue()));
                break;

            case R.id.webview:
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("extra_title", itemTitle);
                intent.putExtra("extra_url", section.sitemapContentType.getValue());
                intent.putExtra("extra_section", section);
                break;

            case R.id.nav_item_games:
                intent = new Intent(getApplicationContext(), GamesActivityV2.class);
                intent.putExtra("com.sylavel.GAMES_PAGE_TITLE", itemTitle);
                requestCode = 4;
                break;

            case R.id.nav_item_section:
                // A section item without a section returns true at once; with a section but no
                // browse change it returns false before anything is opened or tracked.
                if (section == null) return true;

                if (!browseChanged) return false;

                fragment = SectionFragment.newInstance(section);
                selectedSection = section;
                intent = null;

                reset = false;
                break;

            case R.id.nav_item_settings:
                intent = new Intent(getApplicationContext(), SettingsActivity.class);
                requestCode = 2;
                break;

            case R.id.nav_item_header:
                // Opens login as request 1 only when logged out; when logged in there is no
                // intent, so nothing is started.
                if (!AccessStateUtils.isLoggedIn(AccessHolder.INSTANCE.getAccessState().getValue())) {
                    intent = new Intent(getApplicationContext(), LoginActivity.class);
                    requestCode = 1;
                } else {
                    intent = null;
                }
                savePage = false;
                break;

            case R.id.nav_item_comics:
                intent = ComicsChooserActivity.newIntent(getApplicationContext(), itemTitle, R.style.AppTheme_NoActionBar, R.style.Toolbar_TitleTextAppearance);
                // Each comics page name is passed to trackPage, which lower-cases it and records a
                // screen.
                ComicsEvents.setPageViewListener(new Function1<String, Unit>() {
                    @Override public Unit invoke(String page) {
                        return trackPage(page);
                    }
                });
                break;

            case R.id.nav_item_olympic:
                intent = OlympicActivity.newIntent(getApplicationContext(), section.title, section.slug, section.url);
                requestCode = 9;
                break;

            case R.id.nav_item_commgames:
                intent = OlympicActivity.newCommonwealthGamesIntent(getApplicationContext(), section.title, section.slug, section.url, R.layout.row_medal_header_commonwealth, R.layout.row_medal_tally, R.layout.dropdown_menu_commonwealth, R.layout.content_event_schedule_commonwealth, R.layout.row_event_scheduler_commonwealth);
                requestCode = 9;
                break;
            case R.id.nav_item_fifa:
                intent = OlympicActivity.newFifaIntent(getApplicationContext(), section.title, section.slug, section.url, R.layout.row_medal_header_fifa, R.layout.row_medal_tally_fifa, R.layout.dropdown_menu_commonwealth, R.layout.content_event_schedule_commonwealth, R.layout.row_event_scheduler_commonwealth, true);
                requestCode = 9;
                break;
            case R.id.nav_item_webview:
                intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("extra_title", itemTitle);
                intent.putExtra("extra_url", section.url);
                intent.putExtra("extra_section", section);
                break;

            case R.id.nav_item_browser:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(section.url));
                break;

            case R.id.nav_item_podcasts:
                intent = new Intent(this, ONRPodcastActivity.class);
                requestCode = 9;
                savePage = false;
                break;

            case R.id.nav_item_rewards:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(section.url));
                break;

            case R.id.nav_item_app:
                launchAppDeepLink(section);
                return true;

            case R.id.nav_item_scores:
                fragment = SportsFragment.Companion.newInstance(section.endpoint, section.path);
                intent = null;
                reset = false;
                break;

            default:
                return true;
        }

        // Fragments open directly and skip the premium check, so only intent items can be
        // roadblocked. A premium section for a non-subscriber stores the real intent in
        // pendingIntent and starts RoadblockActivity as request 8, replacing any earlier request
        // code.
        if (!openFragment(fragment, itemTitle, 0, false)) {
            if (section != null && section.isPremium && !AdsUtils.isSubscriber(getApplicationContext())) {
                pendingIntent = intent;
                intent = new Intent(getApplicationContext(), RoadblockActivity.class);
                intent.putExtra("extra_roadblock_type", Integer.valueOf(4));
                intent.putExtra("extra_actionbar_title", section.title);
                requestCode = 8;
            }

            // With neither a request code nor an intent, as for a logged-in header, nothing is
            // started.
            if (requestCode != -1) {
                startActivityForResult(intent, requestCode);
            } else if (intent != null) {
                startActivity(intent);
            }
        }

        // Every item that reaches here, other than header and podcasts, is tracked and sets the
        // reader section; browseChanged is passed on as the page-tracking flag.
        if (savePage) {
            trackNavigationSection(section, browseChanged);

            ReaderManager readerManager = ReaderManager.getInstance(getApplicationContext());
            readerManager.setSection(section.slug, getString(com.sollario.readerui.R.string.app_name), section.title);
        }

        return reset;
    }

    //region App specific(private) methods and events handlers

    private static void postDefaultEvent() {
        // Static so it can be posted on the ad view as a method reference.
        EventBus.getDefault().post(PlayerEvents.INSTANCE);
    }

    // Bridges the comics page listener to screen tracking, lower-casing the page name first.
    private Unit trackPage(String page) {
        trackEvent(page.toLowerCase());
        return null;
    }

    private void dismissSnackbarAction(View view) {
        snackbar.dismiss();
    }

    // Pops the top back stack entry before adding the new fragment, so opening one fragment after
    // another replaces the top entry instead of stacking a new one; returns whether a fragment was
    // opened.
    private boolean openFragment(Fragment fragment, String fragmentName, int uiOptionsId, boolean reset) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();

            fragmentManager.popBackStack();
            replaceFragment(null, fragment);
            return true;
        }

        return false;
    }

    private void hideMiniPlayer() {
        MiniPlayerController.hide(binding.getRoot());
    }

    // Returns true, which marks the tab selected, for every item except the menu item.
    // todays_paper and podcasts with hub carousel sections get their own flows, which choose
    // between the paper, dt_tv and the roadblock; any other item, including podcasts without those
    // sections, navigates to the destination with the item's id.
    private boolean onBottomNavItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.todays_paper) {
            hideMiniPlayer();
            selectRalreTorTab();
        } else if (item.getItemId() == R.id.podcasts && (appConfig.getHubCarouselSections() != null && !appConfig.getHubCarouselSections().isEmpty())) {
            showMiniPlayer();
            AnalyticsTracker
                    .getInstance()
                    .trackEvent(AnalyticsEvent.NAV_DT_TV.getValue(),
                            new AnalyticsSection("home", "", "", "", ""),
                            null, new ContentTypeMap(this));
            openDttvFlow(badgeContainer, badgeView);

        } else {
            hideMiniPlayer();
            navController.navigate(item.getItemId());
        }
        return item.getItemId() != R.id.menu;
    }

    // Each of the three dialog outcomes clears the preference, so after any of them the dialog is
    // not offered again.
    private void onNotificationDialogStart(DialogInterface dialog, int which) {
        AppPreferences.setShowNotificationDialog(this, false);
        Intent i = new Intent(this, SettingsActivity.class);
        startActivity(i);
    }

    private void onNotificationDialogLater(DialogInterface dialog, int which) {
        AppPreferences.setShowNotificationDialog(this, false);
        dialog.dismiss();
    }

    private void onNotificationDialogCancel(DialogInterface dialog) {
        AppPreferences.setShowNotificationDialog(this, false);
    }

    // Switches tabs only when hub carousel sections are configured; otherwise the dttv link
    // changes nothing.
    private void selectPodcastsIfAvailable() {
        if (appConfig.getHubCarouselSections() != null && !appConfig.getHubCarouselSections().isEmpty()) {
            BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navbar);
            bottomNavigationView.setSelectedItemId(R.id.podcasts);
        }
    }

    // Non-subscribers go to road_block. Subscribers see onboarding first, whose result comes back
    // to onActivityResult under onboardingRequestCode, until it is marked complete; after that
    // they get dt_tv with the mini player.
    private void openDttvFlow(BottomNavigationItemView badgeContainer, View badgeView) {

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navbar);
        bottomNavigationView.getMenu().findItem(R.id.podcasts).setChecked(true);
        // Clearing the preference keeps setupBottomNav from adding the badge again on the next
        // start.
        badgeContainer.removeView(badgeView);
        AppPreferences.setShowDttvBadge(getApplicationContext(), false);

        if (AdsUtils.isSubscriber(getApplicationContext())) {
            if (!AppPreferences.isDttvOnboardingCompleted(getApplicationContext())) {
                startActivityForResult(new Intent(this, DttvOnboardingActivity.class), onboardingRequestCode);
            } else {
                showMiniPlayer();
                navController.navigate(R.id.dt_tv);
            }
        } else {
            navController.navigate(R.id.road_block);
        }

    }

    // Non-subscribers get the roadblock in place of todays_paper; trackNavigationChange reports
    // road_block as todays_paper.
    private void selectRalreTorTab() {
        boolean subscriber = AdsUtils.isSubscriber(getApplicationContext());
        navController.navigate(subscriber ? R.id.todays_paper : R.id.road_block);
    }

    // Receives the roadblock result from roadblockLauncher; only RESULT_OK rebuilds the one-video
    // list from the fields stored by onVideoClicked and opens VideosListActivity.
    private void launchVideoList(ActivityResult o) {
        if (o.getResultCode() == RESULT_OK) {

            List<VerticalVideo> videos = new ArrayList<>();
            videos.add(new VerticalVideo(videoId, videoCaption, videoSection, videoTitle, videoUrl, videoImageUrl, "", "", "", "", "", videoDescription, "", null));

            // The list starts at index 0 of one item, and the JSON is URI-encoded before it is put
            // in the bundle.
            VideoArguments arguments = new VideoArguments(0, videos, true);
            String data = Uri.encode(new Gson().toJson(arguments));

            Bundle bundle = new Bundle();
            bundle.putString("videoListMetadata", data);

            Intent intent = new Intent(this, VideosListActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    // Any entitlement change re-runs the paper tab choice and, when podcasts is selected, the dttv
    // flow, so the visible content follows the new subscription state.
    private void onSubscriptionChanged(EntitlementStatus state) {
        refreshRalreTorTab();
        showPodcastBadgeIfSelected();
    }

    // Tracks the click as an edition or recommended app deep link, then launches the app by
    // package. When the app is not installed, getLaunchIntentForPackage returns null and the
    // resulting exception opens the market details page for the package instead, unless the
    // package name is null.
    private void launchAppDeepLink(Section section) {

        Map<String, String> showParams = new HashMap<>();
        AnalyticsEvent event;
        if (section.isEditionAppDeepLink) {
            event = AnalyticsEvent.USER_CLICKED_EDITION_APP_DEEP_LINK;
            showParams.put(AnalyticsEvent.EDITION_APP_NAME.getValue(), section.title.toLowerCase());
        } else {
            event = AnalyticsEvent.USER_CLICKED_RECOMMENDED_APP_DEEP_LINK;
            showParams.put(AnalyticsEvent.RECOMMENDED_APP_NAME.getValue(), section.title.toLowerCase());
        }

        AnalyticsTracker.getInstance()
                .trackAction(getApplicationContext(),
                        getApplicationContext().getString(R.string.analytics_brand_name),
                        getApplicationContext().getString(R.string.analytics_site_name),
                        event.getValue(),
                        null,
                        null,
                        showParams);

        try {
            Intent intent = getPackageManager().getLaunchIntentForPackage(section.packageName);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(intent);
        } catch (Exception ex) {
            if (section.packageName != null) {
                Intent nextIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + section.packageName));
                startActivity(nextIntent);
            }
        }
    }

    // Paywall page tracking is sent only for non-subscribers.
    private void trackMyNewsPage() {
        boolean subscriber = AdsUtils.isSubscriber(getApplicationContext());

        if (!subscriber) {
            AnalyticsTracker.getInstance()
                    .trackPaywallPage(getApplicationContext(),
                            getApplicationContext().getString(R.string.analytics_brand_name),
                            getApplicationContext().getString(R.string.analytics_site_name),
                            getApplicationContext().getString(R.string.analytics_page_name_prefix),
                            new AnalyticsSection(getString(R.string.my_news), ""),
                            null,
                            AnalyticsKeys.getUserAttributes(getApplicationContext()), null);
        }
    }

    // The second parameter receives browseChanged from navigateToItem; when it is true a page view
    // is tracked after the navigation action.
    private void trackNavigationSection(Section section, boolean savePage) {
        Map<String, String> showParams = new HashMap<>();
        showParams.put(AnalyticsEvent.NAME.getValue(), section.title.toLowerCase());

        AnalyticsTracker.getInstance()
                .trackAction(getApplicationContext(),
                        getApplicationContext().getString(R.string.analytics_brand_name),
                        getApplicationContext().getString(R.string.analytics_site_name),
                        AnalyticsEvent.OPENED_NAVIGATION_ITEM.getValue(),
                        AnalyticsKeys.toAnalyticsSection(section),
                        null,
                        showParams);

        if (savePage) {
            AnalyticsTracker.getInstance()
                    .trackPage(getApplicationContext(),
                            getApplicationContext().getString(R.string.analytics_brand_name),
                            getApplicationContext().getString(R.string.analytics_site_name),
                            getApplicationContext().getString(R.string.analytics_page_name_prefix),
                            AnalyticsKeys.toAnalyticsSection(section),
                            null);
        }
    }

    private void trackEvent(String event) {
        AnalyticsTracker.getInstance()
                .trackScreen(getApplicationContext(),
                        getApplicationContext().getString(R.string.analytics_brand_name),
                        getApplicationContext().getString(R.string.analytics_site_name),
                        event, null);
    }

    // Non-subscribers get a paywall page event and subscribers a screen event, both named after
    // the today's paper label.
    private void trackRalreTor() {
        if (!AdsUtils.isSubscriber(getApplicationContext())) {
            AnalyticsTracker.getInstance()
                    .trackPaywallPage(getApplicationContext(),
                            getApplicationContext().getString(R.string.analytics_brand_name),
                            getApplicationContext().getString(R.string.analytics_site_name),
                            getApplicationContext().getString(R.string.analytics_page_name_prefix),
                            new AnalyticsSection(getString(R.string.label_todays_paper), ""),
                            null,
                            AnalyticsKeys.getUserAttributes(getApplicationContext()), null);
        } else {
            AnalyticsTracker.getInstance()
                    .trackScreen(getApplicationContext(),
                            getString(R.string.analytics_brand_name),
                            getString(R.string.analytics_site_name),
                            getString(R.string.label_todays_paper).toLowerCase(),
                            null);
        }
    }

    // Runs on subscription changes, so a user on the podcasts tab whose access changes is moved to
    // dt_tv, onboarding or the roadblock.
    private void showPodcastBadgeIfSelected() {
        if (binding.bottomNavbar.getSelectedItemId() == R.id.podcasts && (appConfig.getHubCarouselSections() != null && !appConfig.getHubCarouselSections().isEmpty())) {
            openDttvFlow(badgeContainer, badgeView);
        }
    }

    /**
     * Update mini player visibility based on current playback state and location
     */
    private void updateMiniPlayerVisibility() {
        // Visible only while the player is ready and the destination is podcasts; with no
        // controller or player the visibility is left as it was.
        if (getPlayerController() != null && getPlayerController().getPlayer() != null) {

            a2_2 player = getPlayerController().getPlayer();
            setMiniPlayerVisible(
                    player != null
                            && player.getPlaybackState() == Player.STATE_READY
                            && navController.getCurrentDestination() != null
                            && navController.getCurrentDestination()
                            .getId() == R.id.podcasts
            );
        }
    }

    /**
     * Refresh the today's paper tab to ensure whichever content is visible is valid based on the current subscription
     * state
     */
    private void refreshRalreTorTab() {
        // Re-running the tab choice swaps between the paper and the roadblock when subscription
        // state changes.
        if (binding.bottomNavbar.getSelectedItemId() == R.id.todays_paper) {
            selectRalreTorTab();
        }
    }

    private void setMiniPlayerVisible(Boolean isVisible) {
        // INVISIBLE rather than GONE keeps the container's space in the layout.
        binding.miniPlayerContainer.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setupBottomNav() {

        MenuItem podcastMenuItem = binding.bottomNavbar.getMenu().findItem(R.id.podcasts);

        // Assumes the podcasts item is the fourth child (index 3) of the menu view, where the
        // badge is attached.
        badgeContainer = (BottomNavigationItemView) ((BottomNavigationMenuView) binding.bottomNavbar.getChildAt(0)).getChildAt(3);
        badgeView = LayoutInflater.from(this).inflate(R.layout.bottom_nav_badge, badgeContainer, false);

        // With hub carousel sections, podcasts gets the dttv icon and title, and the badge is
        // added until openDttvFlow clears its preference.
        if (appConfig.getHubCarouselSections() != null && !appConfig.getHubCarouselSections().isEmpty()) {
            if (AppPreferences.shouldShowDttvBadge(getApplicationContext()))
                badgeContainer.addView(badgeView);
            podcastMenuItem.setIcon(R.drawable.dttv_logo_icon);
            podcastMenuItem.setTitle("DTTV");
        }

        // Replaces the listener set by NavigationUI.setupWithNavController, so tab taps are routed
        // through onBottomNavItemSelected.
        binding.bottomNavbar.setOnItemSelectedListener(this::onBottomNavItemSelected);
    }

    private void showNotificationDialog() {
        boolean showDialog = AppPreferences.shouldShowNotificationDialog(this);
        // Skipped while finishing so no dialog is attached to a closing activity; it cannot be
        // dismissed by touching outside, only by its buttons or back.
        if (!isFinishing() && showDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.notification_dialog_title);
            builder.setMessage(R.string.notification_dialog_message);
            builder.setPositiveButton(R.string.dialog_button_start_now, this::onNotificationDialogStart);
            builder.setNegativeButton(R.string.dialog_button_cancel, this::onNotificationDialogLater);
            builder.setOnCancelListener(this::onNotificationDialogCancel);

            Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private void trackNavigationChange() {
        NavDestination destination = navController.getCurrentDestination();
        Objects.requireNonNull(destination);
        String displayName = destination.getDisplayName();
        // Keeps the part after the first "/", so "app:id/my_news" gives "my_news"; with no "/",
        // indexOf returns -1 and the whole name is kept.
        String page = displayName.substring(displayName.indexOf("/") + 1);
        // Reporting road_block as todays_paper makes roadblock and paper views count as one page
        // and both trigger trackRalreTor.
        if (page.equals("road_block")) {
            page = "todays_paper";
        }
        AnalyticsTracker.getInstance().trackNavigation(previousPage, page);
        if (page.equals("todays_paper")) {
            trackRalreTor();
        }
        if (page.equals("my_news")) {
            trackMyNewsPage();
        }
        // Kept as the from-page for the next destination change.
        previousPage = page;
    }

    // No threadMode is given, so EventBus delivers on the posting thread; when a player exists,
    // playback stops, the current item is updated with null and the mini player is hidden.
    @Subscribe
    public void onPodcastDeleteEvent(PodcastPlayingItemDeleteEvent event) {
        if (getPlayerController() != null && getPlayerController().getPlayer() != null) {
            getPlayerController().getPlayer().stop();
            getPlayerController().updateItem(getPlayerController().getCurrentItem(), null);
            setMiniPlayerVisible(false);
        }
    }

    //endregion

    @Override
    public void onVideoClicked(String id, String title, String subtitle, String caption, String url, String imageUrl, String section, String published, String description, Image image) {
        // Stored so launchVideoList can rebuild the same one-video list if the roadblock returns
        // RESULT_OK.
        videoId = id;
        videoTitle = title;
        videoSubtitle = subtitle;
        videoCaption = caption;
        videoUrl = url;
        videoImageUrl = imageUrl;
        videoSection = section;
        videoDescription = description;
        videoPublished = published;

        boolean isSubscriber = AdsUtils.isSubscriber(getApplicationContext());

        // Subscribers open the list directly; non-subscribers see roadblock type 7 through
        // roadblockLauncher, whose result decides whether the list opens.
        if (isSubscriber) {
            //open vertical video list
            List<VerticalVideo> videos = new ArrayList<>();
            videos.add(new VerticalVideo(id, caption, section, title, url, imageUrl, "", "", "", "", "", description, "", null));
            VideoArguments arguments = new VideoArguments(0, videos, true);
            String data = Uri.encode(new Gson().toJson(arguments));

            Bundle bundle = new Bundle();
            bundle.putString("videoListMetadata", data);

            Intent intent = new Intent(MainActivity.this, VideosListActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(MainActivity.this, RoadblockActivity.class);
            intent.putExtra("extra_roadblock_type", 7);
            intent.putExtra("extra_actionbar_title", title);
            intent.putExtra("extra_title", title);
            intent.putExtra("extra_image_url", image.getLink());
            roadblockLauncher.launch(intent);
        }
    }

}
