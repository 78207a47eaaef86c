package com.zaldaren.zuminja.ad;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.engine.Application;

/**
 * Ad constants, images and URLs. The Bitmap fields and script URLs stay null until initResources
 * runs.
 */
public final class Consts_Ad {

	/** Show log messages */
	public static final boolean SHOW_LOG = false;

	/** Y coordinate of the banner field below the screen*/
	public static final int BANNER_BOTTOM_Y = 590;

	/** User agent string*/
	public static final String USER_AGENT_STR = "User-Agent";

	/** No ads string*/
	public static final String NO_ADS_STRING = "<p>no ads</p>";

	/** Refresh frequency: string that indicates begin of refresh */
	public static final String FREQUENCY_PREFIX = "<!--";

	/** Image value: prefix string that indicates begin of image link */
	public static final String SRC_STRING = "src=\"";

	/** Link value: prefix string that indicate begin of click link */
	public static final String A_HREF_STRING = "href=\"";

	/** Link to default advertise */
	public static final String DEFAULT_CLICK_LINK = "http://store.example/publisher/sample";

	/** Link to image of default advertise */
	public static final String DEFAULT_IMAGE_LINK = "http://store.example/publisher/sample";

	/** Image displaying on ad/server error */
	public static final String ERROR_IMAGE_LINK = "http://store.example/publisher/sample";

	/** Default banner image */
	public static Bitmap DEFAULT_BANNER_IMAGE;

	/** Banner focus replacement image */
	public static Bitmap BANNER_FOCUS2;

	public static Bitmap BODY;

	public static Bitmap ADSTOP;

	/**
	 * Six heads, matching the modulus 6 used by BannerPopupDialog.refresh.
	 */
	public static Bitmap[] HEAD = new Bitmap[6];

	public static Bitmap LATER;

	public static Bitmap OK;

	public static Bitmap SHADOW;

	/** Banner default width */
	public static final int BANNER_DEFAULT_WIDTH = 300;

	/** Banner default height */
	public static final int BANNER_DEFAULT_HEIGHT = 50;

	/** Banner need resizing (default) */
	public static final boolean BANNER_NEED_RESIZE = true;

	/** Default banner refresh value (millis)*/
	public static final int DEFAULT_FREQUENCY = 30000; //30 sec 

	/** Default popup shower period (millis)*/
	public static final int DEFAULT_POPUP_PERIOD = 30 * 60 * 1000; // 30 min

	/** Info text (1): free app notice */
	public static final String AD_POPUP_TITLE1 = "This app was brought free";

	/** Info text (2): ads support */
	public static final String AD_POPUP_TITLE2 = "thanks for advertising support.";

	/** Info text: connection errors */
	public static final String AD_POPUP_CLOSE1 = "No available connections";

	/** Info text: connection errors */
	public static final String AD_POPUP_CLOSE2 = "game will be closed";

	/** Info text: connection errors */
	public static final String AD_POPUP_CLOSE3 = "in 60 seconds";

	/** Paid version link */
	public static final String PAID_VERSION_URL = "http://store.example/content/paid";

	/**
	 * BannerPopupDialog uses literal positions equal to these plus POPUP_LEFT and POPUP_TOP. For
	 * example, OK is 195+2, 285+140 = 197, 425. Changing a value here does not move the dialog
	 * literal, so both must be changed together.
	 */
	public static final int POPUP_LEFT = 2;
	public static final int POPUP_TOP = 140;
	public static final int POPUP_CONTACT_LEFT = 25;
	public static final int POPUP_CONTACT_TOP = 125;
	public static final int POPUP_ADS_LEFT = 233;
	public static final int POPUP_ADS_TOP = 23;
	public static final int POPUP_LATER_LEFT = 58;
	public static final int POPUP_LATER_TOP = 278;
	public static final int POPUP_OK_LEFT = 195;
	public static final int POPUP_OK_TOP = 285;
	public static final int POPUP_BANNER_LEFT = 22;
	public static final int POPUP_BANNER_TOP = 217;
	public static final int POPUP_HEAD_LEFT = 10;
	public static final int POPUP_HEAD_TOP = 10;
	public static final int POPUP_BODY_LEFT = 10;
	public static final int POPUP_BODY_TOP = 105;
	public static final int POPUP_TEXT_LEFT = 175;
	public static final int POPUP_TEXT_TOP = 155;
	
	/** Default application name to be showed for ads */
	public static final String DEFAULT_SHORT_NAME = "Sym_zuminja";

	/** Ad SDK parameters request URL */
	public static String SCRIPT_PARAMS_URL;

	/** Ad banner request URL */
	public static String SCRIPT_AD_URL;

	/**
	 * Must run after Application.getInstance() is available, since it reads MIDlet-Version, and
	 * before any banner or popup is painted.
	 */
	public static void initResources() {
		DEFAULT_BANNER_IMAGE = loadBitmap("default_banner.jpg");
		BANNER_FOCUS2 = loadBitmap("banner_focus2.png");
		BODY = loadBitmap("body.png");
		ADSTOP = loadBitmap("adsstop.png");
		HEAD[0] = loadBitmap("head1.png");
		HEAD[1] = loadBitmap("head2.png");
		HEAD[2] = loadBitmap("head3.png");
		HEAD[3] = loadBitmap("head4.png");
		HEAD[4]= loadBitmap("head5.png");
		HEAD[5] = loadBitmap("head6.png");
		LATER = loadBitmap("later_on.png");
		OK = loadBitmap("ok_on.png");
		SHADOW = loadBitmap("shadow.png");

		SCRIPT_PARAMS_URL = new StringBuffer().append(
				"http://opt.adsdk.example/sdk/?platform=symbian3&app="+ Consts_Ad.DEFAULT_SHORT_NAME +"&version="+	Application.getInstance().getAppProperty("MIDlet-Version")).append("&lib=2.0").toString();
		// Width and height come from the 300x50 defaults. hid is the IMEI hash and may be
		// negative.
		SCRIPT_AD_URL = new StringBuffer().append(
				"http://opt.adsdk.example/internal/?platform=symbian3&app="+ Consts_Ad.DEFAULT_SHORT_NAME +"&version="+	Application.getInstance().getAppProperty("MIDlet-Version")).append(
				"&height=").append(Consts_Ad.BANNER_DEFAULT_HEIGHT).append("&width=").append(Consts_Ad.BANNER_DEFAULT_WIDTH).append(
				"&hid=").append(AdUtils.getIMEIhash()).append("&lib=2.0").toString();

	}

	/**
	 * Paths are resolved under /img/ad/, so "body.png" loads "/img/ad/body.png".
	 */
	private static Bitmap loadBitmap(String sprite) {
		return new Bitmap(new StringBuffer().append("/img/ad/").append(sprite)
				.toString());
	}
}
