/*
 * Produces the article view model key by passing its class name string to b_2.c and casting the
 * result.
 */
package app.article;

import f30.b_2;
import f30.c_2;

public abstract class ArticleViewModelKey implements c_2 {

	public static String getViewModelKey() {
		return (String) b_2.c(ArticleViewModelName.getClassName());
	}
}
