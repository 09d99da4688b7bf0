/*
 * Builds a four-tab detail screen for one ad: INFORMATION, GALLERY, VIDEO and CONTACT DETAILS. The
 * information activity is chosen from the category name among Houseinfopage2, 3, 4, 5 and 7. Each
 * tab activity receives the ad code, category and domain code under the keys "code",
 * "Category_Name" and "Domain_Code", and the contact tab also gets TITLE. A "Tab4" extra in the
 * launching intent opens the contact tab first.
 */
package web.org;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

public class PTabPage2 extends TabActivity {

	String code,title,categoryname,Domain;
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tab1);
		
		// This intent catches the adcode
		code = getIntent().getStringExtra("AD_CODE");
		System.out.println("Adcode1="+code);
		// This intent catches the TITLE
		title = getIntent().getStringExtra("TITLE");
		TextView t1 = new TextView(this);
		t1=(TextView)findViewById(R.id.titletab);
		// The TITLE extra must be present, since toUpperCase is called on it directly.
		t1.setText(title.toUpperCase());
		t1.setTypeface(null, Typeface.BOLD) ;
		// This intent catches the categoryname for checking purpose
		categoryname = getIntent().getStringExtra("Category_Name");
		// This intent catches the Domain Code
		Domain = getIntent().getStringExtra("Domain_Code");
		//creating  tab host
		TabHost tabHost = getTabHost();
		// spec1 gets content only in the branches below, so Category_Name must be present and
		// match one of the listed values before the tab is added.
		TabSpec spec1 = tabHost.newTabSpec("Tab 1");
		spec1.setIndicator("INFORMATION", getResources().getDrawable(R.drawable.t1_selected));
		// Create new Intent based on the category name.
		if(categoryname.equals("Private/HouseRent")) {
			Intent in1 = new Intent(this, Houseinfopage2.class);
			in1.putExtra("code",code);
			in1.putExtra("Category_Name",categoryname);
			in1.putExtra("Domain_Code",Domain);
			//Verify the adcode through this Intent
			System.out.println(code);
			System.out.println(categoryname);
			spec1.setContent(in1);
		}else { 
			if(categoryname.equals("Private/HouseSale")) {
				Intent in1 = new Intent(this, Houseinfopage3.class);
				in1.putExtra("code",code);
				in1.putExtra("Category_Name",categoryname);
				in1.putExtra("Domain_Code",Domain);
				//Verify the adcode through this Intent
				System.out.println(code);
				System.out.println(categoryname);
				spec1.setContent(in1);
			}else { 
				// Plot sales use their own information layout, Houseinfopage4.
				if(categoryname.equals("Private/PlotForSale")) {
					Intent in1 = new Intent(this, Houseinfopage4.class);
					in1.putExtra("code",code);
					in1.putExtra("Category_Name",categoryname);
					in1.putExtra("Domain_Code",Domain);
					//Verify the adcode through this intent
					System.out.println(code);
					System.out.println(categoryname);
					spec1.setContent(in1);
				}else { 
					// These nine rental, sale and holiday categories, including NewHouses, share
					// Houseinfopage5.
					if(categoryname.equals("Private/WishToRent")||categoryname.equals("Commercial/ForRent")||categoryname.equals("Commercial/ForSale")||
							categoryname.equals("Commercial/WishToRent")||categoryname.equals("NewHouses")|| categoryname.equals("Holiday/HomeRent")||
							categoryname.equals("Holiday/HomeSale")||categoryname.equals("Holiday/LandSale")||categoryname.equals("Holiday/WishToRent")) {
						Intent in1 = new Intent(this, Houseinfopage5.class);
						in1.putExtra("code",code);
						in1.putExtra("Category_Name",categoryname);
						in1.putExtra("Domain_Code",Domain);
						//Verify the adcode through this intent
						System.out.println(code);
						System.out.println(categoryname);
						spec1.setContent(in1);
					}else { 
						// Government rent and sale listings use Houseinfopage7.
						if(categoryname.equals("Government/ForRent")||categoryname.equals("Government/ForSale")) {
							Intent in1 = new Intent(this, Houseinfopage7.class);
							in1.putExtra("code",code);
							in1.putExtra("Category_Name",categoryname);
							in1.putExtra("Domain_Code",Domain);
							//Verify the adcode through this Intent
							System.out.println(code);
							System.out.println(categoryname);
							spec1.setContent(in1);
						}
					}
				}
			}
		}
		TabSpec spec2 = tabHost.newTabSpec("Tab 2");
		spec2.setIndicator("GALLERY", getResources().getDrawable(R.drawable.t2_selected));
		// The gallery and video tabs get the same three extras as the information tab, so each can
		// load media for the same ad.
		Intent in2 = new Intent(this, CoverflowExample.class);
		in2.putExtra("code",code);
		System.out.println(code);
		in2.putExtra("Category_Name",categoryname);
		System.out.println(categoryname);
		in2.putExtra("Domain_Code",Domain);
		spec2.setContent(in2);
		TabSpec spec31 = tabHost.newTabSpec("Tab 3");
		spec31.setIndicator("VIDEO", getResources().getDrawable(R.drawable.t3_selected));
		Intent in3 = new Intent(this, Video.class);
		in3.putExtra("code",code);
		in3.putExtra("Category_Name",categoryname);
		in3.putExtra("Domain_Code",Domain);
		spec31.setContent(in3);
		// Tagged "Tab 4" but added fourth, so its index in the host is 3.
		TabSpec spec41 = tabHost.newTabSpec("Tab 4");
		spec41.setIndicator("CONTACT DETAILS", getResources().getDrawable(R.drawable.t4_selected));
		Intent in4 = new Intent(this, contactdetailshire.class);
		in4.putExtra("code",code);
		in4.putExtra("TITLE",title);
		in4.putExtra("Category_Name",categoryname);
		in4.putExtra("Domain_Code",Domain);
		spec41.setContent(in4);
		// Adding all TabSpec to the TabHost
		tabHost.addTab(spec1); 
		tabHost.addTab(spec2);
		tabHost.addTab(spec31);
		tabHost.addTab(spec41);

		if (getIntent().hasExtra("Tab4")) {
			// Index 3 is the contact tab, given the order in which the tabs were added above.
			tabHost.setCurrentTab(3);
		}
	}
}
