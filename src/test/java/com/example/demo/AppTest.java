package com.example.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.taldador.demo.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import recharge.RechargeApi;

/** Walks the app's screens as a user does, against the recharge API stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@BeforeClass
	public static void startApi() throws Exception {
		// As @BeforeClass in the abstract base, this runs for every test class; start() returns at
		// once after the first call.
		RechargeApi.start();
	}

	/** Opens the screen that the app started last, from the intent that it started. */
	static <T extends Activity> T next(Class<T> expected) {
		// Consumes the intent, so each call to next() checks the screen started after the last one
		// checked.
		Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("nothing was started", in);
		assertEquals(expected.getName(), in.getComponent().getClassName());
		return Robolectric.buildActivity(expected, in).setup().get();
	}

	/** Clicks the view that shows the given text. */
	static void click(Activity a, String text) {
		View v = find(a.getWindow().getDecorView(), text);
		assertNotNull("no view shows " + text, v);
		v.performClick();
	}

	/** The view under v that shows the given text. */
	static View find(View v, String text) {
		// contentEquals is used because getText gives a CharSequence, not always a String.
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Taps the grid tile with the given title. */
	static void tap(Activity a, String title) {
		GridView grid = a.findViewById(R.id.gridView1);
		for (int i = 0; i < grid.getCount(); i++) {
			if (((Item) grid.getItemAtPosition(i)).getTitle().equals(title)) {
				grid.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no tile " + title);
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Runs the main looper while the app's tasks run on their threads, until done holds. */
	static void waitFor(BooleanSupplier done) {
		// Real HTTP calls run on background threads, and idling the paused main looper then
		// delivers their onPostExecute. Gives up after 20 s.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs action, then gives the message of the next dialog that the app shows, progress aside. */
	static String reply(Runnable action) {
		// The dialog already open before action runs is skipped, so an older dialog is never taken
		// for the reply.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		action.run();
		waitFor(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// ProgressDialog extends AlertDialog, so without this check it would count as the
			// reply.
			return d != null && d != before && !(d instanceof ProgressDialog);
		});
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Fills a recharge screen's number and amount, and gives the reply to its Recharge button. */
	static String recharge(MobileRecharge screen, String number, String amount) {
		type(screen, R.id.ext1, number);
		type(screen, R.id.ext2, amount);
		return reply(() -> click(screen, "Recharge"));
	}

	/** Clicks a button of the dialog that shows now. */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idles so the button's handler, and whatever it starts, has run before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logs in from SMSGPRS's GPRS button and gives Menuu once it shows the balance. */
	static Menuu login(String uid, String pass, String mobile) {
		SMSGPRS mode = Robolectric.buildActivity(SMSGPRS.class).setup().get();
		click(mode, "GPRS");
		GPRS1 gprs = next(GPRS1.class);
		type(gprs, R.id.ext1, uid);
		type(gprs, R.id.ext2, pass);
		type(gprs, R.id.ext3, mobile);
		click(gprs, "Login");
		Menuu menu = next(Menuu.class);
		// Waits until the balance label has text, so tests read it only after it is filled.
		waitFor(() -> menu.tv1.getText().length() > 0);
		return menu;
	}

	static Menuu login() {
		return login("retailer1", "pass1", "9000000001");
	}

	/** Asks the stand-in directly, as the app does. */
	static String api(String uid, String pass, String msg) throws Exception {
		// Only spaces are escaped; uid, pass and all other characters go as written.
		URL url = new URL("http://recharge-api.example/apis/apireqnew.aspx?uid=" + uid + "&pass=" + pass
				+ "&mno=0&msg=" + msg.replace(" ", "%20"));
		try (InputStream in = url.openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The account's balance at the stand-in. */
	static double balance(String uid, String pass) throws Exception {
		String reply = api(uid, pass, "cb");
		// Takes the last word of the reply: "Dear retailer1,Your balance is 480" gives 480.
		return Double.parseDouble(reply.substring(reply.lastIndexOf(' ') + 1));
	}
}
