// Stand-in for ImmersionBar (com.gyf.immersionbar.ImmersionBar): only what the app calls (a field of
// this type, never set).
package com.gyf.immersionbar;

public final class ImmersionBar {

    private ImmersionBar() {
    }
}
