/*
 * Exercises the Property module's posting side under Robolectric. It covers the category list,
 * each category's sub-category page, every insert form through a table of step strings, and the
 * checks forms make before sending. post() opens a form with the extras its list page sends and
 * runs each step. It then reads the saved ad straight from the service's AdStore by the code in
 * the success toast, compares fields, and finds the title on the SEARCH side's HouseListPage.
 * Image steps leave the form for Multipleimg and carry on with the activity rebuilt from its
 * result. next() here does not wait and returns null when nothing started, which several tests use
 * to show a form stayed open.
 */
package web.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.VideoView;

import java.io.File;
import java.nio.file.Files;

import java.util.Map;

import classifieds.service.AdStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** Posting property ads: the category and sub-category lists and every insert form. */
@RunWith(RobolectricTestRunner.class)
public class PropertyPostTest {
	@Before
	public void service() throws Exception {
		TestService.url();
	}

	@Test
	public void categoriesAndSubCategoriesOpenWithCounts() throws Exception {
		// The list pages pass the stored user name on to the forms, so it is set before they open.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("username", "nimal").commit();
		Activity top = Robolectric.buildActivity(PostPropertylist.class,
				new Intent().putExtra("modulename", "Property")).setup().get();
		TestService.await(top, R.id.autolistproperty);
		ListView list = top.findViewById(R.id.autolistproperty);
		// Row texts are read from the views the adapter builds, with the count in brackets.
		assertTrue(text(list, 0, R.id.txt).matches("Private \\(\\d+\\)"));
		assertTrue(text(list, 4, R.id.txt).matches("NewHouses \\(\\d+\\)"));
		// Row 4, NewHouses, has no sub-category page and opens its insert form at once.
		list.performItemClick(null, 4, 4);
		assertEquals(NewHouseInsertPage.class.getName(), next(top).getComponent().getClassName());
		// Each category's insert list page, its first form, and its row text (Holiday shows no count).
		Object[][] pages = { { PrivateInsertListPage.class, HouseWantedInsert.class, ".* \\(\\d+\\)" },
				{ commercialInsertpage.class, Forrent_Insert.class, ".* \\(\\d+\\)" },
				{ HolidayInsertpage.class, HolidayHouseRentInsert.class, "[^(]+" },
				{ GovInsertpage.class, GovForRentInsert.class, ".* \\(\\d+\\)" } };
		// Row i of the top list maps to pages[i]: the page it opens, the form that page's row 0
		// opens, and the pattern for row 0's label.
		for (int i = 0; i < pages.length; i++) {
			list.performItemClick(null, i, i);
			Intent in = next(top);
			Class<? extends Activity> pageClass = ((Class<?>) pages[i][0]).asSubclass(Activity.class);
			assertEquals(pageClass.getName(), in.getComponent().getClassName());
			Activity page = Robolectric.buildActivity(pageClass, in).setup().get();
			TestService.await(page, R.id.autolistproperty);
			ListView sub = page.findViewById(R.id.autolistproperty);
			// Holiday's pattern [^(]+ forbids any bracket, so a label holding "(" fails.
			assertTrue(text(sub, 0, R.id.labelll).matches((String) pages[i][2]));
			sub.performItemClick(null, 0, 0);
			Intent form = next(page);
			assertEquals(((Class<?>) pages[i][1]).getName(), form.getComponent().getClassName());
			// The user name from preferences reaches the form as the username extra.
			assertEquals("nimal", form.getStringExtra("username"));
		}
	}

