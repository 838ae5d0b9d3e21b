/*
 * Shows the recycle-bin list of recorded files, pages it in from the presenter, and lets the user
 * restore one file, permanently delete one, or empty the whole bin. Pull-to-refresh calls
 * onRefresh for page 1, and the list's load-more hook asks for the current page; both go through
 * getFilesOnRecycle. Successful presenter replies come back to onSuccess, which dispatches on the
 * request code. Each confirm dialog starts a request and stores the tapped row position in a
 * field, and onSuccess reads that field to drop the row once the reply arrives. The page,
 * recordMessage and position fields are shared between these callbacks and the adapter's click
 * handlers.
 */
package com.solreto.zx.aiRecorder.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.bean.OnlineRecordMessage;
import com.solreto.zx.aiRecorder.presenter.imp.AllRecordFragmentPresenter;
import com.solreto.zx.core.BaseActivityList;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.weight.AppLoadMoreView;

import app.region.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

import dialog.ConfirmDialog;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class RecordRecoverActivity extends BaseActivityList implements View.OnClickListener {
    public AllRecordFragmentPresenter presenter;
    public RecoverAdapter adapter;
    public View emptyView;
    public View rightView;
    /**
     * These distinct codes tag each presenter request so onSuccess can tell which reply it
     * received; they only need to differ from one another.
     */
    public final int requestRefresh = 3984;
    public final int requestLoadMore = 3985;
    public final int requestRecover = 3986;
    public final int requestDeleteAll = 3987;
    public final int requestDelete = 3988;
    /**
     * Holds the latest list reply, or null if the last reply had no data; the load-more listener
     * sends a request only while it is non-null.
     */
    public OnlineRecordMessage recordMessage;
    /**
     * Row indexes are noted when a restore or delete is confirmed, and onSuccess removes that row
     * when the matching reply arrives. There is one field per kind, so a second confirmation
     * before the first reply replaces the stored index.
     */
    public int recoverPosition;
    public int deletePosition;
    /**
     * This is the first backing list handed to the adapter; setNewData later swaps in the list
     * from each refresh reply that has data.
     */
    public ArrayList<OnlineRecordMessage.FilelistBean> list = new ArrayList<>();
    /**
     * Holds the next page to request. It starts at 1, onRefresh resets it to 1, and each non-null
     * list reply moves it on by one. For example, a refresh asks for page 1 and leaves page at 2,
     * so the first load-more asks for page 2.
     */
    public int page = 1;

    @Override
    public void initData() {

    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_record_recover;
    }

    @Override
    public void initView() {
        emptyView = findViewById(R.id.emptyView);
        rightView = findViewById(R.id.tv_right);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        presenter = new AllRecordFragmentPresenter(this);
        adapter = new RecoverAdapter(R.layout.item_recover_record, list);
        setupRecyclerView(adapter);
        refreshController.setRefreshEnabled(true);
        adapter.getLoadMoreModule().setLoadMoreView(new AppLoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Nothing is requested until a reply with data has been stored; the page sent is
                // the value left by the last non-null reply.
                if (recordMessage != null) {
                    presenter.getFilesOnRecycle(requestLoadMore, page);
                }
            }
        });

    }

    /**
     * Returns the file list from the reply, or a new empty list when the reply or its list is
     * null. The result is therefore never null and can go straight to addData.
     */
    public final ArrayList toFileList(OnlineRecordMessage recordMessage) {
        ArrayList<OnlineRecordMessage.FilelistBean> filelist = new ArrayList<>();
        if (recordMessage != null) {
            filelist = recordMessage.getFilelist();
        }
        if (filelist == null) {
            filelist = new ArrayList<>();
        }
        return filelist;
    }

    public class RecoverAdapter extends BaseQuickAdapter<OnlineRecordMessage.FilelistBean, BaseViewHolder> implements LoadMoreModule{

        public RecoverAdapter(int layoutResId, List<OnlineRecordMessage.FilelistBean> data) {
            super(layoutResId, data);
        }

        /**
         * Binds one bin entry: its title, content and place text, a duration string, and the tap
         * and long-press handlers.
         */
        @Override
        public void convert(BaseViewHolder holder, OnlineRecordMessage.FilelistBean bean) {
            TextView tvName = holder.getView(R.id.tvName);
            TextView tvContent = holder.getView(R.id.tvContent);
            TextView tvTime = holder.getView(R.id.tvTime);
            TextView tvAddress = holder.getView(R.id.tvAddress);
            RelativeLayout rlIcon = holder.getView(R.id.rlIcon);

            tvName.setText(bean.getTitle());
            tvContent.setText(bean.getContent());
            tvAddress.setText(bean.getPlace());
            // The duration text first comes from the time length; any exception from this
            // formatter is dropped silently, and the previous text stays.
            try {
                tvTime.setText(TimeFormatUtils.formatElapsedTime((bean.getTimeLength())));
            }catch (Exception e){}
            try {
                // When the time length is zero or negative, the text is replaced by one derived
                // from the file size. For example, timeLength 0 with fileSize 2048 shows
                // formatRecordDuration(2048).
                if(bean.getTimeLength() <= 0){
                    tvTime.setText(TimeFormatUtils.formatRecordDuration(bean.getFileSize()));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            rlIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not bind time, so it reflects rows removed
                    // since this row was bound.
                    showRecoverDialog(bean, holder.getAdapterPosition());
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showDeleteDialog(bean, holder.getAdapterPosition());
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
    }

    /**
     * Sends the permanent-delete request by file id and records the row; the row stays on screen
     * until onSuccess handles requestDelete.
     */
    public final void physicalDeleteFile(OnlineRecordMessage.FilelistBean bean, int position) {
       presenter.physicalDeleteFile(requestDelete, bean.getId());
        deletePosition = position;
    }

    /**
     * Asks the presenter to empty the whole bin; onSuccess clears the adapter only when that
     * request succeeds.
     */
    public final void physicalDeleteAllFile() {
        presenter.physicalDeleteAllFile(requestDeleteAll);

    }

    /**
     * Sends the restore request by file id and records the row, which is removed once onSuccess
     * sees requestRecover.
     */
    public final void recoverFile(OnlineRecordMessage.FilelistBean bean, int position) {
        presenter.recoveryRecycleBin(requestRecover, bean.getId());
        recoverPosition = position;

    }

    /**
     * Confirms permanent deletion of one file. The dialog is not cancelable, so only its two
     * buttons close it, and only the positive one calls physicalDeleteFile.
     */
    public final void showDeleteDialog(OnlineRecordMessage.FilelistBean bean, int position) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.getTitleView().setText(getString(R.string.text_record_recycle_dialog_delete_title));
        dialog.getContentView().setText(getString(R.string.text_record_recycle_dialog_delete_content));
        dialog.getNegativeView().setText(getString(R.string.text_record_recycle_dialog_no));
        dialog.getPositiveView().setText(getString(R.string.text_record_recycle_dialog_ye));
        dialog.getNegativeView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.getPositiveView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                physicalDeleteFile(bean, position);
                dialog.cancel();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Uses the same dialog shape as showDeleteDialog, but the positive button restores the file
     * through recoverFile.
     */
    public final void showRecoverDialog(OnlineRecordMessage.FilelistBean bean, int position) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.getTitleView().setText(getString(R.string.text_record_recycle_dialog_title));
        dialog.getContentView().setText(getString(R.string.text_record_recycle_dialog_content));
        dialog.getNegativeView().setText(getString(R.string.text_record_recycle_dialog_no));
        dialog.getPositiveView().setText(getString(R.string.text_record_recycle_dialog_ye));
        dialog.getNegativeView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.getPositiveView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recoverFile(bean, position);
                dialog.cancel();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Opened from the title bar's right button; confirming empties the bin through
     * physicalDeleteAllFile.
     */
    public final void showEmptyRecycleDialog() {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.getTitleView().setText(getString(R.string.text_record_empty_dialog_title));
        dialog.getContentView().setText(getString(R.string.text_record_empty_dialog_content));
        dialog.getNegativeView().setText(getString(R.string.cancel));
        dialog.getPositiveView().setText(getString(R.string.ok));
        dialog.getNegativeView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.getPositiveView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                physicalDeleteAllFile();
                dialog.cancel();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.tv_right) {
            showEmptyRecycleDialog();
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging so the refresh reply starts a fresh list from page 1 and leaves page at 2
        // for the next load-more.
        page = 1;
        presenter.getFilesOnRecycle(requestRefresh, 1);
    }

    @Override
    public void onSuccess(BaseModel model, int requestCode) {
        // The base class handles the reply first; the branches below cover only this screen's
        // request codes.
        super.onSuccess(model, requestCode);
        if (requestCode == requestRefresh || requestCode == requestLoadMore) {
            recordMessage = (OnlineRecordMessage) model.getData();
            ArrayList<OnlineRecordMessage.FilelistBean> fileList = toFileList(recordMessage);
            // A refresh replaces the list only when data came back; with a null reply the old rows
            // stay and page does not move.
            if (requestCode == requestRefresh) {
                if (recordMessage != null) {
                    adapter.setNewData(fileList);
                    // A nextPage below 1 means there is no further page; loadMoreEnd(false) keeps
                    // the end-of-list footer visible instead of hiding it.
                    if (recordMessage.getNextPage() < 1) {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    }
                    page++;
                }
                refreshController.finishRefresh();
            } else {
                // On a null reply addData receives an empty list, because toFileList never returns
                // null.
                adapter.addData(fileList);
                // A null response ends this load as failed and does not move page.
                if (recordMessage == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                } else {
                    if (recordMessage.getNextPage() < 1) {
                        adapter.getLoadMoreModule().loadMoreEnd(false);
                    } else {
                        // loadMoreComplete lets the footer fire the listener again for the next
                        // page.
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }

                    page++;
                }
            }
            refreshController.finishRefresh();
            // The empty view and the right-hand clear-all button swap visibility, so with no rows
            // the button is hidden and the bin cannot be emptied when nothing is listed.
            if (adapter.getData() == null) {
                emptyView.setVisibility(View.VISIBLE);
                rightView.setVisibility(View.GONE);
            } else {
                if (adapter.getData().size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    rightView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    rightView.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == requestRecover) {
            // Removes the row recorded by recoverFile.
            adapter.removeAt(recoverPosition);
        } else if (requestCode == requestDeleteAll) {
            // Clearing the adapter data drops every row after the bin is emptied on the server.
            adapter.setNewInstance(null);
            adapter.notifyDataSetChanged();
        } else if (requestCode == requestDelete) {
            // Removes the row recorded by physicalDeleteFile.
            adapter.removeAt(deletePosition);
        }
    }

}
