/*
 * Runs the screen for composing and publishing a meet post, with a title, content, images,
 * industry, language, venue, dates and duration. Most fields are filled through wheel pickers
 * opened from onClick, or from results that other screens return to onActivityResult. Top-level
 * industries arrive either from a background thread started in initData or from the presenter's
 * list callback. The lower industry levels are fetched on demand inside the picker's data provider
 * and cached by parent id. publishMeet checks the required fields in a fixed order, and a success
 * callback with request code 4 later closes the screen.
 */
package com.solreto.zx.Friends.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hyphenate.easeui.utils.SharedPreferencesUtil;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.solreto.zx.AskApplication;
import com.solreto.zx.Friends.model.ExhibitionModel;
import com.solreto.zx.Friends.model.IndustryModel;
import com.solreto.zx.Friends.presenter.IMeetPersenter;
import com.solreto.zx.Friends.presenter.impl.IndustryUtil;
import com.solreto.zx.Friends.presenter.impl.MeetPersenter;
import com.solreto.zx.R;
import com.solreto.zx.common.PercentLinearLayout;
import com.solreto.zx.core.BaseActivity;
import com.solreto.zx.core.model.BaseListModel;
import com.solreto.zx.core.model.BaseModel;
import com.solreto.zx.login.model.CountryModel;
import com.solreto.zx.login.model.ImageModel;
import com.solreto.zx.login.model.LoginModel;
import com.solreto.zx.user.ui.Ac_AllLang;
import com.solreto.zx.weight.NoScrollGridView;

import contract.MeetView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import app.listener.ImageActionListener;

import cn.qqtheme.framework.listeners.OnItemPickListener;
import cn.qqtheme.framework.listeners.OnMoreItemPickListener;
import cn.qqtheme.framework.listeners.OnSingleWheelListener;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.SinglePicker;

import imagegrid.ImageAdapter;

import toolbar.ToolbarConfig;

/**
 * Implements MeetView so the presenter's callbacks (onSuccess, onListSuccess, onError and so on)
 * land here, and OnClickListener so the rows registered in initView all route through the single
 * onClick dispatcher.
 */
public class Ac_PublishMeet extends BaseActivity implements MeetView, View.OnClickListener {

    //layout
    public TextView tvExhibition, tvDateType, tvIndustry, tvChooseLanguage, tvStartDate, tvEndDate, tvDuration, tvVenueRegion, tv_prompt, etAnonymousNickname;
    public EditText etTitle, etContent, etVenueDetails;
    public PercentLinearLayout layChooseDateType, layChooseIndustry, layChooseLanguage, layChooseDate, layChooseVenueRegion, layChooseDuration, layChooseAnonymous, layAnonymousNickname;
    public ImageView iv_switch_open;
    public NoScrollGridView gvImg;
    public RadioGroup rdDateMode;
    public RadioButton rbAlone, rbMany;

    /**
     * Raw lists: exhibitionList holds ExhibitionModel items from onListSuccess case 6, and
     * industryList holds the top-level IndustryModel items. subIndustryList holds the second level
     * of the group loaded most recently, and currentSubList holds the third level of the child
     * loaded most recently.
     */
    public List exhibitionList, industryList, subIndustryList, currentSubList;
    /**
     * requestAddress and requestCodeFourAgain share the value 4 with requestLanguageCode. onClick
     * and onActivityResult use the literals 2, 4 and 12 directly rather than these fields.
     */
    public final int dateModeAloneCode = 1, dateModeManyCode = 2, requestIndustryCode = 3, requestLanguageCode = 4,
            requestCodeFive = 5, requestCodeSix = 6,requestCodeSeven = 7, requestAddress = 4
            ,requestVenueRegionCode = 12, requestCodeFourAgain = 4;

