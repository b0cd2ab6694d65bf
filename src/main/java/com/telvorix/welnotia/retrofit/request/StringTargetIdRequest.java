/*
 * Wraps one target id kept as a String rather than a number.
 */
package com.telvorix.welnotia.retrofit.request;

public class StringTargetIdRequest {
    private String targetId;

    public StringTargetIdRequest(String targetId) {
        this.targetId = targetId;
    }
}
