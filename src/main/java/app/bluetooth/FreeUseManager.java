/*
 * Decides whether the user may start a metered feature by combining the locally cached free-use
 * quotas with TimeLimitManager's device or online time, and announces each refusal as an app-wide
 * broadcast asking the UI to prompt for login, purchase or out-of-time. The five quota fields are
 * filled from preferences by loadFromPreferences and refreshed by fetchUseCounts, whose callback
 * replaces only the categories the server returns. startUsageSession gates a session, runs one
 * usage check at once, then repeats it every minute through the Handler until stopPolling removes
 * it. startLimitTimer separately runs a one-shot countdown that broadcasts ACTION_ABORT_HANDSET
 * when the allowed time runs out.
 */
package app.bluetooth;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.wastrans.MainService;
import com.solreto.zx.wastrans.bean.FreeUseCountsMode;
import com.solreto.zx.wastrans.bean.LimitUseBean;

import app.config2.FailureCounter;
import app.region.TimeLimitManager;
import app.translate.RemoteApiClient;

/**
 * 限制使用时长
 */

public class FreeUseManager {

    /**
     * Created eagerly when the class initializes, so the Handler field below binds to the Looper
     * of whichever thread first touches FreeUseManager; that thread must have a Looper or
     * construction throws.
     */
    private static FreeUseManager instance = new FreeUseManager();
    private String tag = FreeUseManager.class.getSimpleName();
    /**
     * Cached per-feature quotas, each with a counts and a totalCounts value; null means nothing
     * was loaded or fetched for that feature yet, which every check treats as no quota.
     */
    FreeUseCountsMode.CountsMode dialogueCounts;
    FreeUseCountsMode.CountsMode headsetCounts;
    FreeUseCountsMode.CountsMode ocrCounts;
    FreeUseCountsMode.CountsMode recordingCounts;
    FreeUseCountsMode.CountsMode videoCallCounts;
    /**
     * Countdown lengths in milliseconds for startLimitTimer; they stay 0 until loadFromPreferences
     * or a successful fetch sets them.
     */
    long touchModeMaxTime;

    long freeTalkModeMaxTime;

    /**
     * Only one countdown is kept; startLimitTimer cancels the previous one before replacing it.
     */
    CountDownTimer countDownTimer;

    /**
     * Delay between usage checks: 60 000 ms.
     */
    private final int pollInterval = 60 * 1000;

    private Handler handler = new Handler();

    /**
     * Each run performs one check and then re-posts itself, so the chain keeps going until
     * stopPolling removes the pending callback.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            startUsageTimer();// 执行请求方法

            // 安排下一次轮询
            schedulePoll();
        }
    };

    private void schedulePoll() {
        handler.postDelayed(pollRunnable, pollInterval);
    }

    /**
     * Chooses which allowance to charge by the global mode: mode 14 goes through the video-call
     * path, every other mode through the recording-transfer path.
     */
    private void startUsageTimer() {
        if (MainService.currentMode == 14) {
            //视频通话
            checkVideoCall();
        } else {
            // 准备：获取问答/字幕/语音识模式使用次数
            refreshUsageStatus();
        }
    }

    public static FreeUseManager getInstance() {
        return instance;
    }

    /**
     * Removes the pending poll and every other message queued on this Handler, and zeroes the
     * shared FailureCounter.failureCount.
     */
    public void stopPolling() {
        handler.removeCallbacks(pollRunnable);
        handler.removeCallbacksAndMessages(null);
        FailureCounter.failureCount = 0;
    }


