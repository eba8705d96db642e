package app.navigation;

import app.cricket.BottomNavDestination;

import f60.Unit;

import t60.Function1;

import tracking.TrackingContext;

import u60.Intrinsics;
import u60.Lambda;

/**
 * Bottom-bar click callback. It holds the app state, tracking context and theme flag from when it
 * was built, so it is rebuilt whenever any of them changes.
 */
final class NavigateToDestinationAction extends Lambda implements Function1 {
    final TaldaTiaAppState appState;
    final TrackingContext trackingContext;
    final boolean isDarkTheme;

    NavigateToDestinationAction(TaldaTiaAppState appState, TrackingContext trackingContext, boolean isDarkTheme) {
        super(1);
        this.appState = appState;
        this.trackingContext = trackingContext;
        this.isDarkTheme = isDarkTheme;
    }

    /**
     * A null destination throws before navigation is attempted.
     */
    public final void invoke(BottomNavDestination destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        appState.navigateToDestination(trackingContext, isDarkTheme, destination);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((BottomNavDestination) obj);
        return Unit.INSTANCE;
    }
}
