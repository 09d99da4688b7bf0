/*
 * Shows the details of one construction ad as a list of label and value rows. onCreate reads the
 * domain code and category from the launching intent. When a connection is present, it starts
 * LoadingProcess, which posts GetAdDetails_of_Adcode with the intent's ad code and domain code to
 * the getauto endpoint. onPostExecute parses the reply's Header and Body, reads eight fixed
 * fields, pairs each with a display label and hands the rows to lazycontactadapter for the
 * ListView. A missing field or an unparseable reply shows an error toast instead of the list.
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
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class Construction1 extends Activity {
		lazycontactadapter adapter;
		JSONArray construction_details = null;
		ListView list;
		/**
		 * These are the JSON key names read from the Body object; each must be present, or
		 * getString throws and no rows are shown.
		 */
		static final String TITLE = "Title";
		static final String VEHICLEGROUP = "VehicleGroup";
		static final String BRAND = "Brand";
		static final String CE_MARKED = "CE_Marked";
		static final String YEAR = "Year";
		static final String CONDITION = "Condition";
		static final String CREATED_ON = "Created_On";
		static final String CITY = "City";
		static final String BODY = "construction_details";
		private static String SOAP_ACTION1 = "http://www.classifieds.example/GetAdDetails_of_Adcode";
		private static String METHOD_NAME1 = "GetAdDetails_of_Adcode";
		private static String NAMESPACE, URL;
		String val;
		/**
		 * Each row's map stores the label under KEY_TITLE and the value under KEY_ARTIST.
		 */
		static final String KEY_ARTIST = "artist";
		static final String KEY_TITLE = "title";
		String[] title_text,title_value;
		Boolean isInternetPresent = false;

		ConnectionDetector cd;
		/**
		 * Parallel lists built in onPostExecute: headervalue holds the labels and headertext the
		 * values in the same order, so index i in both refers to the same field.
		 */
		ArrayList<String> headertext = new ArrayList<String>();
		ArrayList<String> headervalue = new ArrayList<String>();
		String category,domaincode;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.consview);
			URLActivity url = new URLActivity();
			URL = url.getauto();
			NAMESPACE = url.getNameSpace();

			category = getIntent().getStringExtra("Category_Name");
			System.out.println("category="+category);
			domaincode= getIntent().getStringExtra("Domain_Code");
			System.out.println("domain="+domaincode);
		    list = (ListView) findViewById(R.id.conlistxml);
			cd = new ConnectionDetector(getApplicationContext());
			
			// The connection is checked only once; with none, a toast is shown and the list stays
			// empty.
			isInternetPresent = cd.isConnectingToInternet();
			if(isInternetPresent)
			{
				new LoadingProcess().execute();
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
			}
		
		}
		
		
		class LoadingProcess extends AsyncTask<String, String, String>
		{
			ProgressDialog progressDialog;
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				progressDialog = new ProgressDialog(Construction1.this);
				progressDialog.setMessage("Please wait...");
				progressDialog.setIndeterminate(true);
				progressDialog.show();
			}
		
		@Override
		protected String doInBackground(String... arg0) {
			try{
			// The ad code comes straight from the launching intent, and LoginID is sent empty.
			String code = getIntent().getStringExtra("code");
			System.out.println("Adcode="+code);
			SoapObject request11 = new SoapObject(NAMESPACE, METHOD_NAME1);
			request11.addProperty("Adcode", code);
			request11.addProperty("DomainCode", domaincode);
		    request11.addProperty("LoginID", "");
			Connection connection = new Connection();
			// If an exception is thrown, val keeps its earlier value (null on the first run), and
			// onPostExecute reports null as "no values".
			val = connection.checkprogress(request11, SOAP_ACTION1, URL);
			}catch (Exception e) {
				e.printStackTrace();
			}
			return val;
		}
		@Override
		public void onPostExecute(String argsa) {
			try{
				if(argsa!=null){
					JSONObject object = new JSONObject(argsa);
					String header = object.getString(" Header ");
					JSONObject values = new JSONObject(header);
					// Body is read as text and then parsed again into the single ad object.
					String s = values.getString(" Body ");
				    System.out.println("construction_details-----"+s);
					JSONObject c = new JSONObject(s);
					System.out.println("construction_details-----"+c);
					String title = c.getString(TITLE);
					System.out.println("title="+title);
					String vehiclegroup = c.getString(VEHICLEGROUP);
					String brand = c.getString(BRAND);
					String ce_marked = c.getString(CE_MARKED);
					String year = c.getString(YEAR);
					String condition = c.getString(CONDITION);
					String created_on = c.getString(CREATED_ON);
					String city = c.getString(CITY);
					// Labels are added in the same order as the values below; changing one list
					// without the other misaligns every later row.
					headervalue.add("Title");
				    headervalue.add("Vehicle Group");
				    headervalue.add("Brand");
				    headervalue.add("CE Marked");
				    headervalue.add("Year");
				    headervalue.add("Condition");
				    headervalue.add("Created On");
				    headervalue.add("City");
				    // Empty values are shown as "-" so every field still gets a row; for example,
				    // a blank city shows as City with value "-".
				    if(!title.equals("")){
					headertext.add(title);
				    }
				    else{
				    	headertext.add("-");
				    }
				    if(!vehiclegroup.equals("")){
				    	headertext.add(vehiclegroup);
				    }
				    else{
				    	headertext.add("-");
				    }
				    if(!brand.equals("")){
				    	headertext.add(brand);
				    }
				    else{
				    	headertext.add("-");
				    }
				    if(!ce_marked.equals("")){
				    	headertext.add(ce_marked);
				    }
				    else{
				    	headertext.add("-");
				    }
				    if(!year.equals("")){
				    	headertext.add(year);
				    }
				    else{
				    	headertext.add("-");
				    }
				    if(!condition.equals("")){
				    	headertext.add(condition);
				    }
				    else{
				    	headertext.add("-");
				    }
				    if(!created_on.equals("")){
				    	headertext.add(created_on);
				    }
				    else{
				    	headertext.add("-");
				    }
				    if(!city.equals("")){
				    	headertext.add(city);
				    }
				    else{
				    	headertext.add("-");
				    }
				    title_text = headervalue.toArray(new String[headervalue.size()]);
				    title_value = headertext.toArray(new String[headertext.size()]);
					ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
					// one row per field: label and value
					for (int i = 0; i < title_text.length; i++) {
						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();
						
						map.put(KEY_TITLE, title_text[i]);
						map.put(KEY_ARTIST, title_value[i]);
						songsList.add(map);
				}
		           adapter = new lazycontactadapter(Construction1.this, songsList);
		           list.setAdapter(adapter);
			}
				else{
					Toast.makeText(Construction1.this, "no values",
							Toast.LENGTH_LONG).show();
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(Construction1.this, "Sorry, the ad details could not be loaded",
						Toast.LENGTH_LONG).show();
			}
			// Runs after the catch, so the dialog closes whether or not the details parsed.
			progressDialog.dismiss();
		}
		
	}
	}
