/*
 * Immutable value object for one topic entry: optional content plus description, image URL and
 * title strings. The constructor passes the three strings to the helper and stores all four
 * fields. content may be null and then hashes to 0, while the strings are hashed with no null
 * guard. equals and hashCode cover all four fields, and toString prints imageUrl under the label
 * image_url.
 */
package topics;

import u60.t_2;

final public class TopicsItemData {
    public final TopicContent getContent() {
        return this.content;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public TopicsItemData(TopicContent content, String description, String imageUrl, String title) {
        super();
        t_2.h(description, "description");
        t_2.h(imageUrl, "image_url");
        t_2.h(title, "title");
        this.content = content;
        this.description = description;
        this.imageUrl = imageUrl;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TopicsItemData)) {
            return false;
        } else {
            TopicsItemData that = (TopicsItemData)other;
            // Walks the fields in declaration order and returns false at the first pair the helper
            // rejects; the title result is returned directly.
            if (!t_2.c(this.content, that.content)) {
                return false;
            } else if (!t_2.c(this.description, that.description)) {
                return false;
            } else if (!t_2.c(this.imageUrl, that.imageUrl)) {
                return false;
            } else {
                return t_2.c(this.title, that.title);
            }
        }
    }

    @Override
    public int hashCode() {
        TopicContent content = this.content;
        int result;
        if (content == null) {
            result = 0;
        } else {
            result = content.hashCode();
        }

        // Folds with multiplier 31 in the order content, description, imageUrl, title. With
        // content null and each string "a" (hash 97), this gives (0 * 31 + 97) * 31 = 3007, then
        // (3007 + 97) * 31 + 97 = 96321.
        result = (result * 31 + this.description.hashCode()) * 31;
        return (result + this.imageUrl.hashCode()) * 31 + this.title.hashCode();
    }

    @Override
    public String toString() {
        TopicContent content = this.content;
        String description = this.description;
        String imageUrl = this.imageUrl;
        String title = this.title;
        return "TopicsItemData(content=" + content + ", description=" + description + ", image_url=" + imageUrl + ", title=" + title + ")";
    }

    private final TopicContent content;
    private final String description;
    private final String imageUrl;
    private final String title;
}
