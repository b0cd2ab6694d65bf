/*
 * Holds the packages in the order received. dataList starts as an empty list, so an absent list
 * reads as empty.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaPackageVo;

import java.util.ArrayList;
import java.util.List;

/** Package list of common/listPackageByObjectType (read by PackageListFragment). */
public class ListPackageResponse {
    private List<WelnoTiaPackageVo> dataList = new ArrayList<>();

    public List<WelnoTiaPackageVo> getDataList() {
        return dataList;
    }
}
