/*
 * Parses the whole reply with Gson into the type given at construction and casts it to BaseModel
 * for onSuccess, which subclasses override; a failed request is only logged with its URL.
 */
package network.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.solreto.zx.core.model.BaseModel;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the backend's reply into a BaseModel of the given type; the parsed reply reaches onSuccess.
 */
public abstract class ModelCallback extends Callback<Object> {
    protected final Type type;

    public ModelCallback(Type type) {
        this.type = type;
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), type);
    }

    @Override
    public void onResponse(Object response, int id) {
        // type must be BaseModel or a subclass, otherwise the cast throws ClassCastException.
        onSuccess((BaseModel) response, id);
    }

    public void onSuccess(BaseModel response, int id) {
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.w("ModelCallback", "request " + call.request().url() + " failed", e);
    }
}