    /**
     * Without login, a null quota, a non-positive total or count, or a quota used up to half
     * blocks with action_need_login_use. With login, canUseDevice(3) grants access at once and
     * skips the refresh below; otherwise only a missing or exhausted quota blocks, with
     * action_need_purchase_use.
     */
    public boolean canUseOcr() {
        final LoginModel loginModel = getLoginModel();
        boolean canUse = true;
        if (loginModel == null) {
            if (ocrCounts == null) {
                canUse = false;
                AskApplication.getAppContext().sendBroadcast(new Intent("action_need_login_use"));
            } else {
                int counts = ocrCounts.getCounts();
                int totalCounts = ocrCounts.getTotalCounts();
                if (totalCounts <= 0 || counts <= 0) {
                    AskApplication.getAppContext().sendBroadcast(new Intent("action_need_login_use"));
                    canUse = false;
                } else {
                    // Anonymous users may only use less than half the total. Example: total 10 and
                    // counts 6 gives (10-6)*2 = 8 < 10, allowed; counts 5 gives 5*2 = 10 >= 10,
                    // blocked.
                    if ((totalCounts - counts) * 2 >= totalCounts) {
                        AskApplication.getAppContext().sendBroadcast(new Intent("action_need_login_use"));
                        canUse = false;
                    }
                }
            }

        } else {
            if (TimeLimitManager.getInstance().canUseDevice(3)) {
                return true;
            } else {
                if (ocrCounts == null) {
                    canUse = false;
                    AskApplication.getAppContext().sendBroadcast(new Intent("action_need_purchase_use"));
                } else {
                    int counts = ocrCounts.getCounts();
                    int totalCounts = ocrCounts.getTotalCounts();
                    if (totalCounts <= 0 || counts <= 0) {
                        AskApplication.getAppContext().sendBroadcast(new Intent("action_need_purchase_use"));
                        canUse = false;
                    }
                }
            }
        }
        if (canUse) {
            // After an allowed check the quotas are requested again with position 8; the answer
            // arrives through the callback and does not affect this return value.
            fetchUseCounts(true, 8);
        }
        return canUse;
    }


