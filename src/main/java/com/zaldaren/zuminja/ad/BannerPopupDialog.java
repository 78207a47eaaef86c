/*
 * A single popup screen that urges a click on the banner. It draws a shadow, one of six head
 * images, a body and one of eight messages, with the banner and three buttons on top. Pressing the
 * banner area or OK records the click, clears CustomAd.showPopupDialog and opens the click link.
 * Later only clears that flag, and the stop-ads button opens the paid-version link. refresh moves
 * on to the next head and message, and the AdHandler close flag replaces the message with a
 * closing notice.
 */
package com.zaldaren.zuminja.ad;

import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class BannerPopupDialog extends UiScreen {

	private static BannerPopupDialog instance;

	private CustomButton btAdsStop;
	private CustomButton btLater;
	private CustomButton btOk;

	/**
	 * refresh steps headNumber through the six HEAD images and textNumber through eight messages.
	 * Because 6 and 8 share a factor of 2, a given head and message pair comes back every 24
	 * refreshes.
	 */
	private static int headNumber = 0;
	private static int textNumber = 0;

	private static final String TEXT1 = "Each press of button";
	private static final String TEXT2 = "increases lean body mass on 1g.";
	private static final String TEXT3 = "Pump the muscles on that ad!";

	private static final String TEXT4 = "While you're reading this,";
	private static final String TEXT5 = "zombies have already taken over";
	private static final String TEXT6 = "the world. Click on the banner,";
	private static final String TEXT7 = "you have nothing to lose!";

	private static final String TEXT8 = "Save Starving Developer - ";
	private static final String TEXT9 = "click on the banner!";

	private static final String TEXT10 = "Ads making you sick?";
	private static final String TEXT19 = "Relax and click!";

	private static final String TEXT11 = "Click on the banner, maybe";
	private static final String TEXT12 = "it will make you immortal\u2026";
	private static final String TEXT13 = "but probably not.";

	private static final String TEXT14 = "It is quite possible";
	private static final String TEXT15 = "that Obama has already clicked";
	private static final String TEXT20 = "on this banner.";

	private static final String TEXT16 = "By clicking on the banner";
	private static final String TEXT17 = "you help Mongolian hedgehogs";
	private static final String TEXT21 = "to spawn.";

	private static final String TEXT18 = "Free \"thank you\" for a click.";

	public BannerPopupDialog() {
		super();

		int w = Application.screenWidth;

		// Asks the platform to open the paid-version link; if that fails, the failure is ignored.
		btAdsStop = new CustomButton(Consts_Ad.ADSTOP, Consts_Ad.ADSTOP, null) {
			
			protected void touchAction() {
				try {
					Application.getInstance()
							.platformRequest(Consts_Ad.PAID_VERSION_URL);
				} catch (Exception e) {
				}
			}
		};
		btLater = new CustomButton(Consts_Ad.LATER, Consts_Ad.LATER, null) {
			
			protected void touchAction() {
				CustomAd.showPopupDialog = false;
			}
		};
		// Does the same as a press on the banner area: records the click, hides the popup and
		// opens the click link.
		btOk = new CustomButton(Consts_Ad.OK, Consts_Ad.OK, null) {
			
			protected void touchAction() {
				CustomAd.clickPopupAction();
				CustomAd.showPopupDialog = false;
				AdHandler.adClick(AdHandler.getClickLink());
			}
		};

		// The banner goes at 24, 357 in the inherited bannerButton field; onPaint draws it with
		// offsets 6, 7 and no text frame.
		bannerButton = new BannerButton();
		add(bannerButton, 24, 357);
		add(btAdsStop, 235, 163);
		add(btLater, 60, 418);
		add(btOk, 197, 425);
	}

	/**
	 * Drawn back to front, so the buttons and the banner end up on top of the shadow, head and
	 * body.
	 */
	public void onPaint(Graphics g) {
		Consts_Ad.SHADOW.draw(g, 0, 0);
		Consts_Ad.HEAD[headNumber].draw(g, 12, 150);
		Consts_Ad.BODY.draw(g, 12, 245);
		drawText(g, 177, 295);

		btAdsStop.onPaint(g);
		btOk.onPaint(g);
		btLater.onPaint(g);

		bannerButton.onPaint(g, 6, 7, false);
	}

	public void refresh() {
		// The head and message indexes move on together, each wrapping at its own count.
		headNumber = (headNumber + 1) % 6;
		textNumber = (textNumber + 1) % 8;
	}

	public void touchEvent(int touchEventType, int eventX, int eventY) {
		// The superclass goes first; the banner-area test after it runs for every event type, not
		// only presses.
		super.touchEvent(touchEventType, eventX, eventY);
		// Exclusive bounds: a 300 px by 70 px area around the banner, which is 50 px high at y 357.
		if (eventX > 27 && eventX < 327 && eventY > 347 && eventY < 417) {
			CustomAd.clickPopupAction();
			CustomAd.showPopupDialog = false;
			AdHandler.adClick(AdHandler.getClickLink());
		}
	}

	private void drawText(Graphics g, int left, int top) {

		g.setColor(0);
		g.setFont(Font.getFont(Font.FONT_STATIC_TEXT, Font.STYLE_BOLD,
				Font.SIZE_SMALL));

		// While the close flag is set, the three-line closing notice takes the place of the
		// rotating message.
		if (AdHandler.needClose) {
			g.drawString(Consts_Ad.AD_POPUP_CLOSE1, left, top - 20,
					Graphics.TOP | Graphics.HCENTER);
			g.drawString(Consts_Ad.AD_POPUP_CLOSE2, left, top,
					Graphics.TOP | Graphics.HCENTER);
			g.drawString(Consts_Ad.AD_POPUP_CLOSE3, left, top + 20,
					Graphics.TOP | Graphics.HCENTER);

		} else {

			// Lines are 20 px apart and centred on top: three lines at -20, 0 and +20, two at -10
			// and +10, four at -30 to +30, and one at 0.
			switch (textNumber) {
			case 0:
				g.drawString(TEXT1, left, top - 20, Graphics.TOP
						| Graphics.HCENTER);
				g.drawString(TEXT2, left, top, Graphics.TOP | Graphics.HCENTER);
				g.drawString(TEXT3, left, top + 20, Graphics.TOP
						| Graphics.HCENTER);
				break;
			case 1:
				g.drawString(TEXT4, left, top - 30, Graphics.TOP
						| Graphics.HCENTER);
				g.drawString(TEXT5, left, top - 10, Graphics.TOP
						| Graphics.HCENTER);
				g.drawString(TEXT6, left, top + 10, Graphics.TOP
						| Graphics.HCENTER);
				g.drawString(TEXT7, left, top + 30, Graphics.TOP
						| Graphics.HCENTER);
				break;
			case 2:
				g.drawString(TEXT18, left, top, Graphics.TOP | Graphics.HCENTER);
				break;
			case 3:
				g.drawString(TEXT8, left, top - 10, Graphics.TOP
						| Graphics.HCENTER);
				g.drawString(TEXT9, left, top + 10, Graphics.TOP
						| Graphics.HCENTER);
				break;
			case 4:
				g.drawString(TEXT10, left, top - 10, Graphics.TOP
						| Graphics.HCENTER);
				g.drawString(TEXT19, left, top + 10, Graphics.TOP
						| Graphics.HCENTER);
				break;
			case 5:
				g.drawString(TEXT11, left, top - 20, Graphics.TOP
						| Graphics.HCENTER);
				g.drawString(TEXT12, left, top, Graphics.TOP | Graphics.HCENTER);
				g.drawString(TEXT13, left, top + 20, Graphics.TOP
						| Graphics.HCENTER);
				break;
			case 6:
				g.drawString(TEXT14, left, top - 20, Graphics.TOP
						| Graphics.HCENTER);
				g.drawString(TEXT15, left, top, Graphics.TOP | Graphics.HCENTER);
				g.drawString(TEXT20, left, top + 20, Graphics.TOP
						| Graphics.HCENTER);
				break;
			case 7:
				g.drawString(TEXT16, left, top - 20, Graphics.TOP
						| Graphics.HCENTER);
				g.drawString(TEXT17, left, top, Graphics.TOP | Graphics.HCENTER);
				g.drawString(TEXT21, left, top + 20, Graphics.TOP
						| Graphics.HCENTER);
				break;
			}
		}
	}

	/**
	 * Created on the first call and reused after that, so the buttons and the banner field are
	 * built only once.
	 */
	public static BannerPopupDialog getInstance() {
		if (instance == null) {
			instance = new BannerPopupDialog();
		}
		return instance;
	}

}
