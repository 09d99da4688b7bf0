/*
 * Checks the Motorcycle module's SEARCH side under Robolectric. This covers the category list with
 * its counts and its Search / Advanced Search choice, the paged plain result list, the ATV and MC
 * advanced forms, and the four tabs of one ad. Screens are built straight from intents whose
 * extras are passed to open() as key/value pairs, so each test starts at the screen it checks.
 * Started intents are read back with getNextStartedActivity rather than launched. Dialog helpers
 * find choices by their visible label, and the expected rows, such as the Honda, Yamaha and MC1010
 * ads, come from the service's data.
 */
package web.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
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

/** The Motorcycle module's category list, plain and advanced searches, and one ad's tabs. */
@RunWith(RobolectricTestRunner.class)
public class MotorcycleSearchTest {
	@Before
	public void service() throws Exception {
		TestService.url();
	}

	@Test
	public void categoriesShowLiveCountsAndOfferBothSearches() throws Exception {
		SingleListItem1 a = open(SingleListItem1.class, "modulename", "Motorcycle");
		TestService.await(a, R.id.autolistmotor);
		ListView list = a.findViewById(R.id.autolistmotor);
		// Row labels are plural display names, while the ATV1 extra sent on carries the singular
		// category.
		String[] labels = { "ATV", "Motorcycles", "Scooters", "Snowmobiles" };
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			// The bracketed count must be positive with no leading zero, e.g. "Scooters (7)"
			// passes and "Scooters (0)" fails.
			assertTrue(((Map<?, ?>) list.getAdapter().getItem(i)).get("txt").toString()
					.matches(labels[i] + " \\([1-9][0-9]*\\)"));
		}
		// Scooter shares the MC advanced form and Snowmobile the ATV one.
		Object[][] advanced = { { "ATV", ATVAdvsearch.class }, { "MC", MCAdvsearch.class },
				{ "Scooter", MCAdvsearch.class }, { "Snowmobile", ATVAdvsearch.class } };
		for (int i = 0; i < 4; i++) {
			list.performItemClick(null, i, i);
			pick(ShadowAlertDialog.getLatestAlertDialog(), "Advanced Search");
			// Read right after each click: getNextStartedActivity pops the intent, so each loop
			// pass sees only its own.
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(((Class<?>) advanced[i][1]).getName(), next.getComponent().getClassName());
			assertEquals(advanced[i][0], next.getStringExtra("ATV1"));
			assertEquals("Motorcycle", next.getStringExtra("modulename"));
		}
		list.performItemClick(null, 1, 1);
		pick(ShadowAlertDialog.getLatestAlertDialog(), "Search");
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ATVsearch.class.getName(), next.getComponent().getClassName());
		assertEquals("MC", next.getStringExtra("ATV1"));
		// The plain search is marked by a Normalsearch extra; its value is not checked.
		assertTrue(next.hasExtra("Normalsearch"));
	}

	@Test
	public void offlineCategoryListSaysSoAndAsksNothing() {
		// With no active network the list refuses at once, so the toast is read without waiting.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		SingleListItem1 a = open(SingleListItem1.class, "modulename", "Motorcycle");
		assertEquals("Sorry, we couldn't connect to server, please check your internet connection",
				ShadowToast.getTextOfLatestToast());
		// No adapter is set when nothing was fetched.
		assertNull(((ListView) a.findViewById(R.id.autolistmotor)).getAdapter());
	}

	@Test
	public void plainListPagesForwardAndBackAndOpensAnAd() throws Exception {
		ATVsearch a = open(ATVsearch.class, "ATV1", "MC", "Normalsearch", "normal", "Page", "1");
		TestService.await(a, R.id.listss);
		List<String> first = titles(a);
		// Page 1 of MC holds a full page of 10 rows.
		assertEquals(10, first.size());
		TextView page = a.findViewById(R.id.pageno);
		// btnssearch acts as the previous-page button and btn as the next-page one.
		View previous = a.findViewById(R.id.btnssearch);
		a.findViewById(R.id.btn).performClick();
		TestService.await(() -> page.getText().toString().equals("2"));
		// Page 2 must show other rows, and going back must give page 1's rows again in the same
		// order.
		assertNotEquals(first, titles(a));
		previous.performClick();
		TestService.await(() -> page.getText().toString().equals("1"));
		assertEquals(first, titles(a));
		// Previous is disabled on page 1.
		assertFalse(previous.isEnabled());

		((ListView) a.findViewById(R.id.listss)).performItemClick(null, 0, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MTabpage.class.getName(), next.getComponent().getClassName());
		// The opened ad gets the clicked row's title, category MC and domain lk.
		assertEquals(first.get(0), next.getStringExtra("TITLE"));
		assertEquals("MC", next.getStringExtra("Category_Name"));
		assertEquals("lk", next.getStringExtra("Domain_Code"));
	}

	@Test
	public void pagingPastTheLastPageKeepsTheRowsAndStops() throws Exception {
		ATVsearch a = open(ATVsearch.class, "ATV1", "Snowmobile", "Normalsearch", "normal", "Page", "1");
		TestService.await(a, R.id.listss);
		List<String> rows = titles(a);
		View next = a.findViewById(R.id.btn);
		next.performClick();
		// Snowmobile fits on one page, so asking for page 2 yields No Data Found.
		TestService.await(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
		// Next is disabled, and the page number and rows stay as they were, so a failed page does
		// not clear the list.
		assertFalse(next.isEnabled());
		assertEquals("1", ((TextView) a.findViewById(R.id.pageno)).getText().toString());
		assertEquals(rows, titles(a));
	}

	@Test
	public void atvAdvancedSearchFiltersByBrandPriceAndEngine() throws Exception {
		ATVAdvsearch form = open(ATVAdvsearch.class, "ATV1", "ATV", "modulename", "Motorcycle",
				"Advancedsearch", "Advanced", "Page", "1");
		// The brand is chosen by label from the dialog its fetch opens; price and engine size are
		// bounded at both ends.
		pick(touch(form.findViewById(R.id.ATVbrand)), "Honda");
		type(form, R.id.ATVminprice, "1000000");
		type(form, R.id.ATVmaxprice, "2500000");
		type(form, R.id.ATVmineng, "400");
		type(form, R.id.ATVmaveng, "500");
		ATVsearch results = search(form, R.id.ATVsearch);
		TestService.await(results, R.id.listss);
		// Exactly one ad meets all four filters.
		assertEquals(List.of("Honda TRX 420 ATV"), titles(results));
	}

	@Test
	public void mcAdvancedSearchFiltersByBrandTypeYearAndMileage() throws Exception {
		MCAdvsearch form = open(MCAdvsearch.class, "ATV1", "MC", "modulename", "Motorcycle",
				"Advancedsearch", "Advanced", "Page", "1");
		pick(touch(form.findViewById(R.id.MCbrand)), "Yamaha");
		// The MC form adds Type, a minimum year and a mileage range; two ads match, in this order.
		pick(touch(form.findViewById(R.id.MCtype)), "Sport");
		type(form, R.id.MCminyear, "2020");
		type(form, R.id.MCminmil, "1000");
		type(form, R.id.MCmaxmil, "10000");
		ATVsearch results = search(form, R.id.MCsearch);
		TestService.await(results, R.id.listss);
		assertEquals(List.of("Yamaha FZ-S V3", "Yamaha R15 V3"), titles(results));
	}

	@Test
	public void scooterSearchSendsItsTypeByName() throws Exception {
		MCAdvsearch form = open(MCAdvsearch.class, "ATV1", "Scooter", "modulename", "Motorcycle",
				"Advancedsearch", "Advanced", "Page", "1");
		pick(touch(form.findViewById(R.id.MCtype)), "Moped");
		ATVsearch results = search(form, R.id.MCsearch);
		// The result screen receives the type as its name, Moped, not as an index.
		assertEquals("Moped", results.getIntent().getStringExtra("Type"));
		TestService.await(results, R.id.listss);
		// The Moped filter keeps the Cub and drops the Dio.
		assertTrue(titles(results).contains("Honda Cub moped"));
		assertFalse(titles(results).contains("Honda Dio scooter"));
	}

	@Test
	public void searchWithNoMatchSaysNoDataFound() throws Exception {
		ATVAdvsearch form = open(ATVAdvsearch.class, "ATV1", "Snowmobile", "modulename", "Motorcycle",
				"Advancedsearch", "Advanced", "Page", "1");
		// A keyword that no ad contains.
		type(form, R.id.ATVkey, "no such sled");
		ATVsearch results = search(form, R.id.ATVsearch);
		TestService.await(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
		// The result list gets no adapter when nothing matches.
		assertNull(((ListView) results.findViewById(R.id.listss)).getAdapter());
	}

	@Test
	public void searchFormRejectsMaxPriceBelowMin() {
		MCAdvsearch form = open(MCAdvsearch.class, "ATV1", "MC", "modulename", "Motorcycle",
				"Advancedsearch", "Advanced", "Page", "1");
		type(form, R.id.MCminprice, "500000");
		type(form, R.id.MCmaxprice, "400000");
		// A minimum of 500000 above a maximum of 400000 is refused before any search starts.
		form.findViewById(R.id.MCsearch).performClick();
		assertEquals("Max_Price should be greater than Min_Price", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void adShowsInformationGalleryVideoAndContactTabs() throws Exception {
		MTabpage tabs = open(MTabpage.class, "AD_CODE", "MC1010", "TITLE", "Yamaha Grizzly 350 quad",
				"Category_Name", "ATV", "Domain_Code", "lk");
		// The title view shows the TITLE extra in upper case.
		assertEquals("YAMAHA GRIZZLY 350 QUAD", ((TextView) tabs.findViewById(R.id.titletab)).getText().toString());
		ShadowTabHost host = shadowOf(tabs.getTabHost());
		String[] labels = { "INFORMATION", "GALLERY", "VIDEO", "CONTACT DETAILS" };
		Intent[] in = new Intent[4];
		for (int i = 0; i < 4; i++) {
			// Tabs are tagged Tab 1 to Tab 4 in this order, and each tab's content intent is
			// launched below as its own activity.
			TabHost.TabSpec spec = host.getSpecByTag("Tab " + (i + 1));
			assertEquals(labels[i], shadowOf(spec).getIndicatorLabel());
			in[i] = shadowOf(spec).getContentAsIntent();
		}

		ATVinfopage info = Robolectric.buildActivity(ATVinfopage.class, in[0]).setup().get();
		TestService.await(info, R.id.carlistxml);
		// Compared as LinkedHashMap text, so labels, values and their order must all match.
		assertEquals("{Title=Yamaha Grizzly 350 quad, Price=1450000, Brand=Yamaha, Model=Grizzly 350, Year=2013, "
				+ "Condition=Used, Created on=2024-05-01, City=Nuwara Eliya}", rows(info, R.id.carlistxml).toString());

		CoverflowExample gallery = Robolectric.buildActivity(CoverflowExample.class, in[1]).setup().get();
		ViewGroup content = gallery.findViewById(android.R.id.content);
		// Waits until the content's first child is a Coverflow, then expects one picture for
		// MC1010.
		TestService.await(() -> content.getChildAt(0) instanceof Coverflow);
		assertEquals(1, ((Coverflow) content.getChildAt(0)).getAdapter().getCount());

		Video video = Robolectric.buildActivity(Video.class, in[2]).setup().get();
		VideoView view = video.findViewById(R.id.video);
		TestService.await(() -> shadowOf(view).getVideoURIString() != null);
		// The video URI ends with a file named after the ad code.
		assertTrue(shadowOf(view).getVideoURIString().endsWith("/media/MC1010.mp4"));

		contactdetailshire contact = Robolectric.buildActivity(contactdetailshire.class, in[3]).setup().get();
		TestService.await(contact, R.id.contactlistxml);
		assertEquals("Ruwan Jayasuriya", rows(contact, R.id.contactlistxml).get("Contact Name"));
	}

	private static <T extends Activity> T open(Class<T> screen, String... extras) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), screen);
		// Steps by two, with extras[i] as the key and extras[i + 1] as its value; an odd count
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < extras.length; i += 2) in.putExtra(extras[i], extras[i + 1]);
		return Robolectric.buildActivity(screen, in).setup().get();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Taps a spinner and returns the choice dialog its fetch opens. */
	private static AlertDialog touch(View spinner) throws Exception {
		// A lone ACTION_UP at (0,0), the same way the post tests open spinners.
		spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		AlertDialog[] d = new AlertDialog[1];
		// ProgressDialog is itself an AlertDialog, so the lookup's progress dialog is skipped and
		// only a showing choice dialog is returned.
		TestService.await(() -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != null
				&& !(d[0] instanceof ProgressDialog) && d[0].isShowing());
		return d[0];
	}

	private static void pick(AlertDialog dialog, String item) {
		// Finds the item by its text; a missing label fails with AssertionError instead of
		// clicking a wrong row.
		CharSequence[] items = shadowOf(dialog).getItems();
		for (int i = 0; i < items.length; i++) {
			if (items[i].toString().equals(item)) {
				shadowOf(dialog).clickOnItem(i);
				return;
			}
		}
		throw new AssertionError("no item " + item);
	}

	/** Clicks the form's search button and opens the result list it starts. */
	private static ATVsearch search(Activity form, int button) {
		form.findViewById(button).performClick();
		// Both advanced forms must start the same ATVsearch result screen.
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(ATVsearch.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(ATVsearch.class, next).setup().get();
	}

	private static List<String> titles(ATVsearch a) {
		ListAdapter rows = ((ListView) a.findViewById(R.id.listss)).getAdapter();
		List<String> titles = new ArrayList<>();
		// A null adapter yields an empty list, which the paging and filter checks can still
		// compare.
		for (int i = 0; rows != null && i < rows.getCount(); i++) {
			titles.add(((Map<?, ?>) rows.getItem(i)).get("TITLE").toString());
		}
		return titles;
	}

	/** The label/value rows of a details list. */
	private static Map<String, String> rows(Activity a, int listId) {
		ListAdapter rows = ((ListView) a.findViewById(listId)).getAdapter();
		Map<String, String> out = new java.util.LinkedHashMap<>();
		for (int i = 0; i < rows.getCount(); i++) {
			Map<?, ?> row = (Map<?, ?>) rows.getItem(i);
			// Each details row keeps its label under title and its value under artist.
			out.put(row.get("title").toString(), row.get("artist").toString());
		}
		return out;
	}
}
