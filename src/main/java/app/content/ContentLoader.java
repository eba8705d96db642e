/*
 * Loads a page of saved content ids and turns it into one LiveData holding a list of Resource
 * results. loadContent asks getPage for the slice of ids, which also updates hasMore, then starts
 * one fetchContent per id and hands the per-id LiveData objects to combineResults. combineResults
 * attaches an ItemCollector to each source on a shared MediatorLiveData. All collectors append to
 * one shared list, and that list is published once its size equals the number of sources. Each
 * fetch marks read status from a list of read ids taken once per page, and a 403 or 404 on the
 * first attempt removes the id from the saved ids.
 */
package app.content;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.sylavel.api.content.model.AbstractContent;
import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.ImageGallery;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.handset.BaseApplication;
import com.sylavel.handset.utils.ReadStatusStore;

import contentapi.ContentFetcher;

import f60.j0_2;

import g60.s_2;

import kotlin.Function;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import resource.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import t60.l_2;

import kotlin.jvm.internal.FunctionAdapter;
import u60.t_2;
import u60.v_2;

import z60.j_2;

public final class ContentLoader {
    /**
     * Starts as FALSE and is rewritten by every getPage call, so it reflects only the most
     * recently requested page.
     */
    private MutableLiveData hasMore;

    public ContentLoader() {
        MutableLiveData liveData = new MutableLiveData();
        liveData.setValue(Boolean.FALSE);
        this.hasMore = liveData;
    }

    // Observer that forwards every value to a Kotlin function
    private static final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
        /**
         * The wrapped callback; it also serves as this adapter's identity through
         * getFunctionDelegate, equals and hashCode.
         */
        private final l_2 function;

        LiveDataObserverAdapter(l_2 function) {
            t_2.h(function, "function");
            this.function = function;
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final boolean equals(Object obj) {
            // Equal only when the other object is both an Observer and a FunctionAdapter whose
            // delegate equals this one, so two adapters around the same function compare equal;
            // null or any other object gives false.
            return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? t_2.c(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }

        @Override
        public final int hashCode() {
            // Hashes the delegate so adapters that are equal under equals share a hash code.
            return getFunctionDelegate().hashCode();
        }

        @Override
        public final void onChanged(Object obj) {
            this.function.invoke(obj);
        }
    }

    // Gathers the loaded items and publishes them once every source has answered
    static final class ItemCollector extends v_2 implements l_2 {
        /**
         * Shared by every collector built in one combineResults call; each non-null value from any
         * source is appended here in arrival order.
         */
        private final ArrayList collected;
        /**
         * Only its size is used: the number of sources, which is the number of values to wait for.
         */
        private final List expected;
        private final MediatorLiveData result;
        /**
         * Maps each requested id to its position in the page; read by the comparator below.
         */
        private final Map orderById;

        ItemCollector(ArrayList arrayList, List list, MediatorLiveData mediatorLiveData, Map map) {
            super(1);
            this.collected = arrayList;
            this.expected = list;
            this.result = mediatorLiveData;
            this.orderById = map;
        }

        /**
         * A null resource adds nothing but still triggers the size check. Because every collector
         * shares one list, whichever collector receives the last awaited value is the one that
         * publishes.
         */
        public final void collect(Resource resource) {
            if (resource != null) {
                this.collected.add(resource);
            }
            if (this.collected.size() == this.expected.size()) {
                ArrayList arrayList = this.collected;
                final Map map = this.orderById;
                // With a single item there is nothing to order, so the comparator is only built
                // for two or more.
                if (arrayList.size() > 1) {
                    // keep the order in which the ids were requested
                    s_2.B(arrayList, new Comparator() {
                        @Override
                        public final int compare(Object first, Object second) {
                            // Each Resource is keyed by the position of its item's id in
                            // orderById, and a Resource with null data looks up a null key.
                            // Example: ids [a, b, c] give a=0, b=1, c=2, so an item for c ranks
                            // after one for a whatever order they arrived in.
                            AbstractContent abstractContent = (AbstractContent) ((Resource) first).getData();
                            Integer num = (Integer) map.get(abstractContent != null ? abstractContent.getId() : null);
                            AbstractContent abstractContent2 = (AbstractContent) ((Resource) second).getData();
                            return j60.a_2.d(num, (Integer) map.get(abstractContent2 != null ? abstractContent2.getId() : null));
                        }
                    });
                }
                this.result.setValue(this.collected);
            }
        }

        @Override
        public Object invoke(Object obj) {
            // Lets the collector be called as a one-argument function by LiveDataObserverAdapter.
            collect((Resource) obj);
            return j0_2.a;
        }
    }

    /**
     * ids supplies the ordering and liveDatas the values; the returned LiveData emits only after
     * every source has produced a non-null Resource.
     */
    private final LiveData combineResults(List ids, List liveDatas) {
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        ArrayList arrayList = new ArrayList();
        Iterable indexedIds = s_2.j1((Iterable) ids);
        int capacity = j_2.e(MapsKt.mapCapacity(s_2.x(indexedIds, 10)), 16);
        // each id mapped to its position in the page
        Map linkedHashMap = new LinkedHashMap(capacity);
        // A duplicated id keeps its later position: [a, b, a] maps a to 2 and b to 1.
        for (IndexedValue indexedId : (Iterable<IndexedValue>) indexedIds) {
            Pair pair = TuplesKt.to(indexedId.getValue(), indexedId.getIndex());
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        // With no sources no collector would ever fire, so the empty list is published at once.
        if (liveDatas.isEmpty()) {
            mediatorLiveData.setValue(arrayList);
        }
        for (LiveData source : (List<LiveData>) liveDatas) {
            // All collectors get the same list, map and result; expected is the source list
            // itself, so its size is the target count.
            ItemCollector itemCollector = new ItemCollector(arrayList, liveDatas, mediatorLiveData, linkedHashMap);
            LiveDataObserverAdapter liveDataObserverAdapter = new LiveDataObserverAdapter(itemCollector);
            mediatorLiveData.addSource(source, liveDataObserverAdapter);
        }
        return mediatorLiveData;
    }

    /**
     * Returns a LiveData that receives one Resource from whichever callback path finishes: SUCCESS
     * with the content or ERROR with null data. The first request passes false as the third
     * argument and accepts only a NewsStory body.
     */
    private final LiveData fetchContent(String id, final List readIds) {
        final MutableLiveData liveData = new MutableLiveData();
        Context appContext = BaseApplication.getAppContext();
        t_2.g(appContext, "getAppContext(...)");
        ContentFetcher.fetchArticle(appContext, id, false, null, new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                t_2.h(call, "call");
                t_2.h(response, "response");
                if (response.isSuccessful()) {
                    Content content = (Content) response.body();
                    if (content != null) {
                        if (content instanceof NewsStory) {
                            ((NewsStory) content).setReadStatus(readIds.contains(((NewsStory) content).getId()));
                            liveData.setValue(new Resource(Resource.ResourceStatus.SUCCESS, content));
                            return;
                        }
                    }
                }
                // Every other outcome lands here: an unsuccessful response, a null body or a body
                // that is not a NewsStory. Only 403 and 404 also remove the id from the saved ids.
                if (response.code() == 403 || response.code() == 404) {
                    ReadStatusStore.INSTANCE.removeSavedId(id);
                }
                liveData.setValue(new Resource(Resource.ResourceStatus.ERROR, null));
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Runs only when the first call fails without a response; an HTTP error response
                // goes through onResponse instead and is not retried.
                t_2.h(call, "call");
                t_2.h(t, "t");
                Context retryContext = BaseApplication.getAppContext();
                t_2.g(retryContext, "getAppContext(...)");
                // The retry writes to the same LiveData, so the caller still sees one value per
                // fetch.
                final MutableLiveData retryLiveData = liveData;
                final String retryId = id;
                final List list = readIds;
                // second attempt with the flag set, answered as an image gallery
                ContentFetcher.fetchArticle(retryContext, retryId, true, null, new Callback() {
                    @Override
                    public void onResponse(Call retryCall, Response retryResponse) {
                        t_2.h(retryCall, "call");
                        t_2.h(retryResponse, "response");
                        if (retryResponse.isSuccessful()) {
                            Content content = (Content) retryResponse.body();
                            if (content != null) {
                                // The retry accepts only an ImageGallery body; a NewsStory or any
                                // other type here is reported as ERROR.
                                if (content instanceof ImageGallery) {
                                    ((ImageGallery) content).setReadStatus(list.contains(((ImageGallery) content).getId()));
                                    retryLiveData.setValue(new Resource(Resource.ResourceStatus.SUCCESS, content));
                                    return;
                                }
                            }
                        }
                        // Unlike the first attempt, a failed retry never removes the id from the
                        // saved ids, whatever the status code.
                        retryLiveData.setValue(new Resource(Resource.ResourceStatus.ERROR, null));
                    }

                    @Override
                    public void onFailure(Call retryCall, Throwable retryError) {
                        t_2.h(retryCall, "call");
                        t_2.h(retryError, "t");
                        // A second transport failure ends the fetch with ERROR; no further attempt
                        // is made.
                        retryLiveData.setValue(new Resource(Resource.ResourceStatus.ERROR, null));
                    }
                });
            }
        });
        return liveData;
    }

