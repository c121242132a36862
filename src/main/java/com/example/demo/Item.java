package com.example.demo;

import android.graphics.Bitmap;

/**
 * A grid tile: its image and its title.
 */
public class Item {
	private Bitmap image;
	private String title;

	/**
	 * No copy and no null check; the adapter shows these as given.
	 */
	public Item(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
}
