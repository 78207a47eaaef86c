/*
 * Draws one line of text in the system font at the given size and colour, anchored at the field's
 * top-left. It cannot be dragged, since touchEvent returns false without calling Field's handler.
 */
package com.zaldaren.zuminja.component;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class CustomLabelField extends Field
{
	private String text;
	private int color;
	private int size;
	private int textWidth;

	private Font font;

	public CustomLabelField(String text, int fontSize, int color, int width) {
		this.text = text;
		this.color = color;
		size = fontSize;

		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size);
		height = font.getHeight();
		// Width and height are measured from the constructor's text, while textWidth keeps the
		// width argument.
		this.width = font.stringWidth(text);
		textWidth = width;
	}

	public void onPaint(Graphics g)
	{
		g.setColor(color);
		g.setFont(font);

		g.drawString(text, left, top, Graphics.LEFT | Graphics.TOP);

		if (show_coords)
		{
			g.drawString("left: " + left + " / top: " + top, left, top - 10, Graphics.LEFT | Graphics.TOP);
		}

	}

	public void setText(String text)
	{
		this.text = text;
	}

	public boolean touchEvent(int touchEventType, int eventX, int eventY)
	{
		return false;
	}
}
