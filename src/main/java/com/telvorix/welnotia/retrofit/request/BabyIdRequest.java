/*
 * Carries one baby id; the Integer may be null and is stored as given.
 */
package com.telvorix.welnotia.retrofit.request;

public class BabyIdRequest {
    private Integer babyId;
    public BabyIdRequest(Integer babyId) {
        this.babyId = babyId;
    }
}