    public final int defaultOne = 1;
    /**
     * Stores image paths, each followed by a comma, so one path can be cut out by removing "path,"
     * as the delete handler does.
     */
    public String imgPaths = "";
    public String venueAddress = "";
    /**
     * dateMode starts at 1, the same as dateModeAloneCode, and the radio-group listener in
     * initView switches it between 1 and 2.
     */
    public int dateMode = 1, imageCount = 0;
    public IMeetPersenter presenter;
    /**
     * Index-aligned with industryList: entry i is the name of industryList.get(i).
     */
    public List industryNames = new ArrayList<>();
    /**
     * Cleared and refilled in place on every provideSecondData call, so the picker always receives
     * this same list instance.
     */
    public List subIndustryNames = new ArrayList();
    /**
     * Maps a parent industry id to its child list. It is filled for both picker levels:
     * second-level lists keyed by top-level ids and third-level lists keyed by second-level ids.
     */
    public Map subIndustryCache = new HashMap();
    public List currentSubNames = new ArrayList();
    public Map loadedSubIndustryCache = new HashMap();
    public ImageAdapter adapter;
    public ArrayList<ImageModel> imgList;
    public CountryModel cm;
    /**
     * Created during construction on the main thread, so the delayed finish posted in onSuccess
     * runs on the main looper.
     */
    public Handler handler = new Handler();

    public ImageActionListener imageActionListener = new ImageActionListener() {
        @Override
        public void onItemClick(View v, int position, boolean isAddImage) {
            // The delete button inside a grid cell takes priority. Only a tap outside it on the
            // add cell reaches the add branch.
            if (v.getId() == R.id.btDel) {
                // Example: with imgPaths "a.jpg,b.jpg," deleting the entry for a.jpg builds
                // "a.jpg," and leaves "b.jpg,". The path is read before the remove call, because
                // position refers to the list as it was before the removal.
                String path = ((ImageModel)imgList.get(position)).getImgPath() + ",";
                imgPaths = imgPaths.replace(path, "");
                imgList.remove(position);
                --Ac_PublishMeet.this.imageCount;
                // Hands the same, now shorter, list back to the adapter so the grid redraws
                // without the removed cell.
                adapter.setData(imgList);
            } else if (isAddImage) {
                onAddImageRequested();
            }

        }
    };

