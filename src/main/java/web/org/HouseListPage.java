/*
 * Shows one page at a time of property listings for one category, fetched from a SOAP web service
 * and bound to a ListView. onCreate reads the "categoryname" extra to pick the service endpoint
 * and the header title. It then starts one of two requests: a plain paged search through
 * SearchingProcess when the "Normalsearch" extra is present, or otherwise an advanced search
 * through AdvanceProcess whose filter extras depend on which category key the intent carries. Both
 * tasks call Connection.checkprogress off the UI thread and, in onPostExecute, parse the JSON
 * reply into parallel lists, the cd/ttl arrays and the row maps in carlist. The previous and next
 * buttons read the page shown in Pageno, step it by one and rebuild the same array from the filter
 * fields onCreate stored, so those fields and checkIntent are the state shared between start-up
 * and paging. Tapping a row opens PTabPage1 or PTabPage2 with the ad code and title at that
 * position.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/**
 * Silences deprecation warnings across the class, which builds ProgressDialog instances in both
 * tasks.
 */
@SuppressWarnings("deprecation")

//page for displaying each type's list of properties
public class HouseListPage extends Activity {
	/**
	 * Sent as DomainCode in every request both tasks build, and forwarded as the "Domain_Code"
	 * extra when a row is tapped.
	 */
	String Domaincode;
	/**
	 * Filters for the Commercial and Government rent/sale searches. rent_minrent, rent_maxrent and
	 * rent_keyword are also reused by the Commercial and Holiday wish-to-buy/rent searches. They
	 * are fields so the paging buttons can resend them with a new page number.
	 */
	String rent_minrent, rent_maxrent, rent_minsize, rent_maxsize, rent_keyword;
	/**
	 * Filter values and state shared by onCreate, the click listeners and the tasks. checkIntent
	 * is "Normal" or "Advance" and decides which task the paging buttons start. page holds the
	 * page extra as read, vv the header title, and code and title the ad last tapped.
	 */
	String minrent, max_rent, keyword, bedrooms, advertiser, furnished,
			checkIntent, propertyno, tp, municipalityno, owner, categoryname,
			code, title, page, ModuleName, Text, wishtype,resi,berth;
	/**
	 * Filters for the plot-sale, NewHouses and Holiday house searches. plot_advertiser is also
	 * reused to hold the advertiser for the Commercial and Holiday wish searches.
	 */
	String plot_advertiser, plot_minprice, plot_maxprice, plot_minland,
			plot_maxland, plot_keyword;
	/**
	 * The " Body " array from the most recent reply. optJSONArray makes it null when that key is
	 * missing or does not hold an array.
	 */
	JSONArray Private_models = null;
	/**
	 * pp is the page number last parsed from an intent extra or from Pageno. res is the parsed "
	 * Result" value of the latest reply, where zero means the page has no items.
	 */
	int pp, res;
	/**
	 * Header title for the known categories. The fallback title in the plain search and the
	 * Private/HouseDesired advanced branch set the TextView without storing it here.
	 */
	String vv;
	ListView listView;
	TextView Pageno;
	/**
	 * button steps back one page and button1 steps forward one page; each handler works from the
	 * number shown in Pageno.
	 */
	ImageButton button, button1;
	/**
	 * Result of the connectivity check; only onCreate reads it, before the first request.
	 */
	Boolean isInternetPresent = false;
	ConnectionDetector cds;

	/* taking array variables */
	ArrayList<String> stringArrayList = new ArrayList<String>();
	/**
	 * Parallel lists filled from each reply, one entry per item in reply order: titles, CREATED_ON
	 * values, ad codes, prices, image paths and cities. They are cleared before each non-empty
	 * page is read, so index i in every list refers to the same item.
	 */
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
	ArrayList<String> stringArrayList2 = new ArrayList<String>();
	ArrayList<String> stringArrayList3 = new ArrayList<String>();
	ArrayList<String> stringArrayList4 = new ArrayList<String>();
	ArrayList<String> stringArrayList5 = new ArrayList<String>();
	/**
	 * Row data for the adapter: one map per item, keyed by TITLE, IMAGE_PATH, PRICE and CITY. The
	 * same list object is passed to every new LazyAdapter, so clearing it also empties the rows of
	 * whatever adapter currently holds it.
	 */
	ArrayList<HashMap<String, String>> carlist = new ArrayList<HashMap<String, String>>();
	LazyAdapter adapters;

	/**
	 * Array snapshots of the lists, replaced after each non-empty page. cd holds ad codes and ttl
	 * titles, indexed by list row so the click listener can find the tapped item. maxrent holds
	 * prices, img image paths and cty cities.
	 */
	private String[] cd, ttl, maxrent, img, cty;

	// URL of the WebService
	private static String NAMESPACE;
	/**
	 * Both are static, so they are shared by every instance of this activity and set again each
	 * time onCreate runs; the tasks read whatever value was set last.
	 */
	private static String URL;

	// SOAP Action URI 
	private static String SOAP_ACTION1 = "http://www.adlistings.example/GetAdDetails_WithoutKeyword";
	/**
	 * Pairs of SOAP action URI and method name: each request is built with a method name and sent
	 * with the matching action. Some pairs under different names hold the same strings:
	 * METHOD_NAME7 and METHOD_ForRent_ForSale, METHOD_NAME5 and METHOD_Plot_ForSale, METHOD_NAME6
	 * and METHOD_Wishtorent, and METHOD_NAME12 and METHOD_Wishtobuy.
	 */
	private static String METHOD_NAME1 = "GetAdDetails_WithoutKeyword";
	private static String SOAP_ACTION2 = "http://www.adlistings.example/HouseWanted_AdvancedSearch";
	private static String METHOD_NAME2 = "HouseWanted_AdvancedSearch";
	private static String SOAP_ACTION3 = "http://www.adlistings.example/HouseRent_WishtoBuy_AdvancedSearch";
	private static String METHOD_NAME3 = "HouseRent_WishtoBuy_AdvancedSearch";
	private static String SOAP_ACTION4 = "http://www.adlistings.example/HouseSale_AdvancedSearch";
	private static String METHOD_NAME4 = "HouseSale_AdvancedSearch";
	private static String SOAP_ACTION5 = "http://www.adlistings.example/PlotSale_AdvancedSearch";
	private static String METHOD_NAME5 = "PlotSale_AdvancedSearch";
	private static String SOAP_ACTION6 = "http://www.adlistings.example/WishToRent_AdvancedSearch";
	private static String METHOD_NAME6 = "WishToRent_AdvancedSearch";
	private static String SOAP_ACTION7 = "http://www.adlistings.example/ForSale_ForRent_AdvancedSearch";
	private static String METHOD_NAME7 = "ForSale_ForRent_AdvancedSearch";
	private static String SOAP_ForRent_ForSale = "http://www.adlistings.example/ForSale_ForRent_AdvancedSearch";
	private static String METHOD_ForRent_ForSale = "ForSale_ForRent_AdvancedSearch";
	private static String SOAP_Plot_ForSale = "http://www.adlistings.example/PlotSale_AdvancedSearch";
	private static String METHOD_Plot_ForSale = "PlotSale_AdvancedSearch";
	private static String SOAP_Wishtobuy = "http://www.adlistings.example/WishToBuy_AdvancedSearch";
	private static String METHOD_Wishtobuy = "WishToBuy_AdvancedSearch";
	private static String SOAP_Wishtorent = "http://www.adlistings.example/WishToRent_AdvancedSearch";
	private static String METHOD_Wishtorent = "WishToRent_AdvancedSearch";
	private static String SOAP_ACTION8 = "http://www.adlistings.example/NewHouses_AdvancedSearch";
	private static String METHOD_NAME8 = "NewHouses_AdvancedSearch";
	private static String SOAP_ACTION9 = "http://www.adlistings.example/HouseForRent_AdvancedSearch";
	private static String METHOD_NAME9 = "HouseForRent_AdvancedSearch";
	private static String SOAP_ACTION10 = "http://www.adlistings.example/HouseForSale_AdvancedSearch";
	private static String METHOD_NAME10 = "HouseForSale_AdvancedSearch";
	private static String SOAP_ACTION11 = "http://www.adlistings.example/PlotForSale_AdvancedSearch";
	private static String METHOD_NAME11 = "PlotForSale_AdvancedSearch";
	private static String SOAP_ACTION12 = "http://www.adlistings.example/WishToBuy_AdvancedSearch";
	private static String METHOD_NAME12 = "WishToBuy_AdvancedSearch";

	// JSON keys
	static final String BODY = "House_models";
	/**
	 * Keys read from each item of the reply body. Every item must carry AD_CODE, TITLE,
	 * CREATED_ON, IMAGE_PATH and CITY as well as the chosen price key, or getString throws and the
	 * page goes to the catch block. TITLE, IMAGE_PATH, PRICE and CITY also key the row maps, and
	 * AD_CODE and TITLE name the extras sent to the detail page.
	 */
	static final String AD_CODE = "AD_CODE";
	static final String TITLE = "TITLE";
	static final String CREATED_ON = "CREATED_ON";
	static final String PRICE = "PRICE";
	static final String IMAGE_PATH = "IMAGE_PATH";
	static final String CITY = "CITY";

	/**
	 * Sets up the screen, picks the endpoint and title, starts the first request and installs the
	 * row and paging listeners. The request depends on the first intent key that matches, in a
	 * fixed order: "Normalsearch" first, then the advanced-search category keys. If no key
	 * matches, no request starts and checkIntent stays null. The "categoryname" extra is required,
	 * because every branch calls equals on it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title-bar feature has to be requested before setContentView; Android throws if it is
		// requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.carlist1);
		cds = new ConnectionDetector(getApplicationContext());
		URLActivity url = new URLActivity();
		// Namespace for every SoapObject built by the two tasks. It is set here, before any task
		// can start.
		NAMESPACE = url.getNameSpace();
		System.out.println(NAMESPACE);
		new TextView(this);
		TextView txt = (TextView) findViewById(R.id.cartext);
		ModuleName = getIntent().getStringExtra("modulename");
		// The category string drives everything below: the endpoint, the header title, the price
		// key read from replies, the request method chosen in AdvanceProcess and which detail page
		// a row tap opens.
		categoryname = getIntent().getStringExtra("categoryname");
		/* getting serviceurl */

