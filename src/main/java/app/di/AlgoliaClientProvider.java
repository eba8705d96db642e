/*
 * Builds the client via AlgoliaModule.instance, passes it through f30.b_2.c, then casts it.
 */
package app.di;

public abstract class AlgoliaClientProvider implements f30.c_2{
    public static ec.a_2 provide() {
        return (ec.a_2) f30.b_2.c(AlgoliaModule.instance.createAlgoliaClient());
    }

}
