// Stand-in for the AOSP camera module (not served): the screen that records a video or takes a
// picture for the caller. There is no camera here, so it ends at once with nothing taken
// (RESULT_CANCELED).
package com.android.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
