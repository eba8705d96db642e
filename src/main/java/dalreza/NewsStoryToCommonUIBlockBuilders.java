/*
 * Turns one NewsStory, or a list of two, into Compose UI blocks. Each public builder gathers the
 * story's image link, cleaned headline and stand-first, section caption, formatted date, comment
 * count and video data, builds TextStyles from StoryTextStyles and the palette locals, and hands
 * them to a single card composable. Most builders resolve a VideoSnippetViewModel through Hilt
 * when none is passed. They read its body-player map to find the ExoPlayer for the story's id and
 * bind its eventHandler as the card's video callback. Comment counts come from getCommentCount,
 * dates from getStoryDate, and text colours from valsaRaColors or thumbnailHeadlineColor, both of
 * which react to the saved-story-ids local. Every builder follows the Compose calling convention:
 * a defaults bitmask picks default arguments, a changed bitmask carries per-parameter change
 * flags, and a restart lambda re-invokes the builder with the same arguments when its scope
 * recomposes.
 */
package dalreza;

import androidx.compose.foundation.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.sylavel.api.article.component.SectionRow;
import com.sylavel.api.content.model.AbstractContent;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.CalviNexPosts;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.PrimarySection;
import com.sylavel.api.content.model.SlideImage;
import com.sylavel.api.content.model.SlideImageKt;
import com.sylavel.selritia.models.pojo.CalviNexContent;
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel;
import com.sylavel.taldatia.topstories.viewmodel.VideoSnippetViewModel;

import authors.AuthorColors;
import valsara.CenteredHeroBlockKt;
import valsara.HeroNewsBlock;
import valsara.HeroNewsCard;
import valsara.ThumbnailNewsCard;
import brand.BrandColors;
import ui.components.BreakingNewsBlockKt;
import cards.HeadingTopStoryCard;
import app.dalreza.CalviNexCard;
import app.dalreza.ONRKickerKt;
import app.dalreza.OpinionStoryCard;
import app.dalreza.ThumbnailStoryCard;
import ui.theme.color.BasicValsaRaColor;
import ui.theme.color.BasicValsaRaColorLocal;
import colors.StoryColors;
import androidx.compose.foundation.DarkThemeKt;
import selritia.ContextExtensionsKt;
import storylabels.StoryLabels;
import calvinex.CalviNexSectionKt;
import media.StoryMediaHelpers;
import saved.SavedStoryIds;
import storyutils.DateFormatter;
import storyutils.StoryFlags;
import typography.StoryTextStyles;

import d3.h_2;

import androidx.compose.ui.layout.MeasurePolicy;
import e2.x_2;

import g3.j_2;
import g3.y_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.StateFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import q2.r0_2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.PaddingValues;


import u2.b0_2;
import u2.w_2;



/**
 * Has no instance members and every entry point is static, so it serves only as a namespace for
 * the builders and their shared helpers.
 */
public abstract class NewsStoryToCommonUIBlockBuilders {

