/*
 * Sends the app's Volley requests for billing and configuration: per-use deduction for
 * transcription and video calls, engine config and free-use config, plus device authorization
 * through SolretoApiClient. Responses are parsed with Gson and saved to the "askSpName"
 * preferences. Results that other code must react to go out as app-wide broadcasts through
 * dispatchAction and dispatchImeiAction. Both deduction requests share FailureCounter.failureCount
 * with checkFeeDeductionFailure: a parsed response resets it to 0, and each parse or network
 * failure increments it, broadcasting once it reaches 3. Every request goes onto one RequestQueue
 * that is created on first use.
 */
package app.translate;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.bean.ConfigEngineMode;
import com.solreto.zx.wastrans.bean.FreeUseCountsMode;
import com.solreto.zx.wastrans.bean.TimeLengthMode;
import com.solreto.zx.wastrans.bean.TranscribeDeductionMode;
import com.solreto.zx.wastrans.bean.SolretoDeviceAuthMode;
import com.zhy.http.okhttp.interceptor.VolleyStringRequest;

import app.bluetooth.HandsetBluetoothManager;
import app.config.ApiUrls;
import app.network.SolretoApiClient;
import app.region.DeviceUtils;
import app.region.Logger;
import app.region.TimeLimitManager;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import recorder.AudioRecorder;

import app.config2.FailureCounter;

/**
 * 同传扣费接口。
 */

public class RemoteApiClient {
    /**
     * Log tag passed to Logger.logWarn by the request handlers.
     */
    public static String TAG = "i";
    public static RemoteApiClient INSTANCE = new RemoteApiClient();
    /**
     * Created on the first getRequestQueue call and reused by all later requests.
     */
    public RequestQueue requestQueue;

    public RemoteApiClient() {
    }

