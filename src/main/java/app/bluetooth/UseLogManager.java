/*
 * Records how long each translation session lasts, stores the records in a local database, uploads
 * them in bulk, and turns the usage limits the server returns into LimitUseBean objects that
 * callers consult before use. recordUseStart marks a session's start, and flushUseLog writes it as
 * a row on the executor and triggers an upload once stored count or time passes a threshold. The
 * limit records in the upload response are saved to preferences under account, serial and device
 * keys, which getLimitForMode later reads back. The counters requestCount and usedCount are shared
 * by all limit lookups in the process.
 */
package app.bluetooth;

import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.version1.model.HeadsetConnectModel;
import com.solreto.zx.version1.model.MiniTranslatorConnectModel;
import com.solreto.zx.wastrans.bean.LimitUseBean;
import com.solreto.zx.wastrans.bean.UploadUseLoggingResultMode;
import com.solreto.zx.wastrans.bean.UseLoggingModel;
import com.solreto.zx.wastrans.bean.UseLoggingTotalModel;
import com.zhy.http.okhttp.OkHttpUtils;

import app.config.ApiUrls;
import app.db.TransDao;
import app.region.DeviceUtils;
import app.region.ThreadManager;
import app.region.TimeLimitManager;
import app.translate.RemoteApiClient;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 上传使用的次数
 */

public class UseLogManager {

    private static UseLogManager instance;
    private String tag = UseLogManager.class.getSimpleName();
    /**
     * Incremented once per non-superuser getLimitForMode call and reset to 0 only by
     * checkAndResetRequests; it is process-wide, not per key.
     */
    long requestCount = 0;//请求次数

    /**
     * Incremented on each status-1 evaluation that was not reset and never reset in this class, so
     * it grows across all keys for the life of the process.
     */
    long usedCount = 0;
    /**
     * Fallback upload thresholds, used when preferences hold none: 100 records, or 600 000 ms (10
     * minutes) of total use.
     */
    long uploadCountThreshold = 100;

    private boolean subMode;
    long uploadTimeThreshold = 10 * 60 * 1000;
    private TransDao logDatabase;
    long useStartTime;
    private int usageType;

    public static UseLogManager getInstance() {
        if (instance == null) {
            instance = new UseLogManager();
        }
        return instance;
    }

    /**
     * 检测并重置次数
     */
    private boolean checkAndResetRequests(long counts) {
        // When the limit's counts is positive and requestCount has gone past it, the counter
        // restarts and this call is blocked. Example: counts 5, the sixth request makes
        // requestCount 6 > 5, so it resets to 0 and returns true; counts 0 disables the rule.
        if (counts > 0) {
            if (requestCount > counts) {
                requestCount = 0;
                return true;
            }
        }
        return false;
    }

    /**
     *账户限制
     */
    private LimitUseBean getAccountLimit() {
        LimitUseBean limitUseBean = new LimitUseBean();
        LoginModel loginModel = getLoginModel();
        if (loginModel == null) {
            return limitUseBean;
        }
        int uid = loginModel.getUid();
        // Must match the key written by saveLimitedUseDtos, which appends the server's keys value,
        // so the lookup succeeds only when that value equals the uid.
        String key = "sp_limited_use_account_" + uid;
        UploadUseLoggingResultMode.LimitedUseDTO accountLimit = (UploadUseLoggingResultMode.LimitedUseDTO) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", key);
        limitUseBean = toLimitUseBean(accountLimit);
        return limitUseBean;
    }

    /**
     * 获取设备限制
     */
    private LimitUseBean getDeviceLimit() {
        LimitUseBean limitUseBean = new LimitUseBean();
        UploadUseLoggingResultMode.LimitedUseDTO deviceUse = (UploadUseLoggingResultMode.LimitedUseDTO) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_limited_use_device_serial");
        limitUseBean = toLimitUseBean(deviceUse);
        return limitUseBean;
    }

    private LimitUseBean getConnectedLimit() {
        LoginModel loginModel = getLoginModel();
        // Applies only to logged-in users whose online time is not valid; the first connected
        // device wins, in the order handset, headset, mini translator.
        if (loginModel != null && !TimeLimitManager.getInstance().isUserOnlineTimeValid()) {
            if (HandsetBluetoothManager.connectedDevice != null) {
                return getSerialLimit(getBleSerial());
            } else if (HeadsetConnectModel.Companion.getConnectedDevice() != null) {
                return getSerialLimit(getHeadsetAddress());
            } else if (MiniTranslatorConnectModel.Companion.getConnectedDevice() != null) {
                return getSerialLimit(getMiniTranslatorAddress());
            }
        }

        return new LimitUseBean();
    }

