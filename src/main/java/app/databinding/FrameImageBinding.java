/*
 * Pairs a FrameLayout root with the AImageView it contains and exposes both as final fields;
 * getRoot returns the root so the layout can be attached or shown.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.telvorix.welnotia.view.AImageView;

import binding.BindingHolder;

public final class FrameImageBinding implements BindingHolder {
    public final FrameLayout rootView;

    public final AImageView imageView;

    public FrameImageBinding(FrameLayout rootView, AImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