	@Test
	public void privateFormsPostUnderTheirSubCategories() throws Exception {
		// Steps use post()'s markers: '?' picks item 1, '!' clicks, '*' goes to Multipleimg and
		// back, and name=text types; expected FIELD=value pairs are split on spaces, so their
		// values must not contain spaces.
		post(HouseWantedInsert.class, "Private/HouseDesired", "MAX_RENT=90000 FURNISHED=Furnished", "?hwantedpackage",
				"?hwantedfurnished", "hwantedtitle=Wanted house", "hwantedmaxrent=90000", "!hwantedhousingfrom", "!hwantedpost");
		// The image step comes after the typing and right before the save, so the rebuilt form
		// must still hold every value typed earlier.
		post(HouseRentInsertAds.class, "Private/HouseRent", "TYPE=House PRIMARY_ROOM=Hall BEDROOMS=3 PRICE=50000",
				"?houserentpackage", "?houserenttype", "houserenttitle=Rent house", "houserentprimaryroom=Hall",
				"houserentbedroom=3", "houserentrental=50000", "!houserentpf", "!houserentpt", "*houserentimageButton", "!houserentpost");
		post(HouseSaleInsertAds.class, "Private/HouseSale",
				"TYPE=House OWNERSHIP=Freehold YEAR=2001 BEDROOMS=4 FLOOR_SPACE=1500 PRIMARY_ROOM=Hall", "?housesalepackage",
				"?housesaletype", "?housesaleowner", "housesaletitle=Sale house", "housesaleyear=2001", "housesalebedroom=4",
				"housesalefloor=1500", "housesaleprimaryroom=Hall", "*housesaleimageButton", "!housesalepost");
		post(PlotForSaleInsertAds.class, "Private/PlotForSale", "LOCATION=Colombo MUNICIPALITY_REG_NO=M-1 PRICE=900000",
				"?plotsalepackage", "?plotsalelocation", "plotsaletitle=Plot", "plotsalemunino=M-1", "plotsaleprice=900000",
				"*plotsaleimageButton", "!plotsalepost");
		post(WishToBuyInsertAds.class, "Private/WishToBuy", "LOCATION=Colombo TYPE=House PRICE_FROM=100 PRICE_TO=200",
				"?wishtobuypackage", "?wishtobuylocation", "?wishtobuytype", "wishtobuytitle=Wish to buy", "wishtobuypf=100",
				"wishtobuypt=200", "!wishtobuypost");
		post(WishToRentInsertAds.class, "Private/WishToRent", "TYPE=House LOCATION=Colombo MAX_RENT=30000",
				"?wishrentpackage", "?wishrenttype", "?wishrentlocation", "wishrenttitle=Wish to rent", "wishrentmax=30000",
				"!wishrentpost");
	}

	@Test
	public void commercialFormsPostUnderTheirSubCategories() throws Exception {
		// Commercial rent and sale both use Forrent_Insert; the title is the sub-category name, so
		// each post is looked for in its own list.
		for (String sub : new String[] { "Commercial/ForRent", "Commercial/ForSale" }) {
			post(Forrent_Insert.class, sub, "TOTAL_AREA_FROM=100 TOTAL_AREA_TO=200 PRICE=5000", "?forrentpackage",
					"forrenttitle=" + sub, "forrenttotalfrom=100", "forrenttotalto=200", "forrentprice=5000", "*forrentaddimgbtn", "!forrentsavebtn");
		}
		post(PlotsaleInsert.class, "Commercial/PlotForSale", "MUNICIPALITY_REG_NO=R-1 PRICE=700000", "?complotpackage",
				"complotkeyword=Commercial plot", "complotmunicipality=R-1", "complotprice=700000", "!complotsave");
		// comwishsave is touched ('^') rather than clicked.
		post(WishtobuyInsert.class, "Commercial/WishToBuy", "LOCATION=Colombo TYPE=House PRICE_FROM=1000", "?comwishpackage",
				"?comwishlocation", "?comwishtype", "comwishkeyword=Commercial wish to buy", "comwishpricefrom=1000",
				"^comwishsave");
		// Commercial and Holiday wish-to-rent reuse the private form; only the category extra
		// differs.
		post(WishToRentInsertAds.class, "Commercial/WishToRent", "MAX_RENT=30000", "?wishrentpackage", "?wishrenttype",
				"?wishrentlocation", "wishrenttitle=Commercial wish to rent", "wishrentmax=30000", "!wishrentpost");
	}

