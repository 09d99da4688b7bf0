/*
 * Lets a user fill in an advanced-search form, checks its numeric ranges and opens ATVsearch with
 * the criteria as Intent extras. onCreate reads the category, module name and page from the
 * launching Intent, finds the views and installs the touch, search and reset listeners. A tap on
 * the brand spinner runs SpinnerProcess, which sends a SOAP request, parses the JSON reply,
 * refills the spinner and shows a pick list that stores the chosen ID in brandID. The search
 * button copies every field into instance fields and walks a nested validation tree. Only when no
 * rule fails does it call method1, which turns blanks into "0" and starts the next screen.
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

/**
 * State moves through instance fields rather than parameters. The search listener writes the raw
 * field texts, and method1 reads and rewrites them. SpinnerProcess writes uni, name and brandID,
 * which the pick-list dialog and method1 read later. Everything here runs on the main thread
 * except doInBackground, which only reads NAMESPACE, URL, the two SOAP constants, modulename and
 * category, and writes checks.
 */
public class ATVAdvsearch extends Activity {
	private static String NAMESPACE;
	private static String URL;
	/**
	 * SOAP action and method name for the brand request that SpinnerProcess builds. The method
	 * name names the SoapObject, and the action goes to Connection.checkprogress together with the
	 * request and URL.
	 */
	private static String SOAP_ACTION2 = "http://www.classifieds.example/GetBrands";
	private static String METHOD_NAME2 = "GetBrands";
	/**
	 * Integer value of the " Result" entry in the last brand reply. onPostExecute treats any
	 * non-zero value as brands being present and builds the list, and treats zero as "Values not
	 * found".
	 */
	int res;
	/**
	 * Array found under " Body " in the last brand reply. Each element must carry string entries
	 * under the keys held by ID and NAME, or reading it throws inside onPostExecute.
	 */
	JSONArray Motorinformation;
	/**
	 * cd is asked on every spinner tap, and isInternetPresent keeps the last answer. The brand
	 * request only starts when isConnectingToInternet reports true at that moment; otherwise a
	 * connection toast is shown and nothing is sent.
	 */
	ConnectionDetector cd;
	Boolean isInternetPresent = false;
	private String[] cty;
	private String[] img;
	/**
	 * Parallel arrays rebuilt by onPostExecute: uni holds brand IDs and name holds the labels.
	 * Index 0 is "0" and "-SELECT-", so position k in the pick list maps to uni[k]. For example, a
	 * Body with two brands whose IDs are "4" and "9" gives uni {"0","4","9"} and name {"-SELECT-",
	 * first name, second name}.
	 */
	String[] uni;
	String[] name;
	private String[] ttl;
	private String[] prce;
	private String[] create;
	/**
	 * Keys read from each element of the brand array in onPostExecute: ID for the identifier that
	 * ends up in brandID, NAME for the label shown in the spinner and the dialog.
	 */
	static final String ID = "ID";
	static final String NAME = "NAME";
	static final String CITY = "CITY";
	static final String IMAGE_PATH = "IMAGE_PATH";
	static final String TITLE = "TITLE";
	static final String PRICE = "PRICE";
	static final String CREATED_ON = "CREATED_ON";
	static final String AD_CODE = "AD_CODE";
	static final String BODY = "motor_models";
	String Text;
	/**
	 * Suffix for the heading. onCreate joins category, a space and this text, then uppercases the
	 * whole string, so a category of "atv" shows "ATV ADVANCE SEARCH".
	 */
	String tt = "ADVANCE SEARCH";
	String category;
	Spinner brand;
	/**
	 * The page extra parsed as an int in onCreate. The search listener hands it to method1 at
	 * every successful leaf, while the Intent built there carries the original page string under
	 * "page".
	 */
	int pageno;
	String modulename;
	/**
	 * Raw text of the form fields, captured by the search listener on each tap and read by
	 * method1. method1 replaces empty numeric ones with "0" in place, so after a search these
	 * fields hold the normalized values until the next tap reads the EditTexts again.
	 */
	String minprice, maxprice, minmil, maxmil, minyear, maxyear, mineng,
			maxeng, key;
	Button search,reset;
	/**
	 * brandID is written only by the pick-list dialog, or by method1 when the spinner label is
	 * "-SELECT-". spinbrand is the spinner label read on each search tap, and page is the "Page"
	 * extra exactly as received.
	 */
	String brandID, spinbrand, page;
	EditText min_price, max_price, min_mil, max_mil, min_year, max_year,
			min_eng, max_eng, keyword;
	/**
	 * Working lists for the brand arrays. onPostExecute clears all three on each successful reply,
	 * seeds stringArrayList with "0" and stringArrayList1 with "-SELECT-", then appends one ID and
	 * one name per brand, so the two lists always have the same length.
	 */
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();

