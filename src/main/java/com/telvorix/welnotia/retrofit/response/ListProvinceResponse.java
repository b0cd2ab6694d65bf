/*
 * Provinces to pick from. getProvinceNames copies their names in order into a new list, so name i
 * matches dataList item i. A null name is copied as null.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.AddressProvince;

import java.util.ArrayList;
import java.util.List;

public class ListProvinceResponse {
    private List<AddressProvince> dataList = new ArrayList<>();

    public List<AddressProvince> getDataList() {
        return dataList;
    }

    /** The names of dataList, in the same order. */
    public List<String> getProvinceNames() {
        List<String> names = new ArrayList<>();
        for (AddressProvince item : dataList) {
            names.add(item.getName());
        }
        return names;
    }
}
