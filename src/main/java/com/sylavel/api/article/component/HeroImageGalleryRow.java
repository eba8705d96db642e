/*
 * Shows a gallery's title over a cover image, and opens the gallery viewer at its first image when
 * the cover is tapped. bind picks the cover image from the gallery. The list handed to the viewer
 * comes separately from setGalleryImages, so taps do nothing until that list is set and non-empty.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.article.views.ScaledTextSizeTextView;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.ImageGallery;

import java.util.List;

import app.podcast2.ImageLoader;

public class HeroImageGalleryRow extends ArticleRow {
    private ImageGallery imageGallery;
    private HeroViewHolder viewHolder;
    private String title;
    private List galleryImages;
    public HeroImageGalleryRow(Context context, ImageGallery imageCarousel, String title) {
        super(context, RowType.HERO, R.layout.row_hero_image_gallery, null);
        this.imageGallery = imageCarousel;
        this.title = title;
    }

    private void onCoverClicked(View view) {
        onChildClicked(this, view);
    }

	@Override
	public void bind(RecyclerView.ViewHolder viewHolder) {
		HeroViewHolder holder = (HeroViewHolder) viewHolder;
		holder.titleView.setText(title);

		// The title is set before this check, so a row without a gallery still shows its title but
		// gets no cover image and no click listener.
		if(imageGallery == null){
				return;
		}

		Image displayImage = null;
		// Prefers the first gallery image and falls back to the primary image when the list is
		// null or empty. When both are missing, the cover view keeps whatever image it already
		// holds.
		if (imageGallery.getGalleryImages() != null && !imageGallery.getGalleryImages().isEmpty()) {
			displayImage = imageGallery.getGalleryImages().get(0);
		} else {
			displayImage = imageGallery.getPrimaryImage();
		}

		if(displayImage != null){
				ImageLoader.loadImage(holder.coverImage, displayImage.getLink());
		}

		holder.coverFrame.setOnClickListener(view-> onCoverClicked(view));
	}


	protected RecyclerView.ViewHolder newViewHolder(View itemView) {
		HeroViewHolder holder = new HeroViewHolder(itemView, callbacks);
		this.viewHolder = holder;
		return holder;
	}

	public boolean isFullWidth() {
		return true;
	}

	@Override
	public void onChildClicked(ArticleRow row, View view) {
		// Only the cover frame's id starts the viewer. createIntent is called once to check for
		// null and again to build the intent that is actually started.
		if(view.getId() == R.id.cover) {
				  if(galleryImages!=null && !galleryImages.isEmpty()){
				if(com.sylavel.api.article.GalleryActivity.createIntent(context, galleryImages, 0) != null){
					context.startActivity(com.sylavel.api.article.GalleryActivity.createIntent(context, galleryImages, 0));
				}
			}
		}
	}

	public void setGalleryImages(List images) {
		galleryImages = images;
	}


	public static class HeroViewHolder extends RecyclerView.ViewHolder {
		public AppCompatImageView coverImage;
		public FrameLayout coverFrame;
		public ScaledTextSizeTextView titleView;

		public HeroViewHolder(View itemView, TextStyle callbacks) {
			super(itemView);
			coverImage = (AppCompatImageView) itemView.findViewById(R.id.cover_image);
			coverFrame = (FrameLayout) itemView.findViewById(R.id.cover);
			titleView = (ScaledTextSizeTextView) itemView.findViewById(R.id.title);

		}
	}
}
