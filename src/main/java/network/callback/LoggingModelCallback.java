/*
 * Changes only parsing; delivery through onSuccess and error logging stay as in ModelCallback.
 */
package network.callback;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * A ModelCallback that also logs the raw reply before parsing it.
 */
public abstract class LoggingModelCallback extends ModelCallback {

    public LoggingModelCallback(Type type) {
        super(type);
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        // Read once into a string, since an OkHttp body can be consumed only once; the logged text
        // is exactly what gets parsed.
        String body = response.body().string();
        Log.d("LoggingModelCallback", response.request().url() + " -> " + body);
        return new Gson().fromJson(body, type);
    }
}
