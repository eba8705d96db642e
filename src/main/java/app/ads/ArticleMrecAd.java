/*
 * Two-constant enum whose values() array is wrapped once into the static entries field.
 */
package app.ads;

public enum ArticleMrecAd {
	ArticleMrecAds1(),
	ArticleMrecAds2();

	private static final m60.a_2 entries = m60.b_2.a(values());

	public static m60.a_2 getEntries() {
		return entries;
	}}
