/*
 * Binds a group row of the expandable language list. It caches the arrow, container and title
 * views from the row layout, and swaps the arrow image whenever the GroupViewHolder base reports
 * that the group expanded or collapsed.
 */
package com.solreto.zx.wastrans.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solreto.zx.R;
import com.solreto.zx.weight.expandrecyclerview.viewholders.GroupViewHolder;

public class LangParentViewHolder extends GroupViewHolder {

    public ImageView arrowView;

    public View parentLayout;

    public TextView titleView;

    public LangParentViewHolder(View itemView) {
        super(itemView);
        arrowView = (ImageView) itemView.findViewById(R.id.ivArrow);
        parentLayout = itemView.findViewById(R.id.parentView);
        titleView = (TextView) itemView.findViewById(R.id.tvTitle);
    }

    /**
     * The down arrow marks an open group and the right arrow a closed one, so the icon follows the
     * group's state.
     */
    @Override
    public void expand() {
        showExpandedArrow();
    }

    @Override
    public void collapse() {
        showCollapsedArrow();
    }



    /**
     * Public and final, so callers can set the arrow directly when a row is bound, while
     * subclasses cannot change what it shows.
     */
    public final void showExpandedArrow() {
        arrowView.setImageResource(R.mipmap.ic_select_lang_down_arrow);
    }

    public final void showCollapsedArrow() {
        arrowView.setImageResource(R.mipmap.ic_select_lang_right_arrow);
    }
}
