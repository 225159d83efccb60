/*
 * Drives PlayerStartActivity under Robolectric, building a fresh activity per test through field
 * initialisers, and checks locale choice, tab text and colours, list refresh, back handling and
 * skin recreation. PlayerController keeps its adapters in static fields, so release empties them
 * after every test and no cursor carries over.
 */
package com.py.player.ui;

import static org.junit.Assert.*;

import android.content.*;
import android.database.*;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.*;

import com.py.player.free.thanks.R;
import com.py.skin.ResourceHelper;

import java.util.Locale;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayerStartActivityTest {

	Context app = RuntimeEnvironment.getApplication();
	/**
	 * setup runs create, start and resume, so tabs and lists exist before each test body.
	 */
	ActivityController<PlayerStartActivity> controller = Robolectric.buildActivity(PlayerStartActivity.class).setup();
	PlayerStartActivity activity = controller.get();
	ViewGroup tabs = activity.findViewById(R.id.tabs);

	@After
	public void release() {
		PlayerController.handleBack();
	}

	@Test
	public void localePreference() {
		// Pairs of stored set_locale value and the expected Locale.toString() after onCreate, e.g.
		// zh-HK expects zh_CN.
		String[] cases = { "zh-TW", "zh_TW", "zh-HK", "zh_CN", "pt-BR", "pt_BR", "bn", "bn_IN", "fr-CA", "fr", "", "fr" };
		for (int i = 0; i < cases.length; i += 2) {
			// commit writes synchronously, so onCreate reads the new value.
			PreferenceManager.getDefaultSharedPreferences(app).edit().putString("set_locale", cases[i]).commit();
			((MaxApplication) app).onCreate();
			assertEquals(cases[i + 1], Locale.getDefault().toString());
		}
		assertSame(app, MaxApplication.getInstance());
	}

	@Test
	public void startScreen() {
		assertEquals("Player", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("Audio", ((TextView) tabs.getChildAt(1)).getText());
	}

	@Test
	public void tabClickAndSwipe() {
		ViewPager pager = activity.findViewById(R.id.pager);
		int selected = activity.getResources().getColor(R.color.title_bar_tabs_selected_color);
		// The click must both move the pager and, through onPageSelected, give the label the
		// selected colour.
		tabs.getChildAt(1).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(selected, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
		pager.setCurrentItem(0);
		assertNotEquals(selected, ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
	}

	@Test
	public void refresh() {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.TITLE, "Zoo");
		// Inserted after setup, the row shows only once the refresh button makes PlayerController
		// requery.
		app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		ListView list = activity.findViewById(android.R.id.list);
		activity.findViewById(R.id.ib_refresh).performClick();
		assertEquals("Zoo", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
	}

	@Test
	public void back() {
		// onBackPressed must close the audio adapter's cursor through handleBack.
		Cursor cursor = PlayerController.getList(1).getCursor();
		activity.onBackPressed();
		assertTrue(cursor.isClosed());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void skin() {
		assertEquals(activity.getResources().getColor(R.color.title_bar_bg_color), ((ColorDrawable) activity.findViewById(R.id.top_bar_id).getBackground()).getColor());
		assertEquals(R.drawable.refresh, ResourceHelper.getResourceId(app, "refresh", 1, app.getPackageName()));
		// Type 2 searches colours, where no refresh exists, so the id is 0.
		assertEquals(0, ResourceHelper.getResourceId(app, "refresh", 2, app.getPackageName()));
		new SkinObserver(activity, null).onChange(false);
		// Idling the main looper lets the recreation run before the controller is checked.
		ShadowLooper.idleMainLooper();
		assertNotSame(activity, controller.get());
		// registerContentObserver is overridden to do nothing, so registering on this cursor has
		// no effect.
		RoboCursor skin = new RoboCursor() {
			public void registerContentObserver(ContentObserver observer) {
			}
		};
		Shadows.shadowOf(controller.get().getContentResolver()).setCursor(skin);
		// The shadow resolver returns this same cursor for each query, and two pause-resume cycles
		// must leave it closed.
		controller.pause().resume().pause().resume();
		assertTrue(skin.isClosed());
	}
}
