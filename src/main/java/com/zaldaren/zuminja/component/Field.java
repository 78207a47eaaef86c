/*
 * Base for on-screen elements: it holds bounds in screen pixels, repaints through
 * Application.canvas, and has a default touchEvent that lets a field be dragged. A press inside
 * records the grab offset. Each move while grabbed repositions the field so that point stays under
 * the finger, and any release ends the drag.
 */
package com.zaldaren.zuminja.component;

import com.zaldaren.zuminja.engine.Application;

import javax.microedition.lcdui.Graphics;

public abstract class Field
{
	public static final int TOUCH_UP = 1;
	public static final int TOUCH_DOWN = 2;
	public static final int TOUCH_MOVE = 3;
	
	protected boolean move = false;
	protected int offsetX = 0;
	protected int offsetY = 0;
	
	protected boolean show_coords = false;
	
	protected int width = 0;
	protected int height = 0;
	protected int left = 0;
	protected int top = 0;

	public int getWidth() 
	{
		return width;
	}

	public int getHeight() 
	{
		return height;
	}

	public void setPosition(int left, int top)
	{
		this.left = left;
		this.top = top;
	}
	
	protected void repaint() 
	{
		Application.canvas.repaint();
	}

	protected void repaint(int x, int y, int width, int height) 
	{
		Application.canvas.repaint(x, y, width, height);
	}
	
	public void repaintField()
	{
		Application.canvas.repaint(left, top, width, height);
	}

	public abstract void onPaint(Graphics g);

	public boolean touchEvent(int touchEventType, int eventX, int eventY)
	{
		// A release anywhere ends the drag, so a later move cannot carry the field off.
		if (touchEventType == TOUCH_UP) {
			move = false;
		}

		// Edges count as inside, so hits span width + 1 pixels across.
		if (eventX < left || eventX > left + width || eventY < top || eventY > top + height) {
			return false;
		}

		if (touchEventType == TOUCH_DOWN) {
			move = true;
			offsetX = eventX - left;
			offsetY = eventY - top;
		}

		if (touchEventType == TOUCH_MOVE && move == true) 
		{
			// Pressed at x 15 on a field at left 10, offsetX is 5; a move to x 40 puts left at 35.
			setPosition(eventX - offsetX,eventY - offsetY);
			repaint();
		}

		return false;
	}
}