    /**
     * 判断限制使用逻辑
     */
    public boolean canUseFeature(int modeName, boolean phoneMode) {
        // Mode 15 bypasses every check and no refresh is requested.
        if (modeName == 15) {
            return true;
        }
        boolean canUse = true;
        final LoginModel loginModel = getLoginModel();
        // In phone mode only TimeLimitManager's offline time decides; the cached quotas are not
        // consulted, and a refusal picks the login or purchase broadcast by login state and
        // returns before any refresh.
        if (phoneMode) {
            boolean canUseDeviceTime = TimeLimitManager.getInstance().isOfflineTimeValid();
            if (canUseDeviceTime) {
                return true;
            } else {
                if (loginModel == null) {
                    AskApplication.getAppContext().sendBroadcast(new Intent("action_need_login_use"));
                } else {
                    AskApplication.getAppContext().sendBroadcast(new Intent("action_need_purchase_use"));
                }
                return false;
            }
        } else {
            //未登录判断是否刷新过，如果刷新过不让使用,如果没有登录情况下，不能使用定制化时间
            if (loginModel == null) {
                // Mode 3 is charged against dialogueCounts and every other mode against
                // headsetCounts, each with the same less-than-half rule as canUseOcr.
                if (modeName == 3) {
                    if (dialogueCounts == null) {
                        canUse = false;
                        AskApplication.getAppContext().sendBroadcast(new Intent("action_need_login_use"));
                    } else {
                        int counts = dialogueCounts.getCounts();
                        int totalCounts = dialogueCounts.getTotalCounts();
                        if (totalCounts <= 0 || counts <= 0) {
                            AskApplication.getAppContext().sendBroadcast(new Intent("action_need_login_use"));
                            canUse = false;
                        } else {
                            if ((totalCounts - counts) * 2 >= totalCounts) {
                                AskApplication.getAppContext().sendBroadcast(new Intent("action_need_login_use"));
                                canUse = false;
                            }
                        }
                    }
                } else {
                    //耳机
                    if (headsetCounts == null) {
                        canUse = false;
                        AskApplication.getAppContext().sendBroadcast(new Intent("action_need_login_use"));
                    } else {
                        int counts = headsetCounts.getCounts();
                        int totalCounts = headsetCounts.getTotalCounts();
                        if (totalCounts <= 0 || counts <= 0) {
                            canUse = false;
                            AskApplication.getAppContext().sendBroadcast(new Intent("action_need_login_use"));
                        } else {
                            if ((totalCounts - counts) * 2 >= totalCounts) {
                                AskApplication.getAppContext().sendBroadcast(new Intent("action_need_login_use"));
                                canUse = false;
                            }
                        }
                    }
                }
            } else {
                //首先判断剩余时间
                boolean canUseDeviceTime = TimeLimitManager.getInstance().canUseDevice(modeName);
                // Device time for this mode grants access at once, returning before the quota
                // refresh at the end.
                if (canUseDeviceTime) {
                    return true;
                }
                //判断使用次数
                if (modeName == 1) {
                    // Modes 1 and 9 are refused outright once device time is gone; no quota is
                    // checked for them.
                    canUse = false;
                    AskApplication.getAppContext().sendBroadcast(new Intent("action_need_purchase_use"));
                } else if (modeName == 9) {
                    canUse = false;
                    AskApplication.getAppContext().sendBroadcast(new Intent("action_need_purchase_use"));
                } else {
                    // Logged-in users are blocked only when a quota is missing or exhausted; the
                    // half rule does not apply. Any mode other than 1, 3, 4, 5, 6 and 9 falls
                    // through with canUse still true.
                    if (modeName == 3) {

                        if (dialogueCounts == null) {
                            canUse = false;
                            AskApplication.getAppContext().sendBroadcast(new Intent("action_need_purchase_use"));
                        } else {
                            int counts = dialogueCounts.getCounts();
                            int totalCounts = dialogueCounts.getTotalCounts();
                            if (totalCounts <= 0 || counts <= 0) {
                                AskApplication.getAppContext().sendBroadcast(new Intent("action_need_purchase_use"));
                                canUse = false;
                            }

                        }
                    } else if (modeName == 4 || modeName == 5 || modeName == 6) {
                        //耳机
                        if (headsetCounts == null) {
                            canUse = false;
                            AskApplication.getAppContext().sendBroadcast(new Intent("action_need_purchase_use"));
                        } else {
                            int counts = headsetCounts.getCounts();
                            int totalCounts = headsetCounts.getTotalCounts();
                            if (totalCounts <= 0 || counts <= 0) {
                                canUse = false;
                                AskApplication.getAppContext().sendBroadcast(new Intent("action_need_purchase_use"));
                            }
                        }
                    }
                }
            }
        }
        if (canUse) {
            // Passes modeName as the clickPostion argument of the refresh.
            fetchUseCounts(true, modeName);
        }
        return canUse;
    }

    public boolean canUseRecordingTransfer() {
        // Anonymous users follow the same half rule as canUseOcr. Logged-in users pass on online
        // record time; otherwise a missing or exhausted quota blocks with
        // action_transcribe_no_time. Unlike the other checks, no quota refresh follows.
        boolean canUse = true;
        final LoginModel loginModel = getLoginModel();
        if (loginModel == null) {
            if (recordingCounts == null) {
                canUse = false;
                AskApplication.getAppContext().sendBroadcast(new Intent("action_need_login_use"));
            } else {
                int counts = recordingCounts.getCounts();
                int totalCounts = recordingCounts.getTotalCounts();
                if (totalCounts <= 0 || counts <= 0) {
                    AskApplication.getAppContext().sendBroadcast(new Intent("action_need_login_use"));
                    canUse = false;
                } else {
                    if ((totalCounts - counts) * 2 >= totalCounts) {
                        AskApplication.getAppContext().sendBroadcast(new Intent("action_need_login_use"));
                        canUse = false;
                    }
                }
            }
            return canUse;
        } else {
            if (TimeLimitManager.getInstance().hasRecordOnlineTime()) {
                return true;
            } else {
                if (recordingCounts == null) {
                    canUse = false;
                    AskApplication.getAppContext().sendBroadcast(new Intent("action_transcribe_no_time"));
                } else {
                    int counts = recordingCounts.getCounts();
                    int totalCounts = recordingCounts.getTotalCounts();
                    if (totalCounts <= 0 || counts <= 0) {
                        AskApplication.getAppContext().sendBroadcast(new Intent("action_transcribe_no_time"));
                        canUse = false;
                    }
                }
            }
            return canUse;
        }

    }

