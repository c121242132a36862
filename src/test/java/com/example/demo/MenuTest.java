/*
 * Drives Menuu's dialogs after a login and checks the results against the API's own replies and
 * the local table. It covers balance, recharge status and history, last five wallet, registration,
 * and logout from Menuu and from each options menu. What each dialog button does differs from
 * dialog to dialog, so each test names the button it expects.
 */
package com.example.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.EditText;

import com.taldador.demo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Menuu's dialogs, registration and logging out. */
public class MenuTest extends AppTest {

	@Test
	public void balanceYesShowsTheApisReplyAndNoToasts() throws Exception {
		Menuu menu = login();
		tap(menu, "Balance");
		// Menuu is expected to show the balance reply with each comma turned into a line break, so
		// a reply "A,B" shows as two lines.
		String expected = api("retailer1", "pass1", "cb").replace(',', '\n');
		assertEquals(expected, reply(() -> answer(AlertDialog.BUTTON_POSITIVE)));
		tap(menu, "Balance");
		// On the balance dialog, NO only shows a toast.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("You clicked on NO", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rechargeStatusAsksTheApiAndHistoryListsTheLocalTable() throws Exception {
		Menuu menu = login();
		tap(menu, "Recharge");
		tap(next(Recharge.class), "Idea");
		recharge(next(MobileRecharge.class), "9100000001", "20");

		tap(menu, "Recharge Status");
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("9100000001");
		String status = reply(() -> answer(AlertDialog.BUTTON_NEUTRAL));
		// After one recharge, asking for its number gives a one-record status whose third field is
		// S and whose code is RI.
		assertTrue(status, status.matches("Recharge Status\n9100000001 20 S \\S+ \\S+ RI"));

		// Ten more recharges to one number, sent straight to the API, must come back as ten
		// comma-separated records after the heading: eleven parts in all.
		for (int i = 0; i < 10; i++) {
			api("retailer1", "pass1", "RI 9100000010 1");
		}
		tap(menu, "Recharge Status");
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("9100000010");
		status = reply(() -> answer(AlertDialog.BUTTON_NEUTRAL));
		assertEquals(status, 11, status.split(",").length);

		tap(menu, "Recharge Status");
		// History comes from the local table, where the app's own row still says Pending whatever
		// the API reports.
		String history = reply(() -> answer(AlertDialog.BUTTON_NEGATIVE));
		assertTrue(history, history.startsWith(
				"Mobile Number: 9100000001\nProvider: RI\nAmount: 20\nStatus: Pending\nDate: "));

		tap(menu, "Recharge Status");
		// On this dialog the positive button is the one that answers NO.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("You clicked on NO", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lastFiveWalletShowsTheReplyAndLaterRepliesStillSplitIntoLines() throws Exception {
		// The five wallet requests are made before login. The reply must end with R0, the oldest,
		// because the newest comes first.
		for (int i = 0; i < 5; i++) {
			api("retailer2", "pass2", "wr 1 R" + i);
		}
		Menuu menu = login("retailer2", "pass2", "9000000002");
		tap(menu, "Last Five Wallet");
		String five = reply(() -> answer(AlertDialog.BUTTON_POSITIVE));
		assertTrue(five, five.startsWith("Last five wallet transactions,") && five.endsWith(" wallet request 1 R0"));

		// Showing the wallet list must not change how the next balance reply is split into lines.
		tap(menu, "Balance");
		String expected = api("retailer2", "pass2", "cb").replace(',', '\n');
		assertEquals(expected, reply(() -> answer(AlertDialog.BUTTON_POSITIVE)));
	}

	@Test
	public void newRegistrationSendsNameAndMobileAndToastsEmptyFields() {
		// The & in this password checks that it survives the request's encoding.
		Menuu menu = login("retailer3", "pa&ss3", "9000000003");
		tap(menu, "New Registration");
		NewRegistration reg = next(NewRegistration.class);
		assertEquals(((GlobalClass) reg.getApplication()).getBalance(), reg.tv1.getText().toString());
		click(reg, "Register");
		// The double space is part of the expected text.
		assertEquals("Enter  your name and mobile number", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.ext1, "Asha Rao");
		click(reg, "Register");
		assertEquals("Enter a mobile number", ShadowToast.getTextOfLatestToast());
		type(reg, R.id.ext2, "9300000001");
		assertEquals("Registration successful for Asha Rao (9300000001)", reply(() -> click(reg, "Register")));
		// Home and Back must both lead to Menuu.
		click(reg, "Home");
		next(Menuu.class);
		click(reg, "Back");
		next(Menuu.class);
	}

	@Test
	public void logOutGoesToTheHomeScreenFromMenuuAndTheOptionsMenus() {
		Menuu menu = login();
		tap(menu, "LogOut");
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("You clicked on NO", ShadowToast.getTextOfLatestToast());
		tap(menu, "LogOut");
		answer(AlertDialog.BUTTON_POSITIVE);
		// Logging out starts the device's home screen rather than one of the app's screens.
		assertHome();

		tap(menu, "Recharge");
		logOut(next(Recharge.class));
		tap(menu, "DTH Recharge");
		logOut(next(DthRecharge.class));
		tap(menu, "New Registration");
		logOut(next(NewRegistration.class));
		Menu1 sms = Robolectric.buildActivity(Menu1.class).setup().get();
		tap(sms, "Recharge");
		logOut(next(Recharge1.class));
		tap(sms, "DTH Recharge");
		logOut(next(DthRecharge1.class));
	}

	/** Opens the screen's options menu, as the action bar does, and picks Logout. */
	private static void logOut(Activity a) {
		Menu menu = new RoboMenu(a);
		// onCreateOptionsMenu must return true for the menu, and with it the logout item, to be
		// shown.
		assertTrue(a.onCreateOptionsMenu(menu));
		a.onOptionsItemSelected(menu.findItem(R.id.logout));
		assertHome();
	}

	private static void assertHome() {
		Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}
