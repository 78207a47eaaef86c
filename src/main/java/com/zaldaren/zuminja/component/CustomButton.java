package com.zaldaren.zuminja.component;

import javax.microedition.lcdui.Graphics;

/**
 * Image button: the off image at rest, the on image while pressed and the check image while
 * checked. The focus image is for key navigation, which a touch screen never shows.
 */
public class CustomButton extends CustomLevelButton
{
	public CustomButton(Bitmap offImage, Bitmap onImage, Bitmap focusImage)
	{
		this(offImage, onImage, focusImage, null);
	}

	public CustomButton(Bitmap offImage, Bitmap onImage, Bitmap focusImage, Bitmap checkImage)
	{
		super(offImage, onImage, checkImage);
	}

	public CustomButton(String offPath, String onPath, String focusPath)
	{
		this(offPath, onPath, focusPath, null);
	}

	/**
	 * A null path leaves that image out.
	 */
	public CustomButton(String offPath, String onPath, String focusPath, String checkPath)
	{
		this(Bitmap.getBitmapResource(offPath), Bitmap.getBitmapResource(onPath), null,
				checkPath == null ? null : Bitmap.getBitmapResource(checkPath));
	}

	public void onPaint(Graphics g)
	{
		if (currentPicture != null)
		{
			currentPicture.draw(g, left, top);
		}
		else
		{
			super.onPaint(g);
		}
	}
}
