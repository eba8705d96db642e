/*
 * Entry point through which a GiftingBottomSheetFragment receives its dependencies.
 */
package app.gifting;

public interface FragmentInjector {
    void inject(GiftingBottomSheetFragment fragment);
}
