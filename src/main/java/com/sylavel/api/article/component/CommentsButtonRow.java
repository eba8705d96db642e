/*
 * Shows a comments button under an article and loads its comment count from a Coral service in the
 * background. Construction calls refresh, which checks the story through
 * CommentRepository.checkStory. A successful response leads to fetchCommentCount, while a failed
 * check clears loading and posts a rebind to the main thread. Once a check has completed,
 * needsRefresh makes onDetach fetch the count directly. While no count has loaded, onToggle
 * retries each time the row becomes visible.
 */
package com.sylavel.api.article.component;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.android_analytics.model.AnalyticsArticle;
import com.sylavel.api.article.R;

import commentevents.CommentsLoginPrompt;
import events.CommentsUserState;
import commentevents.OpenCommentsEvent;
import coralmodel.CommentCountResult;
import coralrepository.CommentRepository;
import coralservice.CoralServiceBuilder;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsButtonRow extends ArticleRow implements OnToggleListener {

    private String coralUrl;
    private CommentRepository coralService;
    private String storyKey;
    private boolean needsRefresh;
    private CommentsRowListener listener2;
    private AnalyticsArticle article;
    private boolean countLoaded;
    private int commentCount;
    private String commentsLabel;
    private boolean highlighted;
    private boolean commentsOpen;
    private boolean visible;
    private boolean loading;
    /**
     * Shared by every row. Posting through it runs rebinds and listener calls on the main thread,
     * whichever thread delivers the network callbacks.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private CommentsButtonViewHolder boundHolder;
    private String sectionName;
    private boolean tabletLayout;

    public CommentsButtonRow(Activity context, AnalyticsArticle article, TextStyle styles, String storyKey, String coralUrl, String section, CommentsRowListener l) {

        super(context, ArticleRow.RowType.COMMENTS_BUTTON, R.layout.row_comments, styles);

        commentsLabel = context.getString(R.string.comments) + " ";
        this.article = article;
        this.listener2 = l;
        countLoaded = false;
        this.storyKey = storyKey;
        this.coralUrl = coralUrl;
        // loading stays true until a story check fails or a count result arrives. When coralUrl is
        // null no request runs, so it never clears and the button never gets a click handler.
        this.loading = true;
        sectionName = section;
        refresh(); //triggers loading comment count
    }


    @Override
    public void bind(RecyclerView.ViewHolder holder) {

        boundHolder = (CommentsButtonViewHolder) holder;


        // A null holder casts to null, so this returns without touching any view.
        if (boundHolder == null) {
            return;
        }

        // The click handler is attached only after loading ends. A holder bound earlier gets it
        // when the posted rebind runs.
        if (!loading) {
            boundHolder.button.setOnClickListener(v -> onButtonClick(v));
        }
        boundHolder.button.getLayoutParams().width = tabletLayout ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;


        if (visible) {
            boundHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            boundHolder.itemView.setVisibility(View.GONE);
        }
    }

    static public class CommentsButtonViewHolder extends RecyclerView.ViewHolder {

        public AppCompatButton button;

        public CommentsButtonViewHolder(View itemView, TextStyle styles) {
            super(itemView);
            button = itemView.findViewById(R.id.show_comments_button);

        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new CommentsButtonViewHolder(itemView, callbacks);
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }


    private void onButtonClick(View v) {
        onChildClicked(this, v);
    }

    @Override
    public void onChildClicked(ArticleRow row, View clickedView) {
        if (clickedView.getId() == R.id.show_comments_button) {
            // Example: a count of 0 with a stored CommentsUserState that is not logged in shows
            // the login prompt. A count of 3, or no stored state, opens comments with the last
            // known open flag.
            if (commentCount == 0 && va0.c_2.c().f(CommentsUserState.class) != null && !((CommentsUserState) va0.c_2.c().f(CommentsUserState.class)).isLoggedIn()) {
                va0.c_2.c().m(new CommentsLoginPrompt());
            } else {
                va0.c_2.c().m(new OpenCommentsEvent(article.mId, commentsOpen, sectionName));
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // needsRefresh becomes true once any story check has completed. Later detaches then
        // refetch the count directly; before that, the story check is retried.
        if (needsRefresh) {
            fetchCommentCount();
        } else {
            checkCoralStory();
        }
    }

    private void checkCoralStory() {

        if (coralUrl != null) {
            // The repository is built lazily and reused; fetchCommentCount does the same, so
            // whichever runs first creates it.
            if (coralService == null) {
                coralService = new CommentRepository(new CoralServiceBuilder(coralUrl).build(new OkHttpClient()));
            }

            coralService.checkStory(article.mId, new Callback() {
                @Override
                public void onFailure(Call call, Throwable e) {
                    Log.v("RowComments", "story check failed in coral");
                    onStoryCheckFailed();
                    // Set on failure as well as on a response, so the next detach fetches the
                    // count instead of repeating the check.
                    needsRefresh = true;
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        onStoryChecked();
                    } else {
                        onStoryCheckFailed();
                    }
                    needsRefresh = true;
                }
            });
        }
    }

    private void onStoryChecked() {
        fetchCommentCount();
    }

    private void onStoryCheckFailed() {
        loading = false;
        if (boundHolder != null) {
            mainHandler.post(this::rebindHolder);
        }
    }

    private void rebindHolder() { bind(boundHolder);}

    private void notifyCommentsOpened() {
        listener2.onCommentsOpened(article, commentCount, commentsOpen);
    }

    private void notifyCountLoaded() {
        listener2.onCountLoaded(article, commentCount);
    }

    /**
     * Called from getCommentCount's callback. A negative count leaves the stored count and open
     * flag unchanged and countLoaded false, so the next onToggle to visible starts another
     * refresh.
     */
    private kotlin.Unit applyCommentCount(CommentCountResult result, Exception error) {
        loading = false;
        if (boundHolder != null) {
            mainHandler.post(this::rebindHolder);
        }

        if (result.getCount() >= 0) {
            countLoaded = true;
            commentCount = result.getCount();
            commentsOpen = result.isOpen();
            if (listener2 != null) {
                mainHandler.post(this::notifyCommentsOpened);
            }
        }

        if (error != null && listener2 != null) {
            mainHandler.post(this::notifyCountLoaded);
        }

        dispatchClick();

        return null;
    }

    private void fetchCommentCount() {
        if (coralService == null) {
            coralService = new CommentRepository(new CoralServiceBuilder(coralUrl).build(new OkHttpClient()));
        }
        coralService.getCommentCount(article.mId, "", (result, error) -> applyCommentCount((CommentCountResult) result, (Exception) error));
    }

    public void refresh() {

        checkCoralStory();
    }

    /** On a tablet the button keeps its own width instead of spanning the article. */
    public void setTabletLayout(boolean tabletLayout) {
        this.tabletLayout = tabletLayout;
    }

    public void setHighlighted(boolean b) {
        highlighted = b;
    }

    @Override
    public void onToggle(boolean isVisible) {
        visible = isVisible;
        // Only a visible row with no loaded count refreshes; hiding the row or an already loaded
        // count skips the request.
        if (!countLoaded && isVisible) {
            refresh();
        }
    }

    /**
     * applyCommentCount posts calls to these methods to the main handler and skips them when no
     * listener was given.
     */
    public interface CommentsRowListener {
        public void onCountLoaded(AnalyticsArticle article, int count);
        public void onCommentsOpened(AnalyticsArticle article, int count, boolean open);
    }
}
