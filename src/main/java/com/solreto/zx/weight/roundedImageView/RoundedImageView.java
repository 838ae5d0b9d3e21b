/*
 * Clips the image to a path that outline() builds on every draw, then strokes the same path as a
 * border when a width is set. Corner radii, oval mode and border come from XML attributes or the
 * setters. Each setter invalidates, so the next onDraw rebuilds the path. The path and bounds
 * objects are reused across draws, and outline() overwrites them each time.
 */
package com.solreto.zx.weight.roundedImageView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.solreto.zx.R;

/**
 * ImageView for avatars and covers: clips its picture to rounded corners (each corner from
 * riv_corner_radius or its own riv_corner_radius_*) or to an oval (riv_oval), and draws an optional
 * border (riv_border_width, riv_border_color) along the same outline.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Per-corner radius in px; riv_corner_radius is the default for any corner not set on its own.
     */
    public final float[] cornerRadii = new float[4]; // top-left, top-right, bottom-right, bottom-left
    public float borderWidth;
    public int borderColor = Color.BLACK;
    public boolean oval;

    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is passed so a theme style can supply the riv_ attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
        float radius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f);
        cornerRadii[0] = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_left, radius);
        cornerRadii[1] = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_right, radius);
        cornerRadii[2] = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_right, radius);
        cornerRadii[3] = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_left, radius);
        borderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f);
        borderColor = a.getColor(R.styleable.RoundedImageView_riv_border_color, Color.BLACK);
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        a.recycle();
        // Stroke only, so the border traces the outline without filling over the picture.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCornerRadius(float radius) {
        for (int i = 0; i < 4; i++) {
            cornerRadii[i] = radius;
        }
        invalidate();
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    /** The outline the picture is clipped to, inset by half the border so the stroke stays inside. */
    public Path outline() {
        float inset = borderWidth / 2f;
        // Insets by half the stroke: a 4 px border on a 100×100 view gives bounds 2..98, and the
        // centred stroke then spans 0..4 and 96..100, inside the view.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        clipPath.reset();
        // Oval mode ignores the corner radii.
        if (oval) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            // addRoundRect takes an x and a y radius per corner, clockwise from top-left, so each
            // radius is given twice to keep the corners circular.
            float[] radii = {cornerRadii[0], cornerRadii[0], cornerRadii[1], cornerRadii[1],
                    cornerRadii[2], cornerRadii[2], cornerRadii[3], cornerRadii[3]};
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        return clipPath;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = outline();
        // Saving before the clip and restoring after lets the border draw outside the clip, so its
        // outer half is not cut off.
        int save = canvas.save();
        canvas.clipPath(path);
        // The image draws within the clip, so the parts outside the path stay transparent.
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // A zero width skips the border, and the path is then inset by 0.
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawPath(path, borderPaint);
        }
    }
}
