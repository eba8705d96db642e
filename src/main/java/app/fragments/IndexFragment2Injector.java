package app.fragments;

/**
 * Entry point through which IndexFragment2 receives its fields.
 */
public interface IndexFragment2Injector {

    void inject(IndexFragment2 fragment);

}
