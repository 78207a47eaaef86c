/*
 * Holds the layout data for one track of a level: launcher position, ball path, ball total, death
 * zones, pipe and bridge positions, coin spots and coin kind. Game reads coinPoints and coinIndex
 * directly through package access and asks isInDeathZone before placing a shot.
 */
package com.zaldaren.zuminja.game;

public class Level {

    Point launcherPoint;

    /**
     * Each entry is a range along the path, from x to y inclusive; the array must end with a null
     * entry.
     */
    Point[] deathZones;

    int ballsTotal;

    Path path;

    int pipeIndex;

    Point pipePoint;

    int[] bridgeIndex;

    Point[] bridgePoint;

    Point[] coinPoints;

    /**
     * Game uses this to pick the coin bonus bitmap and the COIN_SCORES entry.
     */
    int coinIndex;


    public Level(Point launcherPoint, int ballsTotal, Path path, Point[] deathZones,
                 int pipeIndex, Point pipePoint, int[] bridgeIndex, Point[] bridgePoint,
                 Point[] coinPoints, int coinIndex) {
        this.deathZones = deathZones;
        this.launcherPoint = launcherPoint;
        this.ballsTotal = ballsTotal;
        this.path = path;
        this.pipeIndex = pipeIndex;
        this.pipePoint = pipePoint;
        this.bridgeIndex = bridgeIndex;
        this.bridgePoint = bridgePoint;
        this.coinPoints = coinPoints;
        this.coinIndex = coinIndex;
    }

    /**
     * Scans zones up to the first null entry; with a zone of (100, 180), the position 150 is
     * inside it and 180 is also inside.
     */
    public boolean isInDeathZone(double currentX) {
        for (int i = 0; deathZones[i] != null; i++) {
            if (currentX >= deathZones[i].x && currentX <= deathZones[i].y) {
                return true;
            }
        }
        return false;
    }

    public Point getLauncherPoint() {
        return launcherPoint;
    }

    public void setLauncherPoint(Point launcherPoint) {
        this.launcherPoint = launcherPoint;
    }

    public int getBallsTotal() {
        return ballsTotal;
    }

    public void setBallsTotal(int ballsTotal) {
        this.ballsTotal = ballsTotal;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public int getPipeIndex() {
        return pipeIndex;
    }

    public Point getPipePoint() {
        return pipePoint;
    }

    public int[] getBridgeIndex() {
        return bridgeIndex;
    }

    public Point[] getBridgePoint() {
        return bridgePoint;
    }

    public Point getCoinPoint(int index) {
        return coinPoints[index];
    }

    public int getCoinIndex() {
        return coinIndex;
    }

}
