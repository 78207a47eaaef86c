/*
 * Draws one splash Bitmap from the top-left corner on each paint, and handles nothing else.
 */
package com.zaldaren.zuminja.screen;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.Screen;

import javax.microedition.lcdui.Graphics;

/**
 * Shows the splash while Resources and DataManager load.
 */
public class LoadingScreen extends Screen {

    private Bitmap splash;

    public LoadingScreen(Bitmap splash) {
        this.splash = splash;
    }

    public void onPaint(Graphics g) {
        // Drawn unscaled at 0,0, so a splash smaller than the screen leaves the rest unpainted.
        splash.draw(g, 0, 0);
    }
}
