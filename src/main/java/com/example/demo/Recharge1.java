/*
 * Shows the user's balance above a grid of mobile operator tiles. Tapping a tile stores a fixed
 * two-letter recharge code on the GlobalClass application object and then opens MobileRecharge1.
 * The intent carries no extras, so the chosen code travels only through that shared application
 * object. The options menu's logout item sends the user to the device home screen.
 */
package com.example.demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.taldador.demo.R;

import java.util.ArrayList;

public class Recharge1 extends Activity {
	/**
	 * Grid that displays the operator tiles.
	 */
	GridView gridView;
	CustomGridViewAdapter1 customGrid;
	/**
	 * Label that shows the account balance read from GlobalClass.
	 */
	TextView tv1;

	/**
	 * Tiles in display order; the click handler reads the tapped tile from this same list by
	 * adapter position, so the list passed to the adapter must stay this instance.
	 */
	ArrayList<Item> gridArray = new ArrayList<Item>();
	/**
	 * Adapter that binds gridArray to the grid using the row_grid1 layout.
	 */
	CustomGridViewAdapter1 customGrid1;
	public static final String PREFS_NAME="LoginPrefs";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid2);
		// The balance comes from the application object rather than the intent. String.valueOf
		// turns a null balance into the text "null" instead of throwing.
		tv1=findViewById(R.id.tv);
		GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		String bl=globalVariable.getBalance();
		tv1.setText(String.valueOf(bl));



		// Each logo is decoded once per onCreate. Reliance, BSNL, Idea and Videocon each decode
		// the same drawable twice, giving two separate bitmaps of one image for their paired
		// tiles.
		Bitmap aircel = BitmapFactory.decodeResource(getResources(),
				R.drawable.aircel);

		Bitmap airtel = BitmapFactory.decodeResource(getResources(),
				R.drawable.airtel);

		Bitmap reliance = BitmapFactory.decodeResource(getResources(),
				R.drawable.reliance);
		Bitmap reliancepost = BitmapFactory.decodeResource(getResources(),
				R.drawable.reliance);

		Bitmap docomo = BitmapFactory.decodeResource(getResources(),
				R.drawable.docomo);
		Bitmap vodafone = BitmapFactory.decodeResource(getResources(),
				R.drawable.vodafone);

		Bitmap spldocomo = BitmapFactory.decodeResource(getResources(),
				R.drawable.spldocomo);
		Bitmap uninor = BitmapFactory.decodeResource(getResources(),
				R.drawable.uninor);
		Bitmap uninorval = BitmapFactory.decodeResource(getResources(),
				R.drawable.uninor_validity);

		Bitmap bsnl = BitmapFactory.decodeResource(getResources(),
				R.drawable.bsnl);
		Bitmap bsnlfos = BitmapFactory.decodeResource(getResources(),
				R.drawable.bsnl);
		Bitmap bsnlval = BitmapFactory.decodeResource(getResources(),
				R.drawable.bsnl_validity);

		Bitmap idea = BitmapFactory.decodeResource(getResources(),
				R.drawable.idea);
		Bitmap ideapostpaid = BitmapFactory.decodeResource(getResources(),
				R.drawable.idea);
		Bitmap mts = BitmapFactory.decodeResource(getResources(), R.drawable.mts);
		Bitmap loop = BitmapFactory.decodeResource(getResources(), R.drawable.loop);
		
		Bitmap tata_indicom = BitmapFactory.decodeResource(getResources(),
				R.drawable.tataindicom);
		Bitmap videocon = BitmapFactory.decodeResource(getResources(),
				R.drawable.vedioconmob);
		Bitmap videocon_act = BitmapFactory.decodeResource(getResources(),
				R.drawable.vedioconmob);	
		Bitmap videocon_validity = BitmapFactory.decodeResource(getResources(),
				R.drawable.vedioconvalidity);
		
		// The order of these adds is the tile order and the click position: Aircel is position 0,
		// Reliance PostPaid is 3, and Videocon Validity, the twentieth add, is 19.
		gridArray.add(new Item(aircel, "Aircel"));
		gridArray.add(new Item(airtel, "Airtel"));
		gridArray.add(new Item(reliance, "Reliance"));
		gridArray.add(new Item(reliancepost, "Reliance PostPaid"));

		gridArray.add(new Item(docomo, "Docomo"));
		gridArray.add(new Item(spldocomo, "Docomo Spl"));
		gridArray.add(new Item(vodafone, "Vodafone"));
		gridArray.add(new Item(uninor, "Uninor"));
		gridArray.add(new Item(uninorval, "Uninor Validity"));

		gridArray.add(new Item(bsnl, "BSNL Top"));
		gridArray.add(new Item(bsnlfos, "BSNL FOS"));
		gridArray.add(new Item(bsnlval, "BSNL Validity"));
		gridArray.add(new Item(idea, "Idea"));
		gridArray.add(new Item(ideapostpaid, "Idea PostPaid"));
		gridArray.add(new Item(tata_indicom, "Tata Indicom"));

		gridArray.add(new Item(mts, "MTS"));
		gridArray.add(new Item(loop, "Loop"));
		gridArray.add(new Item(videocon, "Videocon"));
		gridArray.add(new Item(videocon_act, "Videocon Act"));
		gridArray.add(new Item(videocon_validity, "Videocon Validity"));

		
		// The adapter wraps gridArray itself, so an adapter position and a list index always refer
		// to the same tile.
		gridView = findViewById(R.id.gridView1);
		customGrid1 = new CustomGridViewAdapter1(this,R.layout. row_grid1,
				gridArray);
		gridView.setAdapter(customGrid1);

		// Clicks are dispatched on the tile title rather than its position, so reordering the adds
		// above does not change which code a tile sends.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The position indexes gridArray directly, which holds because the adapter was
				// built on this list.
				Item item = gridArray.get(position);
				// The == comparisons check references, not contents. They match only because each
				// title here and in the add calls above is an identical string literal, and Java
				// interns literals. Editing a title in one place but not the other silently stops
				// its branch from firing. Each branch stores its code before starting the
				// activity, so the code is in place when the next screen is created.
				if (item.getTitle() =="Aircel") {

					((GlobalClass) getApplicationContext()).setRechargecode("RC");
					// Explicit intent with no extras; the base context is used as the launching
					// context.
					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				else if (item.getTitle()=="Airtel") {
					((GlobalClass) getApplicationContext()).setRechargecode("RA");
					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
					
				}
				else if (item.getTitle()=="Reliance") {
					((GlobalClass) getApplicationContext()).setRechargecode("RR");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);

				}

			

				else if (item.getTitle()=="Docomo") {
					((GlobalClass) getApplicationContext()).setRechargecode("RD");

					// The codes are fixed strings, not derived from the titles. For example Docomo
					// stores RD, while Docomo Spl stores TD.
					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
					
				}
				else if (item.getTitle()=="Docomo Spl") {
					((GlobalClass) getApplicationContext()).setRechargecode("TD");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				else if (item.getTitle()=="Vodafone") {
					((GlobalClass) getApplicationContext()).setRechargecode("RV");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				else if (item.getTitle()=="Uninor") {
					((GlobalClass) getApplicationContext()).setRechargecode("TU");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				else if (item.getTitle()=="Uninor Validity") {
					((GlobalClass) getApplicationContext()).setRechargecode("RU");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				else if (item.getTitle()=="BSNL Top") {
					((GlobalClass) getApplicationContext()).setRechargecode("RB");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				else if (item.getTitle()=="BSNL FOS") {
					((GlobalClass) getApplicationContext()).setRechargecode("BD");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				else if (item.getTitle()=="BSNL Validity") {
					((GlobalClass) getApplicationContext()).setRechargecode("TB");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				else if (item.getTitle()=="Idea") {
					((GlobalClass) getApplicationContext()).setRechargecode("RI");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				else if (item.getTitle()=="Idea PostPaid") {
					((GlobalClass) getApplicationContext()).setRechargecode("PI");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				
				
				else if (item.getTitle()=="Tata Indicom") {
					((GlobalClass) getApplicationContext()).setRechargecode("TI");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				else if (item.getTitle()=="MTS") {
					((GlobalClass) getApplicationContext()).setRechargecode("RM");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				else if (item.getTitle()=="Loop") {
					((GlobalClass) getApplicationContext()).setRechargecode("RL");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				else if (item.getTitle()=="Videocon") {
					((GlobalClass) getApplicationContext()).setRechargecode("TK");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				
				else if (item.getTitle()=="Videocon Act") {
					((GlobalClass) getApplicationContext()).setRechargecode("RF");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}
				else if (item.getTitle()=="Videocon Validity") {
					((GlobalClass) getApplicationContext()).setRechargecode("RK");

					Intent in = new Intent(Recharge1.this.getBaseContext(), MobileRecharge1.class);		
					startActivity(in);
				}

			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	// Logout launches the home screen as a new task; the menu item still falls through to the
	// superclass call below.
	if (item.getItemId() == R.id.logout)
	 {
		Intent intent = new Intent(Intent.ACTION_MAIN); // leaves the app for the home screen
		  intent.addCategory(Intent.CATEGORY_HOME);
		  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  startActivity(intent);
		
	

	}

	// Every item, logout included, reaches the superclass, and its result is returned.
	return super.onOptionsItemSelected(item);

}
}