	/**
	 * Sets up the screen before any listener can fire. It reads the service settings and launch
	 * extras, finds every view, shows a one-item spinner and attaches the touch, search and reset
	 * handlers. No network request happens here; brands are fetched only when the spinner is
	 * tapped.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.advadxml);
		URLActivity url = new URLActivity();
		// NAMESPACE and URL are static, so all instances share the values set by the most recent
		// onCreate. SpinnerProcess reads them in doInBackground.
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		// Category, module name and page are read only when the launching Intent has the
		// "Advancedsearch" extra. Without it they stay null. A later brand fetch then throws
		// NullPointerException on modulename.toString() inside doInBackground, whose catch turns
		// that into a text result and so into the load-failure toast.
		if (getIntent().hasExtra("Advancedsearch")) {
			category = getIntent().getStringExtra("ATV1");
			System.out.println("category_Name==" + category);
			modulename = getIntent().getStringExtra("modulename");
			System.out.println("module_name=" + modulename);
			page = getIntent().getStringExtra("Page");
			System.out.println("page_no=" + page);
			// The "Page" extra must be a plain decimal integer string. Integer.parseInt throws
			// NumberFormatException for a missing or non-numeric value, and nothing in onCreate
			// catches it.
			pageno = Integer.parseInt(page);
			TextView txt = new TextView(this);
			txt = (TextView) findViewById(R.id.atvtext);
			Text = category + " " + tt;
			txt.setText(Text.toUpperCase());
			txt.setTypeface(null, Typeface.BOLD);
			// COMPLEX_UNIT_PX means 18 raw pixels, so the heading does not scale with screen
			// density or the user's font-size setting.
			txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18);
		}
		cd = new ConnectionDetector(getApplicationContext());
		brand = (Spinner) findViewById(R.id.ATVbrand);
		search = (Button) findViewById(R.id.ATVsearch);
		reset = (Button) findViewById(R.id.ATVreset);
		min_price = (EditText) findViewById(R.id.ATVminprice);
		max_price = (EditText) findViewById(R.id.ATVmaxprice);
		min_mil = (EditText) findViewById(R.id.ATVminmil);
		max_mil = (EditText) findViewById(R.id.ATVmaxmil);
		min_year = (EditText) findViewById(R.id.ATVminyear);
		max_year = (EditText) findViewById(R.id.ATVmaxyear);
		min_eng = (EditText) findViewById(R.id.ATVmineng);
		max_eng = (EditText) findViewById(R.id.ATVmaveng);
		keyword = (EditText) findViewById(R.id.ATVkey);

		// The spinner starts with only "-SELECT-", so getSelectedItem returns a label even before
		// any brands are loaded, and method1 maps that label to brand ID "0".
		String sp[] = { "-SELECT-" };
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
				ATVAdvsearch.this, android.R.layout.simple_spinner_item, sp);
		brand.setAdapter(spin_adapter1);
		spin_adapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		brand.setOnTouchListener(new View.OnTouchListener() {

			// A fetch starts only on ACTION_UP, so one tap sends one request instead of one for
			// the down event and one for the up event. Returning true consumes every touch event,
			// so the spinner's own dropdown does not open; the brand is picked through the dialog
			// built in onPostExecute. Each tap creates a new task and a new request.
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();
					if (isInternetPresent) {
						String checksp[] = { "brand" };
						new SpinnerProcess().execute(checksp);
					} else {
						Toast.makeText(
								getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection",
								Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		});

		search.setOnClickListener(new View.OnClickListener() {

			// Reads the nine text fields and the spinner label, then runs a decision tree ordered
			// price, mileage, year and engine size. Each leaf either reports the first failing
			// rule with a toast and moves focus to the offending field, or calls method1(pageno).
			// Pairs are compared only where both ends are given. A lone year value must fall
			// between 1951 and the current year, and one mileage case gets a zero lower bound.
			public void onClick(View v) {
				try {
				minprice = min_price.getText().toString();
				System.out.println("minprice=" + minprice);
				maxprice = max_price.getText().toString();
				System.out.println("maxprice=" + maxprice);
				minmil = min_mil.getText().toString();
				System.out.println("minmil=" + minmil);
				maxmil = max_mil.getText().toString();
				System.out.println("maxmil=" + maxmil);
				minyear = min_year.getText().toString();
				System.out.println("minyear=" + minyear);
				maxyear = max_year.getText().toString();
				System.out.println("maxyear=" + maxyear);
				mineng = min_eng.getText().toString();
				System.out.println("mineng=" + mineng);
				maxeng = max_eng.getText().toString();
				System.out.println("maxeng=" + maxeng);
				key = keyword.getText().toString();
				System.out.println("keyword=" + key);
				spinbrand = brand.getSelectedItem().toString();
				System.out.println("spinbrand=" + spinbrand);
				// The current year comes from the device clock in the default time zone and is the
				// upper bound for both year fields: cur_year itself passes, and cur_year plus one
				// is rejected.
				Calendar cal = Calendar.getInstance();
				int cur_year = cal.get(Calendar.YEAR);
				System.out.println("cur_year==" + cur_year);

				// Price case one of four: both prices given. The four price cases are both, min
				// only, max only and neither. Under each of them the same four mileage cases
				// repeat, and under each mileage case the same year and engine checks repeat, so a
				// changed rule has to be edited in every copy.
				if (!minprice.equals("")) {
					if (!maxprice.equals("")) {
						// Integer.valueOf throws NumberFormatException for text that is not a
						// plain decimal int, such as "12.5", "1,000" or "3000000000" (above
						// 2147483647). The listener catches it and shows a toast. A leading minus
						// parses, so negative values pass the ordering tests.
						int minpr = Integer.valueOf(minprice);
						System.out.println(minpr);
						int maxpr = Integer.valueOf(maxprice);
						// The comparison is strict: min 500 with max 500 fails and shows the
						// Max_Price toast, while min 500 with max 501 goes on to the mileage
						// checks.
						if (maxpr > minpr) {
							// Mileage case both given, inside both prices. Both values are parsed,
							// and the max must be strictly greater: 1000 and 1000 is rejected,
							// 1000 and 1001 passes on to the year checks.
							if (!minmil.equals("")) {
								if (!maxmil.equals("")) {
									int minmi = Integer.valueOf(minmil);
									int maxmi = Integer.valueOf(maxmil);
									if (maxmi > minmi) {
										// Year checks when a min year is given. It is parsed
										// before anything else about the years, so a non-numeric
										// min year reaches the NumberFormatException handler even
										// if the max year is fine.
										if (!minyear.equals("")) {
											int madyer = Integer.valueOf(minyear);
											System.out.println("Minyear=="+ madyer);
											// Since the test is greater than 1950, the lowest
											// accepted min year is 1951; 1950 or 1900 show the
											// "greater than 1950" toast and focus the min year
											// field.
											if (madyer > 1950) {
												System.out.println(madyer);
												if (madyer <= cur_year) {
													// With both years given, the max year is parsed only
													// after the min year passes its bounds. It must be
													// at most cur_year and at least the min, so equal
													// years pass: min 1990 and max 1990 go on to the
													// engine checks. A max that is at least a min above
													// 1950 needs no separate 1950 test.
													if (!maxyear.equals("")) {
														if (madyer > 1950) {
															System.out.println(madyer);
															if (madyer <= cur_year) {
																int maxdyer = Integer.valueOf(maxyear);
																if (maxdyer <= cur_year) {
																	if (maxdyer >= madyer) {
																		// Engine sizes are parsed and compared only when
																		// both are given, and the max must be strictly
																		// greater, so 250 and 250 is rejected and 250 and
																		// 300 passes. A lone min or max engine value is not
																		// parsed, so its text reaches method1 as typed.
																		if (!mineng.equals("")) {
																			if (!maxeng.equals("")) {
																				int madeng = Integer.valueOf(mineng);
																				int meng = Integer.valueOf(maxeng);
																				if (meng > madeng) {
																					// method1 is the only exit from the tree that leaves
																					// this screen. Every other leaf shows a toast, moves
																					// focus and stays, and the user must tap search
																					// again after editing.
																					method1(pageno);
																				} else {
																					Toast.makeText(
																									ATVAdvsearch.this,
																									"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																									Toast.LENGTH_LONG).show();
																					max_eng.requestFocus();
																				}
																			} else {
																				method1(pageno);
																			}
																		} else {
																			// Min engine empty: the search runs whether or not a
																			// max engine value was typed, and that max is sent
																			// without being parsed.
																			if (!maxeng.equals("")) {
																				method1(pageno);
																			} else {
																				method1(pageno);
																			}
																		}
																	} else {
																		// Max year below min year, for example min 1995 and
																		// max 1990, ends here. The message says "greater",
																		// but equal years were already accepted by the test
																		// above.
																		Toast.makeText(
																						ATVAdvsearch.this,
																						"Max_Year should be greater than Min_Year",
																						Toast.LENGTH_LONG).show();
																		max_year.requestFocus();
																	}
																} else {
																	// Reached when the max year is above cur_year while
																	// the min year is valid; focus moves to the max year
																	// field.
																	Toast.makeText(
																					ATVAdvsearch.this,
																					"Max_Year should be less than or equal to currentyear",
																					Toast.LENGTH_LONG).show();
																	max_year.requestFocus();
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Min_Year should be less than or equal to currentyear",
																				Toast.LENGTH_LONG).show();
																min_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Min_Year should be greater than 1950",
																			Toast.LENGTH_LONG).show();
															min_year.requestFocus();
														}
													} else {
														// Min year given and max year empty: only the
														// min-year bounds already checked apply, and the
														// engine pair check decides the outcome.
														if (!mineng.equals("")) {
															if (!maxeng.equals("")) {
																int madeng = Integer.valueOf(mineng);
																int meng = Integer.valueOf(maxeng);
																if (meng > madeng) {
																	method1(pageno);
																} else {
																	Toast.makeText(
																					ATVAdvsearch.this,
																					"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																					Toast.LENGTH_LONG).show();
																	max_eng.requestFocus();
																}
															} else {
																method1(pageno);
															}
														} else {
															if (!maxeng.equals("")) {
																method1(pageno);
															} else {
																method1(pageno);
															}
														}
													}
												} else {
													// A min year above cur_year, such as cur_year plus
													// one, stops the search here before the max year is
													// even read.
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Min_Year should be less than or equal to currentyear",
																	Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Min_Year should be greater than 1950",
																Toast.LENGTH_LONG).show();
												min_year.requestFocus();
											}
										} else {
											// Min year empty and max year given: the max is parsed
											// and checked on its own. It must be above 1950 and at
											// most cur_year, so 1951 through cur_year pass and
											// 1950 fails.
											if (!maxyear.equals("")) {
												int maxdyer = Integer.valueOf(maxyear);
												if (maxdyer > 1950) {
													if (maxdyer <= cur_year) {
														System.out.println(maxdyer);
														if (!mineng.equals("")) {
															if (!maxeng.equals("")) {
																int madeng = Integer.valueOf(mineng);
																int meng = Integer.valueOf(maxeng);
																if (meng > madeng) {
																	method1(pageno);
																} else {
																	Toast.makeText(
																					ATVAdvsearch.this,
																					"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																					Toast.LENGTH_LONG).show();
																	max_eng.requestFocus();
																}
															} else {
																method1(pageno);
															}
														} else {
															if (!maxeng.equals("")) {
																method1(pageno);
															} else {
																method1(pageno);
															}
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Max_Year should be less than or equal to current year",
																		Toast.LENGTH_LONG).show();
														max_year.requestFocus();
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Year should be greater than 1950",
																	Toast.LENGTH_LONG).show();
													max_year.requestFocus();
												}
											} else {
												// No year given: the year rules are skipped
												// entirely, and only the engine pair check can still
												// block the search.
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											}
										}
									} else {
										// Max mileage not above min mileage, for example 5000 and
										// 5000: the toast is shown and focus moves to the max
										// mileage field; no year or engine checks run.
										Toast.makeText(
														ATVAdvsearch.this,
														"Max_Mileage should be greater than Min_Mileage",
														Toast.LENGTH_LONG).show();
										max_mil.requestFocus();
									}
								} else {
									if (!minyear.equals("")) {
										int madyer = Integer.valueOf(minyear);
										System.out.println("Minyear=="+ madyer);
										if (madyer > 1950) {
											System.out.println(madyer);
											if (madyer <= cur_year) {
												// Same two-year rules as in the branch with both
												// mileages: max year at most cur_year and at least
												// the min year.
												if (!maxyear.equals("")) {
													if (madyer > 1950) {
														System.out.println(madyer);
														if (madyer <= cur_year) {
															int maxdyer = Integer.valueOf(maxyear);
															if (maxdyer <= cur_year) {
																if (maxdyer >= madyer) {

																	if (!mineng.equals("")) {
																		if (!maxeng.equals("")) {
																			int madeng = Integer.valueOf(mineng);
																			int meng = Integer.valueOf(maxeng);
																			if (meng > madeng) {
																				method1(pageno);
																			} else {
																				Toast.makeText(
																								ATVAdvsearch.this,
																								"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																								Toast.LENGTH_LONG).show();
																				max_eng.requestFocus();
																			}
																		} else {
																			method1(pageno);
																		}
																	} else {
																		if (!maxeng.equals("")) {
																			method1(pageno);
																		} else {
																			method1(pageno);
																		}
																	}
																} else {
																	Toast.makeText(
																					ATVAdvsearch.this,
																					"Max_Year should be greater than Min_Year",
																					Toast.LENGTH_LONG).show();
																	max_year.requestFocus();
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Year should be less than or equal to current year",
																				Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Min_Year should be less than or equal to current year",
																			Toast.LENGTH_LONG).show();
															min_year.requestFocus();
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Min_Year should be greater than 1950",
																		Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												} else {
													// Only a min year was typed, which passed 1951 to
													// cur_year, so the engine pair check is all that
													// remains before the search.
													if (!mineng.equals("")) {
														if (!maxeng.equals("")) {
															int madeng = Integer.valueOf(mineng);
															int meng = Integer.valueOf(maxeng);
															if (meng > madeng) {
																method1(pageno);
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																				Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														} else {
															method1(pageno);
														}
													} else {
														if (!maxeng.equals("")) {
															method1(pageno);
														} else {
															method1(pageno);
														}
													}
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Min_Year should be less than or equal to current year",
																Toast.LENGTH_LONG).show();
												min_year.requestFocus();
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Min_Year should be greater than 1950",
															Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									} else {
										// Both prices and a min mileage, no min year, a max year
										// present: the lone max year must be 1951 to cur_year.
										if (!maxyear.equals("")) {
											int maxdyer = Integer.valueOf(maxyear);
											if (maxdyer > 1950) {
												System.out.println(maxdyer);
												if (maxdyer <= cur_year) {
													if (!mineng.equals("")) {
														if (!maxeng.equals("")) {
															int madeng = Integer.valueOf(mineng);
															int meng = Integer.valueOf(maxeng);
															if (meng > madeng) {
																method1(pageno);
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																				Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														} else {
															method1(pageno);
														}
													} else {
														if (!maxeng.equals("")) {
															method1(pageno);
														} else {
															method1(pageno);
														}
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Year should be less than or equal to current year",
																	Toast.LENGTH_LONG).show();
													max_year.requestFocus();
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Max_Year should be greater than 1950",
																Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										} else {
											// No years on this path either, so a valid price pair
											// and a min mileage alone lead straight to the engine
											// rule.
											if (!mineng.equals("")) {
												if (!maxeng.equals("")) {
													int madeng = Integer.valueOf(mineng);
													int meng = Integer.valueOf(maxeng);
													if (meng > madeng) {
														method1(pageno);
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																		Toast.LENGTH_LONG).show();
														max_eng.requestFocus();
													}
												} else {
													method1(pageno);
												}
											} else {
												if (!maxeng.equals("")) {
													method1(pageno);
												} else {
													method1(pageno);
												}
											}
										}
									}
								}
							} else {
								if (!maxmil.equals("")) {
									// Min_Mileage is empty here, so it counts as 0
									int minmi = 0;
									// The max mileage text is parsed here, so non-numeric text in
									// it is caught by the NumberFormatException handler rather
									// than passed on.
									int maxmi = Integer.valueOf(maxmil);
									// With the min taken as 0, any positive max passes. A max of 0
									// or a negative number shows the Max_Mileage toast, for
									// example "0" fails and "1" passes.
									if (maxmi > minmi) {
										// From here the year and engine subtree is the same as in
										// the other mileage cases; only the mileage outcome above
										// differs.
										if (!minyear.equals("")) {
											int madyer = Integer.valueOf(minyear);
											System.out.println("Minyear=="+ madyer);
											if (madyer > 1950) {
												if (madyer <= cur_year) {
													System.out.println(madyer);
													if (!maxyear.equals("")) {
														if (madyer > 1950) {
															System.out.println(madyer);
															if (madyer <= cur_year) {
																int maxdyer = Integer.valueOf(maxyear);
																if (maxdyer <= cur_year) {
																	if (maxdyer >= madyer) {
																		if (!mineng.equals("")) {
																			if (!maxeng.equals("")) {
																				int madeng = Integer.valueOf(mineng);
																				int meng = Integer.valueOf(maxeng);
																				if (meng > madeng) {
																					method1(pageno);
																				} else {
																					Toast.makeText(
																									ATVAdvsearch.this,
																									"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																									Toast.LENGTH_LONG).show();
																					max_eng.requestFocus();
																				}
																			} else {
																				method1(pageno);
																			}
																		} else {
																			if (!maxeng.equals("")) {
																				method1(pageno);
																			} else {
																				method1(pageno);
																			}
																		}
																	} else {
																		Toast.makeText(
																						ATVAdvsearch.this,
																						"Max_Year should be greater than Min_Year",
																						Toast.LENGTH_LONG).show();
																		max_year.requestFocus();
																	}
																} else {
																	Toast.makeText(
																					ATVAdvsearch.this,
																					"Max_Year should be less than or equal to current year",
																					Toast.LENGTH_LONG).show();
																	max_year.requestFocus();
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Min_Year should be less than or equal to current year",
																				Toast.LENGTH_LONG).show();
																min_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Min_Year should be greater than 1950",
																			Toast.LENGTH_LONG).show();
															min_year.requestFocus();
														}
													} else {
														if (!mineng.equals("")) {
															if (!maxeng.equals("")) {
																int madeng = Integer.valueOf(mineng);
																int meng = Integer.valueOf(maxeng);
																if (meng > madeng) {
																	method1(pageno);
																} else {
																	Toast.makeText(
																					ATVAdvsearch.this,
																					"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																					Toast.LENGTH_LONG).show();
																	max_eng.requestFocus();
																}
															} else {
																method1(pageno);
															}
														} else {
															if (!maxeng.equals("")) {
																method1(pageno);
															} else {
																method1(pageno);
															}
														}
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Min_Year should be less than or equal to current year",
																	Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Min_Year should be greater than 1950",
																Toast.LENGTH_LONG).show();
												min_year.requestFocus();
											}
										} else {
											// Only max mileage and no min year: the max year, if
											// typed, is checked on its own between 1951 and
											// cur_year.
											if (!maxyear.equals("")) {
												int maxdyer = Integer.valueOf(maxyear);
												if (maxdyer > 1950) {
													if (maxdyer <= cur_year) {
														System.out.println(maxdyer);
														if (!mineng.equals("")) {
															if (!maxeng.equals("")) {
																int madeng = Integer.valueOf(mineng);
																int meng = Integer.valueOf(maxeng);
																if (meng > madeng) {
																	method1(pageno);
																} else {
																	Toast.makeText(
																					ATVAdvsearch.this,
																					"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																					Toast.LENGTH_LONG).show();
																	max_eng.requestFocus();
																}
															} else {
																method1(pageno);
															}
														} else {
															if (!maxeng.equals("")) {
																method1(pageno);
															} else {
																method1(pageno);
															}
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Max_Year should be less than or equal to current year",
																		Toast.LENGTH_LONG).show();
														max_year.requestFocus();
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Year should be greater than 1950",
																	Toast.LENGTH_LONG).show();
													max_year.requestFocus();
												}
											} else {
												// Neither year on this path: after the price pair
												// and the positive max mileage, only the engine pair
												// can still stop the search.
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											}
										}

									} else {
										// Shown when the lone max mileage is not positive, since
										// it is compared with the implied minimum of 0.
										Toast.makeText(
														ATVAdvsearch.this,
														"Max_Mileage should be greater than Min_Mileage",
														Toast.LENGTH_LONG).show();
										max_mil.requestFocus();
									}
								} else {
									// The min year is parsed first. With max year blank, for
									// example min 1990, it reaches the engine check after passing
									// 1951 to cur_year.
									if (!minyear.equals("")) {
										int madyer = Integer.valueOf(minyear);
										System.out.println("Minyear=="+ madyer);
										if (madyer > 1950) {
											System.out.println(madyer);
											if (madyer <= cur_year) {
												if (!maxyear.equals("")) {
													if (madyer > 1950) {
														if (madyer <= cur_year) {
															System.out.println(madyer);
															int maxdyer = Integer.valueOf(maxyear);
															if (maxdyer <= cur_year) {
																if (maxdyer >= madyer) {
																	if (!mineng.equals("")) {
																		if (!maxeng.equals("")) {
																			int madeng = Integer.valueOf(mineng);
																			int meng = Integer.valueOf(maxeng);
																			if (meng > madeng) {
																				method1(pageno);
																			} else {
																				Toast.makeText(
																								ATVAdvsearch.this,
																								"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																								Toast.LENGTH_LONG).show();
																				max_eng.requestFocus();
																			}
																		} else {
																			method1(pageno);
																		}
																	} else {
																		if (!maxeng.equals("")) {
																			method1(pageno);
																		} else {
																			method1(pageno);
																		}
																	}
																} else {
																	Toast.makeText(
																					ATVAdvsearch.this,
																					"Max_Year should be greater than Min_Year",
																					Toast.LENGTH_LONG).show();
																	max_year.requestFocus();
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Year should be less than or equal to current year",
																				Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Min_Year should be less than or equal to current year",
																			Toast.LENGTH_LONG).show();
															min_year.requestFocus();
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Min_Year should be greater than 1950",
																		Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												} else {
													if (!mineng.equals("")) {
														if (!maxeng.equals("")) {
															int madeng = Integer.valueOf(mineng);
															int meng = Integer.valueOf(maxeng);
															if (meng > madeng) {
																method1(pageno);
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																				Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														} else {
															method1(pageno);
														}
													} else {
														if (!maxeng.equals("")) {
															method1(pageno);
														} else {
															method1(pageno);
														}
													}
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Min_Year should be less than or equal to current year",
																Toast.LENGTH_LONG).show();
												min_year.requestFocus();
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Min_Year should be greater than 1950",
															Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									} else {
										// No mileage and no min year, a max year present: the max
										// alone must be 1951 to cur_year before the engine rule
										// runs.
										if (!maxyear.equals("")) {
											int maxdyer = Integer.valueOf(maxyear);
											if (maxdyer > 1950) {
												System.out.println(maxdyer);
												if (maxdyer <= cur_year) {
													if (!mineng.equals("")) {
														if (!maxeng.equals("")) {
															int madeng = Integer.valueOf(mineng);
															int meng = Integer.valueOf(maxeng);
															if (meng > madeng) {
																method1(pageno);
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																				Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														} else {
															method1(pageno);
														}
													} else {
														if (!maxeng.equals("")) {
															method1(pageno);
														} else {
															method1(pageno);
														}
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Year should be less than or equal to current year",
																	Toast.LENGTH_LONG).show();
													max_year.requestFocus();
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Max_Year should be greater than 1950",
																Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										} else {
											// Only the price pair was typed among the ranges, so
											// with both engine fields blank the search starts at
											// once.
											if (!mineng.equals("")) {
												if (!maxeng.equals("")) {
													int madeng = Integer.valueOf(mineng);
													int meng = Integer.valueOf(maxeng);
													if (meng > madeng) {
														method1(pageno);
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																		Toast.LENGTH_LONG).show();
														max_eng.requestFocus();
													}
												} else {
													method1(pageno);
												}
											} else {
												if (!maxeng.equals("")) {
													method1(pageno);
												} else {
													method1(pageno);
												}
											}
										}
									}

								}
							}
						} else {
							// The price rule failed, so neither mileage, year nor engine fields
							// are examined, and focus moves to the max price field.
							Toast.makeText(ATVAdvsearch.this,
									"Max_Price should be greater than Min_Price",
									Toast.LENGTH_LONG).show();
							max_price.requestFocus();
						}
					} else {
						if (!minmil.equals("")) {
							if (!maxmil.equals("")) {
								int minmi = Integer.valueOf(minmil);
								int maxmi = Integer.valueOf(maxmil);
								// Same strict mileage rule as with both prices: min 2000 and max
								// 1500 shows the Max_Mileage toast.
								if (maxmi > minmi) {
									if (!minyear.equals("")) {
										int madyer = Integer.valueOf(minyear);
										System.out.println("Minyear=="+ madyer);
										if (madyer > 1950) {
											if (madyer <= cur_year) {
												System.out.println(madyer);
												if (!maxyear.equals("")) {
													if (madyer > 1950) {
														System.out.println(madyer);
														if (madyer <= cur_year) {
															int maxdyer = Integer.valueOf(maxyear);
															if (maxdyer <= cur_year) {
																if (maxdyer >= madyer) {
																	if (!mineng.equals("")) {
																		if (!maxeng.equals("")) {
																			int madeng = Integer.valueOf(mineng);
																			int meng = Integer.valueOf(maxeng);
																			if (meng > madeng) {
																				method1(pageno);
																			} else {
																				Toast.makeText(
																								ATVAdvsearch.this,
																								"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																								Toast.LENGTH_LONG).show();
																				max_eng.requestFocus();
																			}
																		} else {
																			method1(pageno);
																		}
																	} else {
																		if (!maxeng.equals("")) {
																			method1(pageno);
																		} else {
																			method1(pageno);
																		}
																	}
																} else {
																	Toast.makeText(
																					ATVAdvsearch.this,
																					"Max_Year should be greater than Min_Year",
																					Toast.LENGTH_LONG).show();
																	max_year.requestFocus();
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Year should be less than or equal to current year",
																				Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Min_Year should be less than or equal to current year",
																			Toast.LENGTH_LONG).show();
															min_year.requestFocus();
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Min_Year should be greater than 1950",
																		Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												} else {
													if (!mineng.equals("")) {
														if (!maxeng.equals("")) {
															int madeng = Integer.valueOf(mineng);
															int meng = Integer.valueOf(maxeng);
															if (meng > madeng) {
																method1(pageno);
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																				Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														} else {
															method1(pageno);
														}
													} else {
														if (!maxeng.equals("")) {
															method1(pageno);
														} else {
															method1(pageno);
														}
													}
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Min_Year should be less than or equal to current year",
																Toast.LENGTH_LONG).show();
												min_year.requestFocus();
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Min_Year should be greater than 1950",
															Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									} else {
										// Min price and a mileage pair, no min year, a max year
										// present: the lone max year bounds apply before the
										// engine rule.
										if (!maxyear.equals("")) {
											int maxdyer = Integer.valueOf(maxyear);
											if (maxdyer > 1950) {
												if (maxdyer <= cur_year) {
													System.out.println(maxdyer);
													if (!mineng.equals("")) {
														if (!maxeng.equals("")) {
															int madeng = Integer.valueOf(mineng);
															int meng = Integer.valueOf(maxeng);
															if (meng > madeng) {
																method1(pageno);
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																				Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														} else {
															method1(pageno);
														}
													} else {
														if (!maxeng.equals("")) {
															method1(pageno);
														} else {
															method1(pageno);
														}
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Year should be less than or equal to current year",
																	Toast.LENGTH_LONG).show();
													max_year.requestFocus();
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Max_Year should be greater than 1950",
																Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										} else {
											if (!mineng.equals("")) {
												if (!maxeng.equals("")) {
													int madeng = Integer.valueOf(mineng);
													int meng = Integer.valueOf(maxeng);
													if (meng > madeng) {
														method1(pageno);
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																		Toast.LENGTH_LONG).show();
														max_eng.requestFocus();
													}
												} else {
													method1(pageno);
												}
											} else {
												if (!maxeng.equals("")) {
													method1(pageno);
												} else {
													method1(pageno);
												}
											}
										}
									}
								} else {
									// Mileage pair rejected under the min-price-only case; the
									// year and engine fields are not read as numbers at all.
									Toast.makeText(
													ATVAdvsearch.this,
													"Max_Mileage should be greater than Min_Mileage",
													Toast.LENGTH_LONG).show();
									max_mil.requestFocus();
								}
							} else {
								// Min price only and min mileage only: neither value has been
								// parsed, so only the year and engine rules can block the search
								// from here.
								if (!minyear.equals("")) {
									int madyer = Integer.valueOf(minyear);
									System.out.println("Minyear=="+ madyer);
									if (madyer > 1950) {
										System.out.println(madyer);
										if (madyer <= cur_year) {
											if (!maxyear.equals("")) {
												if (madyer > 1950) {
													System.out.println(madyer);
													if (madyer <= cur_year) {
														int maxdyer = Integer.valueOf(maxyear);
														if (maxdyer <= cur_year) {
															if (maxdyer >= madyer) {
																if (!mineng.equals("")) {
																	if (!maxeng.equals("")) {
																		int madeng = Integer.valueOf(mineng);
																		int meng = Integer.valueOf(maxeng);
																		if (meng > madeng) {
																			method1(pageno);
																		} else {
																			Toast.makeText(
																							ATVAdvsearch.this,
																							"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																							Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	} else {
																		method1(pageno);
																	}
																} else {
																	if (!maxeng.equals("")) {
																		method1(pageno);
																	} else {
																		method1(pageno);
																	}
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Year should be greater than Min_Year",
																				Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Year should be less than or equal to current year",
																			Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Min_Year should be less than or equal to current year",
																		Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Min_Year should be greater than 1950",
																	Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											} else {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Min_Year should be less than or equal to current year",
															Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									} else {
										Toast.makeText(
														ATVAdvsearch.this,
														"Min_Year should be greater than 1950",
														Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								} else {
									// Lone max year under min price and min mileage: it must parse
									// and lie between 1951 and cur_year.
									if (!maxyear.equals("")) {
										int maxdyer = Integer.valueOf(maxyear);
										if (maxdyer > 1950) {
											System.out.println(maxdyer);
											if (maxdyer <= cur_year) {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Max_Year should be less than or equal to current year",
																Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Max_Year should be greater than 1950",
															Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									} else {
										if (!mineng.equals("")) {
											if (!maxeng.equals("")) {
												int madeng = Integer.valueOf(mineng);
												int meng = Integer.valueOf(maxeng);
												if (meng > madeng) {
													method1(pageno);
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																	Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											} else {
												method1(pageno);
											}
										} else {
											if (!maxeng.equals("")) {
												method1(pageno);
											} else {
												method1(pageno);
											}
										}
									}
								}
							}
						} else {
							// Min price only and only max mileage given. Unlike the both-prices
							// branch, no zero bound is applied here: max mileage is neither parsed
							// nor compared before the year checks.
							if (!maxmil.equals("")) {
								if (!minyear.equals("")) {
									int madyer = Integer.valueOf(minyear);
									System.out.println("Minyear=="+ madyer);
									if (madyer > 1950) {
										System.out.println(madyer);
										if (madyer <= cur_year) {
											if (!maxyear.equals("")) {
												if (madyer > 1950) {
													System.out.println(madyer);
													if (madyer <= cur_year) {
														int maxdyer = Integer.valueOf(maxyear);
														if (maxdyer <= cur_year) {
															if (maxdyer >= madyer) {
																if (!mineng.equals("")) {
																	if (!maxeng.equals("")) {
																		int madeng = Integer.valueOf(mineng);
																		int meng = Integer.valueOf(maxeng);
																		if (meng > madeng) {
																			method1(pageno);
																		} else {
																			Toast.makeText(
																							ATVAdvsearch.this,
																							"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																							Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	} else {
																		method1(pageno);
																	}
																} else {
																	if (!maxeng.equals("")) {
																		method1(pageno);
																	} else {
																		method1(pageno);
																	}
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Year should be greater than Min_Year",
																				Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Year should be less than or equal to current year",
																			Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Min_Year should be less than or equal to current year",
																		Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Min_Year should be greater than 1950",
																	Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											} else {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Min_Year should be less than or equal to current year",
															Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									} else {
										Toast.makeText(
														ATVAdvsearch.this,
														"Min_Year should be greater than 1950",
														Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								} else {
									// Max mileage text passes through unparsed on this path, and a
									// lone max year is checked against 1950 and cur_year.
									if (!maxyear.equals("")) {
										int maxdyer = Integer.valueOf(maxyear);
										if (maxdyer > 1950) {
											System.out.println(maxdyer);
											if (maxdyer <= cur_year) {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Max_Year should be less than or equal to current year",
																Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Max_Year should be greater than 1950",
															Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									} else {
										if (!mineng.equals("")) {
											if (!maxeng.equals("")) {
												int madeng = Integer.valueOf(mineng);
												int meng = Integer.valueOf(maxeng);
												if (meng > madeng) {
													method1(pageno);
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																	Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											} else {
												method1(pageno);
											}
										} else {
											if (!maxeng.equals("")) {
												method1(pageno);
											} else {
												method1(pageno);
											}
										}
									}
								}
							} else {
								// Min price only and no mileage: the year subtree starts, with the
								// min year parsed before its bounds are tested.
								if (!minyear.equals("")) {
									int madyer = Integer.valueOf(minyear);
									System.out.println("Minyear=="+ madyer);
									if (madyer > 1950) {
										System.out.println(madyer);
										if (madyer <= cur_year) {
											if (!maxyear.equals("")) {
												if (madyer > 1950) {
													System.out.println(madyer);
													if (madyer <= cur_year) {
														int maxdyer = Integer.valueOf(maxyear);
														if (maxdyer <= cur_year) {
															if (maxdyer >= madyer) {
																if (!mineng.equals("")) {
																	if (!maxeng.equals("")) {
																		int madeng = Integer.valueOf(mineng);
																		int meng = Integer.valueOf(maxeng);
																		if (meng > madeng) {
																			method1(pageno);
																		} else {
																			Toast.makeText(
																							ATVAdvsearch.this,
																							"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																							Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	} else {
																		method1(pageno);
																	}
																} else {
																	if (!maxeng.equals("")) {
																		method1(pageno);
																	} else {
																		method1(pageno);
																	}
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Year should be greater than Min_Year",
																				Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Year should be less than or equal to current year",
																			Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Min_Year should be less than or equal to current year",
																		Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Min_Year should be greater than 1950",
																	Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											} else {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Min_Year should be less than or equal to current year",
															Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									} else {
										Toast.makeText(
														ATVAdvsearch.this,
														"Min_Year should be greater than 1950",
														Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								} else {
									// Only a min price and a max year among the range fields: the
									// max year must be 1951 to cur_year, then the engine rule
									// runs.
									if (!maxyear.equals("")) {
										int maxdyer = Integer.valueOf(maxyear);
										if (maxdyer > 1950) {
											System.out.println(maxdyer);
											if (maxdyer <= cur_year) {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Max_Year should be less than or equal to current year",
																Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Max_Year should be greater than 1950",
															Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									} else {
										// Min price with no mileage and no year: the engine pair
										// is the only remaining check, and an empty pair starts
										// the search directly.
										if (!mineng.equals("")) {
											if (!maxeng.equals("")) {
												int madeng = Integer.valueOf(mineng);
												int meng = Integer.valueOf(maxeng);
												if (meng > madeng) {
													method1(pageno);
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																	Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											} else {
												method1(pageno);
											}
										} else {
											if (!maxeng.equals("")) {
												method1(pageno);
											} else {
												method1(pageno);
											}
										}
									}
								}
							}

						}
					}
				} else {
					// Max price only: it is not parsed or compared on this path, so its text goes
					// to method1 exactly as entered.
					if (!maxprice.equals("")) {
						if (!minmil.equals("")) {
							if (!maxmil.equals("")) {
								int minmi = Integer.valueOf(minmil);
								int maxmi = Integer.valueOf(maxmil);
								// Mileage pair under max price only; the strict rule matches the
								// other branches, so equal values are rejected.
								if (maxmi > minmi) {
									if (!minyear.equals("")) {
										int madyer = Integer.valueOf(minyear);
										System.out.println("Minyear=="+ madyer);
										if (madyer > 1950) {
											System.out.println(madyer);
											if (madyer <= cur_year) {
												if (!maxyear.equals("")) {
													if (madyer > 1950) {
														System.out.println(madyer);
														if (madyer <= cur_year) {
															int maxdyer = Integer.valueOf(maxyear);
															if (maxdyer <= cur_year) {
																if (maxdyer >= madyer) {
																	if (!mineng.equals("")) {
																		if (!maxeng.equals("")) {
																			int madeng = Integer.valueOf(mineng);
																			int meng = Integer.valueOf(maxeng);
																			if (meng > madeng) {
																				method1(pageno);
																			} else {
																				Toast.makeText(
																								ATVAdvsearch.this,
																								"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																								Toast.LENGTH_LONG).show();
																				max_eng.requestFocus();
																			}
																		} else {
																			method1(pageno);
																		}
																	} else {
																		if (!maxeng.equals("")) {
																			method1(pageno);
																		} else {
																			method1(pageno);
																		}
																	}
																} else {
																	Toast.makeText(
																					ATVAdvsearch.this,
																					"Max_Year should be greater than Min_Year",
																					Toast.LENGTH_LONG).show();
																	max_year.requestFocus();
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Year should be less than or equal to current year",
																				Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Min_Year should be less than or equal to current year",
																			Toast.LENGTH_LONG).show();
															min_year.requestFocus();
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Min_Year should be greater than 1950",
																		Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												} else {
													if (!mineng.equals("")) {
														if (!maxeng.equals("")) {
															int madeng = Integer.valueOf(mineng);
															int meng = Integer.valueOf(maxeng);
															if (meng > madeng) {
																method1(pageno);
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																				Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														} else {
															method1(pageno);
														}
													} else {
														if (!maxeng.equals("")) {
															method1(pageno);
														} else {
															method1(pageno);
														}
													}
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Min_Year should be less than or equal to current year",
																Toast.LENGTH_LONG).show();
												min_year.requestFocus();
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Min_Year should be greater than 1950",
															Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									} else {
										// Max price, a valid mileage pair and a lone max year: the
										// max year must parse and be 1951 to cur_year.
										if (!maxyear.equals("")) {
											int maxdyer = Integer.valueOf(maxyear);
											if (maxdyer > 1950) {
												System.out.println(maxdyer);
												if (maxdyer <= cur_year) {
													if (!mineng.equals("")) {
														if (!maxeng.equals("")) {
															int madeng = Integer.valueOf(mineng);
															int meng = Integer.valueOf(maxeng);
															if (meng > madeng) {
																method1(pageno);
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																				Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														} else {
															method1(pageno);
														}
													} else {
														if (!maxeng.equals("")) {
															method1(pageno);
														} else {
															method1(pageno);
														}
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Year should be less than or equal to current year",
																	Toast.LENGTH_LONG).show();
													max_year.requestFocus();
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Max_Year should be greater than 1950",
																Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										} else {
											if (!mineng.equals("")) {
												if (!maxeng.equals("")) {
													int madeng = Integer.valueOf(mineng);
													int meng = Integer.valueOf(maxeng);
													if (meng > madeng) {
														method1(pageno);
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																		Toast.LENGTH_LONG).show();
														max_eng.requestFocus();
													}
												} else {
													method1(pageno);
												}
											} else {
												if (!maxeng.equals("")) {
													method1(pageno);
												} else {
													method1(pageno);
												}
											}
										}
									}
								} else {
									// The mileage pair failed under max price only; the
									// Max_Mileage toast appears and focus moves to max mileage.
									Toast.makeText(
													ATVAdvsearch.this,
													"Max_Mileage should be greater than Min_Mileage",
													Toast.LENGTH_LONG).show();
									max_mil.requestFocus();
								}
							} else {
								// Max price and min mileage only, both unparsed: the min year, if
								// given, is the first value parsed on this path.
								if (!minyear.equals("")) {
									int madyer = Integer.valueOf(minyear);
									System.out.println("Minyear=="+ madyer);
									if (madyer > 1950) {
										System.out.println(madyer);
										if (madyer <= cur_year) {
											if (!maxyear.equals("")) {
												if (madyer > 1950) {
													System.out.println(madyer);
													if (madyer <= cur_year) {
														int maxdyer = Integer.valueOf(maxyear);
														if (maxdyer <= cur_year) {
															if (maxdyer >= madyer) {
																if (!mineng.equals("")) {
																	if (!maxeng.equals("")) {
																		int madeng = Integer.valueOf(mineng);
																		int meng = Integer.valueOf(maxeng);
																		if (meng > madeng) {
																			method1(pageno);
																		} else {
																			Toast.makeText(
																							ATVAdvsearch.this,
																							"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																							Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	} else {
																		method1(pageno);
																	}
																} else {
																	if (!maxeng.equals("")) {
																		method1(pageno);
																	} else {
																		method1(pageno);
																	}
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Year should be greater than Min_Year",
																				Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Year should be less than or equal to current year",
																			Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Min_Year should be less than or equal to current year",
																		Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Min_Year should be greater than 1950",
																	Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											} else {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Min_Year should be less than or equal to current year",
															Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									} else {
										Toast.makeText(
														ATVAdvsearch.this,
														"Min_Year should be greater than 1950",
														Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								} else {
									// Lone max year under max price and min mileage, with the same
									// 1951 to cur_year bounds.
									if (!maxyear.equals("")) {
										int maxdyer = Integer.valueOf(maxyear);
										if (maxdyer > 1950) {
											System.out.println(maxdyer);
											if (maxdyer <= cur_year) {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Max_Year should be less than or equal to current year",
																Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Max_Year should be greater than 1950",
															Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									} else {
										if (!mineng.equals("")) {
											if (!maxeng.equals("")) {
												int madeng = Integer.valueOf(mineng);
												int meng = Integer.valueOf(maxeng);
												if (meng > madeng) {
													method1(pageno);
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																	Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											} else {
												method1(pageno);
											}
										} else {
											if (!maxeng.equals("")) {
												method1(pageno);
											} else {
												method1(pageno);
											}
										}
									}
								}

							}
						} else {
							// Max price and only max mileage: both texts pass through unparsed,
							// and the year checks begin directly.
							if (!maxmil.equals("")) {
								if (!minyear.equals("")) {
									int madyer = Integer.valueOf(minyear);
									System.out.println("Minyear=="+ madyer);
									if (madyer > 1950) {
										System.out.println(madyer);
										if (madyer <= cur_year) {
											if (!maxyear.equals("")) {
												if (madyer > 1950) {
													System.out.println(madyer);
													if (madyer <= cur_year) {
														int maxdyer = Integer.valueOf(maxyear);
														if (maxdyer <= cur_year) {
															if (maxdyer >= madyer) {
																if (!mineng.equals("")) {
																	if (!maxeng.equals("")) {
																		int madeng = Integer.valueOf(mineng);
																		int meng = Integer.valueOf(maxeng);
																		if (meng > madeng) {
																			method1(pageno);
																		} else {
																			Toast.makeText(
																							ATVAdvsearch.this,
																							"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																							Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	} else {
																		method1(pageno);
																	}
																} else {
																	if (!maxeng.equals("")) {
																		method1(pageno);
																	} else {
																		method1(pageno);
																	}
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Year should be greater than Min_Year",
																				Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Year should be less than or equal to current year",
																			Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Min_Year should be less than or equal to current year",
																		Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Min_Year should be greater than 1950",
																	Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											} else {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Min_Year should be less than or equal to current year",
															Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									} else {
										Toast.makeText(
														ATVAdvsearch.this,
														"Min_Year should be greater than 1950",
														Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								} else {
									// With only max price and max mileage typed, a lone max year
									// is validated on its own before the engine rule.
									if (!maxyear.equals("")) {
										int maxdyer = Integer.valueOf(maxyear);
										if (maxdyer > 1950) {
											System.out.println(maxdyer);
											if (maxdyer <= cur_year) {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Max_Year should be less than or equal to current year",
																Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Max_Year should be greater than 1950",
															Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									} else {
										if (!mineng.equals("")) {
											if (!maxeng.equals("")) {
												int madeng = Integer.valueOf(mineng);
												int meng = Integer.valueOf(maxeng);
												if (meng > madeng) {
													method1(pageno);
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																	Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											} else {
												method1(pageno);
											}
										} else {
											if (!maxeng.equals("")) {
												method1(pageno);
											} else {
												method1(pageno);
											}
										}
									}
								}
							} else {
								// Max price only and no mileage: years are the first values
								// checked. For example min 1940 stops with the "greater than 1950"
								// toast.
								if (!minyear.equals("")) {
									int madyer = Integer.valueOf(minyear);
									System.out.println("Minyear=="+ madyer);
									if (madyer > 1950) {
										System.out.println(madyer);
										if (madyer <= cur_year) {
											if (!maxyear.equals("")) {
												if (madyer > 1950) {
													System.out.println(madyer);
													if (madyer <= cur_year) {
														int maxdyer = Integer.valueOf(maxyear);
														if (maxdyer <= cur_year) {
															if (maxdyer >= madyer) {
																if (!mineng.equals("")) {
																	if (!maxeng.equals("")) {
																		int madeng = Integer.valueOf(mineng);
																		int meng = Integer.valueOf(maxeng);
																		if (meng > madeng) {
																			method1(pageno);
																		} else {
																			Toast.makeText(
																							ATVAdvsearch.this,
																							"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																							Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	} else {
																		method1(pageno);
																	}
																} else {
																	if (!maxeng.equals("")) {
																		method1(pageno);
																	} else {
																		method1(pageno);
																	}
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Year should be greater than Min_Year",
																				Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Year should be less than or equal to current year",
																			Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Min_Year should be less than or equal to current year",
																		Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Min_Year should be greater than 1950",
																	Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											} else {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Min_Year should be less than or equal to current year",
															Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									} else {
										Toast.makeText(
														ATVAdvsearch.this,
														"Min_Year should be greater than 1950",
														Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								} else {
									// Max price, no mileage, no min year: the max year is parsed
									// and must lie between 1951 and cur_year.
									if (!maxyear.equals("")) {
										int maxdyer = Integer.valueOf(maxyear);
										if (maxdyer > 1950) {
											if (maxdyer <= cur_year) {
												System.out.println(maxdyer);
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Max_Year should be less than or equal to current year",
																Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Max_Year should be greater than 1950",
															Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									} else {
										if (!mineng.equals("")) {
											if (!maxeng.equals("")) {
												int madeng = Integer.valueOf(mineng);
												int meng = Integer.valueOf(maxeng);
												if (meng > madeng) {
													method1(pageno);
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																	Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											} else {
												method1(pageno);
											}
										} else {
											if (!maxeng.equals("")) {
												method1(pageno);
											} else {
												method1(pageno);
											}
										}
									}
								}
							}
						}
					} else {
						// Both mileages given without prices; they are parsed here, so non-numeric
						// text in either raises the whole-number toast.
						if (!minmil.equals("")) {
							if (!maxmil.equals("")) {
								int minmi = Integer.valueOf(minmil);
								int maxmi = Integer.valueOf(maxmil);
								// Without any price the mileage pair is the first rule: min 3000
								// and max 2000 stops here with the Max_Mileage toast.
								if (maxmi > minmi) {
									if (!minyear.equals("")) {
										int madyer = Integer.valueOf(minyear);
										System.out.println("Minyear=="+ madyer);
										if (madyer > 1950) {
											if (madyer <= cur_year) {
												System.out.println(madyer);
												if (!maxyear.equals("")) {
													if (madyer > 1950) {
														System.out.println(madyer);
														if (madyer <= cur_year) {
															int maxdyer = Integer.valueOf(maxyear);
															if (maxdyer <= cur_year) {
																if (maxdyer >= madyer) {
																	if (!mineng.equals("")) {
																		if (!maxeng.equals("")) {
																			int madeng = Integer.valueOf(mineng);
																			int meng = Integer.valueOf(maxeng);
																			if (meng > madeng) {
																				method1(pageno);
																			} else {
																				Toast.makeText(
																								ATVAdvsearch.this,
																								"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																								Toast.LENGTH_LONG).show();
																				max_eng.requestFocus();
																			}
																		} else {
																			method1(pageno);
																		}
																	} else {
																		if (!maxeng.equals("")) {
																			method1(pageno);
																		} else {
																			method1(pageno);
																		}
																	}
																} else {
																	Toast.makeText(
																					ATVAdvsearch.this,
																					"Max_Year should be greater than Min_Year",
																					Toast.LENGTH_LONG).show();
																	max_year.requestFocus();
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Year should be less than or equal to current year",
																				Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Min_Year should be less than or equal to current year",
																			Toast.LENGTH_LONG).show();
															min_year.requestFocus();
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Min_Year should be greater than 1950",
																		Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												} else {
													if (!mineng.equals("")) {
														if (!maxeng.equals("")) {
															int madeng = Integer.valueOf(mineng);
															int meng = Integer.valueOf(maxeng);
															if (meng > madeng) {
																method1(pageno);
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																				Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														} else {
															method1(pageno);
														}
													} else {
														if (!maxeng.equals("")) {
															method1(pageno);
														} else {
															method1(pageno);
														}
													}
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Min_Year should be less than or equal to current year",
																Toast.LENGTH_LONG).show();
												min_year.requestFocus();
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Min_Year should be greater than 1950",
															Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									} else {
										// No prices, a valid mileage pair, no min year and a max
										// year: the lone max year bounds apply.
										if (!maxyear.equals("")) {
											int maxdyer = Integer.valueOf(maxyear);
											if (maxdyer > 1950) {
												System.out.println(maxdyer);
												if (maxdyer <= cur_year) {
													if (!mineng.equals("")) {
														if (!maxeng.equals("")) {
															int madeng = Integer.valueOf(mineng);
															int meng = Integer.valueOf(maxeng);
															if (meng > madeng) {
																method1(pageno);
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																				Toast.LENGTH_LONG).show();
																max_eng.requestFocus();
															}
														} else {
															method1(pageno);
														}
													} else {
														if (!maxeng.equals("")) {
															method1(pageno);
														} else {
															method1(pageno);
														}
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Year should be less than or equal to current year",
																	Toast.LENGTH_LONG).show();
													max_year.requestFocus();
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Max_Year should be greater than 1950",
																Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										} else {
											if (!mineng.equals("")) {
												if (!maxeng.equals("")) {
													int madeng = Integer.valueOf(mineng);
													int meng = Integer.valueOf(maxeng);
													if (meng > madeng) {
														method1(pageno);
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																		Toast.LENGTH_LONG).show();
														max_eng.requestFocus();
													}
												} else {
													method1(pageno);
												}
											} else {
												if (!maxeng.equals("")) {
													method1(pageno);
												} else {
													method1(pageno);
												}
											}
										}
									}
								} else {
									// The mileage pair failed and is the first rule that can fail
									// when no prices are given.
									Toast.makeText(
													ATVAdvsearch.this,
													"Max_Mileage should be greater than Min_Mileage",
													Toast.LENGTH_LONG).show();
									max_mil.requestFocus();
								}
							} else {
								// No prices and only min mileage, which stays unparsed: the year
								// subtree is the first place a number is parsed.
								if (!minyear.equals("")) {
									int madyer = Integer.valueOf(minyear);
									System.out.println("Minyear=="+ madyer);
									if (madyer > 1950) {
										System.out.println(madyer);
										if (madyer <= cur_year) {
											if (!maxyear.equals("")) {
												if (madyer > 1950) {
													System.out.println(madyer);
													if (madyer <= cur_year) {
														int maxdyer = Integer.valueOf(maxyear);
														if (maxdyer <= cur_year) {
															if (maxdyer >= madyer) {
																if (!mineng.equals("")) {
																	if (!maxeng.equals("")) {
																		int madeng = Integer.valueOf(mineng);
																		int meng = Integer.valueOf(maxeng);
																		if (meng > madeng) {
																			method1(pageno);
																		} else {
																			Toast.makeText(
																							ATVAdvsearch.this,
																							"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																							Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	} else {
																		method1(pageno);
																	}
																} else {
																	if (!maxeng.equals("")) {
																		method1(pageno);
																	} else {
																		method1(pageno);
																	}
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Year should be greater than Min_Year",
																				Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Year should be less than or equal to current year",
																			Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Min_Year should be less than or equal to current year",
																		Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Min_Year should be greater than 1950",
																	Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											} else {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Min_Year should be less than or equal to current year",
															Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									} else {
										Toast.makeText(
														ATVAdvsearch.this,
														"Min_Year should be greater than 1950",
														Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								} else {
									// Lone max year with no prices and only min mileage; it must
									// be 1951 to cur_year.
									if (!maxyear.equals("")) {
										int maxdyer = Integer.valueOf(maxyear);
										if (maxdyer > 1950) {
											System.out.println(maxdyer);
											if (maxdyer <= cur_year) {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Max_Year should be less than or equal to current year",
																Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Max_Year should be greater than 1950",
															Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									} else {
										if (!mineng.equals("")) {
											if (!maxeng.equals("")) {
												int madeng = Integer.valueOf(mineng);
												int meng = Integer.valueOf(maxeng);
												if (meng > madeng) {
													method1(pageno);
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																	Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											} else {
												method1(pageno);
											}
										} else {
											if (!maxeng.equals("")) {
												method1(pageno);
											} else {
												method1(pageno);
											}
										}
									}
								}

							}
						} else {
							// No prices and only max mileage, unparsed on this path: the year
							// checks run next.
							if (!maxmil.equals("")) {
								if (!minyear.equals("")) {
									int madyer = Integer.valueOf(minyear);
									System.out.println("Minyear=="+ madyer);
									if (madyer > 1950) {
										System.out.println(madyer);
										if (madyer <= cur_year) {
											if (!maxyear.equals("")) {
												if (madyer > 1950) {
													System.out.println(madyer);
													if (madyer <= cur_year) {
														int maxdyer = Integer.valueOf(maxyear);
														if (maxdyer <= cur_year) {
															if (maxdyer >= madyer) {
																if (!mineng.equals("")) {
																	if (!maxeng.equals("")) {
																		int madeng = Integer.valueOf(mineng);
																		int meng = Integer.valueOf(maxeng);
																		if (meng > madeng) {
																			method1(pageno);
																		} else {
																			Toast.makeText(
																							ATVAdvsearch.this,
																							"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																							Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	} else {
																		method1(pageno);
																	}
																} else {
																	if (!maxeng.equals("")) {
																		method1(pageno);
																	} else {
																		method1(pageno);
																	}
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Year should be greater than Min_Year",
																				Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Year should be less than or equal to current year",
																			Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Min_Year should be less than or equal to current year",
																		Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Min_Year should be greater than 1950",
																	Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											} else {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Min_Year should be less than or equal to current year",
															Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									} else {
										Toast.makeText(
														ATVAdvsearch.this,
														"Min_Year should be greater than 1950",
														Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								} else {
									// No prices, only max mileage and a lone max year: the year
									// must parse and be 1951 to cur_year before the engine rule.
									if (!maxyear.equals("")) {
										int maxdyer = Integer.valueOf(maxyear);
										if (maxdyer > 1950) {
											System.out.println(maxdyer);
											if (maxdyer <= cur_year) {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Max_Year should be less than or equal to current year",
																Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Max_Year should be greater than 1950",
															Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									} else {
										if (!mineng.equals("")) {
											if (!maxeng.equals("")) {
												int madeng = Integer.valueOf(mineng);
												int meng = Integer.valueOf(maxeng);
												if (meng > madeng) {
													method1(pageno);
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																	Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											} else {
												method1(pageno);
											}
										} else {
											if (!maxeng.equals("")) {
												method1(pageno);
											} else {
												method1(pageno);
											}
										}
									}
								}
							} else {
								// No prices and no mileage: only year and engine rules can block
								// the search. With every field blank, the tree reaches method1,
								// which sends all ranges as "0".
								if (!minyear.equals("")) {
									int madyer = Integer.valueOf(minyear);
									System.out.println("Minyear=="+ madyer);
									if (madyer > 1950) {
										System.out.println(madyer);
										if (madyer <= cur_year) {
											if (!maxyear.equals("")) {
												if (madyer > 1950) {
													System.out.println(madyer);
													if (madyer <= cur_year) {
														int maxdyer = Integer.valueOf(maxyear);
														if (maxdyer <= cur_year) {
															if (maxdyer >= madyer) {
																if (!mineng.equals("")) {
																	if (!maxeng.equals("")) {
																		int madeng = Integer.valueOf(mineng);
																		int meng = Integer.valueOf(maxeng);
																		if (meng > madeng) {
																			method1(pageno);
																		} else {
																			Toast.makeText(
																							ATVAdvsearch.this,
																							"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																							Toast.LENGTH_LONG).show();
																			max_eng.requestFocus();
																		}
																	} else {
																		method1(pageno);
																	}
																} else {
																	if (!maxeng.equals("")) {
																		method1(pageno);
																	} else {
																		method1(pageno);
																	}
																}
															} else {
																Toast.makeText(
																				ATVAdvsearch.this,
																				"Max_Year should be greater than Min_Year",
																				Toast.LENGTH_LONG).show();
																max_year.requestFocus();
															}
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Year should be less than or equal to current year",
																			Toast.LENGTH_LONG).show();
															max_year.requestFocus();
														}
													} else {
														Toast.makeText(
																		ATVAdvsearch.this,
																		"Min_Year should be less than or equal to current year",
																		Toast.LENGTH_LONG).show();
														min_year.requestFocus();
													}
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Min_Year should be greater than 1950",
																	Toast.LENGTH_LONG).show();
													min_year.requestFocus();
												}
											} else {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Min_Year should be less than or equal to current year",
															Toast.LENGTH_LONG).show();
											min_year.requestFocus();
										}
									} else {
										Toast.makeText(
														ATVAdvsearch.this,
														"Min_Year should be greater than 1950",
														Toast.LENGTH_LONG).show();
										min_year.requestFocus();
									}
								} else {
									// Lone max year with nothing else typed among the prices and
									// mileages, checked against 1950 and cur_year.
									if (!maxyear.equals("")) {
										int maxdyer = Integer.valueOf(maxyear);
										if (maxdyer > 1950) {
											System.out.println(maxdyer);
											if (maxdyer <= cur_year) {
												if (!mineng.equals("")) {
													if (!maxeng.equals("")) {
														int madeng = Integer.valueOf(mineng);
														int meng = Integer.valueOf(maxeng);
														if (meng > madeng) {
															method1(pageno);
														} else {
															Toast.makeText(
																			ATVAdvsearch.this,
																			"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																			Toast.LENGTH_LONG).show();
															max_eng.requestFocus();
														}
													} else {
														method1(pageno);
													}
												} else {
													if (!maxeng.equals("")) {
														method1(pageno);
													} else {
														method1(pageno);
													}
												}
											} else {
												Toast.makeText(
																ATVAdvsearch.this,
																"Max_Year should be less than or equal to current year",
																Toast.LENGTH_LONG).show();
												max_year.requestFocus();
											}
										} else {
											Toast.makeText(
															ATVAdvsearch.this,
															"Max_Year should be greater than 1950",
															Toast.LENGTH_LONG).show();
											max_year.requestFocus();
										}
									} else {
										// Every range field except possibly the engines is blank:
										// a valid engine pair or a blank one starts the search,
										// and a min engine without a max is sent unparsed.
										if (!mineng.equals("")) {
											if (!maxeng.equals("")) {
												int madeng = Integer.valueOf(mineng);
												int meng = Integer.valueOf(maxeng);
												if (meng > madeng) {
													method1(pageno);
												} else {
													Toast.makeText(
																	ATVAdvsearch.this,
																	"Max_Engine_Displacement should be greater than Min_Engine_Displacement",
																	Toast.LENGTH_LONG).show();
													max_eng.requestFocus();
												}
											} else {
												method1(pageno);
											}
										} else {
											if (!maxeng.equals("")) {
												method1(pageno);
											} else {
												method1(pageno);
											}
										}
									}
								}
							}

						}
					}
				}
				} catch (NumberFormatException e) {
					// Any Integer.valueOf in the tree lands here. Parsing happens before each
					// comparison, so this message replaces the specific range toast and no field
					// receives focus. The tree stops at the first throw, so fields after the bad
					// one are not checked on that tap.
					Toast.makeText(ATVAdvsearch.this,
							"Please enter valid whole numbers",
							Toast.LENGTH_LONG).show();
				}

			}
		});
		
		// Clears all nine text fields and installs a fresh one-item adapter, so the spinner shows
		// "-SELECT-" again and focus returns to min price. brandID keeps its last value, but
		// method1 sets it to "0" whenever the spinner label is "-SELECT-", so a search after reset
		// sends brand "0". uni and name stay as fetched until the next brand request.
		reset.setOnClickListener(new View.OnClickListener() {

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

				String sp[] = { "-SELECT-" };
				ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
						ATVAdvsearch.this,
						android.R.layout.simple_spinner_item, sp);
				brand.setAdapter(spin_adapter1);
				min_price.requestFocus();
			}
		});
		
	}

	/**
	 * Normalizes the captured fields and starts ATVsearch. Each empty numeric field is overwritten
	 * with "0" in the instance field itself; for example min price "" and max price "8000" are
	 * sent as "0" and "8000". The keyword is passed as typed. The page extra carries the page
	 * string received in onCreate.
	 */
	private void method1(int pageNo) {
		System.out.println("entering into method....");
		if (minprice.equals("")) {
			minprice = "0";
		}
		System.out.println("minprice:" + minprice);
		if (maxprice.equals("")) {
			maxprice = "0";
		}
		System.out.println("maxprice:" + maxprice);
		if (minmil.equals("")) {
			minmil = "0";
		}
		System.out.println("minmil:" + minmil);
		if (maxmil.equals("")) {
			maxmil = "0";
		}
		System.out.println("maxmil:" + maxmil);
		if (minyear.equals("")) {
			minyear = "0";
		}
		System.out.println("minyear:" + minyear);
		if (maxyear.equals("")) {
			maxyear = "0";
		}
		System.out.println("maxyear:" + maxyear);
		if (mineng.equals("")) {
			mineng = "0";
		}
		System.out.println("mineng:" + mineng);
		if (maxeng.equals("")) {
			maxeng = "0";
		}
		System.out.println("maxeng:" + maxeng);
		if (key.equals("")) {
			key = "";
		}
		System.out.println("keyword:" + key);
		// If the spinner label is "-SELECT-", brand "0" is sent. Otherwise brandID keeps the ID
		// stored by the pick-list dialog, which also moved the spinner to that label, so label and
		// ID come from the same dialog choice.
		if (spinbrand.equals("-SELECT-")) {
			brandID = "0";
		}
		System.out.println("spinbrand:" + brandID);
		// Every extra is a String: the numeric ones hold the typed text or "0", and "ATV1" is
		// always "ATV".
		Intent passadn = new Intent(ATVAdvsearch.this, ATVsearch.class);
		passadn.putExtra("Min_Price", minprice);
		passadn.putExtra("Max_Price", maxprice);
		passadn.putExtra("Min_Mileage", minmil);
		passadn.putExtra("Max_Mileage", maxmil);
		passadn.putExtra("Min_Year", minyear);
		passadn.putExtra("Max_Year", maxyear);
		passadn.putExtra("Min_EngineDisplacement", mineng);
		passadn.putExtra("Max_EngineDisplacement", maxeng);
		passadn.putExtra("Keyword", key);
		passadn.putExtra("Brand", brandID);
		// Category, module name and page are forwarded unchanged from the launching Intent, so
		// they are null here if onCreate did not find the "Advancedsearch" extra.
		passadn.putExtra("category_Name", category);
		passadn.putExtra("modulename", modulename);
		passadn.putExtra("page", page);
		passadn.putExtra("ATV1", "ATV");
		startActivity(passadn);
	}

