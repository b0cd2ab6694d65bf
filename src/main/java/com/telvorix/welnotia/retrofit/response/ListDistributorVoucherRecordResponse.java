/*
 * The user's distributor vouchers. dataList starts empty, so getDataList is non-null unless it is
 * set to null.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaDistributorVoucherRecordVO;

import java.util.ArrayList;
import java.util.List;

public class ListDistributorVoucherRecordResponse {
    private List<WelnoTiaDistributorVoucherRecordVO> dataList = new ArrayList<>();

    public List<WelnoTiaDistributorVoucherRecordVO> getDataList() {
        return dataList;
    }
}
