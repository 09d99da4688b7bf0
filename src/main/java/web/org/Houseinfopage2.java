/*
 * Shows a housing ad's details as nine label and value rows. onCreate takes the ad code and domain
 * code from the intent, loads the service namespace and endpoint into static fields and starts
 * DetailsProcess only when ConnectionDetector reports a connection. The task calls
 * GetAdDetails_of_Adcode in the background, then on the main thread parses the nested JSON reply.
 * It replaces each empty field with "-" and binds the rows to the ListView through the adapter. A
 * null reply or any JSON error shows a "no values" toast and leaves the list empty.
 */
package web.org;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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

public class Houseinfopage2 extends Activity {
	/**
	 * These are static and set in onCreate before execute is called; doInBackground runs on
	 * another thread and reads them, so that order must be kept.
	 */
	private static String URL;
	private static String NAMESPACE;
	private static String SOAP_ACTION1 = "http://www.adservice.example/GetAdDetails_of_Adcode";
	private static String METHOD_NAME1 = "GetAdDetails_of_Adcode";
	
	// All static variables
	static final String BODY = "private_details";
	
	static final String TITLE = "Title";
	static final String TYPE = "Type";
	static final String PRIMARYROOM = "PrimaryRoom";
	static final String NFBEDROOMS = "NumberOfBedrooms";
	static final String RENTAL = "Rental";
	static final String PERIODFROM = "PeriodFrom";
	static final String PERIODTO = "PeriodTo";	
	static final String CREATED_ON = "Created_On";
	static final String CITY = "City";
	
	// list item keys
	static final String KEY_TITLE = "title"; 
	static final String KEY_ARTIST = "artist";
	
	String title;
	String[] title_text,title_value;
	/**
	 * headertext holds the values and headervalue holds the labels; they are parallel lists in
	 * which index i of each makes one row.
	 */
	ArrayList<String> headertext = new ArrayList<String>();
	ArrayList<String> headervalue = new ArrayList<String>();

