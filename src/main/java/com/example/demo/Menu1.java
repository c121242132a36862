/*
 * SMS mode's menu. Two tiles, Recharge and DTH Recharge, are shown through CustomGridViewAdapter
 * and open the operator grids Recharge1 and DthRecharge1. This screen reads no login and sends no
 * API request.
 */
package com.example.demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.taldador.demo.R;

import java.util.ArrayList;

/**
 * SMS mode's menu: its tiles open the operator grids whose recharges go out by SMS.
 */
public class Menu1 extends Activity {
	GridView gridView;
	ArrayList<Item> gridArray = new ArrayList<Item>();
	CustomGridViewAdapter customGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu1);

		Bitmap Image1 = BitmapFactory.decodeResource(getResources(), R.drawable.recharge);
		Bitmap Image2 = BitmapFactory.decodeResource(getResources(), R.drawable.dthrecharge);
		gridArray.add(new Item(Image1, "Recharge"));
		gridArray.add(new Item(Image2, "DTH Recharge"));

		gridView = findViewById(R.id.gridView1);
		customGrid = new CustomGridViewAdapter(this, R.layout.row_grid, gridArray);
		gridView.setAdapter(customGrid);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// position indexes gridArray directly because the adapter was built over this same
				// list. A title that matches neither branch opens nothing.
				Item s = gridArray.get(position);
				if (s.getTitle() == "Recharge") {
					Intent in = new Intent(Menu1.this, Recharge1.class);
					startActivity(in);
				} else if (s.getTitle() == "DTH Recharge") {
					Intent in = new Intent(Menu1.this, DthRecharge1.class);
					startActivity(in);
				}
			}
		});
	}
}
