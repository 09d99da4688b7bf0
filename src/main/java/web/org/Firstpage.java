/*
 * Hosts three tabs in a TabActivity, each running its own activity: Automobile under SEARCH,
 * PostAutomobile under POST and Settings under SETTINGS, each indicator with its own drawable.
 */
package web.org;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class Firstpage extends TabActivity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab);
		
		TabHost tabHost = getTabHost();
		
		TabHost.TabSpec spec1 = tabHost.newTabSpec("Tab 1");
		spec1.setIndicator("SEARCH", getResources().getDrawable(R.drawable.state1_selected));
		Intent in1 = new Intent(this, Automobile.class);
		spec1.setContent(in1);
		
		TabHost.TabSpec spec2 = tabHost.newTabSpec("Tab 2");
		spec2.setIndicator("POST", getResources().getDrawable(R.drawable.state_selected));
		Intent in2 = new Intent(this, PostAutomobile.class);
		spec2.setContent(in2);
		
		TabHost.TabSpec spec3 = tabHost.newTabSpec("Tab 3");
		spec3.setIndicator("SETTINGS", getResources().getDrawable(R.drawable.state2_selected));
		Intent in3 = new Intent(this, Settings.class);
		spec3.setContent(in3);
		
		// Tabs appear in the order added, so SEARCH, added first, is the tab shown when the screen
		// opens.
		tabHost.addTab(spec1);
		tabHost.addTab(spec2);
		tabHost.addTab(spec3);
	}
}
