/*
 * Runs one play session: the tracks of balls, the launcher, score, lives, timed bonuses and a
 * collectable coin. The constructor either builds a fresh level or restores a saved one through
 * DataManager. tick() drives everything once per game tick: it moves any ball in flight, spawns
 * bonuses and coins, advances animations and tracks, and ends the level once no balls remain.
 * launchBall queues a shot on the screen's invokeLater, and launchBallTick then flies that shot in
 * a straight line until it leaves the screen or joins a track. endLevel picks the win or loss
 * screen and saves progress with the level stored negated.
 */
package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;
import com.zaldaren.zuminja.engine.Utils;
import com.zaldaren.zuminja.screen.GameScreen;
import com.zaldaren.zuminja.screen.InfoScreen;
import com.zaldaren.zuminja.screen.LifesLeftScreen;
import com.zaldaren.zuminja.screen.ResultScreen;
import com.zaldaren.zuminja.screen.ScoreBoardScreen;

import java.util.Timer;

public class Game {

    private static int playedGamesNumber = 0;

    /**
     * Each coin bitmap stays on screen for this many ticks before the next one is shown.
     */
    private static final int COIN_FRAMES_SHOW_NUMBER = 5;
    /**
     * Each coin explosion bitmap stays on screen for this many ticks.
     */
    private static final int COIN_EXPLFRAMES_SHOW_NUMBER = 3;

    private Bitmap coinBonusBitmap;
    /**
     * Set when a shot touches the coin; tick() then plays the explosion instead of the idle loop
     * and clears the coin at its end.
     */
    public boolean coinExploding;
    private Bitmap coinBitmap;
    /**
     * Index into level 0's coinPoints for the visible coin, or -1 once the coin is gone.
     */
    private int coinPointIndex;
    /**
     * Ticks left before an idle coin disappears; it is not counted down while the coin explodes.
     */
    private int coinTick;
    /**
     * Tick counter within the coin animation; dividing it by the show number gives the bitmap
     * index.
     */
    private int coinFrameIndex;
    private Point coinPoint;

    public Ball lastLaunchedBall = null;

    /**
     * Reset to 0 whenever a shot leaves the screen; if it was above 5 at that moment, a bonus
     * picture is shown first.
     */
    public int comboCount = 0;

    /**
     * Wall-clock milliseconds at which bonusBitmap was set.
     */
    public long bonusAppearTime;

    public int bonusX;
    public int bonusY;

    public Bitmap bonusBitmap;

    /**
     * One flag per track, set by endLevel(int); the level ends once every flag is true.
     */
    private boolean[] endedLevels;

    private Track[] tracks;

    private int tracksCount;

    /**
     * -1 while no shot is in flight; set to 0 at launch and raised each tick as the distance
     * multiplier.
     */
    private int launchedBallTick = -1;

    private int animationTick = -1;

    private int launcherIdentifier;

    private GameScreen gameScreen;

    private Timer timer;

    /**
     * Index of the current level; endLevel stores it negated so that a later load knows to start a
     * fresh level.
     */
    private int level;

    /**
     * Blink countdown, set to LIFE_BLINK when an extra life is earned and lowered by one each
     * tick.
     */
    private int lifesLeftTick;

    long score;

    private int lifesCount;

    /**
     * Counts ticks up to BONUS_ADD, then a bonus is placed and the count restarts.
     */
    private int addBonusTick;

    private double finishSpeed = -1;

    /**
     * The ball in flight, or null; a new launch is refused while it is set.
     */
    private Ball launchedBall = null;

    Launcher launcher;

    /**
     * Set by finish(); endLevel then treats the level as lost instead of won.
     */
    private boolean isFinished;

    /**
     * Set on the first endLevel() call so that later calls return at once and new launches are
     * refused.
     */
    private boolean isStopped;

    /**
     * -1 when idle; set to 0 at launch and stepped once per tick through GUN_IMAGES_COUNT frames.
     */
    private int gunExplodeFrame = -1;

    private int x2Tick;

    private int slowTick;

    private Path path;

