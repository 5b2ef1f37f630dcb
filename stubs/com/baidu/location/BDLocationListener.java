// Stand-in for the Baidu location SDK (com.baidu.location): receives location fixes.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