	@Test
	public void holidayFormsPostUnderTheirSubCategories() throws Exception {
		post(HolidayHouseRentInsert.class, "Holiday/HomeRent",
				"LOCATION=Colombo TYPE=House BERTHS=4 MAX_RENTAL=30000 MIN_RENTAL=20000", "?holihouserentpackage",
				"?holihouserentlocation", "?holihouserenttype", "holihouserenttitle=Holiday home rent",
				"holihouserentberths=4", "holihouserentmaxrent=30000", "holihouserentminrent=20000", "*holihouserentimageButton", "!holihouserentpost");
		post(HolidayHouseSaleInsert.class, "Holiday/HomeSale", "TYPE=House YEAR_BUILT=2004 BEDROOMS=2 PRICE=8000000",
				"?holihousesalepackage", "?holihousesaletype", "holihousesaletitle=Holiday home sale",
				"holihousesaleyear=2004", "holihousesalebed=2", "holihousesaleprice=8000000", "*holihousesaleimageButton", "!holihousesalepost");
		post(HolidayPlotSaleInsert.class, "Holiday/LandSale", "MUNICIPALITY_REG_NO=H-7 PRICE=600000",
				"?holiplotsalepackage", "holiplotsaletitle=Holiday land", "holiplotsalemuni=H-7", "holiplotsaleprice=600000",
				"*holiplotsaleimageButton", "!holiplotsalepost");
		// Holiday wish-to-buy reuses WishtobuyInsert with the same field ids as the Commercial
		// one.
		post(WishtobuyInsert.class, "Holiday/WishToBuy", "PRICE_FROM=1000", "?comwishpackage", "?comwishlocation",
				"?comwishtype", "comwishkeyword=Holiday wish to buy", "comwishpricefrom=1000", "^comwishsave");
		post(WishToRentInsertAds.class, "Holiday/WishToRent", "MAX_RENT=30000", "?wishrentpackage", "?wishrenttype",
				"?wishrentlocation", "wishrenttitle=Holiday wish to rent", "wishrentmax=30000", "!wishrentpost");
	}

	@Test
	public void governmentAndNewHouseFormsPostUnderTheirCategories() throws Exception {
		post(GovForRentInsert.class, "Government/ForRent", "TOTAL_AREA_FROM=10 TOTAL_AREA_TO=20 PRICE=4000",
				"?govforrentpackage", "govforrenttitle=Government rent", "govforrentareafrom=10", "govforrentareatoto=20",
				"govforrentprice=4000", "*govforrentimageButton", "!govforrentpost");
		post(GovForSaleInsert.class, "Government/ForSale", "TOTAL_AREA_FROM=10 TOTAL_AREA_TO=20 PRICE=90000",
				"?govforsalepackage", "govforsaletitle=Government sale", "govforsaleareafrom=10", "govforsaleareatoto=20",
				"govforsaleprice=90000", "*govforsaleimageButton", "!govforsalepost");
		// NewHouses has no sub-category and is matched through the category fallback in post().
		post(NewHouseInsertPage.class, "NewHouses", "MUNICIPALITY_REG_NO=12 FLOOR=2 PRICE=7000000", "?newhousepackage",
				"newhousetitle=New house", "newhousemunino=12", "newhousefloor=2", "newhouseprice=7000000",
				"*newhouseimageButton", "!newhouseinsertpost");
	}

