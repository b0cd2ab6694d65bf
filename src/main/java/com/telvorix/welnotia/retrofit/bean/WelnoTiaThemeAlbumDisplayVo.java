/*
 * One album of a theme from ListAlbumByThemeResponse, carrying only its id.
 */
package com.telvorix.welnotia.retrofit.bean;

import java.io.Serializable;

public class WelnoTiaThemeAlbumDisplayVo implements Serializable {
    private Integer id;

    public Integer getId() {
        return id;
    }
}
