/*
 * Wraps destination navigation as a one-argument Kotlin function. The constructor captures the app
 * state, the SystemUiController and the dark-theme flag, and each call forwards them with the
 * chosen DestinationItem to TaldaTiaAppState.navigateToDestination.
 */
package app.navigation;

import app.cricket.DestinationItem;

import com.google.accompanist.systemuicontroller.SystemUiController;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NavigateToDestinationAction extends Lambda implements Function1 {
    final TaldaTiaAppState appState;
    final SystemUiController trackingContext;
    final boolean isDarkTheme;

    NavigateToDestinationAction(TaldaTiaAppState appState, SystemUiController trackingContext, boolean isDarkTheme) {
        super(1);
        this.appState = appState;
        this.trackingContext = trackingContext;
        this.isDarkTheme = isDarkTheme;
    }

    public final void invoke(DestinationItem destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        appState.navigateToDestination(trackingContext, isDarkTheme, destination);
    }

    @Override
    public Object invoke(Object obj) {
        // The generic bridge casts its argument, so anything but a DestinationItem throws
        // ClassCastException, and it returns Unit because Function1 must yield a value.
        invoke((DestinationItem) obj);
        return Unit.INSTANCE;
    }
}
