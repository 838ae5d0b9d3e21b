/*
 * Shows languages as an expandable list in which each group is a WrapLangMode and its items are
 * shown as child rows. A group row displays a title with the language name in parentheses, plus an
 * arrow only when children exist. A child row displays the language name with the display name in
 * parentheses. A tap on a group reports the whole wrapper through onWrapLanguagePicked, and a tap
 * on a child reports that child model through onLanguagePicked. The listener is read at tap time,
 * so it can be set after binding.
 */
package com.solreto.zx.wastrans.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.wastrans.adapter.viewholder.LangChildViewHolder;
import com.solreto.zx.wastrans.adapter.viewholder.LangParentViewHolder;
import com.solreto.zx.wastrans.bean.TranslateLanModel;
import com.solreto.zx.wastrans.bean.WrapLangMode;
import com.solreto.zx.weight.expandrecyclerview.ExpandableRecyclerViewAdapter;
import com.solreto.zx.weight.expandrecyclerview.models.ExpandableGroup;

import java.util.List;

import expand.OnGroupClickListener;
import app.translate2.LangSelectListener;
import app.translate.LangNameHelper;

public class SelectLangAdapter extends ExpandableRecyclerViewAdapter<LangParentViewHolder, LangChildViewHolder> {

    /**
     * Optional; while it is null, taps on groups and children do nothing.
     */
    private LangSelectListener listener;

    public SelectLangAdapter(List<WrapLangMode>
                                     groups) {
        super(groups);
    }

    @Override
    public LangParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int
            viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_parent_lang, parent, false);
        return new LangParentViewHolder(view);
    }

    @Override
    public LangChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_child_lang, parent, false);

        return new LangChildViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(final LangParentViewHolder holder, final int flatPosition, final ExpandableGroup group) {
        final WrapLangMode wrapLang = (WrapLangMode) group;
        // The group's own language comes from getBaiduLanModel and is cast to TranslateLanModel.
        TranslateLanModel translateLanModel = (TranslateLanModel) wrapLang.getBaiduLanModel();
        String baiduish = LangNameHelper.getLangName(AskApplication.getAppContext(), translateLanModel.getFlagCode());
        // Only the group whose name equals "中文" keeps its stored name as the title, and every
        // other group uses its show name. Both forms get the helper's language name in
        // parentheses.
        if (TextUtils.equals(translateLanModel.getName(),"中文")) {
            holder.titleView.setText(translateLanModel.getName() +"("+baiduish+")");
        } else {
            holder.titleView.setText(translateLanModel.getShowName() +"("+baiduish+")");
        }

        // The arrow is hidden for groups with no children, so only expandable groups show it.
        if (wrapLang.getItems().size() > 0) {
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setVisibility(View.GONE);
        }

        holder.setOnGroupItemClickListener(new OnGroupClickListener() {
            @Override
            public void onGroupClick(int flatPosition) {
                if (listener != null) {
                    listener.onWrapLanguagePicked(wrapLang);
                }
            }
        });
    }

    @Override
    public void onBindChildViewHolder(LangChildViewHolder holder, int flatPosition, final ExpandableGroup group,
                  final int childIndex) {
        // Groups must be WrapLangMode, because this cast runs before the instanceof check below.
        final WrapLangMode wrapLang = (WrapLangMode) group;

        if (group instanceof WrapLangMode) {
            Object object = wrapLang.getItems().get(childIndex);
            // Children of any other type are bound without setting text.
            if (object instanceof TranslateLanModel) {
                TranslateLanModel model = (TranslateLanModel) object;
                String showName = LangNameHelper.getShowName(AskApplication.getAppContext(), model.getFlagCode());
                String baiduish = LangNameHelper.getLangName(AskApplication.getAppContext(), model.getFlagCode());
                holder.contentView.setText(baiduish +"("+showName+")");
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The child is fetched again at tap time from the group's items, using the
                    // bound childIndex.
                    Object obj = wrapLang.getItems().get(childIndex);
                    TranslateLanModel model = (TranslateLanModel) obj;
                    listener.onLanguagePicked(model);
                }
            }
        });
    }

    public void setListener(LangSelectListener listener) {
        this.listener = listener;
    }

}
