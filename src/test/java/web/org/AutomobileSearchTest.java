/*
 * Exercises the Automobile search side under Robolectric: the category list and its dialogs, the
 * plain and advanced search forms feeding the result lists, an ad's four tabs, the mail form,
 * range checks and paging. Every screen is started through start(), which points the intent at the
 * class and runs the full lifecycle. Result screens are built from the intent the form started,
 * not run by the framework. Lists are read only after TestService.await sees their adapter filled,
 * and titles() and rows() turn the adapter maps into strings for the assertions.
 */
package web.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.VideoView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowToast;

/** Searching the Automobile module and one ad's tabs, contact and mail. */
@RunWith(RobolectricTestRunner.class)
public class AutomobileSearchTest {
	/**
	 * Kept apart from the post screens' connection toast, whose wording and capitals differ.
	 */
	private static final String NO_SERVER = "Sorry, We couldn't connect to Server. Check your internet connection";

	@Before
	public void service() throws Exception {
		TestService.url();
	}

	@Test
	public void categoriesWithCountsLeadToTheirSearches() throws Exception {
		SingleListItem cats = start(new Intent().putExtra("modulename", "Automobile"), SingleListItem.class);
		TestService.await(cats, R.id.autolist);
		ListView list = cats.findViewById(R.id.autolist);
		// Row order is fixed: each label must be followed by a decimal count in parentheses.
		String[] labels = { "Cars", "Other vehicles", "Construction machines", "Hire purchase", "Trucks" };
		for (int i = 0; i < labels.length; i++) {
			assertTrue(((Map<?, ?>) list.getAdapter().getItem(i)).get("txt").toString().matches(labels[i] + " \\(\\d+\\)"));
		}
		// Rows with a dialog open advanced search on item 0 and the plain list on item 1.
		pick(cats, list, 0, 0, Sample.class, "Car");
		pick(cats, list, 0, 1, Carinfo.class, "Car");
		pick(cats, list, 2, 0, Consadv.class, "Construction");
		pick(cats, list, 2, 1, Constructioninfo.class, "Construction");
		// Hire purchase passes -1, as its row opens Hireinfo directly with no dialog.
		pick(cats, list, 3, -1, Hireinfo.class, "Hire_Purchase");
		pick(cats, list, 4, 0, TrucksAdvancesearch.class, "Trucks");
		pick(cats, list, 4, 1, TrucksSearch.class, "Trucks");
	}

	@Test
	public void plainListsOpenTheAdInItsTabPage() throws Exception {
		// Each case lists the screen, category, list id, tab page class, expected ad code and
		// title.
		Object[][] cases = { { Carinfo.class, "Car", R.id.listss, Tabpage.class, "AU1001", "Toyota Corolla 1.6 GLi" },
				{ Constructioninfo.class, "Construction", R.id.listconst, Tabpage3.class, "AU1004", "JCB 3CX backhoe loader" },
				{ Hireinfo.class, "Hire_Purchase", R.id.listconst, Tabpage2.class, "AU1006", "Nissan Leaf on easy payments" },
				{ TrucksSearch.class, "Trucks", R.id.list1, Tabpage1.class, "AU1008", "Isuzu Elf 4.5 ton lorry" } };
		for (Object[] c : cases) {
			@SuppressWarnings("unchecked")
			Activity list = start(category((String) c[1]), (Class<? extends Activity>) c[0]);
			// indexOf gives -1 when the title is missing, which the assertTrue below rejects.
			int row = titles(list, (int) c[2]).indexOf(c[5]);
			assertTrue(row >= 0);
			((ListView) list.findViewById((int) c[2])).performItemClick(null, row, row);
			Intent tab = shadowOf(list).getNextStartedActivity();
			assertEquals(((Class<?>) c[3]).getName(), tab.getComponent().getClassName());
			assertEquals(c[4], tab.getStringExtra("AD_CODE"));
			assertEquals(c[5], tab.getStringExtra("TITLE"));
			assertEquals(c[1], tab.getStringExtra("category"));
			// The tab page intent must carry Domain_Code "lk" along with the code, title and
			// category.
			assertEquals("lk", tab.getStringExtra("Domain_Code"));
		}
	}

