/*
 * Shows how many lives remain as a centred row of digit bitmaps under a lives label, with a back
 * button. The constructor turns the count into digit bitmaps and their total width once, and
 * onPaint reuses them on every frame. The back button replaces this screen with a GameScreen built
 * with true and 0, the same arguments the main menu's resume uses.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.Resources;

import javax.microedition.lcdui.Graphics;

public class LifesLeftScreen extends UiScreen {

    private int livesLeft;
    private CustomButton backButton;
    Bitmap lives = Resources.popupContentLivesLeft;

    Bitmap[] numbers;
    int length;
    /**
     * Sum of the widths of all digit bitmaps, used to centre the whole row.
     */
    private int preferredWidth;

    private void back() {
        Application.setScreen(new GameScreen(true, 0));
    }

    public LifesLeftScreen(int livesLeft) {
        this.livesLeft = livesLeft;
        // Each decimal digit maps to Resources.font[digit]. A negative count would yield '-' -
        // '0', a negative index, so livesLeft must be at least 0. For 12, font[1] and font[2] are
        // used, and their widths are summed for centring.
        String s = "" + livesLeft;
        numbers = new Bitmap[s.length()];
        length = s.length();
        preferredWidth = 0;
        for (int i = 0; i < s.length(); i++) {
            numbers[i] = Resources.font[s.charAt(i) - '0'];
            preferredWidth += numbers[i].getWidth();
        }
        backButton = new CustomButton(Resources.menuBackOff, Resources.menuBackOn, null) {

            public void touchAction() {
                back();
            }
        };
        add(backButton, Consts.DEFAULT_BACK_X, Consts.POPUP_SHORTBTN_Y);
    }

    public void onPaint(Graphics graphics) {
        Resources.menuScreensBG.draw(graphics, 0, 0);
        Resources.popupShadow.draw(graphics, 0, 0);
        Resources.popupShort.draw(graphics, (Consts.DISPLAY_WIDTH - Resources.popupShort.getWidth()) / 2, 0);
        Resources.btnBG_big.draw(graphics, Consts.POPUP_BIGBTNBG_CX, Consts.POPUP_SHORTBTNBG_Y);
        // super.onPaint paints the back button over its background plate, and the digits and label
        // are drawn after it.
        super.onPaint(graphics);
        int left = 0;
        for (int i = 0; i < length; i++) {
            // Each digit starts at the centred left edge plus the widths drawn before it: with
            // digit widths 20 and 24 and a display width of 360, the row starts at x 158 and the
            // second digit at x 178.
            numbers[i].draw(graphics, (Consts.DISPLAY_WIDTH - preferredWidth) / 2 + left, 222);
            left += numbers[i].getWidth();
        }
        lives.draw(graphics, (Consts.DISPLAY_WIDTH - lives.getWidth()) / 2, 171);

    }
}
