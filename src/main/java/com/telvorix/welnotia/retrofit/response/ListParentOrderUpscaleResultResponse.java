package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaOrderUpscaleResultVo;

import java.util.ArrayList;
import java.util.List;

/** Upscale results of a parent order, one entry per theme, and the number of photos to pick. */
public class ListParentOrderUpscaleResultResponse {
    private List<WelnoTiaOrderUpscaleResultVo> dataList = new ArrayList<>();
    private int photoNum;

    public List<WelnoTiaOrderUpscaleResultVo> getDataList() {
        return dataList;
    }

    public int getPhotoNum() {
        return photoNum;
    }
}
