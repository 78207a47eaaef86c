package com.zaldaren.zuminja.ad;

public class GPSLocator {

	private static Thread t;

	private static volatile boolean stop = false;

	public static void getGPSData() {

		t = new Thread(new Runnable() {
			public void run() {

				// stop is checked only between polls, so the thread can outlive stopGpsLocator by
				// up to five minutes.
				while (!stop) {

					gps();

					try {
						// 5 * 60 * 1000 = 300000 ms between location lookups.
						Thread.sleep(5 * 60 * 1000);
					} catch (Exception e) {
						GPS.result += "exception..." + e.getMessage() + "\n";
					}
				}
			}
		});

		t.start();

	}

	protected static void stopGpsLocator() {
		stop = true;
	}

	private static void gps() {

		try {
			CellIdGPSLocator.findLocation();
		} catch (Exception e) {
			// A second failure is dropped too, so the polling thread lives on to the next poll.
			try {
				CellIdGPSLocator.findLocation();
			} catch (Exception ee) {
			}
		}
	}
}
