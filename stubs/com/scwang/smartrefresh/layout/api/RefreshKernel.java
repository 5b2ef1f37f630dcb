// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshKernel): only what the app calls
// (the type alone, handed to RefreshHeader.onInitialized).
package com.scwang.smartrefresh.layout.api;

/**
 * This has no methods here, unlike the library's RefreshKernel.
 */
public interface RefreshKernel {
}
