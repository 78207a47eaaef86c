/*
 * Builds the settings screen: two sound toggles that are kept mutually exclusive, a reset-scores
 * button and a back button laid over a popup background. The constructor reads the stored sound
 * state from DataManager and marks the matching toggle. Each toggle handler saves the new state
 * and then flips both buttons. Resetting scores goes through a confirmation screen, and every
 * outcome of that screen opens a fresh SettingsScreen.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.BitmapField;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;

import javax.microedition.lcdui.Graphics;

public class SettingsScreen extends UiScreen {
    BitmapField soundOn, soundOff, settingsField;
    CustomButton backButton = new CustomButton(Resources.menuBackOff, Resources.menuBackOn, null) {
        protected void touchAction() {
            openScreen(new MainMenuScreen());
        }
    };
    CustomButton soundOffButton = new CustomButton(Resources.soundOffOff, Resources.soundOffOn, null,
            Resources.soundOffUn) {
        public void touchAction() {
            soundOff();
        }
    };
    CustomButton soundOnButton = new CustomButton(Resources.soundOnOff, Resources.soundOnOn, null, Resources.soundOnUn) {
        public void touchAction() {
            soundOn();
        }
    };

    CustomButton resetScoreButton = new CustomButton(Resources.resetScoresOff, Resources.resetScoresOn, null, null) {
        public void touchAction() {
            resetScore();
        }
    };

    public void menuClick() {
        openScreen(new MainMenuScreen());
    }

    /**
     * Saves the setting first, then sets the button and check states of both toggles together so
     * that only the off toggle shows as checked. soundOn mirrors this exactly with the roles
     * swapped.
     */
    public void soundOff() {
        DataManager.setSoundState(false);
        soundOnButton.set_btn_state(true);
        soundOffButton.set_btn_state(false);
        soundOnButton.setCheckState(false);
        soundOffButton.setCheckState(true);
    }

    public void soundOn() {
        DataManager.setSoundState(true);
        soundOnButton.set_btn_state(false);
        soundOffButton.set_btn_state(true);
        soundOnButton.setCheckState(true);
        soundOffButton.setCheckState(false);
    }

    public void resetScore() {
        // The yes, no and close paths each open a new SettingsScreen instead of returning to this
        // instance, so the toggles are rebuilt from the stored sound state.
        Application.setScreen(new ConfirmScreen(Resources.popupShort, Resources.popupContentClear, Consts.POPUP_SHORTBTN_Y) {
            public void yesClick() {
                DataManager.resetScores();
                openScreen(new SettingsScreen());
            }

            public boolean onClose() {
                openScreen(new SettingsScreen());
                return false;
            }

            public void noClick() {
                openScreen(new SettingsScreen());
            }
        });
    }

    public SettingsScreen() {
        // Only the toggle that matches the stored state is changed here. The other toggle keeps
        // whatever state its own constructor gave it.
        if (DataManager.getSoundState()) {
            soundOnButton.set_btn_state(false);
            soundOnButton.setCheckState(true);
        } else {
            soundOffButton.set_btn_state(false);
            soundOffButton.setCheckState(true);
        }


        add(soundOffButton, Consts.SOUND_OFF_LEFT, Consts.SOUND_OFF_TOP);
        add(soundOnButton, Consts.SOUND_ON_LEFT, Consts.SOUND_ON_TOP);

        // Centres the button horizontally. For example, a 200-pixel-wide button on a 240-pixel
        // display is placed at x = (240 - 200) / 2 = 20.
        add(resetScoreButton, (Consts.DISPLAY_WIDTH - resetScoreButton.getWidth()) / 2, Consts.RESET_SCORE_TOP);

        add(backButton, Consts.DEFAULT_BACK_X, Consts.POPUP_SHORTBTN_Y);
    }

    public void onPaint(Graphics g) {
        Resources.menuScreensBG.draw(g, 0, 0);
        Resources.popupShort.draw(g, (Consts.DISPLAY_WIDTH - Resources.popupShort.getWidth()) / 2, 0);

        Resources.settsSoundLabel.draw(g, (Consts.DISPLAY_WIDTH - Resources.settsSoundLabel.getWidth()) / 2, Consts.SETTINGS_SOUNDLBL_Y);
        Resources.settsScBoardLabel.draw(g, (Consts.DISPLAY_WIDTH - Resources.settsScBoardLabel.getWidth()) / 2, Consts.SETTINGS_SCBRDLBL_Y);

        Resources.btnBG_big.draw(g, Consts.POPUP_BIGBTNBG_CX, Consts.POPUP_SHORTBTNBG_Y);
        // Called after all the background and label images are drawn, so anything it paints
        // appears on top of them.
        super.onPaint(g);
    }
}
