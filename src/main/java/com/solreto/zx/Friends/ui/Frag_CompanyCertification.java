/*
 * Shows a company's certification details for the user whose id arrives as the host activity's
 * "taId" extra, and lets the owner start or edit certification. On first visibility the fragment
 * binds its views, creates a CompanyInfoPresenter and requests the info. onSuccess stores the
 * returned CompanyInfoModel, and bindCompanyInfo fills the text fields, the logo, three photo
 * grids and an optional video thumbnail. Until data arrives, the empty view is shown instead of
 * the info panel. The isSelf argument decides whether the certification entry and edit icon
 * appear, and a successful return from the certification screen triggers a delayed reload.
 */
package com.solreto.zx.Friends.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.presenter.impl.CompanyInfoPresenter;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseFragment;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.user.model.CompanyInfoModel;
import com.solreto.zx.weight.NoScrollGridView;

import adapter.CompanyImageAdapter;

import app.config2.ApiUrls;

import java.util.ArrayList;

import listener.CompanyImageListener;

public class Frag_CompanyCertification extends BaseFragment implements CompanyImageListener, View.OnClickListener {
    /**
     * True when the viewed company belongs to the current user. It is read from the "isSelf"
     * argument in onAttach and must be set before initViews runs, since it decides which controls
     * are visible.
     */
    public boolean isSelf;
    /**
     * Id of the user whose company is shown; it is both the load parameter and a path segment in
     * every logo, photo and video URL.
     */
    public String taId;
    public CompanyInfoPresenter presenter;
    /**
     * Last loaded company info. It is null until a successful load returns data, and
     * onActivityResult uses that null to detect a first submission.
     */
    public CompanyInfoModel companyInfo;

    public TextView infoText, addressText, establishDateText, registrationCodeText, legalPersonText, enterpriseTypeText, businessTermText, enterpriseNameText, websiteText, alibabaText, globalSourcesText, madeInChinaText, managementModelText, regionText, mainCampText;
    public ImageView logoImage;
    public NoScrollGridView aboutPhotoGrid, licensePhotoGrid, otherPhotoGrid;
    public CompanyImageAdapter aboutPhotoAdapter, licensePhotoAdapter, otherPhotoAdapter;
    public View companyInfoView, emptyView, authenticationLayout;
    public TextView uncertifiedTips;
    public ImageView videoImage;
    public ImageView playIcon;
    public ImageView editIcon;
    /**
     * Playable URL of the company video, or an empty string when bindCompanyInfo found no video; a
     * tap on the thumbnail opens it.
     */
    public String videoUrl;

    /**
     * Request type passed to the presenter and compared in onSuccess to recognise the company-info
     * response.
     */
    public final int infoLoadType = 1;
    public ArrayList aboutPhotoUrls = new ArrayList();
    public ArrayList licensePhotoUrls = new ArrayList();
    public ArrayList otherPhotoUrls = new ArrayList();

    /**
     * Request code shared by the new-certification and edit launches, so either result comes back
     * through onActivityResult.
     */
    public final int authRequestCode = 1102;

