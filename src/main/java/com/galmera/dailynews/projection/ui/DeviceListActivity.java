/*
 * Screen that lists UPnP devices found on the network and lets the user pick one for projection.
 * Binding to ClingUpnpService hands the service to the ClingManager singleton, attaches a registry
 * listener and starts a search. The listener's add and remove callbacks are posted to the UI
 * thread, where they edit the shared deviceList and push it into the adapter. Pull-to-refresh
 * replaces the list with the manager's current renderer devices and also stores them in
 * ClingDeviceList. Tapping a row sets the manager's selected device, and destroying the screen
 * unbinds the service and tears down both singletons.
 */
package com.galmera.dailynews.projection.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.projection.entity.ClingDevice;
import com.galmera.dailynews.projection.entity.ClingDeviceList;
import com.galmera.dailynews.projection.entity.IDevice;
import com.galmera.dailynews.projection.listener.BrowseRegistryListener;
import com.galmera.dailynews.projection.listener.DeviceListChangedListener;
import com.galmera.dailynews.projection.service.ClingUpnpService;
import com.galmera.dailynews.projection.service.manager.ClingManager;
import com.galmera.dailynews.projection.service.manager.DeviceManager;
import com.galmera.dailynews.volunteer.utils.VolunteerRankDecoration;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ClingDeviceAdapter adapter;
    private MultiStateView multiStateView;
    /**
     * Backing list pushed into the adapter after every change; it is created in initListeners and
     * only edited on the UI thread.
     */
    private List<ClingDevice> deviceList;
    /**
     * Created with the activity so the same instance gets the device-change callback in
     * initListeners and is added to the registry once the service connects.
     */
    private BrowseRegistryListener mBrowseRegistryListener = new BrowseRegistryListener();
    private ServiceConnection mUpnpServiceConnection = new ServiceConnection() {
        // Order matters: the service and device manager are set before getRegistry and
        // searchDevices are called, and the listener is added before the search so devices it
        // discovers reach the listener.
        public void onServiceConnected(ComponentName className, IBinder service) {
            ClingManager clingManager = ClingManager.getInstance();
            clingManager.setUpnpService(((ClingUpnpService.LocalBinder)service).getService());
            clingManager.setDeviceManager(new DeviceManager());
            clingManager.getRegistry().addListener(DeviceListActivity.this.mBrowseRegistryListener);
            clingManager.searchDevices();
        }

        public void onServiceDisconnected(ComponentName className) {
            // Called only when the connection is lost unexpectedly; clears the service reference
            // held by the manager.
            ClingManager.getInstance().setUpnpService(null);
        }
    };

    /**
     * Starts this activity from the given Activity; nothing is returned.
     */
    public static void getInstance(Activity context) {
        Intent intent = new Intent(context, DeviceListActivity.class);
        context.startActivity(intent);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projection_device_list);
        // initView must run first because initListeners uses the adapter and refresh layout it
        // creates, and listeners are set before binding so device callbacks find a list and
        // adapter to update.
        initView();
        initListeners();
        bindServices();
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new ClingDeviceAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new VolunteerRankDecoration(0, 40));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary,
                R.color.colorPrimary, R.color.colorPrimary);
        // Sets the refresh spinner's end offset to 24dp converted for the screen density, for
        // example 72 pixels at density 3.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, this.getResources()
                        .getDisplayMetrics()));
        ImageView image = findViewById(R.id.loading_icon);
        Glide.with(this).asGif().load(R.drawable.no_data).into(image);
        multiStateView = findViewById(R.id.multiStateView);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    private void initListeners() {
        deviceList = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The null check skips a position that has no item.
                ClingDevice device = (ClingDevice) adapter.getItem(position);
                if (device != null) {
                    ClingManager.getInstance().setSelectedDevice(device);
                    // Rebinds every row so the status icons are redrawn after the selection
                    // change.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mBrowseRegistryListener.setOnDeviceListChangedListener(new DeviceListChangedListener() {
            @Override
            public void onDeviceAdded(final IDevice device) {
                // Registry callbacks may arrive off the main thread, so the list and adapter are
                // only changed inside a Runnable posted to the UI thread.
                DeviceListActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        deviceList.add((ClingDevice) device);
                        adapter.setNewData(deviceList);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onDeviceRemoved(final IDevice device) {
                DeviceListActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // Removal matches by the device's equals; if no entry matches, the list is
                        // unchanged but the adapter is still refreshed.
                        deviceList.remove((ClingDevice) device);
                        adapter.setNewData(deviceList);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void bindServices() {
        // Bind UPnP service
        Intent upnpServiceIntent = new Intent(this, ClingUpnpService.class);
        // BIND_AUTO_CREATE creates the service if needed; all device setup waits for
        // onServiceConnected.
        bindService(upnpServiceIntent, this.mUpnpServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onRefresh() {
        // The snapshot is stored in ClingDeviceList before the null check, so a null result is
        // stored too, while only a non-null result replaces the visible list.
        List<ClingDevice> devices = ClingManager.getInstance().getDmrDevices();
        ClingDeviceList.getInstance().setClingDeviceList(devices);

        if (devices != null) {
            deviceList.clear();
            deviceList.addAll(devices);
            adapter.setNewData(deviceList);
            adapter.notifyDataSetChanged();
        }
        // The spinner is stopped in every case, including when the manager returns no list.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release UPnP service
        unbindService(this.mUpnpServiceConnection);

        // Release other resources
        ClingManager.getInstance().destroy();
        // Both singletons outlive the activity, so they are torn down here; a later launch sets
        // the manager up again in onServiceConnected.
        ClingDeviceList.getInstance().destroy();
    }
}