	@Test
	public void emptyRequiredFieldIsRefusedAndNothingIsPosted() throws Exception {
		Activity form = open(HouseSaleInsertAds.class, "Private/HouseSale");
		// Only the package and title are set, so the type check is the first to fail.
		pick(form.findViewById(R.id.housesalepackage), 1);
		((EditText) form.findViewById(R.id.housesaletitle)).setText("Refused house");
		form.findViewById(R.id.housesalepost).performClick();
		assertEquals("Select Type Field", ShadowToast.getTextOfLatestToast());
		// A ProgressDialog here would mean a request went out, so the latest dialog must not be
		// one.
		assertFalse("nothing is sent", ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		assertNull(next(form));
	}

	@Test
	public void packageIsLockedAndPriceMustLieInItsRange() throws Exception {
		Activity form = open(Forrent_Insert.class, "Commercial/ForSale");
		pick(form.findViewById(R.id.forrentpackage), 1);
		// A second touch on the chosen package is refused.
		touch(form.findViewById(R.id.forrentpackage));
		assertEquals("You cannot deselect the package, once selected", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.forrenttitle)).setText("Too dear");
		((EditText) form.findViewById(R.id.forrenttotalfrom)).setText("300");
		((EditText) form.findViewById(R.id.forrenttotalto)).setText("200");
		form.findViewById(R.id.forrentsavebtn).performClick();
		assertEquals("Total Area To should be greater than Total Area From", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.forrenttotalto)).setText("400");
		((EditText) form.findViewById(R.id.forrentprice)).setText("100000001");
		form.findViewById(R.id.forrentsavebtn).performClick();
		assertEquals("Price should be less than 100000000", ShadowToast.getTextOfLatestToast());
		assertNull(next(form));
	}

	@Test
	public void adWithImagesAndVideoKeepsItsValuesAndShowsThemInItsTabs() throws Exception {
		Activity form = open(WishToRentInsertAds.class, "Private/WishToRent");
		pick(form.findViewById(R.id.wishrentpackage), 1);
		// The image and video add-ons are chosen before their buttons are used.
		pick(form.findViewById(R.id.wishrentaddimage), 1);
		pick(form.findViewById(R.id.wishrentaddvideo), 1);
		pick(form.findViewById(R.id.wishrenttype), 1);
		// Type item 1 and location item 2 come out as House and Galle in the saved ad.
		pick(form.findViewById(R.id.wishrentlocation), 2);
		((EditText) form.findViewById(R.id.wishrenttitle)).setText("Wish to rent with pictures");
		((EditText) form.findViewById(R.id.wishrentmax)).setText("45000");
		WishToRentInsertAds back = (WishToRentInsertAds) withImages(form, R.id.wishrentimageButton, 2);
		// imgdd holds the uploaded image names separated by commas; both pictures must be in
		// before the video step.
		TestService.await(() -> back.imgdd.split(",").length == 2);
		back.findViewById(R.id.wishrentVideoButton).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		File clip = File.createTempFile("clip", ".mp4");
		// Fixed bytes keep the clip from being empty; the metadata below, not the bytes, gives its
		// size and length.
		Files.write(clip.toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p' });
		// This form compresses the clip's thumbnail, so the device gives it one.
		ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
		ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
		ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
		// The frame is registered at 2500000 microseconds, half of the 5000 ms duration, with the
		// same 64x48 size.
		ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 2500000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
		// The clip is returned as the result of the camera intent the video button started.
		shadowOf(back).receiveResult(shadowOf(back).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(TestService.media(clip, 5000)));
		// Waits for VideoDetail to end in .mp4, after the clip was accepted.
		TestService.await(() -> back.VideoDetail.endsWith(".mp4"));
		back.findViewById(R.id.wishrentpost).performClick();
		AdStore.Ad ad = posted();
		assertEquals("House", ad.field("TYPE"));
		assertEquals("Galle", ad.field("LOCATION"));
		assertEquals("45000", ad.field("MAX_RENT"));

		// One intent serves both tabs, carrying the code, category and domain.
		Intent tab = new Intent().putExtra("code", ad.code).putExtra("Category_Name", "Private/WishToRent")
				.putExtra("Domain_Code", "lk");
		CoverflowExample pictures = Robolectric.buildActivity(CoverflowExample.class, tab).setup().get();
		TestService.await(() -> pictures.st != null);
		// st holds one entry per uploaded picture.
		assertEquals(2, pictures.st.length);
		Activity video = Robolectric.buildActivity(Video.class, tab).setup().get();
		VideoView view = video.findViewById(R.id.video);
		// String.valueOf turns a still-null URI into "null", so the wait keeps going instead of
		// throwing until the URI ends with the stored VIDEO_DETAILS.
		TestService.await(() -> String.valueOf(shadowOf(view).getVideoURIString()).endsWith(ad.field("VIDEO_DETAILS")));
	}

	@Test
	public void emptyClipIsRefusedByTheServiceAndNoVideoIsKept() throws Exception {
		GovForRentInsert form = (GovForRentInsert) open(GovForRentInsert.class, "Government/ForRent");
		pick(form.findViewById(R.id.govforrentpackage), 1);
		pick(form.findViewById(R.id.govforrentaddvideo), 1);
		form.findViewById(R.id.govforrentVideoButton).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// A zero-byte temp file, which the service refuses.
		File clip = File.createTempFile("empty", ".mp4");
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(TestService.media(clip, 5000)));
		// The government form reports the failure in its own wording.
		TestService.await(() -> "Sorry, check your internet connection".equals(ShadowToast.getTextOfLatestToast()));
		// The government form's VideoDetail is left as the empty string.
		assertEquals("", form.VideoDetail);

		Forrent_Insert commercial = (Forrent_Insert) open(Forrent_Insert.class, "Commercial/ForRent");
		pick(commercial.findViewById(R.id.forrentpackage), 1);
		// The commercial form's video add-on spinner is forrentvidpack.
		pick(commercial.findViewById(R.id.forrentvidpack), 1);
		commercial.findViewById(R.id.forrentaddvidbtn).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shadowOf(commercial).receiveResult(shadowOf(commercial).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().setData(TestService.media(clip, 5000)));
		// The commercial form words the failure differently and leaves forviddetails null, not
		// empty.
		TestService.await(() -> ShadowToast.getTextOfLatestToast().startsWith("Sorry, we couldn't connect to server"));
		assertNull(commercial.forviddetails);
	}

	@Test
	public void anUnreadablePictureIsReportedAndResetDropsTheUploadedOnes() throws Exception {
		Activity form = open(NewHouseInsertPage.class, "NewHouses");
		pick(form.findViewById(R.id.newhousepackage), 1);
		pick(form.findViewById(R.id.newhouseaddimage), 1);
		// One real picture, then a file that does not exist: with n = 1 and one extra, index 0
		// uses the JPEG and index 1 the missing file.
		NewHouseInsertPage back = (NewHouseInsertPage) withImages(form, R.id.newhouseimageButton, 1,
				new File("no-such-picture.jpg"));
		TestService.await(() -> "Some images could not be uploaded".equals(ShadowToast.getTextOfLatestToast()));
		// Only the readable picture's name is kept, a single IMG<digits>.jpg with no comma.
		assertTrue(back.imgdd.matches("IMG\\d+\\.jpg"));
		back.findViewById(R.id.newhouseinsertreset).performClick();
		// Reset empties the uploaded image list.
		assertEquals("", back.imgdd);
	}

	@Test
	public void signedOutUserLogsInToCommercialWishToRent() throws Exception {
		// An empty user name counts as signed out, so the form row leads to the login screen.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("username", "").commit();
		Intent in = new Intent().putExtra("categoryname", "Commercial").putExtra("modulename", "Property")
				.putExtra("Domain_Code", "lk");
		Activity page = Robolectric.buildActivity(commercialInsertpage.class, in).setup().get();
		TestService.await(page, R.id.autolistproperty);
		((ListView) page.findViewById(R.id.autolistproperty)).performItemClick(null, 4, 4);
		Activity login = Robolectric.buildActivity(Global24Activity.class, next(page)).setup().get();
		((EditText) login.findViewById(R.id.user)).setText("nimal");
		((EditText) login.findViewById(R.id.pwd)).setText("nimal123");
		login.findViewById(R.id.btns).performClick();
		Intent[] form = new Intent[1];
		// next() does not wait, so the await wraps it until the login finishes and starts the
		// form.
		TestService.await(() -> (form[0] = next(login)) != null);
		assertEquals(WishToRentInsertAds.class.getName(), form[0].getComponent().getClassName());
		// The form receives the full path Commercial/WishToRent as its category.
		assertEquals("Commercial/WishToRent", form[0].getStringExtra("categoryname"));
	}

	/**
	 * Image button -> Multipleimg, n gallery pictures and then the given files, done -> the form as
	 * Multipleimg rebuilds it.
	 */
	private static Activity withImages(Activity form, int button, int n, File... more) throws Exception {
		form.findViewById(button).performClick();
		Multipleimg images = Robolectric.buildActivity(Multipleimg.class, next(form)).setup().get();
		// A sample JPEG read by a path relative to the working directory the tests run in.
		File jpeg = new File("stubs/service/data/media/AU1001-1.jpg");
		// The loop runs n + more.length times: indices below n use the sample JPEG and later ones
		// take more[i - n]; e.g. n = 2 with no extras adds two copies.
		for (int i = 0; i < n + more.length; i++) {
			images.findViewById(R.id.addbtn).performClick();
			// Item 1 is the gallery choice.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
			shadowOf(images).receiveResult(shadowOf(images).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
					new Intent().setData(TestService.media(i < n ? jpeg : more[i - n], 5000)));
		}
		images.findViewById(R.id.button1done).performClick();
		// The done intent is rebuilt as the form's own class, and the caller carries on with the
		// returned activity.
		return Robolectric.buildActivity(form.getClass(), next(images)).setup().get();
	}

	/**
	 * Opens a form as its list page does and runs the steps (?spinner: its first choice, !button:
	 * click, ^button: touch, *button: to Multipleimg and back, which must restore the form,
	 * field=text); the ad the toast names must be of the sub-category, hold the expected
	 * FIELD=value pairs and be listed by the SEARCH side.
	 */
	private static void post(Class<? extends Activity> form, String sub, String expected, String... steps)
			throws Exception {
		Activity a = open(form, sub);
		String title = "";
		// Clears earlier toasts, so posted() cannot pick up the success toast of a previous post
		// in the same test.
		ShadowToast.reset();
		for (String step : steps) {
			// The view id is the step with its marker and any =text removed, so "?hwantedpackage"
			// gives hwantedpackage and "hwantedtitle=Wanted house" gives hwantedtitle, looked up
			// by name in package web.org.
			View v = a.findViewById(a.getResources().getIdentifier(step.replaceAll("^[?!^*]|=.*", ""), "id", "web.org"));
			// Markers are tested in turn; a step with none is typed into an EditText.
			if (step.startsWith("?")) pick(v, 1);
			else if (step.startsWith("!")) v.performClick();
			else if (step.startsWith("^")) touch(v);
			else if (step.startsWith("*")) a = withImages(a, v.getId(), 0);
			else ((EditText) v).setText(step.substring(step.indexOf('=') + 1));
			// The first name=text step gives the expected title, e.g. "Wanted house"; marker steps
			// never match \w+= because ?, !, ^ and * are not word characters.
			if (title.isEmpty() && step.matches("\\w+=.*")) title = step.substring(step.indexOf('=') + 1);
		}
		AdStore.Ad ad = posted();
		// Top-level ads such as NewHouses have no sub-category, so the category is compared
		// instead.
		assertEquals(sub, ad.subCategory.isEmpty() ? ad.category : ad.subCategory);
		assertEquals(title, ad.field("TITLE"));
		// A successful save finishes the form.
		assertTrue(a.isFinishing());
		for (String pair : expected.split(" ")) {
			// Each pair's text is the failure message; a pair without '=' makes indexOf return -1,
			// and substring(0, -1) throws.
			assertEquals(pair, pair.substring(pair.indexOf('=') + 1), ad.field(pair.substring(0, pair.indexOf('='))));
		}
		// Finally the title must appear on page 1 of the sub-category's list.
		assertTrue(listed(sub, title));
	}

	/** Waits for the success toast and returns the ad whose code it shows. */
	private static AdStore.Ad posted() throws InterruptedException {
		// String.valueOf turns a missing toast into "null", so the wait keeps going rather than
		// throwing.
		TestService.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Ad Posted"));
		// Everything up to the last colon is cut, leaving the ad code used as the store key.
		return TestService.service.store().get(ShadowToast.getTextOfLatestToast().replaceAll(".*:", ""));
	}

	/** The SEARCH side's list of the sub-category (page 1) shows the title. */
	private static boolean listed(String sub, String title) throws Exception {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), HouseListPage.class).putExtra("categoryname", sub)
				.putExtra("modulename", "Property").putExtra("Domain_Code", "lk").putExtra("Normalsearch", "Normalsearch")
				.putExtra("Page", "1");
		Activity list = Robolectric.buildActivity(HouseListPage.class, in).setup().get();
		TestService.await(list, R.id.listss);
		ListAdapter rows = ((ListView) list.findViewById(R.id.listss)).getAdapter();
		// Only page 1 is searched, so a posted title must land there.
		for (int i = 0; i < rows.getCount(); i++) if (title.equals(((Map<?, ?>) rows.getItem(i)).get("TITLE"))) return true;
		return false;
	}

	private static Activity open(Class<? extends Activity> form, String category) {
		// The extras a list page passes, with nimal as the signed-in user.
		Intent in = new Intent(RuntimeEnvironment.getApplication(), form).putExtra("categoryname", category)
				.putExtra("modulename", "Property").putExtra("Domain_Code", "lk").putExtra("username", "nimal")
				.putExtra("fromIntent", "fromIntent");
		return Robolectric.buildActivity(form, in).setup().get();
	}

	/** Taps a spinner and chooses an item of the dialog its lookup opens. */
	private static void pick(View spinner, int item) throws InterruptedException {
		// Remembers the current dialog so that a new one can be told apart.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		touch(spinner);
		// Waits for a dialog that is newer and is not the lookup's ProgressDialog; unlike the
		// search tests, it is not required to be showing.
		TestService.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	private static void touch(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	private static Intent next(Activity a) {
		// Non-blocking: returns null when nothing started, and each call removes the intent it
		// returns.
		return shadowOf(a).getNextStartedActivity();
	}

	private static String text(ListView list, int row, int id) {
		// Builds the row view from the adapter, so the text is read as it is displayed.
		return ((android.widget.TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText()
				.toString();
	}
}
