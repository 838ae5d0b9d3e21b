/*
 * Collects feedback text, a contact email and picked images, then submits them through
 * HeadsetPresenter. Tapping the grid's add tile opens the system image picker. Each picked image
 * is copied into the external cache directory and appended to imageList, which the ImageAdapter
 * shares; the delete button removes an entry by position. The complete button checks the text and
 * email, shows progress and sends the adapter's image paths under feedbackCode. onSuccess with
 * that tag shows a toast and closes the screen.
 */
package com.solreto.zx.wastrans.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.ImageModel;
import com.solreto.zx.wastrans.presenter.imp.HeadsetPresenter;
import com.solreto.zx.weight.NoScrollGridView;

import app.region.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.listener.ImageActionListener;

import imagegrid.ImageAdapter;

public class FeedbackActivity extends BaseActivity implements TextWatcher , View.OnClickListener{
    private TextView tvNumber;
    private EditText etFeed;
    private EditText etEmail;
    /**
     * Raw list of ImageModel handed to the adapter. Adapter positions index into it, so every
     * change is followed by adapter.setData to keep the grid in step.
     */
    private ArrayList imageList;
    private int imageCount;
    private NoScrollGridView gvImage;
    private View backView;
    private View completeView;
    private HeadsetPresenter presenter;
    private ImageAdapter adapter;
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_was_feedback;
    }

    /**
     * Must run after initView, because gvImage is only assigned there. The adapter gets the same
     * imageList instance that the picker and delete handlers later change.
     */
    @Override
    public void initData() {
        presenter = new HeadsetPresenter(this);
        imageList = new ArrayList();
        adapter = new ImageAdapter(this, imageList, itemListener);
        gvImage.setAdapter(adapter);

    }

    @Override
    public void initView() {
        tvNumber = findViewById(R.id.tvNumber);
        etFeed = findViewById(R.id.etFeed);
        etEmail = findViewById(R.id.etEmail);
        gvImage = findViewById(R.id.gvImg);
        backView = findViewById(R.id.img_back);
        completeView = findViewById(R.id.rlComplete);
        backView.setOnClickListener(this);
        completeView.setOnClickListener(this);
        etFeed.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shows the current length of etFeed, e.g. typing "hello" sets "5/200". Empty text takes its
     * own branch with a fixed string.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            tvNumber.setText("0/2000");
        } else {
            int currentLength = s.length();
            tvNumber.setText(currentLength + "/200");
        }
    }
    /**
     * Request tag passed to the presenter and matched in onSuccess, so only this submission's
     * response closes the screen.
     */
    private final int feedbackCode = 1294;
    private final int maxImages = 3;
    /**
     * Comma-separated path string; deleting an image strips that image's "path," entry from it.
     */
    private String imagePaths = "";

    @Override
    public void onSuccess(BaseModel data, int what) {
        super.onSuccess(data, what);
        if (what == feedbackCode) {
            ToastUtils.getInstance().showShortToast(this, getString(R.string.text_user_feedback_submit_success));
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.rlComplete) {
            submitFeedback();
        }
    }

    /**
     * Content is checked before email, so with both fields empty only the missing-content toast
     * appears. Nothing is sent unless both fields are non-empty.
     */
    private void submitFeedback() {
        String  content = etFeed.getText().toString();
        String  email = etEmail.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.getInstance().showShortToast(this, getString(R.string.text_user_feedback_lack_content));
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ToastUtils.getInstance().showShortToast(this, getString(R.string.text_create_email_user_dialog_title));
            return;
        }
        showProgress();
       List list = adapter.getImagePaths();
        presenter.userFeedback(feedbackCode, content, email, list);
    }

    /**
     * The delete button is recognised by the id btDel, and position indexes imageList. Any other
     * click opens the picker only when it lands on the add tile.
     */
    private ImageActionListener itemListener = new ImageActionListener() {
        @Override
        public void onItemClick(View view, int position, boolean isAddButton)
        {
            if (view.getId() == R.id.btDel) {
                // Reads the model's path before removing it, since after the remove the position
                // would point at the next image.
                imagePaths = imagePaths.replace(((ImageModel) imageList.get(position)).getImgPath() + ",", "");
                imageList.remove(position);
                imageCount--;
                adapter.setData(imageList);
            } else {
                if (isAddButton) {
                    openImagePicker();
                }
            }
        }
    };

    /**
     * Returns early once imageList holds four or more entries (3 + 1), e.g. with four images a tap
     * on add does nothing. Request code 3 must match the check in onActivityResult.
     */
    private void openImagePicker() {
        if (imageList.size() >= 3 + 1) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 3);
    }

    /**
     * A cancelled pick, another request code, a result without a URI or a failed copy (empty path)
     * leaves imageList unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 3) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                String path = copyUriToCacheFile(uri);
                if (!TextUtils.isEmpty(path)) {
                    ImageModel imageModel = new ImageModel();
                    imageModel.setImgPath(path);
                    imageModel.setImgPathUrl("");
                    imageList.add(imageModel);
                    adapter.setData(imageList);
                }
            }
        }
    }

    /**
     * Picks a suffix from the content's MIME type, e.g. "image/png" gives ".png", and falls back
     * to ".jpg" when the type or its extension is unknown. The file name carries the current
     * milliseconds. Returns the absolute path, or null when the stream cannot be opened or an
     * IOException occurs; on an IOException the partial file is also deleted.
     */
    public final String copyUriToCacheFile(Uri uri) {
        String mimeType = getContentResolver().getType(uri);
        String extension = null;
        if (mimeType != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        String suffix = (extension != null && !TextUtils.isEmpty(extension)) ? ("." + extension) : ".jpg";
        File outFile = new File(getExternalCacheDir(), "feedback_" + System.currentTimeMillis() + suffix);
        try (InputStream inputStream = getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(outFile)) {
            if (inputStream == null) {
                return null;
            }
            // Copies in 8 KB chunks until read returns -1. Try-with-resources closes both streams
            // on every exit.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            return outFile.getAbsolutePath();
        } catch (IOException e) {
            outFile.delete();
            return null;
        }
    }


}
