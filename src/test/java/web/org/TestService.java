package web.org;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import classifieds.service.StubService;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the stub web service once per test run (unless web.org.service already names one), stands
 * in for the device's media store and waits for the app's background calls.
 */
final class TestService {
	static StubService service;

	/** The device's media store: a row for media(file, ms) holds the file's path and duration. */
	public static class MediaFiles extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(new String[] { "_data", "duration" });
			c.addRow(new Object[] { u.getPath(), u.getQueryParameter("ms") });
			return c;
		}
		@Override public String getType(Uri u) { return null; }
		@Override public Uri insert(Uri u, ContentValues v) { return null; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/** The content URI the camera, gallery or video recorder hands back for a file of ms milliseconds. */
	static Uri media(File f, long ms) {
		return Uri.parse("content://web.org.test" + Uri.encode(f.getAbsolutePath(), "/") + "?ms=" + ms);
	}

	/** The service's address; also registers the media store of this test's application. */
	static synchronized String url() throws Exception {
		Robolectric.buildContentProvider(MediaFiles.class).create("web.org.test");
		String url = System.getProperty("web.org.service");
		if (url == null) {
			service = StubService.start(0, new File("stubs/service/data"));
			url = service.baseUrl();
			System.setProperty("web.org.service", url);
		}
		return url;
	}

	/** Runs the main looper until the condition holds (10 s at most). */
	static void await(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static void await(Activity a, int listId) throws InterruptedException {
		android.widget.ListView l = a.findViewById(listId);
		await(() -> l.getAdapter() != null && l.getAdapter().getCount() > 0);
	}

	/** A finger lifted from the view: how a spinner opens its pick dialog. */
	static void touch(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** Touches a spinner and waits for its pick dialog. */
	static AlertDialog dialog(View spinner) throws InterruptedException {
		return dialogAfter(() -> touch(spinner));
	}

	/** Runs the action and waits for the choice dialog it opens (not a progress dialog). */
	static AlertDialog dialogAfter(Runnable action) throws InterruptedException {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		action.run();
		AlertDialog[] d = new AlertDialog[1];
		await(() -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != before
				&& !(d[0] instanceof ProgressDialog) && d[0].isShowing());
		return d[0];
	}
}
