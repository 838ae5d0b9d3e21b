/*
 * Runs text translation requests against several services without blocking the caller. Each public
 * get...Result method starts an AsyncTask on a new cached thread pool and does the network call in
 * doInBackground. In onPostExecute, on the main thread, it turns the reply into one string for
 * transCallBack.onSuccess. Most failures are reported as onSuccess(null), but getBaiduResult
 * reports them as an empty string. The TransApi clients in api, apiSogou and apiYouDao are static
 * and created on first use, so later calls reuse them. Translate and main instead make one
 * blocking GET built from the fixed host, path, key, target and text fields.
 */
package com.solreto.zx.translate;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.solreto.zx.translate.demo.TransApi;
import com.solreto.zx.translate.demo.TransCallBack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class Main {

    private static final String APP_ID = "YOUR_BAIDU_APP_ID";
    private static final String APP_ID_SOGOU = "YOUR_SOGOU_APP_ID";

    private static final String SECURITY_KEY_SOGOU = "YOUR_SOGOU_SECURITY_KEY";
    private static final String SECURITY_KEY = "YOUR_BAIDU_SECURITY_KEY";
    /**
     * Public aliases of APP_ID and SECURITY_KEY, so getBaiduResult builds its TransApi from the
     * same credentials that getTransResult uses.
     */
    public static final String BAIDU_TRANSLATE_APP_ID = APP_ID;
    public static final String BAIDU_TRANSLATE_SECURITY_KEY = SECURITY_KEY;

    private static final String APP_ID_YOUDAO = "YOUR_YOUDAO_APP_ID";
    private static final String SECURITY_KEY_YOUDAO = "YOUR_YOUDAO_SECURITY_KEY";

    private static final String APP_ID_TENCENT = "YOUR_TENCENT_APP_ID";
    private static final String SECURITY_KEY_TENCENT = "YOUR_TENCENT_SECURITY_KEY";

    /**
     * Created lazily by either getTransResult overload and then shared by both for every later
     * call.
     */
    private static TransApi api;

    private static TransApi apiSogou;
    private static TransApi apiYouDao;
    private static TransApi apiMicrosoft;

    /**
     * host, path, subscriptionKey, target and text are read only by Translate, which joins them
     * into one request URI.
     */
    static String host = "https://api.microsofttranslator.com";
    static String path = "/V2/Http.svc/Translate";

    static String subscriptionKey = "YOUR_MICROSOFT_SUBSCRIPTION_KEY";

    static String target = "en";
    static String text = "你是哪个?";

    /**
     * Posts null to the callback when the request fails. If the reply cannot be parsed into
     * TransModel, onSuccess receives null.
     */
    public static void getTransResult(final String query, final String from, final String to,
                                      final TransCallBack transCallBack) {
        // Raw AsyncTask: doInBackground runs on a worker thread and returns the reply as an
        // Object, and onPostExecute receives that Object on the main thread.
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                try {
                    if (api == null) {
                        api = new TransApi(APP_ID, SECURITY_KEY);
                    }
                    // Returns the service's raw reply text. Any exception falls through to return
                    // null, which onPostExecute turns into onSuccess(null).
                    return api.getTransResult(query, from, to);
                } catch (Exception e) {
                    String err = Log.getStackTraceString(e);
                }

                return null;
            }

            @Override
            public void onPostExecute(Object o) {
                // The callback fires exactly once on every path: with the first translation, or
                // with null when there is no reply or parsing fails.
                if (o != null) {
                    try {
                        Gson gson = new Gson();
                        TransModel transModel = gson.fromJson(o.toString(), TransModel.class);
                        // Only the first trans_result entry is used. An empty list throws here, so
                        // the callback receives null.
                        String str = transModel.getTrans_result().get(0).getDst();
                        transCallBack.onSuccess(str);
                    } catch (Exception e) {
                        String err = Log.getStackTraceString(e);
                        transCallBack.onSuccess(null);
                    }
                } else {
                    transCallBack.onSuccess(null);
                }
                // Runs only after the callback, so the caller's work happens before the base
                // AsyncTask handling.
                super.onPostExecute(o);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());

    }

    /**
     * Same flow as the four-argument overload, except the source language is always "auto". It
     * shares the same cached api client.
     */
    public static void getTransResult(final String query, final String to,
                                      final TransCallBack transCallBack) {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                try {
                    if (api == null) {
                        api = new TransApi(APP_ID, SECURITY_KEY);
                    }
                    return api.getTransResult(query, "auto", to);
                } catch (Exception e) {
                    String err = Log.getStackTraceString(e);
                }

                return null;
            }

            @Override
            public void onPostExecute(Object o) {
                if (o != null) {
                    try {
                        Gson gson = new Gson();
                        TransModel transModel = gson.fromJson(o.toString(), TransModel.class);
                        String str = transModel.getTrans_result().get(0).getDst();
                        transCallBack.onSuccess(str);
                    } catch (Exception e) {
                        String err = Log.getStackTraceString(e);
                        transCallBack.onSuccess(null);
                    }
                } else {
                    transCallBack.onSuccess(null);
                }
                super.onPostExecute(o);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * Blocking GET to host + path. With target en and the text field, the query is
     * ?from=zh-Hans&to=en&text= followed by the encoded text. Reply lines are concatenated without
     * separators and returned. An IOException from the connection or the response stream
     * propagates to the caller.
     */
    public static String Translate() throws IOException {
        // URLEncoder uses form encoding with UTF-8, so spaces become + and non-ASCII characters
        // become percent-escaped bytes.
        String encodedText = URLEncoder.encode(text, "UTF-8");
        String translateParam = "?from=zh-Hans" +
                "&to=" + target + "&text=" + encodedText;
        String uri = Main.host + Main.path + translateParam;

        // 申明字符串缓冲
        StringBuilder builder = new StringBuilder();

        URL url = new URL(uri);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setRequestProperty("Ocp-Apim-Subscription-Key", subscriptionKey);
        conn.setDoOutput(true);
        conn.connect();

        int status = conn.getResponseCode();
        String msg = "Http错误码：" + status;

        if (status != HttpURLConnection.HTTP_OK) {
            msg = "Http错误码：" + status;
        }
        // 处理服务器的响应结果
        BufferedReader responseReader = new BufferedReader(new InputStreamReader(
                conn.getInputStream()));
        String responseLine = null;

        // 读取缓冲
        while ((responseLine = responseReader.readLine()) != null) {
            // readLine strips line terminators, so a multi-line reply comes back as one line.
            builder.append(responseLine);
        }
        // 关闭读取
        responseReader.close();

        return builder.toString();
    }

    /**
     * Runs Translate once from the command line and prints either the reply body or the exception.
     */
    public static void main(String[] args) {
        try {
            String resultMsg = Translate(); // 请求
            // 打印结果
            System.out.println(resultMsg);
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Unlike getTransResult, this creates a new TransApi on every call and forwards the raw
     * getNewTransResult reply unparsed.
     */
    public static void getBaiduResult(final String query, final String from, final String to, final TransCallBack transCallBack) {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                try {
                    TransApi api = new TransApi(BAIDU_TRANSLATE_APP_ID, BAIDU_TRANSLATE_SECURITY_KEY);
                    return api.getNewTransResult(query, from, to);
                } catch (Exception e) {
                    String err = Log.getStackTraceString(e);
                }

                // Returns an empty string on failure, so onSuccess receives "" instead of null.
                // The null branch below is reached only if getNewTransResult itself returns null.
                return "";
            }

            @Override
            public void onPostExecute(Object o) {
                if (o != null) {
                    try {
                        // If onSuccess throws, the exception is caught here and the callback is
                        // not called again.
                        transCallBack.onSuccess(o.toString());
                    } catch (Exception e) {
                        String err = Log.getStackTraceString(e);
                    }
                } else {
                    transCallBack.onSuccess(null);
                }
                super.onPostExecute(o);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    public static void getFanyijunTransResult(final String query, final String from, final String to, final TransCallBack transCallBack) {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                return null;
            }

            @Override
            public void onPostExecute(Object o) {
                if (o != null) {
                    Gson gson = new Gson();
                    TencentTransModel tencentTransModel = gson.fromJson(o.toString(), TencentTransModel.class);
                    if (tencentTransModel.getRet() == 0) {
                        try {
                            String str = tencentTransModel.getData().getTarget_text();
                            transCallBack.onSuccess(str);
                        } catch (Exception e) {
                            String err = Log.getStackTraceString(e);
                        }
                    } else {
                        transCallBack.onSuccess(null);
                    }
                } else {
                    transCallBack.onSuccess(null);
                }
                super.onPostExecute(o);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Passes the string from GoogleTranslate.translate through unchanged. An exception there
     * becomes onSuccess(null).
     */
    public static void getGoogleTransResult(final String query, final String from, final String to, final TransCallBack transCallBack) {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                try {
                    return GoogleTranslate.translate(query, from, to);
                } catch (Exception e) {
                    String err = Log.getStackTraceString(e);
                }

                return null;
            }

            @Override
            public void onPostExecute(Object o) {
                if (o != null) {
                    try {
                        // An exception thrown by the callback is swallowed, and no second callback
                        // is made.
                        transCallBack.onSuccess(o.toString());
                    } catch (Exception e) {
                        String err = Log.getStackTraceString(e);
                    }
                } else {
                    transCallBack.onSuccess(null);
                }
                super.onPostExecute(o);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Delegates to MicsoftUtil.getMicrosoftV3TransResult and hands its result to the callback
     * through toString. A null result or an exception both end in onSuccess(null).
     */
    public static void getMicrosoftTransResult(final String query, final String from, final String to, final TransCallBack transCallBack) {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                try {
                    return MicsoftUtil.getMicrosoftV3TransResult(query, from, to);
                } catch (Exception e) {
                    String err = Log.getStackTraceString(e);
                }

                return null;
            }

            @Override
            public void onPostExecute(Object o) {
                if (o != null) {
                    try {
                        transCallBack.onSuccess(o.toString());
                    } catch (Exception e) {
                        String err = Log.getStackTraceString(e);
                    }
                } else {
                    transCallBack.onSuccess(null);
                }
                super.onPostExecute(o);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private static HostnameVerifier hostnameVerifier = new HostnameVerifier() {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    private static TrustManager myX509TrustManager = new X509TrustManager() {

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

    };

    /**
     * Builds a TLS SSLContext. It returns null if getInstance or init throws, so callers must
     * check the result before using it.
     */
    public static SSLContext getSLLContext() {

        SSLContext sc = null;

        try {

            sc = SSLContext.getInstance("TLS");

            // default trust managers validate the server certificate chain
            sc.init(null, null, new java.security.SecureRandom());

        } catch (Exception e) {

            e.printStackTrace();

        }

        return sc;

    }

    /**
     * Uses the lazily created apiSogou client. The reply is parsed into SogouTransModel, and only
     * its translation field reaches the callback.
     */
    public static void getSogouTransResult(final String query, final String from, final String to, final TransCallBack transCallBack) {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                try {
                    if (apiSogou == null) {
                        apiSogou = new TransApi(APP_ID_SOGOU, SECURITY_KEY_SOGOU);
                    }
                    // 搜狗翻译
                    return apiSogou.getSogouTransResult(query, from, to);
                } catch (Exception e) {
                    String err = Log.getStackTraceString(e);
                }

                return null;
            }

            @Override
            public void onPostExecute(Object o) {
                if (o != null) {
                    try {
                        Gson gson = new Gson();
                        // A reply that Gson cannot parse throws, and the catch below reports
                        // onSuccess(null).
                        SogouTransModel sogouTransModel = gson.fromJson(o.toString(), SogouTransModel.class);
                        String str = sogouTransModel.getTranslation();
                        transCallBack.onSuccess(str);
                    } catch (Exception e) {
                        String err = Log.getStackTraceString(e);
                        transCallBack.onSuccess(null);
                    }
                } else {
                    transCallBack.onSuccess(null);
                }
                super.onPostExecute(o);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Same pattern as getSogouTransResult, but with the apiYouDao client and YouDaoTransModel.
     */
    public static void getYouDaoTransResult(final String query, final String from, final String to, final TransCallBack transCallBack) {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                try {
                    if (apiYouDao == null) {
                        apiYouDao = new TransApi(APP_ID_YOUDAO, SECURITY_KEY_YOUDAO);
                    }
                    // 有道翻译
                    return apiYouDao.getYouDaoTransResult(query, from, to);
                } catch (Exception e) {
                    String err = Log.getStackTraceString(e);
                }

                return null;
            }

            @Override
            public void onPostExecute(Object o) {
                if (o != null) {
                    try {
                        Gson gson = new Gson();
                        YouDaoTransModel youDaoTransModel = gson.fromJson(o.toString(), YouDaoTransModel.class);
                        // A null or empty translation array throws here, so the callback receives
                        // null.
                        String str = youDaoTransModel.getTranslation()[0];
                        transCallBack.onSuccess(str);
                    } catch (Exception e) {
                        String err = Log.getStackTraceString(e);
                        transCallBack.onSuccess(null);
                    }
                } else {
                    transCallBack.onSuccess(null);
                }
                super.onPostExecute(o);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Delegates to MicsoftUtil.getYunYiTransResult and forwards its result as a string. An
     * exception or a null result ends in onSuccess(null).
     */
    public static void getYunyiTransResult(final String query, final String from, final String to, final TransCallBack transCallBack) {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                try {
                    return MicsoftUtil.getYunYiTransResult(query, from, to);
                } catch (Exception e) {
                    String err = Log.getStackTraceString(e);
                }

                return null;
            }

            @Override
            public void onPostExecute(Object o) {
                if (o != null) {
                    try {
                        transCallBack.onSuccess(o.toString());
                    } catch (Exception e) {
                        // As in the other pass-through methods, a throwing callback is caught and
                        // not retried.
                        String err = Log.getStackTraceString(e);
                    }
                } else {
                    transCallBack.onSuccess(null);
                }
                super.onPostExecute(o);
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
