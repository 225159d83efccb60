/*
 * Supplies one plain ListFragment per title in the tabs string array, and those titles double as
 * page labels. The list adapter from PlayerController is attached in instantiateItem rather than
 * getItem, so fragments restored after recreation still get their list. The page count comes from
 * the array and must not exceed PlayerController's two media lists.
 */
package com.py.player.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.ListFragment;
import android.view.ViewGroup;

import com.py.player.free.thanks.R;

public class TabsAdapter extends FragmentPagerAdapter {

	private String[] titles;

	public TabsAdapter(Context context, FragmentManager fm) {
		super(fm);
		titles = context.getResources().getStringArray(R.array.tabs);
	}

	@Override
	public Fragment getItem(int position) {
		return new ListFragment();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A restored fragment skips getItem.
		ListFragment page = (ListFragment) super.instantiateItem(container, position);
		page.setListAdapter(PlayerController.getList(position));
		return page;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
