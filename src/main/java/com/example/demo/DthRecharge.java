/*
 * Shows the wallet balance and a grid of six DTH operator tiles, each a bitmap with a title.
 * onCreate builds gridArray, hands it to CustomGridViewAdapter and attaches a click listener that
 * reads the tapped Item back from the same list by position. When the title matches, a two-letter
 * recharge code is stored on the shared GlobalClass application object and then DthRechargeg is
 * started. The options menu offers a logout item that opens the home screen.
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

public class DthRecharge extends Activity {
TextView tv1;	
	
ArrayList<Item> gridArray = new ArrayList<Item>();

	CustomGridViewAdapter customGrid ;
	CustomGridViewAdapter customGrid1;
	GridView gridView;
	public static final String PREFS_NAME = "LoginPrefs";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid3);
		tv1=findViewById(R.id.tv);
		// The cast succeeds only when the app's Application object is a GlobalClass; otherwise it
		// throws ClassCastException.
		GlobalClass globalVariable = (GlobalClass) getApplicationContext();
	     String bl=globalVariable.getBalance();
	     // If getBalance returns null, String.valueOf yields the text "null" rather than throwing.
	     tv1.setText(String.valueOf(bl));
		
		
		// Each operator drawable is decoded once here, and the Items keep these bitmaps for the
		// adapter to show.
		Bitmap airteldthIcon= BitmapFactory.decodeResource(getResources(), R.drawable.airteltv);
		Bitmap bigtvIcon = BitmapFactory.decodeResource(getResources(), R.drawable.bigtv);
		Bitmap sundirectIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sundirect);
		Bitmap tataskyIcon = BitmapFactory.decodeResource(getResources(), R.drawable.tatasky);
		Bitmap dishtvIcon = BitmapFactory.decodeResource(getResources(), R.drawable.dishtv);
		Bitmap vediocond2hIcon = BitmapFactory.decodeResource(getResources(),R.drawable.vediocond2h);
		
		
		
           		// Insertion order sets the grid order, so AirtelDTH sits at position 0 and
           		// Vediocond2h at position 5.
           		gridArray.add(new Item(airteldthIcon,"AirtelDTH"));
				gridArray.add(new Item(bigtvIcon,"BigTV"));
				gridArray.add(new Item(sundirectIcon,"Sundirect"));
				gridArray.add(new Item(tataskyIcon,"TataSky"));
				gridArray.add(new Item(dishtvIcon,"DishTV"));
				gridArray.add(new Item(vediocond2hIcon,"Vediocond2h"));
				
		
		
		gridView = findViewById(R.id.gridView1);
		  
		// The adapter gets the same gridArray list the listener later indexes, which keeps a
		// tile's position and its Item in step.
		customGrid1 = new CustomGridViewAdapter(this, R.layout.row_grid2, gridArray);	
        gridView.setAdapter(customGrid1);
		
		  gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              public void onItemClick(AdapterView<?> parent, View v,
                      int position, long id) {

				  	// Tapping the third tile gives position 2 and so the Sundirect item.
				  	Item item = gridArray.get(position);
	// The ifs are independent and all are tested on each tap; each sets its code before
	// startActivity, so the code is already on GlobalClass when DthRechargeg is launched.
	if(item.getTitle()=="AirtelDTH")
	               {
					   GlobalClass globalVariable = (GlobalClass) getApplicationContext();
					   globalVariable.setRechargecode("DA");
					   
					Intent in=new Intent(getBaseContext(),DthRechargeg.class);
					startActivity(in);
				}
					if(item.getTitle()=="BigTV")
	               {
					   GlobalClass globalVariable = (GlobalClass) getApplicationContext();
					   globalVariable.setRechargecode("DB");
					Intent in=new Intent(getBaseContext(),DthRechargeg.class);
					startActivity(in);
				}
					if(item.getTitle()=="Sundirect")
	               {
					   GlobalClass globalVariable = (GlobalClass) getApplicationContext();
					   globalVariable.setRechargecode("DS");
					Intent in=new Intent(getBaseContext(),DthRechargeg.class);
					startActivity(in);
				}
					if(item.getTitle()=="TataSky")
	               {
					   GlobalClass globalVariable = (GlobalClass) getApplicationContext();
					   globalVariable.setRechargecode("DT");
					Intent in=new Intent(getBaseContext(),DthRechargeg.class);
					startActivity(in);
				}
					if(item.getTitle()=="DishTV")
	               {
					   GlobalClass globalVariable = (GlobalClass) getApplicationContext();
					   globalVariable.setRechargecode("DD");
					Intent in=new Intent(getBaseContext(),DthRechargeg.class);
					startActivity(in);
				}
					if(item.getTitle()=="Vediocond2h")
	               {
					   GlobalClass globalVariable = (GlobalClass) getApplicationContext();
					   globalVariable.setRechargecode("DV");
					Intent in=new Intent(getBaseContext(),DthRechargeg.class);
					startActivity(in);
				}
					


				}
          });

	}
	@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.menu, menu);
			// Returning true lets the inflated menu be shown.
			return true;
		}
		
		@Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        if (item.getItemId() == R.id.logout) {
	        	// Logout only sends the user to the home screen
	        	Intent intent = new Intent(Intent.ACTION_MAIN);
	            intent.addCategory(Intent.CATEGORY_HOME);
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            startActivity(intent);
	        }
	        // The call to super runs for every item, including logout, and its result is what is
	        // returned.
	        return super.onOptionsItemSelected(item);
	    }
	
	
	}
