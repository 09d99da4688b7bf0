/*
 * Builds a truck advanced-search form whose brand and vehicle-group choices come from a SOAP
 * service and whose other fields are checked before the search is handed to TrucksSearch. Touching
 * either spinner starts a TruckSpinnerProcess, which calls the service off the UI thread, parses
 * the JSON reply, fills the spinner and shows the same options in a dialog. Picking an option
 * stores its ID in TbrandId or TvechicleId. The search button copies the seven text fields and
 * both spinner labels into fields, checks the year, mileage and price ranges, and only then calls
 * method1, which fills blanks with defaults and starts the results screen.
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

public class TrucksAdvancesearch extends Activity {
	/**
	 * URL and NAMESPACE are static, so all instances share them; onCreate sets them from
	 * URLActivity, and they must be set before any TruckSpinnerProcess runs because the task reads
	 * them.
	 */
	private static String URL = null;
	private static String NAMESPACE = null;
	Button Tsearch;
	ConnectionDetector cd;
	/**
	 * TbrandId and TvechicleId hold the IDs picked in the dialogs; method1 replaces them with "0"
	 * when the spinner still shows -SELECT-, and otherwise sends whatever the last pick stored.
	 */
	String TbrandId, TvechicleId;
	/**
	 * TruckbrandId and TruckbrandName are parallel arrays: index 0 is "0" and -SELECT-, and index
	 * k is the ID and NAME of the k-th Body entry, so a dialog position maps straight to an ID.
	 */
	String[] TruckbrandId, TruckvechicleId;
	String[] TruckbrandName;
	Boolean isInternetPresent = false;
	private static String SOAP_ACTION1 = "http://www.vehiclemarket.example/Trucks_AdvancedSearch";
	/**
	 * The second and third action and method pairs are the ones TruckSpinnerProcess sends, for the
	 * brand list and the vehicle-group list.
	 */
	private static String SOAP_ACTION2 = "http://www.vehiclemarket.example/GetBrands";
	private static String SOAP_ACTION3 = "http://www.vehiclemarket.example/GetVehcileGroup";

	private static String METHOD_NAME1 = "Trucks_AdvancedSearch";
	private static String METHOD_NAME2 = "GetBrands";
	private static String METHOD_NAME3 = "GetVehcileGroup";

	String[] TruckvechicleName;
	/**
	 * These lists are buffers that each task run clears and refills before copying them to arrays;
	 * stringArrayList collects IDs and stringArrayList1 collects names.
	 */
	ArrayList<String> stringArrayListE = new ArrayList<String>();
	ArrayList<String> stringArrayList = new ArrayList<String>();
	ArrayList<String> stringArrayList1 = new ArrayList<String>();

	Spinner brand, vehcilegroup;
	/**
	 * Truckinformation holds the Body array of the latest reply and res its parsed Result code;
	 * both are overwritten by every task run.
	 */
	JSONArray Truckinformation;
	int res;
	EditText ed1, ed2, ed3, ed4, ed5, ed6, ed7;
	/**
	 * s1 to s7 take the text of ed1 to ed7 on each search click; method1 may rewrite blanks to
	 * "0", which is why they are read again on every click rather than kept.
	 */
	String s1, s2, s3, s4, s5, s6, s7, selectedBrandName,
			selectedVehicleGroupName;
	Button Treset;
	int page = 1;
	/**
	 * Key names looked up in each Body entry; this class reads only ID and NAME.
	 */
	static final String ID = "ID";
	static final String TITLE = "TITLE";
	static final String AD_CODE = "AD_CODE";
	static final String IMAGE_PATH = "IMAGE_PATH";
	static final String BODY = "truck_models";
	static final String CREATED_ON = "CREATED_ON";
	static final String PRICE = "PRICE";
	static final String NAME = "NAME";
	static final String CITY = "CITY";
	private String[] ttl;
	private String[] img;
	private String[] cty;
	private String[] create;
	private String[] prce;
	String category, modulename;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.truckadvsearch);

		// Done first so the service address is in place before a touch can start a request.
		URLActivity url = new URLActivity();
		NAMESPACE = url.getNameSpace();
		URL = url.getcommon();
		// category and modulename come from the starting intent; both are sent with each list
		// request, and category is forwarded to the results screen.
		category = getIntent().getStringExtra("category");
		System.out.println("category_Name==" + category);
		modulename = getIntent().getStringExtra("modulename");
		System.out.println("module_name=" + modulename);

		cd = new ConnectionDetector(getApplicationContext());

		brand = (Spinner) findViewById(R.id.spinbrand);
		vehcilegroup = (Spinner) findViewById(R.id.spinvechicle);
		ed1 = (EditText) findViewById(R.id.yearfrom);
		ed2 = (EditText) findViewById(R.id.yearto);
		ed3 = (EditText) findViewById(R.id.mileagefrom);
		ed4 = (EditText) findViewById(R.id.mileageto);
		ed5 = (EditText) findViewById(R.id.pricefrom);
		ed6 = (EditText) findViewById(R.id.pricetotruck);
		ed7 = (EditText) findViewById(R.id.keyword);
		Tsearch = (Button) findViewById(R.id.buttontruck);
		Treset = (Button) findViewById(R.id.buttontruckr);
		// Each spinner starts with a single -SELECT- item, so getSelectedItem never returns null
		// in the search handler and method1 can tell "no choice" by that label.
		String[] st = new String[] { "-SELECT-" };
		ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, st);
		brand.setAdapter(spin_adapter1);
		spin_adapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		st = new String[] { "-SELECT-" };
		ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, st);
		vehcilegroup.setAdapter(spin_adapter2);
		// Touching a spinner loads its options from the server and shows them in a dialog
		brand.setOnTouchListener(new View.OnTouchListener() {

			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Acting only on ACTION_UP starts one request per tap instead of one for each
				// down, move and up event.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();

					if (isInternetPresent) {
						String checksp[] = { "brand" };
						new TruckSpinnerProcess().execute(checksp);

					} else {
						Toast.makeText(
								getApplicationContext(),
								"Sorry, we couldn't connect to server, please check your internet connection",
								Toast.LENGTH_LONG).show();
					}

				}
				// Returning true consumes the touch, so the spinner's own drop-down does not open;
				// the dialog built in onPostExecute takes its place.
				return true;
			}
		});
		vehcilegroup.setOnTouchListener(new View.OnTouchListener() {

			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					isInternetPresent = cd.isConnectingToInternet();

					if (isInternetPresent) {
						String checksp[] = { "vehcilegroup" };
						new TruckSpinnerProcess().execute(checksp);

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
		Tsearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Text is read fresh on each click, so edits made after an earlier search take
				// effect.
				s1 = ed1.getText().toString();
				System.out.println("s1=" + s1);
				s2 = ed2.getText().toString();
				System.out.println("s2=" + s2);
				s3 = ed3.getText().toString();
				System.out.println("s3=" + s3);
				s4 = ed4.getText().toString();
				System.out.println("s4=" + s4);
				s5 = ed5.getText().toString();
				System.out.println("s5=" + s5);
				s6 = ed6.getText().toString();
				System.out.println("s6=" + s6);
				s7 = ed7.getText().toString();
				System.out.println("s7=" + s7);
				// The spinner gives only the label; the matching ID was stored when the dialog
				// option was picked.
				selectedBrandName = brand.getSelectedItem().toString();
				System.out.println("b1=" + selectedBrandName);
				selectedVehicleGroupName = vehcilegroup.getSelectedItem()
						.toString();
				System.out.println("b2=" + selectedVehicleGroupName);
				// Integer.valueOf throws NumberFormatException for text such as "12a" or for
				// values past 2147483647; the catch below turns any such field into one toast, and
				// no search starts.
				try {
				if (!s1.equals("")) {
					int yearFrom = Integer.valueOf(s1);
					System.out.println("yearFrom==" + yearFrom);
					// The bound is strict: "1950" is rejected with a toast and focus on year-from,
					// while "1951" passes.
					if (yearFrom > 1950) {
						System.out.println(yearFrom);
						if (!s2.equals("")) {
							if (yearFrom > 1950) {
								System.out.println(yearFrom);
								int yearTo = Integer.valueOf(s2);
								// Equal years pass, for example 2010 to 2010; 2012 to 2010 shows a
								// toast and moves focus to year-to.
								if (yearTo >= yearFrom) {
									if (!s3.equals("")) {
										if (!s4.equals("")) {

											int mileageFrom = Integer
													.valueOf(s3);
											int mileageTo = Integer.valueOf(s4);
											if (mileageTo >= mileageFrom) {
												if (!s5.equals("")) {
													if (!s6.equals("")) {
														int priceFrom = Integer
																.valueOf(s5);
														int priceTo = Integer
																.valueOf(s6);
														if (priceTo >= priceFrom) {
															// Every accepted path ends in method1(page); the
															// branches differ only in which range checks ran
															// before it.
															method1(page);
														} else {
															Toast.makeText(
																	TrucksAdvancesearch.this,
																	"PriceTo should be greater than PriceFrom",
																	Toast.LENGTH_LONG)
																	.show();
															ed6.requestFocus();
														}
													} else {
														method1(page);
													}
												} else {
													if (!s6.equals("")) {
														method1(page);
													} else {
														method1(page);
													}
												}
											} else {
												Toast.makeText(
														TrucksAdvancesearch.this,
														"MileageTo should be greater than MileageFrom",
														Toast.LENGTH_LONG)
														.show();
												ed4.requestFocus();
											}
										} else {
											if (!s5.equals("")) {
												if (!s6.equals("")) {
													int priceFrom = Integer
															.valueOf(s5);
													int priceTo = Integer
															.valueOf(s6);
													if (priceTo >= priceFrom) {
														method1(page);
													} else {
														Toast.makeText(
																TrucksAdvancesearch.this,
																"PriceTo should be greater than PriceFrom",
																Toast.LENGTH_LONG)
																.show();
														ed6.requestFocus();
													}
												} else {
													method1(page);
												}
											} else {
												if (!s6.equals("")) {
													method1(page);
												} else {
													method1(page);
												}
											}
										}
									} else {
										if (!s4.equals("")) {
											// MileageFrom is empty here
											int mileageFrom = 0;
											int mileageTo = Integer.valueOf(s4);
											if (mileageTo >= mileageFrom) {
												if (!s5.equals("")) {
													if (!s6.equals("")) {
														int priceFrom = Integer
																.valueOf(s5);
														int priceTo = Integer
																.valueOf(s6);
														if (priceTo >= priceFrom) {
															method1(page);
														} else {
															Toast.makeText(
																	TrucksAdvancesearch.this,
																	"PriceTo should be greater than PriceFrom",
																	Toast.LENGTH_LONG)
																	.show();
															ed6.requestFocus();
														}
													} else {
														method1(page);
													}
												} else {
													if (!s6.equals("")) {
														method1(page);
													} else {
														method1(page);
													}
												}
											} else {
												Toast.makeText(
														TrucksAdvancesearch.this,
														"MileageTo should be greater than MileageFrom",
														Toast.LENGTH_LONG)
														.show();
												ed4.requestFocus();
											}
										} else {
											if (!s5.equals("")) {
												if (!s6.equals("")) {
													int priceFrom = Integer
															.valueOf(s5);
													int priceTo = Integer
															.valueOf(s6);
													if (priceTo >= priceFrom) {
														method1(page);
													} else {
														Toast.makeText(
																TrucksAdvancesearch.this,
																"PriceTo should be greater than PriceFrom",
																Toast.LENGTH_LONG)
																.show();
														ed6.requestFocus();
													}
												} else {
													method1(page);
												}
											} else {
												if (!s6.equals("")) {
													method1(page);
												} else {
													method1(page);
												}
											}
										}
									}

								} else {
									Toast.makeText(TrucksAdvancesearch.this,
											"yearTo should be greater than YearFrom",
											Toast.LENGTH_LONG).show();
									ed2.requestFocus();
								}
							} else {
								Toast.makeText(
										TrucksAdvancesearch.this,
										"yearFrom should be greater than 1950",
										Toast.LENGTH_LONG).show();
								ed1.requestFocus();
							}
						} else {

							// Year-to is blank in this branch, so only the 1950 bound on year-from
							// has applied.
							if (!s3.equals("")) {
								if (!s4.equals("")) {
									int mileageFrom = Integer.valueOf(s3);
									int mileageTo = Integer.valueOf(s4);
									if (mileageTo >= mileageFrom) {
										if (!s5.equals("")) {
											if (!s6.equals("")) {
												int priceFrom = Integer
														.valueOf(s5);
												int priceTo = Integer
														.valueOf(s6);
												if (priceTo >= priceFrom) {
													method1(page);
												} else {
													Toast.makeText(
															TrucksAdvancesearch.this,
															"PriceTo should be greater than PriceFrom",
															Toast.LENGTH_LONG)
															.show();
													ed6.requestFocus();
												}
											} else {
												method1(page);
											}
										} else {
											if (!s6.equals("")) {
												method1(page);
											} else {
												method1(page);
											}
										}
									} else {
										Toast.makeText(
												TrucksAdvancesearch.this,
												"MileageTo should be greater than MileageFrom",
												Toast.LENGTH_LONG).show();
										ed4.requestFocus();
									}
								} else {
									if (!s5.equals("")) {
										if (!s6.equals("")) {
											int priceFrom = Integer.valueOf(s5);
											int priceTo = Integer.valueOf(s6);
											if (priceTo >= priceFrom) {
												method1(page);
											} else {
												Toast.makeText(
														TrucksAdvancesearch.this,
														"PriceTo should be greater than PriceFrom",
														Toast.LENGTH_LONG)
														.show();
												ed6.requestFocus();
											}
										} else {
											method1(page);
										}
									} else {
										if (!s6.equals("")) {
											method1(page);
										} else {
											method1(page);
										}
									}
								}

							} else {
								// Mileage-to given without mileage-from is not compared with
								// anything in this branch and is passed on as typed.
								if (!s4.equals("")) {
									if (!s5.equals("")) {
										if (!s6.equals("")) {
											int priceFrom = Integer.valueOf(s5);
											int priceTo = Integer.valueOf(s6);
											if (priceTo >= priceFrom) {
												method1(page);
											} else {
												Toast.makeText(
														TrucksAdvancesearch.this,
														"PriceTo should be greater than PriceFrom",
														Toast.LENGTH_LONG)
														.show();
												ed6.requestFocus();
											}
										} else {
											method1(page);
										}
									} else {
										if (!s6.equals("")) {
											method1(page);
										} else {
											method1(page);
										}
									}
								} else {
									if (!s5.equals("")) {
										if (!s6.equals("")) {
											int priceFrom = Integer.valueOf(s5);
											int priceTo = Integer.valueOf(s6);
											if (priceTo >= priceFrom) {
												method1(page);
											} else {
												Toast.makeText(
														TrucksAdvancesearch.this,
														"PriceTo should be greater than PriceFrom",
														Toast.LENGTH_LONG)
														.show();
												ed6.requestFocus();
											}
										} else {
											method1(page);
										}
									} else {
										if (!s6.equals("")) {
											method1(page);
										} else {
											method1(page);
										}
									}
								}

							}

						}

					} else {

						Toast.makeText(TrucksAdvancesearch.this,
								"yearFrom should be greater than 1950",
								Toast.LENGTH_LONG).show();
						ed1.requestFocus();

					}
				} else {
					// Without a year-from, a year-to must itself be above 1950; for example 1990
					// passes and 1940 shows a toast.
					if (!s2.equals("")) {
						int yearTo = Integer.valueOf(s2);
						if (yearTo > 1950) {

							System.out.println("yearTo==" + yearTo);

							if (!s3.equals("")) {
								if (!s4.equals("")) {
									int mileageFrom = Integer.valueOf(s3);
									int mileageTo = Integer.valueOf(s4);
									if (mileageTo >= mileageFrom) {
										if (!s5.equals("")) {
											if (!s6.equals("")) {
												int priceFrom = Integer
														.valueOf(s5);
												int priceTo = Integer
														.valueOf(s6);
												if (priceTo >= priceFrom) {
													method1(page);
												} else {
													Toast.makeText(
															TrucksAdvancesearch.this,
															"PriceTo should be greater than PriceFrom",
															Toast.LENGTH_LONG)
															.show();
													ed6.requestFocus();
												}
											} else {
												method1(page);
											}
										} else {
											if (!s6.equals("")) {
												method1(page);
											} else {
												method1(page);
											}
										}
									} else {
										Toast.makeText(
												TrucksAdvancesearch.this,
												"MileageTo should be greater than MileageFrom",
												Toast.LENGTH_LONG).show();
										ed4.requestFocus();
									}
								} else {
									if (!s5.equals("")) {
										if (!s6.equals("")) {
											int priceFrom = Integer.valueOf(s5);
											int priceTo = Integer.valueOf(s6);
											if (priceTo >= priceFrom) {
												method1(page);
											} else {
												Toast.makeText(
														TrucksAdvancesearch.this,
														"PriceTo should be greater than PriceFrom",
														Toast.LENGTH_LONG)
														.show();
												ed6.requestFocus();
											}
										} else {
											method1(page);
										}
									} else {
										if (!s6.equals("")) {
											method1(page);
										} else {
											method1(page);
										}
									}
								}

							} else {
								if (!s4.equals("")) {
									if (!s5.equals("")) {
										if (!s6.equals("")) {
											int priceFrom = Integer.valueOf(s5);
											int priceTo = Integer.valueOf(s6);
											if (priceTo >= priceFrom) {
												method1(page);
											} else {
												Toast.makeText(
														TrucksAdvancesearch.this,
														"PriceTo should be greater than PriceFrom",
														Toast.LENGTH_LONG)
														.show();
												ed6.requestFocus();
											}
										} else {
											method1(page);
										}
									} else {
										if (!s6.equals("")) {
											method1(page);
										} else {
											method1(page);
										}
									}
								} else {
									if (!s5.equals("")) {
										if (!s6.equals("")) {
											int priceFrom = Integer.valueOf(s5);
											int priceTo = Integer.valueOf(s6);
											if (priceTo >= priceFrom) {
												method1(page);
											} else {
												Toast.makeText(
														TrucksAdvancesearch.this,
														"PriceTo should be greater than PriceFrom",
														Toast.LENGTH_LONG)
														.show();
												ed6.requestFocus();
											}
										} else {
											method1(page);
										}
									} else {
										if (!s6.equals("")) {
											method1(page);
										} else {
											method1(page);
										}
									}
								}

							}

						} else {
							Toast.makeText(TrucksAdvancesearch.this,
									"yearTo should be greater than 1950",
									Toast.LENGTH_LONG).show();
							ed2.requestFocus();
						}

					} else {
						// With both years blank, only the mileage and price pairs are checked,
						// each only when both of its ends are filled.
						if (!s3.equals("")) {
							if (!s4.equals("")) {
								int mileageFrom = Integer.valueOf(s3);
								int mileageTo = Integer.valueOf(s4);
								if (mileageTo >= mileageFrom) {

									if (!s5.equals("")) {
										if (!s6.equals("")) {
											int priceFrom = Integer.valueOf(s5);
											int priceTo = Integer.valueOf(s6);
											if (priceTo >= priceFrom) {
												method1(page);
											} else {
												Toast.makeText(
														TrucksAdvancesearch.this,
														"PriceTo should be greater than PriceFrom",
														Toast.LENGTH_LONG)
														.show();
												ed6.requestFocus();
											}
										} else {
											method1(page);
										}
									} else {
										if (!s6.equals("")) {
										}
										method1(page);
									}
								} else {
									Toast.makeText(
											TrucksAdvancesearch.this,
											"MileageTo should be greater than MileageFrom",
											Toast.LENGTH_LONG).show();
									ed4.requestFocus();
								}
							} else {
								if (!s5.equals("")) {
									if (!s6.equals("")) {
										int priceFrom = Integer.valueOf(s5);
										int priceTo = Integer.valueOf(s6);
										if (priceTo >= priceFrom) {
											method1(page);
										} else {
											Toast.makeText(
													TrucksAdvancesearch.this,
													"PriceTo should be greater than PriceFrom",
													Toast.LENGTH_LONG).show();
											ed6.requestFocus();
										}
									} else {
										method1(page);
									}
								} else {
									if (!s6.equals("")) {
										method1(page);
									} else {
										method1(page);
									}
								}

							}

						} else {
							if (!s4.equals("")) {
								if (!s5.equals("")) {
									if (!s6.equals("")) {
										int priceFrom = Integer.valueOf(s5);
										int priceTo = Integer.valueOf(s6);
										if (priceTo >= priceFrom) {
											method1(page);
										} else {
											Toast.makeText(
													TrucksAdvancesearch.this,
													"PriceTo should be greater than PriceFrom",
													Toast.LENGTH_LONG).show();
											ed6.requestFocus();
										}
									} else {
										method1(page);
									}
								} else {
									if (!s6.equals("")) {
										method1(page);
									} else {
										method1(page);
									}
								}
							} else {
								if (!s5.equals("")) {
									if (!s6.equals("")) {
										int priceFrom = Integer.valueOf(s5);
										int priceTo = Integer.valueOf(s6);
										if (priceTo >= priceFrom) {
											method1(page);
										} else {
											Toast.makeText(
													TrucksAdvancesearch.this,
													"PriceTo should be greater than PriceFrom",
													Toast.LENGTH_LONG).show();
											ed6.requestFocus();
										}
									} else {
										method1(page);
									}
								} else {
									if (!s6.equals("")) {
										method1(page);
									} else {
										method1(page);
									}
								}
							}

						}
					}
				}
				} catch (NumberFormatException e) {
					// One toast covers a parse failure in any field, and focus stays where it was.
					Toast.makeText(TrucksAdvancesearch.this,
							"Please enter valid numbers",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		Treset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ed1.setText("");
				ed2.setText("");
				ed3.setText("");
				ed4.setText("");
				ed5.setText("");
				ed6.setText("");
				ed7.setText("");
				// Reset empties all seven fields and gives both spinners the same single -SELECT-
				// adapter; TbrandId and TvechicleId keep old values, but method1 sends "0" for
				// them because the labels read -SELECT- again.
				String[] st = new String[] { "-SELECT-" };
				ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
						TrucksAdvancesearch.this,
						android.R.layout.simple_spinner_item, st);
				brand.setAdapter(spin_adapter2);
				vehcilegroup.setAdapter(spin_adapter2);
				ed1.requestFocus();
			}
		});
	}

	/**
	 * Fills blank number fields with "0" so the results screen always receives digit strings; for
	 * example price from "" and to "5000" are sent as "0" and "5000".
	 */
	private void method1(int pageNo) {
		System.out.println("entering into method....");
		if (s1.equals("")) {
			s1 = "0";
		}
		System.out.println("s1:" + s1);
		if (s2.equals("")) {
			s2 = "0";
		}
		System.out.println("s2:" + s2);
		if (s3.equals("")) {
			s3 = "0";
		}
		System.out.println("s3:" + s3);
		if (s4.equals("")) {
			s4 = "0";
		}
		System.out.println("s4:" + s4);
		if (s5.equals("")) {
			s5 = "0";
		}
		System.out.println("s5:" + s5);
		if (s6.equals("")) {
			s6 = "0";
		}
		System.out.println("s6:" + s6);
		if (s7.equals("")) {
			s7 = "";
		}
		System.out.println("s7:" + s7);
		// When the label is anything else, TbrandId keeps the ID set by the dialog click, which
		// works because the spinner list and the ID array share their indexes.
		if (selectedBrandName.equals("-SELECT-")) {
			TbrandId = "0";
		}
		System.out.println("b1:" + selectedBrandName);
		if (selectedVehicleGroupName.equals("-SELECT-")) {
			TvechicleId = "0";
		}
		System.out.println("b2:" + selectedVehicleGroupName);
		// The extra keys must match what TrucksSearch reads; "fromsample" is sent as a fixed
		// marker value alongside the search values.
		Intent i = new Intent(TrucksAdvancesearch.this, TrucksSearch.class);
		i.putExtra("Brand", TbrandId);
		i.putExtra("VehicleGroup", TvechicleId);
		i.putExtra("YearFrom", s1);
		i.putExtra("YearTo", s2);
		i.putExtra("MileageFrom", s3);
		i.putExtra("MileageTo", s4);
		i.putExtra("PriceFrom", s5);
		i.putExtra("PriceTo", s6);
		i.putExtra("Keyword", s7);
		i.putExtra("fromsample", "fromsample");
		i.putExtra("category", category);
		startActivity(i);
	}

	/**
	 * Loads one option list per run: params[0] is "brand" or "vehcilegroup", and checks keeps it
	 * so onPostExecute knows which spinner and ID array to fill.
	 */
	public class TruckSpinnerProcess extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		String checks;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Created on the UI thread before the request and dismissed first thing in
			// onPostExecute, so it closes on every outcome.
			dialog = new ProgressDialog(TrucksAdvancesearch.this);
			dialog.setMessage("Please wait...");
			dialog.show();

		}

		@Override
		protected String doInBackground(String... params) {
			// val stays null if the key matches neither label; any exception is turned into its
			// toString text, which is neither "Timeout" nor JSON, so onPostExecute reaches the
			// inner catch and shows the could-not-load toast.
			String val = null;
			try {
				checks = params[0];
				if (checks.equals("brand")) {
					SoapObject Prop = new SoapObject(NAMESPACE, METHOD_NAME2);
					Prop.addProperty("ModuleName", modulename);
					Prop.addProperty("CategoryName", category);
					Connection con = new Connection();
					val = con.checkprogress(Prop, SOAP_ACTION2, URL);

				} else if (checks.equals("vehcilegroup")) {
					SoapObject Prop = new SoapObject(NAMESPACE, METHOD_NAME3);
					Prop.addProperty("ModuleName", modulename);
					Prop.addProperty("CategoryName", category);
					Connection con = new Connection();
					val = con.checkprogress(Prop, SOAP_ACTION3, URL);
				}

			} catch (Exception e) {
				e.printStackTrace();
				val = e.toString();
			}
			return val;
		}

		@Override
		public void onPostExecute(String result) {
			dialog.dismiss();

			try {
				// Only the exact text "Timeout" is treated as no server; a null result throws at
				// this equals call and ends in the outer catch.
				if (!result.equals("Timeout")) {
					if (checks.equals("brand")) {
						try {
							if (result != null) {
								// The reply is a JSON object whose " Header " value is itself a
								// JSON string that is parsed again; the keys must match exactly,
								// spaces included.
								JSONObject jobj = new JSONObject(result);
								String str = jobj.getString(" Header ");
								JSONObject obj1 = new JSONObject(str);
								// optJSONArray returns null when Body is missing. length() in the
								// loop then throws, the catch below shows a toast, and no dialog
								// appears.
								Truckinformation = obj1.optJSONArray(" Body ");
								String str1 = obj1.getString(" Result");
								// A Result of "0" means the server found no values and only a
								// toast is shown. Text that is not an integer throws and is
								// caught by the catch below.
								res = Integer.parseInt(str1);
								// Clearing first keeps the lists from growing across taps, and the
								// leading "0" and -SELECT- pair keeps index 0 meaning no choice.
								if (res != 0) {
									stringArrayListE.clear();
									stringArrayList.clear();
									stringArrayList1.clear();

									stringArrayList.add("0");
									stringArrayList1.add("-SELECT-");

									System.out.println("result=" + str1);
									System.out.println("Truck_models-----"
											+ Truckinformation);

									// Example: Body entries {ID "7", NAME "A"} and {ID "9", NAME
									// "B"} give TruckbrandId ["0","7","9"] and names
									// ["-SELECT-","A","B"]; the arrays and adapter are rebuilt
									// each pass, so after the last one the spinner holds the full
									// list. If Body is an empty array, the loop never runs and the
									// arrays and spinner keep their previous contents.
									for (int j = 0; j < Truckinformation
											.length(); j++) {
										JSONObject c = Truckinformation
												.getJSONObject(j);
										String unique = c.getString(ID);
										String unique_name = c.getString(NAME);
										System.out.println("no of iterations="
												+ j);
										stringArrayListE.add("SELECT");
										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);

										TruckbrandId = stringArrayList
												.toArray(new String[stringArrayList
														.size()]);
										TruckbrandName = stringArrayList1
												.toArray(new String[stringArrayList1
														.size()]);
										// Index j shows the entry added one pass earlier, because
										// index 0 holds the placeholder; on the first pass it
										// prints "0" and -SELECT-.
										System.out.println(TruckbrandId[j]);
										System.out.println(TruckbrandName[j]);
										ArrayAdapter<String> spin_adapter1 = new ArrayAdapter<String>(
												TrucksAdvancesearch.this,
												android.R.layout.simple_spinner_item,
												TruckbrandName);
										brand.setAdapter(spin_adapter1);
										System.out.println(TruckbrandId);

										spin_adapter1
												.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

									}
									
									// The dialog lists the same name array as the spinner, so a
									// clicked position selects the same row and indexes
									// TruckbrandId directly; picking -SELECT- at 0 stores "0".
									AlertDialog.Builder a_builder = new AlertDialog.Builder(
											TrucksAdvancesearch.this);
									a_builder.setTitle("Select an option");
									a_builder
											.setItems(
													TruckbrandName,
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int item) {
															// In the example above, picking item 2 shows "B" in
															// the spinner and sets TbrandId to "9".
															brand.setSelection(item);
															TbrandId = TruckbrandId[item];
															System.out.println("brandId=="+TbrandId);
														}
													});
									AlertDialog alert = a_builder.create();
									alert.show();

								} else {
									Toast.makeText(TrucksAdvancesearch.this,
											"Values not found",
											Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(TrucksAdvancesearch.this,
										"wrong values", Toast.LENGTH_LONG)
										.show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(TrucksAdvancesearch.this,
									"Could not load values, please try again",
									Toast.LENGTH_LONG).show();
						}
					} else if (checks.equals("vehcilegroup")) {
						try {
							if (result != null) {
								// Vehicle groups use the same reply shape, placeholder and index
								// mapping as brands, filling TruckvechicleId and TruckvechicleName
								// instead.
								JSONObject jobj = new JSONObject(result);
								String str = jobj.getString(" Header ");
								JSONObject obj1 = new JSONObject(str);
								Truckinformation = obj1.optJSONArray(" Body ");
								String str1 = obj1.getString(" Result");
								// As with brands, a Result of "0" shows only a toast, and
								// non-numeric text throws into the catch below.
								res = Integer.parseInt(str1);
								if (res != 0) {
									stringArrayList.clear();
									stringArrayList1.clear();

									stringArrayList.add("0");
									stringArrayList1.add("-SELECT-");

									System.out.println("result=" + str1);
									System.out.println("truck_models-----"
											+ Truckinformation);
									// Rebuilt on each pass as for brands, so the final adapter
									// holds the placeholder plus every Body entry.
									for (int j = 0; j < Truckinformation
											.length(); j++) {
										JSONObject c = Truckinformation
												.getJSONObject(j);
										String unique = c.getString(ID);
										String unique_name = c.getString(NAME);
										System.out.println("no of iterations="
												+ j);
										stringArrayList.add(unique);
										stringArrayList1.add(unique_name);

										TruckvechicleId = stringArrayList
												.toArray(new String[stringArrayList
														.size()]);
										TruckvechicleName = stringArrayList1
												.toArray(new String[stringArrayList1
														.size()]);
										System.out
												.println(TruckvechicleId[j]);
										System.out
												.println(TruckvechicleName[j]);
										ArrayAdapter<String> spin_adapter2 = new ArrayAdapter<String>(
												TrucksAdvancesearch.this,
												android.R.layout.simple_spinner_item,
												TruckvechicleName);
										vehcilegroup.setAdapter(spin_adapter2);
										System.out.println(TruckvechicleId);

									}
									
									AlertDialog.Builder a_builder1 = new AlertDialog.Builder(
											TrucksAdvancesearch.this);
									a_builder1.setTitle("Select an option");
									a_builder1
											.setItems(
													TruckvechicleName,
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int item) {
															// Keeps spinner row and ID in step, so TvechicleId
															// becomes the ID at the same index and later feeds
															// the VehicleGroup extra.
															vehcilegroup.setSelection(item);
															TvechicleId = TruckvechicleId[item];
															System.out.println("vechicleid=="+TvechicleId);
														}
													});
									AlertDialog alert1 = a_builder1.create();
									alert1.show();

								} else {
									Toast.makeText(TrucksAdvancesearch.this,
											"Values not found",
											Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(TrucksAdvancesearch.this,
										"wrong values", Toast.LENGTH_LONG)
										.show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(TrucksAdvancesearch.this,
									"Could not load values, please try again",
									Toast.LENGTH_LONG).show();
						}
					}

				} else {
					// Reached only for the exact "Timeout" reply; other failures show their toast
					// inside the branches above.
					Toast.makeText(
							TrucksAdvancesearch.this,
							"Server not found, Please check your internet connection",
							Toast.LENGTH_LONG).show();

				}

			} catch (Exception e) {
				// Exceptions outside the inner tries, such as a null result, are only printed, and
				// the user sees nothing beyond the closed progress dialog.
				System.out.println(e.toString());
			}
		}
	}

}
