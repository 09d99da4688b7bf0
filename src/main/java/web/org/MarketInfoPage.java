/*
 * Shows the details of one marketplace ad as a list of label and value rows. onCreate reads the ad
 * code, category and domain code from the intent. For the Given_Away, Sale and Wanted categories
 * it also points URL at the market service and fills two parallel lists: display labels and the
 * JSON keys to read. It then starts MarketDetailsProcess, which requests the ad by domain and code
 * through a SOAP call, parses the reply, pairs each label with its value and gives the rows to a
 * lazycontactadapter on the list view.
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

public class MarketInfoPage extends Activity {
	String code,category,Domain;
	String title;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	JSONArray Market_details = null;
	/**
	 * Static: NAMESPACE is set on every onCreate, but URL only for the market categories, so for
	 * any other category it keeps whatever an earlier instance set, or null.
	 */
	private static String URL;
		private static String NAMESPACE ;
		private static String SOAP_ACTION1 = "http://www.adportal.example/GetAdDetails_of_Adcode";
		private static String METHOD_NAME1 = "GetAdDetails_of_Adcode";
	    static final String BODY = "Market_details";
	    /**
	     * Map keys for each row: the label goes under title and the value under artist.
	     */
	    static final String KEY_TITLE = "title";
	    static final String KEY_ARTIST = "artist";
	 /**
	  * headervalue holds display labels and dummy the matching JSON keys, index for index;
	  * headertext collects the values read for them in the same order. None of them are cleared;
	  * the task is started once per onCreate.
	  */
	 ArrayList<String> headertext = new ArrayList<String>();
	 ArrayList<String> headervalue = new ArrayList<String>();
	 ArrayList<String> dummy = new ArrayList<String>();
	   String[] title_text;
	   String[] title_value;
	ListView listView;
    lazycontactadapter adapter;
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
	    {
	           super.onCreate(savedInstanceState);
	           requestWindowFeature(Window.FEATURE_NO_TITLE);
	           setContentView(R.layout.car2);
	           
	           URLActivity url = new URLActivity();
				NAMESPACE = url.getNameSpace();
	           
	         cd = new ConnectionDetector(getApplicationContext());
	           
	           listView = (ListView) findViewById(R.id.carlistxml);
	           
	          code = getIntent().getStringExtra("code");
	          System.out.println("Adcode2="+code);
	          
	          category = getIntent().getStringExtra("Category_Name");
	          System.out.println("Category_name2="+category);
	          
	          
	          // Both branches add the same five labels and keys; for any other category the lists
	          // stay empty, so a parsed reply gives an empty list view. A null category throws
	          // here.
	          if(category.equals("Given_Away")){
	        	  URL = url.getMarket();
	        	  headervalue.add("Title"); 
	        	  headervalue.add("Category"); 
	        	  headervalue.add("Sub Category");
	              headervalue.add("Created On");
	              headervalue.add("City");
	          
	        	    dummy.add("Title");
	        	    dummy.add("Category");
	        	    dummy.add("Sub_Category");
	        	    dummy.add("Created_On");
	        	    dummy.add("City");
	        	    
	          }
	         else if(category.equals("Sale") || category.equals("Wanted")){
	        	  URL = url.getMarket();
	        	  headervalue.add("Title"); 
	        	  headervalue.add("Category"); 
	        	  headervalue.add("Sub Category");
	              headervalue.add("Created On");
	              headervalue.add("City");
	          
	        	    dummy.add("Title");
	        	    dummy.add("Category");
	        	    dummy.add("Sub_Category");
	        	    dummy.add("Created_On");
	        	    dummy.add("City");
	          }
	          System.out.println("cateory = ++++ "+category);
	          
	          Domain = getIntent().getStringExtra("Domain_Code");
	          System.out.println("domaincode="+Domain);
	          
	     // The ad code goes in as the task's single parameter; the domain code is read from the
	     // Domain field instead.
	     String[] code1 = new String[] {
				code};

		isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) 
		{
			new MarketDetailsProcess().execute(code1);
		} 
		else
		{
			Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
		}
    }

    /**
     * onPreExecute shows an indeterminate dialog, doInBackground makes the blocking call off the
     * UI thread, and onPostExecute builds the rows on the UI thread.
     */
    public class MarketDetailsProcess extends  AsyncTask<String, Void, String>
	{
    	String code;
   	 ProgressDialog dialog;
		 
	protected void onPreExecute() {
	   dialog = new ProgressDialog(MarketInfoPage.this);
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
		 String result = con.checkprogress(request, SOAP_ACTION1, URL);
		 return result;
	}

	protected void onPostExecute(String result) {
		dialog.dismiss();
		// A null reply gets the toast. Non-JSON text fails in the parser and also gets a toast.
		if (result != null) 
			
		{
			final JSONObject json;
			try {
				json = new JSONObject(result);
				// Header holds JSON text that is parsed again, and its Body is a further JSON
				// string parsed into the detail object; the keys keep their surrounding spaces.
				String str = json.getString(" Header ");
				final JSONObject jobj = new JSONObject(str);
			 	String details = jobj.getString(" Body ");
			 	System.out.println("Market_details-----"+details);
			 	  JSONObject c = new JSONObject(details);
			 	  
			 	  for(int i=0;i<dummy.size();i++)
				        {
			 		  // getString throws JSONException for a missing key, which ends in the no
			 		  // values toast with no list shown. Example: a Body with Title Bike and an
			 		  // empty Sub_Category yields the rows Title with Bike and Sub Category with a
			 		  // dash.
			 		  String getval = c.getString(dummy.get(i));
			 			
				       if(getval == null || getval.length()==0) 
				       { 
				    	   headertext.add("-"); 
	                    }
				       else{
				    	   headertext.add(getval); 
				    	   System.out.println("getval = " +getval);
				       }
				        }
			 	 // Labels and values are index aligned, so row i pairs headervalue[i] with the
			 	 // value read for key dummy[i]; both arrays have the same length once the loop
			 	 // completes.
			 	 title_text=  headervalue.toArray(new String[headervalue.size()]); 
				 title_value=  headertext.toArray(new String[headertext.size()]); 
				 
				 ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
					 for (int i = 0;i<title_text.length;i++)
				        {
				            HashMap<String, String> map = new HashMap<String, String>();
				            map.put(KEY_TITLE,   title_text[i]);
				            map.put(KEY_ARTIST,  title_value[i]);
				            

				            // adding HashList to ArrayList
				            songsList.add(map);
				        }
					adapter=new  lazycontactadapter(MarketInfoPage.this, songsList);        
				     	listView.setAdapter(adapter);
				        
			}
			catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(MarketInfoPage.this, "no values", Toast.LENGTH_LONG).show();
		
			}
	
	
	}	else{
			Toast.makeText(MarketInfoPage.this, "no values", Toast.LENGTH_LONG).show();
	
	}
	}	
	
}
	    }
