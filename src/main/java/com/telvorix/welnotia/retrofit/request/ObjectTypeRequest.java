/*
 * Wraps one object type as a primitive int, never null.
 */
package com.telvorix.welnotia.retrofit.request;

/**
 * 根据类型查询请求
 *
 */
public class ObjectTypeRequest {
    private int objectType;

    public ObjectTypeRequest(int objectType) {
        this.objectType = objectType;
    }
}