    public boolean canUseVideoCall() {
        final LoginModel loginModel = getLoginModel();
        // Anonymous users are always refused. For logged-in users the result starts false and only
        // hasVideoTime sets it true; a missing or exhausted quota additionally broadcasts
        // action_video_call_no_time.
        boolean canUse = false;
        if (loginModel == null) {
            canUse = false;
            AskApplication.getAppContext().sendBroadcast(new Intent("action_need_login_use"));
            return canUse;
        } else {
            if (TimeLimitManager.getInstance().hasVideoTime()) {
                return true;
            } else {
                if (videoCallCounts == null) {
                    canUse = false;
                    AskApplication.getAppContext().sendBroadcast(new Intent("action_video_call_no_time"));
                } else {
                    int counts = videoCallCounts.getCounts();
                    int totalCounts = videoCallCounts.getTotalCounts();
                    if (totalCounts <= 0 || counts <= 0) {
                        AskApplication.getAppContext().sendBroadcast(new Intent("action_video_call_no_time"));
                        canUse = false;
                    }
                }
            }
        }

        return canUse;
    }

    /**
     * 获取使用次数
     */
    public void fetchUseCounts(boolean delayRun, int clickPostion) {
        // Results arrive only through the callback, so the caller never sees the new quotas
        // directly.
        RemoteApiClient.getInstance().requestUseConfig(delayRun, clickPostion, new RemoteApiClient.ResultCallback<BaseModel>() {

            @Override
            public void onResult(BaseModel t) {
                // A category missing from the response keeps its previous cached value, while both
                // max times are overwritten whenever data is present.
                if (t != null && t.getData() != null) {
                    // The cast assumes this request's payload is FreeUseCountsMode; any other type
                    // throws ClassCastException.
                    FreeUseCountsMode data = (FreeUseCountsMode) t.getData();
                    if (data.getDialogueTranslation() != null) {
                        FreeUseManager.this.dialogueCounts = data.getDialogueTranslation();
                    }
                    if (data.getTranslationHeadphones() != null) {
                        FreeUseManager.this.headsetCounts = data.getTranslationHeadphones();
                    }

                    if (data.getOcr() != null) {
                        FreeUseManager.this.ocrCounts = data.getOcr();
                    }
                    if (data.getRecordingTransfer() != null) {
                        FreeUseManager.this.recordingCounts = data.getRecordingTransfer();
                    }
                    if (data.getVideoCall() != null) {
                        FreeUseManager.this.videoCallCounts = data.getVideoCall();
                    }
                    FreeUseManager.this.freeTalkModeMaxTime = data.getFreeTalkModeMaxTime();
                    FreeUseManager.this.touchModeMaxTime = data.getTouchModeMaxTime();
                }
            }

        });
    }

    /**
     * Reads the cached login object from preferences; every check in this class treats null as not
     * logged in.
     */
    public LoginModel getLoginModel() {
        LoginModel loginModel = (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "askLoginModel");
        return loginModel;
    }

