/*
 * A theme with its cover, title, description, count, object type and whether the user has
 * collected it. It is Serializable, and collect is its only mutable field.
 */
package com.telvorix.welnotia.retrofit.bean;

import java.io.Serializable;

public class WelnoTiaThemeDisplayVo implements Serializable {
    private Integer id;
    private String cover;
    private String title;
    private String description;
    private int count;
    private boolean collect;
    private Integer objectType;

    public Integer getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getCount() {
        return count;
    }

    public boolean isCollect() {
        return collect;
    }

    /**
     * Changes only this copy's flag; isCollect then returns the new value.
     */
    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    /** 0 = baby theme, 1 = adult theme. */
    public Integer getObjectType() {
        return objectType;
    }
}
