/*
 * Holds only the four photo lists for a baby (frontal bust, frontal full, left bust, right bust),
 * with no id, order id or measurements.
 */
package com.telvorix.welnotia.retrofit.request;

import com.telvorix.welnotia.retrofit.bean.PhotoSeq;

import java.util.List;

public class UpdateBabyInfoRequest {

    private List<PhotoSeq> frontalBust;
    private List<PhotoSeq> frontalFull;
    private List<PhotoSeq> leftBust;
    private List<PhotoSeq> rightBust;


    public UpdateBabyInfoRequest(List<PhotoSeq> frontalBust, List<PhotoSeq> frontalFull, List<PhotoSeq> leftBust, List<PhotoSeq> rightBust) {
        // Lists are stored by reference, so later edits by the caller show up here.
        this.frontalBust = frontalBust;
        this.frontalFull = frontalFull;
        this.leftBust = leftBust;
        this.rightBust = rightBust;
    }
}
