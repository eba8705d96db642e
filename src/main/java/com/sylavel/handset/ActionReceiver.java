/*
 * Receives local broadcasts, takes the Action parcelable from the "action" extra and passes it to
 * VeldaTraTrackingKt.handleAction. With it go the four values kept from earlier calls and the
 * activity's tracking context. handleAction reports new values through four callbacks, and each
 * callback overwrites one field, so state carries from one broadcast to the next for as long as
 * this receiver instance lives. MainActivity creates one instance as a field, registers it in
 * onCreate and unregisters it in onDestroy.
 */
package com.sylavel.handset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.veldatra.EditionInfo;
import app.veldatra.PageInfo;
import app.veldatra.TrackingContext;
import app.veldatra.VeldaTraTrackingKt;
import com.sollario.reader_sdk.component.action.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Forwards "action" broadcasts to handleAction (app.veldatra) and keeps the section, account,
 * subscription and premium results it reports back. Each later action is then handled with the
 * values stored by earlier ones.
 */
@SuppressWarnings({"Convert2Lambda"})
class ActionReceiver extends BroadcastReceiver {

    // Used to reach the application context and the tracking context on each broadcast.
    final MainActivity mainActivity;

    // All four results start unset (null, or false for isPremiumResult) and change only through
    // the store methods below, so the first broadcast sends handleAction these defaults.
    private PageInfo selectedSectionResult = null;

    private EditionInfo accountResult = null;

    private TrackingContext subscriptionResult = null;

    private Boolean isPremiumResult = false;

    ActionReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    // The store methods return Unit.INSTANCE because they back Kotlin function types, which expect
    // a Unit result from Java implementations.
    private Unit storeSelectedSectionResult(PageInfo result) {
        this.selectedSectionResult = result;
        return Unit.INSTANCE;
    }

    private Unit storeAccountResult(EditionInfo result) {
        this.accountResult = result;
        return Unit.INSTANCE;
    }

    private Unit storeSubscriptionResult(TrackingContext result, Boolean fromNewsstand) {
        this.subscriptionResult = result;
        return Unit.INSTANCE;
    }

    private Unit storeIsPremiumResult(Boolean result) {
        this.isPremiumResult = result;
        return Unit.INSTANCE;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Exceptions from reading the extra or from handleAction are logged here rather than
        // thrown out of onReceive.
        try {
            Parcelable data = intent.getParcelableExtra("action");
            // A missing extra gives null, which fails instanceof, so such intents are ignored
            // without logging.
            if (data instanceof Action) {
                Timber.d("PS-EVENT >>> Got action:  %1$s \n , %2$s", ((Action) data).getName(),((Action) data).getParams());
                // The field values are read before handleAction runs, so anything its callbacks
                // store takes effect from the next broadcast on, not within this call.
                VeldaTraTrackingKt.handleAction((Action)data, mainActivity.getApplicationContext(), selectedSectionResult, accountResult, subscriptionResult, isPremiumResult,
                        new Function1<PageInfo, Unit>() {
                            @Override
                            public Unit invoke(PageInfo result) {
                                return storeSelectedSectionResult(result);
                            }
                        },
                        new Function1<EditionInfo, Unit>() {
                            @Override
                            public Unit invoke(EditionInfo result) {
                                return storeAccountResult(result);
                            }
                        },
                        new Function2<TrackingContext, Boolean, Unit>() {
                            @Override
                            public Unit invoke(TrackingContext action, Boolean fromNewsstand) {
                                return storeSubscriptionResult(action, fromNewsstand);
                            }
                        },
                        new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean result) {
                                return storeIsPremiumResult(result);
                            }
                        },
                        mainActivity.getTrackingContext());
            }
        } catch(Exception e) {
            Timber.e("PS-EVENT >>> Receive error: %1$s", e.getMessage());
        }
    }
}
