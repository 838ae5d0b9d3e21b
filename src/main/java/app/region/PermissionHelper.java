/*
 * Checks, requests and explains Android runtime permissions for audio recording, camera and
 * Bluetooth through one shared instance. Each request method first shows an explanatory
 * PermissionDescDialog and then asks the system, using permissionRequestCode for every request.
 * The host passes the answer to onRequestPermissionsResult. That method starts the foreground
 * service when recording is granted. For a denied permission the system will no longer prompt for,
 * it shows a dialog that opens this app's settings page. Bluetooth scan and connect are only
 * checked on Android 12 and later; older versions always report them as granted.
 */
package app.region;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solreto.zx.R;

import app.bluetooth.ForegroundServiceManager;
import dialog.MessageDialog;
import app.ui.dialog.PermissionDescDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /**
     * Created eagerly when the class loads, and getInstance returns this same object; the class
     * keeps no per-call state besides it.
     */
    public static PermissionHelper instance = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return instance;
    }

    /**
     * One request code shared by every permission request made here. onRequestPermissionsResult
     * does not read it, so any filtering by request code is up to the host.
     */
    public final int permissionRequestCode = 391;
    /**
     * Passed to startActivityForResult when the settings page is opened from an Activity, so the
     * Activity can recognise the return from settings.
     */
    public final int settingsRequestCode = 392;

    /**
     * The tip shows only while the permission is missing, whereas both Bluetooth tips below show
     * unconditionally.
     */
    public void showRecordAudioTip(Context context) {
        if (!hasRecordAudioPermission(context))
            showTipDialog(context, 1);
    }

    public void showBluetoothConnectTip(Context context) {
        showTipDialog(context, 4);
    }

    public void showCameraTip(Context context) {
        if (!hasCameraPermission(context))
            showTipDialog(context, 3);
    }


    public void showBluetoothScanTip(Context context) {
        showTipDialog(context, 2);
    }

    public boolean hasBluetoothScanPermission(Context context) {
        // BLUETOOTH_SCAN is a runtime permission only from Android 12 (API 31). Earlier versions
        // have nothing to grant, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return hasPermission(context, Manifest.permission.BLUETOOTH_SCAN);
        } else {
            return true;
        }
    }

    public boolean hasCameraPermission(Context context) {
        return hasPermission(context, Manifest.permission.CAMERA);
    }

    public boolean hasBluetoothConnectPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            return true;
        }
    }

    public boolean hasRecordAudioPermission(Context context) {
        return hasPermission(context, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * True only when both connect and scan are granted, which is always the case below Android 12.
     */
    public boolean hasBluetoothPermissions(Activity activity) {
        return hasBluetoothConnectPermission(activity) && hasBluetoothScanPermission(activity);
    }

    /**
     * requestCode and grantResults are not read. Each listed permission is re-checked with
     * checkSelfPermission, so the outcome follows the current grant state rather than the result
     * arrays.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    == PackageManager.PERMISSION_GRANTED) {
                if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
                    // Only a granted RECORD_AUDIO has a follow-up; other granted permissions need
                    // no action here.
                    ForegroundServiceManager.getInstance().startService();
                }
            } else {
                boolean rationale = ActivityCompat.
                        shouldShowRequestPermissionRationale(activity, permission);

                // After a denial, a false rationale means the user asked not to be prompted again,
                // so the settings page is the only way left to grant the permission. A true
                // rationale gets no dialog, and permissions other than these four are left without
                // one.
                if (!rationale) {
                    if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
                        showRecordAudioDeniedTip(activity);
                    } else if (TextUtils.equals(permission, Manifest.permission.CAMERA)) {
                        showCameraDeniedTip(activity);
                    } else if (TextUtils.equals(permission, Manifest.permission.BLUETOOTH_CONNECT)) {
                        showNearbyDevicesDeniedTip(activity);
                    } else if (TextUtils.equals(permission, Manifest.permission.BLUETOOTH_SCAN)) {
                        showBluetoothScanDeniedTip(activity);
                    }
                }
            }
        }
    }

    /**
     * The tip is shown first and only if the permission is missing; the request that follows is
     * also skipped when it is already granted.
     */
    public void requestRecordAudioPermission(Activity activity) {
        showRecordAudioTip(activity);
        requestPermissionIfNeeded(activity, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * The fragment must be attached, because requireActivity in requestPermissionIfNeeded throws
     * IllegalStateException otherwise. The answer goes to the fragment's
     * onRequestPermissionsResult.
     */
    public void requestRecordAudioPermission(Fragment fragment) {
        showRecordAudioTip(fragment.getActivity());
        requestPermissionIfNeeded(fragment, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Shows the type-4 tip, the same one used before the Bluetooth connect request.
     */
    public void requestBluetoothScanPermission(Activity activity) {
        showBluetoothConnectTip(activity);
        requestPermissionIfNeeded(activity, Manifest.permission.BLUETOOTH_SCAN);
    }

    public void requestCameraPermission(Activity activity) {
        showCameraTip(activity);
        requestPermissionIfNeeded(activity, Manifest.permission.CAMERA);
    }

    public void requestBluetoothConnectPermission(Activity activity) {
        showBluetoothConnectTip(activity);
        requestPermissionIfNeeded(activity, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /**
     * Both Bluetooth permissions are requested in one call without first checking which are
     * granted. The system reports any already granted one as granted without prompting.
     */
    public void requestBluetoothPermissions(Fragment fragment) {
        showBluetoothConnectTip(fragment.getActivity());
        requestPermissions(fragment, new String[]{
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN});
    }

    /**
     * Same request as the fragment version, but the answer arrives in the activity's
     * onRequestPermissionsResult.
     */
    public void requestBluetoothPermissionsOnActivity(Activity activity) {
        showBluetoothConnectTip(activity);
        activity.requestPermissions(new String[]{
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN}, permissionRequestCode);
    }

    /**
     * Shared by every has...Permission method; only PERMISSION_GRANTED counts as true.
     */
    public final boolean hasPermission(Context context, String permissionType) {
        int permission = ContextCompat.checkSelfPermission(context, permissionType);
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The list holds zero or one entry. An already granted permission therefore leads to no system
     * request and no result callback.
     */
    public final void requestPermissionIfNeeded(Activity activity, String permissionType) {
        List<String> permissions = new ArrayList<>();
        if (!hasPermission(activity, permissionType))
            permissions.add(permissionType);

        if (permissions.size() > 0) {
            String[] pers = new String[permissions.size()];
            permissions.toArray(pers);

            activity.requestPermissions(pers, permissionRequestCode);
        }
    }

    /**
     * The grant check uses the host activity, but the request goes through the fragment, so the
     * fragment receives the result.
     */
    public final void requestPermissionIfNeeded(Fragment fragment, String permissionType) {
        List<String> permissions = new ArrayList<>();
        if (!hasPermission(fragment.requireActivity(), permissionType))
            permissions.add(permissionType);

        if (permissions.size() > 0) {
            String[] pers = new String[permissions.size()];
            permissions.toArray(pers);

            fragment.requestPermissions(pers, permissionRequestCode);
        }
    }

    /**
     * Requests every given permission unconditionally through the fragment, with
     * permissionRequestCode.
     */
    public final void requestPermissions(Fragment fragment, String[] permissionTypes) {
        List<String> permissions = new ArrayList<>();

        fragment.requestPermissions(permissionTypes, permissionRequestCode);
    }

    /**
     * The four denied-tip methods differ only in the message passed to
     * showPermissionSettingsDialog.
     */
    public final void showRecordAudioDeniedTip(Context context) {
        showPermissionSettingsDialog(context, context.getString(R.string.text_no_record_permission));
    }

    public final void showCameraDeniedTip(Context context) {
        showPermissionSettingsDialog(context, context.getString(R.string.text_no_camera_permission));
    }

    public final void showBluetoothScanDeniedTip(Context context) {
        showPermissionSettingsDialog(context, context.getString(R.string.text_no_bluetooth_scan_permission));
    }

    public final void showNearbyDevicesDeniedTip(Context context) {
        showPermissionSettingsDialog(context, context.getString(R.string.text_no_nearby_devices_permission));
    }

    /**
     * Builds a MessageDialog with a hint title and the given text. Its confirm button leads to
     * this app's system settings page, where a permission the user blocked can be switched on.
     */
    public final void showPermissionSettingsDialog(Context context, String desc) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.getTitleView().setText(context.getString(R.string.text_dialog_hint));
        dialog.getContentView().setText(desc);
        dialog.getConfirmButton().setText(context.getString(R.string.text_record_info_ok));
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before leaving, so it is gone when the user comes back
                // from settings.
                dialog.cancel();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI with this app's package name opens the details screen of this app
                // rather than a general list.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                // From an Activity, settingsRequestCode lets it react on return, for example by
                // re-checking permissions. Any other context just starts the screen.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, settingsRequestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        });
        dialog.show();
    }

    /**
     * The int selects the explanation PermissionDescDialog shows. Callers here pass 1 for
     * recording, 2 for Bluetooth scan, 3 for camera and 4 before Bluetooth connect and scan
     * requests.
     */
    public final void showTipDialog(Context context, int permissionType) {
        PermissionDescDialog dialog = new PermissionDescDialog(context);
        dialog.setPermissionType(permissionType);
        dialog.show();
    }
}
