/*
 * Returns the index view model's class name, passed through b_2.c and cast to String.
 */
package app.viewmodel;

import f30.b_2;
import f30.c_2;

public abstract class IndexViewModelResolver implements c_2 {

    public static String resolveClassName() {
        return (String) b_2.c(IndexViewModelName.getClassName());
    }
}
