/*
 * A dialog that shows a list of items with a range label and an item count. setup sizes the
 * content area from the screen height, wires the close button, builds a vertical list with 4dp
 * dividers and a grid adapter constructed with 1, then calls refreshItems. refreshItems pushes
 * items into the adapter and writes the list size into the count text, so replacing or changing
 * items shows nothing until refreshItems runs again. A missing required view in the layout makes
 * createBinding throw before setup runs.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import welnotia.adapter.WelnoTiaGridAdapter;
import app.welnotia.ui.ThemeListener;
import app.base.BindingDialog;
import binding.BindingHolder;
import app.databinding.PhotoRangeBinding;
import app.events.ClickDispatcher;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;
import glide.model.MultiTaskHandler;

import java.util.ArrayList;
import java.util.List;

public final class PhotoRangeDialog extends BindingDialog {
    public static final int INITIAL_VALUE;
    public final Context context;
    /**
     * end and start are only formatted into the range label once in setup, for example start 1 and
     * end 50 give "1-50"; changing them afterwards does not update the label.
     */
    public final int end;
    public final ThemeListener callback;
    /**
     * Not final, so the list can be replaced; refreshItems reads this field every time it runs.
     */
    public List items;
    /**
     * The 0 here is always overwritten by the constructor.
     */
    public int start = 0;

    public WelnoTiaGridAdapter adapter;

    // Listener handed to the adapter
    public final MultiTaskHandler refreshListener = new MultiTaskHandler(25, this);

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * startId goes into start and endId into end; the list is kept by reference.
     */
    public PhotoRangeDialog(FragmentActivity context, ArrayList items, int startId, int endId, ThemeListener callback) {
        super(context);
        this.context = context;
        this.items = items;
        this.end = endId;
        this.start = startId;
        this.callback = callback;
    }

    @Override
    public final BindingHolder createBinding() {
        View view = this.getLayoutInflater().inflate(2131492933, (ViewGroup) null, false);

        // i2 follows each lookup, so the exception below names the first view that was missing.
        int i2 = 2131296415;

        ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296415);

        if (closeButton != null) {
            i2 = 2131296840;
            RelativeLayout headerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296840);
            if (headerLayout != null) {
                i2 = 2131296891;
                TextView imageCountView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296891);
                if (imageCountView != null) {
                    // Checked for presence only; not part of the binding
                    i2 = 2131296980;
                    RelativeLayout mainLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296980);
                    if (mainLayout != null) {
                        i2 = 2131296982;
                        TextView rangeTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296982);
                        if (rangeTextView != null) {
                            i2 = 2131296986;
                            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296986);
                            if (recyclerView != null) {
                                // The root must be a FrameLayout, otherwise this cast throws
                                // ClassCastException.
                                return new PhotoRangeBinding((FrameLayout) view, closeButton, headerLayout, imageCountView, rangeTextView, recyclerView);
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setup() {
        // 1. Set Height Logic
        ViewGroup.LayoutParams layoutParams = ((PhotoRangeBinding) binding).contentLayout.getLayoutParams();

        // Resources.getSystem() gives the metrics of the whole display rather than of this
        // dialog's context, so the height below follows the device screen.
        Context context = this.context;
        // Same rule as VoucherRecordDialog but with 140dp. With the screen height = 2400, dip2px(140) = 420
        // and a 75 px status bar, it gives 1905 px.
        layoutParams.height = android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels - CommonUtils.dip2px(140.0f) - CommonUtils.getStatusBarHeight(context);
        ((PhotoRangeBinding) binding).contentLayout.setLayoutParams(layoutParams);

        // 2. Close Button Setup
        ((PhotoRangeBinding) binding).closeButton.setOnClickListener(new ClickDispatcher(18, this));

        // 3. RecyclerView Setup
        ((PhotoRangeBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((PhotoRangeBinding) binding).recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .size(CommonUtils.dip2px(4.0f))
                        .colorResId(2131100443)
                        .build());

        // 4. Adapter Setup
        WelnoTiaGridAdapter adapter = new WelnoTiaGridAdapter(context, 1);
        // Stored before setAdapter, the tag and refreshItems, which all reach the adapter through
        // this field.
        this.adapter = adapter;
        ((PhotoRangeBinding) binding).recyclerView.setAdapter(adapter);

        // From here on the adapter holds refreshListener, the MultiTaskHandler built with this
        // dialog.
        this.adapter.tag = this.refreshListener;

        // 5. Initialize Range View
        ((PhotoRangeBinding) binding).rangeText.setText(String.format("%1$d-%2$d", this.start, this.end));

        // 6. Initial data load and count update
        refreshItems();
    }

    /**
     * Must run after setup, because adapter is null until then; with three items the count text
     * becomes "3".
     */
    public final void refreshItems() {
        this.adapter.setItems(this.items);
        // Update the count text view
        ((PhotoRangeBinding) binding).countText.setText(String.valueOf(this.items.size()));
    }
}