    /**
     * Returns the first limit that currently blocks use, checking device, then account, then the
     * limit for transId's device; a superuser gets an empty bean without counting. Each lookup may
     * run toLimitUseBean, so one call can advance usedCount up to three times.
     */
    public LimitUseBean getLimitForMode(int transId, boolean superUser) {
        LimitUseBean limitUseBean = new LimitUseBean();
        if (superUser) {
            return limitUseBean;
        }
        requestCount++;

        LimitUseBean deviceLimit = getDeviceLimit();
        if (deviceLimit != null && deviceLimit.isCurrentDisEnable()) {
            return deviceLimit;
        }
        //优先判断账户限制
        LimitUseBean accountLimit = getAccountLimit();
        if (accountLimit != null && accountLimit.isCurrentDisEnable()) {
            return accountLimit;
        }
        // transId 3 goes through getConnectedLimit; 1, 9 and 4 to 6 look up their own device's
        // serial; any other value returns the empty bean.
        if (transId == 3) {
            limitUseBean = getConnectedLimit();
        } else if (transId == 1) {
            //手机模式
            String key = getBleSerial();
            limitUseBean = getSerialLimit(key);

        } else if (transId == 9) {
            String key = getMiniTranslatorAddress();
            limitUseBean = getSerialLimit(key);
        } else if (transId == 4 || transId == 5 || transId == 6) {
            String key = getHeadsetAddress();
            limitUseBean = getSerialLimit(key);
        }
        return limitUseBean;
    }

    private LimitUseBean getSerialLimit(String key) {
        LimitUseBean limitUseBean = new LimitUseBean();
        // An empty key, as when no device is connected or no serial was saved, yields an empty
        // bean.
        if (TextUtils.isEmpty(key)) {
            return limitUseBean;
        }
        // Keys are lowercased with colons removed, e.g. "AA:BB:CC" becomes "aabbcc"; the server's
        // keys value saved by saveLimitedUseDtos must be in the same form to be found.
        String useKey = "sp_limited_use_serial_num_" + key;
        UploadUseLoggingResultMode.LimitedUseDTO modeLimit = (UploadUseLoggingResultMode.LimitedUseDTO) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", useKey);
        limitUseBean = toLimitUseBean(modeLimit);
        return limitUseBean;
    }

    private void uploadIfThresholdReached(String bleSerial) {
        // Called on the executor from flushUseLog, so the upload runs inline on that thread.
        // Reaching either threshold uploads with clearing; e.g. 40 records totalling 650 000 ms
        // triggers one by time.
        final UseLoggingTotalModel totalUse = getLogDatabase().getUseLoggingTotal();
        if (totalUse != null) {
            long lastCounts = SharedPreferencesUtil.getLong("askSpName", "sp_logging_upload_counts", uploadCountThreshold);
            long lastTime = SharedPreferencesUtil.getLong("askSpName", "sp_logging_upload_time_period", uploadTimeThreshold);
            if (totalUse.getTotalCount() >= lastCounts || totalUse.getTotalTime() >= lastTime) {
                uploadUseLogsAsync(bleSerial, true);
            }
        }
    }

