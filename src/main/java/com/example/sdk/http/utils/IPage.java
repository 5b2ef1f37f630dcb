/*
 * Gives a callback a slot for the paging part of a response, stored with one call and read back
 * with the other.
 */
package com.example.sdk.http.utils;

/**
 * 需要分页信息的回调
 */
public interface IPage<P> {

    void setPageResponse(P pageResponse);

    P getPageResponse();
}
