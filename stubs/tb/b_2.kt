package tb

import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.searchbox.SearchBoxViewModel

/**
 * Minified name of InstantSearch's SearchBoxConnector (stand-in): hands the search box's text to
 * the searcher, searching as the text changes (AsYouType) and on each submission.
 */
class b_2(private val searcher: wb.a_2, private val trackingMode: c_2 = c_2.AsYouType) : Connection {
    private val viewModel = SearchBoxViewModel()
    private val onText: (String?) -> Unit = { text ->
        searcher.e(text)
        if (trackingMode == c_2.AsYouType) searcher.g()
    }
    private val onSubmit: (String?) -> Unit = { text ->
        searcher.e(text)
        searcher.g()
    }

    fun b(): SearchBoxViewModel = viewModel

    override fun connect() {
        viewModel.text.subscribe(onText)
        viewModel.eventSubmit.subscribe(onSubmit)
    }

    override fun disconnect() {
        viewModel.text.unsubscribe(onText)
        viewModel.eventSubmit.unsubscribe(onSubmit)
    }
}
