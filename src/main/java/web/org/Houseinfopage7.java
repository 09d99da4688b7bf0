/*
 * Shows the details of one property ad as a two-column list of labels and values. onCreate reads
 * the ad code, category and domain code from the launching intent and sets the static SOAP
 * namespace and URL. If the device is online, it starts DetailsProcess. That task sends a
 * GetAdDetails_of_Adcode request off the UI thread, then parses the nested JSON reply on the UI
 * thread. It fills the parallel lists headervalue and headertext, which are paired by index into
 * the rows handed to lazycontactadapter.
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

public class Houseinfopage7 extends Activity {
	// JSON keys
	  static final String BODY = "private_details"; 
	   static final String TITLE = "Title";
	   static final String PRICE = "Price";
	   static final String TOTALAREAFROM = "TotalAreaFrom";
	   static final String TOTALAREATO = "TotalAreaTo";
	   static final String CREATED_ON = "Created_On"; 
	   static final String CITY = "City";
	  
	   
	 
	   JSONArray Private_models = null;
	   
		String[] title_text;
		String[] title_value;
			
		/**
		 * Parallel lists: entry i of headervalue is the label for entry i of headertext, so both
		 * must be appended in the same order.
		 */
		ArrayList<String> headertext = new ArrayList<String>();
		ArrayList<String> headervalue = new ArrayList<String>();
		Boolean isInternetPresent = false;
		 ConnectionDetector cd;
		 lazycontactadapter adapter;
		 ListView listView;
		 String code;
		 String category;
		 String Domain;
		 static final String KEY_TITLE = "title"; 
		 static final String KEY_ARTIST = "artist";	
		 String title;
		 private static String NAMESPACE;
			private static String URL;
		 private static String SOAP_ACTION1 = "http://www.classifieds.example/GetAdDetails_of_Adcode"; 
			private static String METHOD_NAME1 = "GetAdDetails_of_Adcode";
	
		 @Override
			public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				setContentView(R.layout.car2);
				  // NAMESPACE and URL are static and are read by DetailsProcess.doInBackground, so
				  // they must be set here before the task is started.
				  URLActivity url=new URLActivity();
			        NAMESPACE=url.getNameSpace();
			        URL=url.getGovernment();
			        
				cd = new ConnectionDetector(getApplicationContext());
				listView = (ListView) findViewById(R.id.carlistxml);
			    	code=getIntent().getStringExtra("code");
					 System.out.println("Adcode2="+code);
					 category=getIntent().getStringExtra("Category_Name");
					 System.out.println("Category_name2="+category);
					 Domain=getIntent().getStringExtra("Domain_Code");
				     System.out.println("domaincode="+Domain);
				     // execute takes varargs, so the code is wrapped in a one-element array that
				     // doInBackground reads back as params[0].
				     String code1[]={code};
			
				     // The task runs only when a connection is reported; otherwise only the toast
				     // is shown and the list stays without an adapter.
				     isInternetPresent = cd.isConnectingToInternet();
					   if(isInternetPresent)
					      {
						  new DetailsProcess().execute(code1);
					  }
			    	else
			    	{
			    		Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					 }
				
				 
		 }
		 	public class DetailsProcess extends AsyncTask<String, Void, String>
			{
				String code;
				ProgressDialog dialog;
				@Override
				protected void onPreExecute() 
				{
					dialog = new ProgressDialog(Houseinfopage7.this);
					dialog.setMessage("Please wait...");
					dialog.setIndeterminate(true);
					dialog.show();
					}
        
				@Override
				protected String doInBackground(String... params) 
				{	    
						code=params[0];
					    // Builds the request from the domain code read in onCreate, the ad code
					    // passed in, and an empty LoginID, then returns whatever
					    // Connection.checkprogress gives back for onPostExecute to check.
					    SoapObject request1 = new SoapObject(NAMESPACE,METHOD_NAME1);					
							request1.addProperty("DomainCode",Domain);
							request1.addProperty("Adcode",code);
							request1.addProperty("LoginID", "");
							Connection con = new Connection();
					        String val = con.checkprogress(request1,SOAP_ACTION1,URL);	
					        return val;   								
					    
				}
       
				protected void onPostExecute(String result) 
				{
					// The dialog is dismissed first, so it closes on the null, success and
					// JSON-error paths alike.
					dialog.dismiss();
					if (result!=null) {
						 try {
							// The reply is unwrapped in three steps: the " Header " value (with
							// its spaces, as written) is itself a JSON string that is parsed
							// again, and its " Body " value is parsed a third time. A missing key
							// or a non-JSON string throws JSONException, which shows "no values".
							JSONObject jobj = new JSONObject(result);
							 String str = jobj.getString(" Header ");
					          JSONObject jobj1 = new JSONObject(str);
					          String details = jobj1.getString(" Body ");    
					          System.out.println("private_details-----"+details);
					          JSONObject c = new JSONObject(details);
			             System.out.println("private_details-----"+c);
			            	String title = c.getString(TITLE);
			                System.out.println("title="+title);
			                String price = c.getString(PRICE);
			                System.out.println("price="+price);
			            	String totalarea = c.getString(TOTALAREAFROM);
			            	String totalareato = c.getString("TotalAreaTo");
			                String created_on = c.getString("Created_On");
			                String city = c.getString("City");
			                // Six labels are appended in the same order as the six values below.
			                // (char) 0x00B2 is the Unicode superscript two, so the area labels
			                // read "m²".
			                headervalue.add("Title");
			                headervalue.add("Price");
			                headervalue.add("Total Area From(m"+(char) 0x00B2 +")");
			                headervalue.add("Total Area To(m"+(char) 0x00B2 +")");
			                headervalue.add("Created On");
			                headervalue.add("City");
			                // getString throws if a key is absent, but an empty string is accepted
			                // and shown as "-". For example, a Price of "" becomes the row "Price
			                // / -".
			                if(!title.equals("")){
			                	headertext.add(title);
			                }else{
			                	headertext.add("-");
			                }
			                if(!price.equals("")){
			                	headertext.add(price);
			                }else{
			                	headertext.add("-");
			                }
			                if(!totalarea.equals("")){
			                	headertext.add(totalarea);
			                }else{
			                	headertext.add("-");
			                }
			                if(!totalareato.equals("")){
			                	headertext.add(totalareato);
			                }else{
			                	headertext.add("-");
			                }
			                if(!created_on.equals("")){
			                	headertext.add(created_on);
			                }else{
			                	headertext.add("-");
			                }
			                if(!city.equals("")){
			                	headertext.add(city);
			                }else{
			                	headertext.add("-");
			                }
			                
							title_text = headervalue.toArray(new String[headervalue.size()]);
							 title_value = headertext.toArray(new String[headertext.size()]);
							 ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
								// Each map uses the same strings as KEY_TITLE and KEY_ARTIST as
								// keys. The label goes under "title" and the value under "artist",
								// one map per row.
								for (int i = 0; i < title_text.length; i++) {
									HashMap<String, String> map = new HashMap<String, String>();
									// each row pairs a label with its value
									map.put("title", title_text[i]);
									map.put("artist", title_value[i]);
									songsList.add(map);
									
								}
								adapter = new lazycontactadapter( Houseinfopage7.this,
										songsList);
								
								listView.setAdapter(adapter);
								
								
							}
							 catch (JSONException e) 
						        {
						            e.printStackTrace();
						            Toast.makeText(Houseinfopage7.this, "no values", Toast.LENGTH_LONG).show();
						        }
						
			        	
					}
					else{
						Toast.makeText(Houseinfopage7.this, "no values", Toast.LENGTH_LONG).show();
					}
					}
				}

			
	}
