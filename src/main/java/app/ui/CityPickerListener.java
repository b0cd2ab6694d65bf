/*
 * Reacts to a selection on the province or city wheel of a RegionPickerDialog; index 0 marks the
 * province wheel and any other value the city wheel. It reads and writes the dialog's shared
 * caches: when the chosen item's children are cached it swaps the dialog's current list and
 * refills the next wheel, otherwise it starts a load whose RegionResponseCallback fills the cache
 * and, if the item is still chosen, the wheel.
 */
package app.ui;

import com.telvorix.welnotia.retrofit.bean.AddressCity;
import com.telvorix.welnotia.retrofit.bean.AddressProvince;
import com.telvorix.welnotia.widget.loopwheelview.OnItemSelectedListener;

import java.util.HashMap;
import java.util.List;

public final class CityPickerListener implements OnItemSelectedListener {

    /**
     * Which wheel this listener serves; RegionPickerDialog.setup passes 0 for provinces and 1 for
     * cities.
     */
    public final int index;
    public final RegionPickerDialog picker;

    public CityPickerListener(RegionPickerDialog from, int index) {
        this.index = index;
        this.picker = from;
    }

    /**
     * The parameter is the selected wheel position, not this.index; it indexes the dialog's
     * provinces or cities list, so that list must hold the same entries in the same order as the
     * wheel.
     */
    @Override
    public final void onItemSelected(int index) {
        RegionPickerDialog regionPickerDialog = picker;
        switch (this.index) {
            case 0:
                {
                    // Province selected: show its cities, loading them if not cached
                    AddressProvince p = (AddressProvince) regionPickerDialog.provinces.get(index);
                    Integer provinceId = p.getId();
                    HashMap cityMap = regionPickerDialog.cityMap;

                    // cityMap and cityNameMap are filled together in RegionResponseCallback, so a
                    // key found here also has its name list.
                    if (cityMap.containsKey(provinceId)) {
                        // Data already cached, update UI
                        List cityNames = (List) regionPickerDialog.cityNameMap.get(provinceId);
                        // cities is swapped along with the wheel's items, so later city selections
                        // index the new province's list.
                        regionPickerDialog.cities = (List) cityMap.get(provinceId);
                        regionPickerDialog.binding.cityWheel.setItems(cityNames);

                        // Check districts for the first city, when there is one
                        if (regionPickerDialog.cities.isEmpty()) {
                            // A province with no cities returns here, leaving the district wheel
                            // and districts list as they were.
                            return;
                        }
                        // The first city stands for the entry the refilled wheel starts on; for a
                        // province cached with cities [A, B], A's districts are shown from the
                        // cache or loaded.
                        AddressCity firstCity = (AddressCity) ((List) cityMap.get(provinceId)).get(0);
                        if (regionPickerDialog.districtMap.containsKey(firstCity.getId())) {
                            List districtNames = (List) regionPickerDialog.districtNameMap.get(firstCity.getId());
                            regionPickerDialog.districts = (List) regionPickerDialog.districtMap.get(firstCity.getId());
                            regionPickerDialog.binding.districtWheel.setItems(districtNames);
                        } else {
                            regionPickerDialog.loadDistricts(firstCity.getId());
                        }
                    } else {
                        // Fetch cities from server
                        regionPickerDialog.loadCities(provinceId);
                    }
                    return;
                }

            default:
                {
                    // City selected: show its districts, loading them if not cached
                    AddressCity c = (AddressCity) regionPickerDialog.cities.get(index);
                    Integer cityId = c.getId();

                    // Same cache-or-load rule as for provinces, keyed by city ID in districtMap
                    // and districtNameMap.
                    if (regionPickerDialog.districtMap.containsKey(cityId)) {
                        // Data already cached, update UI
                        List districtNames = (List) regionPickerDialog.districtNameMap.get(cityId);
                        regionPickerDialog.districts = (List) regionPickerDialog.districtMap.get(cityId);
                        regionPickerDialog.binding.districtWheel.setItems(districtNames);
                    } else {
                        // Fetch districts from server
                        regionPickerDialog.loadDistricts(cityId);
                    }
                    return;
                }
        }
    }
}
