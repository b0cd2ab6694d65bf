/*
 * Holds four profile values written through setters; with no getters, nothing in this class reads
 * them back, and sex stays 0 until setSex runs.
 */
package com.telvorix.welnotia.retrofit.response;

/** Filled locally from the WeChat userinfo reply. */
public class WXUserInfoResponse {
    private String nickname;
    private String avatarUrl;
    private int sex;
    private String unionid;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
