/*
 * Sets up one row of a PersonalThemeAdapter as a horizontally scrolling list. It uses a
 * horizontal, non-reversed LinearLayoutManager and an 8dp transparent divider that only adds
 * spacing between items. A RecordAdapter built from the parent's context and 2 feeds the list and
 * is exposed as a public field. The parent's context must already be set when this holder is
 * built.
 */
package welnotia.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HorizontalListBinding;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.VerticalDividerItemDecoration;

import holder.BaseViewHolder;

public final class HorizontalThemeHolder extends BaseViewHolder {

    public final RecordAdapter adapter;

    public HorizontalThemeHolder(PersonalThemeAdapter parent, HorizontalListBinding binding) {
        super(binding);
        Context context = parent.context;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        binding.list.setLayoutManager(layoutManager);
        binding.list.addItemDecoration(new VerticalDividerItemDecoration.Builder(parent.context)
                .size(CommonUtils.dip2px(8f))
                .colorResId(R.color.transparent)
                .build());
        adapter = new RecordAdapter(parent.context, 2);
        binding.list.setAdapter(adapter);
    }
}
