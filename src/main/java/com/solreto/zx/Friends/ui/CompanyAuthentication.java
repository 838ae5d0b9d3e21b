/*
 * Collects a company's profile and certification details across two tabs, uploads its logo, image
 * sets and an optional video, and submits them as one application model. The logo and each image
 * grid go through pickImages and uploadImages. These upload the picked files one by one and append
 * each stored name plus a comma to a shared string (companyPics, businessLicense, otherAuth),
 * which the grid's delete handler later edits. A picked video passes a size check and gets a
 * thumbnail on a background task; the thumbnail and then the video are uploaded, filling
 * videoImage and video. On save, validateForm reads every input, stops at the first required empty
 * field, trims trailing commas and builds applyModel for the presenter; a request type 1 success
 * closes the screen with RESULT_OK, and a type 2 list result fills the company types the type
 * picker offers.
 */
package com.solreto.zx.Friends.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.Friends.model.CompanyTypeModel;
import com.solreto.zx.Friends.presenter.impl.CompanyAuthenticationPresenter;
import com.solreto.zx.R;
import com.solreto.zx.common.PercentLinearLayout;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.ListRequestView;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.ImageModel;
import com.solreto.zx.login.ui.Ac_UpdateUserInfoCountryList;
import com.solreto.zx.user.model.ApplyCompanyCertificationModel;
import com.solreto.zx.user.presenter.presenterImp.UserPresenterImp;
import com.solreto.zx.weight.NoScrollGridView;
import com.zhy.http.okhttp.callback.StringCallback;

import app.translate.FileUtils;
import utils.MediaPickerConfig;
import app.region.TraceLog;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.listener.ImageActionListener;
import cn.qqtheme.framework.listeners.OnItemPickListener;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import upload.AvatarUploader;
import toolbar.ToolbarConfig;

import app.datetime.DateFormatter;

import app.config2.ApiUrls;

import imagegrid.ImageAdapter;

public class CompanyAuthentication extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ListRequestView, View.OnClickListener {

    private final int authResultCode = 1;
    /**
     * Request types 3, 4 and 5 route uploadImages results to the company, business licence and
     * other grids; logoRequestType falls through to the logo branch, and regionRequestCode is
     * matched in onActivityResult.
     */
    private final int imageRequestType = 3;
    private final int businessImageRequestType = 4;
    private final int otherImageRequestType = 5;
    private final int regionRequestCode = 6;
    private final int logoRequestType = 7;
    private Button saveButton;
    private EditText companyNameInput, websiteInput, alibabaInput, globalSourcesInput;
    private EditText madeInChinaInput, productsInput, managementModelInput;
    /**
     * Snapshots of the inputs, refreshed by validateForm each time save is tapped.
     */
    private String companyNameText, websiteText, alibabaText, globalSourcesText, madeInChinaText, regionText, managementModelText, productsIntro;
    //图片路径+逗号拼接
    private String companyLogo = "", companyPics = "", companyIntro;

    private RadioGroup menuTabs;
    private PercentLinearLayout baseInfoLayout, authInfoLayout;

    private NoScrollGridView imageGrid, businessImageGrid, otherImageGrid;
    private UserPresenterImp userPresenter;
    private CompanyAuthenticationPresenter companyPresenter;
    private ApplyCompanyCertificationModel applyModel;
    private TextView regionView;
    /**
     * Raw lists of ImageModel items backing the three grids; each matching count field starts at
     * zero and is raised or lowered with every add and delete, so it tracks the list size.
     */
    private ArrayList imageList, businessImageList, otherImageList;
    private ImageAdapter imageAdapter;
    private int imageCount, businessImageCount, otherImageCount;
    private EditText companyIntroInput;
    private ImageView videoView;
    private Button delVideoButton;
    private ImageView avatarView;
    private EditText businessAddressInput;
    private TextView establishDateView;
    private EditText legalPersonInput;
    private EditText registerNumberInput;
    private TextView companyTypeView;
    private TextView operatingPeriodView;

