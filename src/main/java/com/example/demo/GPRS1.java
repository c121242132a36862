/*
 * Login screen for GPRS mode. Login copies the raw text of the three fields into the shared
 * GlobalClass, with no check for empty fields, and then opens Menuu, whose requests read the login
 * from there.
 */
package com.example.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taldador.demo.R;

/**
 * GPRS mode's login: keeps the user id, password and mobile number for the API's requests.
 */
public class GPRS1 extends Activity {
	EditText et1, et2, et3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gprs1);

		et1 = findViewById(R.id.ext1);
		et2 = findViewById(R.id.ext2);
		et3 = findViewById(R.id.ext3);
	}

	public void Login(View v) {
		GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		globalVariable.setUser_2(et1.getText().toString());
		globalVariable.setPassword(et2.getText().toString());
		globalVariable.setMobileNumber(et3.getText().toString());

		Intent in = new Intent(this, Menuu.class);
		startActivity(in);
	}
}
