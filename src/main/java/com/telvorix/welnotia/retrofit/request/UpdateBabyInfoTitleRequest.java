/*
 * Pairs a baby id with a new title string, both stored unchanged.
 */
package com.telvorix.welnotia.retrofit.request;

public class UpdateBabyInfoTitleRequest {
    private Integer babyId;
    private String title;

    public UpdateBabyInfoTitleRequest(Integer babyId, String title) {
        this.babyId = babyId;
        this.title = title;
    }
}
