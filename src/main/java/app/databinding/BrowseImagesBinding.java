/*
 * Holds one full-screen photo page: a zoomable PhotoView, a progress bar and two text actions
 * under a ConstraintLayout root. The constructor takes five views and points loadingView at the
 * same ProgressBar as progressBar. Showing or hiding through either name therefore changes one
 * bar.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import uk.co.senab.photoview.PhotoView;

import binding.BindingHolder;

/**
 * Views of one full-screen photo page (layout 0x7f0c0059). loadingView is the progress bar under
 * the name the click listener uses.
 */
public final class BrowseImagesBinding implements BindingHolder {
    public final ConstraintLayout root;
    public final PhotoView photoView;
    public final ProgressBar progressBar;
    public final TextView textAction;
    public final TextView textConvert;
    public final ProgressBar loadingView;

    public BrowseImagesBinding(ConstraintLayout root, PhotoView photoView, ProgressBar progressBar, TextView textAction, TextView textConvert) {
        this.root = root;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.textAction = textAction;
        this.textConvert = textConvert;
        // Assigned from the argument itself, so it stays null whenever progressBar is null.
        this.loadingView = progressBar;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
