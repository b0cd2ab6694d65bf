package com.telvorix.welnotia.retrofit.bean;

/** Element of the baby/adult info lists; pickers show its title and pass its id. */
public class WelnoTiaBabyLoraVO {
    private Integer id;
    private String title;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
