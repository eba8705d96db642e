/*
 * Exposes saved-article content one page at a time, together with saved-item state taken from
 * ReadStatusStore and the loader. Setting the value of getPageNumber drives a switchMap that asks
 * the ContentLoader for that page with six items per page. The count, the Flow and the loader's
 * getHasMore LiveData are fetched once, when the view model is built, and are then only handed
 * out.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import app.content.ContentLoader;
import com.sylavel.handset.utils.ReadStatusStore;
import kotlinx.coroutines.flow.Flow;
import t60.l_2;
import u60.t_2;

public final class SavedArticlesViewModel extends ViewModel {

    private final int pageSize = 6;
    private MutableLiveData pageNumber = new MutableLiveData();
    private final LiveData pagedArticles;
    private final LiveData savedCount;
    private final LiveData savedArticles;
    private final Flow savedFlow;

    public SavedArticlesViewModel(final ContentLoader repo) {
        super();
        t_2.h(repo, "repo");

        // Starts at page 0, so the first page loads as soon as pagedArticles gets an observer.
        pageNumber.setValue(0);
        // Reloads the page whenever the page number changes.
        this.pagedArticles = Transformations.switchMap(this.pageNumber, new l_2() {
            @Override
            public Object invoke(Object newPage) {
                // Reads the page from pageNumber rather than from the value passed in. For
                // example, page 2 calls loadContent(2, 6), and a null page returns null instead of
                // a source.
                Integer currentPage = (Integer) pageNumber.getValue();
                return currentPage != null ? repo.loadContent(currentPage, pageSize) : null;
            }
        });

        this.savedCount = ReadStatusStore.Companion.getSavedCount();
        this.savedFlow = ReadStatusStore.Companion.getSavedFlow();
        // savedArticles holds the loader's getHasMore LiveData, not a list loaded here.
        this.savedArticles = repo.getHasMore();
    }

    public final LiveData getPagedArticles() {
        return this.pagedArticles;
    }

    public final LiveData getSavedCount() {
        return this.savedCount;
    }

    public final LiveData getSavedArticles() {
        return this.savedArticles;
    }

    public final Flow getSavedFlow() {
        return this.savedFlow;
    }

    public final MutableLiveData getPageNumber() {
        return this.pageNumber;
    }
}
