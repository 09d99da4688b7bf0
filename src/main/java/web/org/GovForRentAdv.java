/*
 * Advanced search form for government rent or sale listings. When the "Advancedsearch" extra is
 * present, onCreate reads the category, module, page and domain code from the intent and sets a
 * matching header. Search checks the rent and size ranges and then calls enteringmethod, which
 * fills empty fields with "0" and starts HouseListPage with every value. Reset clears the form.
 */
package web.org;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;

public class GovForRentAdv extends Activity{

	ConnectionDetector connectionDetector;
	Boolean isInternetPresent=false;
	EditText min_rent,keyword,max_rent,min_size,max_size;
	Button search,reset;
	/**
	 * Filled from the fields on each Search click; enteringmethod may replace empty ones with "0",
	 * but the next click reads them again.
	 */
	String key,minrent,maxrent,minsize,maxsize;
	String category,modulename,Text,domaincode,page,headerText;
	JSONArray Privateinformation;
	int res,pageno;
	ArrayList<String> stringArrayListE = new ArrayList<String>(); 
	ArrayList<String> stringArrayList = new ArrayList<String>(); 
    ArrayList<String> stringArrayList1 = new ArrayList<String>(); 
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.govforrentxml);
		
		// Without this extra, category, modulename, page and domaincode stay null and pageno stays
		// 0, and those values are what enteringmethod later forwards.
		if (getIntent().hasExtra("Advancedsearch"))
		{
			category=getIntent().getStringExtra("categoryname");
			System.out.println("category_Name=="+category);
			modulename=getIntent().getStringExtra("modulename");
			System.out.println("module_name="+modulename);
			page=getIntent().getStringExtra("Page");
			System.out.println("page_no="+page);
			// A missing or non-numeric Page makes parseInt throw NumberFormatException, which is
			// not caught here.
			pageno=Integer.parseInt(page);
			TextView txt=new TextView(this);
			txt=(TextView) findViewById(R.id.govtext);
			// A category other than these two leaves the header text from the layout unchanged.
			if (category.equals("Government/ForRent"))
			{
				headerText="GOVERNMENT FOR RENT ADVANCE SEARCH";
				txt.setText(headerText);
				txt.setTypeface(null, Typeface.BOLD);
				// COMPLEX_UNIT_PX makes 20 raw pixels, so the header size does not scale with
				// screen density.
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
			
			}
			else if (category.equals("Government/ForSale"))
			{
				headerText="GOVERNMENT FOR SALE ADVANCE SEARCH";
				txt.setText(headerText);
				txt.setTypeface(null, Typeface.BOLD);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
				
			}
			
			// Passed on unchanged to HouseListPage as Domain_Code.
			domaincode=getIntent().getStringExtra("Domain_Code");
		
		}
		
		
		
		connectionDetector=new ConnectionDetector(getApplicationContext());
		
		search=(Button)findViewById(R.id.govsearch);
		reset=(Button)findViewById(R.id.govreset);
		min_rent=(EditText)findViewById(R.id.govminrent);
		max_rent=(EditText)findViewById(R.id.govmaxrent);
		min_size=(EditText)findViewById(R.id.govminsize);
		max_size=(EditText)findViewById(R.id.govmaxsize);
		keyword=(EditText)findViewById(R.id.govkeyword);
		
		
		search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				minrent=min_rent.getText().toString();
				System.out.println("minrent="+minrent);
				maxrent=max_rent.getText().toString();
				System.out.println("maxrent="+maxrent);
				key=keyword.getText().toString();
				System.out.println("keyword="+key);
				minsize=min_size.getText().toString();
				System.out.println("minsize="+minsize);
				maxsize=max_size.getText().toString();
				System.out.println("maxsize="+maxsize);
				// Shared by every branch below for the parsed min and max size.
				int k,l;
				
					// A range is compared only when both of its bounds are filled; a single bound
					// passes unchecked. Integer.valueOf throws NumberFormatException on
					// non-numeric or out-of-int text; only the rent bounds below catch it.
					if (!minrent.equals(""))
					{
						if (!maxrent.equals(""))
							{
							 int i,j;
							 try
							 {
							 i= java.lang.Integer.valueOf(minrent);
							   System.out.println(i);
							 j= java.lang.Integer.valueOf(maxrent);
							 }
							 catch (NumberFormatException e)
							 {
								 Toast.makeText(GovForRentAdv.this, "Please enter whole numbers for Min Rent and Max Rent", Toast.LENGTH_LONG).show();
								 min_rent.requestFocus();
								 return;
							 }
							 // The comparison is strict: min "5000" with max "5000" is rejected,
							 // and min "5000" with max "3000" is rejected too; only something like
							 // "3000" to "5000" passes.
							 if(j>i)
							 {
								 if (!minsize.equals(""))
									{
										if (!maxsize.equals(""))
											{
											
											// Sizes follow the same strict rule: 100 to 100 is
											// refused, while 100 to 150 starts the search.
											k= java.lang.Integer.valueOf(minsize);
											l= java.lang.Integer.valueOf(maxsize);
											
											if(l>k)
											{
												enteringmethod(pageno);
											}
											else
											{
												Toast.makeText(GovForRentAdv.this, "Max Size should be greater than Min Size", Toast.LENGTH_LONG).show();
												max_size.requestFocus();
											}
											
											}
										else
											{
											enteringmethod(pageno);
											}
									}
								   else
									{
									
									
									// With no min size there is no size range to check, so both
									// branches start the search.
									if (!maxsize.equals(""))
									 {
										enteringmethod(pageno);
										
									
									   }
										else
											{
											enteringmethod(pageno);
									
									    }
								   }

							 }
							 else
							 {
								 Toast.makeText(GovForRentAdv.this, "Max Rent should be greater than Min Rent", Toast.LENGTH_LONG).show();
									max_rent.requestFocus();
							 }
						}
						else
							{
						
							// With only the min rent filled there is no rent range, so only the
							// size range is checked.
							if (!minsize.equals(""))
							{
								if (!maxsize.equals(""))
									{
									
									k= java.lang.Integer.valueOf(minsize);
									l= java.lang.Integer.valueOf(maxsize);
									
									if(l>k)
									{
										enteringmethod(pageno);
									}
									else
									{
										Toast.makeText(GovForRentAdv.this, "Max Size should be greater than Min Size", Toast.LENGTH_LONG).show();
										max_size.requestFocus();
									}
									
									
									}
								else
									{
									enteringmethod(pageno);
									}
							}
                             else
                            	 {
								 if (!maxsize.equals(""))
									{
									 enteringmethod(pageno);
										
									}
									else
									{
								        enteringmethod(pageno);                                                              
									}
                              }
						}
					} 
				else
					{

					// With no min rent there is no rent range either; only the size range can
					// still block the search.
					if (!maxrent.equals(""))
						{
												
							if (!minsize.equals(""))
								{
									if (!maxsize.equals(""))
										{
										
										k= java.lang.Integer.valueOf(minsize);
										l= java.lang.Integer.valueOf(maxsize);
										
										if(l>k)
										{
											enteringmethod(pageno);
										}
										else
										{
											Toast.makeText(GovForRentAdv.this, "Max Size should be greater than Min Size", Toast.LENGTH_LONG).show();
											max_size.requestFocus();
										}
										
										
										}
									else
										{
										enteringmethod(pageno);
										}
								}
							else
								{
								if (!maxsize.equals(""))
								 {
									enteringmethod(pageno);
									
									}
								else
									{
									enteringmethod(pageno);
									}
                                }
						} 
					else
						{
						
							if (!minsize.equals(""))
							{
								if (!maxsize.equals(""))
									{
									k= java.lang.Integer.valueOf(minsize);
									l= java.lang.Integer.valueOf(maxsize);
									
									if(l>k)
									{
										enteringmethod(pageno);
									}
									else
									{
										Toast.makeText(GovForRentAdv.this, "Max Size should be greater than Min Size", Toast.LENGTH_LONG).show();
										max_size.requestFocus();
									}
									
									}
								else
									{
									enteringmethod(pageno);
									}
							}
                             else
                            	 {
								 
								if (!maxsize.equals(""))
									{
									
									enteringmethod(pageno);
									}
								else
									{
									enteringmethod(pageno);
									}
                               }

					}
				
				}
			}
				// Replaces each empty bound with "0" so the list page always gets a number string.
				// For example, min rent "" and max rent "20000" are sent as "0" and "20000". It
				// reads the values captured by the click, so it must run after they are read.
				private void enteringmethod(int pageno) {
					System.out.println("entering into method....");
					
					
					
					if (minrent.equals("")) 
					 {
						 minrent="0";
						
					 }
					System.out.println("minrent:" + minrent);

					if (maxrent.equals("")) 
					 {
						 maxrent="0";
						
					 }
					System.out.println("maxrent:" + maxrent);

					if (minsize.equals("")) 
					 {
						 minsize="0";
						
					 }
					System.out.println("minsize:" + minsize);

					if (maxsize.equals("")) 
					 {
						 maxsize="0";
						
					 }
					System.out.println("maxsize:" + maxsize);

					if (key.equals("")) 
					 {
						 key="";
						
					 }
					System.out.println("keyword:" + key);
			
			
				   Intent intent=new Intent(GovForRentAdv.this,HouseListPage.class);
				   // The category is stored under both this key and "categoryname".
				   intent.putExtra("Government/ForRent",category);
				   intent.putExtra("Min_Rent",minrent);
				   intent.putExtra("Max_Rent",maxrent);
				   intent.putExtra("Keyword",key);
				   intent.putExtra("Min_Size",minsize);
				   intent.putExtra("Max_Size",maxsize);
				   intent.putExtra("categoryname",category);
				   intent.putExtra("modulename",modulename);
				   // The page is forwarded as the original string from the intent, not as the
				   // parsed pageno.
				   intent.putExtra("page",page);
				   intent.putExtra("Domain_Code", domaincode);
				   startActivity(intent);
			   
				}				
			
						
		});
		
		// Only the on-screen fields are cleared here; the String fields keep their old values
		// until the next Search click reads the fields again.
		reset.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				min_rent.setText("");
				max_rent.setText("");
				min_size.setText("");
				max_size.setText("");
				keyword.setText("");
				min_rent.requestFocus();
				
				
			}
		});
		
	
}
}
