package com.zaldaren.zuminja.engine;

import com.zaldaren.zuminja.component.Bitmap;

import java.util.Random;

import javax.microedition.lcdui.Image;

/**
 * Maths and image helpers that CLDC 1.1 lacks (it has neither Math.round nor Math.atan).
 */
public class Utils {

    private static final Random random = new Random();

    private static final double SQRT3 = Math.sqrt(3);

    /**
     * tan(15 degrees); below it the series converges within a few terms.
     */
    private static final double TAN15 = 2 - SQRT3;

    /**
     * A random int from 0 to n - 1.
     */
    public static int nextInt(int n) {
        return random.nextInt(n);
    }

    /**
     * To the nearest int, halves rounding up.
     */
    public static int round(double value) {
        return (int) Math.floor(value + 0.5);
    }

    /**
     * Arc tangent in radians, from -PI/2 to PI/2. An infinite tangent gives +-PI/2.
     */
    public static double atan(double x) {
        if (x < 0) {
            return -atan(-x);
        }
        if (x > 1) {
            return Math.PI / 2 - atan(1 / x);
        }
        if (x > TAN15) {
            // atan(x) = PI/6 + atan((x*sqrt3 - 1) / (x + sqrt3))
            return Math.PI / 6 + atan((x * SQRT3 - 1) / (x + SQRT3));
        }
        double x2 = x * x;
        double term = x;
        double sum = 0;
        for (int n = 1; n < 40; n += 2) {
            sum += term / n;
            term = -term * x2;
        }
        return sum;
    }

    public static int sqr(int x) {
        return x * x;
    }

    /**
     * A copy of bitmap whose ARGB pixels are each ANDed with argb, so 0xbadbdbdb lowers the alpha
     * to at most 0xba and dims the colours a little.
     */
    public static Bitmap createTranslucentBitmap(Bitmap bitmap, int argb) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getImage().getRGB(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] &= argb;
        }
        return new Bitmap(Image.createRGBImage(pixels, w, h, true));
    }
}
