/*
 * Gathers the page's views into 34 final fields. Seventeen come from the constructor, thirteen
 * more are second names for some of those same objects, and four are found by id under the root
 * while the binding is built. Because a second name shares its object with the first, anything
 * done through one name, such as text, visibility or listeners, shows through the other. The id
 * lookups run only once, in the constructor, so views added to the tree later are not picked up.
 * getRoot hands back the ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.telvorix.welnotia.R;
import com.telvorix.welnotia.view.AlbumTimeTextView;

import binding.BindingHolder;

/**
 * Views of the order payment page (layout 0x7f0c005a). The page, its pay callback and the click
 * dispatcher name some views differently; each further name is kept as the same view. The three views
 * the page only checks for (0x7f0901d7, 0x7f0901fe, 0x7f09021d) are the package and address blocks.
 */
public final class OrderBinding implements BindingHolder {
    public final ConstraintLayout root;
    public final TextView headerView;
    public final TextView authCode;
    public final AlbumTimeTextView payOutTime;
    public final ImageView productTitleIcon;
    public final TextView copyAuthCode;
    public final TextView productTitle;
    public final TextView statusView;
    public final ImageView productIcon;
    public final TextView discount;
    public final TextView productRemark;
    public final TextView discountPrice;
    public final TextView totalPriceDetail;
    public final TextView payAction;
    public final TextView propDetail;
    public final TextView copyOrderNo;
    public final RecyclerView goodsList;
    public final TextView agreeBox;
    /**
     * payButton and submitButton both point to payAction, the only argument with two extra names,
     * so a click listener set through one replaces the listener set through the other.
     */
    public final TextView payButton;
    public final TextView submitButton;
    public final ImageView expandOne;
    public final TextView textOne;
    public final ImageView expandTwo;
    public final TextView textTwo;
    public final TextView priceText;
    public final TextView highlightedPriceText;
    public final TextView packageTitleLabel;
    public final TextView packageTitleText;
    public final TextView packageDetailLabel;
    public final TextView packageDetailText;
    /**
     * These three are typed View, so no cast is involved; findViewById returns null when the id is
     * not in root's tree, and each field can therefore be null and must be checked before use.
     */
    public final View packageInfoLayout;
    public final View addressLayout;
    public final View addressLabel;
    /**
     * addressText is a TextView field, so the generic findViewById result is cast here: a view of
     * another type under R.id.address_text throws ClassCastException during construction, and a
     * missing view leaves the field null.
     */
    public final TextView addressText;

    public OrderBinding(ConstraintLayout root, TextView headerView, TextView authCode, AlbumTimeTextView payOutTime, ImageView productTitleIcon, TextView copyAuthCode, TextView productTitle, TextView statusView, ImageView productIcon, TextView discount, TextView productRemark, TextView discountPrice, TextView totalPriceDetail, TextView payAction, TextView propDetail, TextView copyOrderNo, RecyclerView goodsList) {
        this.root = root;
        this.headerView = headerView;
        this.authCode = authCode;
        this.payOutTime = payOutTime;
        this.productTitleIcon = productTitleIcon;
        this.copyAuthCode = copyAuthCode;
        this.productTitle = productTitle;
        this.statusView = statusView;
        this.productIcon = productIcon;
        this.discount = discount;
        this.productRemark = productRemark;
        this.discountPrice = discountPrice;
        this.totalPriceDetail = totalPriceDetail;
        this.payAction = payAction;
        this.propDetail = propDetail;
        this.copyOrderNo = copyOrderNo;
        this.goodsList = goodsList;
        this.agreeBox = headerView;
        this.payButton = payAction;
        this.submitButton = payAction;
        this.expandOne = productTitleIcon;
        this.textOne = productTitle;
        this.expandTwo = productIcon;
        this.textTwo = productRemark;
        this.priceText = propDetail;
        this.highlightedPriceText = totalPriceDetail;
        this.packageTitleLabel = discount;
        this.packageTitleText = discountPrice;
        this.packageDetailLabel = copyAuthCode;
        this.packageDetailText = authCode;
        // This call is made on root, so a null root throws NullPointerException here, while every
        // other argument is stored unchecked.
        this.packageInfoLayout = root.findViewById(0x7f0901d7);
        this.addressLayout = root.findViewById(0x7f0901fe);
        this.addressLabel = root.findViewById(0x7f09021d);
        this.addressText = root.findViewById(R.id.address_text);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
