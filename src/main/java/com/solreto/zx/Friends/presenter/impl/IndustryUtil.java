/*
 * Fetches industry lists from the server with blocking HTTP POSTs and parses the JSON array reply
 * into IndustryModel objects. Each load call builds a fresh client through getHttpClient. That
 * client is pooled, uses TLS with the platform's certificate checks, has short timeouts and uses
 * MyHttpRequestRetryHandler. If building it throws, a plain DefaultHttpClient is used instead.
 * Both load methods return null instead of a partial list when the status is not 200, the body is
 * missing or anything throws. Since execute blocks, Android callers must stay off the main thread.
 */
package com.solreto.zx.Friends.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.model.IndustryModel;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpEntityEnclosingRequest;
import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.NoHttpResponseException;
import cz.msebera.android.httpclient.StatusLine;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.HttpRequestRetryHandler;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.client.protocol.HttpClientContext;
import cz.msebera.android.httpclient.config.Registry;
import cz.msebera.android.httpclient.config.RegistryBuilder;
import cz.msebera.android.httpclient.conn.socket.ConnectionSocketFactory;
import cz.msebera.android.httpclient.conn.socket.PlainConnectionSocketFactory;
import cz.msebera.android.httpclient.conn.ssl.SSLConnectionSocketFactory;
import cz.msebera.android.httpclient.conn.ssl.SSLContextBuilder;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClients;
import cz.msebera.android.httpclient.impl.conn.PoolingHttpClientConnectionManager;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URI;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;

import app.config2.ApiUrls;

public class IndustryUtil {

    /**
     * This is the highest executionCount that may still be retried: counts 1 and 2 retry and 3
     * stops, so a request is sent at most three times.
     */
    static int retryTimes = 2;

    /**
     * Initialises TLS with null key managers, trust managers and random source, which JSSE treats
     * as the platform defaults, so server certificates are still verified.
     */
    public static SSLContext createIgnoreVerifySSL() throws KeyManagementException, NoSuchAlgorithmException
    {
        SSLContext sc = SSLContext.getInstance("TLS");
        // 使用系统默认的证书校验
        sc.init(null, null, null);
        return sc;
    }



    /**
     * Returns null instead of throwing when the builder fails, and getHttpClient takes that null
     * as the signal to call createIgnoreVerifySSL.
     */
    public static SSLContext createSSLClientDefault(){
        SSLContext sslContext = null;
        try {
            // 使用系统默认的证书校验
            sslContext = new SSLContextBuilder().build();
        } catch (Exception e) {
        }
        return sslContext;
    }

    /**
     * Each call builds a new connection pool, so the load methods share no connections between
     * calls.
     */
    public static HttpClient getHttpClient(){
        CloseableHttpClient httpClient=null;
        SSLContext sslContext2 =null;
        try {
            sslContext2 = createSSLClientDefault();
            if(sslContext2==null){
                sslContext2=createIgnoreVerifySSL();
            }
                Registry<ConnectionSocketFactory> socketFactoryRegistry =
                        RegistryBuilder.<ConnectionSocketFactory>create()
                                .register("http", PlainConnectionSocketFactory.INSTANCE)
                                .register("https", new SSLConnectionSocketFactory(sslContext2))
                                .build();

                PoolingHttpClientConnectionManager connManager = new PoolingHttpClientConnectionManager(socketFactoryRegistry);
                // Times in milliseconds: 3000 to connect, 1000 to lease a pooled connection, 4000
                // waiting for data. Each expiry raises an InterruptedIOException subtype, which
                // the retry handler retries.
                RequestConfig requestConfig = RequestConfig.custom()
                        .setConnectTimeout(3000)
                        .setConnectionRequestTimeout(1000).setSocketTimeout(4000)
                        .setExpectContinueEnabled(true)
                        .build();
                httpClient = HttpClients.custom()
                        .setConnectionManager(connManager)
                        .setDefaultRequestConfig(requestConfig)
                        .setRetryHandler(new MyHttpRequestRetryHandler())
                        .build();

        } catch (Exception e) {
            // This fallback client has none of the timeouts or the retry handler configured above.
            httpClient=new DefaultHttpClient();
        }
        return httpClient;
    }

