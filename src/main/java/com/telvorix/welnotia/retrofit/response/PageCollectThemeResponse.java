/*
 * Wraps a list of theme display items; dataList starts empty, and the getter returns that list
 * itself, not a copy.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;

import java.util.ArrayList;
import java.util.List;

public class PageCollectThemeResponse {
    private List<WelnoTiaThemeDisplayVo> dataList = new ArrayList<>();

    public List<WelnoTiaThemeDisplayVo> getDataList() {
        return dataList;
    }
}
