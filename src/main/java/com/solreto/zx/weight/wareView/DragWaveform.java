/*
 * Draws a drag-to-seek waveform with a time ruler, keeping the frame in currentNum at the
 * horizontal centre under a fixed selector line and thumb icon. Callers supply amplitude samples
 * with setDataList and set the position with setStartNum, setTotalNum and setCurrentNum. onDraw
 * paints the background, ruler lines, the bars from drawWaveform, time labels every 60 units, the
 * selector and the mark icons. Touch handling moves currentNum during a drag, and setCurrentNum is
 * ignored while dragging so outside updates do not override the finger. drawWaveform draws nothing
 * until ready is set, which needs the measured size from init or from a Runnable posted after
 * layout.
 */
package com.solreto.zx.weight.wareView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.solreto.zx.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Description:拖动滑动条
 **/
public class DragWaveform extends View {
    public Context context;
    /**
     * Rebuilt on each drawWaveform pass with the WaveSample objects of the bars drawn in that
     * pass.
     */
    public LinkedList barList;// 波形链表
    /**
     * Frame the ruler and data indices count from; currentNum - startNum is the offset used for
     * centring and for the played-bar count.
     */
    public int startNum;// seek的开始数值
    // 是否支持拖动定位
    public boolean supportDrag = true;
    public Paint linePaint;// 画波形的前景笔
    public Paint dividerPaint;
    public Paint selectorPaint;// 时间选择的前景笔
    public Paint labelPaint;// 刻度显示
    public Paint bitmapPaint;// 绘制图标的笔
    public Paint rulerPaint;
    public Paint backgroundPaint;
    public Paint tickPaint;
    public boolean ready = false;// 控件尺寸确定后才允许绘制
    public LinkedList dataList;// 波形采样数据
    public int maxBars = 45;
    public List markList;// 标记点列表
    public int currentNum;// 目前停留在哪一帧
    /**
     * Recomputed in drawWaveform as viewWidth / unitWidth, capped at the size of dataList.
     */
    public int visibleCount;// 当前可用的帧数
    /**
     * Frame count after startNum, used by updateFromTouch to limit how far a drag can move
     * forward.
     */
    public int totalNum;
    /**
     * Base that updateFromTouch adds drag distance to or subtracts it from.
     */
    public int dragStartNum;// 开始拖动时的帧数
    public boolean dragging;// 是否正在左右拖动
    public Bitmap thumbBitmap;// 当前位置游标
    public Bitmap markBitmap;// 标记点

    public int unitWidth;// 在整个屏幕上横向绘制的单位宽度
    /**
     * Flat x0, y0, x1, y1 buffer for Canvas.drawLines, four floats per vertical bar; reallocated
     * on each draw pass.
     */
    public float[] linePoints;
    public int pointsPerLine;
    public int viewWidth;// create之后设置控件尺寸，使用在整个绘制过程中，动态
    public int viewHeight;// create之后设置控件尺寸，使用在整个绘制过程中，动态
    public int rulerHeight;// 标尺的显示高度
    public int tickY;// 刻度文字和刻度线的纵坐标
    public int headerHeight;// 顶部图标区域高度
    public int thumbHalfWidth;
    /**
     * X position at ACTION_DOWN; drag distance is always measured from here, not from the previous
     * move event.
     */
    public float touchDownX;
    /**
     * Platform minimum travel in pixels before a move counts as a drag.
     */
    public int touchSlop;
    public float[] selectorPoints;// 时间选择的画线的数据

