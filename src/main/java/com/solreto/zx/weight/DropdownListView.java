/*
 * A ListView with a hidden pull-down header that can start a refresh. initHeader inflates the
 * header, measures it and hides it with a negative top padding equal to its height. onScroll
 * records the first visible position, and onTouchEvent uses it so a drag is tracked only when the
 * list is at its top. During a move, one third of the drag distance moves headerState between
 * DONE, PULL_TO_REFRESH and RELEASE_To_REFRESH and sets the header's padding; on release,
 * RELEASE_To_REFRESH becomes REFRESHING and onRefreshTriggered is called. updateHeaderState maps
 * each state to padding and progress bar visibility, and none of this touch handling runs until
 * setOnRefreshListenerHead sets headRefreshEnabled.
 */
package com.solreto.zx.weight;

import com.solreto.zx.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;


/**
 * 自定义下拉刷新ListView
 */
public class DropdownListView extends ListView implements AbsListView.OnScrollListener {

    public LayoutInflater inflater;
    //头布局变量/////////////////////////////////////////////

    public LinearLayout headerLayout;
    /**
     * headerFrame is the view added to the list, while headerLayout inside it is the part whose
     * top padding shows or hides the header.
     */
    public FrameLayout headerFrame;    //刷新头布局
    public ProgressBar progressBar;    //刷新栏
    public int headerWidth;            //头布局宽度
    /**
     * Measured once in initHeader, it is both the hidden offset and the pull threshold, reached
     * when drag / 3 >= headerHeight.
     */
    public int headerHeight;           //头布局高度

    /**
     * While false, onTouchEvent hands every event straight to ListView.
     */
    public boolean headRefreshEnabled;
    /**
     * Set when a drag begins with the list at its top and cleared on ACTION_UP; move events change
     * state only while it is set.
     */
    public boolean isTracking;         //记录可否下拉状态
    /**
     * Set on entering RELEASE_To_REFRESH, and cleared both by updateHeaderState in PULL_TO_REFRESH
     * and on ACTION_UP.
     */
    public boolean canRefresh;
    /**
     * headerState holds one of these values.
     */
    private final static int RELEASE_To_REFRESH = 0;//释放刷新
    private final static int PULL_TO_REFRESH = 1;   //下拉刷新
    private final static int REFRESHING = 2;        //正在刷新
    private final static int DONE = 3;              //下拉完成
    private final static int LOADING = 4;           //刷新完成
    public int headerState;            //头布局状态
    /**
     * Y at which tracking began, the baseline for the drag distance mY - touchStartY.
     */
    public int touchStartY;            //按下滑动距离
    /**
     * Position 0 is the header itself, so 0 here means the list is scrolled fully to the top.
     */
    public int firstVisibleItem;       //第一条目录
    ////////////////////////////////////////////////////////


    public DropdownListView(Context context, AttributeSet attrs){
        super(context, attrs);
        initHeader(context);
    }

    public DropdownListView(Context context) {
        super(context);
        initHeader(context);
    }

