/*
 * Wraps a list of order details; dataList starts as an empty ArrayList rather than null.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.OrderDetailVo;

import java.util.ArrayList;
import java.util.List;

public class OrderListResponse {
    private List<OrderDetailVo> dataList = new ArrayList<>();

    public List<OrderDetailVo> getDataList() {
        return dataList;
    }
}
