/*
 * Sends HTTP GET and POST requests through OkHttpUtils and turns each reply into calls on a
 * RequestView or ListRequestView. Each method builds a request, may append the saved language
 * preference to the url or add it as a form field, and may attach params, a Cookie header or
 * files. The reply is then parsed by a ModelCallback, ListModelCallback or hand-written Callback.
 * The doGet variants and doPostNoLongHeaderParams treat any result except -1 as success, and the
 * other single-model POSTs need result or status equal to 1. The caller's request code is handed
 * back unchanged so one view can tell its requests apart.
 */
package com.solreto.zx.core;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.model.UserModel;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.CountryModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.pay.google.GooglePayResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import app.region.TraceLog;
import app.region.LanguageHelper;
import network.callback.ModelCallback;
import network.callback.LoggingModelCallback;
import network.callback.ListModelCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Subclasses pick one send method per mix of verb, language handling, form params, Cookie header,
 * files and reply shape. The view given to the constructor serves as the request tag, while
 * results go to the view passed into each call.
 */
public abstract class BaseRequest {
    /**
     * Set from the runtime class, so it holds the concrete subclass's simple name.
     */
    protected String mTag = getClass().getSimpleName();
    protected RequestView view;
    /**
     * Static, so a single flag is shared by every instance and every subclass.
     */
    public static boolean loginSuccess = false;

    /**
     * The stored view tags most requests made by this object; callers still pass the view that
     * should receive each result.
     */
    public BaseRequest(RequestView requestView) {
        view = requestView;
    }

