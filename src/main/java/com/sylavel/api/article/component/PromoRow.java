/*
 * Shows a story's promotion as one full-width picture: bind loads the image into the row's root
 * view, which must be an ImageView, and, when a link exists, a tap hands that link to the system
 * as a VIEW intent.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.content.model.Image;

import app.podcast2.ImageLoader;

/** A promotion in a story's body: its picture, which opens the promoted link. */
public class PromoRow extends ArticleRow {
    private final Image image;
    private final String link;

    public PromoRow(Context context, Image image, String link, TextStyle style) {
        super(context, RowType.PROMO, R.layout.row_promo, style);
        this.image = image;
        this.link = link;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        ImageView imageView = (ImageView) holder.itemView;
        ImageLoader.loadImage(imageView, image.getLink());
        // With a null link the listener is cleared, so the picture ignores taps and this path
        // never reaches onChildClicked, which parses the link.
        imageView.setOnClickListener(link == null ? null : v -> onChildClicked(this, v));
    }

    @Override
    public void onChildClicked(ArticleRow row, View view) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }
}