    /**
     * 上传所有数据，主线程调用时切换到后台线程
     */
    public synchronized void uploadUseLogsAsync(final String serialNum, final boolean clearData) {
        // postUseLogs blocks on execute(), which Android forbids on the main thread, so
        // main-thread callers hand the work to the executor and return at once; other threads
        // upload inline and wait.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            uploadLogs(serialNum, clearData);
        } else {
            ThreadManager.getInstance().getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    uploadLogs(serialNum, clearData);
                }
            });
        }

    }

    private void clearUseLogs() {
        getLogDatabase().deleteAllLogging();
    }

    /**
     * 记录使用耗时
     */

    public synchronized void flushUseLog() {
        // Does nothing unless recordUseStart set a start time; the start is cleared at the end, so
        // a second flush for the same session is ignored.
        if (useStartTime <= 0) {
            return;
        }
        final UseLoggingModel logModel = new UseLoggingModel();
        String serialNum = null;
        int modelName = 1;
        long useTime = System.currentTimeMillis() - useStartTime;
        // A non-positive duration, e.g. after the system clock moved back, is recorded as 1000 ms.
        if (useTime <= 0) {
            useTime = 1000L;
        }
        // Maps usageType and subMode to the model code, main or sub: 3 gives 1 or 2 with no
        // serial, 4 gives 3, 5 gives 4 or 6, 6 gives 5, 1 gives 7 or 8, 9 gives 9 or 10. Any other
        // usageType keeps model 1 with no serial.
        if (usageType == 3) {
            if (subMode) {
                //子机
                modelName = 2;
            } else {
                modelName = 1;
            }
        } else if (usageType == 4) {
            serialNum = getHeadsetAddress();
            modelName = 3;
        } else if (usageType == 5) {
            if (subMode) {
                modelName = 6;
            } else {
                modelName = 4;
            }
            serialNum = getHeadsetAddress();
        } else if (usageType == 6) {
            modelName = 5;
            serialNum = getHeadsetAddress();
        } else if (usageType == 1) {
            serialNum = getBleSerial();
            if (subMode) {
                modelName = 8;
            } else {
                modelName = 7;
            }
        } else if (usageType == 9) {
            serialNum = getMiniTranslatorAddress();
            if (subMode) {
                modelName = 10;
            } else {
                modelName = 9;
            }
        }
        // Anonymous use is recorded with an empty uid.
        String uid = "";
        LoginModel loginModel = getLoginModel();
        if (loginModel != null) {
            uid = loginModel.getUid() + "";
        }
        logModel.setModelName(modelName);
        logModel.setUseTimeLength(useTime);
        logModel.setUid(uid);
        logModel.setSerialNum(serialNum);
        logModel.setCreateTime(System.currentTimeMillis());
        logModel.setDeviceSerial(DeviceUtils.getAndroidId());
        final String serial = serialNum;
        // The model is built on the calling thread with values taken at flush time; the insert and
        // the threshold check then run on the executor.
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getLogDatabase().insertUseLogging(logModel);
                uploadIfThresholdReached(serial);
            }
        });
        // Cleared synchronously, possibly before the background insert runs, so a new
        // recordUseStart can begin straight away.
        useStartTime = 0;
    }

    private TransDao getLogDatabase() {
        if (logDatabase == null) {
            logDatabase = new TransDao(AskApplication.getAppContext());
        }
        return logDatabase;
    }

    /**
     * Empty unless a handset is connected and a serial was saved; the value is lowercased with
     * colons removed to match serial-limit keys.
     */
    private String getBleSerial() {
        String bleSerial = "";
        if (HandsetBluetoothManager.connectedDevice != null) {
            String savedSerial = SharedPreferencesUtil.getString("askSpName", "sp_save_success_check_imei_ble_device_v1");
            if (!TextUtils.isEmpty(savedSerial)) {
                bleSerial = savedSerial.toLowerCase().replace(":", "");
            }
        }
        return bleSerial;
    }

    private LoginModel getLoginModel() {
        LoginModel loginModel = (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "askLoginModel");
        return loginModel;
    }

    /**
     * 获取耳机地址
     */
    private String getHeadsetAddress() {
        // Returns the connected headset's address lowercased without colons, or an empty string
        // when none is connected.
        String headsetAddr = "";
        HeadsetConnectModel.Companion model = HeadsetConnectModel.Companion;
        if (model != null && model.getConnectedDevice() != null) {
            headsetAddr = model.getConnectedDevice().getAddress();
            if (!TextUtils.isEmpty(headsetAddr)) {
                headsetAddr = headsetAddr.toLowerCase().replace(":", "");
            }
        }

        return headsetAddr;
    }

    /**
     * Same normalization as getHeadsetAddress, for the connected mini translator.
     */
    private String getMiniTranslatorAddress() {
        String headsetAddr = "";
        MiniTranslatorConnectModel.Companion model = MiniTranslatorConnectModel.Companion;
        if (model != null && model.getConnectedDevice() != null) {
            headsetAddr = model.getConnectedDevice().getAddress();
            if (!TextUtils.isEmpty(headsetAddr)) {
                headsetAddr = headsetAddr.toLowerCase().replace(":", "");
            }
        }

        return headsetAddr;
    }

    /**
     * Status 0 blocks outright. Status 1 blocks when the request counter has passed the record's
     * counts; otherwise it counts this use and blocks once usedCount exceeds maxCounts, e.g.
     * maxCounts 3 blocks from the fourth status-1 evaluation in the process. Any other status, or
     * a null record, leaves the bean as constructed.
     */
    private LimitUseBean toLimitUseBean(UploadUseLoggingResultMode.LimitedUseDTO modeLimit) {
        LimitUseBean limitUseBean = new LimitUseBean();
        if (modeLimit != null) {
            limitUseBean.setLimitUseMaxTime(modeLimit.getIntervalTime());
            int isLimitUseType = modeLimit.getStatus();
            limitUseBean.setIsLimitUseType(isLimitUseType);
            limitUseBean.setMaxCounts(modeLimit.getMaxCounts());
            if (isLimitUseType == 0) {

                limitUseBean.setCurrentDisEnable(true);
            } else if (isLimitUseType == 1) {
                boolean resetCount = checkAndResetRequests(modeLimit.getCounts());
                if (resetCount) {
                    limitUseBean.setCurrentDisEnable(true);
                } else {
                    usedCount++;
                    if (usedCount > limitUseBean.getMaxCounts()) {
                        limitUseBean.setCurrentDisEnable(true);
                    }
                }
            }
        }
        return limitUseBean;
    }

    /**
     * Each record present in the response replaces the cached one; absent records leave earlier
     * values in place. Account and serial records are keyed by their keys value, the device record
     * by one fixed key.
     */
    private void saveLimitedUseDtos(UploadUseLoggingResultMode data) {
        UploadUseLoggingResultMode.LimitedUseDTO accountDto = data.getAccount();
        UploadUseLoggingResultMode.LimitedUseDTO serialNumDto = data.getSerialNum();
        UploadUseLoggingResultMode.LimitedUseDTO deviceSerialDto = data.getDeviceSerial();
        if (accountDto != null) {
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_limited_use_account_" + accountDto.getKeys(), accountDto);
        }
        if (serialNumDto != null) {
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_limited_use_serial_num_" + serialNumDto.getKeys(), serialNumDto);
        }
        if (deviceSerialDto != null) {
            SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "sp_limited_use_device_serial", deviceSerialDto);
        }

    }


    /**
     * 上传所有的使用记录
     */
    private void uploadLogs(final String serialNum, final boolean clearAfterUpload) {
        String datas = "";
        // Only an upload that clears also sends records; otherwise datas stays empty and the
        // request just fetches current limits. A failed database read also leaves datas empty.
        if (clearAfterUpload) {
            try {
                final List<UseLoggingModel> loggingModels = getLogDatabase().getUploadLoggingList();
                if (loggingModels != null && loggingModels.size() > 0) {
                    datas = new Gson().toJson(loggingModels);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String serial = serialNum;
        if (!TextUtils.isEmpty(serialNum)) {
            serial = serialNum.toLowerCase().replace(":", "");
        }
        //post更新
        RemoteApiClient.ResultCallback<UploadUseLoggingResultMode> resultCallback = new RemoteApiClient.ResultCallback<UploadUseLoggingResultMode>() {
            @Override
            public void onResult(UploadUseLoggingResultMode data) {
                // Limits are saved and the local log deleted only when a parsed response arrives;
                // on any failure the rows stay and go out with the next upload.
                if (data != null) {
                    //保存限制使用
                    saveLimitedUseDtos(data);
                    if (clearAfterUpload) {
                        clearUseLogs();
                    }
                }

            }
        };

        postUseLogs(resultCallback, datas, serial);

    }

    private void postUseLogs(RemoteApiClient.ResultCallback<UploadUseLoggingResultMode> resultCallback, String datas, String serialNum) {
        try {
            // Runs the POST synchronously on the calling thread. The form always carries the
            // Android id, serial, uid and datas, using empty strings for missing values, with
            // type=1 in the query.
            OkHttpClient httpClient = OkHttpUtils.getInstance().getOkHttpClient();
            LoginModel loginModel = getLoginModel();
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            bodyBuilder.add("deviceSerial", DeviceUtils.getAndroidId());
            bodyBuilder.add("serialNum", TextUtils.isEmpty(serialNum) ? "" : serialNum);
            bodyBuilder.add("uid", loginModel == null ? "" : loginModel.getUid() + "");
            bodyBuilder.add("datas", TextUtils.isEmpty(datas) ? "" : datas);
            String uploadUrl = ApiUrls.uploadUsageUrl + "?type=1";
            Type type = new TypeToken<BaseModel<UploadUseLoggingResultMode>>() {
            }.getType();
            Response response = httpClient.newCall(new Request.Builder().post(bodyBuilder.build()).url(uploadUrl).build()).execute();
            // The callback runs only for a successful response whose body parses into a BaseModel
            // with data; every exception is printed and swallowed, so callers see no failure.
            if (response.isSuccessful()) {
                String json = response.body().string();
                BaseModel<UploadUseLoggingResultMode> model = new Gson().fromJson(json, type);
                if (model != null && model.getData() != null) {
                    resultCallback.onResult(model.getData());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * flushUseLog later measures from this time and uses usageType and subType to choose the model
     * code. A second call before flushing overwrites the start, so the earlier span is not
     * recorded.
     */
    public void recordUseStart(int usageType, boolean subType) {
        useStartTime = System.currentTimeMillis();
        this.usageType = usageType;
        subMode = subType;
    }
}