    public DragWaveform(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public DragWaveform(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    // 布局完成后获取View的尺寸
    private void getWidthLength() {
        // Size is read in a posted Runnable because getWidth and getHeight are still 0 while the
        // constructor runs; the Runnable runs later on the UI thread, sets ready and requests a
        // redraw.
        post(new Runnable() {

            public void run() {
                viewWidth = getWidth();
                viewHeight = getHeight();
                ready = true;
                invalidate();
            }
        });
    }

    /**
     * Halves num to get seconds, so 250 gives 125 s and "02:05". From 60 minutes on hours are
     * added, e.g. 7300 gives 3650 s and "01:00:50". Past 99 hours the result is "99:59:59", and
     * num of 1 or less gives "00:00".
     */
    public static String formatTime(int num) {
        int base = num / 2;
        if (base <= 0) {
            return "00:00";
        }
        int minutes = base / 60;
        int seconds = base % 60;
        if (minutes < 60) {
            return padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
        }
        int hours = minutes / 60;
        minutes = minutes % 60;
        seconds = base - 3600 * hours - 60 * minutes;
        if (hours > 99) {
            return "99:59:59";
        }
        return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":"
                + padTwoDigits(seconds);
    }

    /**
     * Only 0 to 9 are padded; negative numbers and numbers of two or more digits come back
     * unchanged, e.g. 7 gives "07" and -3 gives "-3".
     */
    public static String padTwoDigits(int number) {
        // 补足2位数字的形式
        return number < 10 && number >= 0 ? "0" + Integer.toString(number) : ""
                + number;
    }

    /**
     * Scales both axes by targetHeight / height, so the aspect ratio is kept; a 40x60 icon with
     * target 24 uses factor 0.4 and becomes 16x24, with filtering on.
     */
    public static Bitmap scaleBitmapToHeight(Bitmap bitmap, int targetHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) targetHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Multiplies by screen density and rounds, so at density 1.5 the value 7 dp becomes (int)(10.5
     * + 0.5) = 11 px; needs context, which both constructors set before init calls this.
     */
    public int dpToPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);// 四舍五入取整
    }

