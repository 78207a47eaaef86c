/*
 * Runs one game tick on the game thread. It does nothing while the application is not in the
 * foreground, stamps startTime on the first run, then advances the game and the tick count. It
 * repaints unless events are queued, and cancels the tick timer once the game reports it has
 * stopped.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Screen;
import com.zaldaren.zuminja.engine.Application;

class TickRunnable implements Runnable {
    private final TickTask task;

    TickRunnable(TickTask task) {
        this.task = task;
    }

    public void run() {
        if (!Application.isForeground) {
            return;
        }
        if (task.screen.startTime == -1) {
            task.screen.startTime = System.currentTimeMillis();
            task.screen.tick = 0;
        }
        task.screen.game.tick();
        task.screen.tick++;

        task.screen.currentTime = System.currentTimeMillis();
        // The repaint is skipped while hasEvents() is true.
        if (!task.screen.mainThread.hasEvents()) {
            Screen.repaint();
        }

        if (task.screen.game.isStopped()) {
            try {
                task.screen.timer.cancel();
            } catch (Exception e) {
            }
        }
    }
}
