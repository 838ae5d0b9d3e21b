/*
 * Shows a bottom sheet that lists languages as single-choice rows and hands the checked one to a
 * callback. The constructor builds everything at once: setupDialog makes the sheet transparent and
 * wires the outside area, close icon and back key to dismiss it. It then calls initViews to bind
 * the list and confirm button, and setupAdapter to attach an adapter over an initially empty list.
 * Callers supply the real list with setLangs and then call show. Selection state lives in the
 * beans' checked flags, which the adapter changes on tap and the confirm button scans.
 */
package com.solreto.zx.aiRecorder.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solreto.zx.R;
import com.solreto.zx.aiRecorder.bean.TransferChooseLangBean;
import com.solreto.zx.common.WrapContentLinearLayoutManager;

import app.region.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TransferChooseLangDialog {

    public BottomSheetDialog dialog;
    public RecyclerView recyclerView;
    public ImageView closeButton;

    /**
     * Read only inside initViews, which runs during construction, so setting it later does not
     * change the label.
     */
    public String buttonText;

    public RelativeLayout okLayout;
    public TextView okText;

    /**
     * Starts empty and is replaced entirely by setLangs.
     */
    public ArrayList langs = new ArrayList<>();
    public DemoAdapter adapter;

    public TransferChooseLangListener listener;

    public Context context;

    public TransferChooseLangDialog(Context context, TransferChooseLangListener transferChooseLangListener) {
        this.listener = transferChooseLangListener;
        this.context = context;
        setupDialog();
    }

    public interface TransferChooseLangListener {
        void onLanguageChosen(TransferChooseLangBean language);
    }

    public final void setupDialog() {
        dialog = new BottomSheetDialog(context, R.style.SheetDialog);
        // Not cancelable, so the framework itself does not dismiss the sheet on an outside touch
        // or Back; the listeners below do that explicitly.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_record_transfer_choose_lang);

        //得到BottomSheet的根布局并设置背景透明
        AppCompatDelegate mDelegate = dialog.getDelegate();
        // design_bottom_sheet is Material's container for the content; clearing its background
        // leaves only the inflated layout's own background visible.
        View bottomSheet = mDelegate.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // 找到用于点击对话框外部关闭对话框的区域
        View touchOutSide = dialog.findViewById(com.google.android.material.R.id.touch_outside);

        // The lookup can return null, so the outside-tap listener is attached only when that view
        // exists.
        if (touchOutSide != null) {
            touchOutSide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击外部区域关闭对话框
                    dialog.dismiss();
                }
            });
        }

        //点击关闭按钮
        dialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 设置返回键监听
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // 监听返回键
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // 执行关闭对话框的操作
                    dialog.dismiss();
                }
                // 返回 false 继续处理其他按键事件
                return false;
            }
        });

        // initViews must come first because setupAdapter needs the recyclerView it binds.
        initViews();
        setupAdapter();
    }

    public final void setupAdapter() {
        adapter = new DemoAdapter(context, langs);
        recyclerView.setAdapter(adapter);
    }

    public final void initViews() {

        closeButton = dialog.findViewById(R.id.ivClose);
        okLayout = dialog.findViewById(R.id.rlOk);
        okText = dialog.findViewById(R.id.tvOk);
        recyclerView = dialog.findViewById(R.id.recycler_view);

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        if (!TextUtils.isEmpty(buttonText)) {
            okText.setText(buttonText);
        }

        okLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the first checked language and closes the sheet. If nothing is checked,
                // a toast asks for a choice and the sheet stays open. Without a callback the tap
                // does nothing.
                if (listener != null && adapter != null && adapter.getData() != null) {
                    for (TransferChooseLangBean language : (List<TransferChooseLangBean>) adapter.getData()) {
                        if (language.isChecked()) {
                            listener.onLanguageChosen(language);
                            dialog.dismiss();
                            return;
                        }
                    }
                    ToastUtils.getInstance().showShortToast(context, context.getString(R.string.text_record_please_choose_language));
                }
            }
        });
    }

    /**
     * Requires the adapter the constructor creates. The adapter uses the passed list directly, so
     * checked flags are written into the caller's beans.
     */
    public void setLangs(ArrayList<TransferChooseLangBean> list) {
        this.langs = list;
        adapter.setItems(langs);
    }

    public void show() {
        dialog.show();
    }

    public class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.LangViewHolder> {

        public List items;
        public Context context;

        public DemoAdapter(Context context, List items) {
            this.context = context;
            this.items = items;
        }

        @NonNull
        @Override
        public LangViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_record_transfer_choose_lang, parent, false);
            return new LangViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LangViewHolder holder, int position) {
            TransferChooseLangBean bean = (TransferChooseLangBean) items.get(position);
            holder.contentView.setText(bean.getDescription());

            // Hides the divider under the last row only.
            if (items != null && items.size() - 1 == position) {
                holder.bottomLine.setVisibility(View.GONE);
            } else {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }

            holder.checkBox.setChecked(bean.isChecked());

            // A tap flips this row and clears every other row, so at most one stays checked and
            // tapping the checked row clears all. Example: A is checked and B is tapped; B becomes
            // checked and A is cleared.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TransferChooseLangBean) items.get(position)).setChecked(!bean.isChecked());
                    for (int i = 0; i < items.size(); i++) {
                        if (i != position) {
                            ((TransferChooseLangBean) items.get(i)).setChecked(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list, otherwise its size.
            return items == null || items.size() == 0 ? 0 : items.size();
        }

        public void setItems(List items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public List getData() {
            return items;
        }

        /**
         * Holds the label, divider and checkbox of one language row.
         */
        public class LangViewHolder extends RecyclerView.ViewHolder {
            public TextView contentView;
            public View bottomLine;
            public CheckBox checkBox;

            public LangViewHolder(@NonNull View itemView) {
                super(itemView);
                contentView = itemView.findViewById(R.id.tvContent);
                bottomLine = itemView.findViewById(R.id.bottomLine);
                checkBox = itemView.findViewById(R.id.checkbox);
            }
        }
    }
}
