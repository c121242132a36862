/*
 * Recharge screen. Its Send handler checks two fields, builds a request and passes it to send,
 * which starts an HTTP GET on a background task and records a Pending row in the local table.
 * Subclasses change the layout, the request text or the send step. onCreate calls layout() before
 * it looks up ext1 and ext2, so every layout must have both ids. Send stores the fields in st1 and
 * st2 before it calls message(), and the overrides rely on that.
 */
package com.example.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.taldador.demo.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Sends a recharge, "<code> <number> <amount>", to the API, shows its reply and keeps the
 * recharge in the local table as Pending for UpdateStatus. The screens of two fields and a
 * button that send one request (DthRechargeg, MobileRecharge1, FundTransfer, WalletRequest)
 * build on it.
 */
public class MobileRecharge extends Activity {
	EditText et1, et2;
	String st1, st2;
	SQLiteDatabase db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout());

		et1 = findViewById(R.id.ext1);
		et2 = findViewById(R.id.ext2);
		// This is the database file in which GlobalClass created the table at app start, so the
		// insert in send finds it.
		db = openOrCreateDatabase("RechargeDetailsDatabase2", Context.MODE_PRIVATE, null);
	}

	protected int layout() {
		return R.layout.mobilerecharge;
	}

	/** The request that the button sends, from the two fields. */
	protected String message() {
		GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		// For example, code RA, number 9100000002 and amount 10 give "RA 9100000002 10".
		return globalVariable.getRechargecode() + " " + st1 + " " + st2;
	}

	public void Send(View v) {
		st1 = et1.getText().toString();
		st2 = et2.getText().toString();

		// The empty-field messages are built from the fields' hints, so their wording follows the
		// layout. Nothing is sent unless both fields are filled.
		if (st1.length() == 0 && st2.length() == 0) {
			Toast.makeText(getApplicationContext(), "Enter " + et1.getHint() + " and " + et2.getHint(),
					Toast.LENGTH_LONG).show();
		} else if (st1.length() == 0) {
			Toast.makeText(getApplicationContext(), "Enter " + et1.getHint(),
					Toast.LENGTH_LONG).show();
		} else if (st2.length() == 0) {
			Toast.makeText(getApplicationContext(), "Enter " + et2.getHint(),
					Toast.LENGTH_LONG).show();
		} else {
			send(message());
		}
	}

	protected void send(String msg) {
		request(msg);

		GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		Date now = new Date();
		// The row is written as soon as the request starts, before any reply, so it always says
		// Pending, and the provider column gets the recharge code. Date and time use fixed
		// patterns in the US locale, so the stored text does not depend on the device's locale.
		db.execSQL("INSERT INTO recharge(mobileno, provider, amount, status, recharge_date, recharge_time)"
				+ " VALUES(?, ?, ?, ?, ?, ?)",
				new Object[] { st1, globalVariable.getRechargecode(), st2, "Pending",
						new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now),
						new SimpleDateFormat("HH:mm:ss", Locale.US).format(now) });
	}

	/** Sends msg to the API with the login's uid, pass and mno, and shows the reply. */
	protected void request(String msg) {
		GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		// Each parameter is percent-encoded, so a password such as pa&ss3, or a message with
		// spaces, stays a single query value.
		String url = "http://recharge-service.example/apis/apireqnew.aspx?uid=" + Uri.encode(globalVariable.getUser_2())
				+ "&pass=" + Uri.encode(globalVariable.getPassword()) + "&mno=" + Uri.encode(globalVariable.getMobileNumber())
				+ "&msg=" + Uri.encode(msg);
		DownloadWebPageTask task = new DownloadWebPageTask();
		task.execute(url);
	}

	private class DownloadWebPageTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... urls) {
			String response = "";
			// Each URL gets its own client. A failed request is only logged, and whatever text was
			// read up to then, possibly none, is still returned.
			for (String url : urls) {
				DefaultHttpClient client = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(url);
				try {
					HttpResponse execute = client.execute(httpGet);
					InputStream content = execute.getEntity().getContent();
					BufferedReader buffer = new BufferedReader(new InputStreamReader(content));
					String s = "";
					// Lines are joined without a separator, so the reply's line breaks are lost.
					while ((s = buffer.readLine()) != null) {
						response += s;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				client.getConnectionManager().shutdown();
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {
			AlertDialog.Builder builder2 = new AlertDialog.Builder(MobileRecharge.this);
			builder2.setTitle("Message");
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
}
