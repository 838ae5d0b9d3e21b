/*
 * Shows the paged list of followed users as a selectable list, and returns the selected users' ids
 * to the calling activity when the toolbar's right-hand button is tapped. Paging and failure
 * handling follow request code 1 from the list presenter. Tapping a header opens a profile.
 * Tapping any other view sends an unfollow (code 2), and its success reloads the list from page 1.
 * Rows get their name, avatar, nationality and language from the local chat-user cache, or from a
 * code-3 details request whose reply also stores the user in that cache.
 */
package com.solreto.zx.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hyphenate.easeui.domain.AskDBManager;
import com.hyphenate.easeui.model.ChatUserForLocal;
import com.hyphenate.easeui.model.UserModel;
import com.solreto.zx.Friends.presenter.IMineInformationPersenter;
import com.solreto.zx.Friends.presenter.impl.MineInformationPersenter;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivityList;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.user.adapter.GroupContactAdapter;
import com.solreto.zx.user.model.AttentionModel;
import com.solreto.zx.user.presenter.IAttentionPresenter;
import com.solreto.zx.user.presenter.presenterImp.AttentionViewImp;

import friendview.RefreshListener;
import toolbar.ToolbarConfig;
import app.ui.common.widget.listener.EasyOnViewItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;

public class Ac_GroupContact extends BaseActivityList implements RefreshListener {

    public IAttentionPresenter attentionPresenter;

    public IMineInformationPersenter minePresenter;

    /**
     * Last page requested. It starts at 1 and onRefresh resets it to 1. Load-more increments it
     * before asking, and a failure on a later page steps it back.
     */
    public int page = 1;
    public GroupContactAdapter adapter;

