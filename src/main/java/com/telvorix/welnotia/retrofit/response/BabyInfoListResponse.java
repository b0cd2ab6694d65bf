/*
 * Holds a list of baby records and never hands callers a null list.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaBabyLoraVO;

import java.util.ArrayList;
import java.util.List;

public class BabyInfoListResponse {
    private List<WelnoTiaBabyLoraVO> dataList;

    public List<WelnoTiaBabyLoraVO> getDataList() {
        // An unset list yields a new empty list, so additions to it are not kept.
        return dataList == null? new ArrayList<>() : dataList;
    }
}
