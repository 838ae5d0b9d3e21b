/*
 * Lists translation languages for the user to choose from and returns the chosen one to the
 * caller. Entries are dropped if their Nuance code is empty or their del_flag is "1". When the
 * "type" extra is 1, entries without a Microsoft code are also dropped. The entry matching the
 * "code" extra is marked as selected. initView reads the extras that initData later uses.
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

public class Ac_ChangeTransLan extends BaseActivity {
    @BindView(2131297675)
    public RecyclerView rlData;
    @BindView(2131298127)
    public TextView tvLanguage;
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return 2131492899;
    }

    public String currentCode;
    public boolean voiceMode;
    public ChangeTransLanAdapter adapter;
    public ArrayList<TranslateLanguage> languages;
    /**
     * Inside initData this field is hidden by a local variable of the same name, which is why the
     * filter refers to it as this.type.
     */
    public int type;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        voiceMode = getIntent().getBooleanExtra("isVoice", false);
        currentCode = getIntent().getStringExtra("code");
        // Outside voice mode the label keeps whatever text the layout gives it.
        if (voiceMode) tvLanguage.setText(getString(2131887205));
        // The default -1 means the Microsoft-code filter below is not applied.
        type = getIntent().getIntExtra("type", -1);
    }

    @Override
    public void initData() {
        setToolBar(new ToolbarConfig(getString(2131886733)));
        if (BltContant.JSON_TRANSLATION == null) {
            BltContant.initLang(this);
        }
        String json = BltContant.JSON_TRANSLATION;
        Type type = new TypeToken<ArrayList<TranslateLanguage>>() {
        }.getType();
        Gson gson = new Gson();
        languages = gson.fromJson(json, type);
        // The loop walks backwards so that a removal never shifts an entry that has not been
        // checked yet. For example, [A with an empty code, B, C with del_flag "1"] becomes [B].
        for (int i = languages.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(languages.get(i).getNuance_code()) || "1".equals(languages.get(i).getDel_flag())) {
                languages.remove(i);
            } else if (this.type ==1 && TextUtils.isEmpty(languages.get(i).getMicrosoft_code()) ) {
                languages.remove(i);
            }
        }
        if (!TextUtils.isEmpty(currentCode)) {
            for (int i = 0; i < languages.size(); i++) {
                // After the filter every remaining Nuance code is non-empty, so this equals call
                // has a non-null receiver.
                if (languages.get(i).getNuance_code().equals(currentCode))
                    languages.get(i).setSelected(true);
            }
        }
        adapter = new ChangeTransLanAdapter(languages, new RecordListCallback() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The extras come from the filtered list, the same one the adapter displays, so
                // the tapped position and the returned entry match.
                intent.putExtra("code", languages.get(position).getNuance_code());
                intent.putExtra("name", languages.get(position).getShowName());
                intent.putExtra("baiduCode", languages.get(position).getBaiduCode());
                intent.putExtra("isKeda", languages.get(position).getKeda_canPalySound());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rlData.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlData.setAdapter(adapter);
    }
}
