/*
 * Timer task that advances the game screen's shake by one step and then requests a repaint.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Screen;

import java.util.TimerTask;

class ShakeTask extends TimerTask {
    private final GameScreen screen;

    ShakeTask(GameScreen screen) {
        this.screen = screen;
    }

    public void run() {
        screen.shakeIterate();
        Screen.repaint();
    }
}
