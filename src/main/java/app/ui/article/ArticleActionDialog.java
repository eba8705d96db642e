/*
 * Shows a dialog for one news story with its title, a header image, and save and share buttons.
 * onCreate inflates the binding and then runs the helpers in a fixed order: set the title, label
 * the buttons, mirror the saved state, choose a header image, and attach click handlers. Save
 * toggles the story in ReadStatusStore's saved list and records analytics first; share hands off
 * to ArticleShareHelper. With a null story the title is empty, the header is hidden, and only save
 * does anything, which is to dismiss the dialog.
 */
package app.ui.article;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.text.HtmlCompat;

import com.sylavel.api.content.model.AbstractContent;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.Video;
import com.sylavel.couriermail.R;
import com.sylavel.handset.utils.AnalyticsHelper;
import com.sylavel.handset.utils.ArticleShareHelper;
import com.sylavel.handset.utils.ReadStatusStore;

import util.FontLoader;

import kotlin.Unit;

import analytics.AnalyticsMapper;

import databinding.ActionButtonBinding;
import databinding.ArticleActionBinding;

import app.podcast2.ImageLoader;

import tracking.TrackingContextV2;

public final class ArticleActionDialog extends AlertDialog {
   /**
    * May be null; in that case save clicks skip AnalyticsHelper tracking but still log the
    * saved-article event through the store.
    */
   private final TrackingContextV2 tracker;
   private final NewsStory story;
   /**
    * May be null. Only AnalyticsHelper gets an empty string in its place; the store's event log
    * and the share helper receive it unchanged.
    */
   private final String pageSource;
   /**
    * Null until onCreate inflates the layout. Every helper null-checks it, so a helper called
    * before that point does nothing.
    */
   private ArticleActionBinding binding;

   public ArticleActionDialog(Context context, NewsStory story, String pageSource, TrackingContextV2 tracker) {
      super(context);
      this.tracker = tracker;
      this.story = story;
      this.pageSource = pageSource;
   }

   /**
    * Last fallback for the header image; returns null when there is no story or no primary video.
    */
   private final Image getVideoImage() {
      NewsStory story = this.story;
      if (story != null) {
         Video primaryVideo = story.getPrimaryVideo();
         if (primaryVideo != null) {
            return primaryVideo.getImage();
         }
      }

      return null;
   }

   /**
    * The save and share buttons reuse one layout, so their children share the ids actionButtonIcon
    * and actionButtonText. Each lookup therefore goes through that button's own root. All four
    * views are found first and then filled in, and any one that is missing is skipped.
    */
   private final void bindActionButtons() {
      ArticleActionBinding binding = this.binding;
      ActionButtonBinding button;
      View root;
      ImageView saveIcon;
      if (binding != null && (button = binding.saveButton) != null && (root = button.getRoot()) != null) {
         saveIcon = (ImageView) root.findViewById(R.id.actionButtonIcon);
      } else {
         saveIcon = null;
      }

      binding = this.binding;
      TextView saveText;
      if (binding != null && (button = binding.saveButton) != null && (root = button.getRoot()) != null) {
         saveText = (TextView) root.findViewById(R.id.actionButtonText);
      } else {
         saveText = null;
      }

      binding = this.binding;
      ImageView shareIcon;
      if (binding != null && (button = binding.shareButton) != null && (root = button.getRoot()) != null) {
         shareIcon = (ImageView) root.findViewById(R.id.actionButtonIcon);
      } else {
         shareIcon = null;
      }

      binding = this.binding;
      TextView shareText = null;
      if (binding != null) {
         ActionButtonBinding shareButton = binding.shareButton;
         if (shareButton != null) {
            View shareRoot = shareButton.getRoot();
            if (shareRoot != null) {
               shareText = (TextView) shareRoot.findViewById(R.id.actionButtonText);
            }
         }
      }

      if (saveIcon != null) {
         // Selector drawable; updateSaveState sets its selected state to show whether the story is
         // saved.
         saveIcon.setImageResource(R.drawable.ic_article_save_selector);
      }

      if (saveText != null) {
         saveText.setText(R.string.action_save);
      }

      if (shareIcon != null) {
         shareIcon.setImageResource(R.drawable.ic_share);
      }

      if (shareText != null) {
         shareText.setText(R.string.action_share);
      }
   }

