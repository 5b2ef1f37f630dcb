// Stand-in for the vivo push SDK (com.vivo.push): answers a registration.
package com.vivo.push.ups;

public interface UPSRegisterCallback {

    void onResult(TokenResult result);
}
