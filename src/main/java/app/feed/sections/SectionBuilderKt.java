/*
 * Builds the home feed's layout blocks from loaded content and configuration, one public builder
 * per kind of section. Each builder creates a new list of FeedBlock entries, usually in the order
 * header, content carousel or stories, then spacers and dividers, and most wrap that list in a
 * CompartmentBlock. Titles, image endpoints and header link targets come from FirebaseConfig or
 * from the common config and site map read through AppPreferenceManager. Spacing and separators
 * are added either directly or through the addDivider helpers. The class keeps no state between
 * calls, but buildStoryItems sets a value on the stories it is given.
 */
package app.feed.sections;

import com.sylavel.commonapi.model.TrendingTopic;
import android.app.Application;
import android.content.Context;

import com.news.weather.model.WeatherToday;
import com.sylavel.api.config.model.Utility;
import com.sylavel.api.config.model.commonconfig.Content;
import com.sylavel.api.config.model.commonconfig.Data;
import com.sylavel.api.config.model.commonconfig.ExploreTopicConfigResponse;
import com.sylavel.api.config.model.commonconfig.TopicBlock;
import com.sylavel.api.config.model.sitemap.SiteMap;
import com.sylavel.api.content.model.Layout;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager;
import com.sylavel.taldatia.repo.model.config.CollectionId;
import com.sylavel.taldatia.repo.model.config.FirebaseConfig;
import com.sylavel.taldatia.repo.model.config.NewsSdkConfig;
import com.sylavel.taldatia.repo.model.config.Section;
import com.sylavel.taldatia.repo.model.config.TVHubConfigItem;
import com.sylavel.taldatia.repo.model.config.TopicCarousel;
import com.sylavel.taldatia.topstories.R;

import app.home.CarouselNews;
import app.home.ContentEvent;
import app.home.HealthContent;
import home.SectionStyle;

import d3.h_2;

import stories.StoryFlags;

import g60.s_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import m90.o_2;

import o1.o1_2;

import colors.ColorUtils;

import mappers.SectionMapper;

import app.feed.blocks.FeedBlock;

import topics.TopicContent;
import topics.TopicsItemData;

import u60.t_2;

import ui.theme.color.ColorPalette;

/**
 * Holds only static builders and has no fields, so calls do not depend on each other and may run
 * in any order.
 */
public abstract class SectionBuilderKt {
    /**
     * Appends three blocks: a spacer built from 24, a palette-color-45 divider built from 4, then
     * another spacer built from 24.
     */
    public static final void addDivider(List<FeedBlock> list) {
        float f = 24;
        list.add(new FeedBlock.VerticalSpacer(h_2.i(f), null));
        list.add(new FeedBlock.Divider(ColorPalette.INSTANCE.getPaletteColor45(), h_2.i(4), false, 4, null));
        list.add(new FeedBlock.VerticalSpacer(h_2.i(f), null));
    }

    /**
     * Always appends one spacer built from 24; the divider and the second spacer follow only when
     * z is true, so z false gives a lone gap with no line.
     */
    public static final void addDividerWithDefaultSpace(List<FeedBlock> list, long j, boolean z, boolean z2) {
        float f = 24;
        list.add(new FeedBlock.VerticalSpacer(h_2.i(f), null));
        // z2 and j only take effect inside this branch, because they are passed to the divider
        // alone.
        if (z) {
            list.add(new FeedBlock.Divider(j, 0.0f, z2, 2, null));
            list.add(new FeedBlock.VerticalSpacer(h_2.i(f), null));
        }
    }

    /**
     * Each set bit of i replaces one argument with its default: bit 1 sets j to o1_2.b.f(), bit 2
     * sets z to true, bit 4 sets z2 to false. For example, mask 6 with z false and z2 true runs as
     * z true, z2 false; mask 2 with the same inputs runs as z true, z2 true.
     */
    public static void addDividerWithDefaultSpace$default(List list, long j, boolean z, boolean z2, int i, Object obj) {
        if ((i & 1) != 0) {
            j = o1_2.b.f();
        }
        if ((i & 2) != 0) {
            z = true;
        }
        if ((i & 4) != 0) {
            z2 = false;
        }
        addDividerWithDefaultSpace(list, j, z, z2);
    }

