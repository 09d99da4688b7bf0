/*
 * Drives the Motorcycle posting screens end to end under Robolectric, after TestService.url() runs
 * before each test. A form is either reached through the module and category lists or built
 * directly with the extras PostMotorlist would send. It is then filled through spinner dialogs and
 * text fields, and saved. Each posted ad is looked up again through the SEARCH side's list, so one
 * test covers both the insert and its retrieval. The helpers share no fields and pass the current
 * Activity along, and next() consumes each started intent, so clicks and next() calls must come in
 * the order the screens start activities.
 */
package web.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.VideoView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Posting MC, ATV, scooter and snowmobile ads from POST -> Motorcycle. */
@RunWith(RobolectricTestRunner.class)
public class MotorcyclePostTest {
	/**
	 * Exact toast text shown when an insert ends without success; it is compared with equals, so
	 * any change in the app's wording breaks the refused-insert test.
	 */
	static final String NO_SERVER = "Sorry, we couldn't connect to server, please check your internet connection";

	@Before
	public void service() throws Exception {
		// Runs before every test, so each form and list below talks to the service TestService
		// sets up.
		TestService.url();
	}

	@Test
	public void mcAdWithImagesIsFoundByTheMcSearch() throws Exception {
		// Row 1 of the Motorcycle category list is MC, the same index listed() clicks on the
		// SEARCH side.
		Activity form = openForm(1);
		choose(form, true);
		// The image add-on is chosen before the image button is used.
		pick(form, R.id.Aaddimage, 1);
		// withImages returns a new Activity built from Multipleimg's result, and the remaining
		// steps must use it rather than the form opened first.
		form = withImages(form, 2);
		type(form, "MC post test Bajaj", "Pulsar 220", "2020", "650000");
		save(form);
		assertTrue(listed(1, "MC post test Bajaj").get("IMAGE_PATH").toString().matches("http.*/media/IMG\\d+\\.jpg"));
	}

	@Test
	public void atvScooterAndSnowmobileAdsAreFoundByTheirOwnSearch() throws Exception {
		// Indexed by list row: row 0 is ATV, 2 Scooter and 3 Snowmobile, the same positions
		// openForm and listed click.
		String[] categories = { "ATV", "MC", "Scooter", "Snowmobile" };
		for (int row : new int[] { 0, 2, 3 }) {
			Activity form = openForm(row);
			// false skips the Type spinner, which only the MC form is given here.
			choose(form, false);
			// Only the ATV pass attaches a picture, so the other two passes post without images.
			if (row == 0) form = withImages(form, 1);
			type(form, categories[row] + " post test", "X1", "2019", "300000");
			save(form);
			assertNotNull(listed(row, categories[row] + " post test"));
		}
	}

	@Test
	public void emptyRequiredFieldIsRefusedAndNothingPosted() throws Exception {
		Activity form = openForm(0);
		choose(form, false);
		// Every field but price is filled, so the price check is the one reached; this form words
		// it with a capital P.
		type(form, "ATV never posted", "X1", "2019", "");
		refuses(form, "Price cannot be empty");
		// listed returns null when no row carries the title, showing that the refused form sent
		// nothing.
		assertNull(listed(0, "ATV never posted"));
	}

