/*
 * Shows one of three panels (Bluetooth off, not connected, connecting) for an integer connection
 * state pushed in through updateConnectState, and turns some states into a blocking error dialog.
 * The state is stored even before the view exists and is replayed on first visibility. Clicks open
 * a help screen, the system Bluetooth settings, the system enable-Bluetooth request, or switch the
 * host activity's page. On Android 12 (S) and later both Bluetooth actions first check
 * permissions, and if they are missing they ask a HomeActivity host to request them. The help
 * animation is picked by the stored language code.
 */
package com.solreto.zx.wastrans.activity.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseFragment;
import com.solreto.zx.user.ui.Ac_Translator_Instructions;
import com.solreto.zx.version1.mini.MiniTranslator2Activity;
import com.solreto.zx.wastrans.activity.HomeActivity;

import dialog.ConfirmDialog;

import app.region.PermissionHelper;

import app.bluetooth.HandsetBluetoothManager;

public class BluetoothConnectFragment extends BaseFragment implements View.OnClickListener {
    public String tag = BluetoothConnectFragment.class.getSimpleName();
    public View bluetoothOffView;
    public View noConnectView;
    public View connectingView;
    public ImageView helpImage;
    public ImageView helpGifImage;
    public ImageView connectGifImage;
    public TextView connectingText;
    /**
     * Default state 2 means the not-connected panel appears on first visibility when no update has
     * arrived yet.
     */
    public int connectState = 2;

    /**
     * Request code passed with the enable-Bluetooth intent so its result can be told apart from
     * other activity results.
     */
    public final int requestCode = 113;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.fg_bluetooth_connect;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        bluetoothOffView = rootView.findViewById(R.id.llBluetoothNoOpen);
        noConnectView = rootView.findViewById(R.id.llBluetoothNoConnect);
        connectingView = rootView.findViewById(R.id.llConnecting);
        helpImage = rootView.findViewById(R.id.ivHelp);
        helpGifImage = rootView.findViewById(R.id.ivHelpGif);
        connectGifImage = rootView.findViewById(R.id.ivConnectGif);
        connectingText = rootView.findViewById(R.id.tvConnecting);

        helpImage.setOnClickListener(this);
        helpGifImage.setOnClickListener(this);
        connectGifImage.setOnClickListener(this);

        rootView.findViewById(R.id.rlBluetoothConnect).setOnClickListener(this);
        rootView.findViewById(R.id.rlOpenBluetooth).setOnClickListener(this);
        rootView.findViewById(R.id.ivBack).setOnClickListener(this);

