package com.zaldaren.zuminja.engine;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.MainCanvas;
import com.zaldaren.zuminja.component.Screen;
import com.zaldaren.zuminja.screen.DialogScreen;
import com.zaldaren.zuminja.screen.GameScreen;
import com.zaldaren.zuminja.screen.LoadingScreen;
import com.zaldaren.zuminja.screen.MainMenuScreen;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Singleton MIDlet. instance and canvas are set by the constructor, and the static helpers depend
 * on them.
 */
public class Application extends MIDlet {

	//Singleton instances
	public static MainCanvas canvas;
	private static Application instance;
	

	public static int screenWidth;
	public static int screenHeight;
	public static Application getInstance() {
		return instance;
	}

	public static DataManager dataManager;
	public static boolean isForeground;
	public static int time;

	/**Registered instance of screen which is currently active*/
	public static Screen screen;
	private static Command quitCommand;

	public Application() {
		instance = this;
		canvas = new MainCanvas();
		canvas.setFullScreenMode(true);
		

		time = 0;
	}

	public void startApp() {
		// The platform calls this again when it resumes the paused app. The data is built by then,
		// so the screen that was up, a running game too, goes on as it was, in the foreground.
		if (dataManager != null) {
			activate();
			return;
		}
		canvas.setFullScreenMode(true);
		canvas.start();
		Display.getDisplay(this).setCurrent(canvas);
		Screen.sleep(50);
		screenWidth = canvas.getWidth();
		screenHeight = canvas.getHeight();
		// Keeps portrait dimensions: a 640x360 canvas gives width 360, height 640.
		if(screenHeight<screenWidth){
			screenWidth=canvas.getHeight();
			screenHeight=canvas.getWidth();
		}
		Bitmap bg = new Bitmap("/img/360x640/menu/Splash.jpg");
		// The loading screen stays up while Resources and DataManager are built.
		setScreen(new LoadingScreen(bg));
		new Resources();
		dataManager=new DataManager();
		// These flags are checked only after DataManager has been constructed.
		if(!DataManager.isRated && DataManager.launchNumber>1)
			setScreen(new DialogScreen(bg));
		else
			setScreen(new MainMenuScreen());
		isForeground = true;
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		DataManager.saveSettings();// Save settings
		DataManager.stopSound();
		canvas.stop();

	}
	
	/**Start a screen*/
	public static void setScreen(Screen screen) {
		// The old screen is hidden before the new one is shown; passing null leaves no active
		// screen.
		if (Application.screen != null)
			Application.screen.onHide();
		Application.screen = screen;
		if (screen != null)
			screen.onShow();
	}

	public static Screen getScreen() {
		return screen;
	}
	
	/**Start application and mark application to foreground */
	public static void activate() {
		if (screen instanceof MainMenuScreen)
			DataManager.playMenuSound();
		if (screen instanceof GameScreen)
			DataManager.playGameSound(-1);
		isForeground = true;
		canvas.start();
	}
	
	/**Stop application and mark application to background*/
	public static void deactivate() {
		DataManager.stopSound();
		isForeground = false;
		canvas.stop();
	}
	
	/**Quit application permanently*/
	public static void quit() {
		// notifyDestroyed does not call destroyApp, so this explicit call is what saves the
		// settings.
		instance.destroyApp(true);
		instance.notifyDestroyed();
	}
	
	public static void vibrate(int duration){
		Display.getDisplay(instance).vibrate(duration);
	}
}
