/*
 * Dialog that offers two delete choices for a conversation and reports the pick through the public
 * listener field. Tapping the backdrop or cancel closes it, while the two choice buttons pass
 * codes 1 and 2 to onItemClick and leave closing to the listener.
 */
package com.solreto.zx.message.dialog;

import android.os.Bundle;
import android.view.View;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseDialogFragment;

import app.swipemenu.RecordListCallback;

public class DeleteConversationDialog extends BaseDialogFragment implements View.OnClickListener {
    public RecordListCallback listener;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.dialog_delete_conversation;
    }

    @Override
    public void initView() {

        contentView.findViewById(R.id.bgview).setOnClickListener(this);
        contentView.findViewById(R.id.bt_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.bt_conversation).setOnClickListener(this);
        contentView.findViewById(R.id.bt_conversation_messages).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bgview ||
                view.getId() == R.id.bt_cancel) {
            this.dismiss();
        } else if (view.getId() == R.id.bt_conversation) {
            // The listener must be set before these buttons are tapped; the item argument is
            // always null, so only the code tells which choice was made.
            listener.onItemClick(null, 1);
        } else if (view.getId() == R.id.bt_conversation_messages) {
            listener.onItemClick(null, 2);
        }
    }
}
