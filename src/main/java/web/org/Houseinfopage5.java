/*
 * Fetches one ad's details from a SOAP service and shows them as label/value rows whose fields
 * depend on the ad's category. onCreate matches the Category_Name extra against a fixed set of
 * names. For the matched name it picks the service address for URL, fills headervalue with display
 * labels and fills dummy with the JSON keys to read, position by position. DetailsProcess then
 * sends DomainCode, Adcode and an empty LoginID through Connection.checkprogress in the background
 * and unwraps the nested JSON reply on the UI thread. Each key in dummy is read from the innermost
 * object, empty values become "-", and the rows are handed to lazycontactadapter.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class Houseinfopage5 extends Activity {

	private static String SOAP_ACTION1 = "http://www.adservice.example/GetAdDetails_of_Adcode";
	private static String METHOD_NAME1 = "GetAdDetails_of_Adcode";
	private static String NAMESPACE;
	/**
	 * Chosen per category in onCreate rather than fixed; doInBackground reads it when the request
	 * is sent.
	 */
	private static String URL;
	String code, Domain, category, title;
	// ALL JSON node names
	static final String TITLE = "Title";
	static final String LOCATION = "Location";
	static final String TYPE = "Type";
	static final String MAXRENT = "MaxRent";
	static final String CREATED_ON = "Created_On";
	static final String CITY = "City";
	static final String BODY = "private_details";
	JSONArray Private_models = null;
	lazycontactadapter adapter;
	/**
	 * Values read from the reply, one per entry of dummy; the value at index i pairs with the
	 * label at index i of headervalue.
	 */
	ArrayList<String> headertext = new ArrayList<String>();
	ArrayList<String> headervalue = new ArrayList<String>();
	ConnectionDetector cd;
	static final String KEY_TITLE = "title";
	static final String KEY_ARTIST = "artist";
	Boolean isInternetPresent = false;
	ListView listView;
	String[] title_text;
	String[] title_value;
	// JSON keys to read, in the same order as the labels in headervalue
	ArrayList<String> dummy = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.car2);
		URLActivity url = new URLActivity();
		// Only the namespace is set here; URL depends on the category and is assigned in the
		// branches below.
		NAMESPACE = url.getNameSpace();

		cd = new ConnectionDetector(getApplicationContext());
		listView = (ListView) findViewById(R.id.carlistxml);
		code = getIntent().getStringExtra("code");
		System.out.println("Adcode2=" + code);
		category = getIntent().getStringExtra("Category_Name");
		System.out.println("Category_name2=" + category);

		// At most one branch runs, and each adds the same number of labels as keys. The
		// Private/WishToRent, NewHouses, Holiday/HomeRent, Holiday/HomeSale and Holiday/LandSale
		// branches compare the trimmed name, while the others compare it exactly. With no match
		// both lists stay empty, so a parsed reply produces an empty list.
		if (category.equals("Commercial/ForRent")
				|| category.equals("Commercial/ForSale")) {
			// Commercial/ForRent and Commercial/ForSale share one label set and the commercial
			// service address.
			URL = url.getcommercial();
			headervalue.add("Title");
			headervalue.add("Price");
			headervalue.add("Total Area From(m²)");
			headervalue.add("Total Area To(m²)");
			headervalue.add("Created On");
			headervalue.add("City");
			dummy.add("Title");
			dummy.add("Price");
			dummy.add("TotalAreaFrom");
			dummy.add("TotalAreaTo");
			dummy.add("Created_On");
			dummy.add("City");
		} else if (category.equals("Commercial/PlotForSale")) {
			URL = url.getcommercial();
			headervalue.add("Title");
			headervalue.add("Municipality Reg No.");
			headervalue.add("Price");
			headervalue.add("Created On");
			headervalue.add("City");
			dummy.add("Title");
			dummy.add("MunicipalityRegNo");
			dummy.add("Price");
			dummy.add("Created_On");
			dummy.add("City");
		} else if (category.equals("Commercial/WishToBuy")) {
			URL = url.getcommercial();
			headervalue.add("Title");
			headervalue.add("Location");
			headervalue.add("Type");
			headervalue.add("Price From");
			headervalue.add("Created On");
			headervalue.add("City");
			dummy.add("Title");
			dummy.add("Location");
			dummy.add("Type");
			dummy.add("PriceFrom");
			dummy.add("Created_On");
			dummy.add("City");
		} else if (category.equals("Commercial/WishToRent")) {
			URL = url.getcommercial();
			headervalue.add("Title");
			headervalue.add("Location");
			headervalue.add("Type");
			headervalue.add("Max Rent");
			headervalue.add("Created On");
			headervalue.add("City");
			dummy.add("Title");
			dummy.add("Location");
			dummy.add("Type");
			dummy.add("MaxRent");
			dummy.add("Created_On");
			dummy.add("City");
		} else if (category.trim().equals("Private/WishToRent")) {
			// Private/WishToRent is the only branch here that uses the property service address.
			URL = url.getProperty();
			headervalue.add("Title");
			headervalue.add("Location");
			headervalue.add("Type");
			headervalue.add("Max Rent");
			headervalue.add("Created On");
			headervalue.add("City");
			dummy.add("Title");
			dummy.add("Location");
			dummy.add("Type");
			dummy.add("MaxRent");
			dummy.add("Created_On");
			dummy.add("City");
		} else if (category.trim().equals("NewHouses")) {
			URL = url.getNewhouses();
			headervalue.add("Title");
			headervalue.add("Price");
			headervalue.add("Municipality Reg No.");
			headervalue.add("Floor");
			headervalue.add("Created On");
			headervalue.add("City");
			dummy.add("Title");
			dummy.add("Price");
			// The label Municipality Reg No. is read from the key Kommunenr here, while the
			// commercial and holiday plot branches read MunicipalityRegNo.
			dummy.add("Kommunenr");
			dummy.add("Floor");
			dummy.add("Created_On");
			dummy.add("City");
		} else if (category.trim().equals("Holiday/HomeRent")) {
			// The widest layout: eight labels and eight keys, so this category shows eight rows.
			URL = url.getHoliday();
			headervalue.add("Title");
			headervalue.add("Location");
			headervalue.add("Type");
			headervalue.add("Max Rental");
			headervalue.add("Min Rental");
			headervalue.add("No.of Berth");
			headervalue.add("Created On");
			headervalue.add("City");

			dummy.add("Title");
			dummy.add("Location");
			dummy.add("Type");
			dummy.add("MaxRental");
			dummy.add("MinRental");
			dummy.add("NumberofBerths");
			dummy.add("Created_On");
			dummy.add("City");
		} else if (category.trim().equals("Holiday/HomeSale")) {
			URL = url.getHoliday();
			headervalue.add("Title");
			headervalue.add("Year");
			headervalue.add("No.of Bedroom");
			headervalue.add("Price");
			headervalue.add("Created On");
			headervalue.add("City");
			dummy.add("Title");
			// The label Year maps to the key BuiltYear; labels and keys need not share names, only
			// positions.
			dummy.add("BuiltYear");
			dummy.add("NumberofBedRooms");
			dummy.add("Price");
			dummy.add("Created_On");
			dummy.add("City");
		} else if (category.trim().equals("Holiday/LandSale")) {
			URL = url.getHoliday();
			headervalue.add("Title");
			headervalue.add("Municipality Reg No.");
			headervalue.add("Price");
			headervalue.add("Created On");
			headervalue.add("City");
			dummy.add("Title");
			dummy.add("MunicipalityRegNo");
			dummy.add("Price");
			dummy.add("Created_On");
			dummy.add("City");
		} else if (category.equals("Holiday/WishToBuy")
				|| category.equals("Holiday/WishToRent")) {
			URL = url.getHoliday();
			headervalue.add("Title");
			headervalue.add("Location");
			headervalue.add("Type");
			headervalue.add("Price");
			headervalue.add("Created On");
			headervalue.add("City");
			dummy.add("Title");
			dummy.add("Location");
			dummy.add("Type");
			dummy.add("Price");
			dummy.add("Created_On");
			dummy.add("City");
		}
		System.out.println("cateory = ++++ " + category);
		// Read before the task starts because doInBackground sends Domain as DomainCode.
		Domain = getIntent().getStringExtra("Domain_Code");
		System.out.println("domaincode=" + Domain);

		String[] code1 = { code };
		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {

			// The ad code reaches doInBackground as params[0]; without a connection no request is
			// made and the list gets no adapter.
			new DetailsProcess().execute(code1);
		} else {
			Toast.makeText(
					getApplicationContext(),
					"Sorry, we couldn't connect to server, please check your internet connection",
					Toast.LENGTH_LONG).show();
		}

	}

	public class DetailsProcess extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		String code;

		/**
		 * Runs on the UI thread before the request; onPostExecute dismisses this dialog first in
		 * every outcome.
		 */
		protected void onPreExecute() {
			dialog = new ProgressDialog(Houseinfopage5.this);
			dialog.setMessage("Please wait...");
			dialog.setIndeterminate(true);
			dialog.show();

		}

		@Override
		protected String doInBackground(String... params) {
			code = params[0];

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);
			request.addProperty("DomainCode", Domain);
			request.addProperty("Adcode", code);
			request.addProperty("LoginID", "");
			Connection con = new Connection();
			// Blocking call on the background thread; its string is handed to onPostExecute, and a
			// null result gives the "no values" toast.
			String val = con.checkprogress(request, SOAP_ACTION1, URL);
			return val;
		}

		protected void onPostExecute(String result) {
			dialog.dismiss();
			if (result != null) {
				try {
					// The JSON is nested as strings: the value under " Header " (spaces included
					// in the key) is parsed again, its value under " Body " is parsed once more,
					// and c holds the ad's fields.
					JSONObject jobj = new JSONObject(result);
					String str = jobj.getString(" Header ");
					JSONObject jobj1 = new JSONObject(str);
					String details = jobj1.getString(" Body ");
					System.out.println("private_details-----" + details);

					JSONObject c = new JSONObject(details);

					// Reads each key from dummy in order, so headertext ends up aligned with
					// headervalue. For Holiday/LandSale with an empty MunicipalityRegNo, the
					// second row is Municipality Reg No. / -. A missing key makes getString throw
					// and jumps to the catch block, leaving the list without rows.
					for (int j = 0; j < dummy.size(); j++) {
						String getval = c.getString(dummy.get(j));
						if (getval != null && getval.length() != 0) {
							headertext.add(getval);
							System.out.println("getval = " + getval);
						} else {
							headertext.add("-");
						}
					}

					// Both arrays come from lists of equal length, so the loop below can index
					// them with the same i0.
					title_text = headervalue.toArray(new String[headervalue
							.size()]);
					title_value = headertext
							.toArray(new String[headertext.size()]);

					ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();

					// One map per row, with the label under KEY_TITLE and the value under
					// KEY_ARTIST.
					for (int i0 = 0; i0 < title_text.length; i0++) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put(KEY_TITLE, title_text[i0]);
						map.put(KEY_ARTIST, title_value[i0]);

						songsList.add(map);
					}

					// The list gets an adapter only after the whole reply has been read without a
					// JSONException.
					adapter = new lazycontactadapter(Houseinfopage5.this,
							songsList);
					listView.setAdapter(adapter);

				} catch (JSONException e) {
					// A parse failure is logged and reported, and the list gets no adapter.
					e.printStackTrace();
					Toast.makeText(Houseinfopage5.this, "no values",
							Toast.LENGTH_LONG).show();
				}
			} else
				Toast.makeText(Houseinfopage5.this, "no values",
						Toast.LENGTH_LONG).show();
		}
	}
}
