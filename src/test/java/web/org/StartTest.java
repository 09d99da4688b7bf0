/*
 * Drives the app's entry screens under Robolectric against the local service. One test follows a
 * touch on the splash to Firstpage and checks its three tabs. Another clicks every row of the
 * search and post menus and checks which screen and module each row starts. The last reads the
 * Automobile category list before and after saving a domain code in Settings, showing that the
 * counts follow the saved domain.
 */
package web.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTabHost;

/** The app's start: splash, the three tabs, the module lists and the domain setting. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Before
	public void service() throws Exception {
		// Registers the media-store provider for this test's application; the service itself
		// starts only on the first call of the run.
		TestService.url();
	}

	@Test
	public void splashLeadsToTabsOfSearchPostAndSettings() throws Exception {
		Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
		// The next activity may start only after the main looper runs, so it is awaited below
		// rather than read at once.
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		ShadowActivity shadow = shadowOf(splash);
		// A one-element array lets the lambda, which can capture only effectively final locals,
		// hand the intent out.
		Intent[] next = new Intent[1];
		TestService.await(() -> (next[0] = shadow.getNextStartedActivity()) != null);
		assertEquals(Firstpage.class.getName(), next[0].getComponent().getClassName());
		assertTrue(splash.isFinishing());

		Firstpage home = Robolectric.buildActivity(Firstpage.class, next[0]).setup().get();
		ShadowTabHost tabs = shadowOf(home.getTabHost());
		// Each row holds a tab tag, its indicator label and the activity class its intent must
		// name.
		String[][] expected = { { "Tab 1", "SEARCH", Automobile.class.getName() },
				{ "Tab 2", "POST", PostAutomobile.class.getName() },
				{ "Tab 3", "SETTINGS", Settings.class.getName() } };
		for (String[] tab : expected) {
			TabHost.TabSpec spec = tabs.getSpecByTag(tab[0]);
			assertEquals(tab[1], shadowOf(spec).getIndicatorLabel());
			assertEquals(tab[2], shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
	}

	@Test
	public void moduleRowsStartTheirScreens() {
		check(Automobile.class, SingleListItem.class, SingleListItem1.class, PropertyListpage.class, MarketSearch.class);
		check(PostAutomobile.class, PostCarList.class, PostMotorlist.class, PostPropertylist.class, PostMarketList.class);
	}

	/**
	 * Rows are clicked by index, so screens must list one class per module, in the same order as
	 * modules.
	 */
	private void check(Class<? extends android.app.Activity> menu, Class<?>... screens) {
		android.app.Activity a = Robolectric.buildActivity(menu).setup().get();
		ListView list = a.findViewById(R.id.autolists);
		String[] modules = { "Automobile", "Motorcycle", "Property", "Market" };
		for (int i = 0; i < modules.length; i++) {
			list.performItemClick(null, i, i);
			Intent in = shadowOf(a).getNextStartedActivity();
			assertEquals(screens[i].getName(), in.getComponent().getClassName());
			assertEquals(modules[i], in.getStringExtra("modulename"));
		}
	}

	@Test
	public void automobileCategoriesCountTheAdsOfTheSavedDomain() throws Exception {
		// Requires at least one ad with no leading zero: "Cars (12)" matches, while "Cars (0)"
		// does not.
		assertTrue(firstRow().matches("Cars \\([1-9][0-9]*\\)"));
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		((EditText) settings.findViewById(R.id.domain)).setText("se");
		settings.findViewById(R.id.save_domain).performClick();
		assertEquals("se", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString("Domain_Code", ""));
		// The screen is rebuilt after the save, reads the new Domain_Code and counts no cars.
		assertEquals("Cars (0)", firstRow());
	}

	private String firstRow() throws Exception {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), SingleListItem.class).putExtra("modulename", "Automobile");
		SingleListItem screen = Robolectric.buildActivity(SingleListItem.class, in).setup().get();
		// Rows come from a background call, so without the wait the adapter may still be null or
		// empty.
		TestService.await(screen, R.id.autolist);
		ListAdapter rows = ((ListView) screen.findViewById(R.id.autolist)).getAdapter();
		// Both calls expect five categories; only the counts change with the domain.
		assertEquals(5, rows.getCount());
		return ((Map<?, ?>) rows.getItem(0)).get("txt").toString();
	}
}
