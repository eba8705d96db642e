/*
 * Creates and remembers a TaldaTiaAppState inside composition, filling in a default nav controller
 * or a Hilt-created view model when the caller omits them. The same instance is returned across
 * recompositions until the nav controller, window size class or view model changes.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.Navigator;

import com.sylavel.handset.v2.viewmodels.MainActivityViewModelV2;

import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.JvmClassMappingKt;

import u60.t_2;

public abstract class TaldaTiaAppStateKt {
    public static final TaldaTiaAppState rememberTaldaTiaAppState(NavHostController navController, WindowSizeClass windowSizeClass, MainActivityViewModelV2 mainActivityViewModelV2, Composer composer, int i, int i2) {
        t_2.h(windowSizeClass, "windowSizeClass");
        composer.startReplaceGroup(-1545509898);
        // Bit 1 of i2 marks navController as omitted and bit 4 the view model; windowSizeClass has
        // no default and must always be passed.
        if ((i2 & 1) != 0) {
            navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 8);
        }
        if ((i2 & 4) != 0) {
            composer.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
            // The view model is scoped to the nearest ViewModelStoreOwner; without one,
            // composition fails with this IllegalStateException.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            composer.startReplaceableGroup(1729797275);
            // Owners without default creation extras get the empty set instead.
            CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel viewModel = ViewModelKt.viewModel(JvmClassMappingKt.getKotlinClass(MainActivityViewModelV2.class), owner, null, factory, defaultViewModelCreationExtras, composer, 36936, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            mainActivityViewModelV2 = (MainActivityViewModelV2) viewModel;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1545509898, i, -1, "com.sylavel.handset.v2.ui.rememberTaldaTiaAppState (TaldaTiaAppState.kt:45)");
        }
        composer.startReplaceGroup(1748882430);
        // Bits 0x70 of i describe windowSizeClass: 32 counts as changed without comparing, since
        // 32 ^ 48 = 16 is not above 32 and the second test holds. 16 counts as unchanged, since 16
        // ^ 48 = 32. Other values such as 0 give 48 and call composer.changed. The
        // non-short-circuit | keeps every changed call running even after an earlier one reports
        // true.
        boolean changed = composer.changed(navController)
                | ((((i & 0x70) ^ 0x30) > 32 && composer.changed(windowSizeClass)) || (i & 0x30) == 32)
                | composer.changed(mainActivityViewModelV2);
        Object remembered = composer.rememberedValue();
        // A new state is built only when an input changed or nothing is stored yet; otherwise the
        // stored instance is reused.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new TaldaTiaAppState(navController, windowSizeClass, mainActivityViewModelV2);
            composer.updateRememberedValue(remembered);
        }
        TaldaTiaAppState taldaTiaAppState = (TaldaTiaAppState) remembered;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return taldaTiaAppState;
    }
}
