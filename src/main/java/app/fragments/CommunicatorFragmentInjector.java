/*
 * Declares the call that fills a SavedRecipeFragment's injected fields.
 */
package app.fragments;

public interface CommunicatorFragmentInjector {

    void inject(SavedRecipeFragment fragment);

}
