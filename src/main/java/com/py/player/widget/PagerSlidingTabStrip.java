/*
 * Draws a row of clickable labels for a ViewPager, one TextView per adapter page, then paints an
 * underline, dividers and a sliding indicator over them. setViewPager must come before any
 * drawing, because dispatchDraw and updateTabs read the pager; it also makes the strip the page
 * listener, so scrolling redraws and a settled selection restyles the labels. Setters for width,
 * text and background restyle every tab, while colour and height setters only redraw.
 */
package com.py.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private Paint paint = new Paint();
	private ViewPager pager;
	private boolean shouldExpand;
	/**
	 * All sizes are pixels: text is set with COMPLEX_UNIT_PX and the bars are measured up from the
	 * bottom edge; a tabBackground of 0 clears each tab's background.
	 */
	private int underlineHeight = 2, indicatorHeight = 8, textSize = 32, tabBackground;
	private int dividerColor = 0x40FFFFFF, indicatorColor = 0xFFFFFFFF, selectedTextColor = 0xFFFFFFFF;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.setOnPageChangeListener(this);
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(this);
			addView(tab);
		}
		updateTabs();
	}

	private void updateTabs() {
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			// Expanded tabs get width 0 and weight 1, so they split the strip evenly; otherwise
			// each wraps its text.
			tab.setLayoutParams(new LayoutParams(shouldExpand ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, shouldExpand ? 1 : 0));
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			// Unselected labels always use a fixed light grey; only the selected colour can be
			// set.
			tab.setTextColor(i == pager.getCurrentItem() ? selectedTextColor : 0xFFCCCCCC);
			tab.setBackgroundResource(tabBackground);
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int height = getHeight();
		paint.setColor(0x40FFFFFF);
		canvas.drawRect(0, height - underlineHeight, getWidth(), height, paint);
		paint.setColor(dividerColor);
		for (int i = 1; i < getChildCount(); i++) {
			// Each divider is 2px wide, centred on a tab's left edge, over the middle half of the
			// height: at height 48 it spans 12 to 36. The first tab gets none.
			canvas.drawRect(getChildAt(i).getLeft() - 1, height / 4, getChildAt(i).getLeft() + 1, height * 3 / 4, paint);
		}
		// Between two pages the indicator stands part way to the next tab.
		float scroll = (float) pager.getScrollX() / Math.max(1, pager.getWidth());
		// The integer part of scroll picks the tab and the fraction the progress: a 1000px pager
		// scrolled 1500 gives 1.5, so tab 1 and next tab 2.
		View tab = getChildAt((int) scroll), next = getChildAt((int) scroll + 1);
		if (tab != null) {
			float left = tab.getLeft(), right = tab.getRight();
			if (next != null) {
				// At 1.5, with tab 100 to 200 and next 200 to 300, left becomes 150 and right 250.
				// On the last page next is null and the indicator stays on the tab.
				left += scroll % 1 * (next.getLeft() - left);
				right += scroll % 1 * (next.getRight() - right);
			}
			paint.setColor(indicatorColor);
			canvas.drawRect(left, height - indicatorHeight, right, height, paint);
		}
	}

	@Override
	public void onClick(View tab) {
		// Tabs were added in page order, so the child index is the page index.
		pager.setCurrentItem(indexOfChild(tab));
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		// Offsets are ignored; dispatchDraw reads the pager's scrollX itself on every frame.
		invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		// Label colours change only here, so they switch when a page is selected, not while
		// dragging.
		updateTabs();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		updateTabs();
	}

	public void setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
		invalidate();
	}

	public void setUnderlineHeight(int underlineHeight) {
		this.underlineHeight = underlineHeight;
		invalidate();
	}

	public void setIndicatorHeight(int indicatorHeight) {
		this.indicatorHeight = indicatorHeight;
		invalidate();
	}

	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		invalidate();
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
		updateTabs();
	}

	public void setTabBackground(int tabBackground) {
		this.tabBackground = tabBackground;
		updateTabs();
	}

	public void setSelectedTextColor(int selectedTextColor) {
		this.selectedTextColor = selectedTextColor;
		updateTabs();
	}
}
