/*
 * Lays child fields out in a vertical, clipped, scrollable column. add stacks each field below the
 * previous one with 5 pixels of spacing and records its content offset in tops. onPaint then
 * recomputes each child's left and top from that offset, the scroll position and the alignment
 * before drawing it. A touch down passes to the children under the point and starts a drag, and a
 * move shifts scrollPosition within 0 to getMaxScrollPosition. A release sends children a tap or a
 * miss and may start a glide that onIdle plays out.
 */
package com.zaldaren.zuminja.component;

import javax.microedition.lcdui.Graphics;

public class CustomItemBox extends Field
{
	private static final int	DEFAULT_COUNT =	25;

	private static final int 	DEFAULT_STEP =	5;

	private static final int	SPACING = 5;

	/**
	 * Children and their content offsets share indexes; only the first itemsCount slots are used.
	 */
	private Field[]					items;

	private int[]						tops;

	private int							itemsCount =	0;

	private boolean					scrolling;

	private int							lastEventY;

	private int 						scrollPosition;

	private int							maxPosition;

	private int							delta;

	private int 						speed;

	private	int							begin;

	boolean 								inertion = false;

	private int style;

	public CustomItemBox(int w, int h)
	{
		width = w;
		height = h;
		items = new Field[DEFAULT_COUNT];
		tops = new int[DEFAULT_COUNT];
		itemsCount = 0;

		style = Graphics.LEFT;
	}

	public CustomItemBox(int w, int h, int style)
	{
		width = w;
		height = h;
		items = new Field[DEFAULT_COUNT];
		tops = new int[DEFAULT_COUNT];
		itemsCount = 0;
		// Keeps only the horizontal alignment bits; if RIGHT and HCENTER are both set, onPaint
		// lets RIGHT win.
		this.style = (Graphics.HCENTER | Graphics.LEFT | Graphics.RIGHT) & style;
	}

	public void onPaint(Graphics g)
	{
		// Narrows the current clip to the box so items scrolled past its edges are cut off. The
		// caller's clip is saved here and restored after drawing.
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		g.clipRect(this.left, this.top, width, height);

		int i = 0;
		if ((style & Graphics.RIGHT) != 0) 
		{
			while (i < itemsCount)
			{
				// For a 200-pixel box and a 50-pixel item, right alignment puts it at left + 150
				// and centring at left + 75.
				items[i].left = left + (width - items[i].width);
				items[i].top = tops[i] - scrollPosition + top;
				items[i].onPaint(g);
				i++;
			}

		} 
		else if((style & Graphics.HCENTER) != 0) 
		{
			while (i < itemsCount)
			{
				items[i].left = left + (width - items[i].width) / 2;
				items[i].top = tops[i] - scrollPosition + top;
				items[i].onPaint(g);
				i++;
			}

		} 
		else 
		{
			while (i < itemsCount)
			{
				items[i].left = left;
				items[i].top = tops[i] - scrollPosition + top;
				items[i].onPaint(g);
				i++;
			}

		}
		g.setClip(clipX, clipY, clipW, clipH);
	}

	public void add(Field f)
	{
		// The offset is taken before maxPosition grows, so items of height 40 then 30 get offsets
		// 0 and 45, leaving maxPosition at 80.
		f.top = maxPosition;
		if (itemsCount == items.length)
		{
			Field[] tmp = new Field[itemsCount + DEFAULT_STEP];
			System.arraycopy(items, 0, tmp, 0, itemsCount);
			items = tmp;

			int[] tmp_i = new int[itemsCount + DEFAULT_STEP];
			System.arraycopy(tops, 0, tmp_i, 0, itemsCount);
			tops = tmp_i;
		}
		tops[itemsCount] = f.top;
		items[itemsCount++] = f;
		
		maxPosition += f.getHeight() + SPACING;
	}

	public void add(Field[] f)
	{
		for (int i = 0; i < f.length; i++)
		{
			add(f[i]);
		}
	}

	public void onIdle() 
	{
		// Once TOUCH_UP has run, begin holds the vertical length of the last gesture, so a short
		// flick does not glide. Speed drops by one per call, so a glide from 10 moves 20, 18, ...
		// 2, which is 110 pixels in all.
		if (inertion && begin > 10) 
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
			else if (scrollPosition > getMaxScrollPosition())
			{
				scrollPosition = Math.max(getMaxScrollPosition(), 0);
			}

			if (--speed == 0) 
			{
				inertion = false;
			}

			repaint(left, top, width, height);
		}
	}

	public int getMaxPosition()
	{
		return maxPosition;
	}
	
	public int getMaxScrollPosition()
	{
		// This is negative when the content is shorter than the box, and callers clamp it with
		// Math.max so the position settles at 0.
		return maxPosition - height;
	}
	
	private int startX = 0;
	private int startY = 0;
	
	public boolean touchEvent(int touchEventType, int eventX, int eventY)
	{
		boolean out = false;
		if (eventX < left || eventX > left + width || eventY < top || eventY > top + height) {
			out = true;
		}

		switch (touchEventType) 
		{
			case TOUCH_DOWN: 
				
			if (out) return false;
				
				for (int i = 0; i < itemsCount; i++)
				{
					Field btn = items[i];	

					// Hit-tests against the positions set by the last paint, which are screen
					// coordinates.
					if((btn.left <= eventX) && ((btn.left + btn.width) >= eventX) && (btn.top <= eventY) && (btn.top + btn.height >= eventY)){
						btn.touchEvent(TOUCH_DOWN, eventX, eventY);
					}
				}

				startX = eventX;
				startY = eventY;
				scrolling = true;

				lastEventY = eventY;
				
				begin = eventY;
				
				inertion = false;
				
				break;
				
			case TOUCH_MOVE: 
				if (!scrolling) {
					return false;
				} else {
					delta = eventY - lastEventY;
					scrollPosition -= delta;
					lastEventY = eventY;
					if (scrollPosition < 0)
					{
						scrollPosition = 0;
					}
					else if (scrollPosition > getMaxScrollPosition())
					{
						scrollPosition = Math.max(getMaxScrollPosition(), 0);
					}
					repaint(left, top, width, height);
				}

				break;
				
			case TOUCH_UP: 
				
				// A Manhattan distance under 20 counts as a tap, and children get the real point:
				// a release 5 right and 8 down of the press gives 13. Otherwise children get a
				// far-off point, so the release lands outside all of them.
				if ((Math.abs(eventX - startX) + Math.abs(eventY - startY)) < 20) {
					for (int i = 0; i < itemsCount; i++)
					{
						Field btn = items[i];
						btn.touchEvent(TOUCH_UP, eventX, eventY);
					}
				} else {
					for (int i = 0; i < itemsCount; i++)
					{
						Field btn = items[i];
						btn.touchEvent(TOUCH_UP, -10000, -10000);
					}
				}

				scrolling = false;
				
				if ((delta > 1) || (delta < -1)) 
				{
					inertion = true;
					speed = 10;
				}
				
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

	public void setLeft(int l) {
		left = l;
	}

	public void setTop(int t) {
		top = t;
	}
}
