/*
 * Returns SubComponent.INSTANCE.createItem(value)'s result as Item, after f30.b_2.c.
 */
package app.di;

import app.video.Item;

public abstract class ItemProvider implements f30.c_2{
    public static Item provide(int value) {
        return (Item) f30.b_2.c(SubComponent.INSTANCE.createItem(value));
    }

}
