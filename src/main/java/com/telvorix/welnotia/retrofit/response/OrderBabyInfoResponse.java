/*
 * Baby information saved for an order: id, gender, age, height and weight. Its material photos are
 * split into four lists, front bust, front full, left bust and right bust, named like
 * BabyPhotoDisplayView's four material types.
 */
package com.telvorix.welnotia.retrofit.response;

import com.telvorix.welnotia.retrofit.bean.BabyPhotoDisplayView;

import java.util.List;

public class OrderBabyInfoResponse {
    /** Null until baby info was saved for the order. */
    private Integer babyId;
    /** 0 = boy, 1 = girl. */
    private Integer gender;
    /**
     * age, height and weight are boxed and may be null, so unboxing them needs a check.
     */
    private Integer age;
    private Integer height;
    private Integer weight;
    /**
     * The four photo lists have no initial value and may be null, unlike the dataList fields of
     * the list responses.
     */
    private List<BabyPhotoDisplayView> frontalBust;
    private List<BabyPhotoDisplayView> frontalFull;
    private List<BabyPhotoDisplayView> leftBust;
    private List<BabyPhotoDisplayView> rightBust;

    public Integer getBabyId() {
        return babyId;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getAge() {
        return age;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getWeight() {
        return weight;
    }

    public List<BabyPhotoDisplayView> getFrontalBust() {
        return frontalBust;
    }

    public List<BabyPhotoDisplayView> getFrontalFull() {
        return frontalFull;
    }

    public List<BabyPhotoDisplayView> getLeftBust() {
        return leftBust;
    }

    public List<BabyPhotoDisplayView> getRightBust() {
        return rightBust;
    }
}