    /**
     * Returns a plain list, not a compartment, with one block per story and an optional header in
     * front; an input with no NewsStory entries yields an empty list. With z false and three
     * stories it gives header, HeroValsaRa, ThumbnailValsaRa, ThumbnailValsaRa.
     */
    public static final List<FeedBlock> buildStoryItems(ContentEvent.CarouselEvent.LayoutNewsLoaded layoutNewsLoaded, boolean z) {
        t_2.h(layoutNewsLoaded, "<this>");
        ArrayList arrayList = new ArrayList();
        // Only stories are shown; other content types are skipped
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : (Iterable) layoutNewsLoaded.getNews()) {
            if (obj instanceof NewsStory) {
                arrayList2.add(obj);
            }
        }
        // The index counter is negative only after wrapping past Integer.MAX_VALUE; s_2.w() is
        // called in that case.
        int i = 0;
        for (Object obj : arrayList2) {
            int i2 = i + 1;
            if (i < 0) {
                s_2.w();
            }
            NewsStory newsStory = (NewsStory) obj;
            // Changes the story objects from the event itself, so the layout title stays on them
            // after this call returns.
            newsStory.setLayoutTitle(layoutNewsLoaded.getLayoutTitle());
            if (i == 0) {
                // The header is added only before the first story and only when o_2.h0 returns
                // false for the layout title.
                if (!o_2.h0(layoutNewsLoaded.getLayoutTitle())) {
                    arrayList.add(new FeedBlock.SectionHeader(layoutNewsLoaded.getLayoutTitle(), false, null, 0, 0, 0, 62, null));
                }
                // z picks the horizontal-thumbnail variants for both the lead story and the ones
                // after it; z false gives a hero lead followed by plain thumbnails.
                arrayList.add(z ? new FeedBlock.MediumHorizontalThumbnailValsaRa(newsStory, null, false, 6, null) : new FeedBlock.HeroValsaRa(newsStory, null, 2, null));
            } else {
                arrayList.add(z ? new FeedBlock.SmallHorizontalThumbnailValsaRa(newsStory, null, 2, null) : new FeedBlock.ThumbnailValsaRa(newsStory, false, 2, null));
            }
            i = i2;
        }
        return arrayList;
    }

    /**
     * Wraps a non-empty list in one trending carousel with spacing after it; an empty list gives
     * an empty compartment.
     */
    public static final FeedBlock.CompartmentBlock buildSimpleSection(List list, boolean z) {
        t_2.h(list, "<this>");
        ArrayList arrayList = new ArrayList();
        if ((!list.isEmpty() ? list : null) != null) {
            arrayList.add(new FeedBlock.RecipeTrendingCarousal(list));
            // When z is true, a spacer built from 24 and a divider come before the closing spacer
            // built from 12.
            if (z) {
                arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(24), null));
                arrayList.add(new FeedBlock.Divider(o1_2.b.f(), h_2.i(4), false, 4, null));
            }
            arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(12), null));
        }
        return new FeedBlock.CompartmentBlock(arrayList);
    }

    /**
     * Lists each story as a CommentaryBlock under a highlighted header, with a separator group
     * after stories.
     */
    public static final FeedBlock.CompartmentBlock buildStoryList(ContentEvent.CarouselEvent.CarouselListLoaded carouselListLoaded) {
        t_2.h(carouselListLoaded, "<this>");
        ArrayList arrayList = new ArrayList();
        // This spacer is added before the story check, so an event with no stories still yields a
        // compartment holding just this spacer.
        arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(12), null));
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : (Iterable) carouselListLoaded.getNews()) {
            if (obj instanceof NewsStory) {
                arrayList2.add(obj);
            }
        }
        int i = 0;
        for (Object obj : arrayList2) {
            int i2 = i + 1;
            if (i < 0) {
                s_2.w();
            }
            NewsStory newsStory = (NewsStory) obj;
            if (i == 0) {
                String title = carouselListLoaded.getTitle();
                // A null title becomes an empty string, so the header is still added whenever
                // there is at least one story.
                arrayList.add(new FeedBlock.SectionHeaderWithHighlightBar(title == null ? "" : title, 0, 2, null));
                arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(24), null));
            }
            arrayList.add(new FeedBlock.CommentaryBlock(newsStory));
            // Each story gets spacer 24, a divider built from 0.5 and spacer 12 after it, except
            // at the index that s_2.o returns for the filtered list.
            if (i != s_2.o(arrayList2)) {
                arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(24), null));
                arrayList.add(new FeedBlock.Divider(o1_2.b.f(), h_2.i(0.5f), false, 4, null));
                arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(12), null));
            }
            i = i2;
        }
        return new FeedBlock.CompartmentBlock(arrayList);
    }

    /**
     * Builds a video hero for the clicked content; content that is not a NewsStory gives an empty
     * compartment.
     */
    public static final FeedBlock.CompartmentBlock buildContentItem(ContentEvent.CarouselEvent.CarouselContentClicked carouselContentClicked, boolean z) {
        t_2.h(carouselContentClicked, "<this>");
        ArrayList arrayList = new ArrayList();
        NewsStory newsStory = null;
        com.sylavel.api.content.model.Content news = carouselContentClicked.getNews();
        if (news instanceof NewsStory) {
            newsStory = (NewsStory) news;
        }
        if (newsStory != null) {
            // z frames the hero: a spacer built from 12 before it, then a palette-color-25 divider
            // and a spacer built from 12 after it.
            if (z) {
                arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(12), null));
            }
            arrayList.add(new FeedBlock.VideoHeroSection(newsStory, null, 2, null));
            if (z) {
                arrayList.add(new FeedBlock.Divider(ColorPalette.INSTANCE.getPaletteColor25(), 0.0f, false, 6, null));
                arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(12), null));
            }
        }
        return new FeedBlock.CompartmentBlock(arrayList);
    }

    /**
     * Puts the event's stories into one shorts carousel, skipping any content that is not a
     * NewsStory.
     */
    public static final FeedBlock.CompartmentBlock buildStoryCarousel(ContentEvent.CarouselEvent.CarouselListWithTitle carouselListWithTitle, boolean z) {
        t_2.h(carouselListWithTitle, "<this>");
        ArrayList arrayList = new ArrayList();
        Iterable news = (Iterable) carouselListWithTitle.getNews();
        ArrayList arrayList2 = new ArrayList();
        Iterator iterator = news.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof NewsStory) {
                arrayList2.add(next);
            }
        }
        String title = carouselListWithTitle.getTitle();
        if (title == null) {
            title = "";
        }
        // The carousel is added even when no story passed the filter, so the compartment is never
        // empty.
        arrayList.add(new FeedBlock.VideoShortsCarousal(arrayList2, title));
        if (z) {
            arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(24), null));
            arrayList.add(new FeedBlock.Divider(o1_2.b.f(), h_2.i(4), false, 4, null));
            arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(12), null));
        }
        return new FeedBlock.CompartmentBlock(arrayList);
    }

    /**
     * Builds the TV carousel section for a non-empty list, using the TV hub config title both as
     * the header and as the carousel's title.
     */
    public static final FeedBlock.CompartmentBlock buildTvHubSection(List list, FirebaseConfig firebaseConfig, boolean z) {
        t_2.h(list, "<this>");
        ArrayList arrayList = new ArrayList();
        if ((!list.isEmpty() ? list : null) != null) {
            String str = "";
            if (firebaseConfig != null) {
                TVHubConfigItem tvCarouselHomeConfig = firebaseConfig.getTvCarouselHomeConfig();
                String title = tvCarouselHomeConfig == null ? null : tvCarouselHomeConfig.getTitle();
                // No header is added when the config or its title is missing; the carousel then
                // gets an empty-string title instead.
                if (title != null) {
                    arrayList.add(new FeedBlock.SectionHeader(title, true, SectionStyle.DEFAULT, 0, 0, 0, 56, null));
                    arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(12), null));
                }
            }
            if (firebaseConfig != null) {
                TVHubConfigItem tvCarouselHomeConfig2 = firebaseConfig.getTvCarouselHomeConfig();
                String title2 = tvCarouselHomeConfig2 != null ? tvCarouselHomeConfig2.getTitle() : null;
                if (title2 != null) {
                    str = title2;
                }
            }
            arrayList.add(new FeedBlock.DTTVCarousal(list, str));
            // With z true a spacer built from 24 and a divider come before the closing spacer
            // built from 12; with z false only that spacer follows.
            if (z) {
                arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(24), null));
                arrayList.add(new FeedBlock.Divider(o1_2.b.f(), h_2.i(4), false, 4, null));
            }
            arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(12), null));
        }
        return new FeedBlock.CompartmentBlock(arrayList);
    }

    /**
     * Each HealthContent becomes a header, a spacer, a carousel and another spacer, all in one
     * compartment; an empty list gives an empty compartment.
     */
    public static final FeedBlock.CompartmentBlock buildExploreSections(List<HealthContent> list) {
        t_2.h(list, "<this>");
        ArrayList arrayList = new ArrayList();
        if ((!list.isEmpty() ? list : null) != null) {
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                if (i < 0) {
                    s_2.w();
                }
                HealthContent healthContent = (HealthContent) obj;
                // The spacer built from 16 goes only before the first item; later items already
                // follow the trailing spacer of the item before them.
                if (i == 0) {
                    arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(16), null));
                }
                String title = healthContent.getTitle();
                // Section used as the header's "view more" target
                Section section = new Section();
                section.setTitle(healthContent.getTitle());
                section.setSlug(healthContent.getRoute());
                // The header gets the route as the section slug, 24 and 16 as its extra numeric
                // arguments, and the view-more arrow drawable.
                arrayList.add(new FeedBlock.SectionHeader(title, true, section, 24, 16, R.drawable.ic_viewmore_right_black));
                arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(16), null));
                // The carousel gets the story list as returned by s_2.U0 with 7, and the same
                // route and title as the header.
                arrayList.add(new FeedBlock.HealthContentCarousal(healthContent.getRoute(), s_2.U0((Iterable) healthContent.getNewsStoryList(), 7), healthContent.getTitle()));
                arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(16), null));
                i = i2;
            }
        }
        return new FeedBlock.CompartmentBlock(arrayList);
    }

    /**
     * Builds the trending topics carousel between two dividers, with its title and image endpoint
     * read from the trending topics config.
     */
    public static final FeedBlock.CompartmentBlock buildTrendingTopics(List<TrendingTopic> list, FirebaseConfig firebaseConfig) {
        String title;
        String imagesEndpoint;
        t_2.h(list, "<this>");
        ArrayList arrayList = new ArrayList();
        if ((!list.isEmpty() ? list : null) != null) {
            arrayList.add(new FeedBlock.Divider(o1_2.b.f(), h_2.i(4), false, 4, null));
            // str ends up as the configured images endpoint, or stays an empty string when the
            // config or the endpoint is null.
            String str = "";
            if (firebaseConfig == null) {
                title = "";
            } else {
                TopicCarousel trendingTopicsConfig = firebaseConfig.getTrendingTopicsConfig();
                title = trendingTopicsConfig == null ? null : trendingTopicsConfig.getTitle();
                if (title == null) {
                    title = "";
                }
            }
            if (firebaseConfig != null) {
                TopicCarousel trendingTopicsConfig2 = firebaseConfig.getTrendingTopicsConfig();
                String imagesEndpoint2 = trendingTopicsConfig2 == null ? null : trendingTopicsConfig2.getImagesEndpoint();
                if (imagesEndpoint2 != null) {
                    imagesEndpoint = imagesEndpoint2;
                    str = imagesEndpoint;
                }
            }
            TopicCarousel trendingTopicsConfig3 = firebaseConfig == null ? null : firebaseConfig.getTrendingTopicsConfig();
            // Lozenges are turned off when the config or its trending topics entry is missing.
            arrayList.add(new FeedBlock.TrendingTopicsCarousal(title, str, trendingTopicsConfig3 != null ? trendingTopicsConfig3.getUseLozenges() : false, list));
            arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(12), null));
            arrayList.add(new FeedBlock.Divider(o1_2.b.f(), h_2.i(4), false, 4, null));
            arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(12), null));
        }
        return new FeedBlock.CompartmentBlock(arrayList);
    }

    /**
     * Lays out stories in one of two styles: z true uses thumbnail combinations chosen by list
     * size, and z false puts the first story under the weather overlay. The weather data is used
     * only when z is false.
     */
    public static final FeedBlock.CompartmentBlock buildStoriesWithWeather(List<NewsStory> list, boolean z, WeatherToday weatherToday, boolean z2) {
        t_2.h(list, "<this>");
        t_2.h(weatherToday, "weatherData");
        ArrayList arrayList = new ArrayList();
        if (z) {
            int size = list.size();
            // A single story uses the CalviNex horizontal block when StoryFlags marks it,
            // otherwise a medium thumbnail. A size of 0 matches no branch and adds no story
            // blocks.
            if (size == 1) {
                arrayList.add(StoryFlags.isCalviNex((NewsStory) s_2.m0(list)) ? new FeedBlock.HorizontalCalviNexValsaRa((NewsStory) s_2.m0(list), null, 2, null) : new FeedBlock.MediumHorizontalThumbnailValsaRa((NewsStory) s_2.m0(list), null, true, 2, null));
            } else if (size == 2) {
                arrayList.add(new FeedBlock.MediumHorizontalThumbnailValsaRa(list.get(0), null, true, 2, null));
                // Mask 2 turns the passed false into z true and keeps z2 true, so this adds
                // spacer, divider and spacer.
                addDividerWithDefaultSpace$default(arrayList, o1_2.b.f(), false, true, 2, null);
                arrayList.add(new FeedBlock.MediumHorizontalThumbnailValsaRa(list.get(1), null, true, 2, null));
            } else if (size > 3) {
                // Sizes of 4 or more land here. get(0) and get(1) need at least two
                // stories.
                arrayList.add(new FeedBlock.MediumHorizontalThumbnailValsaRa(list.get(0), null, true, 2, null));
                addDividerWithDefaultSpace$default(arrayList, o1_2.b.f(), false, true, 2, null);
                arrayList.add(new FeedBlock.MediumHorizontalThumbnailValsaRa(list.get(1), null, true, 2, null));
                addDividerWithDefaultSpace$default(arrayList, o1_2.b.f(), false, true, 2, null);
                arrayList.add(new FeedBlock.TwoThumbnailRowValsaRa(s_2.V0(list, 2), null, true, 2, null));
            } else if (size == 3) {
                arrayList.add(new FeedBlock.MediumHorizontalThumbnailValsaRa((NewsStory) s_2.m0(list), null, true, 2, null));
                addDividerWithDefaultSpace$default(arrayList, o1_2.b.f(), false, true, 2, null);
                arrayList.add(new FeedBlock.TwoThumbnailRowValsaRa(s_2.V0(list, 2), null, true, 2, null));
            }
        } else {
            Iterator<NewsStory> it2 = list.iterator();
            int i = 0;
            while (it2.hasNext()) {
                int i2 = i + 1;
                NewsStory next = it2.next();
                if (i < 0) {
                    s_2.w();
                }
                NewsStory newsStory = next;
                // The first story is overlaid with the weather block
                if (i == 0 && StoryFlags.isCalviNex(newsStory)) {
                    arrayList.add(new FeedBlock.OverlayBlock(new FeedBlock.CalviNexValsaRa(newsStory, z2, null, 4, null), new FeedBlock.WeatherBlock(weatherToday, true)));
                } else if (i == 0) {
                    arrayList.add(new FeedBlock.OverlayBlock(new FeedBlock.FullScreenDefconBlock(newsStory, null, 2, null), new FeedBlock.WeatherBlock(weatherToday, true)));
                } else {
                    // Every story after the first becomes a plain thumbnail, with no divider
                    // between them.
                    arrayList.add(new FeedBlock.ThumbnailValsaRa(newsStory, true));
                }
                i = i2;
            }
        }
        FeedBlock[] elementsBlockArr = new FeedBlock[2];
        elementsBlockArr[0] = new FeedBlock.ElementsBlock(arrayList, o1_2.b.a(), null);
        // The trailing spacer is built from 40 in the size-based layout and from 0 in the weather
        // layout.
        float dp = h_2.i(z ? 40 : 0);
        elementsBlockArr[1] = new FeedBlock.VerticalSpacer(dp, null);
        return new FeedBlock.CompartmentBlock(s_2.p(elementsBlockArr));
    }

    /**
     * Lays out a collection inside an ElementsBlock colored from the collection's hex color,
     * followed by a spacer built from 40. An empty list still returns both blocks, with no stories
     * inside the ElementsBlock.
     */
    public static final FeedBlock.CompartmentBlock buildCollectionGrid(List<NewsStory> list, CollectionId collectionId) {
        int i;
        t_2.h(list, "<this>");
        t_2.h(collectionId, "collection");
        ArrayList arrayList = new ArrayList();
        List mutableList = s_2.e1((Collection) list);
        // Even count: first and last stories are shown large, the rest in rows of two
        if (!list.isEmpty() && list.size() % 2 == 0) {
            // An empty list is kept out of this branch, even though 0 % 2 == 0.
            arrayList.add(new FeedBlock.MediumHorizontalThumbnailValsaRa((NewsStory) s_2.m0(mutableList), null, false, 6, null));
            // This test always passes here, since an even, non-empty size is at least 2.
            if (list.size() > 1) {
                addDividerWithDefaultSpace$default(arrayList, o1_2.b.f(), false, false, 6, null);
            }
            // The first story is taken out of mutableList so that the rows and the closing block
            // are built only from the remaining stories.
            mutableList.remove(0);
            int i2 = 0;
            // Example: with 4 stories, mutableList holds 3 after the removal, so s_2.U0 gets 2 and
            // its result is split by s_2.b0 with 2.
            for (Object obj : s_2.b0((Iterable) s_2.U0((Iterable) mutableList, mutableList.size() - 1), 2)) {
                i = i2 + 1;
                if (i2 < 0) {
                    s_2.w();
                }
                arrayList.add(new FeedBlock.TwoThumbnailRowValsaRa((List) obj, null, false, 6, null));
                // A divider group (mask 6, so z true and z2 false) follows each row except at the
                // index that s_2.o returns.
                if (i2 != s_2.o(s_2.b0((Iterable) s_2.U0((Iterable) mutableList, mutableList.size() - 1), 2))) {
                    addDividerWithDefaultSpace$default(arrayList, o1_2.b.f(), false, false, 6, null);
                }
                i2 = i;
            }
            // The even branch ends with one more medium thumbnail, built from s_2.y0 of
            // mutableList.
            arrayList.add(new FeedBlock.MediumHorizontalThumbnailValsaRa((NewsStory) s_2.y0(mutableList), null, false, 6, null));
        } else if (!list.isEmpty()) {
            // Odd sizes show the first story as a medium thumbnail and the rest in rows; with 1
            // story there is no divider, and mutableList is empty after the removal, so no rows
            // are added.
            arrayList.add(new FeedBlock.MediumHorizontalThumbnailValsaRa((NewsStory) s_2.m0(mutableList), null, false, 6, null));
            if (list.size() > 1) {
                addDividerWithDefaultSpace$default(arrayList, o1_2.b.f(), false, false, 6, null);
            }
            mutableList.remove(0);
            int i3 = 0;
            for (Object obj2 : s_2.b0((Iterable) mutableList, 2)) {
                i = i3 + 1;
                if (i3 < 0) {
                    s_2.w();
                }
                arrayList.add(new FeedBlock.TwoThumbnailRowValsaRa((List) obj2, null, false, 6, null));
                if (i3 != s_2.o(s_2.b0((Iterable) mutableList, 2))) {
                    addDividerWithDefaultSpace$default(arrayList, o1_2.b.f(), false, false, 6, null);
                }
                i3 = i;
            }
        }
        FeedBlock[] elementsBlockArr = new FeedBlock[2];
        elementsBlockArr[0] = new FeedBlock.ElementsBlock(arrayList, ColorUtils.collectionColor(o1_2.b, collectionId.getHexColor()), null);
        elementsBlockArr[1] = new FeedBlock.VerticalSpacer(h_2.i(40), null);
        return new FeedBlock.CompartmentBlock(s_2.p(elementsBlockArr));
    }

    /**
     * Looks up the common config's topic block for the layout and turns its data into topic items.
     * It returns null when there is no config, no match, no data, or no items.
     */
    public static final FeedBlock.ExploreTopicsCarousalUIModel buildTopicSection(Application application, Layout layout) {
        List<Data> data;
        ArrayList arrayList;
        String str;
        String value;
        String title;
        List<TopicBlock> topicBlocks;
        t_2.h(application, "app");
        TopicBlock topicBlock = null;
        ExploreTopicConfigResponse commonConfig = new AppPreferenceManager(application).getCommonConfig();
        // Finds the topic block whose collection matches the layout title, ignoring case
        if (commonConfig != null && (topicBlocks = commonConfig.getTopicBlocks()) != null) {
            Iterator<TopicBlock> it2 = topicBlocks.iterator();
            while (true) {
                if (it2.hasNext()) {
                    TopicBlock topicBlock2 = it2.next();
                    String str2 = null;
                    String topicCollection = topicBlock2.getTopicCollection();
                    // Both sides are lowercased with Locale.ROOT so the comparison does not change
                    // with the device language (for example the Turkish dotless i).
                    String lowerCase = topicCollection == null ? null : topicCollection.toLowerCase(Locale.ROOT);
                    if (layout != null && (title = layout.getTitle()) != null) {
                        str2 = title.toLowerCase(Locale.ROOT);
                        t_2.g(str2, "toLowerCase(...)");
                    }
                    if (t_2.c(lowerCase, str2)) {
                        // The loop stops at the first matching block, so later blocks with the
                        // same collection name are never used.
                        topicBlock = topicBlock2;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        FeedBlock.ExploreTopicsCarousalUIModel exploreTopicsCarousalUIModel = null;
        if (topicBlock == null || (data = topicBlock.getData()) == null) {
            arrayList = null;
        } else {
            ArrayList arrayList2 = new ArrayList(s_2.x(data, 10));
            // Each data entry maps to one TopicsItemData, with an empty string in place of any
            // null type, value, image URL, title or description.
            for (Data data2 : data) {
                Content content = data2.getContent();
                String str3 = "";
                if (content == null || (str = content.getType()) == null) {
                    str = str3;
                }
                Content content2 = data2.getContent();
                if (!(content2 == null || (value = content2.getValue()) == null)) {
                    str3 = value;
                }
                TopicContent topicContent = new TopicContent(str, str3);
                String imageUrl = data2.getImageUrl();
                if (imageUrl == null) {
                    imageUrl = "";
                }
                String title2 = data2.getTitle();
                if (title2 == null) {
                    title2 = "";
                }
                String description = data2.getDescription();
                arrayList2.add(new TopicsItemData(topicContent, description != null ? description : "", imageUrl, title2));
            }
            arrayList = arrayList2;
        }
        // The empty-list check keeps a carousel with no items from being returned.
        if (arrayList != null && (!arrayList.isEmpty() ? arrayList : null) != null) {
            return new FeedBlock.ExploreTopicsCarousalUIModel(arrayList, topicBlock.getTitle());
        }
        return exploreTopicsCarousalUIModel;
    }

    public static final FeedBlock.CompartmentBlock buildSingleStory(NewsStory newsStory, boolean z) {
        t_2.h(newsStory, "<this>");
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FeedBlock.BreakingNewsBlock(newsStory));
        if (z) {
            arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(12), null));
        }
        return new FeedBlock.CompartmentBlock(arrayList);
    }

    /**
     * Always builds an Opinion block: a divider, a fixed "Opinion" header, a spacer built from 28,
     * then one OpinionNewsValsaRa per story. An empty list still returns the divider, header and
     * spacer.
     */
    public static final FeedBlock.CompartmentBlock buildOpinionSection(List<NewsStory> list, Context context) {
        Object obj;
        List<com.sylavel.api.config.model.Section> sections;
        t_2.h(list, "<this>");
        t_2.h(context, "context");
        SiteMap siteMap = new AppPreferenceManager(context).getSiteMap();
        Section section2 = null;
        // Links the header to the site map's opinion section, if there is one
        if (siteMap != null && (sections = siteMap.getSections()) != null) {
            Iterator<com.sylavel.api.config.model.Section> it2 = sections.iterator();
            loop0: while (true) {
                if (it2.hasNext()) {
                    obj = it2.next();
                    com.sylavel.api.config.model.Section section3 = (com.sylavel.api.config.model.Section) obj;
                    String str = section3.title;
                    t_2.g(str, "title");
                    String lowerCase = str.toLowerCase(Locale.ROOT);
                    t_2.g(lowerCase, "toLowerCase(...)");
                    // Only an exact match on the lowercased title counts, and the first such
                    // section wins.
                    if (t_2.c(lowerCase, "opinion")) {
                        break loop0;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            com.sylavel.api.config.model.Section section4 = (com.sylavel.api.config.model.Section) obj;
            if (section4 != null) {
                // When no section matches, section2 stays null and the header is added without a
                // link target.
                section2 = SectionMapper.toSection(section4);
            }
        }
        ArrayList arrayList = new ArrayList();
        addDivider(arrayList);
        arrayList.add(new FeedBlock.SectionHeader("Opinion", true, section2, 0, 0, 0, 56, null));
        arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(28), null));
        int i = 0;
        for (Object obj2 : list) {
            int i2 = i + 1;
            if (i < 0) {
                s_2.w();
            }
            arrayList.add(new FeedBlock.OpinionNewsValsaRa((NewsStory) obj2, null, 2, null));
            // Stories are separated by spacer, divider, spacer (mask 6: z true, z2 false); at the
            // index that s_2.o returns, addDivider adds the closing palette divider.
            if (i != s_2.o(list)) {
                addDividerWithDefaultSpace$default(arrayList, o1_2.b.f(), false, false, 6, null);
            } else {
                addDivider(arrayList);
            }
            i = i2;
        }
        return new FeedBlock.CompartmentBlock(arrayList);
    }

    /**
     * Shows the news SDK utilities that have isEnabled set to true in one carousel between two
     * spacers built from 12.
     */
    public static final FeedBlock.CompartmentBlock buildUtilities(FirebaseConfig firebaseConfig) {
        Object obj;
        t_2.h(firebaseConfig, "<this>");
        ArrayList arrayList = new ArrayList();
        NewsSdkConfig newsSdk = firebaseConfig.getNewsSdk();
        List utilities = newsSdk != null ? newsSdk.getUtilities() : null;
        if (utilities != null) {
            Iterable<Utility> iterable = (Iterable) utilities;
            ArrayList arrayList2 = new ArrayList();
            for (Utility utility : iterable) {
                Boolean isEnabled = utility.isEnabled;
                t_2.g(isEnabled, "isEnabled");
                if (isEnabled.booleanValue()) {
                    arrayList2.add(utility);
                }
            }
            // obj only records whether any utility is enabled; when none are, or the list is null,
            // the compartment is empty.
            if (!arrayList2.isEmpty()) {
                obj = arrayList2;
            } else {
                obj = null;
            }
            if (obj != null) {
                float f = 12;
                arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(f), null));
                arrayList.add(new FeedBlock.UtilityCarousal(arrayList2));
                arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(f), null));
            }
        }
        return new FeedBlock.CompartmentBlock(arrayList);
    }

    public static final FeedBlock.CompartmentBlock buildValsaRa(NewsStory newsStory) {
        t_2.h(newsStory, "<this>");
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FeedBlock.ThumbnailValsaRa(newsStory, false, 2, null));
        return new FeedBlock.CompartmentBlock(arrayList);
    }

    /**
     * Each CarouselNews gives an optional header, spacer, carousel, spacer, optional divider and a
     * final spacer, all built from 12.
     */
    public static final FeedBlock.CompartmentBlock buildSectionList(List<CarouselNews> list, boolean z) {
        t_2.h(list, "<this>");
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            if (i < 0) {
                s_2.w();
            }
            CarouselNews carouselNews = (CarouselNews) obj;
            String title = carouselNews.getSection().getTitle();
            // A section with a null title gets no header, but its carousel and spacers are still
            // added.
            if (title != null) {
                arrayList.add(new FeedBlock.SectionHeader(title, false, null, 0, 0, 0, 62, null));
            }
            float f = 12;
            arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(f), null));
            arrayList.add(new FeedBlock.GenericCarousalNews(carouselNews));
            arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(f), null));
            // The divider needs both z true and an index other than the one s_2.o returns;
            // otherwise only the two spacers built from 12 remain between carousels.
            if (i != s_2.o(list) && z) {
                arrayList.add(new FeedBlock.Divider(o1_2.b.f(), h_2.i(4), false, 4, null));
            }
            arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(f), null));
            i = i2;
        }
        return new FeedBlock.CompartmentBlock(arrayList);
    }

    /**
     * Builds the featured carousel for a non-empty list; an empty list gives an empty compartment.
     */
    public static final FeedBlock.CompartmentBlock buildListSection(List list, Boolean bool, boolean z) {
        t_2.h(list, "<this>");
        ArrayList arrayList = new ArrayList();
        if ((!list.isEmpty() ? list : null) != null) {
            // z adds a divider before the carousel and raises the trailing spacer from 12 to 24.
            if (z) {
                arrayList.add(new FeedBlock.Divider(o1_2.b.f(), h_2.i(4), false, 4, null));
            }
            // The nullable Boolean is handed to the carousel unchanged; this method never reads
            // it.
            arrayList.add(new FeedBlock.RecipeFeaturedCarousal(list, bool));
            if (z) {
                arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(24), null));
            } else {
                arrayList.add(new FeedBlock.VerticalSpacer(h_2.i(12), null));
            }
        }
        return new FeedBlock.CompartmentBlock(arrayList);
    }
}
