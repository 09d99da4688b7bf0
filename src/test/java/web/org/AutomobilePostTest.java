/*
 * Drives the Automobile post flow under Robolectric. Each test builds a form activity from the
 * intent a signed-in user reaches it with (form), fills list fields through their choice dialogs
 * (pick) and text fields directly (text), then saves or triggers a check. The outcome is read from
 * the latest toast and from the next started activity. The posting tests then open the matching
 * search list and find the new ad by its title, which carries System.nanoTime() so this run's ad
 * is told apart from ads left by earlier runs.
 */
package web.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign in, then post car, construction, hire purchase and truck ads with package, images and video. */
@RunWith(RobolectricTestRunner.class)
public class AutomobilePostTest {
	/**
	 * save() cuts this prefix off the success toast to get the ad code, so it must match the toast
	 * text exactly up to the code.
	 */
	static final String POSTED = "Ad Posted Successfully..Your AdCode is :";

	@Before
	public void service() throws Exception {
		// Runs before every test; its return value is not kept here.
		TestService.url();
	}

	@Test
	public void signInRefusesAWrongPasswordAndOpensTheCarFormForAKnownUser() throws Exception {
		// Built with only the module name, as the POST tab sends it; the rows are read only after
		// await sees R.id.autolist filled.
		PostCarList list = Robolectric.buildActivity(PostCarList.class, new Intent().putExtra("modulename", "Automobile")).setup().get();
		TestService.await(list, R.id.autolist);
		ListView rows = list.findViewById(R.id.autolist);
		// Row 0 must read "Cars (n)" with a decimal count. Rows 2 and 4 carry selector drawable
		// ids, stored as strings under "flag".
		assertTrue(((Map<?, ?>) rows.getAdapter().getItem(0)).get("txt").toString().matches("Cars \\([0-9]+\\)"));
		assertEquals(Integer.toString(R.drawable.construction_selector), ((Map<?, ?>) rows.getAdapter().getItem(2)).get("flag"));
		assertEquals(Integer.toString(R.drawable.truck_selector), ((Map<?, ?>) rows.getAdapter().getItem(4)).get("flag"));
		// Tapping Cars without a signed-in user starts Global24Activity, which is then built from
		// that recorded intent.
		rows.performItemClick(null, 0, 0);
		Global24Activity login = Robolectric.buildActivity(Global24Activity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		text(login, R.id.user, "nimal");
		text(login, R.id.pwd, "wrong");
		login.findViewById(R.id.btns).performClick();
		// A wrong password only shows this toast, so the check right after finds no started
		// activity.
		TestService.await(() -> "Invalid login, try again...".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(login).getNextStartedActivity());

		// Same user with the right password: the login must start Post with category "Car".
		text(login, R.id.pwd, "nimal123");
		login.findViewById(R.id.btns).performClick();
		// A one-element array lets the lambda keep the intent it polled, since a lambda can't
		// assign a local variable.
		Intent[] next = new Intent[1];
		TestService.await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
		assertEquals(Post.class.getName(), next[0].getComponent().getClassName());
		assertEquals("Car", next[0].getStringExtra("category"));
		// Post is built once so that the "username" preference can be checked as "nimal"
		// afterwards.
		Robolectric.buildActivity(Post.class, next[0]).setup();
		assertEquals("nimal", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString("username", ""));
	}

	@Test
	public void carAdWithPackageTwoImagesAndVideoIsFoundByTheCarSearchWithItsPictures() throws Exception {
		// form("Car") opens the car form as already signed in, so no login step is needed.
		Post post = Robolectric.buildActivity(Post.class, form("Car")).setup().get();
		// The nanoTime suffix makes the title unique, so row() later matches only this run's ad.
		String title = "Posted car " + System.nanoTime();
		fillCar(post, title, "2500000");
		// Item 1 is chosen on both add-on lists before the clip is recorded.
		pick(post, R.id.addimage11, 1);
		pick(post, R.id.Vimage, 1);
		record(post, 5000);
		// VideoDetail takes a "VID" prefix once the clip's reply is back; the test waits for it
		// before leaving the form.
		TestService.await(() -> post.VideoDetail.startsWith("VID"));

		post.findViewById(R.id.imageButton1car).performClick();
		// The picker gets one picture from the camera (0) and one from the gallery (1), and Done
		// starts a fresh Post.
		Multipleimg picker = Robolectric.buildActivity(Multipleimg.class, shadowOf(post).getNextStartedActivity()).setup().get();
		addImage(picker, 0);
		addImage(picker, 1);
		picker.findViewById(R.id.button1done).performClick();
		Post back = Robolectric.buildActivity(Post.class, shadowOf(picker).getNextStartedActivity()).setup().get();
		// imgdd must end up holding two comma-separated entries, one per picture.
		TestService.await(() -> back.imgdd.split(",").length == 2);
		// Gives the ad code taken from the success toast.
		String code = save(back, R.id.button1);

		Carinfo cars = Robolectric.buildActivity(Carinfo.class,
				new Intent().putExtra("category", "Car").putExtra("modulename", "Automobile")).setup().get();
		// row() fails unless the new title is in the car list; tapping its row must start an
		// activity whose AD_CODE equals the posted code.
		int at = row(cars, R.id.listss, title);
		((ListView) cars.findViewById(R.id.listss)).performItemClick(null, at, at);
		assertEquals(code, shadowOf(cars).getNextStartedActivity().getStringExtra("AD_CODE"));
		CoverflowExample pictures = Robolectric.buildActivity(CoverflowExample.class, new Intent().putExtra("code", code)
				.putExtra("Category_Name", "Car").putExtra("Domain_Code", "lk")).setup().get();
		// st holds the picture URLs once loaded. The ad must have two, and the second must sit
		// under /media/IMG on the test service.
		TestService.await(() -> pictures.st != null);
		assertEquals(2, pictures.st.length);
		assertTrue(pictures.st[1].startsWith(TestService.url() + "/media/IMG"));
	}

	@Test
	public void constructionHirePurchaseAndTruckAdsAreFoundInTheirCategoryLists() throws Exception {
		Insert machine = Robolectric.buildActivity(Insert.class, form("Construction")).setup().get();
		String title = "Posted digger " + System.nanoTime();
		// Four list fields take item 1 and the CE mark field takes item 0 before the text fields
		// are filled.
		for (int id : new int[] { R.id.conpackid, R.id.convehi, R.id.conbrand, R.id.concond }) pick(machine, id, 1);
		pick(machine, R.id.concemark, 0);
		text(machine, R.id.contitle, title);
		text(machine, R.id.conyear, "2015");
		save(machine, R.id.conbtnsave);
		// row() throws AssertionError when the title is missing, so finding the row is itself the
		// check.
		row(list(Constructioninfo.class, "Construction"), R.id.listconst, title);

		Hirepurchase hire = Robolectric.buildActivity(Hirepurchase.class, form("Hire_Purchase")).setup().get();
		title = "Posted lease " + System.nanoTime();
		for (int id : new int[] { R.id.hpackid, R.id.hbrand, R.id.hmodel, R.id.hfeeclass, R.id.hfueltype,
				R.id.hgearbox, R.id.hmaincolor }) pick(hire, id, 1);
		text(hire, R.id.htitle, title);
		text(hire, R.id.hmonthly, "45000");
		text(hire, R.id.hdeposit, "500000");
		text(hire, R.id.hyear, "2018");
		text(hire, R.id.hmileage, "30000");
		text(hire, R.id.hseats, "5");
		save(hire, R.id.savebtn);
		// Hireinfo uses the same list id, listconst, as Constructioninfo.
		row(list(Hireinfo.class, "Hire_Purchase"), R.id.listconst, title);

		title = "Posted lorry " + System.nanoTime();
		// truck() fills the price field editText1 with 3750000. The TrucksSearch row for the title
		// must carry that same string under "PRICE".
		save(truck(form("Trucks"), title), R.id.truckbutton1);
		Activity trucks = list(TrucksSearch.class, "Trucks");
		int at = row(trucks, R.id.list1, title);
		ListAdapter rows = ((ListView) trucks.findViewById(R.id.list1)).getAdapter();
		assertEquals("3750000", ((Map<?, ?>) rows.getItem(at)).get("PRICE"));
	}

	@Test
	public void anAdOfAnUnknownLoginIsRefusedByTheServiceAndTheFormStaysWithAMessage() throws Exception {
		// Same filled truck form, but under the login "ghost". The save must end with the
		// connection toast and start nothing.
		TrucksPostAds truck = truck(form("Trucks").putExtra("username", "ghost"), "Nobody's lorry");
		// Counted before the click so the check below can require exactly one new toast.
		int toasts = ShadowToast.shownToastCount();
		truck.findViewById(R.id.truckbutton1).performClick();
		// Waits until the progress dialog has closed before counting toasts.
		TestService.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("Sorry, we couldn't connect to server, please check your internet connection", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(truck).getNextStartedActivity());
	}

	@Test
	public void keepingTheVideoOnTheAlertKeepsTheAddOnPrice() throws Exception {
		Post post = Robolectric.buildActivity(Post.class, form("Car")).setup().get();
		pick(post, R.id.packg, 1);
		pick(post, R.id.Vimage, 1);
		// The add-on price is read after the video add-on is chosen and before any clip exists.
		String price = post.videoid1;
		record(post, 5000);
		// Choosing item 0 after a clip was recorded raises an alert; its negative button keeps the
		// video.
		pick(post, R.id.Vimage, 0);
		android.app.AlertDialog alert = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
		alert.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the work the click posted before videoid1 is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The price must be "150" before the alert and unchanged after it.
		assertEquals("150", price);
		assertEquals(price, post.videoid1);
	}

	@Test
	public void aVideoOfTwelveSecondsOrMoreIsRefused() throws Exception {
		Post post = Robolectric.buildActivity(Post.class, form("Car")).setup().get();
		pick(post, R.id.packg, 1);
		pick(post, R.id.Vimage, 1);
		// A 12000 ms clip is refused at once with the 10-second toast, and VideoDetail stays
		// empty.
		record(post, 12000);
		assertEquals("Sorry,You can upload only 10 sec Video", ShadowToast.getTextOfLatestToast());
		assertEquals("", post.VideoDetail);
	}

	@Test
	public void aClipTheServiceRefusesIsReportedAndKeepsNoVideoDetails() throws Exception {
		// All three non-car forms get an empty clip through refusedClip, and each must leave its
		// own video detail field empty.
		Insert machine = Robolectric.buildActivity(Insert.class, form("Construction")).setup().get();
		refusedClip(machine, R.id.conpackid, R.id.conaddvideo, R.id.conimageButton2);
		assertEquals("", machine.convideodetail);
		TrucksPostAds truck = Robolectric.buildActivity(TrucksPostAds.class, form("Trucks")).setup().get();
		refusedClip(truck, R.id.packgtruck, R.id.Vimagetruck, R.id.truckimageButton2);
		assertEquals("", truck.VideoDetail);
		Hirepurchase hire = Robolectric.buildActivity(Hirepurchase.class, form("Hire_Purchase")).setup().get();
		refusedClip(hire, R.id.hpackid, R.id.haddvideo, R.id.addvideo);
		assertEquals("", hire.hirevideodetail);
	}

	@Test
	public void aFormRefusesAnEmptyRequiredFieldAndPostsNothing() throws Exception {
		// Only the package is chosen, so the title check fires first and nothing starts.
		Hirepurchase hire = Robolectric.buildActivity(Hirepurchase.class, form("Hire_Purchase")).setup().get();
		pick(hire, R.id.hpackid, 1);
		hire.findViewById(R.id.savebtn).performClick();
		assertEquals("Title cannot be empty", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(hire).getNextStartedActivity());
	}

	@Test
	public void theSalesPriceMustLieInThePackagesRange() throws Exception {
		Post post = Robolectric.buildActivity(Post.class, form("Car")).setup().get();
		// 200000000 is over the limit named in the toast, 100000000, so the save is refused before
		// any request.
		fillCar(post, "Too dear", "200000000");
		post.findViewById(R.id.button1).performClick();
		assertEquals("SalesPrice should be less than 100000000", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(post).getNextStartedActivity());
	}

	@Test
	public void withoutTheImageAddOnThePickerTakesOneImage() throws Exception {
		Post post = Robolectric.buildActivity(Post.class, form("Car")).setup().get();
		post.findViewById(R.id.imageButton1car).performClick();
		Multipleimg picker = Robolectric.buildActivity(Multipleimg.class, shadowOf(post).getNextStartedActivity()).setup().get();
		// Without the image add-on, one picture is accepted; the next tap on add only shows the
		// toast, and bac still holds one entry.
		addImage(picker, 1);
		picker.findViewById(R.id.addbtn).performClick();
		assertEquals("Please Select the Image Add ons(package)to add more images", ShadowToast.getTextOfLatestToast());
		assertEquals(1, picker.bac.size());
	}

	/** The intent PostCarList (or Global24Activity) sends a signed-in user to a category's form with. */
	private static Intent form(String category) {
		// Every form intent here carries the signed-in user "nimal", the marker "fromIntent",
		// category, module and domain code "lk".
		return new Intent().putExtra("username", "nimal").putExtra("fromIntent", "fromIntent")
				.putExtra("category", category).putExtra("modulename", "Automobile").putExtra("domaincode", "lk");
	}

	private static void fillCar(Post post, String title, String price) throws Exception {
		// Item 1 on each of the car form's list fields, then the required text fields.
		for (int id : new int[] { R.id.packg, R.id.fueid, R.id.branid, R.id.modid, R.id.gearid, R.id.condiid,
				R.id.feeid, R.id.colid }) pick(post, id, 1);
		text(post, R.id.ttl, title);
		text(post, R.id.sales, price);
		text(post, R.id.milid, "42000");
		text(post, R.id.yrid, "2016");
		text(post, R.id.seatid, "5");
	}

	private static TrucksPostAds truck(Intent form, String title) throws Exception {
		TrucksPostAds truck = Robolectric.buildActivity(TrucksPostAds.class, form).setup().get();
		// Item 1 on the package, vehicle group, brand and condition lists; the price 3750000 goes
		// in editText1.
		for (int id : new int[] { R.id.packgtruck, R.id.vgroup, R.id.brandtruck, R.id.truckcondition }) pick(truck, id, 1);
		text(truck, R.id.trucktitle, title);
		text(truck, R.id.yearid, "2012");
		text(truck, R.id.truckmilid, "90000");
		text(truck, R.id.editText1, "3750000");
		return truck;
	}

	/** The camera records a clip of this length and hands it back. */
	private static void record(Post post, int ms) throws Exception {
		// The video button opens a choice dialog, and item 0 starts the camera for a result.
		// receiveResult then hands back a media URI for a temp file with the given length in ms.
		shadowOf(TestService.dialogAfter(() -> post.findViewById(R.id.imageButton2car).performClick())).clickOnItem(0);
		File f = File.createTempFile("clip", ".mp4");
		Files.write(f.toPath(), "a short recorded clip".getBytes());
		shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(TestService.media(f, ms)));
	}

