/*
 * Small replacement for the outside GIF decoder that the banner used in another version. The
 * platform decodes the GIF (Image.createImage) as one frame with delay 0.
 */
package com.zaldaren.zuminja.ad;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class GifDecoder {

	private Image frame;

	public GifDecoder(InputStream gif) throws IOException {
		frame = Image.createImage(gif);
	}

	public Image getImage() {
		return frame;
	}

	public Image getFrame(int index) {
		return frame;
	}

	public int getDelay(int index) {
		return 0;
	}

	public int getFrameCount() {
		return 1;
	}

	/**
	 * Scales the frames to width by height.
	 */
	public void resizeBanner(int width, int height) {
		frame = AdUtils.resizeImage(frame, width, height);
	}
}
