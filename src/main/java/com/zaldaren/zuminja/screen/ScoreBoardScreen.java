package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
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
        add(backButton, 137, 536);
    }

    public void onPaint(Graphics graphics) {
        Resources.menuScreensBG.draw(graphics, 0, 0);
        Resources.popupBig.draw(graphics, (360 - Resources.popupBig.getWidth()) / 2, 0);
        graphics.setColor(0xffffff);
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        // Ten rows, 40 pixels apart. Rank labels are right-aligned at x = 82 and drawn even for
        // empty slots; row 9's text sits at y = 148 + 360 = 508.
        for (int i = 0; i < 10; i++) {
            Resources.scoreboard_bg.draw(graphics, 85, (int) (141 + i * 40.0f));
            graphics.drawString("" + (i + 1), 82, (int) (148 + i * 40.0f), Graphics.TOP | Graphics.RIGHT);
        }
        Resources.btnBG_big.draw(graphics, 124, 533);
        for (int i = 0; i < 10; i++) {
            // A null name marks an unused slot, and its score is not shown.
            if (DataManager.names[i] != null) {
                String name = DataManager.names[i];
                String score = String.valueOf(DataManager.scores[i]);
                // Scores above 99999 are shown in whole thousands, truncated. For example, 123456
                // becomes "123k".
                if (DataManager.scores[i] > 99999) {
                    score = String.valueOf(DataManager.scores[i] / 1000) + "k";
                }
                graphics.drawString(name, 92, (int) (148 + i * 40.0f), Graphics.TOP | Graphics.LEFT);
                graphics.drawString(score, 300, (int) (148 + i * 40.0f), Graphics.TOP | Graphics.RIGHT);
            }
        }
        // Children are painted last so the back button covers btnBG_big.
        super.onPaint(graphics);
    }
}
