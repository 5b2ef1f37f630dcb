/*
 * Binds each ClingDevice to a row of the projection device list, showing its friendly name and a
 * status icon that is visible only for an item flagged as selected.
 */
package com.galmera.dailynews.projection.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.projection.entity.ClingDevice;
import com.galmera.dailynews.projection.service.manager.ClingManager;

public class ClingDeviceAdapter extends BaseQuickAdapter<ClingDevice, BaseViewHolder> {

    public ClingDeviceAdapter() {
        super(R.layout.item_projection_device);
    }

    protected void convert(BaseViewHolder helper, ClingDevice item) {
        ((TextView) helper.getView(R.id.projection_device_name))
                .setText(item.getDevice().getDetails().getFriendlyName());
        ImageView deviceStatus = helper.getView(R.id.projection_device_status);
        ClingDevice currDevice = (ClingDevice) ClingManager.getInstance().getSelectedDevice();

        // The icon follows the item's own selected flag, so a change of selection shows only after
        // rows are rebound, as the activity does with notifyDataSetChanged.
        if (item.isSelected()) {
            deviceStatus.setVisibility(View.VISIBLE);
        } else {
            deviceStatus.setVisibility(View.GONE);
        }
    }
}
