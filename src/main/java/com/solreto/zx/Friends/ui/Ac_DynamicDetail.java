/*
 * Shows one post fetched by id: author, time, address, text, an image grid and reply list sorted
 * by id, and liked-by avatars, with counts and icons that mark whether the logged-in user has
 * liked or replied. initView reads the post id and builds the presenter, and initData then uses
 * both for request 2088, so initView must run first. A reply (1105), a like (1103) or an unlike
 * (1104) goes through the presenter, and each success starts a new 2088 fetch. The screen is
 * therefore redrawn from server data rather than patched locally. The static helpers copy a list
 * into an array and bubble-sort it by ascending id.
 */
package com.solreto.zx.Friends.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.DynamicModel;
import com.solreto.zx.Friends.model.ReplyModel;
import com.solreto.zx.Friends.presenter.impl.DynamicDetailPerster;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.weight.NoScrollGridView;
import com.solreto.zx.weight.NoScrollListView;
import com.solreto.zx.weight.roundedImageView.RoundedImageView;

import adapter.ClubImageAdapter;
import adapter.ReplyAdapter;
import adapter.UserHeadAdapter;

import app.datetime.DateFormatter;

import contract.DynamicDetailView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import toolbar.ToolbarConfig;

import r3.CommentActionListener;

import app.config2.ApiUrls;

public class Ac_DynamicDetail extends BaseActivity implements DynamicDetailView, View.OnClickListener {

    private String dynamicId;

    private RoundedImageView iv_head_pic;
    private ImageView iv_flag;
    private TextView tv_time;
    private TextView tv_username;
    private TextView address;
    private TextView tv_centent;
    private TextView tv_location;

    private GridView gv_heads;
    private TextView commentCount;
    private View bbc;
    private ImageView comment;
    private LinearLayout layPraise;
    private EditText remark;
    private Button send;
    private TextView tv_browsecount;
    private TextView tv_optincount;
    private ImageView iv_praise;
    private NoScrollGridView gv_photo;
    private NoScrollListView lv_reply;

    private Date date;
    private String dateEnd;
    private SimpleDateFormat sdf;

