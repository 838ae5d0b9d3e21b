/*
 * Builds GET and POST requests through OkHttpUtils and turns each response into a call on a
 * RequestView or ListRequestView. The caller's requestCode is passed back so one view can tell
 * concurrent requests apart. Most methods append the stored language value to the URL before
 * sending; the NoLang and NoLong variants send the URL as given. Each method installs an anonymous
 * ModelCallback, ListModelCallback or ArrayListCallback whose onResponse casts the parsed object
 * and forwards it to onSuccess, which picks the view's success, failure or code-error callback.
 * The class also reads and writes the login and user models in the askSpName preferences.
 */
package com.solreto.zx.core;

import com.hyphenate.easeui.model.UserModel;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.LoginModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import app.region.TraceLog;

import network.callback.ArrayListCallback;
import network.callback.ListModelCallback;
import network.callback.ModelCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Wraps OkHttpUtils requests and routes results to a RequestView or ListRequestView by the
 * caller's request code. Callbacks do not check whether the view is still attached.
 */
public abstract class ApiRequester {

    protected String mTag = getClass().getSimpleName();

    /**
     * Set once by the constructor and used in the shown methods only as the request tag (doGet
     * tags with the URL instead). Callbacks go to the view passed to each call, not to this field.
     */
    protected ListRequestView listener;

    public ApiRequester(ListRequestView responseListener){
        this.listener = responseListener;
    }

