/*
 * Keeps the latest coordinates in static state: constructing it starts background polling,
 * setGPSCoords stores a fix and marks it found, and getCoords turns that fix into a URL query
 * fragment.
 */
package com.zaldaren.zuminja.ad;

public class GPS {

	public static String result = "result";
	private static boolean isLocationFound = false;

	private static double curr_lat = 0;
	private static double curr_lon = 0;

	public GPS() {
		// Start failures are appended to the static result text rather than thrown.
		try {
			GPSLocator.getGPSData();
		} catch (Exception e) {
			// something went wrong
			result += "IOException  " + e.getMessage() + "\n";
		}
	}

	public static void stopLocationThread() {
		GPSLocator.stopGpsLocator();
	}

	public static void setGPSCoords(double lat, double lon) {
		curr_lat = lat;
		curr_lon = lon;
		isLocationFound = true;
	}

	public static boolean isExist() {
		return isLocationFound;
	}

	public static double getLat() {
		return curr_lat;
	}

	public static double getLon() {
		return curr_lon;
	}

	public static String getCoords() {
		if (isLocationFound) {
			return "&lat=" + curr_lat + "&lon=" + curr_lon;
		} else {
			return "";
		}
	}
}
