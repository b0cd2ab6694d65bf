/*
 * Binds the photos of one upscale result, or a plain image list, into grid cells. In result mode
 * each bind builds a PickPhotoBean for the cell and checks it against the owning HomeAdapter's
 * picked list. That check decides whether the check mark is drawn and whether the pick control is
 * enabled, and both click listeners receive the bean. The other mode loads each string into an
 * image view and hands clicks a position.
 */
package welnotia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.welnotia.ui.BindingItemHolder;
import app.welnotia.ui.PackageListFragment;
import app.databinding.AImageConstraintBinding;
import app.databinding.ImageViewerBinding;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderUpscaleResultVo;
import com.telvorix.welnotia.retrofit.bean.PhotoDisplayView;
import com.telvorix.welnotia.retrofit.bean.PickPhotoBean;
import com.telvorix.welnotia.view.AImageView;

import java.util.List;

/**
 * Shows a grid of photos in one of two modes. With kind 0, data is an WelnoTiaOrderUpscaleResultVo
 * and owner is the HomeAdapter whose picked-photo list drives selection. With any other kind, data
 * is a List of image strings and owner is a PackageListFragment.
 */
public final class ResultPhotoAdapter extends RecyclerView.Adapter {
    public final Object owner;
    /**
     * Assigned by the caller and read on every bind; getItemCount reports 0 while it is null.
     */
    public Object data;
    public final int kind;

    public ResultPhotoAdapter(int kind, Object advLink) {
        this.kind = kind;
        this.owner = advLink;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (this.kind == 0) {
            ResultPhotoViewHolder photoViewHolder = ((ResultPhotoViewHolder) holder);
            // position indexes the result's photo list directly, matching getItemCount.
            PhotoDisplayView displayView = ((WelnoTiaOrderUpscaleResultVo) this.data).getPhotos().get(position);
            ((AImageConstraintBinding) photoViewHolder.binding).imageView.setImage(displayView.getThumbnail());
            // A fresh bean is built on every bind, so the contains check below depends on
            // PickPhotoBean's equals rather than on identity.
            PickPhotoBean pickPhotoBean = new PickPhotoBean(((WelnoTiaOrderUpscaleResultVo) this.data).getOrderId(),
                    ((WelnoTiaOrderUpscaleResultVo) this.data).getParentOrderId(),
                    ((WelnoTiaOrderUpscaleResultVo) this.data).getThemeId(),
                    displayView.getOriginal(),
                    displayView.getThumbnailDetail());

            HomeAdapter homeAdapter = (HomeAdapter) this.owner;
            boolean selected = ((List) homeAdapter.context).contains(pickPhotoBean);
            // A picked photo always shows the check icon and stays enabled.
            if (selected) {
                ((AImageConstraintBinding) photoViewHolder.binding).textView.setSelected(true);
                ((AImageConstraintBinding) photoViewHolder.binding).textView.setEnabled(true);
                ((AImageConstraintBinding) photoViewHolder.binding).textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_checked, 0, 0, 0);
            } else {
                // An unpicked photo stays enabled only while the picked count is below
                // homeAdapter.itemSize. For example, with itemSize 9 and 9 picks, every unpicked
                // cell is disabled.
                if (((List) homeAdapter.context).size() < homeAdapter.itemSize) {
                    ((AImageConstraintBinding) photoViewHolder.binding).textView.setSelected(false);
                    ((AImageConstraintBinding) photoViewHolder.binding).textView.setEnabled(true);
                } else {
                    ((AImageConstraintBinding) photoViewHolder.binding).textView.setSelected(false);
                    ((AImageConstraintBinding) photoViewHolder.binding).textView.setEnabled(false);
                }
                ((AImageConstraintBinding) photoViewHolder.binding).textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            ((AImageConstraintBinding) photoViewHolder.binding).textView.setOnClickListener(new PhotoPickClickListener(this, selected, pickPhotoBean));

            ((AImageConstraintBinding) photoViewHolder.binding).imageView.setOnClickListener(new PhotoClickListener(this, photoViewHolder, pickPhotoBean, 0));
        } else {
            BindingItemHolder photoViewHolder = ((BindingItemHolder) holder);
            photoViewHolder.binding.imageView.setImage((String) ((List) this.data).get(position));
            photoViewHolder.binding.rootView.setOnClickListener(new PositionClickListener(this, position, 3));
        }
    }

    @Override
    public int getItemCount() {
        if (this.kind == 0) {
            // Zero when no result is set or the result carries no photo list.
            return ((WelnoTiaOrderUpscaleResultVo) this.data) == null || ((WelnoTiaOrderUpscaleResultVo) this.data).getPhotos() == null ? 0 : ((WelnoTiaOrderUpscaleResultVo) this.data).getPhotos().size();
        } else {
            return this.data != null ? ((List<?>) this.data).size() : 0;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.kind == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_image_constraint, parent, false);
            // missingId follows the lookup in progress, so the exception names the first child not
            // found.
            int missingId = 2131296400;
            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296400);
            if (titleView != null) {
                missingId = 2131296775;
                AImageView imageView = (AImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296775);
                if (imageView != null) {
                    AImageConstraintBinding binding = new AImageConstraintBinding(titleView, (ConstraintLayout) view, imageView);
                    return new ResultPhotoViewHolder(binding);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            // requireActivity throws when the fragment is not attached to an activity, so these
            // views can only be created while it is attached.
            View view = LayoutInflater.from(((PackageListFragment) owner).requireActivity()).inflate(R.layout.image_viewer, parent, false);
            AImageView imageView = (AImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296449);
            if (imageView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296449)));
            }
            ImageViewerBinding binding = new ImageViewerBinding((FrameLayout) view, imageView);
            return new BindingItemHolder(binding);
        }

    }
}
