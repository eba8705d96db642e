/*
 * Returns a fixed fully qualified view-model class name as a string.
 */
package app.viewmodel;

public abstract class TrendingTopicsViewModelName {
	public static String className() {
		return "com.sylavel.handset.viewmodel.TrendingTopicsViewModel";
	}
}
