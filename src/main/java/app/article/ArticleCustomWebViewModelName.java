/*
 * Holds the custom web article view model's class name string and returns it unchanged.
 */
package app.article;

public abstract class ArticleCustomWebViewModelName {

	private static final String VM_CLASS_NAME = "com.sylavel.taldatia.article.viewmodels.ArticleCustomWebViewModel";

	public static String getClassName() {
		return VM_CLASS_NAME;
	}
}
