package ec

import com.algolia.search.model.APIKey

/** Minified name of the Algolia client's ClientSearch factory (stand-in). */
object b_2 {
    @JvmStatic
    fun a(applicationID: rc.a_2, apiKey: APIKey, logLevel: pc.a_2): a_2 = a_2(applicationID, apiKey, logLevel)
}
