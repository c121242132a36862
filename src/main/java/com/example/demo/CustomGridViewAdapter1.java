package com.example.demo;

import android.content.Context;

import java.util.ArrayList;

/**
 * The operator grids' adapter: the same cells as CustomGridViewAdapter.
 */
public class CustomGridViewAdapter1 extends CustomGridViewAdapter {

	/**
	 * Adds nothing; the arguments go unchanged to CustomGridViewAdapter.
	 */
	public CustomGridViewAdapter1(Context context, int layoutResourceId, ArrayList<Item> data) {
		super(context, layoutResourceId, data);
	}
}
