/*
 * Binds to one activity in setResultCallback, which also creates the WeChat API object and
 * registers the pay-result receiver; startPay then picks the route by the order's runtime type.
 * Every outcome, from the Alipay thread, the broadcast or a failed start, goes through report,
 * which posts to the main thread; destroy undoes the binding and drops any result not yet
 * delivered.
 */
package payment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.solreto.zx.pay.wxpay.WxPayInfo;
import com.solreto.zx.pay.wxpay.WxPayResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Alipay: PayTask.payV2 on a worker thread, resultStatus "9000" is paid. WeChat Pay: a PayReq from
 * the order; WeChat's answer comes back as the local broadcast "action_weixin_pay_result" with the
 * WxPayResult under "WXPayResult" (errCode 0 paid, -1 failed, -2 cancelled), as in the recorder's
 * recharge screen.
 */
public class PaymentManagerImpl implements PaymentManager {
    private static final String TAG = "PaymentManagerImpl";
    public static final String ACTION_WX_PAY_RESULT = "action_weixin_pay_result";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private ResultCallback callback;
    private IWXAPI wxApi;
    private BroadcastReceiver wxPayResultReceiver;

    @Override
    public void setResultCallback(Activity activity, ResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // The application context is passed here, though the activity itself stays referenced
        // until destroy.
        wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), null);
        wxPayResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                WxPayResult wxPayResult = (WxPayResult) intent.getSerializableExtra("WXPayResult");
                // Broadcasts for other command types are ignored; errCodes other than 0, -1 and -2
                // produce no report.
                if (wxPayResult != null && wxPayResult.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    int result = wxPayResult.errCode;
                    if (result == 0) {
                        report(true);
                    } else if (result == -1 || result == -2) {
                        report(false);
                    }
                }
            }
        };
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app reach it.
        LocalBroadcastManager.getInstance(activity).registerReceiver(wxPayResultReceiver, new IntentFilter(ACTION_WX_PAY_RESULT));
    }

    @Override
    public boolean isWeChatInstalled() {
        return wxApi != null && wxApi.isWXAppInstalled();
    }

    @Override
    public void startPay(Object payInfo) {
        if (activity == null) {
            // Before setResultCallback nothing happens and no result is reported.
            return;
        }
        if (payInfo instanceof String) {
            startAliPay((String) payInfo);
        } else if (payInfo instanceof WxPayInfo) {
            startWxPay((WxPayInfo) payInfo);
        } else {
            // No order came back: nothing was paid.
            report(false);
        }
    }

    private void startAliPay(final String orderInfo) {
        // Captured in a local so the worker keeps the activity even if destroy clears the field
        // meanwhile.
        final Activity payActivity = activity;
        new Thread(() -> {
            // payV2 blocks until the payment ends, so it runs off the main thread.
            Map<String, String> result = new PayTask(payActivity).payV2(orderInfo, true);
            // A null result map counts as not paid.
            String resultStatus = result == null ? null : result.get("resultStatus");
            Log.d(TAG, "alipay result: " + result);
            report(TextUtils.equals(resultStatus, "9000"));
        }).start();
    }

    private void startWxPay(WxPayInfo info) {
        // A non-null activity in startPay means setResultCallback ran, so wxApi exists here; the
        // app is registered with the order's appid before the request is sent.
        wxApi.registerApp(info.getAppid());
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getMch_id();
        req.prepayId = info.getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = info.getNonce_str();
        req.timeStamp = info.getTimeStamp();
        req.sign = info.getSign();
        // true only says WeChat took the request; the outcome comes through the broadcast.
        if (!wxApi.sendReq(req)) {
            report(false);
        }
    }

    private void report(final boolean isSuccess) {
        mainHandler.post(() -> {
            // Checked when the post runs, so a result arriving after destroy is dropped.
            if (callback != null) {
                callback.onResult(isSuccess);
            }
        });
    }

    @Override
    public void destroy() {
        // Unregistering needs the activity, so it happens before the field is cleared.
        if (activity != null && wxPayResultReceiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(wxPayResultReceiver);
        }
        if (wxApi != null) {
            wxApi.detach();
        }
        callback = null;
        activity = null;
        // Removes posted results not yet delivered.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
