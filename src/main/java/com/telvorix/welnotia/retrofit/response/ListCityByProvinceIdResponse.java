/*
 * Cities of one province. getCityNames copies their names in order into a new list, so name i
 * matches dataList item i. A city with a null name adds null.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.AddressCity;

import java.util.ArrayList;
import java.util.List;

public class ListCityByProvinceIdResponse {
    private List<AddressCity> dataList = new ArrayList<>();

    public List<AddressCity> getDataList() {
        return dataList;
    }

    /** The names of dataList, in the same order. */
    public List<String> getCityNames() {
        List<String> names = new ArrayList<>();
        for (AddressCity item : dataList) {
            names.add(item.getName());
        }
        return names;
    }
}
