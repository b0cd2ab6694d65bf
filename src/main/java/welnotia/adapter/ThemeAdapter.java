/*
 * Feeds a two-column grid of theme cards to a load-more RecyclerView adapter base. The entries in
 * items are WelnoTiaThemeDisplayVo objects. Each bound card gets a cover scaled to imageWidth,
 * plus a count, a title, a description and a collect icon. The ids in selectedIds decide whether a
 * card's action button shows as already picked and disabled. Click handling goes to
 * ActionClickListener and ActionClickListener2, which receive this adapter and the item.
 * clearItems empties both lists and redraws everything.
 */
package welnotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.welnotia.ui.ThemeDataCallback;
import app.databinding.LoraItemBinding;

import binding.BindingHolder;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ViewUtils;
import com.telvorix.welnotia.view.AImageView;
import com.telvorix.welnotia.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ThemeAdapter extends BaseLoadMoreRecycleViewAdapter {
    public ThemeDataCallback listener;
    /**
     * Raw list whose elements binding casts to WelnoTiaThemeDisplayVo, so any other element type
     * fails with ClassCastException.
     */
    public final ArrayList items;
    /**
     * Pixel width of one column, fixed at construction; every cover height is derived from it.
     */
    public final int imageWidth;
    public final Context context;
    /**
     * Integer theme ids counted as already added; not final, so it can be replaced as well as
     * mutated, and clearItems empties whichever list it holds.
     */
    public List selectedIds;

    /**
     * Empties the cards and the selection together, then requests a full rebind because no item
     * range is given.
     */
    public final void clearItems() {
        this.items.clear();
        this.selectedIds.clear();
        notifyDataSetChanged();
    }

    public ThemeAdapter(FragmentActivity context) {
        super();
        this.context = context;
        ArrayList itemList = new ArrayList();
        this.items = itemList;
        this.selectedIds = new ArrayList();
        // Example: with widthPixels 1080 and dip2px(32F) returning 96, imageWidth is (1080 - 96) /
        // 2 = 492, with integer division dropping any odd pixel.
        int[] screen = {context.getResources().getDisplayMetrics().widthPixels};
        // two columns across the screen, minus 32dp of spacing
        this.imageWidth = ((screen[0] - CommonUtils.dip2px(32F)) / 2);
    }

    @Override
    public final int getDataItemCount() {
        ArrayList list = this.items;
        return list == null ? 0 : list.size();
    }

    @Override
    public final int getDataItemViewType(int position) {
        // Only one data view type exists, so onCreateDataViewHolder ignores viewType.
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.lora_item, parent, false);
        // missingId moves forward before each lookup, so when a lookup returns null it still names
        // the absent view for the exception below.
        int missingId = R.id.action;
        final TextView typeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.action);
        if (typeText != null) {
            missingId = R.id.addIcon;
            ImageView countText = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.addIcon);
            if (countText != null) {
                missingId = R.id.count;
                TextView countView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.count);
                if (countView != null) {
                    missingId = R.id.cover;
                    AImageView coverView = (AImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cover);
                    if (coverView != null) {
                        missingId = R.id.title;
                        TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);
                        if (titleView != null) {
                            missingId = R.id.tvDescription;
                            TextView descriptionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvDescription);
                            if (descriptionView != null) {
                                // The binding is built only after all six child views are found.
                                LoraItemBinding binding = new LoraItemBinding((FrameLayout) view, typeText, countText, countView, coverView, titleView, descriptionView);
                                return new welnotia.adapter.OrderViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required child view was null; that id's resource name goes into the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDataBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WelnoTiaThemeDisplayVo item = (WelnoTiaThemeDisplayVo) this.items.get(position);
        // A null entry skips binding entirely, so a recycled holder keeps whatever content it
        // showed before.
        if (item != null) {
            welnotia.adapter.OrderViewHolder viewHolder = (OrderViewHolder) holder;
            ViewGroup.LayoutParams params = ((LoraItemBinding) viewHolder.binding).cover.getLayoutParams();
            // This cast requires the cover's parent to be a RelativeLayout; any other parent
            // layout throws ClassCastException here.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) params;
            // Height is column width times the ratio parsed from the cover string, truncated; e.g.
            // 492 * 1.5 gives 738 pixels.
            p.height = (int) ((float) (this.imageWidth) * ViewUtils.parseImageRatio(item.getCover()));
            BindingHolder binding = viewHolder.binding;
            ((LoraItemBinding) binding).cover.setImage(item.getCover());
            StringBuilder countBuilder = new StringBuilder();
            TextView p1 = ((LoraItemBinding) binding).count;

            // Going through StringBuilder yields a CharSequence whatever the count's type, so
            // setText never reads it as a resource id.
            countBuilder.append(item.getCount());
            p1.setText(countBuilder.toString());
            ((LoraItemBinding) binding).themeTitle.setText("主题：" + item.getTitle());
            TextView descriptionText = ((LoraItemBinding) binding).description;
            descriptionText.setText(item.getDescription());
            ImageView addIcon = ((LoraItemBinding) binding).addIcon;
            // Selected state is reset from isCollect on every bind, so a recycled icon never keeps
            // a previous item's state.
            addIcon.setSelected(item.isCollect());
            boolean enabled;
            boolean added;
            // whether this theme is already among the selected ids
            label57:
            {
                // Linear scan of selectedIds: an empty list falls straight through to added =
                // false, and the first match breaks out of the labelled block past that
                // assignment.
                if (!this.selectedIds.isEmpty()) {
                    Iterator iterator = selectedIds.iterator();

                    while (iterator.hasNext()) {
                        // Objects.equals compares the boxed Integer values, not references, and a
                        // null item id matches only a null entry.
                        if (Objects.equals((Integer) iterator.next(), item.getId())) {
                            added = true;
                            break label57;
                        }
                    }
                }

                added = false;
            }

            // An already added theme gets a disabled action showing the pick text; otherwise the
            // action is enabled and shows the add text.
            enabled = !added;
            TextView actionText = ((LoraItemBinding) binding).action;
            actionText.setEnabled(enabled);

            ((LoraItemBinding) binding).action.setText(added ? R.string.pick : R.string.add);
            ((LoraItemBinding) binding).action.setOnClickListener((View.OnClickListener) (new ActionClickListener(this, item, 1)));
            FrameLayout root = ((LoraItemBinding) binding).root;
            // The root listener captures added as computed at bind time; it is not updated when
            // selectedIds changes until the card is bound again.
            root.setOnClickListener((View.OnClickListener) (new ActionClickListener2(this, item, added)));
        }
    }

}
