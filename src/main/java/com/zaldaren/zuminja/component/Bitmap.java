package com.zaldaren.zuminja.component;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * An lcdui Image loaded from a resource path or wrapping an existing one. A path that cannot be
 * loaded is reported on standard output and leaves the image null.
 */
public class Bitmap {

	private Image image;

	public Bitmap(String path) {
		try {
			image = Image.createImage(path);
		} catch (Exception e) {
			System.out.println("!! error in Bitmap : cannot load " + path);
		}
	}

	public Bitmap(Image image) {
		this.image = image;
	}

	public static Bitmap getBitmapResource(String path) {
		return new Bitmap(path);
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public Image getImage() {
		return image;
	}

	/**
	 * x and y are the top-left corner.
	 */
	public void draw(Graphics g, int x, int y) {
		g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Draws the image turned counterclockwise by degrees, a multiple of 90, as angles
	 * grow on screen (Sprite's turns are clockwise), centred on x, y.
	 */
	public void drawRotatedCenter(Graphics g, int x, int y, int degrees) {
		int transform;
		switch ((degrees / 90) % 4) {
			case 1: transform = Sprite.TRANS_ROT270; break;
			case 2: transform = Sprite.TRANS_ROT180; break;
			case 3: transform = Sprite.TRANS_ROT90; break;
			default: transform = Sprite.TRANS_NONE;
		}
		g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y,
				Graphics.HCENTER | Graphics.VCENTER);
	}

	/**
	 * The gun's form of drawRotatedCenter.
	 */
	public void drawRotatedCenterWithFix(Graphics g, int x, int y, int degrees) {
		drawRotatedCenter(g, x, y, degrees);
	}
}