    /**
     * Index, within its track, of the ball the last captured shot was inserted next to; getNumber
     * returns it as text.
     */
    int number;

    /**
     * Shot direction in radians, counter-clockwise from the positive x axis, with screen y already
     * flipped.
     */
    public double shotAngle;

    public Game(boolean loadGame, GameScreen screen, int level) {
        gameScreen = screen;
        if (loadGame) {
            loadGame();
        } else {
            newGame(level);
        }
    }

    public Path getPath() {
        return path;
    }

    public Track getTrack(int index) {
        return tracks[index];
    }

    public int getTracksCount() {
        return tracksCount;
    }

    public int getBonusAddTick() {
        return addBonusTick;
    }

    public int getLifesCount() {
        return lifesCount;
    }

    /**
     * Score and lives carry over from the saved record when saved games are enabled. The level is
     * clamped to the last available one; with 10 levels, a request for 12 gives 9. One Track is
     * built for each sub-level, and the launcher uses level 0's launcher point and the stage
     * number level / STAGES_COUNT.
     */
    private void newGame(int level) {
        score = 0;
        if (DataManager.isSavedGameEnabled()) {
            score = DataManager.loadLevel().score;
            lifesCount = DataManager.loadLevel().lifesLeft;
        } else {
            lifesCount = Consts.START_LIVES_COUNT;
        }
        if (level >= DataManager.getLevelWithBackgroundCount()) {
            this.level = DataManager.getLevelWithBackgroundCount() - 1;
        } else {
            this.level = level;
        }
        tracksCount = DataManager.getLevelWithBackgroundAt(this.level)
                .getLevelCount();
        tracks = new Track[tracksCount];
        for (int i = 0; i < tracksCount; i++) {
            tracks[i] = new Track(this, this.level, i, false);
        }
        isFinished = false;
        isStopped = false;

        endedLevels = new boolean[tracksCount];

        Level thisLevel = DataManager.getLevelWithBackgroundAt(this.level).getLevel(0);
        launcher = new Launcher(thisLevel.getLauncherPoint(), tracks,
                tracksCount, this.level / Consts.STAGES_COUNT);
        addBonusTick = 0;
    }

    /**
     * Falls back to a new game at level 0 when saving is disabled or nothing is stored.
     */
    private void loadGame() {
        if (!DataManager.isSavedGameEnabled()) {
            newGame(0);
            return;
        }
        PackedGame game = DataManager.loadLevel();
        if (game == null) {
            newGame(0);
            return;
        }
        // After a level ends, the saved level is negative, so negating it gives the level to
        // start. A win on index 2 stores -3, which gives newGame(3); a loss on index 2 stores -2,
        // which replays it.
        if (game.continueGame) {
            newGame(-game.level);
            return;
        }
        if (game.level >= DataManager.getLevelWithBackgroundCount()) {
            level = DataManager.getLevelWithBackgroundCount() - 1;
        } else {
            level = game.level;
        }
        tracksCount = DataManager.getLevelWithBackgroundAt(level)
                .getLevelCount();
        // The true flag makes each track restore its own saved state instead of starting fresh.
        tracks = new Track[tracksCount];
        for (int i = 0; i < tracksCount; i++) {
            tracks[i] = new Track(this, level, i, true);
        }
        isFinished = false;
        isStopped = false;

        endedLevels = game.endedLevels;

        score = game.score;
        addBonusTick = game.bonusAddTick;
        x2Tick = game.x2Tick;
        slowTick = game.slowTick;
        lifesCount = DataManager.loadLevel().lifesLeft;
        Level thisLevel = DataManager.getLevelWithBackgroundAt(level).getLevel(
                0);
        launcher = new Launcher(thisLevel.getLauncherPoint(), tracks,
                tracksCount, game.currentBallType, game.nextBallType,
                game.nextNextBallType, level / Consts.STAGES_COUNT);
        coinFrameIndex = 0;
        coinPointIndex = DataManager.getCoinPointIndex();
        // A negative saved index means no coin was showing; coinPoint stays null so tick() may
        // spawn a new one.
        if (coinPointIndex >= 0) {
            coinPoint = new Point(
                    thisLevel.coinPoints[coinPointIndex].x,
                    thisLevel.coinPoints[coinPointIndex].y);
            coinTick = DataManager.getCoinTick();
        }
    }

