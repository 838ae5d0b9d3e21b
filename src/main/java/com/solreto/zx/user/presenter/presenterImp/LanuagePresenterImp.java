/*
 * Supplies the list of selectable languages without a network call. getLanguage parses the
 * embedded JSON text with Gson and hands the result straight to the view's onListSuccess. The JSON
 * has the shape of a list reply: a data array of code/lang pairs, a message, and result set to 1.
 * The view therefore receives it like any other list result. The ApiRequester superclass gets the
 * view, but none of its request helpers are called here.
 */
package com.solreto.zx.user.presenter.presenterImp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solreto.zx.core.ApiRequester;
import com.solreto.zx.core.ListRequestView;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.user.model.LanguageModel;
import com.solreto.zx.user.presenter.ILanguagePresenter;

import java.lang.reflect.Type;

public class LanuagePresenterImp extends ApiRequester implements ILanguagePresenter {
    /**
     * Same view the superclass receives; kept here because the result is delivered to it directly
     * rather than through a request helper.
     */
    private ListRequestView baseViewList;
    // built-in language list, served locally instead of from the server
    private String local="{\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"code\": \"zh_CN\",\n" +
            "            \"lang\": \"中文\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"code\": \"zh_TW\",\n" +
            "            \"lang\": \"繁体中文\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"code\": \"en_US\",\n" +
            "            \"lang\": \"英文\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"code\": \"fr_FR\",\n" +
            "            \"lang\": \"法语\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"code\": \"ru_RU\",\n" +
            "            \"lang\": \"俄语\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"code\": \"th_TH\",\n" +
            "            \"lang\": \"泰语\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"code\": \"ja_JP\",\n" +
            "            \"lang\": \"日语\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"code\": \"ko_KR\",\n" +
            "            \"lang\": \"韩语\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"code\": \"de_DE\",\n" +
            "            \"lang\": \"德语\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"code\": \"es_ES\",\n" +
            "            \"lang\": \"西班牙语\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"code\": \"ar_SA\",\n" +
            "            \"lang\": \"阿拉伯语\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"code\": \"tr_TR\",\n" +
            "            \"lang\": \"土耳其语\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"code\": \"vi_VN\",\n" +
            "            \"lang\": \"越南语\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"code\": \"cs_CZ\",\n" +
            "            \"lang\": \"捷克语\"\n" +
            "        },\n" +
            "                {\n" +
            "            \"code\": \"pt_PT\",\n" +
            "            \"lang\": \"葡萄牙\"\n" +
            "        },\n" +
            "                {\n" +
            "            \"code\": \"it_IT\",\n" +
            "            \"lang\": \"意大利\"\n" +
            "        },\n" +
            "                {\n" +
            "            \"code\": \"hi_IN\",\n" +
            "            \"lang\": \"印地语\"\n" +
            "        },\n" +
            "                {\n" +
            "            \"code\": \"id_ID\",\n" +
            "            \"lang\": \"印度尼西亚语\"\n" +
            "        },\n" +
            "                {\n" +
            "            \"code\": \"nl_NL\",\n" +
            "            \"lang\": \"荷兰语\"\n" +
            "        },\n" +
            "                {\n" +
            "            \"code\": \"iw_IL\",\n" +
            "            \"lang\": \"希伯来语\"\n" +
            "        },\n" +
            "                {\n" +
            "            \"code\": \"el_GR\",\n" +
            "            \"lang\": \"希腊语\"\n" +
            "        },\n" +
            "               {\n" +
            "            \"code\": \"no_NO\",\n" +
            "            \"lang\": \"挪威语\"\n" +
            "        },\n" +
            "                {\n" +
            "            \"code\": \"sv_SE\",\n" +
            "            \"lang\": \"瑞典语\"\n" +
            "        },\n" +
            "                 {\n" +
            "            \"code\": \"fi_FI\",\n" +
            "            \"lang\": \"芬兰语\"\n" +
            "        },\n" +
            "                 {\n" +
            "            \"code\": \"da_DK\",\n" +
            "            \"lang\": \"丹麦语\"\n" +
            "        },\n" +
            "                {\n" +
            "            \"code\": \"pl_PL\",\n" +
            "            \"lang\": \"波兰语\"\n" +
            "        },\n" +
            "                {\n" +
            "            \"code\": \"ga_IE\",\n" +
            "            \"lang\": \"爱尔兰语\"\n" +
            "        },\n" +
            "                {\n" +
            "            \"code\": \"fa_IR\",\n" +
            "            \"lang\": \"波斯语\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"message\": \"操作成功\",\n" +
            "    \"result\": 1\n" +
            "}";

    /**
     * The view must not be null, since getLanguage calls it without a check.
     */
    public LanuagePresenterImp(ListRequestView view) {
        super(view);
        baseViewList = view;
    }

    @Override
    public void getLanguage(int requestCode) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
        // LanguageModel objects for the list elements instead of untyped maps.
        Type type = new TypeToken<BaseListModel<LanguageModel>>() {
        }.getType();

        // Parsing runs on every call, with a fresh Gson instance, on the caller's thread. Gson
        // fills the BaseListModel fields whose names match the JSON keys.
        final BaseListModel video = new Gson().fromJson(local, type);
        // The callback fires synchronously, before getLanguage returns, and requestCode is passed
        // through unchanged so the view can match the answer to its call.
        baseViewList.onListSuccess(requestCode,video);
    }
}
