/*
 * Single no-argument notification, so the implementer must fetch any changed data itself.
 */
package com.galmera.dailynews.interfaces;

public interface RecentServiceInterface {
    /**
     * 最近服务变化时回调
     */
    void recentServiceChange();
}
