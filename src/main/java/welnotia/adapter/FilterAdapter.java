/*
 * Horizontal-style filter list with two modes set by the constructor. Mode 0 offers fixed Integer
 * options 0 and 1, and mode 1 offers theme categories from an externally assigned list. Position 0
 * is always a leading "all" row, so position p shows items[p - 1]. The selected row is drawn bold
 * and marked selected. Each row gets an ItemClickListener (mode 1 or 2) that writes the new
 * selection back into this adapter, calls the listener and redraws. items, listener and selected
 * are typed Object because their real type depends on mode.
 */
package welnotia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.retrofit.bean.ThemeCategoryVo;

import app.databinding.TextItemBinding;

import java.util.List;
import java.util.Objects;

public final class FilterAdapter extends RecyclerView.Adapter {
    /**
     * 0 from the Integer constructor, 1 from the category constructor; every callback branches on
     * it.
     */
    public final int mode;
    public final Context context;
    /**
     * Integer[] in mode 0; List<ThemeCategoryVo> in mode 1, assigned from outside and possibly
     * null.
     */
    public Object items;
    /**
     * Cast by ItemClickListener to OnCategorySelected in mode 0 and ThemeSelectListener in mode 1;
     * clicks do nothing while it is null.
     */
    public Object listener;
    /**
     * Integer in mode 0, ThemeCategoryVo in mode 1; null means the leading row is selected.
     */
    public Object selected;

    public FilterAdapter(FragmentActivity context, Integer selected) {
        this.mode = 0;
        this.context = context;
        this.items = new Integer[]{0, 1};
        this.selected = selected;
    }

    public FilterAdapter(FragmentActivity context) {
        this.mode = 1;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                // One extra row for the leading entry: the two options give 3 rows.
                return ((Integer[]) items).length + 1;
            default:
                List<ThemeCategoryVo> themes = (List<ThemeCategoryVo>) this.items;
                // A null category list yields no rows at all, not even the leading one.
                return themes == null ? 0 : themes.size() + 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextItemBinding binding;
        switch (mode) {
            case 0:
                binding = TextItemBinding.inflate(LayoutInflater.from(context), parent);
                return new AllItemViewHolder(binding);
            default:
                binding = TextItemBinding.inflate(LayoutInflater.from(context), parent);
                return new AgeViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                AllItemViewHolder itemViewHolder = (AllItemViewHolder) holder;
                boolean select;
                if (position == 0) {
                    // The leading row is highlighted exactly when nothing is selected.
                    select = this.selected == null;
                    itemViewHolder.binding.textView.setText("全部");
                    itemViewHolder.binding.textView.setSelected(select);
                    Typeface deft = select ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
                    itemViewHolder.binding.textView.setTypeface(deft);
                } else {
                    // Objects.equals compares the boxed values and tolerates a null selection,
                    // which never matches an option row.
                    select = Objects.equals(((Integer[]) this.items)[position - 1], this.selected);
                    // Option 0 and option 1 get fixed labels; any other value shows empty text.
                    if (Objects.equals(((Integer[]) this.items)[position - 1], 0)) {
                        itemViewHolder.binding.textView.setText("男孩");
                    } else if (Objects.equals(((Integer[]) this.items)[position - 1], 1)) {
                        itemViewHolder.binding.textView.setText("女孩");
                    } else {
                        itemViewHolder.binding.textView.setText("");
                    }

                    itemViewHolder.binding.textView.setSelected(select);
                    itemViewHolder.binding.textView.setTypeface(select ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                }
                // The row's selected state is passed as the listener's disabled flag, so clicking
                // the already-selected row is ignored.
                itemViewHolder.binding.rootView.setOnClickListener(new ItemClickListener(this, select, position, 1));
                break;
            default:
                AgeViewHolder itemViewHolder2 = (AgeViewHolder) holder;
                ThemeCategoryVo selected = (ThemeCategoryVo) this.selected;
                boolean selection;
                if (position == 0) {
                    selection = selected == null;
                    itemViewHolder2.binding.textView.setText("全部");
                    itemViewHolder2.binding.textView.setSelected(selection);

                    itemViewHolder2.binding.textView.setTypeface(!selection ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                } else {
                    // Matched by getCategoryId rather than object identity; a null selection
                    // matches no category row.
                    selection = selected != null && selected.getCategoryId() == ((List<ThemeCategoryVo>) this.items).get(position - 1).getCategoryId();
                    itemViewHolder2.binding.textView.setText(((List<ThemeCategoryVo>) this.items).get(position - 1).getCategoryName());

                    itemViewHolder2.binding.textView.setSelected(selection);
                    itemViewHolder2.binding.textView.setTypeface(!selection ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);


                }
                // Mode 2 routes the click to the category branch of ItemClickListener.
                itemViewHolder2.binding.rootView.setOnClickListener(new ItemClickListener(this, selection, position, 2));
                break;
        }
    }


}
