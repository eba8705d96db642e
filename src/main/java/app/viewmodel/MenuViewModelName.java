/*
 * Supplies one constant, fully qualified view-model class name string.
 */
package app.viewmodel;

public abstract class MenuViewModelName {
	public static String className() {
		return "com.sylavel.handset.viewmodel.MenuViewModel";
	}
}