    public void doGet(final Type type, String url, final RequestView view, final int requestCode){
        // The stored language value is concatenated straight onto the URL with no separator, so
        // the caller's url must already end where that value belongs; for example "list?lang="
        // with a stored "en" becomes "list?lang=en".
        url = url + SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        // Tagged with the final URL, so unlike the other methods this call does not share the
        // listener tag.
        OkHttpUtils.get().url(url).tag(url).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel data,int id) {
                // A null model is reported as onError rather than as a success with no data; the
                // result code inside a non-null model is not checked here, unlike doPost.
                if (data != null){
                    view.onSuccess(data,requestCode);
                }else {
                    view.onError(requestCode);
                }
                super.onSuccess(data, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The base callback's onError runs first, then the view gets onError with the
                // request code; no exception detail reaches the view.
                super.onError(call, e, id);
                view.onError(requestCode);
            }

            // The parsed object arrives here and is cast to BaseModel before going through the
            // onSuccess above. A null response therefore takes the error branch, and an object of
            // another class throws ClassCastException.
            @Override
            public void onResponse(Object response, int id) {
                onSuccess((BaseModel)response,id);
            }
        });
    }

    public void doGetList(final Type type, String url, final ListRequestView listView, final int requestCode){
        url = url + SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        OkHttpUtils.get().url(url).tag(listener).build().execute(new ListModelCallback(type) {
            @Override
            public void onSuccess(BaseListModel data,int id) {
                // A null model goes to onListFailed while failed calls below go to onError, so a
                // list view sees these two cases through different methods.
                if (data != null){
                    listView.onListSuccess(requestCode,data);
                }else {
                    listView.onListFailed(requestCode);
                }
                // super.onSuccess runs only after the view has already been notified.
                super.onSuccess(data, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listView.onError(requestCode);
            }

            @Override
            public void onResponse(Object response, int id) {
                onSuccess((BaseListModel)response,id);
            }
        });
    }

    public void doGetListNoLongHeaderParams(final Type type, String url, HashMap<String,Object> params, String cookie, final ListRequestView listView, final int requestCode){


        // Uses the caller's cookie string as the Cookie header and appends no language value to
        // the URL; params are attached through the GetBuilder.
        GetBuilder getBuilder = OkHttpUtils.get().url(url).addHeader("Cookie",cookie);
        getBuilder.params(params).tag(listener).build().execute(new ListModelCallback(type) {
            @Override
            public void onSuccess(BaseListModel data,int id) {
                if (data != null){
                    listView.onListSuccess(requestCode,data);
                }else {
                    listView.onListFailed(requestCode);
                }
                super.onSuccess(data, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listView.onError(requestCode);
            }

            @Override
            public void onResponse(Object response, int id) {
                onSuccess((BaseListModel)response,id);
            }
        });
    }

    /**
     * 列表使用，不加语言
     * @param type
     * @param url
     * @param params
     * @param listView
     * @param requestCode
     */
    public void doGetListNoLongParams(final Type type, String url, HashMap<String,Object> params, final ListRequestView listView, final int requestCode){

        // Same flow as doGetListNoLongHeaderParams, but the Cookie header is this fixed string
        // instead of a caller-supplied one.
        GetBuilder getBuilder = OkHttpUtils.get().url(url).addHeader("Cookie","lang=en_US;token=YOUR_TOKEN;uid=YOUR_UID;wkwebview=1");
        getBuilder.params(params).tag(listener).build().execute(new ListModelCallback(type) {
            @Override
            public void onSuccess(BaseListModel data,int id) {
                if (data != null){
                    listView.onListSuccess(requestCode,data);
                }else {
                    listView.onListFailed(requestCode);
                }
                super.onSuccess(data, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listView.onError(requestCode);
            }

            @Override
            public void onResponse(Object response, int id) {
                onSuccess((BaseListModel)response,id);
            }
        });

    }

    public void doGetParams(final Type type, String url, HashMap<String,Object> params, final RequestView view, final int requestCode){
        // Like doGet, but params are added to the GetBuilder and the call is tagged with listener
        // rather than the URL.
        url = url + SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        getBuilder.params(params).tag(listener).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel data,int id) {
                if (data != null){
                    view.onSuccess(data,requestCode);
                }else {
                    view.onError(requestCode);
                }
                super.onSuccess(data, id);
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                view.onError(requestCode);
            }

            @Override
            public void onResponse(Object response, int id) {
                onSuccess((BaseModel)response,id);
            }
        });
    }

    /**
     * 不带token参数的post请求
     * @param type 返回值类型
     * @param url
     * @param listener
     * @param requestCode 支持同时发起多个requestCode不一样的网络请求
     */
    public void doPost(final Type type, String url, final RequestView listener, final int requestCode){
        // The parameter named listener shadows the field, so callbacks go to the parameter while
        // the tag below uses this.listener.
        url = url + SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        // Logs the full URL, language value included, together with the caller's location.
        TraceLog.printCallerLocation("Request: " + url);
        OkHttpUtils.post().url(url).tag(this.listener).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel data,int id) {
                // Three outcomes: a null model gives onError, result 1 gives onSuccess, and any
                // other result goes to onCodeError with the server's result and message. A fully
                // parsed model with result 0 is therefore still reported as a code error.
                if (data == null) {
                    listener.onError(requestCode);
                } else if (data.getResult() == 1){
                    listener.onSuccess(data,requestCode);
                }else {
                    listener.onCodeError(data.getResult(), data.getMessage(), requestCode);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listener.onError(requestCode);
            }

            @Override
            public void onResponse(Object response, int id) {
                onSuccess((BaseModel)response,id);
            }
        });
    }

    /**
     * 不带token参数的post请求 返回模型为BaseListModel
     * @param type 返回值类型
     * @param url
     * @param requestCode 支持同时发起多个requestCode不一样的网络请求
     */
    public void doPostList(final Type type, String url, final ListRequestView listView, final int requestCode){
        url = url + SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        TraceLog.printCallerLocation("Request: " + url);

        // No form parameters are set here, so the URL with its language value is the only data the
        // request carries.
        OkHttpUtils.post().url(url).tag(listener).build().execute(new ListModelCallback(type) {

            @Override
            public void onSuccess(BaseListModel data,int id) {
                if (data != null){
                    listView.onListSuccess(requestCode,data);
                }else {
                    // Only the null branch is logged, with the call site, before onListFailed.
                    TraceLog.printCallerLocation("onRequestError");
                    listView.onListFailed(requestCode);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listView.onError(requestCode);
            }

            @Override
            public void onResponse(Object response, int id) {
                onSuccess((BaseListModel)response,id);
            }
        });
    }

    /**
     * 不带token参数的post请求 返回模型为BaseListModel
     * @param type 返回值类型
     * @param url
     * @param requestCode 支持同时发起多个requestCode不一样的网络请求
     */
    public void doPostListNoLangParams(final Type type, String url, HashMap<String,Object> params, final ListRequestView listView, final int requestCode){
        // params must be non-null, since its toString is called for the log before the request is
        // built; no language value is added to either the URL or the params.
        TraceLog.printCallerLocation("Request: " + url + " " + params.toString());
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        postFormBuilder.params(params).tag(listener).build().execute(new ListModelCallback(type) {
            @Override
            public void onSuccess(BaseListModel data,int id) {
                if (data != null){
                    listView.onListSuccess(requestCode,data);
                }else {
                    TraceLog.printCallerLocation("onRequestError");
                    listView.onListFailed(requestCode);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listView.onError(requestCode);
            }

            @Override
            public void onResponse(Object response, int id) {
                onSuccess((BaseListModel)response,id);
            }
        });
    }

    public void doPostListNoModel(final Type type, String url, final ListRequestView listView, final int requestCode){
        url = url + SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        TraceLog.printCallerLocation("Request: " + url);
        // ArrayListCallback yields a plain ArrayList, so no BaseListModel wrapper is involved in
        // this path.
        OkHttpUtils.post().url(url).tag(listener).build().execute(new ArrayListCallback(type) {

            // The response is a raw ArrayList. Success goes to onListLoaded, which does not
            // receive requestCode.
            public void onSuccess(ArrayList data, int id) {
                if (data != null){
                    listView.onListLoaded(data);
                }else {
                    TraceLog.printCallerLocation("onRequestError");
                    listView.onListFailed(requestCode);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listView.onError(requestCode);
            }

            @Override
            public void onResponse(Object response, int id) {
                // Cast to ArrayList; a null response becomes null and reaches onListFailed.
                onSuccess((ArrayList) response,id);
            }
        });
    }

    public void doPostListNoModelParams(final Type type, String url, HashMap<String,Object> params, final ListRequestView listView, final int requestCode){
        // Same as doPostListNoModel, with params sent as form fields.
        url = url + SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        TraceLog.printCallerLocation("Request: " + url + " " + params.toString());
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        postFormBuilder.params(params).tag(listener).build().execute(new ArrayListCallback(type) {

            public void onSuccess(ArrayList data, int id) {
                if (data != null){
                    listView.onListLoaded(data);
                }else {
                    TraceLog.printCallerLocation("onRequestError");
                    listView.onListFailed(requestCode);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listView.onError(requestCode);
            }

            @Override
            public void onResponse(Object response, int id) {
                onSuccess((ArrayList) response,id);
            }
        });
    }

    /**
     * 不带token参数的post请求 返回模型为BaseListModel
     * @param type 返回值类型
     * @param url
     * @param requestCode 支持同时发起多个requestCode不一样的网络请求
     */
    public void doPostListParams(final Type type, String url, HashMap<String,Object> params, final ListRequestView listView, final int requestCode){
        url = url + SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        // Writes the language value into the caller's map under "lang", so the map is modified and
        // any existing "lang" entry is replaced. The value then travels both in the URL and as a
        // form field.
        params.put("lang",SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));

        TraceLog.printCallerLocation("Request: " + url + " " + params.toString());
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        postFormBuilder.params(params).tag(listener).build().execute(new ListModelCallback(type) {
            @Override
            public void onSuccess(BaseListModel data,int id) {
                if (data != null){
                    listView.onListSuccess(requestCode,data);
                }else {
                    TraceLog.printCallerLocation("onRequestError");
                    listView.onListFailed(requestCode);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listView.onError(requestCode);
            }

            @Override
            public void onResponse(Object response, int id) {
                onSuccess((BaseListModel)response,id);
            }
        });
    }

    /**
     * post请求带params
     * @param type
     * @param url
     * @param params
     * @param listener
     * @param requestCode
     */
    public void doPostParams(final Type type, String url, HashMap<String,Object> params, final RequestView listener, final int requestCode){

        url = url + SharedPreferencesUtil.getString("askSpName", "defaultLanguage");

        TraceLog.printCallerLocation("Request: " + url + "  " + params.toString());
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        postFormBuilder.params(params).tag(this.listener).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel data,int id) {
                if (data != null){
                    // Success if either result or status equals 1. For example, result 0 with
                    // status 1 reaches onSuccess, while result 2 with status 0 reaches
                    // onCodeError(2, message, requestCode).
                    if (data.getResult() == 1||data.getStatus() == 1){
                        listener.onSuccess(data,requestCode);
                    }else {
                        listener.onCodeError(data.getResult(), data.getMessage(), requestCode);
                    }
                }
                super.onSuccess(data, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listener.onError(requestCode);
            }

            @Override
            public void onResponse(Object response, int id) {
                onSuccess((BaseModel)response,id);
            }
        });
    }

    public void doPostParamsNoLang(final Type type, String url, HashMap<String,Object> params, final RequestView listener, final int requestCode){

        // Same routing as doPostParams, but the URL is sent without the language value.
        TraceLog.printCallerLocation("Request: " + url + "  " + params.toString());
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        postFormBuilder.params(params).tag(this.listener).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel data,int id) {
                if (data != null){
                    if (data.getResult() == 1||data.getStatus() == 1){
                        listener.onSuccess(data,requestCode);
                    }else {
                        listener.onCodeError(data.getResult(), data.getMessage(), requestCode);
                    }
                }
                super.onSuccess(data, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listener.onError(requestCode);
            }

            @Override
            public void onResponse(Object response, int id) {
                onSuccess((BaseModel)response,id);
            }
        });
    }

    /**
     * Reads the object stored under askLoginModel in the askSpName preferences and casts it, so it
     * returns whatever saveLoginModel last wrote; a different stored type would fail the cast.
     */
    public LoginModel getLoginModel(){
        return (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "askLoginModel");
    }

    public UserModel getUserModel(){
        return (UserModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "askUserModel");
    }

    /**
     * Writes to the same name and key that getLoginModel here and BaseFragment.getLoginModel read.
     */
    public void saveLoginModel(LoginModel loginModel){
        SharedPreferencesUtil.putPreferences(AskApplication.getInstance(),"askSpName","askLoginModel",loginModel);
    }

    /**保存用户信息*/
    public void saveUserInfo(UserModel userModelNetwork){
        // Stored under askUserModel, the key getUserModel reads back.
        SharedPreferencesUtil.putPreferences(AskApplication.getInstance(),"askSpName","askUserModel",userModelNetwork);
    }

}