    /**
     * On the first page, a store of at most limit ids is returned whole. For example, with 8 ids
     * and limit 10, offset 0 gives all 8.
     */
    private final List getPage(int offset, int limit) {
        List ids = ReadStatusStore.INSTANCE.getSavedIds();
        if (offset == 0 && ids.size() <= limit) {
            this.hasMore.setValue(Boolean.FALSE);
            return ids;
        }
        // Example with 25 saved ids and limit 10: offset 10 gives 25 > 20, so ids 10 to 19 are
        // returned and hasMore becomes TRUE. With exactly 20 ids the test is 20 > 20, false, so
        // the same slice comes from the last branch with hasMore FALSE.
        if (ids.size() > offset + limit) {
            this.hasMore.setValue(Boolean.TRUE);
            return ids.subList(offset, offset + limit);
        }
        // Last or past-the-end page: with 25 ids, offset 20 gives ids 20 to 24, and offset 30 is
        // clamped to 25 by Math.min, yielding an empty list instead of an
        // IndexOutOfBoundsException.
        this.hasMore.setValue(Boolean.FALSE);
        return ids.subList(Math.min(offset, ids.size()), ids.size());
    }

    /**
     * Exposes the mutable holder itself, so observers see each page's update.
     */
    public final MutableLiveData getHasMore() {
        return this.hasMore;
    }

    /**
     * Each call updates hasMore, starts one fetch per id on the page and returns a LiveData that
     * emits the full list once every fetch has answered.
     */
    public final LiveData loadContent(int offset, int limit) {
        List liveDatas = new ArrayList(0);
        List page = getPage(offset, limit);
        // Read ids are taken once here and shared by every fetch of this page.
        List readIds = ReadStatusStore.INSTANCE.getReadIds();
        for (String id : (List<String>) page) {
            liveDatas.add(fetchContent(id, readIds));
        }
        return combineResults(page, liveDatas);
    }
}
