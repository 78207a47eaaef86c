/*
 * Walks the menu: the first screen shown at start, each menu button with its back button, the rate
 * dialog on a later launch and resuming after a pause. The tap helper taps a Field and returns
 * whatever screen Application then shows. Tests chain taps with casts that fail if the wrong
 * screen opens.
 */
package com.zaldaren.zuminja.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldaren.zuminja.component.Field;
import com.zaldaren.zuminja.component.Phone;
import com.zaldaren.zuminja.component.Screen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.DataManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    @BeforeClass
    public static void start() {
        Phone.start();
    }

    private static Screen tap(Field field) {
        Phone.tap(field);
        return Application.screen;
    }

    @Test
    public void aFirstLaunchShowsTheMenuAndItsHelpButtonOpensHelp() {
        assertTrue(Phone.firstScreen instanceof MainMenuScreen);
        Application.setScreen(Phone.firstScreen);
        assertTrue(tap(((MainMenuScreen) Phone.firstScreen).helpButton) instanceof HelpScreen);
    }

    @Test
    public void eachMenuButtonOpensItsScreenAndBackReturnsToTheMenu() {
        // There is no saved game at the start. Leaving the game by its menu button enables a saved
        // game, which is removed again before the other buttons are tried.
        DataManager.removeLevelData();
        MainMenuScreen menu = new MainMenuScreen();
        Application.setScreen(menu);

        GameScreen game = (GameScreen) tap(menu.newGameButton);
        menu = (MainMenuScreen) tap(game.menuBtn);
        assertTrue(DataManager.isSavedGameEnabled());
        DataManager.removeLevelData();

        // Each line opens a screen from the menu, taps its back button and casts the result back
        // to MainMenuScreen.
        menu = (MainMenuScreen) tap(((SelectLevelScreen) tap(menu.selectLevelButton)).backButton);
        menu = (MainMenuScreen) tap(((ScoreBoardScreen) tap(menu.highScoresButton)).backButton);
        menu = (MainMenuScreen) tap(((SettingsScreen) tap(menu.settingsButton)).backButton);
        menu = (MainMenuScreen) tap(((HelpScreen) tap(menu.helpButton)).backBtn);
        menu = (MainMenuScreen) tap(((AboutScreen) tap(menu.aboutButton)).backButton);
        // Quit asks for confirmation, and No returns to the menu.
        ConfirmScreen quit = (ConfirmScreen) tap(menu.quitButton);
        assertTrue(tap(quit.noButton) instanceof MainMenuScreen);
    }

    @Test
    public void aSecondLaunchShowsTheRateDialogFirstAndEitherButtonLeadsToTheMenu() {
        // isRated is saved as false so that the next startApp shows the rate dialog.
        DataManager.isRated = false;
        DataManager.saveSettings();
        Application.dataManager = null; // a new launch starts with nothing built
        Application.getInstance().startApp();
        assertTrue(Application.screen instanceof DialogScreen);
        Phone.tap(254, 496); // later
        assertTrue(Application.screen instanceof MainMenuScreen);

        // The dialog appears again because the later button leaves isRated false.
        Application.dataManager = null;
        Application.getInstance().startApp();
        assertTrue(Application.screen instanceof DialogScreen);
        Phone.tap(82, 496); // rate
        assertTrue(Application.screen instanceof MainMenuScreen);
        assertTrue(DataManager.isRated);
        // The rate button hands the store link to the platform.
        assertEquals("http://store.ovi.com/content/APP_ID", Phone.requests.lastElement());
    }

    @Test
    public void aResumeAfterAPauseGoesOnWithTheGameThatWasUp() {
        GameScreen game = new GameScreen(false, 0);
        Application.setScreen(game);
        Application.deactivate(); // as when the phone hides the canvas
        Application.getInstance().pauseApp();
        Application.getInstance().startApp();
        // The same game object must come back on screen, with the app in the foreground.
        assertSame(game, Application.screen);
        assertTrue(Application.isForeground);
        // The test cleans up after itself because the class has no @After.
        game.finalize();
        DataManager.removeLevelData();
    }
}
