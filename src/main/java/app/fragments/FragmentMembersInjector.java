/*
 * Declares the call that fills a SubNavFragment's injected fields.
 */
package app.fragments;

public interface FragmentMembersInjector {

    void inject(SubNavFragment fragment);

}
