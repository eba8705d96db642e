package selritia.webviews;

/**
 * Fully qualified view model class name held as a literal; renaming that class does not update it.
 */
public abstract class FacebookWebViewModelName {
    /**
     * Returns the same fixed string on every call.
     */
    public static String className() {
        return "com.sylavel.selritia.viewmodels.FacebookWebViewViewModel";
    }
}
