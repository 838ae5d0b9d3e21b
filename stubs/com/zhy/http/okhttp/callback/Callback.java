// Stand-in for hongyang's okhttputils (com.zhy.http.okhttp.callback.Callback): turns the response into
// T on OkHttp's thread (parseNetworkResponse); onResponse/onError then run on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Lacks the library's onBefore, onAfter and inProgress hooks, so no caller here can rely on them.
 */
public abstract class Callback<T> {

    /** Whether the response counts as a success (by default a 2xx code). */
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    /** Runs on OkHttp's thread; an exception here is reported to onError. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Used when execute is given no callback: ignores everything. */
    public static final Callback CALLBACK_DEFAULT = new Callback() {
        @Override
        public Object parseNetworkResponse(Response response, int id) {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };
}
