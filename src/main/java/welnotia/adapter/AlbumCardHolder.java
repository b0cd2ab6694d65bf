package welnotia.adapter;

import app.databinding.FrameImageBinding;
import holder.BaseViewHolder;

/**
 * One image of RecordAdapter's image kind.
 */
public final class AlbumCardHolder extends BaseViewHolder<FrameImageBinding> {
    public AlbumCardHolder(FrameImageBinding binding) {
        super(binding);
    }
}
