/*
 * Holds the subscription view model's class name string and returns it unchanged on every call.
 */
package app.subscription;

public abstract class SubscriptionViewModelName {

	private static final String VM_CLASS_NAME = "com.sylavel.handset.subscription.SubscriptionViewModel";

	public static String getClassName() {

		return VM_CLASS_NAME;
	}
}
