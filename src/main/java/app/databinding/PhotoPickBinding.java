package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.piasy.biv.view.BigImageView;

import binding.BindingHolder;

/**
 * Views of one pick-photo detail page (R.layout.photo_pick). confirmButton is the download button
 * and photoView the image view, under the names the click handler uses.
 */
public final class PhotoPickBinding implements BindingHolder {
    public final ConstraintLayout root;
    public final TextView btnCancel;
    public final TextView btnConfirm;
    public final TextView btnDownload;
    public final BigImageView imageView;
    public final TextView confirmButton;
    public final BigImageView photoView;

    public PhotoPickBinding(ConstraintLayout root, TextView btnCancel, TextView btnConfirm, TextView btnDownload, BigImageView imageView) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnDownload = btnDownload;
        this.imageView = imageView;
        this.confirmButton = btnDownload;
        this.photoView = imageView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
