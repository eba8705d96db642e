/*
 * Declares the call that fills a CustomFontSettingFragment's injected fields.
 */
package app.fragments;

public interface CustomFontSettingInjector {

    void inject(CustomFontSettingFragment fragment);

}
