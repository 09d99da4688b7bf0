/*
 * Fetches one ad's details from a SOAP service and shows them as label/value rows in a list.
 * onCreate reads the ad code, category and domain code from the launching intent, sets the static
 * NAMESPACE and URL, and starts DetailsProcess only if a connection is detected. The task sends
 * GetAdDetails_of_Adcode off the main thread. onPostExecute then unwraps the nested JSON reply and
 * reads eight fields. It fills the parallel lists headervalue and headertext and hands the paired
 * rows to a lazycontactadapter. The task reads NAMESPACE, URL and Domain from the activity, so
 * onCreate must set them before it calls execute.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class ATVinfopage extends Activity {

	static final String BODY = "ATV_details";
	static final String TITLE = "Title";
	static final String PRICE = "Price";
	static final String BRAND = "Brand";
	static final String MODEL = "Model";
	static final String YEAR = "Year";
	static final String CONDITION = "Condition";
	static final String CREATED_ON = "Created_On";
	static final String CITY = "City";

	static final String KEY_TITLE = "title";
	static final String KEY_ARTIST = "artist";

	private static String SOAP_ACTION1 = "http://www.adsite.example/GetAdDetails_of_Adcode";
	private static String METHOD_NAME1 = "GetAdDetails_of_Adcode";
	/**
	 * These are static and assigned in onCreate. doInBackground reads them later on the worker
	 * thread.
	 */
	private static String NAMESPACE, URL;

	ConnectionDetector cd;
	lazycontactadapter adapter;
	JSONArray ATV_details = null;

	/**
	 * The values go into headertext and the labels into headervalue. Both are fields that are
	 * appended to and never cleared, and row i pairs entry i of each.
	 */
	ArrayList<String> headertext = new ArrayList<String>();
	ArrayList<String> headervalue = new ArrayList<String>();

	ListView list;
	String code, category, Domain;
	Boolean isInternetPresent = false;
	String[] title_text, title_value;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car2);

		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getUrls();

		cd = new ConnectionDetector(getApplicationContext());
		list = (ListView) this.findViewById(R.id.carlistxml);

		code = getIntent().getStringExtra("code");
		System.out.println("Adcode2=" + code);

		category = getIntent().getStringExtra("Category_Name");
		System.out.println("Category_name2=" + category);

		Domain = getIntent().getStringExtra("Domain_Code");
		System.out.println("domaincode=" + Domain);

		// The intent must carry Category_Name. Otherwise category is null before this test runs.
		if (category.toString().trim().equals("ATV")
				|| category.toString().trim().equalsIgnoreCase("MC")
				|| category.toString().trim().equalsIgnoreCase("Scooter")
				|| category.toString().trim().equalsIgnoreCase("Snowmobile")) {
			URL = url.getUrls();
		}
		// execute takes varargs, so the single ad code is wrapped in a one-element array that
		// doInBackground reads back as params[0].
		String[] code1 = { code };
		isInternetPresent = cd.isConnectingToInternet();

		if (isInternetPresent) {

			new DetailsProcess().execute(code1);

		} else {
			Toast.makeText(
					getApplicationContext(),
					"Sorry, we couldn't connect to server, please check your internet connection",
					Toast.LENGTH_LONG).show();
		}
	}

	public class DetailsProcess extends AsyncTask<String, Void, String> {

		String code;
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {

			dialog = new ProgressDialog(ATVinfopage.this);
			dialog.setMessage("Please wait...");
			dialog.setIndeterminate(true);
			dialog.show();

		}

		@Override
		protected String doInBackground(String... params) {
			code = params[0];

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);

			// Domain is the outer activity's field, taken from the Domain_Code extra.
			request.addProperty("DomainCode", Domain);

			request.addProperty("Adcode", code);
			request.addProperty("LoginID", "");

			Connection con = new Connection();
			// The string returned here becomes the result passed to onPostExecute on the main
			// thread.
			String val = con.checkprogress(request, SOAP_ACTION1, URL);
			return val;

		}

		@Override
		protected void onPostExecute(String result) {
			// The dialog is dismissed before any branch, so it closes on success, on a JSON error
			// and on a null result.
			dialog.dismiss();

			if (result != null) {

				try {
					// The reply nests JSON inside strings. The top object's " Header " key (spaces
					// included) holds a string that is parsed again. That object's " Body " key
					// holds a further JSON string with the ad fields.
					JSONObject jobj = new JSONObject(result);
					String str = jobj.getString(" Header ");
					JSONObject jobj1 = new JSONObject(str);
					String details = jobj1.getString(" Body ");
					System.out.println("ATV_details-----" + details);

					JSONObject c = new JSONObject(details);
					System.out.println("ATV_details-----" + c);

					// Any missing field throws JSONException, which is printed and reported in a
					// toast. The list then stays empty.
					String title = c.getString(TITLE);
					System.out.println("title=" + title);

					String price = c.getString(PRICE);
					String brand = c.getString(BRAND);
					String model = c.getString(MODEL);
					String year = c.getString(YEAR);
					String condition = c.getString(CONDITION);
					String created_on = c.getString(CREATED_ON);
					String city = c.getString(CITY);

					headervalue.add("Title");
					headervalue.add("Price");
					headervalue.add("Brand");
					headervalue.add("Model");
					headervalue.add("Year");
					headervalue.add("Condition");
					headervalue.add("Created on");
					headervalue.add("City");

					// Each empty value becomes "-" so no row shows blank. For example, Year "" is
					// displayed as "-". Each field adds exactly one entry, which keeps headertext
					// at eight entries to match the eight labels.
					if (!title.equals("")) {
						headertext.add(title);
					} else {
						headertext.add("-");
					}

					if (!price.equals("")) {
						headertext.add(price);
					} else {
						headertext.add("-");
					}

					if (!brand.equals("")) {
						headertext.add(brand);
					} else {
						headertext.add("-");
					}

					if (!model.equals("")) {
						headertext.add(model);
					} else {
						headertext.add("-");
					}

					if (!year.equals("")) {
						headertext.add(year);
					} else {
						headertext.add("-");
					}

					if (!condition.equals("")) {
						headertext.add(condition);
					} else {
						headertext.add("-");
					}

					if (!created_on.equals("")) {
						headertext.add(created_on);
					} else {
						headertext.add("-");
					}

					if (!city.equals("")) {
						headertext.add(city);
					} else {
						headertext.add("-");
					}

					// Both arrays have length eight, so the loop below can index title_value with
					// the same i it uses for title_text.
					title_text = headervalue.toArray(new String[headervalue
							.size()]);
					title_value = headertext.toArray(new String[headertext
							.size()]);

					ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();

					for (int i = 0; i < title_text.length; i++) {
						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						map.put(KEY_TITLE, title_text[i]);
						// Each row map holds the label under "title" and the field value under
						// "artist", for example {title=Price, artist=-} when Price is empty.
						map.put(KEY_ARTIST, title_value[i]);

						// adding HashList to ArrayList
						songsList.add(map);
					}
					adapter = new lazycontactadapter(ATVinfopage.this, 
							songsList);
					list.setAdapter(adapter);
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(ATVinfopage.this, "no values",
							Toast.LENGTH_LONG).show();
				}
			} else {
				// A null result from the request gets the same toast as a parse failure.
				Toast.makeText(ATVinfopage.this, "no values",
						Toast.LENGTH_LONG).show();
			}
		}
	}

}
