/*
 * Binds each DynamicModel post to an item_dynamic row: avatar, country flag, text, address, time,
 * photo grid, reply list, and comment and praise counts that are highlighted when the logged-in
 * user appears among them. Taps open the detail, profile or image preview screens, or go to the
 * praise callback, unless the host MainActivity reports that login is needed. setSession must be
 * called before the first bind, and setAppContext too when showAuditStatus is true. Replies and
 * images are copied into arrays and bubble-sorted by id before they reach their adapters.
 */
package com.solreto.zx.Friends.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.DynamicModel;
import com.solreto.zx.Friends.model.ReplyModel;
import com.solreto.zx.Friends.ui.Ac_DynamicDetail;
import com.solreto.zx.Friends.ui.Ac_MineInformation;
import com.solreto.zx.Friends.ui.Ac_PreviewPic;
import com.solreto.zx.R;
import com.solreto.zx.home.ui.MainActivity;
import com.solreto.zx.core.BaseRequest;

import adapter.ClubImageAdapter;
import adapter.ReplyAdapter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.swipemenu.RecordListCallback;
import r3.CommentActionListener;

import app.datetime.DateFormatter;

import app.config2.ApiUrls;

public class DynamicAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Optional. Both long-press handlers check it for null before calling it.
     */
    public RecordListCallback longClickListener;
    /**
     * Passed to ReplyAdapter.setVisibleLimit for every row. It starts at -1 until setSelectedIndex
     * is called.
     */
    public int selectedIndex = -1;
    /**
     * When false, convert does not give lv_reply a new ReplyAdapter.
     */
    public boolean showReplies = true;
    /**
     * Sent as the "lang" extra to the profile screen. It is null if setLanguage was never called.
     */
    public String language;

    /**
     * Turns on the review-status label. Only the two-argument constructor sets it; otherwise it
     * stays false.
     */
    public boolean showAuditStatus;

    /**
     * Praise, share and second share taps all call this without a null check, and only the view
     * argument differs between them. It must therefore be set before any of those can be tapped.
     */
    public RecordListCallback praiseListener;
    /**
     * Used only to resolve the strings and colors of the audit-status label.
     */
    public Context appContext;
    /**
     * convert reads session.getLoginModel() without a null check, so this must be set before rows
     * are bound.
     */
    public BaseRequest session;

    public DynamicAdapter(List<DynamicModel> data) {
        super(R.layout.item_dynamic, data);
    }

    public DynamicAdapter(List<DynamicModel> data, boolean showAuditStatus) {
        super(R.layout.item_dynamic, data);
        this.showAuditStatus = showAuditStatus;
    }

    public void setCommentListener(CommentActionListener onItemClickListener) {
    }

    public void setPraiseListener(RecordListCallback praiseListener) {
        this.praiseListener = praiseListener;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public void setSession(BaseRequest session) {
        this.session = session;
    }

    public void setLongClickListener(RecordListCallback longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setShowReplies(boolean showReplies) {
        this.showReplies = showReplies;
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns a new list in ascending id
     * order. The caller's list keeps its order because the sort runs on an array copy.
     */
    public static ArrayList sortedReplies(final List<ReplyModel> myUserBean) {
        if (myUserBean != null && myUserBean.size() != 0) {
            ReplyModel[] usersSorted = new ReplyModel[myUserBean.size()];
            for (int i = 0; i < myUserBean.size(); i++) {
                usersSorted[i] = myUserBean.get(i);
            }
            return sortReplies(usersSorted);
        } else {
            return null;
        }
    }

    /**
     * Same contract as sortedReplies, applied to post images: null for a null or empty list,
     * otherwise a new list sorted by ascending id.
     */
    public static ArrayList sortedImages(List<DynamicModel.BizPostlogImgsBean> myUserBean) {
        if (myUserBean != null && myUserBean.size() != 0) {
            DynamicModel.BizPostlogImgsBean[] usersSorted = new DynamicModel.BizPostlogImgsBean[myUserBean.size()];
            for (int i = 0; i < myUserBean.size(); i++) {
                usersSorted[i] = myUserBean.get(i);
            }
            return sortImages(usersSorted);
        } else {
            return null;
        }
    }

    /**
     * Bubble sort that reorders the given array in place. Each outer pass moves the largest
     * remaining id to the end, and ids are compared as numbers through Integer.valueOf. For
     * example, ids 7, 2, 5 become 2, 7, 5 and then 2, 5, 7 in the first pass, and the second pass
     * swaps nothing. Equal ids keep their relative order because only a strictly greater id swaps.
     */
    public static ArrayList sortReplies(ReplyModel[] userMap) {
        ArrayList tempUsers = new ArrayList();
        for (int i = 0; i < userMap.length - 1; i++) {
            for (int j = 0; j < userMap.length - i - 1; j++) {
                if (Integer.valueOf(userMap[j].getId()) > Integer
                        .valueOf(userMap[j + 1].getId())) {
                    ReplyModel tempUser;
                    tempUser = userMap[j];
                    userMap[j] = userMap[j + 1];
                    userMap[j + 1] = tempUser;
                }
            }

        }
        // Copies the sorted array into a fresh list for the caller.
        for (ReplyModel userBean : userMap) {

            tempUsers.add(userBean);
        }
        return tempUsers;
    }

    /**
     * The same stable bubble sort as sortReplies, applied to image beans by numeric id.
     */
    public static ArrayList sortImages(DynamicModel.BizPostlogImgsBean[] userMap) {
        ArrayList tempUsers = new ArrayList();
        for (int i = 0; i < userMap.length - 1; i++) {
            for (int j = 0; j < userMap.length - i - 1; j++) {
                if (Integer.valueOf(userMap[j].getId()) > Integer
                        .valueOf(userMap[j + 1].getId())) {
                    DynamicModel.BizPostlogImgsBean tempUser;
                    tempUser = userMap[j];
                    userMap[j] = userMap[j + 1];
                    userMap[j + 1] = tempUser;
                }
            }
        }

        for (DynamicModel.BizPostlogImgsBean userBean : userMap) {
            tempUsers.add(userBean);
        }

        return tempUsers;
    }

    /**
     * Returns true only when the adapter's context is a MainActivity whose needsLogin() is true. A
     * null or any other context counts as unlocked, so the click handlers go ahead.
     */
    public boolean isMainActivityLocked() {
        if (getContext() != null) {
            if (getContext() instanceof MainActivity) {
                return ((MainActivity) getContext()).needsLogin();
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DynamicModel friendModel) {

        View ll_share2 = baseViewHolder.getView(R.id.ll_share2);
        TextView tv_state = baseViewHolder.getView(R.id.tv_state);

        TextView tv_centent = baseViewHolder.getView(R.id.tv_centent);
        ImageView iv_head_pic = baseViewHolder.getView(R.id.iv_head_pic);

        TextView tv_username = baseViewHolder.getView(R.id.tv_username);
        TextView tv_address = baseViewHolder.getView(R.id.address);
        TextView tv_browsecount = baseViewHolder.getView(R.id.tv_browsecount);
        TextView tv_optincount = baseViewHolder.getView(R.id.tv_optincount);
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        TextView tv_location = baseViewHolder.getView(R.id.tv_location);
        ImageView iv_flag = baseViewHolder.getView(R.id.iv_flag);

        final GridView gv_photo = baseViewHolder.getView(R.id.gv_photo);
        ListView lv_reply = baseViewHolder.getView(R.id.lv_reply);
        View layPraise = baseViewHolder.getView(R.id.layPraise);
        View layRoot = baseViewHolder.getView(R.id.layRoot);
        ImageView comment = baseViewHolder.getView(R.id.comment);
        TextView commentCount = baseViewHolder.getView(R.id.commentCount);
        ImageView iv_praise = baseViewHolder.getView(R.id.iv_praise);
        View ll_share = baseViewHolder.getView(R.id.ll_share);

        // The flag image path is the chat base URL, then flag/cc/, then the country code and .png.
        // It uses the application's shared image options.
        ImageLoader.getInstance().displayImage(ApiUrls.cwBizChatUrl+"flag/cc/"+friendModel.getCountryCode()+".png", iv_flag, AskApplication.getInstance().getImageOptions());


        // The images are sorted once per bind. The grid adapter and the preview handler share this
        // same list, so a grid position maps to the same index in the preview URL list.
        ArrayList<DynamicModel.BizPostlogImgsBean> images = sortedImages(friendModel.getBizPostlogImgs());
        // Keeps the grid from taking focus away from the row that contains it.
        gv_photo.setFocusable(false);

        tv_centent.setText(friendModel.getPostlogDesc());
        tv_username.setText(friendModel.getUsername());

        String address = friendModel.getAddress();
        if (!TextUtils.isEmpty(address)) {
            // replaceAll takes a regex, so the pipe is escaped. For example, "A|B|C" shows as "A B
            // C". Null or empty addresses are shown as they are.
            address = address.replaceAll("\\|", " ");
        }
        tv_address.setText(address);
        // Cleared on every bind so a recycled row never shows earlier location text.
        tv_location.setText("");
        // The browse counter displays postlogOpenLevel.
        tv_browsecount.setText(friendModel.getPostlogOpenLevel()+"");
        if (!TextUtils.isEmpty(language)) {
            language.equals("zh_CN");
        }
        // The month/day/time text is built by DateFormatter from the creation timestamp.
        tv_time.setText(DateFormatter.formatMonthDayTime(friendModel.getCreateTime()));

        // The avatar URL is the base URL, then resource/user/, the creator id, the photo name and
        // .jpg.
        ImageLoader.getInstance().displayImage(ApiUrls.baseUrl+"resource/user/"+ friendModel.getCreatorId()+"/"+friendModel.getPhoto()+".jpg", iv_head_pic, AskApplication.getInstance().getImageOptions());

        // Highlight the comment icon if the logged-in user has commented
        int flag = 0;
        // The comment icon is highlighted if any remark's userId matches the logged-in uid. The
        // uid is compared as a string. A missing remark list counts as empty.
        if (session.getLoginModel() != null && friendModel.getBizPostlogRemarks() != null) {
            String userId = String.valueOf(session.getLoginModel().getUid());
            for (ReplyModel r : friendModel.getBizPostlogRemarks()) {

                if (userId.equals(r.getUserId())) {
                    flag = 1;

                }

            }
        }

        // The comment count is the size of the remark list, shown as 0 when the list is null.
        commentCount.setText((friendModel.getBizPostlogRemarks() == null ? 0 : friendModel.getBizPostlogRemarks().size()) + "");

        // flag is set by the remark loop above; the icon and count color switch between the
        // selected and normal styles.
        if (flag !=0) {
            comment.setImageResource(R.mipmap.ic_comment_noraml_sel);
            commentCount.setTextColor(getContext().getResources().getColor(R.color.t4f69a4));
        } else {
            comment.setImageResource(R.mipmap.ic_comment_noraml);
            commentCount.setTextColor(getContext().getResources().getColor(R.color.t959595));
        }

        // A new ReplyAdapter is built on each bind from the sorted remarks. The list is null when
        // the post has no remarks.
        if (showReplies) {
            ReplyAdapter replyAdapter = new ReplyAdapter(getContext(), sortedReplies(friendModel.getBizPostlogRemarks()));
            replyAdapter.setVisibleLimit(selectedIndex);
            lv_reply.setAdapter(replyAdapter);
        }
        // The grid receives the sorted image list, which may be null, and the creator id as a
        // string.
        ClubImageAdapter clubImageAdapter = new ClubImageAdapter(images, getContext(), friendModel.getCreatorId() + "");
        gv_photo.setAdapter(clubImageAdapter);
        // Tapping the row opens Ac_DynamicDetail with the post id as the "dynamicId" string extra;
        // the comment icon below does the same.
        layRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMainActivityLocked()) {
                    return;
                }
                Intent intent = new Intent(getContext(), Ac_DynamicDetail.class);
                intent.putExtra("dynamicId", friendModel.getPostlogId()+"");
                getContext().startActivity(intent);
            }
        });
        // One listener is shared by the avatar and the username. It opens the creator's profile
        // with the creator id as "taId" and the current language as "lang".
        View.OnClickListener profileListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMainActivityLocked()) {
                    return;
                }
                Intent intent = new Intent(getContext(), Ac_MineInformation.class);
                intent.putExtra("taId", friendModel.getCreatorId()+"");
                intent.putExtra("lang", language);
                getContext().startActivity(intent);
            }
        };
        // Forwards the tapped view and the row's position at click time to praiseListener.
        layPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMainActivityLocked()) {
                    return;
                }
                praiseListener.onItemClick(v, baseViewHolder.getLayoutPosition());
            }
        });
        iv_head_pic.setOnClickListener(profileListener);
        tv_username.setOnClickListener(profileListener);
        // Highlight the praise icon if the logged-in user has praised
        int flag_optin = 0;
        // Unlike the remark check, this compares the logged-in uid as an int against each praise's
        // userId. A null praise list or no login leaves the icon unhighlighted.
        if (session.getLoginModel() != null && friendModel.getBizPostlogOptins() != null) {
            int uid = session.getLoginModel().getUid();

            for (DynamicModel.BizPostlogOptinsBean r : friendModel.getBizPostlogOptins()) {
                if (uid == r.getUserId()) {
                    flag_optin = 1;

                }

            }
        }
        // The praise count is the size of the praise list, shown as 0 when the list is null.
        tv_optincount.setText((friendModel.getBizPostlogOptins() == null ? 0 : friendModel.getBizPostlogOptins().size()) + "");
        if (flag_optin !=0) {
            iv_praise.setImageResource(R.mipmap.ic_praise_pressed);
        } else {
            iv_praise.setImageResource(R.mipmap.ic_praise_normal);
        }
        // Opens the same detail screen as a row tap.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMainActivityLocked()) {
                    return;
                }
                Intent intent = new Intent(getContext(), Ac_DynamicDetail.class);
                intent.putExtra("dynamicId", friendModel.getPostlogId()+ "");
                getContext().startActivity(intent);
            }
        });

        // The share tap goes to the same praiseListener as praise; the receiver tells them apart
        // only by the view.
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMainActivityLocked()) {
                    return;
                }
                praiseListener.onItemClick(v, baseViewHolder.getLayoutPosition());
            }
        });

        // Builds preview URLs for every image under resource/club/ plus the creator id, and opens
        // the previewer at the tapped grid position.
        gv_photo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isMainActivityLocked()) {
                    return;
                }

                ArrayList<String> imageUrls = new ArrayList<>();
                for (DynamicModel.BizPostlogImgsBean image : images) {
                    String url = ApiUrls.baseUrl + "resource/club/" + friendModel.getCreatorId() + "/" + image.getPostlogImgPath();
                    imageUrls.add(url);
                }
                Intent intent = new Intent(getContext(), Ac_PreviewPic.class);
                intent.putExtra("image_urls", imageUrls);
                intent.putExtra("image_index", position);
                getContext().startActivity(intent);
            }
        });

        // The second share area also reports through praiseListener with its own view.
        ll_share2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMainActivityLocked()) {
                    return;
                }
                praiseListener.onItemClick(v, baseViewHolder.getLayoutPosition());
            }
        });

        // 审核功能 改变状态显示
        if (showAuditStatus) {
            // The label is hidden first so a recycled row drops its old status. Status "-1" shows
            // the under-review text in the highlight color, status "1" shows the failure text in
            // red, and any other status leaves it hidden.
            tv_state.setVisibility(View.GONE);
            if (TextUtils.equals(friendModel.getStatus(), "-1")) {
                tv_state.setText(appContext.getResources().getString(R.string.text_release_under_review));
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setTextColor(appContext.getResources().getColor(R.color.t4f69a4));
            } else if (!TextUtils.equals(friendModel.getStatus(), "0") && TextUtils.equals(friendModel.getStatus(), "1")) {
                tv_state.setText(appContext.getResources().getString(R.string.text_release_audit_failed));
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setTextColor(appContext.getResources().getColor(R.color.red));
            }
        }
        // Returns false, so the long press is reported to the listener but the event is not
        // consumed.
        baseViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onItemClick(v, baseViewHolder.getLayoutPosition());
                }
                return false;
            }
        });
        // Reports the grid view itself and the row's position, not the photo position. Returning
        // true consumes the long press on a photo.
        gv_photo.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (longClickListener != null) {
                    longClickListener.onItemClick(gv_photo, baseViewHolder.getLayoutPosition());
                }
                return true;
            }
        });
    }
}
