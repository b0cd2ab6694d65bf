package com.telvorix.welnotia.retrofit.response;

import java.util.ArrayList;
import java.util.List;

public class GetAlbumDetailResponse {
    /** Image URLs of the album; callers cast it to ArrayList. */
    private ArrayList<String> dataList = new ArrayList<>();

    public List<String> getDataList() {
        return dataList;
    }
}
