// Stand-in for the vivo push SDK (com.vivo.push): answers turning push on.
package com.vivo.push.ups;

public interface UPSTurnCallback {

    void onResult(CodeResult result);
}
