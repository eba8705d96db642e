/*
 * Hosts a pager driven by tab selection, plus an Edit/Done button that toggles the shared static
 * editMode flag and changes the marked flag of every downloaded feed held by FeedManager. Tab 0
 * closes the screen rather than showing a page, so the pager opens on page 1.
 */
package com.dorvinor.library;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.marckregio.makunatlib.BaseActivity;
import com.marckregio.makunatlib.util.LockedViewPager;
import com.marckregio.makunatlib.util.RobotoTextView;
import com.dorvinor.library.a.TabPagerAdapter;
import com.dorvinor.library.c.FeedManager;
import com.dorvinor.library.e.TabController;
import com.dorvinor.library.f.Feed;

public class MainActivity extends BaseActivity implements
        View.OnClickListener, TabController.TabListener {

    private TabController tabController;
    /**
     * Static, so other classes can read it; onDestroy resets it together with the button text so a
     * new instance starts out of edit mode.
     */
    public static boolean editMode = false;
    private LockedViewPager viewPager;
    private RobotoTextView editButton;

    private FragmentManager fragmentManager;

    private TabPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smedia_activity_tabapp);

        viewPager = (LockedViewPager) findViewById(R.id.viewpager);
        viewPager.setLocked(true);
        fragmentManager = getSupportFragmentManager();

        pagerAdapter = new TabPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        tabController = new TabController(this);
        tabController.bind(viewPager);
        tabController.addListener(this);
        editButton = (RobotoTextView) findViewById(R.id.edit);
        editButton.setOnClickListener(this);

        // The first page shown is page 1; the offscreen limit keeps up to two pages on each side
        // of the current one alive.
        viewPager.setCurrentItem(1);
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        editButton.setText("Edit");
        editMode = false;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == editButton) {
            // Only goodToRead feeds change. In edit mode every such feed is unmarked; otherwise
            // each one's mark is flipped, marked to unmarked and unmarked to marked. Each change
            // calls notifyChange so observers redraw.
            for (Feed feed : FeedManager.getInstance().getFeeds()) {
                if (feed.getState() == Feed.FeedState.goodToRead) {
                    if (feed.isMarked() || editMode) {
                        feed.setMarked(false);
                        feed.notifyChange();
                    } else {
                        feed.setMarked(true);
                        feed.notifyChange();
                    }
                }
            }
            // The button text, not editMode, decides which way the toggle goes, so the two must
            // stay in step.
            if (editButton.getText().toString().equals("Edit")) {
                editButton.setText("Done");
                editMode = true;
            } else {
                editButton.setText("Edit");
                editMode = false;
            }
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Position 0 finishes the activity; positions outside 0 to 2 are ignored.
        switch (position) {
            case 0:
                finish();
                break;
            case 1:
                viewPager.setCurrentItem(1);
                break;
            case 2:
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
