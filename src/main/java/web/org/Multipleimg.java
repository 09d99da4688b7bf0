/*
 * Collects a short list of image file paths, taken with the camera or picked from the gallery, and
 * hands them on to one of many form screens together with data that screen passed in. onCreate
 * reads which category extra is present, keeps the pass-through extras in fields, and seeds the
 * list from "imagelist". The add button checks a stored preference to decide how many images are
 * allowed and opens a camera-or-gallery dialog. onActivityResult turns the returned URI into a
 * file path through getRealPathFromURI and appends it to both songsList and bac, which stay
 * aligned by index. Tapping a row deletes it after confirmation and saves the remaining paths to
 * SharedPreferences. The done button sends everything to the screen chosen by the category tag and
 * finishes.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every field is filled in onCreate or in the result and click callbacks and read later by the
 * listeners set up in onCreate. Because of this, the listeners depend on onCreate having already
 * run its category branch.
 */
public class Multipleimg extends Activity {

	/**
	 * Finishes this screen and forwards the collected paths. Its listener is set near the end of
	 * onCreate.
	 */
	Button done;
	ListView list;
	/**
	 * Rebuilt each time a row is added or deleted. It is always constructed over the same
	 * songsList instance.
	 */
	MultiLazyAdapter adapter;
	/**
	 * Rows shown in the list. Each row is a map with one entry under KEY_THUMB_URL holding an
	 * image path. Its index matches the same image's index in bac.
	 */
	ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
	/**
	 * Request code for the camera intent. It differs from SELECT_PICTURE, which lets
	 * onActivityResult tell the two results apart.
	 */
	public static final int CAMERA_PIC_REQUEST = 1888;
	Uri mCapturedImageURI;
	/**
	 * Image paths sent out under the "bac" extra. Entries are added and removed together with
	 * songsList so that a list position always points at the same image in both.
	 */
	ArrayList<String> bac = new ArrayList<String>();
	/**
	 * Request code for the gallery chooser. It is compared against in onActivityResult.
	 */
	private static final int SELECT_PICTURE = 1;
	ArrayList<String> imgdetails = new ArrayList<String>();
	/**
	 * Paths received under "imagelist". These seed songsList and bac when the list is non-null and
	 * non-empty.
	 */
	ArrayList<String> imgdetailsrec = new ArrayList<String>();
	/**
	 * Of these row keys, only KEY_THUMB_URL is written by this class.
	 */
	static final String KEY_ID = "id";
	static final String KEY_TITLE = "title";
	static final String KEY_DURATION = "duration";
	static final String KEY_ARTIST = "artist";
	static final String KEY_SONG = "song";
	static final String KEY_THUMB_URL = "thumb_url";
	/**
	 * modulename comes from the "Motorcycle" extra and domaincode from "DomainName". Both are
	 * forwarded unchanged under "modulename" and "DomainName".
	 */
	String modulename, domaincode;
	/**
	 * Value of whichever category extra matched in onCreate. It is forwarded as "category".
	 */
	String categoryname;
	Bitmap bitmap;
	/**
	 * The incoming extras. The matched branch reads the list extras from it.
	 */
	Bundle bundle;
	/**
	 * Pass-through lists for every category except Construction. They are replaced by the incoming
	 * lists of the same keys and forwarded under the same keys.
	 */
	ArrayList<String> testsend = new ArrayList<String>();
	ArrayList<String> testimg = new ArrayList<String>();
	ArrayList<String> testvid = new ArrayList<String>();
	ArrayList<String> testimgprice = new ArrayList<String>();
	ArrayList<String> testvidprice = new ArrayList<String>();
	/**
	 * The same five pass-through lists, used only by the Construction branch and forwarded only to
	 * its target.
	 */
	ArrayList<String> contestsend = new ArrayList<String>();
	ArrayList<String> contestimg = new ArrayList<String>();
	ArrayList<String> contestvid = new ArrayList<String>();
	ArrayList<String> contestimgprice = new ArrayList<String>();
	ArrayList<String> contestvidprice = new ArrayList<String>();
	/**
	 * Category tag set by the matching branch in onCreate. The done button compares it against the
	 * same literals to choose the next screen.
	 */
	String dummy;
	/**
	 * Bytes from the "bytesarray" extra, passed through untouched.
	 */
	byte[] byteArray;
	/**
	 * Read only by the categories whose branch fetches "Title". It stays null otherwise.
	 */
	String Title;
	/**
	 * Value of the "boolean" extra, passed through as "boolean".
	 */
	boolean checkpack;