	/** With a package and the video add-on, the camera hands back an empty clip, which the service refuses. */
	private static void refusedClip(Activity form, int pack, int addOn, int button) throws Exception {
		pick(form, pack, 1);
		pick(form, addOn, 1);
		shadowOf(TestService.dialogAfter(() -> form.findViewById(button).performClick())).clickOnItem(0);
		// The clip file is left empty, which is what the service refuses.
		File empty = File.createTempFile("empty", ".mp4");
		// Toasts are reset so the wait below reacts only to this clip's reply.
		ShadowToast.reset();
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(TestService.media(empty, 5000)));
		// The refusal surfaces as the generic connection toast.
		TestService.await(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("Sorry, we couldn't connect to server, please check your internet connection",
				ShadowToast.getTextOfLatestToast());
	}

	private static void text(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}

	/** Touches a list field (its lookup runs, then a choice dialog opens) and picks the item. */
	private static void pick(Activity a, int spinner, int item) throws Exception {
		View v = a.findViewById(spinner);
		// TestService.dialog runs the field's lookup and returns the choice dialog; the item index
		// counts from 0.
		shadowOf(TestService.dialog(v)).clickOnItem(item);
	}

	/** Adds a picture the camera (0) or the gallery (1) hands back. */
	private static void addImage(Multipleimg picker, int source) throws Exception {
		shadowOf(TestService.dialogAfter(() -> picker.findViewById(R.id.addbtn).performClick())).clickOnItem(source);
		File jpeg = File.createTempFile("pic", ".jpg");
		// A real 40x30 JPEG is written so the picker receives a decodable image.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		// The result is fed to the request the add dialog's item started.
		shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(TestService.media(jpeg, 0)));
	}

	/** Saves the form; returns the ad code it shows once it has gone back to PostCarList. */
	private static String save(Activity form, int button) throws Exception {
		// Toasts are counted before the click so the wait is for this save's reply, not an earlier
		// toast.
		int toasts = ShadowToast.shownToastCount();
		form.findViewById(button).performClick();
		TestService.await(() -> ShadowToast.shownToastCount() > toasts);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(POSTED));
		// A successful save returns to PostCarList.
		assertEquals(PostCarList.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
		return ShadowToast.getTextOfLatestToast().substring(POSTED.length());
	}

	private static Activity list(Class<? extends Activity> screen, String category) {
		// Opens a plain result list for the category, as the SEARCH side would.
		return Robolectric.buildActivity(screen, new Intent().putExtra("category", category)
				.putExtra("modulename", "Automobile")).setup().get();
	}

	/** The position of the row with this title in the screen's list. */
	private static int row(Activity a, int listId, String title) throws Exception {
		TestService.await(a, listId);
		ListAdapter rows = ((ListView) a.findViewById(listId)).getAdapter();
		// Matches on the row map's "TITLE" and returns the first hit.
		for (int i = 0; i < rows.getCount(); i++) if (title.equals(((Map<?, ?>) rows.getItem(i)).get("TITLE"))) return i;
		throw new AssertionError(title + " not listed");
	}
}
