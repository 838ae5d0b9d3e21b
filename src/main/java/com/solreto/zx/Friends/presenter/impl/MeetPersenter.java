/*
 * Sends the POST requests for meet listings, for actions on one meet identified by a dateId, and
 * for people, exhibition and industry lists. Each method builds a fresh HashMap of form
 * parameters, picks an ApiUrls endpoint and a Gson TypeToken for the expected response, and hands
 * them to a BaseRequest post helper with the MeetView and the caller's requestCode. List endpoints
 * are parsed as BaseListModel of MeetModel, PeopleModel, ExhibitionModel or IndustryModel, while
 * actions expect a bare BaseModel. When a login model exists, its uid and token are added first;
 * without one the request still goes out, just without those two keys. Calls that put a lang entry
 * in the map go through the NoLang helpers, and calls that don't go through doPostListParams, so
 * keep that pairing when adding a request.
 */
package com.solreto.zx.Friends.presenter.impl;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.Friends.model.ExhibitionModel;
import com.solreto.zx.Friends.model.IndustryModel;
import com.solreto.zx.Friends.model.MeetModel;
import com.solreto.zx.Friends.model.PeopleModel;
import com.solreto.zx.Friends.presenter.IMeetPersenter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;

import app.config2.ApiUrls;
import contract.MeetView;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MeetPersenter extends BaseRequest implements IMeetPersenter {

    /**
     * Receives every response from this class. It is set once in the constructor by casting the
     * RequestView, so it is the same object the superclass was given.
     */
    private MeetView iMeetView;

    @Override
    public void loadMeetList(int requestCode, String page) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which a plain
        // class literal would lose to erasure. The helper needs that type to parse the list
        // wrapper and its MeetModel items.
        Type type = new TypeToken<BaseListModel<MeetModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        // Credentials are optional here: with no login model, the uid and token keys are simply
        // absent. The uid becomes a String by concatenation, and the same + "" would turn a null
        // token into the text "null".
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        // page is forwarded as the caller gave it; nothing on this side parses or range-checks it.
        params.put("pageNumber", page);
        // No lang entry is in the map, which matches the use of doPostListParams rather than a
        // NoLang helper.
        doPostListParams(type, ApiUrls.bizDateSUrl, params, iMeetView, requestCode);
    }

    /**
     * Chooses one of four people endpoints. A type of 1 sends everything to mr1V3Url with label as
     * the filter. Any other type uses label to pick foreignersUrl (1), overseasChineseUrl (2) or
     * chineseUrl (3). For example, type 2 with label 3 posts only credentials and pageNumber to
     * chineseUrl.
     */
    @Override
    public void loadPeopleList(int requestCode, String page, int type, int label) {
        Type mtype = new TypeToken<BaseListModel<PeopleModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        if (type == 1) {
            params.put("pageNumber", page);
            // The request's type entry carries label, not the method's type argument, which only
            // selects this branch.
            params.put("type", label);
            doPostListParams(mtype, ApiUrls.mr1V3Url, params, iMeetView, requestCode);
        } else {
            // A label outside 1 to 3 matches no case, so no post helper is called and nothing is
            // sent for this requestCode.
            switch (label) {
                case 1:
                    params.put("pageNumber", page);
                    doPostListParams(mtype, ApiUrls.foreignersUrl, params, iMeetView, requestCode);
                    break;
                case 2:
                    params.put("pageNumber", page);
                    doPostListParams(mtype, ApiUrls.overseasChineseUrl, params, iMeetView, requestCode);
                    break;
                case 3:
                    params.put("pageNumber", page);
                    doPostListParams(mtype, ApiUrls.chineseUrl, params, iMeetView, requestCode);
                    break;
            }
        }


    }

    /**
     * The is flag decides what the lang argument means. When is is true, lang is the language, and
     * type picks the same three endpoints as the other overload. When is is false and isPositive
     * is true, lang becomes the search keywords, and the language is read from
     * SharedPreferencesUtil instead.
     */
    @Override
    public void loadPeopleList(int requestCode, String page, String lang, boolean is, boolean isPositive, int type) {
        Type mtype = new TypeToken<BaseListModel<PeopleModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        if (is) {
            // lang is put before the switch, so every case carries it. As in the other overload, a
            // type outside 1 to 3 sends no request.
            params.put("lang", lang);
            switch (type) {
                case 1:
                    params.put("pageNumber", page);
                    doPostListNoLangParams(mtype, ApiUrls.foreignersUrl, params, iMeetView, requestCode);
                    break;
                case 2:
                    params.put("pageNumber", page);

                    doPostListNoLangParams(mtype, ApiUrls.overseasChineseUrl, params, iMeetView, requestCode);
                    break;
                case 3:
                    params.put("pageNumber", page);
                    doPostListNoLangParams(mtype, ApiUrls.chineseUrl, params, iMeetView, requestCode);
                    break;
            }
        } else {
            if (isPositive) {
                params.put("pageNumber", page);
                params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
                params.put("keywords", lang);
                // Here type is sent as an Integer filter for the search, not used to choose an
                // endpoint.
                params.put("type",type);
                doPostListNoLangParams(mtype, ApiUrls.searchContactUrl, params, iMeetView, requestCode);
            } else {
                params.put("page", page);
                params.put("lang", SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
            }

        }
    }

    /**
     * Uses the same bizDateSUrl list as the one-argument overload. When is is true, the caller's
     * lang is added and the NoLang helper is used; otherwise the map has no lang and goes to
     * doPostListParams.
     */
    @Override
    public void loadMeetList(int requestCode, String page, String lang, boolean is, boolean isPositive) {
        Type type = new TypeToken<BaseListModel<MeetModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("pageNumber", page);
        if (is) {
            params.put("lang", lang);
            doPostListNoLangParams(type, ApiUrls.bizDateSUrl, params, iMeetView, requestCode);
        } else {
            doPostListParams(type, ApiUrls.bizDateSUrl, params, iMeetView, requestCode);
        }
    }

    /**
     * Extends the previous overload with dateType and venueRegion filters. Both are always added,
     * so a null venueRegion goes into the map as a null value, which HashMap permits.
     */
    @Override
    public void loadMeetList(int requestCode, String page, String lang, int dateType, String venueRegion, boolean is, boolean isPositive) {
        Type type = new TypeToken<BaseListModel<MeetModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("pageNumber", page);
        params.put("dateType", dateType);
        params.put("venueRegion", venueRegion);
        if (is) {
            params.put("lang", lang);
            doPostListNoLangParams(type, ApiUrls.bizDateSUrl, params, iMeetView, requestCode);
        } else {
            doPostListParams(type, ApiUrls.bizDateSUrl, params, iMeetView, requestCode);
        }
    }

    /**
     * Casts the view to MeetView, so passing any other RequestView throws ClassCastException. The
     * superclass receives the same object.
     */
    public MeetPersenter(RequestView requestView) {
        super(requestView);
        iMeetView = (MeetView) requestView;
    }

    /**
     * cancel, dateone, del, like, remind and unlike share one shape: dateId plus the stored
     * language. Each is parsed as a raw BaseModel with no payload type argument.
     */
    @Override
    public void cancel(int requestCode, String id) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("dateId", id);
        // The language is read through SharedPreferencesUtil on every call, so a changed setting
        // applies to the next request without rebuilding this presenter.
        params.put("lang",SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        doPostParamsNoLang(type, ApiUrls.bizDateCancelUrl, params, iMeetView, requestCode);
    }

    @Override
    public void dateone(int requestCode, String id, String did) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("dateId", id);
        // did is sent as dateUId next to the dateId; neither is checked here.
        params.put("dateUId", did);
        params.put("lang",SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        doPostParamsNoLang(type, ApiUrls.bizDateOneUrl
                , params, iMeetView, requestCode);
    }

    @Override
    public void del(int requestCode, String id) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("dateId", id);
        params.put("lang",SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        doPostParamsNoLang(type, ApiUrls.bizDateDeleteUrl, params, iMeetView, requestCode);
    }

    /**
     * content and imgs are forwarded unchanged. imgs is a single String, not a list, so its format
     * is up to the caller.
     */
    @Override
    public void join(int requestCode, String id, String content, String imgs) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("dateId", id);
        params.put("content", content);
        params.put("imgs", imgs);
        params.put("lang",SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        doPostParamsNoLang(type, ApiUrls.bizDateJoinUrl, params, iMeetView, requestCode);
    }

    @Override
    public void like(int requestCode, String id) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("dateId", id);
        params.put("lang",SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        doPostParamsNoLang(type, ApiUrls.bizDateLikeUrl, params, iMeetView, requestCode);
    }

    /**
     * Takes no page argument, so the request carries only the credentials and no pageNumber.
     */
    @Override
    public void loadExhibitionList(int requestCode) {
        Type type = new TypeToken<BaseListModel<ExhibitionModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        doPostListParams(type, ApiUrls.exhibitionUrl, params, iMeetView, requestCode);
    }

    /**
     * Posts to the same endpoint as loadMeetList, with an extra s entry passed through unchanged.
     */
    @Override
    public void loadFilterMeetList(int requestCode, String page, String s) {
        Type type = new TypeToken<BaseListModel<MeetModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("pageNumber", page);
        params.put("s", s);
        doPostListParams(type, ApiUrls.bizDateSUrl, params, iMeetView, requestCode);
    }

    @Override
    public void loadIndustrysByParentId(int requestCode, String parentId) {
        Type type = new TypeToken<BaseListModel<IndustryModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("parentId", parentId);
        // Unlike the other calls, the stored language is appended straight onto the URL with no
        // separator added here, rather than sent as a lang entry. So ApiUrls.industrysByParentUrl
        // has to end exactly where that string should start.
        doPostListParams(type, ApiUrls.industrysByParentUrl + SharedPreferencesUtil.getString("askSpName", "defaultLanguage"), params, iMeetView, requestCode);
    }

    @Override
    public void loadMeet(int requestCode, String dateId) {
        // Loads a single meet, so the response type is BaseModel of MeetModel rather than a list
        // wrapper.
        Type type = new TypeToken<BaseModel<MeetModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("dateId", dateId);
        params.put("lang",SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        doPostParamsNoLang(type, ApiUrls.bizDateViewUrl, params, iMeetView, requestCode);
    }

    @Override
    public void loadTopIndustrys(int requestCode) {
        Type type = new TypeToken<BaseListModel<IndustryModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        // Same URL-suffix pattern as loadIndustrysByParentId, and no parameters beyond the
        // credentials.
        doPostListParams(type, ApiUrls.topIndustrysUrl + SharedPreferencesUtil.getString("askSpName", "defaultLanguage"), params, iMeetView, requestCode);
    }

    /**
     * myjoin, myjoin_bechosen, mylike, mypostall and noyetdate differ only in endpoint. Each sends
     * the credentials and pageNumber and expects a MeetModel list.
     */
    @Override
    public void myjoin(int requestCode, String page) {
        Type type = new TypeToken<BaseListModel<MeetModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("pageNumber", page);
        doPostListParams(type, ApiUrls.bizDateMyJoinUrl, params, iMeetView, requestCode);
    }

    @Override
    public void myjoin_bechosen(int requestCode, String page) {
        Type type = new TypeToken<BaseListModel<MeetModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("pageNumber", page);
        doPostListParams(type, ApiUrls.bizDateMyJoinChosenUrl, params, iMeetView, requestCode);
    }

    @Override
    public void mylike(int requestCode, String page) {
        Type type = new TypeToken<BaseListModel<MeetModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("pageNumber", page);
        doPostListParams(type, ApiUrls.bizDateMyLikeUrl, params, iMeetView, requestCode);
    }

    @Override
    public void mypostall(int requestCode, String page) {
        Type type = new TypeToken<BaseListModel<MeetModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("pageNumber", page);
        doPostListParams(type, ApiUrls.bizDateMyPostUrl, params, iMeetView, requestCode);
    }

    @Override
    public void noyetdate(int requestCode, String page) {
        Type type = new TypeToken<BaseListModel<MeetModel>>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("pageNumber", page);
        doPostListParams(type, ApiUrls.bizDateMyPostNoYetUrl, params, iMeetView, requestCode);
    }

    /**
     * Sends every field of a new meet to bizDateSaveUrl in one map. dateType, dateMode, anonymous
     * and group go in as Integer values and the rest as Strings; a null String stays a null entry.
     */
    @Override
    public void publishMeet(int requestCode, String title, String content, String imgs
            , String venueDetails, int dateType, String industry
            , String speakingLanguage, String venueRegion, String ddate, String startTime
            , String duration, int dateMode, String reward, String fee, int anonymous,String anonymousNickname,String sdata,int group) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            // Unlike most calls in this class, the token is put as getToken returns it, without
            // the + "" conversion to String.
            params.put("token", getLoginModel().getToken());
        }
        params.put("lang",SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        params.put("title", title);
        params.put("content", content);
        params.put("imgs",imgs);
        params.put("venueDetails", venueDetails);
        params.put("dateType", dateType);
        params.put("industry", industry);
        params.put("speakingLanguage", speakingLanguage);
        params.put("venueRegion", venueRegion);
        params.put("ddate", ddate);
        params.put("startTime", startTime);
        params.put("duration", duration);
        params.put("dateMode", dateMode);
        params.put("reward", reward);
        params.put("fee", fee);
        params.put("anonymous", anonymous);
        params.put("anonymousNickname",anonymousNickname);//自己填的匿名昵称
        params.put("sdata", sdata);
        params.put("group", group);

        doPostParamsNoLang(type, ApiUrls.bizDateSaveUrl, params, iMeetView, requestCode);
    }

    @Override
    public void remind(int requestCode, String id) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("dateId", id);
        // Like the other dateId actions, the language is read at call time and sent as a lang
        // entry.
        params.put("lang",SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        doPostParamsNoLang(type, ApiUrls.bizDateRemindUrl, params, iMeetView, requestCode);
    }

    /**
     * Counterpart of like, with the same parameters, posted to bizDateUnlikeUrl.
     */
    @Override
    public void unlike(int requestCode, String id) {
        Type type = new TypeToken<BaseModel>() {
        }.getType();
        HashMap<String, Object> params = new HashMap<>();
        if (getLoginModel() != null) {
            params.put("uid", getLoginModel().getUid() + "");
            params.put("token", getLoginModel().getToken() + "");
        }
        params.put("dateId", id);
        params.put("lang",SharedPreferencesUtil.getString("askSpName", "defaultLanguage"));
        doPostParamsNoLang(type, ApiUrls.bizDateUnlikeUrl, params, iMeetView, requestCode);
    }
}
