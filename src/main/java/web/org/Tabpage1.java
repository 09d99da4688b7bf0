/*
 * Shows one listing in four tabs under the upper-cased TITLE extra, with TruckDetails on the
 * information tab followed by CoverflowExample, Video and contactdetailshire. Each tab's intent
 * gets AD_CODE renamed to "code", category renamed to "Category_Name", and Domain_Code as is; the
 * contact tab also gets TITLE. A Tab4 extra opens the contact tab first.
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

public class Tabpage1 extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.tab1);

		String title = getIntent().getStringExtra("TITLE");

		System.out.println("title=" + title);

		TextView txt = new TextView(this);

		txt = (TextView) findViewById(R.id.titletab);

		txt.setText(title.toUpperCase());

		txt.setTypeface(null, Typeface.BOLD);

		final String code = getIntent().getStringExtra("AD_CODE");

		System.out.println("Adcode=" + code);

		// The caller's category extra is handed to every tab under the key Category_Name.
		final String category = getIntent().getStringExtra("category");

		System.out.println("category=" + category);

		String Domain = getIntent().getStringExtra("Domain_Code");

		System.out.println("domaincode=" + Domain);

		TabHost tabHost = getTabHost();

		/** Tab 1 **/
		TabSpec fashionspec1 = tabHost.newTabSpec("Tab 1");
		fashionspec1.setIndicator("INFORMATION", getResources().getDrawable(
				R.drawable.t1_selected));
		// TruckDetails receives the same three extras as the gallery and video tabs.
		Intent fashionIntent1 = new Intent(this, TruckDetails.class);

		fashionIntent1.putExtra("code", code);
		System.out.println(code);

		fashionIntent1.putExtra("Category_Name", category);

		fashionIntent1.putExtra("Domain_Code", Domain);

		fashionspec1.setContent(fashionIntent1);
		/** Tab 1 Ends **/

		/** Tab 2 **/
		TabSpec fashionspec2 = tabHost.newTabSpec("Tab 2");
		fashionspec2.setIndicator("GALLERY", getResources().getDrawable(
				R.drawable.t2_selected));
		Intent fashionIntent2 = new Intent(this, CoverflowExample.class);

		fashionIntent2.putExtra("code", code);

		fashionIntent2.putExtra("Category_Name", category);
		System.out.println(category);

		fashionIntent2.putExtra("Domain_Code", Domain);

		fashionspec2.setContent(fashionIntent2);
		/** Tab 2 Ends **/

		/** Tab 3 **/
		TabSpec fashionspec3 = tabHost.newTabSpec("Tab 3");
		fashionspec3.setIndicator("VIDEO", getResources().getDrawable(
				R.drawable.t3_selected));
		Intent fashionIntent3 = new Intent(this, Video.class);

		fashionIntent3.putExtra("code", code);

		fashionIntent3.putExtra("Category_Name", category);

		fashionIntent3.putExtra("Domain_Code", Domain);

		fashionspec3.setContent(fashionIntent3);
		/** Tab 3 Ends **/

		/** Tab 4 **/
		TabSpec fashionspec4 = tabHost.newTabSpec("Tab 4");
		fashionspec4.setIndicator("CONTACT DETAILS", getResources()
				.getDrawable(R.drawable.t4_selected));
		// Besides the three shared extras, contactdetailshire is also given the title.
		Intent fashionIntent4 = new Intent(this, contactdetailshire.class);

		fashionIntent4.putExtra("code", code);

		fashionIntent4.putExtra("TITLE", title);

		fashionIntent4.putExtra("Category_Name", category);

		fashionIntent4.putExtra("Domain_Code", Domain);

		fashionspec4.setContent(fashionIntent4);
		/** Tab 4 Ends **/

		tabHost.addTab(fashionspec1); // Adding fashion1 tab
		tabHost.addTab(fashionspec2); // Adding fashion2 tab
		tabHost.addTab(fashionspec3); // Adding fashion3 tab
		tabHost.addTab(fashionspec4); // Adding fashion4 tab
		
		// Presence alone selects index 3, the contact tab; otherwise the tab host stays on the
		// first tab added.
		if(getIntent().hasExtra("Tab4")){
			
			tabHost.setCurrentTab(3);
			
		}

	}

}
