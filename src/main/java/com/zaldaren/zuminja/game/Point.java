package com.zaldaren.zuminja.game;

/**
 * A point on the 360x640 field, or a pair of values such as a death zone's from and to.
 */
public class Point {

    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