    /**
     * Certification-tab inputs; corpType holds the displayed type name, while the submitted value
     * is the id of selectedCompanyType.
     */
    private String businessAddress, foundationDate, corpRepresentative, registerSn, corpType, operDuration;
    /**
     * Comma-terminated lists of uploaded image names, built and edited the same way as
     * companyPics.
     */
    private String businessLicense = "", otherAuth = "";
    private final int modeSingle = 1, modeMultiple = 2;
    /**
     * Filled by onListSuccess for request type 2; an empty list makes showCompanyTypePicker
     * request it again instead of opening.
     */
    private List<CompanyTypeModel> companyTypes = new ArrayList<>();
    private CompanyTypeModel selectedCompanyType;
    /**
     * Server names of the uploaded video and its thumbnail; both stay empty until the upload chain
     * succeeds and are cleared together by the delete button or a parse error.
     */
    private String video = "", videoImage = "";

    /**
     * Rejects an empty path and any file over 30 * 1024 * 1024 = 31,457,280 bytes, showing a toast
     * either way; a file of exactly that size passes because the test is strict. File.length gives
     * 0 for a path that does not exist, so such a path passes here.
     */
    private boolean checkFileSize(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            showToast(getString(R.string.pleaseReSelect));
            return false;
        }
        File file = new File(filePath);
        long length = file.length();
        new StringBuilder().append("length:").append(length);
        if (length > 30 * 1024 * 1024) {
            showToast(getString(R.string.fileSizeTips));
            return false;
        }

