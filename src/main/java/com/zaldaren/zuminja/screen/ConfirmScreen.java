package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Resources;

import javax.microedition.lcdui.Graphics;

/**
 * Yes/no popup. Subclasses supply both click handlers and onClose, and top is the y of both
 * buttons.
 */
public abstract class ConfirmScreen extends UiScreen {

	CustomButton yesButton;

	CustomButton noButton;

	private int top;

	private Bitmap popupImage;

	private Bitmap infoImage;

	public abstract void yesClick();

	public abstract void noClick();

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

		add(noButton, 218, this.top);
		add(yesButton, 80, this.top);

	}

	public void onPaint(Graphics g) {

		backgroundBitmap.draw(g, 0, 0);

		Resources.popupShadow.draw(g, 0, 0);

		popupImage.draw(g, ((360 - popupImage.getWidth()) / 2), 0);

		// button backgrounds sit slightly above the buttons' own row
		int btnsBGtop ;
		
		// Only tops 536 and 476 get a matching backing row. Any other top draws the backings at
		// 343.
		if (top == 536) {
		    btnsBGtop = 533;
		} else if (top == 476) {
			btnsBGtop = 474;
		} else {
			btnsBGtop = 343;
		}
		
		// These backings sit behind the yes button at x 80 and the no button at x 218.
		Resources.btnBG_small.draw(g, 66, btnsBGtop);
		Resources.btnBG_small.draw(g, 195, btnsBGtop);

		if (infoImage != null) {
            // Centred across. Vertically it sits at 0.6 of the centring offset: a 600-high popup
            // and a 100-high label give y = 0.6 * 500 / 2 = 150.
            infoImage.draw(g, (360 - infoImage.getWidth()) / 2,
                (int) (0.6f * (popupImage.getHeight() - infoImage.getHeight()) / 2));
		}

		super.onPaint(g);

	}

	public abstract boolean onClose();
}
