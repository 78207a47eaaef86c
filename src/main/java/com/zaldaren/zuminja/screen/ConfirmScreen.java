/*
 * Abstract yes/no popup: subclasses supply yesClick, noClick and onClose, and the constructor
 * wires the two buttons to the first two. Both buttons go on the row given by top. onPaint draws
 * the backdrop, shadow and centred popup, chooses the button-background row from top, draws the
 * optional label, then defers to super.onPaint.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.Resources;

import javax.microedition.lcdui.Graphics;

public abstract class ConfirmScreen extends UiScreen {

	CustomButton yesButton;

	CustomButton noButton;

	private int top;

	private Bitmap popupImage;

	private Bitmap infoImage;

	public abstract void yesClick();

	public abstract void noClick();

	/**
	 * top is kept because onPaint compares it with POPUP_LONGBTN_Y and POPUP_MEDBTN_Y; any other
	 * value gets the short-row backgrounds.
	 */
	public ConfirmScreen(Bitmap popup, Bitmap label, int top) {
		
		this.top = top;

		backgroundBitmap = Resources.menuScreensBG;

		popupImage = popup;
		infoImage = label;

		yesButton = new CustomButton(Resources.yesOff, Resources.yesOn, null,
				null) {
			protected void touchAction() {
				ConfirmScreen.this.yesClick();
			}
		};

		noButton = new CustomButton(Resources.noOff, Resources.noOn, null, null) {
			protected void touchAction() {
				ConfirmScreen.this.noClick();
			}
		};

		add(noButton, Consts.CONFIRM_NO_BUTTON_LEFT, this.top);
		add(yesButton, Consts.CONFIRM_YES_BUTTON_LEFT, this.top);

	}

	public void onPaint(Graphics g) {

		backgroundBitmap.draw(g, 0, 0);

		Resources.popupShadow.draw(g, 0, 0);

		popupImage.draw(g, ((Consts.DISPLAY_WIDTH - popupImage.getWidth()) / 2), 0);

		// button backgrounds sit slightly above the buttons' own row
		int btnsBGtop ;
		
		if (top == Consts.POPUP_LONGBTN_Y) {
		    btnsBGtop = Consts.POPUP_LONGBTNBG_Y;
		} else if (top == Consts.POPUP_MEDBTN_Y) {
			btnsBGtop = Consts.POPUP_MEDBTNBG_Y;
		} else {
			btnsBGtop = Consts.POPUP_SHORTBTNBG_Y;
		}
		
		Resources.btnBG_small.draw(g, Consts.POPUP_SMALLBTNBG_LX, btnsBGtop);
		Resources.btnBG_small.draw(g, Consts.POPUP_SMALLBTNBG_RX, btnsBGtop);

		// The label is optional. Its top is CONFIRM_LABELTOP_COEFF times half the spare popup
		// height, so a coefficient of 1, a 300-pixel popup and a 100-pixel label give a top of
		// 100.
		if (infoImage != null) {
            infoImage.draw(g, (Consts.DISPLAY_WIDTH - infoImage.getWidth()) / 2,
                (int) (Consts.CONFIRM_LABELTOP_COEFF * (popupImage.getHeight() - infoImage.getHeight()) / 2));
		}

		super.onPaint(g);

	}

	public abstract boolean onClose();
}
