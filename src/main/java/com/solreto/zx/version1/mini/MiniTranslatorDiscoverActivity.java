/*
 * Screen that finds translator devices and lets the user pick one. startScan walks a fixed chain
 * of checks: connect and scan permissions, Bluetooth on, RxAndroidBle's scan permission, and
 * location services below Android 12. Each failing check prompts the user and returns; when all
 * pass it starts the shared manager's scan with a 20-second timeout. Results reach onFindDevice
 * through the BleCallback registered in initData, and matching names are added once per MAC to the
 * list the adapter shares. Tapping a row stores that device in MiniTranslatorBleManager, returns
 * RESULT_OK and finishes; a connected event also closes the screen.
 */
package com.solreto.zx.version1.mini;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivity;

import app.region.PermissionHelper;

import com.polidea.rxandroidble2.RxBleDevice;

import java.util.ArrayList;
import java.util.List;

import app.interfaces.BleCallback;

import dialog.ConfirmDialog;

import com.polidea.rxandroidble2.scan.ScanResult;

public class MiniTranslatorDiscoverActivity extends BaseActivity implements BleCallback, View.OnClickListener {
    public String tag = getClass().getSimpleName().toString();
    /**
     * Main-thread handler used only for the scan timeout; stopScan removes everything queued on
     * it.
     */
    public Handler handler = new Handler();

    public LottieAnimationView searchAnimation;
    public LinearLayout deviceListContainer;
    public RecyclerView devicesRecyclerView;
    public View rediscoverLayout;
    public View discoverLayout;
    public View searchButton;
    public ScanResult selectedDevice = null;
    public DevicesAdapter deviceAdapter;
    public int retryCount = 0;
    /**
     * A raw list shared by reference with DevicesAdapter, so adding here and notifying the adapter
     * is enough to show a row.
     */
    public List devices = new ArrayList<>();
    public static String bleTargetName = "BLE_RMC";
    public static String alternateTargetName = "Brightlink-X";
    /**
     * onFindDevice accepts this name or alternateTargetName, compared exactly and
     * case-sensitively.
     */
    public String targetDeviceName = bleTargetName;
    public ConfirmDialog locationDialog;
    public final int scanPermissionRequestCode = 221;
    public final int locationRequestCode = 222;
    public final int settingsRequestCode = 392;
    public final int enableBluetoothRequestCode = 113;

    private void initRecyclerView() {
        devicesRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        deviceAdapter = new DevicesAdapter(this, devices);
        devicesRecyclerView.setAdapter(deviceAdapter);
    }

    private void openLocationSettings() {
        // Opened from the location dialog. The result comes back to onActivityResult with
        // settingsRequestCode.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), settingsRequestCode);
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_mini_discover;
    }

    public final void saveDeviceAndFinish(ScanResult device) {
        RxBleDevice bleDevice = device.getBleDevice();
        // Only stores the device in the manager; no connection is opened here, and the caller of
        // this activity receives RESULT_OK.
        MiniTranslatorBleManager.getInstance().setConnectedDevice(bleDevice);
        setResult(RESULT_OK);
        finish();
    }

