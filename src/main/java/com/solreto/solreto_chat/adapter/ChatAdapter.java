/*
 * Binds chat messages to one of three row layouts, picked by each message's type: sent text,
 * received text or a system notice. Sent and received text share a font size that is read lazily
 * from preferences and can be changed at runtime. Received rows swap a loading GIF for a play icon
 * once they have content, and they pass clicks to an optional listener.
 */
package com.solreto.solreto_chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.solreto.solreto_chat.adapter.base.RvMultiAdapter;
import com.solreto.solreto_chat.adapter.base.RvViewHolder;
import com.solreto.solreto_chat.model.ChatMessageBean;
import com.solreto.zx.R;

import java.util.List;

import text.TextRenderer;

public class ChatAdapter extends RvMultiAdapter<ChatMessageBean> {
    /**
     * Zero or below means not yet loaded; bindItem then reads it from preferences.
     */
    public int fontSize;
    public OnMessageClickListener messageClickListener;

    public ChatAdapter(Context context, List<ChatMessageBean> data) {
        super(context, data);
        // Layouts must be registered before the RecyclerView creates any holder, since the base
        // class looks them up by type.
        initLayoutTypes();
    }

    @Override
    public void bindItem(RvViewHolder holder, final ChatMessageBean message, final int position) {
        // Read on the first bind and again whenever the value is still zero or below: a stored
        // size of 20 gives 18, and with no stored size the default 18 minus 2 gives 16.
        if (fontSize <= 0) {
            fontSize = SharedPreferencesUtil.getInt(
                    "askSpName", "sp_font_size", 18) - 2;
        }
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ChatMessageBean.TYPE_SEND: {
                TextView sendText = (TextView) holder.getView(R.id.tv_send_content);
                sendText.setText(message.getContent());
                sendText.setTextSize(fontSize);
                break;
            }
            case ChatMessageBean.TYPE_RECEIVED: {
                View llView = holder.getView(R.id.llView);
                ImageView ivLoading = (ImageView) holder.getView(R.id.ivLoading);
                ImageView ivPlay = (ImageView) holder.getView(R.id.ivPlay);
                TextView receiveTv = (TextView) holder.getView(R.id.tv_receive_content);
                // Received content goes through TextRenderer rather than a plain setText, and the
                // size is applied after rendering.
                TextRenderer.with(receiveTv.getContext()).render(receiveTv, message.getContent());
                receiveTv.setTextSize(fontSize);
                llView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (messageClickListener != null) {
                            // The message and position are the ones captured at bind time, so the
                            // listener gets the row as it was last bound.
                            messageClickListener.onMessageClick(message, position);
                        }
                    }
                });
                // Non-empty content means the answer has arrived, so the play icon replaces the
                // loading image.
                if (!TextUtils.isEmpty(message.getContent())) {
                    ivLoading.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.VISIBLE);
                } else {
                    // no answer yet: show the loading animation
                    ivLoading.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                    Glide.with(ivLoading.getContext()).asGif().load(R.drawable.ic_ai_chat_loading).into(ivLoading);
                }
                break;
            }
            case ChatMessageBean.TYPE_SYSTEM: {
                TextView systemText = (TextView) holder.getView(R.id.tv_system_content);
                // System notices keep the layout's own text size; fontSize is not applied here.
                systemText.setText(message.getContent());
                break;
            }
            default:
                break;
        }
    }

    public final void initLayoutTypes() {
        addLayoutId(ChatMessageBean.TYPE_RECEIVED, R.layout.chat_receive);
        addLayoutId(ChatMessageBean.TYPE_SEND, R.layout.chat_send);
        addLayoutId(ChatMessageBean.TYPE_SYSTEM, R.layout.chat_system);
    }

    public void setOnReceivedMessageClickListener(OnMessageClickListener listener) {
        messageClickListener = listener;
    }

    public interface OnMessageClickListener {

        void onMessageClick(ChatMessageBean message, int position);
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        // The size is taken as given, without the minus 2 applied to the stored preference, and
        // every row is rebound so visible text resizes.
        notifyDataSetChanged();
    }
}
