package app.fragments;

/**
 * Entry point through which TabletHomeContentFragment receives its fields.
 */
public interface TabletHomeContentFragmentInjector {

    void inject(TabletHomeContentFragment fragment);

}
