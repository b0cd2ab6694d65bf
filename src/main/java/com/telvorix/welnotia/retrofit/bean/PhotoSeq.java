package com.telvorix.welnotia.retrofit.bean;

/** A material photo URL and its position, sent in the baby-info requests. */
public class PhotoSeq {
    private String url;
    private int seq;

    public PhotoSeq(String url, int seq) {
        this.url = url;
        this.seq = seq;
    }
}
