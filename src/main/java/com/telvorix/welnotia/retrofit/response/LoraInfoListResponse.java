/*
 * List of WelnoTiaBabyLoraVO entries. It starts empty, so getDataList is non-null before any items
 * are set.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaBabyLoraVO;

import java.util.ArrayList;
import java.util.List;

public class LoraInfoListResponse {
    private List<WelnoTiaBabyLoraVO> dataList = new ArrayList<>();

    public List<WelnoTiaBabyLoraVO> getDataList() {
        return dataList;
    }
}
