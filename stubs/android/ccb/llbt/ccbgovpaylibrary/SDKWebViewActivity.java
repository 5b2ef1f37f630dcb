// Stand-in for the CCB government-pay SDK (android.ccb.llbt.ccbgovpaylibrary): there is no pay
// service here, so the pay page opened with an "url" extra answers unpaid to the listener and closes.
package android.ccb.llbt.ccbgovpaylibrary;

import android.app.Activity;
import android.os.Bundle;

public class SDKWebViewActivity extends Activity {

    public static final String RESULT_UNPAID = "unpaid";

    private static SDKWebViewListener listener;

    public static void setListener(SDKWebViewListener sdkWebViewListener) {
        listener = sdkWebViewListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener != null) {
            listener.getSDKResult(RESULT_UNPAID);
        }
        finish();
    }
}
