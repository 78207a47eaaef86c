package com.zaldaren.zuminja.component;

import com.zaldaren.zuminja.engine.Application;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Full-screen canvas that paints Application.screen and hands it the pointer and key events.
 * Between start and stop a thread calls the screen's onIdle, which sets the pace.
 */
public class MainCanvas extends Canvas implements Runnable
{
	private Thread idleThread;

	public synchronized void start()
	{
		if (idleThread == null)
		{
			idleThread = new Thread(this);
			idleThread.start();
		}
	}

	public synchronized void stop()
	{
		idleThread = null;
	}

	public void run()
	{
		while (idleThread == Thread.currentThread())
		{
			Screen screen = Application.screen;
			if (screen != null)
			{
				screen.onIdle();
			}
			else
			{
				Screen.sleep(50);
			}
		}
	}

	protected void paint(Graphics g)
	{
		Screen screen = Application.screen;
		if (screen != null)
		{
			screen.onPaint(g);
		}
	}

	protected void pointerPressed(int x, int y)
	{
		Application.screen.onPointerPressed(x, y);
	}

	protected void pointerDragged(int x, int y)
	{
		Application.screen.onPointerDragged(x, y);
	}

	protected void pointerReleased(int x, int y)
	{
		Application.screen.onPointerReleased(x, y);
	}

	protected void keyPressed(int keyCode)
	{
		Application.screen.onKeyPressed(keyCode);
	}

	protected void hideNotify()
	{
		Application.deactivate();
	}

	protected void showNotify()
	{
		Application.activate();
	}
}
