/*
 * Robolectric tests that drive the property search screens from the category list through
 * sub-lists, plain and advanced result lists and paging, down to one ad's tab screens. Each test
 * builds an activity from an Intent whose extras mirror what the previous screen would send. It
 * then waits with TestService.await until a list, dialog or toast appears, and reads adapter rows
 * as maps by key. Navigation is checked by taking the next started Intent from the Robolectric
 * shadow and opening that screen in turn. Expected counts come from the AdStore held by
 * TestService.service, which one paging test also adds ads to.
 */
package web.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import classifieds.service.AdStore;

/** Property search: categories, sub-lists, plain and advanced lists, and one ad's tabs. */
@RunWith(RobolectricTestRunner.class)
public class PropertySearchTest {
	/**
	 * The toast text the list page shows when a search returns no rows; two tests compare it
	 * against the latest toast.
	 */
	private static final String NO_DATA = "No Data Found";

	/**
	 * Runs TestService.url() before each test, ahead of any activity being built.
	 */
	@Before
	public void service() throws Exception {
		TestService.url();
	}

	/**
	 * Each top-level label is built as name + " (" + count + ")", so a store count of 12 for
	 * Private gives "Private (12)".
	 */
	@Test
	public void categoriesAndSubCategoriesShowStoreCounts() throws Exception {
		Activity top = Robolectric.buildActivity(PropertyListpage.class,
				new Intent().putExtra("modulename", "Property")).setup().get();
		// Rows are read only after TestService.await on this list id returns.
		TestService.await(top, R.id.autolistproperty);
		// The array order must match the row positions 0 to 4 on the screen.
		String[] names = { "Private", "Commercial", "Holiday", "Government", "NewHouses" };
		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			assertEquals(name + " (" + store().count("Property", name, "lk") + ")", row(top, R.id.autolistproperty, i, "txt"));
		}
		// Clicking row 0, which is Private, must start PrivateSubListPage with the category name
		// as an extra.
		Intent sub = click(top, R.id.autolistproperty, 0);
		assertEquals(PrivateSubListPage.class.getName(), sub.getComponent().getClassName());
		assertEquals("Private", sub.getStringExtra("categoryname"));