    /**
     * 从本地读取免费使用的模型
     */
    public void loadFromPreferences() {
        // Fills the in-memory quota cache from preferences so checks can answer before the network
        // does.
        dialogueCounts = (FreeUseCountsMode.CountsMode) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_dialogue_can_free_use_count");
        headsetCounts = (FreeUseCountsMode.CountsMode) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_headset_can_free_use_count");
        ocrCounts = (FreeUseCountsMode.CountsMode) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_take_photo_can_free_use_count");
        recordingCounts = (FreeUseCountsMode.CountsMode) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_recording_transfer_free_use_count");
        videoCallCounts = (FreeUseCountsMode.CountsMode) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "sp_video_call_free_use_count");
        // Defaults when nothing is stored: 60 000 ms for touch mode and 300 000 ms for free talk.
        touchModeMaxTime = SharedPreferencesUtil.getLong("askSpName", "sp_touch_mode_max_time", 60000L);
        freeTalkModeMaxTime = SharedPreferencesUtil.getLong("askSpName", "sp_free_talk_mode_max_time", 300000L);
        // Then asks the server for fresh values with delayRun false and position 1.
        fetchUseCounts(false, 1);
    }

    /**
     * 准备：获取问答/字幕/语音识模式使用次数
     */
    private void refreshUsageStatus() {
        RemoteApiClient apiClient = RemoteApiClient.getInstance();
        // Device record time is consumed first through a deduction request; only without it does
        // the quota path run, where canUseRecordingTransfer may broadcast a refusal and, if
        // allowed, quotas are refetched with position 11.
        boolean canUseTime = TimeLimitManager.getInstance().hasRecordOnlineTime();
        //如果设备有离线时长次数先扣除
        if (canUseTime) {
            apiClient.requestTranscribeDeduction();
        } else if (canUseRecordingTransfer()) {
            //请求次数
            fetchUseCounts(true, 11);
        }
    }

    /**
     * 开始记录耗时时长
     */
    public boolean startUsageSession() {
        // Gates the session with the same check the poll uses, then runs the first check
        // immediately and schedules the next for 60 s later. Calling it again without stopPolling
        // posts a second runnable, so two polling chains would run.
        if (MainService.currentMode == 14) {
            if (!canUseVideoCall()) {
                return false;
            }
        } else {
            boolean countsEnable = canUseRecordingTransfer();
            if (!countsEnable) {
                return false;
            }
        }
        startUsageTimer();
        schedulePoll();
        return true;
    }

    public void startLimitTimer(LimitUseBean limit) {
        // Touch-mode time is the default, free-talk time applies when the current mode is 6, and a
        // positive limit value overrides both. Example: mode 6 with stored defaults and a limit of
        // 120000 gives 120000 ms; with a null limit it gives 300000 ms.
        long maxTime = touchModeMaxTime;
        if (MainService.currentMode == 6) {
            maxTime = freeTalkModeMaxTime;
        }
        if (limit != null && limit.getLimitUseMaxTime() > 0) {
            maxTime = limit.getLimitUseMaxTime();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every second but only onFinish acts; with maxTime 0, as before any values load,
        // the timer finishes at once.
        countDownTimer = new CountDownTimer(maxTime, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                AskApplication.getAppContext().sendBroadcast(new Intent("ACTION_ABORT_HANDSET"));
            }
        };
        countDownTimer.start();
    }

    public void cancelTimer() {
        // Stops the countdown without firing onFinish; the object is kept, so a later
        // startLimitTimer cancels it again without effect.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 检查视频通话时间或共享次数
     */
    private void checkVideoCall() {
        RemoteApiClient apiClient = RemoteApiClient.getInstance();
        // Mirrors refreshUsageStatus for video: device video time is deducted first; otherwise
        // canUseVideoCall runs and, if it returns true, quotas are refetched with position 14.
        boolean hasRecordOnlineTime = TimeLimitManager.getInstance().hasVideoTime();
        //如果设备有离线时长次数先扣除
        if (hasRecordOnlineTime) {
            apiClient.requestVideoCallDeduction();
        } else if (canUseVideoCall()) {
            //请求次数
            fetchUseCounts(true, 14);
        }
    }
}
