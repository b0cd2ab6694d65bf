/*
 * Albums of one theme, with flags for showing tips and for multiplayer, and the theme's object
 * type. dataList starts empty; objectType is boxed and may be null.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeAlbumDisplayVo;

import java.util.ArrayList;
import java.util.List;

public class ListAlbumByThemeResponse {
    private List<WelnoTiaThemeAlbumDisplayVo> dataList = new ArrayList<>();
    private boolean showTips;
    private Integer objectType;
    private boolean multiplayer;

    public List<WelnoTiaThemeAlbumDisplayVo> getDataList() {
        return dataList;
    }

    public boolean isShowTips() {
        return showTips;
    }

    public Integer getObjectType() {
        return objectType;
    }

    public boolean isMultiplayer() {
        return multiplayer;
    }
}