	/**
	 * Fetches the brand list for the current module and category. onPreExecute shows a progress
	 * dialog on the main thread, doInBackground sends the SOAP request and returns the reply text,
	 * and onPostExecute closes the dialog, parses the reply and shows the pick list. A new
	 * instance is created for every tap because an AsyncTask can be executed only once.
	 */
	public class SpinnerProcess extends AsyncTask<String, Void, String> {
		/**
		 * Created in onPreExecute and dismissed first thing in onPostExecute, whatever the reply,
		 * so the wait indicator disappears even when parsing fails.
		 */
		ProgressDialog dialog;
		String checks;

		protected void onPreExecute() {
			super.onPreExecute();
			dialog = new ProgressDialog(ATVAdvsearch.this);
			dialog.setMessage("Please wait...");
			dialog.show();
		}

		/**
		 * Builds a SoapObject in NAMESPACE named by METHOD_NAME2 with ModuleName and CategoryName
		 * properties, then passes it to Connection.checkprogress with SOAP_ACTION2 and URL. It
		 * returns whatever string comes back. Any exception becomes its own text as the result
		 * instead of escaping the background thread.
		 */
		@Override
		protected String doInBackground(String... params) {
			try {

				// params[0] is the "brand" string passed by the touch listener. Calling execute
				// with no argument makes this index throw, and the catch below turns that into the
				// result text.
				checks = params[0];

				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME2);
				// trim drops leading and trailing spaces from the launch extras before they are
				// sent. Both modulename and category must be non-null, or toString throws
				// NullPointerException, which the catch converts into the result text.
				request.addProperty("ModuleName", modulename.toString().trim());
				request.addProperty("CategoryName", category.toString().trim());
				Connection con = new Connection();
				return con.checkprogress(request, SOAP_ACTION2, URL);
			} catch (Exception ex) {
				ex.printStackTrace();
				// The exception text becomes the result. It is neither "Timeout" nor JSON, so
				// onPostExecute reports it from its inner catch with a toast.
				return ex.toString();
			}
		}

