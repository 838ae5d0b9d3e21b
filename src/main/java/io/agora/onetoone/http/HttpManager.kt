/*
 * Fetches a token for a channel and user over HTTP and delivers the result on the Android main
 * thread. token007 sends the request asynchronously through the shared OkHttp client, parses the
 * reply with parseJsonModel, and passes the model's data field, or null on any failure, to the
 * caller via runOnUiThread.
 */
package io.agora.onetoone.http

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solreto.zx.core.model.BaseModel
import com.solreto.zx.version1.model.VideoCallTokenMode
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

object HttpManager {
    internal val TAG = "HttpManager_LOG"

    /**
     * The suffix is appended directly, so a property value without a trailing slash would join the
     * two parts without a separator.
     */
    private val mBaseUrl = System.getProperty("solreto.tokens.base", "https://tokens.example/") + "agora/rtcAndRtmToken"

    internal fun runOnUiThread(r: Runnable) {
        // Off the main thread the runnable is queued and runs later, so it has not finished when
        // this returns; on the main thread it runs at once.
        if (Thread.currentThread() !== Looper.getMainLooper().thread) {
            Handler(Looper.getMainLooper()).post(r)
        } else {
            r.run()
        }
    }

     fun parseJson(json: String): Map<String, Any> {
        // With a Map<String, Any> target, Gson turns JSON numbers into Double values.
        return Gson().fromJson(json, object : TypeToken<Map<String, Any>>() {
        }.type)
    }

    fun parseJsonModel(json: String): BaseModel<VideoCallTokenMode> {
        return Gson().fromJson(json, object : TypeToken<BaseModel<VideoCallTokenMode>>() {
        }.type)
    }

    fun token007(
        channelName: String,
        uid: String,
        onCompletion: ((VideoCallTokenMode?) -> Unit)?
    ) {
        // The parameters travel in the query string, so the POST carries an empty body with no
        // media type.
        val body = RequestBody.create(null, "")
        val request = Request.Builder()
            .url("$mBaseUrl?channelName=${channelName}&uid=${uid}")
            .post(body)
            .build()
        // token获取
        OkHttpUtils.getInstance().okHttpClient.newCall(request)
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.i(TAG, "Token获取失败")
                    runOnUiThread {
                        onCompletion?.invoke(null)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // A missing body becomes an empty string, and Gson returns null for empty
                    // input; that and unparsable replies are treated as having no data.
                    val text = response.body?.string() ?: ""
                    val data = try {
                        parseJsonModel(text)
                    } catch (e: Exception) {
                        null
                    }
                    // Only a parsed reply whose data field is non-null counts as success; a reply
                    // whose data is null gives the caller null, exactly as a network failure does.
                    if (data?.data != null) {
                        runOnUiThread {
                            onCompletion?.invoke(data.data)
                        }
                    } else {
                        runOnUiThread {
                            onCompletion?.invoke(null)
                        }
                    }
                    // 响应中含有token，只记录长度
                    "http response: ${text.length} chars".apply {
                        Log.i(TAG, this)
                    }
                }
            })
    }

}
