package com.example.demo;

import com.taldador.demo.R;

/**
 * Moves balance to another account, named by its user id or mobile number.
 */
public class FundTransfer extends MobileRecharge {

	@Override
	protected int layout() {
		return R.layout.fundtransfer;
	}

	@Override
	protected String message() {
		return "ft " + st1 + " " + st2;
	}

	/**
	 * Sends without the Pending row that MobileRecharge.send adds to the recharge table.
	 */
	@Override
	protected void send(String msg) {
		request(msg);
	}
}
