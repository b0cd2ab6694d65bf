/*
 * A toolbar that is a FrameLayout and holds an inflated layout with a back icon and a title inside
 * a RelativeLayout. The constructors read four styled attributes, or fall back to defaults: the
 * immersive flag, the back icon, the title colour and the title text. Only then do they call init,
 * which binds the views and applies those values. Because init runs during construction,
 * setOnBackClickListener and setTitle can rely on the binding being present.
 */
package com.telvorix.welnotia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.utils.CommonUtils;

import androidx.core.content.ContextCompat;

import app.databinding.ImmersiveToolbarBinding;

public class ImmersiveToolbar extends FrameLayout {
    private ImmersiveToolbarBinding binding;
    private boolean isImmersive;
    private int mBackIconDrawableId;
    private String mTitleText;
    private int mTitleTextColorId;

    /**
     * Passes null attributes, so the defaults branch of the two-argument constructor applies.
     */
    public ImmersiveToolbar(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        // The layout is inflated without attaching and then added by hand. Its root is later cast
        // to FrameLayout, so the layout's root element must be one.
        View root = LayoutInflater.from(context).inflate(R.layout.immersive_toolbar, this, false);
        addView(root);
        // id holds the view currently being looked up and advances after each success. If a lookup
        // fails, the exception therefore names the first missing child.
        int id = R.id.iv_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_back);
        if (imageView != null) {
            id = R.id.rl_root;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rl_root);
            if (relativeLayout != null) {
                FrameLayout frameLayout = (FrameLayout) root;
                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                if (textView != null) {
                    this.binding = new ImmersiveToolbarBinding(frameLayout, imageView, relativeLayout, textView);
                    // The top margin equals the status bar height, so the row sits below the
                    // status bar. It is written straight into the existing layout params before
                    // the first layout pass.
                    if (this.isImmersive) {
                        ((ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams()).topMargin = CommonUtils.getStatusBarHeight(context);
                    }
                    // A null or empty attribute keeps whatever text the layout itself declares.
                    if (!TextUtils.isEmpty(this.mTitleText)) {
                        this.binding.tvTitle.setText(this.mTitleText);
                    }
                    this.binding.ivBack.setImageResource(this.mBackIconDrawableId);
                    this.binding.tvTitle.setTextColor(ContextCompat.getColor(context, this.mTitleTextColorId));
                    return;
                }
                id = R.id.tv_title;
            }
        }
        // Reached only when one of the three lookups returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setOnBackClickListener(OnClickListener listener) {
        this.binding.ivBack.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        this.binding.tvTitle.setText(text);
    }

    public ImmersiveToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Indices 0 to 3 are positions within the styleable array. The defaults are: back icon
            // icon_nav_back, immersive true, title colour color_title_text, and no title.
            TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.fourAttrIds, 0, 0);
            try {
                this.isImmersive = typedArrayObtainStyledAttributes.getBoolean(1, true);
                this.mBackIconDrawableId = typedArrayObtainStyledAttributes.getResourceId(0, R.drawable.icon_nav_back);
                this.mTitleTextColorId = typedArrayObtainStyledAttributes.getResourceId(2, R.color.color_title_text);
                this.mTitleText = typedArrayObtainStyledAttributes.getString(3);
            } finally {
                // Recycling in finally releases the array even if reading an attribute throws.
                typedArrayObtainStyledAttributes.recycle();
            }
        } else {
            this.mBackIconDrawableId = R.drawable.icon_nav_back;
            this.mTitleTextColorId = R.color.color_title_text;
            this.isImmersive = true;
        }
        // Must come after the fields are set, because init reads every one of them.
        init(context);
    }
}
