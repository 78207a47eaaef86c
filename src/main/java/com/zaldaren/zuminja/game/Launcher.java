package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.engine.Consts;
import com.zaldaren.zuminja.engine.Utils;

/**
 * The cannon at the level's launcher point. It holds the loaded ball, the type of the preview
 * after it, and the ball in flight, whose position Game moves in place.
 */
public class Launcher {

    /**
     * One new ball in PANDA_CHANCE is the chameleon, Consts.COLOR_PANDA.
     */
    private static final int PANDA_CHANCE = 12;

    private Point point;
    private Point ballPoint;
    private int angle = 90;
    private int stage;
    private Ball nextBall;
    private int nextBallType;
    private Ball currentBall;

    public Launcher(Point point, Track[] tracks, int tracksCount, int stage) {
        this(point, tracks, tracksCount, -1, -1, -1, stage);
        nextBall.setType(newType(tracks, tracksCount));
        nextBallType = newType(tracks, tracksCount);
    }

    /**
     * Restores the types that GameScreen.saveGame stored: currentBallType is loaded and
     * nextBallType is the preview. A ball that was in flight comes back loaded, and the preview of
     * that time (nextNextBallType, -1 when none flew) is dropped.
     */
    public Launcher(Point point, Track[] tracks, int tracksCount, int currentBallType, int nextBallType,
                    int nextNextBallType, int stage) {
        this.point = point;
        this.stage = stage;
        ballPoint = new Point(point.x, point.y);
        nextBall = createBall(currentBallType);
        this.nextBallType = nextBallType;
    }

    private Ball createBall(int type) {
        Ball ball = new Ball(0, stage);
        ball.setType(type);
        return ball;
    }

    /**
     * Now and then the chameleon; else a colour that is on the tracks, or any of the stage's
     * colours when the tracks hold none.
     */
    private int newType(Track[] tracks, int tracksCount) {
        if (Utils.nextInt(PANDA_CHANCE) == 0) {
            return Consts.COLOR_PANDA;
        }
        int type = Ball.getTrackType(tracks, tracksCount);
        if (type == -1) {
            type = Utils.nextInt(Consts.BALL_TYPES_COUNT[stage]);
        }
        return type;
    }

    /**
     * Puts the loaded ball in flight, loads the preview and picks a new preview.
     */
    public void launch(Track[] tracks, int tracksCount) {
        currentBall = nextBall;
        nextBall = createBall(nextBallType);
        nextBallType = newType(tracks, tracksCount);
    }

    public void breakLaunch() {
        currentBall = null;
    }

    public Ball getNextBall() {
        return nextBall;
    }

    public int getNextBallType() {
        return nextBallType;
    }

    public Ball getCurrentBall() {
        return currentBall;
    }

    public Point getPoint() {
        return point;
    }

    public Point getCanonPoint() {
        return point;
    }

    public Point getBallPoint() {
        return ballPoint;
    }

    public void setBallPoint(Point point) {
        ballPoint.x = point.x;
        ballPoint.y = point.y;
    }

    /**
     * In degrees, counterclockwise from the right.
     */
    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }
}
