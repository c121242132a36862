package com.example.demo;

import com.taldador.demo.R;

/**
 * Asks for an amount to be added to the wallet, with a reference such as a payment's.
 */
public class WalletRequest extends FundTransfer {

	@Override
	protected int layout() {
		return R.layout.walletrequest;
	}

	/**
	 * Reuses FundTransfer's send, so a wallet request adds no Pending row.
	 */
	@Override
	protected String message() {
		return "wr " + st1 + " " + st2;
	}
}
