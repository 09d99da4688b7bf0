/*
 * Starts, one per test, the screens that no other screen opens, each from an explicit intent
 * carrying the extras it reads, and checks what they show from the service's data. Helpers build
 * those intents and wait for lists filled in the background. For the posting forms, they wait for
 * the move to Firstpage and then look up the new ad by title in a category list. The house test
 * also follows the contact tab through Mail to the page Mail opens.
 */
package web.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The screens nothing in the app starts, each started by intent with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {
	@Before
	public void service() throws Exception {
		// Needed before each test because the media store is registered per application; the
		// service starts only while web.org.service is unset.
		TestService.url();
	}

	/**
	 * Returns an explicit intent with no extras; callers chain putExtra for whatever each screen
	 * reads.
	 */
	private static Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	@Test
	public void tabcoloregShowsThreeTabsOfAutomobile() {
		Tabcoloreg tabs = Robolectric.buildActivity(Tabcoloreg.class).setup().get();
		ShadowTabHost host = shadowOf(tabs.getTabHost());
		for (String tag : new String[] { "bike", "information", "repair" }) {
			TabHost.TabSpec spec = host.getSpecByTag(tag);
			assertEquals(Automobile.class.getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
	}

	@Test
	public void contactdetailsShowsTheAdvertiser() throws Exception {
		Contactdetails screen = Robolectric.buildActivity(Contactdetails.class, intent(Contactdetails.class).putExtra("code", "AU1001")).setup().get();
		TextView name = screen.findViewById(R.id.ct_name);
		// The name is filled in by a background call, so the test waits for non-empty text before
		// comparing.
		TestService.await(() -> name.getText().length() > 0);
		assertEquals("Nimal Perera", name.getText().toString());
		assertEquals("nimal@example.com", ((TextView) screen.findViewById(R.id.ct_email)).getText().toString());
	}

	@Test
	public void gallery1ShowsTheAdsPictures() {
		Gallery1 screen = Robolectric.buildActivity(Gallery1.class, intent(Gallery1.class).putExtra("code", "AU1001")).setup().get();
		// The Gallery is taken as the content view's first child, and its two pictures are counted
		// right after setup, without waiting.
		Gallery gallery = (Gallery) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, gallery.getAdapter().getCount());
	}

	@Test
	public void gallery2ShowsTheAdsPicturesWithCaptions() throws Exception {
		Gallery2 screen = Robolectric.buildActivity(Gallery2.class, intent(Gallery2.class).putExtra("code", "AU1001")).setup().get();
		LinearLayout strip = screen.findViewById(R.id.gallery_previewContainer);
		// The strip fills in the background; the wait ends once both of AU1001's pictures have a
		// row.
		TestService.await(() -> strip.getChildCount() == 2);
		assertEquals("Toyota Corolla 1.6 GLi", ((TextView) strip.getChildAt(0).findViewById(R.id.iv_type)).getText().toString());
	}

	@Test
	public void houseTabpageShowsThePropertyAdsFourTabs() throws Exception {
		Intent in = intent(HouseTabpage.class).putExtra("AD_CODE", "PR1026").putExtra("Category_Name", "Private/HouseDesired")
				.putExtra("Domain_Code", "lk").putExtra("TITLE", "House wanted");
		ShadowTabHost host = shadowOf(Robolectric.buildActivity(HouseTabpage.class, in).setup().get().getTabHost());
		// In tab order, Tab 1 to Tab 4 must name these classes, and each tab must pass AD_CODE on
		// as code.
		Class<?>[] screens = { Houseinfopage.class, CoverflowExample.class, Video.class, contactdetailshire.class };
		for (int i = 0; i < screens.length; i++) {
			Intent tab = shadowOf(host.getSpecByTag("Tab " + (i + 1))).getContentAsIntent();
			assertEquals(screens[i].getName(), tab.getComponent().getClassName());
			assertEquals("PR1026", tab.getStringExtra("code"));
		}
		Houseinfopage info = Robolectric.buildActivity(Houseinfopage.class,
				shadowOf(host.getSpecByTag("Tab 1")).getContentAsIntent()).setup().get();
		TestService.await(info, R.id.carlistxml);

		contactdetailshire contact = Robolectric.buildActivity(contactdetailshire.class,
				shadowOf(host.getSpecByTag("Tab 4")).getContentAsIntent()).setup().get();
		TestService.await(contact, R.id.contactlistxml);
		// The mail button starts Mail, and Mail is built from the intent the contact screen
		// started, so it gets the same extras.
		contact.findViewById(R.id.mail).performClick();
		Mail mail = Robolectric.buildActivity(Mail.class, shadowOf(contact).getNextStartedActivity()).setup().get();
		((EditText) mail.findViewById(R.id.tomail)).setText("buyer@example.com");
		mail.findViewById(R.id.sendmail).performClick();
		Intent[] back = new Intent[1];
		// Mail's next screen may start only after the looper runs, so it is awaited.
		TestService.await(() -> (back[0] = shadowOf(mail).getNextStartedActivity()) != null);
		assertEquals(PTabPage1.class.getName(), back[0].getComponent().getClassName());
		// The title shown must be the TITLE given to HouseTabpage, in upper case, so that extra
		// has to pass along the whole chain.
		assertEquals("House wanted".toUpperCase(), ((TextView) Robolectric.buildActivity(PTabPage1.class, back[0]).setup().get()
				.findViewById(R.id.titletab)).getText().toString());
	}

	@Test
	public void insertCarAdsAndInsertTruckAdsPostFromTheirExtras() throws Exception {
		// The user nimal is accepted here, unlike stranger below, and the empty ImageDetails and
		// VideoDetails post no media.
		Intent car = intent(InsertCarAds.class).putExtra("username", "nimal").putExtra("PackageID", "1")
				.putExtra("Title", "Headless Corolla").putExtra("SalesPrice", "1500000").putExtra("Brand", "1")
				.putExtra("Model", "11").putExtra("Year", "2010").putExtra("ImageDetails", "").putExtra("VideoDetails", "");
		posted(Robolectric.buildActivity(InsertCarAds.class, car).setup().get());
		// The ad counts as posted only if its title appears in the Car category list afterwards.
		assertTrue(listed(Carinfo.class, "Car", R.id.listss, "Headless Corolla"));

		Intent truck = intent(InsertTruckAds.class).putExtra("username", "nimal").putExtra("PackageID", "1")
				.putExtra("Title", "Headless tipper").putExtra("SalesPrice", "2500000").putExtra("Year", "2012");
		posted(Robolectric.buildActivity(InsertTruckAds.class, truck).setup().get());
		assertTrue(listed(TrucksSearch.class, "Trucks", R.id.list1, "Headless tipper"));

		// Toasts are counted first, so only a new toast can satisfy the wait below.
		int toasts = ShadowToast.shownToastCount();
		// putExtra changes the car intent in place, so this form differs from the first only in
		// its username.
		InsertCarAds refused = Robolectric.buildActivity(InsertCarAds.class, car.putExtra("username", "stranger")).setup().get();
		TestService.await(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("wrong values", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(refused).getNextStartedActivity());
	}

	private static void posted(android.app.Activity form) throws Exception {
		Intent[] next = new Intent[1];
		// The form starts its next screen later, so the wait ends at the first started activity,
		// which must be Firstpage.
		TestService.await(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
		assertEquals(Firstpage.class.getName(), next[0].getComponent().getClassName());
	}

	private static boolean listed(Class<? extends android.app.Activity> screen, String category, int listId, String title)
			throws Exception {
		// Automobile is passed as modulename for both the car and truck lists.
		Intent in = intent(screen).putExtra("category", category).putExtra("modulename", "Automobile");
		android.app.Activity list = Robolectric.buildActivity(screen, in).setup().get();
		TestService.await(list, listId);
		ListAdapter rows = ((ListView) list.findViewById(listId)).getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// Rows are maps keyed by column, and calling equals on title also copes with rows that
			// have no TITLE.
			if (title.equals(((Map<?, ?>) rows.getItem(i)).get("TITLE"))) return true;
		}
		return false;
	}

	@Test
	public void scooterAdvsearchOpensItsForm() {
		ScooterAdvsearch screen = Robolectric.buildActivity(ScooterAdvsearch.class).setup().get();
		// Checks only that setup inflates the form with its brand spinner; no service reply is
		// awaited.
		assertNotNull((Spinner) screen.findViewById(R.id.MCbrand));
	}
}