	@Test
	public void carAdvancedSearchFiltersByEveryField() throws Exception {
		Sample form = start(category("Car"), Sample.class);
		// Touching the model field before a brand is chosen only shows this toast.
		TestService.touch(form.model);
		assertEquals("Select the brand!", ShadowToast.getTextOfLatestToast());
		choose(form.brand, "Toyota");
		// After Toyota, the model dialog lists "-SELECT-" and two models; clicking item 1 picks
		// Corolla.
		assertEquals(Arrays.asList("-SELECT-", "Corolla", "Premio"), Arrays.asList(items(TestService.dialog(form.model))));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		choose(form.bodytype, "Sedan");
		choose(form.feeclass, "B");
		choose(form.color, "Silver");
		choose(form.wheeldrift, "2WD");
		choose(form.gearbox, "Automatic");
		// The ids pair up with the texts in order: price, mileage, year and seat ranges, then the
		// keyword.
		fill(form, new int[] { R.id.prc, R.id.dates, R.id.from, R.id.to, R.id.yf, R.id.yt, R.id.sefr, R.id.seto, R.id.k },
				"4000000", "4500000", "100000", "120000", "2010", "2013", "4", "6", "corolla");
		Carinfo found = results(form, R.id.search, Carinfo.class);
		// The chosen model reaches Carinfo as modelId "11".
		assertEquals("11", found.modelId);
		List<String> titles = titles(found, R.id.listss);
		assertTrue(titles.contains("Toyota Corolla 1.6 GLi"));
		// The Honda ad must be filtered out while the Toyota one stays.
		assertFalse(titles.contains("Honda Fit Hybrid"));
	}

	@Test
	public void constructionAndTruckAdvancedSearchesFilterByBrandGroupAndRanges() throws Exception {
		Consadv machines = start(category("Construction"), Consadv.class);
		choose(machines.brand, "Komatsu");
		// Only the lower year bound and the upper price bound are set; the other bounds stay
		// empty.
		fill(machines, new int[] { R.id.yfrom, R.id.pto }, "2005", "20000000");
		List<String> titles = titles(results(machines, R.id.csearch, Constructioninfo.class), R.id.listconst);
		assertTrue(titles.contains("Komatsu PC200 excavator"));
		assertFalse(titles.contains("JCB 3CX backhoe loader"));

		TrucksAdvancesearch trucks = start(category("Trucks"), TrucksAdvancesearch.class);
		choose(trucks.brand, "Tata");
		choose(trucks.vehcilegroup, "Tippers");
		// Year from, mileage from and the upper price bound are filled for the truck search.
		fill(trucks, new int[] { R.id.yearfrom, R.id.mileagefrom, R.id.pricetotruck }, "2005", "300000", "6000000");
		titles = titles(results(trucks, R.id.buttontruck, TrucksSearch.class), R.id.list1);
		assertTrue(titles.contains("Tata 1613 tipper"));
		assertFalse(titles.contains("Isuzu Elf 4.5 ton lorry"));
	}

