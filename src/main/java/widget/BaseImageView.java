package widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Image view whose outline follows a ShapeAppearanceModel, so callers can round its corners.
 */
public class BaseImageView extends ShapeableImageView {

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
