/*
 * Screen that lists stored system push messages, marks them all read when it opens and whenever
 * the local broadcast "action_push_msg" arrives, and lets each row be deleted or opened in a web
 * view. The receiver is registered in initView and unregistered in onDestroy, so those two calls
 * must stay paired. Each onResume cancels the notification with id notificationId.
 */
package com.solreto.zx.message.ui;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.easeui.domain.AskDBManager;
import com.hyphenate.easeui.model.PushMessage;
import com.solreto.zx.R;
import com.solreto.zx.common.Ac_WebView;
import com.solreto.zx.core.BaseActivitySingleList;
import com.solreto.zx.getui.PushMessageAdapter;

import toolbar.ToolbarConfig;
import app.swipemenu.RecordListCallback;

import java.util.List;

public class Ac_SysMessage extends BaseActivitySingleList {

    public LocalBroadcastManager broadcastManager;
    public PushMessageAdapter adapter;
    /**
     * Replaced with a fresh database query on every broadcast. The click callback reads this field
     * at click time, so positions index the latest query.
     */
    public List<PushMessage> pushMessages;//消息列表
    public NotificationManager notificationManager = null;
    /**
     * Static, so every instance cancels the same notification id in onResume.
     */
    public static int notificationId = 133;

    public AskDBManager dbManager;

    @Override
    public void initView() {
        setToolBar(new ToolbarConfig(getString(R.string.system_message)));

        dbManager  = AskDBManager.getInstance(this);
        broadcastManager = LocalBroadcastManager.getInstance(this);

        IntentFilter filter = new IntentFilter();

        filter.addAction("action_push_msg");

        // receiver is a field initializer, so it already exists here, before initView runs.
        broadcastManager.registerReceiver(receiver, filter);

        pushMessages = dbManager.queryPushMessage();

        // Each stored message is marked read and written back one at a time, so opening the screen
        // clears the unread state in storage too.
        for (int i = 0; i < pushMessages.size(); i++) {
            PushMessage timMessage = pushMessages.get(i);
            timMessage.setIsRead(true);
            dbManager.updatePushMessage(timMessage);
        }

        adapter = new PushMessageAdapter(pushMessages, new RecordListCallback() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    // 删除
                    case 2131297342:
                        // The database row is deleted before the adapter drops the position, so
                        // the list cannot show a row whose message is already gone.
                        dbManager.deletePushMessage(pushMessages.get(position));
                        adapter.remove(position);
                        break;

                    // 详情
                    case 2131297185:
                        // Opens the web view only when the message exists and has a non-null,
                        // non-empty URL; otherwise the tap does nothing.
                        if (pushMessages.get(position) != null && pushMessages.get(position).getUrl() != null && !"".equals(pushMessages.get(position).getUrl())) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, Ac_WebView.class);
                            intent.putExtra("url", pushMessages.get(position).getUrl());
                            mContext.startActivity(intent);
                        }
                        break;

                }
            }
        });

        setupRecyclerView(adapter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_sysmessage;
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeats the initView load-and-mark-read pass, then hands the new list to the adapter
            // so the screen shows the latest messages.
            pushMessages = dbManager.queryPushMessage();

            for (int i = 0; i < pushMessages.size(); i++) {
                PushMessage timMessage = pushMessages.get(i);
                timMessage.setIsRead(true);
                dbManager.updatePushMessage(timMessage);
            }
            adapter.setNewData(pushMessages);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it the receiver would outlive this
        // activity.
        broadcastManager.unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager is fetched once, on the first resume. Cancelling on every resume clears the
        // matching notification whenever this screen becomes visible.
        if (notificationManager == null)
            notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }


}
