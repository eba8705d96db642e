package gb0;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/** Minified name of jsoup's org.jsoup.Jsoup; hands on to it. */
public final class a_2 {
    private a_2() {
    }

    /** parse(html). */
    public static Document a(String html) {
        return Jsoup.parse(html);
    }
}
