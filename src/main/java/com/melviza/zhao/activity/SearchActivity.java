/*
 * Runs the library search screen. Typing is debounced by 500 ms before SearchHelper starts a
 * search, and matches arrive later as a SEARCH_LIBRARY_RESULT event on the EventBus, which fills
 * the list and toggles the no-result view. The activity listens only between onStart and onStop,
 * so results posted while it is stopped are missed. Emptying the field, by typing or with the
 * close button, clears the list without searching, and the back controls finish the activity.
 */
package com.melviza.zhao.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melviza.zhao.a.SearchResultAdapter;
import com.melviza.zhao.d.SearchEvent;
import com.melviza.zhao.f.SearchHelper;
import com.dorvinor.library.R;
import com.dorvinor.library.f.SearchResultItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchActivity extends Activity implements View.OnClickListener {

    private ImageButton backButton;
    private FrameLayout backFrame;
    private EditText searchEdit;
    private FrameLayout closeFrame;
    private RelativeLayout noResultLayout;
    private ImageButton closeButton;
    private ListView resultList;
    private SearchResultAdapter resultAdapter;

    /**
     * Pause in milliseconds that must pass after the last change before a search runs.
     */
    private long debounceDelay = 500;
    /**
     * Created along with the activity on the main thread, so the delayed search also runs on the
     * main thread.
     */
    private Handler handler = new Handler();
    private long lastInputTime = 0;
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Re-checks the pause, since lastInputTime may have moved since this was posted. Input
            // at t=1000 needs this run at or after t=1500.
            if (System.currentTimeMillis() >= (lastInputTime + debounceDelay)) {
                searchHelper.search(searchEdit.getText().toString());
            }
        }
    };
    private SearchHelper searchHelper;

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void getSearchResultBack(SearchEvent event) {
        // Other SearchEvent types, including the query event itself, are ignored; an empty result
        // list shows the no-result view.
        if (event.type == SearchEvent.SearchEventType.SEARCH_LIBRARY_RESULT) {
            List<SearchResultItem> searchResultItems = event.results;
            resultAdapter.setResults(searchResultItems);
            noResultLayout.setVisibility(searchResultItems.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smedia_activity_search);
        searchHelper = new SearchHelper(SearchActivity.this);
        backButton = (ImageButton) findViewById(R.id.search_back_btn);
        backFrame = (FrameLayout) findViewById(R.id.search_back_frame);
        searchEdit = (EditText) findViewById(R.id.search_edit_text);
        closeFrame = (FrameLayout) findViewById(R.id.search_close_framelayout);
        noResultLayout = (RelativeLayout) findViewById(R.id.search_no_result_rl);
        closeButton = (ImageButton) findViewById(R.id.search_close_btn);
        resultList = (ListView) findViewById(R.id.search_result_listview);
        resultAdapter = new SearchResultAdapter(getApplicationContext(), new ArrayList<>());
        resultList.setAdapter(resultAdapter);
        backButton.setOnClickListener(this);
        backFrame.setOnClickListener(this);
        closeFrame.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change first cancels the pending search, so only the newest posted search
                // can still run.
                handler.removeCallbacks(searchRunnable);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text restamps lastInputTime and reposts the search: typing at 1000,
                // 1200 and 1400 ms leaves one run near 1900 ms. Empty text clears the results at
                // once, and nothing is pending because onTextChanged already removed it.
                if (s.length() > 0) {
                    lastInputTime = System.currentTimeMillis();
                    handler.postDelayed(searchRunnable, debounceDelay);
                } else {
                    resultAdapter.setResults(new ArrayList<SearchResultItem>());
                    noResultLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == backButton || v == backFrame) {
            finish();
        } else if (v == closeFrame || v == closeButton) {
            // setText fires the text watcher, whose empty branch clears the results; the
            // visibility call repeats what that branch does.
            searchEdit.setText("");
            noResultLayout.setVisibility(View.VISIBLE);
        }
    }
}
