package welnotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LoraItemBinding;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;
import com.telvorix.welnotia.utils.CommonUtils;
import com.telvorix.welnotia.utils.ViewUtils;
import com.telvorix.welnotia.view.AImageView;
import com.telvorix.welnotia.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Paged theme cards in two columns (the theme feed and the filtered baby themes). A tap on a card
 * opens the theme's detail; a tap on the heart goes to collectListener.
 */
public final class ThemeListAdapter extends BaseLoadMoreRecycleViewAdapter {
    public final Context context;
    public final List<WelnoTiaThemeDisplayVo> themes = new ArrayList<>();
    public final int imageWidth;
    public CollectCallback collectListener;

    public ThemeListAdapter(FragmentActivity context) {
        this.context = context;
        // two columns across the screen, minus 32dp of spacing
        this.imageWidth = (context.getResources().getDisplayMetrics().widthPixels - CommonUtils.dip2px(32F)) / 2;
    }

    /**
     * Marks the theme with this id collected or not and redraws its card.
     */
    public final void updateCollect(Integer themeId, boolean collect) {
        for (int i = 0; i < themes.size(); i++) {
            if (Objects.equals(themes.get(i).getId(), themeId)) {
                themes.get(i).setCollect(collect);
                notifyItemChanged(i);
            }
        }
    }

    public final void updateCollectState(Integer themeId, boolean collect) {
        updateCollect(themeId, collect);
    }

    @Override
    public final int getDataItemCount() {
        return themes.size();
    }

    @Override
    public final int getDataItemViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lora_item, parent, false);
        LoraItemBinding binding = new LoraItemBinding((FrameLayout) view,
                (TextView) view.findViewById(R.id.action), (ImageView) view.findViewById(R.id.addIcon),
                (TextView) view.findViewById(R.id.count), (AImageView) view.findViewById(R.id.cover),
                (TextView) view.findViewById(R.id.title), (TextView) view.findViewById(R.id.tvDescription));
        // The add action belongs to the theme-select list only.
        binding.action.setVisibility(View.GONE);
        return new OrderViewHolder(binding);
    }

    @Override
    public final void onDataBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WelnoTiaThemeDisplayVo item = themes.get(position);
        LoraItemBinding binding = (LoraItemBinding) ((OrderViewHolder) holder).binding;
        // Card height follows the cover's aspect ratio at the fixed column width.
        binding.cover.getLayoutParams().height = (int) (imageWidth * ViewUtils.parseImageRatio(item.getCover()));
        binding.cover.setImage(item.getCover());
        binding.count.setText(String.valueOf(item.getCount()));
        binding.themeTitle.setText(item.getTitle());
        binding.description.setText(item.getDescription());
        binding.addIcon.setSelected(item.isCollect());
        binding.addIcon.setOnClickListener(new ActionClickListener(this, item, 2));
        binding.root.setOnClickListener(new ActionClickListener(this, item, 0));
    }
}