	lazycontactadapter adapter;
	ListView listView;
	String code;
	String category;
	String Domain;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	JSONArray Private_models = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requesting as no Title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.car2);
		
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getProperty();
		
		cd=new ConnectionDetector(getApplicationContext());

		listView = (ListView) findViewById(R.id.carlistxml);
		
		
		Intent data = getIntent();
		code = data.getStringExtra("code");
		System.out.println("Adcode2=" + code);
		
		category = data.getStringExtra("Category_Name");
		System.out.println("Category_name2=" + category);
		
		Domain = data.getStringExtra("Domain_Code");
		System.out.println("domaincode=" + Domain);
		
        // The ad code is passed as the task's only parameter and read back as params[0].
        String str[] = { code};
        
        isInternetPresent = cd.isConnectingToInternet();
		// check for Internet status
		if (isInternetPresent) {
			new DetailsProcess().execute(str);
		}
		else{
			// When no connection is reported, no task runs and the list stays empty.
			Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection" ,Toast.LENGTH_LONG).show();
		}
	}
	
	public class DetailsProcess extends AsyncTask<String, Void, String> {

		ProgressDialog dialog;
		/**
		 * This shadows the activity's code field and takes the ad code from the task parameter.
		 */
		String code;

		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(Houseinfopage2.this);
			dialog.setMessage("Please wait...");
			dialog.setIndeterminate(true);
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			code = params[0];
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME1);

			// The request carries DomainCode from the intent, Adcode from the parameter and an
			// empty LoginID.
			request.addProperty("DomainCode", Domain);
			request.addProperty("Adcode", code);
			request.addProperty("LoginID", "");

			Connection con = new Connection();
			String val = con.checkprogress(request, SOAP_ACTION1, URL);
			return val;
		}

		@Override
		protected void onPostExecute(String result) {
			// The dialog is dismissed before any branch, so it closes whether the list loads or a
			// toast is shown.
			dialog.dismiss();

			if (result != null) {
				JSONObject jobj;
				try {
					// the details come as a JSON string inside " Header " -> " Body "
					jobj = new JSONObject(result);
					// The key strings contain leading and trailing spaces and must match the reply
					// exactly; the Header value and then the Body value are each read as strings
					// and parsed again.
					String str = jobj.getString(" Header ");
					JSONObject jobj1 = new JSONObject(str);
					String details = jobj1.getString(" Body ");
					System.out.println("private_details-----" + details);
					JSONObject c = new JSONObject(details);
					System.out.println("private_details-----" + c);
					// getString throws JSONException for an absent key, so if any one of the nine
					// fields is missing, no row is shown.
					String title = c.getString(TITLE);
					System.out.println("title=" + title);
					String type=c.getString(TYPE);
					System.out.println("type=" + type);
					String primaryroom=c.getString(PRIMARYROOM);
					// NumberOfBedrooms and PrimaryRoom are the exact reply keys; a renamed key on
					// the reply side lands in the catch block.
					String nobedroom=c.getString(NFBEDROOMS);
					String rental=c.getString(RENTAL);
					String periodfrom=c.getString(PERIODFROM);
					String periodto=c.getString(PERIODTO);
					String createdon=c.getString(CREATED_ON);
					String city=c.getString(CITY);
					
					
					
					// These nine labels must stay in the same order as the nine headertext
					// additions below, because rows pair them by index.
					headervalue.add("Title");
					headervalue.add("Type");
					headervalue.add("Primary Room");
					headervalue.add("No.of Bedroom");
					headervalue.add("Rental");
					headervalue.add("Period From");
					headervalue.add("Period To");
					headervalue.add("Created On");
					headervalue.add("City");
					
		            // An empty value becomes "-"; for example, a reply with PeriodTo "" gives the
		            // seventh row Period To / -.
		            if(!title.equals("")){
		            	headertext.add(title);
		            }
		            else{
		            	headertext.add("-");
		            }
		            
		            if(!type.equals(""))
					{ 
		            headertext.add(type);	            	
					}
					else{
						headertext.add("-");
					}
					
		            if(!primaryroom.equals(""))
					{ 
		            	headertext.add(primaryroom);	            	
					}
					else{
						headertext.add("-");
					}
		            
		            
		            if(!nobedroom.equals(""))
					{ 
		            	headertext.add(nobedroom);	            	
					}
					else{
						headertext.add("-");
					}
		            
		            
		            if(!rental.equals(""))
					{ 
		            	headertext.add(rental);	            	
					}
					else{
						headertext.add("-");
					}
		            
		            
		            if(!periodfrom.equals(""))
					{ 
		            	headertext.add(periodfrom);	            	
					}
					else{
						headertext.add("-");
					}
		            if(!periodto.equals(""))
					{ 
		            	headertext.add(periodto);	            	
					}
					else{
						headertext.add("-");
					}
		            if(!createdon.equals(""))
					{ 
		            	headertext.add(createdon);	            	
					}
					else{
						headertext.add("-");
					}
		            if(!city.equals(""))
					{ 
		            	headertext.add(city);	            	
					}
					else{
						headertext.add("-");
					}
		            //convert arraylist to array[]
					title_text = headervalue.toArray(new String[headervalue.size()]);
					title_value=headertext.toArray(new String[headertext.size()]);
					
					ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
					// The loop is bounded by the label count, so title_value needs at least as
					// many entries; nine labels and nine values give nine rows.
					for (int i = 0; i < title_text.length; i++) {
						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();		
						// Each row map stores the label under KEY_TITLE and the value under
						// KEY_ARTIST for the adapter.
						map.put(KEY_TITLE, title_text[i]);
						map.put(KEY_ARTIST, title_value[i]);
						
						// adding HashList to ArrayList
						songsList.add(map);
					}
					// Getting adapter
					adapter = new lazycontactadapter(Houseinfopage2.this, songsList);
					listView.setAdapter(adapter);
				} catch (JSONException e) {
					// A parse failure is logged and shown as a toast; no adapter is set.
					e.printStackTrace();
					Toast.makeText(Houseinfopage2.this, "no values", Toast.LENGTH_LONG).show();
				}
				
			}else{
				Toast.makeText(Houseinfopage2.this, "no values", Toast.LENGTH_LONG).show();
			}

		}
	}

}
