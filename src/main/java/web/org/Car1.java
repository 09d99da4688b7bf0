/*
 * Loads one car ad's details through the same SOAP call and shows sixteen label/value rows.
 * onCreate hides the title bar and takes the service URL from getauto(). It reads the ad code and
 * domain code from the intent and starts CarDetailsProcess when a connection is detected.
 * onPostExecute sorts the reply into three outcomes: the exact string "Timeout", null, or JSON.
 * The JSON is unwrapped through the " Header " and " Body " string layers. Its sixteen fields fill
 * parallel label and value lists whose indices must stay aligned for the adapter rows.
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

public class Car1 extends Activity {

	/**
	 * This key is the "Body" field read at the body variable, shown as the twelfth row.
	 */
	static final String BODYY = "Body";
	static final String BODY = "car_details";
	static final String TITLE = "Title";
	static final String PRICE = "Price";
	static final String GEARBOX = "GearBox";
	static final String WHEELDRIVE = "WheelDrive";
	static final String FUEL = "Fuel";
	static final String CONDITION = "Condition";
	static final String FEE_CLASS = "Fee_Class";
	static final String MILEAGE = "Mileage";
	static final String BRAND = "Brand";
	static final String MODEL = "Model";
	static final String YEAR = "Year";
	static final String COLOR = "Color";
	static final String SEATS = "Seats";
	static final String CREATED_ON = "Created_On";
	static final String CITY = "City";

	static final String KEY_TITLE = "title";
	static final String KEY_ARTIST = "artist";
	private static String SOAP_ACTION1 = "http://www.adsite.example/GetAdDetails_of_Adcode";
	private static String METHOD_NAME1 = "GetAdDetails_of_Adcode";
	private static String NAMESPACE, URL;

	ConnectionDetector cd;
	lazycontactadapter adapter;
	JSONArray car_details = null;

	ArrayList<String> headertext = new ArrayList<String>();
	ArrayList<String> headervalue = new ArrayList<String>();

	ListView list;
	String code, category, image;
	String title, domaincode;
	Boolean isInternetPresent = false;
	String[] title_text, title_value;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content, so
		// this line must stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.car2);
			
		URLActivity url = new URLActivity();
		// Unlike the ATV page, the endpoint comes from getauto() and not getUrls().
		URL = url.getauto();
		NAMESPACE = url.getNameSpace();

		cd = new ConnectionDetector(getApplicationContext());
		list = (ListView) this.findViewById(R.id.carlistxml);

		code = getIntent().getStringExtra("code");
		System.out.println("Adcode=" + code);

		category = getIntent().getStringExtra("Category_Name");
		System.out.println("category=" + category);

		domaincode = getIntent().getStringExtra("Domain_Code");
		System.out.println("domain=" + domaincode);

		// The one-element array feeds execute's varargs, and doInBackground reads it as params[0].
		String[] code1 = { code };

		isInternetPresent = cd.isConnectingToInternet();

		if (isInternetPresent) {

			new CarDetailsProcess().execute(code1);

		} else {
			Toast.makeText(
					getApplicationContext(),
					"Sorry, we couldn't connect to server, please check your internet connection",
					Toast.LENGTH_LONG).show();
		}
	}

	public class CarDetailsProcess extends AsyncTask<String, Void, String> {

		String code;
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {

			dialog = new ProgressDialog(Car1.this);
			dialog.setMessage("Please wait...");
			dialog.setIndeterminate(true);
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {

			code = params[0];
			String LoginID= "";
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);

			// domaincode is the activity field set from the Domain_Code extra in onCreate.
			request.addProperty("DomainCode", domaincode);
			request.addProperty("Adcode", code);
			request.addProperty("LoginID", LoginID);
			

			Connection con = new Connection();
			// The returned string, possibly null or "Timeout", is what onPostExecute branches on.
			String val = con.checkprogress(request, SOAP_ACTION1, URL);

			return val;

		}

		@Override
		protected void onPostExecute(String result) {
			// Dismissing first closes the dialog on every one of the four outcomes below.
			dialog.dismiss();

			// "Timeout".equals(result) is false for null, so null falls through to the next check.
			// A result of exactly "Timeout" skips parsing and shows the connection toast at the
			// end.
			if(!"Timeout".equals(result)){
			if (result != null) {

				try {
					JSONObject jobj = new JSONObject(result);
					// Each layer is a JSON string that must be parsed again. Both key names
					// include a leading and trailing space.
					String str = jobj.getString(" Header ");
					JSONObject jobj1 = new JSONObject(str);
					String details = jobj1.getString(" Body ");
					System.out.println("car_details-----" + details);

					JSONObject c = new JSONObject(details);
					System.out.println("car_details-----" + c);

					// Any missing field among these sixteen throws JSONException, which is
					// printed and reported with a toast. The list then stays empty.
					String title = c.getString(TITLE);
					System.out.println("title=" + title);

					String price = c.getString(PRICE);
					String gearbox = c.getString(GEARBOX);
					String wheeldrive = c.getString(WHEELDRIVE);
					String fuel = c.getString(FUEL);
					String condition = c.getString(CONDITION);
					String fee_class = c.getString(FEE_CLASS);
					String mileage = c.getString(MILEAGE);
					String brand = c.getString(BRAND);
					String model = c.getString(MODEL);
					String year = c.getString(YEAR);
					String body = c.getString(BODYY);
					String color = c.getString(COLOR);
					String seats = c.getString(SEATS);
					String created_on = c.getString(CREATED_ON);
					String city = c.getString(CITY);

					// These sixteen labels are added in the same order as the values below.
					// Reordering either block would pair a label with the wrong value.
					headervalue.add("Title");
					headervalue.add("Price");
					headervalue.add("Gear box");
					headervalue.add("Wheel Drift");
					headervalue.add("Fuel Type");
					headervalue.add("Condition");
					headervalue.add("Fee Class");
					headervalue.add("Mileage");
					headervalue.add("Brand");
					headervalue.add("Model");
					headervalue.add("Year");
					headervalue.add("Body");
					headervalue.add("Color");
					headervalue.add("Seats");
					headervalue.add("Created On");
					headervalue.add("City");

					// An empty field becomes "-". Every field appends exactly one entry, so
					// headertext ends with sixteen entries to match the labels.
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

					if (!gearbox.equals("")) {
						headertext.add(gearbox);
					} else {
						headertext.add("-");
					}

					if (!wheeldrive.equals("")) {
						headertext.add(wheeldrive);
					} else {
						headertext.add("-");
					}

					if (!fuel.equals("")) {
						headertext.add(fuel);
					} else {
						headertext.add("-");
					}

					if (!condition.equals("")) {
						headertext.add(condition);
					} else {
						headertext.add("-");
					}

					if (!fee_class.equals("")) {
						headertext.add(fee_class);
					} else {
						headertext.add("-");
					}

					if (!mileage.equals("")) {
						headertext.add(mileage);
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

					if (!body.equals("")) {
						headertext.add(body);
					} else {
						headertext.add("-");
					}

					if (!color.equals("")) {
						headertext.add(color);
					} else {
						headertext.add("-");
					}

					if (!seats.equals("")) {
						headertext.add(seats);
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

					// Both arrays hold sixteen entries, so index i in the loop gives a matching
					// label and value.
					title_text = headervalue.toArray(new String[headervalue.size()]);
					title_value = headertext.toArray(new String[headertext.size()]);

					ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();

					for (int i = 0; i < title_text.length; i++) {
						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						map.put(KEY_TITLE, title_text[i]);
						map.put(KEY_ARTIST, title_value[i]);

						// adding HashList to ArrayList
						songsList.add(map);
					}
					// The adapter is built once, after all sixteen row maps exist, and replaces
					// any earlier adapter on the list.
					adapter = new lazycontactadapter(Car1.this, songsList);
					list.setAdapter(adapter);
				}
				catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(Car1.this, "no values", Toast.LENGTH_LONG).show();
				}

				} else {
					// A null result gets the same message as a JSON failure.
					Toast.makeText(Car1.this, "no values", Toast.LENGTH_LONG).show();
				}
			} else {
					// This is reached only when the result is exactly "Timeout".
					Toast.makeText(Car1.this, "Sorry, We couldn't connect to Server. Check your internet connection",Toast.LENGTH_LONG).show();	
			}
		}
	}

}
