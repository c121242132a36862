/*
 * Shows the stored balance and a grid of operator tiles, each an Item made from a drawable and a
 * title. Tapping a tile finds its Item by grid position, compares its title with a chain of fixed
 * strings, stores the matching two-letter code in the shared GlobalClass through setRechargecode,
 * and starts MobileRecharge. Whatever code was last stored stays in the application object, so it
 * is shared state between this screen and the next. The options menu offers the same logout
 * behaviour as the registration screen, sending the user to the device home screen.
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

public class Recharge extends Activity {
	public static final String PREFS_NAME = "LoginPrefs";
	TextView tv1;

	/**
	 * The insertion order into this list fixes each tile's grid position. The click handler
	 * indexes it by position, so it must be the same list given to the adapter.
	 */
	ArrayList<Item> gridArray = new ArrayList<Item>();
	CustomGridViewAdapter1 customGrid, customGrid1;
	GridView gridView;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid2);
		
		tv1=findViewById(R.id.tv);
		
		// Same balance lookup as the registration screen. It needs the application object to be a
		// GlobalClass, or the cast throws.
		GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		 String bl  = globalVariable.getBalance();
		 tv1.setText(String.valueOf(bl));
        
			// Each call decodes a full bitmap. Several tiles decode the same drawable more than
			// once, so they hold separate but identical images.
			Bitmap aircel = BitmapFactory.decodeResource(getResources(), R.drawable.aircel);
			Bitmap airtel = BitmapFactory.decodeResource(getResources(), R.drawable.airtel);
			Bitmap reliance = BitmapFactory.decodeResource(getResources(), R.drawable.reliance);
			Bitmap s_reliance = BitmapFactory.decodeResource(getResources(), R.drawable.reliance);
			Bitmap docomo = BitmapFactory.decodeResource(getResources(), R.drawable.docomo);
			Bitmap vodafone = BitmapFactory.decodeResource(getResources(), R.drawable.vodafone);
			Bitmap s_docomo = BitmapFactory.decodeResource(getResources(), R.drawable.spldocomo);
			Bitmap uninor = BitmapFactory.decodeResource(getResources(), R.drawable.uninor);
			Bitmap s_uninor = BitmapFactory.decodeResource(getResources(), R.drawable.uninor_validity);
			Bitmap bsnl = BitmapFactory.decodeResource(getResources(), R.drawable.bsnl);
			Bitmap s_bsnlfos = BitmapFactory.decodeResource(getResources(), R.drawable.bsnl);
			Bitmap s_bsnlidea = BitmapFactory.decodeResource(getResources(), R.drawable.bsnl_validity);
			Bitmap idea = BitmapFactory.decodeResource(getResources(), R.drawable.idea);
			Bitmap s_idea = BitmapFactory.decodeResource(getResources(), R.drawable.idea);
			Bitmap loop = BitmapFactory.decodeResource(getResources(), R.drawable.loop);
			Bitmap tataindicom = BitmapFactory.decodeResource(getResources(), R.drawable.tataindicom);
			Bitmap s_vedio = BitmapFactory.decodeResource(getResources(), R.drawable.vedioconmob);
			Bitmap vedio = BitmapFactory.decodeResource(getResources(), R.drawable.vedioconmob);
			Bitmap s_vedio1 = BitmapFactory.decodeResource(getResources(), R.drawable.vedioconvalidity);
			
			// Decoded after the others but added to the grid later in the sequence. Decode order
			// has no effect on tile order.
			Bitmap s_mts = BitmapFactory.decodeResource(getResources(), R.drawable.mts);

			
			// Twenty tiles are added. Their grid order is this add order, not the decode order
			// above; for example, the "Docomo Spl" tile comes before "Vodafone".
			gridArray.add(new Item(aircel,"Aircel"));
			gridArray.add(new Item(airtel,"Airtel"));
			gridArray.add(new Item(reliance,"Reliance"));
			gridArray.add(new Item(s_reliance,"Reliance PostPaid"));
			gridArray.add(new Item(docomo,"Docomo"));
			gridArray.add(new Item(s_docomo,"Docomo Spl"));
		    

			gridArray.add(new Item(vodafone,"Vodafone"));
			
			gridArray.add(new Item(uninor,"Uninor"));
			gridArray.add(new Item(s_uninor,"Uninor Validity"));
			gridArray.add(new Item(bsnl,"BSNL Top"));
			gridArray.add(new Item(s_bsnlfos,"BSNLFOS"));
			gridArray.add(new Item(s_bsnlidea,"BSNL Validity"));
			gridArray.add(new Item(idea,"Idea"));
			gridArray.add(new Item(s_idea,"Idea PostPaid"));
			gridArray.add(new Item(tataindicom,"Tata Indicom"));
			gridArray.add(new Item(s_mts,"MTS"));
			gridArray.add(new Item(loop,"Loop"));
			gridArray.add(new Item(vedio,"Videocon"));
			gridArray.add(new Item(s_vedio,"Videocon Act"));
			gridArray.add(new Item(s_vedio1,"Videocon Validity"));
			
			
			
			
			
			
			
			// The adapter receives gridArray and the row_grid1 item layout. Changing the list
			// after this point without notifying the adapter would leave the grid and the click
			// lookup out of step.
			gridView = findViewById(R.id.gridView1);
			customGrid1 = new CustomGridViewAdapter1(Recharge.this,R.layout.row_grid1, gridArray);
			gridView.setAdapter(customGrid1);
			
			 // Each operator tile stores its recharge code and opens the recharge screen
			 gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		            

				@Override
		          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		                // Position maps straight into gridArray. For example, position 0 is the
		                // first tile added, and its title leads to code "RC".
		                Item item = gridArray.get(position);
		                // Each branch tests the title against the literal strings used when the
		                // list was built. A title that matches no branch falls through, so the tap
		                // does nothing.
		                if(item.getTitle()=="Aircel"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	// The code is stored in the application object before the launch. It
		                	// stays set after this screen, until another tile overwrites it.
		                	globalVariable.setRechargecode("RC");
		                	// The base context here only supplies the package for the explicit
		                	// MobileRecharge component. The activity itself performs
		                	// startActivity.
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="Airtel"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	globalVariable.setRechargecode("RA");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="Reliance"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	globalVariable.setRechargecode("RR");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="Docomo"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	globalVariable.setRechargecode("RD");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="Docomo Spl"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	// Variant tiles get their own codes, separate from their base tile's
		                	// code, even when the two share an image.
		                	globalVariable.setRechargecode("TD");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="Vodafone"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	globalVariable.setRechargecode("RV");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="Uninor"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	globalVariable.setRechargecode("TU");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="Uninor Validity"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	globalVariable.setRechargecode("RU");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="BSNL Top"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	globalVariable.setRechargecode("RB");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="BSNLFOS"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	// The two tiles that decode the same drawable as "BSNL Top" are told
		                	// apart here only by their title and code.
		                	globalVariable.setRechargecode("BD");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="BSNL Validity"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	globalVariable.setRechargecode("TB");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="Idea"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	globalVariable.setRechargecode("RI");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="Idea PostPaid"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	// The postpaid variant of this operator has its own branch and code,
		                	// so it never reuses the prepaid code.
		                	globalVariable.setRechargecode("PI");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="Tata Indicom"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	globalVariable.setRechargecode("TI");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="MTS"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	// This tile was the last decoded but is matched like the others, by
		                	// title alone.
		                	globalVariable.setRechargecode("RM");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="Loop"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	globalVariable.setRechargecode("RL");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="Videocon"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	// Three tiles share this operator's prefix in their titles.
		                	// Whole-string comparison keeps each mapped to its own code.
		                	globalVariable.setRechargecode("TK");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="Videocon Act"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	globalVariable.setRechargecode("RF");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }else if(item.getTitle()=="Videocon Validity"){
		                	GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		                	// This is the final branch in the chain. Any later tile added to
		                	// gridArray needs a matching branch here, or its tap does nothing.
		                	globalVariable.setRechargecode("RK");
		                	Intent in = new Intent(Recharge.this.getBaseContext(),MobileRecharge.class);
		            		startActivity(in);
		                }
		                
		                
		              }
		        });
			 
			                     
		   }
		                    
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
				// Inflates the same menu resource as the registration screen, so both screens
				// offer the logout item.
				getMenuInflater().inflate(R.menu.menu, menu);
				return true;
			}                    
		                     
	    @Override
		public boolean onOptionsItemSelected(MenuItem item) {
					
					
					// Starts the launcher's home screen in a new task without finishing this
					// activity, then still defers to super for every item.
					if (item.getItemId() == R.id.logout) {
					      Intent a=new Intent(Intent.ACTION_MAIN);
			                a.addCategory(Intent.CATEGORY_HOME);
			                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			               startActivity(a);
					}
					return super.onOptionsItemSelected(item);
			}
			
		
	
	
}