		Activity priv = Robolectric.buildActivity(PrivateSubListPage.class, sub).setup().get();
		TestService.await(priv, R.id.autolistproperty);
		// Counts by predicate: only lk-domain ads whose subCategory is exactly Private/HouseRent,
		// the sub-list's row 1.
		int rents = store().count(ad -> ad.subCategory.equals("Private/HouseRent") && ad.domain.equals("lk"));
		assertEquals("House for rent (" + rents + ")", row(priv, R.id.autolistproperty, 1, "txt"));
		// Six rows, matching the six Private sub-categories in the seed table further down.
		assertEquals(6, ((ListView) priv.findViewById(R.id.autolistproperty)).getAdapter().getCount());
		// A row click opens a choice dialog rather than a screen, and the plain "Search" choice
		// leads to HouseListPage.
		click(priv, R.id.autolistproperty, 1);
		pick("Search");
		Intent list = shadowOf(priv).getNextStartedActivity();
		assertEquals(HouseListPage.class.getName(), list.getComponent().getClassName());
		assertEquals("Private/HouseRent", list.getStringExtra("categoryname"));
	}

	@Test
	public void plainListRowsCarryThePriceTheirPageReads() throws Exception {
		Activity list = plainList("Private/HouseSale");
		// find throws AssertionError when the seed ad is missing, so the index is always a valid
		// row.
		int i = find(list, "House for sale in Kandy town");
		assertEquals("28500000", row(list, R.id.listss, i, "PRICE"));
		// The row click hands the ad code and the category on to the tab screen.
		Intent tabs = click(list, R.id.listss, i);
		assertEquals(PTabPage2.class.getName(), tabs.getComponent().getClassName());
		assertEquals("PR1028", tabs.getStringExtra("AD_CODE"));
		assertEquals("Private/HouseSale", tabs.getStringExtra("Category_Name"));
	}

	/**
	 * Every sub-category must list its seed ad on the plain endpoint and again on the advanced
	 * endpoint.
	 */
	@Test
	public void everySubCategoryIsListedAndSearchedOnItsEndpoint() throws Exception {
		// category, a seed ad's title, the extra key and value its advanced form sends
		String[][] seeds = { { "Private/HouseDesired", "Family looking for a house near Colombo", "Private/HouseDesired", "" },
				{ "Private/HouseRent", "Two storey house for rent, Nugegoda", "Private/HouseRent", "" },
				{ "Private/HouseSale", "House for sale in Kandy town", "Private/HouseSale", "" },
				{ "Private/PlotForSale", "15 perch land, Kottawa", "Private/PlotForSale", "" },
				{ "Private/WishToBuy", "Wish to buy an apartment in Colombo", "Private/HouseRent", "" },
				{ "Private/WishToRent", "Wish to rent an annex in Maharagama", "Private/WishToRent", "" },
				{ "Commercial/ForRent", "Office space for rent, Colombo 3", "Commercial/ForRent", "ForRent" },
				{ "Commercial/ForSale", "Shop building for sale, Galle road", "Commercial/ForRent", "ForRent" },
				{ "Commercial/PlotForSale", "Commercial land facing Kandy road", "Commercial/PlotForSale", "PlotForSale" },
				{ "Commercial/WishToBuy", "Wish to buy a warehouse", "Commercial/WishToBuy", "WishToBuy" },
				{ "Commercial/WishToRent", "Wish to rent a small shop", "Commercial/WishToBuy", "WishToRent" },
				{ "Holiday/HomeRent", "Beach bungalow for rent, Unawatuna", "Holiday/HomeRent", "" },
				{ "Holiday/HomeSale", "Holiday cottage for sale, Ella", "Holiday/HomeRent", "" },
				{ "Holiday/LandSale", "Land near Bentota beach", "Commercial/PlotForSale", "PlotForSale" },
				{ "Holiday/WishToBuy", "Wish to buy a holiday home in the hills", "Holiday/WishToBuy", "" },
				{ "Holiday/WishToRent", "Wish to rent a villa for December", "Private/WishToRent", "" },
				{ "Government/ForRent", "State warehouse for rent, Peliyagoda", "Government/ForRent", "" },
				{ "Government/ForSale", "Government land for sale, Hambantota", "Government/ForRent", "" },
				{ "NewHouses", "New house scheme in Piliyandala", "NewHouses", "NewHouses" } };
		for (String[] seed : seeds) {
			Activity list = plainList(seed[0]);
			// The price must be a positive integer with no leading zero, so "0", "" and "null"
			// (from a missing key) all fail. The category is the assertion message.
			assertTrue(seed[0], row(list, R.id.listss, find(list, seed[1]), "PRICE").matches("[1-9][0-9]*"));

			// The extra key is seed[2], and its value is seed[3] or, when that is empty, the
			// category itself. For example, Commercial/ForSale sends key Commercial/ForRent with
			// value ForRent, while Private/WishToBuy sends key Private/HouseRent with value
			// Private/WishToBuy.
			Intent in = new Intent().putExtra(seed[2], seed[3].isEmpty() ? seed[0] : seed[3]).putExtra("categoryname", seed[0])
					.putExtra("modulename", "Property").putExtra("page", "1").putExtra("Domain_Code", "lk").putExtra("Keyword", "");
			// Every numeric filter is sent as "0" and every lookup filter as "", so the advanced
			// query should not narrow the results.
			for (String zero : new String[] { "Min_Rent", "Max_Rent", "Min_Size", "Max_Size", "Min_Price", "Max_Price",
					"Min_Land", "Max_Land", "NumberofBedrooms", "NumberofResidents", "NumberofBerths", "NoOfBed",
					"Municipality", "PropertyNo" }) {
				in.putExtra(zero, "0");
			}
			for (String id : new String[] { "Advertiser", "Furnished", "Furnish", "Type", "Ownership" }) in.putExtra(id, "");
			// The variable is reused: this is the advanced-search result list for the same
			// category.
			list = Robolectric.buildActivity(HouseListPage.class, in).setup().get();
			TestService.await(list, R.id.listss);
			// Passes only if the same seed ad is found again.
			find(list, seed[1]);
		}
	}

	@Test
	public void advancedSearchFiltersByTheChosenLookups() throws Exception {
		Activity form = Robolectric.buildActivity(HouseRentAdv.class, advanced("Private/HouseRent")).setup().get();
		// The form opens its lookup dialogs on a touch rather than a click, so each pick waits for
		// the dialog the touch opened.
		touch(form, R.id.propertytype);
		pick("House");
		touch(form, R.id.propertyfurnished);
		pick("Furnished");
		touch(form, R.id.propertyadvertiser);
		pick("Private");
		((EditText) form.findViewById(R.id.Propertyminrent)).setText("100000");
		((EditText) form.findViewById(R.id.propertymaxrent)).setText("150000");
		((EditText) form.findViewById(R.id.propertybedrooms)).setText("3");
		form.findViewById(R.id.propertysearch).performClick();
		Intent search = shadowOf(form).getNextStartedActivity();
		// The form sends the chosen Type as the lookup code asserted here, not as the label
		// "House".
		assertEquals("521", search.getStringExtra("Type"));
		// The form's started Intent is fed straight into HouseListPage, so the list runs with
		// exactly the filters the form built.
		Activity list = Robolectric.buildActivity(HouseListPage.class, search).setup().get();
		TestService.await(list, R.id.listss);
		find(list, "Two storey house for rent, Nugegoda");
	}

	@Test
	public void searchMatchingNothingShowsNoData() throws Exception {
		// The keyword finds the Freehold seed ad; the Leasehold ownership filter drops it.
		Intent in = new Intent().putExtra("Private/HouseSale", "Private/HouseSale").putExtra("Min_Rent", "0")
				.putExtra("Max_Rent", "0").putExtra("Keyword", "Kandy town").putExtra("NumberofBedrooms", "0")
				.putExtra("Advertiser", "").putExtra("Ownership", "532").putExtra("Type", "")
				.putExtra("categoryname", "Private/HouseSale").putExtra("modulename", "Property")
				.putExtra("page", "1").putExtra("Domain_Code", "lk");
		// There is no list to wait on here; the outcome is read only from the toast.
		Robolectric.buildActivity(HouseListPage.class, in).setup();
		TestService.await(() -> NO_DATA.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Eleven matching ads fill one page of 10 plus one row on a second page, so the third request
	 * comes back empty.
	 */
	@Test
	public void commercialWishToRentPagesKeepTheirFiltersUpToTheEnd() throws Exception {
		// The keyword "zqp" keeps these ads apart from the seed ads, so only these eleven can
		// match.
		for (int i = 1; i <= 11; i++) {
			store().add("Property", "Commercial", "Commercial/WishToRent", "lk", Map.of("TITLE", "Shop wanted zqp " + i,
					"MAX_RENT", "50000", "FURNISHED", "Furnished", "CITY", "Kandy", "CREATED_ON", "2020-01-" + (10 + i)));
		}
		Activity form = Robolectric.buildActivity(ComWishtobuy.class, advanced("Commercial/WishToRent")).setup().get();
		touch(form, R.id.wishbuyfurniture);
		pick("Furnished");
		((EditText) form.findViewById(R.id.wishbuyminrent)).setText("40000");
		((EditText) form.findViewById(R.id.wishbuymaxrent)).setText("60000");
		((EditText) form.findViewById(R.id.wishbuykeyword)).setText("zqp");
		form.findViewById(R.id.wishbuysearchbtn).performClick();
		Activity list = Robolectric.buildActivity(HouseListPage.class, shadowOf(form).getNextStartedActivity()).setup().get();
		TestService.await(list, R.id.listss);
		// The page size is 10, so page 1 holds ten of the eleven ads.
		assertEquals(10, ((ListView) list.findViewById(R.id.listss)).getAdapter().getCount());

		TextView page = list.findViewById(R.id.pageno);
		list.findViewById(R.id.btn).performClick();
		// The page label changing to "2" is the signal that the second page has loaded.
		TestService.await(() -> page.getText().toString().equals("2"));
		// The single row on page 2 is ad 1, which has the earliest CREATED_ON.
		assertEquals("Shop wanted zqp 1", row(list, R.id.listss, 0, "TITLE"));
		list.findViewById(R.id.btn).performClick();
		// Asking for page 3 yields the no-data toast; the label stays at 2 and the next button
		// turns disabled.
		TestService.await(() -> NO_DATA.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("2", page.getText().toString());
		assertFalse(list.findViewById(R.id.btn).isEnabled());
	}

	/**
	 * The Private/Unknown category makes the service fail, so the list shows the connection toast
	 * instead of rows.
	 */
	@Test
	public void categoryTheServiceFaultsOnShowsConnectionMessage() throws Exception {
		Robolectric.buildActivity(HouseListPage.class, plainListIntent("Private/Unknown")).setup();
		TestService.await(() -> "Sorry, We couldn't connect to Server. Check your internet connection"
				.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void adTabsShowDetailsGalleryVideoAndContact() throws Exception {
		Intent in = new Intent().putExtra("AD_CODE", "PR1027").putExtra("TITLE", "Two storey house for rent, Nugegoda")
				.putExtra("Category_Name", "Private/HouseRent").putExtra("Domain_Code", "lk");
		PTabPage2 tabs = Robolectric.buildActivity(PTabPage2.class, in).setup().get();
		// The tab specs are read through the shadow by tag; each tab's content is an Intent that
		// is opened separately.
		ShadowTabHost host = shadowOf(tabs.getTabHost());

		Activity info = tab(host, "Tab 1", "INFORMATION", Houseinfopage2.class);
		TestService.await(info, R.id.carlistxml);
		assertEquals("4", detail(info, "No.of Bedroom"));
		assertEquals("120000", detail(info, "Rental"));
		assertEquals("2025-05-31", detail(info, "Period To"));

		Activity gallery = tab(host, "Tab 2", "GALLERY", CoverflowExample.class);
		View content = gallery.findViewById(android.R.id.content);
		// The gallery is ready once a Coverflow becomes the first child of the content view.
		TestService.await(() -> ((android.view.ViewGroup) content).getChildAt(0) instanceof Coverflow);

		tab(host, "Tab 3", "VIDEO", Video.class);
		// This ad has no video, so the video screen reports that with a toast.
		TestService.await(() -> "No Videos...".equals(ShadowToast.getTextOfLatestToast()));

		Activity contact = tab(host, "Tab 4", "CONTACT DETAILS", contactdetailshire.class);
		TestService.await(contact, R.id.contactlistxml);
		// On the contact list, the name sits under the "artist" key of row 0.
		assertEquals("Nimal Perera", row(contact, R.id.contactlistxml, 0, "artist"));
	}

	@Test
	public void everyCategoryInformationPageReadsItsKeys() throws Exception {
		String[][] ads = { { "PR1026", "Private/HouseDesired", "Furnished", "Unfurnished" },
				{ "PR1028", "Private/HouseSale", "Owner Ship", "Freehold" },
				{ "PR1029", "Private/PlotForSale", "Municipality Reg No.", "KOT-4471" },
				{ "PR1030", "Private/WishToBuy", "Price To", "35000000" },
				{ "PR1031", "Private/WishToRent", "Max Rent", "35000" },
				{ "PR1034", "Commercial/PlotForSale", "Municipality Reg No.", "KDR-1180" },
				{ "PR1035", "Commercial/WishToBuy", "Price From", "30000000" },
				{ "PR1037", "Holiday/HomeRent", "No.of Berth", "6" },
				{ "PR1038", "Holiday/HomeSale", "No.of Bedroom", "3" },
				{ "PR1042", "Government/ForRent", "Total Area To(m\u00B2)", "6000" },
				{ "PR1044", "NewHouses", "Municipality Reg No.", "RAJ-2231" } };
		for (String[] ad : ads) {
			Intent in = new Intent().putExtra("AD_CODE", ad[0]).putExtra("TITLE", ad[0])
					.putExtra("Category_Name", ad[1]).putExtra("Domain_Code", "lk");
			// matches() needs a whole-string match. Categories ending in /HouseDesired or
			// /WishToBuy, or exactly Commercial/PlotForSale, use PTabPage1. So Private/WishToBuy
			// goes to PTabPage1 and Private/WishToRent goes to PTabPage2.
			boolean wanted = ad[1].matches(".*/(HouseDesired|WishToBuy)|Commercial/PlotForSale");
			Class<? extends TabActivity> screen = wanted ? PTabPage1.class : PTabPage2.class;
			TabActivity tabs = Robolectric.buildActivity(screen, in).setup().get();
			// The information page class is taken from Tab 1's Intent and loaded by reflection,
			// because it differs per category.
			Intent infoIntent = shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag("Tab 1")).getContentAsIntent();
			@SuppressWarnings("unchecked")
			Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(infoIntent.getComponent().getClassName());
			Activity info = Robolectric.buildActivity(page, infoIntent).setup().get();
			TestService.await(info, R.id.carlistxml);
			// The category is the message, so a failure names the page that read the wrong key.
			assertEquals(ad[1], ad[3], detail(info, ad[2]));
		}
	}

	/**
	 * The shared store supplies the expected counts, and ads added to it are what the screens
	 * later list.
	 */
	private static AdStore store() {
		return TestService.service.store();
	}

	/** The extras a sub-list page sends to an advanced search form. */
	private static Intent advanced(String category) {
		// Unlike the list page extras built elsewhere, these use "Page" with a capital P and the
		// Advancedsearch marker.
		return new Intent().putExtra("categoryname", category).putExtra("modulename", "Property")
				.putExtra("Domain_Code", "lk").putExtra("Page", "1").putExtra("Advancedsearch", "Advancedsearch");
	}

	/** The extras a sub-list page sends to HouseListPage for a plain search. */
	private static Intent plainListIntent(String category) {
		// The Normalsearch marker selects the plain search path on HouseListPage.
		return new Intent().putExtra("categoryname", category).putExtra("modulename", "Property")
				.putExtra("Domain_Code", "lk").putExtra("Normalsearch", "Normalsearch").putExtra("Page", "1");
	}

	private static Activity plainList(String category) throws InterruptedException {
		Activity list = Robolectric.buildActivity(HouseListPage.class, plainListIntent(category)).setup().get();
		TestService.await(list, R.id.listss);
		return list;
	}

	/**
	 * Each adapter item is a Map; String.valueOf turns a missing key into "null" instead of
	 * throwing.
	 */
	private static String row(Activity a, int listId, int i, String key) {
		return String.valueOf(((Map<?, ?>) ((ListView) a.findViewById(listId)).getAdapter().getItem(i)).get(key));
	}

	/** The position of the row with this TITLE (fails when absent). */
	private static int find(Activity a, String title) {
		// Always scans R.id.listss, whatever screen is passed in.
		ListAdapter adapter = ((ListView) a.findViewById(R.id.listss)).getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (title.equals(row(a, R.id.listss, i, "TITLE"))) return i;
		}
		throw new AssertionError("no row " + title);
	}

	/** The value of the details row with this label. */
	private static String detail(Activity a, String label) {
		// On details rows the label is under "title" and the value under "artist".
		ListAdapter adapter = ((ListView) a.findViewById(R.id.carlistxml)).getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (label.equals(row(a, R.id.carlistxml, i, "title"))) return row(a, R.id.carlistxml, i, "artist");
		}
		throw new AssertionError("no row " + label);
	}

	private static Intent click(Activity a, int listId, int i) {
		((ListView) a.findViewById(listId)).performItemClick(null, i, i);
		// Returns null when the click started no activity.
		return shadowOf(a).getNextStartedActivity();
	}

	private static void touch(Activity a, int id) {
		// A single ACTION_UP at time and position 0 is enough to trigger the touch-driven lookup
		// dialogs.
		a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** Waits for a list dialog offering this item and clicks it. */
	private static void pick(String item) throws InterruptedException {
		// A one-element array lets the lambda store the dialog it matched.
		AlertDialog[] d = new AlertDialog[1];
		// A ProgressDialog may be the latest dialog while lookups load, so it is skipped. The wait
		// holds until a showing list dialog offers the item.
		TestService.await(() -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && d[0].isShowing()
				&& !(d[0] instanceof ProgressDialog) && Arrays.asList(shadowOf(d[0]).getItems()).contains(item));
		// The click is by the item's index in the dialog's list.
		shadowOf(d[0]).clickOnItem(Arrays.asList(shadowOf(d[0]).getItems()).indexOf(item));
		// Dismissing stops this dialog from satisfying the isShowing check in the next pick, so
		// that pick waits for a fresh dialog.
		d[0].dismiss();
	}

	/** Checks a tab's label and screen, and opens that screen from the tab's intent. */
	private static Activity tab(ShadowTabHost host, String tag, String label, Class<? extends Activity> screen) {
		// Both the tab label and the started screen class are checked before the screen is built
		// from the tab's own Intent.
		assertEquals(label, shadowOf(host.getSpecByTag(tag)).getIndicatorLabel());
		Intent in = shadowOf(host.getSpecByTag(tag)).getContentAsIntent();
		assertEquals(screen.getName(), in.getComponent().getClassName());
		return Robolectric.buildActivity(screen, in).setup().get();
	}
}
