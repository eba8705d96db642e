package spans;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

/**
 * Html tag handler for the article's coloured spans (written as span-tag-handler tags): the text
 * they hold is drawn in the given colour.
 */
public class ColorLinkSpan implements Html.TagHandler {
    private static final String TAG = "span-tag-handler";
    private final int color;
    private int start = -1;

    public ColorLinkSpan(int color) {
        this.color = color;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!TAG.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
        } else if (start >= 0 && start < output.length()) {
            output.setSpan(new ForegroundColorSpan(color), start, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = -1;
        }
    }
}
