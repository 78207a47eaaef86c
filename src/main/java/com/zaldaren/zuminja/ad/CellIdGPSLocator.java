/*
 * Reads the cell id, country, network and area codes, and adds a description and a lookup URL to
 * GPS.result. A new thread then fetches that URL, reads latitude and longitude from the reply and
 * passes them to GPS.setGPSCoords. Errors and raw replies are added to GPS.result. The url and
 * thread are static, so each call replaces them.
 */
package com.zaldaren.zuminja.ad;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class CellIdGPSLocator {
	static Thread t;
	static String url;
	
	public static void findLocation() {
		String cellid = DeviceLocationProperties.getCellId();
		String mcc = DeviceLocationProperties.getMCC();
		String mnc = DeviceLocationProperties.getMNC();
		String lac = DeviceLocationProperties.getLAC();
		
		String info = "This phone does not support CellID";
		
		// Without a cell id there is nothing to look up, and no lookup thread starts.
		if (!"".equals(cellid)) {
			
			info = new StringBuffer().append(
					"Cell:").append(
					cellid).append(" mcc:").append(	mcc).append(" mnc:").append(	mnc).append(" lac:").append(	lac).toString();
			GPS.result = new StringBuffer().append(GPS.result).append(info)
					.append("   \n").toString();

			int lacc;
			
			
			if (!"".equals(lac)) {
				// The area code is read as hex: "1A2B" becomes 6699.
				lacc = Integer.parseInt(lac, 16);
			} else {
				lacc = 0;
			}
			if (!"".equals(mnc)) {
				// Keeps the text before the first space and drops one leading zero: "05 X" becomes
				// "5".
				mnc = mnc.substring(0,mnc.indexOf(' '));
			
				if (mnc.startsWith("0")) {
					mnc = mnc.substring(1);
				}
			}
			
			url = new StringBuffer().append("http://www.opencellid.org/cell/get?cellid="
					+ cellid + "&mcc=" ).append(
			mcc).append("&mnc=").append(mnc).append("&lac="
					+ lacc + "&fmt=txt").toString();
			
			GPS.result = new StringBuffer().append(GPS.result).append(url)
					.append("\n").toString();
		} else {
			return;
		}

		t = new Thread(new Runnable() {

			public void run() {
				try {
					
					HttpConnection cnx = (HttpConnection) Connector.open(url);
					InputStream is = cnx.openInputStream();
					StringBuffer b = new StringBuffer();

					int car;
					// Bytes are read one at a time, and each byte becomes one char.
					while ((car = is.read()) != -1) {
						b.append((char) car);
					}
					is.close();
					cnx.close();
					String res = b.toString();
					GPS.result = new StringBuffer().append(GPS.result).append(res).toString();

					if (res.startsWith("err")) {
						GPS.result = new StringBuffer().append(GPS.result).append("err no\n").toString();
						
					} else {
						// response starts with "lat,lon,"
						int pos = res.indexOf(',');
						// For "51.5,-0.1,..." lat is "51.5" and lon is "-0.1"; a malformed reply
						// throws, and its message is added to the result.
						String lat = res.substring(0, pos);
						int pos2 = res.indexOf(',', pos+1);
						String lon = res.substring(pos+1, pos2);

						GPS.setGPSCoords(Double.parseDouble(lat), Double
								.parseDouble(lon));
					}
				} catch (Exception ex) {
					GPS.result = new StringBuffer().append(GPS.result).append(ex.toString()).toString();
				}
			}
		});
		// Start the thread
		t.start();
	}
}
