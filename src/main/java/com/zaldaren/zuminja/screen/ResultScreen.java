/*
 * Lets the player name a new high score with an on-screen keyboard of 26 letter buttons, a delete
 * button and an OK button. The constructor records the score under the default name straight away
 * and keeps the returned id. Letters and delete edit playerName and repaint only the name area. OK
 * writes the final name to that id before opening the score board.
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

public class ResultScreen extends UiScreen {

    long score;
    int id;
    CustomButton okButton;
    CustomButton[] alphButtons;
    CustomButton delButton;
    /**
     * Starts prefilled, so typed letters are appended after this text until MAX_NAME_LENGTH is
     * reached, unless the player deletes it first.
     */
    String playerName = "PLAYER";

    private static class RepaintThread extends Thread {

        private final ResultScreen screen;

        private RepaintThread(ResultScreen screen) {
            this.screen = screen;
        }
    }

    /**
     * An empty name skips setName, so the entry keeps whatever addScore stored for it.
     */
    public void okClick() {
        if (playerName.length() != 0) {
            DataManager.setName(playerName, id);
        }
        Application.setScreen(new ScoreBoardScreen());
    }

    /**
     * A letter beyond MAX_NAME_LENGTH is dropped, but the area still repaints. The repaint covers
     * only a band that starts at RESULT_EDITFIELD_Y, not the whole screen.
     */
    public void append(final char x) {
        if (playerName.length() < Consts.MAX_NAME_LENGTH) {
            playerName = playerName + x;
        }
        Application.canvas.repaint(0, Consts.RESULT_EDITFIELD_Y, Consts.DISPLAY_WIDTH, 460);
    }

    /**
     * Deleting from an empty name does nothing, and the repaint is skipped too.
     */
    public void remove() {
        if (playerName.length() == 0) {
            return;
        }
        playerName = playerName.substring(0, playerName.length() - 1);
        Application.canvas.repaint(0, Consts.RESULT_EDITFIELD_Y, Consts.DISPLAY_WIDTH, 460);
    }

    public ResultScreen(boolean result, long score) {
        // addScore runs before any editing, using the default name, and the id it returns is the
        // slot that okClick later renames.
        id = DataManager.addScore(playerName, score);
        this.score = score;
        alphButtons = new CustomButton[26];
        for (int i = 0; i < 26; i++) {
            // Button i types 'A' + i, so i 3 types 'D'; c is final so that each anonymous button
            // keeps its own letter.
            final char c = (char) ('A' + i);
            alphButtons[i] = new CustomButton(Resources.alphabetOff[i], Resources.alphabetOn[i], null) {

                public void touchAction() {
                    append(c);
                }
            };
        }
        delButton = new CustomButton(Resources.delOff, Resources.delOn, null) {

            public void touchAction() {
                ResultScreen.this.remove();
            }
        };
        okButton = new CustomButton(Resources.okOff, Resources.okOn, null) {

            public void touchAction() {
                okClick();
            }
        };
        add(okButton, Consts.OK_LEFT, Consts.OK_TOP);
        for (int i = 0; i < 26; i++) {
            // AL_X and AL_Y give the x and y of the letter with the same index.
            add(alphButtons[i], Consts.AL_X[i], Consts.AL_Y[i]);
        }
        add(delButton, Consts.DEL_LEFT, Consts.DEL_TOP);
    }

    public void onPaint(Graphics graphics) {
        Resources.menuScreensBG.draw(graphics, 0, 0);
        Resources.popupShadow.draw(graphics, 0, 0);
        Resources.popupMedium.draw(graphics, (Consts.DISPLAY_WIDTH - Resources.popupMedium.getWidth()) / 2, 0);
        // The name strip and text are drawn after super.onPaint, so they cover any button
        // underneath; HCENTER centres the name on NAME_LEFT.
        super.onPaint(graphics);
        Resources.scoreboard_bg.draw(graphics, (Consts.DISPLAY_WIDTH - Resources.scoreboard_bg.getWidth()) / 2, Consts.RESULT_EDITFIELD_Y);
        graphics.setColor(Consts.FONT_COLOR);
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        graphics.drawString(playerName, Consts.NAME_LEFT, Consts.NAME_TOP, Graphics.TOP | Graphics.HCENTER);
    }
}
