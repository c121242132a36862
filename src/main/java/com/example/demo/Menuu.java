/*
 * Shows the main menu of a mobile top-up client as a grid of eleven tiles; each tile either opens
 * another screen or sends a request to one HTTP endpoint. onCreate reads the user id, password and
 * mobile number from GlobalClass and fires a balance request, whose reply fills the header text
 * and is stored back as the app-wide balance. The Balance, Recharge Status and Last Five Wallet
 * enquiries go through DownloadWebPageTask, which splits the comma-separated reply into lines for
 * a dialog. Recharge history is read from a local SQLite table into the shared buffer field, which
 * LoadViewTask shows after a timed progress bar. The click handlers and task callbacks share
 * mutable fields (buffer, bufferr, commas, tkn, reply), and they touch them only on the main
 * thread.
 */
package com.example.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.taldador.demo.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Menuu extends Activity {
	public static final String PREFS_NAME = "LoginPrefs";
	/**
	 * Opened in onCreate and kept for the activity's life; only the Recharge History button reads
	 * it, through its recharge table.
	 */
	SQLiteDatabase db;
	/**
	 * Formatted recharge history, rebuilt by the Recharge History button and read by
	 * LoadViewTask.onPostExecute, so that task must be started only after this is filled.
	 */
	StringBuffer buffer;
	Context mContext;

	String mobileNumber;
	Handler handler;
	Runnable refresh;
	TimerTask doAsynchronousTask;
	GridView gridView;
	/**
	 * The order of insertion is the grid's position order, and the click listener looks items up
	 * by position.
	 */
	ArrayList<Item> gridArray = new ArrayList<Item>();
	CustomGridViewAdapter customGrid;
	CustomGridViewAdapter customGrid1;
	TextView tv1;
	String userId;
	String balance;
	private ProgressDialog progressDialog;
	String reply;
	String message;
	String password;
	/**
	 * Tokenizer over the current reply, created in DownloadWebPageTask.onPostExecute and consumed
	 * field by field in that same call.
	 */
	StringTokenizer tkn;
	final Context context = this;
	/**
	 * Counted commas of the current reply (fields minus one). The counting loop adds to this field
	 * rather than a local, so every branch of DownloadWebPageTask.onPostExecute sets it back to 0.
	 */
	int commas = 0;
	String ss;
	String aa2, bb2, cc2, dd2, ee2;
	/**
	 * Scratch buffer for joining reply fields; it is emptied right after each message is copied
	 * out.
	 */
	StringBuffer bufferr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid1);
		tv1 = findViewById(R.id.tv);
		db = openOrCreateDatabase("RechargeDetailsDatabase2",
				Context.MODE_PRIVATE, null);
		// The cast fails with ClassCastException unless the application class is GlobalClass.
		// These values serve only the startup request; each button reads the credentials again
		// when tapped.
		GlobalClass globalVariable = (GlobalClass) getApplicationContext();
		bufferr = new StringBuffer();
		userId = globalVariable.getUser_2();
		password = globalVariable.getPassword();
		balance = globalVariable.getBalance();
		mobileNumber = globalVariable.getMobileNumber();
		// Every request goes to this endpoint with uid, pass, mno and msg, and msg selects the
		// operation: cb here, the same code the Balance button sends. Uri.encode escapes each
		// value, so characters such as & or spaces cannot split the query.
		String s2 = "http://mobile-topup.example/apis/apireqnew.aspx?uid="
				+ Uri.encode(userId) + "&pass=" + Uri.encode(password) + "&mno=" + Uri.encode(mobileNumber)
				+ "&msg=" + "cb";

		DownloadBalanceTask balanceTask = new DownloadBalanceTask();

		// The reply arrives later on the main thread and writes into tv1, so tv1 must already be
		// set, as it is above.
		balanceTask.execute(s2);

		Bitmap Image1 = BitmapFactory.decodeResource(
				getResources(), R.drawable.recharge);
		Bitmap Image2 = BitmapFactory.decodeResource(
				getResources(), R.drawable.dthrecharge);
		Bitmap Image3 = BitmapFactory.decodeResource(
				getResources(), R.drawable.newregistration);
		Bitmap Image4 = BitmapFactory.decodeResource(
				getResources(), R.drawable.balance);
		Bitmap Image5 = BitmapFactory.decodeResource(
				getResources(), R.drawable.fundtransfer);
		Bitmap Image6 = BitmapFactory.decodeResource(
				getResources(), R.drawable.rechargestatus);
		Bitmap Image7 = BitmapFactory.decodeResource(
				getResources(), R.drawable.rechargestatus);
		Bitmap Image8 = BitmapFactory.decodeResource(
				getResources(), R.drawable.lastfive);
		Bitmap Image9 = BitmapFactory.decodeResource(
				getResources(), R.drawable.walletrequest);
		Bitmap Image10 = BitmapFactory.decodeResource(
				getResources(), R.drawable.support);
		Bitmap Image11 = BitmapFactory.decodeResource(
				getResources(), R.drawable.logout);
		// Titles double as the keys the click listener tests, so renaming a tile needs its branch
		// renamed too.
		gridArray.add(new Item(Image1, "Recharge"));
		gridArray.add(new Item(Image2, "DTH Recharge"));
		gridArray.add(new Item(Image3, "New Registration"));
		gridArray.add(new Item(Image4, "Balance"));
		gridArray.add(new Item(Image5, "Fund Transfer"));
		gridArray.add(new Item(Image6, "Recharge Status"));
		gridArray.add(new Item(Image7, "Update Status"));
		gridArray.add(new Item(Image8, "Last Five Wallet"));
		gridArray.add(new Item(Image9, "Wallet Request"));
		gridArray.add(new Item(Image10, "Support"));
		gridArray.add(new Item(Image11, "LogOut"));
		gridView = findViewById(R.id.gridView1);
		customGrid = new CustomGridViewAdapter(this, R.layout.row_grid,
				gridArray);
		gridView.setAdapter(customGrid);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Position indexes gridArray directly, in the order the tiles were added.
				Item s = gridArray.get(position);
				if (s.getTitle() == "Recharge") {
					Intent in = new Intent(Menuu.this, Recharge.class);

					startActivity(in);
				} else if (s.getTitle() == "DTH Recharge") {
					Intent in = new Intent(getBaseContext(), DthRecharge.class);

					startActivity(in);

				} else if (s.getTitle() == "New Registration") {
					Intent in = new Intent(Menuu.this, NewRegistration.class);
					startActivity(in);

				} else if (s.getTitle() == "Balance") {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							Menuu.this);
					// Setting Dialog Title
					alertDialog.setTitle("Balance Enquiry");
					// Setting Dialog Message
					alertDialog.setMessage("Balance");
					// Setting Positive "Yes" Btn
					alertDialog.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									GlobalClass globalVariable = (GlobalClass) getApplicationContext();
									String uIdText = globalVariable.getUser_2();
									String pText = globalVariable.getPassword();
									String mText = globalVariable
											.getMobileNumber();

									String s = "http://mobile-topup.example/apis/apireqnew.aspx?uid="
													+ Uri.encode(uIdText)
													+ "&pass="
													+ Uri.encode(pText)
													+ "&mno="
													+ Uri.encode(mText)
													+ "&msg=" + "cb";

									DownloadWebPageTask task = new DownloadWebPageTask();

									// The reply is shown by DownloadWebPageTask as its own dialog;
									// the spinner below is not linked to the request.
									task.execute(s);

									final ProgressDialog ringProgressDialog = ProgressDialog
											.show(Menuu.this,
													"Please wait ...",
													" processing ...", true);
									// Closes the spinner after a fixed 6 seconds, no matter when
									// or whether the reply has arrived.
									new Thread(new Runnable() {
										@Override
										public void run() {
											try {
												Thread.sleep(6000);
											} catch (Exception e) {

											}
											ringProgressDialog.dismiss();
										}
									}).start();

								}
							});
					// Setting Negative "NO" Btn
					alertDialog.setNegativeButton("NO",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Toast.makeText(getApplicationContext(),
											"You clicked on NO",
											Toast.LENGTH_SHORT).show();
									dialog.cancel();
								}
							});

					// Showing Alert Dialog
					alertDialog.show();

				} else if (s.getTitle() == "Fund Transfer") {
					Intent in = new Intent(Menuu.this, FundTransfer.class);
					startActivity(in);
				} else if (s.getTitle() == "Recharge Status") {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);

					// Read by the Send button, so the number typed here becomes part of the cr
					// request.
					final EditText input = new EditText(context);
					// set title
					alertDialogBuilder.setTitle("Recharge Status");

					// set dialog message
					alertDialogBuilder.setMessage("Enter Your Mobile NO. Here");
					// Roles differ from labels: the positive slot holds NO, the neutral slot Send
					// and the negative slot Recharge History. With setCancelable(false), only
					// these buttons close the dialog.
					alertDialogBuilder
							.setView(input)
							.setCancelable(false)
							.setPositiveButton("NO",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											Toast.makeText(
													getApplicationContext(),
													"You clicked on NO",
													Toast.LENGTH_SHORT).show();
											dialog.cancel();
										}
									})
							.setNeutralButton("Send",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {

											GlobalClass globalVariable = (GlobalClass) getApplicationContext();
											String uIdText = globalVariable
													.getUser_2();
											String pText = globalVariable
													.getPassword();
											String mText = globalVariable
													.getMobileNumber();

											// Only the typed number is escaped, and it follows cr
											// directly, so typing 0123456789 sends
											// msg=cr0123456789.
											String s = "http://mobile-topup.example/apis/apireqnew.aspx?uid="
															+ Uri.encode(uIdText)
															+ "&pass="
															+ Uri.encode(pText)
															+ "&mno="
															+ Uri.encode(mText)
															+ "&msg="
															+ "cr" + Uri.encode(input.getText().toString());

											DownloadWebPageTask task = new DownloadWebPageTask();

											task.execute(s);

											final ProgressDialog ringProgressDialog = ProgressDialog
													.show(Menuu.this,
															"Please wait ...",
															"Processing is going on...",
															true);
											// Same fixed timer as the Balance spinner, 4 seconds
											// here, independent of the reply.
											new Thread(new Runnable() {
												@Override
												public void run() {
													try {
														Thread.sleep(4000);
													} catch (Exception e) {

													}
													ringProgressDialog
															.dismiss();
												}
											}).start();
											dialog.cancel();
										}
									})
							.setNegativeButton("Recharge History",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int id) {

											try {
												// Rows come newest first by idno, and columns 1 to 6
												// are read by position, so the table's column order
												// must stay fixed.
												Cursor c = db
														.rawQuery(
																"SELECT * FROM recharge ORDER BY idno DESC",
																null);
												// An empty table shows this error but does not
												// return: the loop adds nothing, LoadViewTask still
												// runs, and an empty Recharge Details dialog
												// follows.
												if (c.getCount() == 0) {
													showMessage("Error",
															"No Recharge found");
												}
												// A fresh buffer on each tap keeps earlier history
												// from being shown twice.
												buffer = new StringBuffer();

												while (c.moveToNext()) {
													String ss = c.getString(1);
													// Values longer than 10 characters are labelled DTH
													// Number and the rest Mobile Number, so 0123456789
													// counts as mobile. A null in column 1 throws here
													// and ends in the catch below.
													if (ss.length() > 10) {
														buffer.append("DTH Number: "
																+ c.getString(1)
																+ "\n");
													}

													else {
														buffer.append("Mobile Number: "
																+ c.getString(1)
																+ "\n");
													}
													buffer.append("Provider: "
															+ c.getString(2)
															+ "\n");
													buffer.append("Amount: "
															+ c.getString(3)
															+ "\n");
													buffer.append("Status: "
															+ c.getString(4)
															+ "\n");
													buffer.append("Date: "
															+ c.getString(5)
															+ "\n");
													buffer.append("Time: "
															+ c.getString(6)
															+ "\n\n");
												}
												// Closed before the task starts; LoadViewTask reads
												// only the finished buffer, never the cursor.
												c.close();
												LoadViewTask loadtask = new LoadViewTask();
												loadtask.execute();

											} catch (Exception e) {

												// Any failure, such as a missing table, only shows
												// the exception text, and the dialog still closes
												// below.
												Toast.makeText(
														getApplicationContext(),
														e.getMessage(),
														Toast.LENGTH_LONG)
														.show();
											}

											dialog.cancel();
										}
									});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();

				} else if (s.getTitle() == "Update Status") {
					Intent in = new Intent(Menuu.this, UpdateStatus.class);
					startActivity(in);
				} else if (s.getTitle() == "Last Five Wallet") {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							context);
					final EditText input = new EditText(context);
					alertDialogBuilder.setTitle("Recharge Status");
					alertDialogBuilder.setMessage("Wallet Transaction Enquiry");
					alertDialogBuilder
							.setView(input)
							.setCancelable(false)
							.setPositiveButton("Send",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											GlobalClass globalVariable = (GlobalClass) getApplicationContext();
											String uIdText = globalVariable
													.getUser_2();
											String pText = globalVariable
													.getPassword();
											String mText = globalVariable
													.getMobileNumber();

											// The typed text follows lt unescaped-prefix style, so
											// typing 5 sends msg=lt5; the reply is handled by
											// DownloadWebPageTask like the other enquiries.
											String s = "http://mobile-topup.example/apis/apireqnew.aspx?uid="
															+ Uri.encode(uIdText)
															+ "&pass="
															+ Uri.encode(pText)
															+ "&mno="
															+ Uri.encode(mText)
															+ "&msg="
															+ "lt"
															+ Uri.encode(input.getText().toString());

											DownloadWebPageTask task = new DownloadWebPageTask();

											task.execute(s);

											final ProgressDialog ringProgressDialog = ProgressDialog
													.show(Menuu.this,
															"Please wait ...",
															"Processing is going on...",
															true);

											new Thread(new Runnable() {
												@Override
												public void run() {

													try {

														Thread.sleep(4000);

													} catch (Exception e) {

													}
													ringProgressDialog
															.dismiss();

												}
											}).start();

											dialog.cancel();
										}
									})
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();
				} else if (s.getTitle() == "Wallet Request") {
					Intent in = new Intent(Menuu.this, WalletRequest.class);
					startActivity(in);

				} else if (s.getTitle() == "Support") {
					Intent in = new Intent(Menuu.this, Support.class);
					startActivity(in);

				} else if (s.getTitle() == "LogOut") {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							Menuu.this);
					// Setting Dialog Title
					alertDialog.setTitle("LogOut");
					// Setting Dialog Message
					alertDialog.setMessage("Are you sure you want to LogOut?");
					// Setting Positive "Yes" Btn
					alertDialog.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								// Only brings the home screen forward. This activity is not
								// finished, and the credentials in GlobalClass stay as they are.
								public void onClick(DialogInterface dialog,
										int which) {
									// Go to the home screen
									Intent intent = new Intent(
											Intent.ACTION_MAIN);
									intent.addCategory(Intent.CATEGORY_HOME);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(intent);
								}
							});
					// Setting Negative "NO" Btn
					alertDialog.setNegativeButton("NO",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Toast.makeText(getApplicationContext(),
											"You clicked on NO",
											Toast.LENGTH_SHORT).show();
									dialog.cancel();
								}
							});

					// Showing Alert Dialog
					alertDialog.show();

				}
			}
		});
	}

	/**
	 * Used both for the empty-history error and by LoadViewTask. The dialog has no buttons and
	 * closes with back or an outside tap.
	 */
	public void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.show();
	}

	/**
	 * Shows a timed horizontal progress dialog and then the history held in buffer. Its five waits
	 * publish 25, 50, 75, 100 and 125 at steps of about 0.85 s, so the history appears after
	 * roughly 4.25 s.
	 */
	private class LoadViewTask extends AsyncTask<Void, Integer, Void> {

		// Before running code in separate thread
		@Override
		protected void onPreExecute() {

			// Create a new progress dialog
			progressDialog = new ProgressDialog(Menuu.this);

			// Set the progress dialog to display a horizontal progress bar
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// Set the dialog title to 'Loading...'
			progressDialog.setTitle("Loading...");

			progressDialog.setMessage("Loading Recharge Report, please wait...");

			// This dialog can't be canceled by pressing the back key
			progressDialog.setCancelable(false);
			// This dialog isn't indeterminate
			progressDialog.setIndeterminate(false);
			// The maximum number of progress items is 100
			progressDialog.setMax(100);
			// Set the current progress to zero
			progressDialog.setProgress(0);
			// Display the progress dialog
			progressDialog.show();

		}

		// The code to be executed in a background thread.

		@Override
		protected Void doInBackground(Void... params) {
			/* Delays the thread five times, 850 milliseconds each, 
             * and updates the current progress. 
             */
			try {
				// Lock this task's monitor so it can be waited on
				synchronized (this) {
					// Initialize an integer (that will act as a counter) to
					// zero
					int counter = 0;
					// While the counter is at most four
					while (counter <= 4) {
						// Wait 850 milliseconds
						this.wait(850);
						// Increment the counter
						counter++;
						// Set the current progress.
						// This value is going to be passed to the
						// onProgressUpdate() method.
						publishProgress(counter * 25);
					}
				}
			} catch (InterruptedException e) {
				// An interrupted wait ends the loop early; onPostExecute still runs and shows the
				// history.
				e.printStackTrace();
			}
			return null;
		}

		// Update the progress
		@Override
		protected void onProgressUpdate(Integer... values) {
			// set the current progress of the progress dialog
			progressDialog.setProgress(values[0]);
		}

		// after executing the code in the thread
		@Override
		protected void onPostExecute(Void result) {
			// close the progress dialog
			progressDialog.dismiss();
			showMessage("Recharge Details", buffer.toString());

		}
	}

	/**
	 * Fetches the startup balance reply and writes its last word into tv1 and GlobalClass.
	 */
	private class DownloadBalanceTask extends
			AsyncTask<String, Void, String> {
		
		@Override
		protected String doInBackground(String... urls) {
			// Stays empty if the request fails, so a failed fetch still reaches onPostExecute,
			// with "".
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
						// readLine drops line breaks, so lines join with no separator: "Bal is"
						// then "120" becomes "Bal is120", whose last word is is120.
						response += s;
					}
				} catch (Exception e) {
					// Errors are only logged; whatever was read before the failure is still
					// returned.
					e.printStackTrace();
				}
				// Runs after each URL, whether the request succeeded or failed.
				client.getConnectionManager().shutdown();
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {

			// The balance is the last space-separated word of the reply
			String text = Html.fromHtml(result).toString();
			// For example, "Your balance is 120.50" leaves text as 120.50 and shows
			// Balance:120.50. An empty reply gives no tokens, so text stays empty and only
			// Balance: is shown.
			StringTokenizer tkn = new StringTokenizer(text, " ");
			while (tkn.hasMoreElements()) {
				text = tkn.nextElement().toString();
			}
			String balanceText = "Balance:" + text;

			tv1.setText(balanceText);

			GlobalClass globalVariable1 = (GlobalClass) getApplicationContext();
			// Stores the labelled string, prefix included, as the app-wide balance.
			globalVariable1.setBalance(balanceText);
		}
	}
	/**
	 * Same GET as DownloadBalanceTask, but onPostExecute shows the reply as a dialog with one line
	 * per comma-separated field.
	 */
	private class DownloadWebPageTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... urls) {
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
				client.getConnectionManager().shutdown();
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {

			reply = Html.fromHtml(result).toString();
			// countTokens stays the same throughout the loop below, because no token is taken
			// until a branch is chosen.
			tkn = new StringTokenizer(reply, ",");
			// The number of commas tells how many fields the reply holds, up to the fields that the
			// tokenizer gives: an empty field gives none
			for (int i = 0; i < reply.length(); i++) {
				// Worked cases: "OK,Done,5" has 2 commas and 3 tokens, so commas is 2. "a,,b" has
				// 2 commas but only 2 tokens, so it is capped at 1. "a," has 1 token and a cap of
				// 0, so it goes to the raw-reply branch.
				if (reply.charAt(i) == ',' && commas < tkn.countTokens() - 1) {
					commas++;
				}
			}
			// Branches cover two to five fields. Each branch takes exactly commas + 1 tokens, and
			// the cap above ensures that many exist.
			if (commas == 1) {

				reply = "";
				// Reset before the dialog so the next reply counts from zero.
				commas = 0;

				aa2 = tkn.nextElement().toString();
				bb2 = tkn.nextElement().toString();

				// One field per line; the last field has no trailing newline.
				bufferr.append(aa2 + "\n");
				bufferr.append(bb2);
				message = bufferr.toString();
				// Cleared once copied, so the next reply starts with an empty buffer.
				bufferr.setLength(0);
				AlertDialog.Builder builder2 = new AlertDialog.Builder(
						Menuu.this);
				builder2.setTitle("Message");
				builder2.setMessage(message);
				builder2.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								dialog.cancel();
							}
						});
				builder2.show();
				message = "0";

			}

			else if (commas == 2) {

				reply = "";
				commas = 0;
				// For example, "OK,Done,5" shows OK, Done and 5 on three lines.
				aa2 = tkn.nextElement().toString();
				bb2 = tkn.nextElement().toString();
				cc2 = tkn.nextElement().toString();

				bufferr.append(aa2 + "\n");
				bufferr.append(bb2 + "\n");
				bufferr.append(cc2);

				message = bufferr.toString();
				bufferr.setLength(0);

				AlertDialog.Builder builder2 = new AlertDialog.Builder(
						Menuu.this);
				builder2.setTitle("Message");
				builder2.setMessage(message);
				builder2.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								dialog.cancel();
							}
						});
				builder2.show();
				message = "0";

			}

			else if (commas == 3) {

				reply = "";
				commas = 0;
				aa2 = tkn.nextElement().toString();
				bb2 = tkn.nextElement().toString();
				cc2 = tkn.nextElement().toString();
				dd2 = tkn.nextElement().toString();

				bufferr.append(aa2 + "\n");
				bufferr.append(bb2 + "\n");
				bufferr.append(cc2 + "\n");
				bufferr.append(dd2);
				message = bufferr.toString();
				bufferr.setLength(0);
				AlertDialog.Builder builder2 = new AlertDialog.Builder(
						Menuu.this);
				builder2.setTitle("Message");
				builder2.setMessage(message);
				builder2.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								dialog.cancel();
							}
						});
				builder2.show();
				message = "0";
			}

			else if (commas == 4) {
				reply = "";
				commas = 0;

				// Five fields is the most that is split; a reply with six or more fields goes
				// unsplit to the last branch.
				aa2 = tkn.nextElement().toString();
				bb2 = tkn.nextElement().toString();
				cc2 = tkn.nextElement().toString();
				dd2 = tkn.nextElement().toString();
				ee2 = tkn.nextElement().toString();
				bufferr.append(aa2 + "\n");
				bufferr.append(bb2 + "\n");
				bufferr.append(cc2 + "\n");
				bufferr.append(dd2 + "\n");
				bufferr.append(ee2);
				message = bufferr.toString();
				bufferr.setLength(0);
				AlertDialog.Builder builder2 = new AlertDialog.Builder(
						Menuu.this);
				builder2.setTitle("Message");
				builder2.setMessage(message);
				builder2.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								dialog.cancel();
							}
						});

				builder2.show();
				message = "0";
			}

			else {
				// Reached for a reply with no usable comma, for an empty reply, or for more than
				// four counted commas. The reply is shown whole, with its commas left in the text.
				commas = 0;
				AlertDialog.Builder builder2 = new AlertDialog.Builder(
						Menuu.this);
				builder2.setTitle("Message");
				builder2.setMessage(reply);
				builder2.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								dialog.cancel();
							}
						});

				builder2.show();
				message = "0";
			}

		}
	}

}
