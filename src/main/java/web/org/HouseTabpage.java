/*
 * Builds a four-tab screen for one advert, with information, gallery, video and contact details in
 * that order. The incoming AD_CODE, Category_Name and Domain_Code extras are read once in onCreate
 * and passed to every tab's activity, with AD_CODE renamed to the key "code". Only the contact tab
 * also gets TITLE. Each tab hosts its own activity through an Intent, so the child activities read
 * these extras themselves.
 */
package web.org;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class HouseTabpage extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab1);
		// A missing extra comes back as null and is passed on unchanged, so the child activities
		// receive null rather than an empty string.
		String code=getIntent().getStringExtra("AD_CODE");
		System.out.println("Adcode1="+code);
		String category=getIntent().getStringExtra("Category_Name");
		System.out.println("Category_name1="+category);
		String Domain=getIntent().getStringExtra("Domain_Code");
		System.out.println("domaincode="+Domain);
		TabHost tabHost=getTabHost();
		// Tab for information
		TabHost.TabSpec spec1=tabHost.newTabSpec("Tab 1");
		spec1.setIndicator("INFORMATION", getResources().getDrawable(R.drawable.t1_selected));
		Intent in1=new Intent(this,Houseinfopage.class);
		in1.putExtra("code", code);
		in1.putExtra("Category_Name", category);
		in1.putExtra("Domain_Code", Domain);
		System.out.println(code);
		System.out.println(category);
		spec1.setContent(in1);
		// Tab for photos
		TabHost.TabSpec spec21=tabHost.newTabSpec("Tab 2");
		spec21.setIndicator("GALLERY", getResources().getDrawable(R.drawable.t2_selected));
		Intent in2=new Intent(this,CoverflowExample.class);
		in2.putExtra("code", code);
		in2.putExtra("Category_Name", category);
		in2.putExtra("Domain_Code", Domain);
		spec21.setContent(in2);

		// Tab for videos
		TabHost.TabSpec spec31=tabHost.newTabSpec("Tab 3");
		spec31.setIndicator("VIDEO", getResources().getDrawable(R.drawable.t3_selected));
		Intent in3=new Intent(this,Video.class);
		in3.putExtra("code", code);
		in3.putExtra("Category_Name", category);
		in3.putExtra("Domain_Code", Domain);
		spec31.setContent(in3);

		// Tab for contact details
		TabHost.TabSpec spec41=tabHost.newTabSpec("Tab 4");
		spec41.setIndicator("CONTACT DETAILS", getResources().getDrawable(R.drawable.t4_selected));
		Intent in4=new Intent(this,contactdetailshire.class);
		in4.putExtra("code", code);
		in4.putExtra("TITLE", getIntent().getStringExtra("TITLE"));
		in4.putExtra("Category_Name", category);
		in4.putExtra("Domain_Code", Domain);
		spec41.setContent(in4);

		// Tabs are added only after all four specs are built. The add order sets the on-screen
		// order, and the first tab added is the one shown first.
		tabHost.addTab(spec1);
		tabHost.addTab(spec21);
		tabHost.addTab(spec31);
		tabHost.addTab(spec41);
	}
}
