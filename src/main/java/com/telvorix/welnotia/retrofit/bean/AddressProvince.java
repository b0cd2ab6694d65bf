/*
 * Read-only bean for one province listed by ListProvinceResponse; id, name and code have no
 * setters.
 */
package com.telvorix.welnotia.retrofit.bean;

public class AddressProvince {
    private Integer id;
    private String name;
    private Integer code;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getCode() {
        return code;
    }
}