		if (categoryname.equals("Commercial/ForRent")
				|| categoryname.equals("Commercial/ForSale")
				|| categoryname.equals("Commercial/PlotForSale")
				|| categoryname.equals("Commercial/WishToBuy")
				|| categoryname.equals("Commercial/WishToRent")) {
			// Commercial categories use their own endpoint. Government, NewHouses and Holiday
			// categories each get another one.
			URL = url.getcommercial();

			System.out.println("check commercial==" + ModuleName);
		} else if (categoryname.equals("Government/ForRent")
				|| categoryname.equals("Government/ForSale")) {
			URL = url.getGovernment();
		} else if (categoryname.equals("NewHouses")) {
			URL = url.getNewhouses();
		} else if (categoryname.equals("Holiday/HomeRent")
				|| categoryname.equals("Holiday/HomeSale")
				|| categoryname.equals("Holiday/LandSale")
				|| categoryname.equals("Holiday/WishToBuy")
				|| categoryname.equals("Holiday/WishToRent")) {
			URL = url.getHoliday();
		} else {
			// Default endpoint for every category not listed above, including all the Private ones
			// such as "Private/HouseRent".
			URL = url.getProperty();
			System.out.println("checkmodule Property==" + ModuleName);
		}

		listView = (ListView) findViewById(R.id.listss); // list view
		Pageno = (TextView) findViewById(R.id.pageno); // page no
		button = (ImageButton) findViewById(R.id.btnssearch);
		// Previous starts disabled and is enabled once a page after the first has loaded.
		button.setEnabled(false);
		// Next starts enabled and is turned off only when a reply reports zero items. The previous
		// button turns it back on.
		button1 = (ImageButton) findViewById(R.id.btn);

