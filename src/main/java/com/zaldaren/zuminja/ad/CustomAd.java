/*
 * Gates the banner popup on connectivity and a shared static flag; a popup click clears the flag
 * and stores the click time.
 */
package com.zaldaren.zuminja.ad;

public final class CustomAd {

    public static boolean isAdPopupNeeded = true;

    public static boolean showPopupDialog = true;

    public static boolean show() {

        if (!AdUtils.isInternetAvaible()) {
            return false;
        }

        if (isAdPopupNeeded) {

            showPopupDialog = true;
            BannerPopupDialog.getInstance().refresh();
            return true;

        } else {
            return false;
        }
    }


    public static void clickPopupAction() {

        if (isAdPopupNeeded) {
            // Once cleared, show() returns false until the flag is set again.
            isAdPopupNeeded = false;
        }
        AdHandler.savePopupClickTime();
    }
}
