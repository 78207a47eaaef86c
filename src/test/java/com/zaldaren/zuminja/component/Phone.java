package com.zaldaren.zuminja.component;

import com.zaldaren.zuminja.engine.Application;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;

import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet once per run in MicroEmulator's Headless and drives Application.screen
 * as a finger would. Platform requests are recorded instead of being carried out.
 */
public final class Phone {

    /** The screen that startApp left up on the first launch. */
    public static Screen firstScreen;

    /** Every URL handed to platformRequest, in order. */
    public static final Vector requests = new Vector();

    private static boolean started;

    private Phone() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system",
                "--resizableDevice", "360", "640", "com.zaldaren.zuminja.engine.Application"});
        firstScreen = Application.screen;
        final MicroEmulator emulator = MIDletBridge.getMicroEmulator();
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(
                Phone.class.getClassLoader(), new Class[]{MicroEmulator.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getName().equals("platformRequest")) {
                            requests.addElement(args[0]);
                            return Boolean.FALSE;
                        }
                        return method.invoke(emulator, args);
                    }
                }));
    }

    public static void tap(int x, int y) {
        Screen screen = Application.screen;
        screen.onPointerPressed(x, y);
        screen.onPointerReleased(x, y);
    }

    /** Taps the middle of a field. */
    public static void tap(Field field) {
        tap(field.left + field.width / 2, field.top + field.height / 2);
    }

    /** Drags from y1 to y2 at x in steps of step pixels, then lifts the finger. */
    public static void drag(int x, int y1, int y2, int step) {
        Screen screen = Application.screen;
        screen.onPointerPressed(x, y1);
        for (int y = y1; step > 0 ? y <= y2 : y >= y2; y += step) {
            screen.onPointerDragged(x, y);
        }
        screen.onPointerReleased(x, y2);
    }

    /** The field's top on screen, as the last paint placed it. */
    public static int top(Field field) {
        return field.top;
    }

    /** Paints the current screen off screen and reads one pixel, 0xRRGGBB. */
    public static int pixel(int x, int y) {
        return pixel(Application.screen.takeScreenshot(), x, y);
    }

    public static int pixel(Bitmap bitmap, int x, int y) {
        int[] rgb = new int[1];
        bitmap.getImage().getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    public interface Condition {
        boolean holds();
    }

    /** Waits up to five seconds for the condition and tells whether it came. */
    public static boolean waitFor(Condition condition) {
        for (int i = 0; i < 500; i++) {
            if (condition.holds()) {
                return true;
            }
            Screen.sleep(10);
        }
        return condition.holds();
    }
}
