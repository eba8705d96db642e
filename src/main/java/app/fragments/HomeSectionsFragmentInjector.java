package app.fragments;

/**
 * Entry point through which HomeSectionsFragment receives its fields.
 */
public interface HomeSectionsFragmentInjector {

    void inject(HomeSectionsFragment fragment);

}
