package com.zaldaren.zuminja.screen;

import java.util.TimerTask;

/**
 * Timer task that only queues a TickRunnable each period. It touches no game state on the timer
 * thread.
 */
class TickTask extends TimerTask {
    final GameScreen screen;

    TickTask(GameScreen screen) {
        this.screen = screen;
    }

    public void run() {
        // the game tick itself runs on the game thread
        screen.invokeLater(new TickRunnable(this));
    }
}
