package com.telvorix.welnotia.retrofit.bean;

/** Image model for a remote image that is loaded with a secret. */
public class DesLoaderUrl {
    private final String url;
    private final String secret;

    public DesLoaderUrl(String url, String secret) {
        this.url = url;
        this.secret = secret;
    }
}
