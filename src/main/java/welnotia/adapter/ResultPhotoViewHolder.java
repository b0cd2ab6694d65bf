/*
 * Sizes each result photo cell to a third of the screen width after subtracting spacing, so three
 * cells fit in each grid row. The height is left to the layout.
 */
package welnotia.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.databinding.AImageConstraintBinding;
import com.telvorix.welnotia.utils.CommonUtils;
import holder.BaseViewHolder;

public final class ResultPhotoViewHolder extends BaseViewHolder {

    public ResultPhotoViewHolder(AImageConstraintBinding binding) {
        super(binding);
        final View v = binding.rootView;
        // a third of the screen width minus 40dp of spacing
        final int wd = (v.getResources().getDisplayMetrics().widthPixels - CommonUtils.dip2px(40)) / 3;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        lp.width = wd;

        v.setLayoutParams(lp);
    }
}
