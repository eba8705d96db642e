package app.fragments;

/**
 * Entry point through which IndexFragment receives its fields.
 */
public interface IndexFragmentInjector {

    void inject(IndexFragment fragment);

}