        return true;
    }

    /**
     * Takes only the first selected item; a null or empty list shows the re-select toast, and a
     * null first item does nothing. The task started here opens the thumbnail-then-video upload
     * chain.
     */
    private void handleSelectedMedia(List<LocalMedia> mediaList) {
        if (mediaList != null && mediaList.size() > 0) {
            LocalMedia localMedia = mediaList.get(0);
            if (localMedia != null) {
                String videoPath = localMedia.getRealPath();
                if (!checkFileSize(videoPath)) {
                    return;
                }

                new VideoThumbnailTask(videoPath, CompanyAuthentication.this).execute();
            }
        } else {
            showToast(getString(R.string.pleaseReSelect));
        }
    }

    /**
     * Static and holding the activity only through a WeakReference, so a running task does not
     * keep a closed screen alive; each later step re-reads the reference and stops once it is
     * cleared.
     */
    private static class VideoThumbnailTask extends AsyncTask<String, String, String> {
        private String videoPath = null;
        final WeakReference activityRef;

        public VideoThumbnailTask(String videoPath, CompanyAuthentication activity) {
            this.videoPath = videoPath;
            this.activityRef = new WeakReference(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (activityRef != null) {
                CompanyAuthentication activity = (CompanyAuthentication) activityRef.get();
                activity.showProgressNoCancel();
            }
        }

        /**
         * Returns an empty string for every failure: no activity, no thumbnail bitmap from the
         * video, or an exception while writing. On success the PNG goes to the cache directory
         * under a name derived from the video file by FileUtils.getFileKey, so picking the same
         * video again reuses that name.
         */
        @Override
        protected String doInBackground(String... args) {

            if (activityRef == null) {
                return "";
            }
            if (activityRef.get() == null) {
                return "";
            }

            CompanyAuthentication activity = (CompanyAuthentication) activityRef.get();
            String thumbnailPath = "";
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
            if (bitmap == null) {
                return "";
            }
            try {
                String fileName = FileUtils.getFileKey(new File(videoPath)) + ".png";
                File file = new File(activity.getCacheDir(), fileName);
                // An older file with the same name is deleted and recreated before saveBitmap
                // writes, so no stale thumbnail is left behind.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                thumbnailPath = FileUtils.saveBitmap(bitmap, activity.getCacheDir().getAbsolutePath(), fileName);
                return thumbnailPath;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            } finally {
                // The finally block runs after the return value is computed, so the PNG is already
                // written when the bitmap is released.
                bitmap.recycle();
            }
        }

        /**
         * A thumbnail path keeps the progress dialog up while uploadThumbnail continues the chain;
         * an empty path ends it with the upload failure toast.
         */
        @Override
        protected void onPostExecute(String thumbnailPath) {
            super.onPostExecute(thumbnailPath);
            if (activityRef == null) {
                return;
            }
            if (activityRef.get() == null) {
                return;
            }

            CompanyAuthentication activity = (CompanyAuthentication) activityRef.get();

            new StringBuilder().append("thumbnailPath:").append(thumbnailPath);
            if (!TextUtils.isEmpty(thumbnailPath)) {
                //上传视频缩略图
                activity.uploadThumbnail(thumbnailPath, videoPath);
            } else {
                activity.dismissProgress();
                activity.showToast(activity.getString(R.string.UploadFailure));
            }
        }
    }

    /**
     * Uploads the thumbnail under the login user's id. On a JSON reply with result 1 it stores the
     * returned message as videoImage and starts uploadVideo, leaving the progress dialog to that
     * call. Any other result only dismisses progress and keeps the old video fields; a reply that
     * is not valid JSON clears both video fields, and a network error shows the exception message.
     */
    private void uploadThumbnail(String thumbnailPath, String videoPath) {
        AvatarUploader loader = new AvatarUploader();
        loader.upload(new File(thumbnailPath), "" + userPresenter.getLoginModel().getUid(), 2, 1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(e.getMessage());
                dismissProgress();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String s, int i) {

                TraceLog.printCallerLocation(s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        String thumbnailName = jsonObject.getString("message");

                        new StringBuilder().append("ThumbnailName:").append(thumbnailName);
                        //开始上传视频
                        videoImage = thumbnailName;
                        uploadVideo(videoPath);
                    } else {
                        dismissProgress();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    videoImage = "";
                    video = "";
                    dismissProgress();
                    showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Opens the gallery for a single video; the result comes back to onActivityResult under
     * request code 188, which passes it to handleSelectedMedia.
     */
    private void openVideoPicker() {
        PictureSelector.create(CompanyAuthentication.this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(MediaPickerConfig.getImageEngine())
                .setSelectionMode(4)
                .setMaxVideoSelectNum(1)
                .isPreviewVideo(true).forResult(188);
    }

    /**
     * Reuses the image picker for the logo: passing 8 as the count leaves 9 - 8 = 1 pick, and
     * logoRequestType sends the upload to the logo branch of uploadImages.
     */
    private void openAvatarPicker() {
        pickImages(8, logoRequestType);
    }

    /**
     * Second step of the video chain, run only after the thumbnail name is in videoImage. The file
     * type is taken from the file name and sent with the upload, and progress is dismissed as soon
     * as any reply arrives.
     */
    private void uploadVideo(String videoPath) {
        AvatarUploader loader = new AvatarUploader();
        File videoFile = new File(videoPath);
        String fileType = FileUtils.getFileType(videoFile.getName());

        loader.uploadFile(videoFile, "" + userPresenter.getLoginModel().getUid(), 3, 9, fileType,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissProgress();
                        e.printStackTrace();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        TraceLog.printCallerLocation(s);
                        dismissProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int result = jsonObject.getInt("result");
                            // On result 1 the message is the stored video name; the preview then
                            // shows the uploaded thumbnail, whose URL joins userResourceUrl, the
                            // user id, a slash and videoImage, rather than the local file.
                            if (result == 1) {
                                String videoPath = jsonObject.getString("message");
                                video = videoPath;

                                String url = ApiUrls.userResourceUrl + userPresenter.getUserModel().getUid() + "/" + videoImage;
                                // Showing the delete button also stops the video view from
                                // reopening the picker until the video is removed, because onClick
                                // checks its visibility.
                                if (videoView != null && videoView.getContext() != null) {
                                    Glide.with(videoView.getContext()).load(url).apply(imageOptions).into(videoView);
                                    delVideoButton.setVisibility(View.VISIBLE);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            video = "";
                            videoImage = "";
                            dismissProgress();
                            showToast(e.getMessage());
                        }

                    }
                });
    }

    //验证表单
    private boolean validateForm() {
        // Reads every input into the fields first, then checks required values in order and
        // returns false with that field's toast at the first empty one: name, logo, intro,
        // management model, region, products, then the certification fields and business licence.
        // Website, the three marketplace sites, company pictures, other certificates and the video
        // are optional. Base tab fields are taken as typed, while certification fields are
        // trimmed, so spaces alone count as empty only there.
        companyNameText = companyNameInput.getText().toString();
        websiteText = websiteInput.getText().toString();
        alibabaText = alibabaInput.getText().toString();
        globalSourcesText = globalSourcesInput.getText().toString();
        madeInChinaText = madeInChinaInput.getText().toString();
        regionText = regionView.getText().toString();
        managementModelText = managementModelInput.getText().toString();

        productsIntro = productsInput.getText().toString();
        companyIntro = companyIntroInput.getText().toString();

        if (TextUtils.isEmpty(companyNameText)) {
            showToast(getString(R.string.companyNameFillInTips));
            return false;
        }

        if (TextUtils.isEmpty(companyLogo)) {
            showToast(getString(R.string.companyLogoFillInTips));
            return false;
        }

        if (TextUtils.isEmpty(companyIntro)) {
            showToast(getString(R.string.companyIntroduceFillInTips));
            return false;
        }

        if (TextUtils.isEmpty(managementModelText)) {
            showToast(getString(R.string.companyManagementModelFillInTips));
            return false;
        }

        if (TextUtils.isEmpty(regionText)) {
            showToast(getString(R.string.companyRegionFillInTips));
            return false;
        }
        if (TextUtils.isEmpty(productsIntro)) {
            showToast(getString(R.string.companyMainProductsFillInTips));
            return false;
        }

        //验证企业认证信息表单
        businessAddress = businessAddressInput.getText().toString().trim();
        foundationDate = establishDateView.getText().toString().trim();
        corpRepresentative = legalPersonInput.getText().toString().trim();
        registerSn = registerNumberInput.getText().toString().trim();
        corpType = companyTypeView.getText().toString().trim();
        operDuration = operatingPeriodView.getText().toString().trim();

        if (TextUtils.isEmpty(businessAddress)) {
            showToast(getString(R.string.companyBusinessAddressFillInTips));
            return false;
        }

        if (TextUtils.isEmpty(foundationDate)) {
            showToast(getString(R.string.companyDateOfEstablishmenFillInTips));
            return false;
        }

        if (TextUtils.isEmpty(corpRepresentative)) {
            showToast(getString(R.string.companyLegalPersonFillInTips));
            return false;
        }

        if (TextUtils.isEmpty(registerSn)) {
            showToast(getString(R.string.companyRegisterSnFillInTips));
            return false;
        }

        if (TextUtils.isEmpty(corpType)) {
            showToast(getString(R.string.companyTypesOfEnterprisesFillInTips));
            return false;
        }

        if (TextUtils.isEmpty(operDuration)) {
            showToast(getString(R.string.companyOperatingPeriodFillInTips));
            return false;
        }

        if (TextUtils.isEmpty(businessLicense)) {
            showToast(getString(R.string.companyBusinessLicenseFillInTips));
            return false;
        }


        if (TextUtils.isEmpty(businessLicense)) {
            showToast(getString(R.string.companyBusinessLicenseFillInTips));
            return false;
        }


        // applyModel is built only once every check passes, so onClick sends it only after a true
        // return; a false return leaves any earlier model untouched.
        applyModel = new ApplyCompanyCertificationModel();
        applyModel.companyName = this.companyNameText;
        applyModel.companyLogo = this.companyLogo;
        applyModel.alibabaSite = alibabaText;
        applyModel.website = websiteText;
        applyModel.globalEarthSite = globalSourcesText;
        applyModel.madeinchinaSite = madeInChinaText;
        applyModel.operMode = managementModelText;
        applyModel.locRegion = regionText;
        applyModel.productsIntro = this.productsIntro;
        applyModel.companyIntro = this.companyIntro;

        //去掉最后的逗号
        if (!TextUtils.isEmpty(companyPics)) {
            // Trimming rewrites the field itself, so a list like a.png,b.png, is sent as
            // a.png,b.png; it happens only after every check has passed.
            if (companyPics.endsWith(",")) {
                companyPics = companyPics.substring(0, companyPics.length() - 1);
            }
        }
        applyModel.companyPics = this.companyPics;

        applyModel.corpLocation = businessAddress;
        applyModel.foundationDate = foundationDate;
        applyModel.corpRepresentative = corpRepresentative;
        applyModel.registerSn = registerSn;
        // The model takes the id of the type chosen in the picker, not the corpType text;
        // companyTypeView is only filled by that picker, so a non-empty type view means
        // selectedCompanyType was set.
        applyModel.corpType = "" + selectedCompanyType.getId();

        applyModel.operDuration = operDuration;

        //去掉最后的逗号
        if (!TextUtils.isEmpty(businessLicense)) {
            if (businessLicense.endsWith(",")) {
                businessLicense = businessLicense.substring(0, businessLicense.length() - 1);
            }
        }
        applyModel.corpLicense = businessLicense;

        if (!TextUtils.isEmpty(otherAuth)) {
            if (otherAuth.endsWith(",")) {
                otherAuth = otherAuth.substring(0, otherAuth.length() - 1);
            }
        }
        applyModel.otherAuth = otherAuth;

        applyModel.video = video;
        applyModel.videoImage = videoImage;
        return true;
    }

    /**
     * Without loaded types it asks the presenter for them as request type 2 and returns without a
     * picker, so the user has to tap again after onListSuccess stores the list.
     */
    private void showCompanyTypePicker() {

        if (null == companyTypes || companyTypes.size() == 0) {
            companyPresenter.getCompanyType(2);
            return;
        }

        SinglePicker picker = new SinglePicker(this, companyTypes);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerVisible(true);
        picker.setItemWidth(280);
        // The picker opens on the first type each time, whatever was chosen before.
        picker.setSelectedIndex(0);
        picker.setUseWeight(false);
        picker.setTitleText(R.string.selectEnterpriseType);
        picker.setCycleDisable(true);
        picker.setWeightWidth(1.f);
        picker.setOnItemPickListener(new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                selectType(index, (CompanyTypeModel) item);
            }

            // A null item is ignored, leaving the earlier selection and text unchanged.
            public void selectType(int index, CompanyTypeModel item) {
                if (item != null) {
                    selectedCompanyType = item;
                    corpType = item.getName();
                    companyTypeView.setText(item.getName());
                }
            }
        });
        picker.show();
    }

    /**
     * The range ends in December of the current year on today's day number, and the picker starts
     * at today. Calendar.MONTH is zero-based, so one is added for a picker that counts months from
     * 1: the fifth month reads 4 and is passed as 5.
     */
    public void showDatePicker(TextView view, String title) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePicker picker = new DatePicker(this);
        picker.setTitleText(title);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTitleTextSize(15);
        picker.setRangeStart(1970, 1, 1);
        picker.setRangeEnd(year, 12, day);
        picker.setSelectedItem(year, month, day);
        picker.setCycleDisable(true);
        picker.setTitleTextColor(Color.BLACK);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with dashes and parsed as yyyy-MM-dd. When
                // DateFormatter.isBetween(now, picked) returns true a toast is shown and the view
                // keeps its old text; otherwise the joined string is written to the view. A parse
                // failure only prints the trace.
                try {
                    String dateStr = year + "-" + month + "-" + day;
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = formatter.parse(dateStr);
                    if (DateFormatter.isBetween(new Date(System.currentTimeMillis()), date)) {
                        showToast("请正确选择公司成立日期");
                    } else {
                        view.setText(dateStr);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // While the wheels turn, the title is replaced with the current year-month-day, so the
        // title passed in shows only until the first wheel change.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }
        });
        picker.show();
    }

    /**
     * Delete clicks remove the image's name followed by a comma from companyPics, so with
     * a.png,b.png, deleting b.png leaves a.png, and then drop the list entry and count. Other
     * clicks open the picker only on the add cell, with the current count limiting how many more
     * can be picked.
     */
    private ImageActionListener imageListener = new ImageActionListener() {
        @Override
        public void onItemClick(View view, int position, boolean isAddPosition) {

            if (view.getId() == R.id.btDel) {
                companyPics = companyPics.replace(((ImageModel) imageList.get(position)).getImgPath() + ",", "");
                imageList.remove(position);
                imageCount--;
                imageAdapter.setData(imageList);
            } else {
                if (isAddPosition) {
                    pickImages(imageCount, imageRequestType);
                }
            }
        }
    };

    /** Up to nine images a grid (one logo); each picked image is uploaded, then kept under its request type. */
    private void pickImages(int imageCount, int requestType) {
        // The picker limit is 9 minus the images already in the grid, so a grid holding 3 allows 6
        // more; uploading of the picked list starts at index 0.
        MediaPickerConfig.pickImages(this, 9 - imageCount, images -> uploadImages(images, 0, requestType));
    }

    /** Uploads the picked images one after another; a grid keeps each name as "name," like its delete handler expects. */
    private void uploadImages(final ArrayList images, final int index, final int requestType) {
        // The chain ends when the index passes the last image, or at once for a null or empty
        // pick, and that is where progress is dismissed.
        if (images == null || index >= images.size()) {
            dismissProgress();
            return;
        }
        showProgress();
        // Each upload starts only from the previous one's onUploaded, so images go up one at a
        // time in pick order.
        new AvatarUploader().uploadPicture(new File(((LocalMedia) images.get(index)).getRealPath()),
                "" + userPresenter.getLoginModel().getUid(), new AvatarUploader.PictureCallback() {
            @Override
            public void onUploaded(ImageModel image) {
                // The request type picks which string, list, count and adapter get the result; any
                // other type, such as logoRequestType, replaces companyLogo and shows the image in
                // the avatar view.
                if (requestType == imageRequestType) {
                    companyPics += image.getImgPath() + ",";
                    imageList.add(image);
                    imageCount++;
                    imageAdapter.setData(imageList);
                } else if (requestType == businessImageRequestType) {
                    businessLicense += image.getImgPath() + ",";
                    businessImageList.add(image);
                    businessImageCount++;
                    businessImageAdapter.setData(businessImageList);
                } else if (requestType == otherImageRequestType) {
                    otherAuth += image.getImgPath() + ",";
                    otherImageList.add(image);
                    otherImageCount++;
                    otherImageAdapter.setData(otherImageList);
                } else {
                    companyLogo = image.getImgPath();
                    ImageLoader.getInstance().displayImage(image.getImgPathUrl(), avatarView);
                }
                uploadImages(images, index + 1, requestType);
            }

            @Override
            public void onFailed(String reason) {
                // A failure stops the chain: images already uploaded stay in their grid, later
                // ones are not sent, and the reason or a default message is shown.
                dismissProgress();
                showToast(reason == null ? getString(R.string.UploadFailure) : reason);
            }
        });
    }

    /**
     * Same delete and add handling as imageListener, applied to the business licence string, list
     * and grid.
     */
    private ImageActionListener businessImageListener = new ImageActionListener() {
        @Override
        public void onItemClick(View view, int position, boolean isAddPosition) {

            if (view.getId() == R.id.btDel) {
                businessLicense = businessLicense.replace(((ImageModel) businessImageList.get(position)).getImgPath() + ",", "");
                businessImageList.remove(position);
                businessImageCount--;
                businessImageAdapter.setData(businessImageList);
            } else {
                if (isAddPosition) {
                    pickImages(businessImageCount, businessImageRequestType);
                }
            }
        }
    };

    /**
     * Same delete and add handling, applied to the other-certificates string, list and grid.
     */
    private ImageActionListener otherImageListener = new ImageActionListener() {
        @Override
        public void onItemClick(View view, int position, boolean isAddPosition) {

            if (view.getId() == R.id.btDel) {
                otherAuth = otherAuth.replace(((ImageModel) otherImageList.get(position)).getImgPath() + ",", "");
                otherImageList.remove(position);
                otherImageCount--;
                otherImageAdapter.setData(otherImageList);
            } else {
                if (isAddPosition) {
                    pickImages(otherImageCount, otherImageRequestType);
                }
            }
        }
    };

    /**
     * Created in initData together with the lists they show.
     */
    private ImageAdapter otherImageAdapter;
    private ImageAdapter businessImageAdapter;

    /**
     * Exactly one of the two tab layouts is visible: true shows the base info, false the
     * certification info.
     */
    private void showBaseInfoTab(boolean isShow) {
        if (isShow) {
            baseInfoLayout.setVisibility(View.VISIBLE);
            authInfoLayout.setVisibility(View.GONE);
        } else {
            baseInfoLayout.setVisibility(View.GONE);
            authInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_company_authentication;
    }

    /**
     * Needs the grids found in initView. Each list is made before its adapter, so the adapter and
     * the upload and delete handlers work on the same list object. Company types are requested
     * here so they can arrive before the type picker is first opened.
     */
    @Override
    public void initData() {

        //初始化GridView控件
        imageList = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, imageList, imageListener);
        imageGrid.setAdapter(imageAdapter);

        businessImageList = new ArrayList<>();
        businessImageAdapter = new ImageAdapter(this, businessImageList, businessImageListener);
        businessImageGrid.setAdapter(businessImageAdapter);


        otherImageList = new ArrayList<>();
        otherImageAdapter = new ImageAdapter(this, otherImageList, otherImageListener);
        otherImageGrid.setAdapter(otherImageAdapter);

        companyPresenter.getCompanyType(2);
    }


    /**
     * Finds the views and sets click listeners, then creates both presenters with the base view;
     * companyPresenter has to exist before initData requests company types or save submits the
     * form.
     */
    @Override
    public void initView() {
        saveButton = findViewById(R.id.btSave);
        saveButton.setOnClickListener(CompanyAuthentication.this);
        imageGrid = findViewById(R.id.gvImg);
        businessImageGrid = findViewById(R.id.gvImgBusiness);
        otherImageGrid = findViewById(R.id.gvImgOther);


        menuTabs = findViewById(R.id.rg_menu);
        avatarView = findViewById(R.id.imgAvatar);
        avatarView.setOnClickListener(CompanyAuthentication.this);

        baseInfoLayout = findViewById(R.id.rl_base_info);
        authInfoLayout = findViewById(R.id.rl_authentication_info);

        //公司基本信息
        companyNameInput = findViewById(R.id.etCompanyName);
        websiteInput = findViewById(R.id.et_website);
        alibabaInput = findViewById(R.id.etAlibaba);
        globalSourcesInput = findViewById(R.id.etGlobalSources);
        madeInChinaInput = findViewById(R.id.etMadeInChina);
        productsInput = findViewById(R.id.etIntroduceProducts);
        managementModelInput = findViewById(R.id.etManagementModel);
        regionView = findViewById(R.id.tvRegion);
        regionView.setOnClickListener(CompanyAuthentication.this);

        companyIntroInput = findViewById(R.id.etIntroduceCompany);
        videoView = findViewById(R.id.ivCompanyVideo);
        videoView.setOnClickListener(CompanyAuthentication.this);

        delVideoButton = findViewById(R.id.btDelVideo);
        delVideoButton.setOnClickListener(CompanyAuthentication.this);

        //企业认证信息
        businessAddressInput = findViewById(R.id.etBusinessAddress);
        establishDateView = findViewById(R.id.tvEstablishDate);
        establishDateView.setOnClickListener(CompanyAuthentication.this);

        legalPersonInput = findViewById(R.id.etLegalPerson);
        registerNumberInput = findViewById(R.id.etRegisterNumber);
        companyTypeView = findViewById(R.id.tvCompanyType);
        companyTypeView.setOnClickListener(CompanyAuthentication.this);

        operatingPeriodView = findViewById(R.id.etOperatingPeriod);
        operatingPeriodView.setOnClickListener(CompanyAuthentication.this);

        String titleText = getString(R.string.CompanyAuthentication);
        setToolBar(new ToolbarConfig(titleText));

        userPresenter = new UserPresenterImp(getBaseView());
        companyPresenter = new CompanyAuthenticationPresenter(getBaseView());

        menuTabs.setOnCheckedChangeListener(this);
    }


    /**
     * Only RESULT_OK results are handled. The region screen returns the chosen name in the
     * childName extra, shown as the region text that validateForm requires; request code 188
     * carries the video selection from openVideoPicker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            ArrayList<String> resultList = new ArrayList<>();
            if (requestCode == regionRequestCode) {
                String region = data.getStringExtra("childName");
                regionView.setText(region);
            } else if (requestCode == 188) {
                List<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
                handleSelectedMedia(mediaList);
            }
        }
    }

    /**
     * Maps the two radio buttons to the two tab layouts; any other id changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_base_info) {
            showBaseInfoTab(true);
        } else if (checkedId == R.id.rb_company_info) {
            showBaseInfoTab(false);
        }
    }

    /**
     * Routes clicks by view id. Save submits as request type 1 only when validateForm returns
     * true, with progress shown until onSuccess, onListSuccess or onListFailed dismisses it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgAvatar) {
            openAvatarPicker();
        } else if (v.getId() == R.id.btSave) {
            if (validateForm()) {
                showProgress();
                companyPresenter.authentication(1, applyModel);
            }
        } else if (v.getId() == R.id.tvRegion) {
            Intent intent3 = new Intent(this, Ac_UpdateUserInfoCountryList.class);
            intent3.putExtra("title", getString(R.string.chooseYourOftenCity));
            intent3.putExtra("isCanChoose", true);
            startActivityForResult(intent3, regionRequestCode);

        } else if (v.getId() == R.id.tvEstablishDate) {
            showDatePicker(establishDateView, getString(R.string.tip_meet_publish_select_date_hint));
        } else if (v.getId() == R.id.tvCompanyType) {
            showCompanyTypePicker();
        } else if (v.getId() == R.id.btDelVideo) {
            // Deleting the video clears both stored names and restores the add image, which lets
            // the video view open the picker again.
            video = "";
            videoImage = "";
            delVideoButton.setVisibility(View.GONE);
            videoView.setImageResource(R.drawable.ic_add_pic);
        } else if (v.getId() == R.id.ivCompanyVideo) {
            if (delVideoButton.getVisibility() != View.VISIBLE) {
                openVideoPicker();
            }
        }
    }

    /**
     * Shows the error text from the presenter; progress is not dismissed here.
     */
    @Override
    public void onCodeError(int code, String err, int requestType) {
        super.onCodeError(code, err, requestType);
        showToast(err);
    }

    @Override
    public void onError(int distinct) {
        super.onError(distinct);
    }

    /**
     * Request type 1, the submission sent from onClick, ends the screen with RESULT_OK; other
     * types only dismiss progress.
     */
    @Override
    public void onSuccess(BaseModel model, int requestType) {
        dismissProgress();
        if (requestType == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Every message in this screen, including those from upload callbacks, is shown through this
     * short toast.
     */
    @Override
    public void showToast(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Used for the video preview: a placeholder while loading, and Target.SIZE_ORIGINAL so Glide
     * keeps the image's source size.
     */
    RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.ease_default_image).override(Target.SIZE_ORIGINAL);

    /**
     * Request type 1 closes the screen as onSuccess does; type 2 replaces companyTypes with the
     * returned data, which the next type picker tap uses.
     */
    @Override
    public void onListSuccess(int requestType, BaseListModel model) {
        dismissProgress();
        if (requestType == 1) {
            setResult(RESULT_OK);
            finish();
        } else if (requestType == 2) {
            companyTypes = model.getData();
        }
    }

    /**
     * Only dismisses progress; the screen and any loaded types stay as they were.
     */
    @Override
    public void onListFailed(int requestType) {
        dismissProgress();

    }

    @Override
    public void onListLoaded(ArrayList arrayList) {
        dismissProgress();

    }

}
