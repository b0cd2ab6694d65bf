/*
 * Wraps a single package value; data has no initializer, so getData can return null.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.WelnoTiaPackageVo;

public class SimplePackageVoResponse {
    private WelnoTiaPackageVo data;

    public WelnoTiaPackageVo getData() {
        return data;
    }
}
