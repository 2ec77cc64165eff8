/*
 * Holds a title and a raw list of items, both replaceable through setters. getItems hands back the
 * stored list itself, so edits to it change the group.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppGroup {

	/**
	 * Starts empty, so getItems returns null only after setItems(null).
	 */
	private ArrayList items = new ArrayList();
	private Map extras = new HashMap();

	private String title;

	public ArrayList getItems() {
		return items;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public String getTitle() {
		return title;
	}

}
