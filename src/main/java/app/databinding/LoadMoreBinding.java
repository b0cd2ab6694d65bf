/*
 * Keeps a LinearLayout root, an ImageView, a TextView and a LoadMoreRecycleView in final fields,
 * each set once by the constructor, with getRoot returning the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvorix.welnotia.widget.loadmorerv.LoadMoreRecycleView;

import binding.BindingHolder;

public final class LoadMoreBinding implements BindingHolder {
    public final LinearLayout rootView;

    public final ImageView imageView;

    public final TextView textView;

    public final LoadMoreRecycleView listView;

    /**
     * The recyclerView argument is stored in listView; it is the only argument whose field name
     * differs.
     */
    public LoadMoreBinding(LinearLayout rootView, ImageView imageView, TextView textView,
            LoadMoreRecycleView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.listView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
