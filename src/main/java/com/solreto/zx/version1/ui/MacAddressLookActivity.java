/*
 * getContentViewId gives the layout id and initView runs ButterKnife.bind. initData then picks one
 * of two connection models from the intent's menu type and writes that model's connected device
 * into tvName and tvMacAddress. Any click closes the screen.
 */
package com.solreto.zx.version1.ui;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.version1.model.HeadsetConnectModel;
import com.solreto.zx.version1.model.MiniTranslatorConnectModel;

import butterknife.ButterKnife;

/**
 * Shows the name and MAC address of the connected device of the menu's device type
 * ("go_menu_type" 6: the mini translator; otherwise the headset); submit and cancel close it.
 */
public class MacAddressLookActivity extends BaseActivity {
    public TextView tvName;
    public TextView tvMacAddress;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_mac_address_look;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The default is 1 when the extra is missing, so only an explicit 6 selects the mini
        // translator; every other value shows the headset.
        int goType = getIntent().getIntExtra("go_menu_type", 1);
        BluetoothDevice device = goType == 6
                ? MiniTranslatorConnectModel.Companion.getConnectedDevice()
                : HeadsetConnectModel.Companion.getConnectedDevice();
        // With no connected device, both text views keep whatever the layout gave them.
        if (device != null) {
            tvName.setText(device.getName());
            tvMacAddress.setText(device.getAddress());
        }
    }

    /**
     * No view id is checked, so any view routed here closes the screen.
     */
    public void onClick(View v) {
        finish();
    }
}
