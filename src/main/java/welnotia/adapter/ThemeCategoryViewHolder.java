/*
 * Builds one titled section of HomeAdapter's result mode. The holder owns a result-mode
 * ResultPhotoAdapter, with the HomeAdapter as owner, laid out as a three-column grid with 8dp and
 * 16dp spacing. HomeAdapter sets that adapter's data on each bind.
 */
package welnotia.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.LinearRecyclerBinding;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.widget.itemdecoration.GridDividerItemDecoration;
import holder.BaseViewHolder;

public final class ThemeCategoryViewHolder extends BaseViewHolder {
    public final ResultPhotoAdapter adapter;

    public ThemeCategoryViewHolder(HomeAdapter adapter, LinearRecyclerBinding binding) {
        super(binding);
        this.adapter = new ResultPhotoAdapter(0, adapter);
        GridLayoutManager lm = new GridLayoutManager(binding.rootView.getContext(), 3);
        binding.view.setLayoutManager(lm);
        int widthSpacing = CommonUtils.dip2px(8);
        int heightSpacing = CommonUtils.dip2px(16);
        binding.view.addItemDecoration(new GridDividerItemDecoration(widthSpacing, heightSpacing, false));
        // With nested scrolling off, the inner grid does not scroll on its own inside the outer
        // list.
        binding.view.setNestedScrollingEnabled(false);
        binding.view.setAdapter(this.adapter);
    }
}
