/*
 * Handles the answer to a city or district list request from RegionPickerDialog. Index 0 handles
 * the cities of a province and any other value the districts of a city, and the stored ID is the
 * requested parent in both cases. For a non-null response, onSuccess first caches the objects and
 * names under that ID, then updates the dialog's current list and wheel only when that parent is
 * still selected, so a late answer cannot replace the wheel's items.
 */
package app.ui;

import network.ApiException;
import network.ResultCallback;
import com.telvorix.welnotia.retrofit.bean.AddressCity;
import com.telvorix.welnotia.retrofit.bean.AddressProvince;
import com.telvorix.welnotia.retrofit.response.ListCityByProvinceIdResponse;
import com.telvorix.welnotia.retrofit.response.ListDistrictByCityIdResponse;

import java.util.List;

public final class RegionResponseCallback implements ResultCallback {

    public final int index;
    public final RegionPickerDialog picker;
    /**
     * With index 0 this is the province ID passed by loadCities; otherwise the city ID passed by
     * loadDistricts.
     */
    public final int cityId;

    public RegionResponseCallback(RegionPickerDialog regionPickerDialog, int id, int index) {
        this.index = index;
        this.picker = regionPickerDialog;
        this.cityId = id;
    }

    /**
     * Does nothing when a request starts.
     */
    public final void onStart(ApiException responseHandler) {}

    @Override
    public final void onSuccess(Object responseObj) {
        int i2 = this.cityId;
        RegionPickerDialog regionPickerDialog = this.picker;
        switch (this.index) {
            case 0:
                ListCityByProvinceIdResponse listCityByProvinceIdResponse = (ListCityByProvinceIdResponse) responseObj;
                // A null response caches nothing and changes no wheel, so the same ID is requested
                // again on the next selection.
                if (listCityByProvinceIdResponse != null) {
                    regionPickerDialog.cityMap.put(i2, listCityByProvinceIdResponse.getDataList());
                    regionPickerDialog.cityNameMap.put(i2, listCityByProvinceIdResponse.getCityNames());
                    // A late answer for a province that is no longer picked is only cached.
                    if (((AddressProvince) regionPickerDialog.provinces.get(regionPickerDialog.binding.provinceWheel.getSelectedItem())).getId() != i2) {
                        break;
                    }
                    regionPickerDialog.cities = listCityByProvinceIdResponse.getDataList();
                    regionPickerDialog.binding.cityWheel.setItems(listCityByProvinceIdResponse.getCityNames());

                    // Chains a district load for the first city, when there is one.
                    if (regionPickerDialog.cities.isEmpty()) {
                        break;
                    }
                    final AddressCity addressCity = (AddressCity) regionPickerDialog.cities.get(0);
                    // Same cache-or-load step for the first city that CityPickerListener uses for
                    // a cached province.
                    if (regionPickerDialog.districtMap.containsKey(addressCity.getId())) {
                        List list = (List) regionPickerDialog.districtNameMap.get(addressCity.getId());
                        regionPickerDialog.districts = (List) regionPickerDialog.districtMap.get(addressCity.getId());
                        regionPickerDialog.binding.districtWheel.setItems(list);
                    } else {
                        regionPickerDialog.loadDistricts(((AddressCity) regionPickerDialog.cities.get(0)).getId());
                    }
                }
                break;
            default:
                ListDistrictByCityIdResponse listDistrictByCityIdResponse = (ListDistrictByCityIdResponse) responseObj;
                if (listDistrictByCityIdResponse != null) {
                    regionPickerDialog.districtMap.put(i2, listDistrictByCityIdResponse.getDataList());
                    regionPickerDialog.districtNameMap.put(i2, listDistrictByCityIdResponse.getDistrictNames());
                    // Likewise for a city that is no longer picked.
                    if (regionPickerDialog.cities.isEmpty() || ((AddressCity) regionPickerDialog.cities.get(regionPickerDialog.binding.cityWheel.getSelectedItem())).getId() != i2) {
                        break;
                    }
                    regionPickerDialog.districts = listDistrictByCityIdResponse.getDataList();
                    regionPickerDialog.binding.districtWheel.setItems(listDistrictByCityIdResponse.getDistrictNames());
                }
                break;
        }
    }
}
