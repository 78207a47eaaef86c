/*
 * Shows the stored high scores in SCORES_COUNT numbered rows, read from DataManager's parallel
 * names and scores arrays, with a back button to the main menu. onPaint draws every row's
 * background and rank, then fills in the name and score of each occupied slot.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ScoreBoardScreen extends UiScreen {

    CustomButton backButton = new CustomButton(Resources.menuBackOff, Resources.menuBackOn, null) {

        public void touchAction() {
            Application.setScreen(new MainMenuScreen());
        }
    };

    public ScoreBoardScreen() {
        add(backButton, Consts.DEFAULT_BACK_X, Consts.POPUP_LONGBTN_Y);
    }

    public void onPaint(Graphics graphics) {
        Resources.menuScreensBG.draw(graphics, 0, 0);
        Resources.popupBig.draw(graphics, (Consts.DISPLAY_WIDTH - Resources.popupBig.getWidth()) / 2, 0);
        graphics.setColor(Consts.FONT_COLOR);
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        // Backgrounds and rank numbers are drawn for every row, filled or not; row i sits i times
        // SCOREBOARD_SPACING below the first, cast to int.
        for (int i = 0; i < Consts.SCORES_COUNT; i++) {
            Resources.scoreboard_bg.draw(graphics, Consts.SCOREBOARD_BG_LEFT, (int) (Consts.SCOREBOARD_BG_TOP + i * Consts.SCOREBOARD_SPACING));
            graphics.drawString("" + (i + 1), Consts.SCOREBOARD_DIGITS_LEFT, (int) (Consts.SCOREBOARD_TOP + i * Consts.SCOREBOARD_SPACING), Graphics.TOP | Graphics.RIGHT);
        }
        Resources.btnBG_big.draw(graphics, Consts.POPUP_BIGBTNBG_CX, Consts.POPUP_LONGBTNBG_Y);
        for (int i = 0; i < Consts.SCORES_COUNT; i++) {
            // A null name marks an empty slot, whose row keeps only its background and rank.
            if (DataManager.names[i] != null) {
                String name = DataManager.names[i];
                String score = String.valueOf(DataManager.scores[i]);
                // Scores above 99999 are shown in thousands using integer division, so 123456
                // becomes "123k", while 99999 is still shown in full.
                if (DataManager.scores[i] > 99999) {
                    score = String.valueOf(DataManager.scores[i] / 1000) + "k";
                }
                graphics.drawString(name, Consts.SCOREBOARD_LEFT, (int) (Consts.SCOREBOARD_TOP + i * Consts.SCOREBOARD_SPACING), Graphics.TOP | Graphics.LEFT);
                graphics.drawString(score, Consts.SCOREBOARD_RIGHT, (int) (Consts.SCOREBOARD_TOP + i * Consts.SCOREBOARD_SPACING), Graphics.TOP | Graphics.RIGHT);
            }
        }
        // super.onPaint runs last, so the back button is drawn over the plate painted before the
        // name loop.
        super.onPaint(graphics);
    }
}
