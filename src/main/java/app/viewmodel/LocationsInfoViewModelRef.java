/*
 * Passes the matching class name string to f30.b_2.c and casts the result to String.
 */
package app.viewmodel;

public abstract class LocationsInfoViewModelRef implements f30.c_2 {
	public static String resolveClassName() {
		return (String) f30.b_2.c(LocationsInfoViewModelName.className());
	}
}
