/*
 * Recharges from the operator grids in both modes, checked three ways: the reply dialog, the rows
 * of the local recharge table and the account balance at the API. The exact row checks expect the
 * table to hold only the current test's rows.
 */
package com.example.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.telephony.SmsManager;

import com.taldador.demo.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Recharges from the operator grids, in GPRS and SMS mode, and their status updates. */
public class RechargeTest extends AppTest {
	/**
	 * Formatted like the app's recharge_date, so rows can be compared as text.
	 */
	static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	/** The local recharge table: mobileno, provider, amount, status, date, a row a line. */
	static String rows(Activity a) {
		SQLiteDatabase db = a.openOrCreateDatabase("RechargeDetailsDatabase2", 0, null);
		StringBuilder rows = new StringBuilder();
		try (Cursor c = db.rawQuery("SELECT * FROM recharge ORDER BY idno", null)) {
			while (c.moveToNext()) {
				// Columns 1 to 5 skip idno and recharge_time, so a row reads like "9100000002 RA
				// 10 Pending" followed by the date.
				rows.append(c.getString(1) + " " + c.getString(2) + " " + c.getString(3) + " "
						+ c.getString(4) + " " + c.getString(5) + "\n");
			}
		}
		return rows.toString();
	}

	@Test
	public void mobileRechargeShowsTheReplyKeepsAPendingRowAndLowersTheBalance() throws Exception {
		Menuu menu = login();
		double before = balance("retailer1", "pass1");
		tap(menu, "Recharge");
		tap(next(Recharge.class), "Airtel");
		MobileRecharge screen = next(MobileRecharge.class);
		String reply = recharge(screen, "9100000002", "10");
		assertTrue(reply, reply.startsWith("Recharge of 10 to 9100000002 is pending"));
		assertEquals("9100000002 RA 10 Pending " + TODAY + "\n", rows(screen));
		// The balance is read before and after, and must drop by exactly the amount, within
		// rounding.
		assertEquals(before - 10, balance("retailer1", "pass1"), 0.001);
	}

	@Test
	public void dthRechargeSendsTheDthNumber() {
		Menuu menu = login();
		tap(menu, "DTH Recharge");
		tap(next(DthRecharge.class), "TataSky");
		DthRechargeg screen = next(DthRechargeg.class);
		String reply = recharge(screen, "12345678901", "30");
		assertTrue(reply, reply.startsWith("Recharge of 30 to 12345678901 is pending"));
		assertEquals("12345678901 DT 30 Pending " + TODAY + "\n", rows(screen));
	}

	@Test
	public void updateStatusWritesTheApisStatusIntoTheTable() throws Exception {
		Menuu menu = login("retailer3", "pa&ss3", "9000000003");
		tap(menu, "Recharge");
		Recharge grid = next(Recharge.class);
		tap(grid, "Vodafone");
		recharge(next(MobileRecharge.class), "9100000003", "15");
		tap(grid, "Vodafone");
		// 99999999 is more than the balance, so this recharge must end as Fail while the first one
		// ends as Success.
		recharge(next(MobileRecharge.class), "9100000004", "99999999");
		// An UpdateStatus taken through its whole lifecycle must stop polling: 2.5 seconds later,
		// no new toast may appear.
		Robolectric.buildActivity(UpdateStatus.class).setup().pause().stop().destroy();
		int toasts = ShadowToast.shownToastCount();
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("a closed UpdateStatus still polls", toasts, ShadowToast.shownToastCount());
		tap(menu, "Update Status");
		UpdateStatus update = next(UpdateStatus.class);
		// The open UpdateStatus rewrites statuses in the background, so the test waits until no
		// row is Pending.
		waitFor(() -> !rows(update).contains("Pending"));
		assertEquals("9100000003 RV 15 Success " + TODAY + "\n9100000004 RV 99999999 Fail " + TODAY + "\n",
				rows(update));
	}

	@Test
	public void smsModeSendsTheRechargeAsAnSmsToTheService() {
		// SMS mode needs no login. The request goes out as a text message, so no reply dialog is
		// awaited.
		SMSGPRS mode = Robolectric.buildActivity(SMSGPRS.class).setup().get();
		click(mode, "SMS");
		Menu1 menu = next(Menu1.class);
		tap(menu, "Recharge");
		tap(next(Recharge1.class), "Airtel");
		MobileRecharge1 screen = next(MobileRecharge1.class);
		type(screen, R.id.ext1, "9100000005");
		type(screen, R.id.ext2, "25");
		click(screen, "Recharge");
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals(screen.getString(R.string.sms_number), sms.getDestinationAddress());
		assertEquals("RA 9100000005 25", sms.getText());
		assertEquals("Recharge request sent by SMS", ShadowToast.getTextOfLatestToast());

		tap(menu, "DTH Recharge");
		tap(next(DthRecharge1.class), "DishTV");
		// Tapping DishTV must set the shared recharge code to DD before DthRechargeg opens.
		assertEquals("DD", ((GlobalClass) next(DthRechargeg.class).getApplication()).getRechargecode());
	}
}
