/*
 * Builds view, send and launch intents for store pages, web pages and social apps, and starts
 * every one through a single helper that adds the new-task flag. Most public methods first use
 * isLink to choose the target, then call openInAppOrBrowser, which pins the intent to the app's
 * package and, if no activity handles it, retries with an unpinned browser intent. Store pages try
 * the market scheme first and then the web address. openWebPage and openSMSMessage have no
 * fallback, and if a fallback intent also finds no handler, its ActivityNotFoundException reaches
 * the caller.
 */
package com.telnorel.haryana.candidate.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens store pages, web pages and social apps. Each call tries the app first and falls back to
 * the Play Store or the browser when the app is not installed. Callers often pass the application
 * context, so every intent starts a new task.
 */
public class GooglePlayStoreOpener {

    private static final String TAG = "GooglePlayStoreOpener";
    private static final String MARKET_URL = "market://details?id=";
    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    private static final String WHATSAPP_PACKAGE = "com.whatsapp";
    private static final String WHATSAPP_SEND_URL = "https://api.whatsapp.com/send?phone=";

    /**
     * Created on the first getInstance call; with no instance state, one shared object serves
     * every caller.
     */
    private static GooglePlayStoreOpener ourInstance;

    public static GooglePlayStoreOpener getInstance() {
        if (ourInstance == null) {
            ourInstance = new GooglePlayStoreOpener();
        }
        return ourInstance;
    }

    private GooglePlayStoreOpener() {
    }

    /**
     * Store page of this app.
     */
    public void openAppInGooglePlay(Context context) {
        openStorePage(context, context.getPackageName());
    }

    /**
     * Starts the installed app with that package name, or shows its store page. The third argument
     * is not read.
     */
    public void openAppsInGooglePlay(Context context, String appPackageName, Object unused) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and that null is what selects the store page.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
        if (launchIntent != null) {
            start(context, launchIntent);
        } else {
            openStorePage(context, appPackageName);
        }
    }

    public void openWebPage(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * A link opens as a page in the Facebook app; anything else is taken as a page id. Without the
     * app the page URL opens in the browser.
     */
    public void openFBPage(Context context, String pageId, String pageUrl) {
        // A pageId starting with http selects the web-modal URI built from pageUrl, so in that
        // case pageId itself is never opened; a plain id such as 123 selects the page-id URI.
        String appUri = isLink(pageId) ? "fb://facewebmodal/f?href=" + pageUrl : "fb://page/" + pageId;
        openInAppOrBrowser(context, appUri, FACEBOOK_PACKAGE, pageUrl);
    }

    public void openInstagram(Context context, String account) {
        // A link is used unchanged for both intents; a bare account name becomes the profile page
        // for the browser and, with the _u segment, the URI for the app.
        String pageUrl = isLink(account) ? account : "https://instagram.com/" + account;
        String appUrl = isLink(account) ? account : "https://instagram.com/_u/" + account;
        openInAppOrBrowser(context, appUrl, INSTAGRAM_PACKAGE, pageUrl);
    }

    public void openInstagramPost(Context context, String postLink) {
        openInAppOrBrowser(context, postLink, INSTAGRAM_PACKAGE, postLink);
    }

    /**
     * Opens a tweet or profile link in the Twitter app, or in the browser.
     */
    public void openTwitterApp(Context context, String link, String userIdOrLink) {
        // When link is not a link, userIdOrLink is parsed as the URI for both intents, so it has
        // to be a full URI itself.
        String target = isLink(link) ? link : userIdOrLink;
        openInAppOrBrowser(context, target, TWITTER_PACKAGE, target);
    }

    /**
     * Opens the user's profile in the Twitter app by id, or the profile URL in the browser (the
     * screen name's page when no URL is given).
     */
    public void openTwitterApp(Context context, String url, String userId, String screenName) {
        String pageUrl = isLink(url) ? url : "https://twitter.com/" + screenName;
        // The app always gets the numeric id, while the browser prefers url and otherwise uses the
        // screen name's page; a null url also takes the screen-name path, because isLink is false
        // for null.
        openInAppOrBrowser(context, "twitter://user?user_id=" + userId, TWITTER_PACKAGE, pageUrl);
    }

    /**
     * Opens a WhatsApp chat with the number, or the given link.
     */
    public void openWhatsAppSendMessage(Context context, String mobileOrLink) {
        // Anything that is not a link goes through toWhatsAppNumber, so it must not be null.
        // Example: 90000 00001 is reduced to ten digits, gains 91, and ends the send address as
        // 919000000001.
        String url = isLink(mobileOrLink) ? mobileOrLink : WHATSAPP_SEND_URL + toWhatsAppNumber(mobileOrLink);
        openInAppOrBrowser(context, url, WHATSAPP_PACKAGE, url);
    }

    /**
     * Sends the message to the number through WhatsApp. When a link is given instead of a number,
     * the message and the link are shared together for the user to pick a chat.
     */
    public void openWhatsAppSocialMessage(Context context, String mobileOrLink, String message) {
        if (isLink(mobileOrLink)) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, message + "\n" + mobileOrLink);
            // Pinning the package skips the app chooser and goes straight to WhatsApp; without
            // WhatsApp the start throws and the store page opens instead.
            share.setPackage(WHATSAPP_PACKAGE);
            try {
                start(context, share);
            } catch (ActivityNotFoundException e) {
                openStorePage(context, WHATSAPP_PACKAGE);
            }
        } else {
            // Uri.encode escapes the message, so spaces, ampersands and line breaks stay inside
            // the text parameter.
            String url = WHATSAPP_SEND_URL + toWhatsAppNumber(mobileOrLink) + "&text=" + Uri.encode(message);
            openInAppOrBrowser(context, url, WHATSAPP_PACKAGE, url);
        }
    }

    public void openSMSMessage(Context context, String mobile, String message) {
        // An smsto URI with sms_body opens a pre-filled compose screen; nothing is sent until the
        // user confirms.
        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
        sms.putExtra("sms_body", message);
        start(context, sms);
    }

    private void openStorePage(Context context, String appPackageName) {
        try {
            // The market scheme opens the Play Store app; a device without it throws, and the web
            // store page is used instead.
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + appPackageName)));
        } catch (ActivityNotFoundException e) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL + appPackageName)));
        }
    }

    private void openInAppOrBrowser(Context context, String appUri, String appPackage, String webUrl) {
        Intent inApp = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
        // Without setPackage another app could answer this VIEW intent; pinning it turns a missing
        // app into ActivityNotFoundException, which is what triggers the browser fallback.
        inApp.setPackage(appPackage);
        try {
            start(context, inApp);
        } catch (ActivityNotFoundException e) {
            if (Constants.isDebug) Log.d(TAG, appPackage + " not installed, opening " + webUrl);
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }

    private void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean isLink(String value) {
        // Any string starting with http counts, including https; null, bare ids and numbers do
        // not.
        return value != null && value.startsWith("http");
    }

    /**
     * WhatsApp wants the country code; ten-digit numbers are Indian mobiles.
     */
    private String toWhatsAppNumber(String mobile) {
        // Every non-digit is dropped first. Example: +91 90000-00001 becomes 919000000001, which
        // has 12 digits and is kept as is, while 90000 00001 becomes ten digits and gains 91.
        String digits = mobile.replaceAll("\\D", "");
        return digits.length() == 10 ? "91" + digits : digits;
    }
}
