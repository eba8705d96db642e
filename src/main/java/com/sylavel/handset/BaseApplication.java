package com.sylavel.handset;

import com.news.receipt.ReceiptService;
import com.sylavel.couriermail.R;
import com.sylavel.handset.utils.AccessHolder;
import com.sylavel.handset.utils.ReadStatusStore;

import javax.inject.Inject;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import sportsservice.SportsClient;
import userstate.UserState;

/** The application: builds the dependency graph at start (see HiltApplicationBase). */
public class BaseApplication extends HiltApplicationBase {
    private static BaseApplication instance;

    /** The store's receipt service (the screens add and remove their subscription listeners on it). */
    @Inject
    public ReceiptService receiptService;

    /** Whether a screen has started the app's process before (a linked story's back then goes home). */
    public boolean hasStarted;

    /** Whether the older shell (MainActivity) has been created in this process. */
    public boolean isMainActivityCreated;

    /** Keeps the instance, opens the read-status store and points the scores client at the scores API setting. */
    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        ReadStatusStore.init(this);
        SportsClient.Companion.getInstance().setBaseUrl(getString(R.string.scores_base_url));
    }

    /** The application's context, for the classes that have no other. */
    public static android.content.Context getAppContext() {
        return instance.getApplicationContext();
    }

    /** The user's state as it stands now (the menu reads it after a roadblock). */
    public LiveData<UserState> getUserStateLiveData() {
        return new MutableLiveData<>(UserState.from(AccessHolder.INSTANCE.getAccessState().getValue()));
    }

    /** The reader's entitlement as it changes (the video hub checks it before it plays). */
    public kotlinx.coroutines.flow.StateFlow<entitlements.EntitlementStatus> getSubscriptionStatus() {
        return AccessHolder.INSTANCE.getAccessState();
    }

    /** Whether the device takes the tablet layouts (screens at least 600dp wide). */
    public static boolean isTablet() {
        return instance.getResources().getBoolean(R.bool.is_tablet);
    }

    /** The store's subscription service, as the screens that listen for the reader's subscription name it. */
    public ReceiptService getSubscriptionManager() {
        return receiptService;
    }

    /** Whether this is a debuggable build (the trackers then send to their test accounts). */
    public static boolean isDebugBuild() {
        return (instance.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The app's mode: the content environment chosen in the settings (0 for production). */
    public static int getAppMode() {
        return com.sylavel.handset.utils.AppPreferences.INSTANCE.getEnvironmentIndex(instance);
    }

    /** Whether a section's stories show in the Compose index (IndexFragment) rather than the View list (SectionFragment): this version's sections are all the Compose index. */
    public static boolean isIndexEnabled() {
        return true;
    }

    public static boolean isDebugMode() {
        return isDebugBuild();
    }

    /** Whether the recommendation tracker sends to its production account (not in a debuggable build). */
    public static boolean isVidoraProduction() {
        return !isDebugBuild();
    }
}
