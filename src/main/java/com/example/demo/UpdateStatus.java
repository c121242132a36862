/*
 * Polls once a minute for recharges stored locally as Processing or Pending. For each one it asks
 * a remote HTTP endpoint for the status and writes the returned statuses back into the local
 * recharge table. A Timer thread fires the task, a Handler moves the work onto the main thread,
 * and each row starts a DownloadWebPageTask whose reply is parsed in onPostExecute. The database
 * handle opened in onCreate is shared by the poll and the updates, and onDestroy cancels the timer
 * so no further polls are posted.
 */
package com.example.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.Toast;

import com.taldador.demo.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class UpdateStatus extends Activity {
	private ProgressDialog progressDialog;
	Context mContext;
	ContentValues values;
	SQLiteDatabase db;

	StringBuffer buffer;
	public static final String PREFS_NAME = "LoginPrefs";
	Handler handler;
	Timer timer;
	Runnable refresh;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.rechargedetails);
		mContext = this;
		// Created in onCreate, so it is bound to the main looper. Posted runnables therefore run
		// on the UI thread, which the Toasts and AsyncTask.execute need.
		handler = new Handler();
		timer = new Timer();

		values = new ContentValues();

		// If the recharge table does not exist, the query below throws and the catch shows the
		// message as a toast.
		db = openOrCreateDatabase("RechargeDetailsDatabase2", Context.MODE_PRIVATE, null);
		
		// poll pending recharges and request their status from the server
		doAsynchronousTask = new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						try {
							String mnumber1, pwd1, uid1,mobileno,status1;

							// Column 1 is read as the mobile number and column 4 as the status, by
							// position in the table's column order.
							Cursor c1 = db
									.rawQuery(
											"SELECT * FROM recharge WHERE status='Processing' or status='Pending' ",
											null);

							while (c1.moveToNext()) {
								Toast.makeText(getApplicationContext(),
										"Recharge Record is read",
										Toast.LENGTH_LONG).show();

								// The same credentials from GlobalClass are used for every row.
								GlobalClass globalVariable = (GlobalClass) getApplicationContext();
								uid1 = globalVariable.getUser_2();
								pwd1 = globalVariable.getPassword();
								mnumber1 = globalVariable.getMobileNumber();
								status1 = c1.getString(4);
								mobileno = c1.getString(1);
								Toast.makeText(getApplicationContext(),
										status1 + " " + "mobile no="+mobileno, Toast.LENGTH_LONG)
										.show();
								
								// The message is "cr" followed by the encoded mobile number. For
								// example, number 9000000000 gives msg=cr9000000000. Each value
								// passes through Uri.encode before being joined into the query
								// string.
								String url = "http://recharge-api.example/apis/apireqnew.aspx?uid=" + Uri.encode(uid1) + "&pass=" + Uri.encode(pwd1)
										+ "&mno=" + Uri.encode(mnumber1) + "&msg=cr"+Uri.encode(mobileno);

								// One task is started per row without waiting, so replies may be
								// applied in any order.
								DownloadWebPageTask task = new DownloadWebPageTask();
								task.execute(url);
								Toast.makeText(getApplicationContext(),
										"Hit is done", Toast.LENGTH_LONG)
										.show();
							}
							c1.close();

						} catch (Exception e) {
							// Any failure in the poll is shown as a toast; the timer keeps its
							// schedule.
							Toast.makeText(getApplicationContext(),
									e.getMessage(), Toast.LENGTH_LONG).show();
						}

					}
				});
			}
		};
		timer.schedule(doAsynchronousTask, 2000, 60000); // first run after 2 s, then every minute
	}
	/**
	 * Assigned in onCreate before the timer schedules it.
	 */
	TimerTask doAsynchronousTask;

	@Override
	protected void onDestroy() {
		// Stops the timer thread from posting further polls after the activity is destroyed.
		timer.cancel();
		super.onDestroy();
	}


	



	private class DownloadWebPageTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... urls) {

			// Lines from every URL are concatenated with no separator. On a failed request the
			// stack trace is printed and whatever was already read is kept, so an empty string
			// means nothing arrived.
			String response = "";
			for (String url : urls) {
				DefaultHttpClient client = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(url);
				try {
					HttpResponse execute = client.execute(httpGet);
					InputStream content = execute.getEntity().getContent();

					BufferedReader buffer = new BufferedReader(
							new InputStreamReader(content));
					String s = "";
					while ((s = buffer.readLine()) != null) {
						response += s;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Releases the client's connections after each URL, whether the request succeeded
				// or not.
				client.getConnectionManager().shutdown();
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {

			String res1;

			String mbno, amount, status, dt, ms, provider;
			// Html.fromHtml strips markup and decodes entities, leaving plain comma-separated
			// text.
			res1 = Html.fromHtml(result).toString();
			StringTokenizer st = new StringTokenizer(res1, ",");
			if (st.hasMoreTokens()) // a failed request gives an empty reply
				ms = st.nextElement().toString(); // skips the leading token

			// Every token after the first is treated as one record.
			while (st.hasMoreTokens()) {
				String r = st.nextElement().toString();

				// each record: mobile amount status date <skipped> provider
				StringTokenizer st1 = new StringTokenizer(r, " ");
				// Records with fewer than six space-separated fields are skipped; fields beyond
				// the sixth are ignored.
				if (st1.countTokens() < 6)
					continue;
				mbno = st1.nextElement().toString();
				amount = st1.nextElement().toString();
				status = st1.nextElement().toString();
				dt = st1.nextElement().toString();
				ms = st1.nextElement().toString();
				provider = st1.nextElement().toString();

				// Single-letter codes are expanded in place; for example status S becomes Success
				// and P becomes Pending.
				if (status.contains("S"))
					status = status.replaceAll("S", "Success");

				else if (status.contains("P"))
					status = status.replaceAll("P", "Pending");
				else if (status.contains("F"))
					status = status.replaceAll("F", "Fail");

				else if (status.contains("MF"))
					status = status.replaceAll("MF", "MFail");

				try {

					Toast.makeText(getApplicationContext(),
							"Update database", Toast.LENGTH_LONG).show();
					// Bound arguments update every row matching mobile, amount, provider and date.
					// For a record "m 50 S d x p", rows with mobile m, amount 50, provider p and
					// date d become Success. If no row matches, nothing changes.
					db.execSQL("UPDATE recharge SET status=? WHERE mobileno=? and amount=?"
							+ " and provider=? and recharge_date=? ",
							new Object[] { status, mbno, amount, provider, dt });

					Toast.makeText(getApplicationContext(),
							"Status updated=" + status, Toast.LENGTH_LONG)
							.show();

				} catch (Exception e) {
					// A failed update is reported in a dialog, and the loop continues with the
					// next record.
					showMessage("Error", e.getMessage());
				}

			}

		}
	}

	/**
	 * Shows a titled message with no buttons; setCancelable lets the user dismiss it with back.
	 */
	public void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.show();
	}
}
