/*
 * Stand-in for the phone's identity properties that the ad code read in another version.
 */
package com.zaldaren.zuminja.ad;

public class DeviceLocationProperties {

	/**
	 * The phone's IMEI system property, or "" where it has none.
	 */
	public static String getIMEI() {
		String imei = System.getProperty("com.nokia.IMEI");
		return imei == null ? "" : imei;
	}
}
