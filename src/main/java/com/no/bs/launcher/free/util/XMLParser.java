package com.no.bs.launcher.free.util;

import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Fetches an XML feed and reads values out of it; errors go to the caller.
 */
public class XMLParser {

	// The whole body of a GET on url
	public String getXmlFromUrl(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = connection.getInputStream()) {
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			return scanner.hasNext() ? scanner.next() : "";
		} finally {
			connection.disconnect();
		}
	}

	public Document getDomElement(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)));
	}

	// The text of the item's first child element called str
	public String getValue(Element item, String str) {
		return item.getElementsByTagName(str).item(0).getTextContent();
	}
}
