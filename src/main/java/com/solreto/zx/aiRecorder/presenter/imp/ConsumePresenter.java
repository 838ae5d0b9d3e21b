/*
 * Builds the paged requests for three history lists: consumption, recharge and membership
 * purchases. Each call puts the logged-in user's token and uid, a language value from shared
 * preferences and the page number into a parameter map. It then passes the map to
 * doGetParamsNoLang along with the list's URL and a Gson type, which picks the bean the BaseModel
 * payload becomes. The caller's what code goes with the request so that baseView can tell replies
 * apart.
 */
package com.solreto.zx.aiRecorder.presenter.imp;

import com.google.gson.reflect.TypeToken;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.zx.aiRecorder.bean.RechargeRecordBean;
import com.solreto.zx.aiRecorder.bean.ResumeRecordBean;
import com.solreto.zx.aiRecorder.bean.VIPRecordBean;
import com.solreto.zx.aiRecorder.presenter.IConsumePresenter;
import com.solreto.zx.core.BaseRequest;
import com.solreto.zx.core.RequestView;
import com.solreto.zx.core.model.BaseModel;
import app.config.ApiUrls;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ConsumePresenter extends BaseRequest implements IConsumePresenter {
    /**
     * The same view given to super, kept so each request can name it as the receiver of its
     * result.
     */
    private final RequestView baseView;

    public ConsumePresenter(RequestView requestView) {
        super(requestView);
        this.baseView = requestView;
    }

    @Override
    public void consumeRecord(int what, int pageNum, int sortType) {
        String sps = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        // The anonymous TypeToken subclass keeps the full generic type BaseModel<ResumeRecordBean>
        // at runtime, so Gson can parse the payload into that bean despite erasure.
        Type type1 = new TypeToken<BaseModel<ResumeRecordBean>>() {
        }.getType();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getLoginModel().getToken());
        map.put("uid", getLoginModel().getUid());
        map.put("lang", sps);
        // The page number and type travel as strings, not ints.
        map.put("pageNum", String.valueOf(pageNum));
        // Type defaults to "1" and is overwritten by the branches below; for example sortType 222
        // gives "2", 333 gives "3", and any other value, such as 0, keeps "1".
        map.put("type", String.valueOf(1));
        if (sortType == 222){
            map.put("type", String.valueOf(2));
        }else if (sortType == 333){
            map.put("type", String.valueOf(3));
        }
        doGetParamsNoLang(type1, ApiUrls.consumeListUrl, map, baseView, what);
    }

    @Override
    public void rechargeRecord(int what, int pageNum) {
        String sps = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        // Same map as consumeRecord but without a type entry, and the payload parses as
        // RechargeRecordBean.
        Type type1 = new TypeToken<BaseModel<RechargeRecordBean>>() {
        }.getType();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getLoginModel().getToken());
        map.put("uid", getLoginModel().getUid());
        map.put("lang", sps);
        map.put("pageNum", String.valueOf(pageNum));
        doGetParamsNoLang(type1, ApiUrls.rechargeListUrl, map, baseView, what);
    }

    @Override
    public void vipRecord(int what, int pageNum) {
        String sps = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
        // Same request shape again; only the bean type and the memberRechargeListUrl endpoint
        // differ.
        Type type1 = new TypeToken<BaseModel<VIPRecordBean>>() {
        }.getType();
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getLoginModel().getToken());
        map.put("uid", getLoginModel().getUid());
        map.put("lang", sps);
        map.put("pageNum", String.valueOf(pageNum));
        doGetParamsNoLang(type1, ApiUrls.memberRechargeListUrl, map, baseView, what);
    }


}
