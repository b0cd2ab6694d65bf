/*
 * Shows one of three record lists, chosen by kind at construction: voucher records (0), orders (1)
 * or, for any other value, plain image urls. setItems swaps the list and redraws everything.
 * onCreateViewHolder builds each row's binding by looking up its children by id and throws if a
 * required child is missing. onBindViewHolder casts the holder and the item to the types of the
 * current kind, so items must hold that kind's element type.
 */
package welnotia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FrameImageBinding;
import app.databinding.PlaceholderItemBinding;
import app.databinding.VoucherItemBinding;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.bean.OrderItem;
import com.telvorix.welnotia.retrofit.bean.VoucherRecordVo;
import com.telvorix.welnotia.view.AImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class RecordAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's lifetime, and every method branches on it in the same way.
     */
    public final int kind;
    public List items;
    public final Context context;

    public RecordAdapter(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List items) {
        // Every branch does a full notifyDataSetChanged, so each visible row rebinds. Passing null
        // empties the list, because getItemCount then returns 0.
        if (this.kind == 0) {
            this.items = items;
            this.notifyDataSetChanged();
        } else if (this.kind == 1) {
            this.items = items;
            this.notifyDataSetChanged();
        } else {
            this.items = items;
            this.notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        if (this.kind == 0) {
            return this.items != null ? this.items.size() : 0;
        } else if (this.kind == 1) {
            return this.items != null ? this.items.size() : 0;
        } else {
            return this.items != null ? this.items.size() : 0;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (this.kind == 0) {
            VoucherViewHolder myHolder = (VoucherViewHolder) holder;
            VoucherRecordVo entity = (VoucherRecordVo) this.items.get(position);
            // A null entry is skipped, so a recycled row keeps whatever it showed before.
            if (entity != null) {
                ((VoucherItemBinding) myHolder.binding).titleView.setText(this.context.getString(R.string.exchange_code, entity.getTitle()));
                // Formats year, month and day with Chinese unit characters, using the default
                // locale and time zone. getExpiryDate is read as epoch milliseconds.
                SimpleDateFormat fm = new SimpleDateFormat("yyyy年MM月dd日");
                ((VoucherItemBinding) myHolder.binding).expiryView.setText(this.context.getString(R.string.expiry_date, fm.format(new Date(entity.getExpiryDate()))));
                ((VoucherItemBinding) myHolder.binding).stateView.setEnabled(Objects.equals(entity.getState(), 0));
                ((VoucherItemBinding) myHolder.binding).root.setEnabled(Objects.equals(entity.getState(), 0));
                ((VoucherItemBinding) myHolder.binding).stateView.setText(entity.getState() == 0 ? R.string.not_used : entity.getState() == 1 ? R.string.used : R.string.expired);
                ((VoucherItemBinding) myHolder.binding).root.setOnClickListener(new ActionClickListener(this, entity, 4));

            }
        } else if (this.kind == 1) {
            PlaceholderViewHolder myHolder = (PlaceholderViewHolder) holder;
            OrderItem entity = (OrderItem) this.items.get(position);
            if (entity != null) {
                ((PlaceholderItemBinding) myHolder.binding).coverView.setImage(entity.getTheme().getCover());
                ((PlaceholderItemBinding) myHolder.binding).titleView.setText(entity.getTheme().getTitle());
                // TextUtils.isEmpty treats null and the empty string alike, so either one hides
                // the whole summary row instead of showing a blank one.
                if (!TextUtils.isEmpty(entity.getSummary())) {
                    ((PlaceholderItemBinding) myHolder.binding).summaryLayout.setVisibility(View.VISIBLE);
                    ((PlaceholderItemBinding) myHolder.binding).summaryView.setText(entity.getSummary());
                } else {
                    ((PlaceholderItemBinding) myHolder.binding).summaryLayout.setVisibility(View.GONE);
                }
            }
        } else {
            AlbumCardHolder myHolder = (AlbumCardHolder) holder;
            String url = (String) this.items.get(position);
            // In this mode items holds plain image strings.
            myHolder.binding.imageView.setImage(url);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.kind == 0) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.voucher_record_item, parent, false);
            // missingId follows the lookup in progress, so the exception names the first missing
            // child.
            int missingId = 2131296515;
            TextView firstView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296515);
            if (firstView != null) {
                missingId = 2131296748;
                TextView secondView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296748);
                if (secondView != null) {
                    missingId = 2131296895;
                    TextView thirdView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296895);
                    if (thirdView != null) {
                        VoucherItemBinding binding = new VoucherItemBinding((RelativeLayout) view, firstView, secondView, thirdView);
                        return new VoucherViewHolder(binding);
                    }
                }
            }
            // Reached only when one of the three required children was not found.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (this.kind == 1) {
            // Rows are inflated without attaching to the parent, because RecyclerView attaches
            // them itself.
            View view = LayoutInflater.from(this.context).inflate(R.layout.placeholder_item, parent, false);
            int missingId = 2131296445;
            // This first child is only checked for presence; it is not passed into the binding.
            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296445) != null) {
                missingId = 2131296449;
                AImageView coverView = (AImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296449);
                if (coverView != null) {
                    missingId = 2131296945;
                    LinearLayout summaryLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296945);
                    if (summaryLayout != null) {
                        missingId = 2131296946;
                        TextView summaryView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296946);
                        if (summaryView != null) {
                            missingId = 2131296997;
                            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296997);
                            if (titleView != null) {
                                PlaceholderItemBinding binding = new PlaceholderItemBinding((RelativeLayout) view, coverView, summaryLayout, summaryView, titleView);
                                return new PlaceholderViewHolder(binding);
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.frame_image, parent, false);
            // A row in the image-list mode needs only its image view.
            AImageView imageView = (AImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296775);
            if (imageView == null) {
                String resourceName = view.getResources().getResourceName(2131296775);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            FrameImageBinding binding = new FrameImageBinding((FrameLayout) view, imageView);
            return new AlbumCardHolder(binding);
        }
    }
}
