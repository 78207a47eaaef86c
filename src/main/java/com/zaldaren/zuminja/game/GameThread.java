package com.zaldaren.zuminja.game;

import java.util.Vector;

/**
 * Runs queued Runnables one by one, in the order given, on a thread of its own. It holds its
 * Thread rather than extending one, since Thread.stop is final.
 */
public class GameThread implements Runnable {

    private final Vector events = new Vector();
    private Thread thread;

    public void start() {
        synchronized (events) {
            thread = new Thread(this);
            thread.start();
        }
    }

    /**
     * Ends the loop once the running event, if any, returns. Events still queued are dropped.
     */
    public void stop() {
        synchronized (events) {
            thread = null;
            events.notifyAll();
        }
    }

    public void invokeLater(Runnable runnable) {
        synchronized (events) {
            events.addElement(runnable);
            events.notifyAll();
        }
    }

    /**
     * True while events wait to run.
     */
    public boolean hasEvents() {
        synchronized (events) {
            return !events.isEmpty();
        }
    }

    public void run() {
        while (true) {
            Runnable next;
            synchronized (events) {
                while (thread == Thread.currentThread() && events.isEmpty()) {
                    try {
                        events.wait();
                    } catch (InterruptedException e) {
                    }
                }
                if (thread != Thread.currentThread()) {
                    return;
                }
                next = (Runnable) events.elementAt(0);
                events.removeElementAt(0);
            }
            next.run();
        }
    }
}
