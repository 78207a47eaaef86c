/*
 * Base for UI screens: subclasses override the empty lifecycle, paint, key and pointer hooks,
 * while static helpers repaint the shared application canvas or sleep while swallowing any
 * exception.
 */
package com.zaldaren.zuminja.component;

import com.zaldaren.zuminja.ad.BannerButton;
import com.zaldaren.zuminja.engine.Application;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Screen {

    public void onShow() {
        repaint();
    }

    public void onHide() {
    }

    public BannerButton bannerButton;

    public void onPaint(Graphics g) {
    }

    public void onIdle() {
        // By default an idle tick only pauses 150 ms.
        sleep(150);
    }

    public void onKeyPressed(int key) {
    }

    public void onKeyReleased(int key) {
    }

    public void onKeyRepeated(int key) {
    }

    protected void onPointerPressed(int x, int y) {
    }

    protected void onPointerReleased(int x, int y) {
    }

    protected void onPointerDragged(int x, int y) {
    }

    public static void repaint() {
        Application.canvas.repaint();
    }

    public Bitmap takeScreenshot() {
        // A mutable full-screen off-screen image lets onPaint draw there instead of on the canvas.
        Image fon = Image.createImage(Application.screenWidth,
                                      Application.screenHeight);
        Graphics g = fon.getGraphics();
        Screen.this.onPaint(g);
        return new Bitmap(fon);
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception ex) {
        }

    }
}
