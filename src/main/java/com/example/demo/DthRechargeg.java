package com.example.demo;

import com.taldador.demo.R;

/**
 * DTH recharge: MobileRecharge for a DTH number.
 */
public class DthRechargeg extends MobileRecharge {

	/**
	 * Only the layout differs; sending and the Pending row come from MobileRecharge.
	 */
	@Override
	protected int layout() {
		return R.layout.dthrechargeg;
	}
}
