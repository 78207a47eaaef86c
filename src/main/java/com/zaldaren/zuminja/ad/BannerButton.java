/*
 * Shows an ad banner as one or two lines of text or as an image, with a background thread that
 * picks the image frame to show. All banner state is static, so every instance, the thread,
 * setText and setBitmap share it: the setters write it, the thread turns it into frame and
 * repaints, and onPaint draws it. The thread only runs after start is called. A press inside the
 * field fires the ad click.
 */
package com.zaldaren.zuminja.ad;

import com.zaldaren.zuminja.component.Bitmap;
import com.zaldaren.zuminja.component.Field;
import com.zaldaren.zuminja.engine.Application;
import com.zaldaren.zuminja.screen.GameScreen;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BannerButton extends Field {
	/**
	 * Written by the banner thread and drawn by onPaint when no text is set; while null, the
	 * default banner bitmap is drawn instead.
	 */
	public static Image frame = null;
	private static BannerThread bannerThread = new BannerThread();
	private static String bannerText = null;
	private static String text1 = null;
	private static String text2 = null;
	/**
	 * Half the 300 px width, so text and the image are centred horizontally; topOffset is half the
	 * 50 px height.
	 */
	private static final int leftOffset = 150;
	private static final int topOffset = 25;
	public static int bannerWidth = 300;

	public BannerButton() {
		super();
		width = 300;
		height = 50;
	}

	public static void start() {
		bannerThread.go();
	}

	/**
	 * Clearing bannerText puts the thread and onPaint into image mode, and needRefresh makes the
	 * thread copy this image into frame on its next pass.
	 */
	public static void setBitmap(Bitmap image) {
		bannerThread.defaultImage = image.getImage();
		bannerThread.needRefresh = true;
		bannerThread.isStaticImage = true;
		bannerWidth = image.getWidth();
		bannerText = null;
	}

	/**
	 * As for a still image, but the thread steps through the decoder's frames, which are resized
	 * to 300 by 50 first.
	 */
	public static void setBitmap(GifDecoder image) {
		image.resizeBanner(300, 50);
		bannerThread.gifImage = image;
		bannerThread.needRefresh = true;
		bannerThread.isStaticImage = false;
		bannerWidth = image.getImage().getWidth();
		bannerText = null;
	}

	public static void setText(String text) {
		try {
			// A null text throws here, the exception is swallowed, and nothing changes.
			if (text.equals("")) {
				bannerText = null;
			} else {
				text1 = null;
				text2 = null;
				// The bytes in the platform default encoding are re-read as UTF-8, then entities
				// like "&#233;" are decoded.
				bannerText = AdUtils.getUnicodeChars(new String(text.getBytes(),
						"UTF-8"));
				// Text over 25 characters is split at the first space at index 18 or later. A
				// 40-character text with that space at 20 gives a 20-character text1 and a
				// 19-character text2. With no such space, text1 keeps the whole text on one line.
				if (bannerText.length() > 25) {
					int k = bannerText.indexOf(' ', 18);
					if (k != -1) {
						text1 = bannerText.substring(0, k);
						bannerText = bannerText.substring(k + 1);
						if (bannerText.length() > 25) {
							k = bannerText.indexOf(' ', 18);
							if (k != -1) {
								text2 = bannerText.substring(0, k);
							} else {
								text2 = bannerText;
							}
						} else {
							text2 = bannerText;
						}
					} else {
						text1 = bannerText;
					}
				} else {
					text1 = bannerText;
				}

				bannerThread.sleepTime = AdHandler.getCurFrequency();
			}
		} catch (Exception e) {
		}

	}

	public void onPaint(Graphics g) {
		onPaint(g, 0, 0, true);
	}

	public void onPaint(Graphics g, int offsetLeft, int offsetTop, 
			boolean textBorder) {
		if (bannerText != null) {
			
			g.setFont(Font.getFont(Font.FONT_STATIC_TEXT, Font.STYLE_BOLD,
					Font.SIZE_SMALL));
			g.setColor(0xFAFAD2);
			if (textBorder) {
				Consts_Ad.BANNER_FOCUS2.draw(g, left, top);
			}
			// Two lines sit at 0 and 25 px below the top; a single line moves down to 10 px.
			if (text1 != null) {
				if (text2 != null) {
					g.drawString(text1, left + leftOffset + offsetLeft, top + offsetTop,
							Graphics.TOP | Graphics.HCENTER);
				} else {
					g.drawString(text1, left + leftOffset + offsetLeft, top + 10 + offsetTop,
							Graphics.TOP | Graphics.HCENTER);
				}
			}
			if (text2 != null) {
				g.drawString(text2, left + leftOffset + offsetLeft, top + 25 + offsetTop,
						Graphics.TOP | Graphics.HCENTER);
			}
		} else {
			// The offsets are not used here; the image is centred at 150, 25 within the field.
			if (frame != null) {
				g.drawImage(frame, left + leftOffset, top + topOffset, Graphics.VCENTER
						| Graphics.HCENTER);
			} else {
				Consts_Ad.DEFAULT_BANNER_IMAGE.draw(g, left, top);
			}
		}

	}

	public boolean touchEvent(int touchEventType, int eventX, int eventY) {
		boolean out = false;
		if (eventX < left || eventX > left + width || eventY < top
				|| eventY > top + height) {
			out = true;
		}
		// Only a press (type 1) inside the inclusive bounds fires the click; other event types
		// just report whether the point was inside.
		switch (touchEventType) {
		// press
		case 1:
			if (out) {
				return false;
			}
			CustomAd.clickPopupAction();
			CustomAd.showPopupDialog = false;
			AdHandler.adClick(AdHandler.getClickLink());
			break;
		}
		return !out;
	}

	static class BannerThread extends Thread {

		private Thread thread;
		private GifDecoder gifImage;

		private Image defaultImage;
		private boolean isStaticImage = true;
		private boolean needRefresh = true;

		private int index = 0;
		private long sleepTime = 5000;

		private void go() {
			thread = new Thread(this);
			thread.start();
		}

		/**
		 * Each pass takes the first mode that applies (text, then still image, then animation),
		 * repaints the banner only when the current screen is a GameScreen, and sleeps.
		 */
		public void run() {
			while (true) {
				try {
					if (bannerText != null) {
						if (Application.screen instanceof GameScreen) {
							if (Application.screen != null) {
								if (Application.screen.bannerButton != null) {
									Application.screen.bannerButton
											.repaintField();
								}
							}
						}
						try {
							Thread.sleep(sleepTime);
						} catch (Exception e) {
						}
					} else if (isStaticImage) {
						if (needRefresh) {
							frame = defaultImage;
							needRefresh = false;
						}
						if (Application.screen instanceof GameScreen) {
							if (Application.screen != null) {
								if (Application.screen.bannerButton != null) {
									Application.screen.bannerButton
											.repaintField();
								}
							}
						}
						try {
							Thread.sleep(sleepTime);
						} catch (Exception e) {
						}
					} else {
						if (needRefresh) {
							index = 0;
							needRefresh = false;
						}
						// Delays under 50 ms are raised to 50, and the index wraps, so four frames
						// play 0, 1, 2, 3, 0. With no decoder the pass only waits 5 s.
						int t = 5000;
						if (gifImage != null) {
							frame = gifImage.getFrame(index);
							t = gifImage.getDelay(index);
							if (t < 50) {
								t = 50;
							}
							index = (index + 1) % gifImage.getFrameCount();

						}

						if (Application.screen instanceof GameScreen) {
							if (Application.screen != null) {
								if (Application.screen.bannerButton != null) {
									Application.screen.bannerButton
											.repaintField();
								}
							}
						}
						try {
							Thread.sleep(t);
						} catch (Exception e) {
						}
					}
				} catch (Exception e) {
					AdUtils.log("--ERROR in banner button thread: "
							+ e.getMessage());
					e.printStackTrace();
					// A failed pass waits 10 s and the loop carries on, so the thread never ends.
					try {
						Thread.sleep(10000);
					} catch (Exception ee) {
					}
				}
			}

		}
	}
}
