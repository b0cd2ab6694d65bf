/*
 * Shows distributor voucher records as RecyclerView rows. onCreateViewHolder inflates voucher_item
 * and wires five child views by hand into a VoucherItemBinding, throwing if any is absent.
 * onBindViewHolder fills the title and description from the lora and photo counts. It also sets
 * the state label, colors and enabled flags, and formats the expiration date. isOwnerMode is fixed
 * at construction and chooses between a state-driven display and a uniform action label. In both
 * modes a tap reaches the shared listener if one is set.
 */
package welnotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaDistributorVoucherRecordVO;
import app.databinding.VoucherItemBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import androidx.core.content.ContextCompat;

public final class VoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used to inflate rows and to resolve colors and strings.
     */
    public final Context context;
    public final boolean isOwnerMode;
    /**
     * Assigned from outside; while null the list shows zero rows.
     */
    public List<WelnoTiaDistributorVoucherRecordVO> vouchers;
    /**
     * Read at click time by VoucherClickListener; while null, taps do nothing.
     */
    public VoucherClickCallback listener;

    public VoucherAdapter(Context context, boolean isOwnerMode) {
        this.context = context;
        this.isOwnerMode = isOwnerMode;
    }

    @Override
    public final int getItemCount() {
        return vouchers == null ? 0 : vouchers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever creates VoucherViewHolder2, so this cast holds for every
        // row.
        VoucherViewHolder2 holder1 = ((VoucherViewHolder2) holder);
        WelnoTiaDistributorVoucherRecordVO voucherRecordVO = vouchers.get(position);
        if (voucherRecordVO != null) {
            VoucherItemBinding binding = (VoucherItemBinding) holder1.binding;
            int loraNum = voucherRecordVO.getLoraNum();
            int photoNum = voucherRecordVO.getPhotoNum();
            // The combined case must be tested first. When neither count is positive, the title
            // and description are cleared.
            if (loraNum > 0 && photoNum > 0) {
                // Only an object type equal to 1 appends the bracketed suffix; any other value
                // adds nothing.
                binding.titleText.setText("数字人+照片电子券"+ (!Objects.equals(1, voucherRecordVO.getObjectType()) ? "" : "（成年人主题）"));
                binding.descriptionText.setText(String.format("可生成 %1$d 位数字人及 %2$d 张照片", loraNum, photoNum));
            } else if (loraNum > 0) {
                binding.titleText.setText("数字人电子券"+ (!Objects.equals(1, voucherRecordVO.getObjectType()) ? "" : "（成年人主题）"));
                // The bonus photo count is the free photos per unit times loraNum. For example, 3
                // free photos and loraNum 2 shows 6.
                binding.descriptionText.setText(String.format("可生成 %1$d 位数字人（另赠送照片%2$d张）", loraNum, voucherRecordVO.getLoraFreePhotoNum() * loraNum));
            } else if (photoNum > 0) {
                binding.titleText.setText("照片电子券"+ (!Objects.equals(1, voucherRecordVO.getObjectType()) ? "" : "（成年人主题）"));
                binding.descriptionText.setText(String.format("可生成 %d 张照片（不包含生成数字人）", photoNum));
            } else {
                binding.titleText.setText("");
                binding.descriptionText.setText("");
            }

            // States outside 0 to 2 match no case, so the state text and color keep whatever a
            // previous bind left.
            if (!isOwnerMode) {
                int state = voucherRecordVO.getState();
                switch (state) {
                    case 0:
                        // Inside this branch isOwnerMode is false, so this always picks
                        // voucher_usable.
                        binding.stateText.setText(!isOwnerMode ? R.string.voucher_usable : R.string.voucher_action);


                        binding.stateText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        break;
                    case 1:
                        binding.stateText.setText(R.string.voucher_expire);

                        binding.stateText.setTextColor(ContextCompat.getColor(context, R.color.shadow));
                        break;
                    case 2:
                        binding.stateText.setText(R.string.voucher_used);

                        binding.stateText.setTextColor(ContextCompat.getColor(context, R.color.shadow));
                        break;
                }

                // Only state 0 leaves the row enabled; states 1 and 2 render every element
                // disabled.
                binding.titleText.setEnabled(state == 0);
                binding.descriptionText.setEnabled(state == 0);
                binding.actionView.setEnabled(state == 0);
                binding.expirationText.setEnabled(state == 0);
                binding.stateText.setEnabled(state == 0);
                binding.root.setEnabled(state == 0);
                // Android performs no click on a disabled view, so only state-0 rows reach the
                // listener.
                binding.root.setOnClickListener(new VoucherClickListener(this
                        , voucherRecordVO, 0));

            } else {
                // Owner mode shows the action label in the primary color for every state and does
                // not touch the enabled flags.
                binding.stateText.setText(R.string.voucher_action);

                binding.stateText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                binding.root.setOnClickListener(new VoucherClickListener(this
                        , voucherRecordVO, 1));

            }


            // Date reads this value as epoch milliseconds.
            long time = voucherRecordVO.getExpirationTime();

            // Produces a zero-padded year, month and day joined by the literal characters in the
            // pattern; a new formatter is built on each bind.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            binding.expirationText.setText(context.getString(R.string.expiration_date_text, simpleDateFormat.format(new Date(time))));
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.voucher_item, parent, false);
        // Look up the required child views, keeping the id of the first one that is missing
        int missingId = R.id.expiration_text;
        TextView expirationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.expiration_text);
        if (expirationText != null) {
            missingId = R.id.action_view;
            View actionView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.action_view);
            if (actionView != null) {
                missingId = R.id.state_text;
                TextView stateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.state_text);
                if (stateText != null) {
                    missingId = R.id.description_text;
                    TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.description_text);
                    if (descriptionText != null) {
                        missingId = R.id.title;
                        // The title view is looked up under R.id.title and becomes the binding's
                        // titleText.
                        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);
                        if (titleText != null) {
                            // The layout root is cast to LinearLayout, so voucher_item must keep a
                            // LinearLayout root.
                            VoucherItemBinding binding = new VoucherItemBinding((LinearLayout) view, expirationText, actionView, stateText, descriptionText, titleText);
                            VoucherViewHolder2 voucherViewHolder = new VoucherViewHolder2(binding);
                            return voucherViewHolder;
                        }
                    }
                }
            }
        }
        // The id of the first missing child becomes its resource name in the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
