/*
 * Runs the in-game screen. It owns a Game, a GameThread that executes queued work, and a Timer
 * whose TickTask posts a TickRunnable onto that thread every Consts.TICK ms to advance the game
 * and request repaints. onPaint reads the game's tracks, launcher, coin and bonus state and draws
 * them shifted by the shake offsets deltaX and deltaY. Touches outside the two buttons are queued
 * on the game thread as shots, while the menu and sound buttons handle leaving, saving and
 * toggling sound. finalize stops the game, the timer and the thread, and shake and shakeIterate
 * share the offsets through a second timer.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.CustomButton;
import com.zaldaren.zuminja.component.UiScreen;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.DataManager;
import com.zaldaren.zuminja.engine.Resources;
import com.zaldaren.zuminja.engine.Utils;
import com.zaldaren.zuminja.game.Ball;
import com.zaldaren.zuminja.game.Game;
import com.zaldaren.zuminja.game.GameThread;
import com.zaldaren.zuminja.game.Launcher;
import com.zaldaren.zuminja.game.Level;
import com.zaldaren.zuminja.game.PackedGame;
import com.zaldaren.zuminja.game.Path;
import com.zaldaren.zuminja.game.Point;
import com.zaldaren.zuminja.game.Track;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class GameScreen extends UiScreen {
    Game game;
    Path path;

    Bitmap onImage, offImage;
    CustomButton menuBtn;
    CustomButton soundBtn;
    CustomButton fakeBtn;

    /**
     * Game ticks and shots are both queued here through invokeLater, so they run on this thread
     * rather than on the timer or input thread.
     */
    GameThread mainThread;
    Timer timer;

    Bitmap bgBitmap;

    private long timeForDebug = 0;

    /**
     * Timing state written by TickRunnable: startTime stays -1 until the first tick runs, then
     * tick counts ticks from that moment and currentTime holds the time of the latest tick.
     */
    long currentTime = 0;
    long startTime = -1;
    long tick = 0;

    private boolean repainted = true;

    private long systemTime;

    int gameIdentifier;

    /**
     * Debounced toggle: a click within Consts.CLICK_TIME ms of the previous accepted click is
     * ignored, and so is one that soon after screen creation, because the constructor seeds
     * systemTime. Otherwise the sound state flips and the button's idle image is swapped to match
     * it.
     */
    public void soundClick() {
        if (System.currentTimeMillis() - systemTime <= Consts.CLICK_TIME) {
            return;
        }
        systemTime = System.currentTimeMillis();
        DataManager.setSoundState(!DataManager.getSoundState());
        if (DataManager.getSoundState()) {
            soundBtn.setOffImage(onImage);
            if (!game.isFinished()) {
                // The sound is chosen by integer division of the level by Consts.STAGES_COUNT, so
                // levels with the same quotient share one sound. Nothing is started once the game
                // is finished.
                DataManager.playGameSound(game.getLevel() / Consts.STAGES_COUNT);
            }
        } else {
            soundBtn.setOffImage(offImage);
        }
    }

    /**
     * Stops the game, the timer and the thread first. Then a finished game ends its level, while
     * an unfinished one is saved with continueGame false and the main menu opens.
     */
    public void menuClick() {
        finalize();
        if (this.game.isFinished()) {
            this.game.endLevel();
        } else {
            saveGame(false);
            Application.setScreen(new MainMenuScreen());
        }
    }

    /**
     * @param level - game level index
     */
    public GameScreen(boolean loadLevel, int level) {
        // Seeds the debounce clock, so soundClick ignores clicks for Consts.CLICK_TIME ms after
        // the screen opens.
        this.systemTime = System.currentTimeMillis();
        onImage = Resources.gameSoundOn;
        offImage = Resources.gameSoundOff;

        // The Game receives this screen, and path is read from it only after the game has been
        // built.
        game = new Game(loadLevel, this, level);
        path = this.game.getPath();
        mainThread = new GameThread();
        mainThread.start();

        menuBtn = new CustomButton(Resources.gameMenuButtonOff, Resources.gameMenuButtonOn, null) {
            public void touchAction() {
                menuClick();
            }
        };

        soundBtn = new CustomButton(Resources.gameSoundOff, Resources.gameSoundOn, null) {
            public void touchAction() {
                soundClick();
            }
        };

        // The button is built with the off image as its idle image; this swaps in the on image
        // when sound is already enabled.
        if (DataManager.getSoundState()) {
            soundBtn.setOffImage(onImage);
        }
        // The hit test in onPointerReleased uses the same positions.
        add(soundBtn, Consts.GAME_SOUND_BUTTON_X, Consts.GAME_SOUND_BUTTON_Y);
        add(menuBtn, Consts.GAME_MENU_BUTTON_X, Consts.GAME_MENU_BUTTON_Y);

        // Ticks are scheduled only after the game and thread exist, because each tick posts
        // game.tick() to mainThread. The first run comes after Consts.TICK ms and repeats every
        // Consts.TICK ms.
        timer = new Timer();
        timer.schedule(new TickTask(this), Consts.TICK, Consts.TICK);

        // The level's background is looked up once here, not on every paint.
        bgBitmap = DataManager.getLevelWithBackgroundAt(this.game.getLevel()).getBackground();

        DataManager.playGameSound(this.game.getLevel() / Consts.STAGES_COUNT);
    }

    /**
     * Shake offsets added to every drawn coordinate; they are zero outside a shake and are set by
     * shakeIterate.
     */
    private int deltaX = 0;
    private int deltaY = 0;

    public void onPaint(Graphics g) {
        // A shifted background leaves part of the display uncovered, so the whole display is
        // filled first while either offset is non-zero.
        if ((deltaX != 0) || (deltaY != 0)) {
            g.fillRect(0, 0, Consts.DISPLAY_WIDTH, Consts.DISPLAY_HEIGHT);
        }
        bgBitmap.draw(g, deltaX, deltaY);
        g.setColor(Consts.FONT_COLOR);
        Bitmap tempImage = null;

        // Each track is drawn in layers: portal end, balls in the death zone, bridges over them,
        // the other balls, then the pipe.
        for (int j = 0; j < this.game.getTracksCount(); j++) {
            Track track = this.game.getTrack(j);
            Level lvl = DataManager.getLevelWithBackgroundAt(this.game.getLevel()).getLevel(j);
            // Portal state -1 draws no portal end; any other state picks a frame centred on the
            // track's last point.
            if (track.getPortalState() != -1) {
                Bitmap portalEnd = Resources.getPortalEnd(track.getPortalState());
                portalEnd.draw(g, deltaX + track.getLastPoint().x - portalEnd.getWidth() / 2, deltaY + track.getLastPoint().y - portalEnd.getHeight() / 2);
            }
            // balls inside the death zone are drawn below the bridges
            for (int i = 0; i < track.getBallsCount(); i++) {
                // A track with at most one ball while finishSpeed is non-negative draws no balls
                // at all.
                if (track.getBallsCount() <= 1 && track.finishSpeed >= 0) {
                    break;
                }
                Ball ball = track.getBall(i);

                if (!ball.isVisible() || !lvl.isInDeathZone(ball.getCurrentX())) {
                    continue;
                }
                tempImage = ball.getBallImage();
                if (tempImage != null) {
                    tempImage.draw(g, deltaX + ball.getCX() - tempImage.getWidth() / 2, deltaY + ball.getCY() - tempImage.getHeight() / 2);
                    if (ball.getBonus() != -1) {
                        if (ball.getState() == -1) {
                            // The bonus overlay is drawn only while the ball state is -1, and it
                            // plays its frames backwards at two ticks per frame. With 4 frames and
                            // bonusTick 5, the index is 3 - (2 % 4) = 1.
                            tempImage = Resources.bonus[ball.getBonus()][(Consts.BONUS_FRAMES_COUNT[ball.getBonus()] - 1) - (ball.getBonusTick() / 2) % Consts.BONUS_FRAMES_COUNT[ball.getBonus()]];
                            tempImage.draw(g, deltaX + ball.getCX() - tempImage.getWidth() / 2, deltaY + ball.getCY() - tempImage.getHeight() / 2);
                        }
                    }

                }
            }

            bridgesCount = track.getBridgeIndex().length;

            for (bridgeIndex = 0; bridgeIndex < bridgesCount; bridgeIndex++) {
                bridgePoint = track.getBridgePoint(bridgeIndex);
                Resources.bridges[track.getBridgeIndex(bridgeIndex)].draw(g, deltaX + bridgePoint.x, deltaY + bridgePoint.y);
            }

            // Second pass: it draws the visible balls outside the death zone after the bridges, so
            // they appear above them.
            for (int i = 0; i < track.getBallsCount(); i++) {
                if (track.getBallsCount() <= 1 && track.finishSpeed >= 0) {
                    break;
                }
                Ball ball = track.getBall(i);

                if (!ball.isVisible() || lvl.isInDeathZone(ball.getCurrentX())) {
                    continue;
                }
                tempImage = ball.getBallImage();
                if (tempImage != null) {
                    tempImage.draw(g, deltaX + ball.getCX() - tempImage.getWidth() / 2, deltaY + ball.getCY() - tempImage.getHeight() / 2);
                    if (ball.getBonus() != -1) {
                        if (ball.getState() == -1) {
                            tempImage = Resources.bonus[ball.getBonus()][(Consts.BONUS_FRAMES_COUNT[ball.getBonus()] - 1) - (ball.getBonusTick() / 2) % Consts.BONUS_FRAMES_COUNT[ball.getBonus()]];
                            tempImage.draw(g, deltaX + ball.getCX() - tempImage.getWidth() / 2, deltaY + ball.getCY() - tempImage.getHeight() / 2);
                        }
                    }

                }
            }

            // The pipe is drawn after both ball passes, so it covers any ball under it.
            Resources.pipes[track.getPipeIndex()].draw(g, deltaX + track.getPipePoint().x, deltaY + track.getPipePoint().y);


        }

        Launcher launcher = this.game.getLauncher();

        // The launcher angle is shifted by 353 and wrapped to 0..359. Its quarter gives the
        // rotation in whole 90-degree steps, and the remainder divided by 15 picks gun frame 5
        // down to 0. For example, launcher angle 100 gives 93, rotation 90 and gunIndex 5 - 3/15 =
        // 5.
        int angle = (launcher.getAngle() + 353) % 360;
        int gunIndex = 5 - angle % 90 / 15;
        Resources.getGun(gunIndex).drawRotatedCenterWithFix(g, deltaX + launcher.getCanonPoint().x, deltaY + launcher.getCanonPoint().y, (angle / 90) * 90);

        // The coin is drawn only when the game reports both a point and a bitmap; while it is
        // exploding, the bonus bitmap is layered on top.
        coinPoint = this.game.getCoinPoint();
        coinBitmap = this.game.getCoinBitmap();

        if ((coinPoint != null) && (coinBitmap != null)) {
            coinBitmap.draw(g, deltaX + coinPoint.x - coinBitmap.getWidth() / 2, deltaY + coinPoint.y - coinBitmap.getHeight() / 2);
            if (this.game.coinExploding) {
                coinBitmap = this.game.getCoinBonusBitmap();
                coinBitmap.draw(g, deltaX + coinPoint.x - coinBitmap.getWidth() / 2, deltaY + coinPoint.y - coinBitmap.getHeight() / 2);
            }
        }


        Ball ball = launcher.getCurrentBall();
        if (ball != null) {
            tempImage = Resources.getFlyingBallImage(ball.getType());
            // Squared distance from the launcher centre to the flying ball. The ball stays hidden
            // until this exceeds 10, roughly 3.2 pixels away; for example, an offset of (3,1)
            // gives exactly 10 and is not drawn.
            int distance = (launcher.getBallPoint().x - launcher.getPoint().x) * (launcher.getBallPoint().x - launcher.getPoint().x) + (launcher.getBallPoint().y - launcher.getPoint().y) * (launcher.getBallPoint().y - launcher.getPoint().y);
            if (distance > 10) {
                tempImage.draw(g, deltaX + launcher.getBallPoint().x - tempImage.getWidth() / 2, deltaY + launcher.getBallPoint().y - tempImage.getHeight() / 2);
            }
        }

        // getNextBall() is used without a null check, so the launcher must hold a next ball here.
        // It is drawn at the launcher centre before the open-gun frame, which overlays it.
        ball = launcher.getNextBall();
        tempImage = Resources.getBallImage(ball.getType());
        tempImage.draw(g, deltaX + launcher.getPoint().x - tempImage.getWidth() / 2, deltaY + launcher.getPoint().y - tempImage.getHeight() / 2);

        Resources.getOpenGun(gunIndex).drawRotatedCenterWithFix(g, deltaX + launcher.getCanonPoint().x, deltaY + launcher.getCanonPoint().y, (angle / 90) * 90);

        if (this.game.getGunExplodeFrame() != -1) {
            Resources.gunExplode[this.game.getGunExplodeFrame()].drawRotatedCenter(g, deltaX + launcher.getPoint().x, deltaY + launcher.getPoint().y, (angle / 90) * 90);

        }

        // getNextBallType() is shown in the fixed preview slot at Consts.NEXT_BALL_LEFT and
        // NEXT_BALL_TOP.
        tempImage = Resources.getBallImage(launcher.getNextBallType());
        tempImage.draw(g, deltaX + Consts.NEXT_BALL_LEFT - tempImage.getWidth() / 2, deltaY + Consts.NEXT_BALL_TOP - tempImage.getHeight() / 2);

        String score = String.valueOf(this.game.getScore());

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));

        g.drawString(score, deltaX + Consts.SCORE_LEFT, deltaY + Consts.SCORE_TOP, Graphics.TOP | Graphics.HCENTER);

        // Each bonus icon shows while its tick counter is non-zero.
        if (this.game.getX2Tick() != 0) {
            Resources.x2Bonus.draw(g, deltaX + Consts.X2_X, deltaY + Consts.X2_Y);
        }
        if (this.game.getSlowTick() != 0) {
            Resources.pauseBonus.draw(g, deltaX + Consts.PAUSE_X, deltaY + Consts.PAUSE_Y);
        }

        // lives counter blinks while getLifesLeftTick() runs
        if (this.game.getLifesLeftTick() % 10 < 5) {
            // The count is drawn while the tick mod 10 is 0 to 4 and hidden for 5 to 9, so a zero
            // tick keeps it always shown.
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

            g.drawString("" + this.game.getLifesCount(), deltaX + Consts.LIFES_LEFT, deltaY + Consts.LIFES_TOP, Graphics.TOP | Graphics.HCENTER);
        }

        // The bonus popup is drawn centred on bonusX and bonusY for 1000 ms after bonusAppearTime.
        if ((this.game.bonusBitmap != null) && ((System.currentTimeMillis() - this.game.bonusAppearTime) < 1000)) {
            bonusW = this.game.bonusBitmap.getWidth();
            bonusH = this.game.bonusBitmap.getHeight();

            this.game.bonusBitmap.draw(g, deltaX + this.game.bonusX - bonusW / 2, deltaY + this.game.bonusY - bonusH / 2);
        }

        g.setColor(Consts.FONT_COLOR);

        // Buttons are painted last, on top of the game.
        super.onPaint(g);
    }

    /**
     * Scratch values for onPaint, overwritten on each paint and holding nothing useful between
     * paints.
     */
    private Point bridgePoint;
    private int bridgesCount;
    private int bridgeIndex;
    private int bonusW;
    private int bonusH;
    private Point coinPoint;
    private Bitmap coinBitmap;

    /**
     * A release outside both button rectangles queues a shot towards (x, y) on the game thread;
     * the edges count as inside. super.onPointerReleased runs in both branches, so the buttons
     * still receive every release.
     */
    protected void onPointerReleased(final int x, final int y) {
        if ((x < Consts.GAME_MENU_BUTTON_X || x > Consts.GAME_MENU_BUTTON_X + this.menuBtn.getWidth() || y < Consts.GAME_MENU_BUTTON_Y || y > Consts.GAME_MENU_BUTTON_Y + this.menuBtn.getHeight())
                && (x < Consts.GAME_SOUND_BUTTON_X || x > Consts.GAME_SOUND_BUTTON_X + this.soundBtn.getWidth() || y < Consts.GAME_SOUND_BUTTON_Y || y > Consts.GAME_SOUND_BUTTON_Y + this.soundBtn.getHeight())) {
            mainThread.invokeLater(new Runnable() {
                public void run() {
                    game.launchBall(new Point(x, y));
                }

            });
        } else {
            super.onPointerReleased(x, y);
            return;
        }
        super.onPointerReleased(x, y);

    }

    /**
     * Flattens every track's balls into parallel arrays, with track 0's balls first. For tracks of
     * 3 and 2 balls, summaryBalls is 5 and track 1's balls land at indices 3 and 4 through the
     * running offset add.
     */
    public void saveGame(boolean continueGame) {
        boolean[] endedLevels = game.getEndedLevels();
        int tracksCount = this.game.getTracksCount();
        int[] ballsLeftInLine = new int[tracksCount];
        int[] ballsInLineCount = new int[tracksCount];
        int summaryBalls = 0;
        for (int i = 0; i < tracksCount; i++) {
            ballsLeftInLine[i] = game.getTrack(i).getBallsLeft();
            ballsInLineCount[i] = game.getTrack(i).getBallsCount();
            summaryBalls += ballsInLineCount[i];
        }
        double[] currentX = new double[summaryBalls];
        int[] types = new int[summaryBalls];
        int[] states = new int[summaryBalls];
        boolean[] movable = new boolean[summaryBalls];
        boolean[] visible = new boolean[summaryBalls];
        int[] bonus = new int[summaryBalls];
        int[] bonusTick = new int[summaryBalls];
        int add = 0;

        int coinPoint = this.game.getCoinPointIndex();
        int coinTick = this.game.getCoinTick();

        for (int track = 0; track < tracksCount; track++) {
            Track tmpTrack = game.getTrack(track);
            for (int i = 0; i < game.getTrack(track).getBallsCount(); i++) {
                Ball tmpBall = tmpTrack.getBall(i);
                types[add + i] = tmpBall.getType();
                currentX[add + i] = tmpBall.getCurrentX();
                states[add + i] = tmpBall.getState();
                visible[add + i] = tmpBall.isVisible();
                movable[add + i] = tmpBall.isMovable();
                bonus[add + i] = tmpBall.getBonus();
                bonusTick[add + i] = tmpBall.getBonusTick();
            }
            add += game.getTrack(track).getBallsCount();
        }

        // With a current ball, the saved types are current, next and getNextBallType(). Without
        // one the queue shifts down: the next ball is saved as current, getNextBallType() as next,
        // and the third slot becomes -1.
        int currentBallType;
        int nextBallType;
        int nextNextBallType;
        Ball nextBall = game.getLauncher().getNextBall();
        Ball currentBall = game.getLauncher().getCurrentBall();
        if (currentBall != null) {
            currentBallType = currentBall.getType();
            nextBallType = nextBall.getType();
            nextNextBallType = game.getLauncher().getNextBallType();
        } else {
            currentBallType = nextBall.getType();
            nextBallType = game.getLauncher().getNextBallType();
            nextNextBallType = -1;
        }

        // This local game shadows the field, so the field's values are read through this.game on
        // this line.
        PackedGame game = new PackedGame(currentX, types, states, visible, movable, tracksCount, ballsLeftInLine, ballsInLineCount, currentBallType, nextBallType, nextNextBallType, this.game.getScore(), this.game.getLevel(), endedLevels, this.game.getDeep(), bonus, bonusTick, this.game.getBonusAddTick(), this.game.getSlowTick(), this.game.getX2Tick(), this.game.getLifesCount(), continueGame);

        // The coin's point index and tick are saved alongside the packed game.
        DataManager.saveLevel(game, coinPoint, coinTick);
    }

    /**
     * Stops the game first, then the tick timer, then the game thread.
     */
    public void finalize() {
        try {
            this.game.finalize();
            timer.cancel();

            mainThread.stop();
        } catch (Exception e) {
        }

    }

    /**
     * Queues work on the game thread; TickTask sends every tick through here.
     */
    public void invokeLater(Runnable runnable) {
        mainThread.invokeLater(runnable);
    }


    /**
     * Shake state shared between shake() on the caller's thread and ShakeTask on shakeTimer's
     * thread, with both methods synchronized on the screen.
     */
    private int shakeCount;
    private TimerTask shakeRunner;
    private Timer shakeTimer = null;

    /**
     * Resets the countdown to Consts.SCREEN_SHAKE_COUNT. A timer is created only when none is
     * running, so a shake during a shake extends it instead of adding a second timer. The first
     * step runs at once, then every SCREEN_SHAKE_REFRESHTIME ms.
     */
    public synchronized void shake() {
        shakeCount = Consts.SCREEN_SHAKE_COUNT;
        if (shakeTimer == null) {
            shakeTimer = new Timer();
            shakeRunner = new ShakeTask(this);
            shakeTimer.schedule(shakeRunner, 0, Consts.SCREEN_SHAKE_REFRESHTIME);
        }
    }

    /**
     * Each call with steps left uses one step and sets new offsets, each half the diameter minus
     * Utils.nextInt(diameter). The next call after the count reaches zero zeroes the offsets and
     * cancels and clears the timer, so a later shake() starts a fresh one.
     */
    final synchronized void shakeIterate() {
        if (shakeCount > 0) {
            shakeCount--;
            deltaX = Consts.SCREEN_SHAKE_DIAMETER / 2 - Utils.nextInt(Consts.SCREEN_SHAKE_DIAMETER);
            deltaY = Consts.SCREEN_SHAKE_DIAMETER / 2 - Utils.nextInt(Consts.SCREEN_SHAKE_DIAMETER);
        } else {
            deltaX = 0;
            deltaY = 0;
            shakeTimer.cancel();
            shakeTimer = null;
        }
    }
}
