/*
 * A user's own theme, Serializable: id, title, creation time and cover image URLs.
 */
package com.telvorix.welnotia.retrofit.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WelnoTiaPersonalThemeDisplayVo implements Serializable {
    private Integer id;
    private String title;
    /** Epoch milliseconds. */
    private long createTime;
    /**
     * Starts empty, so getCovers is non-null when no covers are given.
     */
    private List<String> covers = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<String> getCovers() {
        return covers;
    }
}
