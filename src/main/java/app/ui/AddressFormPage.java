/*
 * Builds and wires a shipping-address form shown inside a MakeAlbumActivity. createBinding()
 * inflates the layout and looks up each required child view, then setup() sizes the content area
 * and attaches listeners. Three FieldTextWatcher instances copy the trimmed text of the name,
 * phone and address inputs into the public name, phone and address fields as the user types. One
 * shared ActionListener handles taps on the close, region and save views. The region fields
 * (province, city, district), the picker dialog and pickerCallback are public fields that this
 * class itself never assigns.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.retrofit.bean.AddressCity;
import com.telvorix.welnotia.retrofit.bean.AddressDistrict;
import com.telvorix.welnotia.retrofit.bean.AddressProvince;
import com.telvorix.welnotia.utils.CommonUtils;

import app.actions.ActionTrigger;
import app.base.BaseSection;
import binding.BindingHolder;
import app.databinding.AddressFormBinding;
import app.net.ActionListener;
import glide.model.MultiTaskHandler;

/**
 * 收货地址填写界面。
 *
 * @see AddressFormBinding
 */
public final class AddressFormPage extends BaseSection {

    // 省级行政区域
    public AddressProvince province;

    // 市级行政区域
    public AddressCity city;

    // 县级行政区域
    public AddressDistrict district;

    // 区域选择器对话框
    public RegionPickerDialog picker;
    public ActionTrigger pickerCallback;
    public final MultiTaskHandler addressPicker = new MultiTaskHandler(0x1a, this);

    // 收件人姓名
    public String name;

    // 收件人电话号码
    public String phone;

    // 收件人具体地址
    public String address;

    // 收件人姓名输入框监听器
    public final FieldTextWatcher nameWatcher = new FieldTextWatcher(this, 0x00);

    // 收件人电话号码输入框监听器
    public final FieldTextWatcher phoneWatcher = new FieldTextWatcher(this, 0x01);

    // 收件人具体地址输入框监听器
    public final FieldTextWatcher addressWatcher = new FieldTextWatcher(this, 0x02);

    /**
     * Holds the activity passed to the constructor; setup() needs it to read the status bar
     * height.
     */
    public final Context context;
    /**
     * This one instance is attached to the close, region and save views in setup().
     */
    public final ActionListener clickListener = new ActionListener(0x07, this);

    public AddressFormPage(MakeAlbumActivity activity) {
        super(activity);
        this.context = activity;
    }

    @Override
    public final BindingHolder createBinding() {
        View view = getLayoutInflater().inflate(2131492940, null, false);
        // missingId is set to each id just before that id is looked up. When a lookup returns
        // null, control falls through with the missing view's id; for example, a missing save view
        // leaves missingId at 2131296426 for the exception below.
        int missingId = 2131296330;
        TextView regionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296330);
        if (regionView != null) {
            missingId = 2131296353;
            // This image view must be present, but it is not passed into AddressFormBinding.
            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296353) != null) {
                missingId = 2131296415;
                ImageView closeView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296415);
                if (closeView != null) {
                    missingId = 2131296426;
                    TextView saveView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296426);
                    if (saveView != null) {
                        missingId = 2131296478;
                        EditText addressInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296478);
                        if (addressInput != null) {
                            missingId = 2131296670;
                            EditText phoneInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296670);
                            if (phoneInput != null) {
                                missingId = 2131296808;
                                EditText nameInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296808);
                                if (nameInput != null) {
                                    missingId = 2131296840;
                                    RelativeLayout contentLayout =
                                            (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296840);
                                    if (contentLayout != null) {
                                        // Reached only when all eight lookups succeed; the
                                        // layout's root must also be a FrameLayout, or this cast
                                        // throws ClassCastException.
                                        return new AddressFormBinding((FrameLayout) view, regionView, closeView,
                                                saveView, addressInput, phoneInput, nameInput, contentLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup lands here; getResourceName turns the id into its resource name for
        // the message, and the NullPointerException stops the binding from being created.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setup() {
        // The inherited binding is cast, so setup() depends on createBINDING() having produced an
        // AddressFormBinding first.
        AddressFormBinding formBinding = (AddressFormBinding) binding;
        ViewGroup.LayoutParams layoutParams = formBinding.contentLayout.getLayoutParams();
        // Same height rule as the order list: the screen height - dip2px(140F) - status bar height. For
        // example, 2400 - 420 - 72 = 1908 px.
        layoutParams.height = android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels - CommonUtils.dip2px(140F)
                - CommonUtils.getStatusBarHeight(context);
        formBinding.contentLayout.setLayoutParams(layoutParams);

        // From here on, each edit stores the trimmed text; name, phone and address stay null until
        // the user first edits the matching input.
        formBinding.nameInput.addTextChangedListener(nameWatcher);
        formBinding.phoneInput.addTextChangedListener(phoneWatcher);
        formBinding.addressInput.addTextChangedListener(addressWatcher);

        formBinding.closeView.setOnClickListener(clickListener);
        formBinding.regionView.setOnClickListener(clickListener);
        formBinding.saveView.setOnClickListener(clickListener);
    }

    @Override
    public final void onCreate(Bundle args) {
        super.onCreate(args);

    }
}
