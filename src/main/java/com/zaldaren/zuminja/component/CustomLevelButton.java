/*
 * A bitmap button that takes its size from the off image. A press inside shows onPicture, and a
 * release inside while still pressed calls DataManager.playButtonSound and then touchAction, which
 * subclasses override. Any release while enabled clears the pressed state. onPaint draws the
 * pressed picture first and then the check or off picture over it, chosen by setCheckState.
 */
package com.zaldaren.zuminja.component;

import com.zaldaren.zuminja.engine.DataManager;

import javax.microedition.lcdui.Graphics;

public class CustomLevelButton extends Field
{
	private static final int	NORMAL = 0;
	private static final int	PRESSED = 1;

	protected Bitmap currentPicture=null;
	private Bitmap onPicture=null;
	private Bitmap offPicture=null;
	private Bitmap checkPicture=null;

	private int status;
	private Bitmap image;

	private int normalIndex;
	private int pressedIndex;

	private boolean checkState;

	private boolean btn_enabled = true;

	public CustomLevelButton (Bitmap offImage, Bitmap onImage, Bitmap checkImage) {
		if (offImage != null) {
			offPicture = offImage;
			width = offPicture.getWidth();
			height = offPicture.getHeight();
		}
		if (onImage != null) {
			onPicture = onImage;
		}
		checkPicture = checkImage;
		checkState = false;
	}
	public void setCheckState (boolean isChecked) {
		checkState = isChecked;
		repaint();
	}

	public void setOffImage(Bitmap offImage) {
		offPicture = offImage;
		status = NORMAL;
	}
	public void setOnImage(Bitmap onImage) {
		onPicture = onImage;
		status = PRESSED;
	}

	public void setOffImage(int index)
	{
		normalIndex = index;
		status = NORMAL;
	}

	public void setOnImage(int index)
	{
		pressedIndex = index;
		status = PRESSED;
	}

	public void onPaint(Graphics g) {
		if (currentPicture != null) {
			currentPicture.draw(g, left, top);
		}

		if (checkState) {
			checkPicture.draw(g, left, top);
		} else {
			offPicture.draw(g, left, top);
		}
	}

	public void set_btn_state(boolean state)
	{
		btn_enabled = state;
	}

	public boolean get_btn_state()
	{
		return btn_enabled;
	}

	public boolean touchEvent(int touchEventType, int eventX, int eventY) {

		// When disabled, every touch returns false before any state changes.
		if (!btn_enabled)
		{
			return false;
		}

		boolean out = false;
		if (eventX < left || eventX > left + width || eventY < top || eventY > top + height) {
			out = true;
		}

		switch (touchEventType) {
			case TOUCH_DOWN: 
				if (out) 
				{
					return false;
				}
				status = PRESSED;
				currentPicture = onPicture;
				repaint();
				// Field's handler records the grab offset, but moves are never passed on, so the
				// button does not drag.
				return super.touchEvent(touchEventType, eventX, eventY);

			case TOUCH_UP:
				if (!out) {
					// The press must have started on this button; a release here after pressing
					// elsewhere finds status NORMAL and does nothing.
					if (status == PRESSED)
					{
						DataManager.playButtonSound();
						touchAction();
					}
				}

				currentPicture = null;
				status = NORMAL;
				repaint();
				break;
			default:

		}
		return false;
	}
	
	protected void touchAction(){};
}
