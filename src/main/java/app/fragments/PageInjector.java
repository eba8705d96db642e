/*
 * Declares the call that fills a SectionIndexFragment's injected fields.
 */
package app.fragments;

public interface PageInjector {

    void inject(SectionIndexFragment fragment);

}
