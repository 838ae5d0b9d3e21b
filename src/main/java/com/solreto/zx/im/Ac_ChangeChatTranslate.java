/*
 * Shows the translation languages for a chat and lets the user pick one. The list comes from the
 * shared BltContant JSON, and the entry whose Nuance code matches the incoming "code" extra is
 * marked. The chosen entry's codes, name and sound flag go back to the caller as the activity
 * result. initData relies on currentCode having already been set by initView.
 */
package com.solreto.zx.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solreto.zx.common.WrapContentLinearLayoutManager;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.wastrans.adapter.ChangeTransLanAdapter;
import com.solreto.zx.translation.model.BltContant;

import base.app.common.im.TranslateLanguage;
import toolbar.ToolbarConfig;
import app.swipemenu.RecordListCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 聊天界面的翻译设置
 **/
public class Ac_ChangeChatTranslate extends BaseActivity {

    public String currentCode;
    public ChangeTransLanAdapter adapter;
    public ArrayList<TranslateLanguage> languages;
    @Override
    public void initData() {
        setToolBar(new ToolbarConfig(getString(2131886733)));
        Type type = new TypeToken<ArrayList<TranslateLanguage>>() {
        }.getType();
        // The shared language JSON is loaded only if nothing has loaded it yet.
        if (BltContant.JSON_TRANSLATION == null) {
            BltContant.initLang(this);
        }
        String json = BltContant.JSON_TRANSLATION;
        Gson gson = new Gson();
        // A TypeToken is needed because Gson cannot recover the element type of
        // ArrayList<TranslateLanguage> from a plain class.
        languages = gson.fromJson(json, type);
//reset选中状态
        if(!TextUtils.isEmpty(currentCode)) {
            // Both the selection marking and the "uyghur" removal happen only when a current code
            // was passed in. With no code, the full list is shown.
            for (int i = 0; i < languages.size(); i++) {
                if (languages.get(i).getNuance_code().equals(currentCode))
                    languages.get(i).setSelected(true);
                if("uyghur".equals(languages.get(i).getNuance_code())){
                    languages.remove(languages.get((i)));
                }
            }
        }
        adapter = new ChangeTransLanAdapter(languages,new RecordListCallback() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The position indexes the same list object the adapter shows, so any removals
                // above keep the indices aligned.
                intent.putExtra("code",languages.get(position).getNuance_code());
                intent.putExtra("name",languages.get(position).getShowName());
                intent.putExtra("baiduCode",languages.get(position).getBaiduCode());
                intent.putExtra("isKeda",languages.get(position).getKeda_canPalySound());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        rlData.setLayoutManager(new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rlData.setAdapter(adapter);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // If the caller omitted the extra, this is null and no entry is marked.
        currentCode = getIntent().getStringExtra("code");
        tvLanguage.setText(getResString(2131887207));
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return 2131492899;
    }
    @BindView(2131297675)
    public RecyclerView rlData;
    @BindView(2131298127)
    public TextView tvLanguage;

}
