/*
 * Shows a banner image loaded from a URL, with an optional click listener that reveals a click
 * indicator and makes the row full width. bind loads the image through ImageLoader and sets the
 * indicator from whether a listener is set at that moment. Calling setClickListener after binding
 * changes the indicator only at the next bind.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;

import databinding.ImageBannerBinding;
import app.podcast2.ImageLoader;

public final class ImageBannerRow extends ArticleRow {
  private final String imageUrl;

  @Nullable
  private ImageBannerBinding binding;

  @Nullable
  private View.OnClickListener clickListener;

  public ImageBannerRow(@NonNull Context context, @NonNull TextStyle style, String imageUrl) {
    super(context, RowType.SECTION_IMAGE_BANNER, R.layout.section_item_image_banner,  style);
    this.imageUrl = imageUrl;
  }

  @Override
  public void bind(@Nullable RecyclerView.ViewHolder holder) {
    // The binding is rebuilt from the holder's item view on every bind. A null holder clears it
    // and leaves every view untouched.
    binding = holder != null
        ? ImageBannerBinding.bind(holder.itemView)
        : null;

    if (binding != null) {
      AppCompatImageView bannerImage = binding.bannerImage;
      if (bannerImage != null) {
        ImageLoader.loadImage(bannerImage, imageUrl);
      }
    }

    ImageBannerBinding currentBinding = binding;
    View indicator = currentBinding != null ? currentBinding.clickIndicator : null;

    if (indicator != null) {
      indicator.setVisibility(clickListener == null ? View.GONE : View.VISIBLE);
    }
  }

  @NonNull
  @Override
  protected RecyclerView.ViewHolder newViewHolder(@NonNull View itemView) {
    return new ImageBannerViewHolder(itemView);
  }

  @Override
  public boolean isFullWidth() {
    // Example: with no listener this returns false; after setClickListener with a listener it
    // returns true.
    return clickListener != null;
  }

  @Override
  public boolean isClickable() {
    return true;
  }

  @Override
  public void onChildClicked(ArticleRow row, View clickedView) {
    // The parent's handling runs before the listener; with no listener set, only that runs.
    super.onChildClicked(row, clickedView);
    View.OnClickListener listener = clickListener;
    if (listener != null) {
      listener.onClick(clickedView);
    }
  }

  public final void setClickListener(View.OnClickListener listener) {
    clickListener = listener;
  }

  public final class ImageBannerViewHolder extends RecyclerView.ViewHolder {
    public ImageBannerViewHolder(View itemView) {
      super(itemView);
    }
  }
}
