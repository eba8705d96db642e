/*
 * Returns the value of MenuViewModelName.className() after passing it through b_2.c, cast to
 * String.
 */
package app.viewmodel;

import f30.b_2;
import f30.c_2;

public abstract class ViewModelNameResolver implements c_2 {

    public static String resolveClassName() {
        return (String) b_2.c(MenuViewModelName.className());
    }
}
