/*
 * Holds fields in insertion order, placing each at its given position when it is added and growing
 * the array by five slots when full. Pointer press, release and drag become Field's touch
 * constants and go to every field in turn, whatever its bounds, and the return values are ignored.
 * Painting follows the same order, so later fields draw over earlier ones.
 */
package com.zaldaren.zuminja.component;

import com.zaldaren.zuminja.engine.Application;

import javax.microedition.lcdui.Graphics;

public class UiScreen extends Screen
{
	protected int state;

	private final static int	DEFAULT_COUNT =	5;

	private Field[]			objects;

	private int					objectsCount =	0;

	public Bitmap 		backgroundBitmap = null;


	public UiScreen()
	{
		objects = new Field[DEFAULT_COUNT];
		objectsCount = 0;
	}

	public void add(Field field, int left, int top)
	{
		if (objectsCount == objects.length)
		{
			Field[] tmp = new Field[objectsCount + DEFAULT_COUNT];
			System.arraycopy(objects, 0, tmp, 0, objectsCount);
			objects = tmp;
		}
		objects[objectsCount++] = field;
		field.setPosition(left, top);
	}

	public void touchEvent(int touchEventType, int eventX, int eventY) 
	{
		for (int i = 0; i < objectsCount; i++)
		{
			objects[i].touchEvent(touchEventType, eventX, eventY);
		}
	}

	public void openScreen(Screen screen) 
	{
		Application.setScreen(screen);
	}

	public void onPaint(Graphics g) 
	{
		for (int i = 0; i < objectsCount; i++)
		{
			objects[i].onPaint(g);
		}
	}

	protected void onPointerPressed(int x, int y)
	{
		touchEvent(Field.TOUCH_DOWN, x, y);
	}

	protected void onPointerReleased(int x, int y)
	{
		touchEvent(Field.TOUCH_UP, x, y);
	}

	protected void onPointerDragged(int x, int y)
	{
		touchEvent(Field.TOUCH_MOVE, x, y);
	}
}
