/*
 * Feeds a grid with images read from file paths, one path per position. getView reuses a recycled
 * item view when one is offered and decodes that position's file into the item's ImageView.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageGridAdapter extends BaseAdapter {

	private Activity activity;
	private String[] imagePaths;
	/**
	 * The inflater is static and reset by every constructor call, so all instances share the one
	 * from the most recent activity.
	 */
	private static LayoutInflater layoutInflater = null;

	public ImageGridAdapter(Activity act, String[] imagePaths) {
		this.activity = act;
		this.imagePaths = imagePaths;
		layoutInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null path array makes the length read throw. The catch then leaves the count at 0, so
		// the grid shows nothing.
		int size = 0;
		try {
			size = imagePaths.length;
		} catch (Exception e) {
		}

		return size;
	}

	@Override
	public Object getItem(int position) {
		// The item and its id are both just the position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null)
			convertView = layoutInflater.inflate(R.layout.gridview_item, null);

		ImageView imgView = (ImageView) convertView.findViewById(R.id.image);
		// When a path can't be decoded, BitmapFactory returns null and the ImageView is left
		// empty.
		Bitmap bitmap = BitmapFactory.decodeFile(imagePaths[position]);
		imgView.setImageBitmap(bitmap);
		return convertView;
	}

}