		// Plain search: only domain, category and page are sent, through SearchingProcess.
		if (getIntent().hasExtra("Normalsearch")) {
			/*
			 * if the key "Normalsearch" is present, this block will run. i.e
			 * for usual search of property module.
			 */

			Domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domaincode=" + Domaincode);
			// Read with the key "Page", while the advanced branches read "page". The string is
			// passed on unparsed and SearchingProcess converts it, so it must be decimal text.
			page = getIntent().getStringExtra("Page");
			System.out.println("pageNo==" + page);
			// Tells the paging buttons to resend a plain search instead of rebuilding a filter
			// array.
			checkIntent = "Normal";
			// checkintent variable is an equal variable for Advancesearch and
			// normalsearch
			if (categoryname.equals("Private/HouseDesired")) {
				// Each known category gets a fixed upper-case label; anything else gets the
				// fallback built in the last else.
				vv = "PRIVATE HOUSE WANTED";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				// COMPLEX_UNIT_PX makes this 20 raw pixels, so the header does not scale with
				// screen density or the user's font size.
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else if (categoryname.equals("NewHouses")) {
				vv = "NEW HOUSES";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else if (categoryname.equals("Holiday/HomeRent")) {
				vv = "HOLIDAY HOUSE FOR RENT";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else if (categoryname.equals("Holiday/HomeSale")) {
				vv = "HOLIDAY HOUSE FOR SALE";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else if (categoryname.equals("Holiday/LandSale")) {
				vv = "HOLIDAY PLOT FOR SALE";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else if (categoryname.equals("Holiday/WishToBuy")) {
				vv = "HOLIDAY WISH TO BUY";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else if (categoryname.equals("Holiday/WishToRent")) {
				vv = "HOLIDAY WISH TO RENT";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else if (categoryname.equals("Private/HouseRent")) {
				vv = "PRIVATE HOUSE FOR RENT";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else if (categoryname.equals("Private/WishToBuy")) {
				vv = "PRIVATE WISH TO BUY";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else if (categoryname.equals("Private/HouseSale")) {
				vv = "PRIVATE HOUSE FOR SALE";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else if (categoryname.equals("Private/PlotForSale")) {
				vv = "PRIVATE PLOT FOR SALE";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}

			else if (categoryname.equals("Private/WishToRent")) {
				vv = "PRIVATE WISH TO RENT";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}

			else if (categoryname.equals("Commercial/ForRent")) {
				vv = "COMMERCIAL FOR RENT";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}

			else if (categoryname.equals("Commercial/ForSale")) {
				vv = "COMMERCIAL FOR SALE";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}

			else if (categoryname.equals("Commercial/PlotForSale")) {
				vv = "COMMERCIAL PLOT FOR SALE";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}

			else if (categoryname.equals("Commercial/WishToBuy")) {
				vv = "COMMERCIAL WISH TO BUY";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}

			else if (categoryname.equals("Commercial/WishToRent")) {
				vv = "COMMERCIAL WISH TO RENT";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}

			else if (categoryname.equals("Government/ForRent")) {
				vv = "GOVERNMENT FOR RENT";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}

			else if (categoryname.equals("Government/ForSale")) {
				vv = "GOVERNMENT FOR SALE";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}

			else {
				// Fallback title built from the category: "/" becomes a space and the result is
				// upper-cased. For example, a category "Foo/Bar" shows as "FOO BAR".
				Text = categoryname.replace("/", " ");
				txt.setText(Text.toUpperCase());
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}

			// SearchingProcess reads only element 0, the page.
			String[] code = { page };
			// With no connection no task starts: the list stays empty, Pageno keeps its layout
			// text and only a toast appears.
			isInternetPresent = cds.isConnectingToInternet();
			if (isInternetPresent) {
				new SearchingProcess().execute(code);
				// connected
			} else {
				 Toast.makeText(
				 getApplicationContext(),
				 "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				// not connected
			}

		}

		else if (getIntent().hasExtra("Private/HouseDesired")) {
			/*
			 * if the key "Private/HouseDesired" is present, this block will run.
			 * i.e for advanced search of Private House Desired
			 */
			System.out.println("Advanced Search");
			// The advanced branches follow one pattern. Each reads its filter extras into fields,
			// sets the title, parses "page", then starts AdvanceProcess with an array whose
			// element 0 is the page and whose last element is the category. The array's length and
			// order must match the positions doInBackground reads for that category.
			checkIntent = "Advance";
			// checkintent variable is an equal variable for Advancesearch and
			// normalsearch
			minrent = getIntent().getStringExtra("Min_Rent");
			System.out.println("minrent==" + minrent);
			max_rent = getIntent().getStringExtra("Max_Rent");
			System.out.println("Max_Rent==" + max_rent);
			keyword = getIntent().getStringExtra("Keyword");
			System.out.println("Keyword==" + keyword);
			advertiser = getIntent().getStringExtra("Advertiser");
			System.out.println("Advertiser==" + advertiser);
			furnished = getIntent().getStringExtra("Furnished");
			System.out.println("Furnished==" + furnished);
			System.out.println("category_Name==" + categoryname);
			String vv = "PRIVATE HOUSE WANTED";
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
			// filling the value to display in Keytab
			page = getIntent().getStringExtra("page");

			Domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domaincode=" + Domaincode);
			page = getIntent().getStringExtra("page");
			System.out.println("pageNo==" + page);
			// The "page" extra must be decimal text, because Integer.parseInt throws on null or
			// other text. Converting back with Integer.toString normalises the value, so "02"
			// becomes "2" in element 0.
			pp = Integer.parseInt(page);
			// Private/HouseDesired layout, 7 elements: page, min rent, max rent, keyword,
			// advertiser, furnished, and the category at index 6.
			String[] pass = { Integer.toString(pp), minrent, max_rent, keyword,
					advertiser, furnished, categoryname };
			isInternetPresent = cds.isConnectingToInternet();
			if (isInternetPresent) {
				new AdvanceProcess().execute(pass);
				// connected
			} else {
				 Toast.makeText(
				 getApplicationContext(),
				 "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				// not connected

			}

		}

		else if (getIntent().hasExtra("Private/HouseRent")
				|| getIntent().hasExtra("Private/WishToBuy")) {
			/*
			 * if the key "Private/HouseRent or Private/WishToBuy" is present,
			 * this block will run. i.e for advanced search of
			 * PrivateHouseRent and PrivateWishtoBuy
			 */

			checkIntent = "Advance";
			// Private/HouseRent and Private/WishToBuy share this filter set, including bedrooms
			// and type, and the same request method.
			minrent = getIntent().getStringExtra("Min_Rent");
			System.out.println("minrent==" + minrent);
			max_rent = getIntent().getStringExtra("Max_Rent");
			System.out.println("Max_Rent==" + max_rent);
			keyword = getIntent().getStringExtra("Keyword");
			System.out.println("Keyword==" + keyword);
			bedrooms = getIntent().getStringExtra("NumberofBedrooms");
			System.out.println("NumberofBedrooms==" + bedrooms);
			advertiser = getIntent().getStringExtra("Advertiser");
			System.out.println("Advertiser==" + advertiser);
			furnished = getIntent().getStringExtra("Furnished");
			System.out.println("Furnished==" + furnished);
			tp = getIntent().getStringExtra("Type");
			System.out.println("Type==" + tp);
			System.out.println("category_Name==" + categoryname);

			// Only these two categories set a title here; any other category reaching this branch
			// keeps the layout's title text.
			if (categoryname.equals("Private/HouseRent")) {
				vv = "PRIVATE HOUSE FOR RENT";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else if (categoryname.equals("Private/WishToBuy")) {
				vv = "PRIVATE WISH TO BUY";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}

			page = getIntent().getStringExtra("page");

			Domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domaincode=" + Domaincode);
			page = getIntent().getStringExtra("page");
			System.out.println("pageNo==" + page);
			pp = Integer.parseInt(page);
			// Layout of 9 elements: page, min rent, max rent, keyword, bedrooms, advertiser,
			// furnished, type, and the category at index 8.
			String[] pass = { Integer.toString(pp), minrent, max_rent, keyword,
					bedrooms, advertiser, furnished, tp, categoryname };
			isInternetPresent = cds.isConnectingToInternet();
			if (isInternetPresent) {
				new AdvanceProcess().execute(pass);
				// connected
			} else {
				 Toast.makeText(
				 getApplicationContext(),
				 "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				// not connected
			}

		} else if (getIntent().hasExtra("Private/HouseSale")) {
			/*
			 * if the key "Private/HouseSale" is present, this block will run.
			 * i.e for advanced search of private/house for sale
			 */

			System.out.println("Advanced Search for HouseSale");
			checkIntent = "Advance";
			minrent = getIntent().getStringExtra("Min_Rent");
			System.out.println("minrent==" + minrent);
			max_rent = getIntent().getStringExtra("Max_Rent");
			System.out.println("Max_Rent==" + max_rent);
			keyword = getIntent().getStringExtra("Keyword");
			System.out.println("Keyword==" + keyword);
			bedrooms = getIntent().getStringExtra("NumberofBedrooms");
			System.out.println("NumberofBedrooms==" + bedrooms);
			advertiser = getIntent().getStringExtra("Advertiser");
			System.out.println("Advertiser==" + advertiser);
			// Ownership takes the slot that furnished holds in the rent layout, index 6.
			owner = getIntent().getStringExtra("Ownership");
			System.out.println("Ownership==" + owner);
			tp = getIntent().getStringExtra("Type");
			System.out.println("Type==" + tp);
			System.out.println("category_Name==" + categoryname);
			vv = "PRIVATE HOUSE FOR SALE";
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
			page = getIntent().getStringExtra("page");

			Domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domaincode=" + Domaincode);
			page = getIntent().getStringExtra("page");
			System.out.println("pageNo==" + page);
			pp = Integer.parseInt(page);
			// Layout of 9 elements: page, min rent, max rent, keyword, bedrooms, advertiser,
			// ownership, type, and the category at index 8.
			String[] pass = { Integer.toString(pp), minrent, max_rent, keyword,
					bedrooms, advertiser, owner, tp, categoryname };
			isInternetPresent = cds.isConnectingToInternet();
			if (isInternetPresent) {
				new AdvanceProcess().execute(pass);
				// connected
			} else {
				 Toast.makeText(
				 getApplicationContext(),
				 "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				// not connected
			}

		} else if (getIntent().hasExtra("Private/PlotForSale")) {
			/*
			 * if the key "Private/PlotForSale" is present, this block will run.
			 * i.e for advanced search of private/Private/PlotForSale
			 */

			System.out.println("Advanced Search for plotforsale");
			checkIntent = "Advance";
			minrent = getIntent().getStringExtra("Min_Rent");
			System.out.println("minrent==" + minrent);
			max_rent = getIntent().getStringExtra("Max_Rent");
			System.out.println("Max_Rent==" + max_rent);
			keyword = getIntent().getStringExtra("Keyword");
			System.out.println("Keyword==" + keyword);
			// Municipality and property number are plot-only filters. doInBackground sends them as
			// MunicpalityRegNo and PropertyNo.
			municipalityno = getIntent().getStringExtra("Municipality");
			System.out.println("Municipality==" + municipalityno);
			advertiser = getIntent().getStringExtra("Advertiser");
			System.out.println("Advertiser==" + advertiser);
			propertyno = getIntent().getStringExtra("PropertyNo");
			System.out.println("PropertyNo==" + propertyno);
			System.out.println("category_Name==" + categoryname);
			vv = "PRIVATE PLOT FOR SALE";
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
			page = getIntent().getStringExtra("page");

			Domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domaincode=" + Domaincode);

			page = getIntent().getStringExtra("page");
			System.out.println("pageNo==" + page);
			pp = Integer.parseInt(page);
			// Layout of 8 elements: page, min rent, max rent, keyword, municipality, advertiser,
			// property number, and the category at index 7.
			String[] pass = { Integer.toString(pp), minrent, max_rent, keyword,
					municipalityno, advertiser, propertyno, categoryname };
			isInternetPresent = cds.isConnectingToInternet();
			if (isInternetPresent) {
				new AdvanceProcess().execute(pass);
				// connected
			} else {
				 Toast.makeText(
				 getApplicationContext(),
				 "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				// not connected
			}

		}

		else if (getIntent().hasExtra("Private/WishToRent")) {
			// This branch also serves the Holiday/WishToRent category. The title check below and
			// both paging handlers give it this filter set, and doInBackground sends it to the
			// same method under price keys.
			checkIntent = "Advance";

			minrent = getIntent().getStringExtra("Min_Rent");
			System.out.println("minrent==" + minrent);
			max_rent = getIntent().getStringExtra("Max_Rent");
			System.out.println("Max_Rent==" + max_rent);
			keyword = getIntent().getStringExtra("Keyword");
			System.out.println("Keyword==" + keyword);
			// Residents take the slot bedrooms holds in the HouseRent layout, index 4.
			resi = getIntent().getStringExtra("NumberofResidents");
			System.out.println("NumberofResidents==" + resi);
			advertiser = getIntent().getStringExtra("Advertiser");
			System.out.println("Advertiser==" + advertiser);
			furnished = getIntent().getStringExtra("Furnished");
			System.out.println("Furnished==" + furnished);
			tp = getIntent().getStringExtra("Type");
			System.out.println("Type==" + tp);
			System.out.println("category_Name==" + categoryname);
			
			 // Chooses the title from the category, since one intent key covers both the Holiday
			 // and the Private wish-to-rent searches.
			 if(categoryname.equals("Holiday/WishToRent")){
				vv = "HOLIDAY WISH TO RENT";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
			}else{
				vv = "PRIVATE WISH TO RENT";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
				//filling the value to display in Keytab
			}
			page = getIntent().getStringExtra("page");

			Domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domaincode=" + Domaincode);
			page = getIntent().getStringExtra("page");
			System.out.println("pageNo==" + page);
			pp = Integer.parseInt(page);
			// Layout of 9 elements: page, min rent, max rent, keyword, residents, advertiser,
			// furnished, type, and the category at index 8.
			String[] pass = { Integer.toString(pp), minrent, max_rent, keyword,
					resi, advertiser, furnished, tp, categoryname };

			isInternetPresent = cds.isConnectingToInternet();
			if (isInternetPresent) {
				new AdvanceProcess().execute(pass);
				// connected
			} else {
				 Toast.makeText(
				 getApplicationContext(),
				 "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				// not connected
			}

		}

		else if (getIntent().hasExtra("Commercial/ForRent")
				|| getIntent().hasExtra("Government/ForRent")
				|| getIntent().hasExtra("Government/ForSale")) {
			/*
			 * if the key "Commercial/ForRent,Government/ForRent and
			 * Government/ForSale" is present, this block will run. i.e for
			 * advanced search of Commercial forrent and Government for
			 * rent,forsale
			 */

			checkIntent = "Advance";

			// filling the value to display in Keytab

			if (categoryname.equals("Commercial/ForRent")) {
				vv = "COMMERCIAL FOR RENT";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else if (categoryname.equals("Commercial/ForSale")) {
				vv = "COMMERCIAL FOR SALE";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else if (categoryname.equals("Government/ForRent")) {
				vv = "GOVERNMENT FOR RENT";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else if (categoryname.equals("Government/ForSale")) {
				vv = "GOVERNMENT FOR SALE";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}

			// Commercial and Government rent/sale share one filter shape held in the rent_ fields:
			// a rent range, a size range and a keyword, with no advertiser.
			Domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domaincode=" + Domaincode);
			rent_minrent = getIntent().getStringExtra("Min_Rent");
			rent_maxrent = getIntent().getStringExtra("Max_Rent");
			rent_minsize = getIntent().getStringExtra("Min_Size");
			rent_maxsize = getIntent().getStringExtra("Max_Size");
			rent_keyword = getIntent().getStringExtra("Keyword");
			page = getIntent().getStringExtra("page");
			pp = Integer.parseInt(page);
			// Layout of 7 elements: page, min rent, max rent, min size, max size, keyword, and the
			// category at index 6.
			String[] pass = { Integer.toString(pp), rent_minrent, rent_maxrent,
					rent_minsize, rent_maxsize, rent_keyword, categoryname };
			isInternetPresent = cds.isConnectingToInternet();
			if (isInternetPresent) {
				new AdvanceProcess().execute(pass);
				// connected
			} else {
				 Toast.makeText(
				 getApplicationContext(),
				 "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				// not connected
			}

		} else if (getIntent().hasExtra("Commercial/PlotForSale")) {
			/*
			 * if the key "Commercial/PlotForSale" is present, this block will
			 * run. i.e for advanced search of Commercial/PlotForSale and
			 * Holiday/LandSale
			 */

			checkIntent = "Advance";

			// filling the value to display in Keytab
			if (categoryname.equals("Commercial/PlotForSale")) {
				// The else covers Holiday/LandSale, which reuses the Commercial/PlotForSale filter
				// set and layout.
				vv = "COMMERCIAL PLOT FOR SALE";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else {
				vv = "HOLIDAY PLOT FOR SALE";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}
			Domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domaincode=" + Domaincode);
			// Plot filters come from the extras "Min_Price", "Max_Price", "Min_Land" and
			// "Max_Land", not the rent and size keys of the other branches.
			plot_advertiser = getIntent().getStringExtra("Advertiser");
			plot_minprice = getIntent().getStringExtra("Min_Price");
			plot_maxprice = getIntent().getStringExtra("Max_Price");
			plot_minland = getIntent().getStringExtra("Min_Land");
			plot_maxland = getIntent().getStringExtra("Max_Land");
			plot_keyword = getIntent().getStringExtra("Keyword");
			page = getIntent().getStringExtra("page");
			pp = Integer.parseInt(page);
			// Layout of 8 elements: page, advertiser, min price, max price, min land, max land,
			// keyword, and the category at index 7.
			String[] pass = { Integer.toString(pp), plot_advertiser,
					plot_minprice, plot_maxprice, plot_minland, plot_maxland,
					plot_keyword, categoryname };
			isInternetPresent = cds.isConnectingToInternet();
			if (isInternetPresent) {
				new AdvanceProcess().execute(pass);
				// connected
			} else {
				 Toast.makeText(
				 getApplicationContext(),
				 "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				// not connected
			}

		} else if (getIntent().hasExtra("Commercial/WishToBuy")) {
			// Covers Commercial/WishToBuy and, through the else title, Commercial/WishToRent; both
			// share this filter set.
			checkIntent = "Advance";
			System.out.println("com wish to buy");
			// filling the value to display in Keytab
			if (categoryname.equals("Commercial/WishToBuy")) {
				vv = "COMMERCIAL WISH TO BUY";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else {
				vv = "COMMERCIAL WISH TO RENT";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}
			Domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domaincode=" + Domaincode);
			// Read with the keys "Type", "NoOfBed" and "Furnish", not the "NumberofBedrooms" and
			// "Furnished" keys of the Private branches.
			wishtype = getIntent().getStringExtra("Type");
			plot_advertiser = getIntent().getStringExtra("Advertiser");
			rent_minrent = getIntent().getStringExtra("Min_Rent");
			rent_maxrent = getIntent().getStringExtra("Max_Rent");
			bedrooms = getIntent().getStringExtra("NoOfBed");
			furnished = getIntent().getStringExtra("Furnish");
			rent_keyword = getIntent().getStringExtra("Keyword");
			page = getIntent().getStringExtra("page");
			pp = Integer.parseInt(page);
			// Layout of 9 elements: page, type, advertiser, min rent, max rent, bedrooms,
			// furnished, keyword, and the category at index 8. doInBackground sends the bedrooms
			// value as NumberofResidents.
			String[] pass = { Integer.toString(pp), wishtype, plot_advertiser,
					rent_minrent, rent_maxrent, bedrooms, furnished,
					rent_keyword, categoryname };
			isInternetPresent = cds.isConnectingToInternet();
			if (isInternetPresent) {
				new AdvanceProcess().execute(pass);
				// connected
			} else {
				 Toast.makeText(
				 getApplicationContext(),
				 "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				// not connected
			}

		}

		else if (getIntent().hasExtra("Holiday/WishToBuy")) {
			// Reads the same extras as the Commercial wish branch but places them in a different
			// order in the array.
			checkIntent = "Advance";
			vv = "HOLIDAY WISH TO BUY";
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			Domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domaincode=" + Domaincode);
			wishtype = getIntent().getStringExtra("Type");
			plot_advertiser = getIntent().getStringExtra("Advertiser");
			rent_minrent = getIntent().getStringExtra("Min_Rent");
			rent_maxrent = getIntent().getStringExtra("Max_Rent");
			bedrooms = getIntent().getStringExtra("NoOfBed");
			furnished = getIntent().getStringExtra("Furnish");
			rent_keyword = getIntent().getStringExtra("Keyword");
			page = getIntent().getStringExtra("page");
			pp = Integer.parseInt(page);
			// Layout of 9 elements with furnished moved to index 3: page, type, advertiser,
			// furnished, min rent, max rent, bedrooms, keyword, and the category at index 8. The
			// Holiday/WishToBuy request reads exactly these positions.
			String[] pass = { Integer.toString(pp), wishtype, plot_advertiser,
					furnished, rent_minrent, rent_maxrent, bedrooms,
					rent_keyword, categoryname };
			isInternetPresent = cds.isConnectingToInternet();
			if (isInternetPresent) {
				new AdvanceProcess().execute(pass);
				// connected
			} else {
				 Toast.makeText(
				 getApplicationContext(),
				 "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				// not connected
			}

		}

		else if (getIntent().hasExtra("NewHouses")) {
			// if keyname New houses is present

			checkIntent = "Advance";
			vv = "NEW HOUSES";
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			Domaincode = getIntent().getStringExtra("Domain_Code");
			System.out.println("domaincode=" + Domaincode);
			// NewHouses stores its rent and size extras in the plot_ fields, so it shares the
			// 8-element plot layout and the paging code.
			plot_advertiser = getIntent().getStringExtra("Advertiser");
			plot_minprice = getIntent().getStringExtra("Min_Rent");
			plot_maxprice = getIntent().getStringExtra("Max_Rent");
			plot_minland = getIntent().getStringExtra("Min_Size");
			plot_maxland = getIntent().getStringExtra("Max_Size");
			plot_keyword = getIntent().getStringExtra("Keyword");
			page = getIntent().getStringExtra("page");
			pp = Integer.parseInt(page);
			// Layout of 8 elements: page, advertiser, min rent, max rent, min size, max size,
			// keyword, and the category at index 7. doInBackground sends the two rent values as
			// PriceFrom and PriceTo.
			String[] pass = { Integer.toString(pp), plot_advertiser,
					plot_minprice, plot_maxprice, plot_minland, plot_maxland,
					plot_keyword, categoryname };
			isInternetPresent = cds.isConnectingToInternet();
			if (isInternetPresent) {
				new AdvanceProcess().execute(pass);
				// connected
			} else {
				 Toast.makeText(
				 getApplicationContext(),
				 "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				// not connected
			}

		}

		else if (getIntent().hasExtra("Holiday/HomeRent")) {
			// if keyname Holiday/HomeRent is present (holiday house for rent or for sale)
			checkIntent = "Advance";
			// Covers Holiday/HomeRent and, through the else, Holiday/HomeSale.
			if (categoryname.equals("Holiday/HomeRent")) {
				vv = "HOLIDAY HOUSE FOR RENT";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			} else {
				vv = "HOLIDAY HOUSE FOR SALE";
				txt.setText(vv);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);

			}

			Domaincode = getIntent().getStringExtra("Domain_Code");
			wishtype = getIntent().getStringExtra("Type");
			plot_advertiser = getIntent().getStringExtra("Advertiser");
			plot_minprice = getIntent().getStringExtra("Min_Price");
			plot_maxprice = getIntent().getStringExtra("Max_Price");
			plot_minland = getIntent().getStringExtra("Min_Size");
			plot_maxland = getIntent().getStringExtra("Max_Size");
			plot_keyword = getIntent().getStringExtra("Keyword");
			// Berths is the one extra beyond the plot-style filters, which makes this the only
			// 10-element layout.
			berth = getIntent().getStringExtra("NumberofBerths");
			page = getIntent().getStringExtra("page");
			pp = Integer.parseInt(page);
			// Layout of 10 elements: page, type, advertiser, min price, max price, min size, max
			// size, keyword, berths, and the category at index 9.
			String[] pass = { Integer.toString(pp), wishtype, plot_advertiser,
					plot_minprice, plot_maxprice, plot_minland, plot_maxland,
					plot_keyword, berth, categoryname };
			isInternetPresent = cds.isConnectingToInternet();
			if (isInternetPresent) {
				new AdvanceProcess().execute(pass);
				// connected
			} else {
				 Toast.makeText(
				 getApplicationContext(),
				 "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
				// not connected
			}

		}

		/*****
		 * After filling of the listof properties, this on item click listener
		 * will work
		 *******/
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Position i indexes cd and ttl, which hold the current page's items in row order. The
			// categories fall into two lists, one opening PTabPage1 and the other PTabPage2. A
			// category in neither list does nothing on a tap.
			public void onItemClick(AdapterView<?> a, View v, int i, long id) {
				// Wanted and wish-to-buy style categories, plus Commercial/PlotForSale, open
				// PTabPage1.
				if (categoryname.equals("Private/HouseDesired")
						|| categoryname.equals("Private/WishToBuy")
						|| categoryname.equals("Commercial/PlotForSale")
						|| categoryname.equals("Commercial/WishToBuy")
						|| categoryname.equals("Holiday/WishToBuy")) {
					/*
					 * for the property types Private HouseDesired,
					 * WishToBuy,Commercial/PlotForSale,Commercial/WishToBuy
					 * Holiday/WishToBuy starting PTabPage1
					 */
					code = cd[i];
					// Both detail activities receive the same four extras: the ad code, the title,
					// the category and the domain.
					title = ttl[i];
					System.out.println(code);
					System.out.println(title);
					Intent intent = new Intent(HouseListPage.this,
							PTabPage1.class);
					intent.putExtra(AD_CODE, code);
					intent.putExtra(TITLE, title);
					intent.putExtra("Category_Name", categoryname);
					intent.putExtra("Domain_Code", Domaincode);
					startActivity(intent);
				} else if (categoryname.equals("Private/HouseRent")
						|| categoryname.equals("Private/HouseSale")
						|| categoryname.equals("Private/PlotForSale")
						|| categoryname.equals("Private/WishToRent")
						|| categoryname.equals("Commercial/ForRent")
						|| categoryname.equals("Commercial/ForSale")
						|| categoryname.equals("Commercial/WishToRent")
						|| categoryname.equals("Government/ForRent")
						|| categoryname.equals("Government/ForSale")
						|| categoryname.equals("NewHouses")
						|| categoryname.equals("Holiday/HomeRent")
						|| categoryname.equals("Holiday/HomeSale")
						|| categoryname.equals("Holiday/LandSale")
						|| categoryname.equals("Holiday/WishToRent")) {
					/*
					 * for the property types
					 * Private/HouseRent,Private/HouseSale
					 * ,Private/PlotForSale
					 * ,Holiday/HomeRent,Holiday/HomeSale,Holiday/LandSale
					 * ,Holiday/WishToRent,Private/WishToRent,Commercial/ForRent
					 * ,Commercial/ForSale,Commercial/WishToRent
					 * ,Government/ForRent,Government/ForSale,NewHouses starting
					 * PTabPage2
					 */

					code = cd[i];
					title = ttl[i];
					System.out.println(code);
					System.out.println(title);
					Intent intent = new Intent(HouseListPage.this,
							PTabPage2.class);
					intent.putExtra(AD_CODE, code);
					intent.putExtra(TITLE, title);
					intent.putExtra("Category_Name", categoryname);
					intent.putExtra("Domain_Code", Domaincode);
					startActivity(intent);
				}

			}
		});

		/****
		 * When click on previous button, if search is normal , values of will
		 * be taken to normal search if the search is advance the variables for
		 * advance search is passed and hence a new asynctask is formed to call
		 * Webservice.
		 ******/

		// Listeners
		button.setOnClickListener(new View.OnClickListener() {
			// Steps back from the number shown in Pageno, not from a stored counter. Pageno
			// therefore must always show the page currently listed, which onPostExecute ensures by
			// updating it only after a page loads.
			public void onClick(View v) {
				// Moving back always leaves a later page to return to, so next is enabled again
				// even if an earlier empty reply turned it off.
				button1.setEnabled(true); // Enable the next button
				pp = Integer.parseInt(Pageno.getText().toString()); // get the
																	// pageno in
																	// keytab
				int n = pp - 1;
				// Advanced paging rebuilds the array onCreate built for this category from the
				// stored fields, changing only element 0. For example, with Pageno "3" and
				// Private/HouseSale, the array is {"2", minrent, max_rent, keyword, bedrooms,
				// advertiser, owner, tp, "Private/HouseSale"}.
				if (checkIntent.equals("Advance")) { // advance search
					// decrementing of page no
					System.out.println("PAGE " + n);
					// Disabled before the reply arrives so the page cannot go below 1. From Pageno
					// "2", n is 1 and the button turns off at once; onPostExecute sets it again
					// from the page it loaded.
					if (n <= 1) {
						button.setEnabled(false); // disable the button
					}
					if (categoryname.equals("Private/HouseDesired")) {
						String[] pass = { Integer.toString(n), minrent,
								max_rent, keyword, advertiser, furnished,
								categoryname };
						new AdvanceProcess().execute(pass);
					}

					else if (categoryname.equals("Private/HouseRent")
							|| categoryname.equals("Private/WishToBuy")) {
						String[] pass = { Integer.toString(n), minrent,
								max_rent, keyword, bedrooms, advertiser,
								furnished, tp, categoryname };
						new AdvanceProcess().execute(pass);
					} else if (categoryname.equals("Private/HouseSale")) {
						String[] pass = { Integer.toString(n), minrent,
								max_rent, keyword, bedrooms, advertiser, owner,
								tp, categoryname };
						new AdvanceProcess().execute(pass);
					}

					else if (categoryname.equals("Private/PlotForSale")) {
						String[] pass = { Integer.toString(n), minrent,
								max_rent, keyword, municipalityno, advertiser,
								propertyno, categoryname };
						new AdvanceProcess().execute(pass);
					}

					else if (categoryname.equals("Private/WishToRent")
							||categoryname.trim().equals("Holiday/WishToRent")) {
						String[] pass = { Integer.toString(n), minrent,
								max_rent, keyword, resi, advertiser, furnished,
								tp, categoryname };
						new AdvanceProcess().execute(pass);
					}

					else if (categoryname.equals("Commercial/ForRent")) {
						String[] pass = { Integer.toString(n), rent_minrent,
								rent_maxrent, rent_minsize, rent_maxsize,
								rent_keyword, categoryname };
						new AdvanceProcess().execute(pass);

					}

					else if (categoryname.equals("Commercial/ForSale")) {
						String[] pass = { Integer.toString(n), rent_minrent,
								rent_maxrent, rent_minsize, rent_maxsize,
								rent_keyword, categoryname };
						new AdvanceProcess().execute(pass);
					}

					else if (categoryname.equals("Commercial/PlotForSale")
							|| categoryname.equals("Holiday/LandSale")) {
						// Holiday/LandSale shares the Commercial/PlotForSale layout here, matching
						// its onCreate branch.
						String[] pass = { Integer.toString(n),
								plot_advertiser, plot_minprice, plot_maxprice,
								plot_minland, plot_maxland, plot_keyword,
								categoryname };
						new AdvanceProcess().execute(pass);

					}

					else if (categoryname.equals("Commercial/WishToBuy") || categoryname.equals("Commercial/WishToRent")) {
						String[] pass = { Integer.toString(n), wishtype,
								plot_advertiser, rent_minrent, rent_maxrent,
								bedrooms, furnished, rent_keyword, categoryname };
						new AdvanceProcess().execute(pass);

					}

					else if (categoryname.equals("Holiday/WishToBuy")) {
						// Same element order as the onCreate Holiday/WishToBuy branch, with
						// furnished at index 3, unlike the Commercial wish array just above.
						String[] pass = { Integer.toString(n), wishtype,
								plot_advertiser, furnished, rent_minrent,
								rent_maxrent, bedrooms, rent_keyword,
								categoryname };
						new AdvanceProcess().execute(pass);

					}

					else if (categoryname.equals("Government/ForRent")
							|| categoryname.equals("Government/ForSale")) {
						String[] pass = { Integer.toString(n), rent_minrent,
								rent_maxrent, rent_minsize, rent_maxsize,
								rent_keyword, categoryname };
						new AdvanceProcess().execute(pass);
					}

					else if (categoryname.equals("NewHouses")) {
						// NewHouses resends its values from the plot_ fields in the 8-element plot
						// layout.
						String[] pass = { Integer.toString(n),
								plot_advertiser, plot_minprice, plot_maxprice,
								plot_minland, plot_maxland, plot_keyword,
								categoryname };
						new AdvanceProcess().execute(pass);

					}

					else if (categoryname.equals("Holiday/HomeRent")
							|| categoryname.equals("Holiday/HomeSale")) {
						// The 10-element layout with berths at index 8, as built in onCreate.
						String[] pass = { Integer.toString(n), wishtype,
								plot_advertiser, plot_minprice, plot_maxprice,
								plot_minland, plot_maxland, plot_keyword,berth, categoryname };
						new AdvanceProcess().execute(pass);

					}
				} else {
					// normal search
					
					System.out.println("PAGE " + n); // decrementing of page no
					// Same page-1 rule as in the advanced path.
					if (n <= 1) {
						button.setEnabled(false); // Disable the button
					}
					// Plain search needs only the page, because the task takes domain and category
					// from fields.
					String[] pass = { Integer.toString(n) };
					new SearchingProcess().execute(pass);
				}
			}
		});

		// Steps forward from Pageno; for example, "3" requests page 4. If that page has no items,
		// Pageno stays at 3, the current rows stay and next is disabled.
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Previous is enabled once the next page has loaded.
				pp = Integer.parseInt(Pageno.getText().toString());
				int n1 = pp + 1;
				// Rebuilds the same category-specific arrays as the previous button, with n1 in
				// element 0.
				if (checkIntent.equals("Advance")) {
					System.out.println("PAGE ADVANCE " + n1);
					if (categoryname.equals("Private/HouseDesired")) {
						String[] pass = { Integer.toString(n1), minrent,
								max_rent, keyword, advertiser, furnished,
								categoryname };
						new AdvanceProcess().execute(pass);
					}

					else if (categoryname.equals("Private/HouseRent")
							|| categoryname.equals("Private/WishToBuy")) {
						String[] pass = { Integer.toString(n1), minrent,
								max_rent, keyword, bedrooms, advertiser,
								furnished, tp, categoryname };
						new AdvanceProcess().execute(pass);
					} else if (categoryname.equals("Private/HouseSale")) {
						String[] pass = { Integer.toString(n1), minrent,
								max_rent, keyword, bedrooms, advertiser, owner,
								tp, categoryname };
						new AdvanceProcess().execute(pass);
					}

					else if (categoryname.equals("Private/PlotForSale")) {
						String[] pass = { Integer.toString(n1), minrent,
								max_rent, keyword, municipalityno, advertiser,
								propertyno, categoryname };
						new AdvanceProcess().execute(pass);
					}

					else if (categoryname.equals("Private/WishToRent")||categoryname.trim().equals("Holiday/WishToRent")) {
						String[] pass = { Integer.toString(n1), minrent,
								max_rent, keyword, resi, advertiser, furnished,
								tp, categoryname };
						new AdvanceProcess().execute(pass);
					}

					else if (categoryname.equals("Commercial/ForRent")) {
						String[] pass = { Integer.toString(n1), rent_minrent,
								rent_maxrent, rent_minsize, rent_maxsize,
								rent_keyword, categoryname };
						new AdvanceProcess().execute(pass);

					}

					else if (categoryname.equals("Commercial/ForSale")) {
						String[] pass = { Integer.toString(n1), rent_minrent,
								rent_maxrent, rent_minsize, rent_maxsize,
								rent_keyword, categoryname };
						new AdvanceProcess().execute(pass);
					}

					else if (categoryname.equals("Commercial/PlotForSale")
							|| categoryname.equals("Holiday/LandSale")) {
						String[] pass = { Integer.toString(n1),
								plot_advertiser, plot_minprice, plot_maxprice,
								plot_minland, plot_maxland, plot_keyword,
								categoryname };
						new AdvanceProcess().execute(pass);

					}

					else if (categoryname.equals("Commercial/WishToBuy") || categoryname.equals("Commercial/WishToRent")) {
						String[] pass = { Integer.toString(n1), wishtype,
								plot_advertiser, rent_minrent, rent_maxrent,
								bedrooms, furnished, rent_keyword, categoryname };
						new AdvanceProcess().execute(pass);

					}

					else if (categoryname.equals("Holiday/WishToBuy")) {
						String[] pass = { Integer.toString(n1), wishtype,
								plot_advertiser, furnished, rent_minrent,
								rent_maxrent, bedrooms, rent_keyword,
								categoryname };
						new AdvanceProcess().execute(pass);

					}

					else if (categoryname.equals("Government/ForRent")
							|| categoryname.equals("Government/ForSale")) {
						String[] pass = { Integer.toString(n1), rent_minrent,
								rent_maxrent, rent_minsize, rent_maxsize,
								rent_keyword, categoryname };
						new AdvanceProcess().execute(pass);
					}

					else if (categoryname.equals("NewHouses")) {
						String[] pass = { Integer.toString(n1),
								plot_advertiser, plot_minprice, plot_maxprice,
								plot_minland, plot_maxland, plot_keyword,
								categoryname };
						new AdvanceProcess().execute(pass);

					}

					else if (categoryname.equals("Holiday/HomeRent")
							|| categoryname.equals("Holiday/HomeSale")) {
						String[] pass = { Integer.toString(n1), wishtype,
								plot_advertiser, plot_minprice, plot_maxprice,
								plot_minland, plot_maxland, plot_keyword,berth,
								categoryname };
						new AdvanceProcess().execute(pass);

					}
				} else {
					System.out.println("PAGE " + n1);
					String[] pass = { Integer.toString(n1) };
					new SearchingProcess().execute(pass);
				}

			}
		});

	}

	/***********
	 * creating asynctask for advancesearch of properties with Namespace, url,
	 * and parameters for calling the Webservices
	 ************/

	public class AdvanceProcess extends AsyncTask<String, String, String> {
		/**
		 * Runs one advanced-search request. It shows a progress dialog, then builds and sends the
		 * SOAP request in the background for the category found at the end of the array. Finally
		 * it parses the reply and rebuilds the list on the UI thread. Each execution creates and
		 * dismisses its own dialog.
		 */
		ProgressDialog progressDialog;
		/**
		 * The page this task requested. It is set in doInBackground and written to Pageno only
		 * when the reply has items.
		 */
		int PageNo;

		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the UI thread before doInBackground starts, so the dialog is up
			// before the request is sent.
			progressDialog = new ProgressDialog(HouseListPage.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		/**
		 * Chooses the request by comparing the category against positions 6, 7, 8 and 9 in turn,
		 * matching the array lengths 7, 8, 9 and 10. A 7-element array must match at index 6
		 * before para[7] is read. Longer arrays pass the earlier tests only because filter values
		 * sit at those positions. For example
		 * {"1","1000","5000","","2","Private","Own","Flat","Private/HouseSale"} fails at 6 ("Own")
		 * and at 7 ("Flat"), then matches at 8.
		 */
		protected String doInBackground(String... para) {
			String val = null;
			for (int y = 0; y < para.length; y++) {
				System.out.println("values of " + y + " = " + para[y]);
			}
			System.out.println("values of page No= " + para[0]);
			// Element 0 is always the page as decimal text; it is kept in PageNo for
			// onPostExecute.
			PageNo = Integer.parseInt(para[0]);
			// creating the SoapObject with page no,url and parameters
			if (para[6].equals("Private/HouseDesired")) { 

				// Private/HouseDesired reads its 7-element layout: advertiser at 4, furnished at
				// 5, keyword at 3.
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME2);
				request.addProperty("DomainCode", Domaincode);
				request.addProperty("CategoryName", para[6]);
				// PageNo is sent as an Integer, while the filters are sent as the strings
				// received.
				request.addProperty("PageNo", Integer.valueOf(para[0]));
				request.addProperty("Advertiser", para[4]);
				request.addProperty("MinRent", para[1]);
				request.addProperty("MaxRent", para[2]);
				request.addProperty("Furnished", para[5]);
				request.addProperty("Keyword", para[3]);
				// ShowAds and SortBy are sent as Integer 0 in the Private branches and as the
				// string "0" in the others.
				request.addProperty("ShowAds", Integer.valueOf(0));
				request.addProperty("SortBy", Integer.valueOf(0));

				// checkprogress returns the reply text. onPostExecute treats it as one of three
				// cases: "Timeout", null, or a JSON document.
				Connection con = new Connection();
				val = con.checkprogress(request, SOAP_ACTION2, URL);
			}

			else if(para[6].equals("Commercial/ForRent"))
			{
            
					// Commercial/ForRent and Commercial/ForSale are separate branches that build
					// identical requests, apart from the CategoryName value.
					SoapObject request = new SoapObject(NAMESPACE, METHOD_ForRent_ForSale);
					request.addProperty("DomainCode", Domaincode);
					request.addProperty("CategoryName", para[6]);
					request.addProperty("PageNo", Integer.valueOf(para[0]));
					request.addProperty("MinRent", para[1]);
					request.addProperty("MaxRent", para[2]);
					request.addProperty("MinSize", para[3]);
					request.addProperty("MaxSize", para[4]);
					request.addProperty("Keyword", para[5]);
					request.addProperty("ShowAds", "0");
					request.addProperty("SortBy", "0");
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ForRent_ForSale, URL);
				
			}
			
			else if(para[6].equals("Commercial/ForSale"))
			{
            
					SoapObject request = new SoapObject(NAMESPACE, METHOD_ForRent_ForSale);
					request.addProperty("DomainCode", Domaincode);
					request.addProperty("CategoryName", para[6]);
					request.addProperty("PageNo", Integer.valueOf(para[0]));
					request.addProperty("MinRent", para[1]);
					request.addProperty("MaxRent", para[2]);
					request.addProperty("MinSize", para[3]);
					request.addProperty("MaxSize", para[4]);
					request.addProperty("Keyword", para[5]);
					request.addProperty("ShowAds", "0");
					request.addProperty("SortBy", "0");
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ForRent_ForSale, URL);
				
			}
			
			else if((para[6].equals("Government/ForRent"))||(para[6].equals("Government/ForSale"))){
		
				// Same method and action strings as the two Commercial branches above, under the
				// METHOD_NAME7 names.
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME7);
				request.addProperty("DomainCode", Domaincode);
				request.addProperty("CategoryName", para[6]);
				request.addProperty("PageNo", Integer.valueOf(para[0]));
				request.addProperty("MinRent", para[1]);
				request.addProperty("MaxRent", para[2]);
				request.addProperty("MinSize", para[3]);
				request.addProperty("MaxSize", para[4]);
				request.addProperty("Keyword", para[5]);
				request.addProperty("ShowAds", "0");
				request.addProperty("SortBy", "0");
				Connection con = new Connection();
				val = con.checkprogress(request, SOAP_ACTION7, URL);
			
			}

			else if(para[7].equals("Private/PlotForSale"))
			{
                   	// Reached by the 8-element layouts. Longer arrays pass through when index 7
                   	// holds a filter value rather than one of these category names.
                   	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME5);
					request.addProperty("DomainCode", Domaincode);
					request.addProperty("CategoryName", para[7]);
					request.addProperty("PageNo", Integer.valueOf(para[0]));
					// Reads the Private plot layout: municipality at 4, advertiser at 5, property
					// number at 6.
					request.addProperty("MunicpalityRegNo", para[4]);
					request.addProperty("PropertyNo", para[6]);
					request.addProperty("Advertiser", para[5]);
					request.addProperty("MinRent", para[1]);
					request.addProperty("MaxRent", para[2]);
					request.addProperty("Keyword", para[3]);
					request.addProperty("ShowAds", Integer.valueOf(0));
					request.addProperty("SortBy", Integer.valueOf(0));

					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION5, URL);
			}
			
			else if (para[7].equals("Commercial/PlotForSale"))

			{
				// Commercial plots go to the PlotSale method. The Holiday/LandSale branch below
				// sends the same fields and positions to PlotForSale_AdvancedSearch.
				SoapObject request = new SoapObject(NAMESPACE, METHOD_Plot_ForSale);
				request.addProperty("DomainCode", Domaincode);
				request.addProperty("CategoryName",para[7]);
				request.addProperty("PageNo", Integer.valueOf(para[0]));
				request.addProperty("Advertiser", para[1]);
				request.addProperty("MinPrice", para[2]);
				request.addProperty("MaxPrice", para[3]);
				request.addProperty("MinLand", para[4]);
				request.addProperty("MaxLand", para[5]);
				request.addProperty("Keyword", para[6]);
				request.addProperty("ShowAds", "0");
				request.addProperty("SortBy", "0");
				Connection con = new Connection();
				val = con.checkprogress(request, SOAP_Plot_ForSale, URL);
			}
			else if (para[7].equals("Holiday/LandSale"))

			{SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME11);
				// Holiday/LandSale: same fields and positions as Commercial/PlotForSale, but a
				// different method and action.
				request.addProperty("DomainCode", Domaincode);
				request.addProperty("CategoryName", para[7]);
				request.addProperty("PageNo", Integer.valueOf(para[0]));
				request.addProperty("Advertiser", para[1]);
				request.addProperty("MinPrice", para[2]);
				request.addProperty("MaxPrice", para[3]);
				request.addProperty("MinLand", para[4]);
				request.addProperty("MaxLand", para[5]);
				request.addProperty("Keyword", para[6]);
				request.addProperty("ShowAds", "0");
				request.addProperty("SortBy", "0");
				Connection con = new Connection();
				val = con.checkprogress(request, SOAP_ACTION11, URL);
			}
			
			else if (para[7].equals("NewHouses"))

			{SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME8);
				// NewHouses reuses the plot layout but sends the price bounds as PriceFrom and
				// PriceTo.
				request.addProperty("DomainCode", Domaincode);
				request.addProperty("CategoryName", para[7]);
				request.addProperty("PageNo", Integer.valueOf(para[0]));
				request.addProperty("Advertiser", para[1]);
				request.addProperty("PriceFrom", para[2]);
				request.addProperty("PriceTo", para[3]);
				request.addProperty("MinLand", para[4]);
				request.addProperty("MaxLand", para[5]);
				request.addProperty("Keyword", para[6]);
				request.addProperty("ShowAds", "0");
				request.addProperty("SortBy", "0");
				Connection con = new Connection();
				val = con.checkprogress(request, SOAP_ACTION8, URL);
			}
			
			else if((para[8].equals("Private/HouseRent")) || (para[8].equals("Private/WishToBuy"))){
			
				// The 9-element layouts start here, with the category at index 8; these two
				// categories share the HouseRent_WishtoBuy method.
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME3);
				request.addProperty("DomainCode", Domaincode);
				request.addProperty("CategoryName", para[8]);
				request.addProperty("PageNo", Integer.valueOf(para[0]));
				// Reads type at 7, advertiser at 5, bedrooms at 4, furnished at 6 and keyword at
				// 3, following the onCreate array order.
				request.addProperty("Type", para[7]);
				request.addProperty("Advertiser", para[5]);
				request.addProperty("MinRent", para[1]);
				request.addProperty("MaxRent", para[2]);
				request.addProperty("NumberofBedrooms", para[4]);
				request.addProperty("Furnished", para[6]);
				request.addProperty("Keyword", para[3]);
				request.addProperty("ShowAds", Integer.valueOf(0));
				request.addProperty("SortBy", Integer.valueOf(0));

				Connection con = new Connection();
				val = con.checkprogress(request, SOAP_ACTION3, URL);
			}

			else if (para[8].equals("Private/HouseSale"))

			{
				// HouseSale reads ownership from index 6, where the rent layout holds furnished.
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME4);
				request.addProperty("DomainCode", Domaincode);
				request.addProperty("CategoryName",para[8]);
				request.addProperty("PageNo", Integer.valueOf(para[0]));
				request.addProperty("Type", para[7]);
				request.addProperty("Ownership", para[6]);
				request.addProperty("Advertiser", para[5]);
				request.addProperty("MinRent", para[1]);
				request.addProperty("MaxRent", para[2]);
				request.addProperty("NumberofBedrooms", para[4]);
				request.addProperty("Keyword", para[3]);
				request.addProperty("ShowAds", Integer.valueOf(0));
				request.addProperty("SortBy", Integer.valueOf(0));
				Connection con = new Connection();
				val = con.checkprogress(request, SOAP_ACTION4, URL);
			} else if (para[8].equals("Private/WishToRent"))

			{
				// Private/WishToRent reads residents at 4, furnished at 6 and type at 7.
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME6);
				request.addProperty("DomainCode", Domaincode);
				request.addProperty("CategoryName", para[8]);
				request.addProperty("PageNo", Integer.valueOf(para[0]));
				request.addProperty("Type", para[7]);
				request.addProperty("MinRent", para[1]);
				request.addProperty("MaxRent", para[2]);
				request.addProperty("NumberofResidents", para[4]);
				request.addProperty("Advertiser", para[5]);
				request.addProperty("Furnished", para[6]);
				request.addProperty("Keyword", para[3]);
				request.addProperty("ShowAds", Integer.valueOf(0));
				request.addProperty("SortBy", Integer.valueOf(0));

				Connection con = new Connection();
				val = con.checkprogress(request, SOAP_ACTION6, URL);
			}

			
				else if (para[8].equals("Holiday/WishToRent"))

				{
					// Holiday/WishToRent uses the same method and positions as Private/WishToRent,
					// but sends elements 1 and 2 as MinPrice and MaxPrice instead of MinRent and
					// MaxRent.
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME6);
					request.addProperty("DomainCode", Domaincode);
					request.addProperty("CategoryName",para[8]);
					request.addProperty("PageNo", Integer.valueOf(para[0]));
					request.addProperty("Type", para[7]);
					request.addProperty("MinPrice", para[1]);
					request.addProperty("MaxPrice", para[2]);
					request.addProperty("NumberofResidents", para[4]);
					request.addProperty("Advertiser", para[5]);
					request.addProperty("Furnished", para[6]);
					request.addProperty("Keyword", para[3]);
					request.addProperty("ShowAds", Integer.valueOf(0));
					request.addProperty("SortBy", Integer.valueOf(0));

					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION6, URL);
				}
			
			
			else if(para[8].equals("Commercial/WishToBuy"))
			{
				 // Commercial/WishToBuy reads type at 1 and advertiser at 2, then the rent bounds,
				 // bedrooms (sent as NumberofResidents), furnished and keyword at 3 to 7.
				 SoapObject request = new SoapObject(NAMESPACE, METHOD_Wishtobuy);
					request.addProperty("DomainCode", Domaincode);
					request.addProperty("CategoryName", para[8]);
					request.addProperty("PageNo", Integer.valueOf(para[0]));
					request.addProperty("Type", para[1]);
					request.addProperty("Advertiser", para[2]);
					request.addProperty("MinRent", para[3]);
					request.addProperty("MaxRent", para[4]);
					request.addProperty("NumberofResidents", para[5]);
					request.addProperty("Furnished", para[6]);
					request.addProperty("Keyword", para[7]);
					request.addProperty("ShowAds", "0");
					request.addProperty("SortBy", "0");
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_Wishtobuy, URL);
			}
			
			else if(para[8].equals("Commercial/WishToRent"))
			{
            
					// Commercial/WishToRent reads the same positions as the Commercial/WishToBuy
					// branch but goes to the WishToRent method.
					SoapObject request = new SoapObject(NAMESPACE, METHOD_Wishtorent);
					request.addProperty("DomainCode", Domaincode);
					request.addProperty("CategoryName", para[8]);
					request.addProperty("PageNo", Integer.valueOf(para[0]));
					request.addProperty("Type", para[1]);
					request.addProperty("Advertiser", para[2]);
					request.addProperty("Furnished", para[6]);
					request.addProperty("MinRent", para[3]);
					request.addProperty("MaxRent", para[4]);
					request.addProperty("NumberofResidents", para[5]);
					request.addProperty("Keyword", para[7]);
					request.addProperty("ShowAds", "0");
					request.addProperty("SortBy", "0");
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_Wishtorent, URL);
				
			}
			
			else if(para[8].equals("Holiday/WishToBuy"))
			{
				
				// Holiday/WishToBuy reads its own order: furnished at 3, price bounds at 4 and 5,
				// bedrooms at 6.
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME12);
				request.addProperty("DomainCode", Domaincode);
				request.addProperty("CategoryName", para[8]);
				request.addProperty("PageNo", Integer.valueOf(para[0]));
				request.addProperty("Type", para[1]);
				request.addProperty("Advertiser", para[2]);
				request.addProperty("MinPrice", para[4]);
				request.addProperty("MaxPrice", para[5]);
				request.addProperty("NumberofBedrooms", para[6]);
				request.addProperty("Furnished", para[3]);
				request.addProperty("Keyword", para[7]);
				request.addProperty("ShowAds", "0");
				request.addProperty("SortBy", "0");
				Connection con = new Connection();
				val = con.checkprogress(request, SOAP_ACTION12, URL);
			}
			
			else if(para[9].equals("Holiday/HomeRent")){
				
				// Only the 10-element Holiday house layouts are left for index 9. HomeRent sends
				// element 8 as NumberofBerths.
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME9);
				request.addProperty("DomainCode", Domaincode);
				request.addProperty("CategoryName",para[9]);
				request.addProperty("PageNo", Integer.valueOf(para[0]));
				request.addProperty("Type", para[1]);
				request.addProperty("Advertiser", para[2]);
				request.addProperty("MinPrice",para[3]);
				request.addProperty("MaxPrice", para[4]);
				request.addProperty("MinSize", para[5]);
				request.addProperty("MaxSize", para[6]);
				request.addProperty("NumberofBerths", para[8]);
				request.addProperty("Keyword", para[7]);
				request.addProperty("ShowAds", "0");
				request.addProperty("SortBy", "0");
				Connection con = new Connection();
				val = con.checkprogress(request, SOAP_ACTION9, URL);
				
			} 
			
			else if(para[9].equals("Holiday/HomeSale"))
			{
					// HomeSale builds the same fields but sends element 8, the berths extra, as
					// NumberofBedrooms to the HouseForSale method.
					SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME10);
					request.addProperty("DomainCode", Domaincode);
					request.addProperty("CategoryName", para[9]);
					request.addProperty("PageNo", Integer.valueOf(para[0]));
					request.addProperty("Type", para[1]);
					System.out.println("Type=="+ para[1]);
					request.addProperty("Advertiser", para[2]);
					request.addProperty("MinPrice", para[3]);
					request.addProperty("MaxPrice", para[4]);
					request.addProperty("MinSize", para[5]);
					request.addProperty("MaxSize", para[6]);
					request.addProperty("NumberofBedrooms", para[8]);
					request.addProperty("Keyword", para[7]);
					request.addProperty("ShowAds", "0");
					request.addProperty("SortBy", "0");
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_ACTION10, URL);
				
			}
			
			// Stays null when no branch matched, which onPostExecute reports as "wrong values".
			return val;
		}

		// After submitting for advance search
		@SuppressWarnings({ "deprecation", "unchecked", "serial" })
		@Override
		protected void onPostExecute(String result) {
			// dismiss the dialog
			progressDialog.dismiss();
			// A "Timeout" reply only shows a connection message; the list, Pageno and both buttons
			// stay as they were.
			if ("Timeout".equals(result)) {
				Toast.makeText(
				 HouseListPage.this,
				 "Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();
			} else if (result != null) {
				System.out.println("value==" + result);
				JSONObject jobj, jobj1;

				try {
					jobj = new JSONObject(result);
					// The response keys carry spaces exactly as written (" Header ", " Body ", "
					// Result"). The Header value is itself a JSON string, so it is parsed a second
					// time. getString throws on a missing key, and the catch below prints the
					// trace, rebinds the list if it was emptied and shows a message.
					String str = jobj.getString(" Header ");
					jobj1 = new JSONObject(str);
					// optJSONArray gives null when " Body " is missing. With a nonzero Result, the
					// length() call in the loop below then throws, and the catch block handles it.
					Private_models = jobj1.optJSONArray(" Body ");
					String str1 = jobj1.getString(" Result");
					// Result must be integer text; anything else throws and goes to the catch.
					// Zero means the page has no items.
					res = Integer.parseInt(str1);

					System.out.println("result=" + str1);
					System.out.println("private_models-----" + Private_models);
					String sel_price;
					// Commercial, Holiday and NewHouses items carry their amount under "PRICE",
					// and every other category under "MAX_RENT". For example, a Private/HouseRent
					// item is read with "MAX_RENT". Either way the value is stored under PRICE in
					// the row map.
					if (categoryname.equals("Commercial/ForRent")
							|| categoryname.equals("Commercial/ForSale")
							|| categoryname.equals("Commercial/PlotForSale")
							|| categoryname.equals("Commercial/WishToBuy")
							|| categoryname.equals("Commercial/WishToRent")
							|| categoryname.equals("Holiday/HomeRent")
							|| categoryname.equals("Holiday/HomeSale")
							|| categoryname.equals("Holiday/LandSale")
							|| categoryname.equals("Holiday/WishToBuy")
							|| categoryname.equals("Holiday/WishToRent")
							|| categoryname.equals("NewHouses")) {
						sel_price = "PRICE";
					} else {
						sel_price = "MAX_RENT";
					}

					// Only a nonzero Result replaces the list. With zero, the previous page's
					// rows, cd, ttl and Pageno all stay.
					if (res != 0) {
						// Cleared before reading so each list holds only this page. If an item
						// below throws, carlist is left empty and the catch rebinds the empty
						// list.
						stringArrayList.clear();
						stringArrayList1.clear();
						stringArrayList2.clear();
						stringArrayList3.clear();
						stringArrayList4.clear();
						stringArrayList5.clear();
						carlist.clear();

						// looping through All models
						for (int i = 0; i < Private_models.length(); i++) {
							JSONObject c = Private_models.getJSONObject(i);

							// Storing each json item in variable
							String title = c.getString(TITLE);
							// CREATED_ON is required and collected but does not go into the row
							// maps.
							String id = c.getString(CREATED_ON);
							String coed = c.getString(AD_CODE);
							// Read with the price key chosen above; a missing key throws
							// JSONException and the whole page goes to the catch.
							String prc = c.getString(sel_price);

							String idx = c.getString(IMAGE_PATH);
							String city = c.getString(CITY);

							stringArrayList.add(title);
							stringArrayList1.add(id);
							stringArrayList2.add(coed);
							stringArrayList3.add(prc);
							stringArrayList4.add(idx);
							stringArrayList5.add(city);

							System.out.println("arraylaue = " + stringArrayList);
							System.out.println("no of iterations=" + i);

						}
						// Pageno changes only after every item has parsed, so the paging buttons
						// always step from the page actually shown.
						Pageno.setText(Integer.toString(PageNo));
						// Previous is on for any page after the first; for example, PageNo 1 turns
						// it off and 2 turns it on.
						button.setEnabled(PageNo > 1);
						// filling the keytab with page no
						ttl = stringArrayList
								.toArray(new String[stringArrayList.size()]);
						// cd and ttl are replaced together, so row i's code and title stay paired
						// for the click listener.
						cd = stringArrayList2.toArray(new String[stringArrayList2
								.size()]);
						maxrent = stringArrayList3
								.toArray(new String[stringArrayList3.size()]);

						img = stringArrayList4
								.toArray(new String[stringArrayList4.size()]);
						cty = stringArrayList5
								.toArray(new String[stringArrayList5.size()]);

						// Stotring the contents in hashmap carlist

						for (int j = 0; j < cd.length; j++) {

							System.out.println("Hello = " + ttl[j]);
							// One row per item, built from the same index j in each array.
							HashMap<String, String> map = new HashMap<String, String>();

							map.put(TITLE, ttl[j]);
							map.put(IMAGE_PATH, img[j]);
							map.put(PRICE, maxrent[j]);
							map.put(CITY, cty[j]);
							carlist.add(map);

						}

						// Sending the contents to Lazy Adapter

						adapters = new LazyAdapter(HouseListPage.this, carlist);
						System.out.println("carlist+++" + carlist);
						listView.setAdapter(adapters);

					}

					else {
						// An empty page turns next off; previous and the current rows are left as
						// they were.
						button1.setEnabled(false);
						Toast.makeText(HouseListPage.this, "No Data Found", Toast.LENGTH_LONG)
								.show();
					}
				} catch (Exception e) {
					// Catches JSON errors, a non-numeric Result and a null body array alike.
					e.printStackTrace();
					// carlist is empty here either because the failure came after it was cleared
					// or because no page has loaded yet. cd and ttl are reset to match, and a
					// fresh adapter redraws the empty list. If carlist still holds rows, the
					// previous page stays visible and clickable.
					if (carlist.isEmpty()) {
						cd = new String[0];
						ttl = new String[0];
						adapters = new LazyAdapter(HouseListPage.this, carlist);
						listView.setAdapter(adapters);
					}
					Toast.makeText(HouseListPage.this, "wrong values", Toast.LENGTH_LONG).show();
				}

			} else {

				// A null reply also leaves the list, Pageno and buttons unchanged.
				Toast.makeText(HouseListPage.this, "wrong values",Toast.LENGTH_LONG).show();
				
			}
		}
	}

	/**************
	 * Asynctask for not entering any values for searching
	 ******************/

	public class SearchingProcess extends AsyncTask<String, String, String> {
		/**
		 * Runs a plain search for one page: it sends only domain, category and page to
		 * GetAdDetails_WithoutKeyword, then parses the reply in the same way as AdvanceProcess.
		 */
		ProgressDialog progressDialog;
		int PageNo;

		@Override
		protected void onPreExecute() {
			// Each execution owns its dialog, which onPostExecute dismisses before handling the
			// reply.
			progressDialog = new ProgressDialog(HouseListPage.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		protected String doInBackground(String... para1) {

			// para1[0] is the page text, from the "Page" extra or from a paging button.
			PageNo = Integer.parseInt(para1[0]);
			System.out.println("pg==" + PageNo);
			// creating the soap object with Namespace and method name
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
			// Domain and category come from the activity's fields rather than the parameter array.
			request.addProperty("DomainCode", Domaincode); // adding parameters
			request.addProperty("CategoryName", categoryname);
			request.addProperty("PageNo", Integer.valueOf(PageNo));

			Connection con = new Connection();
			// Sent with the action that matches METHOD_NAME1.
			String val = con.checkprogress(request, SOAP_ACTION1, URL);
			return val;

		}

		// After submitting for normal searching process
		@SuppressWarnings({ "deprecation", "unchecked", "serial" })
		@Override
		protected void onPostExecute(String result) {
			// dismiss the dialog
			progressDialog.dismiss();
			// Same three outcomes as in AdvanceProcess: a "Timeout" reply, null, or a JSON reply.
			if ("Timeout".equals(result)) {
				Toast.makeText(
				 HouseListPage.this,
				 "Sorry, We couldn't connect to Server. Check your internet connection", Toast.LENGTH_LONG).show();
			} else if (result != null) {
				System.out.println("value==" + result);
				JSONObject jobj, jobj1;

				try {
					jobj = new JSONObject(result);
					String str = jobj.getString(" Header ");
					jobj1 = new JSONObject(str);
					Private_models = jobj1.optJSONArray(" Body ");
					String str1 = jobj1.getString(" Result");
					// A Result of zero means no items, and non-numeric text goes to the catch, as
					// in AdvanceProcess.
					res = Integer.parseInt(str1);

					System.out.println("result=" + str1);
					System.out.println("private_models-----" + Private_models);
					String sel_price;
					// Covers the same categories as the "PRICE" test in AdvanceProcess, in a
					// different order.
					if (categoryname.equals("Commercial/ForRent")
							|| categoryname.equals("Commercial/ForSale")
							|| categoryname.equals("Commercial/PlotForSale")
							|| categoryname.equals("Commercial/WishToBuy")
							|| categoryname.equals("Commercial/WishToRent")
							|| categoryname.equals("NewHouses")
							|| categoryname.equals("Holiday/HomeRent")
							|| categoryname.equals("Holiday/HomeSale")
							|| categoryname.equals("Holiday/LandSale")
							|| categoryname.equals("Holiday/WishToBuy")
							|| categoryname.equals("Holiday/WishToRent")) {
						sel_price = "PRICE";
					} else {
						sel_price = "MAX_RENT";
					}

					// A nonzero Result replaces the rows; zero keeps the previous page.
					if (res != 0) {
						stringArrayList.clear();
						stringArrayList1.clear();
						stringArrayList2.clear();
						stringArrayList3.clear();
						stringArrayList4.clear();
						stringArrayList5.clear();
						carlist.clear();

						for (int i = 0; i < Private_models.length(); i++) {
							JSONObject c = Private_models.getJSONObject(i);

							// Storing each json item in variable
							String title = c.getString(TITLE);
							String id = c.getString(CREATED_ON);

							String coed = c.getString(AD_CODE);
							String prc = c.getString(sel_price);

							String idx = c.getString(IMAGE_PATH);
							String city = c.getString(CITY);

							stringArrayList.add(title);
							stringArrayList1.add(id);
							stringArrayList2.add(coed);
							stringArrayList3.add(prc);
							stringArrayList4.add(idx);
							stringArrayList5.add(city);

						}
						// Updated as in AdvanceProcess: a reply for page 3 shows "3" and enables
						// previous.
						Pageno.setText(Integer.toString(PageNo));
						button.setEnabled(PageNo > 1);
						ttl = stringArrayList
								.toArray(new String[stringArrayList.size()]);
						cd = stringArrayList2.toArray(new String[stringArrayList2
								.size()]);
						maxrent = stringArrayList3
								.toArray(new String[stringArrayList3.size()]);

						img = stringArrayList4
								.toArray(new String[stringArrayList4.size()]);
						cty = stringArrayList5
								.toArray(new String[stringArrayList5.size()]);

						for (int j = 0; j < cd.length; j++) {

							System.out.println("Hello = " + ttl[j]);
							HashMap<String, String> map = new HashMap<String, String>();
							map.put(TITLE, ttl[j]);
							map.put(IMAGE_PATH, img[j]);
							map.put(PRICE, maxrent[j]);
							map.put(CITY, cty[j]);

							carlist.add(map);

						}
						// A new adapter over the shared carlist makes the ListView show this page.
						adapters = new LazyAdapter(HouseListPage.this, carlist);

						System.out.println("carlist+++" + carlist);
						listView.setAdapter(adapters);

					}

					else {
						// An empty page disables next and keeps the rows already shown.
						button1.setEnabled(false);
						Toast.makeText(HouseListPage.this, "No Data Found", Toast.LENGTH_LONG)
								.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Same handling of the empty case as in AdvanceProcess: cd and ttl are emptied
					// and a fresh adapter shows no rows.
					if (carlist.isEmpty()) {
						cd = new String[0];
						ttl = new String[0];
						adapters = new LazyAdapter(HouseListPage.this, carlist);
						listView.setAdapter(adapters);
					}
					Toast.makeText(HouseListPage.this, "wrong values", Toast.LENGTH_LONG).show();
				}

			} else {

				// A null reply leaves the current page as it is.
				Toast.makeText(HouseListPage.this, "wrong values", Toast.LENGTH_LONG).show();

			}
		}
	}

}
