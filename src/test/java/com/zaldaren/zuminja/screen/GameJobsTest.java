/*
 * Drives whole games through the screens a player sees and checks firing, matching, bonuses, level
 * changes, lives, saving and resuming. Each test brings up a GameScreen, either with open or by
 * tapping menu buttons. take then cancels that screen's timer and waits for its main thread to
 * drain, so from that point only tick moves the game. The helpers fire, land, rollIn and
 * reachTheHole build on tick and on Phone taps, and several tests rewrite ball types with
 * alternate and setType to lay out a known board. The screen field is shared state that take
 * replaces whenever a new game comes up.
 */
package com.zaldaren.zuminja.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldaren.zuminja.component.Phone;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.game.Ball;
import com.zaldaren.zuminja.game.Game;
import com.zaldaren.zuminja.game.Launcher;
import com.zaldaren.zuminja.game.Point;
import com.zaldaren.zuminja.game.Track;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The game as a player meets it. The tick timer is stopped and the test ticks the game as
 * TickRunnable does, so every run sees the same moves.
 */
public class GameJobsTest {

    /**
     * The game screen that every helper acts on. It is set by take, and directly by the first
     * test, and must be refreshed with take after any tap that brings up a new game.
     */
    private GameScreen screen;

    @BeforeClass
    public static void start() {
        // Phone.start runs once for the whole class; the tests then rely on Application.screen and
        // Phone input.
        Phone.start();
    }

    @Before
    public void fresh() {
        // Each test starts with no saved level and reset scores, so resume and high-score checks
        // do not see earlier tests.
        DataManager.removeLevelData();
        DataManager.resetScores();
    }

    @After
    public void stop() {
        // Only a game screen that is still up gets finalized; the saved level data are then
        // removed, as in fresh.
        if (Application.screen instanceof GameScreen) {
            ((GameScreen) Application.screen).finalize();
        }
        DataManager.removeLevelData();
    }

