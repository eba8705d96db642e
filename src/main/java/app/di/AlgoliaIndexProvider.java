/*
 * Wraps the given client in the content index from AlgoliaModule.instance.createContentIndex, cast
 * after f30.b_2.c.
 */
package app.di;

public abstract class AlgoliaIndexProvider implements f30.c_2{
    public static wb.a_2 provide(ec.a_2 client) {
        return (wb.a_2) f30.b_2.c(AlgoliaModule.instance.createContentIndex(client));
    }

}
