/*
 * A three-wheel region picker. setup wires the two buttons and the province and city wheels, then
 * requests the province list; picking a province or city goes through CityPickerListener, which
 * reuses cached children or calls loadCities or loadDistricts. Each load's RegionResponseCallback
 * stores the results in the ID-keyed caches and refreshes a wheel only if its parent is still
 * selected. Every request is queued under the dialog's tag, so dismiss cancels any still in
 * flight.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.api.ApiCallbackDispatcher;
import app.api.AppUtils;
import app.base.BindingDialog;
import binding.BindingHolder;
import app.databinding.RegionPickerBinding;
import app.events.ClickDispatcher;
import network.RequestManager;
import com.telvorix.welnotia.retrofit.request.ListCityByProvinceIdRequest;
import com.telvorix.welnotia.retrofit.request.ListDistrictByCityIdRequest;
import com.telvorix.welnotia.retrofit.request.VoidRequest;
import com.telvorix.welnotia.retrofit.response.ListCityByProvinceIdResponse;
import com.telvorix.welnotia.retrofit.response.ListDistrictByCityIdResponse;
import com.telvorix.welnotia.retrofit.response.ListProvinceResponse;
import com.telvorix.welnotia.widget.loopwheelview.LoopWheelView;
import glide.model.MultiTaskHandler;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public final class RegionPickerDialog extends BindingDialog<RegionPickerBinding> {

    public final Context context;
    public final MultiTaskHandler callback;

    // Tag under which this dialog's requests are queued and cancelled
    public final String tag = RegionPickerDialog.class.getSimpleName();

    // Data caches
    public List provinces;
    /**
     * cities and districts hold the objects behind what the city and district wheels show;
     * CityPickerListener indexes cities by wheel position, so each list must be swapped together
     * with its wheel's items.
     */
    public List cities;
    public List districts;
    /**
     * Keyed by province ID: cityMap holds city objects and cityNameMap the matching display names,
     * and RegionResponseCallback fills both in one step.
     */
    public final HashMap cityMap = new HashMap<>();
    public final HashMap cityNameMap = new HashMap<>();
    /**
     * The same pair keyed by city ID, for district objects and district names.
     */
    public final HashMap districtMap = new HashMap<>();
    public final HashMap districtNameMap = new HashMap<>();

    /**
     * One dispatcher serves both the cancel and the confirm button.
     */
    public final ClickDispatcher clickListener;
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    public RegionPickerDialog(Context context, MultiTaskHandler consumer) {
        super(context);
        this.context = context;
        this.callback = consumer;
        this.clickListener = new ClickDispatcher(14, this);
    }

    @Override
    public final BindingHolder createBinding() {
        View rootView = LayoutInflater.from(this.context).inflate(2131492928, null, false);
        // i2 follows each lookup, so the exception below names the first view that was missing.
        int i2 = 2131296382;

        TextView cancelButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296382);

        if (cancelButton != null) {
            i2 = 2131296410;
            LoopWheelView wheel1 = (LoopWheelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296410);
            if (wheel1 != null) {
                i2 = 2131296426;
                TextView doneButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296426);
                if (doneButton != null) {
                    i2 = 2131296488;
                    LoopWheelView wheel2 = (LoopWheelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296488);
                    if (wheel2 != null) {
                        i2 = 2131296799;
                        LoopWheelView wheel3 = (LoopWheelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131296799);
                        if (wheel3 != null) {
                            return new RegionPickerBinding((FrameLayout) rootView, cancelButton, wheel1, doneButton, wheel2, wheel3);
                        }
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setup() {
        this.binding.cancelButton.setOnClickListener(this.clickListener);
        this.binding.confirmButton.setOnClickListener(this.clickListener);

        // Only the province and city wheels get listeners; picking a district triggers no load.
        this.binding.provinceWheel.setListener(new CityPickerListener(this, 0));
        this.binding.cityWheel.setListener(new CityPickerListener(this, 1));

        // Start loading provinces
        MultiTaskHandler taskHandler = new MultiTaskHandler(23, this);
        VoidRequest request = new VoidRequest();

        Call<ListProvinceResponse> call = AppUtils.getApiService().listProvince(request);
        // Queued under the tag so dismiss can cancel it.
        RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(taskHandler, 0), this.tag);
    }

    /**
     * Leaves the wheels alone; the callback caches the answer under provinceId and refreshes the
     * city wheel only if that province is still selected. Nothing here stops a second request for
     * the same ID while the first is pending.
     */
    public final void loadCities(int provinceId) {
        RegionResponseCallback callback = new RegionResponseCallback(this, provinceId, 0);
        ListCityByProvinceIdRequest request = new ListCityByProvinceIdRequest(provinceId);

        Call<ListCityByProvinceIdResponse> call = AppUtils.getApiService().listCityByProvinceId(request);
        RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(callback, 1), this.tag);
    }

    /**
     * Index 1 sends the answer to the district branch of RegionResponseCallback, with cityId as
     * its cache key.
     */
    public final void loadDistricts(int cityId) {
        RegionResponseCallback callback = new RegionResponseCallback(this, cityId, 1);
        ListDistrictByCityIdRequest request = new ListDistrictByCityIdRequest(cityId);

        Call<ListDistrictByCityIdResponse> call = AppUtils.getApiService().listDistrictByCityId(request);
        RequestManager.getInstance().enqueue(call, new ApiCallbackDispatcher(callback, 2), this.tag);
    }

    @Override
    public final void dismiss() {
        // super.dismiss runs first, then every request queued under this dialog's tag is
        // cancelled.
        super.dismiss();
        RequestManager.getInstance().cancel(this.tag);
    }
}
