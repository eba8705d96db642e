/*
 * Returns a new list of only the utilities whose isEnabled flag is true, keeping their order and
 * leaving the input list untouched.
 */
package app.viewmodel;

import com.sylavel.api.config.model.Utility;

import java.util.ArrayList;
import java.util.List;

public abstract class EnabledUtilityFilter {
	public static final List<Utility> filterEnabled(List<Utility> utilities) {
		Iterable<Utility> iterable = utilities;
		ArrayList<Utility> enabledUtilities = new ArrayList<>();
		for (Utility utility : iterable) {
			Boolean isEnabled = utility.isEnabled;
			// Unboxing means a utility with a null isEnabled throws a NullPointerException.
			if (isEnabled) {
				enabledUtilities.add(utility);
			}
		}
		return enabledUtilities;
	}
}