    DynamicDetailPerster presenter;
    /**
     * The post parsed from the last 2088 response; it is null until the first load succeeds, and
     * the like button checks for that.
     */
    DynamicModel dynamic;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_dynamic_detail;
    }

    @Override
    public void initData() {
        presenter.getDynamincDetail(2088, dynamicId);
    }

    @Override
    public void initView() {
        iv_head_pic = (RoundedImageView) findViewById(R.id.iv_head_pic);
        iv_flag = (ImageView) findViewById(R.id.iv_flag);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_username = (TextView) findViewById(R.id.tv_username);
        address = (TextView) findViewById(R.id.address);
        tv_centent = (TextView) findViewById(R.id.tv_centent);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_browsecount = (TextView) findViewById(R.id.tv_browsecount);
        tv_optincount = (TextView) findViewById(R.id.tv_optincount);
        lv_reply = (NoScrollListView) findViewById(R.id.lv_reply);
        gv_photo = (NoScrollGridView) findViewById(R.id.gv_photo);
        comment = (ImageView) findViewById(R.id.comment);
        bbc = findViewById(R.id.bbc);
        iv_praise = (ImageView) findViewById(R.id.iv_praise);
        gv_heads = (GridView) findViewById(R.id.gv_heads);
        commentCount = (TextView) findViewById(R.id.commentCount);
        send = (Button) findViewById(R.id.send);
        remark = (EditText) findViewById(R.id.remark);
        layPraise = (LinearLayout) findViewById(R.id.layPraise);

        date = new Date();//注意是java.util包
        sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//小写的mm表示的是分钟
        dateEnd = sdf.format(date);
        setToolBar(new ToolbarConfig(getResources().getString(R.string.detail)));
        // The post id must arrive as the dynamicId extra; every fetch and every reply reuses it.
        dynamicId = getIntent().getStringExtra("dynamicId");
        presenter = new DynamicDetailPerster(this);
        findViewById(R.id.tv_centent).setOnClickListener(this);
        findViewById(R.id.send).setOnClickListener(this);
        findViewById(R.id.layPraise).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_centent) {
        } else if (i == R.id.send) {
            // Blank input sends nothing. Otherwise the text goes out as request 1105, and the
            // field is cleared and unfocused at once, without waiting for the result.
            if (!TextUtils.isEmpty(remark.getText().toString())) {
                presenter.sendRemark(1105, dynamicId, remark.getText().toString());
                remark.setText("");
                remark.clearFocus();
                hideSoftKeyboard();
            }

        } else if (i == R.id.layPraise) {
            // No like or unlike before the detail has loaded, because the toggle depends on the
            // current likers list.
            if (dynamic == null) {
                return;
            }

            // The user counts as a liker when their uid matches any userId in the list. With no
            // login model or no list, they count as not having liked, so a like is sent.
            boolean isOption = false;
            if (presenter.getLoginModel() != null && dynamic.getBizPostlogOptins() != null) {//是否点赞过
                int userId = presenter.getLoginModel().getUid();
                for (DynamicModel.BizPostlogOptinsBean b : dynamic.getBizPostlogOptins()) {
                    if (userId == b.getUserId()) {
                        isOption = true;
                    }
                }
            }

            // Toggles the like state: 1104 removes an existing like and 1103 adds one, with the
            // post id sent as a string.
            if (isOption) {
                presenter.dynamicUnOptin(1104, dynamic.getPostlogId()+"");
            } else {
                presenter.dynamicOptin(1103, dynamic.getPostlogId()+"");
            }
        }
    }

    private CommentActionListener remarkListener = new CommentActionListener() {
        @Override
        public void onComment(View view, int position, String toCommentUserName) {
            presenter.sendRemark(1105, dynamicId, toCommentUserName);
        }
    };

    @Override
    public void onSuccess(BaseModel model, int reqNoCode) {
        super.onSuccess(model, reqNoCode);
        if (reqNoCode == 2088) {
            // The response data is turned into text with toString and parsed as JSON into the post
            // model.
            dynamic = new Gson().fromJson(model.getData().toString(), DynamicModel.class);
            // zh is true only when the stored default language is exactly zh_CN, and it is passed
            // to the time formatter; an empty or different value gives false.
            String loc = SharedPreferencesUtil.getString("askSpName", "defaultLanguage");
            boolean zh=false;
            if (!TextUtils.isEmpty(loc)) {
                if (loc.equals("zh_CN")) {
                    zh=true;
                }
            }
            tv_time.setText(DateFormatter.formatParsedTime(DateFormatter.formatDateTime(dynamic.getCreateTime()),zh)) ;
            tv_username.setText(dynamic.getUsername());
            String address2 = dynamic.getAddress();
            if (!TextUtils.isEmpty(address2)) {
                // replaceAll takes a regex, so the pipe has to be escaped; an address such as
                // A|B|C is shown as A B C.
                address2 = address2.replaceAll("\\|", " ");
            }

            address.setText(address2);
            tv_centent.setText(dynamic.getPostlogDesc());
            tv_location.setText("");
            // The avatar path is baseUrl + resource/user/ + creator id + / + photo file name.
            ImageLoader.getInstance().displayImage(ApiUrls.baseUrl + "resource/user/" + dynamic.getCreatorId() + "/" + dynamic.getPhoto(), iv_head_pic, AskApplication.getInstance().getImageOptions());
            tv_browsecount.setText(dynamic.getPostlogOpenLevel() + "");

            ReplyAdapter replyAdapter = new ReplyAdapter(mContext, toSortedReplies(dynamic.getBizPostlogRemarks()));
            lv_reply.setAdapter(replyAdapter);

            // The likers adapter is set only when someone has liked; otherwise the grid keeps its
            // previous adapter and is hidden further down.
            if (dynamic.getBizPostlogOptins() != null && dynamic.getBizPostlogOptins().size() != 0) {
                UserHeadAdapter userHeadAdapter = new UserHeadAdapter(toSortedOptins(dynamic.getBizPostlogOptins()), mContext);
                gv_heads.setAdapter(userHeadAdapter);
            }

            // imgUrlTest is null when the post has no images. The click listener reads this same
            // sorted list, so a tapped position matches the index in the preview list.
            ArrayList<DynamicModel.BizPostlogImgsBean> imgUrlTest = toSortedImgs(dynamic.getBizPostlogImgs());
            ClubImageAdapter clubImageAdapter = new ClubImageAdapter(imgUrlTest, mContext, dynamic.getCreatorId() + "");
            gv_photo.setAdapter(clubImageAdapter);
            gv_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //启动相册查看大图
                    ArrayList<String> imageUrls = new ArrayList<>();
                    // Full-size URLs use the resource/club/ path with the creator id and follow
                    // the grid's sorted order.
                    for (DynamicModel.BizPostlogImgsBean b : imgUrlTest) {
                        imageUrls.add(ApiUrls.baseUrl + "resource/club/" + dynamic.getCreatorId() + "/" + b.getPostlogImgPath());
                    }
                    Intent intent = new Intent(mContext, Ac_PreviewPic.class);
                    intent.putExtra("image_urls", imageUrls);
                    intent.putExtra("image_index", position);
                    mContext.startActivity(intent);
                }
            });

            boolean isOption = false;
            boolean isComment = false;
            if (presenter.getLoginModel() != null && dynamic.getBizPostlogOptins() != null) {//是否点赞过
                int userId = presenter.getLoginModel().getUid();
                for (DynamicModel.BizPostlogOptinsBean b : dynamic.getBizPostlogOptins()) {
                    if (userId == b.getUserId()) {
                        isOption = true;
                    }
                }

            }
            // Reply ownership is compared as strings, because the login uid is numeric and is
            // converted with + "" before equals is called on the remark's user id.
            if (presenter.getLoginModel() != null && dynamic.getBizPostlogRemarks() != null) {//是否评论过
                String userId = presenter.getLoginModel().getUid() + "";
                for (ReplyModel b : dynamic.getBizPostlogRemarks()) {
                    if (userId.equals(b.getUserId())) {
                        isComment = true;
                    }
                }

            }

            // These counts treat a missing remarks or optins list as empty, as the visibility
            // checks below do.
            commentCount.setText("" + (dynamic.getBizPostlogRemarks() == null ? 0 : dynamic.getBizPostlogRemarks().size()));
            if (isComment) {
                comment.setImageResource(R.mipmap.ic_comment_noraml_sel);
                commentCount.setTextColor(mContext.getResources().getColor(R.color.t4f69a4));
            } else {
                comment.setImageResource(R.mipmap.ic_comment_noraml);
                commentCount.setTextColor(mContext.getResources().getColor(R.color.t959595));
            }

            // Liker avatars, replies and the divider bbc are each hidden when they would be empty;
            // bbc stays visible while either list has entries.
            if (dynamic.getBizPostlogOptins() != null && dynamic.getBizPostlogOptins().size() != 0) {//点赞的人
                gv_heads.setVisibility(View.VISIBLE);
            } else {
                gv_heads.setVisibility(View.GONE);
            }

            if (dynamic.getBizPostlogRemarks() != null && dynamic.getBizPostlogRemarks().size() != 0) {//评论的人
                lv_reply.setVisibility(View.VISIBLE);
            } else {
                lv_reply.setVisibility(View.GONE);
            }
            if ((dynamic.getBizPostlogRemarks() != null && dynamic.getBizPostlogRemarks().size() != 0) ||
                    (dynamic.getBizPostlogOptins() != null && dynamic.getBizPostlogOptins().size() != 0)) {
                bbc.setVisibility(View.VISIBLE);
            } else {
                bbc.setVisibility(View.GONE);
            }
            tv_optincount.setText((dynamic.getBizPostlogOptins() == null ? 0 : dynamic.getBizPostlogOptins().size()) + "");
            if (isOption) {
                iv_praise.setImageResource(R.mipmap.ic_praise_pressed);
            } else {
                iv_praise.setImageResource(R.mipmap.ic_praise_normal);
            }


        } else if (reqNoCode == 1105) {
            // After a reply, like or unlike succeeds, the detail is fetched again so that counts,
            // icons and lists match the server.
            presenter.getDynamincDetail(2088, dynamicId);
        }else if (reqNoCode==1103){
            presenter.getDynamincDetail(2088, dynamicId);

        }else if (reqNoCode==1104){
            presenter.getDynamincDetail(2088, dynamicId);

        }
    }

    /**
     * Returns null, not an empty list, for null or empty input; otherwise it sorts a fresh array
     * copy, so the caller's list keeps its order.
     */
    public static ArrayList toSortedReplies(List<ReplyModel> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        ReplyModel[] replyModels = new ReplyModel[list.size()];
        for (int i = 0; i < list.size(); i++) {
            replyModels[i] = list.get(i);
        }
        return sortRepliesById(replyModels);
    }

    /**
     * Same null-for-empty rule and copy as toSortedReplies, applied to likers.
     */
    public static ArrayList toSortedOptins(List<DynamicModel.BizPostlogOptinsBean> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        DynamicModel.BizPostlogOptinsBean[] replyModels = new DynamicModel.BizPostlogOptinsBean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            replyModels[i] = list.get(i);
        }
        return sortOptinsById(replyModels);
    }

    /**
     * Same null-for-empty rule and copy, applied to images.
     */
    public static ArrayList toSortedImgs(List<DynamicModel.BizPostlogImgsBean> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        DynamicModel.BizPostlogImgsBean[] replyModels = new DynamicModel.BizPostlogImgsBean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            replyModels[i] = list.get(i);
        }
        return sortImgsById(replyModels);
    }

    /**
     * Bubble sort by ascending id, done in place: each pass moves the largest remaining id to the
     * end, and only strictly greater ids swap, so equal ids keep their order. Ids 5, 2, 9 become
     * 2, 5, 9 after one swap in the first pass. The array passed in is reordered and then copied
     * into the returned list.
     */
    public static ArrayList<DynamicModel.BizPostlogImgsBean> sortImgsById(DynamicModel.BizPostlogImgsBean[] arr) {
        //冒泡排序法
        for (int i = 0; i < arr.length - 1; i++) {
            for (int j = 0; j < arr.length - i - 1; j++) {
                if (arr[j].getId() > arr[j + 1].getId()) {
                    // 交换
                    DynamicModel.BizPostlogImgsBean temp = arr[j];
                    arr[j] = arr[j + 1];
                    arr[j + 1] = temp;
                }
            }
        }
        ArrayList<DynamicModel.BizPostlogImgsBean> data = new ArrayList<>();
        for (DynamicModel.BizPostlogImgsBean b : arr) {
            data.add(b);
        }
        return data;
    }

    /**
     * Same ascending-id bubble sort as sortImgsById, applied to likers.
     */
    public static ArrayList<DynamicModel.BizPostlogOptinsBean> sortOptinsById(DynamicModel.BizPostlogOptinsBean[] arr) {
        //冒泡排序法
        for (int i = 0; i < arr.length - 1; i++) {
            for (int j = 0; j < arr.length - i - 1; j++) {
                if (arr[j].getId() > arr[j + 1].getId()) {
                    // 交换
                    DynamicModel.BizPostlogOptinsBean temp = arr[j];
                    arr[j] = arr[j + 1];
                    arr[j + 1] = temp;
                }
            }
        }
        ArrayList<DynamicModel.BizPostlogOptinsBean> data = new ArrayList<>();
        for (DynamicModel.BizPostlogOptinsBean b : arr) {
            data.add(b);
        }
        return data;
    }

    /**
     * Same ascending-id bubble sort, applied to replies; an empty array gives an empty list
     * because neither loop runs.
     */
    public static ArrayList<ReplyModel> sortRepliesById(ReplyModel[] arr) {
        //冒泡排序法
        for (int i = 0; i < arr.length - 1; i++) {
            for (int j = 0; j < arr.length - i - 1; j++) {
                if (arr[j].getId() > arr[j + 1].getId()) {
                    // 交换
                    ReplyModel temp = arr[j];
                    arr[j] = arr[j + 1];
                    arr[j + 1] = temp;
                }
            }
        }

        ArrayList<ReplyModel> data = new ArrayList<>();
        for (ReplyModel b : arr) {
            data.add(b);
        }
        return data;
    }
}