	@Test
	public void videoUpToTenSecondsIsPostedWithTheAdLongerIsRefused() throws Exception {
		// Built with PostMotorlist's extras instead of through openForm, so no login step runs.
		Activity form = signedIn(MCinsertads.class, "MC", "nimal");
		choose(form, true);
		pick(form, R.id.Aaddvideo, 1);
		// A 15000 ms clip is over the 10 second limit and is refused with a toast; a 9000 ms clip
		// is then accepted on the same form.
		capture(form, "15000");
		assertEquals("Sorry,You can upload only 10 sec Video", ShadowToast.getTextOfLatestToast());
		capture(form, "9000");
		// Waits for the dialog shown while the clip is handled to close before typing, so the
		// video detail is in place when the ad is saved.
		TestService.await(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
		type(form, "MC with video", "FZ", "2021", "800000");
		save(form);
		// The greedy .* drops everything up to the last colon, so "Ad Posted Successfully..Your
		// AdCode is :MC42" leaves MC42.
		String code = ShadowToast.getTextOfLatestToast().replaceAll(".*:", "");
		// Opens the ad's VIDEO tab directly with the code, category and domain extras that Video
		// reads.
		Intent in = new Intent(RuntimeEnvironment.getApplication(), Video.class).putExtra("code", code)
				.putExtra("Category_Name", "MC").putExtra("Domain_Code", "lk");
		Video tab = Robolectric.buildActivity(Video.class, in).setup().get();
		VideoView view = tab.findViewById(R.id.video);
		TestService.await(() -> shadowOf(view).getVideoURIString() != null);
		// The VideoView must point at an uploaded VID<digits>.mp4 file.
		assertTrue(shadowOf(view).getVideoURIString().matches("http.*/media/VID\\d+\\.mp4"));
	}

	@Test
	public void aClipTheServiceRefusesIsReportedAndKeepsNoVideoDetail() throws Exception {
		MCinsertads form = (MCinsertads) signedIn(MCinsertads.class, "MC", "nimal");
		choose(form, true);
		pick(form, R.id.Aaddvideo, 1);
		// The video button is pressed here instead of calling capture(), so an empty temp file can
		// be handed back.
		form.findViewById(R.id.Aaddvideobtn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// createTempFile makes a zero-byte file, the clip the service refuses.
		File empty = File.createTempFile("empty", ".mp4");
		// Reported as 5000 ms long, well inside the limit, so only the empty content causes the
		// failure.
		shadowOf(form).receiveResult(next(form), Activity.RESULT_OK, new Intent().setData(TestService.media(empty, 5000)));
		TestService.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Sorry, we couldn't connect"));
		// After the failed upload the video detail stays the empty string.
		assertEquals("", form.ATVvideodetail);
	}

	@Test
	public void mcFormChecksItsFieldsInOrder() throws Exception {
		Activity form = signedIn(MCinsertads.class, "MC", "nimal");
		// One more than the current year, e.g. 2031 when the clock says 2030, to hit the upper
		// year bound.
		String next = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
		// Each refuses() press is followed by filling just the field it named, so the next press
		// reaches the next check; the sequence pins the form's check order.
		refuses(form, "Select the Package");
		pick(form, R.id.Apackid, 1);
		refuses(form, "Title cannot be empty");
		type(form, "MC rules", "", "", "");
		refuses(form, "Select the Brand");
		pick(form, R.id.Abrand, 1);
		refuses(form, "Model cannot be empty");
		type(form, "MC rules", "FZ", "", "");
		refuses(form, "Select the Type");
		pick(form, R.id.Atype, 1);
		refuses(form, "Select the Condition");
		pick(form, R.id.Acondition, 1);
		refuses(form, "Year cannot be empty");
		// 1949 is below the lower year bound.
		type(form, "MC rules", "FZ", "1949", "");
		refuses(form, "Year must be greater than 1950");
		type(form, "MC rules", "FZ", next, "");
		refuses(form, "Year must be less than Current year");
		type(form, "MC rules", "FZ", "2020", "");
		refuses(form, "price cannot be empty");
		// One above 100000000, the price limit.
		type(form, "MC rules", "FZ", "2020", "100000001");
		refuses(form, "Price should be less than 100000000");
	}

	@Test
	public void chosenPackageIsLockedAndVideoNeedsItsAddOn() throws Exception {
		// Snowmobile ads use the ATV form.
		Activity form = signedIn(ATVinsertads.class, "Snowmobile", "nimal");
		// The video button is refused while no package is chosen.
		form.findViewById(R.id.Aaddvideobtn).performClick();
		assertEquals("Select the Package to upload the video", ShadowToast.getTextOfLatestToast());
		pick(form, R.id.Apackid, 1);
		// Touching the package spinner again after a choice is refused instead of reopening it.
		touch(form, R.id.Apackid);
		assertEquals("You cannot deselect the package, once selected", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusedInsertShowsTheConnectionMessageAndStays() throws Exception {
		// With user nobody, the save ends on the connection message and no activity starts.
		Activity form = signedIn(ATVinsertads.class, "Scooter", "nobody");
		choose(form, false);
		type(form, "Scooter from nobody", "X1", "2019", "300000");
		form.findViewById(R.id.Asavebtn).performClick();
		TestService.await(() -> NO_SERVER.equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void unknownModuleListsNoCategories() throws Exception {
		// An unknown module name yields No Data Found and leaves the category list without an
		// adapter.
		Intent in = new Intent(RuntimeEnvironment.getApplication(), PostMotorlist.class).putExtra("modulename", "Bicycle");
		PostMotorlist list = Robolectric.buildActivity(PostMotorlist.class, in).setup().get();
		TestService.await(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(((ListView) list.findViewById(R.id.autolistmotor)).getAdapter());
	}

	/** POST tab -> Motorcycle -> the category row -> (login as nimal when signed out) -> its form. */
	private static Activity openForm(int row) throws Exception {
		// Position 1 of PostAutomobile's module list is the Motorcycle module.
		Activity modules = Robolectric.buildActivity(PostAutomobile.class).setup().get();
		((ListView) modules.findViewById(R.id.autolists)).performItemClick(null, 1, 1);
		// PostMotorlist is built from the intent the module click started, so it gets the extras
		// the app itself sets.
		Activity list = Robolectric.buildActivity(PostMotorlist.class, next(modules)).setup().get();
		// Waits until the category list is filled before clicking a row.
		TestService.await(list, R.id.autolistmotor);
		((ListView) list.findViewById(R.id.autolistmotor)).performItemClick(null, row, row);
		Intent in = next(list);
		// A signed-out run is sent to the login screen first; it logs in as nimal and the form
		// intent is then taken from the login screen instead.
		if (in.getComponent().getClassName().equals(Global24Activity.class.getName())) {
			Activity login = Robolectric.buildActivity(Global24Activity.class, in).setup().get();
			((EditText) login.findViewById(R.id.user)).setText("nimal");
			((EditText) login.findViewById(R.id.pwd)).setText("nimal123");
			login.findViewById(R.id.btns).performClick();
			in = next(login);
		}
		// The form class is read from the intent, so the same helper serves both MCinsertads and
		// ATVinsertads.
		return Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in)
				.setup().get();
	}

	/** A form as PostMotorlist opens it for a signed-in user. */
	private static Activity signedIn(Class<? extends Activity> form, String category, String user) {
		// Same extras PostMotorlist passes: the user, a fromIntent marker, the category, the
		// module and the domain code lk.
		Intent in = new Intent(RuntimeEnvironment.getApplication(), form).putExtra("username", user)
				.putExtra("fromIntent", "fromIntent").putExtra("category", category)
				.putExtra("modulename", "Motorcycle").putExtra("domaincode", "lk");
		return Robolectric.buildActivity(form, in).setup().get();
	}

	/** Package Free, the first brand, (MC) the first type, condition Used. */
	private static void choose(Activity form, boolean mc) throws InterruptedException {
		// The package goes first: save checks it before anything else and the video button needs
		// it.
		pick(form, R.id.Apackid, 1);
		pick(form, R.id.Abrand, 1);
		if (mc) pick(form, R.id.Atype, 1);
		// Item 2 of the condition list is Used.
		pick(form, R.id.Acondition, 2);
	}

	private static void type(Activity form, String title, String model, String year, String price) {
		((EditText) form.findViewById(R.id.Atitle)).setText(title);
		((EditText) form.findViewById(R.id.Amodel)).setText(model);
		((EditText) form.findViewById(R.id.Ayear)).setText(year);
		((EditText) form.findViewById(R.id.Aprice)).setText(price);
	}

	private static void refuses(Activity form, String message) {
		// Saves and expects the exact refusal toast with no activity started, meaning the form
		// stayed open.
		form.findViewById(R.id.Asavebtn).performClick();
		assertEquals(message, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	private static void touch(Activity form, int id) {
		// A lone ACTION_UP at (0,0); these tests open spinners by touch rather than by
		// performClick.
		form.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** Touches a spinner and picks an item of the dialog it opens (after its lookup, if any). */
	private static void pick(Activity form, int spinner, int item) throws InterruptedException {
		// dialogAfter runs the touch and yields the dialog that follows it, past any lookup, and
		// the item is clicked there.
		shadowOf(TestService.dialogAfter(() -> touch(form, spinner))).clickOnItem(item);
	}

	/** Image button -> Multipleimg, n gallery pictures, done -> the form rebuilt, its pictures uploaded. */
	private static Activity withImages(Activity form, int n) throws Exception {
		form.findViewById(R.id.Aaddimgbtn).performClick();
		Multipleimg images = Robolectric.buildActivity(Multipleimg.class, next(form)).setup().get();
		for (int i = 0; i < n; i++) {
			// Each picture is a real 40x30 RGB JPEG written to a temp file, so it can be decoded
			// and uploaded.
			File f = File.createTempFile("pic", ".jpg");
			ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", f);
			Uri uri = TestService.media(f, 0);
			images.findViewById(R.id.addbtn).performClick();
			// Item 1 of Multipleimg's add dialog is the gallery choice.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
			// Hands the picture back as the result of the activity the add button started.
			shadowOf(images).receiveResult(next(images), Activity.RESULT_OK, new Intent().setData(uri));
		}
		images.findViewById(R.id.button1done).performClick();
		Intent in = next(images);
		// Multipleimg's done intent targets the form, which is rebuilt with the same class so the
		// chosen values come back through the intent.
		Activity back = Robolectric.buildActivity(form.getClass(), in).setup().get();
		// Waits for the upload's dialog to close before the form is used.
		TestService.await(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return back;
	}

	/** Video button -> "capture video" -> the camera returns a clip of these milliseconds. */
	private static void capture(Activity form, String millis) throws Exception {
		File f = File.createTempFile("clip", ".mp4");
		// Fixed bytes, so the clip file is not empty and only its reported length decides whether
		// it is accepted.
		Files.write(f.toPath(), new byte[] { 0, 0, 0, 8, 'f', 'r', 'e', 'e' });
		// The clip's length in milliseconds is passed to TestService.media together with the file.
		Uri uri = TestService.media(f, Long.parseLong(millis));
		form.findViewById(R.id.Aaddvideobtn).performClick();
		// Item 0 of the video dialog is capture video.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shadowOf(form).receiveResult(next(form), Activity.RESULT_OK, new Intent().setData(uri));
	}

	/** Saves: the ad code is shown and PostMotorlist opens again. */
	private static void save(Activity form) throws InterruptedException {
		form.findViewById(R.id.Asavebtn).performClick();
		Intent back = next(form);
		assertEquals(PostMotorlist.class.getName(), back.getComponent().getClassName());
		assertEquals("Motorcycle", back.getStringExtra("modulename"));
		// The code is MC followed by digits; save() is also used for ATV, Scooter and Snowmobile
		// ads, so they get the same prefix.
		assertTrue(ShadowToast.getTextOfLatestToast().matches("Ad Posted Successfully\\.\\.Your AdCode is :MC\\d+"));
	}

	/** SEARCH tab -> Motorcycle -> the category row -> "Search": the row of the title, or null. */
	private static Map<?, ?> listed(int row, String title) throws Exception {
		// Starts at SingleListItem1, the SEARCH side's category list for the module.
		Intent in = new Intent(RuntimeEnvironment.getApplication(), SingleListItem1.class).putExtra("modulename", "Motorcycle");
		Activity list = Robolectric.buildActivity(SingleListItem1.class, in).setup().get();
		TestService.await(list, R.id.autolistmotor);
		((ListView) list.findViewById(R.id.autolistmotor)).performItemClick(null, row, row);
		// Clicks item 1 of the search choice dialog; the intent it starts is run as ATVsearch.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Activity search = Robolectric.buildActivity(ATVsearch.class, next(list)).setup().get();
		TestService.await(search, R.id.listss);
		ListAdapter rows = ((ListView) search.findViewById(R.id.listss)).getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// Linear scan for an exact TITLE match; if titles repeat, the first match wins.
			if (title.equals(((Map<?, ?>) rows.getItem(i)).get("TITLE"))) return (Map<?, ?>) rows.getItem(i);
		}
		return null;
	}

	private static Intent next(Activity a) throws InterruptedException {
		// A one-element array lets the lambda store the intent it sees, since a local variable
		// cannot be assigned inside it.
		Intent[] in = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so the value is kept from the same
		// call that was tested.
		TestService.await(() -> (in[0] = shadowOf(a).getNextStartedActivity()) != null);
		return in[0];
	}
}
