/*
 * A user's profile as returned in LoginResponse, or assembled with the nested Builder. The class
 * has no setters, so only the Builder can set fields.
 */
package com.telvorix.welnotia.retrofit.bean;

public class User {
    private String userId;
    private String nickname;
    private String avatarUrl;
    /** True when the user is verified. */
    private boolean auth;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isAuth() {
        return auth;
    }

    /**
     * Each setter writes straight into one User and build returns that same object. Calls made
     * after build still change the built user, so a Builder should make only one user.
     */
    public static class Builder {
        private final User user = new User();

        public Builder userId(String userId) {
            user.userId = userId;
            return this;
        }

        public Builder nickname(String nickname) {
            user.nickname = nickname;
            return this;
        }

        public Builder avatarUrl(String avatarUrl) {
            user.avatarUrl = avatarUrl;
            return this;
        }

        public Builder isAuth(boolean auth) {
            user.auth = auth;
            return this;
        }

        public User build() {
            return user;
        }
    }
}
