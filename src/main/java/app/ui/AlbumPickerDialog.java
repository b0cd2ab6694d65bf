/*
 * A dialog that lists the albums passed in. createBinding builds the binding from the inflated
 * layout and throws if a required view is missing; setup then wires the close button, a vertical
 * list with 12dp dividers, and a grid adapter that is handed the album list. The adapter's item
 * trigger is an ActionTrigger built with this dialog.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import welnotia.adapter.WelnoTiaGridAdapter;
import app.actions.ActionTrigger;
import app.base.BindingDialog;
import binding.BindingHolder;
import app.databinding.AlbumPickerBinding;
import app.events.ClickDispatcher;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.HorizontalDividerItemDecoration;

import java.util.List;

public final class AlbumPickerDialog extends BindingDialog {
    public static final int INITIAL_VALUE;
    public final Context context;
    /**
     * Kept by reference and handed to the adapter as is in setup.
     */
    public final List albums;
    public final ActionTrigger onItemClick;
    public WelnoTiaGridAdapter adapter;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Takes a MakeAlbumActivity, which also serves as the Context for the layout manager, the
     * divider builder and the adapter.
     */
    public AlbumPickerDialog(MakeAlbumActivity context, List albums, ActionTrigger onItemClick) {
        super(context);
        this.context = context;
        this.albums = albums;
        this.onItemClick = onItemClick;
    }

    @Override
    public final BindingHolder createBinding() {
        // Inflated with no parent, so the root's own layout params from the layout file are not
        // applied at this point.
        View rootView = this.getLayoutInflater().inflate(2131492929, null, false);

        // i2 follows each lookup, so the exception below names the first view that was missing.
        int i2 = 2131296415;

        ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296415);

        if (closeButton != null) {
            i2 = 2131296637;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296637);
            if (recyclerView != null) {
                // Create and return the binding
                return new AlbumPickerBinding((RelativeLayout) rootView, closeButton, recyclerView);
            }
        }

        // Report the first view that could not be found
        String resourceName = rootView.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setup() {
        // 1. Setup Close Button
        ((AlbumPickerBinding) this.binding).closeButton.setOnClickListener(new ClickDispatcher(15, this));

        // 2. Setup RecyclerView
        ((AlbumPickerBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(this.context));

        // Setup Item Decoration (Dividers)
        ((AlbumPickerBinding) this.binding).recyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this.context)
                        .size(CommonUtils.dip2px(12.0f))
                        .colorResId(2131100443) // Divider color
                        .build());

        // 3. Setup Adapter
        WelnoTiaGridAdapter welnoTiaGridAdapter = new WelnoTiaGridAdapter(this.context, 2);
        // Stored before the tag and the RecyclerView use it, since both the item trigger and
        // setItems below go through this field.
        this.adapter = welnoTiaGridAdapter;

        // Attach listener
        welnoTiaGridAdapter.tag = new ActionTrigger(9, this);

        ((AlbumPickerBinding) this.binding).recyclerView.setAdapter(this.adapter);

        // 4. Submit Albums
        WelnoTiaGridAdapter adapter = this.adapter;
        // Items are set only after the adapter is attached to the RecyclerView; an empty list
        // shows the dialog with no rows.
        adapter.setItems(albums);
    }
}
