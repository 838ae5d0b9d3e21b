/*
 * Plays an animated guide GIF and rotates four text tips beneath it. The layout is chosen from the
 * screen's width-height ratio. Once Glide delivers the GIF, a self-reposting handler task changes
 * the tip every 7.5 seconds until the activity is finishing. A tap on the remember row flips a
 * flag that onDestroy writes to shared preferences.
 */
package com.solreto.zx.wastrans.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.R;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseModel;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class OfflineGuideActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = OfflineGuideActivity.class.getSimpleName();

    private ImageView giftImage;
    private TextView contentText;
    private ImageView rememberImage;
    private View rememberLayout;

    private Handler handler = new Handler();
    private boolean remembered = false;
    /**
     * Starts at 1, so the first tick moves it to 2 and shows tip two.
     */
    private int tipIndex = 1;
    private View closeView;
    private boolean fromManager;

    /**
     * A ratio below 2, e.g. 1.78, selects ac_offline_guide33; a ratio of 2 or more, e.g. 2.2,
     * selects ac_offline_guide.
     */
    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        float widthHeightRatio = DisplayUtil.getWidthHeightRatio(AskApplication.getAppContext());
        if (widthHeightRatio < 2) {
            return R.layout.ac_offline_guide33;
        } else {
            return R.layout.ac_offline_guide;
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        giftImage = findViewById(R.id.ivGift);
        contentText = findViewById(R.id.tvContent);
        rememberImage = findViewById(R.id.ivRemember);
        rememberLayout = findViewById(R.id.llRemember);
        closeView = findViewById(R.id.ivClose);
        closeView.setOnClickListener(this);
        fromManager = getIntent().getBooleanExtra("fromManager", false);
        if (fromManager) {
            rememberLayout.setVisibility(View.GONE);
        } else {
            rememberLayout.setVisibility(View.GONE);
        }
        // Returning false from both callbacks lets Glide still put the GIF into giftImage. A
        // failed load starts no timer, so the tip text never changes.
        RequestListener guideLoadListener = new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // The cast holds because the request is built with asGif.
                return onGuideReady((GifDrawable) resource, model, target, dataSource, isFirstResource);
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            public boolean onGuideReady(GifDrawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                scheduleTipTimer();
                return false;
            }
        };
        // Loaded with the application context, so the request follows the application's lifecycle
        // rather than this activity's.
        Glide.with(AskApplication.getAppContext())
                .asGif()
                .load(R.drawable.ic_offline_version_guide)
                .listener(guideLoadListener)
                .into(giftImage);
        rememberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remembered = !remembered;
                updateRememberIcon(rememberImage);

            }
        });
    }

    private void updateRememberIcon(ImageView imageView) {
        if (remembered) {
            imageView.setImageResource(R.mipmap.ic_guide_no_selected);
        } else {
            imageView.setImageResource(R.mipmap.ic_guide_no_select);
        }
    }

    /**
     * Each run updates the tip first, then re-posts itself after 7500 ms unless isFinishing
     * reports true. A finishing activity therefore still gets one last update.
     */
    private void scheduleTipTimer() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showNextTip();
                if (isFinishing()) {
                    return;
                }
                scheduleTipTimer();
            }
        }, 7500);
    }

    /**
     * Maps tipIndex % 4 to a tip: 1 to one, 2 to two, 3 to three and 0 to four. For example,
     * tipIndex 5 gives 1 and shows tip one, so the tips cycle two, three, four, one.
     */
    private void showNextTip() {
        tipIndex++;
        int mod = tipIndex % 4;
        if (mod == 1) {
            contentText.setText(getResString(R.string.text_offline_guide_one));
        } else if (mod == 2) {
            contentText.setText(getResString(R.string.text_offline_guide_two));
        } else if (mod == 3) {
            contentText.setText(getResString(R.string.text_offline_guide_three));
        } else if (mod == 0) {
            contentText.setText(getResString(R.string.text_offline_guide_four));
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            finish();
        }

    }


    @Override
    public void onSuccess(BaseModel data, int what) {
        super.onSuccess(data, what);


    }

    /**
     * The flag is written on every destroy, so false is stored when the row was never tapped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        saveRememberPreference();
    }

    public final void saveRememberPreference() {
        SharedPreferencesUtil.putBoolean("askSpName", "sp_i_know_offline", remembered);
    }
}
