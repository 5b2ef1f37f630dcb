// Stand-in for the CCB government-pay SDK (android.ccb.llbt.ccbgovpaylibrary): the listener that
// receives the pay page's result.
package android.ccb.llbt.ccbgovpaylibrary;

public interface SDKWebViewListener {

    void getSDKResult(String result);
}