    /**
     * The URL is base + language + ?parentId=X&lang=language, so parentId 12 gives
     * <base><lang>?parentId=12&lang=<lang>. All parameters travel in the query string, and the
     * POST has no body.
     */
    public static List<IndustryModel> loadIndustrysByParentId(String parentId) {
        List<IndustryModel> listData=null;
        try {

            HttpClient httpClient = getHttpClient();
            String url = ApiUrls.industrysByParentUrl+ SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
            url += "?parentId=" + parentId;
            url +="&lang="+SharedPreferencesUtil.getString("askSpName", "defaultLanguage");

            URI uri = new URI(url);

            HttpPost post=new HttpPost(uri);
            post.setHeader("Content-Type","application/json");

            HttpResponse response=httpClient.execute(post);
            StatusLine status=response.getStatusLine();
            String strStatus=status.getStatusCode() + ":" + status.getReasonPhrase();

            // Any non-200 status leaves listData null.
            if(status.getStatusCode() == 200){
                HttpEntity entity=response.getEntity();
                if(entity!=null){
                    String metaobj = EntityUtils.toString(entity);
                    JsonParser parser = new JsonParser();

                    // A blank body also returns null, while the text [] returns an empty list.
                    // Callers can therefore tell "no children" apart from failure, but not a blank
                    // body apart from failure.
                    if (metaobj != null && !"".equals(metaobj.trim())) {
                        // If the top level is not an array this throws; the catch below turns that
                        // into null.
                        JsonArray array = parser.parse(metaobj).getAsJsonArray();
                        Gson gson = new Gson();
                        listData = new ArrayList<>();
                        for (final JsonElement elem : array) {
                            IndustryModel newsData = gson.fromJson(elem, IndustryModel.class);
                            listData.add(newsData);
                        }
                    }
                }

            }
        } catch (Exception e) {
            // 解析失败时不返回不完整的列表
            listData = null;
        }

        return listData;
    }


    /**
     * Same request and parsing as loadIndustrysByParentId, but with no query parameters and no
     * blank-body check. A blank body fails when read as an array and is caught, so the result is
     * still null.
     */
    public static List<IndustryModel> loadTopIndustrys() {
        List<IndustryModel> listData=null;
        try {

            HttpClient httpClient = getHttpClient();
            String url = ApiUrls.topIndustrysUrl+ SharedPreferencesUtil.getString("askSpName", "defaultLanguage");


            URI uri = new URI(url);

            HttpPost post=new HttpPost(uri);
            post.setHeader("Content-Type","application/json");

            HttpResponse response=httpClient.execute(post);
            StatusLine status=response.getStatusLine();
            String strStatus=status.getStatusCode() + ":" + status.getReasonPhrase();

            if(status.getStatusCode() == 200){
                HttpEntity entity=response.getEntity();
                if(entity!=null){
                    String metaobj = EntityUtils.toString(entity);
                    JsonParser parser = new JsonParser();
                    JsonArray array = parser.parse(metaobj).getAsJsonArray();
                    Gson gson = new Gson();
                    listData = new ArrayList<>();
                    for (final JsonElement elem : array) {
                        IndustryModel newsData = gson.fromJson(elem, IndustryModel.class);

                        listData.add(newsData);
                    }

                }

            }
        } catch (Exception e) {
            // 解析失败时不返回不完整的列表
            listData = null;
        }

        return listData;
    }







    public static void main(String[] args){
    }


    /**
     * Asked after each IOException whether HttpClient should resend. The checks run in order, so
     * the count limit overrides every other rule.
     */
    public static class MyHttpRequestRetryHandler implements HttpRequestRetryHandler {

        /**
         * Private, yet getHttpClient can call it, because a nested class shares access with its
         * enclosing class.
         */
        private MyHttpRequestRetryHandler() {
        }

        //自定义的恢复策略
        @Override
        public boolean retryRequest(IOException exception,
                                    int executionCount, HttpContext context) {
            // 设置恢复策略，在发生异常时候将自动重试N次
            if (executionCount > retryTimes) {
                // Do not retry if over max retry count,如果重试次数超过了retryTimes,则不再重试请求
                return false;
            }
            // Connect, pool-lease and read timeouts all extend InterruptedIOException and are
            // retried.
            if (exception instanceof InterruptedIOException) {
                // 超时
                return true;
            }
            if (exception instanceof NoHttpResponseException) {
                // 服务器未响应
                return true;
            }
            if (exception instanceof UnknownHostException) {
                // 目标服务器不可达
                return false;
            }
            if (exception instanceof SSLException) {
                // SSL握手异常
                return false;
            }
            // Remaining errors are retried only for requests that carry no entity. HttpPost
            // carries one, so both load calls retry only on the timeout and no-response cases
            // above.
            HttpClientContext clientContext = HttpClientContext.adapt(context);
            HttpRequest request = clientContext.getRequest();
            boolean idempotent = !(request instanceof HttpEntityEnclosingRequest);
            if (idempotent) {
                // 如果请求被认为是幂等的，那么就重试
                return true;
            }
            return false;
        }

    }
}
