/*
 * Holds the web view article view model's class name string and returns it unchanged on every
 * call.
 */
package app.article;

public abstract class WebViewArticleViewModelName {

	private static final String VM_CLASS_NAME = "com.sylavel.taldatia.article.viewmodels.WebViewArticleViewModel";

	public static String getClassName() {
		return VM_CLASS_NAME;
	}
}
