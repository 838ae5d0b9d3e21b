/*
 * Compound list row that inflates its own layout, fills the avatar and name from the XML
 * attributes contactItemImage and contactItemName, and exposes an unread-count badge that callers
 * can show, hide and set.
 */
package com.solreto.zx.im.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solreto.zx.R;

/**
 *  desc：
 *  显示头像、名称和未读消息数的contactItemView
 */

public class ContactItemView extends LinearLayout {

    public TextView unreadCountView;

    public ContactItemView(Context context) {
        super(context);
        initView(context, null);
    }

    public ContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * INVISIBLE keeps the badge's space in the layout, so the row does not shift when it is
     * hidden.
     */
    public void hideUnreadCount() {
        unreadCountView.setVisibility(View.INVISIBLE);
    }


    public final void initView(Context context, AttributeSet attrs) {
        // With the one-argument constructor attrs is null, so both values come back null. The name
        // then shows empty, and the avatar keeps whatever the layout defines.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContactItemView);
        String contactName = typedArray.getString(R.styleable.ContactItemView_contactItemName);
        Drawable avatarResource = typedArray.getDrawable(R.styleable.ContactItemView_contactItemImage);

        // Both values are read before recycling, because the TypedArray must not be used after
        // recycle.
        typedArray.recycle();

        // Passing this as the root attaches the inflated children to this LinearLayout, which is
        // what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.em_widget_contact_item, this);

        ImageView avatarView = (ImageView) findViewById(R.id.contact_avatar);
        unreadCountView = (TextView) findViewById(R.id.unread_msg_number);
        TextView nameTextView = (TextView) findViewById(2131297459);

        if (null != avatarResource) {
            avatarView.setImageDrawable(avatarResource);
        }
        nameTextView.setText(contactName);
    }

    public void showUnreadCount() {
        unreadCountView.setVisibility(View.VISIBLE);
    }

    /**
     * Only sets the text; visibility is left unchanged, so showUnreadCount must be called
     * separately.
     */
    public void setUnreadCount(int unreadCount) {
        unreadCountView.setText(String.valueOf(unreadCount));
    }
}
