/*
 * Sends one user prompt to a configured chat-completion endpoint over HTTP and streams the reply
 * back through a callback. The endpoint supplies the URL, headers, extra body parameters and
 * system prompt. It is decoded from a saved preference string, or from the built-in default if
 * that fails, at construction and again whenever updateEndpoint gets a valid string. sendMessage
 * rebuilds the shared messages list and merges it with the endpoint's body parameters into JSON.
 * It posts that asynchronously, reads the response body line by line as stream chunks, and reports
 * the accumulated text after each chunk and once more at the end.
 */
package app.chat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.solreto_chat.model.ChatEndpoint;
import com.solreto.solreto_chat.model.Message;
import com.solreto.solreto_chat.model.StreamAiAnswer;
import com.solreto.solreto_chat.utils.json.MapTypeAdapter;

import okio.BufferedSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.region.ConfigDecoder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ChatService {
    public String tag = ChatService.class.getSimpleName();

    /**
     * Created eagerly, so the constructor, including its preference read in loadEndpoint, runs
     * when the class is first initialised.
     */
    public static ChatService instance = new ChatService();

    public static ChatService getInstance() {
        return instance;
    }

    /**
     * Shared conversation that buildRequestBody serialises; sendMessage clears it first, so each
     * request holds at most a system message and the latest user message.
     */
    public ArrayList<Message> messages = new ArrayList<>();

    public OkHttpClient httpClient;

    public boolean historyEnabled = true;

    public String maxTokens = "300";

    public ChatEndpoint endpoint;

    public String defaultConfig;

    public String backupConfig;

    public ChatService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        // A zero read timeout disables OkHttp's read timeout, so a slow streamed reply is not cut
        // off between chunks.
        builder.readTimeout(0, TimeUnit.SECONDS);
        httpClient = builder.build();

        defaultConfig = "JPHJ3LAJ0CEmmDoyEpuyKztqmQRQz0nkT1/bR5nFi/LWrtRsSEgIgJO26pOfE05qvzqMsd/XvOqiiz6f96FXqXHKAe0TcyRPH357bJZCecRY1zNmEAo4xe1VKblCxdckmFiZnLb1qEh33df1vY28EtVli4bO03ueAJTBZHpEUnmneVGWwOgOq5WH8r9M/NQptbTzWAhbfPqS8K7ZcV3EdIg3VKQSQmenHaVnQ4KQnwD0sD80NGo0Fx5eTfcYQGQbEzCXek0c1L4SVVx7W5GanXohGJK90ev2DSEzjoEzh2GbCkVZ7Gb3wAHLX81IXaaSBNN8PHoVsYhtdO2ZgIXMxk4mgmeWB/QlYt8xLBym0ayF7Gq56+vQJTJQrJgXZM6Dt7KR8vFz65ETYnlG2HTkbsjKqiCKHZZI9p/XYiYM+CJ9c2EsAW1i5FmRI0oiQn8z+q7M/OJPvoPmRYrwLLj8I2jx0pEn1COaxlYdxm64wLXvS+GwqGdiSmS2Z5mkJX2EeIB60WdtfNMLDGUY2BtQyG6OW+DlDWh4koGA0M5EbKqAxTpmXH+zTWsxIOp+Oz+kj4b8ncoCX5STFxLht1eNBe2gHw2t204xrx6ZWPMhapU=";

        backupConfig = "JPHJ3LAJ0CEmmDoyEpuyK2AgG4a0BHxxoSyjXxtRjkyV7mk/zHl47eCRkwB2zd6F0DQGDSczRFi7yX4HU9OnCptXDswLeB9zNn2h8Fl5DX1x3Pw9pqStKWdwzZ0A/98rBVrxdedmIENNQnqgbga25O5AAdQ+zZhpRI9n6+Ex6z9SZhKTNkMn40/wHFEPc4u4n32BWGsHA+T+crxomRSqTAydThANEYCgumUa4pbr0ctKOwHmcX+VF8uSpkVsgp9+8En4jqGt9hg68zqUOgdm3BQ14DGmamVO1SqwH7bTP2kWFs3YP5pwTyoKni16rt01voesmfbinM//ZPKxwFFbbt9tIF3Jp6ICvukwlh0hlbJqXJLVcs4B0fz20a9856o6kcCAmBjWI1wPmzkicdZ1vFXqxsxzKDKrt/xR9L1Ly3ktDue5QrjceFtwlET7uAAhShA+mp2pciRfBRJ84tpP299kJuXvF+Mn46Agocy/kBar2+EWuQEQTsobWGgvET7EgzTKZlcBTtCrPUdf0/q7SFjthZgzUcEb0yFMoypWHaIIHS4xBA/Q1mj9Q/dAyWDtzpXvxEm3qZchcQMFV7bxGbEI7KrL/4PPTVVev9J4GvGWpSgR7ujT/Gv0SLQ8/amo/jaTKvFmJwUPzWuMEberY/bix1DN4InvC6NNGgQVMwzq5Y1OSlQXDCxtm9ehu8r6y+GbruzeDstG73JYGGcTQqK6aZg0OXGWXgyPe5280YLlVnmNV1vcetn7IMzNzz6e9R8Hc3EeH77dNHmG8hF/8lSmlh//M5TiOAj/6x4uxbX6XK+BzlldTs+bXJ7deMs4RybqAmQjaTCBZ9FgNLCy37pnDwc7G6uKCGEmkKSM4T4=";

        // Must run after defaultConfig is assigned, because loadEndpoint falls back to it.
        loadEndpoint();
    }

    /**
     * Turns one stream line into a Message carrying only that line's new text. It strips the first
     * "data: " and parses the rest as StreamAiAnswer. Returning null tells the reader to skip the
     * line. If parsing throws, the trace is printed and a message with empty content is still
     * returned.
     */
    public final Message parseMessage(String line, String id, int sequence) {
        Message lineResult = new Message();
        lineResult.content = "";
        lineResult.messageType = "normal";
        lineResult.id = id;

        // Lines without the prefix go to Gson unchanged; a blank separator line parses to null and
        // is skipped below.
        if (!TextUtils.equals("data: [DONE]", line)) {
            // Fetch the content of the model's response.
            String jo2 = line.replaceFirst("data: ","");

            try {
                // 将字符串转换为JSON对象
                Gson gson = new Gson();
                StreamAiAnswer streamAiAnswer = gson.fromJson(jo2, StreamAiAnswer.class);
                if (streamAiAnswer == null) {
                    return null;
                }

                if (streamAiAnswer.choices == null || streamAiAnswer.choices.isEmpty()) {
                    return null;
                }

                StringBuffer contentBuffer = new StringBuffer();
                for (StreamAiAnswer.Choices choices : streamAiAnswer.choices) {
                    if (choices.finish_reason == "stop") {
                        continue;
                    }

                    if (choices.delta != null && choices.delta.content != null) {
                        // When content is empty but reasoning_content has text, the reasoning is
                        // streamed instead: content "" with reasoning "Let me" appends "Let me".
                        boolean isNeedResionContent = TextUtils.isEmpty(choices.delta.content) && !TextUtils.isEmpty(choices.delta.reasoning_content);
                        if (isNeedResionContent) {
                            contentBuffer.append(choices.delta.reasoning_content);
                        } else {
                            contentBuffer.append(choices.delta.content);
                        }
                    } else if (choices.message != null && choices.message.content != null) {
                        contentBuffer.append(choices.message.content);
                    } else {
                        // A choice with no text discards the whole line, even if earlier choices
                        // already appended text.
                        return null;
                    }
                }

                lineResult.content = contentBuffer.toString();

                // sequence counts every line read, blank ones included, so only a bare "\n\n" on
                // the very first line is dropped.
                if (sequence == 0 && "\n\n".equals(lineResult.content)) {
                    return null;
                }
            } catch (Exception e) {
                // 处理异常
                e.printStackTrace();
            }
        } else {
            // The end marker yields empty content, so appending it changes nothing.
            lineResult.type = "stop";
        }
        lineResult.index = sequence;
        return lineResult;
    }

    /**
     * Returns null for empty input, for an empty decode result, or when decoding or JSON parsing
     * throws. Map<String, Object> values are read through MapTypeAdapter.
     */
    public final ChatEndpoint parseEndpoint(String configStr) {
        try {
            if (!TextUtils.isEmpty(configStr)) {
                configStr = ConfigDecoder.decode(configStr);
                if (!TextUtils.isEmpty(configStr)) {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                    }.getType(), new MapTypeAdapter());
                    ChatEndpoint chatEndpoint = gsonBuilder.create().fromJson(configStr, ChatEndpoint.class);
                    return chatEndpoint;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Needs a non-null endpoint; sendMessage checks this before calling. Each body parameter is
     * copied with whole-number doubles narrowed, so 300.0 is sent as 300 while 0.7 stays 0.7.
     */
    public final HashMap buildRequestBody() {
        HashMap<String, Object> body;
        HashMap<String, Object> parameters = endpoint.getBodyParameters();

        if (parameters == null) {
            body = new HashMap<>();
        } else {
            body = new HashMap<>();

            // convert whole-number doubles to ints
            Iterator<Map.Entry<String, Object>> iterator = parameters.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                Object value = normalizeNumber(entry.getValue());
                body.put(entry.getKey(), value);
            }
        }

        // Put last, so it overrides any "messages" key from the endpoint parameters.
        body.put("messages", messages);
        return body;
    }

    /**
     * Tries the saved preference first, then defaultConfig. If both fail to parse, endpoint keeps
     * its previous value, which is null at construction.
     */
    public final void loadEndpoint() {
        // 优先从SP读取保存的endpoint配置
        String savedEndpoint = SharedPreferencesUtil.getString("askSpName", "sp_chat_endpoint_info");
        if (!TextUtils.isEmpty(savedEndpoint)) {
            ChatEndpoint chatEndpoint = parseEndpoint(savedEndpoint);
            if (chatEndpoint != null) {
                endpoint = chatEndpoint;
                return;
            }
        }

        // 如果SP中没有或解析失败，使用默认配置
        if (!TextUtils.isEmpty(defaultConfig)) {
            ChatEndpoint chatEndpoint = parseEndpoint(defaultConfig);
            if (chatEndpoint != null) {
                endpoint = chatEndpoint;
            }
        }
    }

    // Doubles holding a whole number are turned into ints; other values pass through.
    public Object normalizeNumber(Object value) {
        if (value instanceof Double) {
            double doubleValue = (Double) value;
            // The cast truncates and saturates: 3.0 gives 3 and passes the check below, 2.5 gives
            // 2 and fails. 1e10 gives Integer.MAX_VALUE, fails, and stays a Double.
            int intValue = (int) doubleValue;
            if (doubleValue == intValue) {
                value = intValue;
            }
        }
        return value;
    }

    /**
     * 更新endpoint配置
     * @param configStr 新的配置字符串
     */
    public void updateEndpoint(String configStr) {
        ChatEndpoint newEndpoint = parseEndpoint(configStr);
        // A string that fails to parse leaves the current endpoint in place, and this method does
        // not save the new one to preferences.
        if (newEndpoint != null) {
            endpoint = newEndpoint;
        }
    }

    public void clearMessages() {
        messages.clear();
    }

    /**
     * Called from OkHttp's worker thread. onContent always receives the full text so far, not the
     * latest chunk, and isComplete is true only on the final call after a successful read.
     */
    public interface ChatCallback {
        void onError();

        void onContent(String content, boolean isComplete);
    }

    public void sendMessage(String content, ChatCallback callback) {
        messages.clear();
        if (messages != null && endpoint != null && !TextUtils.isEmpty(endpoint.getSystemPrompt())) {
            messages.add(new Message("system", endpoint.getSystemPrompt()));
        }

        // Added before the endpoint check, so the list holds the prompt even when the call fails
        // immediately.
        messages.add(new Message("user", content));
        // Without a decoded endpoint (ConfigDecoder cannot decode here) there is nowhere to send to.
        if (endpoint == null) {
            callback.onError();
            return;
        }

        HashMap bodyHashMap = buildRequestBody();

        Gson builder = new Gson();
        String json = builder.toJson(bodyHashMap);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        HashMap<String, String> headerHashMap = endpoint.getHeaderParameters();
        // Empty headers are used when the endpoint defines none.
        Headers headers = Headers.of(new HashMap<>());
        if (headerHashMap != null) {
            headers = Headers.of(headerHashMap);
        }

        Request request = new Request.Builder()
                .url(endpoint.getEndpoint())
                .method("POST", requestBody)
                .headers(headers)
                .addHeader("Content-Type", "application/json")
                .build();

        Call call = httpClient.newCall(request);
        // Returns at once; the request runs on OkHttp's dispatcher thread, and any outcome reaches
        // the callback there.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                ChatService.getTag(ChatService.this);
                callback.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                // A non-2xx status reports an error without reading the body.
                if (response.isSuccessful()) {
                    try {
                        handleResponseAndResponseHandler(response, callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ChatService.getTag(ChatService.this);
                        // An exception mid-stream reports an error after any onContent(false)
                        // calls that were already made.
                        callback.onError();
                    }
                } else {
                    ChatService.getTag(ChatService.this);
                    callback.onError();
                }
                } finally {
                    // Closing in finally releases the connection whether the body was read, failed
                    // or skipped.
                    response.close();
                }
            }
        });
    }

    private void handleResponseAndResponseHandler(Response response, ChatCallback callback) throws Exception {
        BufferedSource source = response.body().source();
        Message message = new Message("assistant", "");
        int sequence = 0;
        StringBuilder messageBuffer = new StringBuilder();
        // exhausted() blocks until more data arrives or the stream ends, and with no read timeout
        // this wait has no limit.
        while (!source.exhausted()) {
            String line = source.readUtf8Line();
            if (line != null) {
                // sequence increases for every non-null line, including those parseMessage skips.
                Message lineResult = parseMessage(line, "1", sequence++);
                if (lineResult != null) {
                    ChatService.getTag(this);
                    new StringBuilder().append("======line:").append(line);
                    ChatService.getTag(this);
                    new StringBuilder().append("======lineResult:").append(lineResult.content);
                    messageBuffer.append(lineResult.content);
                    message.content = messageBuffer.toString();

                    // 每解析到一段文字就调用回调
                    callback.onContent(messageBuffer.toString(), false);
                }
            }
        }

        // Sent even when no text arrived, in which case the content is empty.
        callback.onContent(messageBuffer.toString(), true);
    }

    public static String getTag(ChatService chartService) {
        return chartService.tag;
    }

    /**
     * Static forwarder to parseMessage on the given instance.
     */
    public static Message createMessage(ChatService chartService, String line, String id, int sequence) {
        return chartService.parseMessage(line, id, sequence);
    }
}
