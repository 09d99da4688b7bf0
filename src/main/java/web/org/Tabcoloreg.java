/*
 * Builds a tab host with three tabs, Bike, Information and Shop and Bicycle Repair, each with its
 * own icon. All three host the Automobile activity through a plain intent carrying no extras, and
 * the first tab is opened.
 */
package web.org;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

public class Tabcoloreg extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabs);

		Intent shareintent = new Intent(Intent.ACTION_SEND);

		TabHost tabHost = getTabHost();

		// Tab for Bike
		TabSpec photospec = tabHost.newTabSpec("bike");
		photospec.setIndicator("Bike", getResources().getDrawable(
				R.drawable.search_icon));
		Intent photosIntent = new Intent().setClass(this, Automobile.class);
		photospec.setContent(photosIntent);

		// Tab for Information
		TabSpec songspec = tabHost.newTabSpec("information");
		songspec.setIndicator("Information", getResources().getDrawable(
				R.drawable.state_selected));
		Intent songsIntent = new Intent().setClass(this, Automobile.class);

		songspec.setContent(songsIntent);

		// Tab for Shop and Bicycle Repair
		TabSpec videospec = tabHost.newTabSpec("repair");
		videospec.setIndicator("Shop and Bicycle Repair", getResources()
				.getDrawable(R.drawable.setting_icon));
		Intent videosIntent = new Intent().setClass(this, Automobile.class);

		videospec.setContent(videosIntent);

		// Tabs are indexed in the order they are added, so index 0 passed to setCurrentTab is the
		// Bike tab.
		tabHost.addTab(photospec); // Adding bike tab
		tabHost.addTab(songspec); // Adding information tab
		tabHost.addTab(videospec);
		tabHost.setCurrentTab(0);
	}

}
