package welnotia.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import glide.model.MultiTaskHandler;
import menu.MenuClickListener;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ImagePagerAdapter extends androidx.viewpager.widget.a_2 {
    public final ArrayList items;
    public final Context context;
    public final String title;
    public final int height;
    public final RelativeLayout.LayoutParams params;
    public final boolean infinite;
    public final int[] screenSize = androidx.activity.f_2.s();
    public final WeakHashMap views;
    public MenuClickListener listener;
    public final MultiTaskHandler updateTask;

    /**
     * The screenSize field initializer and updateTask both run before the rest of this body, so
     * they cannot depend on the fields assigned below.
     */
    public ImagePagerAdapter(Context context, ArrayList items) {
        this.updateTask = new MultiTaskHandler(22, this);
        this.context = context;
        this.items = items;
        this.title = "";
        int widthPixels = this.context.getResources().getDisplayMetrics().widthPixels;
        this.height = this.context.getResources().getDisplayMetrics().heightPixels;
        this.params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.infinite = true;
        // Weak keys let entries drop once their keys are no longer strongly reachable.
        this.views = new WeakHashMap();
    }

    @Override
    public final int a() {
        // A null item list counts as zero pages.
        return this.items == null ? 0 : this.items.size();
    }
}
