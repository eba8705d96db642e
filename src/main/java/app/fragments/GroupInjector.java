/*
 * Declares the call that fills a GroupFragment's injected fields.
 */
package app.fragments;

public interface GroupInjector {

    void inject(GroupFragment fragment);

}
