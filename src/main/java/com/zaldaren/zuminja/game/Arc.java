package com.zaldaren.zuminja.game;

import com.zaldaren.zuminja.engine.Utils;

/**
 * One piece of a path: a straight segment from beginPoint to endPoint (type 1), or an arc of a
 * circle (type 2) from the start degree to the end degree. Degrees count counterclockwise on
 * screen from the right. An arc whose direction is false goes from the start down to the end, one
 * whose direction is true goes up from the start, the other way round the circle.
 */
public class Arc {

    Point beginPoint;
    Point endPoint;

    private int type;
    private Point center;
    private int radius;
    private int startDegree;
    private int endDegree;
    private boolean direction;
    private int length;

    public Arc(Point beginPoint, Point endPoint) {
        type = 1;
        this.beginPoint = beginPoint;
        this.endPoint = endPoint;
        length = Utils.round(Math.sqrt(Utils.sqr(endPoint.x - beginPoint.x) + Utils.sqr(endPoint.y - beginPoint.y)));
    }

    /**
     * direction 0 is false, any other value true.
     */
    public Arc(Point center, int radius, int startDegree, int endDegree, int direction) {
        type = 2;
        this.center = center;
        this.radius = radius;
        this.startDegree = startDegree;
        this.endDegree = endDegree;
        this.direction = direction != 0;
        // The span in degrees, measured as Ball.getPoint walks it.
        int span = startDegree - endDegree;
        if (span < 0) {
            span += 360;
        }
        if (this.direction) {
            span = 360 - span;
        }
        length = Utils.round(Math.toRadians(span) * radius);
    }

    public int getType() {
        return type;
    }

    public int getLength() {
        return length;
    }

    public Point getEndPoint() {
        if (type == 1) {
            return endPoint;
        }
        return new Point(Utils.round(center.x + Math.cos(Math.toRadians(endDegree)) * radius),
                Utils.round(center.y - Math.sin(Math.toRadians(endDegree)) * radius));
    }

    public Point getCenter() {
        return center;
    }

    public int getRadius() {
        return radius;
    }

    public int getStartDegree() {
        return startDegree;
    }

    public int getEndDegree() {
        return endDegree;
    }

    public boolean getDirection() {
        return direction;
    }
}