	@Test
	public void adTabsShowDetailsPicturesVideoAndContact() throws Exception {
		TabActivity page = start(tabPage("Car", "AU1001", "Toyota Corolla 1.6 GLi"), Tabpage.class);
		// tab() reads a tab spec's content intent, and the test starts each tab's activity itself.
		Car1 info = start(tab(page, "Tab 1"), Car1.class);
		assertTrue(rows(info, R.id.carlistxml).contains("Wheel Drift=2WD"));

		CoverflowExample gallery = start(tab(page, "Tab 2"), CoverflowExample.class);
		ViewGroup content = gallery.findViewById(android.R.id.content);
		// The Coverflow is added as the first child of the content view once the pictures are in;
		// the ad has two.
		TestService.await(() -> content.getChildAt(0) instanceof Coverflow);
		assertEquals(2, ((Coverflow) content.getChildAt(0)).getAdapter().getCount());

		Video video = start(tab(page, "Tab 3"), Video.class);
		VideoView view = video.findViewById(R.id.video);
		TestService.await(() -> shadowOf(view).getVideoURIString() != null);
		assertTrue(shadowOf(view).getVideoURIString().endsWith("/media/AU1001.mp4"));
		// Fetches the video URL to check that the served file is more than 1000 bytes.
		try (InputStream in = new URL(shadowOf(view).getVideoURIString()).openStream()) {
			assertTrue(in.readAllBytes().length > 1000);
		}

		contactdetailshire contact = start(tab(page, "Tab 4"), contactdetailshire.class);
		assertTrue(rows(contact, R.id.contactlistxml).contains("Contact Name=Nimal Perera"));

		// Each entry gives a tab page, category, code, details screen, list id and one expected
		// label=value row.
		Object[][] others = { { Tabpage1.class, "Trucks", "AU1008", TruckDetails.class, R.id.trucklistxml, "Vehicle Group=Lorries" },
				{ Tabpage2.class, "Hire_Purchase", "AU1006", Hiredetails.class, R.id.hirelistxml, "Monthly Amount=68000" },
				{ Tabpage3.class, "Construction", "AU1004", Construction1.class, R.id.conlistxml, "CE Marked=Yes" } };
		for (Object[] o : others) {
			@SuppressWarnings("unchecked")
			TabActivity p = start(tabPage((String) o[1], (String) o[2], "Ad"), (Class<? extends TabActivity>) o[0]);
			@SuppressWarnings("unchecked")
			Activity details = start(tab(p, "Tab 1"), (Class<? extends Activity>) o[3]);
			assertTrue(rows(details, (int) o[4]).contains(o[5]));
		}
	}

	@Test
	public void mailIsRecordedAndLeadsBackToTheContactTab() throws Exception {
		TabActivity page = start(tabPage("Car", "AU1001", "Toyota Corolla 1.6 GLi"), Tabpage.class);
		contactdetailshire contact = start(tab(page, "Tab 4"), contactdetailshire.class);
		// Waits for the contact rows before tapping mail.
		rows(contact, R.id.contactlistxml);
		contact.findViewById(R.id.mail).performClick();
		Mail mail = start(shadowOf(contact).getNextStartedActivity(), Mail.class);
		String subject = "Is the Corolla still for sale " + System.nanoTime();
		// The nanoTime suffix makes this run's subject findable in the shared outbox file.
		fill(mail, new int[] { R.id.tomail, R.id.subjectmail }, "buyer@example.com", subject);
		mail.findViewById(R.id.sendmail).performClick();
		Intent[] back = new Intent[1];
		TestService.await(() -> (back[0] = shadowOf(mail).getNextStartedActivity()) != null);
		assertEquals("Mail sent to the advertiser", ShadowToast.getTextOfLatestToast());
		// A sent mail is appended as JSON to classifieds-outbox.txt in the temp directory.
		String outbox = new String(Files.readAllBytes(new File(System.getProperty("java.io.tmpdir"),
				"classifieds-outbox.txt").toPath()));
		assertTrue(outbox.contains("\"RecipientEmail\":\"nimal@example.com\",\"MailSubject\":\"" + subject));
		assertEquals(Tabpage.class.getName(), back[0].getComponent().getClassName());
		assertEquals("AU1001", back[0].getStringExtra("AD_CODE"));
		// Back lands on Tabpage for the same ad with tab index 3, the contact tab.
		assertEquals(3, start(back[0], Tabpage.class).getTabHost().getCurrentTab());
	}

	@Test
	public void mailWithoutRecipientFindsNoData() throws Exception {
		// Mail is started with only title, code and category, so the mail request finds no data
		// for either address.
		Mail mail = start(new Intent().putExtra("TITLE", "Ad").putExtra("Code", "AU1001").putExtra("Category_Name", "Car"),
				Mail.class);
		mail.findViewById(R.id.sendmail).performClick();
		// An empty address is refused before any request is made.
		assertEquals("Please enter your Email ID!", ShadowToast.getTextOfLatestToast());
		fill(mail, new int[] { R.id.tomail }, "buyer@example.com");
		awaitToast("No Data Found", () -> mail.findViewById(R.id.sendmail).performClick());
		fill(mail, new int[] { R.id.tomail }, "Buyer@Mail2.example.com");
		awaitToast("No Data Found", () -> mail.findViewById(R.id.sendmail).performClick());
	}

