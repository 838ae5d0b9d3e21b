/*
 * Pages a ViewPager through a caller-supplied list in which each page's key object is the View
 * itself. Views are added and removed by position, so every element must be a View or the casts
 * throw.
 */
package com.solreto.zx.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager的数据适配器
 */

public class ViewPagerAdapter extends PagerAdapter {

	public List views;

	public ViewPagerAdapter(List views) {
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 移除ViewPage中的布局
		container.removeView((View) views.get(position));
	}

	@Override
	public int getCount() {
		// 返回ViewPage中布局的个数
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This matches because instantiateItem returns the View itself as the page key.
		return view == object;
	}

}
