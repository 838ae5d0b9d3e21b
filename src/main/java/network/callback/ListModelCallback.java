/*
 * Parses the reply with Gson into the given type, casts it to BaseListModel and passes it on
 * through onSuccess, which does nothing unless overridden; failures are only logged.
 */
package network.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.solreto.zx.core.model.BaseListModel;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the backend's list reply into a BaseListModel of the given type; it reaches onSuccess.
 */
public abstract class ListModelCallback extends Callback<Object> {
    protected final Type type;

    public ListModelCallback(Type type) {
        this.type = type;
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), type);
    }

    @Override
    public void onResponse(Object response, int id) {
        // The cast needs type to describe BaseListModel or a subclass, or it throws
        // ClassCastException.
        onSuccess((BaseListModel) response, id);
    }

    public void onSuccess(BaseListModel response, int id) {
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.w("ListModelCallback", "request " + call.request().url() + " failed", e);
    }
}
