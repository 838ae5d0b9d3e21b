/*
 * Composes and publishes a post of text with up to eight uploaded pictures and an optional
 * address. Each picked picture is uploaded on its own. Each successful upload appends its stored
 * path to the comma-joined content string and adds the image to photoList, which the grid adapter
 * shows. Publishing can start from the toolbar's right text or the publish button, and both go
 * through one shared three-second throttle. It sends text, address, content and type to the
 * dynamic presenter with request code 1. On success it broadcasts a refresh within the app's own
 * package and closes; leaving with text or pictures asks for confirmation first.
 */
package com.solreto.zx.Friends.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.luck.picture.lib.entity.LocalMedia;
import com.nispok.snackbar.Snackbar;
import com.solreto.zx.Friends.presenter.IDynamicPersenter;
import com.solreto.zx.Friends.presenter.impl.DynamicPersenter;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.ImageModel;
import com.solreto.zx.user.presenter.IUserPresenter;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;

import adapter.ImageGridAdapter;
import dataview.ListDataView;
import contract.DynamicView;
import app.listener.ImageActionListener;
import swipe.SnackbarCallback;
import toolbar.ToolbarConfig;
import upload.AvatarUploader;
import utils.MediaPickerConfig;

import java.io.File;
import java.util.ArrayList;

public class Ac_ReleaseDynamic extends BaseActivity implements ListDataView, View.OnClickListener, DynamicView {

    /**
     * Holds the uploaded ImageModel items in pick order; the delete callback removes entries by
     * the grid position it reports.
     */
    public ArrayList photoList;
    public ImageGridAdapter photoAdapter;
    public View addressView;
    public TextView addressText;
    /**
     * Set only by an address result with request code 2; it stays null when none was chosen and is
     * sent as it is.
     */
    public String address;
    public EditText contentEdit;
    public Button publishButton;
    public IUserPresenter userPresenter;
    public IDynamicPersenter dynamicPresenter;
    public GridView photoGrid;

    /**
     * Post kind from the intent extra "type": 1 by default, 2 for a need, 3 for a show; it picks
     * the title and is sent with the post.
     */
    public int type;