   /**
    * Toggles saved state by story id. If the story is already saved, this tracks false, logs
    * SAVED_ARTICLE_DELETED and removes it by id. Otherwise it tracks true, logs
    * SAVED_ARTICLE_ADDED and adds the whole story. In both cases the event is logged before the
    * store changes. The dialog is dismissed afterwards even when the story is null, so
    * updateSaveState is not re-run.
    */
   private static final void onSaveClicked(ArticleActionDialog dialog, View view) {
      AbstractContent content = dialog.story;
      if (content != null) {
         ReadStatusStore.SavedArticlesStoreCompanion store = ReadStatusStore.Companion;
         String id = content.getId();
         boolean isSaved = store.isSaved(id);
         // Stands in for a null pageSource only in the AnalyticsHelper calls below.
         String fallbackSource = "";
         if (isSaved) {
            TrackingContextV2 tracker = dialog.tracker;
            if (tracker != null) {
               String pagePrefix = dialog.getContext().getString(R.string.analytics_page_name_prefix);
               NewsStory story = dialog.story;
               String pageSource = dialog.pageSource;
               AnalyticsHelper.trackArticleSave(tracker, pagePrefix, story, pageSource != null ? pageSource : fallbackSource, false);
            }

            store.logSavedArticleEvent(dialog.story, AnalyticsMapper.SavedArticleEvent.SAVED_ARTICLE_DELETED, dialog.pageSource);
            String storyId = dialog.story.getId();
            store.removeSavedArticle(storyId);
         } else {
            TrackingContextV2 tracker = dialog.tracker;
            if (tracker != null) {
               String pagePrefix = dialog.getContext().getString(R.string.analytics_page_name_prefix);
               NewsStory story = dialog.story;
               String pageSource = dialog.pageSource;
               AnalyticsHelper.trackArticleSave(tracker, pagePrefix, story, pageSource != null ? pageSource : fallbackSource, true);
            }

            store.logSavedArticleEvent(dialog.story, AnalyticsMapper.SavedArticleEvent.SAVED_ARTICLE_ADDED, dialog.pageSource);
            store.addSavedArticle(dialog.story);
         }
      }

      dialog.dismiss();
   }

   /**
    * Dismisses only after a share is started; with no story the click does nothing and the dialog
    * stays open.
    */
   private static final void onShareClicked(ArticleActionDialog dialog, View view) {
      if (dialog.story != null) {
         ArticleShareHelper.shareArticle(dialog.tracker, dialog.getContext(), dialog.pageSource, dialog.story);
         dialog.dismiss();
      }
   }

   /**
    * Reads the saved flag once and mirrors it on the save button. When the story is saved, the
    * icon is selected and the label reads remove; otherwise the label reads save. The shown code
    * calls this only from onCreate, so it reflects the state when the dialog is created.
    */
   private final void updateSaveState() {
      AbstractContent content = this.story;
      if (content != null) {
         ReadStatusStore.SavedArticlesStoreCompanion store = ReadStatusStore.Companion;
         String id = content.getId();
         boolean isSaved = store.isSaved(id);
         ArticleActionBinding binding = this.binding;
         ImageView icon = null;
         ActionButtonBinding button;
         View root;
         TextView label;
         if (binding != null && (button = binding.saveButton) != null && (root = button.getRoot()) != null) {
            label = (TextView) root.findViewById(R.id.actionButtonText);
         } else {
            label = null;
         }

         binding = this.binding;
         if (binding != null) {
            ActionButtonBinding saveButton = binding.saveButton;
            if (saveButton != null) {
               View saveRoot = saveButton.getRoot();
               if (saveRoot != null) {
                  icon = (ImageView) saveRoot.findViewById(R.id.actionButtonIcon);
               }
            }
         }

         if (icon != null) {
            icon.setSelected(isSaved);
         }

         if (label != null) {
            label.setText(isSaved ? R.string.action_remove : R.string.action_save);
         }
      }
   }