		/**
		 * Runs on the main thread after doInBackground. It separates a "Timeout" reply from a JSON
		 * reply, turns a non-zero Result into the brand arrays and spinner adapter, and finally
		 * offers the brands in a dialog whose choice sets the spinner position and brandID.
		 */
		public void onPostExecute(String result) {
			dialog.dismiss();

			try {
				// parsing json
				if (!result.equals("Timeout")) {
					try {
						if (result != null) {

							final JSONObject jobj = new JSONObject(result);
							// The keys carry their spaces: " Header ", " Body " and " Result"
							// differ from "Header", "Body" and "Result" to org.json. getString
							// throws JSONException when the exact key is missing, and the catch
							// below reports it with a toast.
							final String header = jobj.getString(" Header ");
							// The header value is read as text with getString and then parsed as a
							// second JSONObject, which holds " Body " and " Result" under those
							// spaced keys.
							final JSONObject jobj1 = new JSONObject(header);
							Motorinformation = jobj1.optJSONArray(" Body ");
							String re = jobj1.getString(" Result");
							// Integer.parseInt on the Result text: "3" gives res 3 and the brand
							// list is built, "0" shows "Values not found", and text that is not an
							// integer throws into the inner catch.
							res = Integer.parseInt(re);
							if (res != 0) {
								// Clearing before rebuilding means a second tap replaces the
								// earlier brands instead of appending to them. Seeding index 0
								// keeps "-SELECT-" paired with ID "0".
								stringArrayListE.clear();
								stringArrayList.clear();
								stringArrayList1.clear();
								stringArrayList.add("0");
								stringArrayList1.add("-SELECT-");
								System.out.println("result=" + re);
								System.out.println("Motor_models-----"
										+ Motorinformation);

								// Each pass appends one ID and one name, then rebuilds uni, name
								// and a new adapter from the whole lists, so after the last pass
								// the spinner holds "-SELECT-" plus every brand in reply order.
								// Two brands give two adapters, the last with three labels.
								for (int i = 0; i < Motorinformation.length(); i++) {
									JSONObject c = Motorinformation
											.getJSONObject(i);
									// Storing each json item in variable
									String unique = c.getString(ID);
									String unique_name = c.getString(NAME);
									System.out.println("no of iterations=" + i);
									stringArrayListE.add("SELECT");

									stringArrayList.add(unique);
									stringArrayList1.add(unique_name);
									uni = stringArrayList
											.toArray(new String[stringArrayList
													.size()]);
									name = stringArrayList1
											.toArray(new String[stringArrayList1
													.size()]);
									System.out.println(uni[i]);
									System.out.println(name[i]);
									ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
											ATVAdvsearch.this,
											android.R.layout.simple_spinner_item,
											name);
									brand.setAdapter(spin_adapter1);
									System.out.println(uni);
									spin_adapter1
											.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								}

								// The dialog lists the same labels as the spinner, including
								// "-SELECT-" at index 0, so dialog positions and spinner positions
								// line up one to one.
								AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
										ATVAdvsearch.this);
								alertDialogBuilder.setTitle("Select Brand");
								alertDialogBuilder.setItems(name,
										new DialogInterface.OnClickListener() {

											public void onClick(
													DialogInterface dialog,
													int item) {

												// Picking item k moves the spinner to position k, so
												// the search listener later reads this label as
												// spinbrand, and brandID becomes uni[k]. Picking
												// "-SELECT-" stores "0", the same value method1
												// would produce.
												brand.setSelection(item);

												brandID = uni[item];
												System.out.println(brandID);
											}
										});

								AlertDialog alert = alertDialogBuilder.create();
								alert.show();
							} else {
								// A Result of zero leaves the lists, arrays and spinner exactly as
								// they were before this reply.
								Toast.makeText(ATVAdvsearch.this,
										"Values not found", Toast.LENGTH_LONG)
										.show();
							}
						} else {
							Toast.makeText(ATVAdvsearch.this, "wrong values",
									Toast.LENGTH_LONG).show();
						}

					} catch (Exception e) {
						// Malformed JSON, a missing key, a non-numeric Result or a missing Body
						// all end up here. The trace is printed and a toast is shown.
						e.printStackTrace();
						Toast.makeText(ATVAdvsearch.this,
								"Could not load brands, please try again",
								Toast.LENGTH_LONG).show();
					}
				} else {
					// Shown only for the exact "Timeout" reply; the brand lists and spinner are
					// left untouched.
					Toast.makeText(
							ATVAdvsearch.this,
							"Server not found, Please check your internet connection",
							Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				// This outer catch only prints the exception, so the user sees no message, for
				// example when the result is null.
				System.out.println(e.toString());
			}
		}

	}
}
