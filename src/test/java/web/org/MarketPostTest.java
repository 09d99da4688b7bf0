/*
 * Robolectric tests that post Sale, Wanted and Given_Away ads through the app's screens and then
 * look for them in the Market search lists. A test reaches a form either by clicking through
 * PostAutomobile and PostMarketList (row, then login when no one is signed in) or by building the
 * form's intent directly (form). Spinners are filled with choose, and post clicks the save button,
 * checks the success toast and the return to PostMarketList, and hands back the ad code. The later
 * search and list helpers read those ads back. Several checks compare Robolectric's latest toast
 * or latest dialog, so each must be read right after the click that should produce it.
 */
package web.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Posting Sale, Wanted and Given_Away market ads (PostMarketList and its three forms). */
@RunWith(RobolectricTestRunner.class)
public class MarketPostTest {
	/**
	 * Runs before every test, so TestService.url is called before any screen is built.
	 */
	@Before
	public void service() throws Exception {
		TestService.url();
	}

	@Test
	public void saleAdWithImagesAndVideoIsFoundWithItsPictures() throws Exception {
		// Row 1 of PostMarketList goes through the login screen first; the intent returned is the
		// Sale form's, carrying the signed-in user.
		SaleInsertPage sale = start(login(1), SaleInsertPage.class);
		// Package, category, then sub-category, in this order, because the sub-category spinner
		// refuses touches until a category is chosen.
		choose(sale.Package, "Free");
		choose(sale.CategorySpinner, "Sports");
		choose(sale.SubCategory, "Bicycles");
		sale.Title.setText("Sale test bicycle");
		sale.Price.setText("25000");
		choose(sale.ImgAmt, "Upload upto 4 images - LKR 50");
		choose(sale.videoAmt, "Upload a video -LKR 150");
		// The image button starts the Multipleimg picker, which is built from the next started
		// intent.
		sale.button.performClick();
		Multipleimg picker = start(shadowOf(sale).getNextStartedActivity(), Multipleimg.class);
		String jpeg = new File("stubs/service/data/media/AU1001-1.jpg").getAbsolutePath();
		// The same file is picked twice, which gives two images.
		pickImage(picker, jpeg);
		pickImage(picker, jpeg);
		picker.done.performClick();
		// Done starts SaleInsertPage again, so the form is rebuilt from that intent and the old
		// instance is dropped.
		sale = start(shadowOf(picker).getNextStartedActivity(), SaleInsertPage.class);
		// sale is reassigned, so the lambdas below need this effectively final copy.
		SaleInsertPage back = sale;
		// imgdd holds the uploaded names separated by commas, so two picks give two parts.
		TestService.await(() -> back.imgdd.split(",").length == 2);
		File video = File.createTempFile("clip", ".mp4");
		video.deleteOnExit();
		// A few bytes are written so the upload is not empty, unlike the file in
		// emptyVideoIsRefusedByTheService.
		Files.write(video.toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p' });
		captureVideo(sale, video);
		TestService.await(() -> back.VideoDetail.endsWith(".mp4"));
		// The ad code returned here is reused below to open the ad's pictures.
		String code = post(sale, sale.save);

		Market_saleAdv search = start(new Intent(RuntimeEnvironment.getApplication(), Market_saleAdv.class)
				.putExtra("category", "Sale").putExtra("modulename", "Market").putExtra("Domain_Code", "lk"), Market_saleAdv.class);
		// The new ad is searched for by the category and sub-category it was posted under.
		choose(search.findViewById(R.id.marketcategory), "Sports");
		choose(search.findViewById(R.id.marketsubcategory), "Bicycles");
		search.findViewById(R.id.marketsearch).performClick();
		MarketNormalSearch found = start(shadowOf(search).getNextStartedActivity(), MarketNormalSearch.class);
		TestService.await(found, R.id.listss);
		// row throws if the title is missing, so this also checks that the ad is listed.
		assertTrue(String.valueOf(row(found, "Sale test bicycle").get("IMAGE_PATH")).contains("/media/IMG"));
		// CoverflowExample loads the pictures stored under the code; two were uploaded, so st must
		// hold two entries.
		CoverflowExample pictures = start(new Intent().putExtra("code", code).putExtra("Category_Name", "Sale")
				.putExtra("Domain_Code", "lk"), CoverflowExample.class);
		TestService.await(() -> pictures.st != null);
		assertEquals(2, pictures.st.length);
	}

	@Test
	public void wantedAndGivenAwayAdsAreFoundInTheirLists() throws Exception {
		// Row 2 of PostMarketList is the Wanted form, also reached through the login.
		WantedInsertAd wanted = start(login(2), WantedInsertAd.class);
		choose(wanted.packageIdSpinner, "Standard");
		choose(wanted.categorySpinner, "Books");
		choose(wanted.subCategorySpinner, "Novels");
		wanted.title.setText("Wanted test novels");
		wanted.prices.setText("1500");
		post(wanted, wanted.post);
		// row(0) is called without login, so this relies on the sign-in from login(2) still
		// holding and leading straight to the Given_Away form.
		GivenAwayInsertPage given = start(row(0), GivenAwayInsertPage.class);
		choose(given.Package, "Free");
		choose(given.CategorySpinner, "Animals");
		choose(given.SubCategory, "Dogs");
		given.Title.setText("Given away test puppy");
		post(given, given.save);

		// Used only for its AssertionError when the title is not listed.
		row(list("Wanted"), "Wanted test novels");
		// The form never set a city, yet the listed ad carries CITY Colombo.
		assertEquals("Colombo", row(list("Given_Away"), "Given away test puppy").get("CITY"));
	}

	@Test
	public void emptyTitleIsRefusedAndNothingIsPosted() throws Exception {
		GivenAwayInsertPage given = start(form(GivenAwayInsertPage.class, "Given_Away"), GivenAwayInsertPage.class);
		choose(given.Package, "Free");
		choose(given.CategorySpinner, "Animals");
		choose(given.SubCategory, "Cats");
		// The latest dialog is kept so the identity check below proves that saving opened no new
		// dialog.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		given.save.performClick();
		assertEquals("Enter Title", ShadowToast.getTextOfLatestToast());
		assertTrue(before == ShadowAlertDialog.getLatestAlertDialog());
		// No started activity means the form never returned to PostMarketList.
		assertNull(shadowOf(given).getNextStartedActivity());
	}

	@Test
	public void packageListHidesItsFourthRowAndLocksOncePicked() throws Exception {
		GivenAwayInsertPage given = start(form(GivenAwayInsertPage.class, "Given_Away"), GivenAwayInsertPage.class);
		// Touching the sub-category before any category only shows a toast.
		TestService.touch(given.SubCategory);
		assertEquals("Select the Category!", ShadowToast.getTextOfLatestToast());
		AlertDialog packages = TestService.dialog(given.Package);
		assertEquals("[-SELECT-, Free, Standard, Premium]", Arrays.toString(shadowOf(packages).getItems()));
		// Index 3 is Premium, which sets the price text and a packageID of "3".
		shadowOf(packages).clickOnItem(3);
		assertEquals("LKR 1500", given.packageprice.getText().toString());
		assertEquals("3", given.packageID);
		// A second touch on a chosen package is refused with a toast.
		TestService.touch(given.Package);
		assertEquals("You cannot deselect the package, once selected", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saleNeedsASubCategory() throws Exception {
		SaleInsertPage sale = start(form(SaleInsertPage.class, "Sale"), SaleInsertPage.class);
		choose(sale.Package, "Free");
		choose(sale.CategorySpinner, "Sports");
		sale.Title.setText("Sale test without sub-category");
		sale.Price.setText("100");
		// The title, price and category are set but the sub-category is not, so saving stops at
		// the sub-category check.
		sale.save.performClick();
		assertEquals("Select the SubCategory!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(sale).getNextStartedActivity());
	}

	@Test
	public void emptyVideoIsRefusedByTheService() throws Exception {
		SaleInsertPage sale = start(form(SaleInsertPage.class, "Sale"), SaleInsertPage.class);
		choose(sale.Package, "Free");
		choose(sale.videoAmt, "Upload a video -LKR 150");
		File empty = File.createTempFile("empty", ".mp4");
		empty.deleteOnExit();
		// The zero-byte file makes the service refuse the upload, which shows the connection toast
		// and leaves VideoDetail empty.
		captureVideo(sale, empty);
		TestService.await(() -> "Sorry, check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", sale.VideoDetail);
	}

	@Test
	public void unknownPosterGetsResultZeroAndNothingIsStored() throws Exception {
		// The username extra is overwritten, so the post is made for an unknown user.
		Intent in = form(WantedInsertAd.class, "Wanted").putExtra("username", "nobody");
		WantedInsertAd wanted = start(in, WantedInsertAd.class);
		choose(wanted.packageIdSpinner, "Free");
		choose(wanted.categorySpinner, "Sports");
		choose(wanted.subCategorySpinner, "Fitness");
		wanted.title.setText("Wanted test by nobody");
		wanted.prices.setText("10");
		wanted.post.performClick();
		TestService.await(() -> "Values not found".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(wanted).getNextStartedActivity());
		// Every Wanted row is checked, because the ad must appear under no key.
		ListAdapter rows = ((ListView) list("Wanted").findViewById(R.id.listss)).getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			assertFalse(((Map<?, ?>) rows.getItem(i)).containsValue("Wanted test by nobody"));
		}
	}

	/** The POST tab's Market row, then PostMarketList's row: the intent it sends. */
	private Intent row(int position) throws Exception {
		// Position 3 of the POST list is the Market row, which starts PostMarketList.
		PostAutomobile post = Robolectric.buildActivity(PostAutomobile.class).setup().get();
		((ListView) post.findViewById(R.id.autolists)).performItemClick(null, 3, 3);
		PostMarketList market = start(shadowOf(post).getNextStartedActivity(), PostMarketList.class);
		TestService.await(market, R.id.autolistproperty);
		market.listView.performItemClick(null, position, position);
		return shadowOf(market).getNextStartedActivity();
	}

	/** A row of PostMarketList with no one signed in, then the login as nimal: the form's intent. */
	private Intent login(int position) throws Exception {
		Intent in = row(position);
		// With no one signed in, a form row must first lead to Global24Activity.
		assertEquals(Global24Activity.class.getName(), in.getComponent().getClassName());
		Global24Activity login = start(in, Global24Activity.class);
		((EditText) login.findViewById(R.id.user)).setText("nimal");
		((EditText) login.findViewById(R.id.pwd)).setText("nimal123");
		login.findViewById(R.id.btns).performClick();
		ShadowActivity shadow = shadowOf(login);
		// A lambda cannot assign a local, so the started intent is caught in this one-slot array.
		Intent[] next = new Intent[1];
		TestService.await(() -> (next[0] = shadow.getNextStartedActivity()) != null);
		return next[0];
	}

	/** The intent PostMarketList sends to a form when nimal is signed in. */
	private static Intent form(Class<?> screen, String category) {
		// Same extras that PostMarketList sends when signed in, letting a test open a form without
		// navigating or logging in.
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("categoryname", category)
				.putExtra("modulename", "Market").putExtra("Domain_Code", "lk").putExtra("username", "nimal")
				.putExtra("fromIntent", "fromIntent");
	}

	/**
	 * setup runs the activity through create, start and resume, so views and any loading start
	 * before the test touches them.
	 */
	private static <T extends Activity> T start(Intent in, Class<T> screen) {
		return Robolectric.buildActivity(screen, in).setup().get();
	}

	private static void choose(View spinner, String item) throws Exception {
		// TestService.dialog gives the spinner's choice dialog, whose items are searched by name.
		AlertDialog d = TestService.dialog(spinner);
		int i = Arrays.asList(shadowOf(d).getItems()).indexOf(item);
		// i > 0 fails both for a missing item (-1) and for index 0, the "-SELECT-" row seen in the
		// package list; the item name is the failure message.
		assertTrue(item, i > 0);
		shadowOf(d).clickOnItem(i);
	}

	private static void pickImage(Multipleimg picker, String path) {
		picker.findViewById(R.id.addbtn).performClick();
		// Item 1 of the add dialog leads to the gallery request answered below.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent request = shadowOf(picker).getNextStartedActivityForResult().intent;
		// The result is delivered as if the gallery returned the file's media URI.
		shadowOf(picker).receiveResult(request, Activity.RESULT_OK,
				new Intent().setData(TestService.media(new File(path), 5000)));
	}

	private static void captureVideo(SaleInsertPage sale, File file) {
		sale.button1.performClick();
		// Item 0 of the video dialog starts the capture request answered below.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent request = shadowOf(sale).getNextStartedActivityForResult().intent;
		shadowOf(sale).receiveResult(request, Activity.RESULT_OK,
				new Intent().setData(TestService.media(file, 5000)));
	}

	/** Posts the form and returns the ad code of the success toast; the form goes back to PostMarketList. */
	private static String post(Activity form, View button) throws Exception {
		// The toast count is taken before the click, so only a toast shown after it ends the wait.
		int toasts = ShadowToast.shownToastCount();
		button.performClick();
		TestService.await(() -> ShadowToast.shownToastCount() > toasts);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Ad Posted Successfully"));
		Intent back = shadowOf(form).getNextStartedActivity();
		assertEquals(PostMarketList.class.getName(), back.getComponent().getClassName());
		assertEquals("Market", back.getStringExtra("modulename"));
		String toast = ShadowToast.getTextOfLatestToast();
		// The code is the text after the last colon, trimmed; for example "Ad Posted Successfully
		// : MK1050" gives "MK1050".
		return toast.substring(toast.lastIndexOf(':') + 1).trim();
	}

	private static MarketNormalSearch list(String category) throws Exception {
		// Opens the plain list for one category and waits for its rows.
		MarketNormalSearch list = start(new Intent(RuntimeEnvironment.getApplication(), MarketNormalSearch.class)
				.putExtra("category", category).putExtra("modulename", "Market"), MarketNormalSearch.class);
		TestService.await(list, R.id.listss);
		return list;
	}

	private static Map<?, ?> row(MarketNormalSearch list, String title) {
		ListAdapter rows = ((ListView) list.findViewById(R.id.listss)).getAdapter();
		// The first row whose TITLE equals the title is returned.
		for (int i = 0; i < rows.getCount(); i++) {
			Map<?, ?> row = (Map<?, ?>) rows.getItem(i);
			if (title.equals(row.get("TITLE"))) return row;
		}
		throw new AssertionError(title + " not listed");
	}
}
