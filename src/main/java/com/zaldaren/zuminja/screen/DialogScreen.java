/*
 * Rating prompt drawn over the menu backdrop, with a rate button and a cancel button. Both buttons
 * close the prompt to a new MainMenuScreen. The rate button also sets DataManager.isRated and asks
 * the platform to open a store page, printing the stack trace if no connection handler is found.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;

public final class DialogScreen extends UiScreen {

	private CustomButton yesButton;
	private CustomButton noButton;

	public DialogScreen(Bitmap background) {
		initLayout();
	}

	public void onPaint(Graphics g) {

		Resources.menuScreensBG.draw(g, 0, 0);

		Resources.popupShadow.draw(g, 0, 0);

		Resources.popupMedium.draw(g,
				(Consts.DISPLAY_WIDTH - Resources.popupMedium.getWidth()) / 2, 0);

		Resources.btnBG_big.draw(g, Consts.POPUP_BIGBTNBG_LX, Consts.POPUP_MEDBTNBG_Y);
		Resources.btnBG_big.draw(g, Consts.POPUP_BIGBTNBG_RX, Consts.POPUP_MEDBTNBG_Y);

		Resources.popupContentRate.draw(g, (Consts.DISPLAY_WIDTH - Resources.popupContentRate.getWidth()) / 2, Consts.POPUP_CONTENT_Y);

		super.onPaint(g);
	}

	private void initLayout() {
		yesButton = new CustomButton(Resources.RATE_BTN_RATE,
				Resources.RATE_BTN_RATE_PRESS, null, null) {
			public void touchAction() {
				// The flag is set and the screen is replaced before the request, so a request that
				// throws still leaves the prompt marked as rated and closed.
				DataManager.isRated = true;
				DialogScreen.this.close();
				try {
					Application
							.getInstance()
							.platformRequest(
									"http://store.ovi.com/content/APP_ID");
				} catch (ConnectionNotFoundException ex) {
					ex.printStackTrace();
				}
			}
		};

		noButton = new CustomButton(Resources.RATE_BTN_CANCEL,
				Resources.RATE_BTN_CANCEL_PRESS, null, null) {
			public void touchAction() {
				DialogScreen.this.close();
			}
		};

		add(yesButton, Consts.DIALOG_YES_X, 474);
		add(noButton, Consts.DIALOG_NO_X, 474);

	}
	
	/**
	 * Both buttons end here, and each call builds a fresh MainMenuScreen through
	 * Application.setScreen.
	 */
	public void close() {
		Application.setScreen(new MainMenuScreen());
	}

}