    /**
     * The saved language preference is concatenated onto the url with no separator, so the
     * caller's url must end where that value belongs. This method alone tags its request with the
     * url instead of the view.
     */
    public void doGet(final Type type, String url, final RequestView requestView, final int requestCode) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        url = url + lang;
        OkHttpUtils.get().url(url).tag(url).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel response, int id) {
                // Any result except -1 counts as success, so result 0 or 2 still reaches
                // onSuccess. A null reply or result -1 falls to the else branch below.
                if (response != null && response.getResult() != -1) {
                    if (response.getResult() != -1) {
                        requestView.onSuccess(response, requestCode);
                    } else {
                        requestView.onCodeError(id, response.getMessage(), requestCode);
                    }
                } else {
                    // Result -1 with a non-blank message, e.g. " expired ", becomes onCodeError
                    // carrying the callback id instead of a server code; a null reply or a blank
                    // message becomes plain onError.
                    if (response != null && response.getMessage() != null && !"".equals(response.getMessage().trim())) {
                        requestView.onCodeError(id, response.getMessage(), requestCode);
                    } else {
                        requestView.onError(requestCode);
                    }
                }
                // The reply is passed to ModelCallback's own onSuccess after the view has been
                // notified.
                super.onSuccess(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures run ModelCallback's handling first, then reach the view as
                // onError with the caller's request code.
                super.onError(call, e, id);
                requestView.onError(requestCode);
            }
        });
    }

    /**
     * Sends no language; the given cookie string goes out as the Cookie header and params are
     * added to the GET request. Replies follow the same -1 rule as doGet.
     */
    public void doGetNoLongHeaderParams(final Type type, final String url, HashMap<String, Object> params, String cookie, final RequestView requestView, final int requestCode) {
        GetBuilder getBuilder = (GetBuilder) OkHttpUtils.get().url(url).addHeader("Cookie", cookie);
        getBuilder.params(params).tag(view).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel response, int id) {
                if (response != null && response.getResult() != -1) {
                    if (response.getResult() != -1) {
                        requestView.onSuccess(response, requestCode);
                    } else {
                        requestView.onCodeError(id, response.getMessage(), requestCode);
                    }
                } else {
                    // Same fallback as doGet: result -1 with a non-blank message yields
                    // onCodeError with the callback id, otherwise onError.
                    if (response != null && response.getMessage() != null && !"".equals(response.getMessage().trim())) {
                        requestView.onCodeError(id, response.getMessage(), requestCode);
                    } else {
                        requestView.onError(requestCode);
                    }
                }
                super.onSuccess(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                requestView.onError(requestCode);
            }
        });
    }


    /**
     * Like doGet but with params added and the view as tag; the language value is still appended
     * raw to the url first.
     */
    public void doGetParams(final Type type, String url, HashMap<String, Object> params, final RequestView requestView, final int requestCode) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        url = url + lang;
        GetBuilder getBuilder = (GetBuilder) OkHttpUtils.get().url(url);
        getBuilder.params(params).tag(view).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel response, int id) {
                if (response != null && response.getResult() != -1) {
                    if (response.getResult() != -1) {
                        requestView.onSuccess(response, requestCode);
                    } else {
                        requestView.onCodeError(id, response.getMessage(), requestCode);
                    }
                } else {
                    if (response != null && response.getMessage() != null && !"".equals(response.getMessage().trim())) {
                        requestView.onCodeError(id, response.getMessage(), requestCode);
                    } else {
                        requestView.onError(requestCode);
                    }
                }
                super.onSuccess(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                requestView.onError(requestCode);
            }
        });
    }
    /**
     * Same as doGetParams without appending the language, so the url is sent as given.
     */
    public void doGetParamsNoLang(final Type type, String url, HashMap<String, Object> params, final RequestView requestView, final int requestCode) {
        GetBuilder getBuilder = (GetBuilder) OkHttpUtils.get().url(url);
        getBuilder.params(params).tag(view).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel response, int id) {
                if (response != null && response.getResult() != -1) {
                    if (response.getResult() != -1) {
                        requestView.onSuccess(response, requestCode);
                    } else {
                        requestView.onCodeError(id, response.getMessage(), requestCode);
                    }
                } else {
                    if (response != null && response.getMessage() != null && !"".equals(response.getMessage().trim())) {
                        requestView.onCodeError(id, response.getMessage(), requestCode);
                    } else {
                        requestView.onError(requestCode);
                    }
                }
                super.onSuccess(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                requestView.onError(requestCode);
            }
        });
    }

    /**
     * No language is appended. A parsed list model goes to onListSuccess and a null one to
     * onListFailed, while network errors go to onError, so list views must handle both failure
     * paths.
     */
    public void doGetList(final Type type, String url, final ListRequestView listView, final int requestCode) {
        OkHttpUtils.get().url(url).tag(view).build().execute(new ListModelCallback(type) {
            @Override
            public void onSuccess(BaseListModel response, int id) {
                if (response != null) {
                    listView.onListSuccess(requestCode, response);
                } else {
                    listView.onListFailed(requestCode);
                }
                // ListModelCallback's own onSuccess runs here, which doPostList does not do.
                super.onSuccess(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listView.onError(requestCode);
            }
        });
    }

    /**
     * Appends the language to the url and sends a POST with no form params.
     */
    public void doPost(final Type type, String url, final RequestView requestView, final int requestCode) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        url = url + lang;
        OkHttpUtils.post().url(url).tag(view).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel response, int id) {
                // Any result other than 1 counts as a code error, and status is not checked here,
                // unlike the other POST variants. A null reply is reported as onError.
                if (response == null) {
                    requestView.onError(requestCode);
                    return;
                }
                // Example: result 1 with status 0 succeeds; result 0 with status 1 becomes
                // onCodeError(0, message, requestCode).
                if (response.getResult() == 1) {
                    requestView.onSuccess(response, requestCode);
                } else {
                    requestView.onCodeError(response.getResult(), response.getMessage(), requestCode);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                requestView.onError(requestCode);
            }
        });
    }

    /**
     * POST without language or params. A reply passes when either result or status equals 1; a
     * null reply triggers no view callback.
     */
    public void doPostNoLong(final Type type, String url, final RequestView requestView, final int requestCode) {
        OkHttpUtils.post().url(url).tag(view).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel response, int id) {
                if (response != null) {
                    // Example: result 0, status 1 succeeds; result 3, status 0 gives
                    // onCodeError(3, message, requestCode), using the server's result as the code
                    // rather than the callback id.
                    if (response.getResult() == 1 || response.getStatus() == 1) {
                        requestView.onSuccess(response, requestCode);
                    } else {
                        requestView.onCodeError(response.getResult(), response.getMessage(), requestCode);
                    }
                }
                super.onSuccess(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                requestView.onError(requestCode);
            }
        });
    }

    /**
     * Appends the language to the url and parses the reply as a list model.
     */
    public void doPostList(final Type type, String url, final ListRequestView listView, final int requestCode) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        url = url + lang;
        OkHttpUtils.post().url(url).tag(view).build().execute(new ListModelCallback(type) {
            @Override
            public void onSuccess(BaseListModel response, int id) {
                if (response != null) {
                    listView.onListSuccess(requestCode, response);
                } else {
                    // A null list is logged with the caller's location before onListFailed is
                    // called.
                    TraceLog.printCallerLocation("onRequestError");
                    listView.onListFailed(requestCode);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listView.onError(requestCode);
            }
        });
    }

    /**
     * Sends form params to the url as given, with no language, and reports list results like
     * doPostList.
     */
    public void doPostListNoLangParams(final Type type, String url, HashMap<String, Object> params, final ListRequestView listView, final int requestCode) {
        PostFormBuilder postBuilder = (PostFormBuilder) OkHttpUtils.post().url(url);
        postBuilder.params(params).tag(view).build().execute(new ListModelCallback(type) {
            @Override
            public void onSuccess(BaseListModel response, int id) {
                if (response != null) {
                    listView.onListSuccess(requestCode, response);
                } else {
                    TraceLog.printCallerLocation("onRequestError");
                    listView.onListFailed(requestCode);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listView.onError(requestCode);
            }
        });
    }

    /**
     * Appends the language to the url and parses the reply by hand into CountryModel entries,
     * building each entry's pinyin and index letter itself instead of using a model callback.
     */
    public void doPostListNoModel(String url, final ListRequestView listView, final int requestCode) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        url = url + lang;
        OkHttpUtils.post().url(url).tag(view).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // A null or non-2xx response yields null, which onResponse turns into onError.
                if (response == null) {
                    return null;
                }
                if (response.isSuccessful()) {
                    String string = response.body().string();
                    Type type = new TypeToken<ArrayList<CountryModel>>() {
                    }.getType();
                    // Gson returns null for an empty body, which the else branch turns into an
                    // empty list.
                    ArrayList<CountryModel> dataList = new Gson().fromJson(string, type);
                    if (dataList != null) {
                        for (int i = 0; i < dataList.size(); i++) {
                            CountryModel model = dataList.get(i);
                            // The index word is the address, or the country language when the
                            // address is empty; only its first character is converted.
                            String firstWord = model.getAddress();
                            if (TextUtils.isEmpty(firstWord)) {
                                firstWord = model.getCountryLanguage();
                            }
                            firstWord = firstWord.substring(0, 1);
                            // That first character goes through LanguageHelper's pinyin lookup,
                            // and the result is stored as the entry's first pinyin.
                            firstWord = LanguageHelper.getInstance().getPinyin(firstWord);
                            model.setFirstPinYin(firstWord);
                            char firstC = firstWord.charAt(0);
                            // Subtracting 32 shifts a lowercase ASCII letter to uppercase, e.g.
                            // 'g' (103) becomes 'G' (71), so the pinyin is expected to start with
                            // a lowercase letter.
                            firstC -= 32;
                            model.setFirstLetter(firstC);
                            dataList.set(i, model);
                        }
                    } else {
                        dataList = new ArrayList<>();
                    }
                    // An empty list is returned rather than null, so an empty body still ends in
                    // onListSuccess with no entries.
                    return dataList;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    listView.onError(requestCode);
                    return;
                }
                // The parsed list is wrapped in a BaseListModel for onListSuccess, and the same
                // list is then passed to onListLoaded.
                if (response instanceof ArrayList) {
                    ArrayList<CountryModel> dataList = (ArrayList<CountryModel>) response;
                    BaseListModel<CountryModel> model = new BaseListModel<>();
                    model.setData(dataList);
                    listView.onListSuccess(requestCode, model);
                    listView.onListLoaded(dataList);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures go straight to the view's onError; no list callback is made.
                listView.onError(requestCode);
            }
        });
    }

    /**
     * Same as doPostListNoModel but with form params added to the POST.
     */
    public void doPostListNoModelParams(String url, HashMap<String, Object> params, final ListRequestView listView, final int requestCode) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        url = url + lang;
        PostFormBuilder postBuilder = (PostFormBuilder) OkHttpUtils.post().url(url);
        postBuilder.params(params).tag(view).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Null or non-2xx responses return null and surface as onError in onResponse.
                if (response == null) {
                    return null;
                }
                if (response.isSuccessful()) {
                    String string = response.body().string();
                    Type type = new TypeToken<ArrayList<CountryModel>>() {
                    }.getType();
                    ArrayList<CountryModel> dataList = new Gson().fromJson(string, type);
                    if (dataList != null) {
                        for (int i = 0; i < dataList.size(); i++) {
                            CountryModel model = dataList.get(i);
                            // An empty address falls back to the country language, as in
                            // doPostListNoModel.
                            String firstWord = model.getAddress();
                            if (TextUtils.isEmpty(firstWord)) {
                                firstWord = model.getCountryLanguage();
                            }
                            firstWord = firstWord.substring(0, 1);
                            firstWord = LanguageHelper.getInstance().getPinyin(firstWord);
                            model.setFirstPinYin(firstWord);
                            char firstC = firstWord.charAt(0);
                            // As above, 'm' (109) becomes 'M' (77).
                            firstC -= 32;
                            model.setFirstLetter(firstC);
                            dataList.set(i, model);
                        }
                    } else {
                        dataList = new ArrayList<>();
                    }
                    return dataList;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    listView.onError(requestCode);
                    return;
                }
                if (response instanceof ArrayList) {
                    ArrayList<CountryModel> dataList = (ArrayList<CountryModel>) response;
                    BaseListModel<CountryModel> model = new BaseListModel<>();
                    model.setData(dataList);
                    // Unlike doPostListNoModel, onListLoaded is not called here, so only
                    // onListSuccess receives the list.
                    listView.onListSuccess(requestCode, model);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listView.onError(requestCode);
            }
        });
    }

    /**
     * The language goes out as a "lang" form field instead of on the url. It is written into the
     * caller's map, so that map must not be null and still holds the entry after the call.
     */
    public void doPostListParams(final Type type, String url, HashMap<String, Object> params, final ListRequestView listView, final int requestCode) {
        params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        PostFormBuilder postBuilder = (PostFormBuilder) OkHttpUtils.post().url(url);
        postBuilder.params(params).tag(view).build().execute(new ListModelCallback(type) {
            @Override
            public void onSuccess(BaseListModel response, int id) {
                if (response != null) {
                    listView.onListSuccess(requestCode, response);
                } else {
                    TraceLog.printCallerLocation("onRequestError");
                    listView.onListFailed(requestCode);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                listView.onError(requestCode);
            }
        });
    }

    /**
     * Appends the language to the url, sends params as a form body, and accepts the reply when
     * result or status is 1.
     */
    public void doPostParams(final Type type, String url, HashMap<String, Object> params, final RequestView requestView, final int requestCode) {
        String lang = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        url = url + lang;
        PostFormBuilder postBuilder = (PostFormBuilder) OkHttpUtils.post().url(url);
        postBuilder.params(params).tag(view).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel response, int id) {
                if (response != null) {
                    if (response.getResult() == 1 || response.getStatus() == 1) {
                        requestView.onSuccess(response, requestCode);
                    } else {
                        requestView.onCodeError(response.getResult(), response.getMessage(), requestCode);
                    }
                }
                super.onSuccess(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                requestView.onError(requestCode);
            }
        });
    }

    /**
     * POST counterpart of doGetNoLongHeaderParams: Cookie header, form params, no language, and
     * the -1 rule, so result 0 here still counts as success.
     */
    public void doPostNoLongHeaderParams(final Type type, String url, HashMap<String, Object> params, String cookie, final RequestView requestView, final int requestCode) {
        PostFormBuilder postBuilder = (PostFormBuilder) OkHttpUtils.post().url(url).addHeader("Cookie", cookie);
        postBuilder.params(params).tag(view).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel response, int id) {
                if (response != null && response.getResult() != -1) {
                    if (response.getResult() != -1) {
                        requestView.onSuccess(response, requestCode);
                    } else {
                        requestView.onCodeError(id, response.getMessage(), requestCode);
                    }
                } else {
                    // Result -1 with a non-blank message reports the callback id as the code, not
                    // the server's result.
                    if (response != null && response.getMessage() != null && !"".equals(response.getMessage().trim())) {
                        requestView.onCodeError(id, response.getMessage(), requestCode);
                    } else {
                        requestView.onError(requestCode);
                    }
                }
                super.onSuccess(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                requestView.onError(requestCode);
            }
        });
    }

    /**
     * Same as doPostParamsNoLang except that the reply is handled by LoggingModelCallback instead
     * of ModelCallback.
     */
    public void doPostDynamicParamsNoLang(final Type type, String url, HashMap<String, Object> params, final RequestView requestView, final int requestCode) {
        PostFormBuilder postBuilder = (PostFormBuilder) OkHttpUtils.post().url(url);
        postBuilder.params(params).tag(view).build().execute(new LoggingModelCallback(type) {
            @Override
            public void onSuccess(BaseModel response, int id) {
                if (response != null) {
                    if (response.getResult() == 1 || response.getStatus() == 1) {
                        requestView.onSuccess(response, requestCode);
                    } else {
                        requestView.onCodeError(response.getResult(), response.getMessage(), requestCode);
                    }
                }
                super.onSuccess(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                requestView.onError(requestCode);
            }
        });
    }


    /**
     * Takes any Map, not just a HashMap, and sends it as form params with no language; result or
     * status 1 means success.
     */
    public void doPostParamsNoLang(final Type type, String url, Map<String, Object> params, final RequestView requestView, final int requestCode) {
        PostFormBuilder postBuilder = (PostFormBuilder) OkHttpUtils.post().url(url);
        postBuilder.params(params).tag(view).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel response, int id) {
                if (response != null) {
                    if (response.getResult() == 1 || response.getStatus() == 1) {
                        requestView.onSuccess(response, requestCode);
                    } else {
                        requestView.onCodeError(response.getResult(), response.getMessage(), requestCode);
                    }
                }
                super.onSuccess(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                requestView.onError(requestCode);
            }
        });
    }

    /**
     * Overload of doPost that logs the url and params, then sends the params without language;
     * params must not be null because toString is called on it. The tag argument is not the
     * request tag; it is copied onto a successful reply so the view can read it there.
     */
    public void doPost(final Type type, String url, HashMap<String, Object> params, final Object tag, final RequestView requestView, final int requestCode) {
        TraceLog.printCallerLocation("Request: " + url + "  " + params.toString());
        PostFormBuilder postBuilder = (PostFormBuilder) OkHttpUtils.post().url(url);
        postBuilder.params(params).tag(view).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel response, int id) {
                if (response != null) {
                    if (response.getResult() == 1 || response.getStatus() == 1) {
                        // Only successful replies carry the tag; onCodeError receives none.
                        response.setTag(tag);
                        requestView.onSuccess(response, requestCode);
                    } else {
                        requestView.onCodeError(response.getResult(), response.getMessage(), requestCode);
                    }
                }
                super.onSuccess(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                requestView.onError(requestCode);
            }
        });
    }

    /**
     * Sends form params plus the files at the given paths in one POST, with no language; result or
     * status 1 means success.
     */
    public void doPostParamsAndFile(final Type type, String url, HashMap<String, Object> params, final RequestView requestView, final int requestCode, List<String> filePathList) {
        PostFormBuilder postBuilder = (PostFormBuilder) OkHttpUtils.post().url(url);
        postBuilder.params(params).addFiles(filePathList).tag(view).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel response, int id) {
                if (response != null) {
                    if (response.getResult() == 1 || response.getStatus() == 1) {
                        requestView.onSuccess(response, requestCode);
                    } else {
                        requestView.onCodeError(response.getResult(), response.getMessage(), requestCode);
                    }
                }
                super.onSuccess(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                requestView.onError(requestCode);
            }
        });
    }

    /**
     * Posts params without language; on success the purchase passed in is attached to the parsed
     * GooglePayResult before the view sees the reply.
     */
    public void doPostParamsGooglePay(final Type type, String url, Map<String, Object> params, final RequestView requestView, final int requestCode, final Purchase purchase) {
        PostFormBuilder postBuilder = (PostFormBuilder) OkHttpUtils.post().url(url);
        postBuilder.params(params).tag(view).build().execute(new ModelCallback(type) {
            @Override
            public void onSuccess(BaseModel response, int id) {
                if (response != null) {
                    if (response.getResult() == 1 || response.getStatus() == 1) {
                        // The type passed in must make getData() a GooglePayResult, or this cast
                        // throws; null data fails at setPurchase.
                        GooglePayResult result = (GooglePayResult) response.getData();
                        result.setPurchase(purchase);
                        requestView.onSuccess(response, requestCode);
                    } else {
                        requestView.onCodeError(response.getResult(), response.getMessage(), requestCode);
                    }
                }
                super.onSuccess(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                requestView.onError(requestCode);
            }
        });
    }

    /**
     * get current user info
     */
    public UserModel getUserModel() {
        // Returns the object saveUserInfo last stored under key askUserModel in the askSpName
        // preferences, cast to UserModel.
        return (UserModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "askUserModel");
    }

    /**
     * save current user info
     */
    public void saveUserInfo(UserModel userModel) {
        // Overwrites the stored user model; getUserModel reads it back from the same file and key.
        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "askUserModel", userModel);
    }

    /**
     * get user loginModel
     */
    public LoginModel getLoginModel() {
        // Reads the login model saved by saveLoginModel from the same preferences file, under
        // askLoginModel.
        return (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getAppContext(), "askSpName", "askLoginModel");
    }

    /**
     * save user loginModel
     */
    public void saveLoginModel(LoginModel loginModel) {
        // Replaces the saved login model that getLoginModel returns.
        SharedPreferencesUtil.putPreferences(AskApplication.getAppContext(), "askSpName", "askLoginModel", loginModel);
    }
}
