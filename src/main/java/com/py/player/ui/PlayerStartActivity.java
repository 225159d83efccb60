/*
 * Builds the main screen: a ViewPager whose pages come from TabsAdapter, a sliding tab strip bound
 * to it, and a title bar with a refresh button. The title bar is themed from this app's resources,
 * then optionally re-themed from another installed skin package named in the first row of the
 * SkinContract provider. onCreate must run first to find the views; onResume re-queries the
 * provider, registers a SkinObserver on the cursor and calls applyTheme; onStop unregisters the
 * observer and closes the cursor. Back and refresh actions are passed to static PlayerController
 * methods.
 */
package com.py.player.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.flurry.android.FlurryAgent;
import com.py.player.free.thanks.R;
import com.py.player.widget.PagerSlidingTabStrip;
import com.py.skin.ResourceHelper;
import com.py.skin.SkinContract;

import io.vov.vitamio.Vitamio;

import java.lang.reflect.Field;

public class PlayerStartActivity extends FragmentActivity implements View.OnClickListener {

	AppHelper helper;
	PlayerController controller;
	private DisplayMetrics dm;
	private TextView title;
	private PagerSlidingTabStrip tabs;
	private Cursor cursor;
	private ImageButton refreshButton;
	private Context context;
	private SkinObserver observer;
	private View topBar;

	/**
	 * Sets ViewConfiguration's private static sHasPermanentMenuKey to false by reflection, which
	 * makes the action bar show an overflow menu even on devices with a hardware menu key; any
	 * failure is only logged.
	 */
	private void disablePermanentMenuKey() {
		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			menuKeyField.setAccessible(true);
			menuKeyField.setBoolean(config, false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sets this app's default colors and drawables first, then replaces them with resources looked
	 * up by name in the chosen skin package. An exception partway through leaves earlier overrides
	 * in place and the rest at their defaults.
	 */
	public void applyTheme() {
		tabs.setShouldExpand(true);
		tabs.setDividerColor(Color.TRANSPARENT);//the divider color of tabs
		tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm));
		tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));
		tabs.setTabBackground(0);// background
		topBar.setBackgroundColor(getResources().getColor(R.color.title_bar_bg_color));
		tabs.setIndicatorColor(getResources().getColor(R.color.title_bar_tabs_indicator_color));
		tabs.setSelectedTextColor(getResources().getColor(R.color.title_bar_tabs_selected_color));
		refreshButton.setBackgroundResource(R.drawable.refresh);
		title.setTextColor(getResources().getColor(R.color.title_bar_title_font_color));

		String pkgName = this.getPackageName();
		// A null or empty cursor leaves pkgName as this app's own package, so no skin is loaded.
		if (cursor != null && cursor.moveToFirst()) {
			pkgName = cursor.getString(cursor.getColumnIndex("packagename"));
		}
		try {
			// a different skin package is selected: load its colors and drawables
			if (!pkgName.equals(this.getPackageName())) {
				// The foreign package context is needed to read that package's resources; each id
				// is resolved by resource name inside pkgName.
				context = this.createPackageContext(pkgName, Context.CONTEXT_IGNORE_SECURITY);

				int topbarBgId = ResourceHelper.getResourceId(context, "title_bg", 1, pkgName);
				Drawable topbarBg = this.context.getResources().getDrawable(topbarBgId);
				topBar.setBackgroundDrawable(topbarBg);

				int titleFontColorId = ResourceHelper.getResourceId(context, "title_bar_title_font_color", 2, pkgName);
				int titleFontColor = this.context.getResources().getColor(titleFontColorId);
				title.setTextColor(titleFontColor);
				
				int tab_indicator_color_id = ResourceHelper.getResourceId(context, "title_bar_tabs_indicator_color", 2, pkgName);
				int tab_indicator_color = this.context.getResources().getColor(tab_indicator_color_id);
				tabs.setIndicatorColor(tab_indicator_color);
				
				int tab_select_color_id = ResourceHelper.getResourceId(context, "title_bar_tabs_selected_color", 2, pkgName);
				int tab_select_color = this.context.getResources().getColor(tab_select_color_id);
				tabs.setSelectedTextColor(tab_select_color);
				
				int refresh_id = ResourceHelper.getResourceId(context, "refresh", 1, pkgName);
				refreshButton.setBackgroundDrawable(this.context.getResources().getDrawable(refresh_id));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// Runs before super, so PlayerController acts before the activity finishes.
		PlayerController.handleBack();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_refresh:
			PlayerController.refresh();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Vitamio.isInitialized(getApplicationContext());

		// Must come before setContentView, which otherwise makes requestWindowFeature throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_start);
		disablePermanentMenuKey();

		title = this.findViewById(R.id.tv_title);
		title.setText(this.getString(R.string.app_name));
		refreshButton = this.findViewById(R.id.ib_refresh);
		refreshButton.setOnClickListener(this);
		dm = this.getResources().getDisplayMetrics();
		ViewPager pager = findViewById(R.id.pager);
		tabs = findViewById(R.id.tabs);
		TabsAdapter adapter = new TabsAdapter(this, getSupportFragmentManager());
		pager.setAdapter(adapter);

		// The pager's adapter is set before binding so the strip can read its pages and titles.
		tabs.setViewPager(pager);
		// topBar is first assigned here; applyTheme, called from onResume, relies on it and on
		// tabs, title, refreshButton and dm.
		topBar = this.findViewById(R.id.top_bar_id);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		// Closes any cursor left from an earlier resume before replacing it, so it is not leaked.
		if (cursor != null) {
			cursor.close();
		}
		cursor = this.getContentResolver().query(SkinContract.CONTENT_URI, null, null, null, null);
		// A new observer is made on each resume; onStop unregisters whichever one is current.
		observer = new SkinObserver(this, new Handler());
		if (cursor != null) {
			cursor.registerContentObserver(observer);
		}
		// Re-reads the skin on every resume, so a skin changed while the screen was hidden shows
		// on return.
		applyTheme();
		super.onResume();
		JPushInterface.onResume(this);
	}

	@Override
	protected void onStart() {
		// Opens the analytics session that onEndSession in onStop closes.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		super.onStart();
	}

	@Override
	protected void onStop() {
		// The observer is unregistered before the cursor is closed, and the cursor is nulled so
		// onResume does not close it again.
		if (cursor != null) {
			cursor.unregisterContentObserver(observer);
			cursor.close();
			cursor = null;
		}
		FlurryAgent.onEndSession(this);
		super.onStop();
	}
}
