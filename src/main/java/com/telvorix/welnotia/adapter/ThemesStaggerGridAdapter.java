/*
 * Shows themes as a two-column staggered grid, with each cover's height scaled to its image ratio,
 * on top of a base load-more adapter that calls the data count, create and bind hooks here. The
 * list only grows through setData and is emptied by clear. A tap on the collect icon does not
 * change the item itself: it reports the toggled flag through OnThemeCollectionCallback, and the
 * caller must then call setItemCollection to update the flag and redraw that cell. Tapping
 * anywhere else on a cell opens the theme detail screen.
 */
package com.telvorix.welnotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.activity.ThemeDetailActivity;
import com.telvorix.welnotia.app.ActivityStackManager;
import com.telvorix.welnotia.app.BaseViewHolder;
import com.telvorix.welnotia.databinding.ItemViewThemeStaggerGridBinding;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ViewUtils;
import com.telvorix.welnotia.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Description: <瀑布流绘画风格列表适配器><br>
 */
public class ThemesStaggerGridAdapter extends BaseLoadMoreRecycleViewAdapter {
    /**
     * Cell width in pixels for one of two columns, computed once here, so a later screen rotation
     * does not change it.
     */
    private final int itemWidth;
    private Context context;
    private List<WelnoTiaThemeDisplayVo> themes;
    private OnThemeCollectionCallback onThemeCollectionCallback;

    public void setOnThemeCollectionCallback(OnThemeCollectionCallback onThemeCollectionCallback) {
        this.onThemeCollectionCallback = onThemeCollectionCallback;
    }

    public interface OnThemeCollectionCallback {
        void onCollectionAction(Integer theme, boolean isCollect);
    }


    public ThemesStaggerGridAdapter(Context context) {
        this.context = context;
        int[] screenMetrics = CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity());
        // Subtracts 36dp of padding and spacing and halves the rest: on a 1080 px wide screen
        // where dip2px(36) returns 108, each cell is (1080 - 108) / 2 = 486 px wide.
        itemWidth = (screenMetrics[0] - CommonUtils.dip2px(36)) / 2;
        themes = new ArrayList<>();
    }

    /**
     * Drops every loaded theme so the next setData starts from an empty list, as a refresh would
     * need.
     */
    public void clear() {
        themes.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the themes already held rather than replacing them, which suits paged loading. A
     * null or empty page is ignored and triggers no redraw.
     */
    public void setData(List<WelnoTiaThemeDisplayVo> themes) {
        if (themes != null && !themes.isEmpty()) {
            this.themes.addAll(themes);
            notifyDataSetChanged();
        }
    }

    class ThemeHolder extends BaseViewHolder<ItemViewThemeStaggerGridBinding> {

        public ThemeHolder(ItemViewThemeStaggerGridBinding binding) {
            super(binding);
        }
    }

    /**
     * Updates only the first theme whose id matches. Objects.equals lets a null id match a null
     * themeId without throwing. Only that row is redrawn; if no id matches, nothing changes.
     */
    public void setItemCollection(Integer themeId, boolean isCollect) {
        for (int i = 0; i < themes.size(); i++) {
            WelnoTiaThemeDisplayVo vo = themes.get(i);
            if (Objects.equals(vo.getId(), themeId)) {
                vo.setCollect(isCollect);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected int getDataItemCount() {
        return themes == null ? 0 : themes.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        ItemViewThemeStaggerGridBinding viewBinding = ItemViewThemeStaggerGridBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ThemeHolder(viewBinding);
    }

    @Override
    protected void onDataBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WelnoTiaThemeDisplayVo vo = themes.get(position);
        if (vo != null) {
            ThemeHolder viewHolder = (ThemeHolder) holder;
            ((RelativeLayout.LayoutParams) viewHolder.binding.coverIv.getLayoutParams()).height = (int) (itemWidth * ViewUtils.parseImageRatio(vo.getCover()));
            viewHolder.binding.coverIv.setImage(vo.getCover());
            // Appending an empty string passes text, since TextView.setText(int) would treat a
            // number as a string resource id.
            viewHolder.binding.countTv.setText(vo.getCount() + "");
            viewHolder.binding.titleTv.setText("主题：" + vo.getTitle());
            viewHolder.binding.descriptionTv.setText(vo.getDescription());
            viewHolder.binding.collectIv.setSelected(vo.isCollect());
            // The flag is read when the icon is clicked, not when the cell is bound, and vo is the
            // same object that setItemCollection changes. So after the caller confirms a change,
            // the next tap sends the opposite value again.
            viewHolder.binding.collectIv.setOnClickListener(v -> {
                if (onThemeCollectionCallback != null) {
                    onThemeCollectionCallback.onCollectionAction(vo.getId(), !vo.isCollect());
                }
            });
            viewHolder.binding.getRoot().setOnClickListener(v -> {
                ThemeDetailActivity.launch(context, vo);
            });
        }
    }

    @Override
    protected int getDataItemViewType(int position) {
        // Every data cell uses the same layout, so one view type is enough.
        return 0;
    }
}
