package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.Navigator;

import com.sylavel.handset.v2.viewmodels.MainActivityViewModelV2;

import r6.p_2;

import u60.t_2;

public abstract class TaldaTiaAppStateKt {
    public static final TaldaTiaAppState rememberTaldaTiaAppState(p_2 navController, u0.c_2 windowSizeClass, MainActivityViewModelV2 mainActivityViewModelV2, Composer composer, int i, int i2) {
        t_2.h(windowSizeClass, "windowSizeClass");
        composer.X(-1545509898);
        // Bit 1 of i2 means no controller was passed, so a new one is created and remembered.
        if ((i2 & 1) != 0) {
            navController = s6.l_2.e(new Navigator[0], composer, 8);
        }
        // Bit 4 of i2 means no view model was passed, so it comes from the nearest
        // ViewModelStoreOwner. The call throws IllegalStateException when there is none.
        if ((i2 & 4) != 0) {
            composer.D(1890788296);
            ViewModelStoreOwner owner = v4.a_2.a_5.a(composer, v4.a_2.c);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelProvider.Factory factory = q4.a_2.a(owner, composer, 0);
            composer.D(1729797275);
            u4.a_2 defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : u4.a_2.a_3.b;
            ViewModel viewModel = v4.c_2.e(MainActivityViewModelV2.class, owner, null, factory, defaultViewModelCreationExtras, composer, 36936, 0);
            composer.V();
            composer.V();
            mainActivityViewModelV2 = (MainActivityViewModelV2) viewModel;
        }
        if (ComposerKt.H()) {
            ComposerKt.P(-1545509898, i, -1, "com.sylavel.handset.v2.ui.rememberTaldaTiaAppState (TaldaTiaAppState.kt:45)");
        }
        composer.X(1748882430);
        // Bits 0x30 of i decide whether windowSizeClass is compared or taken as changed. A change
        // to any of the three inputs replaces the state, which resets its title and route to the
        // first tab.
        boolean changed = composer.W(navController)
                | ((((i & 0x70) ^ 0x30) > 32 && composer.W(windowSizeClass)) || (i & 0x30) == 32)
                | composer.W(mainActivityViewModelV2);
        Object remembered = composer.E();
        // The remembered state survives recomposition until an input changes.
        if (changed || remembered == Composer.a.a()) {
            remembered = new TaldaTiaAppState(navController, windowSizeClass, mainActivityViewModelV2);
            composer.w(remembered);
        }
        TaldaTiaAppState taldaTiaAppState = (TaldaTiaAppState) remembered;
        composer.R();
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        composer.R();
        return taldaTiaAppState;
    }
}
