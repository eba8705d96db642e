/*
 * Runs in the background as the owner of the feed list. A timer and an alarm trigger refreshes,
 * updateFeeds merges the refreshed feeds into the static downloadQueue, and downloadInfo keeps
 * downloaded feeds by id, saved to "download_info.ser". handleFeedAction moves each feed through
 * its states: starting download or resume tasks, pausing, unzipping, opening or deleting. update()
 * turns DownloadWorker notifications back into feed actions, and activeDownloads caps running
 * downloads at 10, with each finish starting the next queued one. Library searches arrive and
 * leave as EventBus SearchEvents.
 */
package com.dorvinor.library.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.marckregio.makunatlib.Constants;
import com.marckregio.makunatlib.ObjectStorage;
import com.marckregio.makunatlib.PreferenceHelper;
import com.marckregio.makunatlib.a.BooleanAsyncTask;
import com.melviza.zhao.d.RefreshEvent;
import com.melviza.zhao.d.SearchEvent;
import com.dorvinor.library.AppConfig;
import com.dorvinor.library.R;
import com.dorvinor.library.b.FeedDownloadTask;
import com.dorvinor.library.b.FeedTask;
import com.dorvinor.library.b.RefreshTask;
import com.dorvinor.library.b.ResumeTask;
import com.dorvinor.library.c.FeedManager;
import com.dorvinor.library.f.Feed;
import com.dorvinor.library.f.Feed.FeedState;
import com.dorvinor.library.f.SearchResultItem;
import com.dorvinor.library.h.DownloadTask;
import com.dorvinor.library.h.DownloadWorker;
import com.dorvinor.library.h.FileUtils;
import com.dorvinor.library.h.SearchEngine;
import com.dorvinor.library.receiver.AlarmReceiver;
import com.dorvinor.smediapdf.activities.SmediaReaderActivity;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.u;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsMagService extends NewsMagBaseService {

    /**
     * Downloaded feeds keyed by feed id; this map outlives refreshes and is the fallback lookup
     * when a feed is not in downloadQueue.
     */
    public Map<String, Feed> downloadInfo = new HashMap<String, Feed>();
    /**
     * Feeds received in the current session.
     */
    protected static List<Feed> downloadQueue = new ArrayList<Feed>();
    private PreferenceHelper prefs;
    private Object lock = new Object();

    @Override
    public void onCreate() {
        // Loaded before the EventBus registration and the refresh timer start, so the handlers
        // that read it see the stored map; null means nothing was stored, and an empty map is used
        // instead.
        downloadInfo = (Map<String, Feed>) ObjectStorage.load(this,
                "download_info.ser");
        if (downloadInfo == null) {
            downloadInfo = new HashMap<String, Feed>();
        }

        prefs = new PreferenceHelper(this);

        super.onCreate();
        EventBus.getDefault().register(this);
        scheduleRefresh();

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancelling stops further periodic refreshes; the two-hour alarm set in scheduleRefresh
        // stays scheduled.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        super.onDestroy();
    }

    @Subscribe
    public void goingToSearchLibrary(SearchEvent event) {
        // Other event types on the same bus are ignored; the matches go back as a
        // SEARCH_LIBRARY_RESULT event.
        if (event.type == SearchEvent.SearchEventType.SEARCH_LIBRARY) {
            List<SearchResultItem> returnItems = searchLibrary(event.query);
            EventBus.getDefault().post(new SearchEvent(SearchEvent.SearchEventType.SEARCH_LIBRARY_RESULT, returnItems));
        }
    }

    @Override
    public List<SearchResultItem> searchLibrary(String keyword) {
        List<Feed> searchFeeds = new ArrayList<>();
        // Only copying the goodToRead feeds happens under the lock; sorting and searching work on
        // that private list, so the lock is not held during the search.
        synchronized (this) {
            for (Feed feed : downloadInfo.values()) {
                if (feed.getState() == FeedState.goodToRead) {
                    searchFeeds.add(feed);
                }
            }
        }
        Feed.sortFeeds(searchFeeds);
        SearchEngine engine = SearchEngine.getInstance();
        return engine.search(searchFeeds, keyword);
    }

    @Override
    public void saveDownloadInfo() {
        // Guarded by this, like the synchronized methods that change the list. A later
        // feed with the same id overwrites the stored one.
        synchronized (this) {
            List<Feed> downloads = new ArrayList<Feed>();
            // work on a copy of the queue
            downloads.addAll(downloadQueue);
            // Records the queue size, not the map size. A map holding {A,B} saved with queue
            // [B',C] becomes {A,B',C} while num_home_feed is 2; entries absent from the queue are
            // not removed here.
            prefs.putInt("num_home_feed", downloads.size());
            for (Feed feed : downloads) {
                downloadInfo.put(feed.getId(), feed);
            }

            // Written inside the lock, so two saves cannot interleave their merge and write.
            ObjectStorage.save(this, downloadInfo,
                    "download_info.ser");
        }
    }

    /**
     * A timer that repeats to schedule {@link RefreshTask}.
     */
    private Timer refreshTimer;

    /**
     * Interval between two refreshes.
     */
    private final long refreshInterval = 20 * 60 * 1000; // 20 mins


    public NewsMagService() {
        refreshTimer = null;
    }

    private void scheduleRefresh() {
        // The timer is created once per instance. A first delay of 0 runs a refresh right away,
        // then every 20 minutes at a fixed rate, on the timer's own thread rather than the main
        // thread.
        if (refreshTimer == null) {
            refreshTimer = new Timer();

            refreshTimer.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {
                    Log.i("DownloadService", "run: " + this.toString()
                            + " start refresh : " + (new Date()).toString());

                    requestRefresh();

                }
            }, 0, refreshInterval);
        }

        // Alarm Manager
        AlarmManager alarmMgr
                = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);

        int alarmId = 8888;
        Intent intent = new Intent(NewsMagService.this, AlarmReceiver.class);
        // The request code and intent are the same on every call, so with FLAG_UPDATE_CURRENT the
        // same PendingIntent is reused and a new alarm replaces the pending one instead of adding
        // a second.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(NewsMagService.this, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // two hours
        long alarmInterval = 7200000L;

        // Each call sets one alarm 7,200,000 ms (two hours) ahead, delivered to AlarmReceiver.
        // Only API 23 gets setExactAndAllowWhileIdle and only API 19 gets setExact; every other
        // level uses set, which the system may deliver late.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmInterval, alarmIntent);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmInterval, alarmIntent);
        } else {
            alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmInterval, alarmIntent);
        }
    }

    @Override
    public synchronized void requestRefresh() {
        JSONObject params = new JSONObject();
        Log.e("startRefresh", params.toString());

        List requests = new ArrayList<>();
        try {
            params.put("appver", "2.0.0");
            params.put("osver", Build.VERSION.RELEASE);
            params.put("deviceid", AppConfig.getDeviceId(getBaseContext()));
            params.put("email", AppConfig.email);

            Log.v("Params", params.toString());

            // The payload holds the fixed app version "2.0.0", the OS release, the device id and
            // AppConfig.email, and is placed under the "payload" key of the only request.
            requests.add(new u.a_2().a("payload",
                    params.toString()).a());

        } catch (JSONException e) {
            // If building the JSON fails, the list stays empty but executeRequests still runs with
            // the RefreshTask.
            e.printStackTrace();
            Log.e("DownloadService", e.getMessage());
        }

        executeRequests(requests, new RefreshTask(
                getBaseContext(), getDownloadListener()));
    }

    @Override
    public void runTask(Feed feed, FeedTask task) {
        // Every feed task gets the same three fields: feed id, device id and
        // AppConfig.accountEmail, which is a different field from the email sent on refresh. A
        // JSON failure is only printed, and the task still runs with whatever fields were set.
        JSONObject params = new JSONObject();
        try {
            params.put("id", feed.getId());
            params.put("deviceid", AppConfig.getDeviceId(this));
            params.put("email", AppConfig.accountEmail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        task.execute(params);
    }

    @Subscribe
    public void subscribeRefreshFeeds(RefreshEvent event) {
        // Only REFRESH_FEED events carry a list to merge; other RefreshEvent types are ignored.
        if (event.type == RefreshEvent.RefreshEventType.REFRESH_FEED) {
            updateFeeds(event.feeds);
        }
    }

    public synchronized void updateFeeds(List<Feed> feeds) {
        try {

            // Treats the refresh as the same list when the queue is non-empty, the sizes match and
            // the first ids match. In that case the existing Feed objects are kept and only
            // version changes are handled; otherwise the queue is replaced. Example: queue [A,B]
            // with feeds [A,C] takes this branch and C is never added, while feeds [C,A] takes the
            // other branch.
            if (downloadQueue.size() > 0 &&
                    feeds.size() == downloadQueue.size() && (feeds.get(0).getId().equals(downloadQueue.get(0).getId()))) {

                // Pairs feeds by id. For old B v2 and new B v3, a downloaded copy is first handled
                // as delete (state back to available, info saved), then its file key and folder
                // are removed and the old object takes version 3. The nested saveDownloadInfo
                // locks this again, which Java allows because this thread already holds the
                // monitor.
                for (int i = 0; i < feeds.size(); i++) {
                    for (int j = 0; j < downloadQueue.size(); j++) {
                        if (feeds.get(i).getId().equals(downloadQueue.get(j).getId())) {

                            Feed newFeed = feeds.get(i);
                            Feed oldFeed = downloadQueue.get(j);

                            if (newFeed.getVersion() != oldFeed.getVersion()) {
                                if (oldFeed.getState() == FeedState.goodToRead) {
                                    /// delete file
                                    handleFeedAction(oldFeed, FeedAction.delete);
                                    FileUtils.deleteFeed(oldFeed.getFileKey());

                                }
                                FileUtils.deleteFolder(oldFeed.getFolderPath());
                                oldFeed.setVersion(newFeed.getVersion());
                                oldFeed.notifyChange();
                            }
                        }
                    }
                }

                Log.v("Version", "Meron");
                // The status text joins both sizes with "--", e.g. "12--12".
                sendRefreshBroadcastStatus(true, feeds.size() + "--" + downloadQueue.size());

                EventBus.getDefault().post(new SearchEvent(SearchEvent.SearchEventType.RRESH_DATA_NEW_STAND));

            } else {
                Log.v("Version", "None");
                // The new Feed objects take over. Those already stored as goodToRead copy their
                // state and file key from downloadInfo so they open without a new download, and
                // every other feed keeps the state it arrived with.
                downloadQueue.clear();
                if (downloadQueue.size() == 0) {
                    downloadQueue.addAll(feeds);

                    for (Feed feed : feeds) {
                        // see if we already have this in our download info
                        Feed existingFeed = downloadInfo.get(feed.getId());
                        if (existingFeed != null
                                && existingFeed.getState() == FeedState.goodToRead) {
                            // we already have it at the storage
                            feed.setState(existingFeed.getState());
                            feed.setFileKey(existingFeed.getFileKey());
                        }
                    }
                }

                sendRefreshBroadcast(true);

                EventBus.getDefault().post(new SearchEvent(SearchEvent.SearchEventType.RRESH_DATA_NEW_STAND));
            }

        } catch (Exception e) {
            // Any exception ends the merge with only a stack trace: no broadcast or event is sent,
            // and in the replace branch the queue may be left cleared.
            e.printStackTrace();
        }
    }

    @Override
    protected synchronized void onDownloadFinished(String downloadId) {
        // find the task
        Feed feed = Feed.findById(downloadQueue, downloadId);
        DownloadTask task = feed != null ? feed.getDownloadTask() : null;
        if (task != null) {
            task.finish();
        }
        activeDownloads.decrementAndGet();

        startNextQueuedDownload();
    }

    @Override
    protected synchronized void startNextQueuedDownload() {
        // Picks the first queuedDownload feed in queue order and starts at most one. Its notify
        // action goes through the queuedDownload case of handleFeedAction, which resumes it
        // asynchronously.
        for (Feed feed : downloadQueue) {
            if (feed.getState() == FeedState.queuedDownload) {
                handleFeedAction(feed, FeedAction.notify);
                break;
            }
        }
    }

    @Override
    public void actOnFeed(String feedId, FeedAction action) {
        // A feed dropped from the queue by a refresh can still be acted on through downloadInfo;
        // if neither holds the id, handleFeedAction returns without doing anything.
        Feed feed = Feed.findById(downloadQueue, feedId);
        if (feed == null) {
            // fall back to the stored download info
            feed = downloadInfo.get(feedId);
        }
        handleFeedAction(feed, action);
    }

    @Override
    public synchronized void downloadFeed(final Feed feed) {
        // Any state other than available is ignored, so a second request during a download starts
        // nothing. runTask runs on a new thread, off the caller's thread and outside this lock.
        if (feed.getState() == FeedState.available) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    runTask(feed, createDownloadTask(feed));
                }
            }).start();
        }

    }

    @Override
    public void handleFeedAction(final Feed feed, final FeedAction action) {

        if (feed == null) {
            return;
        }

        // The feed's state picks the branch; action matters only for the downloading and
        // goodToRead states. The threaded branches may still be running when this method returns.
        FeedState state = feed.getState();

        switch (state) {
            case available:
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        runTask(feed, createDownloadTask(feed));
                    }
                }).start();
                break;

            // The result of the BooleanAsyncTask, started with true, decides whether a resume task
            // runs; false changes nothing.
            case queuedDownload:
                new BooleanAsyncTask(this) {

                    @Override
                    protected void onPostExecute(Object result) {
                        handleResult((Boolean) result);
                    }

                    protected void handleResult(final Boolean result) {
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                if (result) {
                                    runTask(feed, createResumeTask(feed));
                                }
                            }
                        }).start();
                    }
                }.execute(true);
                break;

            case downloading:

                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        DownloadTask task = feed.getDownloadTask();
                        if (task != null) {
                            // set feed state appropriately depending on the
                            // task state
                            if ((action == FeedAction.notify &&
                                    (task.getStatus() == 5 ||
                                            task.getStatus() == 2)) ||
                                    action == FeedAction.click) {
                                feed.setState(FeedState.pauseDownload);
                                onDownloadFinished(feed.getId());
                            } else if (task.getStatus() == 3) {
                                feed.setState(FeedState.unzipping);
                                unzipFeed(feed);
                            }
                        }
                    }
                }).start();
                break;

            // Unlike the queued case, a false result sets pauseDownload again.
            case pauseDownload:
                new BooleanAsyncTask(this) {

                    @Override
                    protected void onPostExecute(Object result) {
                        handleResult((Boolean) result);
                    }

                    protected void handleResult(final Boolean result) {
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                if (result) {
                                    runTask(feed, createResumeTask(feed));
                                } else {
                                    feed.setState(FeedState.pauseDownload);
                                }
                            }
                        }).start();
                    }
                }.execute(true);
                break;

            // Actions are ignored while the feed is unzipping.
            case unzipping:
                break;

            case goodToRead:
                // Click opens the feed. Delete only resets the state to available and saves
                // downloadInfo; file removal is left to the caller, as updateFeeds does through
                // FileUtils.
                if (action == FeedAction.click) {
                    openFeed(feed);
                } else if (action == FeedAction.delete) {
                    feed.setState(FeedState.available);
                    saveDownloadInfo();
                }
                break;
        }

        // Covers state changes made directly in this call; changes made later inside the started
        // threads are not notified here.
        if (feed.hasChanged()) {
            feed.notifyChange();
        }
    }

    @Override
    protected boolean enqueueDownload(final String fileId, final URL url,
                                      final String destination) {
        // Returns false both for bad input and for a buffered download, so callers cannot tell the
        // two apart; true means a slot was taken.
        if (fileId == null || url == null || url.getPath() == null
                || destination == null) {
            return false;
        }

        boolean isExecuted = false;

        // A feed known only through downloadInfo is not found here, so it is refused.
        Feed feed = Feed.findById(downloadQueue, fileId);

        if (feed == null) {
            return false;
        }

        try {
            // Locking the counter makes the check and the increment one step. With 9 active
            // downloads the call takes the 10th slot and returns true; with 10 the worker is
            // enqueued and false is returned. The worker is observed either way, so buffered
            // downloads still report through update.
            synchronized (activeDownloads) {
                // enqueue the download
                DownloadWorker worker = new DownloadWorker(url, destination,
                        downloadExecutor, fileId);

                // and set worker as DownloadTask
                feed.setDownloadPath(resolvePath(url.toString()));
                feed.setDownloadWorker(worker);

                if (activeDownloads.intValue() < 10) {
                    activeDownloads.incrementAndGet();
                    isExecuted = true;
                } else {
                    // download limit reached, so buffer the task
                    worker.enqueue();
                }
                worker.addObserver(this);
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
        }

        return isExecuted;

    }

    @Override
    public void update(Observable observable, Object data) {
        // The feed is found by getFileName, so this relies on the worker reporting the feed id it
        // was given in enqueueDownload. Notices for feeds no longer in the queue are ignored.
        DownloadTask task = (DownloadTask) observable;
        Feed feed = Feed.findById(downloadQueue, task.getFileName());

        if (feed == null) {
            return;
        }

        switch (task.getStatus()) {
            case 0:
                // getBytes is cast to int and used as the progress value; notifying only when the
                // value changes avoids redraws for repeated values.
                int progress = (int) task.getBytes();
                if ((int) progress != feed.getProgress()) {
                    feed.setProgress((int) progress);
                    feed.notifyChange();
                }
                break;
            case 2:
                break;
            case 5:
                // Acted on only while the feed is still downloading, so a repeated status-5 notice
                // after the pause is dropped. The notify action makes handleFeedAction pause the
                // feed, and then the task is stopped.
                if (feed.getState() == FeedState.downloading) {
                    actOnFeed(task.getFileName(), FeedAction.notify);
                    task.stop();
                }

                break;
            case 3:
                // With a notify action, handleFeedAction moves a downloading feed to unzipping.
                actOnFeed(task.getFileName(), FeedAction.notify);
                break;
        }
    }

    @Override
    protected synchronized boolean resumeDownload(String downloadId) {
        boolean runnable = false;
        Feed feed = Feed.findById(downloadQueue, downloadId);

        if (feed == null) {
            return false;
        }

        DownloadTask task = feed.getDownloadTask();

        // At 10 or more active downloads nothing resumes and false is returned. Below that, an
        // existing task resumes and takes a slot here. Without a task, the pending feed is
        // enqueued to a temp path and enqueueDownload takes the slot, so the counter is not raised
        // twice.
        if (activeDownloads.intValue() < 10) {
            // below the download limit
            if (task != null) {
                // resume the existing task
                task.resume();
            } else {
                Feed pendingFeed = Feed.findById(pendingFeeds, downloadId);

                if (pendingFeed == null) {
                    return false;
                }

                // no task yet, so start a new download for the pending feed
                URL url = toUrl(pendingFeed.getUrl());
                String destination = FileUtils.getTempPath();
                return enqueueDownload(downloadId, url, destination);

            }
            activeDownloads.incrementAndGet();
            runnable = true;
        }
        return runnable;
    }

    @Override
    public void sendRefreshBroadcast(boolean newDataFound) {
        // The action string comes from a resource; the status is always "SUCCESS" and only the
        // new-data flag varies.
        Intent i = new Intent(getResources().getString(R.string.smedia_broadcast_refresh));
        i.putExtra(Constants.EXTRA_NEW_DATA, newDataFound);
        i.putExtra(Constants.EXTRA_STATUS, "SUCCESS");
        sendBroadcast(i);
    }

    @Override
    public void openReader(Feed feed, int page, String articleId, boolean isForLibrarySearch) {
        Intent intent = new Intent(this, SmediaReaderActivity.class);
        // Required because the reader is started from a service context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle extras = new Bundle();
        extras.putString("file_key", feed.getFileKey());
        extras.putString("newsfeed_id", feed.getId());
        extras.putString("date_info", feed.getDateInfo());
        extras.putInt("page_num", page);
        extras.putString("publisher", getString(R.string.copy_right_text));
        extras.putString("publication", FeedManager.publicationName);
        extras.putString("folder_name", AppConfig.folderName);

        extras.putString("copy_right_new", AppConfig.copyRightNew);
        extras.putBoolean("article_box_enabled", AppConfig.articleBoxEnabled);
        // The search flag is present only when true and absent otherwise.
        if (isForLibrarySearch) {
            extras.putBoolean("is_for_search_library", true);
        }
        extras.putString("article_id", articleId);

        intent.putExtras(extras);

        // Opens only if the base path plus file key is an existing directory. Otherwise the feed
        // is reset to available so it can be downloaded again, without calling notifyChange.
        File f = new File(FileUtils.getBasePath() + feed.getFileKey());
        if (f.isDirectory()) {
            startActivity(intent);
        } else {
            feed.setState(FeedState.available);
            showMessage(false, "Please Download again.");
        }

    }

    @Override
    public synchronized List<Feed> getFeeds() {
        try {
            // Sorts the shared list in place and returns the live queue, not a copy. A sort
            // failure is printed and the list is returned in its current order.
            Feed.sortFeeds(downloadQueue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downloadQueue;
    }

    @Override
    public List<Feed> getSelectedFeeds() {
        List<Feed> selected = new ArrayList<Feed>();
        // Reads the queue without the lock and returns a new list in the queue's current order.
        for (Feed etag : downloadQueue) {
            if (etag.isSelected()) {
                selected.add(etag);
            }
        }
        return selected;
    }

    @Override
    public List<Feed> getUnselectedFeeds() {
        List<Feed> unselected = new ArrayList<>();
        for (int i = 0; i < downloadQueue.size(); i++) {
            if (!downloadQueue.get(i).isSelected()) {
                unselected.add(downloadQueue.get(i));
            }
        }
        return unselected;
    }

    public List<Feed> getFeedsSkippingFirst() {
        List<Feed> unselected = new ArrayList<>();
        // Returns the unselected feeds minus the first: [A,B,C] gives [B,C], and zero or one
        // unselected feed gives an empty list. getUnselectedFeeds is rebuilt on every check and
        // read.
        for (int i = 0; i < getUnselectedFeeds().size(); i++) {
            if (i != 0) {
                unselected.add(getUnselectedFeeds().get(i));
            }
        }
        return unselected;
    }


    @Override
    protected FeedTask createDownloadTask(Feed feed) {
        // Factories used by downloadFeed and handleFeedAction; both tasks share the service's
        // download listener.
        return new FeedDownloadTask(this, feed, getDownloadListener());
    }

    @Override
    protected FeedTask createResumeTask(Feed feed) {
        return new ResumeTask(this, feed, getDownloadListener());
    }

}