    /**
     * Renders the story as a HeroNewsCard. It uses the story's defcon primary image rather than
     * the display image the other builders use, large headline and stand-first styles with
     * explicit font weights, and a bullet list that is never null. Bits 0, 1 and 2 of defaults
     * replace onClick, onLongClick and the view model with null, null and a Hilt-resolved
     * VideoSnippetViewModel. The caller's value is ignored for any bit that is set.
     */
    public static final void FullScreenDefconBlock(NewsStory newsStory, Function1 onClick, Function1 onLongClick,
            VideoSnippetViewModel videoSnippetViewModel, Composer parentComposer, int changed, int defaults) {
        // Throws for a null story before any group is opened, so a failure here never leaves a
        // Compose group unbalanced.
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        // Opens this builder's restart group under a fixed key. Every path below must reach
        // endRestartGroup, including the tracing branches, or the composer's group stack goes out
        // of step.
        Composer composer = parentComposer.startRestartGroup(1092108556);
        Function1 clickListener;
        // Bit 0 of defaults means onClick was omitted, so the tap action will do nothing. Bit 1
        // does the same for the long press.
        if ((defaults & 1) != 0) {
            clickListener = null;
        } else {
            clickListener = onClick;
        }
        Function1 longClickListener;
        if ((defaults & 2) != 0) {
            longClickListener = null;
        } else {
            longClickListener = onLongClick;
        }
        int dirty;
        VideoSnippetViewModel viewModel;
        if ((defaults & 4) != 0) {
            // No view model passed: resolve it from the current ViewModelStoreOwner
            composer.startReplaceableGroup(1890788296);
            // Throws IllegalStateException when this block is composed with no ViewModelStoreOwner
            // in scope, before any view model is created.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            // The Hilt factory builds VideoSnippetViewModel with its injected dependencies.
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            composer.startReplaceableGroup(1729797275);
            // Owners that implement HasDefaultViewModelProviderFactory supply their own creation
            // extras. Any other owner gets empty extras.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            // The lookup is by class with no key, so every builder composed under the same owner
            // gets the same VideoSnippetViewModel and therefore the same player map.
            ViewModel created = ViewModelKt.viewModel(VideoSnippetViewModel.class, owner, null, factory, extras, composer, 36936, 0);
            // The two replaceable groups close in the reverse order of opening. Dropping either
            // close would leave the composer's groups unbalanced.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            viewModel = (VideoSnippetViewModel) created;
            // Clears bits 10 to 12 of changed. These are the three change flags of the fourth
            // parameter, the view model, because the value passed in was replaced by the resolved
            // one. In this builder the result is used only for tracing.
            dirty = changed & ~0x1c00;
        } else {
            viewModel = videoSnippetViewModel;
            dirty = changed;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1092108556, dirty, -1,
                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.FullScreenDefconBlock (NewsStoryToCommonUIBlockBuilders.kt:511)");
        }
        // Collecting the bodyPlayers StateFlow as state makes this block recompose whenever the
        // map changes. The lookup by story id gives null when the map has no entry, and the card
        // then receives a null player.
        ExoPlayer player = (ExoPlayer) ((Map) SnapshotStateKt.collectAsState(viewModel.getBodyPlayers(), null, composer, 8, 1).getValue()).get(newsStory.getId());
        // Heading, stand-first and bullet colours come from this saved-adjusted palette. The
        // caption and date colours further down read the unadjusted palette local instead.
        BasicValsaRaColor colors = valsaRaColors(newsStory, composer, 8);
        // Long-press action for the card modifier. It passes the story to longClickListener, or
        // does nothing when that listener is null, so an omitted listener is safe to invoke.
        final class OnLongClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = longClickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnLongClickAction() {
                super(0);
            }
        }
        // Tap action with the same null rule. It captures clickListener after the defaults check,
        // so a set bit 0 always yields a no-op.
        final class OnClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = clickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnClickAction() {
                super(0);
            }
        }
        // The long-press lambda and the tap lambda go to d_2.l together with the bare
        // Modifier.Companion. The result is the only modifier handed to the card.
        Modifier modifier = d_2.l(Modifier.Companion, false, null, null, null, new OnLongClickAction(), null, false, new OnClickAction(), 111, null);
        String id = newsStory.getId();
        Image primaryImageForDefcon = newsStory.getPrimaryImageForDefcon();
        // The caption starts empty and is replaced only when both the primary section and its
        // caption are non-null.
        String caption = "";
        String link;
        // A missing defcon image or a null link both give an empty string, so the card always
        // receives a non-null image link.
        if (primaryImageForDefcon == null || (link = newsStory.getPrimaryImageForDefcon().getLink()) == null) {
            link = "";
        }
        String title = newsStory.getTitle();
        // Throws when getTitle returns null. Otherwise the title goes through
        // StoryFlags.cleanText, as in every builder except ToBreakingNewsBlock and
        // ToThumbnailValsaRa.
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        String headline = StoryFlags.cleanText(title);
        TextStyle baseHeadlineStyle = StoryTextStyles.getLargeHeadlineStyle();
        b0_2.Values fontWeights = b0_2.e;
        // The headline and the stand-first take different weights from the same b0_2.e values: b()
        // for the headline and g() for the stand-first.
        FontWeight headlineWeight = fontWeights.b();
        TextStyle headlineStyle = r0_2.c(baseHeadlineStyle, colors.getHeadingColor(), 0L, headlineWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0,
                0, 0L, null, null, null, 0, 0, null, 16777210, null);
        String standFirst = newsStory.getStandFirst();
        Intrinsics.checkNotNullExpressionValue(standFirst, "getStandFirst(...)");
        String standFirstText = StoryFlags.cleanText(standFirst);
        TextStyle baseStandFirstStyle = StoryTextStyles.getLargeStandFirstStyle();
        FontWeight standFirstWeight = fontWeights.g();
        TextStyle standFirstStyle = r0_2.c(baseStandFirstStyle, colors.getStandFirstColor(), 0L, standFirstWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
        PrimarySection primarySection = newsStory.getPrimarySection();
        if (primarySection != null) {
            String sectionCaption = primarySection.getCaption();
            if (sectionCaption != null) {
                caption = sectionCaption;
            }
        }
        // The caption colour is read straight from the BasicValsaRaColor local, so it is not
        // affected by the saved-story adjustment that valsaRaColors applies.
        TextStyle captionStyle = r0_2.c(StoryTextStyles.getLabelStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getCaptionColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        // Uses the flags first false and second true. Every other builder that shows a date passes
        // the same pair, except ToHeroValsaRa and ToThumbnailValsaRa, which pass true and false.
        String date = getStoryDate(newsStory, false, true);
        // Passing defaults 1 lets getCommentCount resolve TopStoriesHomeViewModel itself. A story
        // with no entry in the count map yields 0.
        int commentCount = getCommentCount(newsStory, null, composer, 8, 1);
        TextStyle countStyle = StoryTextStyles.getLabelStyle();
        // The count text is coloured with the local's date-time colour, also unadjusted for saved
        // stories.
        long countColor = ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getDateTimeColor();
        long primaryColor = StoryColors.INSTANCE.getPrimaryColor();
        List bulletList = StoryMediaHelpers.getBulletList(newsStory);
        // An absent bullet list becomes an empty list, so HeroNewsCard never receives null here.
        List bullets = bulletList == null ? CollectionsKt.emptyList() : bulletList;
        TextStyle bulletStyle = r0_2.c(StoryTextStyles.getMediumTextStyle(), colors.getBulletListColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle kickerStyle = StoryTextStyles.getKickerStyle();
        // The kicker is built with the explicit kicker style. Builders that pass defaults 1 leave
        // that argument to the callee's own default.
        Function2 kicker = ONRKickerKt.toONRKickerOrNull(newsStory, kickerStyle, composer, 8, 0);
        boolean hasVideo = StoryMediaHelpers.hasVideo(newsStory);
        SlideImage videoImage = StoryMediaHelpers.getVideoImage(newsStory);
        // The preview link stays null when the story has no video image.
        String videoImageLink = videoImage != null ? videoImage.getLink() : null;
        // Bound reference to the view model's eventHandler, handed to the card as its video event
        // callback. It throws if either of the first two strings is null and forwards the third,
        // which may be null.
        final class EventHandlerReference extends FunctionReferenceImpl implements Function3 {
            EventHandlerReference(Object receiver) {
                super(3, receiver, VideoSnippetViewModel.class, "eventHandler",
                        "eventHandler(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0);
            }

            @Override
            public Object invoke(Object first, Object second, Object third) {
                invoke((String) first, (String) second, (String) third);
                return Unit.INSTANCE;
            }

            public final void invoke(String p0, String p1, String p2) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intrinsics.checkNotNullParameter(p1, "p1");
                ((VideoSnippetViewModel) this.receiver).eventHandler(p0, p1, p2);
            }
        }
        // Bound to the resolved view model, so events reach the same instance whose player map was
        // read above.
        EventHandlerReference eventHandler = new EventHandlerReference(viewModel);
        SlideImage aspectImage = StoryMediaHelpers.getVideoImage(newsStory);
        // Takes the ratio from the story's video image. It falls back to the fixed 1.7777778F when
        // there is none, so the card always gets a positive ratio.
        float aspectRatio = aspectImage != null ? SlideImageKt.getAspectRatioInFloat(aspectImage) : 1.7777778F;
        // All values gathered above reach the card in one call. The integers after composer are
        // the flag words for HeroNewsCard.Content and must keep matching its parameter list.
        HeroNewsCard.Content(modifier, link, headline, headlineStyle, caption, captionStyle, standFirstText, standFirstStyle, commentCount, countStyle, countColor, primaryColor, date, kicker, bullets, bulletStyle, hasVideo, eventHandler, id, player, aspectRatio, videoImageLink,
                composer, 0, 1073774592, 0, 0);
        // Tracing ends only if it is active, mirroring the start check, so the trace begin and end
        // always pair up.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when the runtime needs no restart scope for this call. In
        // that case no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this builder with the captured story, listeners and view model. changed | 1
            // sets bit 0 so the rerun is forced rather than skipped. defaults is passed unchanged,
            // so with bit 2 set the view model is resolved again from the owner rather than taken
            // from the capture.
            final class RestartAction extends Lambda implements Function2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    NewsStoryToCommonUIBlockBuilders.FullScreenDefconBlock(newsStory, clickListener, longClickListener, viewModel, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                RestartAction() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartAction());
        }
    }

    /**
     * Renders the story as a CalviNexCard from the display image, section caption, date, cleaned
     * headline and stand-first, comments flag and count, the video player and callback, and the
     * story's CalviNex posts converted by StoryFlags.toCalviNexPostItems. Unlike the hero builders
     * it builds no TextStyles and reads no palette. Defaults bits 0 to 2 select null listeners and
     * a Hilt-resolved view model as in FullScreenDefconBlock.
     */
    public static final void HorizontalCalviNexValsaRa(NewsStory newsStory, Function1 onClick, Function1 onLongClick,
            VideoSnippetViewModel videoSnippetViewModel, Composer parentComposer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        Composer composer = parentComposer.startRestartGroup(1863605469);
        Function1 clickListener;
        if ((defaults & 1) != 0) {
            clickListener = null;
        } else {
            clickListener = onClick;
        }
        Function1 longClickListener;
        if ((defaults & 2) != 0) {
            longClickListener = null;
        } else {
            longClickListener = onLongClick;
        }
        int dirty;
        VideoSnippetViewModel viewModel;
        if ((defaults & 4) != 0) {
            // Same owner, Hilt factory and extras lookup as the other builders. It throws when no
            // ViewModelStoreOwner is in scope.
            composer.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            composer.startReplaceableGroup(1729797275);
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            ViewModel created = ViewModelKt.viewModel(VideoSnippetViewModel.class, owner, null, factory, extras, composer, 36936, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            viewModel = (VideoSnippetViewModel) created;
            // Drops the view model's change bits, since the value passed in was replaced. The
            // result only feeds tracing here.
            dirty = changed & ~0x1c00;
        } else {
            viewModel = videoSnippetViewModel;
            dirty = changed;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1863605469, dirty, -1,
                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.HorizontalCalviNexValsaRa (NewsStoryToCommonUIBlockBuilders.kt:461)");
        }
        // Recomposes when the player map changes. A story without an entry gets a null player.
        ExoPlayer player = (ExoPlayer) ((Map) SnapshotStateKt.collectAsState(viewModel.getBodyPlayers(), null, composer, 8, 1).getValue()).get(newsStory.getId());
        final class OnLongClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = longClickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnLongClickAction() {
                super(0);
            }
        }
        final class OnClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = clickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnClickAction() {
                super(0);
            }
        }
        // Both gesture lambdas are applied to the bare modifier, so the whole card responds to tap
        // and long press with the same story.
        Modifier modifier = d_2.l(Modifier.Companion, false, null, null, null, new OnLongClickAction(), null, false, new OnClickAction(), 111, null);
        // StoryFlags.getDisplayImage picks the image. A null image or a null link becomes an empty
        // string before reaching the card.
        Image image = StoryFlags.getDisplayImage(newsStory);
        String link;
        if (image != null) {
            link = image.getLink();
        } else {
            link = null;
        }
        String imageLink = link == null ? "" : link;
        PrimarySection primarySection = newsStory.getPrimarySection();
        String caption;
        // The assignment inside the condition takes the caption only when both the section and its
        // caption exist. Otherwise the caption is empty.
        if (primarySection == null || (caption = primarySection.getCaption()) == null) {
            caption = "";
        }
        String date = getStoryDate(newsStory, false, true);
        String title = newsStory.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        String headline = StoryFlags.cleanText(title);
        String standFirst = newsStory.getStandFirst();
        Intrinsics.checkNotNullExpressionValue(standFirst, "getStandFirst(...)");
        String standFirstText = StoryFlags.cleanText(standFirst);
        // The card receives both the story's comments permission and the looked-up count, each
        // computed independently.
        boolean commentsAllowed = newsStory.isCommentsAllowed();
        int commentCount = getCommentCount(newsStory, null, composer, 8, 1);
        boolean hasVideo = StoryMediaHelpers.hasVideo(newsStory);
        SlideImage videoImage = StoryMediaHelpers.getVideoImage(newsStory);
        String videoImageLink = videoImage != null ? videoImage.getLink() : null;
        final class EventHandlerReference extends FunctionReferenceImpl implements Function3 {
            EventHandlerReference(Object receiver) {
                super(3, receiver, VideoSnippetViewModel.class, "eventHandler",
                        "eventHandler(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0);
            }

            @Override
            public Object invoke(Object first, Object second, Object third) {
                invoke((String) first, (String) second, (String) third);
                return Unit.INSTANCE;
            }

            public final void invoke(String p0, String p1, String p2) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intrinsics.checkNotNullParameter(p1, "p1");
                ((VideoSnippetViewModel) this.receiver).eventHandler(p0, p1, p2);
            }
        }
        EventHandlerReference eventHandler = new EventHandlerReference(viewModel);
        String id = newsStory.getId();
        SlideImage aspectImage = StoryMediaHelpers.getVideoImage(newsStory);
        // Falls back to 1.7777778F when the story has no video image.
        float aspectRatio = aspectImage != null ? SlideImageKt.getAspectRatioInFloat(aspectImage) : 1.7777778F;
        List<CalviNexPosts> calviNexPosts = newsStory.getCalviNexPosts();
        // posts stays null, not empty, when the story has no posts list. An empty list is still
        // passed through the converter.
        List posts = calviNexPosts != null ? StoryFlags.toCalviNexPostItems(calviNexPosts) : null;
        // The values 0.5F and the two 0.0F arguments, like false, 0 and 0L, are fixed here and do
        // not depend on the story.
        CalviNexCard.Content(modifier, imageLink, false, commentsAllowed, 0, 0L, headline, caption, standFirstText, commentCount, date, 0.5F, 0.0F, hasVideo, aspectRatio, eventHandler, id, player, videoImageLink,
                0.0F, posts, composer, 384, 16777264, 8, 528432);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Registers a rerun only when the runtime hands back a scope.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-invokes this builder with the captured arguments and bit 0 of changed forced on.
            // Because defaults is unchanged, the view model is looked up again on rerun.
            final class RestartAction extends Lambda implements Function2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    NewsStoryToCommonUIBlockBuilders.HorizontalCalviNexValsaRa(newsStory, clickListener, longClickListener, viewModel, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                RestartAction() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartAction());
        }
    }

    /**
     * Renders the story as a CalviNexSection built from StoryFlags.toCalviNexContent.
     * isOnDarkBackground defaults to false when bit 4 of defaults is set. The trailing true is
     * fixed.
     */
    public static final void CalviNexValsaRa(NewsStory newsStory, Function1 onClick, Function1 onLongClick,
            boolean isOnDarkBackground, Composer parentComposer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        Composer composer = parentComposer.startRestartGroup(2006382523);
        // longClickListener starts null and takes onLongClick only when bit 1 of defaults is
        // clear. clickListener follows the same rule with bit 0.
        Function1 longClickListener = null;
        Function1 clickListener = (defaults & 1) != 0 ? null : onClick;
        if ((defaults & 2) == 0) {
            longClickListener = onLongClick;
        }
        if ((defaults & 4) != 0) {
            isOnDarkBackground = false;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2006382523, changed, -1,
                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.CalviNexValsaRa (NewsStoryToCommonUIBlockBuilders.kt:494)");
        }
        // longClickListener is assigned twice, so the local classes cannot capture it. This
        // effectively final copy is what the long-press lambda and the restart lambda capture.
        Function1 longClickCallback = longClickListener;
        // Passes the story to the long-press listener when one exists. Otherwise the gesture does
        // nothing.
        final class OnLongClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = longClickCallback;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnLongClickAction() {
                super(0);
            }
        }
        // Passes the story to the tap listener when one exists.
        final class OnClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = clickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnClickAction() {
                super(0);
            }
        }
        // Passes the whole story through StoryFlags.toCalviNexContent and lets CalviNexSection do
        // the layout, with the gesture lambdas on the bare modifier. The flag word combines
        // CalviNexContent.$stable shifted into the second parameter's slot, 0xc00 in the slot of
        // the fixed true, and bits 10 to 12 of changed shifted right by 3 into bits 7 to 9. That
        // last part forwards isOnDarkBackground's change flags to CalviNexSection's third
        // parameter.
        CalviNexSectionKt.CalviNexSection(d_2.l(Modifier.Companion, false, null, null, null, new OnLongClickAction(), null, false, new OnClickAction(), 111, null), StoryFlags.toCalviNexContent(newsStory), isOnDarkBackground,
                true, composer, (CalviNexContent.$stable << 3) | 0xc00 | ((changed >> 3) & 0x380), 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // isOnDarkBackground may have been reassigned by the default, so it is copied into an
            // effectively final local that the restart lambda can capture.
            boolean darkBackground = isOnDarkBackground;
            // Reruns with the resolved dark-background value and the copied long-click listener.
            // Defaults is passed unchanged, so a set bit 2 still forces false.
            final class RestartAction extends Lambda implements Function2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    NewsStoryToCommonUIBlockBuilders.CalviNexValsaRa(newsStory, clickListener, longClickCallback, darkBackground, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                RestartAction() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartAction());
        }
    }

    /**
     * Renders only the story's title in a BreakingNewsBlock. The title is passed raw, without
     * StoryFlags.cleanText, and is styled with the regular headline style recoloured with
     * BrandColors' breaking-news colour. It takes no view model, player, image, date or comment
     * count.
     */
    public static final void ToBreakingNewsBlock(NewsStory newsStory, Function1 onClick, Function1 onLongClick,
            Composer parentComposer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        Composer composer = parentComposer.startRestartGroup(-154111941);
        // Bits 0 and 1 of defaults replace the listeners with null, making the matching gesture a
        // no-op.
        Function1 clickListener = (defaults & 1) != 0 ? null : onClick;
        Function1 longClickListener = (defaults & 2) != 0 ? null : onLongClick;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-154111941, changed, -1,
                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.ToBreakingNewsBlock (NewsStoryToCommonUIBlockBuilders.kt:113)");
        }
        // Long-press action that forwards the story only when a listener was supplied.
        final class OnLongClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = longClickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnLongClickAction() {
                super(0);
            }
        }
        // Tap action that forwards the story only when a listener was supplied.
        final class OnClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = clickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnClickAction() {
                super(0);
            }
        }
        // The gesture lambdas are applied on top of t_2.h(Modifier.Companion, ...) rather than on
        // the bare modifier most card builders use. ToThumbnailValsaRa and the two-story row start
        // from the same base.
        Modifier modifier = d_2.l(androidx.compose.foundation.layout.t_2.h(Modifier.Companion, 0.0F, 1, null), false, null, null, null,
                new OnLongClickAction(), null, false, new OnClickAction(), 111, null);
        String title = newsStory.getTitle();
        // Throws when the story has no title, since the block requires non-null text.
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        BreakingNewsBlockKt.BreakingNewsBlock(modifier, title,
                r0_2.c(StoryTextStyles.getHeadlineStyle(), BrandColors.getBreakingNewsColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), null, composer, 0, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Registers a rerun with the same story and listeners when the runtime returns a scope.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartAction extends Lambda implements Function2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    NewsStoryToCommonUIBlockBuilders.ToBreakingNewsBlock(newsStory, clickListener, longClickListener, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                RestartAction() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartAction());
        }
    }

    /**
     * Renders a CenteredHeroBlock whose content depends on ContextExtensionsKt.isTablet. On
     * tablets it shows the date and the story's comments flag and uses the regular headline and
     * stand-first styles. Elsewhere the date is null, comments are reported as not allowed, the
     * large styles with explicit font families are used, and a StoryLabels label is shown in the
     * stand-first font family. Defaults bits 0 to 2 select null listeners and a Hilt-resolved
     * VideoSnippetViewModel.
     */
    public static final void ToCenteredHeroBlock(NewsStory newsStory, Function1 onClick, Function1 onLongClick,
            VideoSnippetViewModel videoSnippetViewModel, Composer parentComposer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        Composer composer = parentComposer.startRestartGroup(1104599197);
        Function1 clickListener;
        if ((defaults & 1) != 0) {
            clickListener = null;
        } else {
            clickListener = onClick;
        }
        Function1 longClickListener;
        if ((defaults & 2) != 0) {
            longClickListener = null;
        } else {
            longClickListener = onLongClick;
        }
        // Never changes from false. It is the value the comments flag takes on non-tablet devices.
        boolean noComments = false;
        VideoSnippetViewModel viewModel;
        int dirty;
        if ((defaults & 4) != 0) {
            composer.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            composer.startReplaceableGroup(1729797275);
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            ViewModel created = ViewModelKt.viewModel(VideoSnippetViewModel.class, owner, null, factory, extras, composer, 36936, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            viewModel = (VideoSnippetViewModel) created;
            // Clears the view model's change bits 10 to 12, because the resolved instance replaces
            // whatever was passed. The value is used only for tracing.
            dirty = changed & ~0x1c00;
        } else {
            viewModel = videoSnippetViewModel;
            dirty = changed;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1104599197, dirty, -1,
                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.ToCenteredHeroBlock (NewsStoryToCommonUIBlockBuilders.kt:168)");
        }
        // The player for this story's id, or null when the map has no entry. Reading the collected
        // state subscribes this block to map changes.
        ExoPlayer player = (ExoPlayer) ((Map) SnapshotStateKt.collectAsState(viewModel.getBodyPlayers(), null, composer, 8, 1).getValue()).get(newsStory.getId());
        // Read once per composition. Every tablet-dependent choice below uses this single value,
        // so the date, comments flag, styles and label all switch together.
        boolean tablet = ContextExtensionsKt.isTablet(composer, 0);
        // The heading, stand-first and bullet colours come from this palette, adjusted when the
        // story id is in the saved-ids set.
        BasicValsaRaColor colors = valsaRaColors(newsStory, composer, 8);
        final class OnLongClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = longClickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnLongClickAction() {
                super(0);
            }
        }
        final class OnClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = clickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnClickAction() {
                super(0);
            }
        }
        // Tap and long press both forward this story, or do nothing when their listener is null.
        Modifier modifier = d_2.l(Modifier.Companion, false, null, null, null, new OnLongClickAction(), null, false, new OnClickAction(), 111, null);
        Image image = StoryFlags.getDisplayImage(newsStory);
        String link;
        if (image != null) {
            link = image.getLink();
        } else {
            link = null;
        }
        // A story without a display image or link passes an empty link rather than null.
        String imageLink = link == null ? "" : link;
        PrimarySection primarySection = newsStory.getPrimarySection();
        String caption;
        if (primarySection == null || (caption = primarySection.getCaption()) == null) {
            caption = "";
        }
        // On non-tablet devices the date is null rather than an empty string, so the block gets no
        // date value at all there.
        String date = tablet ? getStoryDate(newsStory, false, true) : null;
        String title = newsStory.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        String headline = StoryFlags.cleanText(title);
        String standFirst = newsStory.getStandFirst();
        Intrinsics.checkNotNullExpressionValue(standFirst, "getStandFirst(...)");
        String standFirstText = StoryFlags.cleanText(standFirst);
        // On non-tablet devices the flag is false even when the story allows comments. The count
        // is still looked up and passed.
        boolean commentsAllowed = tablet ? newsStory.isCommentsAllowed() : noComments;
        int commentCount = getCommentCount(newsStory, null, composer, 8, 1);
        // Called with defaults 1, so the kicker uses the callee's own default style, not
        // StoryTextStyles.getKickerStyle as FullScreenDefconBlock does.
        Function2 kicker = ONRKickerKt.toONRKickerOrNull(newsStory, null, composer, 8, 1);
        // On tablets the regular headline style takes the palette heading colour. Otherwise the
        // large headline style takes the same colour plus StoryTextStyles.getHeadlineFontFamily().
        TextStyle headlineStyle = tablet
                ? r0_2.c(StoryTextStyles.getHeadlineStyle(), colors.getHeadingColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null)
                : r0_2.c(StoryTextStyles.getLargeHeadlineStyle(), colors.getHeadingColor(), 0L, null, null, null, StoryTextStyles.getHeadlineFontFamily(), null, 0L, null, null, null, 0L, null,
                null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777182, null);
        // The stand-first follows the same split: the regular style on tablets, and the large
        // style with StoryTextStyles.getStandFirstFontFamily() elsewhere.
        TextStyle standFirstStyle = tablet
                ? r0_2.c(StoryTextStyles.getStandFirstStyle(), colors.getStandFirstColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null)
                : r0_2.c(StoryTextStyles.getLargeStandFirstStyle(), colors.getStandFirstColor(), 0L, null, null, null, StoryTextStyles.getStandFirstFontFamily(), null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777182, null);
        // The caption, date and count styles are all small text coloured from the unadjusted
        // palette local. The date and count share the date-time colour.
        TextStyle captionStyle = r0_2.c(StoryTextStyles.getSmallTextStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getCaptionColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle dateStyle = r0_2.c(StoryTextStyles.getSmallTextStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getDateTimeColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle countStyle = r0_2.c(StoryTextStyles.getSmallTextStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getDateTimeColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        String id = newsStory.getId();
        boolean hasVideo = StoryMediaHelpers.hasVideo(newsStory);
        SlideImage videoImage = StoryMediaHelpers.getVideoImage(newsStory);
        String videoImageLink = videoImage != null ? videoImage.getLink() : null;
        final class EventHandlerReference extends FunctionReferenceImpl implements Function3 {
            EventHandlerReference(Object receiver) {
                super(3, receiver, VideoSnippetViewModel.class, "eventHandler",
                        "eventHandler(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0);
            }

            @Override
            public Object invoke(Object first, Object second, Object third) {
                invoke((String) first, (String) second, (String) third);
                return Unit.INSTANCE;
            }

            public final void invoke(String p0, String p1, String p2) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intrinsics.checkNotNullParameter(p1, "p1");
                ((VideoSnippetViewModel) this.receiver).eventHandler(p0, p1, p2);
            }
        }
        EventHandlerReference eventHandler = new EventHandlerReference(viewModel);
        SlideImage aspectImage = StoryMediaHelpers.getVideoImage(newsStory);
        // Falls back to 1.7777778F when there is no video image.
        float aspectRatio = aspectImage != null ? SlideImageKt.getAspectRatioInFloat(aspectImage) : 1.7777778F;
        List bulletList = StoryMediaHelpers.getBulletList(newsStory);
        // The label and its font family are both null on tablets, so only non-tablet devices show
        // the StoryLabels label.
        String label = !tablet ? StoryLabels.getLabel(newsStory) : null;
        FontFamily labelFontFamily = tablet ? null : StoryTextStyles.getStandFirstFontFamily();
        // Bullets use the bullet-list style with the saved-adjusted bullet colour.
        TextStyle bulletStyle = r0_2.c(StoryTextStyles.getBulletListStyle(), colors.getBulletListColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        Boolean commentsAllowedValue = commentsAllowed;
        // The bullet list is passed as returned and may be null, unlike FullScreenDefconBlock,
        // which substitutes an empty list.
        CenteredHeroBlockKt.CenteredHeroBlock(modifier, imageLink, false, commentsAllowedValue, 0, 0L, headline, caption, standFirstText, commentCount, date, headlineStyle, 0L, null, null, captionStyle, standFirstStyle, 0L, null, null,
                countStyle, dateStyle, 0.0F, 0.0F, hasVideo, eventHandler, id, aspectRatio, player, videoImageLink, kicker, bulletList, bulletStyle, label, labelFontFamily, composer, 384, 0, 134217728, 64,
                13529136, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Registers a rerun only when the runtime returns a scope.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Reruns with the same arguments and a forced bit 0. The tablet check and all derived
            // values are recomputed on each run.
            final class RestartAction extends Lambda implements Function2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    NewsStoryToCommonUIBlockBuilders.ToCenteredHeroBlock(newsStory, clickListener, longClickListener, viewModel, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                RestartAction() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartAction());
        }
    }

    /**
     * Renders a HeroNewsBlock from the display image, the links of all slide images, the cleaned
     * text, the date formatted with (true, false), the comment count as text, the kicker in the
     * kicker style, and the video player and callback. Text styles build on the hero headline,
     * small and label styles. Heading, stand-first and bullet colours follow the saved-adjusted
     * palette. Defaults bits 0 to 2 select null listeners and a Hilt-resolved
     * VideoSnippetViewModel.
     */
    public static final void ToHeroValsaRa(NewsStory newsStory, Function1 onClick, Function1 onLongClick,
            VideoSnippetViewModel videoSnippetViewModel, Composer parentComposer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        Composer composer = parentComposer.startRestartGroup(905088992);
        Function1 clickListener;
        if ((defaults & 1) != 0) {
            clickListener = null;
        } else {
            clickListener = onClick;
        }
        Function1 longClickListener;
        if ((defaults & 2) != 0) {
            longClickListener = null;
        } else {
            longClickListener = onLongClick;
        }
        VideoSnippetViewModel viewModel;
        int dirty;
        if ((defaults & 4) != 0) {
            composer.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            composer.startReplaceableGroup(1729797275);
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            ViewModel created = ViewModelKt.viewModel(VideoSnippetViewModel.class, owner, null, factory, extras, composer, 36936, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            viewModel = (VideoSnippetViewModel) created;
            // Clears the three change bits of the fourth parameter, the view model, since its
            // value was replaced. The result only feeds tracing.
            dirty = changed & ~0x1c00;
        } else {
            viewModel = videoSnippetViewModel;
            dirty = changed;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(905088992, dirty, -1,
                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.ToHeroValsaRa (NewsStoryToCommonUIBlockBuilders.kt:220)");
        }
        // Subscribes to the player map and picks this story's ExoPlayer, or null when the map has
        // none.
        ExoPlayer player = (ExoPlayer) ((Map) SnapshotStateKt.collectAsState(viewModel.getBodyPlayers(), null, composer, 8, 1).getValue()).get(newsStory.getId());
        BasicValsaRaColor colors = valsaRaColors(newsStory, composer, 8);
        final class OnLongClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = longClickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnLongClickAction() {
                super(0);
            }
        }
        final class OnClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = clickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnClickAction() {
                super(0);
            }
        }
        // The long-press and tap lambdas are attached to the bare modifier, both passing this
        // story.
        Modifier modifier = d_2.l(Modifier.Companion, false, null, null, null, new OnLongClickAction(), null, false, new OnClickAction(), 111, null);
        Image image = StoryFlags.getDisplayImage(newsStory);
        String link;
        if (image != null) {
            link = image.getLink();
        } else {
            link = null;
        }
        String imageLink = link == null ? "" : link;
        // slideLinks stays null when the story has no slide list. Otherwise it keeps every
        // non-null link in slide order and drops the null ones: three slides whose second link is
        // null give a two-element list of the first and third links.
        List<SlideImage> slideImages = newsStory.getSlideImages();
        ArrayList slideLinks;
        if (slideImages != null) {
            Iterable<SlideImage> iterable = slideImages;
            slideLinks = new ArrayList<>();
            for (SlideImage slideImage : iterable) {
                String slideLink = slideImage.getLink();
                if (slideLink != null) {
                    slideLinks.add(slideLink);
                }
            }
        } else {
            slideLinks = null;
        }
        float spacing = h_2.i(8);
        PrimarySection primarySection = newsStory.getPrimarySection();
        String caption;
        if (primarySection == null || (caption = primarySection.getCaption()) == null) {
            caption = "";
        }
        // The date flags are (true, false) here, the reverse of most builders. ToThumbnailValsaRa
        // uses the same pair.
        String date = getStoryDate(newsStory, true, false);
        String title = newsStory.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        String headline = StoryFlags.cleanText(title);
        String standFirst = newsStory.getStandFirst();
        Intrinsics.checkNotNullExpressionValue(standFirst, "getStandFirst(...)");
        String standFirstText = StoryFlags.cleanText(standFirst);
        boolean commentsAllowed = newsStory.isCommentsAllowed();
        // The count is turned into text with String.valueOf, so a story with no entry in the count
        // map shows "0".
        String commentCountText = String.valueOf(getCommentCount(newsStory, null, composer, 8, 1));
        // The kicker uses the explicit kicker style rather than the callee's default.
        Function2 kicker = ONRKickerKt.toONRKickerOrNull(newsStory, StoryTextStyles.getKickerStyle(), composer, 8, 0);
        PaddingValues padding = androidx.compose.foundation.layout.q_2.a(h_2.i(6));
        // The hero headline style takes the palette heading colour. The stand-first uses small
        // text with the stand-first colour.
        TextStyle headlineStyle = r0_2.c(StoryTextStyles.getHeroHeadlineStyle(), colors.getHeadingColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle standFirstStyle = r0_2.c(StoryTextStyles.getSmallTextStyle(), colors.getStandFirstColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        // The caption, date and count use the label style coloured from the unadjusted palette
        // local.
        TextStyle captionStyle = r0_2.c(StoryTextStyles.getLabelStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getCaptionColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle dateStyle = r0_2.c(StoryTextStyles.getLabelStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getDateTimeColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle countStyle = r0_2.c(StoryTextStyles.getLabelStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getDateTimeColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        long primaryColor = StoryColors.INSTANCE.getPrimaryColor();
        String id = newsStory.getId();
        boolean hasVideo = StoryMediaHelpers.hasVideo(newsStory);
        SlideImage videoImage = StoryMediaHelpers.getVideoImage(newsStory);
        String videoImageLink = videoImage != null ? videoImage.getLink() : null;
        final class EventHandlerReference extends FunctionReferenceImpl implements Function3 {
            EventHandlerReference(Object receiver) {
                super(3, receiver, VideoSnippetViewModel.class, "eventHandler",
                        "eventHandler(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0);
            }

            @Override
            public Object invoke(Object first, Object second, Object third) {
                invoke((String) first, (String) second, (String) third);
                return Unit.INSTANCE;
            }

            public final void invoke(String p0, String p1, String p2) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intrinsics.checkNotNullParameter(p1, "p1");
                ((VideoSnippetViewModel) this.receiver).eventHandler(p0, p1, p2);
            }
        }
        EventHandlerReference eventHandler = new EventHandlerReference(viewModel);
        SlideImage aspectImage = StoryMediaHelpers.getVideoImage(newsStory);
        // Falls back to 1.7777778F when the story has no video image.
        float aspectRatio = aspectImage != null ? SlideImageKt.getAspectRatioInFloat(aspectImage) : 1.7777778F;
        List bulletList = StoryMediaHelpers.getBulletList(newsStory);
        // An absent bullet list becomes empty, so the block never receives null bullets.
        List bullets = bulletList == null ? CollectionsKt.emptyList() : bulletList;
        TextStyle bulletStyle = r0_2.c(StoryTextStyles.getBulletListStyle(), colors.getBulletListColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        // "Hero News" and the true, false, null and zero arguments are fixed and do not depend on
        // the story. The slide links are passed last and may be null.
        HeroNewsBlock.Content(modifier, imageLink, "Hero News", false, commentsAllowed, null, 0, 0L, headline, headlineStyle, 0L, caption, captionStyle, 0L, standFirstText, standFirstStyle, 0L,
                commentCountText, countStyle, 0L, primaryColor, date, dateStyle, 0L, spacing, true, false, kicker, false, padding, hasVideo, eventHandler, id, player, aspectRatio, videoImageLink, bullets, bulletStyle,
                slideLinks, composer, 3456, 0, 906190848, 136318976, 76096736, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Registers a rerun when the runtime returns a scope.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Reruns with the captured arguments and a forced bit 0. The slide links, date and
            // styles are recomputed from the story.
            final class RestartAction extends Lambda implements Function2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    NewsStoryToCommonUIBlockBuilders.ToHeroValsaRa(newsStory, clickListener, longClickListener, viewModel, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                RestartAction() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartAction());
        }
    }

    /**
     * Renders a ThumbnailStoryCard with the standard headline, stand-first and small styles, a
     * card colour from o1.o1_2.b.g(), the video player and callback, and the given percent.
     * Percent is 0.6F when bit 3 of defaults is set. Bits 0 to 2 select null listeners and a
     * Hilt-resolved view model as in the other card builders.
     */
    public static final void ToHorizontalValsaRaItemImageToRight(NewsStory newsStory, Function1 onClick, Function1 onLongClick,
            VideoSnippetViewModel videoSnippetViewModel, float percent, Composer parentComposer, int changed,
            int defaults) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        Composer composer = parentComposer.startRestartGroup(619494637);
        Function1 clickListener;
        if ((defaults & 1) != 0) {
            clickListener = null;
        } else {
            clickListener = onClick;
        }
        Function1 longClickListener;
        if ((defaults & 2) != 0) {
            longClickListener = null;
        } else {
            longClickListener = onLongClick;
        }
        int dirty;
        VideoSnippetViewModel viewModel;
        if ((defaults & 4) != 0) {
            composer.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            composer.startReplaceableGroup(1729797275);
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            ViewModel created = ViewModelKt.viewModel(VideoSnippetViewModel.class, owner, null, factory, extras, composer, 36936, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            viewModel = (VideoSnippetViewModel) created;
            // Clears the view model's change bits 10 to 12. Unlike most builders, the resulting
            // dirty word is used again below to forward percent's change flags, so it must be
            // computed before the card call.
            dirty = changed & ~0x1c00;
        } else {
            viewModel = videoSnippetViewModel;
            dirty = changed;
        }
        // Applied after the view model step. Percent here defaults to 0.6F, while
        // ToHorizontalValsaRaItemImageToRightHeadingTop defaults to 0.5F.
        if ((defaults & 8) != 0) {
            percent = 0.6F;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(619494637, dirty, -1,
                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.ToHorizontalValsaRaItemImageToRight (NewsStoryToCommonUIBlockBuilders.kt:269)");
        }
        // Looks up this story's player in the collected map. A missing entry gives null.
        ExoPlayer player = (ExoPlayer) ((Map) SnapshotStateKt.collectAsState(viewModel.getBodyPlayers(), null, composer, 8, 1).getValue()).get(newsStory.getId());
        BasicValsaRaColor colors = valsaRaColors(newsStory, composer, 8);
        final class OnLongClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = longClickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnLongClickAction() {
                super(0);
            }
        }
        final class OnClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = clickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnClickAction() {
                super(0);
            }
        }
        // Tap and long press both forward the story, or do nothing when the matching listener is
        // null.
        Modifier modifier = d_2.l(Modifier.Companion, false, null, null, null, new OnLongClickAction(), null, false, new OnClickAction(), 111, null);
        Image image = StoryFlags.getDisplayImage(newsStory);
        String link;
        if (image != null) {
            link = image.getLink();
        } else {
            link = null;
        }
        // The link variable is normalised in place, so a missing image or link passes "".
        if (link == null) {
            link = "";
        }
        PrimarySection primarySection = newsStory.getPrimarySection();
        String caption;
        if (primarySection == null || (caption = primarySection.getCaption()) == null) {
            caption = "";
        }
        String date = getStoryDate(newsStory, false, true);
        String title = newsStory.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        String headline = StoryFlags.cleanText(title);
        String standFirst = newsStory.getStandFirst();
        Intrinsics.checkNotNullExpressionValue(standFirst, "getStandFirst(...)");
        String standFirstText = StoryFlags.cleanText(standFirst);
        boolean commentsAllowed = newsStory.isCommentsAllowed();
        int commentCount = getCommentCount(newsStory, null, composer, 8, 1);
        // The card colour does not depend on the story or on the palette locals.
        long cardColor = o1.o1_2.b.g();
        // Called with defaults 1, so the kicker style is left to the callee's default.
        Function2 kicker = ONRKickerKt.toONRKickerOrNull(newsStory, null, composer, 8, 1);
        // The regular headline and stand-first styles take the saved-adjusted palette colours.
        TextStyle headlineStyle = r0_2.c(StoryTextStyles.getHeadlineStyle(), colors.getHeadingColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle standFirstStyle = r0_2.c(StoryTextStyles.getStandFirstStyle(), colors.getStandFirstColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        // The caption, date and count use small text from the unadjusted palette local. The date
        // and count share the date-time colour.
        TextStyle captionStyle = r0_2.c(StoryTextStyles.getSmallTextStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getCaptionColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle dateStyle = r0_2.c(StoryTextStyles.getSmallTextStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getDateTimeColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle countStyle = r0_2.c(StoryTextStyles.getSmallTextStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getDateTimeColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        String id = newsStory.getId();
        boolean hasVideo = StoryMediaHelpers.hasVideo(newsStory);
        SlideImage videoImage = StoryMediaHelpers.getVideoImage(newsStory);
        String videoImageLink = videoImage != null ? videoImage.getLink() : null;
        final class EventHandlerReference extends FunctionReferenceImpl implements Function3 {
            EventHandlerReference(Object receiver) {
                super(3, receiver, VideoSnippetViewModel.class, "eventHandler",
                        "eventHandler(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0);
            }

            @Override
            public Object invoke(Object first, Object second, Object third) {
                invoke((String) first, (String) second, (String) third);
                return Unit.INSTANCE;
            }

            public final void invoke(String p0, String p1, String p2) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intrinsics.checkNotNullParameter(p1, "p1");
                ((VideoSnippetViewModel) this.receiver).eventHandler(p0, p1, p2);
            }
        }
        EventHandlerReference eventHandler = new EventHandlerReference(viewModel);
        SlideImage aspectImage = StoryMediaHelpers.getVideoImage(newsStory);
        // Falls back to 1.7777778F when there is no video image.
        float aspectRatio = aspectImage != null ? SlideImageKt.getAspectRatioInFloat(aspectImage) : 1.7777778F;
        List bulletList = StoryMediaHelpers.getBulletList(newsStory);
        TextStyle bulletStyle = r0_2.c(StoryTextStyles.getBulletListStyle(), colors.getBulletListColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        // (dirty << 9) & 0x1c00000 moves percent's change flags from bits 13 to 15 to bits 22 to
        // 24 of the second flag word for ThumbnailStoryCard.Content. The bullet list is passed as
        // returned and may be null.
        ThumbnailStoryCard.Content(modifier, link, false, commentsAllowed, cardColor, 0, 0L, headline, caption, standFirstText, commentCount, date, headlineStyle, captionStyle, standFirstStyle, countStyle, dateStyle, percent,
                0.0F, hasVideo, aspectRatio, eventHandler, id, player, videoImageLink, 0.0F, kicker, bulletList, bulletStyle, composer, 24960, (dirty << 9) & 0x1c00000, 16781312, 33816672);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // percent may have been reassigned by the default, so it is copied into an effectively
            // final local for the restart lambda.
            float percentValue = percent;
            // Reruns with the resolved percent and a forced bit 0. A set bit 3 still reapplies
            // 0.6F.
            final class RestartAction extends Lambda implements Function2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    NewsStoryToCommonUIBlockBuilders.ToHorizontalValsaRaItemImageToRight(newsStory, clickListener, longClickListener, viewModel, percentValue, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                RestartAction() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartAction());
        }
    }

    /**
     * Renders a HeadingTopStoryCard for the story with no gesture handling of its own. The
     * caller's modifier, or Modifier.Companion when bit 0 of defaults is set, goes straight to the
     * card. Bit 1 resolves the VideoSnippetViewModel through Hilt and bit 2 sets percent to 0.5F.
     * ToTwoThumbnailRowValsaRa calls it with defaults 6, passing only the story and a modifier
     * that already carries the gestures.
     */
    public static final void ToHorizontalValsaRaItemImageToRightHeadingTop(NewsStory newsStory, Modifier modifier,
            VideoSnippetViewModel videoSnippetViewModel, float percent, Composer parentComposer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        Composer composer = parentComposer.startRestartGroup(1838019635);
        Modifier blockModifier;
        if ((defaults & 1) != 0) {
            blockModifier = Modifier.Companion;
        } else {
            blockModifier = modifier;
        }
        int dirty;
        VideoSnippetViewModel viewModel;
        if ((defaults & 2) != 0) {
            composer.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            composer.startReplaceableGroup(1729797275);
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            ViewModel created = ViewModelKt.viewModel(VideoSnippetViewModel.class, owner, null, factory, extras, composer, 36936, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            viewModel = (VideoSnippetViewModel) created;
            // Here the view model is the third parameter, so its change bits are 7 to 9 (0x380)
            // rather than 10 to 12. The cleared word is reused below for the card's flags.
            dirty = changed & ~0x380;
        } else {
            viewModel = videoSnippetViewModel;
            dirty = changed;
        }
        if ((defaults & 4) != 0) {
            percent = 0.5F;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1838019635, dirty, -1,
                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.ToHorizontalValsaRaItemImageToRightHeadingTop (NewsStoryToCommonUIBlockBuilders.kt:309)");
        }
        StateFlow bodyPlayers = viewModel.getBodyPlayers();
        // Always null. It is the fallback for the video image link when the story has no video
        // image.
        String noLink = null;
        // Subscribes to the player map and takes this story's player, or null.
        ExoPlayer player = (ExoPlayer) ((Map) SnapshotStateKt.collectAsState(bodyPlayers, null, composer, 8, 1).getValue()).get(newsStory.getId());
        BasicValsaRaColor colors = valsaRaColors(newsStory, composer, 8);
        Image image = StoryFlags.getDisplayImage(newsStory);
        String link;
        if (image != null) {
            link = image.getLink();
        } else {
            link = null;
        }
        // A missing display image or link gives an empty string.
        String imageLink = link == null ? "" : link;
        PrimarySection primarySection = newsStory.getPrimarySection();
        String caption;
        if (primarySection == null || (caption = primarySection.getCaption()) == null) {
            caption = "";
        }
        String date = getStoryDate(newsStory, false, true);
        String title = newsStory.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        String headline = StoryFlags.cleanText(title);
        String standFirst = newsStory.getStandFirst();
        Intrinsics.checkNotNullExpressionValue(standFirst, "getStandFirst(...)");
        String standFirstText = StoryFlags.cleanText(standFirst);
        int commentCount = getCommentCount(newsStory, null, composer, 8, 1);
        boolean commentsAllowed = newsStory.isCommentsAllowed();
        // Called with defaults 1, so the kicker style comes from the callee's default.
        Function2 kicker = ONRKickerKt.toONRKickerOrNull(newsStory, null, composer, 8, 1);
        // The regular headline and stand-first styles take the saved-adjusted palette colours. The
        // caption, date and count below use the unadjusted local.
        TextStyle headlineStyle = r0_2.c(StoryTextStyles.getHeadlineStyle(), colors.getHeadingColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle standFirstStyle = r0_2.c(StoryTextStyles.getStandFirstStyle(), colors.getStandFirstColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle captionStyle = r0_2.c(StoryTextStyles.getSmallTextStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getCaptionColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle dateStyle = r0_2.c(StoryTextStyles.getSmallTextStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getDateTimeColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle countStyle = r0_2.c(StoryTextStyles.getSmallTextStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getDateTimeColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        String id = newsStory.getId();
        boolean hasVideo = StoryMediaHelpers.hasVideo(newsStory);
        SlideImage videoImage = StoryMediaHelpers.getVideoImage(newsStory);
        String videoImageLink = videoImage != null ? videoImage.getLink() : noLink;
        final class EventHandlerReference extends FunctionReferenceImpl implements Function3 {
            EventHandlerReference(Object receiver) {
                super(3, receiver, VideoSnippetViewModel.class, "eventHandler",
                        "eventHandler(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0);
            }

            @Override
            public Object invoke(Object first, Object second, Object third) {
                invoke((String) first, (String) second, (String) third);
                return Unit.INSTANCE;
            }

            public final void invoke(String p0, String p1, String p2) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intrinsics.checkNotNullParameter(p1, "p1");
                ((VideoSnippetViewModel) this.receiver).eventHandler(p0, p1, p2);
            }
        }
        EventHandlerReference eventHandler = new EventHandlerReference(viewModel);
        SlideImage aspectImage = StoryMediaHelpers.getVideoImage(newsStory);
        // Falls back to 1.7777778F when there is no video image.
        float aspectRatio = aspectImage != null ? SlideImageKt.getAspectRatioInFloat(aspectImage) : 1.7777778F;
        List bulletList = StoryMediaHelpers.getBulletList(newsStory);
        // An absent bullet list becomes an empty list before reaching the card.
        List bullets = bulletList == null ? CollectionsKt.emptyList() : bulletList;
        // Bullets here take the stand-first colour, while the other card builders use the
        // palette's bullet-list colour.
        TextStyle bulletStyle = r0_2.c(StoryTextStyles.getBulletListStyle(), colors.getStandFirstColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        // ((dirty >> 3) & 0xe) moves the modifier's change bits 4 to 6 to bits 1 to 3 of the first
        // flag word, which belong to the card's first parameter. (dirty << 9) & 0x380000 moves
        // percent's bits 10 to 12 to bits 19 to 21 of the second word.
        HeadingTopStoryCard.Content(blockModifier, imageLink, false, commentsAllowed, 0, 0L, headline, caption, standFirstText, commentCount, date, headlineStyle, captionStyle, standFirstStyle, countStyle, dateStyle, percent, 0.0F,
                hasVideo, aspectRatio, eventHandler, id, player, videoImageLink, kicker, bullets, bulletStyle, composer, ((dirty >> 3) & 0xe) | 0x180, (dirty << 9) & 0x380000, 262656, 131120);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Both the modifier and percent may have been replaced by defaults, so effectively
            // final copies are taken for the restart lambda.
            Modifier modifierValue = blockModifier;
            float percentValue = percent;
            // Reruns with the resolved modifier and percent and a forced bit 0. Defaults still
            // reapply where their bits are set.
            final class RestartAction extends Lambda implements Function2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    NewsStoryToCommonUIBlockBuilders.ToHorizontalValsaRaItemImageToRightHeadingTop(newsStory, modifierValue, viewModel, percentValue, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                RestartAction() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartAction());
        }
    }

    /**
     * Renders an OpinionStoryCard with the first author's name and picture, the opinion headline
     * style, the opinion caption colour, and a kicker chosen from the story's kicker text. The
     * other fields match the card builders above: display image, cleaned text, date, comment
     * count, video player and callback, and a bullet list that is never null. Defaults bits 0 to 2
     * select null listeners and a Hilt-resolved VideoSnippetViewModel.
     */
    public static final void ToOpinionValsaRaItem(NewsStory newsStory, Function1 onClick, Function1 onLongClick,
            VideoSnippetViewModel videoSnippetViewModel, Composer parentComposer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        Composer composer = parentComposer.startRestartGroup(2013991247);
        Function1 clickListener;
        if ((defaults & 1) != 0) {
            clickListener = null;
        } else {
            clickListener = onClick;
        }
        Function1 longClickListener;
        if ((defaults & 2) != 0) {
            longClickListener = null;
        } else {
            longClickListener = onLongClick;
        }
        int dirty;
        VideoSnippetViewModel viewModel;
        if ((defaults & 4) != 0) {
            composer.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            composer.startReplaceableGroup(1729797275);
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            ViewModel created = ViewModelKt.viewModel(VideoSnippetViewModel.class, owner, null, factory, extras, composer, 36936, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            viewModel = (VideoSnippetViewModel) created;
            // Clears the view model's change bits because the resolved instance replaces the
            // argument. The result feeds only tracing.
            dirty = changed & ~0x1c00;
        } else {
            viewModel = videoSnippetViewModel;
            dirty = changed;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2013991247, dirty, -1,
                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.ToOpinionValsaRaItem (NewsStoryToCommonUIBlockBuilders.kt:398)");
        }
        // Only the first profile is used. getOrNull gives null for an empty list, so a story with
        // no authors gets a null image and name rather than an exception.
        List<AbstractContent.AuthorProfile> authorsProfiles = newsStory.getAuthorsProfiles();
        AbstractContent.AuthorProfile profile;
        if (authorsProfiles != null) {
            profile = (AbstractContent.AuthorProfile) CollectionsKt.getOrNull(authorsProfiles, 0);
        } else {
            profile = null;
        }
        // Subscribes to the player map and picks this story's player, or null.
        ExoPlayer player = (ExoPlayer) ((Map) SnapshotStateKt.collectAsState(viewModel.getBodyPlayers(), null, composer, 8, 1).getValue()).get(newsStory.getId());
        BasicValsaRaColor colors = valsaRaColors(newsStory, composer, 8);
        final class OnLongClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = longClickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnLongClickAction() {
                super(0);
            }
        }
        final class OnClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = clickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnClickAction() {
                super(0);
            }
        }
        // Tap and long press forward the story, or do nothing when the matching listener is null.
        Modifier modifier = d_2.l(Modifier.Companion, false, null, null, null, new OnLongClickAction(), null, false, new OnClickAction(), 111, null);
        Image image = StoryFlags.getDisplayImage(newsStory);
        String link;
        if (image != null) {
            link = image.getLink();
        } else {
            link = null;
        }
        String imageLink = link == null ? "" : link;
        PrimarySection primarySection = newsStory.getPrimarySection();
        String caption;
        if (primarySection == null || (caption = primarySection.getCaption()) == null) {
            caption = "";
        }
        String date = getStoryDate(newsStory, false, true);
        String title = newsStory.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        String headline = StoryFlags.cleanText(title);
        String standFirst = newsStory.getStandFirst();
        Intrinsics.checkNotNullExpressionValue(standFirst, "getStandFirst(...)");
        String standFirstText = StoryFlags.cleanText(standFirst);
        boolean commentsAllowed = newsStory.isCommentsAllowed();
        int commentCount = getCommentCount(newsStory, null, composer, 8, 1);
        String authorImage;
        // The author photo wins. The dinkus URL is used only when the photo is null, and both may
        // be null, leaving the image null.
        if (profile != null) {
            String photo = profile.getPhoto();
            authorImage = photo == null ? profile.getDinkusUrl() : photo;
        } else {
            authorImage = null;
        }
        String authorName = profile != null ? profile.getName() : null;
        // Builds on the opinion headline style with the palette heading colour.
        // PlatformTextStyle(false) turns off font padding for this headline only.
        TextStyle headlineStyle = r0_2.c(StoryTextStyles.getOpinionHeadlineStyle(), colors.getHeadingColor(), 0L, null, w_2.c(w_2.b.a()), null, null, null, 0L, null, null, null, 0L,
                null, null, null, 0, 0, 0L, null, new androidx.compose.ui.text.PlatformTextStyle(false), null, 0, 0, null, 16252918, null);
        String kicker = newsStory.getKicker();
        String upperKicker;
        if (kicker != null) {
            // Locale.ROOT keeps the upper-casing independent of the device language, so
            // locale-specific case rules cannot break the comparison below.
            upperKicker = kicker.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperKicker, "toUpperCase(...)");
        } else {
            upperKicker = null;
        }
        Function2 kickerContent;
        // Any kicker spelling of opinion, in any letter case, takes this branch. A null kicker
        // takes the other branch, since areEqual with null and "OPINION" is false.
        if (Intrinsics.areEqual(upperKicker, "OPINION")) {
            // Each branch sits in its own replace group with a distinct key. Switching from one
            // kind of kicker to the other therefore replaces the group's content instead of
            // reusing the other branch's slots.
            composer.startReplaceGroup(-235475416);
            // Kicker content that draws ONRKickerKt.OpinionBlockPinkKicker for the story. When its
            // flags show no change and the composer is skipping, it skips straight to the group
            // end.
            final class OpinionKickerContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer kickerComposer, int kickerChanged) {
                    if ((kickerChanged & 0xb) == 2 && kickerComposer.getSkipping()) {
                        kickerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1557740982, kickerChanged, -1,
                                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.ToOpinionValsaRaItem.<anonymous> (NewsStoryToCommonUIBlockBuilders.kt:424)");
                        }
                        ONRKickerKt.OpinionBlockPinkKicker(newsStory, kickerComposer, 8);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                OpinionKickerContent() {
                    super(2);
                }
            }
            // rememberComposableLambda keeps one lambda instance under this key across
            // recompositions, so the card receives a stable kicker slot.
            kickerContent = ComposableLambdaKt.rememberComposableLambda(1557740982, true, new OpinionKickerContent(), composer, 54);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-838876539);
            // Non-opinion kickers use the standard kicker builder with its default style.
            kickerContent = ONRKickerKt.toONRKickerOrNull(newsStory, null, composer, 8, 1);
            composer.endReplaceGroup();
        }
        TextStyle standFirstStyle = r0_2.c(StoryTextStyles.getStandFirstStyle(), colors.getStandFirstColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        // The caption uses the palette's opinion caption colour instead of the regular caption
        // colour, read from the unadjusted local.
        TextStyle captionStyle = r0_2.c(StoryTextStyles.getSmallTextStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getOpinionCaptionColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle dateStyle = r0_2.c(StoryTextStyles.getSmallTextStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getDateTimeColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        TextStyle countStyle = r0_2.c(StoryTextStyles.getSmallTextStyle(), ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).getDateTimeColor(), 0L, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        // The author name colour comes from AuthorColors, not from the palette.
        TextStyle authorNameStyle = r0_2.c(StoryTextStyles.getAuthorNameStyle(), AuthorColors.getAuthorNameColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        boolean hasVideo = StoryMediaHelpers.hasVideo(newsStory);
        SlideImage videoImage = StoryMediaHelpers.getVideoImage(newsStory);
        String videoImageLink = videoImage != null ? videoImage.getLink() : null;
        final class EventHandlerReference extends FunctionReferenceImpl implements Function3 {
            EventHandlerReference(Object receiver) {
                super(3, receiver, VideoSnippetViewModel.class, "eventHandler",
                        "eventHandler(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0);
            }

            @Override
            public Object invoke(Object first, Object second, Object third) {
                invoke((String) first, (String) second, (String) third);
                return Unit.INSTANCE;
            }

            public final void invoke(String p0, String p1, String p2) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                Intrinsics.checkNotNullParameter(p1, "p1");
                ((VideoSnippetViewModel) this.receiver).eventHandler(p0, p1, p2);
            }
        }
        EventHandlerReference eventHandler = new EventHandlerReference(viewModel);
        String id = newsStory.getId();
        SlideImage aspectImage = StoryMediaHelpers.getVideoImage(newsStory);
        // Falls back to 1.7777778F when the story has no video image.
        float aspectRatio = aspectImage != null ? SlideImageKt.getAspectRatioInFloat(aspectImage) : 1.7777778F;
        List bulletList = StoryMediaHelpers.getBulletList(newsStory);
        // An absent bullet list becomes an empty list.
        List bullets = bulletList == null ? CollectionsKt.emptyList() : bulletList;
        TextStyle bulletStyle = r0_2.c(StoryTextStyles.getBulletListStyle(), colors.getBulletListColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        // The author image and name go to the card as they are, possibly null. 0.5F and the 0.0F
        // values are fixed.
        OpinionStoryCard.Content(modifier, imageLink, false, commentsAllowed, 0, 0L, headline, caption, standFirstText, commentCount, date, headlineStyle, captionStyle, standFirstStyle, countStyle, dateStyle, 0.5F,
                0.0F, hasVideo, eventHandler, id, player, videoImageLink, aspectRatio, 0.0F, authorImage, authorName, authorNameStyle, 0, kickerContent, bullets, bulletStyle, composer, 384, 1572864, 64, 8,
                285343792, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Registers a rerun when the runtime returns a scope.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Reruns with the captured arguments and a forced bit 0. The kicker branch is chosen
            // again from the story's current kicker.
            final class RestartAction extends Lambda implements Function2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    NewsStoryToCommonUIBlockBuilders.ToOpinionValsaRaItem(newsStory, clickListener, longClickListener, viewModel, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                RestartAction() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartAction());
        }
    }

    /**
     * Renders a ThumbnailNewsCard without video. The headline is the story's raw getHeadline value
     * and the section caption is upper-cased. The headline, kicker and date colours are chosen
     * from the saved-story set, isOnDarkBackground and the system dark theme. Bit 2 of defaults
     * sets isOnDarkBackground to false and bits 0 and 1 null the listeners. No view model is
     * resolved here apart from the one getCommentCount looks up.
     */
    public static final void ToThumbnailValsaRa(NewsStory newsStory, Function1 onClick, Function1 onLongClick,
            boolean isOnDarkBackground, Composer parentComposer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        Composer composer = parentComposer.startRestartGroup(-274219374);
        Function1 clickListener = (defaults & 1) != 0 ? null : onClick;
        Function1 longClickListener;
        if ((defaults & 2) != 0) {
            longClickListener = null;
        } else {
            longClickListener = onLongClick;
        }
        if ((defaults & 4) != 0) {
            isOnDarkBackground = false;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-274219374, changed, -1,
                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.ToThumbnailValsaRa (NewsStoryToCommonUIBlockBuilders.kt:129)");
        }
        // Only the bullet colour is taken from this saved-adjusted palette. The other colours are
        // chosen separately below.
        BasicValsaRaColor colors = valsaRaColors(newsStory, composer, 8);
        final class OnLongClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = longClickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnLongClickAction() {
                super(0);
            }
        }
        final class OnClickAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                Function1 listener = clickListener;
                if (listener != null) {
                    listener.invoke(newsStory);
                }
            }

            OnClickAction() {
                super(0);
            }
        }
        // The gestures are applied on top of t_2.h(Modifier.Companion, ...), the same base
        // ToBreakingNewsBlock uses.
        Modifier modifier = d_2.l(androidx.compose.foundation.layout.t_2.h(Modifier.Companion, 0.0F, 1, null), false, null, null, null,
                new OnLongClickAction(), null, false, new OnClickAction(), 111, null);
        Image image = StoryFlags.getDisplayImage(newsStory);
        String link;
        if (image != null) {
            link = image.getLink();
        } else {
            link = null;
        }
        // A missing display image or link gives an empty string.
        String imageLink = link == null ? "" : link;
        float spacing = h_2.i(8);
        // Uses getHeadline rather than the cleaned title the other builders pass, and maps null to
        // an empty string.
        String headline = newsStory.getHeadline();
        String headlineText = headline == null ? "" : headline;
        PrimarySection primarySection = newsStory.getPrimarySection();
        String sectionText;
        if (primarySection != null) {
            String caption = primarySection.getCaption();
            if (caption != null) {
                // Upper-cased with Locale.ROOT so the result does not vary with device language. A
                // missing section or caption gives an empty string.
                sectionText = caption.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(sectionText, "toUpperCase(...)");
                if (sectionText == null) {
                    sectionText = "";
                }
            } else {
                sectionText = "";
            }
        } else {
            sectionText = "";
        }
        // Converted to text, so a story with no entry in the count map shows "0".
        String commentCountText = String.valueOf(getCommentCount(newsStory, null, composer, 8, 1));
        // Uses the date flags (true, false), like ToHeroValsaRa.
        String date = getStoryDate(newsStory, true, false);
        Function2 kicker = ONRKickerKt.toONRKickerOrNull(newsStory, StoryTextStyles.getKickerStyle(), composer, 8, 0);
        PaddingValues padding = androidx.compose.foundation.layout.q_2.a(h_2.i(6));
        // The kicker colour follows only the system theme, not isOnDarkBackground.
        long kickerColor = DarkThemeKt.isSystemInDarkTheme(composer, 0) ? StoryColors.INSTANCE.getPrimaryDarkColor() : StoryColors.INSTANCE.getPrimaryColor();
        TextStyle kickerStyle = StoryTextStyles.getKickerStyle();
        // ((changed >> 6) & 0x70) moves isOnDarkBackground's change bits 10 to 12 to bits 4 to 6,
        // the slot of thumbnailHeadlineColor's second parameter.
        long headlineColor = thumbnailHeadlineColor(newsStory, isOnDarkBackground, composer, 8 | ((changed >> 6) & 0x70));
        TextStyle headlineStyle = StoryTextStyles.getMediumTextStyle();
        // Uses isCommentsShown where the other cards use isCommentsAllowed.
        boolean commentsShown = newsStory.isCommentsShown();
        TextStyle dateStyle = StoryTextStyles.getLabelStyle();
        // The on-light text colour applies only when the system theme is light and the block is
        // not on a dark background. Either dark condition gives the on-dark colour: a light system
        // theme with isOnDarkBackground true yields the on-dark colour.
        long dateColor = !DarkThemeKt.isSystemInDarkTheme(composer, 0) && !isOnDarkBackground ? StoryColors.INSTANCE.getOnLightTextColor() : StoryColors.INSTANCE.getOnDarkTextColor();
        long primaryColor = StoryColors.INSTANCE.getPrimaryColor();
        List bulletList = StoryMediaHelpers.getBulletList(newsStory);
        List bullets = bulletList == null ? CollectionsKt.emptyList() : bulletList;
        TextStyle bulletStyle = r0_2.c(StoryTextStyles.getBulletListStyle(), colors.getBulletListColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
        // "Thumbnail News" and the null, false and zero arguments are fixed. The upper-cased
        // section text and the comment count text are passed as strings.
        ThumbnailNewsCard.Content(modifier, imageLink, "Thumbnail News", false, commentsShown, null, 0, 0L, headlineText, sectionText, null, commentCountText, date, headlineStyle, headlineColor, kickerStyle, kickerColor,
                null, 0L, dateStyle, dateColor, primaryColor, spacing, padding, kicker, bullets, bulletStyle, composer, 200064, 6, 265600, 393408);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // isOnDarkBackground may have been reassigned by the default, so it is copied into an
            // effectively final local for the restart lambda.
            boolean darkBackground = isOnDarkBackground;
            // Reruns with the resolved dark-background value and a forced bit 0. A set bit 2 still
            // reapplies false.
            final class RestartAction extends Lambda implements Function2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    NewsStoryToCommonUIBlockBuilders.ToThumbnailValsaRa(newsStory, clickListener, longClickListener, darkBackground, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                RestartAction() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartAction());
        }
    }

    /**
     * Lays out the first story of the list, a divider and, when one exists, the second story
     * inside the layout emitted by x_2.a. Each story is rendered by
     * ToHorizontalValsaRaItemImageToRightHeadingTop and positioned by a remembered block from
     * FirstStoryConstraints, DividerConstraints or SecondStoryConstraints. The list must hold at
     * least one story, since CollectionsKt.first throws NoSuchElementException on an empty list,
     * and any stories after the second are ignored. Click and long-click actions come from the
     * caller and are attached around each child's positioned modifier.
     */
    public static final void ToTwoThumbnailRowValsaRa(List newsStories, Function1 onClick, Function1 onLongClick,
            Composer parentComposer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(newsStories, "<this>");
        Composer composer = parentComposer.startRestartGroup(-559738552);
        // Bits 0 and 1 of defaults replace the listeners with null. These same captured values
        // reach the children's actions.
        Function1 clickListener = (defaults & 1) != 0 ? null : onClick;
        Function1 longClickListener = (defaults & 2) != 0 ? null : onLongClick;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-559738552, changed, -1,
                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.ToTwoThumbnailRowValsaRa (NewsStoryToCommonUIBlockBuilders.kt:347)");
        }
        // The t_2.h result is the outer modifier that receives the semantics below.
        Modifier modifier = androidx.compose.foundation.layout.t_2.h(Modifier.Companion, 0.0F, 1, null);
        composer.startReplaceableGroup(-270267499);
        // The measurer, the layout scope and a MutableState that starts at false are each
        // remembered once at this position. rememberedValue returns Composer.Empty on the first
        // pass, and the new object is stored so later recompositions reuse the same instance.
        composer.startReplaceableGroup(-3687241);
        Object measurerValue = composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        if (measurerValue == composerCompanion.getEmpty()) {
            measurerValue = new g3.w_2();
            composer.updateRememberedValue(measurerValue);
        }
        composer.endReplaceableGroup();
        g3.w_2 measurer = (g3.w_2) measurerValue;
        composer.startReplaceableGroup(-3687241);
        Object scopeValue = composer.rememberedValue();
        if (scopeValue == composerCompanion.getEmpty()) {
            scopeValue = new g3.l_2();
            composer.updateRememberedValue(scopeValue);
        }
        composer.endReplaceableGroup();
        g3.l_2 layoutScope = (g3.l_2) scopeValue;
        composer.startReplaceableGroup(-3687241);
        Object stateValue = composer.rememberedValue();
        if (stateValue == composerCompanion.getEmpty()) {
            stateValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(stateValue);
        }
        composer.endReplaceableGroup();
        // j_2.f receives the remembered scope, state and measurer and returns a pair. Its first
        // element is the MeasurePolicy handed to x_2.a, and its second is a Function0 that
        // RowContent calls when the value from layoutScope.e() changes during composition.
        Pair measureResult = j_2.f(257, layoutScope, (MutableState) stateValue, measurer, composer, 4544);
        MeasurePolicy measurePolicy = (MeasurePolicy) measureResult.component1();
        Function0 onHelpersChanged = (Function0) measureResult.component2();
        // Semantics lambda that passes the remembered measurer to y_2.a on the layout's semantics
        // receiver.
        final class DesignInfoSemantics extends Lambda implements Function1 {
            public DesignInfoSemantics() {
                super(1);
            }

            public final void apply(androidx.compose.ui.semantics.SemanticsPropertyReceiver semanticsReceiver) {
                Intrinsics.checkNotNullParameter(semanticsReceiver, "$this$semantics");
                y_2.a(semanticsReceiver, measurer);
            }

            @Override
            public Object invoke(Object receiver) {
                apply((androidx.compose.ui.semantics.SemanticsPropertyReceiver) receiver);
                return Unit.INSTANCE;
            }
        }
        // Content lambda of the layout. It records layoutScope.e(), calls layoutScope.f(), takes
        // three references from scope.j() for the first story, the second story and the divider,
        // and then emits the children in that order.
        final class RowContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object first, Object second) {
                invoke((Composer) first, ((Number) second).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer rowComposer, int rowChanged) {
                // Skips the whole content when its flags show no change and the composer allows
                // skipping.
                if (((rowChanged & 0xb) ^ 2) == 0 && rowComposer.getSkipping()) {
                    rowComposer.skipToGroupEnd();
                } else {
                    int helpersHash = layoutScope.e();
                    layoutScope.f();
                    g3.l_2 scope = layoutScope;
                    rowComposer.startReplaceGroup(-1668421870);
                    g3.l_2.b_2 references = scope.j();
                    g3.f_2 firstRef = references.a();
                    g3.f_2 secondRef = references.b();
                    g3.f_2 dividerRef = references.c();
                    // The first story is required; the second is optional below.
                    NewsStory firstStory = (NewsStory) CollectionsKt.first(newsStories);
                    Modifier.Companion companion = Modifier.Companion;
                    rowComposer.startReplaceGroup(1470205673);
                    // The first story's positioning block is rebuilt only when dividerRef differs
                    // from the remembered one or nothing was remembered yet. Otherwise the
                    // remembered block is reused.
                    boolean dividerChanged = rowComposer.changed(dividerRef);
                    Object firstConstraints = rowComposer.rememberedValue();
                    if (dividerChanged || firstConstraints == Composer.Companion.getEmpty()) {
                        firstConstraints = new FirstStoryConstraints(dividerRef);
                        rowComposer.updateRememberedValue(firstConstraints);
                    }
                    Function1 firstConstrainBlock = (Function1) firstConstraints;
                    rowComposer.endReplaceGroup();
                    // The first story's click and long click are attached from here, on top of the
                    // constrained modifier. ToHorizontalValsaRaItemImageToRightHeadingTop has
                    // no listener parameters of its own. Passing defaults 6 lets it resolve its
                    // own view model and use its default percent of 0.5.
                    NewsStoryToCommonUIBlockBuilders.ToHorizontalValsaRaItemImageToRightHeadingTop(firstStory,
                            d_2.l(scope.h(companion, firstRef, firstConstrainBlock), false, null, null, null, new FirstStoryLongClick(longClickListener, newsStories), null, false,
                            new FirstStoryClick(clickListener, newsStories), 111, null), null, 0.0F, rowComposer, 8, 6);
                    rowComposer.startReplaceGroup(1470221087);
                    // Uses | rather than || so that changed is called for both references on every
                    // pass. Composer.changed also records the new value, so a short-circuit would
                    // skip recording secondRef.
                    boolean refsChanged = rowComposer.changed(firstRef) | rowComposer.changed(secondRef);
                    Object dividerConstraints = rowComposer.rememberedValue();
                    if (refsChanged || dividerConstraints == Composer.Companion.getEmpty()) {
                        dividerConstraints = new DividerConstraints(firstRef, secondRef);
                        rowComposer.updateRememberedValue(dividerConstraints);
                    }
                    Function1 dividerConstrainBlock = (Function1) dividerConstraints;
                    rowComposer.endReplaceGroup();
                    // The divider's modifier starts from its positioned modifier and adds
                    // h_2.i(16), h_2.i(0.5) and the StoryColors divider colour before f_2.a emits
                    // it. The divider is emitted even when there is no second story.
                    androidx.compose.foundation.layout.f_2.a(androidx.compose.foundation.b_2.d(androidx.compose.foundation.layout.t_2.v(androidx.compose.foundation.layout.q_2.k(scope.h(companion,
                            dividerRef, dividerConstrainBlock), h_2.i(16), 0.0F, 2, null), h_2.i((float) 0.5)), StoryColors.INSTANCE.getDividerColor(), null, 2, null),
                            rowComposer, 0);
                    // getOrNull gives null for a one-story list, so the second child is skipped
                    // while the divider stays.
                    NewsStory secondStory = (NewsStory) CollectionsKt.getOrNull(newsStories, 1);
                    // This outer replace group wraps the optional child, so the group structure
                    // around it is the same whether or not a second story exists.
                    rowComposer.startReplaceGroup(1470234445);
                    if (secondStory != null) {
                        rowComposer.startReplaceGroup(1470238437);
                        // Rebuilds the second story's positioning block only when dividerRef
                        // changes.
                        boolean secondDividerChanged = rowComposer.changed(dividerRef);
                        Object secondConstraints = rowComposer.rememberedValue();
                        if (secondDividerChanged || secondConstraints == Composer.Companion.getEmpty()) {
                            secondConstraints = new SecondStoryConstraints(dividerRef);
                            rowComposer.updateRememberedValue(secondConstraints);
                        }
                        Function1 secondConstrainBlock = (Function1) secondConstraints;
                        rowComposer.endReplaceGroup();
                        // The second story's modifier gets only SecondStoryClick through d_2.f, so
                        // it has no long-press action. t_2.z wraps the result before it is passed
                        // on.
                        NewsStoryToCommonUIBlockBuilders.ToHorizontalValsaRaItemImageToRightHeadingTop(secondStory,
                                androidx.compose.foundation.layout.t_2.z(d_2.f(scope.h(companion, secondRef, secondConstrainBlock), false, null, null,
                                new SecondStoryClick(clickListener, newsStories), 7, null), null, false, 3, null), null, 0.0F, rowComposer, 8, 6);
                    }
                    rowComposer.endReplaceGroup();
                    rowComposer.endReplaceGroup();
                    // Compares the value of layoutScope.e() after emitting the children with the
                    // one recorded at the start. When they differ, it invokes the second element
                    // of the pair returned by j_2.f.
                    if (layoutScope.e() != helpersHash) {
                        onHelpersChanged.invoke();
                    }
                }
            }

            public RowContent() {
                super(2);
            }
        }
        // x_2.a takes the semantics-wrapped modifier, the content lambda remembered under a fixed
        // key, and the measure policy from j_2.f.
        x_2.a(androidx.compose.ui.semantics.SemanticsModifierKt.semantics(modifier, false, new DesignInfoSemantics()), (Function2) ComposableLambdaKt.composableLambda(composer, -819893854, true, new RowContent()), measurePolicy, composer, 48, 0);
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Registers a rerun with the same list and listeners and a forced bit 0.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartAction extends Lambda implements Function2 {
                @Override
                public Object invoke(Object first, Object second) {
                    invoke((Composer) first, ((Number) second).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    NewsStoryToCommonUIBlockBuilders.ToTwoThumbnailRowValsaRa(newsStories, clickListener, longClickListener, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                RestartAction() {
                    super(2);
                }
            }
            endRestartGroup.updateScope(new RestartAction());
        }
    }

    /**
     * Returns the story's comment count from the map held by TopStoriesHomeViewModel, or 0 when
     * the map has no entry for the story's id. With bit 0 of defaults set, the passed view model
     * is ignored and the one for the current ViewModelStoreOwner is resolved through Hilt, and
     * every builder in this class calls it that way. Because the map is collected as state, the
     * calling builder recomposes when the counts change.
     */
    public static final int getCommentCount(NewsStory newsStory, TopStoriesHomeViewModel topStoriesHomeViewModel, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        // Opens a replace group rather than a restart group, since a composable that returns a
        // value cannot be restarted on its own.
        composer.startReplaceGroup(-2120546913);
        int commentCount = 0;
        if ((defaults & 1) != 0) {
            composer.startReplaceableGroup(1890788296);
            // Throws IllegalStateException when no ViewModelStoreOwner is in scope.
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                        .toString());
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            composer.startReplaceableGroup(1729797275);
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            // Keyed by class only, so every caller under the same owner shares one
            // TopStoriesHomeViewModel and its count map.
            ViewModel created = ViewModelKt.viewModel(TopStoriesHomeViewModel.class, owner, null, factory, extras, composer, 36936, 0);
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            topStoriesHomeViewModel = (TopStoriesHomeViewModel) created;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2120546913, changed, -1,
                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.getCommentCount (NewsStoryToCommonUIBlockBuilders.kt:103)");
        }
        // stateToMap reads the collected state's value inside composition, which subscribes the
        // caller. The lookup key is the story id.
        Integer count = (Integer) stateToMap(SnapshotStateKt.collectAsState(topStoriesHomeViewModel.getCommentCounts(), null, composer, 8, 1)).get(newsStory.getId());
        // Unboxes only when an entry exists, so a missing id leaves the 0 set at the top instead
        // of throwing.
        if (count != null) {
            commentCount = count;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the replace group on the single return path, keeping groups balanced for the
        // caller.
        composer.endReplaceGroup();
        return commentCount;
    }

    /**
     * Unchecked cast of the state's value to Map. Reading getValue during composition is what
     * registers the caller as a reader.
     */
    private static final Map stateToMap(State state) {
        return (Map) state.getValue();
    }

    /**
     * Formats the first non-null of the updated, custom and live dates with
     * DateFormatter.formatDate, SectionRow.DATE_FORMAT and the two flags passed through as given.
     * It never returns null: a null story, three null dates or a null formatter result all give
     * "". For example, a story with only a live date formats that live date.
     */
    private static final String getStoryDate(NewsStory newsStory, boolean first, boolean second) {
        String formatted = null;
        String date;
        // Prefer the updated date, then the custom date, then the live date
        if (newsStory == null || (date = newsStory.getDateUpdated()) == null) {
            if (newsStory != null) {
                date = newsStory.getDateCustom();
            } else {
                date = null;
            }
            if (date == null) {
                if (newsStory != null) {
                    date = newsStory.getDateLive();
                } else {
                    date = null;
                }
            }
        }
        // The formatter is called only when a date was found. Otherwise the result stays null and
        // becomes "".
        if (date != null) {
            formatted = DateFormatter.formatDate(date, SectionRow.DATE_FORMAT, first, second);
        }
        return formatted == null ? "" : formatted;
    }

    /**
     * Takes the BasicValsaRaColor from the composition local and applies applyDarkMode with
     * whether the story's id is in the saved-ids set. Any change to either local recomposes the
     * callers.
     */
    public static final BasicValsaRaColor valsaRaColors(NewsStory newsStory, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        composer.startReplaceGroup(-1628501746);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1628501746, changed, -1,
                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.valsaRaColors (NewsStoryToCommonUIBlockBuilders.kt:81)");
        }
        // The saved-ids set comes from a composition local and is checked by story id, so adding
        // or removing the id changes the palette on the next composition.
        boolean saved = ((Set) composer.consume(SavedStoryIds.getLocalSavedStoryIds())).contains(newsStory.getId());
        BasicValsaRaColor colors = ((BasicValsaRaColor) composer.consume(BasicValsaRaColorLocal.getLocalBasicValsaRaColor())).applyDarkMode(saved);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return colors;
    }

    /**
     * Chooses the thumbnail headline colour in priority order. A story whose id is in the
     * saved-ids local gets the saved colour; otherwise isOnDarkBackground true gives the on-dark
     * colour; otherwise the system theme picks the on-dark or on-light colour. For example, a
     * saved story on a dark background still gets the saved colour.
     */
    public static final long thumbnailHeadlineColor(NewsStory newsStory, boolean isOnDarkBackground, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(newsStory, "<this>");
        composer.startReplaceGroup(1727388965);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1727388965, changed, -1,
                    "com.sylavel.taldatia.topstories.ui.home.commonBuilders.thumbnailHeadlineColor (NewsStoryToCommonUIBlockBuilders.kt:87)");
        }
        long color;
        if (((Set) composer.consume(SavedStoryIds.getLocalSavedStoryIds())).contains(newsStory.getId())) {
            color = StoryColors.INSTANCE.getSavedHeadlineColor();
        } else if (isOnDarkBackground) {
            color = StoryColors.INSTANCE.getOnDarkTextColor();
        } else {
            // The theme check is a composable call made on only one branch, so it sits in its own
            // replace group to keep the group structure consistent whichever branch runs.
            composer.startReplaceGroup(1384946360);
            boolean dark = DarkThemeKt.isSystemInDarkTheme(composer, 0);
            composer.endReplaceGroup();
            color = dark ? StoryColors.INSTANCE.getOnDarkTextColor() : StoryColors.INSTANCE.getOnLightTextColor();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return color;
    }
}
