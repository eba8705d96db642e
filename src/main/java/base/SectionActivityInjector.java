package base;

import com.sylavel.handset.SectionActivity;

/** Implemented by the activity component: fills the section screen's injected fields. */
public interface SectionActivityInjector {
    void injectSectionActivity(SectionActivity activity);
}
