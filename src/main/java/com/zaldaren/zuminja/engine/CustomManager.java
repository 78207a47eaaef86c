/*
 * Keeps Field objects in an array that grows when full, sets each one's position as it is added,
 * and passes touch and paint calls to every stored Field in the order they were added.
 */
package com.zaldaren.zuminja.engine;

import com.zaldaren.zuminja.component.Field;

import javax.microedition.lcdui.Graphics;

public class CustomManager {

    private static final int DEFAULT_COUNT = 5;

	private Field [] objects;
	private int objectsCount = 0;

	public CustomManager() {
		objects = new Field[DEFAULT_COUNT];
		objectsCount = 0;
	}

	public void add (Field p, int l, int t)
	{
		// When the array is full it grows by DEFAULT_COUNT: the sixth add copies five entries into
		// a new array of 10.
		if (objectsCount == objects.length)
		{
			Field tmp[] = new Field[objectsCount + DEFAULT_COUNT];
			System.arraycopy (objects, 0, tmp, 0, objectsCount);	
			objects = tmp;
		}

		objects [objectsCount++] = p;
        p.setPosition(l, t);
	}

    public void arrangeChild() {}
    public void execute(int exec_code) {}

    /**
     * Returns true whatever the fields do with the event.
     */
    public boolean touchEvent(int type, int x, int y)
    {
        for (int i = 0; i < objectsCount; i++)
            objects[i].touchEvent(type, x, y);
        return true;
    }

    public void onPaint(Graphics g)
    {
        for (int i = 0; i < objectsCount; i++)
            objects[i].onPaint(g);
    }

}
