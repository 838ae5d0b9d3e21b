/*
 * Stores and checks usage-time allowances (TimeLengthMode.TimeLengthDTO) in the "askSpName" shared
 * preferences. The save methods write each DTO under a key prefix plus the DTO's own key. The
 * readers use the same prefixes plus the logged-in user's uid or a normalised device address, so
 * an entry is only found when those suffixes match. A time-based allowance is valid when its
 * status is 1 and its end time has not passed, while the record and video checks need status 1 and
 * a positive value. canUseDevice combines the user's allowance with those of whichever devices are
 * connected.
 */
package app.region;

import android.text.TextUtils;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.version1.model.HeadsetConnectModel;
import com.solreto.zx.version1.model.MiniTranslatorConnectModel;
import com.solreto.zx.wastrans.bean.ConnectedDevice;
import com.solreto.zx.wastrans.bean.TimeLengthMode;

import app.bluetooth.HandsetBluetoothManager;

public class TimeLimitManager {
    /**
     * Created lazily in getInstance, and every call takes the class lock, even after creation.
     */
    public static TimeLimitManager instance;

    public static TimeLimitManager getInstance() {
        synchronized (TimeLimitManager.class) {
            if (instance == null) {
                instance = new TimeLimitManager();
            }
        }
        return instance;
    }

