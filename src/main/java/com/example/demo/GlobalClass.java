/*
 * Shared state for the whole app. The login, balance and recharge code live in plain fields that
 * screens read and write, and startup creates the recharge table that MobileRecharge inserts into.
 * Each field is null until something sets it, and keeps its last value until the process ends.
 */
package com.example.demo;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The application: holds the login and the balance that every screen reads, and creates the
 * local recharge table once when the app starts.
 */
public class GlobalClass extends Application {
	private String user_2;
	private String password;
	private String mobileNumber;
	private String balance;
	private String rechargecode;

	@Override
	public void onCreate() {
		super.onCreate();
		// IF NOT EXISTS keeps rows from earlier runs. The handle is closed here because each
		// screen opens its own.
		SQLiteDatabase db = openOrCreateDatabase("RechargeDetailsDatabase2",
				Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS recharge(idno INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " mobileno VARCHAR, provider VARCHAR, amount VARCHAR, status VARCHAR,"
				+ " recharge_date VARCHAR, recharge_time VARCHAR)");
		db.close();
	}

	public String getUser_2() {
		return user_2;
	}

	public void setUser_2(String user_2) {
		this.user_2 = user_2;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getRechargecode() {
		return rechargecode;
	}

	public void setRechargecode(String rechargecode) {
		this.rechargecode = rechargecode;
	}
}