   /**
    * Uses the first image found in this order: primary image, substituteImage, images.mid, then
    * the primary video's image. If an image is found and the header view exists, the header is
    * shown and the image link is loaded into it. Otherwise the header is removed and the title
    * gets a solid background.
    */
   private final void bindHeaderImage() {
      NewsStory story = this.story;
      View background = null;
      Image image;
      if (story != null) {
         image = story.getPrimaryImage();
         if (image == null) {
            NewsStory currentStory = this.story;
            image = currentStory.substituteImage;
            if (image == null) {
               image = currentStory.images.mid;
               if (image == null) {
                  image = this.getVideoImage();
               }
            }
         }
      } else {
         image = null;
      }

      // Stays null when no header image could be loaded
      Unit loaded;
      if (image != null) {
         ArticleActionBinding binding = this.binding;
         View headerView;
         if (binding != null) {
            headerView = binding.headerImage;
         } else {
            headerView = null;
         }

         if (headerView != null) {
            // 0 is View.VISIBLE; this undoes the GONE state that the no-image branch below may
            // set.
            headerView.setVisibility(0);
         }

         binding = this.binding;
         if (binding != null) {
            AppCompatImageView headerImage = binding.headerImage;
            if (headerImage != null) {
               ImageLoader.loadImage(headerImage, image.getLink());
               loaded = Unit.INSTANCE;
            } else {
               loaded = null;
            }
         } else {
            loaded = null;
         }
      } else {
         loaded = null;
      }

      // Reached when no image was found or the binding or header view is missing.
      if (loaded == null) {
         ArticleActionBinding binding = this.binding;
         View headerView;
         if (binding != null) {
            headerView = binding.headerImage;
         } else {
            headerView = null;
         }

         if (headerView != null) {
            // 8 is View.GONE, so the header takes no space in the layout.
            headerView.setVisibility(8);
         }

         binding = this.binding;
         if (binding != null) {
            background = binding.title;
         }

         if (background != null) {
            // -16777216 is the ARGB int 0xFF000000, opaque black, which gives the title its own
            // backdrop when no image sits behind it.
            background.setBackground(new ColorDrawable(-16777216));
         }
      }
   }

   /**
    * The binding must be inflated and set as content before the helpers run, because each helper
    * reads this.binding and silently does nothing while it is null.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ArticleActionBinding.inflate(LayoutInflater.from(this.getContext()));
      ArticleActionBinding binding = this.binding;
      if (binding != null) {
         RelativeLayout root = binding.getRoot();
         if (root != null) {
            this.setContentView(root);
         }
      }

      binding = this.binding;
      TextView titleView;
      if (binding != null) {
         titleView = binding.title;
      } else {
         titleView = null;
      }

      if (titleView != null) {
         // Applies the bold condensed font before the title text is set.
         titleView.setTypeface(FontLoader.getTypeface(this.getContext(), R.string.font_roboto_condensed_bold));
      }

      binding = this.binding;
      TextView titleText;
      if (binding != null) {
         titleText = binding.title;
      } else {
         titleText = null;
      }

      if (titleText != null) {
         String title = null;
         NewsStory story = this.story;
         if (story != null) {
            title = story.getTitle();
         }

         // Titles may contain HTML markup, and a null title shows as empty text. Flag 0 is
         // HtmlCompat's legacy parsing mode.
         titleText.setText(HtmlCompat.fromHtml(title == null ? "" : title, 0));
      }

      this.bindActionButtons();
      // Runs after bindActionButtons so its save or remove label overwrites the default save
      // label.
      this.updateSaveState();
      this.bindHeaderImage();
      binding = this.binding;
      if (binding != null) {
         ActionButtonBinding saveButton = binding.saveButton;
         if (saveButton != null) {
            View root = saveButton.getRoot();
            if (root != null) {
               // Listeners are attached only after the initial state has been drawn.
               root.setOnClickListener(view -> onSaveClicked(this, view));
            }
         }
      }

      binding = this.binding;
      if (binding != null) {
         ActionButtonBinding shareButton = binding.shareButton;
         if (shareButton != null) {
            View root = shareButton.getRoot();
            if (root != null) {
               root.setOnClickListener(view -> onShareClicked(this, view));
            }
         }
      }
   }
}
