/*
 * Message tab fragment that wires its header buttons when it first becomes visible, scans QR
 * codes, and reacts to server replies. First visibility creates the two presenters, and onDestroy
 * removes the connection listener only if that has happened. A scan result arrives through
 * onActivityResult or a one-shot broadcast. It is parsed as a user record to open that profile, or
 * else opened as a link. List refreshes go through messageHandler, and friend requests finish in
 * onSuccess, chosen by request code.
 */
package com.solreto.zx.message.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.solreto.zx.Friends.presenter.IMineInformationPersenter;
import com.solreto.zx.Friends.presenter.impl.MineInformationPersenter;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseFragment;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.home.ui.MainActivity;
import com.solreto.zx.message.model.SingleUserJson;
import com.solreto.zx.message.presenter.IMessagePresenter;
import com.solreto.zx.message.presenter.imp.MessagePresenterImp;

import view.MessageView;

import app.region.TraceLog;

import contract.IUserInfoFields;

public class Fg_Message extends BaseFragment implements MessageView, IUserInfoFields, View.OnClickListener {
    public ImageView btAttention, imgScan, btGroupChat;
    /**
     * Written into saved state under isConflict and read back in onActivityCreated.
     */
    public boolean isConflict;
    public IMessagePresenter messagePresenter;
    public IMineInformationPersenter mineInformationPresenter;
    public final int refreshWhat = 2;
    /**
     * Request codes 0xa (10) and 0xb (11) select the branch in onSuccess and must stay distinct.
     */
    public final int addFriendRequestCode = 0xa;
    public final int makeFriendRequestCode = 0xb;
    public SingleUserJson scannedUser;
    public BroadcastReceiver scanResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleScanResult(intent);
            // Unregisters itself after one delivery, so each registration handles a single scan
            // result.
            getActivity().unregisterReceiver(scanResultReceiver);
        }
    };
    /**
     * Handles what 0 (empty), and 1 or refreshWhat (refresh), so messages sent by requestRefresh
     * refresh the list.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showEmpty();
                    break;
                case 1:
                case refreshWhat:
                    refreshList();
                    break;
            }
        }
    };

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frag_message;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The flag is only written when isConflict is true, so a missing key reads as false and
        // setup runs as usual.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int resultCode, int resultId, Intent data) {
        super.onActivityResult(resultCode, resultId, data);
        // The second parameter holds the result code, so any child activity returning RESULT_OK,
        // not only the scanner started with request 200, has its data treated as a scan.
        if (resultId == Activity.RESULT_OK) {
            handleScanResult(data);
        }
    }

    public void refreshList() {
    }

    public final void initEvents() {
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the host MainActivity reports needsLogin as true.
        if (isHomeTabVisible()) {
            return;
        }
        if (v.getId() == R.id.rlbtAttention) {
        } else if (v.getId() == R.id.imgScan) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            // The scan comes back through onActivityResult.
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Every context item, whatever it is, queues a refresh and reloads local data. The host
        // must be MainActivity or the cast fails.
        requestRefresh();
        ((MainActivity) getActivity()).initLocalData();
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only after onFirstUserVisible, so a fragment destroyed before it is
        // shown skips this.
        if (messagePresenter != null) {
            messagePresenter.removeConnectionListener();
        }
    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onFirstUserVisible() {
        // Passing this works because the fragment is both the request view and the MessageView
        // that the presenter casts to.
        messagePresenter = new MessagePresenterImp(this);
        messagePresenter.addConnectionListener();
        mineInformationPresenter = new MineInformationPersenter(this);

        btAttention = (ImageView) getView().findViewById(R.id.btAttention);
        imgScan = (ImageView) getView().findViewById(R.id.imgScan);
        btGroupChat = (ImageView) getView().findViewById(R.id.btGroupChat);


        // Clicks are taken on the surrounding layouts for attention and group chat, but on the
        // image itself for scanning.
        getView().findViewById(R.id.rlbtAttention).setOnClickListener(this);
        imgScan.setOnClickListener(this);
        getView().findViewById(R.id.rlbtGroupChat).setOnClickListener(this);

        initEvents();
    }

    public boolean isHomeTabVisible() {
        // Returns false when detached or hosted by another activity, so clicks then go through.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).needsLogin();
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isConflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    @Override
    public void onAddConnectionListener() {
    }

    @Override
    public void onRemoveConnectionListener() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onSuccess(BaseModel in, int requestCode) {
        super.onSuccess(in, requestCode);
        switch (requestCode) {
            case addFriendRequestCode:
                showToast(in.getMessage());
                break;
            case makeFriendRequestCode:
                // A result of 1 with a known scanned user favourites that user with flag 1 and
                // sends a greeting; the uid is turned into a string by concatenation.
                if (in.getResult() == 1) {
                    if (scannedUser != null) {
                        mineInformationPresenter.favoriteUser(1, scannedUser.getData().getUid() + "");
                        sendGreeting(scannedUser.getData().getUid() + "", getResString(R.string.makeFriend));
                    }
                }
                break;
        }
    }

    public void sendGreeting(String uid, String content) {
    }

    public void handleScanResult(Intent data) {
        // A null intent is ignored; otherwise the extras must hold result_string.
        if (data != null) {
            Bundle bundle = data.getExtras();
            String content = bundle.getString("result_string");
            TraceLog.printCallerLocation("result_string: " + content);
            if (!TextUtils.isEmpty(content)) {
                try {
                    Gson gson = new Gson();
                    // Any exception here, from malformed JSON or from getData, falls through to
                    // the link branch below.
                    SingleUserJson userJson = gson.fromJson(content, SingleUserJson.class);
                    if (userJson != null) {
                        Intent intent = new Intent(getActivity(), Ac_MineInformation.class);
                        intent.putExtra("taId", String.valueOf(userJson.getData().getUid()));
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    // Not a user QR code: open it as a link if it looks like one
                    try {
                        // The check is a case-insensitive substring match, so any text containing
                        // http anywhere, such as a label starting with HTTP, is handed to the VIEW
                        // action.
                        if (content.toLowerCase().contains("http") ||
                                content.toLowerCase().contains("https")) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            String r = content;
                            Uri content_url = Uri.parse(r);
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            showToast(getResString(R.string.zxing_qr_error));
                        }

                    } catch (Exception ex) {
                        // A failure to launch, such as no app for the link, shows the exception
                        // message instead.
                        showToast(ex.getLocalizedMessage());
                    }
                }
            }
        }
    }


    public void showEmpty() {
    }

    /** The message tab edits no profile: it names no avatar and no flag. */
    @Override
    public String getAvatar() {
        return null;
    }

    @Override
    public String getDefaultFlag() {
        return null;
    }

    public void requestRefresh() {
        // Coalesces requests: while a refresh message is still queued, further calls add nothing,
        // so a burst of calls yields one refresh.
        if (!messageHandler.hasMessages(refreshWhat)) {
            messageHandler.sendEmptyMessage(refreshWhat);
        }
    }
}
