package app.fragments;

/**
 * Entry point through which DeleteAccountFragment receives its fields.
 */
public interface DeleteAccountInjector {

    void inject(DeleteAccountFragment fragment);

}
