package ec

import com.algolia.search.model.APIKey

/**
 * Minified name of the Algolia search client (stand-in): it sends its searches to the stand-in
 * server on this machine, which searches the server's stories in place of Algolia's hosts.
 */
class a_2(val applicationID: rc.a_2, val apiKey: APIKey, val logLevel: pc.a_2) {
    val host: String = "http://localhost:8089/algolia/"
}
