/*
 * Builds a scrolling help page. A CustomItemBox holds text boxes and pictures in the order they
 * are added, next to a back button that opens the main menu. The help text is split into separate
 * CustomTextBox parts with hand-placed line breaks, and a line of spaces pads each part above and
 * below. onIdle forwards to the box before the screen's own idle handling, and onPaint draws the
 * backdrop layers before the children.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.BitmapField;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.CustomItemBox;
import com.zaldaren.zuminja.component.CustomTextBox;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.Resources;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen extends UiScreen {
	/**
	 * Item container sized by the HELP_BOX constants; everything on the page except the back
	 * button goes inside it.
	 */
	CustomItemBox box = new CustomItemBox(Consts.HELP_BOX_WIDTH, Consts.HELP_BOX_HEIGHT, Graphics.HCENTER);
	/**
	 * Opens a new main menu screen rather than returning to a stored one.
	 */
	CustomButton backBtn = new CustomButton(Resources.menuBackOff, Resources.menuBackOn, null) {
		public void touchAction() {
			openScreen(new MainMenuScreen());
		}
	};

    /**
     * Built at declaration, like box. The other parts are built in the constructor with the same
     * width, zero height, small proportional font and centred alignment.
     */
    CustomTextBox textPart1 = new CustomTextBox(Consts.HELP_BOX_WIDTH, 0, Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL), Graphics.HCENTER);
    CustomTextBox textPart2;
    CustomTextBox textPart3;
    CustomTextBox textPart4;
    CustomTextBox textPart5;
    CustomTextBox textPart6;
    CustomTextBox textPart7;

    CustomTextBox textPartMiddle;

	public HelpScreen() {
        // Every text part turns fixed height off before its text is set, the same two steps
        // repeated for all eight parts.
        textPart1.setFixedHeight(false);
		// Lines are broken by hand with \n, and the leading and trailing lines of spaces add blank
		// space above and below the paragraph.
		textPart1.setText(
                "   \n" +
                "Many years Pandas were\n" +
                "living in peace and harmony\n" +
                "in their serene land. But one\n" +
                "day the huge army of Ninjas\n" +
                "wished to conquer its\n" +
                "territory.\n" +
                "   "
        );

        textPart2 = new CustomTextBox(Consts.HELP_BOX_WIDTH, 0, Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL), Graphics.HCENTER);
        textPart2.setFixedHeight(false);
		textPart2.setText(
                "   \n" +
                "You must help Pandas to\n" +
                "win in this defensive warfare.\n" +
                "To win the game you must\n" +
                "clear all the ninjas before\n" +
				"they reach the Great Panda's\n" +
                "sanctuary. Clear them by\n" +
                "connecting three or more of\n" +
                "the same color in a row to\n" +
                "create a set. Aim your cannon\n" +
                "and shoot like-colored Ninjas\n" +
                "to blast the chain apart. Touch\n" +
                "the screen in the area you\n" +
				"want to shoot to aim\n" +
				"the cannon and to make a shot.\n"+
                "   "
        );

        textPart3 = new CustomTextBox(Consts.HELP_BOX_WIDTH, 0, Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL), Graphics.HCENTER);
        textPart3.setFixedHeight(false);
        textPart3.setText(
                "   "
        );

        textPart4 = new CustomTextBox(Consts.HELP_BOX_WIDTH, 0, Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL), Graphics.HCENTER);
        textPart4.setFixedHeight(false);
		textPart4.setText(
                "   \n" +
                "You will be able to get extra\n" +
                "points when you create more\n" +
                "combos. Combos happen\n" +
                "when you are able to remove\n" +
				"a bunch of colors that\n" +
                "separate strings of Ninjas\n" +
                "of two other like colors.\n" +
                "Once you remove the Ninjas\n" +
				"separating the two main\n" +
                "strings they come crashing\n" +
                "together and they all\n" +
				"disappear.\n"+
                "   "
        );

        textPart5 = new CustomTextBox(Consts.HELP_BOX_WIDTH, 0, Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL), Graphics.HCENTER);
        textPart5.setFixedHeight(false);
		textPart5.setText(
                "   \n" +
                "The Special Panda Coin will give\n" +
                "you a lot of bonus points but\n" +
                "it\u2019s hard to get it!\n" +
                "At the top of the screen\n" +
				"(to the left) is a sound icon.\n" +
                "Touch it to disable/enable\n" +
                "sound. To the right there's\n" +
                "a field with a ninja image.\n" +
                "It shows the type of the next\n" +
                "Ninja so you can plan your\n" +
                "shots more carefully.\n" +
                "The central field at the top of\n" +
				"the screen shows your score.\n"+
                "   "
        );

        textPart6 = new CustomTextBox(Consts.HELP_BOX_WIDTH, 0, Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL), Graphics.HCENTER);
        textPart6.setFixedHeight(false);
		textPart6.setText(
                "   \n" +
                "If you are good enough\n" +
                "you will be able to clear \n" +
                "every level of the game and\n" +
				"achieve true satisfaction.\n" +
                "   "
        );

        textPart7 = new CustomTextBox(Consts.HELP_BOX_WIDTH, 0, Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL), Graphics.HCENTER);
        textPart7.setFixedHeight(false);
        // Holds only padding and is added last, so the list ends with blank space below the final
        // picture.
        textPart7.setText(
                "   "
        );

        textPartMiddle = new CustomTextBox(Consts.HELP_BOX_WIDTH, 0, Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL), Graphics.HCENTER);
        textPartMiddle.setFixedHeight(false);
        // Descriptions of the four bonus ninjas, separated by lines of spaces; placed in the box
        // between the third picture and the helpn picture.
        textPartMiddle.setText(
                "   \n" +
                "There are some special\n" +
                "bonus-ninjas that can help\n" +
                "you:\n" +
                "   \n" +
                "Slow-down ninja - Every\n" +
                "Slow-down ninja removed\n" +
                "from the game screen slows\n" +
                "down the ninjas speed for\n" +
                "a several time.\n" +
                "   \n" +
                "Multiplier ninja - Anytime you\n" +
                "remove a multiplier ninja,\n" +
                "the score you get will be\n" +
                "doubled for 12 seconds.\n" +
                "   \n" +
                "Explosive ninja - Extremely\n" +
                "dangerous ninja. He will\n" +
                "explode clearing the area\n" +
                "around him when you create\n" +
                "a set with him.\n" +
                "   \n" +
                "Chameleon ninja - This ninja\n" +
                "will take the color of any ninja\n" +
                "it attaches. He's really helpful!\n" +
                "    "
        );

        // Display order: story, controls, combos, bonus ninjas, coin and top-bar fields, closing
        // text, with a picture after each part except the final padding.
        box.add(textPart1);
        box.add(new BitmapField(Resources.helpPic1));
        box.add(textPart2);
        box.add(new BitmapField(Resources.helpPic2));
        box.add(textPart4);
        box.add(new BitmapField(Resources.helpPic3));
        box.add(textPartMiddle);
        box.add(new BitmapField(Resources.helpn));
        box.add(textPart5);
        box.add(new BitmapField(Resources.helpPic4));
        box.add(textPart6);
        box.add(new BitmapField(Resources.helpPic5));
        box.add(textPart7);
		// The back button is added to the screen itself at fixed coordinates, not to the box.
		add(backBtn, Consts.DEFAULT_BACK_X, Consts.POPUP_LONGBTN_Y);
		add(box, Consts.HELP_BOX_X, Consts.HELP_BOX_Y);
	}

	/**
	 * Lets the box carry on scrolling after a flick.
	 */
	public void onIdle() {
		// The box is advanced first, then the screen's own idle handling runs.
		box.onIdle();
		super.onIdle();
	}

	public void onPaint(Graphics g) {
        // Drawn in layers: the full menu background, the big popup centred horizontally, then the
        // long button's backdrop. For example, a display 240 wide and a popup 200 wide give x =
        // 20.
        Resources.menuScreensBG.draw(g, 0, 0);
		Resources.popupBig.draw(g, (Consts.DISPLAY_WIDTH - Resources.popupBig.getWidth()) / 2, 0);
        Resources.btnBG_big.draw(g, Consts.POPUP_BIGBTNBG_CX, Consts.POPUP_LONGBTNBG_Y);
		// The font colour is set just before super, so children that draw text use it.
		g.setColor(Consts.FONT_COLOR);
		super.onPaint(g);
	}


}
