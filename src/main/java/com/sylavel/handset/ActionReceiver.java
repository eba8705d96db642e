package com.sylavel.handset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.sylavel.handset.utils.AccountResult;
import com.sylavel.handset.utils.AppActions;
import com.sylavel.handset.utils.SectionResult;
import com.sylavel.handset.utils.SubscriptionResult;
import com.sollario.reader_sdk.component.action.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Forwards "action" broadcasts to AppActions.handleAction and keeps the section, account,
 * subscription and premium results it reports back. Each later action is then handled with the
 * values stored by earlier ones.
 */
@SuppressWarnings({"Convert2Lambda"})
class ActionReceiver extends BroadcastReceiver {

    final MainActivity mainActivity;

    private SectionResult selectedSectionResult = null;

    private AccountResult accountResult = null;

    private SubscriptionResult subscriptionResult = null;

    // Starts as false rather than null, unlike the other results.
    private Boolean isPremiumResult = false;

    ActionReceiver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    private Unit storeSelectedSectionResult(SectionResult result) {
        this.selectedSectionResult = result;
        return Unit.INSTANCE;
    }

    private Unit storeAccountResult(AccountResult result) {
        this.accountResult = result;
        return Unit.INSTANCE;
    }

    private Unit storeSubscriptionResult(SubscriptionResult result, Boolean fromNewsstand) {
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
        // Any exception is logged and swallowed, so a bad broadcast cannot end the app. Intents
        // without an Action under "action" are ignored.
        try {
            Parcelable data = intent.getParcelableExtra("action");
            if (data instanceof Action) {
                Timber.d("PS-EVENT >>> Got action:  %1$s \n , %2$s", ((Action) data).getName(),((Action) data).getParams());
                AppActions.handleAction((Action)data, mainActivity.getApplicationContext(), selectedSectionResult, accountResult, subscriptionResult, isPremiumResult,
                        new Function1<SectionResult, Unit>() {
                            @Override
                            public Unit invoke(SectionResult result) {
                                return storeSelectedSectionResult(result);
                            }
                        },
                        new Function1<AccountResult, Unit>() {
                            @Override
                            public Unit invoke(AccountResult result) {
                                return storeAccountResult(result);
                            }
                        },
                        new Function2<SubscriptionResult, Boolean, Unit>() {
                            @Override
                            public Unit invoke(SubscriptionResult action, Boolean fromNewsstand) {
                                return storeSubscriptionResult(action, fromNewsstand);
                            }
                        },
                        new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean result) {
                                return storeIsPremiumResult(result);
                            }
                        });
            }
        } catch(Exception e) {
            Timber.c("PS-EVENT >>> Receive error: %1$s", e.getMessage());
        }
    }
}
