/*
 * Robolectric tests of Market search, from the category counts on MarketSearch through plain and
 * advanced lists to one ad's tab screens. Each test builds a screen from an intent, waits for a
 * list to load, then reads the list adapter's rows as maps through column. Advanced searches use
 * pick, which touches a spinner and waits for its choice dialog, and the intent Market_saleAdv
 * starts is fed straight into list. An ad's tabs are opened by building the activity named in each
 * tab spec's intent, after checking the tab's label.
 */
package web.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** Searching the Market module, from the category list to one ad's tabs. */
@RunWith(RobolectricTestRunner.class)
public class MarketSearchTest {
	@Before
	public void service() throws Exception {
		// Called before each test, before any screen is built.
		TestService.url();
	}

	@Test
	public void categoriesShowCountsAndOpenTheirSearches() throws Exception {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), MarketSearch.class).putExtra("modulename", "Market");
		MarketSearch screen = Robolectric.buildActivity(MarketSearch.class, in).setup().get();
		TestService.await(screen, R.id.autolist);
		// Each category row's text sits under "txt", as a name and a count in brackets.
		List<String> rows = column(screen, R.id.autolist, "txt");
		assertEquals(3, rows.size());
		// Rows run Given away, Sale, Wanted; only the first and last names are checked here.
		assertTrue(rows.get(0).matches("Given away \\(\\d+\\)"));
		assertTrue(rows.get(2).matches("Wanted \\(\\d+\\)"));
		// All non-digits are stripped from the Sale row, for example "Sale (12)" gives 12, which
		// must be at least 3.
		assertTrue(Integer.parseInt(rows.get(1).replaceAll("\\D", "")) >= 3);

		ListView list = screen.findViewById(R.id.autolist);
		// Given away opens the plain list with the category written as Given_Away.
		list.performItemClick(null, 0, 0);
		Intent plain = shadowOf(screen).getNextStartedActivity();
		assertEquals(MarketNormalSearch.class.getName(), plain.getComponent().getClassName());
		assertEquals("Given_Away", plain.getStringExtra("category"));
		list.performItemClick(null, 1, 1);
		// The Sale row first shows a dialog; item 0 leads to the advanced search form.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent adv = shadowOf(screen).getNextStartedActivity();
		assertEquals(Market_saleAdv.class.getName(), adv.getComponent().getClassName());
		assertEquals("Sale", adv.getStringExtra("category"));
		assertEquals("lk", adv.getStringExtra("Domain_Code"));
	}

	@Test
	public void plainListShowsTheCategoryAndStopsPastTheEnd() throws Exception {
		MarketNormalSearch list = list(new Intent().putExtra("category", "Given_Away").putExtra("modulename", "Market"));
		assertTrue(column(list, R.id.listss, "TITLE").contains("Kittens to a good home"));
		// The next-page button past the last page shows "No Data Found", disables itself and
		// leaves the page number and rows as they were.
		list.findViewById(R.id.btn).performClick();
		TestService.await(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(list.findViewById(R.id.btn).isEnabled());
		assertEquals("1", ((TextView) list.findViewById(R.id.pageno)).getText().toString());
		assertTrue(column(list, R.id.listss, "TITLE").contains("Kittens to a good home"));
	}

	@Test
	public void advancedSearchFiltersByKeywordAdvertiserCategoryAndSubCategory() throws Exception {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), Market_saleAdv.class)
				.putExtra("category", "Sale").putExtra("modulename", "Market").putExtra("Domain_Code", "lk");
		Market_saleAdv form = Robolectric.buildActivity(Market_saleAdv.class, in).setup().get();
		// Each pick waits for its lookup, and the category must come before the sub-category.
		pick(form.findViewById(R.id.marketadvertiser), "Company");
		pick(form.findViewById(R.id.marketcategory), "Electronics");
		pick(form.findViewById(R.id.marketsubcategory), "Televisions");
		((EditText) form.findViewById(R.id.marketkeyword)).setText("Smart");
		form.findViewById(R.id.marketsearch).performClick();
		Intent search = shadowOf(form).getNextStartedActivity();
		// The four extras are joined into one string so a single assertion checks all of them;
		// 302, 313 and 325 are the ids sent for Company, Electronics and Televisions.
		assertEquals("Sale 302 313 325", search.getStringExtra("categoryname") + " " + search.getStringExtra("Advertiser")
				+ " " + search.getStringExtra("CategoryID") + " " + search.getStringExtra("SubCategory"));

		// The intent the form started is reused to open the result list.
		List<String> titles = column(list(search), R.id.listss, "TITLE");
		assertTrue(titles.contains("Samsung 43 inch smart TV"));
		assertFalse(titles.contains("Teak sofa set"));
	}

	@Test
	public void saleAdShowsDetailsGalleryVideoAndContact() throws Exception {
		MarketNormalSearch list = list(new Intent().putExtra("category", "Sale").putExtra("modulename", "Market"));
		// indexOf gives -1 if the title is missing, and clicking that row would not open the ad.
		int row = column(list, R.id.listss, "TITLE").indexOf("Teak sofa set");
		((ListView) list.findViewById(R.id.listss)).performItemClick(null, row, row);
		Intent ad = shadowOf(list).getNextStartedActivity();
		// The list passes the clicked ad's code on to the tab screen.
		assertEquals("MK1021", ad.getStringExtra("AD_CODE"));
		MarketTab tabs = Robolectric.buildActivity(MarketTab.class, ad).setup().get();
		ShadowTabHost host = shadowOf(tabs.getTabHost());

		Activity info = tab(host, "Tab 1", "INFORMATION");
		TestService.await(info, R.id.carlistxml);
		// The information rows hold title, category, sub-category, date and city under "artist",
		// in that order.
		assertEquals(Arrays.asList("Teak sofa set", "Furniture", "Sofas", "2024-05-01", "Colombo"),
				column(info, R.id.carlistxml, "artist"));

		Activity gallery = tab(host, "Tab 2", "GALLERY");
		ViewGroup content = gallery.findViewById(android.R.id.content);
		// The gallery tab replaces its content with a Coverflow once the pictures load.
		TestService.await(() -> content.getChildAt(0) instanceof Coverflow);
		assertEquals(2, ((Coverflow) content.getChildAt(0)).getAdapter().getCount());

		// The video view gets its URI after loading, hence the wait before reading it.
		VideoView video = tab(host, "Tab 3", "VIDEO").findViewById(R.id.video);
		TestService.await(() -> shadowOf(video).getVideoURIString() != null);
		assertTrue(shadowOf(video).getVideoURIString().endsWith("/media/MK1021.mp4"));

		Activity contact = tab(host, "Tab 4", "CONTACT DETAILS");
		TestService.await(contact, R.id.contactlistxml);
		assertEquals("Kamala Wickramasinghe", column(contact, R.id.contactlistxml, "artist").get(0));
	}

	@Test
	public void wantedAdOpensTheTwoTabView() throws Exception {
		MarketNormalSearch list = list(new Intent().putExtra("category", "Wanted").putExtra("modulename", "Market"));
		int row = column(list, R.id.listss, "TITLE").indexOf("Wanted: chest freezer");
		((ListView) list.findViewById(R.id.listss)).performItemClick(null, row, row);
		Intent ad = shadowOf(list).getNextStartedActivity();
		// A Wanted ad opens MarketTab1 rather than MarketTab.
		assertEquals(MarketTab1.class.getName(), ad.getComponent().getClassName());
		MarketTab1 tabs = Robolectric.buildActivity(MarketTab1.class, ad).setup().get();
		ShadowTabHost host = shadowOf(tabs.getTabHost());
		Activity info = tab(host, "Tab 1", "INFORMATION");
		TestService.await(info, R.id.carlistxml);
		assertEquals("Home appliances", column(info, R.id.carlistxml, "artist").get(1));
		// The two-tab view still tags its contact tab as "Tab 4".
		assertEquals("CONTACT DETAILS", shadowOf(host.getSpecByTag("Tab 4")).getIndicatorLabel());
	}

	@Test
	public void advancedSearchWithoutMatchSaysNoDataFound() throws Exception {
		// Category id "0" with keyword "zzz" matches nothing.
		Robolectric.buildActivity(MarketNormalSearch.class, advanced("Wanted", "0", "zzz")).setup();
		TestService.await(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void advancedSearchServiceFaultShowsTheConnectionToast() throws Exception {
		// A category id of "x" makes the service fail, which shows the connection toast instead of
		// a list.
		Robolectric.buildActivity(MarketNormalSearch.class, advanced("Sale", "x", "")).setup();
		TestService.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Sorry, We couldn't connect"));
	}

	@Test
	public void subCategoryNeedsACategoryFirst() throws Exception {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), Market_saleAdv.class)
				.putExtra("category", "Wanted").putExtra("modulename", "Market").putExtra("Domain_Code", "lk");
		Market_saleAdv form = Robolectric.buildActivity(Market_saleAdv.class, in).setup().get();
		// Touching the sub-category before a category only shows a toast.
		touch(form.findViewById(R.id.marketsubcategory));
		assertEquals("Select the Category!", ShadowToast.getTextOfLatestToast());

		pick(form.findViewById(R.id.marketcategory), "Electronics");
		pick(form.findViewById(R.id.marketsubcategory), "Computers");
		// Changing the category after a sub-category resets SubCategory to "0"; 315 is the id sent
		// for Home appliances.
		pick(form.findViewById(R.id.marketcategory), "Home appliances");
		((EditText) form.findViewById(R.id.marketkeyword)).setText("brand");
		form.findViewById(R.id.marketsearch).performClick();
		Intent search = shadowOf(form).getNextStartedActivity();
		assertEquals("315 0", search.getStringExtra("CategoryID") + " " + search.getStringExtra("SubCategory"));
		assertTrue(column(list(search), R.id.listss, "TITLE").contains("Wanted: chest freezer"));
	}

	/** The intent Market_saleAdv sends for an advanced search with this category id and keyword. */
	private static Intent advanced(String category, String categoryId, String keyword) {
		// The "Sale" extra is always set, with no advertiser and sub-category "0", so only the
		// category id and keyword vary.
		return new Intent(RuntimeEnvironment.getApplication(), MarketNormalSearch.class).putExtra("Sale", "Sale")
				.putExtra("Keyword", keyword).putExtra("Advertiser", "").putExtra("CategoryID", categoryId)
				.putExtra("SubCategory", "0").putExtra("categoryname", category);
	}

	private static MarketNormalSearch list(Intent in) throws Exception {
		// setClass lets bare intents and the form's started intent both open MarketNormalSearch.
		in.setClass(RuntimeEnvironment.getApplication(), MarketNormalSearch.class);
		MarketNormalSearch a = Robolectric.buildActivity(MarketNormalSearch.class, in).setup().get();
		TestService.await(a, R.id.listss);
		return a;
	}

	/** The values under key of a list's rows. */
	private static List<String> column(Activity a, int listId, String key) {
		ListAdapter rows = ((ListView) a.findViewById(listId)).getAdapter();
		List<String> values = new ArrayList<>();
		// String.valueOf turns a missing key into the text "null" rather than failing.
		for (int i = 0; i < rows.getCount(); i++) values.add(String.valueOf(((Map<?, ?>) rows.getItem(i)).get(key)));
		return values;
	}

	/** Opens a tab's screen from its spec, after checking the tab's label. */
	private static Activity tab(ShadowTabHost host, String tag, String label) {
		TabHost.TabSpec spec = host.getSpecByTag(tag);
		assertEquals(label, shadowOf(spec).getIndicatorLabel());
		// The tab's screen is built from the intent stored in its spec, as the tab host would
		// launch it.
		Intent in = shadowOf(spec).getContentAsIntent();
		return Robolectric.buildActivity(classOf(in), in).setup().get();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent in) {
		try {
			// A class that cannot be found becomes an AssertionError, so the test fails rather
			// than throwing a checked exception.
			return (Class<? extends Activity>) Class.forName(in.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static void touch(View v) {
		// Only an ACTION_UP event at the view's origin is sent, with no down event before it.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** Touches a spinner, waits for its lookup's choice dialog and picks the row with this name. */
	private static void pick(View spinner, String name) throws Exception {
		// The previous dialog is kept so the wait below ends only when a different one appears.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		touch(spinner);
		TestService.await(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// ProgressDialog is a kind of AlertDialog, so the loading dialog is skipped while the
			// lookup runs.
			return d != before && !(d instanceof ProgressDialog);
		});
		ShadowAlertDialog choices = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// A missing name gives index -1, so the click selects no row of the dialog.
		choices.clickOnItem(Arrays.asList(choices.getItems()).indexOf(name));
	}
}
