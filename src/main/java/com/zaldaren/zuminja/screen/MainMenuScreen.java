/*
 * Builds the main menu, with one button per entry that forwards its touch to a click method, which
 * then switches to another screen. Whether a saved game exists is read once in the constructor.
 * That value decides between a working resume button and a dimmed resume image that cannot be
 * touched. New game, by contrast, reads the saved-game state again when clicked and asks for
 * confirmation before discarding it. Confirmation popups are anonymous ConfirmScreen subclasses
 * whose yes handler carries out the action, while their no and close handlers build a fresh
 * MainMenuScreen. onPaint lays the backdrop and button plates under the fields added in the
 * constructor.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.BitmapField;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;
import com.zaldaren.zuminja.engine.Utils;

import javax.microedition.lcdui.Graphics;

public class MainMenuScreen extends UiScreen {
    /**
     * Snapshot taken in the constructor; the later add calls read it again, so the one of
     * resumeGameButton and resumeGameField that was created is the one added, while the other
     * stays null.
     */
    boolean isSavedGameEnabled;
    BitmapField resumeGameField;
    CustomButton fakeButton;
    CustomButton resumeGameButton;
    CustomButton quitButton;
    CustomButton newGameButton;
    CustomButton settingsButton;
    CustomButton highScoresButton;
    CustomButton helpButton;
    CustomButton aboutButton;
    CustomButton moreGamesButton;
    CustomButton selectLevelButton;

    /**
     * Any exception from the platform request is caught and dropped, so a failing request leaves
     * the menu as it was.
     */
    public void moreGamesClick() {
        try {
            Application.getInstance().platformRequest("http://store.ovi.com/publisher/SAMPLESTUDIO");
        } catch (Exception e) {
            return;
        }
    }

    public void aboutClick() {
        openScreen(new AboutScreen());
    }

    /**
     * Opens the game with true and 0, the same arguments LifesLeftScreen uses to return to play.
     */
    private void resumeGameClick() {
        openScreen(new GameScreen(true, 0));
    }

    /**
     * Checks DataManager at click time rather than the cached field. Without a save it starts a
     * new game at stage 0 at once; otherwise a yes first removes the saved level data and then
     * starts, while no or close rebuild the menu.
     */
    private void newGameClick() {
        if (!DataManager.isSavedGameEnabled()) {
            Application.setScreen(new GameScreen(false, 0));
        } else {
            Application.setScreen(new ConfirmScreen(Resources.popupShort, Resources.popupContentNewGame, Consts.POPUP_SHORTBTN_Y) {

                public void yesClick() {
                    DataManager.removeLevelData();
                    Application.setScreen(new GameScreen(false, 0));
                }

                public boolean onClose() {
                    Application.setScreen(new MainMenuScreen());
                    return false;
                }

                public void noClick() {
                    Application.setScreen(new MainMenuScreen());
                }
            });
        }
    }

    private void settingsClick() {
        Application.setScreen(new SettingsScreen());
    }

    private void highScoresClick() {
        Application.setScreen(new ScoreBoardScreen());
    }

    private void helpClick() {
        Application.setScreen(new HelpScreen());
    }

    private void selectLevelClick() {
        Application.setScreen(new SelectLevelScreen());
    }

    /**
     * Yes stops the sound before quitting; no and close reopen a new main menu through openScreen
     * instead of Application.setScreen.
     */
    private void quitClick() {
        Application.setScreen(new ConfirmScreen(Resources.popupShort, Resources.popupContentQuit, Consts.POPUP_SHORTBTN_Y) {

            public void yesClick() {
                DataManager.stopSound();
                Application.quit();
            }

            public boolean onClose() {
                openScreen(new MainMenuScreen());
                return false;
            }

            public void noClick() {
                openScreen(new MainMenuScreen());
            }
        });
    }

    public MainMenuScreen() {
        // Menu music is requested every time a menu is built, including when a confirmation's no
        // handler builds a new one.
        DataManager.playMenuSound();
        backgroundBitmap = Resources.menuScreensBG;
        isSavedGameEnabled = DataManager.isSavedGameEnabled();

        if (isSavedGameEnabled) {
            resumeGameButton = new CustomButton(Resources.menuResumeOff, Resources.menuResumeOn, null) {

                protected void touchAction() {
                    resumeGameClick();
                }
            };
        } else {
            // Without a save, the resume image is a dimmed copy in a plain BitmapField, so it is
            // shown but has no touch action.
            resumeGameField = new BitmapField(Utils.createTranslucentBitmap(Bitmap.getBitmapResource(Resources.RESUME_GAME_OFF), 0xbadbdbdb));
        }
        newGameButton = new CustomButton(Resources.menuNewOff, Resources.menuNewOn, null) {

            protected void touchAction() {
                newGameClick();
            }
        };
        settingsButton = new CustomButton(Resources.menuSettingsOff, Resources.menuSettingsOn, null) {

            protected void touchAction() {
                settingsClick();
            }
        };
        highScoresButton = new CustomButton(Resources.menuScoreOff, Resources.menuScoreOn, null) {

            protected void touchAction() {
                highScoresClick();
            }
        };
        helpButton = new CustomButton(Resources.menuHelpOff, Resources.menuHelpOn, null) {

            protected void touchAction() {
                helpClick();
            }
        };
        selectLevelButton = new CustomButton(Resources.menuSelectOff, Resources.menuSelectOn, null) {

            protected void touchAction() {
                selectLevelClick();
            }
        };
        aboutButton = new CustomButton(Resources.ABOUT_OFF, Resources.ABOUT_ON, null) {

            protected void touchAction() {
                aboutClick();
            }
        };
        moreGamesButton = new CustomButton(Resources.MORE_GAMES_OFF, Resources.MORE_GAMES_ON, null) {

            protected void touchAction() {
                moreGamesClick();
            }
        };
        quitButton = new CustomButton(Resources.menuExitOff, Resources.menuExitOn, null) {

            protected void touchAction() {
                quitClick();
            }
        };
        // Each menu entry is centred by (DISPLAY_WIDTH - width) / 2; only the more games button
        // uses a fixed left position.
        add(newGameButton, (Consts.DISPLAY_WIDTH - newGameButton.getWidth()) / 2, Consts.NEW_GAME_TOP);
        if (isSavedGameEnabled) {
            add(resumeGameButton, (Consts.DISPLAY_WIDTH - resumeGameButton.getWidth()) / 2, Consts.RESUME_GAME_TOP);
        } else {
            add(resumeGameField, (Consts.DISPLAY_WIDTH - resumeGameField.getWidth()) / 2, Consts.RESUME_GAME_TOP);
        }
        add(selectLevelButton, (Consts.DISPLAY_WIDTH - selectLevelButton.getWidth()) / 2, Consts.SELECT_LEVEL_TOP);
        add(highScoresButton, (Consts.DISPLAY_WIDTH - highScoresButton.getWidth()) / 2, 295);
        add(settingsButton, (Consts.DISPLAY_WIDTH - settingsButton.getWidth()) / 2, Consts.SETTINGS_TOP);
        add(helpButton, (Consts.DISPLAY_WIDTH - helpButton.getWidth()) / 2, Consts.HELP_TOP);
        add(aboutButton, (Consts.DISPLAY_WIDTH - aboutButton.getWidth()) / 2, Consts.ABOUT_TOP);
        add(quitButton, (Consts.DISPLAY_WIDTH - quitButton.getWidth()) / 2, Consts.QUIT_TOP);
        add(moreGamesButton, Consts.MORE_GAMES_LEFT, Consts.MORE_GAMES_TOP);
    }

    /**
     * The two plates are drawn after the backdrop and before super.onPaint, so the buttons land on
     * top of them.
     */
    public void onPaint(Graphics graphics) {
        backgroundBitmap.draw(graphics, 0, 0);
        Resources.mmButtonsBG.draw(graphics, 0, 0);
        Resources.moreGamesBG.draw(graphics, 0, 0);
        super.onPaint(graphics);
    }
}
