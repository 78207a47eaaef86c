/*
 * Tests the scrolling item and text boxes and the base Field inside the emulator that Phone
 * starts. Widgets are built directly, driven with raw touch events and painted off screen, because
 * painting is what places a box's items.
 */
package com.zaldaren.zuminja.component;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The scrolling boxes and the base field, as the screens that hold them use them.
 */
public class WidgetsTest {

    @BeforeClass
    public static void start() {
        Phone.start();
    }

    /**
     * A 20x20 field that paints nothing, enough for a box to place and move.
     */
    private static Field square() {
        Field field = new Field() {
            public void onPaint(Graphics g) {
            }
        };
        field.width = 20;
        field.height = 20;
        return field;
    }

    /** Paints the field on black and gives the first row that holds a lit pixel, or -1. */
    private static int firstLitRow(Field field) {
        Image image = Image.createImage(360, 640);
        Graphics g = image.getGraphics();
        // The field draws on black, and 885 ignores alpha, so any pixel with a nonzero RGB part
        // came from the field.
        g.setColor(0);
        g.fillRect(0, 0, 360, 640);
        field.onPaint(g);
        int[] row = new int[360];
        for (int y = 0; y < 640; y++) {
            image.getRGB(row, 0, 360, 0, y, 360, 1);
            for (int x = 0; x < 360; x++) {
                if ((row[x] & 0xffffff) != 0) {
                    return y;
                }
            }
        }
        return -1;
    }

    /**
     * A down, a single move and an up, so the whole drag lands in one step.
     */
    private static void drag(Field field, int x, int y1, int y2) {
        field.touchEvent(Field.TOUCH_DOWN, x, y1);
        field.touchEvent(Field.TOUCH_MOVE, x, y2);
        field.touchEvent(Field.TOUCH_UP, x, y2);
    }

    @Test
    public void aBoxWithTheDefaultStyleDrawsItsItemsAtItsLeftEdge() {
        CustomItemBox box = new CustomItemBox(100, 100);
        box.setPosition(10, 10);
        Field item = square();
        box.add(item);
        // Painted only so the box lays out its item; the row it returns is not used.
        firstLitRow(box);
        assertEquals(10, item.left);
    }

    @Test
    public void contentShorterThanItsBoxStaysInPlaceWhenDraggedUp() {
        CustomItemBox box = new CustomItemBox(100, 100);
        Field item = square();
        box.add(item);
        // Dragging up 30 px must not scroll 20 px of content in a 100 px box.
        drag(box, 50, 60, 30);
        firstLitRow(box);
        assertEquals(0, item.top);

        CustomTextBox text = new CustomTextBox(100, 200, 0xffffff, Graphics.LEFT);
        text.setText("ab\ncd");
        // Two lines of text are also shorter than their 200 px box, so the first lit row must not
        // move.
        int before = firstLitRow(text);
        drag(text, 50, 60, 30);
        assertEquals(before, firstLitRow(text));
    }

    @Test
    public void aFieldReleasedOutsideItselfIsNotCarriedByALaterDrag() {
        Field field = square();
        field.setPosition(100, 100);
        // Pressed inside the field at 100,100, then released far outside it.
        field.touchEvent(Field.TOUCH_DOWN, 110, 110);
        field.touchEvent(Field.TOUCH_UP, 300, 300);
        // A move after that release must not carry the field.
        field.touchEvent(Field.TOUCH_MOVE, 105, 105);
        assertEquals(100, field.left);
        assertEquals(100, field.top);
    }
}
