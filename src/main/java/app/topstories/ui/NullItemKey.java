/*
 * Single shared instance that ignores its argument and returns null; SubMenuRow uses it to give
 * every sub-menu item one content type.
 */
package app.topstories.ui;

import t60.l_2;

import u60.v_2;

public final class NullItemKey extends v_2 implements l_2 {
    public static final NullItemKey INSTANCE = new NullItemKey();

    @Override
    public final Void invoke(Object obj) {
        return null;
    }

    public NullItemKey() {
        super(1);
    }
}
