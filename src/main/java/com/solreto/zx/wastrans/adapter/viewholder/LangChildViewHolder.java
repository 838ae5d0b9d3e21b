/*
 * Holds the one text view of a child row in the expandable language list, looked up once when the
 * holder is built.
 */
package com.solreto.zx.wastrans.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.solreto.zx.R;
import com.solreto.zx.weight.expandrecyclerview.viewholders.ChildViewHolder;

public class LangChildViewHolder extends ChildViewHolder {

    public TextView contentView;
    public LangChildViewHolder(View itemView) {
        super(itemView);
        contentView = (TextView)itemView.findViewById(R.id.tvContent);
    }
}
