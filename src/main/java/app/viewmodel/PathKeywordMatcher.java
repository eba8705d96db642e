package app.viewmodel;

import m90.k_2;

public abstract class PathKeywordMatcher {
	// True when the keywords appear as a whole segment after one to five leading segments of the path.
	public static final boolean matchesKeywordPath(String path, String keywords) {
		String pattern1 = "/[^/]*/[^/]*/[^/]*/[^/]*/[^/]*/" + keywords + "/.*";
		String pattern2 = "/[^/]*/[^/]*/[^/]*/[^/]*/" + keywords + "/.*";
		String pattern3 = "/[^/]*/[^/]*/[^/]*/" + keywords + "/.*";
		String pattern4 = "/[^/]*/[^/]*/" + keywords + "/.*";
		String pattern5 = "/[^/]*/" + keywords + "/.*";
		k_2 regex1 = new k_2(pattern1);
		k_2 regex2 = new k_2(pattern2);
		k_2 regex3 = new k_2(pattern3);
		k_2 regex4 = new k_2(pattern4);
		k_2 regex5 = new k_2(pattern5);
		if (regex1.f(path) || regex2.f(path) || regex3.f(path) || regex4.f(path) || regex5.f(path)) {
			return true;
		}
		return false;
	}
}