    public final void verifyBluetoothAndLocation() {
        // Waits one second before checking again. It scans only if Bluetooth is on and location is
        // enabled, shows the dialog if location is off, and does nothing while Bluetooth is off.
        rediscoverLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isBluetoothEnabled()) {
                    if (isLocationEnabled(MiniTranslatorDiscoverActivity.this)) {
                        startScan();
                    } else {
                        showLocationDialog();
                    }
                }
            }
        }, 1000);
    }


    @Override
    public void initData() {
        // Devices without Bluetooth LE get a toast and the screen is closed.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, getString(R.string.text_your_mobile_phone_does_not_support_ble), Toast.LENGTH_SHORT).show();
            finish();
        }
        // Registering before startScan ensures the first scan results reach onFindDevice.
        MiniTranslatorBleManager.getInstance().addListener(this);
        startScan();
    }

    @Override
    public void initView() {
        searchAnimation = findViewById(R.id.ivSearchCircle);
        deviceListContainer = findViewById(R.id.llDeviceListContainer);
        devicesRecyclerView = findViewById(R.id.recycler_view);
        rediscoverLayout = findViewById(R.id.layRediscover);
        discoverLayout = findViewById(R.id.layDiscover);
        searchButton = findViewById(R.id.tvSearch);
        initRecyclerView();
        findViewById(R.id.tvUnableOpen).setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.tvNoFound).setOnClickListener(this);
        findViewById(R.id.rlRediscover).setOnClickListener(this);
        findViewById(R.id.tvRediscover).setOnClickListener(this);
        findViewById(R.id.tvRight).setOnClickListener(this);
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean isLocationEnabled(Context context) {

        // From Android 12 (API S) onward, location services are not checked and true is returned.
        // Below that, either the network or the GPS provider being on is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true;
        }

        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return network || gps;
    }

    public final boolean isDeviceAlreadyFound(String macAddress) {
        if (devices == null || devices.size() <= 0) {
            return false;
        }
        // Matches the exact MAC string, so the same device seen again by the scanner adds no
        // second row.
        for (ScanResult result : (List<ScanResult>) devices) {
            if (result.getBleDevice().getMacAddress().equals(macAddress)) {
                return true;
            }
        }
        return false;
    }

    public final void showLocationDialog() {
        // Prevents stacked dialogs when startScan or the delayed check runs again while one is
        // already open.
        if (locationDialog != null && locationDialog.isShowing()) {
            return;
        }
        locationDialog = new ConfirmDialog(this);

        locationDialog.getTitleView().setText(getString(R.string.text_search_ble_open_location_server_title));
        locationDialog.getMessageView().setText(getString(R.string.text_search_ble_open_location_server_content));
        locationDialog.getCancelView().setText(getString(R.string.text_search_ble_open_location_server_cancel));
        locationDialog.getCancelView().setTextColor(getResources().getColor(R.color.black));
        locationDialog.getConfirmView().setText(getString(R.string.text_search_ble_open_location_server_sure));

        locationDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationDialog.dismiss();
            }
        });

        locationDialog.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationDialog.dismiss();
                // Dismisses first, then opens the system location settings. Returning lands in
                // onActivityResult with settingsRequestCode.
                openLocationSettings();
            }
        });

        locationDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Requests other than the location and settings codes retry the scan; a declined
        // enable-Bluetooth request shows the search-again layout instead.
        if (requestCode == locationRequestCode) {
            verifyBluetoothAndLocation();
        } else if (requestCode == settingsRequestCode) {
            // Returning from location settings rescans only if both Bluetooth permissions are
            // held; startScan still checks location again itself.
            if (PermissionHelper.getInstance().hasBluetoothConnectPermission(this) && PermissionHelper.getInstance().hasBluetoothScanPermission(this)) {
                startScan();
            }
        } else if (requestCode == enableBluetoothRequestCode && resultCode != RESULT_OK) {
            showRediscoverLayout(true);
        } else {
            startScan();
        }
    }

    @Override
    public void onBluetoothOff() {

    }

    @Override
    public void onBluetoothOpen() {

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.ivClose) {
            finish();
        } else if (id == R.id.tvUnableOpen || id == R.id.tvNoFound) {

        } else if (id == R.id.rlRediscover) {
            // Switches from the search-again view back to the searching view before the scan
            // starts.
            showRediscoverLayout(false);
            startScan();
        } else if (id == R.id.tvRediscover) {
            // restartScan waits a second before scanning, unlike the immediate rlRediscover path.
            restartScan();
        }

    }

    @Override
    public void onDestroy() {
        // Stops the scan and cancels the pending timeout. Removing the listener keeps the
        // dispatcher from calling into a destroyed activity.
        stopScan();
        MiniTranslatorBleManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onDeviceConnected(RxBleDevice device) {
        // A connection reported for any device closes this screen.
        finish();
    }

    @Override
    public void onDeviceConnecting(RxBleDevice device) {

    }

    @Override
    public void onDeviceDisConnected(RxBleDevice device) {

    }

    @Override
    public void onDeviceSearchStop() {

    }

    @Override
    public void onDeviceSearching() {

    }

    @Override
    public void onFindDevice(ScanResult device) {
        // Results with no device or a null name are ignored, since the name decides matching.
        if (device == null || device.getBleDevice() == null || device.getBleDevice().getName() == null) {
            return;
        }

        String bleName = device.getBleDevice().getName();
        String macAddress = device.getBleDevice().getMacAddress();

        new StringBuilder().append("bleName:").append(bleName).append(" ;macAddress:").append(macAddress);
        // Only the two target names pass. The same MAC seen twice gives one row, and any other
        // name is ignored.
        if (bleName.equals(targetDeviceName) || bleName.equals(alternateTargetName)) {
            if (isDeviceAlreadyFound(macAddress)) {
                return;
            }
            selectedDevice = device;
            devices.add(device);
            new StringBuilder().append("ble2：").append(bleName).append("[").append(macAddress).append("]");
            // updateDevices re-sets the same list reference and redraws; showDeviceList hides the
            // search-again view.
            deviceAdapter.updateDevices(devices);
            showDeviceList();

            RxBleDevice bleDevice = device.getBleDevice();
            new StringBuilder().append("mac地址:").append(bleDevice.getMacAddress()).append("; uuid:").append(bleDevice.getBluetoothDevice().getUuids()).append(";mac2:").append(bleDevice.getBluetoothDevice().getAddress());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper handles the result first, then handlePermissionResult may resume the
        // scan.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        handlePermissionResult(permissions);
    }

    public final void restartScan() {
        // The list is hidden and the animation replayed while the scan is stopped and restarted a
        // second later. That restart is posted on discoverLayout, so stopScan's handler cleanup
        // does not cancel it.
        searchAnimation.playAnimation();
        deviceListContainer.setVisibility(View.GONE);
        stopScan();
        discoverLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                startScan();
            }
        }, 1000);
    }

    public boolean ensurePermissions() {
        // Both connect and scan permissions are required. If either is missing, a request is made
        // and false is returned.
        if (PermissionHelper.getInstance().hasBluetoothConnectPermission(this) &&
                PermissionHelper.getInstance().hasBluetoothScanPermission(this)) {
            return true;
        }
        PermissionHelper.getInstance().requestBluetoothPermissionsOnActivity(this);
        return false;
    }


    public final void handlePermissionResult(String[] perms) {
        // Below Android 12 this returns without starting a scan.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }
        if (perms == null || perms.length <= 0) return;
        // Reacts only when the last requested permission is BLUETOOTH_SCAN or BLUETOOTH_CONNECT.
        // For example, a request of {CONNECT, SCAN} qualifies, while one ending with a location
        // permission does not.
        if (!TextUtils.equals(perms[perms.length - 1], android.Manifest.permission.BLUETOOTH_SCAN)
                && !TextUtils.equals(perms[perms.length - 1], android.Manifest.permission.BLUETOOTH_CONNECT)) {
            return;
        }
        // Both permissions must be granted now; after a partial grant the scan does not start.
        if (!PermissionHelper.getInstance().hasBluetoothConnectPermission(this) || !PermissionHelper.getInstance().hasBluetoothScanPermission(this)) {
            return;
        }
        startScan();
    }

    public final void showRediscoverLayout(boolean show) {
        // The device list is hidden in both cases. show picks the search-again view; otherwise the
        // searching view is shown.
        deviceListContainer.setVisibility(View.GONE);
        if (show) {
            discoverLayout.setVisibility(View.GONE);
            rediscoverLayout.setVisibility(View.VISIBLE);
        } else {
            discoverLayout.setVisibility(View.VISIBLE);
            rediscoverLayout.setVisibility(View.GONE);
        }
    }

    public final void showDeviceList() {
        rediscoverLayout.setVisibility(View.GONE);
        deviceListContainer.setVisibility(View.VISIBLE);
    }

    public final void startScan() {

        // Each check below that fails prompts the user and returns. The handlers in
        // onActivityResult and onRequestPermissionsResult may then call startScan again.
        if (!ensurePermissions()) {
            return;
        }
        if (!isBluetoothEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), enableBluetoothRequestCode);
            return;
        }
        if (!AskApplication.getRxBleClient().isScanRuntimePermissionGranted()) {
            // RxAndroidBle keeps its own view of which runtime permissions scanning needs. If that
            // is not satisfied, only its first recommended permission is requested.
            BluetoothPermissionRequester.requestPermission(this, AskApplication.getRxBleClient());
            return;
        }

        if (!isLocationEnabled(this)) {
            // With location off, the search button and animation stay hidden until a later call
            // finds location on.
            searchButton.setVisibility(View.GONE);
            searchAnimation.setVisibility(View.GONE);
            showLocationDialog();
            return;
        } else {
            searchButton.setVisibility(View.VISIBLE);
            searchAnimation.setVisibility(View.VISIBLE);
        }

        // Each start queues a new 20-second timeout; stopScan removes all of them together.
        scheduleScanTimeout();
        if (!searchAnimation.isAnimating()) {
            searchAnimation.playAnimation();
        }
        // Clearing the shared list resets duplicate detection, so devices found in earlier scans
        // show up again.
        devices.clear();
        deviceAdapter.notifyDataSetChanged();
        // The manager ignores this if its scan is already running.
        MiniTranslatorBleManager.getInstance().startScan();
    }

    public final void scheduleScanTimeout() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopScan();
                // After 20000 ms the scan stops. The search-again view appears only if nothing
                // matched; otherwise the found list stays.
                if (devices.size() <= 0) {
                    showRediscoverLayout(true);
                }
            }
        }, 20000);
    }

    public final void stopScan() {
        MiniTranslatorBleManager.getInstance().stopScan();
        searchAnimation.cancelAnimation();
        // Removes every pending callback on handler, including the scan timeout.
        handler.removeCallbacksAndMessages(null);
    }

    public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.DeviceViewHolder> {
        public Context context;
        public List devices;

        public DevicesAdapter(Context context, List devices) {
            this.context = context;
            this.devices = devices;
        }

        public final void onItemClicked(DeviceViewHolder holder, ScanResult device, View v) {
            holder.arrowView.setVisibility(View.GONE);
            holder.loadingView.setVisibility(View.VISIBLE);
            // Stopping the scan first also cancels the timeout, so it cannot switch layouts after
            // a device has been chosen.
            stopScan();
            saveDeviceAndFinish(device);
        }

        @Override
        public int getItemCount() {
            if (devices == null || devices.size() == 0) {
                return 0;
            }
            return devices.size();
        }

        @Override
        public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
            ScanResult scanResult = (ScanResult) devices.get(position);
            RxBleDevice bleDevice = scanResult.getBleDevice();
            String name = bleDevice.getName();
            String[] array = bleDevice.getMacAddress().split(":");
            // The row label is a fixed string plus the last MAC octet; a MAC ending in :3F gives
            // that text followed by _3F.
            holder.nameText.setText(getString(R.string.text_translate_stick_mini) + "_" + array[array.length - 1]);
            // The click lambda captures this scanResult, so a recycled holder gets the new device
            // when it is bound again.
            holder.itemView.setOnClickListener(v -> onItemClicked(holder, scanResult, v));
        }

        @NonNull
        @Override
        public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.item_bluetooth_devices, parent, false);
            return new DeviceViewHolder(view);
        }

        public class DeviceViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public LottieAnimationView loadingView;
            public ImageView arrowView;

            public DeviceViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.tvName);
                loadingView = itemView.findViewById(R.id.ivLoading);
                arrowView = itemView.findViewById(R.id.ivArrow);
            }
        }

        public void updateDevices(List devices) {
            // Called with the activity's own list, so this only points at the same instance again
            // and redraws all rows.
            this.devices = devices;
            notifyDataSetChanged();
        }
    }
}
