/*
 * Collects advanced search filters for new houses (advertiser, rent range, size range, keyword)
 * and opens HouseListPage with them as intent extras. The advertiser spinner starts with a single
 * "-SELECT-" placeholder. Touching it checks connectivity and runs CommercialSpinnerProcess, which
 * calls the GetAdvertiser SOAP method with the module and category names from the launching
 * intent. The JSON reply is parsed into parallel id and name arrays, the spinner is refilled, and
 * a picker dialog sets advertiserid. Search compares each min/max pair only when both are filled,
 * then CallPlotMethod fills defaults and starts the list screen.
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

import java.math.BigInteger;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class NewHouseAdv extends Activity {
	/**
	 * Domain code from the launching intent, passed unchanged to HouseListPage.
	 */
	String Domaincode;
	String vv;
	Spinner p_advertiser;
	String advertiser,minrent,maxrent,minsize,maxsize,keyword;
	/**
	 * Set only when an entry is picked in the advertiser dialog; CallPlotMethod blanks it whenever
	 * the spinner shows the placeholder.
	 */
	String advertiserid;
	EditText p_minrent,p_maxrent,p_minsize,p_maxsize,p_keyword;
	Button plot_reset,plot_search;

	String categoryname;
	String ModuleName;
	/**
	 * Parallel arrays built in onPostExecute: index 0 is "0"/"-SELECT-", and index i+1 holds the
	 * ID and NAME of the i-th row in the reply.
	 */
	String[] ad_id,ad_name;
	/**
	 * Static fields filled in onCreate from URLActivity and read by the background task when it
	 * builds and sends the SOAP request.
	 */
	private static String NAMESPACE;
	private static String URL;
	/**
	 * SOAP action and method name for the advertiser lookup.
	 */
	private static String SOAP_Advertiser = "http://www.global24.com/GetAdvertiser";
	private static String METHOD_Advertiser = "GetAdvertiser";
	ConnectionDetector cd;
	Boolean isInternetPresent=false;
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	/**
	 * Backing lists for ad_id (ids) and ad_name (names); they are cleared and reseeded with the
	 * placeholder on every successful fetch.
	 */
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
	String adsearch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.newhouseadvxml);
		cd = new ConnectionDetector(getApplicationContext());
		/* Server URL Configuration */
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		ModuleName = getIntent().getStringExtra("modulename");
		categoryname = getIntent().getStringExtra("categoryname");
		
		TextView txt = new TextView(this);
		txt = (TextView) findViewById(R.id.complotforsaleadvtext);
		vv="NEW HOUSES ADVANCE SEARCH";
		txt.setText(vv);
		txt.setTypeface(null, Typeface.BOLD) ;
		// Size 20 is in raw pixels, not scaled pixels.
		txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
		Domaincode=getIntent().getStringExtra("Domain_Code");
		adsearch=getIntent().getStringExtra("Advancedsearch");
		p_advertiser=(Spinner)findViewById(R.id.newhouseadvertiser);
		p_minrent = (EditText)findViewById(R.id.newhouseminrent);
		p_maxrent = (EditText)findViewById(R.id.newhousemaxrent);
		p_minsize = (EditText)findViewById(R.id.newhouseminsize);
		p_maxsize = (EditText)findViewById(R.id.newhousemaxsize);
		p_keyword = (EditText)findViewById(R.id.newhousekeyword);
		plot_reset = (Button)findViewById(R.id.newhousereset);
		plot_search = (Button)findViewById(R.id.newhousesearch);
		
		// A one-item placeholder adapter makes getSelectedItem return non-null before any
		// advertiser list has been fetched.
		String[] spinnerItems = new String[]{"-SELECT-"};
		ArrayAdapter<String>  spin_adapter1 = new ArrayAdapter<String>(NewHouseAdv.this,android.R.layout.simple_spinner_item,spinnerItems);
		p_advertiser.setAdapter(spin_adapter1);

		plot_reset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramView){
				p_minrent.setText("");
				p_maxrent.setText("");
				p_minsize.setText("");
				p_maxsize.setText("");
				p_keyword.setText("");
				p_minrent.requestFocus();
				
				// Reset also discards any fetched advertiser list; advertiserid is cleared later
				// by CallPlotMethod because the spinner shows "-SELECT-" again.
				String[] spinnerItems = new String[]{"-SELECT-"};
				ArrayAdapter<String>  spin_adapter1 = new ArrayAdapter<String>(NewHouseAdv.this,android.R.layout.simple_spinner_item,spinnerItems);
				p_advertiser.setAdapter(spin_adapter1);
			}
		});

		plot_search.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramView) {
				advertiser = p_advertiser.getSelectedItem().toString().trim();
				minrent = p_minrent.getText().toString().trim();
				maxrent = p_maxrent.getText().toString().trim();
				minsize = p_minsize.getText().toString().trim();
				maxsize = p_maxsize.getText().toString().trim();
				keyword = p_keyword.getText().toString().trim();
				
				// A comparison runs only when both values of a pair are filled; otherwise the
				// search goes ahead. Example: min rent 500 and max rent 500 gives the rent toast,
				// because compareTo must be strictly below zero.
				if(!minrent.equals("")) {
					if(!maxrent.equals("")) {
						// BigInteger compares the digits as numbers of any length, so "90" is
						// below "100", which a string comparison would get wrong.
						if(new BigInteger(minrent).compareTo(new BigInteger(maxrent))<0) {
							if(!minsize.equals("")) { 
								if(!maxsize.equals("")) {
									if(new BigInteger(minsize).compareTo(new BigInteger(maxsize))<0) {
										CallPlotMethod();
									}else {
										Toast.makeText(getApplicationContext(),"Max Land should be greater than Min Land",Toast.LENGTH_LONG).show();
										p_maxsize.requestFocus();
									}
								}else { 
									CallPlotMethod(); 
								}
							}else { 
								CallPlotMethod(); 
							}
						}else {
							Toast.makeText(getApplicationContext(),"Max Rent should be greater than Min Rent",Toast.LENGTH_LONG).show();
							p_maxrent.requestFocus();
						}
					}else { 
						if(!minsize.equals("")) { 
							if(!maxsize.equals("")) {
								if(new BigInteger(minsize).compareTo(new BigInteger(maxsize))<0) {
									CallPlotMethod();
								}else {
									Toast.makeText(getApplicationContext(),"Max Land should be greater than Min Land",Toast.LENGTH_LONG).show();
									p_maxsize.requestFocus();
								}
							}
							else { 
								CallPlotMethod(); 
							}
						}else { 
							CallPlotMethod();
						}
					}
				}else { 
					// With only a max rent given there is nothing to compare it against, so only
					// the size pair is checked.
					if(!maxrent.equals("")) {
						if(!minsize.equals("")) { 
							if(!maxsize.equals("")) {
								if(new BigInteger(minsize).compareTo(new BigInteger(maxsize))<0) {
									CallPlotMethod();
								}else {
									Toast.makeText(getApplicationContext(),"Max Land should be greater than Min Land",Toast.LENGTH_LONG).show();
									p_maxsize.requestFocus();
								}
							}else { 
								CallPlotMethod(); 
							}
						}else {
							if(!maxsize.equals("")) {
								CallPlotMethod(); 
							}else { 
								CallPlotMethod(); 
							}
						}
					}else { 
						if(!minsize.equals("")) { 
							if(!maxsize.equals("")) {
								if(new BigInteger(minsize).compareTo(new BigInteger(maxsize))<0) {
									CallPlotMethod();
								}else {
									Toast.makeText(getApplicationContext(),"Max Land should be greater than Min Land",Toast.LENGTH_LONG).show();
									p_maxsize.requestFocus();
								}
							}
							else { 
								CallPlotMethod();
							}
						}else {
							if(!maxsize.equals("")) {
								CallPlotMethod();
							}else { 
								CallPlotMethod(); 
							}
						}
					}
				}
			}
			// Reads the widgets again rather than the fields. Empty bounds become "0" and an empty
			// keyword becomes "" before everything is passed to HouseListPage.
			private void CallPlotMethod() {
				// If the user picked index 0 ("-SELECT-") in the dialog, advertiserid was set to
				// "0"; this line turns it back into "".
				if(p_advertiser.getSelectedItem().toString().trim().equals("-SELECT-")) { advertiserid = "";	}
				if(p_minrent.getText().toString().trim().equals("")){ minrent = "0"; }
				if(p_maxrent.getText().toString().trim().equals("")){ maxrent = "0"; }
				if(p_minsize.getText().toString().trim().equals("")){ minsize = "0"; }
				if(p_maxsize.getText().toString().trim().equals("")){ maxsize = "0"; }
				if(p_keyword.getText().toString().trim().equals("")) { keyword = ""; }
				Intent intent = new Intent(NewHouseAdv.this, HouseListPage.class);
				intent.putExtra("categoryname",categoryname);
				intent.putExtra("Advertiser",advertiserid);
				intent.putExtra("Min_Rent",minrent);
				intent.putExtra("Max_Rent",maxrent);
				intent.putExtra("Min_Size",minsize);
				intent.putExtra("Max_Size",maxsize);
				intent.putExtra("Keyword",keyword);
				// Marks the request as a new-houses search and asks for the first page of results.
				intent.putExtra("NewHouses","NewHouses");
				intent.putExtra("modulename",ModuleName);
				intent.putExtra("page","1");
				intent.putExtra("Domain_Code",Domaincode);
				System.out.println("Domaincode= "+Domaincode);
				startActivity(intent);
			}
		});

		// The listener reacts only on ACTION_UP and returns true, which consumes the touch so the
		// spinner's own dropdown never opens. The dialog shown after each fetch is the picker
		// instead, and every tap fetches the list again.
		p_advertiser.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP){
					isInternetPresent = cd.isConnectingToInternet();
					if(isInternetPresent) {
						String[] checksp = {"Advertiser"}; 
						new CommercialSpinnerProcess().execute(checksp);
					} else { 
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});
	}

	/**
	 * Runs one server lookup off the UI thread, selected by the first execute argument;
	 * "Advertiser" is the only kind handled.
	 */
	public class CommercialSpinnerProcess extends AsyncTask<String, Void, String> {
		/**
		 * Records which lookup ran, so onPostExecute can tell how to read the result.
		 */
		String checks;
		ProgressDialog dialog;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			/* for Intialize the progress dialog */
			dialog = new ProgressDialog(NewHouseAdv.this); 
			/* set the dialog message */
			dialog.setMessage("Please wait..."); 
			dialog.show();
		}

		/* create the thread to execute in background */
		protected String doInBackground(String... param) { 
			// Stays null when the argument is not "Advertiser"; on an exception the exception text
			// is returned instead of a reply.
			String val = null;
			try {
				checks = param[0];
				if (checks.equals("Advertiser")) {
					SoapObject request = new SoapObject(NAMESPACE, METHOD_Advertiser);
					request.addProperty("ModuleName",ModuleName);
					request.addProperty("CategoryName",categoryname);	
					Connection con = new Connection();
					val = con.checkprogress(request, SOAP_Advertiser, URL);
				}
			} catch (Exception x) { 
				x.printStackTrace(); 
				val = x.toString();
			}
			return val;
		}

		public void onPostExecute(String result) { 
			try{
				// On "Timeout" nothing is shown apart from closing the progress dialog.
				if (!result.equals("Timeout")) {
					if (checks.equals("Advertiser")){
						try {
							if(result!=null){					
								JSONObject jobj = new JSONObject(result);
								// The keys contain leading or trailing spaces and must match the
								// server text exactly. The Header value is itself a JSON string,
								// so it is parsed a second time.
								String str = jobj.getString(" Header ");			
								JSONObject jobj1 = new JSONObject(str);	
								JSONArray constructioninfo = jobj1.optJSONArray(" Body ");			
								String str1 = jobj1.getString(" Result");
								int res = Integer.parseInt(str1);
								// A Result of 0 means no advertisers and leads to the "Values not
								// found" toast.
								if(res != 0) {
									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
									// Seeding index 0 with the placeholder keeps dialog positions,
									// spinner positions and ad_id indexes aligned.
									stringArrayList.add("0");
									stringArrayList1.add("-SELECT-");
									System.out.println("result="+str1);
									System.out.println("construction_models-----"+constructioninfo);
									for (int i = 0; i < constructioninfo.length(); i++) {
										JSONObject c = constructioninfo.getJSONObject(i);
										String unique = c.getString("ID");
										String unique_name = c.getString("NAME");
										System.out.println("no of iterations="+i);
										stringArrayListE.add("SELECT");
										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);
										// The arrays and adapter are rebuilt on every row; only
										// the state after the last row is used by the dialog.
										ad_id=stringArrayList.toArray(new String[stringArrayList.size()]);
										ad_name=stringArrayList1.toArray(new String[stringArrayList1.size()]);
										ArrayAdapter<String>  spin_adapter1 = new ArrayAdapter<String>(NewHouseAdv.this,android.R.layout.simple_spinner_item,ad_name);
										p_advertiser.setAdapter(spin_adapter1);
										System.out.println(ad_id);
										spin_adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(NewHouseAdv.this);
									alertDialogBuilder.setTitle("Select an option");
									// The item index chosen in the dialog selects both the spinner
									// row and the matching id. For example, item 2 gives the id of
									// the second returned row.
									alertDialogBuilder.setItems(ad_name, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int item) {
											p_advertiser.setSelection(item);
											advertiserid = ad_id[item];
											System.out.println(advertiserid);
										}
									});
									AlertDialog alertDialog = alertDialogBuilder.create();
									alertDialog.show();
								} else { 
									Toast.makeText(NewHouseAdv.this, "Values not found", Toast.LENGTH_LONG).show(); 
								}
							}else { 
								Toast.makeText(NewHouseAdv.this,"wrong values", Toast.LENGTH_LONG).show(); 
							}
						}catch (Exception e) { 
							e.printStackTrace();
						}
					} else { 
						// Reached when the finished task was not an "Advertiser" lookup.
						Toast.makeText(NewHouseAdv.this,"Server not found, Please check your internet connection", Toast.LENGTH_LONG).show(); 
					}
				} 
			} catch (Exception e) {
				System.out.println(e.toString());
			}
			dialog.dismiss();
		}
	}
}
