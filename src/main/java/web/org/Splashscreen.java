/*
 * Shows the splash layout for up to two seconds, then closes itself and opens Firstpage; a touch
 * ends the wait early.
 */
package web.org;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

public class Splashscreen extends Activity {

	Thread glabalThread;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.splash_screen);

		glabalThread = new Thread() {

			public void run() {

				try {

					synchronized (this) {

						// Inside the anonymous Thread, this is the thread itself, the same monitor
						// onTouchEvent notifies, so a tap wakes this wait before the two seconds
						// pass.
						wait(2000);

					}

				}

				catch (InterruptedException ex) {

				}

				// Reached both after the timeout and after an early wake-up.
				finish();

				// Run next activity

				Intent intent = new Intent();

				intent.setClass(Splashscreen.this, Firstpage.class);

				startActivity(intent);

			}

		};

		glabalThread.start();

	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {

		if (evt.getAction() == MotionEvent.ACTION_DOWN) {

			synchronized (glabalThread) {

				glabalThread.notifyAll();

			}

		}

		return true;

	}
}
