/*
 * Turns the whole reply body into one Gson object of the type given at construction; a failed
 * request is only logged, and subclasses supply onResponse.
 */
package network.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses a bare JSON array reply into a list of the given type; callers take it in onResponse.
 */
public abstract class ArrayListCallback extends Callback<Object> {
    protected final Type type;

    public ArrayListCallback(Type type) {
        this.type = type;
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        // Text that does not fit the type makes Gson throw here.
        return new Gson().fromJson(response.body().string(), type);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.w("ArrayListCallback", "request " + call.request().url() + " failed", e);
    }
}
