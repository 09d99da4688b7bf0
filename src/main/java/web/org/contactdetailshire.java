/*
 * Loads the contact details of one ad and shows them as label and value rows, with a button that
 * opens Mail for the ad's contact email. onCreate picks the service endpoint from the category
 * name in the Intent. When a connection is detected, it starts LoadingProcess with the ad code.
 * LoadingProcess sends a GetAdContactDetails SOAP request in the background, then on the UI thread
 * parses the reply into the shared JSONObject c and fills the list. The email button reads c, so
 * it proceeds only once a load has set it.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class contactdetailshire extends Activity{
	Button Email;
	String code, category, title,Domain;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	ArrayList<String> headertext = new ArrayList<String>();
	ArrayList<String> headervalue = new ArrayList<String>();
	ListView list;
	/**
	 * Label and value arrays built from the two lists above; index i of each makes row i.
	 */
	String[] title_text,title_value;
	lazycontactadapter adapter;
	URLActivity url;
 /**
  * Static and shared by all instances; when the category matches no branch in onCreate, URL keeps
  * whatever value it had before, or null if never set.
  */
 private static String NAMESPACE, URL;
	private static String SOAP_ACTION = "http://www.classifieds.example/GetAdContactDetails";
	private static String METHOD_NAME = "GetAdContactDetails";
	static final String KEY_ID = "id";
	static final String KEY_SONG = "song";
	static final String KEY_TITLE = "title";
	static final String KEY_ARTIST = "artist";
	static final String KEY_DURATION = "duration";
	static final String KEY_THUMB_URL = "thumb_url";
	
	/**
	 * Keys read from the Body object, with values trimmed before display; COUNTRY holds the key
	 * "County", which is shown under the label "County".
	 */
	static final String CONTACT_PHONE = "Contact_Phone";
	static final String CONTACT_MOBILE = "Contact_Mobile";
	static final String ADDRESS = "Address";
	static final String CITY = "City";
	static final String ZIPCODE = "Zipcode";
	static final String COUNTRY = "County";
	static final String COUNTRY_NAME = "CountryName";
	static final String CONTACT_EMAIL = "Contact_Email";
	static final String CONTACT_NAME = "Contact_Name";
	/**
	 * Contact object from the last parsed reply; it is null until then, and the email button
	 * checks it before use.
	 */
	JSONObject c;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contactlist);
		title=getIntent().getStringExtra("TITLE");
		System.out.println("title="+title);
		category=getIntent().getStringExtra("Category_Name");
		System.out.println("Category_name="+category);
		url=new URLActivity();
		NAMESPACE = url.getNameSpace();
		// The category chooses the endpoint. MC, Scooter and Snowmobile match ignoring case while
		// ATV matches exactly. The next groups trim and match exactly, and the Holiday and market
		// groups match without trimming.
		if (category.toString().trim().equals("ATV")||category.toString().trim().equalsIgnoreCase("MC")||category.toString().trim().equalsIgnoreCase("Scooter")||category.toString().trim().equalsIgnoreCase("Snowmobile")) {
			
			URL = url.getUrls();
		}
		else if(category.toString().trim().equals("Car")||category.toString().trim().equals("Construction")||category.toString().trim().equals("Trucks")||category.toString().trim().equals("Hire_Purchase")){
			URL = url.getauto();
		}
		else if(category.toString().trim().equals("Private/HouseDesired")||category.toString().trim().equals("Private/HouseRent")||category.toString().trim().equals("Private/HouseSale")||category.toString().trim().equals("Private/PlotForSale")||category.toString().trim().equals("Private/WishToBuy")||category.toString().trim().equals("Private/WishToRent")){
			URL = url.getProperty();
		}
		else if(category.toString().trim().equals("Commercial/ForRent")||category.toString().trim().equals("Commercial/ForSale")||category.toString().trim().equals("Commercial/PlotForSale")||category.toString().trim().equals("Commercial/WishToBuy")||category.toString().trim().equals("Commercial/WishToRent")){
			URL =url.getcommercial();  
		}
		else if(category.toString().trim().equals("Government/ForRent")||category.toString().trim().equals("Government/ForSale")){
			URL=url.getGovernment();
		}
		else if(category.toString().trim().equals("NewHouses")){
			URL=url.getNewhouses();
		}
		else if(category.equals("Holiday/HomeRent")||category.equals("Holiday/HomeSale")||category.equals("Holiday/LandSale")||category.equals("Holiday/WishToBuy")||category.equals("Holiday/WishToRent")){
			URL=url.getHoliday();
		}
		else if(category.equals("Given_Away")||category.equals("Sale")||category.equals("Wanted")){
			URL=url.getMarket();
		}
		
		
		Email = (Button) findViewById(R.id.mail);
		list = (ListView) findViewById(R.id.contactlistxml);
		
		// code is the ad id sent as Classified_ID; Domain is sent as DomainCode.
		code = getIntent().getStringExtra("code");
		System.out.println("Adcode=" + code);
		Domain=getIntent().getStringExtra("Domain_Code");
		System.out.println("domaincode="+Domain);
		
		
		cd = new ConnectionDetector(getApplicationContext());
		isInternetPresent = cd.isConnectingToInternet();
		
		if (isInternetPresent) {
			// Only the ad code is passed to the task; Domain is read from the field.
			String st[]={code};
			new LoadingProcess().execute(st);
		}
		
		else{
			
			Toast.makeText(
					getApplicationContext(),
					"Sorry, we couldn't connect to server, please check your internet connection",
					Toast.LENGTH_LONG).show();
			
		}
		
		Email.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Connectivity is checked again on each tap, since it may have changed since the
				// load.
				isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent) {
					// A tap before the task finishes, or after the load was skipped for lack of
					// connection, ends here.
					if (c == null) {
						Toast.makeText(getApplicationContext(),
								"Sorry, the contact details are not available",
								Toast.LENGTH_LONG).show();
						return;
					}
					Intent i = new Intent(getApplicationContext(), Mail.class);
					try {
						// c is set only by a successful load. If Contact_Email is absent, the
						// exception skips the remaining extras and Mail is not started.
						i.putExtra("CONTACT_EMAIL", c.getString(CONTACT_EMAIL).trim());
						i.putExtra("TITLE", title);
						i.putExtra("Code", code);
						i.putExtra("Category_Name", category);
						i.putExtra("Domain_Code", Domain);
						
						
						System.out.println("contactmail=="+c.getString(CONTACT_EMAIL).trim());
						startActivity(i);
					} catch (JSONException e) {
						e.printStackTrace();
						Toast.makeText(getApplicationContext(),
								"Sorry, the contact email is not available",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(
							getApplicationContext(),
							"Sorry, we couldn't connect to server, please check your internet connection",
							Toast.LENGTH_LONG).show();

				}
				}
		});
		
		
	}
	
	
	/**
	 * Fetches one ad's contact details; the single parameter is the ad code and the result is the
	 * raw reply from Connection.checkprogress.
	 */
	class LoadingProcess extends AsyncTask<String, String, String> {
		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(contactdetailshire.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setIndeterminate(true);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			String st=params[0];
			// The request carries Classified_ID and DomainCode; NAMESPACE and URL come from the
			// statics set in onCreate.
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			request.addProperty("Classified_ID", st);
			request.addProperty("DomainCode", Domain);


			Connection con = new Connection();
			String val = con.checkprogress(request, SOAP_ACTION, URL);

			return val;
		}

		@Override
		protected void onPostExecute(String result) {
			// A null result skips parsing and only closes the dialog at the end.
			if (result != null) {
				try {
					
					if(!result.equals("Timeout")){
						
						// The " Header " value is a JSON string that is parsed again, and its "
						// Body " string is parsed as a single contact object.
						JSONObject jObj = new JSONObject(result);

						String str = jObj.getString(" Header ");
						JSONObject jobj1 = new JSONObject(str);

						String Car_details = jobj1.getString(" Body ");

						System.out.println("contactinfo-----"+Car_details);

						// c is assigned before the fields are read, so a missing field below still
						// leaves c set for the email button.
						c = new JSONObject(Car_details);

						System.out.println("car_details-----" + c);

						// Labels and values are appended in the same order so that index i pairs
						// them; the lists are never cleared, so each load in this instance appends
						// eight more rows.
						headertext.add("Contact Name");
						headertext.add("Contact Phone");
						headertext.add("Contact Mobile");
						headertext.add("Address");
						headertext.add("City");
						headertext.add("Zipcode");
						headertext.add("County");
						headertext.add("Country Name");
						
						headervalue.add(c.getString(CONTACT_NAME).trim());
						headervalue.add(c.getString(CONTACT_PHONE).trim());
						headervalue.add(c.getString(CONTACT_MOBILE).trim());
						headervalue.add(c.getString(ADDRESS).trim());
						headervalue.add(c.getString(CITY).trim());
						headervalue.add(c.getString(ZIPCODE).trim());
						headervalue.add(c.getString(COUNTRY).trim());
						headervalue.add(c.getString(COUNTRY_NAME).trim());

						title_text = headertext.toArray(new String[headertext
								.size()]);
						title_value = headervalue.toArray(new String[headervalue
								.size()]);

						ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
						for (int i = 0; i < title_text.length; i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							// Each row map holds the label under KEY_TITLE and the value under
							// KEY_ARTIST.
							map.put(KEY_TITLE, title_text[i]);
							map.put(KEY_ARTIST, title_value[i]);

							songsList.add(map);
						}
						// Rows go to lazycontactadapter in label order, starting with Contact
						// Name.
						adapter = new lazycontactadapter(contactdetailshire.this,
								songsList);

						list.setAdapter(adapter);
						
						
					}
					else{
						
						
						// A "Timeout" reply gets the same message as having no connection.
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection",
								Toast.LENGTH_LONG).show();
						
						
						
					}
					
					

					

				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Sorry, the contact details could not be loaded",
							Toast.LENGTH_LONG).show();
				}

			}
			

			// Placed outside the if and the catch, so the dialog is dismissed after every branch,
			// including null results and parse errors.
			progressDialog.dismiss();
		}

	}

}
