package web.org;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import classifieds.service.StubService;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Starts the stub web service once per test run (unless web.org.service already names one) and
 * waits for the app's background calls.
 */
final class TestService {
	static StubService service;

	static synchronized String url() throws Exception {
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
}