    /**
     * Must run after the fragment's view exists, because every lookup goes through getView(). It
     * leaves the info panel hidden and the empty view shown until bindCompanyInfo has data.
     */
    private void initViews() {
        infoText = getView().findViewById(R.id.tvInfo);
        addressText = getView().findViewById(R.id.tvAddress);
        establishDateText = getView().findViewById(R.id.tvEstablishDate);
        registrationCodeText = getView().findViewById(R.id.tvRegistrationCode);
        legalPersonText = getView().findViewById(R.id.tvLegalPerson);
        enterpriseTypeText = getView().findViewById(R.id.tvEnterprisesType);
        businessTermText = getView().findViewById(R.id.tvBusinessTerm);
        enterpriseNameText = getView().findViewById(R.id.tvEnterpriseName);
        websiteText = getView().findViewById(R.id.tvEnterpriseWebsite);
        alibabaText = getView().findViewById(R.id.tvAlibaba);
        globalSourcesText = getView().findViewById(R.id.tvGlobalSources);
        madeInChinaText = getView().findViewById(R.id.tvMadeInChain);
        managementModelText = getView().findViewById(R.id.tvManagementModel);
        regionText = getView().findViewById(R.id.tvRegion);
        mainCampText = getView().findViewById(R.id.tvMainCamp);
        logoImage = getView().findViewById(R.id.ivCompanyLogo);

        aboutPhotoGrid = getView().findViewById(R.id.gv_about_photo);
        licensePhotoGrid = getView().findViewById(R.id.gv_license_photo);
        otherPhotoGrid = getView().findViewById(R.id.gv_other_photo);

        companyInfoView = getView().findViewById(R.id.companyInfoView);
        emptyView = getView().findViewById(R.id.emptyView);
        authenticationLayout = getView().findViewById(R.id.llAuthentication);
        videoImage = getView().findViewById(R.id.ivVideoImage);
        playIcon = getView().findViewById(R.id.ivPlayIcon);
        editIcon = getView().findViewById(R.id.iv_edit);
        uncertifiedTips = getView().findViewById(R.id.uncertifiedCompanyTips);
        getView().findViewById(R.id.llAuthentication).setOnClickListener(this);
        getView().findViewById(R.id.iv_edit).setOnClickListener(this);
        getView().findViewById(R.id.ivVideoImage).setOnClickListener(this);

        companyInfoView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        if (isSelf) {
            authenticationLayout.setVisibility(View.VISIBLE);
            editIcon.setVisibility(View.VISIBLE);
        } else {
            authenticationLayout.setVisibility(View.GONE);
            editIcon.setVisibility(View.GONE);
        }

        // Each adapter starts on the fragment's empty URL lists and is later refilled through
        // setItems, so the grids exist before any data arrives.
        aboutPhotoAdapter = new CompanyImageAdapter(getActivity(), aboutPhotoUrls, this);
        licensePhotoAdapter = new CompanyImageAdapter(getActivity(), licensePhotoUrls, this);
        otherPhotoAdapter = new CompanyImageAdapter(getActivity(), otherPhotoUrls, this);
        aboutPhotoGrid.setAdapter(aboutPhotoAdapter);
        licensePhotoGrid.setAdapter(licensePhotoAdapter);
        otherPhotoGrid.setAdapter(otherPhotoAdapter);

        // Visitors get the generic uncertified message in place of the text defined in the layout.
        if (!isSelf) {
            uncertifiedTips.setText(getString(R.string.Uncertified));
        }
    }

