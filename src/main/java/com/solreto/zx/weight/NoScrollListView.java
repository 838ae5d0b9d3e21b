/*
 * A ListView that measures itself at the full height of its content.
 */
package com.solreto.zx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView {

	public NoScrollListView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	public NoScrollListView(Context context){
		super(context);
	}

	public NoScrollListView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){

		// Integer.MAX_VALUE >> 2 fits the 30 size bits of a MeasureSpec, since the top two bits
		// hold the mode; AT_MOST with that size lets every row be laid out.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
}
