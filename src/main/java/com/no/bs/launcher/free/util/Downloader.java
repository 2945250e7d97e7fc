/*
 * Fetches a weather feed in the background and copies its fields into the static fields of
 * Globals, where other code can read them. setContext must be called before execute, because
 * doInBackground reads the default preferences through that context to build the request URL. The
 * XML text is parsed into a DOM, and the item elements are read with XMLParser.
 */
package com.no.bs.launcher.free.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.no.bs.launcher.free.Launcher.Globals;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Downloader extends AsyncTask<String, Void, Void> {

	static final String KEY_INFO = "item";
	static final String KEY_TEMP = "temp";
	static final String KEY_CODE = "code";
	static final String KEY_TEXT = "text";
	static final String DAY1 = "day1";
	static final String DAY2 = "day2";
	static final String DAY3 = "day3";
	static final String DAY4 = "day4";
	static final String DAY5 = "day5";
	
	private Context context;
	public SharedPreferences sharedPrefs;
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	@Override
	protected Void doInBackground(String... DownloadUrl) {
		
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		
		// The URL is built from a stored base URL plus Globals longitude and latitude and the
		// stored weather type. When no type is stored, concatenation writes the text "null" after
		// t=.
		String url = sharedPrefs.getString("weatherUrl", "https://forecast-feed.example") + "/services/extract.php?long="
				+ Globals.longitude + "&lat=" + Globals.latitude + "&t=" + sharedPrefs.getString("weatherType", null);
		try {

			XMLParser parser = new XMLParser();
			String xml = parser.getXmlFromUrl(url);
			Document doc = parser.getDomElement(xml);
			NodeList nl = doc.getElementsByTagName(KEY_INFO);
			// Each item element overwrites the same Globals fields, so after the loop only the
			// last item's values remain. With no item elements, Globals is left unchanged.
			for (int i = 0; i < nl.getLength(); i++) {
				Element e = (Element) nl.item(i);
				Globals.weatherTemp = parser.getValue(e, KEY_TEMP);
				Globals.currentCode = parser.getValue(e, KEY_CODE);
				Globals.currentInfo = parser.getValue(e, KEY_TEXT);
				Globals.d1 = parser.getValue(e, DAY1);
				Globals.d2 = parser.getValue(e, DAY2);
				Globals.d3 = parser.getValue(e, DAY3);
				Globals.d4 = parser.getValue(e, DAY4);
				Globals.d5 = parser.getValue(e, DAY5);
			}

		} catch (Exception e) {
		}
		return null;
	}
}
