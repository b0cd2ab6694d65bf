/*
 * The user's voucher records, held in a list that starts empty, so getDataList is non-null unless
 * it is set to null.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.VoucherRecordVo;

import java.util.ArrayList;
import java.util.List;

public class ListVoucherRecordResponse {
    private List<VoucherRecordVo> dataList = new ArrayList<>();

    public List<VoucherRecordVo> getDataList() {
        return dataList;
    }
}
