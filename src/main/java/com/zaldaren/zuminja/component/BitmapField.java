package com.zaldaren.zuminja.component;

import javax.microedition.lcdui.Graphics;

/**
 * A Field that shows one Bitmap and takes its size.
 */
public class BitmapField extends Field
{
	private Bitmap bitmap;

	public BitmapField(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
	}

	public void onPaint(Graphics g)
	{
		bitmap.draw(g, left, top);
	}

	/**
	 * Never consumes a touch, and cannot be dragged.
	 */
	public boolean touchEvent(int touchEventType, int eventX, int eventY)
	{
		return false;
	}
}