    private void onAddImageRequested() {
    }

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_publish_meet;
    }

    @Override
    public LoginModel getLoginModel() {
        return (LoginModel) SharedPreferencesUtil.getPreferences(AskApplication.getInstance(), "askSpName", "askLoginModel");
    }

    @Override
    public void initData() {
        imgList = new ArrayList<>();
        adapter = new ImageAdapter(this, imgList, imageActionListener);
        gvImg.setAdapter(adapter);
        (new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread and assigns industryList and industryNames when done.
                // Until then the industry picker sees the initial empty names list and
                // provideSecondData returns null.
                industryList = IndustryUtil.loadTopIndustrys();
                // If the loader returns null, industryNames keeps whatever list it held before.
                if (industryList != null) {
                    industryNames = new ArrayList();

                    IndustryModel im;
                    // The name is added in the loop's update step, after next() sets im. This
                    // keeps industryNames index-aligned with industryList, which
                    // provideSecondData relies on through groupPosition.
                    for(Iterator iterator = industryList.iterator(); iterator.hasNext(); industryNames.add(im.getIndustryName())) {
                        im = (IndustryModel)iterator.next();
                    }
                }

            }
        })).start();
    }

    @Override
    public void initView() {
        this.tvExhibition = (TextView) findViewById(R.id.tvExhibition);
        this.etTitle = (EditText) findViewById(R.id.etTitle);
        this.etContent = (EditText) findViewById(R.id.etContent);
        this.gvImg = (NoScrollGridView) findViewById(R.id.gvImg);
        this.etVenueDetails = (EditText) findViewById(R.id.etVenueDetails);
        this.layChooseDateType = (PercentLinearLayout) findViewById(R.id.layChooseDateType);
        this.tvDateType = (TextView) findViewById(R.id.tvDateType);
        this.layChooseIndustry = (PercentLinearLayout) findViewById(R.id.layChooseIndustry);
        this.tvIndustry = (TextView) findViewById(R.id.tvIndustry);
        this.layChooseLanguage = (PercentLinearLayout) findViewById(R.id.layChooseLanguage);
        this.tvChooseLanguage = (TextView) findViewById(R.id.tvChooseLanguage);
        this.layChooseVenueRegion = (PercentLinearLayout) findViewById(R.id.layChooseVenueRegion);
        this.tvVenueRegion = (TextView) findViewById(R.id.tvVenueRegion);
        this.layChooseDate = (PercentLinearLayout) findViewById(R.id.layChooseDate);
        this.tvStartDate = (TextView) findViewById(R.id.tvStartDate);
        this.tvEndDate = (TextView) findViewById(R.id.tvEndDate);
        this.layChooseDuration = (PercentLinearLayout) findViewById(R.id.layChooseDuration);
        this.tvDuration = (TextView) findViewById(R.id.tvDuration);
        this.rdDateMode = (RadioGroup) findViewById(R.id.rdDateMode);
        this.rbAlone = (RadioButton) findViewById(R.id.rbAlone);
        this.rbMany = (RadioButton) findViewById(R.id.rbMany);
        this.layChooseAnonymous = (PercentLinearLayout) findViewById(R.id.layChooseAnonymous);
        this.iv_switch_open = (ImageView) findViewById(R.id.iv_switch_open);
        this.layAnonymousNickname = (PercentLinearLayout) findViewById(R.id.layAnonymousNickname);
        this.etAnonymousNickname = (TextView) findViewById(R.id.etAnonymousNickname);
        this.tv_prompt = (TextView) findViewById(R.id.tv_prompt);
        this.findViewById(R.id.tvExhibitionModify).setOnClickListener(this);
        this.findViewById(R.id.layChooseDateType).setOnClickListener(this);
        this.findViewById(R.id.layChooseIndustry).setOnClickListener(this);
        this.findViewById(R.id.layChooseLanguage).setOnClickListener(this);
        this.findViewById(R.id.layChooseVenueRegion).setOnClickListener(this);
        this.findViewById(R.id.tvStartDate).setOnClickListener(this);
        this.findViewById(R.id.tvEndDate).setOnClickListener(this);
        this.findViewById(R.id.layChooseDuration).setOnClickListener(this);
        this.findViewById(R.id.iv_switch_open).setOnClickListener(this);
        ToolbarConfig config = new ToolbarConfig(getString(R.string.title_meet_publish_meet));
        config.rightText = getResString(R.string.confirm);
        this.setToolBar(config);
        // The toolbar's right-hand TextView becomes the publish button. It gets an icon to the
        // left of its text and a click handler that calls publishMeet.
        TextView rightTv = (TextView) this.getToolbar().findViewById(R.id.tv_right);
        Drawable levelImg = this.getResources().getDrawable(R.mipmap.ic_publish_meet_ok);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first. Without this the icon would have zero size.
        levelImg.setBounds(0, 0, levelImg.getMinimumWidth(), levelImg.getMinimumHeight());
        rightTv.setCompoundDrawables(levelImg, (Drawable)null, (Drawable)null, (Drawable)null);
        rightTv.setTextSize(13.0F);
        // Replaces the confirm text placed by the toolbar config with the release string.
        rightTv.setText(this.getResString(R.string.release));
        rightTv.setCompoundDrawablePadding(DisplayUtil.dip2px(this, 4.0F));
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishMeet();
            }
        });
        // Must run before any presenter call. The presenter is given the base view returned by
        // getBaseView.
        this.presenter = new MeetPersenter(this.getBaseView());
        this.rdDateMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button gets white text and the other gets the t4f69a4 color.
                // dateMode becomes 2 for rbMany and 1 for anything else.
                if (checkedId == R.id.rbMany) {
                    Ac_PublishMeet.this.rbMany.setTextColor(Ac_PublishMeet.this.getResources().getColor(R.color.white));
                    Ac_PublishMeet.this.rbAlone.setTextColor(Ac_PublishMeet.this.getResources().getColor(R.color.t4f69a4));
                    Ac_PublishMeet.this.dateMode = Ac_PublishMeet.this.dateModeManyCode;
                } else {
                    Ac_PublishMeet.this.rbAlone.setTextColor(Ac_PublishMeet.this.getResources().getColor(R.color.white));
                    Ac_PublishMeet.this.rbMany.setTextColor(Ac_PublishMeet.this.getResources().getColor(R.color.t4f69a4));
                    Ac_PublishMeet.this.dateMode = Ac_PublishMeet.this.dateModeAloneCode;
                }

            }
        });
        initExtraListeners();
    }

    public final void initExtraListeners() {
    }

    public void showDurationPicker() {
        List<String> hours = new ArrayList();

        // Builds 16 entries, "7:00" through "22:00". Selected index 3 is therefore "10:00".
        for(int i = 7; i <= 22; ++i) {
            hours.add(i + ":00");
        }

        SinglePicker picker = new SinglePicker(this, hours);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerVisible(true);
        picker.setItemWidth(120);
        picker.setSelectedIndex(3);
        picker.setUseWeight(false);
        picker.setTitleText(R.string.tip_meet_publish_select_duration_hint);
        picker.setLabel("");
        picker.setCycleDisable(true);
        picker.setWeightWidth(1.0F);
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        picker.setOnItemPickListener(new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                // The picker's item is the hour string itself, and it is stored as both the row's
                // text and its tag.
                this.onDurationPicked(index, (String) item);
            }

            public void onDurationPicked(int index, String item) {
                if (item != null) {
                    Ac_PublishMeet.this.tvDuration.setText(item);
                    Ac_PublishMeet.this.tvDuration.setTag(item);
                }

            }
        });
        picker.show();

    }


    public void showExhibitionPicker() {
        // Lists the items that onListSuccess case 6 put into exhibitionList, starting at the first
        // one.
        SinglePicker picker = new SinglePicker(this, this.exhibitionList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerVisible(true);
        picker.setItemWidth(280);
        picker.setSelectedIndex(0);
        picker.setUseWeight(false);
        picker.setTitleText(R.string.tip_meet_publish_input_exhibition_hint);
        picker.setCycleDisable(true);
        picker.setWeightWidth(1.0F);
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        picker.setOnItemPickListener(new OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                this.onExhibitionPicked(index, (ExhibitionModel) item);
            }

            public void onExhibitionPicked(int index, ExhibitionModel item) {
                if (item != null) {
                    // Shows the name followed by the start and end dates, each converted by
                    // formatDate from yyyy-MM-dd to MM/dd. The venue row is set to the
                    // exhibition's name.
                    Ac_PublishMeet.this.tvExhibition.setText(item.getName() + " (" + Ac_PublishMeet.this.formatDate(item.getStartDate()) + " - " + Ac_PublishMeet.this.formatDate(item.getEndDate()) + ")");
                    Ac_PublishMeet.this.tvVenueRegion.setText(item.getName());
                }

            }
        });
        picker.show();
    }

    /**
     * Creates new formatters on each call. Any exception, such as text that doesn't match
     * yyyy-MM-dd, makes the result an empty string rather than failing.
     */
    public final String formatDate(String date) {
        try {
            Date d = (new SimpleDateFormat("yyyy-MM-dd")).parse(date);
            return (new SimpleDateFormat("MM/dd")).format(d);
        } catch (Exception e) {
            return "";
        }
    }

    public void showIndustryPicker() {
        // Supplies the three industry levels to the picker, loading lower levels on demand
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {
            @Override
            public boolean isOnlyTwo() {
                return false;
            }

            @Override
            public List provideFirstData() {
                // Returns the field as it is now. Before the background load in initData
                // completes, this is the initial empty list.
                return Ac_PublishMeet.this.industryNames;
            }

            @Override
            public List provideSecondData(final int groupPosition) {
                if (Ac_PublishMeet.this.industryList == null)
                    return null;
                else {
                    Ac_PublishMeet.this.subIndustryNames.clear();
                    if (Ac_PublishMeet.this.industryList != null && Ac_PublishMeet.this.industryList.get(groupPosition) != null) {
                        if (Ac_PublishMeet.this.subIndustryCache.containsKey(((IndustryModel) Ac_PublishMeet.this.industryList.get(groupPosition)).getId())) {
                            Ac_PublishMeet.this.subIndustryList = (List) Ac_PublishMeet.this.subIndustryCache.get(((IndustryModel) Ac_PublishMeet.this.industryList.get(groupPosition)).getId());
                            // A cached null fails this check and falls through to a fresh load. So
                            // a group whose earlier load returned null is fetched again on every
                            // call.
                            if (Ac_PublishMeet.this.subIndustryList != null) {
                                Iterator cachedIterator = Ac_PublishMeet.this.subIndustryList.iterator();

                                while (cachedIterator.hasNext()) {
                                    IndustryModel item = (IndustryModel) cachedIterator.next();
                                    Ac_PublishMeet.this.subIndustryNames.add(item.getIndustryName());
                                }

                                return Ac_PublishMeet.this.subIndustryNames;
                            }
                        }

                        // A new thread pool is made for each call. task.get() blocks the calling
                        // thread until loadIndustrysByParentId returns, so the picker waits for
                        // the load. shutdown afterwards lets the pool's thread end.
                        ExecutorService exs = Executors.newCachedThreadPool();
                        Callable call = new Callable() {
                            @Override
                            public List call() {
                                List result = IndustryUtil.loadIndustrysByParentId(((IndustryModel) Ac_PublishMeet.this.industryList.get(groupPosition)).getId());
                                return result;
                            }
                        };
                        FutureTask task = new FutureTask(call);
                        exs.submit(task);

                        try {
                            // This also sets subIndustryList, which provideThirdData later indexes
                            // with childPosition. So the third level always reads from the last
                            // second level loaded here.
                            Ac_PublishMeet.this.subIndustryList = (List) task.get();
                            // Only reached when get() returns without throwing. A null result is
                            // still stored under the group's id.
                            Ac_PublishMeet.this.subIndustryCache.put(((IndustryModel) Ac_PublishMeet.this.industryList.get(groupPosition)).getId(), Ac_PublishMeet.this.subIndustryList);
                        } catch (Exception e) {
                            // Any exception from get(), such as an interrupt or an error thrown by
                            // the loader, makes this level empty. The code below then shows the
                            // single blank entry.
                            Ac_PublishMeet.this.subIndustryList = null;
                        }

                        exs.shutdown();
                        if (Ac_PublishMeet.this.subIndustryList != null) {
                            Iterator loadedIterator = Ac_PublishMeet.this.subIndustryList.iterator();

                            while (loadedIterator.hasNext()) {
                                IndustryModel item = (IndustryModel) loadedIterator.next();
                                Ac_PublishMeet.this.subIndustryNames.add(item.getIndustryName());
                            }

                            return Ac_PublishMeet.this.subIndustryNames;
                        } else {
                            // A single empty string keeps one blank item in the second column.
                            Ac_PublishMeet.this.subIndustryNames.add("");
                            return Ac_PublishMeet.this.subIndustryNames;
                        }
                    } else {
                        Ac_PublishMeet.this.subIndustryNames.add("");
                        return Ac_PublishMeet.this.subIndustryNames;
                    }
                }
            }

            @Override
            public List provideThirdData(final int groupPosition, final int childPosition) {
                Ac_PublishMeet.this.currentSubNames.clear();
                if (Ac_PublishMeet.this.subIndustryList != null && Ac_PublishMeet.this.subIndustryList.get(childPosition) != null) {
                    if (Ac_PublishMeet.this.loadedSubIndustryCache.containsKey(((IndustryModel) Ac_PublishMeet.this.subIndustryList.get(childPosition)).getId())) {
                        Ac_PublishMeet.this.currentSubList = (List) Ac_PublishMeet.this.subIndustryCache.get(((IndustryModel) Ac_PublishMeet.this.subIndustryList.get(childPosition)).getId());
                        if (Ac_PublishMeet.this.currentSubList != null) {
                            Iterator cachedIterator = Ac_PublishMeet.this.currentSubList.iterator();

                            while (cachedIterator.hasNext()) {
                                IndustryModel item = (IndustryModel) cachedIterator.next();
                                Ac_PublishMeet.this.currentSubNames.add(item.getIndustryName());
                            }

                            return Ac_PublishMeet.this.currentSubNames;
                        }
                    }

                    // Same blocking pattern as the second level: each call makes a new pool and
                    // waits on the FutureTask before shutting the pool down.
                    ExecutorService exs = Executors.newCachedThreadPool();
                    Callable call = new Callable() {
                        @Override
                        public List call() {
                            List result = IndustryUtil.loadIndustrysByParentId(((IndustryModel) Ac_PublishMeet.this.subIndustryList.get(childPosition)).getId());
                            return result;
                        }
                    };
                    FutureTask task = new FutureTask(call);
                    exs.submit(task);

                    try {
                        Ac_PublishMeet.this.currentSubList = (List) task.get();
                        Ac_PublishMeet.this.subIndustryCache.put(((IndustryModel) Ac_PublishMeet.this.subIndustryList.get(childPosition)).getId(), Ac_PublishMeet.this.currentSubList);
                    } catch (Exception e) {
                        Ac_PublishMeet.this.currentSubList = null;
                    }

                    exs.shutdown();
                    // Cleared again so the list holds only the names of the list just loaded.
                    Ac_PublishMeet.this.currentSubNames.clear();
                    if (Ac_PublishMeet.this.currentSubList != null) {
                        Iterator loadedIterator = Ac_PublishMeet.this.currentSubList.iterator();

                        while (loadedIterator.hasNext()) {
                            IndustryModel item = (IndustryModel) loadedIterator.next();
                            Ac_PublishMeet.this.currentSubNames.add(item.getIndustryName());
                        }

                        return Ac_PublishMeet.this.currentSubNames;
                    } else {
                        Ac_PublishMeet.this.currentSubNames.add("");
                        return Ac_PublishMeet.this.currentSubNames;
                    }
                } else {
                    // With no second-level list, or a null item at childPosition, the third column
                    // gets a single blank entry.
                    Ac_PublishMeet.this.currentSubNames.clear();
                    Ac_PublishMeet.this.currentSubNames.add("");
                    return Ac_PublishMeet.this.currentSubNames;
                }
            }
        };
        LinkagePicker picker = new LinkagePicker(this, provider);
        picker.setCanceledOnTouchOutside(false);
        picker.setTitleText("选择行业");
        // Opens with the first entry of each column selected.
        picker.setSelectedIndex(0, 0, 0);
        picker.setOnMoreItemPickListener(new OnMoreItemPickListener() {
            @Override
            public void onItemPicked(Object item1, Object item2, Object item3) {
                this.onIndustryPicked((String) item1, (String) item2, (String) item3);
            }

            public void onIndustryPicked(String item1, String item2, String item3) {
                (new StringBuilder()).append(item1).append("-").append(item2).append("-").append(item3);
                // A blank or null third level is left out. Example: "A", "B", "" shows "A-B", and
                // "A", "B", "C" shows "A-B-C". Only the text changes; the row gets no tag.
                if (item3 != null && !"".equals(item3.trim())) {
                    Ac_PublishMeet.this.tvIndustry.setText(item1 + "-" + item2 + "-" + item3);
                } else {
                    Ac_PublishMeet.this.tvIndustry.setText(item1 + "-" + item2);
                }

            }
        });
        picker.show();
    }

    /**
     * The allowed range runs from today to a fixed end date, and today is selected at the start.
     * The picked date is written into the TextView that is passed in.
     */
    public void showDatePicker(final TextView textView, String title) {
        Calendar calendar = Calendar.getInstance();
        int startYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January yields 0 and the picker is given 1.
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePicker picker = new DatePicker(this);
        picker.setTitleText(title);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTitleTextSize(15);
        picker.setRangeStart(startYear, startMonth, startDay);
        picker.setRangeEnd(2030, 12, 30);
        picker.setSelectedItem(startYear, startMonth, startDay);
        picker.setCycleDisable(true);
        picker.setTitleTextColor(-16777216);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked year, month and day are joined with hyphens in the order the picker
                // delivers them.
                textView.setText(year + "-" + month + "-" + day);
            }
        });
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onDayWheeled(int index, String item) {
                // Each wheel listener rebuilds the title from the wheel that just moved plus the
                // picker's current value for the other two parts, so the title shows the date
                // under selection.
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + item);
            }

            @Override
            public void onMonthWheeled(int index, String item) {
                picker.setTitleText(picker.getSelectedYear() + "-" + item + "-" + picker.getSelectedDay());
            }

            @Override
            public void onYearWheeled(int index, String item) {
                picker.setTitleText(item + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }
        });
        picker.show();
    }

    /**
     * Checks title, content, language, venue region and end date in that order. The first empty
     * value shows its toast and stops there. When all five are filled, a progress indicator that
     * cannot be cancelled is shown.
     */
    public void publishMeet() {
        String title = this.etTitle.getText().toString();
        String content = this.etContent.getText().toString();
        String venueDetails = this.etVenueDetails.getText().toString();
        String industry = this.tvIndustry.getText().toString();
        // Language is taken from the row's tag, set in onActivityResult case 4, not from its text.
        // A row whose tag was never set counts as empty.
        String language = this.tvChooseLanguage.getTag() == null ? "" : this.tvChooseLanguage.getTag().toString();
        String venueRegion = this.tvVenueRegion.getText().toString();
        String endDate = this.tvEndDate.getText().toString();
        String startDate = this.tvStartDate.getText().toString();
        String duration = this.tvDuration.getText().toString();
        String nickName = this.etAnonymousNickname.getText().toString();
        if (TextUtils.isEmpty(title)) {
            this.showToast(this.getResString(R.string.tip_meet_publish_input_title));
        } else if (TextUtils.isEmpty(content)) {
            this.showToast(this.getResString(R.string.tip_meet_publish_input_content));
        } else if (TextUtils.isEmpty(language)) {
            this.showToast(this.getResString(R.string.tip_meet_publish_input_language_hint));
        } else if (TextUtils.isEmpty(venueRegion)) {
            this.showToast(this.getResString(R.string.tip_meet_publish_input_venueregion_hint));
        } else if (TextUtils.isEmpty(endDate)) {
            this.showToast(this.getResString(R.string.tip_meet_publish_select_date_hint));
        } else {
            this.showProgressNoCancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed results leave every field unchanged.
        if (resultCode == -1) {
            switch (requestCode) {
                case 2:
                    // Request code 2 returns a "childName" string, shown as the venue region, and
                    // a CountryModel whose id becomes the row's tag.
                    String locationStr = data.getStringExtra("childName");
                    tvVenueRegion.setText(locationStr);
                    cm = (CountryModel) data.getSerializableExtra("data");
                    tvVenueRegion.setTag(cm.getId());
                    break;
                case 4:
                    // Request code 4 comes from the language row in onClick. The language name
                    // becomes the text, and the country code becomes the tag that publishMeet
                    // reads.
                    CountryModel language = (CountryModel) data.getSerializableExtra("data");
                    this.tvChooseLanguage.setText(language.getCountryLanguage());
                    this.tvChooseLanguage.setTag(language.getCountryCode());
                    break;
                case 12:
                    // Request code 12 replaces only the venue region's text with the detailed
                    // address. Its tag is left as it was.
                    String address = data.getStringExtra("DetailedAddress");
                    this.tvVenueRegion.setText(address);
                    break;
                default:
                    break;
            }
        }

    }

    private void sendRefreshBroadcast() {
        // Sends an implicit broadcast with the action "refreshMeetList".
        Intent intent = new Intent();
        intent.setAction("refreshMeetList");
        this.sendBroadcast(intent);
    }

    @Override
    public void onListLoaded(ArrayList items) {
    }

    @Override
    public void onSuccess(BaseModel data, int requestCode) {
        // Only request code 4 does anything. Every other code, listed or not, hits the default and
        // is ignored.
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
            default:
                break;
            case 4:
                // Waits 10000 ms (10 s), then sets RESULT_OK, sends the refresh broadcast and
                // closes the screen, in that order.
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Ac_PublishMeet.this.setResult(-1);
                        Ac_PublishMeet.this.sendRefreshBroadcast();
                        Ac_PublishMeet.this.finish();
                    }
                }, 10000);
                break;
        }

    }

    @Override
    public void onListSuccess(int requestCode, BaseListModel listModel) {
        // Case 6 stores the exhibitions and, when there is at least one, preselects the first: it
        // fills the exhibition row with its name and dates, sets the row's tag to its id and sets
        // the venue region text. Case 7 rebuilds the top-level industry lists the same way
        // initData does, and whichever of the two assignments runs last replaces the other.
        switch (requestCode) {
            case 6:
                this.exhibitionList = listModel.getData();
                if (this.exhibitionList != null && this.exhibitionList.size() > 0) {
                    ExhibitionModel em = (ExhibitionModel) this.exhibitionList.get(0);
                    this.tvExhibition.setText(em.getName() + " (" + formatDate(em.getStartDate()) + " - " + formatDate(em.getEndDate()) + ")");
                    this.tvExhibition.setTag(em.getId());
                    this.tvVenueRegion.setText(em.getName());
                }
                break;
            case 7:
                this.industryList = listModel.getData();
                if (this.industryList != null) {
                    this.industryNames = new ArrayList();

                    IndustryModel im;
                    // As in initData, the name is added in the loop's update step after next()
                    // sets im, which keeps industryNames aligned with industryList.
                    for(Iterator iterator = this.industryList.iterator(); iterator.hasNext(); this.industryNames.add(im.getIndustryName())) {
                        im = (IndustryModel)iterator.next();
                    }
                }
                break;
        }

    }

    @Override
    public void onError(int requestCode) {
        super.onError(requestCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onListFailed(int requestCode) {
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id.
        Intent intent;
        int id = v.getId();
        // layChooseDateType and layChooseVenueRegion have no action
        if (id == R.id.tvExhibitionModify) {
            showExhibitionPicker();
        } else if (id == R.id.layChooseIndustry) {
            showIndustryPicker();
        } else if (id == R.id.layChooseLanguage) {
            intent = new Intent(this, Ac_AllLang.class);
            // Request code 4 ties this launch to case 4 in onActivityResult, which fills the
            // language row.
            this.startActivityForResult(intent, 4);
        } else if (id == R.id.tvStartDate) {
            // The start and end date rows each pass their own TextView, so the picked date is
            // written back into the row that was tapped.
            showDatePicker(tvStartDate, this.getString(R.string.tip_meet_publish_select_date_start_hint));
        } else if (id == R.id.tvEndDate) {
            showDatePicker(tvEndDate, this.getString(R.string.tip_meet_publish_select_date_hint));
        } else if (id == R.id.layChooseDuration) {
            showDurationPicker();
        }

    }

}
