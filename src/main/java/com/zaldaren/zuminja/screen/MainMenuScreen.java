package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.BitmapField;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;
import com.zaldaren.zuminja.engine.Utils;

import javax.microedition.lcdui.Graphics;

public class MainMenuScreen extends UiScreen {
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
     * Any failure to hand the request to the platform is swallowed, and the menu stays as it is.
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

    private void resumeGameClick() {
        openScreen(new GameScreen(true, 0));
    }

    private void newGameClick() {
        // Starting over while saved data exists asks first. Only "yes" removes the saved level
        // data, and it does so before the new game starts, so "no" or close keep it.
        if (!DataManager.isSavedGameEnabled()) {
            Application.setScreen(new GameScreen(false, 0));
        } else {
            Application.setScreen(new ConfirmScreen(Resources.popupShort, Resources.popupContentNewGame, 347) {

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

    private void quitClick() {
        // Sound is stopped before Application.quit() on confirmation. Declining or closing
        // rebuilds a fresh menu.
        Application.setScreen(new ConfirmScreen(Resources.popupShort, Resources.popupContentQuit, 347) {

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
        // Runs on every construction, and each confirm dialog's "no" path constructs a new menu.
        DataManager.playMenuSound();
        backgroundBitmap = Resources.menuScreensBG;
        // Read once here. The resume slot is either a live button or a non-clickable bitmap field,
        // both placed at y = 171, so this screen reflects the saved state only as of its creation.
        isSavedGameEnabled = DataManager.isSavedGameEnabled();

        if (isSavedGameEnabled) {
            resumeGameButton = new CustomButton(Resources.menuResumeOff, Resources.menuResumeOn, null) {

                protected void touchAction() {
                    resumeGameClick();
                }
            };
        } else {
            resumeGameField = new BitmapField(Utils.createTranslucentBitmap(Bitmap.getBitmapResource("/img/360x640/menu/resume_game_off.png"), 0xbadbdbdb));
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
        aboutButton = new CustomButton("/img/360x640/menu/about_off.png", "/img/360x640/menu/about_on.png", null) {

            protected void touchAction() {
                aboutClick();
            }
        };
        moreGamesButton = new CustomButton("/img/360x640/menu/btnMoregames.png", "/img/360x640/menu/btnMoregames_p.png", null) {

            protected void touchAction() {
                moreGamesClick();
            }
        };
        quitButton = new CustomButton(Resources.menuExitOff, Resources.menuExitOn, null) {

            protected void touchAction() {
                quitClick();
            }
        };
        // Buttons are centred horizontally at fixed y positions. "More games" is pinned to the
        // top-left corner instead.
        add(newGameButton, (360 - newGameButton.getWidth()) / 2, 115);
        if (isSavedGameEnabled) {
            add(resumeGameButton, (360 - resumeGameButton.getWidth()) / 2, 171);
        } else {
            add(resumeGameField, (360 - resumeGameField.getWidth()) / 2, 171);
        }
        add(selectLevelButton, (360 - selectLevelButton.getWidth()) / 2, 237);
        add(highScoresButton, (360 - highScoresButton.getWidth()) / 2, 295);
        add(settingsButton, (360 - settingsButton.getWidth()) / 2, 357);
        add(helpButton, (360 - helpButton.getWidth()) / 2, 417);
        add(aboutButton, (360 - aboutButton.getWidth()) / 2, 471);
        add(quitButton, (360 - quitButton.getWidth()) / 2, 525);
        add(moreGamesButton, 12, 15);
    }

    /**
     * Background, button backdrop and the more-games backdrop are drawn before the children so the
     * buttons paint over them.
     */
    public void onPaint(Graphics graphics) {
        backgroundBitmap.draw(graphics, 0, 0);
        Resources.mmButtonsBG.draw(graphics, 0, 0);
        Resources.moreGamesBG.draw(graphics, 0, 0);
        super.onPaint(graphics);
    }
}