    /**
     * The rows shown, each carrying its own isSelected state, which the confirm button reads. The
     * field is reassigned on every first-page load.
     */
    public ArrayList<AttentionModel> attentionList = new ArrayList<>();
    public AskDBManager dbManager;
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_group_contact;
    }

    @Override
    public void initData() {
        adapter = new GroupContactAdapter(attentionList, new EasyOnViewItemClickListener() {
            @Override
            public void onItemViewClick(View v, int position) {
                 if (v.getId() == R.id.item_header) {
                    startActivity(new Intent(Ac_GroupContact.this, Ac_MineInformation.class).
                            putExtra("taId", attentionList.get(position).getMylikeId() + ""));
                } else {
                    // Any non-header view sends the unfollow at once, with no confirmation. The
                    // code-2 reply then makes onSuccess reload the list.
                    minePresenter.unFavoriteUser(2, attentionList.get(position).getMylikeId() + "");
                }
            }
        });

        adapter.getLoadMoreModule()
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The pre-increment asks for the next page. For example, page 1 becomes 2
                        // and page 2 is requested.
                        attentionPresenter.getAttentionNoUserData(1,++page);
                    }
                });
        initList(adapter);
    }

    @Override
    public void initView() {
        ToolbarConfig toolBar = new ToolbarConfig(getString(2131886168));
        toolBar.rightText = getResString(R.string.confirm);
        setToolBar(toolBar);

        // Return the ids of the selected contacts to the caller
        getToolbar().findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids are collected in list order as strings and returned as a String array under
                // the newmembers extra. With nothing selected, the array is empty and RESULT_OK is
                // still returned.
                ArrayList<String> selected = new ArrayList<>();
                for (int i = 0; i < attentionList.size(); i++) {
                    if (attentionList.get(i).isSelected()) {
                        selected.add(attentionList.get(i).getMylikeId() + "");
                    }
                }
                // Only rows whose isSelected flag is set are included.
                setResult(RESULT_OK,
                        new Intent().putExtra("newmembers", selected.toArray(new String[selected.size()])));
                finish();
            }
        });

        attentionPresenter = new AttentionViewImp(this);
        minePresenter = new MineInformationPersenter(this);
        dbManager = AskDBManager.getInstance(this);
    }

    @Override
    public void onListFailed(int code) {
        super.onListFailed(code);
        // Only list loads past the first page roll back. If page 2 fails, page returns to 1, so
        // the next load-more asks for page 2 again.
        if (code == 1 && page > 1) {
            page--;
        }
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        // Any running load-more is stopped, the rows are cleared, and page 1 is requested.
        adapter.getLoadMoreModule().loadMoreComplete();
        attentionList.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        attentionPresenter.getAttentionNoUserData(1,page);
    }

    @Override
    public void onListSuccess(int code, BaseListModel baseListModel) {
        super.onListSuccess(code, baseListModel);
        if (code == 1) {
            if (page == 1) {
                refreshController.finishRefresh();
                // The field now points at the reply's list, and the adapter is handed that same
                // list.
                attentionList = baseListModel.getData();
                adapter.setNewData(attentionList);

                // Fill in user details from the local cache, or request them when not cached
                for (int i = 0; i < attentionList.size(); i++) {
                    ChatUserForLocal userForLocal = new ChatUserForLocal();
                    userForLocal.setUid(attentionList.get(i).getMylikeId() + "");
                    // An uncached user gets a code-3 details request. onSuccess fills the matching
                    // row when the reply arrives.
                    ChatUserForLocal info = dbManager.queryUser(userForLocal);
                    if (info == null) {
                        minePresenter.getUserInfo(3, attentionList.get(i).getMylikeId() + "");
                    } else {
                        // On the first page, a fresh model replaces the row. It holds only name,
                        // avatar, nationality, language and id, so its selection state is whatever
                        // a new AttentionModel starts with. parseInt expects a numeric cached uid.
                        AttentionModel attentionModel = new AttentionModel();
                        attentionModel.setUsername(info.getNickName());
                        attentionModel.setAvatar(info.getUrl());
                        attentionModel.setNationality(info.getNationality());
                        attentionModel.setLang(info.getLang());
                        attentionModel.setMylikeId(Integer.parseInt(info.getUid()));
                        adapter.setData(i, attentionModel);
                    }
                }
            } else {
                if (baseListModel.getData().size() == 0) {
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();

                    ArrayList<AttentionModel> data = baseListModel.getData();
                    adapter.addData(data);

                    // This loop walks all of attentionList, not only the new page. Earlier rows
                    // are looked up again, and uncached ones send another details request.
                    for (int i = 0; i < attentionList.size(); i++) {
                        ChatUserForLocal userForLocal = new ChatUserForLocal();
                        userForLocal.setUid(attentionList.get(i).getMylikeId() + "");
                        ChatUserForLocal info = dbManager.queryUser(userForLocal);
                        if (info == null) {
                            minePresenter.getUserInfo(3, attentionList.get(i).getMylikeId() + "");
                        } else {
                            // Later pages update the existing model in place, keeping its other
                            // fields such as the selection flag, before it is handed back to the
                            // adapter.
                            AttentionModel attentionModel = attentionList.get(i);
                            attentionModel.setUsername(info.getNickName());
                            attentionModel.setAvatar(info.getUrl());
                            attentionModel.setNationality(info.getNationality());
                            attentionModel.setLang(info.getLang());
                            attentionModel.setMylikeId(Integer.parseInt(info.getUid()));
                            adapter.setData(i, attentionModel);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSuccess(BaseModel baseModel, int type) {
        super.onSuccess(baseModel, type);

        // A code-2 unfollow reply reloads the list from page 1, so any selections made so far are
        // replaced by fresh rows.
        if (type == 2) {
            onRefresh();
        } else if(type == 3) {
            // Code 3 carries a UserModel. Every row whose followed id equals its uid is updated in
            // place, keeping that row's selection state.
            UserModel userModel = (UserModel) baseModel.getData();
            for (int i = 0; i < attentionList.size(); i++) {
                if (userModel.getUid() == attentionList.get(i).getMylikeId()) {
                    ChatUserForLocal userForLocal = new ChatUserForLocal();
                    userForLocal.setUid(userModel.getUid() + "");
                    // The user is inserted into the cache only when no entry exists for this uid.
                    // The cached entry holds id, name, avatar, nationality and language.
                    if (dbManager.queryUser(userForLocal) == null) {
                        ChatUserForLocal chatUser = new ChatUserForLocal();
                        chatUser.setUid(userModel.getUid() + "");
                        chatUser.setNickName(userModel.getUsername());
                        chatUser.setUrl(userModel.getAvatarUrl());
                        chatUser.setNationality(userModel.getNationality());
                        chatUser.setLang(userModel.getLang());
                        dbManager.insertUser(chatUser);
                    }
                    AttentionModel attentionModel = attentionList.get(i);
                    attentionModel.setUsername(userModel.getUsername());
                    attentionModel.setAvatar(userModel.getAvatarUrl());
                    attentionModel.setNationality(userModel.getNationality());
                    attentionModel.setLang(userModel.getLang());
                    attentionModel.setMylikeId(attentionList.get(i).getMylikeId());
                    adapter.setData(i, attentionModel);
                }
            }
        }
    }
}
