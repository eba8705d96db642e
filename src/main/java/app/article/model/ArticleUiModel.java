/*
 * Gathers what is built for one article into a single value object: its content model list, the
 * NewsStory, an optional CalviNex entry, a pending update response and count, gallery images,
 * match data, main and child section names, premium-block and validity flags, a deep-link slug,
 * links to avoid and a base URL. The full constructor null-checks the four required references,
 * and the mask constructor fills omitted arguments with defaults before delegating to it. equals,
 * hashCode and toString all walk the fourteen fields in constructor order.
 */
package app.article.model;

import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.calvinex.CalviNex;

import articledata.MatchArticleData;
import g60.s_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import network.ApiResult;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class ArticleUiModel {
    @Nullable
    private final String appBaseUrl;
    /**
     * Never null after construction: the main constructor checks it, and the mask constructor
     * substitutes s_2.m() when bit 32 is set.
     */
    @NotNull
    private final List articleGalleryImage;
    @Nullable
    private final String childSection;
    /**
     * Never null after construction; the mask constructor substitutes s_2.m() when bit 1 is set.
     */
    @NotNull
    private final List contentUiModels;
    @Nullable
    private final String deepLinkSlug;
    /**
     * Defaults to true through the mask constructor, while isPremiumContentBlocked below defaults
     * to false.
     */
    private final boolean isArticleValid;
    private final boolean isPremiumContentBlocked;
    /**
     * Never null after construction; the mask constructor substitutes s_2.m() when bit 4096 is
     * set.
     */
    @NotNull
    private final List linksToAvoid;
    /**
     * calviNexEntry, pendingUpdateResponse and pendingUpdateCount are the only non-final
     * fields, yet all three feed equals and hashCode. If one were reassigned while the model sits
     * in a hash-based collection, lookups would miss it.
     */
    @Nullable
    private CalviNex.Entries calviNexEntry;
    @Nullable
    private final MatchArticleData matchArticleData;
    @Nullable
    private final String mainSection;
    /**
     * Defaults to 0 through the mask constructor; equals compares it with != and hashCode adds it
     * through Integer.hashCode.
     */
    private int pendingUpdateCount;
    @Nullable
    private ApiResult pendingUpdateResponse;
    @NotNull
    private final NewsStory story;

    /**
     * Only contentUiModels, story, articleGalleryImage and linksToAvoid are null-checked, and all
     * four checks run before any field is assigned, so a null among them throws with nothing
     * stored; every other argument is kept as given.
     */
    public ArticleUiModel(@NotNull List contentUiModels, @NotNull NewsStory story, @Nullable CalviNex.Entries calviNexEntry, @Nullable ApiResult pendingUpdateResponse, int pendingUpdateCount, @NotNull List articleGalleryImage, @Nullable MatchArticleData matchArticleData, boolean isPremiumContentBlocked, @Nullable String mainSection, @Nullable String childSection, boolean isArticleValid, @Nullable String deepLinkSlug, @NotNull List linksToAvoid, @Nullable String appBaseUrl) {
        Intrinsics.checkNotNullParameter(contentUiModels, "contentUiModels");
        Intrinsics.checkNotNullParameter(story, "story");
        Intrinsics.checkNotNullParameter(articleGalleryImage, "articleGalleryImage");
        Intrinsics.checkNotNullParameter(linksToAvoid, "linksToAvoid");
        // Lists are kept by reference rather than copied, so any later change a caller makes to
        // them shows through the getters and alters equals and hashCode.
        this.contentUiModels = contentUiModels;
        this.story = story;
        this.calviNexEntry = calviNexEntry;
        this.pendingUpdateResponse = pendingUpdateResponse;
        this.pendingUpdateCount = pendingUpdateCount;
        this.articleGalleryImage = articleGalleryImage;
        this.matchArticleData = matchArticleData;
        this.isPremiumContentBlocked = isPremiumContentBlocked;
        this.mainSection = mainSection;
        this.childSection = childSection;
        this.isArticleValid = isArticleValid;
        this.deepLinkSlug = deepLinkSlug;
        this.linksToAvoid = linksToAvoid;
        this.appBaseUrl = appBaseUrl;
    }

    @Nullable
    public final String getAppBaseUrl() {
        return this.appBaseUrl;
    }

    @NotNull
    public final List getArticleGalleryImage() {
        return this.articleGalleryImage;
    }

    @Nullable
    public final String getChildSection() {
        return this.childSection;
    }

    @NotNull
    public final List getContentUiModels() {
        return this.contentUiModels;
    }

    @Nullable
    public final String getDeepLinkSlug() {
        return this.deepLinkSlug;
    }

    @NotNull
    public final List getLinksToAvoid() {
        return this.linksToAvoid;
    }

    @Nullable
    public final String getMainSection() {
        return this.mainSection;
    }

    @Nullable
    public final MatchArticleData getMatchArticleData() {
        return this.matchArticleData;
    }

    @NotNull
    public final NewsStory getStory() {
        return this.story;
    }

    public final boolean isArticleValid() {
        return this.isArticleValid;
    }

    public final boolean isPremiumContentBlocked() {
        return this.isPremiumContentBlocked;
    }

    // Each set bit in defaultsMask selects the default value for the matching parameter.
    public ArticleUiModel(List contentUiModels, NewsStory story, CalviNex.Entries calviNexEntry, ApiResult pendingUpdateResponse, int pendingUpdateCount, List articleGalleryImage, MatchArticleData matchArticleData, boolean isPremiumContentBlocked, String mainSection, String childSection, boolean isArticleValid, String deepLinkSlug, List linksToAvoid, String appBaseUrl, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2, which would belong to story, is never tested, so story always passes through and
        // a null one fails the main constructor's check. Defaults are s_2.m() for the three lists,
        // 0 for the count, false for the premium flag, true for isArticleValid and null for the
        // rest. Example: mask 1041 (1+16+1024) replaces contentUiModels, pendingUpdateCount and
        // isArticleValid and keeps every other argument.
        this((defaultsMask & 1) != 0 ? s_2.m() : contentUiModels, story, (defaultsMask & 4) != 0 ? null : calviNexEntry, (defaultsMask & 8) != 0 ? null : pendingUpdateResponse, (defaultsMask & 16) != 0 ? 0 : pendingUpdateCount, (defaultsMask & 32) != 0 ? s_2.m() : articleGalleryImage, (defaultsMask & 64) != 0 ? null : matchArticleData, (defaultsMask & 128) != 0 ? false : isPremiumContentBlocked, (defaultsMask & 256) != 0 ? null : mainSection, (defaultsMask & 512) != 0 ? null : childSection, (defaultsMask & 1024) != 0 ? true : isArticleValid, (defaultsMask & 2048) != 0 ? null : deepLinkSlug, (defaultsMask & 4096) != 0 ? s_2.m() : linksToAvoid, (defaultsMask & 8192) != 0 ? null : appBaseUrl);
    }

    /**
     * Compares all fourteen fields in constructor order and returns at the first mismatch;
     * primitives use != and references use Intrinsics.areEqual, which treats two nulls as equal.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleUiModel)) {
            return false;
        }
        ArticleUiModel articleUiModel = (ArticleUiModel) obj;
        if (!Intrinsics.areEqual(this.contentUiModels, articleUiModel.contentUiModels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.story, articleUiModel.story)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.calviNexEntry, articleUiModel.calviNexEntry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pendingUpdateResponse, articleUiModel.pendingUpdateResponse)) {
            return false;
        }
        if (this.pendingUpdateCount != articleUiModel.pendingUpdateCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articleGalleryImage, articleUiModel.articleGalleryImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchArticleData, articleUiModel.matchArticleData)) {
            return false;
        }
        if (this.isPremiumContentBlocked != articleUiModel.isPremiumContentBlocked) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainSection, articleUiModel.mainSection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.childSection, articleUiModel.childSection)) {
            return false;
        }
        if (this.isArticleValid != articleUiModel.isArticleValid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLinkSlug, articleUiModel.deepLinkSlug)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linksToAvoid, articleUiModel.linksToAvoid)) {
            return false;
        }
        return Intrinsics.areEqual(this.appBaseUrl, articleUiModel.appBaseUrl);
    }

    public int hashCode() {
        // Applies a multiply-by-31 fold over the same fourteen fields equals checks, so equal
        // models hash alike; a null field adds 0 and booleans add 1231 for true or 1237 for false.
        // For instance, content list hash 1 and story hash 2 give (1*31+2)*31 = 1023 at this step.
        int upToStory = ((this.contentUiModels.hashCode() * 31) + this.story.hashCode()) * 31;
        CalviNex.Entries entries = this.calviNexEntry;
        int upToEntry = (upToStory + (entries == null ? 0 : entries.hashCode())) * 31;
        ApiResult apiResult = this.pendingUpdateResponse;
        // Integer.hashCode returns the count itself, so a pendingUpdateCount of 3 adds exactly 3
        // before the next multiply.
        int upToGallery = (((((upToEntry + (apiResult == null ? 0 : apiResult.hashCode())) * 31) + Integer.hashCode(this.pendingUpdateCount)) * 31) + this.articleGalleryImage.hashCode()) * 31;
        MatchArticleData matchData = this.matchArticleData;
        int upToPremium = (((upToGallery + (matchData == null ? 0 : matchData.hashCode())) * 31) + Boolean.hashCode(this.isPremiumContentBlocked)) * 31;
        String mainSection = this.mainSection;
        int upToMainSection = (upToPremium + (mainSection == null ? 0 : mainSection.hashCode())) * 31;
        String childSection = this.childSection;
        int upToArticleValid = (((upToMainSection + (childSection == null ? 0 : childSection.hashCode())) * 31) + Boolean.hashCode(this.isArticleValid)) * 31;
        String deepLinkSlug = this.deepLinkSlug;
        int upToLinks = (((upToArticleValid + (deepLinkSlug == null ? 0 : deepLinkSlug.hashCode())) * 31) + this.linksToAvoid.hashCode()) * 31;
        String appBaseUrl = this.appBaseUrl;
        return upToLinks + (appBaseUrl != null ? appBaseUrl.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        // Labels the output ArticleUIModel and joins every field by string concatenation, so
        // nested lists and objects appear through their own toString and nulls print as null.
        List contentUiModels = this.contentUiModels;
        NewsStory newsStory = this.story;
        CalviNex.Entries entries = this.calviNexEntry;
        ApiResult apiResult = this.pendingUpdateResponse;
        int pendingUpdateCount = this.pendingUpdateCount;
        List articleGalleryImage = this.articleGalleryImage;
        MatchArticleData matchData = this.matchArticleData;
        boolean isPremiumContentBlocked = this.isPremiumContentBlocked;
        String mainSection = this.mainSection;
        String childSection = this.childSection;
        boolean isArticleValid = this.isArticleValid;
        String deepLinkSlug = this.deepLinkSlug;
        List linksToAvoid = this.linksToAvoid;
        String appBaseUrl = this.appBaseUrl;
        return "ArticleUIModel(contentUiModels=" + contentUiModels + ", story=" + newsStory + ", calviNexEntry=" + entries + ", pendingUpdateResponse=" + apiResult + ", pendingUpdateCount=" + pendingUpdateCount + ", articleGalleryImage=" + articleGalleryImage + ", matchArticleData=" + matchData + ", isPremiumContentBlocked=" + isPremiumContentBlocked + ", mainSection=" + mainSection + ", childSection=" + childSection + ", isArticleValid=" + isArticleValid + ", deepLinkSlug=" + deepLinkSlug + ", linksToAvoid=" + linksToAvoid + ", appBaseUrl=" + appBaseUrl + ")";
    }
}
