package com.example.demo;

import android.telephony.SmsManager;
import android.widget.Toast;

import com.taldador.demo.R;

/**
 * SMS mode's recharge: MobileRecharge's request, sent as an SMS to the service's number.
 */
public class MobileRecharge1 extends MobileRecharge {

	/**
	 * Goes by SMS only: no API request and no Pending row in the table.
	 */
	@Override
	protected void send(String msg) {
		SmsManager.getDefault().sendTextMessage(getString(R.string.sms_number), null, msg, null, null);
		Toast.makeText(getApplicationContext(), "Recharge request sent by SMS",
				Toast.LENGTH_LONG).show();
	}
}
