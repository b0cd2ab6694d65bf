/*
 * Wraps a list of personal theme display items, a different element type from the other theme
 * responses; dataList starts empty.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaPersonalThemeDisplayVo;

import java.util.ArrayList;
import java.util.List;

public class PageThemeByUserIdResponse {
    private List<WelnoTiaPersonalThemeDisplayVo> dataList = new ArrayList<>();

    public List<WelnoTiaPersonalThemeDisplayVo> getDataList() {
        return dataList;
    }
}
