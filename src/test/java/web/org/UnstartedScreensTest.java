package web.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;

/** The screens nothing in the app starts, each started by intent with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {
	@Before
	public void service() throws Exception {
		TestService.url();
	}

	private static Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	@Test
	public void tabcoloregShowsThreeTabsOfAutomobile() {
		Tabcoloreg tabs = Robolectric.buildActivity(Tabcoloreg.class).setup().get();
		ShadowTabHost host = shadowOf(tabs.getTabHost());
		for (String tag : new String[] { "bike", "information", "repair" }) {
			TabHost.TabSpec spec = host.getSpecByTag(tag);
			assertEquals(Automobile.class.getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
	}

	@Test
	public void contactdetailsShowsTheAdvertiser() throws Exception {
		Contactdetails screen = Robolectric.buildActivity(Contactdetails.class, intent(Contactdetails.class).putExtra("code", "AU1001")).setup().get();
		TextView name = screen.findViewById(R.id.ct_name);
		TestService.await(() -> name.getText().length() > 0);
		assertEquals("Nimal Perera", name.getText().toString());
		assertEquals("nimal@example.com", ((TextView) screen.findViewById(R.id.ct_email)).getText().toString());
	}

	@Test
	public void gallery1ShowsTheAdsPictures() {
		Gallery1 screen = Robolectric.buildActivity(Gallery1.class, intent(Gallery1.class).putExtra("code", "AU1001")).setup().get();
		Gallery gallery = (Gallery) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, gallery.getAdapter().getCount());
	}

	@Test
	public void gallery2ShowsTheAdsPicturesWithCaptions() throws Exception {
		Gallery2 screen = Robolectric.buildActivity(Gallery2.class, intent(Gallery2.class).putExtra("code", "AU1001")).setup().get();
		LinearLayout strip = screen.findViewById(R.id.gallery_previewContainer);
		TestService.await(() -> strip.getChildCount() == 2);
		assertEquals("Toyota Corolla 1.6 GLi", ((TextView) strip.getChildAt(0).findViewById(R.id.iv_type)).getText().toString());
	}

	@Test
	public void scooterAdvsearchOpensItsForm() {
		ScooterAdvsearch screen = Robolectric.buildActivity(ScooterAdvsearch.class).setup().get();
		assertNotNull((Spinner) screen.findViewById(R.id.MCbrand));
	}
}
