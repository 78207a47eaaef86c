/*
 * Shows lines of text in a clipped box that scrolls by dragging and glides on release the same way
 * the item box does. Lines come from append or from setText, which splits on newlines. onPaint
 * draws line i at top + i * fontHeight - scrollPosition, skips lines wholly outside the box, and
 * anchors each line at the left edge, centre or right edge according to style. With
 * setFixedHeight(false), height follows the line count on every change to the lines or the font.
 */
package com.zaldaren.zuminja.component;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class CustomTextBox extends Field
{
	private static final int	INITIAL_COUNT =	32;

	private String[]				strings;

	private int							stringsCount;

	private	int							fontHeight;

	private int							fontColor;

	private boolean					scrolling;

	private int							lastEventY;

	private int 						scrollPosition;

	private int							delta;

	private int 						speed;

	private	int							begin;

	private	boolean					inertion;

	private final static int 	DEFAULT_STEP =	16;

	private int style;

	private Font font;
	private boolean isOfFixedHeight = true;
	/**
	 * The height given at construction, restored when fixed height is switched back on.
	 */
	private final int storedHeight;

	/**
	 * The public constructors chain to private ones. This one keeps white text and swaps in the
	 * given font, while the other keeps the default font with the given colour. Both force TOP
	 * anchoring and keep only the horizontal alignment bits.
	 */
	public CustomTextBox(int width, int height, Font font, int style) 
	{
		this(width, height);
		this.font = font;
		fontHeight = font.getHeight();

		this.style = Graphics.TOP | (style & (Graphics.HCENTER | Graphics.LEFT | Graphics.RIGHT));
	}

	public CustomTextBox(int width, int height, int textColor, int style) 
	{
		this(width, height,textColor);

		this.style = Graphics.TOP | (style & (Graphics.HCENTER | Graphics.LEFT | Graphics.RIGHT));
	}

	private CustomTextBox(int width, int height, int textColor) 
	{
		strings = new String[INITIAL_COUNT];
		stringsCount = 0;
		style = (Graphics.LEFT | Graphics.TOP);

		this.width = width;
		this.height = height;
		this.storedHeight = height;
		this.fontColor = textColor;
		this.font = Font.getDefaultFont();
		this.fontHeight = font.getHeight();
	}
	
	private CustomTextBox(int width, int height) 
	{
		strings = new String[INITIAL_COUNT];
		stringsCount = 0;
		style = (Graphics.LEFT | Graphics.TOP);

		this.width = width;
		this.height = height;
		this.storedHeight = height;
		this.font = Font.getDefaultFont();
		this.fontHeight = font.getHeight();
		this.fontColor = 0xFFFFFF;
	}

	private int _prevClipX;
	private int _prevClipY;
	private int _prevClipW;
	private int _prevClipH;
	
	public void onPaint(Graphics g)
	{
		g.setColor(fontColor);
		g.setFont(font);

		_prevClipX = g.getClipX();
		_prevClipY = g.getClipY();
		_prevClipW = g.getClipWidth();
		_prevClipH = g.getClipHeight();
		
		g.clipRect(left, top, width, height);

		int textLeft = left;
		// HCENTER is checked before RIGHT, so it wins when both are set; textLeft becomes the
		// anchor x for drawString.
		if ((style & Graphics.HCENTER) != 0) 
		{
			textLeft = left + width / 2;
		}
		else if ((style & Graphics.RIGHT) != 0) 
		{
			textLeft = left + width;
		}

		for (int i = 0; i < stringsCount; i++) 
		{
			int y = top + i * fontHeight - scrollPosition;
			if (! (y > top + height) && !(y + fontHeight < top)) 
			{
				String s = strings[i];
				g.drawString(s, textLeft, y, style);
			}
		}
		g.setClip(_prevClipX, _prevClipY, _prevClipW, _prevClipH);
	}


	public void onIdle() 
	{
		// Same decaying glide as after a drag: speed 10 gives steps of 20, 18, ... 2, and begin,
		// the gesture length, must exceed 10.
		if ((inertion) && (begin > 10)) 
		{
			if (delta > 0) 
			{
				scrollPosition -= speed * 2;
			}
			else if (delta < 0)
			{
				scrollPosition += speed * 2;
			}
			if (scrollPosition < 0)
			{
				scrollPosition = 0;
			}
			else if (scrollPosition > getMaxPosition())
			{
				scrollPosition = Math.max(getMaxPosition(), 0);
			}

			if (--speed == 0) 
			{
				inertion = false;
			}

			repaint(left, top, width, height);
		}
	}

	public void append(String text)
	{
		// The array grows by 16 slots whenever it is full.
		if (stringsCount == strings.length)
		{
			String[] tmp = new String[stringsCount + DEFAULT_STEP];
			System.arraycopy(strings, 0, tmp, 0, stringsCount);
			strings = tmp;
		}
		strings[stringsCount++] = text;
		if (!isOfFixedHeight) {
			calcHeight();
		}
	}

	/**
	 * text must not be null. Splits on '\n' and replaces all lines. For "ab\ncd", indexOf from 0
	 * finds 2, giving "ab"; the next search from 3 finds none, giving "cd". An empty text gives
	 * one empty line, and a leading '\n' an empty first line.
	 */
	public void setText(String text) 
	{
		int currEndl = -1;

		// Only the count is reset; old entries beyond the new count stay in the array but are
		// never drawn.
		stringsCount = 0;

		do {
			int nextEndl = text.indexOf('\n', currEndl +1);

			if (nextEndl != -1) 
			{
				if (stringsCount == strings.length)
				{
					String[] tmp = new String[stringsCount + DEFAULT_STEP];
					System.arraycopy(strings, 0, tmp, 0, stringsCount);
					strings = tmp;
				}
				strings[stringsCount++] = text.substring(currEndl + 1, nextEndl);
			} 
			else 
			{
				if (stringsCount == strings.length)
				{
					String[] tmp = new String[stringsCount + DEFAULT_STEP];
					System.arraycopy(strings, 0, tmp, 0, stringsCount);
					strings = tmp;
				}
				strings[stringsCount++] = text.substring(currEndl + 1);
			}
			currEndl = nextEndl;
		} while (currEndl != -1);
		if (!isOfFixedHeight) {
			calcHeight();
		}
	}

	private int getMaxPosition() 
	{
		// Lets the last line scroll up to the middle of the box. Ten 20-pixel lines in a 100-pixel
		// box give 200 - 50 = 150, and two lines give -10, which the clamps turn into 0.
		return (fontHeight * stringsCount) - (height / 2);
	}

	public boolean touchEvent(int touchEventType, int eventX, int eventY)
	{
		boolean out = false;
		if (eventX < left || eventX > left + width || eventY < top || eventY > top + height) {
			out = true;
		}

		switch (touchEventType) 
		{

			case TOUCH_DOWN: 

				if (out) 
				{
					return false;
				}

				scrolling = true;

				lastEventY = eventY;

				begin = eventY;

				inertion = false;

				break;

			case TOUCH_MOVE: 
				if (!scrolling) 
				{
					return false;
				}
				else
				{
					// A finger moving down gives a positive delta and lowers scrollPosition, which
					// reveals earlier lines.
					delta = eventY - lastEventY;

					scrollPosition -= delta;
					lastEventY = eventY;

					if (scrollPosition < 0)
					{
						scrollPosition = 0;
					}
					else if (scrollPosition > getMaxPosition())
					{
						scrollPosition = Math.max(getMaxPosition(), 0);
					}
					repaint(left, top, width, height);
				}

				break;

			case TOUCH_UP: 

				scrolling = false;
				if ((delta > 1) || (delta < -1)) 
				{
					inertion = true;
					speed = 10;
				}
				// begin changes from the press y to the absolute distance to the release y, which
				// is the value onIdle checks.
				begin = eventY - begin;
				if (begin < 0) 
				{
					begin *= -1;
				}
				break;

			default:
		}
		return !out;
	}

	public void setInertion(boolean inertion) 
	{
		this.inertion = inertion;
	}

	public void setFontColor(int fontColor) 
	{
		this.fontColor = fontColor;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Not clamped here; the range is enforced only on the next drag or glide step.
	 */
	public void setVerticalScroll(int pos)
	{
		this.scrollPosition = pos;
	}

	public void setFont(Font font) 
	{
		this.font = font;
		fontHeight = font.getHeight();
		if (!isOfFixedHeight) {
			calcHeight();
		}
	}

	private void calcHeight() {
		if (stringsCount >= 0) {
			// Height becomes the line count times the font height, so 3 lines of 16 give 48.
			height = stringsCount * font.getHeight();
		}
	}

	public void setFixedHeight(boolean isOfFixedHeight) {
		this.isOfFixedHeight = isOfFixedHeight;
		if (!isOfFixedHeight) {
			calcHeight();
		} else {
			height = storedHeight;
		}
	}
}
