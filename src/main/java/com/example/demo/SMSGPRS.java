/*
 * Offers two choices: smsFunction opens Menu1 and GPRSFunction opens GPRS1, each taking the View
 * parameter Android requires of onClick handlers declared in XML.
 */
package com.example.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taldador.demo.R;

public class SMSGPRS extends Activity{

@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smsgprs);
		
	}
public void smsFunction(View v)
{
	Intent in=new Intent(this,Menu1.class);
	startActivity(in);
}
public void GPRSFunction(View v)
{
	Intent in=new Intent(this,GPRS1.class);
	startActivity(in);

}
	
	
}