    /**
     * Draws one vertical line per sample, unitWidth apart, and centres frame offset currentNum -
     * startNum in the view. While that offset is within half the slot count, the bars are shifted
     * right by delta slots; otherwise drawing starts at sample index = offset - halfNum. When
     * currentNum is 0 or equals startNum all bars are black. Otherwise the first startIndex bars
     * use the played colour and the rest are drawn black in a second pass.
     */
    public final void drawWaveform(Canvas canvas) {
        if (!ready) {
            return;
        }
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // Cleared so the list never holds bars from an earlier pass.
        barList.clear();
        // 能画多少条由数据点和控件宽度决定
        visibleCount = viewWidth / unitWidth;
        if (visibleCount > dataList.size()) {
            // 数据不够
            visibleCount = dataList.size();
        }
        boolean isSplit = false;
        int delta = 0;
        int index = 0;
        // Example: viewWidth 720 and unitWidth 4 give 180 slots and halfNum 90; offset 30 gives
        // delta 60, so the first bar sits at x = 240, while offset 150 gives index 60 and bars
        // start at x = 0.
        int halfNum = viewWidth / unitWidth / 2;
        if (currentNum - startNum <= halfNum) {
            isSplit = true;
            delta = halfNum - (currentNum - startNum);
        } else {
            index = currentNum - startNum - halfNum;
        }
        pointsPerLine = 4;
        linePoints = new float[visibleCount * pointsPerLine];
        if (currentNum == 0 || currentNum == startNum) {
            // 从头画
            linePaint.setColor(getResources().getColor(R.color.black));
            for (int i = 0; i < visibleCount; i++) {
                int dataIndex = index + i;
                if (dataIndex >= dataList.size()) {
                    // 数据个数不足可用点数
                    break;
                }
                WaveSample waveData = new WaveSample((int) dataList.get(dataIndex));
                int x = unitWidth * i;
                if (isSplit) {
                    x += delta * unitWidth;
                }
                waveData.x = x;
                // 规范数值[5-127]
                int pointAmp = waveData.value;
                if (pointAmp > 127) {
                    waveData.value = 127;
                } else if (pointAmp < 5) {
                    waveData.value = 5;
                }
                // A value of 127 gives half the wave area height (viewHeight - tickY); with a 100
                // px area, value 64 gives 100 * 64 / 2 / 127 = 25 px, with integer division
                // truncating at each step.
                waveData.amplitude = (viewHeight - tickY) * waveData.value / 2 / 127;
                waveData.negAmplitude = -Math.abs(waveData.amplitude);
                waveData.halfAmplitude = Math.abs(waveData.amplitude);
                // The bar runs from the area centre minus the amplitude, shifted down 7 dp, to the
                // centre plus the amplitude, raised by bottomOffset and shifted down 10 dp;
                // negAmplitude is negative, so subtracting it moves downward.
                waveData.topY = (viewHeight - tickY) / 2 + tickY
                        - waveData.halfAmplitude + dpToPx(7f);
                waveData.bottomY = (viewHeight - tickY) / 2 + tickY
                        - waveData.negAmplitude - bottomOffset + dpToPx(10f);
                // Slots are indexed by i, not dataIndex, so writes stay inside the buffer because
                // i is always below visibleCount.
                linePoints[pointsPerLine * i] = waveData.x;
                linePoints[pointsPerLine * i + 1] = waveData.topY;
                linePoints[pointsPerLine * i + 2] = waveData.x;
                linePoints[pointsPerLine * i + 3] = waveData.bottomY;
                barList.addLast(waveData);
            }
            canvas.drawLines(linePoints, 0, visibleCount * pointsPerLine,
                    linePaint);
        } else {
            linePoints = new float[visibleCount * pointsPerLine];
            linePaint.setColor(getResources().getColor(R.color.color_transfer_00b4db));
            // 已播放部分的条数
            int startIndex = currentNum;
            if (startNum > 0 && currentNum - startNum >= 0) {
                startIndex -= startNum;
            }
            // Capped at 90 bars and then at visibleCount, so neither loop writes past linePoints.
            if (startIndex > 90) {
                startIndex = 90;
            }
            if (startIndex > visibleCount) {
                startIndex = visibleCount;
            }
            for (int i = 0; i < startIndex; i++) {
                int dataIndex = index + i;
                if (dataIndex >= dataList.size()) {
                    // 数据个数不足可用点数
                    break;
                }
                WaveSample waveData = new WaveSample((int) dataList.get(dataIndex));
                int x = unitWidth * i;
                if (isSplit) {
                    x += delta * unitWidth;
                }
                waveData.x = x;
                // 规范数值[5-127]
                int pointAmp = waveData.value;
                if (pointAmp > 127) {
                    waveData.value = 127;
                } else if (pointAmp < 5) {
                    waveData.value = 5;
                }
                waveData.amplitude = (viewHeight - tickY) * waveData.value / 2 / 127;
                waveData.negAmplitude = -Math.abs(waveData.amplitude);
                waveData.halfAmplitude = Math.abs(waveData.amplitude);
                waveData.topY = (viewHeight - tickY) / 2 + tickY
                        - waveData.halfAmplitude + dpToPx(7f);
                waveData.bottomY = (viewHeight - tickY) / 2 + tickY
                        - waveData.negAmplitude - bottomOffset + dpToPx(10f);
                linePoints[pointsPerLine * i] = waveData.x;
                linePoints[pointsPerLine * i + 1] = waveData.topY;
                linePoints[pointsPerLine * i + 2] = waveData.x;
                linePoints[pointsPerLine * i + 3] = waveData.bottomY;
                barList.addLast(waveData);
            }
            // The first pass fills only slots below startIndex, so this draws the played bars; the
            // buffer is then replaced so the black pass starts empty.
            canvas.drawLines(linePoints, 0, visibleCount * pointsPerLine,
                    linePaint);
            linePoints = new float[visibleCount * pointsPerLine];
            linePaint.setColor(getResources().getColor(R.color.black));
            // Starting at startIndex keeps the x positions continuing where the played bars
            // stopped; unlike the earlier loops, this one does not add to barList.
            for (int i = startIndex; i < visibleCount; i++) {
                int dataIndex = index + i;
                if (dataIndex >= dataList.size()) {
                    // 数据个数不足可用点数
                    break;
                }
                WaveSample waveData = new WaveSample((int) dataList.get(dataIndex));
                int x = unitWidth * i;
                if (isSplit) {
                    x += delta * unitWidth;
                }
                waveData.x = x;
                // 规范数值[5-127]
                int pointAmp = waveData.value;
                if (pointAmp > 127) {
                    waveData.value = 127;
                } else if (pointAmp < 5) {
                    waveData.value = 5;
                }
                waveData.amplitude = (viewHeight - tickY) * waveData.value / 2 / 127;
                waveData.negAmplitude = -Math.abs(waveData.amplitude);
                waveData.halfAmplitude = Math.abs(waveData.amplitude);
                waveData.topY = (viewHeight - tickY) / 2 + tickY
                        - waveData.halfAmplitude + dpToPx(7f);
                waveData.bottomY = (viewHeight - tickY) / 2 + tickY
                        - waveData.negAmplitude - bottomOffset + dpToPx(10f);
                linePoints[pointsPerLine * i] = waveData.x;
                linePoints[pointsPerLine * i + 1] = waveData.topY;
                linePoints[pointsPerLine * i + 2] = waveData.x;
                linePoints[pointsPerLine * i + 3] = waveData.bottomY;
            }
            canvas.drawLines(linePoints, 0, visibleCount * pointsPerLine,
                    linePaint);
        }
    }

