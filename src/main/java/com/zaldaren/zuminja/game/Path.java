package com.zaldaren.zuminja.game;

/**
 * The arcs of one track in order; length is the sum of their lengths.
 */
public class Path {

    private Arc[] arcs;
    private int arcsCount;
    int length;

    public Path(Arc[] arcs, int arcsCount) {
        this.arcs = arcs;
        this.arcsCount = arcsCount;
        for (int i = 0; i < arcsCount; i++) {
            length += arcs[i].getLength();
        }
    }

    public int getArcsCount() {
        return arcsCount;
    }

    public Arc getArc(int index) {
        return arcs[index];
    }

    public int getLength() {
        return length;
    }
}