	@Test
	public void newBrandClearsTheEarlierBrandsModel() throws Exception {
		Sample form = start(category("Car"), Sample.class);
		choose(form.brand, "Toyota");
		choose(form.model, "Corolla");
		// A new brand resets the model to "-SELECT-", and the search then sends modelId "0".
		choose(form.brand, "Honda");
		assertEquals("-SELECT-", form.model.getSelectedItem());
		Carinfo found = results(form, R.id.search, Carinfo.class);
		assertEquals("0", found.modelId);
		assertTrue(titles(found, R.id.listss).contains("Honda Fit Hybrid"));
	}

	@Test
	public void oneBoundLeavesTheOtherSideOpen() throws Exception {
		Sample form = start(category("Car"), Sample.class);
		// Only the lower price bound is set; the empty upper bound is sent as "0", and the search
		// keeps ads from 5000000 up.
		fill(form, new int[] { R.id.prc }, "5000000");
		Carinfo found = results(form, R.id.search, Carinfo.class);
		assertEquals("0", found.price_to);
		List<String> titles = titles(found, R.id.listss);
		assertTrue(titles.contains("Suzuki Wagon R Stingray"));
		assertFalse(titles.contains("Toyota Corolla 1.6 GLi"));
	}

	@Test
	public void rangeChecksRefuseNumbersPastAnIntAndYearsBefore1951() throws Exception {
		Sample form = start(category("Car"), Sample.class);
		// 3000000000 is above Integer.MAX_VALUE, 2147483647, so it is refused as not a whole
		// number.
		fill(form, new int[] { R.id.prc, R.id.dates }, "3000000000", "4000000000");
		form.findViewById(R.id.search).performClick();
		assertEquals("Please enter whole numbers in the range fields", ShadowToast.getTextOfLatestToast());
		// With valid prices, the year 1940 fails the check that years come after 1950.
		fill(form, new int[] { R.id.prc, R.id.dates, R.id.yf }, "1000000", "2000000", "1940");
		form.findViewById(R.id.search).performClick();
		assertEquals("YearFrom should be greater than 1950", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void pagingPastTheEndKeepsThePageAndPreviousStaysOff() throws Exception {
		Constructioninfo list = start(category("Construction"), Constructioninfo.class);
		List<String> first = titles(list, R.id.listconst);
		// Next past the last page shows the toast, disables both buttons, keeps page "1" and
		// leaves the rows unchanged.
		awaitToast("No Data Found", () -> list.findViewById(R.id.constbtn).performClick());
		assertFalse(list.findViewById(R.id.constbtn).isEnabled());
		assertFalse(list.findViewById(R.id.constbtns).isEnabled());
		assertEquals("1", ((android.widget.TextView) list.findViewById(R.id.constpageno)).getText().toString());
		assertEquals(first, titles(list, R.id.listconst));

		Carinfo cars = start(category("Car"), Carinfo.class);
		titles(cars, R.id.listss);
		awaitToast("No Data Found", () -> cars.findViewById(R.id.btn).performClick());
		// On the car list, previous must stay off too.
		assertFalse(cars.findViewById(R.id.btnssearch).isEnabled());
	}

	@Test
	public void searchWithoutMatchesFindsNoData() throws Exception {
		TrucksAdvancesearch trucks = start(category("Trucks"), TrucksAdvancesearch.class);
		fill(trucks, new int[] { R.id.keyword }, "no such truck anywhere");
		trucks.findViewById(R.id.buttontruck).performClick();
		// The keyword matches nothing, so the results screen shows "No Data Found".
		awaitToast("No Data Found", () -> start(shadowOf(trucks).getNextStartedActivity(), TrucksSearch.class));
	}

	@Test
	public void faultingSearchShowsTheServerMessage() throws Exception {
		// Carinfo reads the advanced fields from the intent when "fromsample" is set; every field
		// is "0" except PriceFrom.
		Intent in = category("Car").putExtra("fromsample", "fromsample").putExtra("Keyword", "");
		for (String k : new String[] { "PriceTo", "MileageFrom", "MileageTo", "YearFrom", "YearTo", "SeatsFrom", "SeatsTo",
				"Brand", "Model", "BodyType", "FeeClass", "Color", "WheelDrift", "GearBox" }) {
			in.putExtra(k, "0");
		}
		// "cheap" is not a number, and the failing search shows the NO_SERVER toast.
		awaitToast(NO_SERVER, () -> start(in.putExtra("PriceFrom", "cheap"), Carinfo.class));
	}

	private static Intent category(String name) {
		return new Intent().putExtra("category", name).putExtra("modulename", "Automobile");
	}

	private static Intent tabPage(String category, String code, String title) {
		return new Intent().putExtra("category", category).putExtra("AD_CODE", code).putExtra("TITLE", title)
				.putExtra("Domain_Code", "lk");
	}

	private static Intent tab(TabActivity page, String tag) {
		return shadowOf(shadowOf(page.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
	}

	private static <T extends Activity> T start(Intent in, Class<T> screen) {
		// setClass makes a tab's content intent or a recorded intent target the screen being
		// built.
		return Robolectric.buildActivity(screen, in.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	/** Taps a category row (and the dialog item, unless -1) and checks the screen it starts. */
	private static void pick(Activity cats, ListView list, int row, int item, Class<?> screen, String category) {
		list.performItemClick(null, row, row);
		// Items of the latest alert dialog count from 0.
		if (item >= 0) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		Intent in = shadowOf(cats).getNextStartedActivity();
		assertEquals(screen.getName(), in.getComponent().getClassName());
		assertEquals(category, in.getStringExtra("category"));
		assertEquals("Automobile", in.getStringExtra("modulename"));
	}

	private static void fill(Activity a, int[] ids, String... texts) {
		for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(texts[i]);
	}

	/** Clicks the form's search button and opens the results screen it starts. */
	private static <T extends Activity> T results(Activity form, int button, Class<T> screen) {
		form.findViewById(button).performClick();
		return start(shadowOf(form).getNextStartedActivity(), screen);
	}

	private static List<String> titles(Activity a, int listId) throws Exception {
		// Waits for the list to be filled, then collects each row map's "TITLE" in adapter order.
		TestService.await(a, listId);
		ListView l = a.findViewById(listId);
		List<String> out = new ArrayList<>();
		for (int i = 0; i < l.getAdapter().getCount(); i++) out.add((String) ((Map<?, ?>) l.getAdapter().getItem(i)).get("TITLE"));
		return out;
	}

	/** The label=value rows of a details or contact list. */
	private static List<String> rows(Activity a, int listId) throws Exception {
		TestService.await(a, listId);
		ListView l = a.findViewById(listId);
		List<String> out = new ArrayList<>();
		for (int i = 0; i < l.getAdapter().getCount(); i++) {
			Map<?, ?> m = (Map<?, ?>) l.getAdapter().getItem(i);
			// A row prints as "label=value", so for example "Wheel Drift=2WD".
			out.add(m.get("title") + "=" + m.get("artist"));
		}
		return out;
	}

	private static String[] items(AlertDialog d) {
		CharSequence[] items = shadowOf(d).getItems();
		return Arrays.stream(items).map(CharSequence::toString).toArray(String[]::new);
	}

	private static void choose(View spinner, String item) throws Exception {
		AlertDialog d = TestService.dialog(spinner);
		int i = Arrays.asList(items(d)).indexOf(item);
		// i > 0 excludes "-SELECT-" at index 0, and a missing item fails with its own name as the
		// message.
		assertTrue(item, i > 0);
		shadowOf(d).clickOnItem(i);
	}

	/** Runs the action and waits for the toast its reply shows. */
	private static void awaitToast(String text, Runnable action) throws Exception {
		// Counting toasts first makes the wait react only to the toast this action brings.
		int shown = ShadowToast.shownToastCount();
		action.run();
		TestService.await(() -> ShadowToast.shownToastCount() > shown);
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}
}
