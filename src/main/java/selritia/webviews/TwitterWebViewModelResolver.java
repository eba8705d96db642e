package selritia.webviews;

import f30.b_2;
import f30.c_2;

public abstract class TwitterWebViewModelResolver implements c_2 {
    public static String resolveClass() {
        // Passes the literal name through b_2.c and casts the result back to String.
        return (String) b_2.c(TwitterWebViewModelName.className());
    }
}
