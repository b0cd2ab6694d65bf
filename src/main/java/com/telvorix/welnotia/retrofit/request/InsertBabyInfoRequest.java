/*
 * Collects an order id, four integer body values and four photo lists describing a baby, all taken
 * as given by the constructor.
 */
package com.telvorix.welnotia.retrofit.request;

import com.telvorix.welnotia.retrofit.bean.PhotoSeq;

import java.util.List;

public class InsertBabyInfoRequest {
    private String orderId;
    /**
     * gender, age, height and weight are primitives and are never null, while any of the four
     * photo lists may be null.
     */
    private int gender;
    private int age;
    private int height;
    private int weight;
    /**
     * Each PhotoSeq list is kept by reference, not copied.
     */
    private List<PhotoSeq> frontalBust;
    private List<PhotoSeq> frontalFull;
    private List<PhotoSeq> leftBust;
    private List<PhotoSeq> rightBust;

    public InsertBabyInfoRequest(String orderId, int gender, int age, int height, int weight, List<PhotoSeq> frontalBust, List<PhotoSeq> frontalFull, List<PhotoSeq> leftBust, List<PhotoSeq> rightBust) {
        this.orderId = orderId;
        this.gender = gender;
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.frontalBust = frontalBust;
        this.frontalFull = frontalFull;
        this.leftBust = leftBust;
        this.rightBust = rightBust;
    }
}
