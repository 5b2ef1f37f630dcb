// Stand-in for Cling UPnP (not served): the Android service that runs the UPnP stack. See
// UpnpServiceImpl: no cast target is ever found.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.UpnpService;
import org.fourthline.cling.UpnpServiceImpl;

public class AndroidUpnpServiceImpl extends Service {

    protected UpnpService upnpService;
    /**
     * A plain Binder here, whereas Cling's implements AndroidUpnpService, exposing the stack.
     */
    protected Binder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        upnpService = new UpnpServiceImpl();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
