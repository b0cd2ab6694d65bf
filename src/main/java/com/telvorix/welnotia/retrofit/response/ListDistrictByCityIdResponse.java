/*
 * Districts of one city. getDistrictNames copies their names in order into a new list, so name i
 * matches dataList item i. A district with a null name adds null.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.AddressDistrict;

import java.util.ArrayList;
import java.util.List;

public class ListDistrictByCityIdResponse {
    private List<AddressDistrict> dataList = new ArrayList<>();

    public List<AddressDistrict> getDataList() {
        return dataList;
    }

    /** The names of dataList, in the same order. */
    public List<String> getDistrictNames() {
        List<String> names = new ArrayList<>();
        for (AddressDistrict item : dataList) {
            names.add(item.getName());
        }
        return names;
    }
}