    /**
     * 下拉状态头布局样式修改
     */
    public final void updateHeaderState() {
        // DONE hides the header and REFRESHING shows it in full; the two pull states only show the
        // progress bar and leave padding to onTouchEvent.
        switch (headerState) {
            case PULL_TO_REFRESH:
                progressBar.setVisibility(View.VISIBLE);
                if (canRefresh) {
                    canRefresh = false;
                }
                break;
            case DONE:
                headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
                progressBar.setVisibility(View.GONE);
                break;
            case REFRESHING:
                headerLayout.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case RELEASE_To_REFRESH:
                progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }
    
    /**
     * 触发刷新
     */
    public final void onRefreshTriggered() {

    }

    /**
     * 默认头布局样式
     */
    public final void initHeader(Context context) {
        setCacheColorHint(context.getResources().getColor(R.color.transparent));
        inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the header may have no layout params; measureView supplies
        // defaults in that case.
        headerFrame = (FrameLayout) inflater.inflate(R.layout.dropdown_lv_head, null);
        headerLayout = (LinearLayout) headerFrame.findViewById(R.id.drop_down_head);
        progressBar = (ProgressBar) headerFrame.findViewById(R.id.loading);

        // The header has to be measured before it is attached, so that its height is known for the
        // negative padding.
        measureView(headerLayout);
        headerHeight = headerLayout.getMeasuredHeight();
        headerWidth = headerLayout.getMeasuredWidth();

        // A padding of minus the height pushes the header out of view; for example, a height of
        // 120 gives a top padding of -120.
        headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
        headerLayout.invalidate();

        new StringBuilder().append("width:").append(headerWidth).append(" height:").append(headerHeight);

        // The header is not selectable, and it takes adapter position 0.
        this.addHeaderView(headerFrame, null, false);
        this.setOnScrollListener(this);
        // Starts in DONE to match the hidden header.
        headerState = DONE;
        headRefreshEnabled = false ;
    }


    /**
     * Width comes from a parent spec of 0 and the layout width; height is EXACTLY when the layout
     * gives a positive pixel size, and otherwise UNSPECIFIED so the content decides.
     */
    public final void measureView(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int lpHeight = params.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    public void setAdapter(BaseAdapter adapter) {
        super.setAdapter(adapter);
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (headRefreshEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A drag that starts lower down is picked up in ACTION_MOVE once the list
                    // reaches the top.
                    if (firstVisibleItem == 0 && !isTracking) {
                        isTracking = true;
                        touchStartY = (int) event.getY();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    int mY = (int) event.getY();
                    // Takes the current Y as the baseline when a move reaches the top with no
                    // matching down event there.
                    if (!isTracking && firstVisibleItem == 0) {
                        isTracking = true;
                        touchStartY = mY;
                    }
                    // A header that is refreshing or loading ignores further dragging.
                    if (headerState == REFRESHING || !isTracking || headerState == LOADING) {
                        break;
                    }

                    // The blocks run in order, so one move can pass through several of them. With
                    // headerHeight 100 and a drag of 240, 80 < 100 turns RELEASE into PULL, the
                    // PULL block then keeps it, and the padding becomes -20.
                    if (headerState == RELEASE_To_REFRESH) {
                        // Keeps the list pinned at its top while the header is being pulled.
                        setSelection(0);
                        if ((mY - touchStartY) / 3 < headerHeight && (mY - touchStartY) > 0) {
                            headerState = PULL_TO_REFRESH;
                            updateHeaderState();
                        } else if (mY - touchStartY <= 0) {
                            headerState = DONE;
                            updateHeaderState();
                        }
                    }

                    if (headerState == PULL_TO_REFRESH) {
                        setSelection(0);
                        // With headerHeight 100, a drag of 300 gives 100 >= 100, so the state
                        // becomes RELEASE_To_REFRESH with padding 0; a drag of 360 gives padding
                        // 20.
                        if ((mY - touchStartY) / 3 >= headerHeight) {
                            headerState = RELEASE_To_REFRESH;
                            canRefresh = true;
                            updateHeaderState();
                        } else if (mY - touchStartY <= 0) {
                            headerState = DONE;
                            updateHeaderState();
                        }
                    }
                    // A downward move from DONE starts a pull, while an upward move leaves the
                    // header hidden.
                    if (headerState == DONE && mY - touchStartY > 0) {
                        headerState = PULL_TO_REFRESH;
                        updateHeaderState();
                    }
                    if (headerState == PULL_TO_REFRESH) {
                        // Integer division means every 3 px of drag reveals 1 px of header.
                        headerLayout.setPadding(0, -1 * headerHeight + (mY - touchStartY) / 3, 0, 0);
                    }
                    if (headerState == RELEASE_To_REFRESH) {
                        headerLayout.setPadding(0, (mY -  touchStartY) / 3 - headerHeight, 0, 0);
                    }

                    break;
                case MotionEvent.ACTION_UP:

                    // A pull short of the threshold snaps back to hidden; a pull past it shows the
                    // full header and triggers the refresh.
                    if (headerState != REFRESHING && headerState != LOADING) {
                        if (headerState == PULL_TO_REFRESH) {
                            headerState = DONE;
                            updateHeaderState();
                        }
                        if (headerState == RELEASE_To_REFRESH) {
                            headerState = REFRESHING;
                            updateHeaderState();
                            onRefreshTriggered();
                        }
                    }
                    // Reset so that the next gesture must set its own baseline.
                    isTracking = false;
                    canRefresh = false;
                    break;
            }
        }
        // Every event still reaches ListView, so normal scrolling keeps working.
        return super.onTouchEvent(event);
    }

    public void setOnRefreshListenerHead(RefreshListener refreshListener) {
        // Turns on the pull-tracking in onTouchEvent.
        headRefreshEnabled = true;
    }

    public interface RefreshListener {}
}
