/*
 * Draws a row of page dots for a ViewFlow, with a larger active dot that slides between them in
 * proportion to the scroll offset. onScrolled stores a wrapped scroll position and redraws, and
 * onDraw turns that position into the active dot's x coordinate. When fadeOut is positive, each
 * scroll shows the view and restarts or extends a background countdown. When the countdown ends, a
 * fade-out animation runs, and its end hides the view.
 */
package com.solreto.zx.core.advertise;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solreto.zx.R;

public class CircleFlowIndicator extends View implements Animation.AnimationListener, FlowIndicator {

	public final Paint strokePaint;
	public final Paint fillPaint;
	public float circleSeparation;
	public float radius = 4f;
	public float activeRadius = 0.5f;

	public ViewFlow viewFlow;
	public int viewWidth = 0;
	public int scrollPosition = 0;
	public int fadeOut = 0;
	public FadeOutTask fadeTask;

	public CircleFlowIndicator(Context context) {
		super(context);
		// Default center-to-center spacing is three radii, leaving a gap of one radius between
		// dots.
		circleSeparation = radius * 2 + radius;
		activeRadius = 0.5f;
		fadeOut = 0;
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		configurePaints(Color.RED, Color.CYAN, 1, 0);
	}

	public CircleFlowIndicator(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		circleSeparation = radius * 2 + radius;
		activeRadius = 0.5f;
		fadeOut = 0;
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
				R.styleable.CircleFlowIndicator);
		int activeType = typedArray.getInt(R.styleable.CircleFlowIndicator_activeType, 1);
		int activeColor = typedArray.getColor(R.styleable.CircleFlowIndicator_activeColor, Color.YELLOW);
		int inactiveType = typedArray.getInt(R.styleable.CircleFlowIndicator_inactiveType, 0);
		int inactiveColor = typedArray.getColor(R.styleable.CircleFlowIndicator_inactiveColor, Color.argb(68, 255, 255, 0));
		// Radius is read before the separation so the separation's default of three radii uses the
		// styled radius.
		radius = typedArray.getDimension(R.styleable.CircleFlowIndicator_radius, radius);
		circleSeparation = typedArray.getDimension(R.styleable.CircleFlowIndicator_circleSeparation, radius * 2 + radius);
		activeRadius = typedArray.getDimension(R.styleable.CircleFlowIndicator_activeRadius, 0.5f);
		fadeOut = typedArray.getInt(R.styleable.CircleFlowIndicator_fadeOut, 0);
		configurePaints(activeColor, inactiveColor, activeType, inactiveType);
	}

	/**
	 * Type 1 fills the inactive dots and anything else outlines them; for the active dot, type 0
	 * outlines and anything else fills.
	 */
	public final void configurePaints(int activeColor, int inactiveColor, int activeType, int inactiveType) {
		if (inactiveType == 1) {
			strokePaint.setStyle(Paint.Style.FILL);
		} else {
			strokePaint.setStyle(Paint.Style.STROKE);
		}
		strokePaint.setColor(inactiveColor);
		if (activeType == 0) {
			fillPaint.setStyle(Paint.Style.STROKE);
		} else {
			fillPaint.setStyle(Paint.Style.FILL);
		}
		fillPaint.setColor(activeColor);
	}

	@Override
	public void setViewFlow(ViewFlow paramViewFlow) {
		restartFadeTask();
		viewFlow = paramViewFlow;
		viewWidth = paramViewFlow.getWidth();
		invalidate();
	}

	@Override
	public void onSwitched(View view, int paramInt) {

	}

	@Override
	public void onScrolled(int l, int paramInt2, int paramInt3, int paramInt4) {
		setVisibility(View.VISIBLE);
		restartFadeTask();
		viewWidth = viewFlow.getWidth();
		// Wraps the offset to one cycle of pages: for example, 3 views of width 400 and l = 1300
		// give 1300 % 1200 = 100. A zero product keeps l unchanged, avoiding a modulo by zero.
		if (viewFlow.getViewsCount() * viewWidth != 0) {
			scrollPosition = l % (viewFlow.getViewsCount() * viewWidth);
		} else {
			scrollPosition = l;
		}
		invalidate();
	}

	public final void restartFadeTask() {
		if (fadeOut > 0) {
			// A running task is only rewound, so repeated scrolls postpone the fade instead of
			// starting extra tasks.
			if (fadeTask == null || !fadeTask.running) {
				fadeTask = new FadeOutTask();
				fadeTask.execute();
			} else {
				fadeTask.resetCount();
			}
		}
	}

	/**
	 * Lets the inner task register this view as the animation listener, because inside the task
	 * "this" refers to the task.
	 */
	public Animation.AnimationListener animationListener = this;

	public class FadeOutTask extends AsyncTask<Void, Void, Void> {

		public boolean running = true;
		public int count = 0;

		public void resetCount() {
			count = 0;
		}

		@Override
		public Void doInBackground(Void... params) {
			// Counts in one-millisecond sleeps until count reaches fadeOut, so fadeOut is roughly
			// the idle delay in milliseconds; resetCount sets the count back to zero from the UI
			// thread.
			while (running) {
				try {
					Thread.sleep(1L);
					if (++count == fadeOut) {
						running = false;
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
			fadeOutAnimation.setAnimationListener(animationListener);
			startAnimation(fadeOutAnimation);
		}
	}

	public Animation fadeOutAnimation;

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int i = 3;
		if (viewFlow != null) {
			i = viewFlow.getViewsCount();
		}
		int j = getPaddingLeft();
		for (int k = 0; k < i; k++) {
			float f2 = j + radius + k * circleSeparation + 0.0F;
			float f3 = getPaddingTop() + radius;
			canvas.drawCircle(f2, f3, radius, strokePaint);
		}

		float f1;
		if (viewWidth != 0) {
			// Maps pixels to dot spacing: radius 4, separation 12, width 400 and scrollPosition
			// 600 give 600*12/400 = 18. The active dot is then centered halfway between the second
			// and third dots.
			f1 = (float) (scrollPosition * circleSeparation) / (float) viewWidth;
		} else {
			f1 = 0.0F;
		}
		float f2 = j + radius + f1 + 0.0F;
		float f3 = getPaddingTop() + radius;
		// Drawn last so it sits over the inactive dots, and enlarged by activeRadius.
		canvas.drawCircle(f2, f3, radius + activeRadius, fillPaint);
	}

	public void setFillColor(int paramInt) {
		fillPaint.setColor(paramInt);
		invalidate();
	}

	public void setStrokeColor(int paramInt) {
		strokePaint.setColor(paramInt);
		invalidate();
	}

	@Override
	public void onMeasure(int widthSize, int heightSize) {
		setMeasuredDimension(measureWidth(widthSize), measureHeight(heightSize));
	}

	public final int measureHeight(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		if (mode != 1073741824) {
			// Height is the dot diameter plus vertical padding and one pixel of slack; AT_MOST
			// caps it at the given size, and any other mode uses it directly.
			int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 1f);
			if (mode == MeasureSpec.AT_MOST) {
				size = Math.min(height, size);
			} else {
				size = height;
			}
		}
		return size;
	}

	public final int measureWidth(int measureSpec) {
		int i1;
		int i = MeasureSpec.getMode(measureSpec);
		int j = MeasureSpec.getSize(measureSpec);
		if (i == 1073741824) {
			return j;
		}
		//circleNum 圆点数字
		int circleNum = 3;
		if (viewFlow != null) {
			circleNum = viewFlow.getViewsCount();
		}
		//circleSeparation 圆点间隔
		float circleSep = circleSeparation - radius * 2;
		//paddingLeft paddingRight circleDiameter
		//radius 半径
		float pw = getPaddingLeft() + getPaddingRight() + (circleNum * 2 * radius) + ((circleNum - 1) * circleSep) + 1.0f;
		if (i == MeasureSpec.AT_MOST) {
			i1 = Math.min((int) pw, j);
		} else {
			i1 = (int) pw;
		}
		return i1;
	}
}
