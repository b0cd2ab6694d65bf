/*
 * Lists personal themes in a load-more RecyclerView, one row per theme. The base adapter calls the
 * data-item methods, and this class supplies a single view type. Rows come from horizontal_list,
 * and each child view is looked up by hand into a HorizontalListBinding. Binding a row fills the
 * title and a date-and-cover-count line, and hands the covers to the holder's nested adapter. It
 * also attaches an ActionClickListener with code 3. items starts empty and is filled in place.
 */
package welnotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaPersonalThemeDisplayVo;
import com.telvorix.welnotia.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;
import app.databinding.HorizontalListBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class PersonalThemeAdapter extends BaseLoadMoreRecycleViewAdapter {


    public final Context context;
    public final ArrayList<WelnoTiaPersonalThemeDisplayVo> items;

    public PersonalThemeAdapter(FragmentActivity activity) {
        context = activity;
        items = new ArrayList<>();
    }


    @Override
    public final int getDataItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final int getDataItemViewType(int position) {
        // Every data row uses the same layout, so a single view type is enough.
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.horizontal_list, parent, false);
        // Look up the required child views, keeping the id of the first one that is missing
        int missingId = R.id.label_text;
        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.label_text) != null) {
            missingId = R.id.cover_list;
            RecyclerView coverList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cover_list);
            if (coverList != null) {
                missingId = R.id.date;
                TextView date = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.date);
                if (date != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        HorizontalListBinding binding = new HorizontalListBinding((FrameLayout) view, coverList, date, title);
                        HorizontalThemeHolder holder = new HorizontalThemeHolder(this, binding);
                        return holder;
                    }
                }
            }
        }
        // The id of the first missing child becomes its resource name for the message. For
        // example, an absent date view reports the entry name of R.id.date.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDataBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof HorizontalThemeHolder) {
            WelnoTiaPersonalThemeDisplayVo item = items.get(i);
            // A null entry skips binding entirely.
            if (item != null) {
                HorizontalThemeHolder holder1 = ((HorizontalThemeHolder) holder);
                ((HorizontalListBinding) holder1.binding).title.setText(item.getTitle());
                // Produces a four-digit year, two-digit month and two-digit day joined by dots.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
                ((HorizontalListBinding) holder1.binding).date.setText(context.getString(R.string.theme_date_count, simpleDateFormat.format(new Date(item.getCreateTime()))
                        , item.getCovers().size()));
                // Feeds the cover list to the nested horizontal adapter inside this row.
                holder1.adapter.setItems(item.getCovers());
                ((HorizontalListBinding) holder1.binding).root.setOnClickListener(new ActionClickListener(this, item, 3));
            }
        }
    }
}