    public boolean[] getEndedLevels() {
        return endedLevels;
    }

    public void finalize() {
        try {
            timer.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * The shot is advanced before the tracks tick, and the empty-track check comes last, so a shot
     * that clears the final balls ends the level on the same tick.
     */
    public void tick() {

        launchBallTick();

        addBonusTick++;

        if (addBonusTick == Consts.BONUS_ADD) {
            int track = Utils.nextInt(tracksCount);
            int bonus = Utils.nextInt(Consts.BONUS_COUNT);

            // Bonus types 0 and 2 are swapped for type 1 whenever Utils.nextInt(4) returns 0.
            if (bonus == 0 || bonus == 2) {
                if (Utils.nextInt(4) == 0) {
                    bonus = 1;
                }
            }

            tracks[track].addBonus(bonus);

            addBonusTick = 0;
        }

        // A coin can only spawn while none is showing. It lives COINPROB_MIN_TICKS_TIME plus a
        // random extra number of ticks, at a random spot among level 0's coinPoints.
        if (coinPoint == null) {
            if (Utils.nextInt(Consts.COINPROB_INTERVAL_WIDTH) <= Consts.COINPROB_INTERVAL_SUCC_WIDTH) {
                coinTick = Consts.COINPROB_MIN_TICKS_TIME + Utils.nextInt(Consts.COINPROB_TICKS_DELTA);
                coinFrameIndex = 0;
                coinBitmap = Resources.coin[0];
                coinPointIndex = Utils.nextInt(DataManager
                        .getLevelWithBackgroundAt(level).getLevel(0).coinPoints.length);
                coinPoint = DataManager.getLevelWithBackgroundAt(level)
                        .getLevel(0).coinPoints[coinPointIndex];
            }
        }

        if (lifesLeftTick > 0) {
            lifesLeftTick--;
        }

        // The gun animation plays once, from frame 0 to GUN_IMAGES_COUNT - 1, then goes back to
        // idle at -1.
        if (gunExplodeFrame != -1) {
            if (gunExplodeFrame + 1 == Resources.GUN_IMAGES_COUNT) {
                gunExplodeFrame = -1;
            } else {
                gunExplodeFrame++;
            }
        }
        
        for (int i = 0; i < tracksCount; i++) {
            tracks[i].tick();
        }

        if (x2Tick != 0) {
            x2Tick--;
        }

        if (slowTick != 0) {
            slowTick--;
        }

        if (coinTick != 0) {
            // The explosion runs frame indices 0 to 3 * COIN_EXPLOSION_COUNT - 1, and indices 0-2
            // show bitmap 0, 3-5 show bitmap 1. After the last index the coin is removed and
            // coinTick is zeroed, which stops this block.
            if (coinExploding) {
                if (coinFrameIndex == COIN_EXPLFRAMES_SHOW_NUMBER
                        * Resources.COIN_EXPLOSION_COUNT - 1) {
                    coinBitmap = null;
                    coinPoint = null;
                    coinPointIndex = -1;
                    coinExploding = false;
                    coinTick = 0;
                } else {
                    coinFrameIndex++;
                    coinBitmap = Resources.coin_explosion[(coinFrameIndex / COIN_EXPLFRAMES_SHOW_NUMBER)];
                }
            } else {
                // The idle coin loops: indices 0-4 show bitmap 0 and 5-9 show bitmap 1, and after
                // the last index it wraps to 0. Reaching zero on the lifetime countdown removes
                // the coin.
                if (coinFrameIndex == COIN_FRAMES_SHOW_NUMBER * Resources.COIN_FRAMES_COUNT - 1) {
                    coinFrameIndex = 0;
                } else {
                    coinFrameIndex++;
                }
                coinBitmap = Resources.coin[(coinFrameIndex / COIN_FRAMES_SHOW_NUMBER)];
                if (--coinTick == 0) {
                    coinBitmap = null;
                    coinPoint = null;
                    coinPointIndex = -1;
                    coinExploding = false;
                }
            }
        }

        // The queued next ball is given the current tracks through changeType on every tick.
        launcher.getNextBall().changeType(tracks, tracksCount);

        // Any track still holding a ball keeps the level running.
        for (int i = 0; i < tracksCount; i++) {
            if (tracks[i].getBallsCount() > 0) {
                return;
            }
        }
        endLevel();
    }

    /**
     * Marks one track finished and ends the level only once every track is marked.
     */
    public void endLevel(int track) {
        endedLevels[track] = true;
        for (int i = 0; i < tracksCount; i++) {
            if (!endedLevels[i]) {
                return;
            }
        }
        endLevel();
    }

    /**
     * On a win the level is recorded and stored as -(level + 1); finishing index 4 stores -5. The
     * last level opens the win popup, a level index that is a multiple of STAGES_COUNT opens the
     * stage popup, and any other opens the level popup. On a loss a life is taken, and the game
     * ends when lives drop below zero.
     */
    public void endLevel() {
        if (isStopped) {
            return;
        }
        isStopped = true;
        if (!isFinished) {
            DataManager.endLevel(level);
            level++;
            level = -level;
            try {
                gameScreen.saveGame(true);
                gameScreen.finalize();
            } catch (Exception e) {
            }
            // Reached after finishing the last level, when -level equals LEVEL_COUNT.
            if (level == -LevelWithBackground.LEVEL_COUNT) {
                Application.setScreen(new InfoScreen(Resources.popupContentWin,
                        0) {
                    public void action() {
                        if (DataManager.isHighScore(score)) {
                            Application.setScreen(new ResultScreen(true, score));
                        } else {
                            Application.setScreen(new ScoreBoardScreen());
                        }
                    }
                });
                DataManager.playWinSound();
            } else if (-level % Consts.STAGES_COUNT == 0) {
                Application.setScreen(new InfoScreen(
                        Resources.popupContentStage,
                        1 + (-level - 1) / Consts.STAGES_COUNT) {
                    public void action() {
                        openScreen(new GameScreen(true, 0));
                    }
                });
                DataManager.playWinSound();
            } else {
                Application.setScreen(new InfoScreen(
                        Resources.popupContentLevel,
                        1 + (-level - 1) % Consts.STAGES_COUNT) {
                    public void action() {
                        openScreen(new GameScreen(true, 0));
                    }
                });
                DataManager.playWinSound();
            }
        } else {
            lifesCount--;
            // -1 means the player lost while already on zero lives; the saved level data is
            // removed, so no continue is possible.
            if (lifesCount == -1) {
                DataManager.removeLevelData();
                try {
                    gameScreen.finalize();
                } catch (Exception e) {
                }
                Application.setScreen(new InfoScreen(
                        Resources.popupContentLose, 0) {
                    public void action() {
                        if (DataManager.isHighScore(score)) {
                            Application.setScreen(new ResultScreen(false, score));
                        } else {
                            Application.setScreen(new ScoreBoardScreen());
                        }
                    }
                });
                DataManager.playPopupSound();
            } else {
                // The level was not incremented on this path, so the negated current index is
                // saved and reloading replays the same level.
                level = -level;
                try {
                    gameScreen.saveGame(true);
                    gameScreen.finalize();
                } catch (Exception e) {
                }
                Application.setScreen(new LifesLeftScreen(lifesCount));
                DataManager.playLeftPopupSound();
            }
        }
    }

    public boolean isFinished() {
        return isFinished;
    }

    public Launcher getLauncher() {
        return launcher;
    }

    public String getNumber() {
        return String.valueOf(number);
    }

    /**
     * Returns a new array holding each track's getDeep value in track order.
     */
    public int[] getDeep() {
        int[] deep = new int[tracksCount];
        for (int i = 0; i < tracksCount; i++) {
            deep[i] = tracks[i].getDeep();
        }
        return deep;
    }

    public int getLifesLeftTick() {
        return lifesLeftTick;
    }

    /**
     * Aims at a point 100 px from the launcher along its current angle in degrees. Y is subtracted
     * because screen y grows downward.
     */
    public void launchBall() {
        int x = launcher.getPoint().x;
        int y = launcher.getPoint().y;
        int angle = launcher.getAngle();

        x = (int) (x + 100 * Math.cos(Math.toRadians(angle)));
        y = (int) (y + -100 * Math.sin(Math.toRadians(angle)));

        launchBall(new Point(x, y));
    }

    /**
     * Does nothing while no shot is in flight. tempPoint still holds the position from the
     * previous tick here.
     */
    public void launchBallTick() {
        if (launchedBall == null) {
            return;
        }
        Point tempPoint = launcher.getBallPoint();
        if (coinPoint != null) {
            // Compares squared distances, so a coin counts as hit when the ball is within 51 px of
            // it, without taking a square root.
            if ((tempPoint.x - coinPoint.x) * (tempPoint.x - coinPoint.x)
                    + (tempPoint.y - coinPoint.y) * (tempPoint.y - coinPoint.y) <= 51 * 51) {
                // The coinExploding check makes the coin score count only once. The same amount is
                // taken off track 0's balls-left count.
                if (!coinExploding) {
                    int coinIndex = DataManager
                            .getLevelWithBackgroundAt(level).getLevel(0).getCoinIndex();
                    coinBonusBitmap = Resources.coin_bonus[coinIndex];
                    coinExploding = true;
                    coinFrameIndex = 0;
                    coinBitmap = Resources.coin[coinFrameIndex];

                    score += Consts.COIN_SCORES[coinIndex];

                    tracks[0].setBallsLeft((int) (tracks[0].getBallsLeft()
                            - Consts.COIN_SCORES[coinIndex]));
                }
            }
        }


        // The shot has missed and left the screen. A combo above 5 shows a random bonus pearl at
        // 180, 320. The shot is then cleared so a new launch can start.
        if (tempPoint.x < 0 || tempPoint.x > Consts.DISPLAY_WIDTH || tempPoint.y < 0 || tempPoint.y > Consts.DISPLAY_HEIGHT) {
            try {
                if (comboCount > 5) {
                    bonusBitmap = Resources.bonusPerls[Utils.nextInt(Resources.bonusPerls.length)];
                    bonusX = 180;
                    bonusY = 320;
                    bonusAppearTime = System.currentTimeMillis();
                }
                comboCount = 0;
                launchedBall = null;
                launcher.breakLaunch();
                launchedBallTick = -1;
                return;
            } catch (Exception e) {
            }
        }

        double cosX = Math.cos(shotAngle);
        double sinY = Math.sin(shotAngle);
        // Keeps the drawn launcher pointing along the shot.
        launcher.setAngle(Utils.round(Math.toDegrees(shotAngle)));

        double speedX = Consts.LAUNCHED_BALL_SPEED * cosX;
        double speedY = -(Consts.LAUNCHED_BALL_SPEED * sinY);
        launchedBallTick++;
        // Position is recomputed from the launcher each tick rather than accumulated: 15 px per
        // tick, so at tick 10 the ball is 150 px out along shotAngle. Y is subtracted because screen
        // y grows downward.
        tempPoint.x = (int) (launcher.getPoint().x + (speedX * launchedBallTick));
        tempPoint.y = (int) (launcher.getPoint().y + (speedY * launchedBallTick));

        double minDX = Consts.INFINITY;
        int number = -1;
        boolean direction = false;

        // Stays -1 if no ball qualifies; minDX then stays at INFINITY and the capture test below
        // fails.
        int track = -1;

        // Find the nearest on-track ball whose insertion side is not inside a death zone
        for (int t = 0; t < tracksCount; t++) {
            Level thisLevel = DataManager.getLevelWithBackgroundAt(level).getLevel(t);
            for (int i = 0; i < tracks[t].getBallsCount(); i++) {
                Ball ball = tracks[t].getBall(i);
                Point currentPoint = Ball.getPoint(tracks[t].getPath(), ball.getCurrentX());
                if (currentPoint == null) {
                    continue;
                }
                // Only balls in state -1 can be hit.
                if (tracks[t].getBall(i).getState() != -1) {
                    continue;
                }
                double distance = Math.sqrt((currentPoint.x - tempPoint.x) * (currentPoint.x - tempPoint.x) + (currentPoint.y - tempPoint.y) * (currentPoint.y - tempPoint.y));
                // Each side of the ball is tested at one BALL_RADIUS along the path; a side that
                // is off the path counts as 9999.9 away.
                if (distance < minDX) {
                    double distanceRight = 9999.9;
                    Point currentPointRight = Ball.getPoint(tracks[t].getPath(), ball.getCurrentX() + Consts.BALL_RADIUS);
                    if (currentPointRight != null) {
                        distanceRight = Math.sqrt((currentPointRight.x - tempPoint.x) * (currentPointRight.x - tempPoint.x) + (currentPointRight.y - tempPoint.y) * (currentPointRight.y - tempPoint.y));
                    }

                    double distanceLeft = 9999.9;
                    Point currentPointLeft = Ball.getPoint(tracks[t].getPath(), ball.getCurrentX() - Consts.BALL_RADIUS);
                    if (currentPointLeft != null) {
                        distanceLeft = Math.sqrt((currentPointLeft.x - tempPoint.x) * (currentPointLeft.x - tempPoint.x) + (currentPointLeft.y - tempPoint.y) * (currentPointLeft.y - tempPoint.y));

                    }

                    // Skips a ball when the side nearer to the shot lies in a death zone, or when
                    // both sides are equally near and both lie in death zones.
                    if ((distanceLeft < distanceRight && thisLevel.isInDeathZone(ball.getCurrentX() - Consts.BALL_RADIUS))
                            || (distanceRight < distanceLeft && thisLevel.isInDeathZone(ball.getCurrentX() + Consts.BALL_RADIUS))
                            || (distanceLeft == distanceRight && thisLevel.isInDeathZone(ball.getCurrentX() + Consts.BALL_RADIUS)) && thisLevel.isInDeathZone(ball.getCurrentX() - Consts.BALL_RADIUS)) {
                        continue;
                    }

                    number = i;
                    minDX = distance;
                    track = t;
                }
            }
        }

        // The shot is captured once it comes within 46 px of the nearest eligible ball. The side
        // is then chosen again, with ties going to the right (larger currentX).
        if (minDX <= 46.0) {

            this.number = number;

            double distanceRight = 9999.9;
            Point currentPointRight = Ball.getPoint(
                    tracks[track].getPath(),
                    tracks[track].getBall(number).getCurrentX() + Consts.BALL_RADIUS);
            if (currentPointRight != null) {
                distanceRight = Math.sqrt((currentPointRight.x - tempPoint.x)
                        * (currentPointRight.x - tempPoint.x)
                        + (currentPointRight.y - tempPoint.y)
                        * (currentPointRight.y - tempPoint.y));
            }
            double distanceLeft = 9999.9;
            Point currentPointLeft = Ball.getPoint(
                    tracks[track].getPath(),
                    tracks[track].getBall(number).getCurrentX() - Consts.BALL_RADIUS);
            if (currentPointLeft != null) {
                distanceLeft = Math.sqrt((currentPointLeft.x - tempPoint.x)
                        * (currentPointLeft.x - tempPoint.x)
                        + (currentPointLeft.y - tempPoint.y)
                        * (currentPointLeft.y - tempPoint.y));

            }
            if (distanceLeft < distanceRight) {
                direction = false;
            } else {
                direction = true;
            }

            // Right side: the shot is placed one radius ahead and inserted at the target's own
            // index, which puts it before the target in the vector. Left side: it goes one radius
            // behind, at index number + 1. Either way deleteBalls is called with the new ball's
            // index. A panda ball first takes the target's colour.
            if (direction) {
                launchedBall.setCurrentX(
                        tracks[track].getBall(number).getCurrentX() + Consts.BALL_RADIUS,
                        tracks[track].getPath());
                if (launchedBall.getType() == Consts.COLOR_PANDA) {
                    launchedBall.setType(tracks[track].getBall(number).getType());
                }
                tracks[track].getBallsVector().insertElementAt(launchedBall, number);
                tracks[track].setDeep(1);
                tracks[track].deleteBalls(number);
            } else {
                launchedBall.setCurrentX(tracks[track].getBall(number)
                        .getCurrentX() - Consts.BALL_RADIUS, tracks[track].getPath());
                if (launchedBall.getType() == Consts.COLOR_PANDA) {
                    launchedBall.setType(tracks[track].getBall(number).getType());
                }
                tracks[track].getBallsVector().insertElementAt(launchedBall, number + 1);
                tracks[track].setDeep(1);
                tracks[track].deleteBalls(number + 1);
            }
            try {
                // Clearing the shot here allows the next launch.
                launchedBall = null;
                launcher.breakLaunch();
                launchedBallTick = -1;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs on the screen's invokeLater and is ignored while a shot is in flight or the game is
     * finished or stopped.
     */
    public void launchBall(final Point clickPoint) {
        gameScreen.invokeLater(new Runnable() {
            public void run() {
                if (launchedBall != null || isFinished() || isStopped()) {
                    return;
                }
                launchedBall = launcher.getNextBall();
                lastLaunchedBall = launchedBall;
                launchedBallTick = 0;
                gunExplodeFrame = 0;

                int diffX = clickPoint.x - launcher.getPoint().x;
                int diffY = -clickPoint.y + launcher.getPoint().y;
                // The atan of dy/dx only covers the right half, so PI is added when dx < 0. A
                // click 30 px left of and 40 px above the launcher gives atan(-1.333) = -0.927,
                // plus PI, which is about 2.214 rad (127°).
                double tan = ((double) diffY) / diffX;
                double tempAtan = Utils.atan(tan);
                if (diffX < 0) {
                    tempAtan = Math.PI + tempAtan;
                }
                shotAngle = tempAtan;

                // The ball starts from the launcher point, and launchBallTick measures its flight
                // from there.
                launcher.setBallPoint(launcher.getPoint());

                launcher.launch(tracks, tracksCount);
            }
        });

    }

    public int getLaunchIdentifier() {
        return launcherIdentifier;
    }

    public boolean isStopped() {
        return isStopped;
    }

    public long getScore() {
        return score;
    }

    /**
     * Each multiple of SCORE_STEP passed between the old score + 1 and the new score grants one
     * life, up to a cap of 99, and restarts the blink. With a step of 1000, going from 950 to 2100
     * passes 1000 and 2000 and gives two lives. Lowering the score grants nothing.
     */
    public void setScore(long score) {
        for (long i = this.score + 1; i <= score; i++) {
            if (i % Consts.SCORE_STEP == 0) {
                if (lifesCount < 99) {
                    lifesCount++;
                }
                lifesLeftTick = Consts.LIFE_BLINK;
            }
        }
        this.score = score;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Only sets the flag; a later endLevel() call then handles it as a loss.
     */
    public void finish() {
        isFinished = true;
    }

    public int getGunExplodeFrame() {
        return gunExplodeFrame;
    }

    public int getX2Tick() {
        return x2Tick;
    }

    public void setX2Tick(int x2Tick) {
        this.x2Tick = x2Tick;
    }

    public int getSlowTick() {
        return slowTick;
    }

    public void setSlowTick(int slowTick) {
        this.slowTick = slowTick;
    }

    /**
     * Passes the same point to every track.
     */
    public void destroyBalls(Point point) {
        for (int i = 0; i < tracksCount; i++) {
            tracks[i].destroyBalls(point);
        }
    }

    public int getCoinPointIndex() {
        return coinPointIndex;
    }

    public int getCoinTick() {
        return coinTick;
    }

    public Point getCoinPoint() {
        return coinPoint;
    }

    public void shakeScreen() {
        gameScreen.shake();
    }

    public Bitmap getCoinBitmap() {
        return coinBitmap;
    }

    public Bitmap getCoinBonusBitmap() {
        return coinBonusBitmap;
    }

}
