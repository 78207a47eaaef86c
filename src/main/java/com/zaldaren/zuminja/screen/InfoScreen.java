/*
 * Shows an end-of-round popup over the menu backdrop and passes every way of dismissing it to the
 * subclass's action(). The constructor compares the content bitmap by reference against four popup
 * contents and builds a matching CustomManager. That manager paints the content, and for the level
 * and stage variants it also paints one glyph from Resources.font. onPaint draws the backdrop,
 * shadow and centred popup frame, then delegates to that manager. Closing, a navigation click and
 * a pointer release all call action().
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.CustomManager;
import com.zaldaren.zuminja.engine.Resources;

import javax.microedition.lcdui.Graphics;

public abstract class InfoScreen extends UiScreen {

    private Bitmap popupBG = null;
    private Bitmap _background = Resources.menuScreensBG;

    /**
     * Index into Resources.font, read only by the level and stage variants to draw one glyph, so
     * it must lie within that array.
     */
    private int number;
    /**
     * Stays null when the content bitmap matches none of the four branches, which is why onPaint
     * checks it before delegating.
     */
    private CustomManager cm;

    public boolean onClose() {
        action();
        return false;
    }

    /**
     * Matching uses ==, so b must be the very Resources instance, not an equal copy. Each matching
     * branch also sets popupBG, which onPaint draws without a null check, so b must be one of
     * these four bitmaps.
     */
    public InfoScreen(Bitmap b, int number) {
        this.number = number;
        backgroundBitmap = b;
        if (b == Resources.popupContentWin) {
            popupBG = Resources.popupShort;
            cm = new CustomManager() {

                // The win variant places the congratulations header at the small offset, while the
                // level and stage variants use POPUP_CONGRATS_Y.
                public void onPaint(Graphics graphics) {
                    Resources.popupContentCongrats.draw(graphics,
                            (Consts.DISPLAY_WIDTH - Resources.popupContentCongrats.getWidth()) / 2,
                            Consts.POPUP_CONGRATS_SMALL_Y);
                    Resources.popupContentWin.draw(graphics,
                            (Consts.DISPLAY_WIDTH - Resources.popupContentWin.getWidth()) / 2,
                            Consts.POPUP_WIN_Y);
                    // super.onPaint runs after the two images, so whatever the manager itself
                    // paints lands over them.
                    super.onPaint(graphics);
                }
            };
        } else if (b == Resources.popupContentLevel) {
            popupBG = Resources.popupShort;
            cm = new CustomManager() {

                public void onPaint(Graphics graphics) {
                    Resources.popupContentCongrats.draw(graphics,
                            (Consts.DISPLAY_WIDTH - Resources.popupContentCongrats.getWidth()) / 2,
                            Consts.POPUP_CONGRATS_Y);
                    Resources.popupContentLevel.draw(graphics,
                            (Consts.DISPLAY_WIDTH - Resources.popupContentLevel.getWidth()) / 2,
                            Consts.POPUP_ENDLEVEL_INFO_Y);

                    // InfoScreen.this.number reaches the outer field from inside the anonymous
                    // manager; for example, number 7 draws font[7] at the end-of-level label
                    // position.
                    Resources.font[InfoScreen.this.number].draw(graphics, Consts.POPUP_ENDLEVEL_LBL_X, Consts.POPUP_ENDLEVEL_LBL_Y);

                    super.onPaint(graphics);
                }
            };
        } else if (b == Resources.popupContentStage) {
            popupBG = Resources.popupShort;
            cm = new CustomManager() {

                public void onPaint(Graphics graphics) {
                    Resources.popupContentCongrats.draw(graphics,
                            (Consts.DISPLAY_WIDTH - Resources.popupContentCongrats.getWidth()) / 2,
                            Consts.POPUP_CONGRATS_Y);
                    Resources.popupContentStage.draw(graphics,
                            (Consts.DISPLAY_WIDTH - Resources.popupContentStage.getWidth()) / 2,
                            Consts.POPUP_ENDLEVEL_INFO_Y);
                    // Same layout as the level variant, except that the glyph uses the
                    // end-of-stage label position.
                    Resources.font[InfoScreen.this.number].draw(graphics, Consts.POPUP_ENDSTAGE_LBL_X, Consts.POPUP_ENDSTAGE_LBL_Y);
                    super.onPaint(graphics);
                }
            };
        } else if (b == Resources.popupContentLose) {
            popupBG = Resources.popupShort;
            cm = new CustomManager() {

                public void onPaint(Graphics graphics) {
                    // The lose variant has no congratulations header and draws only its own image.
                    Resources.popupContentLose.draw(graphics,
                            (Consts.DISPLAY_WIDTH - Resources.popupContentLose.getWidth()) / 2,
                            Consts.POPUP_LOSE_Y);
                    super.onPaint(graphics);
                }
            };
        }
    }

    public boolean navigationClick(int status, int time) {
        action();
        return true;
    }

    public abstract void action();

    /**
     * Layer order matters: the backdrop first, then the full-screen shadow, then the frame centred
     * horizontally at the top, then the content, so that each layer covers the one before it.
     */
    public void onPaint(Graphics graphics) {
        _background.draw(graphics, 0, 0);
        Resources.popupShadow.draw(graphics, 0, 0);
        popupBG.draw(graphics, (Consts.DISPLAY_WIDTH - popupBG.getWidth()) / 2, 0);
        if (cm != null) {
            cm.onPaint(graphics);
        }
    }

    /**
     * A released touch anywhere on the screen triggers action(), not only a touch on a button.
     */
    protected void onPointerReleased(int x, int y) {
        action();
    }
}
