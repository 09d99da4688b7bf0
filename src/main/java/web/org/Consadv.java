/*
 * Collects construction-ad search criteria and opens the Constructioninfo results screen with them
 * as string extras: a year range, a price range, a keyword and a brand. The brand spinner starts
 * with only a "-SELECT-" placeholder. Touching the spinner runs SpinnerProcess, which fetches
 * brands through a SOAP GetBrands call, using the category and module names passed in the
 * launching intent. It then refills the spinner and shows a picker dialog that stores the chosen
 * brand's id in brandId. The search button checks the ranges and, when they pass, calls
 * openResults, which fills blank fields with "0" before building the intent; reset clears the
 * inputs and drops the loaded brand list.
 */
package web.org;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class Consadv extends Activity {
	/**
	 * brandId is set by the brand picker dialog, and set to "0" by openResults when the spinner
	 * still shows the placeholder.
	 */
	String brandName,brandId;
	String category,modulename;
	EditText yearFromField,yearToField,priceFromField,priceToField,keywordField,unusedField6,unusedField7;
	Button search,reset;
	String[] itemIds;
	private String[] img,ttl,create,prce;
	static final String IMAGE_PATH = "IMAGE_PATH";
	static final String AD_CODE = "AD_CODE";
	static final String TITLE = "TITLE";
	static final String CREATED_ON = "CREATED_ON";
	static final String CITY = "CITY";
	static final String PRICE = "PRICE";
	static final String BODY = "construction_details";
	String[] value,name;
	int res;
	String brandIds[];
	JSONArray constructioninfo;
	Spinner brand;
	private static String SOAP_ACTION2 = "http://www.classifieds.example/GetBrands";
	private static String METHOD_NAME2 = "GetBrands";
	/**
	 * Both are filled from URLActivity in onCreate and read by SpinnerProcess on its background
	 * thread, so onCreate must run before any brand load.
	 */
	private static String NAMESPACE, URL;
	private String[] cityValues;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	int page = 1;
	int yearFrom,yearTo,priceFrom,priceTo;
	String yearFromText,yearToText,priceFromText,priceToText,keywordText,unusedText6,unusedText7;
	/**
	 * Rebuilt by SpinnerProcess on each brand load: stringArrayList holds ids and stringArrayList1
	 * the matching names. Both start with a placeholder entry ("0" and "-SELECT-"), so index i in
	 * either list matches spinner position i.
	 */
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();

	@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.consad);
			// The namespace and the getcommon endpoint set here are what the GetBrands request is
			// posted to.
			URLActivity url = new URLActivity();
			NAMESPACE = url.getNameSpace();
			URL = url.getcommon();

			// category and modulename are both sent to GetBrands, and category is also forwarded
			// to the results screen.
			category = getIntent().getStringExtra("category");
			System.out.println("category_Name==" + category);
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("module_name=" + modulename);

			cd = new ConnectionDetector(getApplicationContext());
			brand = (Spinner) findViewById(R.id.getbrand);
			search = (Button) findViewById(R.id.csearch);
			reset = (Button) findViewById(R.id.creset);
			yearFromField = (EditText) findViewById(R.id.yfrom);
			yearToField = (EditText) findViewById(R.id.yto);
			priceFromField = (EditText) findViewById(R.id.pfrom);
			priceToField = (EditText) findViewById(R.id.pto);
			keywordField = (EditText) findViewById(R.id.keyword);
			// Until a brand load succeeds, the spinner holds only this placeholder, which
			// openResults maps to brand id "0".
			String[] st = { "-SELECT-"};
			ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
					this, android.R.layout.simple_spinner_item, st);
			brand.setAdapter(spin_adapter1);
			// Touching the spinner loads the brand list from the server instead of opening the spinner
			brand.setOnTouchListener(new View.OnTouchListener() {  
				  
			    @Override
			    public boolean onTouch(View arg0, MotionEvent arg1) {
			        // Only the finger-up event starts a load, so one tap sends one request rather
			        // than one per touch event.
			        if (arg1.getAction() == MotionEvent.ACTION_UP) {
			        	isInternetPresent = cd.isConnectingToInternet();
						if(isInternetPresent)
						{
			        	// The "brand" tag is what doInBackground and onPostExecute check before
			        	// calling and parsing GetBrands.
			        	String[] checksp = {"brand"};
						new SpinnerProcess().execute(checksp);
						}
				else{
					Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					
				}
			        }  
			        return true;  
			    }  
			});  
			search.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					yearFromText = yearFromField.getText().toString().trim();
					System.out.println("s1="+yearFromText);
					yearToText = yearToField.getText().toString().trim();
					System.out.println("s2="+yearToText);
					priceFromText = priceFromField.getText().toString().trim();
					System.out.println("s3="+priceFromText);
					priceToText = priceToField.getText().toString().trim();
					System.out.println("s4="+priceToText);
					keywordText = keywordField.getText().toString().trim();
					System.out.println("s5="+keywordText);
					brandName = brand.getSelectedItem().toString();
					System.out.println("b1="+brandName);
					// Both prices are checked as integers before any branch below runs
					// Integer.valueOf on them. If either is blank nothing is parsed here, and the
					// blank one later goes out as "0".
					if(!priceFromText.equals("") && !priceToText.equals("")){
						try{
							Integer.parseInt(priceFromText);
							Integer.parseInt(priceToText);
						}catch(NumberFormatException e){
							Toast.makeText(Consadv.this, "Please enter a valid price", Toast.LENGTH_LONG).show();
							priceFromField.requestFocus();
							return;
						}
					}
					
						// Year rules: a given YearFrom must exceed 1950, and a given YearTo must
						// be at least YearFrom, or must exceed 1950 when YearFrom is blank. For
						// example, 2005 to 2003 stops with the YearTo message, 1950 as YearFrom is
						// rejected, and a blank YearFrom with YearTo 2010 passes.
						if(!yearFromText.equals("")){
							yearFrom=Integer.valueOf(yearFromText);
							System.out.println("yearFrom=="+yearFrom);
							if(yearFrom>1950){
								System.out.println(yearFrom);
								if(!yearToText.equals(""))
								{
									yearTo=Integer.parseInt(yearToText);
									if(yearTo>=yearFrom){
										// Once the year rules pass, the price pair is compared
										// only when both are filled; any other combination
										// searches straight away. For example, 5000 to 3000 stops
										// with the PriceTo message, while 3000 to 3000 passes.
										if(!priceFromText.equals(""))
										{
											if(!priceToText.equals(""))
											{
												priceFrom=Integer.valueOf(priceFromText);
												priceTo=Integer.valueOf(priceToText);
												if(priceTo>=priceFrom){
													openResults(page);
													}
												else{
													Toast.makeText(Consadv.this, "PriceTo should be greater than PriceFrom", Toast.LENGTH_LONG).show();
													priceToField.requestFocus();
												}
											}
											else{
												openResults(page);
											}
										}
										else{
											if(!priceToText.equals("")){
												openResults(page);
											}
											else{
												openResults(page);
											}
										}
									}
									else{
										Toast.makeText(Consadv.this, "YearTo should be greater than YearFrom", Toast.LENGTH_LONG).show();
										yearToField.requestFocus();
										
									}
								}
								else{
									// YearTo is blank here, so only the price pair is left to
									// check.
									if(!priceFromText.equals(""))
									{
										if(!priceToText.equals(""))
										{
											priceFrom=Integer.valueOf(priceFromText);
											priceTo=Integer.valueOf(priceToText);
											if(priceTo>=priceFrom){
												openResults(page);
												}
											else{
												Toast.makeText(Consadv.this, "PriceTo should be greater than PriceFrom", Toast.LENGTH_LONG).show();
												priceToField.requestFocus();
											}
										}
										else{
											openResults(page);
										}
									}
									else{
										if(!priceToText.equals("")){
											openResults(page);
										}
										else{
											openResults(page);
										}
									}
								}
							}
							else{
								Toast.makeText(Consadv.this, "YearFrom should be greater than 1950", Toast.LENGTH_LONG).show();
								yearFromField.requestFocus();
							}
						}
						else{
								// YearFrom is blank, so YearTo alone must exceed 1950.
								if(!yearToText.equals(""))
								{
									yearTo=Integer.valueOf(yearToText);
									System.out.println("nnnnnnnn"+yearTo);
									if(yearTo>1950){
										if(!priceFromText.equals(""))
										{
											if(!priceToText.equals(""))
											{
												priceFrom=Integer.valueOf(priceFromText);
												priceTo=Integer.valueOf(priceToText);
												if(priceTo>=priceFrom){
													openResults(page);
													}
												else{
													Toast.makeText(Consadv.this, "PriceTo should be greater than PriceFrom", Toast.LENGTH_LONG).show();
													priceToField.requestFocus();
												}
											}
											else{
												openResults(page);
											}
										}
										else{
											if(!priceToText.equals("")){
												openResults(page);
											}
											else{
												openResults(page);
											}
										}
									}
									else{
									Toast.makeText(Consadv.this, "YearTo should be greater than 1950", Toast.LENGTH_LONG).show();
									yearToField.requestFocus();
									}
								}
								else{
									// No year was given, so only the price pair is checked.
									if(!priceFromText.equals(""))
									{
										if(!priceToText.equals(""))
										{
											priceFrom=Integer.valueOf(priceFromText);
											priceTo=Integer.valueOf(priceToText);
											if(priceTo>=priceFrom){
												openResults(page);
												}
											else{
												Toast.makeText(Consadv.this, "PriceTo should be greater than PriceFrom", Toast.LENGTH_LONG).show();
												priceToField.requestFocus();
											}
										}
										else{
											openResults(page);
										}
									}
									else{
										if(!priceToText.equals("")){
											openResults(page);
										}
										else{
											openResults(page);
										}
									}
								}
							
						}
					
					
				}
			});

			reset.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// brandId keeps its last value, but the placeholder-only adapter set below
					// makes the next search map it back to "0".
					yearFromField.setText("");
					yearToField.setText("");
					priceFromField.setText("");
					priceToField.setText("");
					keywordField.setText("");
					String[] st1 = { "-SELECT-"};
					ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
							Consadv.this, android.R.layout.simple_spinner_item, st1);
					brand.setAdapter(spin_adapter2);
					yearFromField.requestFocus();
				}
			});
		}

	/**
	 * Substitutes "0" for each blank range bound, so the results screen always gets a number
	 * string. These assignments overwrite the shared text fields, which the search listener
	 * re-reads on each click. brandId becomes "0" only when the placeholder is selected; otherwise
	 * it keeps the id the picker dialog stored.
	 */
	private void openResults(int pageNo) {
		System.out.println("entering into method....");
		if(yearFromText.equals("")){
			yearFromText="0";
		}
		System.out.println("s1:"+yearFromText);
		if(yearToText.equals(""))
		{
			yearToText="0";
		}
		System.out.println("s2:"+yearToText);
		if(priceFromText.equals(""))
		{
			priceFromText="0";
		}
		System.out.println("s3:"+priceFromText);
		if(priceToText.equals(""))
		{
			priceToText="0";
		}
		System.out.println("s4:"+priceToText);
		if(keywordText.equals(""))
		{
			keywordText="";
		}
		System.out.println("s5:"+keywordText);
		if(brandName.equals("-SELECT-"))
		{
			brandId = "0";
		}
		System.out.println("b1:"+brandName);
		Intent intent = new Intent(Consadv.this, Constructioninfo.class);
		intent.putExtra("YearFrom", yearFromText);
		intent.putExtra("YearTo", yearToText);
		intent.putExtra("PriceFrom", priceFromText);
		intent.putExtra("PriceTo", priceToText);
		intent.putExtra("Keyword", keywordText);
		intent.putExtra("Brand", brandId);
		intent.putExtra("fromConsadv", "fromConsadv");
		intent.putExtra("category", category);
		startActivity(intent);

	}
	/**
	 * Loads the brand list off the UI thread: onPreExecute shows a progress dialog, doInBackground
	 * posts GetBrands, and onPostExecute parses the reply, refills the spinner and opens the
	 * picker. The checks field carries the tag from the background step to onPostExecute.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String> {
		String checks;
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(Consadv.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... arg0) {
			String val = null;
			try {
				// Any tag other than "brand" leaves val null.
				checks = arg0[0];
				if(checks.equals("brand")){
				SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME2);
				request.addProperty("ModuleName", modulename);
				request.addProperty("CategoryName",category);
				Connection con = new Connection();
				val = con.checkprogress(request, SOAP_ACTION2, URL);
				}
			} catch (Exception e) {
				// The exception's text is returned as the result, so onPostExecute receives a
				// non-JSON string; its parsing throws and the inner catch logs it.
				e.printStackTrace();
				val = e.toString();
			}
			return val;
		}

		@Override
		public void onPostExecute(String argsa) {
			try{
				// A reply of exactly "Timeout" is reported as no server connection.
				if (!argsa.equals("Timeout")) {
					if (checks.equals("brand")) {
						try {
							if (argsa != null) {
								// The " Header " entry holds a JSON object with the result code and the brand list
								JSONObject object = new JSONObject(argsa);
								String header = object.getString(" Header ");
								JSONObject values = new JSONObject(header);

							    constructioninfo= values.optJSONArray(" Body ");

								// A Result of 0 shows "Values not found"; any other number is
								// treated as success.
								String str = values.getString(" Result");
								res = Integer.parseInt(str);
								if (res!=0) {
									// Clearing first keeps repeated taps from appending a second
									// copy of the brands.
									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();
									// Index 0 is the placeholder, which shifts each brand to
									// position i+1. For example, a body with brands A and B gives
									// names [-SELECT-, A, B] and ids [0, idA, idB].
									stringArrayList.add("0");
									stringArrayList1.add("-SELECT-");
									System.out.println("result="+str);
									System.out.println("construction_models-----"+ constructioninfo);
										for (int i = 0; i < constructioninfo.length(); i++) {
										JSONObject c = constructioninfo.getJSONObject(i);
										String unique = c.getString("ID");
										String unique_name = c.getString("NAME");

										System.out.println("no of iterations="+i);
										stringArrayListE.add("SELECT");
										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);
										// The arrays and the spinner adapter are rebuilt on every
										// pass; what remains is the last pass's version, which
										// holds every brand.
										brandIds = stringArrayList.toArray(new String[stringArrayList.size()]);
										name = stringArrayList1.toArray(new String[stringArrayList1.size()]);
										
										System.out.println(brandIds[i]);
										System.out.println(name[i]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
												Consadv.this,
												android.R.layout.simple_spinner_item,
												name);
										brand.setAdapter(spin_adapter1);
										System.out.println(brandIds);
										spin_adapter1
												.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}
									// The dialog lists the same name array as the spinner, so the
									// tapped row index is also the spinner position and the index
									// into brandIds. Tapping B in the earlier example selects
									// position 2 and stores idB.
									AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Consadv.this);
									alertDialogBuilder.setTitle("Select a Brand");
									alertDialogBuilder.setItems(name,new DialogInterface.OnClickListener() {  
								            @Override
								            public void onClick(DialogInterface dialog, int item) { 
								            	brand.setSelection(item);
											brandId = brandIds[item];
											System.out.println(brandId);
						            	 }   
								      });
									AlertDialog alert = alertDialogBuilder.create();
									alert.show(); 
								} else {
									Toast.makeText(Consadv.this,
											"Values not found", Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(Consadv.this, "wrong values",
										Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					Toast.makeText(Consadv.this,"Server not found, Please check your internet connection",Toast.LENGTH_LONG).show();
				}
		}catch(Exception e){
				
				System.out.println(e.toString());
			}
			// Placed after both catches so the progress dialog closes even when the reply fails to
			// parse.
			dialog.dismiss();
		}
	}
}