    /**
     * Creates the paints, lists and bitmaps, derives all dp-based sizes, and decides whether
     * drawing can start now or after layout. Both constructors call it after setting context,
     * which dpToPx and the resource loads need.
     */
    public void init() {
        markList = new ArrayList<Integer>();
        markList.clear();
        barList = new LinkedList();
        selectorPoints = new float[4];
        labelPaint = new TextPaint();
        linePaint = new Paint();
        selectorPaint = new Paint();
        backgroundPaint = new Paint();
        rulerPaint = new Paint();
        bitmapPaint = new TextPaint();
        tickPaint = new Paint();
        dividerPaint = new Paint();
        viewWidth = getWidth();
        viewHeight = getHeight();
        if (viewWidth > 0 && viewHeight > 0) {
            ready = true;
        } else {
            ready = false;
            getWidthLength();
        }
        // Spacing of both bars and ruler slots; every horizontal position in this view is a
        // multiple of it.
        unitWidth = dpToPx(2f);
        rulerHeight = dpToPx(20f);
        headerHeight = dpToPx(15f);
        bottomOffset = dpToPx(15f);
        // Sits 13 dp below the header band and is both the label baseline and the lower end of the
        // long ruler lines; the wave area is everything below it.
        tickY = headerHeight + dpToPx(13f);
        thumbBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.btn_record_timer_normal);
        markBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.icon_record_timer_mark);
        // Icons are scaled to 80% of the header height, rounded, so they fit in the band above
        // headerHeight where onDraw places them at y = 0.
        thumbBitmap = scaleBitmapToHeight(thumbBitmap, (int) (0.8f * headerHeight + 0.5f));
        markBitmap = scaleBitmapToHeight(markBitmap, (int) (0.8f * headerHeight + 0.5f));
        // Subtracted from an x position to centre the thumb and mark icons on it.
        thumbHalfWidth = thumbBitmap.getWidth() / 2;
        linePaint.setStrokeWidth(dpToPx(1));
        linePaint.setColor(0x66000000);
        // 刻度时间文字的笔
        labelPaint.setTextSize(rulerHeight / 2);
        labelPaint.setColor(getResources().getColor(R.color.color_908f9c));
        tickPaint.setStrokeWidth(1);
        tickPaint.setColor(getResources().getColor(R.color.color_908f9c));
        rulerPaint.setColor(0xffD8D8D8);// 顶部线的颜色
        // Starts null, so drawWaveform draws no bars until setDataList supplies data.
        dataList = null;
        dividerPaint.setColor(getResources().getColor(R.color.color_cccccc));
        dividerPaint.setStrokeWidth(1);
        selectorPaint.setColor(getResources().getColor(R.color.color_transfer_0083b0));
        backgroundPaint.setColor(getResources().getColor(R.color.color_f2f2f2));
        selectorPaint.setStrokeWidth(dpToPx(1));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Set to 15 dp in init; raises the lower end of every bar.
     */
    public int bottomOffset;

    /**
     * 是否支持拖动定位
     */
    public void setIsSupportDrag(boolean supportDrag) {
        this.supportDrag = supportDrag;
    }

    /**
     * 设置样本数据
     */
    public void setDataList(LinkedList<Integer> dataList) {
        // Keeps the caller's list by reference, so later changes to it show on the next draw; no
        // redraw is requested here.
        this.dataList = dataList;
    }

    /**
     * 设置当前帧数
     */
    public void setCurrentNum(int num) {
        // Negative values are ignored. During a drag the finger owns currentNum, so values from
        // elsewhere are dropped rather than queued.
        if (num < 0) {
            return;
        }
        if (!dragging) {
            // 非拖动状态下才可以更新当前帧
            currentNum = num;
            invalidate();
        }
    }

    /**
     * Negative values are ignored, and no redraw is requested; the new start takes effect on the
     * next draw.
     */
    public void setStartNum(int num) {
        if (num < 0) {
            return;
        }
        this.startNum = num;
    }

    public void setTotalNum(int num) {
        if (num < 0) {
            return;
        }
        this.totalNum = num;
    }

    public void setOnSeekBarChangeListener(SeekListener listener) {
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public LinkedList<Integer> getDataList() {
        return dataList;
    }

    public void beginDrag() {
        dragging = true;
    }

    public void endDrag() {
        dragging = false;
    }

    /**
     * Copies the values into the list made in init, replacing earlier marks; the caller's list is
     * not kept, and no redraw is requested.
     */
    public void setMarkList(List<Integer> markList) {
        this.markList.clear();
        this.markList.addAll(markList);
    }

    /**
     * Layers are drawn in a fixed order so later ones cover earlier ones: background below the
     * header, top rule, divider, bars, ruler labels and long lines, selector line and thumb, then
     * mark icons.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, headerHeight, viewWidth, viewHeight, backgroundPaint);//背景
        canvas.drawLine(0, headerHeight, viewWidth, headerHeight - 1, rulerPaint);//顶部线
        canvas.drawLine(0, (viewHeight + rulerHeight) / 2 + dpToPx(5f), viewWidth, (viewHeight + rulerHeight) / 2 + dpToPx(5f), dividerPaint);//中间分隔线
        drawWaveform(canvas);// 绘制波形
        // 画刻度
        int tickCount = viewWidth / unitWidth;// 可用的总刻度数量
        int delta = 0;// 如果需要居中左边的补齐点数
        int index = 0;// 如果当前值已经过半了,补齐点数和矫正标尺刻度的偏差
        int half = tickCount / 2;
        // lineIndex equals index once the offset passes half and equals -delta before that, so the
        // long lines land at the same x as their labels in both cases; e.g. with delta 60 both sit
        // at slot 60 for frame startNum.
        int lineIndex = currentNum - startNum - half;// 刻度线的偏移，不做居中补齐
        if (currentNum - startNum <= half) {
            delta = half - (currentNum - startNum);
        } else {
            index = currentNum - startNum - half;
        }
        String tickLabel = "";
        for (int i = 0; i < tickCount; i++) {
            // Label for frame startNum + i + index; at two frames per second a label appears every
            // 30 seconds.
            int realNum = startNum + +i + index;
            if (realNum % 60 == 0) {// 每60个刻度显示一次时间
                tickLabel = formatTime(startNum + i + index);
                canvas.drawText(tickLabel, unitWidth * (i + delta) + 5, tickY,
                        labelPaint);
            }
            if ((startNum + i + lineIndex) % 60 == 0) {// 每60个刻度一条长刻度线
                canvas.drawLine(unitWidth * i, headerHeight, unitWidth
                                * i, tickY,
                        tickPaint);
            }
        }
        // 绘制进度选择器
        selectorPoints[0] = half * unitWidth;
        selectorPoints[1] = headerHeight;
        selectorPoints[2] = half * unitWidth;
        selectorPoints[3] = viewHeight;
        canvas
                .drawLines(selectorPoints, selectorPaint);
        canvas.drawBitmap(thumbBitmap,
                half * unitWidth - thumbHalfWidth,
                0, bitmapPaint);
        // 绘制标记点
        if (markList != null) {
            for (Object mark : markList) {
                // Marks are doubled into frame units to match formatTime's halving, then placed
                // relative to the centre; mark 10 with currentNum 30 lands 10 slots left of
                // viewWidth / 2.
                canvas.drawBitmap(markBitmap,
                        viewWidth / 2 + unitWidth * (((Integer) mark).intValue() * 2 - currentNum)
                                - thumbHalfWidth, 0, bitmapPaint);
            }
        }
    }

    /**
     * Records the frame at which the drag began; updateFromTouch measures every later move against
     * it, so this must run before any drag update.
     */
    public final void onPressStart(MotionEvent ev) {
        setPressed(true);
        beginDrag();
        dragStartNum = currentNum;
    }

    /**
     * With drag disabled, events go to the default View handling; otherwise every event is
     * consumed by returning true, which keeps the rest of the gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!supportDrag) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 按下时的坐标
                touchDownX = event.getX();
                onPressStart(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    updateFromTouch(event, false);
                } else {
                    // Starts a drag, when none is active, once the finger has moved more than
                    // touchSlop from the down point.
                    if (Math.abs(event.getX() - touchDownX) > touchSlop) {
                        onPressStart(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    updateFromTouch(event, true);
                    endDrag();
                    setPressed(false);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                setPressed(false);
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Converts finger travel since ACTION_DOWN into whole frames: dragging right moves back in
     * time and dragging left moves forward, each limited to half the view width and to the frames
     * available on that side. Example: unitWidth 4 and dragStartNum - startNum = 20 give mostLeft
     * 80 px; a 120 px drag right is cut to 80, giving distance 20, so currentNum returns to
     * startNum.
     */
    public final void updateFromTouch(MotionEvent event, boolean up) {
        int endX = Math.round(event.getX());
        int width = getWidth();
        int mostLeft = (dragStartNum - startNum) * unitWidth;
        if (mostLeft > width / 2) {
            mostLeft = width / 2;
        }
        // Forward room is totalNum minus the frames already past startNum; both limits are then
        // clamped to the range 0 to width / 2.
        int mostRight = (totalNum - (dragStartNum - startNum)) * unitWidth;
        if (mostRight > width / 2) {
            mostRight = width / 2;
        }
        if (mostRight < 0) {
            mostRight = 0;
        }
        if (mostLeft < 0) {
            mostLeft = 0;
        }
        int distance = 0;
        if (endX - touchDownX > 0) {
            // Casting to int drops partial units, so the frame changes only after a full unitWidth
            // of travel.
            distance = (int) (Math.min(mostLeft, endX - touchDownX) / unitWidth);
            currentNum = dragStartNum - distance;
        } else {
            distance = (int) (Math.min(mostRight, touchDownX - endX) / unitWidth);
            currentNum = dragStartNum + distance;
        }
        invalidate();
    }

    /**
     * Per-bar geometry filled in drawWaveform; value holds the clamped sample, and x, topY and
     * bottomY are the pixel ends of the drawn line.
     */
    public class WaveSample {
        public WaveSample(int value) {
            this.value = value;
        }

        public int value;// 规范到[5-127]
        public int amplitude;
        public int halfAmplitude;// 和centerY的间距
        public int x;
        public int topY;
        public int bottomY;
        public int negAmplitude;
    }

    public interface SeekListener {
    }
}
