package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.BitmapField;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.CustomItemBox;
import com.zaldaren.zuminja.component.CustomLabelField;
import com.zaldaren.zuminja.component.CustomTextBox;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.Resources;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class AboutScreen extends UiScreen {

	private CustomItemBox scrollManager;

	CustomButton backButton;

	CustomButton emailButton;

	CustomButton siteButton;

	CustomTextBox aboutUs;

	CustomTextBox visitUs;

	CustomTextBox copyright;

	CustomLabelField versionLabel;

	BitmapField logoField;

	BitmapField zaldarenLogoField;

	/**
	 * Opens a newly built MainMenuScreen each time rather than reusing an earlier one.
	 */
	public void back() {
		openScreen(new MainMenuScreen());
	}

	/**
	 * Hands the mailto: link to the platform, as openSite does with its link.
	 */
	public void sendEmail() {
		try {
			Application.getInstance().platformRequest(Consts.ZALDAREN_EMAIL);
		} catch (Exception ex) {
		}
	}

	/**
	 * Passes a fixed store address to the platform, and any Exception from the request is caught
	 * here, so the touch handler that calls this method never receives one.
	 */
	public void openSite() {
		try {
			Application.getInstance().platformRequest(
					"http://store.ovi.com/publisher/BRIGHTLEAF");
		} catch (Exception ex) {
		}
	}

	/**
	 * Package-private, so only classes in this package can create the about page.
	 */
	AboutScreen() {

		// This is stored for the superclass, but onPaint below draws the same bitmap directly
		// instead of reading this field.
		backgroundBitmap = Resources.menuScreensBG;

		// IMAGES
		logoField = new BitmapField(Resources.aboutLogo);
		zaldarenLogoField = new BitmapField(Resources.zaldarenLogo);

		// VERSION
		versionLabel = new CustomLabelField("version 2.0 by", Font.SIZE_SMALL, Consts.FONT_COLOR,
				Graphics.HCENTER);

		// BACK BTN
		backButton = new CustomButton(Resources.menuBackOff,
				Resources.menuBackOn, null) {
			public void touchAction() {
				AboutScreen.this.back();
			}
		};

		// EMAIL BTN
		emailButton = new CustomButton(Resources.SEND_EMAIL_OFF,
				Resources.SEND_EMAIL_ON, null, null) {
			public void touchAction() {
				AboutScreen.this.sendEmail();
			}
		};

		// WEB LINK BTN
		siteButton = new CustomButton(Resources.aboutLinkOff,
				Resources.aboutLinkOn, null, null) {
			public void touchAction() {
				AboutScreen.this.openSite();
			}
		};

		// ABOUT US
		aboutUs = new CustomTextBox(Consts.ABOUT_TEXT_WIDTH, 0, Consts.FONT_COLOR, Graphics.HCENTER);
		// The text ends mid-sentence on "e-mails to", and emailButton is added to the box right
		// after it to complete that line; visitUs and siteButton are paired the same way.
		aboutUs.setText("Credits:\n" + "\n" 
		                + "- Product Manager -\n"
				+ "Marek Tolwin\n" 
				+ "\n" 
				+ "- Lead Designer -\n"
				+ "Ilya Fenrow\n" 
				+ "\n" 
				+ "- Designers -\n"
				+ "Nadia Korsell\n" 
				+ "Vera Lindqvist\n"
				+ "Olga Mirtane\n" 
				+ "\n" 
				+ "- Developers -\n"
				+ "Sergei Valmont\n" 
				+ "Timur Oskarsen\n" 
				+ "\n" 
				+ "- Sound Work -\n"
				+ "Kirill Dunmore\n" 
				+ "\n" 
				+ "- Lead QA -\n"
				+ "Anton Breskov\n" 
				+ "\n" 
				+ "- QA team -\n"
				+ "Irina Salvik\n" 
				+ "Pyotr Ganeliev\n"
				+ "Mila Vorontel\n" 
				+ "Denis Halberg\n" 
				+ "\n"
				+ "---\n" 
				+ "\n" 
				+ "For any problems or technical\n"
				+ "questions please send your \n"
				+ "e-mails to\n");
		aboutUs.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		aboutUs.setFixedHeight(false);

		// visit us
		visitUs = new CustomTextBox(Consts.ABOUT_TEXT_WIDTH, 0, Consts.FONT_COLOR, Graphics.HCENTER);
		visitUs.setText("Visit us at");
		visitUs.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		visitUs.setFixedHeight(false);

		// copyright
		copyright = new CustomTextBox(Consts.ABOUT_TEXT_WIDTH, 0, Consts.FONT_COLOR, Graphics.HCENTER);
		copyright.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
				Font.SIZE_SMALL));
		copyright.setText("---\n" + "\n" + "\u00a9 2012 BRIGHTLEAF\n"
				+ "All rights reserved");
		copyright.setFixedHeight(false);

		// The box takes the same ABOUT_TEXT_WIDTH as the three text boxes, so they match its
		// width, and its height comes from ABOUT_TEXT_HEIGHT.
		scrollManager = new CustomItemBox(Consts.ABOUT_TEXT_WIDTH, Consts.ABOUT_TEXT_HEIGHT, Graphics.HCENTER);

		scrollManager.add(logoField);
		scrollManager.add(versionLabel);
		scrollManager.add(zaldarenLogoField);
		scrollManager.add(aboutUs);
		scrollManager.add(emailButton);
		scrollManager.add(visitUs);
		scrollManager.add(siteButton);
		scrollManager.add(copyright);

		// The back button sits on the medium popup button row, and onPaint draws btnBG_big behind
		// that row.
		add(backButton, Consts.ABOUT_BACK_X, Consts.POPUP_MEDBTN_Y);

		add(scrollManager, 36, Consts.ABOUT_SCROLLMAN_Y);

	}

	/**
	 * Lets the box carry on scrolling after a flick.
	 */
	public void onIdle() {
		// The box's idle step runs before super.onIdle on every call.
		scrollManager.onIdle();
		super.onIdle();
	}

	public void onPaint(Graphics g) {

		Resources.menuScreensBG.draw(g, 0, 0);

		Resources.popupShadow.draw(g, 0, 0);

		// The popup is centred as x = (DISPLAY_WIDTH - width) / 2, so a 300-pixel popup on a
		// 360-pixel display starts at x = 30.
		Resources.popupMedium
				.draw(g, (Consts.DISPLAY_WIDTH - Resources.popupMedium.getWidth()) / 2, 0);

		Resources.btnBG_big.draw(g, Consts.POPUP_BIGBTNBG_CX, Consts.POPUP_MEDBTNBG_Y);

		// This call comes last, so anything the superclass paints lands over the backdrop, shadow
		// and popup rather than under them.
		super.onPaint(g);
	}

}
