/*
 * Builds a SavedArticlesViewModel around the ContentLoader given at construction, whatever class
 * is requested. Each create call makes a new view model, and all of them share that one loader.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.content.ContentLoader;
import u60.t_2;

public final class SavedArticlesViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final ContentLoader savedArticlesRepo;

    public SavedArticlesViewModelFactory(ContentLoader savedArticlesRepo) {
        super();
        t_2.h(savedArticlesRepo, "savedArticlesRepo");
        this.savedArticlesRepo = savedArticlesRepo;
    }

    @Override
    public ViewModel create(Class modelClass) {
        t_2.h(modelClass, "modelClass");
        return new SavedArticlesViewModel(this.savedArticlesRepo);
    }
}
