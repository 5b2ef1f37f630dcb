/*
 * Forwards every error message from errorResponsData to failure.
 */
package com.ellalin.http;

/**
 * 返回数据
 */

public abstract class KsResponsStringData extends ResponsStringData {

    @Override
    void errorResponsData(String msg) {
        failure(msg);
    }


}