    public final int showType = 3;
    public final int dynamicType = 1;
    /**
     * Stored picture paths, each followed by a comma, e.g. "a.jpg,b.jpg," after two uploads; empty
     * means no picture was added.
     */
    public String content = "";
    public final int needType = 2;


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_release_dynamic;
    }

    @Override
    public void initData() {
        // photoGrid must already have been found by initView, since setAdapter is called on it
        // here.
        photoList = new ArrayList();
        photoAdapter = new ImageGridAdapter(this, photoList, adapterClickListener);
        photoGrid.setAdapter(photoAdapter);
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        type = intent.getIntExtra("type", dynamicType);

        String title = getString(R.string.title_home_friends_circle_publish_dynamic);
        // Any type other than 2 or 3, including the default 1, keeps the dynamic title.
        if (type == needType)
            title = getString(R.string.title_home_friends_circle_publish_product_need);
        else if (type == showType)
            title = getString(R.string.title_home_friends_circle_publish_product_show);

        ToolbarConfig config = new ToolbarConfig(title);
        config.rightText = getResString(R.string.release);
        setToolBar(config);
        ((TextView) getToolbar().findViewById(R.id.tv_right)).setTextColor(getResources().getColor(R.color.t4f69a4));
        // Same throttle as the publish button: a tap counts only if more than clickIntervalMs
        // (3000) has passed since the last accepted one, so two taps 2500 ms apart publish once.
        getToolbar().findViewById(R.id.tv_right).setOnClickListener(v -> {
            long curTime = System.currentTimeMillis();
            if (curTime - lastClickTime > clickIntervalMs) {
                lastClickTime = curTime;
                publish();
            }
        });

        userPresenter = new UserPresenterImp(this);
        dynamicPresenter = new DynamicPersenter(this);
        photoGrid = findViewById(R.id.gv_photo);
        addressView = findViewById(R.id.address);
        publishButton = findViewById(R.id.btPublish);
        contentEdit = findViewById(R.id.content);
        addressText = findViewById(R.id.tvAddress);

        addressView.setOnClickListener(v -> {
        });

        publishButton.setOnClickListener(this);
        // Toolbar back goes through the same confirmation as the system back key.
        getToolbar().findViewById(R.id.img_back).setOnClickListener(view -> confirmExit());
    }

    @Override
    public void onListSuccess(int requestCode, BaseListModel data) {

    }

    @Override
    public void onListLoaded(ArrayList list) {

    }

    @Override
    public void onListFailed(int refreshType) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3: {
                    break;
                }
                // Request code 2 carries the picked address in the "address" extra; it is stored
                // for publishing and also shown.
                case 2: {
                    address = data.getStringExtra("address");
                    addressText.setText(address);
                    break;
                }
            }
        }
    }




    /**
     * Tells other parts of this app to refresh their posts; setPackage keeps the broadcast inside
     * this package.
     */
    private void sendRefreshBroadcast() {
        Intent intent = new Intent();
        intent.setAction("refreshDynamic");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /** The add cell: up to eight pictures; each picked one is uploaded, then listed and sent by its stored name. */
    private void onPhotoChanged() {
        // The picker limit is what remains of eight, e.g. with 3 pictures listed at most 5 more
        // can be picked.
        MediaPickerConfig.pickImages(this, 8 - photoList.size(), picked -> {
            for (LocalMedia media : picked) {
                uploadPhoto(media.getRealPath());
            }
        });
    }

    private void uploadPhoto(String path) {
        // The login uid is passed to the uploader as a string; on failure only a toast shows, and
        // nothing is added to the list or content.
        new AvatarUploader().uploadPicture(new File(path), "" + userPresenter.getLoginModel().getUid(), new AvatarUploader.PictureCallback() {
            @Override
            public void onUploaded(ImageModel image) {
                // Path and list change together: delete later cuts the same "path," text from
                // content when it drops the item.
                content += image.getImgPath() + ",";
                photoList.add(image);
                photoAdapter.setImages(photoList);
            }

            @Override
            public void onFailed(String reason) {
                showToast(getString(R.string.UploadFailure));
            }
        });
    }

    /**
     * Grid callback: the delete button drops the picture at pos from both content and photoList;
     * any other tap opens the picker only when isEdit is true.
     */
    public ImageActionListener adapterClickListener = (view, pos, isEdit) -> {
        if (view.getId() == R.id.btDel) {
            // The path plus its trailing comma is cut from content first, while the entry at pos
            // is still there to read it from.
            content = content.replace(((ImageModel) photoList.get(pos)).getImgPath() + ",", "");
            photoList.remove(pos);
            photoAdapter.setImages(photoList);
            return;
        }

        if (isEdit) {
            onPhotoChanged();
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btPublish) {
            long curTime = System.currentTimeMillis();
            if (curTime - lastClickTime > clickIntervalMs) {
                lastClickTime = curTime;
                publish();
            }
        }
    }


    private void publish() {
        String text = contentEdit.getText().toString();
        // Empty text stops here with no message and no request, even if pictures were uploaded.
        if (TextUtils.isEmpty(text))
            return;

        // The non-cancelable progress stays until onCodeError dismisses it or the screen finishes
        // on success.
        showProgressNoCancel();
        // Request code 1 is what onSuccess checks to treat the reply as a finished publish.
        dynamicPresenter.publish(1, text, address, content, type);
    }


    @Override
    public void onCodeError(int code, String msg, int requestCode) {
        dismissProgress();
        showToast(getString(R.string.text_release_failed));
    }

    @Override
    public void onSuccess(BaseModel data, int requestCode) {
        super.onSuccess(data, requestCode);
        // Only the publish request (code 1) closes the screen; the refresh broadcast goes out
        // before finish.
        if (requestCode == 1) {
            showToast(getString(R.string.text_release_success));
            sendRefreshBroadcast();
            finish();
        }
    }


    private void confirmExit() {

        // Closes at once only when there is no text and no image. Otherwise a snackbar appears,
        // and the screen finishes when its confirm action is tapped.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(contentEdit.getText().toString()))
            finish();
        else {
            // finish is tied to the callback's onDismissed, so the screen closes once the snackbar
            // is dismissed.
            showToastWithAction(getString(R.string.text_confirm_exit_edit), new SnackbarCallback() {
                @Override
                public void onDismissed(Snackbar snackbar) {
                    Ac_ReleaseDynamic.this.finish();
                }
            });
        }
    }

    /**
     * Shared by both publish triggers; starting at 0 lets the first tap through, since the current
     * time is far larger.
     */
    public long lastClickTime = 0;
    public int clickIntervalMs = 3000;

    /**
     * Enabled from the start, so every system back press runs confirmExit instead of closing at
     * once.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            confirmExit();
        }
    };

    {
        // Runs as part of construction; passing this activity as owner ties the callback to its
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }
}
