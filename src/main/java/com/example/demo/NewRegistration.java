/*
 * Collects a name and a mobile number, checks both are filled in, then sends them as a GET request
 * together with the user id, password and mobile number held in the shared GlobalClass application
 * object. The request runs on an AsyncTask, and the server's reply is shown as HTML in an alert
 * dialog when it arrives. A progress dialog opens as the request starts and a separate thread
 * closes it after a fixed four seconds, whether or not the reply has come back. Other methods go
 * back to Menuu or send the user to the device home screen from the options menu.
 */
package com.example.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.taldador.demo.R;
import com.example.demo.util.SystemUiHider;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class NewRegistration extends Activity {
	public static final String PREFS_NAME = "LoginPrefs";
	EditText et1, et2;
	String st1, st2;
	TextView tv1;

    private static final boolean AUTO_HIDE = true;
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;
    private static final boolean TOGGLE_ON_CLICK = true;
    private static final int HIDER_FLAGS = 6;
    
    private SystemUiHider mSystemUiHider;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registeractivity);
		
		et1=findViewById(R.id.ext1);
		et2=findViewById(R.id.ext2);
		tv1=findViewById(R.id.tv);
	
		
		
		// The cast only works when the application object is a GlobalClass; otherwise it throws
		// ClassCastException before any text is shown.
		GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		 String bl  = globalVariable.getBalance();
		 tv1.setText(String.valueOf(bl));
                     
                  
		
		}
	
	
	 /**
	  * Takes a View and is public, so a layout can bind it as a click handler. It reads the two
	  * fields on every call, so edits made after a failed check are picked up on the next tap.
	  */
	 public void Registration(View V)
     {	st1=et1.getText().toString();				
			st2=et2.getText().toString();		
			
			GlobalClass globalVariable = (GlobalClass) getApplicationContext();
			 String uid  = globalVariable.getUser_2();
			 String pwd = globalVariable.getPassword();
			 String mnumber = globalVariable.getMobileNumber();
			
			// The combined "both empty" case is tested first so it gets its own message. The
			// checks use the raw length, so text made only of spaces passes.
			if(st1.length()==0 && st2.length()==0)
			{
				Toast.makeText(getApplicationContext(), "Enter  your name and mobile number",
						Toast.LENGTH_LONG).show();
			}else if(st1.length()==0)
			{
				Toast.makeText(getApplicationContext(), "Enter  your name",
						Toast.LENGTH_LONG).show();
			}else if(st2.length()==0)
			{
				Toast.makeText(getApplicationContext(), "Enter a mobile number",
						Toast.LENGTH_LONG).show();
			}else{
				
			
                // Each value is percent-encoded on its own, and the comma between name and number
                // stays literal. For example, name "ab c" and number "123" give
                // msg=sc%20ab%20c,123.
                String url = "http://recharge-service.example/apis/apireqnew.aspx?uid="+Uri.encode(uid)+"&pass="+Uri.encode(pwd)+"&mno="+Uri.encode(mnumber)+"&msg=sc%20"+Uri.encode(st1)+","+Uri.encode(st2);
				 DownloadWebPageTask task = new DownloadWebPageTask();
				 task.execute(url);
				 // The dialog is shown just after execute, but it is closed by the timer thread
				 // after 4000 ms and not by onPostExecute.
				 final ProgressDialog ringProgressDialog = ProgressDialog.show(NewRegistration.this, "Please wait ...", "Processing is going on...", true);
				    new Thread(new Runnable() {
				        @Override
				        public void run() {
				            try {
				               
				                Thread.sleep(4000);
				            } catch (Exception e) {
				            }
				            ringProgressDialog.dismiss();
				        }
				    }).start();	
	       }
    }
		     /**
		      * An inner (non-static) class, so onPostExecute can build its dialog on
		      * NewRegistration.this.
		      */
		     public class DownloadWebPageTask extends AsyncTask<String, Void, String> {
		         @Override
		         protected String doInBackground(String... urls) {
		             // Lines are joined with no separator. If the request throws, the text read so
		             // far (possibly empty) is still returned, and the alert then shows it.
		             String response = "";
		             for (String url : urls) {
		                 DefaultHttpClient client = new DefaultHttpClient();
		                 HttpGet httpGet = new HttpGet(url);
		                 try {
		                     HttpResponse execute = client.execute(httpGet);
		                     InputStream content = execute.getEntity()
		                             .getContent();

		                     BufferedReader buffer = new BufferedReader(
		                             new InputStreamReader(content));
		                     String s = "";
		                     while ((s = buffer.readLine()) != null) {
		                         response += s;
		                     }

		                 } catch (Exception e) {
		                     e.printStackTrace();
		                 }
		                 // Runs after the try block, so the client is shut down for each URL even
		                 // when the request failed.
		                 client.getConnectionManager().shutdown();
		             }
		             return response;
		         }

		         @Override
		         protected void onPostExecute(String result) {
		              
		             AlertDialog.Builder builder2 = new AlertDialog.Builder(NewRegistration.this);
                	  builder2.setTitle("Message");
                	  // The reply is parsed as HTML, so tags in the server text are rendered
                	  // rather than shown literally.
                	  builder2.setMessage(Html.fromHtml(result));
                	  builder2.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			          @Override
			          public void onClick(DialogInterface dialog, int which) {
			          					 			          
			          dialog.cancel();
			          }
			      });
                	  builder2.show();
                	  
		         	             
		         }
		     }
			
         
		 public void Home(View v)
			{  
			// Home and Back both start a new Menuu activity and leave this one on the back stack.
			Intent in = new Intent(NewRegistration.this,Menuu.class);
			startActivity(in);
			
			}
		 
		 public void Back(View V)
			{
				Intent in = new Intent(NewRegistration.this,Menuu.class);
				startActivity(in);
				
			}
			
			
			@Override
			public boolean onCreateOptionsMenu(Menu menu) {
				getMenuInflater().inflate(R.menu.menu, menu);
				return true;
			}                    
                     
			@Override
			public boolean onOptionsItemSelected(MenuItem item) {
				
				// Logout only starts the launcher's home screen in a new task. This activity is
				// not finished, and the call still falls through to super.
				if (item.getItemId() == R.id.logout) {
				      Intent a=new Intent(Intent.ACTION_MAIN);
		                a.addCategory(Intent.CATEGORY_HOME);
		                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		               startActivity(a);
				}
				return super.onOptionsItemSelected(item);
		}
		
	
	
}
