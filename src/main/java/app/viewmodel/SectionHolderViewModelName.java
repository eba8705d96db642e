/*
 * Returns a fixed fully qualified view-model class name as a string.
 */
package app.viewmodel;

public abstract class SectionHolderViewModelName {
	public static String className() {
		return "com.sylavel.handset.viewmodel.SectionHolderViewModel";
	}
}
