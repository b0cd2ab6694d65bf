/*
 * Pages through a list of image URLs in a ViewPager2 and shows "page/count" in the toolbar. start
 * puts the URL list and start position in the bundle. readIntentExtras reads these along with the
 * album id and two flags, and works out imageCount. onCreate sets up the pager with an
 * ImagePagerAdapter that gets this activity as its BrowseHost. The page-change callback then keeps
 * position and the title up to date.
 */
package com.telvorix.welnotia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.telvorix.welnotia.widget.ImmersiveToolbar;

import base.BaseActivity;
import binding.BindingHolder;
import app.events.ClickDispatcher;
import app.databinding.ImmersiveBinding;
import app.listeners.ImagePagerAdapter;
import ui.BrowseHost;

import java.util.ArrayList;
import java.util.List;

public class BrowseImagesActivity extends BaseActivity<ImmersiveBinding> implements BrowseHost {
    public boolean isPersonal;
    public ArrayList imageUrls;
    public int position;
    public int imageCount;
    public Integer albumId;
    public boolean needConvert;
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            BrowseImagesActivity.this.position = position;
            // The title is 1-based: page index 2 out of 5 images shows 3/5.
            binding.toolbar.setTitle((position + 1) + "/" + imageCount);
        }
    };

    public static final int DEFAULT_VALUE = 0;

    /**
     * Only the URL list and the position are set here, so readIntentExtras falls back to a null
     * album id and false for both flags.
     */
    public static void start(Context c, ArrayList strList, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("extra_img_urls", strList);
        bundle.putInt("extra_pos", position);
        BaseActivity.start(c, BrowseImagesActivity.class, bundle);
    }

    @Override
    public final BindingHolder createBinding() {
        View view = getLayoutInflater().inflate(2131492894, null, false);
        int id = 2131297005;
        ImmersiveToolbar toolbar = (ImmersiveToolbar) ViewBindings.findChildViewById(view, 2131297005);
        if (toolbar != null) {
            id = 2131297046;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131297046);
            if (pager != null) {
                return new ImmersiveBinding((RelativeLayout) view, toolbar, pager);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void readIntentExtras(Bundle intentExtras) {
        imageUrls = intentExtras.getStringArrayList("extra_img_urls");
        position = intentExtras.getInt("extra_pos");
        // getSerializable gives null when the key is absent, so albumId can be null.
        albumId = (Integer) intentExtras.getSerializable("extra_album_id");
        needConvert = intentExtras.getBoolean("extra_is_need_convert", false);
        isPersonal = intentExtras.getBoolean("extra_is_personal", false);
        // A missing URL list counts as zero images, which gives a title such as 1/0.
        int count = 0;
        List list = this.imageUrls;
        if (list != null) {
            count = list.size();
        }
        imageCount = count;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLightStatusBar(false);
        getWindow().getDecorView();
        binding.toolbar.setTitle((this.position + 1) + "/" + this.imageCount);
        binding.toolbar.setOnBackClickListener(new ClickDispatcher(4, this));
        // The limit equals the image count, so every page is kept alive instead of being
        // recreated.
        binding.pager.setOffscreenPageLimit(this.imageCount);
        binding.pager.setAdapter(new ImagePagerAdapter(this, this, 0));
        // Passing false jumps straight to the start page with no scroll animation.
        binding.pager.setCurrentItem(this.position, false);
        binding.pager.registerOnPageChangeCallback(this.pageChangeCallback);
    }

}
