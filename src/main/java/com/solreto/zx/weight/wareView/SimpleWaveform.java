/*
 * Draws a recording-style waveform in which the newest samples fill the left half of the view and
 * the cursor moves right until the centre, after which the ruler and marks scroll under a fixed
 * cursor. setCurrentNum resizes dataList to currentNum entries, padding the front with nulls or
 * trimming the end, and setDataList replaces its contents. Both run under dataLock, as does
 * drawWaveform, so the list is not changed mid-draw. refresh uses postInvalidate, which may be
 * called off the UI thread. Frames count two per second, as formatTime and getCurrentSecond
 * assume.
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
import android.view.View;

import com.solreto.zx.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

public class SimpleWaveform extends View {
    public Context context;
    public int unitWidth;// 在整个屏幕上横向绘制的单位宽度
    public Paint wavePaint;// 画波形的前景笔
    public Paint dividerPaint;
    public Paint indicatorPaint;// 时间选择的前景笔
    public Paint labelPaint;// 刻度显示
    public Paint thumbPaint;// 绘制图标的笔
    public Bitmap thumbBitmap;// 当前位置游标
    public Paint backgroundPaint;
    public Paint rulerPaint;
    public float[] linePoints;
    public Paint tickPaint;
    /**
     * Gap in pixels (3 dp) between a long tick line and its label text.
     */
    public int labelOffsetX;

    // create之后设置控件尺寸，使用在整个绘制过程中，动态
    public int rulerHeight;// 标尺的显示高度
    public int labelY;// 时刻值的绘制位置
    public int tickOffset;
    public int headerHeight;// 图标区域的高度
    public int viewWidth;
    public int viewHeight;
    public int thumbHalfWidth;
    public int thumbHeight;

    public boolean ready = false;// 控件尺寸确定后才允许绘制
    public LinkedList dataList;// 波形采样数据
    public int currentNum;// 目前停留在哪一帧
    /**
     * Guards dataList in drawWaveform, setDataList and setCurrentNum.
     */
    public final Object dataLock = new Object();
    public Bitmap markBitmap;// 标记点
    /**
     * Reused list returned by getMarkPoint; its contents are replaced on every call.
     */
    public List markCache;
    /**
     * Mark values in insertion order with duplicates dropped; onDraw doubles them into frame
     * units.
     */
    public LinkedHashSet markSet;
    /**
     * When not null, its items are placed ahead of the new data in setDataList.
     */
    public LinkedList pendingList;

    public SimpleWaveform(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SimpleWaveform(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    // 布局完成后获取View的尺寸
    private void getWidthLength() {
        // Size is read in a posted Runnable because it is still 0 during construction; it then
        // sets ready and requests a redraw.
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
     * Same conversion as in DragWaveform: 250 gives "02:05", 7300 gives "01:00:50", and past 99
     * hours the result is "99:59:59".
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
     * Pads only 0 to 9, so 5 gives "05" and -5 stays "-5".
     */
    public static String padTwoDigits(int number) {
        // 补足2位数字的形式
        return number < 10 && number >= 0 ? "0" + Integer.toString(number) : ""
                + number;
    }

    /**
     * Keeps the aspect ratio by scaling both axes by targetHeight / height.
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
     * Density-scaled and rounded; at density 2, 13 dp gives 26 px.
     */
    public int dpToPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);// 四舍五入取整
    }

    /**
     * Draws at most as many bars as fit in the left half of the view, taking the last samples of
     * dataList so the newest one sits just left of centre. Example: a 720 px view with unitWidth 4
     * fits 90 bars; with 200 samples it draws indices 110 to 199 at x = 0 to 356.
     */
    public final void drawWaveform(Canvas canvas) {
        if (!ready) {
            return;
        }
        // Held for the whole pass so setCurrentNum cannot resize the list between the size check
        // and the reads.
        synchronized (dataLock) {
            if (dataList == null || dataList.size() == 0) {
                return;
            }
            // 能画多少条由数据点和控件宽度决定
            int visibleCount = viewWidth / 2 / unitWidth;
            if (visibleCount > dataList.size()) {
                // 数据不够
                visibleCount = dataList.size();
            }
            int startIndex = 0;
            if (dataList.size() > visibleCount) {// 只画最后能显示的部分
                startIndex = dataList.size() - visibleCount;
            }
            for (int i = 0; i < visibleCount; i++) {
                if (dataList == null || dataList.size() == 0) {
                    return;
                }
                int x = unitWidth * i;
                int value = 0;
                // The null padding from setCurrentNum throws on int unboxing, and the catch leaves
                // value at 0.
                try {
                    value = (int) dataList.get(startIndex + i);
                } catch (NullPointerException e) {
                    // 补齐的空数据按0处理
                }
                // 数值上限127
                int pointAmp = value;
                // Only an upper bound applies here, so a 0 sample gives amplitude 0 and still
                // draws the fixed 10 dp stroke between the two ends.
                if (pointAmp > 127) {
                    value = 127;
                }
                // 127 maps to half the height below the ruler; a 200 px area with value 127 gives
                // 100 px each way from the centre.
                int amplitude = (viewHeight - rulerHeight) * value / 2 /127;
                int halfAmplitude = Math.abs(amplitude);
                int negAmplitude = -Math.abs(amplitude);
                // The top end is centre minus the amplitude shifted 10 dp down; the bottom end is
                // centre plus the amplitude, since negAmplitude is negative.
                canvas.drawLine(x, (viewHeight - rulerHeight) / 2 + rulerHeight + dpToPx(10f) - halfAmplitude,
                        x, (viewHeight - rulerHeight) / 2 + rulerHeight - negAmplitude,
                        wavePaint);
            }
        }

    }

    /**
     * Mirrors DragWaveform's set-up, but dataList starts as an empty list, so setCurrentNum and
     * setDataList can use it at once.
     */
    public void init() {
        markCache = new ArrayList();
        markSet = new LinkedHashSet<>();
        pendingList = null;
        linePoints = new float[4];
        wavePaint = new Paint();
        dividerPaint = new Paint();
        indicatorPaint = new Paint();
        thumbPaint = new TextPaint();
        labelPaint = new TextPaint();
        tickPaint = new Paint();
        viewWidth = getWidth();
        viewHeight = getHeight();
        backgroundPaint = new Paint();
        if (viewWidth > 0 && viewHeight > 0) {
            ready = true;
        } else {
            ready = false;
            getWidthLength();
        }
        unitWidth = dpToPx(2F);
        this.rulerPaint = new Paint();
        rulerHeight = dpToPx(20f);
        headerHeight = dpToPx(15f);
        // Baseline for the labels and lower end of the ruler lines, 13 dp below the header band.
        labelY = headerHeight + dpToPx(13f);
        thumbBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.btn_record_timer_normal);
        markBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.icon_record_timer_mark);
        thumbBitmap = scaleBitmapToHeight(thumbBitmap, (int) (0.8f * headerHeight + 0.5f));
        markBitmap = scaleBitmapToHeight(markBitmap, (int) (0.8f * headerHeight + 0.5f));
        thumbHalfWidth = thumbBitmap.getWidth() / 2;
        thumbHeight = thumbBitmap.getHeight();
        wavePaint.setStrokeWidth(dpToPx(1));
        wavePaint.setColor(getResources().getColor(R.color.black));
        // 刻度时间文字的笔
        labelPaint.setTextSize(rulerHeight / 2);
        labelPaint.setColor(0xff908f9d);
        tickPaint.setStrokeWidth(1);
        tickPaint.setColor(getResources().getColor(R.color.color_908f9c));
        rulerPaint.setColor(0xffD8D8D8);// 上下边线的颜色
        indicatorPaint.setColor(getResources().getColor(R.color.color_transfer_0083b0));
        indicatorPaint.setStrokeWidth(dpToPx(1));
        dividerPaint.setColor(getResources().getColor(R.color.color_cccccc));
        dividerPaint.setStrokeWidth(1);
        backgroundPaint.setColor(getResources().getColor(R.color.color_f2f2f2));
        dataList = new LinkedList();
        labelOffsetX = dpToPx(3f);
        tickOffset = dpToPx(5f);
    }

    /**
     * Uses postInvalidate rather than invalidate, so callers need not be on the UI thread.
     */
    public void refresh() {
        postInvalidate();
    }

    /**
     * Two frames make one second, so frame 9 is second 4.
     */
    public int getCurrentSecond() {
        return currentNum / 2;
    }

    /**
     * Refills the existing list instead of keeping the caller's: pendingList items first, then the
     * given ones. If adding fails, for example on a null argument, the error is printed and the
     * list keeps what was added so far. No redraw is requested.
     */
    public void setDataList(LinkedList<Integer> dataList) {
        synchronized (dataLock) {
            this.dataList.clear();
            if (this.pendingList != null) {
                this.dataList.addAll(this.pendingList);
            }
            try {
                this.dataList.addAll(dataList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the background, divider, top and bottom rules, bars, ruler, cursor and marks in that
     * order. While currentNum fits in the left half, the ruler starts at frame 0; after that the
     * first visible slot is frame startNum = currentNum - visibleCount.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, headerHeight, viewWidth, viewHeight,
                backgroundPaint);
        canvas.drawLine(0, (viewHeight + rulerHeight) / 2 + dpToPx(5f), viewWidth, (viewHeight + rulerHeight) / 2 + dpToPx(5f), dividerPaint);
        canvas.drawLine(0, headerHeight, viewWidth, headerHeight - 1, rulerPaint);
        canvas.drawLine(0, viewHeight, viewWidth, viewHeight + 1, rulerPaint);
        drawWaveform(canvas);// 绘制波形
        // 画刻度
        String label = "";
        int tickCount = viewWidth / unitWidth;
        int visibleCount = viewWidth / 2 / unitWidth;
        int startNum = currentNum - visibleCount;
        // Position of the first visible frame within its 60-frame block; labels go where startNum
        // + i is a multiple of 60. Example: startNum 130 gives 10, so i = 50 and 110 carry "01:30"
        // and "02:00".
        int startMiao = startNum % 60;
        for (int i = 0; i < tickCount; i++) {
            if (currentNum <= visibleCount) {
                if (i % 60 == 0) {
                    label = formatTime(i);
                    canvas.drawText(label, unitWidth * i + labelOffsetX, labelY,
                            labelPaint);
                    // 刻度线
                    if (i != 0) {
                        canvas.drawLine(unitWidth * i, headerHeight, unitWidth
                                        * i, labelY,
                                tickPaint);
                    }
                }
            } else {
                if (startMiao == 0) {
                    if (i % 60 == 0) {
                        label = formatTime(startNum + i);
                        canvas.drawText(label, unitWidth * i + labelOffsetX, labelY,
                                labelPaint);
                        // 刻度线
                        if (i != 0) {
                            canvas.drawLine(unitWidth * i, headerHeight, unitWidth
                                            * i, labelY,
                                    tickPaint);
                        }
                    }
                } else {
                    if (i % 60 == 60 - startMiao) {
                        label = formatTime(startNum + i);
                        canvas.drawText(label, unitWidth * i + labelOffsetX, labelY,
                                labelPaint);
                        // 刻度线
                        canvas.drawLine(unitWidth * i, headerHeight, unitWidth
                                        * i, labelY,
                                tickPaint);
                    }
                }
            }
        }
        // The cursor follows currentNum up to the centre slot and then stays there while the
        // content scrolls.
        if (currentNum <= tickCount / 2) {
            canvas.drawLine(unitWidth * currentNum, headerHeight, unitWidth * currentNum, viewHeight, indicatorPaint);
            // 游标
            canvas.drawBitmap(thumbBitmap, currentNum * unitWidth
                    - thumbHalfWidth, 0, thumbPaint);
        } else {
            canvas.drawLine(unitWidth * (tickCount / 2), headerHeight, unitWidth * (tickCount / 2), viewHeight, indicatorPaint);
            // 游标
            canvas.drawBitmap(thumbBitmap, unitWidth * (tickCount / 2)
                    - thumbHalfWidth, 0, thumbPaint);
        }
        Iterator iterator = markSet.iterator();
        // Checked after the cursor is drawn, so with no marks only the cursor and ruler remain.
        if (markSet.size() == 0) {
            return;
        }
        int halfCount = tickCount / 2;
        while (iterator.hasNext()) {
            // Each mark is doubled into frame units and, once currentNum passes halfCount, shifted
            // left by the amount the ruler has scrolled; mark 30 with currentNum 100 and halfCount
            // 90 lands at 60 - 10 = 50 slots.
            int markNum = (int) iterator.next();
            if (markNum < halfCount / 2) {
                //正常显示
                if (currentNum < halfCount) {
                    canvas.drawBitmap(markBitmap, (markNum * unitWidth * 2) - thumbHalfWidth, 0, thumbPaint);
                } else {
                    canvas.drawBitmap(markBitmap, (markNum * unitWidth * 2) - (currentNum - halfCount) * unitWidth - thumbHalfWidth, 0, thumbPaint);
                }
            } else {
                canvas.drawBitmap(markBitmap, (markNum * unitWidth * 2) - Math.max(0, currentNum - halfCount) * unitWidth - thumbHalfWidth, 0, thumbPaint);
            }
        }
    }

    /**
     * seek准备停止的位置
     */
    public void setCurrentNum(int num) {
        // Equal values return at once without a redraw. Otherwise dataList is resized to exactly
        // num entries: a shorter list gets nulls at the front and a longer one loses items from
        // the end. Example: 5 samples and num 8 gain 3 leading nulls; 10 samples and num 8 drop
        // the last 2.
        if (currentNum == num) {
            return;
        }
        currentNum = num;
        synchronized (dataLock) {
            if (dataList.size() < num) {
                int diff = dataList.size();
                // Arrays.asList over a new Integer array yields nulls, which drawWaveform draws as
                // 0.
                dataList.addAll(0, Arrays.asList(new Integer[num - diff]));
            } else if (dataList.size() > num) {
                int initSize = dataList.size();
                for (int i = 0; i < initSize - num; i++) {
                    dataList.removeLast();
                }
            }
        }
        refresh();
    }

    /**
     * Adds to the existing set, so earlier marks stay and repeated values are stored once; no
     * redraw is requested.
     */
    public void setMarkList(List<Integer> list) {
        markSet.addAll(list);
    }

    /**
     * Refills and returns the shared markCache in insertion order; the same list object comes back
     * on each call, so a held result changes on the next call.
     */
    public List<Integer> getMarkPoint() {
        markCache.clear();
        markCache.addAll(markSet);
        return markCache;
    }
}
