package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.l0_2;
import app.content.ContentLoader;
import com.sylavel.handset.utils.ReadStatusStore;
import s90.f_2;
import t60.l_2;
import u60.t_2;

public final class SavedArticlesViewModel extends ViewModel {

    /**
     * Passed as the size of every page request, so each load asks for 6 articles.
     */
    private final int pageSize = 6;
    private l0_2 pageNumber = new l0_2();
    private final g0_2 pagedArticles;
    private final g0_2 savedCount;
    private final g0_2 savedArticles;
    private final f_2 savedFlow;

    public SavedArticlesViewModel(final ContentLoader repo) {
        super();
        t_2.h(repo, "repo");

        // Seeded with 0 before the mapping is set up, so the first page requested is page 0.
        pageNumber.r(0);
        // Reloads the page whenever the page number changes.
        this.pagedArticles = h1_2.c(this.pageNumber, new l_2() {
            @Override
            public Object invoke(Object newPage) {
                // Reads pageNumber itself, not the newPage argument. A null page yields null
                // instead of calling the repository.
                Integer currentPage = (Integer) pageNumber.f();
                return currentPage != null ? repo.loadContent(currentPage, pageSize) : null;
            }
        });

        // Both come from the shared ReadStatusStore companion, not from repo.
        this.savedCount = ReadStatusStore.Companion.getSavedCount();
        this.savedFlow = ReadStatusStore.Companion.getSavedFlow();
        this.savedArticles = repo.getHasMore();
    }

    public final g0_2 getPagedArticles() {
        return this.pagedArticles;
    }

    public final g0_2 getSavedCount() {
        return this.savedCount;
    }

    public final g0_2 getSavedArticles() {
        return this.savedArticles;
    }

    public final f_2 getSavedFlow() {
        return this.savedFlow;
    }

    public final l0_2 getPageNumber() {
        return this.pageNumber;
    }
}
