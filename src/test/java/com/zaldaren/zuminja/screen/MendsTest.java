/*
 * Checks separate behaviours across screens: unlock flags surviving a save and load, and locked
 * buttons on the select screens. It also covers music stopping when sound is turned off, the About
 * screen's email link, flick scrolling on Help and click handling on the ad popup. Each test
 * drives screens through Application.setScreen and Phone taps, drags and pixel reads. reset
 * finalizes any game left up, removes level data and turns sound back on, so every test starts
 * from the same state.
 */
package com.zaldaren.zuminja.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldaren.zuminja.ad.BannerPopupDialog;
import com.zaldaren.zuminja.ad.Consts_Ad;
import com.zaldaren.zuminja.component.Phone;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;

import javax.microedition.media.Player;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class MendsTest {

    @BeforeClass
    public static void start() {
        Phone.start();
    }

    @After
    public void reset() {
        if (Application.screen instanceof GameScreen) {
            ((GameScreen) Application.screen).finalize();
        }
        DataManager.removeLevelData();
        // Sound is turned back on because the settings test switches it off.
        DataManager.setSoundState(true);
    }

    @Test
    public void unlocksPastTheFirstFourGroupsAndTwentyStagesComeBackAsSaved() {
        // Six group flags and thirty stage flags in mixed patterns, stage 22 included, so flags
        // past the first four groups and twenty stages are covered.
        boolean[] levels = {true, false, true, false, true, false};
        boolean[] stages = new boolean[30];
        for (int i = 0; i < 30; i++) {
            stages[i] = i % 3 == 0 || i == 22;
        }
        // Clones are stored, so the expected arrays cannot change through the save and load.
        DataManager.unlockedLevels = (boolean[]) levels.clone();
        DataManager.unlockedStages = (boolean[]) stages.clone();
        DataManager.saveSettings();
        // New all-false arrays make sure the values checked come from loadSettings and not from
        // the earlier assignment.
        DataManager.unlockedLevels = new boolean[6];
        DataManager.unlockedStages = new boolean[30];
        Application.dataManager.loadSettings();
        assertArrayEquals(levels, DataManager.unlockedLevels);
        assertArrayEquals(stages, DataManager.unlockedStages);
    }

    @Test
    public void lockedGroupsAndStagesShowDimmedAndDoNotOpen() {
        DataManager.unlockedLevels = new boolean[]{true, true, false, false, false, false};
        DataManager.unlockedStages = new boolean[30];
        DataManager.unlockedStages[5] = true;

        SelectLevelScreen levels = new SelectLevelScreen();
        Application.setScreen(levels);
        // The pixel 2 in from each button's corner is compared with the first pixel of the
        // matching off image. Unlocked group 1 must match its image, and locked group 2 must not
        // match its own.
        int off = Phone.pixel(Resources.levelOff[2], 0, 0);
        assertEquals(Phone.pixel(Resources.levelOff[1], 0, 0),
                Phone.pixel(Consts.SL_BUTTONS_POS[1][0] + 2, Consts.SL_BUTTONS_POS[1][1] + 2));
        assertTrue(off != Phone.pixel(Consts.SL_BUTTONS_POS[2][0] + 2, Consts.SL_BUTTONS_POS[2][1] + 2));
        // A tap on locked group 2 leaves the same screen up.
        Phone.tap(levels.levelButtons[2]);
        assertTrue(Application.screen == levels);

        Phone.tap(levels.levelButtons[1]);
        SelectStageScreen stages = (SelectStageScreen) Application.screen;
        // Only stage 5 is unlocked, and it is button 0 of group 1; button 1 does not open a game.
        Phone.tap(stages.buttons[1]);
        assertTrue(Application.screen == stages);
        Phone.tap(stages.buttons[0]);
        assertEquals(5, ((GameScreen) Application.screen).game.getLevel());
    }

    @Test
    public void soundOffInSettingsStopsTheMusicThatPlays() throws Exception {
        final Vector calls = new Vector();
        // A dynamic proxy records the name of every Player method called on it and returns null
        // for each one.
        Player music = (Player) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Player.class},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        calls.addElement(method.getName());
                        return null;
                    }
                });
        // Reflection puts the proxy into the player field of DataManager's private soundHandler,
        // so the playing music is the recording proxy.
        Field handlerField = DataManager.class.getDeclaredField("soundHandler");
        handlerField.setAccessible(true);
        Object handler = handlerField.get(null);
        Field playerField = handler.getClass().getDeclaredField("player");
        playerField.setAccessible(true);
        playerField.set(handler, music);

        SettingsScreen settings = new SettingsScreen();
        Application.setScreen(settings);
        Phone.tap(settings.soundOffButton);
        assertFalse(DataManager.getSoundState());
        // Turning sound off must call close on the player and clear the field.
        assertTrue(calls.contains("close"));
        assertEquals(null, playerField.get(handler));
    }

    @Test
    public void theEmailButtonHandsTheMailtoLinkToThePlatform() {
        AboutScreen about = new AboutScreen();
        Application.setScreen(about);
        // Three drags of 140 with step -1 scroll the About page before the email button is tapped.
        Phone.drag(180, 460, 140, -1);
        Phone.drag(180, 460, 140, -1);
        Phone.drag(180, 460, 140, -1);
        Phone.pixel(0, 0);
        Phone.tap(about.emailButton);
        // The last platform request must be the email constant.
        assertEquals(Consts.ZALDAREN_EMAIL, Phone.requests.lastElement());
    }

    @Test
    public void aFlickOnHelpKeepsThePageMovingAfterTheFingerLifts() {
        final HelpScreen help = new HelpScreen();
        Application.setScreen(help);
        // This drag has a step of -40 instead of -1, and the top of the first text part is read
        // once the finger is up.
        Phone.drag(180, 450, 210, -40);
        Phone.pixel(0, 0);
        final int lifted = Phone.top(help.textPart1);
        // The page must keep moving until its top is more than 50 above where it was at lift-off;
        // each check reads a pixel first.
        assertTrue(Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                Phone.pixel(0, 0);
                return Phone.top(help.textPart1) < lifted - 50;
            }
        }));
    }

    @Test
    public void onTheAdPopupATapNearTheBannerCountsAsAClickAndATapOnTheMessageDoesNot() {
        // The ad resources are set up before the popup instance is shown.
        Consts_Ad.initResources();
        Application.setScreen(BannerPopupDialog.getInstance());
        int before = Phone.requests.size();
        // A tap at y 300 on the message must add no platform request, while one at y 352 near the
        // banner must add at least one.
        Phone.tap(177, 300);
        assertEquals(before, Phone.requests.size());
        Phone.tap(177, 352);
        assertTrue(Phone.requests.size() > before);
    }
}
