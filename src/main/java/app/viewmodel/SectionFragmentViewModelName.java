/*
 * Supplies the constant, fully qualified class name of the section fragment view model.
 */
package app.viewmodel;

public abstract class SectionFragmentViewModelName {

    public static String getClassName() {
        return "com.sylavel.handset.viewmodel.SectionFragmentViewModel";
    }
}
