/*
 * Shows a user's profile page: an introduction text, one video and a list of photos, with edit,
 * upload and save controls shown only when the page belongs to the signed-in user. A video is
 * picked, size-checked and turned into a PNG thumbnail on a background task. The thumbnail is
 * uploaded first and the video second, and both stored names go to the presenter on save. Picked
 * photos are uploaded one at a time, appended to imageList and to a comma-terminated name string,
 * and saved through the presenter. Views are bound only on first visibility, and onSuccess returns
 * each section to view mode after its save.
 */
package com.solreto.zx.Friends.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import contract.IUserInfoView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseFragment;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.ImageModel;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;
import com.solreto.zx.user.ui.Ac_SelfIntroduction;
import com.zhy.http.okhttp.callback.StringCallback;

import app.config2.ApiUrls;
import imagegrid.ImageDeleteListener;
import dataview.ListDataView;
import upload.AvatarUploader;
import app.translate.FileUtils;
import utils.MediaPickerConfig;
import app.region.TraceLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * Serves as its own preview listener (onItemClick), photo delete listener, click handler for every
 * button, and user-info view whose getters the presenter can query.
 */
public class Frag_Information extends BaseFragment implements ListDataView, ImageDeleteListener, View.OnClickListener, IUserInfoView {

    private int imageCount;
    private  String targetUserId;
    private boolean isSelf;
    private final int maxPhotoRow = 3;
    /**
     * The same list instance is handed to ImageAdapter, so adding or removing here changes the
     * adapter's data before it is told to refresh.
     */
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private UserPresenterImp userPresenter;;
    /**
     * Each stored image name is followed by a comma, e.g. "a.jpg,b.jpg,". An empty value means no
     * photo has been uploaded in this page.
     */
    private String uploadedImageNames = "";
    final int columnCount = 4;
    final int maxVideoCount = 5;
    /**
     * Stays null until a video upload succeeds in this fragment; the thumbnail click opens
     * whatever URL it holds.
     */
    private String videoUrl;
    private String thumbnailName = "";
    private com.bumptech.glide.request.RequestOptions imageOptions;
    /**
     * An empty value means no video. In edit mode the value "init" is also treated as no video.
     */
    private String videoName = "";
    /**
     * Cursor into the picked image list; uploadImageList reads it and each upload response
     * advances it by one.
     */
    private int uploadIndex;
    private String ownerType="0";

    private TextView aboutText,infoText,videoText,photoText;
    private RecyclerView photoList;
    private ImageView photoIcon,editIcon,videoIcon,videoThumbnail;
    private View addVideoLayout,videoLayout,addPhotoLayout,saveVideoView,savePhotoView,playIcon,aboutTop,aboutTopLine,videoTop,photoTop;
    private View videoLine,videoContent;

    private Button deleteVideoButton;

