package com.zaldaren.zuminja.ad;

import javax.microedition.lcdui.Image;

/**
 * Static helpers for the ad code: device and network checks, HTML entity decoding, string
 * replacement and image scaling.
 */
public class AdUtils {

	/**
	 * This is String.hashCode, so the value can be negative; it is sent as the hid parameter of
	 * the ad URL.
	 */
	public static int getIMEIhash() {
		return DeviceLocationProperties.getIMEI().hashCode();
	}

	public static boolean isInternetAvaible() {
		// Only the exact value "na" means no access. An absent property (null) counts as
		// available.
		return !"na".equals(System.getProperty("com.nokia.network.access"));
	}

	public static String getInfo() {
		return System.getProperty("com.nokia.network.access");
	}

	public static String getUserAgent() {
		return new StringBuffer().append("SymbianOS ").append(
				System.getProperty("microedition.platform")).append(
				" Profile/").append(System.getProperty("microedition.profiles"))
				.append(" Configuration/").append(
						System.getProperty("microedition.configuration"))
				.toString();
	}

	public static boolean isInternalGPS() {
		String device = System.getProperty("microedition.platform");
		// Only the first 12 characters are searched for the model numbers. A shorter or absent
		// platform string is searched as it is.
		if (device == null) {
			device = "";
		} else if (device.length() > 12) {
			device = device.substring(0, 12);
		}
		if (device.indexOf("5530") != -1
				|| device.indexOf("5250") != -1 || device.indexOf("5233") != -1
				|| device.indexOf("5228") != -1) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Decodes decimal entities: "A&#66;C" becomes "ABC". An entity whose body is not a decimal
	 * number is deleted. A "&#" with no later ";" is deleted up to the next "&#" or the end of the
	 * string.
	 */
	public static String getUnicodeChars(String string) {

		String curr_string = "";
		String result_string = "";
		int begin_index = string.indexOf("&#");
		curr_string = string;
		result_string = string;

		while (begin_index != -1) {
			curr_string = result_string.substring(begin_index + 2);
			int end_index = curr_string.indexOf(";");

			if (end_index != -1) {
				curr_string = curr_string.substring(0, end_index);

				try {
					// The cast keeps the low 16 bits of the parsed number. For example, "65" gives
					// 'A'.
					char n_ch = (char) Integer.parseInt(curr_string);

					curr_string = new StringBuffer().append("&#").append(
							curr_string).append(";").toString();

					if (result_string.indexOf(curr_string) != -1) {
						result_string = new StringBuffer().append(
								result_string.substring(0, result_string
										.indexOf(curr_string))).append(n_ch)
								.append(
										(result_string
												.substring(result_string
														.indexOf(curr_string)
														+ curr_string.length())))
								.toString();
					}
				} catch (NumberFormatException nfe) {
					curr_string = new StringBuffer().append("&#").append(
							curr_string).append(";").toString();
					result_string = new StringBuffer().append(
							result_string.substring(0, result_string
									.indexOf(curr_string))).append(
							(result_string.substring(result_string
									.indexOf(curr_string)
									+ curr_string.length()))).toString();
				}
			} else {
				if (curr_string.indexOf("&#") != -1) {
					curr_string = curr_string.substring(0, curr_string
							.indexOf("&#"));
				}
				curr_string = new StringBuffer().append("&#").append(
						curr_string).toString();
				result_string = new StringBuffer().append(
						result_string.substring(0,
								result_string.indexOf(curr_string))).append(
						(result_string.substring(result_string
								.indexOf(curr_string)
								+ curr_string.length()))).toString();
			}

			// Scanning restarts from the beginning, so a decoded '&' can start a new entity:
			// "&#38;#65;" becomes "&#65;", then "A". Each pass shortens the string, so the loop
			// ends.
			begin_index = result_string.indexOf("&#");
		}

		return result_string;

	}

	public static String replace( String aInput, String aOldPattern, String aNewPattern){
		
		// An empty pattern would match at startIdx every time without advancing it, so the loop
		// would never end.
		if ( aOldPattern.equals("") ) {
			throw new IllegalArgumentException("Old pattern must have content.");
		}
		
		final StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these
		//chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		// Matches do not overlap and are replaced left to right: replace("aaa", "aa", "b") gives
		// "ba".
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			//grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			//add aNewPattern to take place of aOldPattern
			result.append( aNewPattern );
			//reset the startIdx to just after the current match, to see
			//if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	/**
	 * Messages passed here are discarded.
	 */
	public static void log(String string) {
	}
	
	/**
	 * Returns srcImage itself when the size already matches or when any Exception occurs. The
	 * result is built with processAlpha false, so its pixels are treated as opaque.
	 */
	public static Image resizeImage(Image srcImage, int newWidth, int newHeight) {

        Image img = null;
        int srcWidth = srcImage.getWidth();
        int srcHeight = srcImage.getHeight();

        if ((srcWidth == newWidth) && (srcHeight == newHeight))
            return srcImage;

        try {

            int[] srcRgb = new int[srcWidth * srcHeight];

            srcImage.getRGB(srcRgb, 0, srcWidth, 0, 0, srcWidth, srcHeight);
            // scanlength is srcWidth because getRGB above packed rows srcWidth ints apart.
            int[] scaledRgb = scale(newWidth, newHeight, srcWidth, srcWidth,
                    srcHeight, srcRgb);
            img = Image.createRGBImage(scaledRgb, newWidth, newHeight, false);
            srcRgb = null;
            scaledRgb = null;
            return img;
        } catch (Exception e) {
            return srcImage;
        }
    }


    /**
     * Nearest-neighbour scaling with rounding down. Shrinking 600 px to 300 px wide, output x=10
     * reads source x=20.
     */
    private static int[] scale(int scaledWidth, int scaledHeight, int scanlength, int sourceWidth, int sourceHeight, int[] rgbData) {

        int[] scaledRgbData = new int[scaledWidth * scaledHeight];

        for (int y = 0; y < scaledHeight; ++y) {
            int c1 = y * scaledWidth;
            // Offset of the source row: with source height 100 and scaled height 50, output row 7
            // reads source row 14.
            int c2 = (y * sourceHeight / scaledHeight) * scanlength;
            for (int x = 0; x < scaledWidth; ++x) {

                scaledRgbData[c1 + x] = rgbData[c2 + (x * sourceWidth / scaledWidth)];
            }
        }
        return scaledRgbData;
    }
}
