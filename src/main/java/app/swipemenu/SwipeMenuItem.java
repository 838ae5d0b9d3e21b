/*
 * Describes one swipe-menu button: its title, colour, background, icon, size and typeface. Width
 * and height default to wrap-content and weight to zero. Each setter returns this, so a button is
 * configured by chaining calls. The resource-based setters look up a drawable through the stored
 * Context and then pass it to the plain setter.
 */
package app.swipemenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * 侧滑按钮
 */
public class SwipeMenuItem {
    public Context context;
    public String title;
    public ColorStateList titleColor;
    /**
     * textSize, textStyle and typeface have getters but no setters here, so they stay 0, 0 and
     * null unless assigned directly.
     */
    public int textSize;
    public int textStyle;
    public Drawable background;
    public Drawable icon;
    /**
     * WRAP_CONTENT is a negative layout constant, not a pixel size. setWidth and setHeight replace
     * it with whatever value they receive.
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * No setter in this class changes weight, so it stays 0 unless the public field is assigned.
     */
    public int weight = 0;
    public Typeface typeface;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }


    public Drawable getIcon() {
        return icon;
    }

    public int getHeight() {
        return height;
    }

    public Drawable getBackground() {
        return background;
    }

    public String getTitle() {
        return title;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public int getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public ColorStateList getTitleColor() {
        return titleColor;
    }

    public int getWeight() {
        return weight;
    }

    public int getWidth() {
        return width;
    }

    /**
     * 配置流式调用，指定 按钮 icon
     */
    public SwipeMenuItem setIconResource(int resId) {
        // Looks up the drawable through the Context given at construction and hands it to setIcon,
        // whose return keeps the chain going.
        return setIcon(ContextCompat.getDrawable(context, resId));
    }

    public SwipeMenuItem setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    /**
     * 按钮高度属性
     */
    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setBackgroundResource(int resId) {
        return setBackground(ContextCompat.getDrawable(context,resId));
    }

    /**
     * 按钮背景属性
     */
    public SwipeMenuItem setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    /**
     * 按钮内容文本
     */
    public SwipeMenuItem setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 按钮内容文本颜色
     */
    public SwipeMenuItem setTitleColor(int color) {
        // Wraps the single colour in a ColorStateList, so the title shows that same colour in
        // every state, pressed or normal alike.
        this.titleColor = ColorStateList.valueOf(color);
        return this;
    }

    /**
     * 按钮宽度
     */
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }
}