    public Frag_Information() {
        // Integer.MIN_VALUE is Glide's original-size value, so the video thumbnail loads at full
        // resolution instead of being scaled to the view.
        imageOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ease_default_image).override(Integer.MIN_VALUE);
    }

    /**
     * The flag goes into the arguments bundle rather than a field, so onAttach can read it back
     * when the system recreates the fragment.
     */
    public static  Frag_Information  newInstance(boolean isSelf) {
        Frag_Information fragment = new  Frag_Information();
        Bundle args = new Bundle();
        args.putBoolean("isSelf", isSelf);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs getView() to be non-null, which holds once onFirstUserVisible runs; every click
     * handler and update method depends on these fields being bound here.
     */
    private void initViews() {
        aboutText = getView().findViewById(R.id.tvAbout);
        editIcon = getView().findViewById(R.id.iv_edit);

        infoText = getView().findViewById(R.id.tvInfo);

        videoIcon = getView().findViewById(R.id.iv_Video);

        videoLayout = getView().findViewById(R.id.rlHasVideo);
        addVideoLayout = getView().findViewById(R.id.rlAddVideo);

        videoText = getView().findViewById(R.id.tvVideo);

        photoIcon = getView().findViewById(R.id.ivPhoto);
        photoText= getView().findViewById(R.id.tvPhoto);

        photoList = getView().findViewById(R.id.recyclerView);

        addPhotoLayout = getView().findViewById(R.id.llAddPhoto);
        savePhotoView = getView().findViewById(R.id.tvSavePhoto);
        saveVideoView = getView().findViewById(R.id.tvSaveVideo);

        videoThumbnail = getView().findViewById(R.id.ivVideoImage);
        deleteVideoButton = getView().findViewById(R.id.btVideoDel);

        playIcon =  getView().findViewById(R.id.ivPlayIcon);

        aboutTop = getView().findViewById(R.id.aboutTop);

        aboutTopLine = getView().findViewById(R.id.aboutTopLine);

        videoTop = getView().findViewById(R.id.videoTop);
        videoContent = getView().findViewById(R.id.videoContent);

        videoLine = getView().findViewById(R.id.videoLine);

        photoTop = getView().findViewById(R.id.photoTop);

        getView().findViewById(R.id.iv_edit).setOnClickListener(this);

        getView().findViewById(R.id.ivPhoto).setOnClickListener(this);
        getView().findViewById(R.id.ivAddPhoto).setOnClickListener(this);
        getView().findViewById(R.id.tvSavePhoto).setOnClickListener(this);

        getView().findViewById(R.id.iv_Video).setOnClickListener(this);

        getView().findViewById(R.id.tvSaveVideo).setOnClickListener(this);
        getView().findViewById(R.id.ivAddVideo).setOnClickListener(this);
        getView().findViewById(R.id.btVideoDel).setOnClickListener(this);
        getView().findViewById(R.id.ivVideoImage).setOnClickListener(this);

        // The id comes from the host activity's intent extra "taId", not from this fragment's
        // arguments.
        targetUserId= getActivity().getIntent().getStringExtra("taId");
        userPresenter = new UserPresenterImp(getBaseView());


        // The edit, photo and video icons are made visible only for the owner; for other users
        // they keep the layout's default visibility.
        if(isSelf)
        {
            editIcon.setVisibility(View.VISIBLE);
            photoIcon.setVisibility(View.VISIBLE);
            videoIcon.setVisibility(View.VISIBLE);
        }

        // A single span makes the staggered grid a one-column vertical list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        photoList.setLayoutManager(staggeredGridLayoutManager);

        // The fragment is passed twice, once as the preview listener and once as the delete
        // listener.
        imageAdapter = new ImageAdapter(imageList,this,this);
        photoList.setAdapter(imageAdapter);
    }

    @Override
    public void onFirstUserVisible() {
        // Binding is deferred to the first time the page is shown, not done when the view is
        // created.
        initViews();
    }

    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    public String getCategory() {
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public String getDescription() {
        // When no photo name is held, the text "All deleted" is returned in place of the empty
        // string.
        return (TextUtils.isEmpty(uploadedImageNames))?"All deleted":uploadedImageNames;
    }

    @Override
    public String getOwnerType() {
        return ownerType;
    }

    @Override
    public String getPost() {
        return null;
    }

    @Override
    public String getExtra() {
        return null;
    }

    @Override
    public String getLocation() {
        return null;
    }

    @Override
    public String getHint() {
        return null;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frag_information;
    }

    @Override
    public void onPageChanged(int page) {

    }

    /**
     * The type codes match the ones passed to the presenter: 4 from saving photos and 5 from
     * saving the video. A successful save leaves that section's edit mode.
     */
    @Override
    public void onSuccess(BaseModel model, int type) {
        super.onSuccess(model, type);
        switch (type)
        {
            case 4:
                updatePhotoViews(false);
                break;
            case 5:
                updateVideoViews(false);
                break;
        }
    }



    /**
     * In edit mode the add area, the save button and each photo's delete button are shown, and the
     * photo icon is hidden. In view mode the add area shows only when the list is empty, e.g. zero
     * photos shows it and three hides it.
     */
    private void updatePhotoViews(boolean showEdit)
    {
        if(showEdit) {
            addPhotoLayout.setVisibility(View.VISIBLE);

            photoIcon.setVisibility(View.GONE);
            savePhotoView.setVisibility(View.VISIBLE);
            imageAdapter.setDeletable(showEdit);
        }
        else {
            if(imageList ==null|| imageList.size()==0)
             addPhotoLayout.setVisibility(View.VISIBLE);
            else  addPhotoLayout.setVisibility(View.GONE);
            photoIcon.setVisibility(View.VISIBLE);
            savePhotoView.setVisibility(View.GONE);
            imageAdapter.setDeletable(showEdit);
        }

    }

    /**
     * Edit mode shows the video tile and delete button only for a real video name (not empty and
     * not "init"); otherwise it shows the add area. View mode checks emptiness alone, choosing
     * between the add area and the video tile.
     */
    private void updateVideoViews(boolean showEdit)
    {
        if(showEdit)
        {
            saveVideoView.setVisibility(View.VISIBLE);
            videoIcon.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(videoName) && !"init".equals(videoName)) {
                addVideoLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                deleteVideoButton.setVisibility(View.VISIBLE);
            }
            else {
                addVideoLayout.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                deleteVideoButton.setVisibility(View.GONE);
            }
        }
        else
        {
            deleteVideoButton.setVisibility(View.GONE);
            saveVideoView.setVisibility(View.GONE);
            videoIcon.setVisibility(View.VISIBLE);

            if(TextUtils.isEmpty(videoName)) {
                addVideoLayout.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
            }
            else {
                addVideoLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored. Request code 188 comes from pickVideo and 11031
        // from the edit icon in onClick.
        if(resultCode==Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case 188:
                    List<LocalMedia> videos = PictureSelector.obtainSelectorList(data);
                    handleVideoSelected(videos);
                    break;
                case 11031:
                    handleIntroResult(data);
                    break;
            }
        }
    }

    private void handleIntroResult(Intent data) {
        // If the result carries no "SelfInfo" extra, the introduction text is left unchanged.
        if (data != null && data.hasExtra("SelfInfo"))
        {
            String intro = data.getStringExtra("SelfInfo");
            infoText.setText(intro);
        }
    }


    /**
     * Only the first picked item is used. An empty or null list shows the reselect message, and a
     * file that fails the size check stops before the thumbnail task starts.
     */
    private void handleVideoSelected(List<LocalMedia> mediaList)
    {
        if (mediaList != null && mediaList.size() > 0) {
            LocalMedia media = mediaList.get(0);
            if (media != null)
            {
                if(!checkFileSize(media.getRealPath()))
                {
                    return;
                }
                new VideoThumbnailTask(media.getRealPath(),this).execute();
            }
        } else {
            showToast(getString(R.string.pleaseReSelect));
        }
    }

    /**
     * File.length() returns 0 for a missing file, so a path that does not exist passes this check.
     * The limit is 30 × 1024 × 1024 = 31,457,280 bytes: a file of exactly that size passes, and
     * one byte more is rejected.
     */
    private boolean checkFileSize(String filePath)
    {
        if(TextUtils.isEmpty(filePath))
        {
            showToast(getString(R.string.pleaseReSelect));
            return false;
        }

        File file = new File(filePath);
        long length = file.length();
        Log.d("Frag_Information", "length:" + length);
        // 30 MB upper limit for the selected video
        if (length > 3.145728E7) {
            showToast(getString(R.string.fileSizeTips));
            return false;
        }
        return true;
    }

    /**
     * Static, and it holds the fragment through a WeakReference so a running task does not keep a
     * detached fragment alive. onPreExecute shows the progress dialog, doInBackground writes the
     * thumbnail, and onPostExecute either starts the upload chain or reports failure. An empty
     * string is the failure signal.
     */
    public static class VideoThumbnailTask extends AsyncTask<String, Object, String>
    {
        private String videoPath;
        final WeakReference<Frag_Information> fragmentRef;

        public VideoThumbnailTask(String videoPath, Frag_Information fragment)
        {
            this.videoPath = videoPath;
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected String doInBackground(String... strings)
        {
            // Returns null when no frame can be decoded; that case ends with the failure message
            // in onPostExecute.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
            if(bitmap==null)
            return "";

            // A collected fragment, or one whose activity is gone, leads to an empty result. A
            // null getActivity() throws inside the try block, and the catch turns that into "".
            if(fragmentRef==null)
                return "";

            final Frag_Information fragment = fragmentRef.get();
            if(fragment==null)
            return "";

            try {
                // The PNG is named after the video file, and any older copy is deleted first, so
                // picking the same video again overwrites its thumbnail in the cache directory.
                String fileName = FileUtils.getFileName(new File(videoPath)) + ".png";
                File file = new File(fragment.getActivity().getCacheDir(), fileName);
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                return FileUtils.saveBitmap(bitmap, fragment.getActivity().getCacheDir().getAbsolutePath(), fileName);
            } catch (Exception e)
            {
                e.printStackTrace();
                return "";
            } finally {
                // The bitmap is recycled whether or not the save succeeded, because it is not used
                // after this method.
                bitmap.recycle();
            }
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            if(fragmentRef==null)
                return;

            Frag_Information fragment = fragmentRef.get();
            if(fragment==null||!fragment.isAdded())
            return;

            fragment.showProgressNoCancel();
        }

        @Override
        protected void onPostExecute(String thumbnailPath)
        {
            super.onPostExecute(thumbnailPath);

            if(fragmentRef==null)
                return;

            Frag_Information fragment = fragmentRef.get();
            // If the fragment has been detached, the result is dropped and the dialog is not
            // touched.
            if(fragment==null||!fragment.isAdded())
                return;

            Log.d("Frag_Information", "thumbnailPath:" + thumbnailPath);
            // On success the progress dialog stays open, because the two uploads that follow end
            // it.
            if (!TextUtils.isEmpty(thumbnailPath))
            {
                fragment.uploadVideoThumbnail(thumbnailPath,videoPath);
            } else
            {
                fragment.dismissProgress();
                fragment.showToast(fragment.getString(R.string.UploadFailure));
            }
        }
    }

    /**
     * First of two chained uploads. On result 1, the "message" field holds the stored thumbnail
     * name, which is kept in thumbnailName before the video upload starts. The progress dialog
     * opened by the task stays up across both requests.
     */
    private void uploadVideoThumbnail(String thumbnailPath,String videoPath)
    {
        new AvatarUploader().upload(new File(thumbnailPath), "" + userPresenter.getLoginModel().getUid(), 2, 1,
                new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(e.getMessage());
                dismissProgress();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                TraceLog.printCallerLocation(response);

                try {
                    JSONObject jobj = new JSONObject(response);
                    int   result = jobj.getInt("result");
                    // A response other than result 1 clears the progress dialog and shows an
                    // upload failure message.
                    if(result == 1)
                    {
                        String thumbnailName = jobj.getString("message");
                        Log.d("Frag_Information", "ThumbnailName:" + thumbnailName);

                        Frag_Information.this.thumbnailName = thumbnailName;
                        uploadVideoFile(videoPath);
                    }
                    else
                    {
                        dismissProgress();
                        showToast(getResString(R.string.UploadFailure));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that cannot be parsed clears both names, so the page returns to
                    // having no video.
                    thumbnailName = "";
                    videoName = "";
                    dismissProgress();
                    showToast(e.getMessage());
                }

            }
        });
    }

    /**
     * The upload type is taken from the file name. On result 1 both URLs are built as
     * userResourceUrl + uid + "/" + name; for example, uid 42 and "clip.mp4" give userResourceUrl
     * + "42/clip.mp4". The thumbnail is then shown and edit mode is entered so the owner can save.
     * Any other result only dismisses the dialog.
     */
    private void uploadVideoFile(String videoPath)
    {
        AvatarUploader  avatarUploader = new AvatarUploader();
        File file = new File(videoPath);
        String type= FileUtils.getFileType(file.getName());
        avatarUploader.uploadFile(file, "" + userPresenter.getLoginModel().getUid(), 3, 9, type,
                new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        dismissProgress();
                        showToast(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        TraceLog.printCallerLocation(response);

                        // The dialog is dismissed before parsing, so it closes on every response,
                        // including unparsable ones.
                        dismissProgress();

                        try {
                            JSONObject jobj = new JSONObject(response);
                            int   result = jobj.getInt("result");
                            if(result == 1)
                            {
                                String videoName = jobj.getString("message");

                                Frag_Information.this.videoName = videoName;

                                videoUrl = ApiUrls.userResourceUrl + userPresenter.getUserModel().getUid() + "/" + videoName;
                                String thumbnailUrl = ApiUrls.userResourceUrl + userPresenter.getUserModel().getUid() + "/" + thumbnailName;
                                Glide.with(videoThumbnail.getContext()).load(thumbnailUrl).apply(imageOptions).into(videoThumbnail);
                                updateVideoViews(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            videoName = "";
                            thumbnailName = "";
                            dismissProgress();
                            showToast(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Runs before the first visibility, so isSelf is set by the time initViews reads it. With
        // no arguments it stays false.
        Bundle bundle=getArguments();
        if(bundle!=null)
        {
            isSelf = bundle.getBoolean("isSelf",false);
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.iv_edit)
        {
            // 11031 is the request code that onActivityResult routes to handleIntroResult.
            startActivityForResult(new Intent(getActivity(), Ac_SelfIntroduction.class), 11031);
        }
        else if(view.getId()==R.id.ivPhoto)
        {
            // With no uploaded photo names the picker opens directly; otherwise the photos go into
            // edit mode so they can be deleted or added to.
            if(TextUtils.isEmpty(uploadedImageNames))
                pickImages();
            else  updatePhotoViews(true);
        }
        else if(view.getId()==R.id.ivAddPhoto)
        {
            pickImages();
        }
        else if(view.getId()==R.id.tvSavePhoto)
        {
            showProgress();
            // Code 4 comes back through onSuccess, which leaves photo edit mode.
            userPresenter.updateUserInfo(4);
        }
        else if(view.getId()==R.id.iv_Video)
        {
            // With no video the picker opens directly; otherwise edit mode shows the delete and
            // save controls.
            if(TextUtils.isEmpty(videoName))
            {
                pickVideo();
            }
            else  updateVideoViews(true);
        }
        else if(view.getId()==R.id.tvSaveVideo)
        {
            showProgressNoCancel();
            showProgress();
            // Sends the current names, which are empty strings after a local delete, and code 5
            // comes back through onSuccess.
            userPresenter.updateVideo(5,videoName,thumbnailName);
        }
        else if(view.getId()==R.id.ivAddVideo)
        {
            pickVideo();
        }
        else if(view.getId()==R.id.btVideoDel)
        {
            // Clearing the names only changes local state. The server learns of the deletion only
            // when the save button sends the empty names.
            videoName = "";
            thumbnailName = "";
            updateVideoViews(true);
        }
        else if(view.getId()==R.id.ivVideoImage)
        {
            Log.d("Frag_Information", "videoUrl:" + videoUrl);
            // The MIME type is looked up from the URL's extension, e.g. ".../clip.mp4" gives "mp4"
            // and then "video/mp4", so a video player can claim the intent.
            String extension = MimeTypeMap.getFileExtensionFromUrl(videoUrl);
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String type = mime.getMimeTypeFromExtension(extension);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse(videoUrl);
            intent.setDataAndType(data, type);
            startActivity(intent);
        }
    }

    private  void pickVideo()
    {
        // One video at a time, previewable in the picker. The result arrives in onActivityResult
        // under request code 188.
        PictureSelector.create(this).openGallery(SelectMimeType.ofVideo()).setImageEngine(MediaPickerConfig.getImageEngine())
                .setSelectionMode(4)
                .setMaxVideoSelectNum(1).isPreviewVideo(true).forResult(188);
    }


    private void pickImages() {
        // The cap is nine photos in total, so with four already listed up to five more can be
        // picked. Results come back through this callback, not through onActivityResult.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(MediaPickerConfig.getImageEngine())
                .setMaxSelectNum(9-imageList.size()).
                forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(ArrayList images) {
                        // The cursor is reset so each new pick uploads from its first image.
                        uploadIndex = 0;
                        uploadImageList(images);
                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }


    // Uploads the picked images one after another, starting at uploadIndex
    private  void  uploadImageList(final ArrayList images)
    {
        // Ends the recursion once every picked image has been handled. An empty pick returns here
        // without opening a dialog.
        if(uploadIndex>=images.size())
            return;

        showProgressNoCancel();

        AvatarUploader  avatarUploader = new AvatarUploader();
        avatarUploader.upload(new File(((LocalMedia) images.get(uploadIndex)).getRealPath()), "" + userPresenter.getLoginModel().getUid(), 2, 1,
                new StringCallback()
                {
            @Override
            public void onError(Call call, Exception e, int id) {
                 // A failed request closes the dialog and stops the chain, so later picked images
                 // are not uploaded.
                 dismissProgress();
            }
            @Override
            public void onResponse(String response, int id) {
                imageCount++;
                // Both counters advance before the response is parsed. The next image is requested
                // only on result 1, so any other result stops the chain as well.
                uploadIndex++;
                dismissProgress();
                TraceLog.printCallerLocation(response);

                try {
                    JSONObject jobj = new JSONObject(response);
                    int   result = jobj.getInt("result");
                    if(result == 1)
                    {
                        String imagePath = jobj.getString("message");

                        ImageModel im = new ImageModel();
                        // For example, uid 42 and stored name "a.jpg" give userResourceUrl +
                        // "42/a.jpg", which the adapter loads; the bare name is kept for the save
                        // list and for deletion.
                        im.setImgPathUrl(ApiUrls.userResourceUrl+userPresenter.getUserModel().getUid()+ "/" +imagePath);
                        im.setImgPath(imagePath);
                        imageList.add(im);

                        imageAdapter.setNewData(imageList);

                        uploadedImageNames+=imagePath+",";
                        // The next upload opens its own dialog, because each upload dismisses the
                        // dialog when its response arrives.
                        uploadImageList(images);
                        // After a successful upload the section switches to edit mode, so the save
                        // button and the delete buttons appear without pressing the photo icon.
                        savePhotoView.setVisibility(View.VISIBLE);
                        photoIcon.setVisibility(View.GONE);

                        if(!imageAdapter.isDeletable())
                         imageAdapter.setDeletable(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }




    /**
     * Binds each ImageModel to an image and a delete button. The deletable flag sets the button's
     * visibility for every row, and both clicks are forwarded with the row's current layout
     * position.
     */
    public class ImageAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder>
    {
        private ListDataView previewListener;
        private final ImageDeleteListener deleteListener;
        boolean deletable;

        public ImageAdapter(List<ImageModel> data, ListDataView previewListener, ImageDeleteListener deleteListener) {
            super(R.layout.item_user_image, data);
            this.previewListener = previewListener;
            this.deleteListener = deleteListener;
        }

        @Override
        protected void convert(BaseViewHolder holder, final ImageModel model) {
            ImageView ivImg = (ImageView) holder.getView(R.id.image);
            Button button = (Button) holder.getView(R.id.btDel);
            // Images load through Universal Image Loader with the application-wide display
            // options, not through Glide.
            ImageLoader.getInstance().displayImage(model.getImgPathUrl(), ivImg,AskApplication.getInstance().getImageOptions());

            ivImg.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if(previewListener!=null)
                       previewListener.onItemClick(view,holder.getLayoutPosition(),model);
                }
            });

            if(deletable)
            {
                button.setVisibility(View.VISIBLE);
            }
            else {
                button.setVisibility(View.GONE);
            }

            button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                   if(deleteListener!=null)
                   {
                       deleteListener.onImageDelete(model,holder.getLayoutPosition());
                   }
                }
            });
        }

        public boolean isDeletable() {
            return deletable;
        }

        /**
         * A full rebind is needed because every bound row reads the flag to set its delete
         * button's visibility.
         */
        public void setDeletable(boolean deletable) {
            this.deletable = deletable;
            notifyDataSetChanged();
        }
    }


    @Override
    public void onItemClick(View view, int position, Object obj) {
        ArrayList<String> imgList = new ArrayList<>();
        List<ImageModel> data = imageAdapter.getData();
        for (ImageModel imageModel:data)
        {
            imgList.add(imageModel.getImgPathUrl());
        }
        Intent intent = new Intent(mContext, Ac_PreviewPic.class);
        intent.putExtra("image_urls",imgList);
        intent.putExtra("image_index",position);
        mContext.startActivity(intent);
    }

    @Override
    public void onImageDelete(ImageModel model,int position)
    {
        if(imageList !=null&& imageList.size()>0)
        {
            uploadedImageNames=uploadedImageNames.replace(imageList.get(position).getImgPath()+",","");
            imageList.remove(position);
            imageCount=imageCount-1;

            // The same list instance is set again, followed by a full refresh so the remaining
            // rows rebind with their new positions.
            imageAdapter.setNewInstance(imageList);
            imageAdapter.notifyDataSetChanged();
        }
    }
}
