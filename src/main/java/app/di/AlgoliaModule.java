/*
 * Singleton factory for the search client and two indexes on it: the content index and its
 * query-suggestions index. Both index methods take a client such as createAlgoliaClient returns
 * and pass identical options, differing only in the index name.
 */
package app.di;

import com.algolia.search.model.APIKey;
import com.algolia.search.model.IndexName;

public final class AlgoliaModule {
    public static final AlgoliaModule instance = new AlgoliaModule();

    private AlgoliaModule() {
    }

    public final wb.a_2 createContentIndex(ec.a_2 algoliaClient) {
        u60.t_2.h(algoliaClient, "client");
        return wb.b_2.b(algoliaClient, new IndexName("prod_plnn_content_bylatest"), null, null, false, null, null, wb.e_2.a.e(2), 124, null);
    }

    public final ec.a_2 createAlgoliaClient() {
        // The API key is read from ApiKeys on each call rather than stored in this object.
        return ec.b_2.a(new rc.a_2("YOUR_ALGOLIA_APP_ID"), new APIKey(com.sylavel.handset.utils.ApiKeys.INSTANCE.getAlgoliaApiKey()), pc.a_2.All);
    }

    public final wb.a_2 createSuggestionsIndex(ec.a_2 algoliaClient) {
        u60.t_2.h(algoliaClient, "client");
        return wb.b_2.b(algoliaClient, new IndexName("prod_plnn_content_bylatest_query_suggestions"), null, null, false, null, null, wb.e_2.a.e(2), 124, null);
    }

}
