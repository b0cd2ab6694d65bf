/*
 * Theme categories. dataList starts as an empty list, so a response without it yields no
 * categories.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.ThemeCategoryVo;

import java.util.ArrayList;
import java.util.List;

public class ListThemeCategoryResponse {
    private List<ThemeCategoryVo> dataList = new ArrayList<>();

    public List<ThemeCategoryVo> getDataList() {
        return dataList;
    }
}
