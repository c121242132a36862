/*
 * Fund transfer, wallet request and support screens opened from Menuu, checked against balances
 * read from the API before and after each step.
 */
package com.example.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.taldador.demo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Fund transfer, wallet request and support, from Menuu's tiles. */
public class WalletTest extends AppTest {

	@Test
	public void fundTransferMovesBalanceToAKnownReceiverOnly() throws Exception {
		Menuu menu = login();
		tap(menu, "Fund Transfer");
		FundTransfer screen = next(FundTransfer.class);
		click(screen, "Transfer");
		// With both fields empty, the toast joins the two hints.
		assertEquals("Enter user id or mobile number and amount", ShadowToast.getTextOfLatestToast());

		double from = balance("retailer1", "pass1");
		double to = balance("retailer2", "pass2");
		type(screen, R.id.ext1, "nobody");
		type(screen, R.id.ext2, "5");
		assertEquals("Unknown account nobody", reply(() -> click(screen, "Transfer")));
		// An unknown receiver must leave the sender's balance unchanged.
		assertEquals(from, balance("retailer1", "pass1"), 0.001);

		// The amount 5 is still typed from the previous step. A mobile number names the receiver,
		// here retailer2's.
		type(screen, R.id.ext1, "9000000002");
		String reply = reply(() -> click(screen, "Transfer"));
		assertTrue(reply, reply.startsWith("Transferred 5 to retailer2."));
		assertEquals(from - 5, balance("retailer1", "pass1"), 0.001);
		assertEquals(to + 5, balance("retailer2", "pass2"), 0.001);
	}

	@Test
	public void walletRequestIsListedByLastFiveWallet() {
		Menuu menu = login("retailer3", "pa&ss3", "9000000003");
		tap(menu, "Wallet Request");
		WalletRequest screen = next(WalletRequest.class);
		type(screen, R.id.ext1, "100");
		// The reference ends in a comma. The reply must echo it whole, while the list check below
		// leaves the comma out, since list entries are separated by commas.
		type(screen, R.id.ext2, "UTR42,");
		assertEquals("Wallet request of 100 with reference UTR42, received", reply(() -> click(screen, "Request")));

		tap(menu, "Last Five Wallet");
		String last = reply(() -> answer(AlertDialog.BUTTON_POSITIVE));
		assertTrue(last, last.startsWith("Last five wallet transactions") && last.contains(" wallet request 100 UTR42"));
	}

	@Test
	public void supportShowsHowToReachSupport() {
		tap(login(), "Support");
		Support screen = next(Support.class);
		// The screen must show the support string resource somewhere among its views.
		assertNotNull(find(screen.getWindow().getDecorView(), screen.getString(R.string.support)));
	}
}
