/*
 * Stand-in for the ad service that this program's ad code talked to in another version. It
 * serves no ads: it answers with the defaults of Consts_Ad and hands a click's link to the phone.
 */
package com.zaldaren.zuminja.ad;

import com.zaldaren.zuminja.engine.Application;

public class AdHandler {

	/** Never set: the stand-in has no connection to lose. */
	public static boolean needClose = false;

	private static long popupClickTime;

	public static int getCurFrequency() {
		return Consts_Ad.DEFAULT_FREQUENCY;
	}

	public static String getClickLink() {
		return Consts_Ad.DEFAULT_CLICK_LINK;
	}

	/**
	 * Hands the link to the platform, as the screens do; a refusal is ignored.
	 */
	public static void adClick(String link) {
		try {
			Application.getInstance().platformRequest(link);
		} catch (Exception e) {
		}
	}

	public static void savePopupClickTime() {
		popupClickTime = System.currentTimeMillis();
	}
}
