/*
 * A static screen: onCreate only shows the support layout and keeps no state or handlers.
 */
package com.example.demo;

import android.app.Activity;
import android.os.Bundle;

import com.taldador.demo.R;

/**
 * Shows how to reach support.
 */
public class Support extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.support);
	}
}
