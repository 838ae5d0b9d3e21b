/*
 * Calls come in a set order: setResultCallback binds the manager to an activity and must come
 * first, startPay then runs once per order, and destroy ends the binding.
 */
package payment;

import android.app.Activity;

/**
 * Hands a coin order that the backend created to the payment app (Alipay or WeChat Pay) and reports
 * whether it was paid.
 */
public interface PaymentManager {

    interface ResultCallback {
        void onResult(boolean isSuccess);
    }

    /** The callback hears each payment's outcome on the main thread of the activity. */
    void setResultCallback(Activity activity, ResultCallback callback);

    boolean isWeChatInstalled();

    /** An Alipay order string (PayInfoMode.payinfo) or a WeChat order (WxPayInfo). */
    void startPay(Object payInfo);

    void destroy();
}