    /**
     * Stores the flag in the arguments so it survives fragment recreation; onAttach reads it back.
     */
    public static Frag_CompanyCertification newInstance(boolean isSelf) {
        Frag_CompanyCertification fragment = new Frag_CompanyCertification();
        Bundle args = new Bundle();
        args.putBoolean("isSelf", isSelf);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            isSelf = args.getBoolean("isSelf", false);
        }
    }

    /**
     * Turns a comma-separated list of file names into full resource URLs and hands them to one
     * grid. Example: "a.jpg,b.jpg," loses its trailing comma and splits into two names, giving
     * authResourceUrl + taId + "/a.jpg" and one more URL for b.jpg. Type 1 feeds the about grid, 2
     * the license grid and 3 the other grid; any other type builds the list and drops it. Null or
     * empty input leaves the grid and its list unchanged.
     */
    public final void setPhotoUrls(String photos, int type) {
        if (!TextUtils.isEmpty(photos)) {
            if (photos.endsWith(",")) {
                photos = photos.substring(0, photos.length() - 1);
            }
            String[] photosArr = photos.split(",");
            ArrayList urls = new ArrayList();

            if (photosArr != null && photosArr.length > 0) {
                for (int i = 0; i < photosArr.length; i++) {
                    String url = ApiUrls.authResourceUrl + taId + "/" + photosArr[i];
                    urls.add(url);
                }
            }
            if (type == 1) {
                aboutPhotoUrls = urls;
                aboutPhotoAdapter.setItems(aboutPhotoUrls);
            } else if (type == 2) {
                licensePhotoUrls = urls;
                licensePhotoAdapter.setItems(licensePhotoUrls);
            } else if (type == 3) {
                otherPhotoUrls = urls;
                otherPhotoAdapter.setItems(otherPhotoUrls);
            }
        }
    }

    /**
     * Skips null or empty values, so the text defined in the layout stays visible for fields the
     * server left blank.
     */
    public final void setTextIfNotEmpty(TextView textView, String content) {
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
        }
    }

    /**
     * Does nothing while companyInfo is null, so the empty view remains. Otherwise it swaps the
     * empty view for the info panel before filling it.
     */
    public final void bindCompanyInfo() {
        if (companyInfo != null) {
            companyInfoView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            setTextIfNotEmpty(infoText, companyInfo.getCompanyIntro());
            setTextIfNotEmpty(addressText, companyInfo.getCorpLocation());
            setTextIfNotEmpty(establishDateText, companyInfo.getFoundationDate());
            setTextIfNotEmpty(registrationCodeText, companyInfo.getRegisterSn());
            setTextIfNotEmpty(legalPersonText, companyInfo.getCorpRepresentative());
            setTextIfNotEmpty(enterpriseTypeText, companyInfo.getCorpTypeName());
            setTextIfNotEmpty(businessTermText, companyInfo.getOperDuration());
            setTextIfNotEmpty(enterpriseNameText, companyInfo.getCompanyName());
            setTextIfNotEmpty(websiteText, companyInfo.getWebsite());
            setTextIfNotEmpty(alibabaText, companyInfo.getAlibabaSite());
            setTextIfNotEmpty(globalSourcesText, companyInfo.getGlobalEarthSite());
            setTextIfNotEmpty(madeInChinaText, companyInfo.getMadeinchinaSite());
            setTextIfNotEmpty(managementModelText, companyInfo.getOperScope());
            setTextIfNotEmpty(regionText, companyInfo.getLocRegion());
            setTextIfNotEmpty(mainCampText, companyInfo.getProductsIntro());
            setTextIfNotEmpty(mainCampText, companyInfo.getProductsIntro());

            // The logo and photos come from the auth resource base, while the video and its
            // thumbnail below use the user resource base.
            String imageUrl = ApiUrls.authResourceUrl + taId + "/" + companyInfo.getCompanyLogo();
            ImageLoader.getInstance().displayImage(imageUrl, logoImage, AskApplication.getInstance().getImageOptions());

            setPhotoUrls(companyInfo.getCompanyPics(), 1);
            setPhotoUrls(companyInfo.getCorpLicense(), 2);
            setPhotoUrls(companyInfo.getOtherAuth(), 3);

            // A video is offered only when both the video file and its thumbnail name are present.
            // Otherwise both views are hidden and videoUrl is cleared, so a URL from an earlier
            // load is not reused.
            if (!TextUtils.isEmpty(companyInfo.getVideo()) && !TextUtils.isEmpty(companyInfo.getVideoImage())) {
                videoImage.setVisibility(View.VISIBLE);
                playIcon.setVisibility(View.VISIBLE);

                String videoImageUrl = ApiUrls.userResourceUrl + taId + "/" + companyInfo.getVideoImage();
                ImageLoader.getInstance().displayImage(videoImageUrl, videoImage, AskApplication.getInstance().getImageOptions());
                videoUrl = ApiUrls.userResourceUrl + taId + "/" + companyInfo.getVideo();
            } else {
                videoImage.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
                videoUrl = "";
            }
        }
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.frag_company_certification;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // With no info loaded yet, the user has just submitted a first certification, so the
            // tip switches to the in-progress message and the certification entry is hidden. The
            // check on companyInfoView skips the view work if initViews has not run.
            if (companyInfo == null && companyInfoView != null) {
                uncertifiedTips.setText(getString(R.string.companyCertificationing));
                authenticationLayout.setVisibility(View.GONE);
            }
            if (companyInfoView != null) {
                // Posts on the info view with a one-second delay, so the reload runs on the main
                // thread after the pause.
                companyInfoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.loadCompanyInfo(infoLoadType, taId);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onFirstUserVisible() {
        Intent intent = getActivity().getIntent();
        if (intent.hasExtra("taId")) {
            taId = intent.getStringExtra("taId");
        }
        initViews();
        presenter = new CompanyInfoPresenter(this);
        presenter.loadCompanyInfo(infoLoadType, taId);
    }

    @Override
    public void onImageClick(View itemView, int viewType, ArrayList imageUrls) {
        if (imageUrls != null) {
            Intent in = new Intent(mContext, Ac_PreviewPic.class);
            in.putExtra("image_urls", imageUrls);
            in.putExtra("image_index", viewType);
            mContext.startActivity(in);
        }
    }

    @Override
    public void onFirstUserInvisible() {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void onSuccess(BaseModel model, int requestType) {
        super.onSuccess(model, requestType);
        if (requestType == infoLoadType) {
            companyInfo = (CompanyInfoModel) model.getData();
            bindCompanyInfo();
        }
    }

    @Override
    public void onCodeError(int status, String msg, int requestType) {
        dismissProgress();
    }

    @Override
    public void onError(int requestType) {
        super.onError(requestType);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llAuthentication) {
            Intent intent = new Intent(getContext(), CompanyAuthentication.class);
            startActivityForResult(intent, authRequestCode);
        } else if (v.getId() == R.id.iv_edit) {
            Intent intent = new Intent(getContext(), CompanyAuthentication.class);
            intent.putExtra("companyInfoModel", companyInfo);
            startActivityForResult(intent, authRequestCode);
        } else if (v.getId() == R.id.ivVideoImage) {
            new StringBuilder().append("videoUrl:").append(videoUrl);
            // The MIME type is looked up from the URL's extension. For example, a URL ending in
            // "clip.mp4" gives extension "mp4" and type "video/mp4". An unrecognised extension
            // yields a null type, and the view intent then carries only the URI.
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(videoUrl);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(videoUrl), mimeType);
            startActivity(intent);
        }
    }


}
