/*
 * Wraps an ImageViewerBinding in the shared BaseViewHolder, so the adapter reaches the image
 * through the holder's binding.
 */
package app.welnotia.ui;

import app.databinding.ImageViewerBinding;
import holder.BaseViewHolder;

/**
 * One image of ResultPhotoAdapter's image-string kind.
 */
public final class BindingItemHolder extends BaseViewHolder<ImageViewerBinding> {
    public BindingItemHolder(ImageViewerBinding binding) {
        super(binding);
    }
}