    /** Takes over the game that is on screen: its timer stops and the test ticks it. */
    private GameScreen take() {
        screen = (GameScreen) Application.screen;
        // Cancelling the timer first stops new scheduled ticks, and the wait lets events already
        // queued on the main thread finish. After take returns, the game moves only when tick
        // runs.
        screen.timer.cancel();
        Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return !screen.mainThread.hasEvents();
            }
        });
        return screen;
    }

    private GameScreen open(int level) {
        Application.setScreen(new GameScreen(false, level));
        return take();
    }

    private void tick(int count) {
        // One TickRunnable serves the whole count. The loop stops as soon as the game leaves the
        // screen, for example when a level ends or a life is lost part way through, so no tick
        // reaches a screen that is gone.
        TickRunnable runnable = new TickRunnable(new TickTask(screen));
        for (int i = 0; i < count && Application.screen == screen; i++) {
            runnable.run();
        }
    }

    /** Taps the field and waits until the game thread has put the loaded ball in flight. */
    private Ball fire(int x, int y) {
        final Launcher launcher = screen.game.getLauncher();
        // The loaded ball is read before the tap, because afterwards getNextBall returns the
        // preview ball that has moved in.
        Ball loaded = launcher.getNextBall();
        Phone.tap(x, y);
        // The wait needs both a ball in flight and an empty event queue, so the tap has been fully
        // handled before the caller inspects the launcher.
        assertTrue(Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return launcher.getCurrentBall() != null && !screen.mainThread.hasEvents();
            }
        }));
        return loaded;
    }

    private void land() {
        // Ticks one at a time, at most 80 times, and stops once no ball is in flight. The assert
        // fails the test if the shot is still flying after 80 ticks.
        for (int i = 0; i < 80 && screen.game.getLauncher().getCurrentBall() != null; i++) {
            tick(1);
        }
        assertNull(screen.game.getLauncher().getCurrentBall());
    }

    /** Ticks until the front of the chain is past the entry stretch, where it slows to its speed. */
    private Track rollIn() {
        Track track = screen.game.getTrack(0);
        // The entry stretch is taken as the first fifth of the path plus 10. On a path 1000 long,
        // for example, the loop ticks until the front ball is past 210.
        while (track.getBall(0).getCurrentX() < track.getPath().getLength() * 0.2 + 10) {
            tick(1);
        }
        return track;
    }

    /** No three alike anywhere: types 0 and 1 take turns. */
    private static void alternate(Track track) {
        // Type i % 2 gives 0, 1, 0, 1 along the chain, so no three neighbours match. Tests then
        // set only the balls they want alike.
        for (int i = 0; i < track.getBallsCount(); i++) {
            track.getBall(i).setType(i % 2);
        }
    }

    /** The index of the first ball on the top straight of level 0, at or beyond x. */
    private static int ballOnTopRowFrom(Track track, int x) {
        // Scans from the back of the chain towards the front and returns the highest index whose
        // ball is visible, sits at y 90 and has an x of at least the given x.
        for (int i = track.getBallsCount() - 1; i >= 0; i--) {
            Ball ball = track.getBall(i);
            if (ball.isVisible() && ball.getCY() == 90 && ball.getCX() >= x) {
                return i;
            }
        }
        // If no visible ball matches, the test fails here instead of getting an index.
        throw new AssertionError("no ball on the top row");
    }

    @Test
    public void newGameRollsTheChainOutAlongThePath() {
        MainMenuScreen menu = new MainMenuScreen();
        Application.setScreen(menu);
        // The menu tap itself creates the game, so screen is read straight from Application
        // instead of through open.
        Phone.tap(menu.newGameButton);
        screen = (GameScreen) Application.screen;
        final Track track = screen.game.getTrack(0);
        // Waits until the second ball is visible, which shows the chain has started to roll out,
        // before take stops the timer.
        assertTrue(Phone.waitFor(new Phone.Condition() {
            public boolean holds() {
                return track.getBall(1).isVisible();
            }
        }));
        take();
        Ball front = track.getBall(0);
        double before = front.getCurrentX();
        tick(5);
        assertTrue(front.getCurrentX() > before);
        // The ball's drawn centre must equal the point that Ball.getPoint gives for its distance
        // along the path.
        Point onPath = Ball.getPoint(track.getPath(), front.getCurrentX());
        assertEquals(onPath.x, front.getCX());
        assertEquals(onPath.y, front.getCY());
    }

    @Test
    public void aTapFiresTheLoadedBallTowardsTheTapAndThePreviewMovesIn() {
        open(0);
        tick(3);
        Launcher launcher = screen.game.getLauncher();
        // getNextBallType is the preview; after the shot it must be the type of the newly loaded
        // ball.
        int preview = launcher.getNextBallType();
        Point from = launcher.getPoint();
        // The tap is 100 to the right of and 150 above the launcher, so the flight slope dy/dx
        // should be 150 / 100 = 1.5.
        Ball fired = fire(from.x + 100, from.y - 150);
        assertSame(fired, launcher.getCurrentBall());
        assertEquals(preview, launcher.getNextBall().getType());
        tick(4);
        Point at = launcher.getBallPoint();
        int dx = at.x - from.x;
        // Screen y grows downwards, so from.y - at.y makes upward travel positive.
        int dy = from.y - at.y;
        assertTrue(dx > 0 && dy > 0);
        // The tolerance of 0.1 allows for integer positions after only four ticks.
        assertEquals(1.5, (double) dy / dx, 0.1);
    }

    @Test
    public void theShotAngleFollowsTheTapInEveryQuadrant() {
        open(0);
        Point from = screen.game.getLauncher().getPoint();
        // The offsets cover all four quadrants plus straight up and straight down.
        int[][] taps = {{100, -80}, {-100, -80}, {-100, 80}, {100, 80}, {0, -100}, {0, 100}};
        for (int i = 0; i < taps.length; i++) {
            fire(from.x + taps[i][0], from.y + taps[i][1]);
            // Negating the y offset turns screen coordinates into a maths angle. For example,
            // {100, -80} gives atan2(80, 100), about 0.675 radians.
            double expected = Math.atan2(-taps[i][1], taps[i][0]);
            double angle = screen.game.shotAngle;
            // Checking that the sine of the difference is 0 and its cosine is 1 accepts the same
            // direction expressed with a different multiple of 2 * pi.
            assertEquals(0, Math.sin(angle - expected), 1e-9);
            assertEquals(1, Math.cos(angle - expected), 1e-9);
            // land lets each shot finish before the next tap, because fire waits for a fresh ball
            // in flight.
            land();
        }
    }

    @Test
    public void threeOfAColourVanishAndTheScoreRises() {
        open(0);
        // Alternating types 0 and 1 leaves type 2 unused. Two neighbouring top-row balls and the
        // loaded ball then become type 2, so only these three can match.
        Track track = rollIn();
        alternate(track);
        int j = ballOnTopRowFrom(track, 150);
        Ball first = track.getBall(j);
        Ball second = track.getBall(j + 1);
        first.setType(2);
        second.setType(2);
        screen.game.getLauncher().getNextBall().setType(2);
        // Aims at the midpoint between the two type-2 balls, on the top row at y 90.
        Ball shot = fire((first.getCX() + second.getCX()) / 2, 90);
        land();
        // A coin that the shot passes on its way adds its own score.
        long coin = screen.game.getCoinBonusBitmap() == null ? 0
                : Consts.COIN_SCORES[DataManager.getLevelWithBackgroundAt(0).getLevel(0).getCoinIndex()];
        // Three removed balls score 3; with a coin worth 50 on the path, for example, the expected
        // score would be 53.
        assertEquals(3 + coin, screen.game.getScore());
        // The score changes at once, but the removed balls leave the track's vector only after
        // further ticks.
        tick(15);
        assertFalse(track.getBallsVector().contains(first));
        assertFalse(track.getBallsVector().contains(second));
        assertFalse(track.getBallsVector().contains(shot));
    }

    @Test
    public void bonusBallsAppearAndAct() {
        open(0);
        Track track = screen.game.getTrack(0);
        boolean appeared = false;
        // Ticks up to 1000 times, checks every ball for a bonus other than -1 and stops at the
        // first one seen.
        for (int t = 0; t < 1000 && !appeared; t++) {
            tick(1);
            for (int i = 0; i < track.getBallsCount(); i++) {
                appeared |= track.getBall(i).getBonus() != -1;
            }
        }
        assertTrue(appeared);

        // Each of bonus kinds 0, 1 and 2 is checked on a fresh game: finalize ends the previous
        // game and open starts level 0 again.
        for (int bonus = 0; bonus < 3; bonus++) {
            screen.finalize();
            open(0);
            track = rollIn();
            alternate(track);
            // Balls 1 to 3 get type 2 among the alternating types so that they form a match; ball
            // 3 carries the bonus under test.
            for (int i = 1; i <= 3; i++) {
                track.getBall(i).setType(2);
            }
            track.getBall(3).setBonus(bonus);
            track.getBall(3).setBonusTick(375);
            Ball neighbour = track.getBall(4);
            // The bonus is set off by deleteBalls(2) on the track instead of by a shot. Ball 4 is
            // saved first so that its state can be checked afterwards.
            track.deleteBalls(2);
            switch (bonus) {
                case 0:
                    // Bonus 0 must set the slow tick to 250, and bonus 1 must change the
                    // neighbour's state from -1. Bonus 2 must set getX2Tick to 300 and give a
                    // score of 6, twice the 3 seen for three balls in the match test.
                    assertEquals(250, screen.game.getSlowTick());
                    break;
                case 1:
                    assertTrue(neighbour.getState() != -1);
                    break;
                case 2:
                    assertEquals(300, screen.game.getX2Tick());
                    assertEquals(6, screen.game.getScore());
                    break;
            }
        }
    }

    @Test
    public void clearingTheChainCompletesTheLevelAndATapStartsTheNext() {
        open(0);
        Track track = rollIn();
        // With no balls left to come, removing the balls on the track should end the level.
        track.setBallsLeft(0);
        tick(1);
        // Every ball and the loaded ball get type 3, so the test expects one shot to remove the
        // whole chain.
        for (int i = 0; i < track.getBallsCount(); i++) {
            track.getBall(i).setType(3);
        }
        screen.game.getLauncher().getNextBall().setType(3);
        int j = ballOnTopRowFrom(track, 100);
        fire(track.getBall(j).getCX(), 90);
        // tick stops early once the InfoScreen replaces the game.
        tick(80);
        assertTrue(Application.screen instanceof InfoScreen);
        assertTrue(DataManager.unlockedStages[1]);
        // This tap on the InfoScreen starts the next level, and take picks up the new game screen.
        Phone.tap(180, 320);
        take();
        assertEquals(1, screen.game.getLevel());
    }

    @Test
    public void afterTheLastLevelIsWonResumeFromTheMenuPlaysTheLastLevel() {
        // endLevel is called directly to win the last level, 29, without playing it.
        open(29);
        screen.game.endLevel(); // as the last ball of the chain does
        assertTrue(Application.screen instanceof InfoScreen);
        MainMenuScreen menu = new MainMenuScreen();
        Application.setScreen(menu);
        Phone.tap(menu.resumeGameButton);
        take();
        assertEquals(29, screen.game.getLevel());
        // Rolling in and one more tick show that the resumed last level still runs after the win.
        rollIn();
        tick(1);
    }

    /**
     * Puts the front of the chain, with no three alike, at the hole and ticks until the game has
     * left the screen.
     */
    private void reachTheHole() {
        Track track = rollIn();
        alternate(track);
        // Moves the front ball to 20 short of the end of the path. With no match possible, the
        // chain reaches the hole within the 1000 ticks.
        track.getBall(0).setCurrentX(track.getPath().getLength() - 20, track.getPath());
        tick(1000);
        // tick stops once the game leaves the screen, so this only checks that the screen changed.
        assertFalse(Application.screen == screen);
    }

    @Test
    public void reachingTheHoleCostsALifeAndTheSameLevelComesAgain() {
        open(3);
        reachTheHole();
        assertTrue(Application.screen instanceof LifesLeftScreen);
        Phone.tap(180, 369); // back
        take();
        assertEquals(3, screen.game.getLevel());
        // One trip into the hole costs one life and leaves 1.
        assertEquals(1, screen.game.getLifesCount());
    }

    @Test
    public void withNoLifeLeftTheLosePopupLeadsToTheScoreboardOrToNameEntry() {
        open(0);
        // Two trips into the hole use up the lives. A third, after the score is set to 777, brings
        // up the lose popup.
        for (int life = 2; life > 0; life--) {
            reachTheHole();
            Phone.tap(180, 369);
            take();
        }
        screen.game.setScore(777);
        reachTheHole();
        InfoScreen lose = (InfoScreen) Application.screen;
        // Losing the last life leaves no saved game to resume.
        assertFalse(DataManager.isSavedGameEnabled());

        // With all ten scores at 1000, a score of 777 cannot enter the table, so the tap goes
        // straight to the scoreboard.
        for (int i = 0; i < 10; i++) {
            DataManager.scores[i] = 1000;
        }
        Phone.tap(180, 320);
        assertTrue(Application.screen instanceof ScoreBoardScreen);

        // After the scores are reset, the same popup is shown again; 777 now qualifies, and the
        // tap opens name entry.
        DataManager.resetScores();
        Application.setScreen(lose);
        Phone.tap(180, 320);
        ResultScreen result = (ResultScreen) Application.screen;
        // One letter button and OK store the name; the test expects PLAYERA in first place with
        // 777.
        Phone.tap(result.alphButtons[0]);
        Phone.tap(result.okButton);
        assertTrue(Application.screen instanceof ScoreBoardScreen);
        assertEquals("PLAYERA", DataManager.names[0]);
        assertEquals(777, DataManager.scores[0]);
    }

    @Test
    public void theMenuButtonSavesAndResumeGoesOnWithTheSameBallsAndScore() {
        open(0);
        // After 60 ticks the chain is out. Every ball's place and type, the loaded ball and the
        // preview are recorded so they can be compared after resume.
        tick(60);
        screen.game.setScore(120);
        Track track = screen.game.getTrack(0);
        int count = track.getBallsCount();
        double[] places = new double[count];
        int[] types = new int[count];
        for (int i = 0; i < count; i++) {
            places[i] = track.getBall(i).getCurrentX();
            types[i] = track.getBall(i).getType();
        }
        int loaded = screen.game.getLauncher().getNextBall().getType();
        int preview = screen.game.getLauncher().getNextBallType();

        int tracks = screen.game.getTracksCount();
        // The menu button saves the game, and the saved level must have the same track count.
        Phone.tap(screen.menuBtn);
        assertEquals(tracks, DataManager.loadLevel().tracksCount);
        MainMenuScreen menu = (MainMenuScreen) Application.screen;
        Phone.tap(menu.resumeGameButton);
        take();
        Game game = screen.game;
        track = game.getTrack(0);
        assertEquals(120, game.getScore());
        assertEquals(count, track.getBallsCount());
        for (int i = 0; i < count; i++) {
            // A delta of 0 means each place must come back exactly as the same double.
            assertEquals(places[i], track.getBall(i).getCurrentX(), 0);
            assertEquals(types[i], track.getBall(i).getType());
        }
        assertEquals(loaded, game.getLauncher().getNextBall().getType());
        assertEquals(preview, game.getLauncher().getNextBallType());
    }

    @Test
    public void aGameSavedWithABallInFlightResumesWithThatBallLoaded() {
        open(0);
        tick(3);
        // A ball is still in flight when the game is saved.
        Ball fired = fire(180, 200);
        int loaded = screen.game.getLauncher().getNextBall().getType();
        screen.game.setScore(50);
        // finalize stops the game before saveGame(false) writes it, and the GameScreen built with
        // true is expected to restore that save.
        screen.finalize();
        screen.saveGame(false);
        Application.setScreen(new GameScreen(true, 0));
        take();
        assertEquals(50, screen.game.getScore());
        // The ball that was in flight comes back as the loaded ball and the old loaded ball as the
        // preview, with nothing in flight.
        assertEquals(fired.getType(), screen.game.getLauncher().getNextBall().getType());
        assertEquals(loaded, screen.game.getLauncher().getNextBallType());
        assertNull(screen.game.getLauncher().getCurrentBall());
    }

    @Test
    public void selectLevelThenAStageStartsThatStagesLevel() {
        // Group 1 and stage 7 are unlocked. Button 2 of group 1 must open level 7, which fits five
        // stages to a group: 1 * 5 + 2 = 7.
        DataManager.unlockedLevels[1] = true;
        DataManager.unlockedStages[7] = true;
        MainMenuScreen menu = new MainMenuScreen();
        Application.setScreen(menu);
        Phone.tap(menu.selectLevelButton);
        Phone.tap(((SelectLevelScreen) Application.screen).levelButtons[1]);
        Phone.tap(((SelectStageScreen) Application.screen).buttons[2]);
        take();
        assertEquals(7, screen.game.getLevel());
    }
}
