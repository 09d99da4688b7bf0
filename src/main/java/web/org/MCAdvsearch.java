/*
 * Drives an advanced search form for listings, with range fields for price, mileage, year and
 * engine displacement, a keyword, and brand and type pickers. Tapping a picker starts
 * SpinnerProcess, which calls a SOAP service on a worker thread, parses the JSON reply on the UI
 * thread and offers the rows in a choice dialog; the pick sets brandID or typeID. The search
 * button copies every input into shared string fields and walks a nested tree of range checks.
 * When every check passes, launchSearchResults fills blanks with defaults and starts ATVsearch
 * with the values as extras, while reset clears the form.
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
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class MCAdvsearch extends Activity {
	/**
	 * Both spinners only display a choice. Their touch listeners consume every touch, their rows
	 * come from adapters built in code, and the shown row is set through setSelection from the
	 * choice dialogs.
	 */
	Spinner brand, type;
	Button search, reset;
	/**
	 * Read as raw text on each search click. Only the checks in the search handler turn any of
	 * them into numbers, and only for the combinations those checks cover.
	 */
	EditText min_price, max_price, min_mil, max_mil, min_year, max_year, min_eng, max_eng, keyword;
	/**
	 * Snapshots of the inputs taken by the search click. launchSearchResults rewrites blank ones
	 * in place to "0", but the next click reads all of them again from the views, so that rewrite
	 * never leaks into a later check.
	 */
	String minprice, maxprice, minmil, maxmil, minyear, maxyear, mineng, maxeng, key, spinbrand, spintype;
	ConnectionDetector cd;
	/**
	 * Result of the latest connection check, refreshed on each picker tap before any fetch or
	 * fixed list is shown.
	 */
	Boolean isInternetPresent = false;
	/**
	 * Set from the ATV1 extra only when the starting intent carries Advancedsearch. The type
	 * listener and launchSearchResults call equals on it, so both rely on that extra being
	 * present.
	 */
	String category;
	/**
	 * brandID and typeID are the codes sent to the results screen. The choice dialogs set them
	 * from uni or from the fixed type list, and launchSearchResults overwrites them with defaults
	 * when the matching spinner still shows -SELECT-.
	 */
	String Text, brandID, typeID, modulename;
	static final String ID = "ID", AD_CODE = "AD_CODE", IMAGE_PATH = "IMAGE_PATH", NAME = "NAME", CITY = "CITY", PRICE = "PRICE",CREATED_ON = "CREATED_ON", TITLE = "TITLE", BODY = "motor_models";
	/**
	 * res holds the numeric Result of the last list reply, and zero there means no rows. pageno is
	 * parsed from the Page extra in onCreate.
	 */
	int  res,pageno;
	/**
	 * Row array from the most recent list reply, read by the loops in onPostExecute. It is null
	 * when the reply has no Body array, because optJSONArray returns null in that case.
	 */
	JSONArray Motorinformation;
	String page;
	private static String NAMESPACE, URL;
	/**
	 * Action URIs and method names of the two list services, the brand list and the type list.
	 * doInBackground pairs action 2 with method 2 for brand and action 3 with method 3 for type.
	 */
	private static String SOAP_ACTION2 = "http://www.listings.example/GetBrands";
	private static String METHOD_NAME2 = "GetBrands";
	private static String SOAP_ACTION3 = "http://www.listings.example/GetMotorcycleType";
	private static String METHOD_NAME3 = "GetMotorcycleType";
	/**
	 * Work lists rebuilt on every reply with a nonzero Result. stringArrayList gets the codes and
	 * stringArrayList1 the display names, and both start with the placeholder pair "0" and
	 * "-SELECT-", so index i means the same row in both.
	 */
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();
	/**
	 * Arrays copied from those lists. A dialog shows name and maps the tapped position back
	 * through uni. The fixed non-MC type list also writes name, so both pickers share this field
	 * and whichever filled it last decides its contents.
	 */
	String[] uni;
	String[] name;
	private String[] img, ttl, cty, prce, create;
	
	/**
	 * Builds the screen. It reads the starting intent, looks up every view, gives each spinner a
	 * one-row placeholder adapter and wires the four listeners. Nothing is fetched here; loading a
	 * list waits for a picker tap.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because the platform throws once
		// content has been added. In this order the title bar is removed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mcadxml);
		
		// NAMESPACE and URL are static, so all instances share the values set by the most recent
		// onCreate. SpinnerProcess reads them on its worker thread.
		URLActivity ob = new URLActivity();
		NAMESPACE = ob.getNameSpace();
		URL = ob.getcommon();
		
		// Only an intent with the Advancedsearch extra fills category, the heading, modulename,
		// page and pageno. Without that extra they stay null or zero, and the code that calls
		// equals on category depends on it.
		if (getIntent().hasExtra("Advancedsearch")) {
			category = getIntent().getStringExtra("ATV1");
			System.out.println("category_Name==" + category);
			String tt = "ADVANCE SEARCH";
			// The heading is the category followed by ADVANCE SEARCH. For category MC it reads MC
			// ADVANCE SEARCH after the upper-casing on the next lines.
			Text = category + " " + tt;
			TextView txt = new TextView(this);
			txt = (TextView) findViewById(R.id.MCtext);
			txt.setText(Text.toUpperCase());
			txt.setTypeface(null, Typeface.BOLD);
			// COMPLEX_UNIT_PX makes 18 a raw pixel count, so the heading does not scale with
			// screen density or with the user's font size.
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
			
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("module_name=" + modulename);
			page = getIntent().getStringExtra("Page");
			System.out.println("page_no=" + page);
			// parseInt throws NumberFormatException when the Page extra is absent or not a plain
			// integer, and nothing in onCreate catches it. Callers are therefore expected to send
			// a numeric page text.
			pageno = Integer.parseInt(page);
			
		}
					
		cd = new ConnectionDetector(getApplicationContext());
		brand = (Spinner) findViewById(R.id.MCbrand);
		type = (Spinner) findViewById(R.id.MCtype);
		search = (Button) findViewById(R.id.MCsearch);
		reset = (Button) findViewById(R.id.MCreset);
		min_price = (EditText) findViewById(R.id.MCminprice);
		max_price = (EditText) findViewById(R.id.MCmaxprice);
		min_mil = (EditText) findViewById(R.id.MCminmil);
		max_mil = (EditText) findViewById(R.id.MCmaxmil);
		min_year = (EditText) findViewById(R.id.MCminyear);
		max_year = (EditText) findViewById(R.id.MCmaxyear);
		min_eng = (EditText) findViewById(R.id.MCmineng);
		max_eng = (EditText) findViewById(R.id.MCmaxeng);
		keyword = (EditText) findViewById(R.id.MCkey);
		
		
		// Each spinner starts with a single -SELECT- row. launchSearchResults compares the shown
		// text with this exact string to decide that nothing was picked, so the placeholder must
		// be spelled the same everywhere it is created.
		String[] st = { "-SELECT-" };
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, st);
		brand.setAdapter(spin_adapter1);
		spin_adapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		String[] st1 = { "-SELECT-" };
		ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, st1);
		type.setAdapter(spin_adapter2);
		spin_adapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		
		// Returns true for every touch event, so the spinner never opens its own drop-down. A
		// brand can only be picked through the dialog that SpinnerProcess opens after a
		// fresh fetch. Every tap fetches again, even when a list is already loaded.
		brand.setOnTouchListener(new View.OnTouchListener(){
			
			@Override	
			public boolean onTouch(View v, MotionEvent event) {
				
				// Acts on ACTION_UP only, so a tap produces one fetch instead of one for each down
				// and move event.
				if(event.getAction() == MotionEvent.ACTION_UP){
					// With no connection only a toast appears, and the spinner keeps whatever rows
					// it had.
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {						
						String[] checksp = { "brand" };
						// A new SpinnerProcess is built for every tap because an AsyncTask
						// instance can execute only once. The text brand tells doInBackground
						// which service to call and tells onPostExecute which spinner to fill.
						new SpinnerProcess().execute(checksp);
					}else{
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}			
				});		
		
		// Same touch handling as the brand spinner, but where the rows come from depends on
		// category.
		type.setOnTouchListener(new View.OnTouchListener() {

			@Override
			
			public boolean onTouch(View v, MotionEvent event) {

				if(event.getAction() == MotionEvent.ACTION_UP){
					isInternetPresent = cd.isConnectingToInternet();
					// The connection check gates both branches, including the fixed list below
					// that makes no network call.
					if (isInternetPresent) {
						// Only category MC fetches types from the server. Any other category gets
						// the fixed three-row list built here, so the dialog and the spinner show
						// the same rows.
						if (category.equals("MC")) {

							String[] checksp = { "type" };
							new SpinnerProcess()
							.execute(checksp);

						} else {

							// Writes the shared name field and replaces what a brand fetch left
							// there. The brand path copies name again from its lists before
							// showing its dialog, so this write does not change what that dialog
							// shows.
							name = new String[] { "-SELECT-", "Scooter", "Moped" };

							// This local ID hides the class constant of the same name. Its entries
							// line up with name, so the placeholder row maps to an empty code and
							// the other rows to their own text; for example, tapping row 2 gives
							// typeID Moped.
							final String[] ID  = {"", "Scooter", "Moped" };
							ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
									MCAdvsearch.this,
									android.R.layout.simple_spinner_item,
									name);
							// The type adapter is replaced with the same three rows, so
							// setSelection in the dialog points at a row that exists with matching
							// text.
							type.setAdapter(spin_adapter1);
							spin_adapter1
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							// The dialog takes the place of the consumed spinner popup. It is
							// built anew on each tap, so it always lists the current name array.
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
									MCAdvsearch.this);
							alertDialogBuilder.setTitle("Select Type");
							alertDialogBuilder.setItems(name,
									new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int item) {
									// Do something with the selection
									type.setSelection(item);
									// item runs from 0 to 2 and is a valid index for the spinner
									// and for ID alike, because all three arrays share one order.
									typeID = ID[item];
									System.out
									.println(typeID);
								}
							});
							AlertDialog alert = alertDialogBuilder
									.create();
							alert.show();
						}
					}else{
						Toast.makeText(getApplicationContext(), "Sorry, we couldn't connect to server, please check your internet connection", Toast.LENGTH_LONG).show();
					}
				}
				// Like the brand listener, it consumes every event, so the type spinner's own
				// drop-down never opens.
				return true;
			}

		});
		
		// Copies every input into the shared fields, then checks the ranges in the order price,
		// mileage, year and engine. The first failing rule shows one toast, focuses the field at
		// fault and stops, and when none fails launchSearchResults starts the search. Each blank
		// or filled combination of the price and mileage ends has its own copy of the year and
		// engine checks.
		search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// getText gives the raw text, spaces included. A value such as " 12" is not blank,
				// so it reaches Integer.valueOf, which rejects the space and ends in the catch
				// toast.
				minprice = min_price.getText().toString();
				System.out.println("minprice="+ minprice);
				maxprice = max_price.getText().toString();
				System.out.println("maxprice="+maxprice);
				minmil = min_mil.getText().toString();
				System.out.println("minmil="+minmil);
				maxmil = max_mil.getText().toString();
				System.out.println("maxmil="+maxmil);
				minyear = min_year.getText().toString();
				System.out.println("minyear="+minyear);
				maxyear = max_year.getText().toString();
				System.out.println("maxyear="+maxyear);
				mineng = min_eng.getText().toString();
				System.out.println("mineng="+mineng);
				maxeng = max_eng.getText().toString();
				System.out.println("maxeng="+maxeng);
				key = keyword.getText().toString();
				System.out.println("keyword="+key);
				// getSelectedItem returns the row text, so spinbrand and spintype hold display
				// names such as -SELECT-, not codes. The codes are in brandID and typeID.
				spinbrand = brand.getSelectedItem().toString();
				System.out.println("spinbrand="+spinbrand);
				spintype = type.getSelectedItem().toString();
				System.out.println("spintype="+spintype);
				
				// Upper bound for both year fields, taken from the device clock in its default
				// time zone at the moment of the click.
				int cur_year = Calendar.getInstance().get(Calendar.YEAR);
				System.out.println("cur_year==" +cur_year);
				
				
				// Every Integer.valueOf in the tree below is inside this try. The first value that
				// fails to parse stops all remaining checks, and no search starts.
				try {
				// Top split on which price ends are filled. Only when both are filled are they
				// parsed and compared; a single filled end goes on without any check.
				if(!minprice.equals("")){
					if(!maxprice.equals("")){
						// Integer.valueOf throws NumberFormatException for text that is not a
						// plain int, such as "12.5" or any value above 2147483647. The catch at the
						// end of this handler shows a toast for it.
						int i = Integer.valueOf(minprice);
						System.out.println(i);
						int j = Integer.valueOf(maxprice);
						// Price bounds are strict. Min 500 with max 500 fails here and moves focus
						// to max price, while min 500 with max 501 passes.
						if(j > i){
							// Mileage split, shaped like the price split. Both ends filled means
							// parse and compare, and one end alone means no mileage check, except
							// that in this both-prices branch a lone max mileage is still compared
							// with zero.
							if(!minmil.equals("")){
								if(!maxmil.equals("")){
									int k = Integer.valueOf(minmil);
									int l = Integer.valueOf(maxmil);
									// Mileage is strict as well, so equal ends get the mileage
									// toast.
									if(l >k){
										// Year block. A filled min year must be above 1950 and not
										// above the current year. After that, a filled max year
										// must not be above the current year and must not be below
										// min year.
										if(!minyear.equals("")){
											int m = Integer.valueOf(minyear);
											System.out.println("Minyear==" +m);
											// 1950 itself fails with the Min_Year toast, and 1951
											// is the lowest accepted min year.
											if(m >1950){
												System.out.println(m);
												if(m<=cur_year){
													if(!maxyear.equals("")){
														// These two repeat the min-year checks made just
														// above, which already hold at this point, so
														// control goes straight on to max year.
														if(m>1950){
															System.out.println(m);
															if(m <=cur_year){
																int n = Integer.valueOf(maxyear);
																// Max year has no lower bound of its own on this
																// path. The later n >= m, with m above 1950, keeps
																// it above 1950 as well.
																if(n<=cur_year){
																	// Unlike price and mileage, years may be equal, so
																	// min and max set to the same year pass.
																	if(n >= m){
																		// Engine block, identical in every branch. With both
																		// ends filled they must parse and max must be
																		// strictly above min; with one end or neither, the
																		// search starts without parsing either, so a lone
																		// engine value goes on as typed.
																		if(!mineng.equals("")){
																			if(!maxeng.equals("")){
																				int o = Integer.valueOf(mineng);
																				int p = Integer.valueOf(maxeng);
																				if(p >o){
																					// Every filled range on this path has passed its
																					// rules.
																					launchSearchResults(pageno);
																				}else{
																					Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																					max_eng.requestFocus();
																				}
																			}else{
																				launchSearchResults(pageno);
																			}
																		}else{
																			// Both arms launch the same way, so with min engine
																			// blank it makes no difference whether max engine is
																			// filled.
																			if(!maxeng.equals("")){
																				launchSearchResults(pageno);
																			}else{
																				launchSearchResults(pageno);
																			}
																		}
																	}else{
																		Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																		max_year.requestFocus();
																	}
																}else{
																	Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to currentyear", Toast.LENGTH_LONG).show();
																	max_year.requestFocus();
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to currentyear", Toast.LENGTH_LONG).show();
																min_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
															min_year.requestFocus();
														}
													}else{
														// Min year given and max year blank: no further year
														// rule applies, and control goes straight to the
														// engine block.
														if(!mineng.equals("")){
															if(!maxeng.equals("")){
																int o = Integer.valueOf(mineng);
																int p = Integer.valueOf(maxeng);
																if(p >o){
																	launchSearchResults(pageno);
																}else{
																	Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																	max_eng.requestFocus();
																}
															}else{
																launchSearchResults(pageno);
															}
														}else{
															if(!maxeng.equals("")){
																launchSearchResults(pageno);
															}else{
																launchSearchResults(pageno);
															}
														}
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to currentyear", Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
												min_year.requestFocus();
											}
										}else{
											// Only max year is given. It gets both bounds on its
											// own, above 1950 and not above the current year,
											// because there is no min year to compare it with.
											if(!maxyear.equals("")){
												int n = Integer.valueOf(maxyear);
												if(n>1950){
													if(n<= cur_year){
														System.out.println(n);
														if(!mineng.equals("")){
															if(!maxeng.equals("")){
																int o = Integer.valueOf(mineng);
																int p = Integer.valueOf(maxeng);
																if(p >o){
																	launchSearchResults(pageno);
																}else{
																	Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																	max_eng.requestFocus();
																}
															}else{
																launchSearchResults(pageno);
															}
														}else{
															if(!maxeng.equals("")){
																launchSearchResults(pageno);
															}else{
																launchSearchResults(pageno);
															}
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
														max_year.requestFocus();
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
													max_year.requestFocus();
												}
											}else{
												// No year given: only the engine block remains.
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}
										}
									}else{
										// Reached when max mileage is not above min mileage. Focus
										// moves to the max field so it can be corrected.
										Toast.makeText(MCAdvsearch.this, "Max_Mileage should be greater than Min_Mileage", Toast.LENGTH_LONG).show();
										max_mil.requestFocus();	
									}
									
								}else{
									// Min mileage given and max blank: min mileage is not parsed
									// here, and the year and engine blocks run as in the branch
									// above.
									if(!minyear.equals("")){
										int m = Integer.valueOf(minyear);
										System.out.println("Minyear==" +m);
										if(m >1950){
											System.out.println(m);
											if(m<=cur_year){
												if(!maxyear.equals("")){
													if(m>1950){
														System.out.println(m);
														if(m <=cur_year){
															int n = Integer.valueOf(maxyear);
															if(n<=cur_year){
																if(n >= m){
																	if(!mineng.equals("")){
																		if(!maxeng.equals("")){
																			int o = Integer.valueOf(mineng);
																			int p = Integer.valueOf(maxeng);
																			if(p >o){
																				launchSearchResults(pageno);
																			}else{
																				Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																				max_eng.requestFocus();
																			}
																		}else{
																			launchSearchResults(pageno);
																		}
																	}else{
																		if(!maxeng.equals("")){
																			launchSearchResults(pageno);
																		}else{
																			launchSearchResults(pageno);
																		}
																	}
																}else{
																	Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																	max_year.requestFocus();
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
															min_year.requestFocus();
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												}else{
													if(!mineng.equals("")){
														if(!maxeng.equals("")){
															int o = Integer.valueOf(mineng);
															int p = Integer.valueOf(maxeng);
															if(p >o){
																launchSearchResults(pageno);
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														}else{
															launchSearchResults(pageno);
														}
													}else{
														if(!maxeng.equals("")){
															launchSearchResults(pageno);
														}else{
															launchSearchResults(pageno);
														}
													}
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
												min_year.requestFocus();
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									}else{
										if(!maxyear.equals("")){
											int n = Integer.valueOf(maxyear);
											if(n>1950){
												System.out.println(n);
												if(n<=cur_year){
													if(!mineng.equals("")){
														if(!maxeng.equals("")){
															int o = Integer.valueOf(mineng);
															int p = Integer.valueOf(maxeng);
															if(p >o){
																launchSearchResults(pageno);
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														}else{
															launchSearchResults(pageno);
														}
													}else{
														if(!maxeng.equals("")){
															launchSearchResults(pageno);
														}else{
															launchSearchResults(pageno);
														}
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
													max_year.requestFocus();
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										}else{
											if(!mineng.equals("")){
												if(!maxeng.equals("")){
													int o = Integer.valueOf(mineng);
													int p = Integer.valueOf(maxeng);
													if(p >o){
														launchSearchResults(pageno);
													}else{
														Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
														max_eng.requestFocus();
													}
												}else{
													launchSearchResults(pageno);
												}
											}else{
												if(!maxeng.equals("")){
													launchSearchResults(pageno);
												}else{
													launchSearchResults(pageno);
												}
											}
										}
									}
									
								}
								
							}else{
								
								if(!maxmil.equals("")){
									// min mileage is empty in this branch
									int k = 0;
									// A lone max mileage must be at least 1 because the blank min
									// counts as zero. A max mileage of 0 or a negative value gets
									// the mileage toast.
									int l = Integer.valueOf(maxmil);
									if(l >k){
										if(!minyear.equals("")){
											int m = Integer.valueOf(minyear);
											System.out.println("Minyear==" +m);
											if(m >1950){
												if(m<=cur_year){
													System.out.println(m);
													if(!maxyear.equals("")){
														if(m>1950){
															System.out.println(m);
															if(m <=cur_year){
																int n = Integer.valueOf(maxyear);
																if(n<=cur_year){
																	if(n >= m){
																		if(!mineng.equals("")){
																			if(!maxeng.equals("")){
																				int o = Integer.valueOf(mineng);
																				int p = Integer.valueOf(maxeng);
																				if(p >o){
																					launchSearchResults(pageno);
																				}else{
																					Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																					max_eng.requestFocus();
																				}
																			}else{
																				launchSearchResults(pageno);
																			}
																		}else{
																			if(!maxeng.equals("")){
																				launchSearchResults(pageno);
																			}else{
																				launchSearchResults(pageno);
																			}
																		}
																	}else{
																		Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																		max_year.requestFocus();
																	}
																}else{
																	Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
																	max_year.requestFocus();
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
																min_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
															min_year.requestFocus();
														}
													}else{
														if(!mineng.equals("")){
															if(!maxeng.equals("")){
																int o = Integer.valueOf(mineng);
																int p = Integer.valueOf(maxeng);
																if(p >o){
																	launchSearchResults(pageno);
																}else{
																	Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																	max_eng.requestFocus();
																}
															}else{
																launchSearchResults(pageno);
															}
														}else{
															if(!maxeng.equals("")){
																launchSearchResults(pageno);
															}else{
																launchSearchResults(pageno);
															}
														}
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
												min_year.requestFocus();
											}
										}else{
											if(!maxyear.equals("")){
												int n = Integer.valueOf(maxyear);
												if(n>1950){
													if(n<= cur_year){
														System.out.println(n);
														if(!mineng.equals("")){
															if(!maxeng.equals("")){
																int o = Integer.valueOf(mineng);
																int p = Integer.valueOf(maxeng);
																if(p >o){
																	launchSearchResults(pageno);
																}else{
																	Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																	max_eng.requestFocus();
																}
															}else{
																launchSearchResults(pageno);
															}
														}else{
															if(!maxeng.equals("")){
																launchSearchResults(pageno);
															}else{
																launchSearchResults(pageno);
															}
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
														max_year.requestFocus();
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
													max_year.requestFocus();
												}
											}else{
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}
										}
									}else{
										Toast.makeText(MCAdvsearch.this, "Max_Mileage should be greater than Min_Mileage", Toast.LENGTH_LONG).show();
										max_mil.requestFocus();	
									}
									
								}else{
									// Both mileage ends blank: no mileage rule applies, only the
									// year and engine blocks.
									if(!minyear.equals("")){
										int m = Integer.valueOf(minyear);
										System.out.println("Minyear==" +m);
										if(m >1950){
											System.out.println(m);
											if(m<=cur_year){
												if(!maxyear.equals("")){
													if(m>1950){
														if(m <=cur_year){
															System.out.println(m);
															int n = Integer.valueOf(maxyear);
															if(n<=cur_year){
																if(n >= m){
																	if(!mineng.equals("")){
																		if(!maxeng.equals("")){
																			int o = Integer.valueOf(mineng);
																			int p = Integer.valueOf(maxeng);
																			if(p >o){
																				launchSearchResults(pageno);
																			}else{
																				Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																				max_eng.requestFocus();
																			}
																		}else{
																			launchSearchResults(pageno);
																		}
																	}else{
																		if(!maxeng.equals("")){
																			launchSearchResults(pageno);
																		}else{
																			launchSearchResults(pageno);
																		}
																	}
																}else{
																	Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																	max_year.requestFocus();
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
															min_year.requestFocus();
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												}else{
													if(!mineng.equals("")){
														if(!maxeng.equals("")){
															int o = Integer.valueOf(mineng);
															int p = Integer.valueOf(maxeng);
															if(p >o){
																launchSearchResults(pageno);
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														}else{
															launchSearchResults(pageno);
														}
													}else{
														if(!maxeng.equals("")){
															launchSearchResults(pageno);
														}else{
															launchSearchResults(pageno);
														}
													}
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
												min_year.requestFocus();
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									}else{
										if(!maxyear.equals("")){
											int n = Integer.valueOf(maxyear);
											if(n>1950){
												System.out.println(n);
												if(n<=cur_year){
													if(!mineng.equals("")){
														if(!maxeng.equals("")){
															int o = Integer.valueOf(mineng);
															int p = Integer.valueOf(maxeng);
															if(p >o){
																launchSearchResults(pageno);
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														}else{
															launchSearchResults(pageno);
														}
													}else{
														if(!maxeng.equals("")){
															launchSearchResults(pageno);
														}else{
															launchSearchResults(pageno);
														}
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
													max_year.requestFocus();
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										}else{
											if(!mineng.equals("")){
												if(!maxeng.equals("")){
													int o = Integer.valueOf(mineng);
													int p = Integer.valueOf(maxeng);
													if(p >o){
														launchSearchResults(pageno);
													}else{
														Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
														max_eng.requestFocus();
													}
												}else{
													launchSearchResults(pageno);
												}
											}else{
												if(!maxeng.equals("")){
													launchSearchResults(pageno);
												}else{
													launchSearchResults(pageno);
												}
											}
										}
									}
									
								}
								
							}
							
						}else{
							// Reached when max price is not above min price. Focus goes to max
							// price.
							Toast.makeText(MCAdvsearch.this, "Max_Price should be greater than Min_Price", Toast.LENGTH_LONG).show();
							max_price.requestFocus();
						}
					}else{
						// Only min price is filled, and it goes on unparsed. The mileage split
						// starts again with the same three shapes as in the both-prices branch.
						if(!minmil.equals("")){
							if(!maxmil.equals("")){
								int k = Integer.valueOf(minmil);
								int l = Integer.valueOf(maxmil);
								// Same strict mileage comparison as in the both-prices branch.
								// Equal or reversed ends stop here with focus on max mileage.
								if(l >k){
									if(!minyear.equals("")){
										int m = Integer.valueOf(minyear);
										System.out.println("Minyear==" +m);
										if(m >1950){
											if(m<=cur_year){
												System.out.println(m);
												if(!maxyear.equals("")){
													if(m>1950){
														System.out.println(m);
														if(m <=cur_year){
															int n = Integer.valueOf(maxyear);
															if(n<=cur_year){
																if(n >= m){
																	if(!mineng.equals("")){
																		if(!maxeng.equals("")){
																			int o = Integer.valueOf(mineng);
																			int p = Integer.valueOf(maxeng);
																			if(p >o){
																				launchSearchResults(pageno);
																			}else{
																				Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																				max_eng.requestFocus();
																			}
																		}else{
																			launchSearchResults(pageno);
																		}
																	}else{
																		if(!maxeng.equals("")){
																			launchSearchResults(pageno);
																		}else{
																			launchSearchResults(pageno);
																		}
																	}
																}else{
																	Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																	max_year.requestFocus();
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
															min_year.requestFocus();
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												}else{
													if(!mineng.equals("")){
														if(!maxeng.equals("")){
															int o = Integer.valueOf(mineng);
															int p = Integer.valueOf(maxeng);
															if(p >o){
																launchSearchResults(pageno);
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														}else{
															launchSearchResults(pageno);
														}
													}else{
														if(!maxeng.equals("")){
															launchSearchResults(pageno);
														}else{
															launchSearchResults(pageno);
														}
													}
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
												min_year.requestFocus();
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									}else{
										if(!maxyear.equals("")){
											int n = Integer.valueOf(maxyear);
											if(n>1950){
												if(n<=cur_year){
													System.out.println(n);
													if(!mineng.equals("")){
														if(!maxeng.equals("")){
															int o = Integer.valueOf(mineng);
															int p = Integer.valueOf(maxeng);
															if(p >o){
																launchSearchResults(pageno);
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														}else{
															launchSearchResults(pageno);
														}
													}else{
														if(!maxeng.equals("")){
															launchSearchResults(pageno);
														}else{
															launchSearchResults(pageno);
														}
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
													max_year.requestFocus();
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										}else{
											if(!mineng.equals("")){
												if(!maxeng.equals("")){
													int o = Integer.valueOf(mineng);
													int p = Integer.valueOf(maxeng);
													if(p >o){
														launchSearchResults(pageno);
													}else{
														Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
														max_eng.requestFocus();
													}
												}else{
													launchSearchResults(pageno);
												}
											}else{
												if(!maxeng.equals("")){
													launchSearchResults(pageno);
												}else{
													launchSearchResults(pageno);
												}
											}
										}
									}
									
								}else{
									Toast.makeText(MCAdvsearch.this, "Max_Mileage should be greater than Min_Mileage", Toast.LENGTH_LONG).show();
									max_mil.requestFocus();	
								}
								
							}else{
								// Min mileage without max mileage: as in the earlier branch, min
								// mileage goes on unparsed and the year block decides.
								if(!minyear.equals("")){
									int m = Integer.valueOf(minyear);
									System.out.println("Minyear==" +m);
									if(m >1950){
										System.out.println(m);
										if(m<=cur_year){
											if(!maxyear.equals("")){
												if(m>1950){
													System.out.println(m);
													if(m <=cur_year){
														int n = Integer.valueOf(maxyear);
														if(n<=cur_year){
															if(n >= m){
																if(!mineng.equals("")){
																	if(!maxeng.equals("")){
																		int o = Integer.valueOf(mineng);
																		int p = Integer.valueOf(maxeng);
																		if(p >o){
																			launchSearchResults(pageno);
																		}else{
																			Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	}else{
																		launchSearchResults(pageno);
																	}
																}else{
																	if(!maxeng.equals("")){
																		launchSearchResults(pageno);
																	}else{
																		launchSearchResults(pageno);
																	}
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											}else{
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									}else{
										Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								}else{
									if(!maxyear.equals("")){
										int n = Integer.valueOf(maxyear);
										if(n>1950){
											System.out.println(n);
											if(n<=cur_year){
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									}else{
										if(!mineng.equals("")){
											if(!maxeng.equals("")){
												int o = Integer.valueOf(mineng);
												int p = Integer.valueOf(maxeng);
												if(p >o){
													launchSearchResults(pageno);
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											}else{
												launchSearchResults(pageno);
											}
										}else{
											if(!maxeng.equals("")){
												launchSearchResults(pageno);
											}else{
												launchSearchResults(pageno);
											}
										}
									}
								}
							}
						}else{
							// On this path a lone max mileage is neither parsed nor compared with
							// zero, unlike in the both-prices branch, so it reaches the results
							// screen as typed.
							if(!maxmil.equals("")){
								if(!minyear.equals("")){
									int m = Integer.valueOf(minyear);
									System.out.println("Minyear==" +m);
									if(m >1950){
										System.out.println(m);
										if(m<=cur_year){
											if(!maxyear.equals("")){
												if(m>1950){
													System.out.println(m);
													if(m <=cur_year){
														int n = Integer.valueOf(maxyear);
														if(n<=cur_year){
															if(n >= m){
																if(!mineng.equals("")){
																	if(!maxeng.equals("")){
																		int o = Integer.valueOf(mineng);
																		int p = Integer.valueOf(maxeng);
																		if(p >o){
																			launchSearchResults(pageno);
																		}else{
																			Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	}else{
																		launchSearchResults(pageno);
																	}
																}else{
																	if(!maxeng.equals("")){
																		launchSearchResults(pageno);
																	}else{
																		launchSearchResults(pageno);
																	}
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											}else{
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									}else{
										Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								}else{
									if(!maxyear.equals("")){
										int n = Integer.valueOf(maxyear);
										if(n>1950){
											System.out.println(n);
											if(n<=cur_year){
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									}else{
										if(!mineng.equals("")){
											if(!maxeng.equals("")){
												int o = Integer.valueOf(mineng);
												int p = Integer.valueOf(maxeng);
												if(p >o){
													launchSearchResults(pageno);
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											}else{
												launchSearchResults(pageno);
											}
										}else{
											if(!maxeng.equals("")){
												launchSearchResults(pageno);
											}else{
												launchSearchResults(pageno);
											}
										}
									}
								}
							}else{
								// Only min price is filled and neither mileage end is, so the year
								// and engine blocks are the only rules left.
								if(!minyear.equals("")){
									int m = Integer.valueOf(minyear);
									System.out.println("Minyear==" +m);
									if(m >1950){
										System.out.println(m);
										if(m<=cur_year){
											if(!maxyear.equals("")){
												if(m>1950){
													System.out.println(m);
													if(m <=cur_year){
														int n = Integer.valueOf(maxyear);
														if(n<=cur_year){
															if(n >= m){
																if(!mineng.equals("")){
																	if(!maxeng.equals("")){
																		int o = Integer.valueOf(mineng);
																		int p = Integer.valueOf(maxeng);
																		if(p >o){
																			launchSearchResults(pageno);
																		}else{
																			Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	}else{
																		launchSearchResults(pageno);
																	}
																}else{
																	if(!maxeng.equals("")){
																		launchSearchResults(pageno);
																	}else{
																		launchSearchResults(pageno);
																	}
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											}else{
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									}else{
										Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								}else{
									if(!maxyear.equals("")){
										int n = Integer.valueOf(maxyear);
										if(n>1950){
											System.out.println(n);
											if(n<=cur_year){
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									}else{
										if(!mineng.equals("")){
											if(!maxeng.equals("")){
												int o = Integer.valueOf(mineng);
												int p = Integer.valueOf(maxeng);
												if(p >o){
													launchSearchResults(pageno);
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											}else{
												launchSearchResults(pageno);
											}
										}else{
											if(!maxeng.equals("")){
												launchSearchResults(pageno);
											}else{
												launchSearchResults(pageno);
											}
										}
									}
								}
							}
						}
					}
				}else{
					// Min price blank. A lone max price goes on unparsed, and the mileage split
					// follows with the same three shapes.
					if(!maxprice.equals("")){
						if(!minmil.equals("")){
							if(!maxmil.equals("")){
								int k = Integer.valueOf(minmil);
								int l = Integer.valueOf(maxmil);
								// Strict mileage comparison again. For example, min 1000 with max
								// 1000 fails and max 1001 passes.
								if(l >k){
									if(!minyear.equals("")){
										int m = Integer.valueOf(minyear);
										System.out.println("Minyear==" +m);
										if(m >1950){
											System.out.println(m);
											if(m<=cur_year){
												if(!maxyear.equals("")){
													if(m>1950){
														System.out.println(m);
														if(m <=cur_year){
															int n = Integer.valueOf(maxyear);
															if(n<=cur_year){
																if(n >= m){
																	if(!mineng.equals("")){
																		if(!maxeng.equals("")){
																			int o = Integer.valueOf(mineng);
																			int p = Integer.valueOf(maxeng);
																			if(p >o){
																				launchSearchResults(pageno);
																			}else{
																				Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																				max_eng.requestFocus();
																			}
																		}else{
																			launchSearchResults(pageno);
																		}
																	}else{
																		if(!maxeng.equals("")){
																			launchSearchResults(pageno);
																		}else{
																			launchSearchResults(pageno);
																		}
																	}
																}else{
																	Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																	max_year.requestFocus();
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
															min_year.requestFocus();
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												}else{
													if(!mineng.equals("")){
														if(!maxeng.equals("")){
															int o = Integer.valueOf(mineng);
															int p = Integer.valueOf(maxeng);
															if(p >o){
																launchSearchResults(pageno);
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														}else{
															launchSearchResults(pageno);
														}
													}else{
														if(!maxeng.equals("")){
															launchSearchResults(pageno);
														}else{
															launchSearchResults(pageno);
														}
													}
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
												min_year.requestFocus();
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									}else{
										if(!maxyear.equals("")){
											int n = Integer.valueOf(maxyear);
											if(n>1950){
												System.out.println(n);
												if(n<=cur_year){
													if(!mineng.equals("")){
														if(!maxeng.equals("")){
															int o = Integer.valueOf(mineng);
															int p = Integer.valueOf(maxeng);
															if(p >o){
																launchSearchResults(pageno);
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														}else{
															launchSearchResults(pageno);
														}
													}else{
														if(!maxeng.equals("")){
															launchSearchResults(pageno);
														}else{
															launchSearchResults(pageno);
														}
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
													max_year.requestFocus();
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										}else{
											if(!mineng.equals("")){
												if(!maxeng.equals("")){
													int o = Integer.valueOf(mineng);
													int p = Integer.valueOf(maxeng);
													if(p >o){
														launchSearchResults(pageno);
													}else{
														Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
														max_eng.requestFocus();
													}
												}else{
													launchSearchResults(pageno);
												}
											}else{
												if(!maxeng.equals("")){
													launchSearchResults(pageno);
												}else{
													launchSearchResults(pageno);
												}
											}
										}
									}
								}else{
									Toast.makeText(MCAdvsearch.this, "Max_Mileage should be greater than Min_Mileage", Toast.LENGTH_LONG).show();
									max_mil.requestFocus();	
								}
							}else{
								// Min mileage without max: it goes on unparsed, and the year block
								// runs with the same bounds as everywhere else.
								if(!minyear.equals("")){
									int m = Integer.valueOf(minyear);
									System.out.println("Minyear==" +m);
									if(m >1950){
										System.out.println(m);
										if(m<=cur_year){
											if(!maxyear.equals("")){
												if(m>1950){
													System.out.println(m);
													if(m <=cur_year){
														int n = Integer.valueOf(maxyear);
														if(n<=cur_year){
															if(n >= m){
																if(!mineng.equals("")){
																	if(!maxeng.equals("")){
																		int o = Integer.valueOf(mineng);
																		int p = Integer.valueOf(maxeng);
																		if(p >o){
																			launchSearchResults(pageno);
																		}else{
																			Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	}else{
																		launchSearchResults(pageno);
																	}
																}else{
																	if(!maxeng.equals("")){
																		launchSearchResults(pageno);
																	}else{
																		launchSearchResults(pageno);
																	}
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											}else{
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									}else{
										Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								}else{
									if(!maxyear.equals("")){
										int n = Integer.valueOf(maxyear);
										if(n>1950){
											System.out.println(n);
											if(n<=cur_year){
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									}else{
										if(!mineng.equals("")){
											if(!maxeng.equals("")){
												int o = Integer.valueOf(mineng);
												int p = Integer.valueOf(maxeng);
												if(p >o){
													launchSearchResults(pageno);
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											}else{
												launchSearchResults(pageno);
											}
										}else{
											if(!maxeng.equals("")){
												launchSearchResults(pageno);
											}else{
												launchSearchResults(pageno);
											}
										}
									}
								}
							}
						}else{
							// A lone max mileage goes through unchecked here as well, since only
							// the both-prices branch compares it with zero.
							if(!maxmil.equals("")){
								if(!minyear.equals("")){
									int m = Integer.valueOf(minyear);
									System.out.println("Minyear==" +m);
									if(m >1950){
										System.out.println(m);
										if(m<=cur_year){
											if(!maxyear.equals("")){
												if(m>1950){
													System.out.println(m);
													if(m <=cur_year){
														int n = Integer.valueOf(maxyear);
														if(n<=cur_year){
															if(n >= m){
																if(!mineng.equals("")){
																	if(!maxeng.equals("")){
																		int o = Integer.valueOf(mineng);
																		int p = Integer.valueOf(maxeng);
																		if(p >o){
																			launchSearchResults(pageno);
																		}else{
																			Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	}else{
																		launchSearchResults(pageno);
																	}
																}else{
																	if(!maxeng.equals("")){
																		launchSearchResults(pageno);
																	}else{
																		launchSearchResults(pageno);
																	}
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											}else{
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									}else{
										Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								}else{
									if(!maxyear.equals("")){
										int n = Integer.valueOf(maxyear);
										if(n>1950){
											System.out.println(n);
											if(n<=cur_year){
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									}else{
										if(!mineng.equals("")){
											if(!maxeng.equals("")){
												int o = Integer.valueOf(mineng);
												int p = Integer.valueOf(maxeng);
												if(p >o){
													launchSearchResults(pageno);
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											}else{
												launchSearchResults(pageno);
											}
										}else{
											if(!maxeng.equals("")){
												launchSearchResults(pageno);
											}else{
												launchSearchResults(pageno);
											}
										}
									}
								}
							}else{
								// Only max price is filled and neither mileage end is, so the year
								// and engine rules decide.
								if(!minyear.equals("")){
									int m = Integer.valueOf(minyear);
									System.out.println("Minyear==" +m);
									if(m >1950){
										System.out.println(m);
										if(m<=cur_year){
											if(!maxyear.equals("")){
												if(m>1950){
													System.out.println(m);
													if(m <=cur_year){
														int n = Integer.valueOf(maxyear);
														if(n<=cur_year){
															if(n >= m){
																if(!mineng.equals("")){
																	if(!maxeng.equals("")){
																		int o = Integer.valueOf(mineng);
																		int p = Integer.valueOf(maxeng);
																		if(p >o){
																			launchSearchResults(pageno);
																		}else{
																			Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	}else{
																		launchSearchResults(pageno);
																	}
																}else{
																	if(!maxeng.equals("")){
																		launchSearchResults(pageno);
																	}else{
																		launchSearchResults(pageno);
																	}
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											}else{
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									}else{
										Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								}else{
									// Max year alone again needs to be above 1950 and not above
									// the current year.
									if(!maxyear.equals("")){
										int n = Integer.valueOf(maxyear);
										if(n>1950){
											if(n<=cur_year){
												System.out.println(n);
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									}else{
										if(!mineng.equals("")){
											if(!maxeng.equals("")){
												int o = Integer.valueOf(mineng);
												int p = Integer.valueOf(maxeng);
												if(p >o){
													launchSearchResults(pageno);
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											}else{
												launchSearchResults(pageno);
											}
										}else{
											if(!maxeng.equals("")){
												launchSearchResults(pageno);
											}else{
												launchSearchResults(pageno);
											}
										}
									}
								}
							}
						}
					}else{
						// Neither price end is filled, so only mileage, year and engine rules can
						// stop the search.
						if(!minmil.equals("")){
							if(!maxmil.equals("")){
								int k = Integer.valueOf(minmil);
								int l = Integer.valueOf(maxmil);
								// Strict mileage rule; a failure moves focus to max mileage and
								// ends the click.
								if(l >k){
									if(!minyear.equals("")){
										int m = Integer.valueOf(minyear);
										System.out.println("Minyear==" +m);
										if(m >1950){
											if(m<=cur_year){
												System.out.println(m);
												if(!maxyear.equals("")){
													if(m>1950){
														System.out.println(m);
														if(m <=cur_year){
															int n = Integer.valueOf(maxyear);
															if(n<=cur_year){
																if(n >= m){
																	if(!mineng.equals("")){
																		if(!maxeng.equals("")){
																			int o = Integer.valueOf(mineng);
																			int p = Integer.valueOf(maxeng);
																			if(p >o){
																				launchSearchResults(pageno);
																			}else{
																				Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																				max_eng.requestFocus();
																			}
																		}else{
																			launchSearchResults(pageno);
																		}
																	}else{
																		if(!maxeng.equals("")){
																			launchSearchResults(pageno);
																		}else{
																			launchSearchResults(pageno);
																		}
																	}
																}else{
																	Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																	max_year.requestFocus();
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
															min_year.requestFocus();
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												}else{
													if(!mineng.equals("")){
														if(!maxeng.equals("")){
															int o = Integer.valueOf(mineng);
															int p = Integer.valueOf(maxeng);
															if(p >o){
																launchSearchResults(pageno);
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														}else{
															launchSearchResults(pageno);
														}
													}else{
														if(!maxeng.equals("")){
															launchSearchResults(pageno);
														}else{
															launchSearchResults(pageno);
														}
													}
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
												min_year.requestFocus();
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									}else{
										if(!maxyear.equals("")){
											int n = Integer.valueOf(maxyear);
											if(n>1950){
												System.out.println(n);
												if(n<=cur_year){
													if(!mineng.equals("")){
														if(!maxeng.equals("")){
															int o = Integer.valueOf(mineng);
															int p = Integer.valueOf(maxeng);
															if(p >o){
																launchSearchResults(pageno);
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														}else{
															launchSearchResults(pageno);
														}
													}else{
														if(!maxeng.equals("")){
															launchSearchResults(pageno);
														}else{
															launchSearchResults(pageno);
														}
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
													max_year.requestFocus();
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										}else{
											if(!mineng.equals("")){
												if(!maxeng.equals("")){
													int o = Integer.valueOf(mineng);
													int p = Integer.valueOf(maxeng);
													if(p >o){
														launchSearchResults(pageno);
													}else{
														Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
														max_eng.requestFocus();
													}
												}else{
													launchSearchResults(pageno);
												}
											}else{
												if(!maxeng.equals("")){
													launchSearchResults(pageno);
												}else{
													launchSearchResults(pageno);
												}
											}
										}
									}
								}else{
									Toast.makeText(MCAdvsearch.this, "Max_Mileage should be greater than Min_Mileage", Toast.LENGTH_LONG).show();
									max_mil.requestFocus();	
								}
							}else{
								// Min mileage without max: no mileage rule, and the year block
								// follows.
								if(!minyear.equals("")){
									int m = Integer.valueOf(minyear);
									System.out.println("Minyear==" +m);
									if(m >1950){
										System.out.println(m);
										if(m<=cur_year){
											if(!maxyear.equals("")){
												if(m>1950){
													System.out.println(m);
													if(m <=cur_year){
														int n = Integer.valueOf(maxyear);
														if(n<=cur_year){
															if(n >= m){
																if(!mineng.equals("")){
																	if(!maxeng.equals("")){
																		int o = Integer.valueOf(mineng);
																		int p = Integer.valueOf(maxeng);
																		if(p >o){
																			launchSearchResults(pageno);
																		}else{
																			Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	}else{
																		launchSearchResults(pageno);
																	}
																}else{
																	if(!maxeng.equals("")){
																		launchSearchResults(pageno);
																	}else{
																		launchSearchResults(pageno);
																	}
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											}else{
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									}else{
										Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								}else{
									// Only max year among the years: it is checked against 1950
									// and against the current year on its own.
									if(!maxyear.equals("")){
										int n = Integer.valueOf(maxyear);
										if(n>1950){
											System.out.println(n);
											if(n<=cur_year){
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									}else{
										if(!mineng.equals("")){
											if(!maxeng.equals("")){
												int o = Integer.valueOf(mineng);
												int p = Integer.valueOf(maxeng);
												if(p >o){
													launchSearchResults(pageno);
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											}else{
												launchSearchResults(pageno);
											}
										}else{
											if(!maxeng.equals("")){
												launchSearchResults(pageno);
											}else{
												launchSearchResults(pageno);
											}
										}
									}
								}
							}
						}else{
							// No price and only max mileage: max mileage is not parsed, and the
							// year and engine blocks decide.
							if(!maxmil.equals("")){
								if(!minyear.equals("")){
									int m = Integer.valueOf(minyear);
									System.out.println("Minyear==" +m);
									if(m >1950){
										System.out.println(m);
										if(m<=cur_year){
											if(!maxyear.equals("")){
												if(m>1950){
													System.out.println(m);
													if(m <=cur_year){
														int n = Integer.valueOf(maxyear);
														if(n<=cur_year){
															if(n >= m){
																if(!mineng.equals("")){
																	if(!maxeng.equals("")){
																		int o = Integer.valueOf(mineng);
																		int p = Integer.valueOf(maxeng);
																		if(p >o){
																			launchSearchResults(pageno);
																		}else{
																			Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	}else{
																		launchSearchResults(pageno);
																	}
																}else{
																	if(!maxeng.equals("")){
																		launchSearchResults(pageno);
																	}else{
																		launchSearchResults(pageno);
																	}
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											}else{
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									}else{
										Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								}else{
									if(!maxyear.equals("")){
										int n = Integer.valueOf(maxyear);
										if(n>1950){
											System.out.println(n);
											if(n<=cur_year){
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									}else{
										if(!mineng.equals("")){
											if(!maxeng.equals("")){
												int o = Integer.valueOf(mineng);
												int p = Integer.valueOf(maxeng);
												if(p >o){
													launchSearchResults(pageno);
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											}else{
												launchSearchResults(pageno);
											}
										}else{
											if(!maxeng.equals("")){
												launchSearchResults(pageno);
											}else{
												launchSearchResults(pageno);
											}
										}
									}
								}
							}else{
								// Price and mileage are all blank. The year and engine blocks are
								// the last rules, and with every field blank the search starts
								// with the defaults from launchSearchResults.
								if(!minyear.equals("")){
									int m = Integer.valueOf(minyear);
									System.out.println("Minyear==" +m);
									if(m >1950){
										System.out.println(m);
										if(m<=cur_year){
											if(!maxyear.equals("")){
												if(m>1950){
													System.out.println(m);
													if(m <=cur_year){
														int n = Integer.valueOf(maxyear);
														if(n<=cur_year){
															if(n >= m){
																if(!mineng.equals("")){
																	if(!maxeng.equals("")){
																		int o = Integer.valueOf(mineng);
																		int p = Integer.valueOf(maxeng);
																		if(p >o){
																			launchSearchResults(pageno);
																		}else{
																			Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	}else{
																		launchSearchResults(pageno);
																	}
																}else{
																	if(!maxeng.equals("")){
																		launchSearchResults(pageno);
																	}else{
																		launchSearchResults(pageno);
																	}
																}
															}else{
																Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than Min_Year", Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													}else{
														Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												}else{
													Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											}else{
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Min_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									}else{
										Toast.makeText(MCAdvsearch.this, "Min_Year should be greater than 1950", Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								}else{
									// Same lone max-year bounds as in the other branches.
									if(!maxyear.equals("")){
										int n = Integer.valueOf(maxyear);
										if(n>1950){
											System.out.println(n);
											if(n<=cur_year){
												if(!mineng.equals("")){
													if(!maxeng.equals("")){
														int o = Integer.valueOf(mineng);
														int p = Integer.valueOf(maxeng);
														if(p >o){
															launchSearchResults(pageno);
														}else{
															Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													}else{
														launchSearchResults(pageno);
													}
												}else{
													if(!maxeng.equals("")){
														launchSearchResults(pageno);
													}else{
														launchSearchResults(pageno);
													}
												}
											}else{
												Toast.makeText(MCAdvsearch.this, "Max_Year should be less than or equal to current year", Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										}else{
											Toast.makeText(MCAdvsearch.this, "Max_Year should be greater than 1950", Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									}else{
										// Engine block for the case with no year; it is the last
										// rule before the search starts.
										if(!mineng.equals("")){
											if(!maxeng.equals("")){
												int o = Integer.valueOf(mineng);
												int p = Integer.valueOf(maxeng);
												if(p >o){
													launchSearchResults(pageno);
												}else{
													Toast.makeText(MCAdvsearch.this, "Max_Engine_Displacement should be greater than Min_Engine_Displacement", Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											}else{
												launchSearchResults(pageno);
											}
										}else{
											if(!maxeng.equals("")){
												launchSearchResults(pageno);
											}else{
												launchSearchResults(pageno);
											}
										}
									}
								}
							}
						}
					}
				}
				} catch (NumberFormatException e) {
					// One message covers any field that failed to parse. Focus stays where it was,
					// because the handler does not know which field failed.
					Toast.makeText(MCAdvsearch.this, "Please enter whole numbers in the range fields", Toast.LENGTH_LONG).show();
				}
				
			}
			
		});
		
		// Clears all nine text fields and puts one fresh placeholder adapter into both spinners.
		// brandID and typeID keep their old values, but launchSearchResults maps a shown -SELECT-
		// back to the default codes, so a search after reset does not send an earlier pick.
		reset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				min_price.setText("");
				max_price.setText("");
				min_mil.setText("");
				max_mil.setText("");
				min_year.setText("");
				max_year.setText("");
				min_eng.setText("");
				max_eng.setText("");
				keyword.setText("");
				String[] st1 = { "-SELECT-" };
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
						MCAdvsearch.this,
						android.R.layout.simple_spinner_item, st1);
				brand.setAdapter(spin_adapter2);
				// Both spinners share this one adapter instance until a fetch or the fixed type
				// list gives one of them its own.
				type.setAdapter(spin_adapter2);
				// Focus returns to the first field of the form.
				min_price.requestFocus();
				
			}
		});		

	}
	
	/**
	 * Called only from the search click, after that click has set every snapshot field, since it
	 * calls equals on them. It rewrites blank range fields to "0", settles the brand and type
	 * codes from what the spinners show, and starts ATVsearch with every value as a string extra.
	 */
	private void launchSearchResults(int pageNo) {
		
		System.out.println("entering into method....");
		// Blank ends become "0" before sending. For example, a blank min price with max 900 goes
		// out as 0 and 900.
		if(minprice.equals("")){
			minprice = "0";
		}
		System.out.println("minprice:"+minprice);
		if(maxprice.equals("")){
			maxprice = "0";
		}
		System.out.println("maxprice:"+maxprice);
		if(minmil.equals("")){
			minmil = "0";
		}
		System.out.println("minmil:"+minmil);
		if(maxmil.equals("")){
			maxmil = "0";
		}
		System.out.println("maxmil:"+maxmil);
		if(minyear.equals("")){
			minyear = "0";
		}
		System.out.println("minyear:"+minyear);
		if(maxyear.equals("")){
			maxyear = "0";
		}
		System.out.println("maxyear:"+maxyear);
		if(mineng.equals("")){
			mineng = "0";
		}
		System.out.println("mineng:"+mineng);
		if(maxeng.equals("")){
			maxeng = "0";
		}
		System.out.println("maxeng:"+maxeng);
		// A blank keyword stays blank; unlike the ranges it gets no default.
		if(key.equals("")){
			key = "";
		}
		System.out.println("keyword:"+key);
		// A shown -SELECT- means no brand was picked, and brandID is sent as "0". Any other text
		// leaves brandID as the brand dialog set it.
		if(spinbrand.equals("-SELECT-")){
			brandID = "0";
		}
		System.out.println("spinbrand:"+brandID);
		// Reads the type spinner again into a local that hides the field of the same name.
		String spintype = (type.getSelectedItem().toString());
		if(spintype.equals("-SELECT-")){
			// The default type code depends on category. For MC it is "0", matching the code of
			// the placeholder row in the server list; otherwise it is empty, matching the
			// placeholder entry of the fixed list's ID array.
			if(category.equals("MC")){
				typeID = "0";
				System.out.println("spintype:"+typeID);
			}else{
				typeID = "";
				System.out.println("spintype:"+typeID);
			}
			
		}
		// Ranges, keyword and codes go out under these extra keys. category, modulename and the
		// page text are passed on unchanged, together with the fixed MC1 marker.
		Intent intent = new Intent(this, ATVsearch.class);
		intent.putExtra("Min_Price", minprice);
		intent.putExtra("Max_Price", maxprice);
		intent.putExtra("Min_Mileage", minmil);
		intent.putExtra("Max_Mileage", maxmil);
		intent.putExtra("Min_Year", minyear);
		intent.putExtra("Max_Year", maxyear);
		intent.putExtra("Min_EngineDisplacement", mineng);
		intent.putExtra("Max_EngineDisplacement", maxeng);
		intent.putExtra("Keyword", key);
		intent.putExtra("Brand", brandID);
		intent.putExtra("Type", typeID);
		intent.putExtra("category_Name", category);
		intent.putExtra("modulename", modulename );
		intent.putExtra("page", page );
		intent.putExtra("MC1", "MC");
		startActivity(intent);
		
	}
	
	 /**
	  * Fetches one list in the background and offers it in a choice dialog. The single string
	  * parameter picks the list: doInBackground stores it in checks, and onPostExecute reads
	  * checks again to decide which spinner and which code field to fill.
	  */
	 public class SpinnerProcess extends
		AsyncTask<String, Void, String> {

		/**
		 * Shown in onPreExecute and dismissed first thing in onPostExecute, so it covers the whole
		 * request.
		 */
		ProgressDialog dialog;
		/**
		 * Written on the worker thread and read on the UI thread. AsyncTask makes fields set in
		 * doInBackground visible in onPostExecute.
		 */
		String checks;

		/**
		 * Runs on the UI thread before doInBackground starts, so the progress dialog is up for the
		 * whole network call.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(MCAdvsearch.this);
			dialog.setMessage("Please wait...");
			
			dialog.show();
		}
		
		@Override
		protected String doInBackground(String... params) {
			// Stays null when the parameter is neither brand nor type.
			String val = null;

			try {
				checks = params[0];
				if (checks.equals("brand")) {
					// Brand request: the module and category names go as the properties ModuleName
					// and CategoryName, trimmed of surrounding spaces.
					SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME2);

					request.addProperty("ModuleName", modulename.toString()
							.trim());
					request.addProperty("CategoryName", category.toString()
							.trim());

					Connection con = new Connection();
					// The text returned by checkprogress becomes the result handed to
					// onPostExecute, which parses it as JSON.
					val = con.checkprogress(request, SOAP_ACTION2, URL);

				} else if (checks.equals("type")) {
					// The type request sends the same two properties, but without trimming them.
					SoapObject request0 = new SoapObject(NAMESPACE,
							METHOD_NAME3);

					request0.addProperty("ModuleName", modulename);
					request0.addProperty("CategoryName", category);

					Connection con = new Connection();
					val = con.checkprogress(request0, SOAP_ACTION3, URL);

				}
			} catch (Exception e) {
				e.printStackTrace();
				// The exception text is returned as the result, so onPostExecute treats it like a
				// reply. It is not "Timeout", so it goes on to JSON parsing, which fails. The
				// inner catch then prints the JSONException and shows a toast.
				val = e.toString();
			}

			return val;
		}
 
		/**
		 * Runs on the UI thread. It expects a JSON object whose " Header " value is JSON text
		 * holding a " Body " array of rows with ID and NAME, plus a " Result" number. The keys
		 * must match exactly, spaces included.
		 */
		@Override
		public void onPostExecute(String result) {
			// Dismissed before anything else, so the progress dialog closes on every outcome,
			// parse failures included.
			dialog.dismiss();
			try {
				// The text Timeout is treated as a connection failure and gets its own toast. Any
				// other text goes to parsing, while a null result throws here and ends in the
				// outer catch.
				if (!result.equals("Timeout")) {
					
					if (checks.equals("brand")) {
						
						
						try {
							String str;
							if (result != null) {

									// The Header value is read as text and parsed a second time,
									// so the reply nests one JSON document inside another.
									JSONObject jobjtest = new JSONObject(result);
									 str = jobjtest.getString(" Header ");
									JSONObject jobj1 = new JSONObject(str);
									 // When Body is missing or not an array, the loop below throws
									 // on length, and the catch shows the could-not-load toast.
									 Motorinformation = jobj1.optJSONArray(" Body ");
									String str1 = jobj1.getString(" Result");
									// A Result of 0 shows Values not found. Text that is not an
									// integer throws and lands in the catch.
									res = Integer.parseInt(str1);

									if (res != 0)
									
									{
										// Cleared before refilling, so repeated taps do not pile
										// old rows under new ones.
										stringArrayListE.clear();
										stringArrayList.clear();
										stringArrayList1.clear();
										
										// The placeholder pair at index 0 keeps positions aligned
										// with the spinner and the dialog: reply row i ends up at
										// index i+1 in both lists.
										stringArrayList.add("0");
										stringArrayList1.add("-SELECT-");
										System.out.println("result=" + str1);
										System.out.println("Motor_models-----"+ Motorinformation);
										// Each pass copies both lists to fresh arrays and sets a
										// fresh adapter. After n rows the spinner holds the
										// placeholder plus n names, so 3 rows end with 4 entries.
										for (int i = 0; i < Motorinformation.length(); i++)

										{ 
  
											JSONObject c = Motorinformation.getJSONObject(i);
											// getString throws when a row lacks ID or NAME, which
											// ends the loop before any dialog is shown.
											String unique = c.getString("ID");
											String unique_name = c.getString("NAME");
										System.out.println("no of iterations="+ i);
										stringArrayListE.add("SELECT");
										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);
										
										uni = stringArrayList.toArray(new String[stringArrayList
												.size()]);
										name = stringArrayList1.toArray(new String[stringArrayList1.size()]);

										System.out.println(uni[i]);
										System.out.println(name[i]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
												MCAdvsearch.this,
												android.R.layout.simple_spinner_item,
												name);

										brand.setAdapter(spin_adapter1);
										System.out.println(uni);

										spin_adapter1
												.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}

										// The dialog reads the fields name and uni, rebuilt here
										// from the local lists, so an empty " Body " leaves only
										// the placeholder row.
										uni = stringArrayList.toArray(new String[stringArrayList
												.size()]);
										name = stringArrayList1.toArray(new String[stringArrayList1.size()]);
										// Dialog rows match the spinner rows one to one, so the
										// tapped position can both move the spinner and pick the
										// code.
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
												MCAdvsearch.this);
										// set title
										alertDialogBuilder.setTitle("Select an option");

										// set dialog message
										alertDialogBuilder
												.setItems(
														name,
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	final int item) {
																// For example, with reply rows whose IDs are 12 and
																// 40, tapping position 2 shows the second name and
																// sets brandID to 40. Tapping position 0 sets
																// brandID to 0.
																brand.setSelection(item);
																brandID = uni[item];
																System.out.println(brandID);
									
															}
														});

										// create alert dialog
										AlertDialog alert = alertDialogBuilder
												.create();

										// show it
										alert.show();	
										
										
									} else {
										
										// Result was 0, so the spinner keeps the rows it had
										// before the tap.
										Toast.makeText(MCAdvsearch.this,
												"Values not found",
												Toast.LENGTH_LONG).show();
									}
								
							} else {
								try{
								Toast.makeText(MCAdvsearch.this,
										"wrong values", Toast.LENGTH_LONG)
										.show();
								}catch(Exception e){
									e.printStackTrace();
								}

							}
						} catch (Exception e) {
							// JSON and number errors from the parse land here, are printed and
							// get a toast. No dialog appears.
							e.printStackTrace();
							Toast.makeText(MCAdvsearch.this, "Could not load the list, please try again", Toast.LENGTH_LONG).show();
						}
						
					} else if (checks.equals("type")) {
						
						// The type reply is parsed step for step like the brand reply, but it
						// fills the type spinner and typeID.
						try {

							if(result != null){
							
									JSONObject jobjtest = new JSONObject(result);
									String str = jobjtest.getString(" Header ");
									JSONObject jobj1 = new JSONObject(str);
									Motorinformation = jobj1.optJSONArray(" Body ");
									String str1 = jobj1.getString(" Result");
									res = Integer.parseInt(str1);

									if (res != 0)
									
									{
										stringArrayListE.clear();
										stringArrayList.clear();
										stringArrayList1.clear();
										
										stringArrayList.add("0");
										stringArrayList1.add("-SELECT-");
										
										System.out.println("result=" + str1);
										System.out.println("Motor_models-----"+ Motorinformation);
										// Same per-row copy as in the brand branch. After n rows
										// the type spinner holds the placeholder plus n names.
										for (int i = 0; i < Motorinformation.length(); i++)

										{   

											JSONObject c = Motorinformation.getJSONObject(i);
											String unique = c.getString("ID");
											String unique_name = c.getString("NAME");
										System.out.println("no of iterations="+ i);
										stringArrayListE.add("SELECT");
										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);
										
										uni = stringArrayList.toArray(new String[stringArrayList
												.size()]);
										name = stringArrayList1.toArray(new String[stringArrayList1.size()]);

										System.out.println(uni[i]);
										System.out.println(name[i]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
												MCAdvsearch.this,
												android.R.layout.simple_spinner_item,
												name);

										type.setAdapter(spin_adapter1);
										System.out.println(uni);

										spin_adapter1
												.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									}

										// The dialog uses name and uni as the loop left them,
										// without the extra copy the brand branch makes after its
										// loop.
										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
												MCAdvsearch.this);
										// set title
										alertDialogBuilder.setTitle("Select an Option");

										// set dialog message
										alertDialogBuilder
												.setItems(
														name,
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	final int item) {
																// Moves the spinner to the tapped row and records
																// its server code. Position 0 gives code 0, the same
																// default launchSearchResults uses for MC.
																type.setSelection(item);
																typeID = uni[item];
																System.out.println(typeID);
									
															}
														});

										// create alert dialog
										AlertDialog alert = alertDialogBuilder
												.create();

										// show it
										alert.show();
										
										
									} else {
										
										Toast.makeText(MCAdvsearch.this,
												"Values not found",
												Toast.LENGTH_LONG).show();
									}
								
							} else {
								
								Toast.makeText(MCAdvsearch.this,
										"wrong values", Toast.LENGTH_LONG)
										.show();

							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(MCAdvsearch.this, "Could not load the list, please try again", Toast.LENGTH_LONG).show();
						}
					}
				} else {
					// Reached only for the exact text Timeout.
					Toast.makeText(MCAdvsearch.this, "Server not found, Please check your internet connection", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				// This catch only prints, so a failure at this level, such as a null result, ends
				// without any message to the user.
				System.out.println(e.toString());
			}
			}
	 }

}