    public static RemoteApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a POST URL with uid, token, lang, type and uniqueVoiceId query parameters. With no
     * stored login, uid falls back to "0000000000" and token stays empty.
     */
    public void requestTranscribeDeduction() {
        String lanStr = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        String url;
        LoginModel userBean = getLoginModel();
        String uid = "0000000000";
        String token = "";
        if (userBean != null) {
            uid = "" + userBean.getUid();
            token = userBean.getToken();
        }

        // type is 2 when MainService.currentMode is 12 and 1 for any other mode.
        int pageCode = MainService.currentMode == 12 ? 2 : 1;
        // The recorder's current name is sent, tying the charge to the recording in progress.
        String uniqueVoiceId = AudioRecorder.getInstance().getName();
        url = ApiUrls.simultaneousInterpretationUrl + "?uid=" + uid + "&token=" + token + "&lang=" + lanStr + "&type=" + pageCode + "&uniqueVoiceId=" + uniqueVoiceId;
        VolleyStringRequest request = new com.zhy.http.okhttp.interceptor.VolleyStringRequest(VolleyStringRequest.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            BaseModel<TranscribeDeductionMode> model = new Gson().fromJson(response,
                                    new TypeToken<BaseModel<TranscribeDeductionMode>>() {
                                    }.getType());
                            if (model != null && model.getData() != null) {
                                TranscribeDeductionMode time = model.getData();
                                // Null-safe chain: a missing level, or a recorder value of 0 or
                                // less, broadcasts the no-time action; the response still counts
                                // as a success below.
                                if (time == null || time.getUsefulTime() == null || time.getUsefulTime().getRecorder() == null ||
                                        time.getUsefulTime().getRecorder().getValue() <= 0) {
                                    RemoteApiClient.this.dispatchAction(ACTION_RECORDING_TRANSFER_TIME_TO_ZERO);
                                }

                                // The server returned parsable data, so the consecutive-failure
                                // count starts over; a response whose model or data is null
                                // neither resets nor increments it.
                                FailureCounter.failureCount = 0;

                                // Stores the remaining-time amounts so TimeLimitManager's later
                                // time checks see the new balance.
                                TimeLimitManager.getInstance().saveTimeLengthMode(model.getData().getUsefulTime());

                            }
                        } catch (Exception e1) {
                            //time转model出错，还是走之前的错误次数的逻辑
                            RemoteApiClient.this.checkFeeDeductionFailure();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        e.getMessage();
                        // A network error counts toward the three-failure limit in the same way as
                        // an unparsable response.
                        RemoteApiClient.this.checkFeeDeductionFailure();

                    }
                });
        getRequestQueue().add(request);
    }

    /**
     * Follows the same flow as requestTranscribeDeduction, but against videoChargingUrl, without
     * type or uniqueVoiceId, and checking the video value instead of the recorder value.
     */
    public void requestVideoCallDeduction() {
        String lanStr = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        String url;
        LoginModel userBean = getLoginModel();
        String uid = "0000000000";
        String token = "";
        if (userBean != null) {
            uid = "" + userBean.getUid();
            token = userBean.getToken();
        }

        url = ApiUrls.videoChargingUrl + "?uid=" + uid + "&token=" + token + "&lang=" + lanStr;
        VolleyStringRequest request = new com.zhy.http.okhttp.interceptor.VolleyStringRequest(VolleyStringRequest.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            BaseModel<TranscribeDeductionMode> model = new Gson().fromJson(response,
                                    new TypeToken<BaseModel<TranscribeDeductionMode>>() {
                                    }.getType());
                            if (model != null && model.getData() != null) {
                                TranscribeDeductionMode time = model.getData();
                                // Zero remaining video time sends the same no-time broadcast as
                                // transcription.
                                if (time == null || time.getUsefulTime() == null || time.getUsefulTime().getVideo() == null
                                        || time.getUsefulTime().getVideo().getValue() <= 0) {
                                    RemoteApiClient.this.dispatchAction(ACTION_RECORDING_TRANSFER_TIME_TO_ZERO);
                                }

                                FailureCounter.failureCount = 0;

                                TimeLimitManager.getInstance().saveTimeLengthMode(model.getData().getUsefulTime());

                            }
                        } catch (Exception e1) {
                            //time转model出错，还是走之前的错误次数的逻辑
                            RemoteApiClient.this.checkFeeDeductionFailure();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        e.getMessage();
                        RemoteApiClient.this.checkFeeDeductionFailure();

                    }
                });
        getRequestQueue().add(request);
    }


    /**
     * Sends only uid and type=1. On a parsed response the callback runs first, then the raw JSON
     * and flags are saved. Errors are only logged, and the callback is not invoked for them.
     */
    public void requestEngineConfig(ResultCallback callback) {
        String url;
        LoginModel userBean = getLoginModel();
        String uid = "0000000000";
        if (userBean != null) {
            uid = "" + userBean.getUid();
        }

        url = ApiUrls.engineListUrl + "?type=1&uid=" + uid;
        VolleyStringRequest request = new com.zhy.http.okhttp.interceptor.VolleyStringRequest(VolleyStringRequest.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Logger.logWarn(RemoteApiClient.TAG, "configEngine:" + response);
                        try {
                            ConfigEngineMode mode = new Gson().fromJson(response, ConfigEngineMode.class);
                            if (mode != null && mode.getData() != null) {
                                if (callback != null) {
                                    callback.onResult(mode);
                                }
                                // The raw response string is stored as-is under
                                // sp_save_config_engine.
                                SharedPreferencesUtil.putString("askSpName", "sp_save_config_engine", response);
                                // The isChina value is saved as the sp_save_ip_location flag; the
                                // two entrance settings below are saved as ints.
                                SharedPreferencesUtil.putBoolean("askSpName", "sp_save_ip_location", mode.getData().isChina());

                                SharedPreferencesUtil.putInt("askSpName", "sp_show_offline_entrance", mode.getData().getIsShowOfflineEntrance());
                                SharedPreferencesUtil.putInt("askSpName", "sp_show_chat_ai_entrance", mode.getData().getIsShowChatAIEntrance());
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();

                            Logger.logWarn(TAG, "配置引擎信息出错了");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        e.printStackTrace();
                        Logger.logWarn(TAG, "配置引擎信息出错了");
                    }
                });
        getRequestQueue().add(request);
    }

    /**
     * 获取使用配置（免费试用次数等）
     *
     * @param type           是否扣减次数
     * @param usageScenarios 当前模式，转换为接口的 usageScenarios 参数
     * @param callback       结果回调
     */
    public void requestUseConfig(boolean type, int usageScenarios, ResultCallback callback) {
        String url;
        // The boolean becomes the 0/1 value of the isDeduct parameter.
        int isDecuct = type ? 1 : 0;

        // 将模式转换为接口的使用场景代码
        int usageScenariosCode = 2;
        // Mode-to-code mapping: 3→1, 8→3, 11→4, 14→5, and any other mode→2; for example, mode 12
        // sends usageScenarios=2.
        if (usageScenarios == 3) {
            usageScenariosCode = 1;
        } else if (usageScenarios == 8) {
            usageScenariosCode = 3;
        } else if (usageScenarios == 11) {
            usageScenariosCode = 4;
        } else if (usageScenarios == 14) {
            usageScenariosCode = 5;
        }
        // The device is identified by its Android ID here, not by the login uid.
        url = ApiUrls.freeCountsUrl + "?deviceSerial=" + DeviceUtils.getAndroidId() + "&isDeduct="
                + isDecuct + "&usageScenarios=" + usageScenariosCode;
        VolleyStringRequest request = new com.zhy.http.okhttp.interceptor.VolleyStringRequest(VolleyStringRequest.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Logger.logWarn(RemoteApiClient.TAG, "getFreeUseCounts:" + response);
                        try {
                            BaseModel<FreeUseCountsMode> model = new Gson().fromJson(response,
                                    new TypeToken<BaseModel<FreeUseCountsMode>>() {
                                    }.getType());
                            if (model != null && model.getData() != null) {
                                // The callback receives the model before any of the counts below
                                // are saved.
                                callback.onResult(model);

                                // Each per-feature count is saved only when the response includes
                                // it, so an absent field leaves the earlier saved value in place.
                                if (model.getData().getDialogueTranslation() != null) {
                                    SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName"
                                            , "sp_dialogue_can_free_use_count", model.getData().getDialogueTranslation());
                                }
                                if (model.getData().getTranslationHeadphones() != null) {
                                    SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName"
                                            , "sp_headset_can_free_use_count", model.getData().getTranslationHeadphones());
                                }
                                if (model.getData().getOcr() != null) {
                                    SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName"
                                            , "sp_headset_can_free_use_count", model.getData().getOcr());
                                }


                                if (model.getData().getRecordingTransfer() != null) {
                                    SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName"
                                            , "sp_recording_transfer_free_use_count", model.getData().getRecordingTransfer());
                                }

                                if (model.getData().getVideoCall() != null) {

                                    SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName"
                                            , "sp_video_call_free_use_count", model.getData().getVideoCall());

                                }

                                // The upload period and count are saved only when positive, so 0
                                // keeps the previously saved setting.
                                if (model.getData().getDefaultUploadTimePeriod() > 0) {
                                    SharedPreferencesUtil.putLong("askSpName", "sp_logging_upload_time_period", model.getData().getDefaultUploadTimePeriod());
                                }
                                if (model.getData().getDefaultUploadCounts() > 0) {

                                    SharedPreferencesUtil.putLong("askSpName", "sp_logging_upload_counts", model.getData().getDefaultUploadCounts());
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            Logger.logWarn(TAG, "获取免费试用次数");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        e.printStackTrace();
                        Logger.logWarn(TAG, "getFreeUseCounts出错了");
                    }
                });
        getRequestQueue().add(request);
    }

    /**
     * Returns whatever object is stored under askLoginModel, cast to LoginModel; the deduction and
     * engine requests substitute a default uid when this is null.
     */
    public LoginModel getLoginModel() {
        LoginModel loginModel = (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "askLoginModel");
        return loginModel;
    }

    public void onLoad() {
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(AskApplication.getAppContext());
        }
        return requestQueue;
    }

    /**
     * Generic result callback; callers here use the raw type, so onResult receives a
     * ConfigEngineMode or a BaseModel depending on the request.
     */
    public interface ResultCallback<T> {
        void onResult(T obj);
    }

    /**
     * Broadcast action names sent by onImeiCheckResult; receivers must register for these exact
     * strings.
     */
    private static final String ACTION_IMEI_CHECK_FAIL = "ACTION_IMEI_CHECK_FAIL";
    private static final String ACTION_IMEI_CHECK_FAIL_NETWORK = "ACTION_IMEI_CHECK_FAIL_NETWORK";
    private static final String ACTION_IMEI_CHECK_FAIL_BIND = "ACTION_IMEI_CHECK_FAIL_BIND";
    private static final String ACTION_IMEI_CHECK_SUCCSESS = "ACTION_IMEI_CHECK_SUCCSESS";
    /**
     * Extra key under which dispatchImeiAction attaches the checked imei.
     */
    private static final String IMEI_CHECK_EXTRA_IMEI = "imei";
    private static final String ACTION_RECORDING_TRANSFER_TIME_TO_ZERO = "action_transcribe_no_time"; //剩余时长为0

    /**
     * Code 1 saves the imei as the checked device and broadcasts success. Code 2 broadcasts the
     * bind failure with the imei and clears the saved value. Code 3 broadcasts a network failure
     * unless giveUpToast is set, and leaves the saved value alone. Code 0 or any other value
     * broadcasts a general failure and clears the saved value.
     */
    public void onImeiCheckResult(int checkResult, String imei, boolean giveUpToast) {
        switch (checkResult) {
            case 1:
                SharedPreferencesUtil.putString("askSpName", "sp_save_success_check_imei_ble_device_v1", imei);
                RemoteApiClient.this.dispatchAction(ACTION_IMEI_CHECK_SUCCSESS);
                break;
            case 2:
                RemoteApiClient.this.dispatchImeiAction(ACTION_IMEI_CHECK_FAIL_BIND, IMEI_CHECK_EXTRA_IMEI, imei);
                SharedPreferencesUtil.putString("askSpName", "sp_save_success_check_imei_ble_device_v1", "");

                break;
            case 3:
                // giveUpToast suppresses only this network-failure broadcast; the other codes
                // broadcast regardless.
                if (!giveUpToast) {
                    RemoteApiClient.this.dispatchAction(ACTION_IMEI_CHECK_FAIL_NETWORK);
                }
                break;
            case 0:
            default:
                RemoteApiClient.this.dispatchImeiAction(ACTION_IMEI_CHECK_FAIL, IMEI_CHECK_EXTRA_IMEI, imei);
                SharedPreferencesUtil.putString("askSpName", "sp_save_success_check_imei_ble_device_v1", "");
                break;
        }
    }

    public void checkFeeDeductionFailure() {
        // Pre-increment, so the third consecutive failure reaches 3 and broadcasts. Each further
        // failure before a reset broadcasts again at 4, 5 and so on.
        int d = ++FailureCounter.failureCount;
        if (d >= 3) {
            // 连续扣费失败达到3次，通知停止翻译
            RemoteApiClient.this.dispatchAction("action_failure_times_of_fee_deduction");
        }


    }

    /**
     * Sends the action as a broadcast through the application context with the imei as a string
     * extra.
     */
    public void dispatchImeiAction(String actionName, String extraKey, String imei) {
        Intent intent = new Intent(actionName);
        intent.putExtra(extraKey, imei);
        AskApplication.getAppContext().sendBroadcast(intent);
    }

    public void dispatchAction(String actionName) {
        Intent intent = new Intent(actionName);
        AskApplication.getAppContext().sendBroadcast(intent);
    }

    /**
     * Sends the connected device's name, the language, the login and the Android ID to
     * requestDeviceAuth, and turns the continuation's result into a code for onImeiCheckResult. An
     * exception while building the call, such as no connected device, is reported as code 3.
     */
    public void checkDeviceAddress(String imei, boolean giveUpToast) {

        try {
            String imeiName = "";
            String name = HandsetBluetoothManager.connectedDevice.getName();
            // An empty or null device name leaves imeiName as the empty string.
            if (!TextUtils.isEmpty(name)) {
                imeiName = name;
            }
            String lanStr = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");

            SolretoApiClient.getInstance().requestDeviceAuth(imei, DeviceUtils.getAndroidId(), "" + getLoginModel().getUid(),
                    getLoginModel().getToken(), lanStr, imeiName, 1, new Continuation<Object>() {
                        @Override
                        public CoroutineContext getContext() {
                            return EmptyCoroutineContext.INSTANCE;
                        }

                        @Override
                        public void resumeWith(Object o) {
                            int checkResult;
                            if (o instanceof BaseModel) {
                                BaseModel<SolretoDeviceAuthMode> checkOnlineVersionMode = (BaseModel<SolretoDeviceAuthMode>) o;
                                if (checkOnlineVersionMode != null) {
                                    if (checkOnlineVersionMode.getResult() == 1) {
                                        checkResult = 1;
                                        // The success broadcast goes out before the serial-number
                                        // time info is saved to TimeLimitManager.
                                        RemoteApiClient.this.onImeiCheckResult(checkResult, imei, giveUpToast);
                                        if (checkOnlineVersionMode.getData() != null) {
                                            TimeLengthMode serialNumInfo = checkOnlineVersionMode.getData().getSerialNumInfo();
                                            TimeLimitManager.getInstance().saveTimeLengthMode(serialNumInfo);
                                        }
                                        return;
                                    } else {

                                        SolretoDeviceAuthMode data = checkOnlineVersionMode.getData();
                                        if (data != null) {
                                            if (data.getStatus() == 1) {
                                                checkResult = 2;
                                                RemoteApiClient.this.onImeiCheckResult(checkResult, imei, giveUpToast);
                                                return;
                                            }
                                        }
                                    }
                                }
                            } else if (o instanceof Result.Failure) {
                                // Result.Failure is the boxed failure a continuation receives when
                                // the suspending call throws.
                                checkResult = 3;
                                RemoteApiClient.this.onImeiCheckResult(checkResult, imei, giveUpToast);
                                return;
                            }

                            // Example: result 0 with data status 2 matches none of the cases above
                            // and ends here as code 0.
                            checkResult = 0;
                            RemoteApiClient.this.onImeiCheckResult(checkResult, imei, giveUpToast);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            onImeiCheckResult(3, imei, giveUpToast);
        }
    }
}