        // Only an exact "zh_CN" value gets the Chinese help animation; any other code, including
        // an absent one, falls through to the English animation.
        String languageCode = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        if(TextUtils.equals(languageCode, "zh_CN")){
            Glide.with(getActivity())
                    .load(R.drawable.ic_bluetooth_connect_help)
                    .into(helpGifImage);
        }else {
            Glide.with(getActivity())
                    .load(R.drawable.ic_bluetooth_connect_help_en)
                    .into(helpGifImage);
        }

    }

    /**
     * Mapping: 1 shows the off panel; 2 and 5 show the not-connected panel; 3 shows the connecting
     * panel; 6, 9 and 7 open dialog types 2, 4 and 1; 8 opens type 3 and also shows the
     * not-connected panel. Any other value is only stored.
     */
    public void updateConnectState(int state) {
        // Stored before the isAdded check so a state pushed while detached is not lost and can be
        // reapplied by onFirstUserVisible.
        connectState = state;
        // Returns early when the fragment is not attached, so no panel or dialog is touched before
        // the view fields exist.
        if (!isAdded()) {
            return;
        }
        if (state == 1) {
            bluetoothOffView.setVisibility(View.VISIBLE);
            noConnectView.setVisibility(View.GONE);
            connectingView.setVisibility(View.GONE);
        } else if (state == 2) {
            bluetoothOffView.setVisibility(View.GONE);
            noConnectView.setVisibility(View.VISIBLE);
            connectingView.setVisibility(View.GONE);
        } else if (state == 3) {
            // The connecting animation is reloaded every time state 3 arrives, not only once.
            Glide.with(getActivity())
                    .load(R.drawable.ic_bluebooth_connection)
                    .into(connectGifImage);
            bluetoothOffView.setVisibility(View.GONE);
            noConnectView.setVisibility(View.GONE);
            connectingView.setVisibility(View.VISIBLE);
        } else if (state == 5) {
            bluetoothOffView.setVisibility(View.GONE);
            noConnectView.setVisibility(View.VISIBLE);
            connectingView.setVisibility(View.GONE);
        } else if (state == 6) {
            // Dialog-only states leave whichever panel was already visible unchanged.
            showErrorDialog(2);
        }else if (state == 9) {
            showErrorDialog(4);
        } else if (state == 7) {
            showErrorDialog(1);
        }else if(state == 8){
            // Type 3 has no branch of its own and lands in the generic connect-failure message of
            // showErrorDialog.
            showErrorDialog(3);
            bluetoothOffView.setVisibility(View.GONE);
            noConnectView.setVisibility(View.VISIBLE);
            connectingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible() {
        // Applies whatever state was stored while the fragment was not yet visible or attached.
        updateConnectState(connectState);
    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivHelp) {
            String languageCode = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
            startActivity(new Intent(mContext, Ac_Translator_Instructions.class)
                    .putExtra("isBroadcast", false)
                    .putExtra("des", getString(R.string.ai_trans_help_hint))
                    .putExtra("locCode",languageCode)
                    .putExtra("type", 1));
        } else if (id == R.id.ivHelpGif || id == R.id.ivConnectGif) {
            // the help and connecting images have no action
        } else if (id == R.id.rlBluetoothConnect) {

            // Below API 31 (S) there is no runtime permission check, so the settings screen opens
            // directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                openBluetoothSettings();
                return;
            }
            boolean canOperation = PermissionHelper.getInstance().hasBluetoothPermissions(requireActivity());
            if (canOperation) {
                openBluetoothSettings();
            } else {
                // When permissions are missing and the host is not a HomeActivity, the click has
                // no effect.
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).requestBluetoothPermission();
                }
            }

        } else if (id == R.id.rlOpenBluetooth) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                requestEnableBluetooth();
                return;
            }
            boolean canOperation = PermissionHelper.getInstance().hasBluetoothPermissions(requireActivity());
            if (canOperation) {
                requestEnableBluetooth();
            } else {
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).requestBluetoothPermission();
                }
            }

        } else if (id == R.id.ivBack) {
            // Back goes to page index 1 in either known host; with any other host it does nothing.
            FragmentActivity ac = getActivity();
            if (ac instanceof HomeActivity) {
                ((HomeActivity) ac).switchPageByIndex(1);
            } else if (ac instanceof MiniTranslator2Activity) {
                ((MiniTranslator2Activity) ac).showPage(1);
            }
        }
    }


    /**
     * 发起启用蓝牙的请求
     */
    public final void requestEnableBluetooth() {
        // The adapter is null on devices without Bluetooth; in that case, or when Bluetooth is
        // already on, no request is sent.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //如果蓝牙未开启
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            //发送启用蓝牙的请求
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, requestCode);
        }
    }

    public final void openBluetoothSettings() {
        Intent openBtSettingIntent = new Intent();
        openBtSettingIntent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
        // NEW_TASK lets the settings screen start as its own task.
        openBtSettingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(openBtSettingIntent);
        } catch (ActivityNotFoundException aex) {
            // The stack trace string is built but not logged, so a failure to open settings has no
            // visible effect.
            Log.getStackTraceString(aex);
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
    }


    /**
     * Types 1, 2 and 4 have their own layouts, and any other value gets the generic failure text.
     * The confirm button re-sends authentication for type 1, finishes the host for type 2, and
     * only closes the dialog otherwise. The cancel button is shown only for type 1.
     */
    public final void showErrorDialog(int errorType) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        if (errorType == 1) {
            dialog.getMessageView().setText(getString(R.string.text_record_manage_conn_no_tips_network));
            dialog.getCancelButton().setVisibility(View.GONE);
            dialog.getTitleView().setVisibility(View.INVISIBLE);
            dialog.getConfirmButton().setText(getString(R.string.text_retry));
            dialog.getConfirmButton().setVisibility(View.VISIBLE);
            // This later call overrides the GONE set above, so type 1 ends with both Retry and
            // Cancel visible.
            dialog.getCancelButton().setVisibility(View.VISIBLE);
            dialog.getCancelButton().setText(getString(R.string.text_exit_cancel));
        } else if (errorType == 2
                || errorType == 4) {
            // A null or empty IMEI is replaced by an empty string, so the message never contains
            // "null".
            String imei = HandsetBluetoothManager.getInstance().getImei();
            dialog.getMessageView().setText(getString(R.string.text_record_manage_conn_no_tips)
                    + (TextUtils.isEmpty(imei) ? "" : imei) + "\n" + getString(R.string.text_offline_recharge_coin_contact));
            if (errorType == 4) {
                // Type 4 overwrites the message just set and shows the unbind error followed by
                // the IMEI.
                dialog.getMessageView().setText(getString(R.string.text_setting_unbind_error) + "\n"
                        + (TextUtils.isEmpty(imei) ? "" : imei));
            }
            dialog.getTitleView().setVisibility(View.INVISIBLE);
            dialog.getCancelButton().setVisibility(View.GONE);
            dialog.getIconView().setVisibility(View.INVISIBLE);
            dialog.getDividerView().setVisibility(View.INVISIBLE);
            dialog.getConfirmButton().setText(getString(R.string.text_record_info_ok));
        } else {
            dialog.getMessageView().setText(getString(R.string.text_connect_headset_fail));
            dialog.getCancelButton().setVisibility(View.GONE);
            dialog.getTitleView().setVisibility(View.INVISIBLE);
            dialog.getConfirmButton().setText(getString(R.string.text_record_info_ok));
            dialog.getConfirmButton().setVisibility(View.VISIBLE);
        }
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed first so it does not stay on screen if the host activity
                // finishes.
                dialog.cancel();
                if (errorType == 1) {
                    // Sent through the application context, so it is delivered even if this
                    // fragment is detached.
                    AskApplication.getInstance().sendBroadcast(new Intent("action_re_authentication"));
                } else if (errorType == 2 && BluetoothConnectFragment.this.isAdded()) {
                    BluetoothConnectFragment.this.requireActivity().finish();
                }
            }
        });

        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAdded()) {
                    // Cancel, visible only for type 1, drops the handset connection before closing
                    // the host activity.
                    HandsetBluetoothManager.getInstance().handleDisconnect();
                    BluetoothConnectFragment.this.requireActivity().finish();
                }
            }
        });

        // Back presses and outside taps cannot dismiss it, so one of the buttons must be pressed.
        dialog.setCancelable(false);
        dialog.show();
    }


}
