/*
 * Runs an advanced search screen for plots for sale: the user enters optional price and land
 * ranges, a keyword and an advertiser, then opens HouseListPage with those filters as intent
 * extras. Tapping the advertiser spinner starts CommercialSpinnerProcess, which fetches
 * advertisers through a SOAP call and shows them in a picker dialog. Picking an entry stores its
 * ID in advertiserid, which CallPlotMethod later sends. The search button validates the ranges
 * before CallPlotMethod builds and launches the list intent.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class Plotforsale extends Activity {
	/**
	 * Both endpoint values are static and are filled from URLActivity in onCreate, so they are
	 * only set once this screen has been created.
	 */
	private static String NAMESPACE;
	private static String URL;
	/**
	 * Parallel arrays rebuilt from each advertiser response: index 0 holds the placeholder ("0"
	 * and "-SELECT-"), so ad_id[i] is the ID for the name shown at position i.
	 */
	String[] ad_id;
	String[] ad_name;
	String maxprice,minprice,minland,maxland,advertiser,advertiserid,vv,Text,categoryname,
	ModuleName,Domaincode,keyword,adsearch;
	Spinner p_advertiser;
	EditText p_minprice,p_maxprice,p_minland,p_maxland,p_keyword;
	Button plot_reset,plot_search;
	Boolean isInternetPresent = false;
	ConnectionDetector cd;
	private static String SOAP_Advertiser = "http://www.listings.example/GetAdvertiser";
	private static String METHOD_Advertiser = "GetAdvertiser";
	ArrayList< String> stringArrayListE = new ArrayList<String>();
	/**
	 * stringArrayList collects advertiser IDs and stringArrayList1 their names, each with the
	 * placeholder first; both are cleared before every refill.
	 */
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.com_plotforsale);
		cd = new ConnectionDetector(getApplicationContext());
		URLActivity url=new URLActivity();
		NAMESPACE=url.getNameSpace();
		URL=url.getcommon();
		TextView txt=new TextView(this);
		txt=(TextView)findViewById(R.id.complotforsaleadvtext);
		ModuleName=getIntent().getStringExtra("modulename");
		categoryname=getIntent().getStringExtra("categoryname");
		// The categoryname extra must be present, because equals is called on it. Any value other
		// than "Commercial/PlotForSale" gets the holiday heading.
		if(categoryname.equals("Commercial/PlotForSale"))
		{
			vv="COMMERCIAL PLOT FOR SALE ADVANCE SEARCH";
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat("18"));
		}
		else
		{
			vv="HOLIDAY PLOT FOR SALE ADVANCE SEARCH";
			txt.setText(vv);
			txt.setTypeface(null, Typeface.BOLD);
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat("18"));	
		}
		Domaincode=getIntent().getStringExtra("Domain_Code");
		adsearch=getIntent().getStringExtra("Advancedsearch");

		p_advertiser=(Spinner)findViewById(R.id.plotadvertiser);
		p_minprice=(EditText)findViewById(R.id.plotminprice);
		p_maxprice=(EditText)findViewById(R.id.plotmaxprice);
		p_minland=(EditText)findViewById(R.id.plotminland);
		p_maxland=(EditText)findViewById(R.id.plotmaxland);
		p_keyword=(EditText)findViewById(R.id.plotkeyword);
		
		plot_reset=(Button)findViewById(R.id.plotreset);
		plot_search=(Button)findViewById(R.id.plotsearch);
		// The spinner starts with only the placeholder; real entries arrive only after a touch
		// triggers the server fetch.
		String[] items = new String[] {"-SELECT-"};
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
		p_advertiser.setAdapter(spin_adapter1);
		
		// Reset clears every text field and puts the spinner back to the single placeholder entry,
		// which discards any list fetched earlier.
		plot_reset.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View view) {
				p_minprice.setText("");
				p_maxprice.setText("");
				p_minland.setText("");
				p_maxland.setText("");
				p_keyword.setText("");
				p_minprice.requestFocus();
				String[] items = new String[] {"-SELECT-"};
				ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(Plotforsale.this, android.R.layout.simple_spinner_item, items);
				p_advertiser.setAdapter(spin_adapter1);
				
			}

		});
		plot_search.setOnClickListener(new Button.OnClickListener() {
			public void onClick (View arg0) {
				advertiser=p_advertiser.getSelectedItem().toString().trim();
			    minprice=p_minprice.getText().toString().trim();
			    maxprice=p_maxprice.getText().toString().trim();
			    minland=p_minland.getText().toString().trim();
			    maxland=p_maxland.getText().toString().trim();
			    keyword=p_keyword.getText().toString().trim();
			    	// Each range is compared only when both of its ends are filled in. The test is
			    	// strictly less-than, so equal ends are rejected: min price 100 with max price
			    	// 100 shows the price message. A blank end, or a range where only one end is
			    	// given, skips the check and the search goes ahead.
			    	if(!minprice.equals(""))
			    	{
			    		if(!maxprice.equals(""))
			    		{
			    			// Both price fields must parse as numbers to reach the comparison.
			    			if(Double.parseDouble(minprice)<Double.parseDouble(maxprice))
			    			{
			    				if(!minland.equals("")) 
				    			{
				    				if(!maxland.equals(""))
				    				{
				    					if(Double.parseDouble(minland)<Double.parseDouble(maxland))
				    					{
				    						CallPlotMethod();
				    					}
				    					else
				    					{
				    						Toast.makeText(getApplicationContext(), "Max Land should be greater than Min Land", Toast.LENGTH_LONG).show();
				    						p_maxland.requestFocus();
				    					}	
				    				}
				    				else
				    					CallPlotMethod();
				    			}
				    			else
				    				CallPlotMethod();
			    			}
			    			else
			    			{
			    				Toast.makeText(getApplicationContext(), "Max Price should be greater than Min Price", Toast.LENGTH_LONG).show();
		    					p_maxprice.requestFocus();	
			    			}
			    		}
			    		
			    		else
			    		{
			    			// With only a minimum price given there is no price pair to compare,
			    			// so only the land range is checked.
			    			if(!minland.equals("")) 
			    			{
			    				if(!maxland.equals(""))
			    				{
			    					if(Double.parseDouble(minland)<Double.parseDouble(maxland))
			    					{
			    						CallPlotMethod();
			    					}
			    					else
			    					{
			    						Toast.makeText(getApplicationContext(), "Max Land should be greater than Min Land", Toast.LENGTH_LONG).show();
			    						p_maxland.requestFocus();
			    					}	
			    				}
			    				else
			    					CallPlotMethod();
			    			}
			    			else
			    				CallPlotMethod();
			    		}	
			    	}
			    	else
			    	{
			    		// Without a minimum price, a maximum price alone needs no comparison; the
			    		// land range is still validated the same way.
			    		if(!maxprice.equals(""))
			    		{
			    			if(!minland.equals("")) 
			    			{
			    				if(!maxland.equals(""))
			    				{
			    					if(Double.parseDouble(minland)<Double.parseDouble(maxland))
			    					{
			    						CallPlotMethod();
			    					}
			    					else
			    					{
			    						Toast.makeText(getApplicationContext(), "Max Land should be greater than Min Land", Toast.LENGTH_LONG).show();
			    						p_maxland.requestFocus();
			    					}	
			    				}
			    				else
			    					CallPlotMethod();
			    			}
			    			else
			    				CallPlotMethod();
			    		}
			    		else
			    		{
			    			if(!minland.equals(""))
			    			{
			    				if(!maxland.equals(""))
			    				{
			    					if(Double.parseDouble(minland)<Double.parseDouble(maxland))
			    					{
			    						CallPlotMethod();
			    					}
			    					else
			    					{
			    						Toast.makeText(getApplicationContext(), "Max Land should be greater than Min Land", Toast.LENGTH_LONG).show();
			    						p_maxland.requestFocus();
			    					}
			    				}
			    				else
			    					CallPlotMethod();
			    			}
			    			else
			    			{
			    				if(!maxland.equals(""))
			    				{
			    					CallPlotMethod();
				    			}
				    			else
				    				CallPlotMethod();
			    			}
			    		}
			    	}
			}

			// Blank fields are sent as "0" for the numeric filters and as "" for keyword and
			// advertiser. For example, an empty min price with max price "5000" sends Min_Price
			// "0" and Max_Price "5000".
			private void CallPlotMethod() {
				
							// While the spinner shows the placeholder, the advertiser filter is
							// sent empty. Otherwise advertiserid keeps the ID set by the picker
							// dialog.
							if(p_advertiser.getSelectedItem().toString().trim().equals("-SELECT-"))
								advertiserid = "";
							if(p_minprice.getText().toString().trim().equals(""))
								minprice = "0";
							if(p_maxprice.getText().toString().trim().equals(""))
								maxprice = "0";
							if(p_minland.getText().toString().trim().equals(""))
								minland = "0";
							if(p_maxland.getText().toString().trim().equals(""))
								maxland = "0";
							if(p_keyword.getText().toString().trim().equals(""))
								keyword = "";
							
							Intent i=new Intent(Plotforsale.this,HouseListPage.class);
							i.putExtra("categoryname",categoryname);
							i.putExtra("Advertiser", advertiserid);
							i.putExtra("Min_Price", minprice);
							i.putExtra("Max_Price", maxprice);
							i.putExtra("Min_Land", minland);
							i.putExtra("Max_Land",maxland);
							i.putExtra("Keyword", keyword);
							i.putExtra("Commercial/PlotForSale", "PlotForSale");
							i.putExtra("modulename", ModuleName);
							// The list screen is always opened at page "1", with the fixed
							// "PlotForSale" marker under the "Commercial/PlotForSale" key.
							i.putExtra("page", "1");
							i.putExtra("Domain_Code", Domaincode);
							
							startActivity(i);
						}
		});
		// Only ACTION_UP starts a fetch, so one tap makes one request. Returning true consumes the
		// touch, so the spinner's own dropdown does not open; the selection comes from the dialog
		// built in onPostExecute.
		p_advertiser.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if(isInternetPresent)
					{
						String[] checksp={"Advertiser"};
						new CommercialSpinnerProcess().execute(checksp);
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
	}
	/**
	 * Fetches the advertiser list off the main thread and fills the spinner and a picker dialog.
	 * The params[0] value picks the request type; only "Advertiser" is handled.
	 */
	public class CommercialSpinnerProcess extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		/**
		 * Set in doInBackground and read again in onPostExecute to route the result.
		 */
		String checks;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The progress dialog shown here is dismissed at the end of onPostExecute, whatever
			// branch that method takes.
			dialog = new ProgressDialog(Plotforsale.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}
		@Override
		protected String doInBackground(String... params) {
			String val = null;
			try {
				 checks=params[0];
				if(checks.equals("Advertiser"))
				{
					// The request carries the module and category names from the launching intent.
					// Connection.checkprogress receives the request, the SOAP action and the
					// endpoint URL, and its string is passed on to onPostExecute unchanged.
					SoapObject request = new SoapObject(NAMESPACE, METHOD_Advertiser);
					request.addProperty("ModuleName", ModuleName);
					request.addProperty("CategoryName", categoryname);
					Connection con=new Connection();
					val=con.checkprogress(request, SOAP_Advertiser, URL);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// On failure the exception text becomes the result, which then fails JSON parsing
				// in onPostExecute, where an error message is shown.
				val = e.toString();
			}
			return val;
		}
		@Override
		public void onPostExecute(String result) {
			try {
				// A "Timeout" result skips all parsing and messages; only the progress dialog is
				// dismissed.
				if(!result.equals("Timeout"))
				{
					if (checks.equals("Advertiser")) {
						try{
							if(result!=null)
							{
								// Expected shape: an outer object whose " Header " value (note the
								// spaces in the key) is itself JSON text, holding a " Result"
								// count and a " Body " array of ID/NAME objects. A missing body
								// array or malformed JSON ends in the catch below, which shows the
								// server message.
								JSONObject jobj = new JSONObject(result);
								String str = jobj.getString(" Header ");
								JSONObject jobj1 = new JSONObject(str);
								final JSONArray constructioninfo = jobj1.optJSONArray(" Body ");
								String str1 = jobj1.getString(" Result");
								int res=Integer.parseInt(str1);
								// A zero result count means no advertisers, and the old lists are
								// left as they were.
								if(res!=0)
								{
									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
									// The placeholder is added at index 0 before the loop. For
									// example, a body of {ID "7", NAME "A"} and {ID "9", NAME "B"}
									// gives ad_id ["0","7","9"] and ad_name ["-SELECT-","A","B"].
									stringArrayList.add("0");
									stringArrayList1.add("-SELECT-");
									System.out.println("result="+str1);
									System.out.println("construction_models-----"+constructioninfo);
									for (int i = 0; i < constructioninfo.length(); i++) 
									{
										JSONObject c = constructioninfo.getJSONObject(i);
										String unique = c.getString("ID");
										String unique_name = c.getString("NAME");
										System.out.println("no of iterations="+i);
										stringArrayListE.add("SELECT");
										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);
		
										// The arrays and adapter are rebuilt on every pass, so the
										// adapter set in the last pass holds the full list.
										ad_id = stringArrayList.toArray(new String[stringArrayList.size()]);
										ad_name = stringArrayList1.toArray(new String[stringArrayList1.size()]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(Plotforsale.this,
												android.R.layout.simple_spinner_item, ad_name);
										p_advertiser.setAdapter(spin_adapter1);
										System.out.println(ad_id);
										spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
									} 
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Plotforsale.this);
									alertDialogBuilder.setTitle("Select an option");
									// Dialog positions match spinner positions, so
									// setSelection(item) and ad_id[item] refer to the same entry.
									// Picking the placeholder stores "0", but CallPlotMethod then
									// sends "" because the spinner shows "-SELECT-".
									alertDialogBuilder.setItems(ad_name, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int item) {
		
											p_advertiser.setSelection(item);
											advertiserid = ad_id[item];
		
											System.out.println(advertiserid);
										}
									});
									AlertDialog alertDialog = alertDialogBuilder.create();
									alertDialog.show();
								}
								else
								{
									Toast.makeText(Plotforsale.this, "Values not found", Toast.LENGTH_LONG).show();
								}
							}
							else
							{
								Toast.makeText(Plotforsale.this, "wrong values", Toast.LENGTH_LONG)
								.show();
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
							Toast.makeText(Plotforsale.this, "Server not found, Please check your internet connection", Toast.LENGTH_LONG)
							.show();
						}
					}
					else
					{
						Toast.makeText(Plotforsale.this, "Server not found, Please check your internet connection", Toast.LENGTH_LONG)
						.show();
					}
				}
			}catch (Exception e) {
				System.out.println(e.toString());
			}
			dialog.dismiss();
		}
	}
}
