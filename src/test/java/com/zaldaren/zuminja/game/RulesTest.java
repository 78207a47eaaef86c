/*
 * Checks the game rules on the real Game, Track, Launcher and level data, with the MIDlet running
 * in Phone's emulator. Each test gets a fresh Game and works on its first track. The tests cover
 * positions along a path, the shape of the thirty levels, scoring, closing gaps, extra lives and
 * the launcher's colours.
 */
package com.zaldaren.zuminja.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.Phone;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest {

    private Game game;
    private Track track;

    @BeforeClass
    public static void start() {
        Phone.start();
    }

    @Before
    public void newGame() {
        DataManager.removeLevelData();
        game = new Game(false, null, 0);
        track = game.getTrack(0);
    }

    @Test
    public void ballsWalkStraightAndCircularArcs() {
        Arc line = new Arc(new Point(0, 100), new Point(100, 100));
        // Direction 0 goes down from 90 degrees: the span is 90 - 270 + 360 = 180, so the length
        // is round(PI * 50) = 157, and it starts at the top of the circle, (100,100), where the
        // line ends.
        Arc down = new Arc(new Point(100, 150), 50, 90, 270, 0);
        Path path = new Path(new Arc[]{line, down}, 2);
        assertEquals(100 + 157, path.getLength());
        assertPoint(50, 100, Ball.getPoint(path, 50.9));
        assertPoint(100, 100, Ball.getPoint(path, 100));
        // Half the arc, 78.5 units, walked down from 90 degrees reaches 0 degrees, the rightmost
        // point (150,150).
        assertPoint(150, 150, Ball.getPoint(path, 100 + 78.5));
        assertPoint(100, 200, Ball.getPoint(path, path.getLength()));
        assertNull(Ball.getPoint(path, path.getLength() + 1));
        assertNull(Ball.getPoint(path, -1));

        // Direction 1 goes up through 180 instead; its span is 360 - 180, the same length, and
        // halfway is the leftmost point (50,150).
        Arc other = new Arc(new Point(100, 150), 50, 90, 270, 1);
        path = new Path(new Arc[]{line, other}, 2);
        assertPoint(50, 150, Ball.getPoint(path, 100 + 78.5));
        assertPoint(100, 200, other.getEndPoint());
    }

    /** Within a pixel, as positions are whole units. */
    private static void assertPoint(int x, int y, Point point) {
        assertEquals(x, point.x, 1);
        assertEquals(y, point.y, 1);
    }

    /**
     * Each path must start inside its pipe's image, stay within the field's margins, move at most
     * 2 px per unit and keep over two ball radii from the launcher.
     */
    @Test
    public void theThirtyLevelsLoadIntoPathsOnTheFieldClearOfTheLauncherAndInItsReach() {
        assertEquals(30, DataManager.getLevelsCount());
        for (int k = 0; k < 30; k++) {
            Level level = DataManager.getLevelWithBackgroundAt(k).getLevel(0);
            Path path = level.getPath();
            Point launcher = level.getLauncherPoint();
            Bitmap pipe = Resources.pipes[level.getPipeIndex()];
            Point start = Ball.getPoint(path, 0);
            assertTrue(start.x >= level.getPipePoint().x && start.x <= level.getPipePoint().x + pipe.getWidth());
            assertTrue(start.y >= level.getPipePoint().y && start.y <= level.getPipePoint().y + pipe.getHeight());
            Point last = start;
            for (int x = 1; x < path.getLength(); x++) {
                Point p = Ball.getPoint(path, x);
                assertTrue("level " + k + " leaves the field", p.x >= 23 && p.x <= 337 && p.y >= 70 && p.y <= 590);
                assertTrue("level " + k + " breaks at " + x, Math.abs(p.x - last.x) <= 2 && Math.abs(p.y - last.y) <= 2);
                double dx = p.x - launcher.x;
                double dy = p.y - launcher.y;
                assertTrue("level " + k + " runs over its launcher", Math.sqrt(dx * dx + dy * dy) > 2 * Consts.BALL_RADIUS);
                last = p;
            }
            // Samples every 10 units, so a 1000-unit path gives 101 samples.
            Point[] at = new Point[path.getLength() / 10 + 1];
            int reached = 0;
            for (int x = 0; x < at.length; x++) {
                at[x] = Ball.getPoint(path, 10 * x);
            }
            for (int x = 0; x < at.length; x++) {
                reached += reaches(at, launcher, x) ? 1 : 0;
            }
            // At least 40% of samples must be hittable: with 101 samples, 41 are needed, as 410 >=
            // 404 while 400 is not.
            assertTrue("level " + k + " is out of its launcher's reach", reached * 10 >= at.length * 4);
            assertTrue("level " + k + " hides the stretch before its hole", reaches(at, launcher, at.length - 1));
            assertTrue(level.coinPoints.length > 0);
            assertTrue(level.getBallsTotal() > 0);
            assertEquals(level.getBridgeIndex().length, level.deathZones.length - 1);
        }
    }

    /**
     * Whether a shot from the launcher aimed at path point aim, moving 15 px a tick, first comes
     * within 46 px of the path, as Game.launchBallTick meets a ball, no more than 46 px along the
     * path from the aim.
     */
    private static boolean reaches(Point[] at, Point launcher, int aim) {
        double dx = at[aim].x - launcher.x;
        double dy = at[aim].y - launcher.y;
        double length = Math.sqrt(dx * dx + dy * dy);
        // The shot steps 15 px a tick along the unit vector toward the aim until some sample lies
        // within 46 px.
        for (int tick = 1; ; tick++) {
            double x = launcher.x + 15 * tick * dx / length;
            double y = launcher.y + 15 * tick * dy / length;
            int met = -1;
            double nearest = 46;
            for (int i = 0; i < at.length; i++) {
                double distance = Math.sqrt((at[i].x - x) * (at[i].x - x) + (at[i].y - y) * (at[i].y - y));
                if (distance <= nearest) {
                    nearest = distance;
                    met = i;
                }
            }
            if (met >= 0) {
                // With samples 10 units apart, the sample met may be at most 4 from the aim: 40 <=
                // 46, 50 is not.
                return Math.abs(met - aim) * 10 <= 46;
            }
        }
    }

    /** Lays the chain out from position 600 down, 46 apart, with the given types. */
    private void lay(int[] types) {
        // With no balls left to come and the vector resized, only the laid balls are on the track;
        // index 0 is furthest along, at 600.
        track.setBallsLeft(0);
        track.getBallsVector().setSize(types.length);
        for (int i = 0; i < types.length; i++) {
            Ball ball = new Ball(0, 0);
            ball.setType(types[i]);
            ball.setCurrentX(600 - 46 * i, track.getPath());
            track.getBallsVector().setElementAt(ball, i);
        }
    }

    @Test
    public void aMatchScoresByItsLengthAndDepthAndDoublesUnderX2() {
        // Indices 2-4, 7-9 and 12-14 hold triples of 2, 3 and 4; 17 and 18 are a pair of 1s.
        lay(new int[]{0, 1, 2, 2, 2, 0, 1, 3, 3, 3, 1, 0, 4, 4, 4, 1, 0, 1, 1, 0});
        track.setBallsLeft(100);
        track.setDeep(1);
        // Matching at index 3 marks its triple and leaves neighbours 1 and 5 at state -1; balls
        // left drop by three.
        track.deleteBalls(3);
        assertEquals(3, game.getScore());
        assertEquals(97, track.getBallsLeft());
        assertEquals(-1, track.getBall(1).getState());
        assertTrue(track.getBall(2).getState() != -1 && track.getBall(4).getState() != -1);
        assertEquals(-1, track.getBall(5).getState());

        track.deleteBalls(8);
        // Each further triple is worth more, 9 and then 15 before doubling: 3 + 9 + 30 = 42.
        assertEquals(3 + 9, game.getScore());

        game.setX2Tick(300);
        track.deleteBalls(13);
        assertEquals(3 + 9 + 2 * 15, game.getScore());

        // A pair is no match, so the score stays 42.
        track.deleteBalls(17);
        assertEquals(42, game.getScore());
        assertEquals(-1, track.getBall(17).getState());
    }

    @Test
    public void aGapWithOneColourOnBothSidesClosesUpAndMatches() {
        // Ball 2, a 1, divides the 5s; with it taken out, the gap closes within 30 ticks, the
        // three 5s match for 3 points and 0, 1, 0, 1 remain.
        lay(new int[]{5, 5, 1, 5, 0, 1, 0, 1});
        track.getBall(2).setState(0);
        for (int i = 0; i < 30; i++) {
            track.tick();
        }
        assertEquals(3, game.getScore());
        assertEquals(4, track.getBallsCount());
        assertEquals(0, track.getBall(0).getType());
    }

    @Test
    public void everyFifteenHundredPointsGiveALife() {
        // Below 1500 there are 2 lives; 3100 passes 1500 and 3000, adding two.
        game.setScore(1400);
        assertEquals(2, game.getLifesCount());
        game.setScore(3100);
        assertEquals(4, game.getLifesCount());
        assertEquals(100, game.getLifesLeftTick());
        game.setScore(3000);
        assertEquals(4, game.getLifesCount());
        // 300000 is 200 steps of 1500, yet the count stops at 99.
        game.setScore(1500 * 200);
        assertEquals(99, game.getLifesCount());
    }

    @Test
    public void theLauncherLoadsColoursThatAreOnTheTracksAndNowAndThenTheChameleon() {
        lay(new int[]{2, 4, 2, 4});
        Track[] tracks = {track};
        Launcher launcher = new Launcher(new Point(180, 320), tracks, 1, 0);
        boolean[] seen = new boolean[Consts.TOTAL_TYPES_COUNT];
        // Over 300 launches at one in 12, the chance of never seeing the chameleon is (11/12)^300,
        // below one in a hundred billion.
        for (int i = 0; i < 300; i++) {
            launcher.launch(tracks, 1);
            seen[launcher.getCurrentBall().getType()] = true;
        }
        for (int type = 0; type < seen.length; type++) {
            assertEquals("type " + type, type == 2 || type == 4 || type == Consts.COLOR_PANDA, seen[type]);
        }

        Ball loaded = new Ball(0, 0);
        loaded.setType(3);
        // A 3, which is on no track, changes to a colour that is.
        loaded.changeType(tracks, 1);
        assertTrue(loaded.getType() == 2 || loaded.getType() == 4);
        loaded.setType(Consts.COLOR_PANDA);
        loaded.changeType(tracks, 1);
        assertEquals(Consts.COLOR_PANDA, loaded.getType());
        // With both 4s at state 0 they no longer count, so a 4 can only become the 2 left.
        track.getBall(1).setState(0);
        track.getBall(3).setState(0);
        loaded.setType(4);
        loaded.changeType(tracks, 1);
        assertEquals(2, loaded.getType());
    }
}
