/*
 * Shows an app wordmark, with an optional sponsor logo and powered-by text, and opens an app by
 * package name when tapped. onChildClicked tries the package's launch intent first. It falls back
 * to a market details link for the same package, then calls the click listener given at
 * construction.
 */
package com.sylavel.api.article.component;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;

public class DeepLinkRow extends ArticleRow {

    private String packageName;
    private View.OnClickListener clickListener;
    private int iconRes;
    /**
     * 0 means no sponsor; bind shows the logo and powered-by text only for a positive resource id.
     */
    private int secondaryIconRes = 0;

    public DeepLinkRow(Context context, TextStyle styles, int wordmarkImageResId, String packageName, View.OnClickListener listener) {
        super(context, RowType.SECTION_DEEPLINK_SC, R.layout.section_item_deeplink_sc,  styles);
        iconRes = wordmarkImageResId;
        this.packageName = packageName;
        this.clickListener = listener;
    }


    /**
     * wordmarkKey is stored as packageName and is what a tap launches. A positive
     * sponsorImageResId turns on the sponsor logo.
     */
    public DeepLinkRow(Context context, TextStyle styles, int wordmarkImageResId, int sponsorImageResId, String wordmarkKey, View.OnClickListener listener) {
        this(context, styles, wordmarkImageResId, wordmarkKey, listener);
        secondaryIconRes = sponsorImageResId;
    }



    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        DeepLinkViewHolder h = (DeepLinkViewHolder) holder;
        h.wordmarkView.setImageResource(iconRes);

        if (secondaryIconRes > 0) {
            h.sponsorLogoView.setImageResource(secondaryIconRes);
            h.sponsorLogoView.setVisibility(View.VISIBLE);
            h.poweredByView.setVisibility(View.VISIBLE);
        } else {
            h.sponsorLogoView.setVisibility(View.GONE);
            h.poweredByView.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new DeepLinkViewHolder(itemView);
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public void onChildClicked(ArticleRow row, View clickedView) {
        // A null context or empty packageName skips both launch attempts, but the listener below
        // is still called.
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                // getLaunchIntentForPackage returns null when the package has no launch activity.
                // addCategory then throws NullPointerException and control moves to the catch
                // block, as it also does when startActivity fails.
                Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(intent);
            } catch (Exception e) {
                // App not installed: open its store page instead
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // No app on the device handles store links
                }
            }
        }

        // Runs after the launch attempt, whether or not the target app or its store page opened.
        View.OnClickListener listener = clickListener;
        if (listener != null) {
            listener.onClick(clickedView);
        }
    }


    public static class DeepLinkViewHolder extends RecyclerView.ViewHolder {
        private ImageView wordmarkView;
        private ImageView sponsorLogoView;
        private TextView poweredByView;

        /**
         * Looks up all three views once per holder, so bind only sets images and visibility.
         */
        public DeepLinkViewHolder(View itemView) {
            super(itemView);
            wordmarkView = itemView.findViewById(R.id.imageview_wordmark);
            sponsorLogoView = itemView.findViewById(R.id.section_item_deeplink_sc_sponsor_logo);
            poweredByView =  itemView.findViewById(R.id.section_item_deeplink_sc_powered_by);
        }
    }
}