    /**
     * Reads the stored login under key askLoginModel. When it is null, the per-user getters and
     * checks below return null or false, while clearRecordOnlineTime falls back to an empty uid.
     */
    public LoginModel getLoginModel() {
        String loginModel = "askLoginModel";
        return (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", loginModel);
    }

    /**
     * 获取用户在线时间
     */
    public TimeLengthMode.TimeLengthDTO getUserOnlineTime() {
        LoginModel loginModel = getLoginModel();
        if (loginModel != null) {
            // The key is the prefix plus the uid. saveTimeLengthMode writes this entry using the
            // online DTO's own key, so that key has to equal the uid for the value to be read back
            // here.
            String key = "sp_local_user_online_time_" + loginModel.getUid();
            return (TimeLengthMode.TimeLengthDTO) SharedPreferencesUtil.
                    getPreferences(
                            AskApplication.getAppContext(),
                            "askSpName",
                            key
                    );
        }
        return null;
    }

    /**
     * 获取录音在线时间
     */
    public TimeLengthMode.TimeLengthDTO getRecordOnlineTime() {
        LoginModel loginModel = getLoginModel();
        if (loginModel != null) {
            // Same uid rule as the online time, with the record prefix that saveTimeLengthMode
            // uses for the recorder section.
            String key = "sp_local_user_record_online_time_" + loginModel.getUid();
            return (TimeLengthMode.TimeLengthDTO) SharedPreferencesUtil.
                    getPreferences(
                            AskApplication.getAppContext(),
                            "askSpName",
                            key
                    );
        }
        return null;
    }

    /**
     * 获取视频通话时间
     */
    public TimeLengthMode.TimeLengthDTO getVideoTime() {
        LoginModel loginModel = getLoginModel();
        if (loginModel != null) {
            String key = "sp_local_user_video_time_" + loginModel.getUid();
            return (TimeLengthMode.TimeLengthDTO) SharedPreferencesUtil.
                    getPreferences(
                            AskApplication.getAppContext(),
                            "askSpName",
                            key
                    );
        }
        return null;
    }

    /**
     * 获取AI聊天时间
     */
    public TimeLengthMode.TimeLengthDTO getAiChatTime() {
        LoginModel loginModel = getLoginModel();
        if (loginModel != null) {
            String key = "sp_local_user_ai_chat_time_" + loginModel.getUid();
            return (TimeLengthMode.TimeLengthDTO) SharedPreferencesUtil.
                    getPreferences(
                            AskApplication.getAppContext(),
                            "askSpName",
                            key
                    );
        }
        return null;
    }

    /**
     * 设备在线时长是否有效
     */
    public final boolean isDeviceTimeValid(String address) {
        // Addresses lose their colons and are lower-cased, so AA:BB:CC and aa:bb:cc share one key.
        // An address without colons is used as given, case included, and a null address gives the
        // key suffix "null".
        if (!TextUtils.isEmpty(address)) {
            if (address.contains(":")) {
                address  = address.replace(":", "").toLowerCase();
            }
        }
        String key = "sp_local_device_time_" + address;

        TimeLengthMode.TimeLengthDTO dto = (TimeLengthMode.TimeLengthDTO) SharedPreferencesUtil.
                getPreferences(
                        AskApplication.getAppContext(),
                        "askSpName",
                        key
                );
        if (dto != null) {
            // An end time equal to the current millisecond still counts as valid, and a missing
            // entry is invalid.
            return dto.getStatus() == 1 && (dto.getEndTime() >= System.currentTimeMillis());
        }
        return false;
    }

    /**
     * Same key rule as isDeviceTimeValid; returns the stored DTO or null without judging it.
     */
    public TimeLengthMode.TimeLengthDTO getDeviceTime(String address) {
        if (!TextUtils.isEmpty(address)) {
            if (address.contains(":")) {
                address  = address.replace(":", "").toLowerCase();
            }
        }
        String key = "sp_local_device_time_" + address;

        TimeLengthMode.TimeLengthDTO dto = (TimeLengthMode.TimeLengthDTO) SharedPreferencesUtil.
                getPreferences(
                        AskApplication.getAppContext(),
                        "askSpName",
                        key
                );

        return dto;
    }

    /**
     * 获取离线时间
     */
    public TimeLengthMode.TimeLengthDTO getOfflineTime() {
        // The offline allowance uses one fixed key and is not tied to the logged-in user.
        String key = "sp_local_user_offline_time_length";
        return (TimeLengthMode.TimeLengthDTO) SharedPreferencesUtil.
                getPreferences(
                        AskApplication.getAppContext(),
                        "askSpName",
                        key
                );
    }

    public TimeLengthMode getOnlineTimeMode() {
        String key = "sp_local_user_online_time_";
        // Reads the bare prefix key with no uid suffix, cast to a whole TimeLengthMode rather than
        // a single DTO.
        return (TimeLengthMode) SharedPreferencesUtil.
                getPreferences(
                        AskApplication.getAppContext(),
                        "askSpName",
                        key
                );
    }

    /**
     * 是否有在线时长
     */
    public boolean isUserOnlineTimeValid() {
        LoginModel loginModel = getLoginModel();
        if (loginModel != null) {
            // Same entry as getUserOnlineTime, judged by the status-and-end-time rule.
            String key = "sp_local_user_online_time_" + loginModel.getUid();
            TimeLengthMode.TimeLengthDTO dto = (TimeLengthMode.TimeLengthDTO) SharedPreferencesUtil.
                    getPreferences(
                            AskApplication.getAppContext(),
                            "askSpName",
                            key
                    );
            if (dto != null) {
                return dto.getStatus() == 1 && (dto.getEndTime() >= System.currentTimeMillis());
            }
        }
        return false;
    }

    /**
     * 是否有离线时长
     */
    public boolean isOfflineTimeValid() {
        String key = "sp_local_user_offline_time_length";
        TimeLengthMode.TimeLengthDTO dto = (TimeLengthMode.TimeLengthDTO) SharedPreferencesUtil.
                getPreferences(
                        AskApplication.getAppContext(),
                        "askSpName",
                        key
                );
        if (dto != null) {
            return dto.getStatus() == 1 && (dto.getEndTime() >= System.currentTimeMillis());
        }
        return false;
    }

    /**
     * 是否有录音在线时长
     */
    public boolean hasRecordOnlineTime() {
        TimeLengthMode.TimeLengthDTO dto = getRecordOnlineTime();
        if (dto != null) {
            // Unlike the time-based checks, this ignores the end time and needs a remaining value
            // above 0.
            return dto.getStatus() == 1 && dto.getValue() > 0;
        }
        return false;
    }

    /**
     * 是否有视频通话时长
     */
    public boolean hasVideoTime() {
        TimeLengthMode.TimeLengthDTO dto = getVideoTime();
        if (dto != null) {
            return dto.getStatus() == 1 && dto.getValue() > 0;
        }
        return false;
    }

    /**
     * 是否有设备在线时长
     */
    public boolean canUseDevice(int earSide) {
        //在线时长是否使用完
        if (isUserOnlineTimeValid()) {
            return true;
        }
        //耳机绑定的是否有时长
        HeadsetConnectModel.Companion companion = HeadsetConnectModel.Companion;
        // The checks run in order and the first success returns true: the user's own online
        // allowance above, then the connected headset's device allowance here.
        if (companion.getConnectedDevice() != null && isDeviceTimeValid(companion.getConnectedDevice().getAddress())) {
            return true;
        }
        //手机翻译宝，翻译王上次查询的是否可用
        ConnectedDevice connectedDevice = HandsetBluetoothManager.connectedDevice;
        if (connectedDevice != null) {
            if (!TextUtils.isEmpty(connectedDevice.getAddress())) {
                // With a handset connected, earSide 4, 5 or 6 returns false at once and skips the
                // mini translator check below. Any other side is tested against the device stored
                // under sp_fyb_last_imei.
                if (earSide == 5 || earSide == 4 || earSide == 6) {
                    return false;
                } else {
                    //手机翻译宝时间是否可用
                    if (isDeviceTimeValid(SharedPreferencesUtil.getString("askSpName", "sp_fyb_last_imei"))) {
                        return true;
                    }
                }
            }
        }
        //连接手段翻译宝，翻译王时间是否可用
        boolean b = MiniTranslatorConnectModel.Companion.getConnectedDevice() != null && isDeviceTimeValid(MiniTranslatorConnectModel.Companion.getConnectedDevice().getAddress());

        // Last comes the mini translator's connected device; with none connected, the result is
        // false.
        return b;
    }

    /**
     * 保存用户的时间限制
     */
    public void saveTimeLengthMode(TimeLengthMode data) {
        // Each present section with a non-empty key is written under its prefix plus that key. A
        // null data object or section, or an empty key, writes nothing, so the previously stored
        // value stays.
        if (data != null) {
            if (data.getOnline() != null) {//用户在线使用时间
                TimeLengthMode.TimeLengthDTO online = data.getOnline();
                String key = "sp_local_user_online_time_" + online.getKey();
                if (!TextUtils.isEmpty(online.getKey())) {
                    SharedPreferencesUtil.putPreferences(
                            AskApplication.getAppContext(),
                            "askSpName",
                            key,
                            online
                    );
                }
            }
            if (data.getOffline() != null) {//离线使用时间
                TimeLengthMode.TimeLengthDTO offline = data.getOffline();
                // Offline is saved under a fixed key, yet its own key must still be non-empty for
                // the write to happen.
                String key = "sp_local_user_offline_time_length";
                if (!TextUtils.isEmpty(offline.getKey())) {
                    SharedPreferencesUtil.putPreferences(
                            AskApplication.getAppContext(),
                            "askSpName",
                            key,
                            offline
                    );
                }
            }
            if (data.getSerialNumInfo() != null) {//设备使用时间
                TimeLengthMode.TimeLengthDTO serialNumInfo = data.getSerialNumInfo();
                // The key is stored as given. For a colon-separated address, readers look up the
                // colon-free, lower-cased form, so only a key in that form matches.
                String key = "sp_local_device_time_" + serialNumInfo.getKey();
                if (!TextUtils.isEmpty(serialNumInfo.getKey())) {
                    SharedPreferencesUtil.putPreferences(
                            AskApplication.getAppContext(),
                            "askSpName",
                            key,
                            serialNumInfo
                    );
                }
            }
            if (data.getRecorder() != null) {//录音使用时间
                TimeLengthMode.TimeLengthDTO recorder = data.getRecorder();
                String key = "sp_local_user_record_online_time_" + recorder.getKey();
                if (!TextUtils.isEmpty(recorder.getKey())) {
                    SharedPreferencesUtil.putPreferences(
                            AskApplication.getAppContext(),
                            "askSpName",
                            key,
                            recorder
                    );
                }
            }
            if (data.getVideo() != null) {//视频通话时间
                TimeLengthMode.TimeLengthDTO video = data.getVideo();
                String key = "sp_local_user_video_time_" + video.getKey();
                if (!TextUtils.isEmpty(video.getKey())) {
                    SharedPreferencesUtil.putPreferences(
                            AskApplication.getAppContext(),
                            "askSpName",
                            key,
                            video
                    );
                }
            }
            if (data.getChatai() != null) {//AI聊天时间
                TimeLengthMode.TimeLengthDTO chatai = data.getChatai();
                String key = "sp_local_user_ai_chat_time_" + chatai.getKey();
                if (!TextUtils.isEmpty(chatai.getKey())) {
                    SharedPreferencesUtil.putPreferences(
                            AskApplication.getAppContext(),
                            "askSpName",
                            key,
                            chatai
                    );
                }
            }
        }
    }

    /**
     * 清除记录时间的限制
     */
    public void clearRecordOnlineTime() {
        LoginModel loginModel = getLoginModel();
        // Without a login the uid part is empty. Null is written under the resulting key.
        String key = "sp_local_user_record_online_time_" + (loginModel != null ? loginModel.getUid() : "");
        SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                key,
                null
        );
    }

    /**
     * 清除设备时间的限制
     */
    public void clearDeviceTime(String address) {
        // Same address normalisation as isDeviceTimeValid, so the entry cleared is the one the
        // checks read.
        if (!TextUtils.isEmpty(address)) {
            if (address.contains(":")) {
                address = address.replace(":", "").toLowerCase();
            }
        }

        String key = "sp_local_device_time_" + address;
        SharedPreferencesUtil.putPreferences(
                AskApplication.getAppContext(),
                "askSpName",
                key,
                null
        );
    }

    /**
     * 保存设备的时间限制
     */
    public void saveDeviceTime(TimeLengthMode.TimeLengthDTO dto) {
        // A null DTO or an empty key is ignored. The key is used as given, just like the
        // serial-number section of saveTimeLengthMode.
        if (dto != null) {
            if (TextUtils.isEmpty(dto.getKey())) {
                return;
            }

            String key = "sp_local_device_time_" + dto.getKey();
            SharedPreferencesUtil.putPreferences(
                    AskApplication.getAppContext(),
                    "askSpName",
                    key,
                    dto
            );
        }
    }
}