	/**
	 * Sets up the screen and restores the caller's state from the intent. It then wires three
	 * listeners: add an image, finish and forward, and delete a row.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before the findViewById calls below. Until then those views do
		// not exist and the calls would return null.
		setContentView(R.layout.multipleimg);
		
		done = (Button) findViewById(R.id.button1done);

		list = (ListView) findViewById(R.id.listmultiple);
		// Bundle.getStringArrayList returns null when the key is absent. That case is handled
		// where imgdetailsrec is checked further down.
		imgdetailsrec = getIntent().getExtras().getStringArrayList("imagelist");
		// The "Motorcycle" extra is read here for every intent. Each category branch reads it
		// again.
		modulename = getIntent().getStringExtra("Motorcycle");
		System.out.println("modulename==" + modulename);
		domaincode = getIntent().getStringExtra("DomainName");
		System.out.println("DomainName==" + domaincode);

		// Only the first matching extra is used, because this is an else-if chain. For example, an
		// intent that carries both "Trucks" and "Car" is treated as Trucks. If no key matches,
		// dummy stays null.
		if (getIntent().hasExtra("Trucks")) {
			dummy = "Trucks";
			// The clears act on the field's current list. The next lines then point the fields at
			// the lists taken from the extras.
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			// Any of these five can become null if the caller left that key out. They are
			// forwarded as is.
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");
			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Trucks");
			System.out.println("categoryname==" + categoryname);
			// Concatenating an array prints its type and identity hash, not the bytes.
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			// Bundle.getBoolean gives false when "boolean" is missing.
			checkpack = getIntent().getExtras().getBoolean("boolean");

			// Read as a Parcelable and cast. It is put back under the same "image_send" key when
			// forwarding.
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
		} else if (getIntent().hasExtra("Hire_Purchase")) {

			// Reads the same extras as the Trucks branch, but categoryname comes from the
			// "Hire_Purchase" key.
			dummy = "Hire_Purchase";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Hire_Purchase");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			checkpack = getIntent().getExtras().getBoolean("boolean");

		} else if (getIntent().hasExtra("Construction")) {
			// Construction fills the contest lists instead of the test lists. Its target in the
			// done handler therefore receives these, while the test lists stay at their initial
			// empty values.
			dummy = "Construction";
			contestsend.clear();
			contestimg.clear();
			contestvid.clear();
			contestimgprice.clear();
			contestvidprice.clear();
			bundle = getIntent().getExtras();
			contestsend = bundle.getStringArrayList("Testsend");
			contestimg = bundle.getStringArrayList("image");
			contestvid = bundle.getStringArrayList("video");
			contestimgprice = bundle.getStringArrayList("imageprice");
			contestvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Construction");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			checkpack = getIntent().getExtras().getBoolean("boolean");

		} else if (getIntent().hasExtra("ATV")) {
			// ATV also reads "Title". MC, Scooter, Snowmobile and every property category after
			// Car read it too, and their done branches forward it.
			dummy = "ATV";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("ATV");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");

		} else if (getIntent().hasExtra("MC")) {
			dummy = "MC";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("MC");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");

		} else if (getIntent().hasExtra("Scooter")) {
			dummy = "Scooter";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Scooter");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");

		} else if (getIntent().hasExtra("Snowmobile")) {
			dummy = "Snowmobile";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Snowmobile");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");

		} else if (getIntent().hasExtra("Car")) {
			// Car reads no "Title", so Title stays null and the Car done branch does not send it.
			dummy = "Car";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Car");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			checkpack = getIntent().getExtras().getBoolean("boolean");

		} else if (getIntent().hasExtra("Private/HouseRent")) {
			// The property categories read the same set of extras as ATV. They differ only in the
			// key that supplies categoryname.
			dummy = "Private/HouseRent";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Private/HouseRent");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		} else if (getIntent().hasExtra("Private/HouseSale")) {
			dummy = "Private/HouseSale";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Private/HouseSale");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		} else if (getIntent().hasExtra("Private/PlotForSale")) {
			dummy = "Private/PlotForSale";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Private/PlotForSale");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		} else if (getIntent().hasExtra("Private/WishToRent")) {
			// The three WishToRent keys get separate branches here, but the done button sends all
			// three to the same screen.
			dummy = "Private/WishToRent";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Private/WishToRent");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		} else if (getIntent().hasExtra("Commercial/ForRent")){
			dummy = "Commercial/ForRent";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Commercial/ForRent");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		} else if(getIntent().hasExtra("Commercial/ForSale")){
			dummy = "Commercial/ForSale";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Commercial/ForSale");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		}else if(getIntent().hasExtra("Commercial/WishToRent")){
			dummy = "Commercial/WishToRent";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Commercial/WishToRent");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		} else if(getIntent().hasExtra("Government/ForRent")){
			dummy = "Government/ForRent";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Government/ForRent");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		}else if(getIntent().hasExtra("Government/ForSale")){
			dummy = "Government/ForSale";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Government/ForSale");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		} else if(getIntent().hasExtra("NewHouses")){
			dummy = "NewHouses";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("NewHouses");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		}else if(getIntent().hasExtra("Holiday/HomeRent")){
			dummy = "Holiday/HomeRent";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Holiday/HomeRent");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		}else if(getIntent().hasExtra("Holiday/HomeSale")){
			dummy = "Holiday/HomeSale";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Holiday/HomeSale");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		}else if(getIntent().hasExtra("Holiday/LandSale")){
			dummy = "Holiday/LandSale";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Holiday/LandSale");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		}else if(getIntent().hasExtra("Holiday/WishToRent")){
			dummy = "Holiday/WishToRent";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Holiday/WishToRent");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		}else if(getIntent().hasExtra("Sale")){
			// The key is exactly "Sale". hasExtra needs an exact match, so intents carrying
			// "Private/HouseSale" or "Holiday/HomeSale" never reach this branch.
			dummy = "Sale";
			testsend.clear();
			testimg.clear();
			testvid.clear();
			testimgprice.clear();
			testvidprice.clear();
			bundle = getIntent().getExtras();
			testsend = bundle.getStringArrayList("Testsend");
			testimg = bundle.getStringArrayList("image");
			testvid = bundle.getStringArrayList("video");
			testimgprice = bundle.getStringArrayList("imageprice");
			testvidprice = bundle.getStringArrayList("videoprice");

			modulename = getIntent().getStringExtra("Motorcycle");
			System.out.println("modulename==" + modulename);
			categoryname = getIntent().getStringExtra("Sale");
			System.out.println("categoryname==" + categoryname);
			byteArray = getIntent().getExtras().getByteArray("bytesarray");
			System.out.println("bytes.." + byteArray);
			bitmap = (Bitmap) getIntent().getParcelableExtra("image_send");
			System.out.println("bytes.." + bitmap);
			Title = getIntent().getStringExtra("Title");
			checkpack = getIntent().getExtras().getBoolean("boolean");
		}
	
		// Seeds the list from the received paths. When imgdetailsrec is null or empty, songsList
		// stays empty and bac keeps its initial empty list, so the two still line up.
		if (imgdetailsrec != null) {
			if (imgdetailsrec.size() > 0) {
				// bac is cleared to null for the duration of the loop and then set to
				// imgdetailsrec. After that, deletions and additions act on the received list
				// object itself.
				bac = null;
				for (int i = 0; i < imgdetailsrec.size(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					// A new adapter over songsList is set on every pass. After the loop, the list
					// view uses the one built in the last pass.
					adapter = new MultiLazyAdapter(Multipleimg.this, songsList);
					list.setAdapter(adapter);
					// Each received path becomes one row. For three paths, songsList ends with
					// three single-entry maps in the same order as bac.
					map.put(KEY_THUMB_URL, imgdetailsrec.get(i));
					songsList.add(map);
				}
				bac = imgdetailsrec;
			} else {
				// Reached when "imagelist" was present but empty.
				System.out.println("empty value");
			}
		} else {
			System.out.println("Null value");
		}

		// Opens the capture-or-pick dialog only while the image count is under the limit set by
		// the stored "Additional_Image_Amount" preference.
		Button bt = (Button) findViewById(R.id.addbtn);
		bt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				SharedPreferences shared_pref = PreferenceManager
						.getDefaultSharedPreferences(Multipleimg.this);
				
				SharedPreferences.Editor shared_editor = shared_pref.edit();
				System.out.println("in multiple");
				// The default is "", which is not "-SELECT-". So when the preference was never
				// stored, the four-image branch below applies.
				if (shared_pref.getString("Additional_Image_Amount", "").equals(
						"-SELECT-")) {
					// without the image add-on package only one image is allowed
					if (songsList.size() < 1) {
						System.out
								.println("did not select add on image");

						// Both dialogs use the same two labels. The click handler compares the
						// chosen entry against those same literals.
						final CharSequence[] items = { "Capture image",
								"Gallery image" };
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								Multipleimg.this);
						alertDialogBuilder.setTitle("Select an option");
						alertDialogBuilder.setItems(items,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int item) {

										// Do something with the selection
										Toast.makeText(
												getApplicationContext(),
												items[item], Toast.LENGTH_SHORT)
												.show();

										// This reference comparison matches because items holds
										// the interned literal "Capture image", which is the same
										// object as the literal compared against.
										if (items[item] == "Capture image") {
											// Asks any camera app for a picture. The result comes
											// back to onActivityResult with CAMERA_PIC_REQUEST.
											Intent cameraIntent = new Intent(
													android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
											startActivityForResult(
													cameraIntent,
													CAMERA_PIC_REQUEST);
										} else if (items[item] == "Gallery image") {
											Intent intent = new Intent();
											intent.setType("image/*");
											intent.setAction(Intent.ACTION_GET_CONTENT);
											startActivityForResult(
													Intent.createChooser(intent,
															"Select Picture"),
													SELECT_PICTURE);
										}
									}
								});

						AlertDialog alert = alertDialogBuilder.create();
						alert.show();

					} else {
						// Shown when one image is already listed and the preference is still
						// "-SELECT-".
						Toast.makeText(
								getApplicationContext(),
								"Please Select the Image Add ons(package)to add more images",
								Toast.LENGTH_SHORT).show();
					}

				}

				else {
					// With any other preference value, up to four images are allowed. With
					// songsList.size() at 3 the dialog opens and a fourth may be added. At 4 the
					// toast below is shown instead.
					if (songsList.size() < 4) {
						System.out.println("add on image selected");
						final CharSequence[] items = { "Capture image",
								"Gallery image" };

						// alert dialog for image selection
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								Multipleimg.this);

						// set title
						alertDialogBuilder.setTitle("Select an option");

						// set dialog message
						alertDialogBuilder.setItems(items,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int item) {

										// Echoes the chosen label before starting the matching
										// intent.
										Toast.makeText(
												getApplicationContext(),
												items[item], Toast.LENGTH_SHORT)
												.show();

										if (items[item] == "Capture image") {
											Intent cameraIntent = new Intent(
													android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
											startActivityForResult(
													cameraIntent,
													CAMERA_PIC_REQUEST);
										} else if (items[item] == "Gallery image") {
											Intent intent = new Intent();
											intent.setType("image/*");
											intent.setAction(Intent.ACTION_GET_CONTENT);
											startActivityForResult(
													Intent.createChooser(intent,
															"Select Picture"),
													SELECT_PICTURE);

										}

									}
								});

						AlertDialog alert = alertDialogBuilder.create();
						alert.show();
					}

					else {
						// Reached when songsList already holds four rows.
						Toast.makeText(getApplicationContext(),
								"Only Four Images Allowed", Toast.LENGTH_SHORT)
								.show();
					}

				}
			}
		});

		// Sends the current paths and every pass-through extra to the screen that matches dummy,
		// then finishes this one.
		done.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				// dummy is non-null only when onCreate matched one of its category keys. The
				// literals here must match those set there.
				if (dummy.equals("Car")) {
					Intent in = new Intent(Multipleimg.this, Post.class);
					// bac carries the current image paths in list order. The other extras are
					// returned under the same keys they arrived with.
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					// A fixed "Dummy" extra is added for the target screen, alongside the data it
					// passed in.
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("boolean", checkpack);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					// finish removes this screen after starting the next one, so this screen is
					// not left underneath the new one.
					finish();
				} else if (dummy.equals("Trucks")) {
					// Trucks sends no Title, matching its onCreate branch, which does not read
					// one.
					Intent in = new Intent(Multipleimg.this, TrucksPostAds.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				} else if (dummy.equals("Hire_Purchase")) {
					// Hire_Purchase forwards the same extras as Trucks, only to its own target.
					Intent in = new Intent(Multipleimg.this, Hirepurchase.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				} else if (dummy.equals("Construction")) {
					// This is the only branch that sends the contest lists under the usual
					// "Testsend", "image", "video", "imageprice" and "videoprice" keys.
					Intent in = new Intent(Multipleimg.this, Insert.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", contestsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putStringArrayListExtra("image", contestimg);
					in.putStringArrayListExtra("video", contestvid);
					in.putStringArrayListExtra("imageprice", contestimgprice);
					in.putStringArrayListExtra("videoprice", contestvidprice);
					startActivity(in);
					finish();
				} else if (dummy.equals("ATV")) {
					// ATV forwards Title, which its onCreate branch read from the "Title" extra.
					Intent in = new Intent(Multipleimg.this, ATVinsertads.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				} else if (dummy.equals("MC")) {
					// image_send and bytesarray are put twice here. A later putExtra with the same
					// key replaces the earlier value, so each arrives once.
					Intent in = new Intent(Multipleimg.this, MCinsertads.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				} else if (dummy.equals("Scooter")) {
					// Scooter uses the same target as ATV. The target can tell them apart through
					// "category", which carries the value of the "Scooter" extra.
					Intent in = new Intent(Multipleimg.this, ATVinsertads.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("boolean", checkpack);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				} else if (dummy.equals("Snowmobile")) {
					// Snowmobile also goes to the ATV target, again with its own category value.
					Intent in = new Intent(Multipleimg.this, ATVinsertads.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("boolean", checkpack);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				} else if (dummy.equals("Private/HouseRent")) {
					// Each property category from here on sends Title along with the common
					// extras.
					Intent in = new Intent(Multipleimg.this,
							HouseRentInsertAds.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				} else if (dummy.equals("Private/HouseSale")) {
					Intent in = new Intent(Multipleimg.this,
							HouseSaleInsertAds.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				}else if (dummy.equals("Private/PlotForSale")) {
					Intent in = new Intent(Multipleimg.this,
							PlotForSaleInsertAds.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				}else if (dummy.equals("Private/WishToRent")||dummy.equals("Commercial/WishToRent")||dummy.equals("Holiday/WishToRent")) {
					Intent in = new Intent(Multipleimg.this,
							WishToRentInsertAds.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				}else if (dummy.equals("Commercial/ForRent")) {
					// Commercial/ForRent and Commercial/ForSale both open Forrent_Insert, with
					// their own category values.
					Intent in = new Intent(Multipleimg.this,
							Forrent_Insert.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				}else if (dummy.equals("Commercial/ForSale")) {
					Intent in = new Intent(Multipleimg.this,
							Forrent_Insert.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				}else if (dummy.equals("Government/ForRent")) {
					// Government ForRent and ForSale each have their own target screen.
					Intent in = new Intent(Multipleimg.this,
							GovForRentInsert.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				}else if (dummy.equals("Government/ForSale")) {
					Intent in = new Intent(Multipleimg.this,
							GovForSaleInsert.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				}else if (dummy.equals("NewHouses")) {
					// NewHouses forwards the same extras as the other property categories.
					Intent in = new Intent(Multipleimg.this,
							NewHouseInsertPage.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				}else if (dummy.equals("Holiday/HomeRent")) {
					// The three Holiday sale and rent categories below each map to their own
					// target. Holiday/WishToRent is handled in the combined WishToRent branch
					// above.
					Intent in = new Intent(Multipleimg.this,
							HolidayHouseRentInsert.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				}else if (dummy.equals("Holiday/HomeSale")) {
					Intent in = new Intent(Multipleimg.this,
							HolidayHouseSaleInsert.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				}else if (dummy.equals("Holiday/LandSale")) {
					Intent in = new Intent(Multipleimg.this,
							HolidayPlotSaleInsert.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				}else if (dummy.equals("Sale")) {
					// Sale is the last case. If dummy matches none of the literals, nothing is
					// started and the screen stays open.
					Intent in = new Intent(Multipleimg.this,
							SaleInsertPage.class);
					in.putStringArrayListExtra("bac", bac);
					in.putStringArrayListExtra("Testsend", testsend);
					in.putExtra("Dummy", "Dummy");
					in.putExtra("category", categoryname);
					in.putExtra("modulename", modulename);
					in.putExtra("DomainName", domaincode);
					in.putExtra("image_send", bitmap);
					in.putExtra("boolean", checkpack);
					in.putExtra("bytesarray", byteArray);
					in.putExtra("Title", Title);
					in.putStringArrayListExtra("image", testimg);
					in.putStringArrayListExtra("video", testvid);
					in.putStringArrayListExtra("imageprice", testimgprice);
					in.putStringArrayListExtra("videoprice", testvidprice);
					startActivity(in);
					finish();
				}
				
			}
		});
		// A tap on a row asks for confirmation and then removes that image from both bac and
		// songsList.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Item click asks before deleting the image
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {

				// position is captured as final so the confirm callback removes the row that was
				// tapped.
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						// position is an int, so bac.remove(int) drops the entry at that index
						// rather than a matching value.
						case DialogInterface.BUTTON_POSITIVE:
							// Yes button clicked
							bac.remove(position);
							// After a deletion the remaining paths are also stored in the default
							// SharedPreferences, so the current list can be read back there.
							SharedPreferences preferences = PreferenceManager
									.getDefaultSharedPreferences(Multipleimg.this);
							SharedPreferences.Editor editor = preferences.edit();

							// A marker entry "img" is written with every deletion.
							editor.putString("img", "img");
							// Hello_size holds the new count. Entries Hello_0 to Hello_(size-1)
							// hold the paths in order. For example, deleting index 1 from [a, b,
							// c] stores size 2, Hello_0 = a and Hello_1 = c. A Hello_2 written
							// earlier is left as it was, so the size tells how many entries count.
							editor.putInt("Hello_size", bac.size());
							
							for (int i = 0; i < bac.size(); i++) {
								editor.putString("Hello_" + i,
										bac.get(i));
							}
							// commit writes synchronously and returns whether the write succeeded.
							// The result is not checked here.
							editor.commit();
							
							// The adapter is rebuilt over the same songsList before the row is
							// removed from it.
							adapter = new MultiLazyAdapter(Multipleimg.this,
									songsList);
							list.setAdapter(adapter);

							// Removing the same index from songsList keeps it aligned with bac,
							// which already lost that entry.
							songsList.remove(position);
							break;

						// Choosing No leaves both lists and the stored preferences unchanged.
						case DialogInterface.BUTTON_NEGATIVE:
							// No button clicked
							break;
						}
					}
				};

				// Both buttons share the one listener above, which tells them apart by the which
				// argument.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						Multipleimg.this);
				builder.setMessage("Are you sure you want to Delete?")
						.setPositiveButton("Yes", dialogClickListener)
						.setNegativeButton("No", dialogClickListener).show();

			}
		});

	}

	/**
	 * Turns a camera or gallery result into a file path and appends it as a new row. Canceled
	 * results and unknown request codes add nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Stays null unless one of the branches below resolves a path. A null value means no row
		// is added.
		String imgDecodableString = null;
		// Built up front and added to songsList only when a path was resolved.
		HashMap<String, String> map = new HashMap<String, String>();
		// A camera result counts only with RESULT_OK. The path is taken from the URI the camera
		// app returned in data.
		if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {

			// TO GET IMAGE FROM CAMERA
			System.out.println(" data = " + data);

			// When the camera app returns no data intent, only an error is logged and nothing is
			// added.
			if (data != null) {
				Uri selectedImageUri = data.getData();
				System.out.println(" ur = " + selectedImageUri);

				// Resolves the content URI to a file path through the MediaStore query in
				// getRealPathFromURI.
				imgDecodableString = getRealPathFromURI(selectedImageUri);
			} else {
				Log.e("OnActivityResult()", "data is null");
			}
			System.out.println("Gallery =====" + imgDecodableString);
		}
		

		// A gallery pick goes through the same resolver. data is used here without a null check.
		if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {
			// TO GET IMAGE FROM GALLERY
			Uri ur = data.getData();
			System.out.println(" ur = " + ur);

			imgDecodableString = getRealPathFromURI(ur);

			System.out.println("gallery =====" + imgDecodableString);
		}

		// Appends the path to both lists in the same step, so songsList and bac grow together and
		// keep their indexes matched.
		if (imgDecodableString != null) {
			System.out.println("videopath null=" + imgDecodableString);
			// A new adapter is set over songsList before the new row is added to it.
			adapter = new MultiLazyAdapter(Multipleimg.this, songsList);
			list.setAdapter(adapter);

			map.put(KEY_THUMB_URL, imgDecodableString);

			songsList.add(map);
			// bac is the list forwarded as "bac" by the done button, so the new image goes out
			// with the next screen.
			bac.add(imgDecodableString);

		}

	}

	/**
	 * Resolves a URI to a file path through the MediaStore DATA column. It returns null when the
	 * query gives no cursor. On any exception it falls back to the URI's own path.
	 */
	private String getRealPathFromURI(Uri contentUri) {
		String res = null;
		try {
			// Only the DATA column, the file path, is requested.
			String[] proj = { MediaStore.Images.Media.DATA };
			// managedQuery ties the cursor to this activity's lifecycle. This method therefore
			// does not close it.
			Cursor cursor = managedQuery(contentUri, proj, null, null, null);
			if (cursor != null) {
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				// The first row is assumed to be the image. On an empty cursor, getString throws,
				// and the catch below returns contentUri.getPath() instead.
				cursor.moveToFirst();
				res = cursor.getString(column_index);
			}
		} catch (Exception e) {
			// If the URI has no DATA column, getColumnIndexOrThrow throws and the path part of the
			// URI is returned. For example, a file URI for /sdcard/x.jpg yields /sdcard/x.jpg.
			res = contentUri.getPath();
		}
		return res;
	}

	/**
	 * The Back key is swallowed here. Together with onBackPressed below, this means Back does not
	 * finish the activity, which is left through the done button.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("Back Buttons pressed");

			// Returning true marks the key as handled, so Activity's default Back handling is not
			// reached through this call.
			return true;
		}

		// All other keys keep the default Activity behaviour.
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * super is not called, so a Back press that reaches this method only logs and the screen stays
	 * open.
	 */
	@Override
	public void onBackPressed() {
		System.out.println("Back Pressed");
	}

}
