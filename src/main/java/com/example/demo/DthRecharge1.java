/*
 * Builds a grid of seven DTH operator tiles, including an AirtelDTH PostPaid entry, inside the
 * grid3 layout without setting any balance text. The tiles are stored in gridArray and shown
 * through CustomGridViewAdapter, and a click listener looks up the tapped Item by position. For
 * the titles tested in the listener, a two-letter recharge code is put on the GlobalClass
 * application object before DthRechargeg starts. The options menu handles logout by sending the
 * user to the home screen.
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

public class DthRecharge1 extends Activity {
ArrayList<Item> gridArray = new ArrayList<Item>();
TextView tv1;
	CustomGridViewAdapter customGrid ;
	CustomGridViewAdapter customGrid1;
	GridView gridView;
	public static final String PREFS_NAME = "LoginPrefs";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid3);
		
		Bitmap airteldthIcon = BitmapFactory.decodeResource(getResources(), R.drawable.airteltv);
		// The postpaid tile reuses the airteltv drawable, decoded into its own separate Bitmap.
		Bitmap airteldthpostIcon = BitmapFactory.decodeResource(getResources(), R.drawable.airteltv);
		Bitmap bigtvIcon = BitmapFactory.decodeResource(getResources(), R.drawable.bigtv);
		Bitmap sundirectIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sundirect);
		Bitmap tataskyIcon = BitmapFactory.decodeResource(getResources(), R.drawable.tatasky);
		Bitmap dishtvIcon = BitmapFactory.decodeResource(getResources(), R.drawable.dishtv);
		Bitmap vediocond2hIcon = BitmapFactory.decodeResource(getResources(),R.drawable.vediocond2h);
		
		
		
           		gridArray.add(new Item(airteldthIcon,"AirtelDTH"));
				// With PostPaid at position 1, every later tile sits one position further on than
				// in DthRecharge, so BigTV is at 2 and Vediocond2h at 6.
				gridArray.add(new Item(airteldthpostIcon,"AirtelDTH PostPaid"));
				gridArray.add(new Item(bigtvIcon,"BigTV"));
				gridArray.add(new Item(sundirectIcon,"Sundirect"));
				gridArray.add(new Item(tataskyIcon,"TataSky"));
				gridArray.add(new Item(dishtvIcon,"DishTV"));
				gridArray.add(new Item(vediocond2hIcon,"Vediocond2h"));
				
		
		
		gridView = findViewById(R.id.gridView1);
		  
		// Passing the same list the listener indexes keeps grid positions and Items aligned.
		customGrid1 = new CustomGridViewAdapter(this, R.layout.row_grid2, gridArray);	
            gridView.setAdapter(customGrid1);
		
		  gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              public void onItemClick(AdapterView<?> parent, View v,
                      int position, long id) {

				  // Tapping the first tile gives position 0 and the AirtelDTH item.
				  Item item = gridArray.get(position);
	if(item.getTitle()=="AirtelDTH")
	               {
					   // The cast needs the app's Application object to be a GlobalClass, else
					   // ClassCastException is thrown.
					   GlobalClass globalVariable = (GlobalClass) getApplicationContext();
					   // The code is stored before startActivity, so it is already on GlobalClass
					   // when DthRechargeg is launched.
					   globalVariable.setRechargecode("DA");
					
					Intent in=new Intent(getBaseContext(),DthRechargeg.class);
					startActivity(in);
				}
					// Each if is tested on every tap, not chained with else.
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
		// Returning true lets the menu appear.
		return true;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		
        if (item.getItemId() == R.id.logout) {
        	// Logout only sends the user to the home screen
        	Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // FLAG_ACTIVITY_NEW_TASK has the home screen start in its own task instead of being
            // pushed onto this app's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // super still runs after logout, and its result is returned for every item.
        return super.onOptionsItemSelected(item);
    }


	
	
}
