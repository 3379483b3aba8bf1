/*
 * Shows interstitials from whichever of three networks setNetwork picks, using names, error text
 * and a request code that init reads from the "fgets" preferences. The same preferences hold daily
 * counters keyed by a prefix, the local date without dashes, and a placement. "forces" counts
 * shows started; "grad" counts clicks and Unity views that finish or fail. Each is also added to
 * an overall key. State is static: prefs and currentActivity are reassigned by most calls, so the
 * latest call decides which activity and placement later callbacks use. Expected order: init,
 * setNetwork, a load call, a show, with onActivityResult forwarded to handleResult.
 */
package com.evlevo.wallpaper.scooterbestwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static ad helper for three networks, picked by comparing network with the names loaded in
 * init. There are two paths. preload preloads an ad that showPreloaded shows later. loadAndShow shows its ad
 * as soon as it loads, through showLoaded. The two paths keep separate fields, so one ad of each kind
 * can be held at a time.
 */
public class lunch {

    /**
     * Replaced by each AdMob load in either path; only the newest request is kept.
     */
    private static AdRequest adRequest;
    /**
     * Request code used to start formation; handleResult ignores any result with another code.
     */
    private static int adRequestCode;
    /**
     * Activity of the latest loadAndShow or preload call. It is the host for Unity shows and for
     * showLoaded's formation, and the class that isPreloaded and showPreloaded compare against.
     */
    private static Activity currentActivity;
    private static String unityNetwork;
    private static String admobNetwork;
    private static String facebookNetwork;

    /**
     * Set only by showPreloaded; its application context feeds the toasts of isPreloaded and show.
     */
    private static Activity hostActivity;
    /**
     * Set to "-" by init and stripped from the date text to build counter keys.
     */
    private static String dateSeparator;

    private static String network;
    /**
     * Counts load calls in both paths and is reset only by init's first run; isPreloaded only asks
     * whether it is non-zero.
     */
    private static int requestCount;
    /**
     * Reassigned by most methods and callbacks; show has no activity argument and reads whatever
     * an earlier call left here.
     */
    private static SharedPreferences prefs;
    /**
     * Activity of the latest load call, used for the toasts in both load paths and as the context
     * for showLoaded's intent.
     */
    private static Context context;
    /**
     * Null until init runs; every preference default below depends on it.
     */
    private static String empty;
    private static Context appContext;

    private static InterstitialAd facebookInterstitial;
    private static InterstitialAd blinkFacebookInterstitial;
    /**
     * showLoaded sets this to true and showPreloaded sets it to false; show reads it to pick loadAndShow's ad
     * or preload's.
     */
    private static boolean loadedAdFlow;

    public static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    private static com.google.android.gms.ads.InterstitialAd blinkAdmobInterstitial;

    public static String shownPlacement;
    public static String preloadPlacement;
    public static String loadPlacement;
    public static String lastPlacement;

    /**
     * preload's Unity game id and placement; loadUnityGameId and loadUnityPlacement hold the same for loadAndShow.
     */
    public static String unityGameId = "";
    public static String unityPlacement = "";
    public static String loadUnityGameId = "";
    public static String loadUnityPlacement = "";

    /**
     * Appended to AdMob error codes and other errors in logs and toasts, so an int code turns into
     * one string.
     */
    private static String errorSuffix;
    /**
     * Fallback text for the request code when the "sherwood" preference is unset.
     */
    private static String defaultRequestText;

    /**
     * Must be called before loadAndShow, preload, isPreloaded or show, which call network.equals and throw
     * while it is null. Only a lowercase network name stored in preferences can match.
     */
    public static void setNetwork(String value) {
        // A null value throws here; toLowerCase uses the default locale.
        network = value.toLowerCase();
    }

    public static void init(Activity app) {
        // facebookNetwork becomes non-null on the first run, even as "", so later calls keep the
        // values first read.
        if (facebookNetwork == null) {
            prefs = app.getSharedPreferences("fgets", Context.MODE_PRIVATE);
            requestCount = 0;
            empty = "";
            errorSuffix = prefs.getString("anuttam",empty);
            defaultRequestText = prefs.getString("galav",empty);
            facebookNetwork = prefs.getString("incest",empty);
            admobNetwork = prefs.getString("know",empty);
            unityNetwork = prefs.getString("farmer",empty);
            // With both "sherwood" and "galav" unset, this parses "" and throws
            // NumberFormatException out of init.
            adRequestCode = Integer.parseInt(prefs.getString("sherwood",defaultRequestText));
            dateSeparator = "-";
        }
    }

    public static long todayShows(Activity main, String placement) {
        // Today's launch count for this placement, or 0 when there is none. The day comes from the
        // default time zone, so the count starts over at local midnight. Needs init first, or
        // the null separator makes replace throw.
        String todayLaunch = "forces"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty)+placement;
        prefs = main.getSharedPreferences("fgets", Context.MODE_PRIVATE);
        return prefs.getLong(todayLaunch, 0);
    }

    public static long todayClicks(Activity main, String placement) {
        // Same as todayShows, but for the click counter prefixed "grad".
        String todayLaunch = "grad"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty)+placement;
        prefs = main.getSharedPreferences("fgets", Context.MODE_PRIVATE);
        return prefs.getLong(todayLaunch, 0);
    }

    /**
     * Counts each call for the placement under "yakima" and saves the count even when the answer
     * is false. It returns true on call start+1, then every mod calls after, while the
     * "compliment" count for the placement is below cm. For example, with start 2 and mod 3, calls
     * 3 and 6 give xx 0 and 3 and pass, but call 4 gives 1 and fails. A mod of 0 throws
     * ArithmeticException, and any null argument throws when unboxed.
     */
    public static Boolean shouldShow(Activity mainActivity, String placement, Long start, Long mod, Long cm) {

        prefs = mainActivity.getSharedPreferences("fgets", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String name = "yakima"+placement;
        Long counter = prefs.getLong(name,0);
        counter++;
        editor.putLong(name, counter);
        // apply writes to disk later, but the in-memory value changes at once, so the read below
        // already sees the new count.
        editor.apply();

        prefs = mainActivity.getSharedPreferences("fgets", Context.MODE_PRIVATE);
        Long ccc = prefs.getLong("compliment"+placement,0);
        // Number of calls past the first one allowed. The counter > start test stops the negative
        // values below start from passing.
        Long xx = counter - start - 1;
        return counter > start && xx%mod == 0 && ccc < cm;
    }

    /**
     * Loads an interstitial and shows it once loaded. AdMob goes through showLoaded, which may first
     * show the formation screen for interval ms; Facebook and Unity show directly. Clicks, and
     * Unity views that complete or error, add to today's "grad" counters under loadPlacement, the
     * placement of the latest loadAndShow call.
     */
    public static void loadAndShow(final String pid, final Activity mainActivity, final Long interval, final String placement) {

        // Taken before the try so that the catch can still read the "rise" flag.
        prefs = mainActivity.getSharedPreferences("fgets", Context.MODE_PRIVATE);

        try {
            // Also replaces preload's activity, so loading from another activity class makes
            // isPreloaded and showPreloaded refuse preload's ad until preload runs again there.
            currentActivity = mainActivity;
            context = mainActivity;
            loadPlacement = placement;
            lastPlacement = placement;
            // isPreloaded answers false until at least one request has been made.
            requestCount++;
            // Network names are matched in the order AdMob, Facebook, Unity, so if two stored
            // names are equal the earlier one wins.
            if (network.equals(admobNetwork)) {
                blinkAdmobInterstitial = new com.google.android.gms.ads.InterstitialAd(mainActivity);
                blinkAdmobInterstitial.setAdUnitId(pid);
                adRequest = new AdRequest.Builder().build();
                blinkAdmobInterstitial.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        // Skips the show when release cleared the field before loading finished.
                        if (blinkAdmobInterstitial != null)
                            showLoaded(currentActivity, interval, placement);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // errorCode is an int, so adding the suffix builds one string for the log
                        // line.
                        System.out.println(errorCode+errorSuffix);
                        // The "rise" flag gates every toast in this class; with it off, failures
                        // are only logged.
                        if (prefs.getBoolean("rise", false))
                            Toast.makeText(context, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        // Reads the loadPlacement field, not the captured placement, so a click on
                        // an older ad counts under the placement of the newest loadAndShow.
                        String todayGrad = "grad"+today.replace(dateSeparator,empty)+loadPlacement;
                        long todayAgain = prefs.getLong(todayGrad, 0);
                        editor.putLong(todayGrad, todayAgain + 1);
                        // The overall counter's placement name is read from another preference, so
                        // each click goes up by one in two keys.
                        String todayGradOverall = "grad"+today.replace(dateSeparator,empty)+ prefs.getString("kanhaiyalal",empty);
                        long todayOverall = prefs.getLong(todayGradOverall, 0);
                        editor.putLong(todayGradOverall, todayOverall + 1);
                        editor.apply();

                        // Same file as before, so the object is the same; this only keeps prefs
                        // tied to the current host.
                        prefs = currentActivity.getSharedPreferences("fgets", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                blinkAdmobInterstitial.loadAd(adRequest);
            } else if (network.equals(facebookNetwork)) {
                blinkFacebookInterstitial = new InterstitialAd(mainActivity, pid);
                blinkFacebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("rise", false))
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Facebook shows here without showLoaded, so no formation screen is used
                        // and no "forces" counter goes up.
                        if (blinkFacebookInterstitial != null)
                            blinkFacebookInterstitial.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String todayGrad = "grad" + today.replace(dateSeparator, empty) + loadPlacement;
                        long todayAgain = prefs.getLong(todayGrad, 0);
                        editor.putLong(todayGrad, todayAgain + 1);
                        String todayGradOverall = "grad" + today.replace(dateSeparator, empty) + prefs.getString("kanhaiyalal", empty);
                        long todayOverall = prefs.getLong(todayGradOverall, 0);
                        editor.putLong(todayGradOverall, todayOverall + 1);
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("fgets", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                blinkFacebookInterstitial.loadAd();
            } else if (network.equals(unityNetwork)) {
                // The Unity id comes as "gameId#placementId"
                String[] separated = pid.split("#");
                loadUnityGameId = "";
                loadUnityPlacement = "";
                if (separated.length == 2) {
                    loadUnityGameId = separated[0];
                    loadUnityPlacement = separated[1];
                    // A placement that is already ready is shown at once; otherwise when it is ready.
                    // loadUnityPlacement is cleared once shown, so a later reload is not shown again.
                    if (!UnityAds.isReady(loadUnityPlacement)) {
                        // The last argument turns on the SDK's test mode whenever "rise" is set.
                        UnityAds.initialize(currentActivity, loadUnityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(final String placementId) {

                                // Ready events for other placements are ignored. Clearing the
                                // field after the show stops a later ready event for the same id
                                // from showing it again.
                                if (placementId.equals(loadUnityPlacement)) {
                                    UnityAds.show(currentActivity, loadUnityPlacement);
                                    loadUnityPlacement = "";
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                                // COMPLETED and ERROR add to the same "grad" counters; only
                                // SKIPPED leaves them unchanged.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String todayGrad = "grad" + today.replace(dateSeparator, empty) + loadPlacement;
                                    long todayAgain = prefs.getLong(todayGrad, 0);
                                    editor.putLong(todayGrad, todayAgain + 1);
                                    String todayGradOverall = "grad" + today.replace(dateSeparator, empty) + prefs.getString("kanhaiyalal", empty);
                                    long todayOverall = prefs.getLong(todayGradOverall, 0);
                                    editor.putLong(todayGradOverall, todayOverall + 1);
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("fgets", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {
                                    // Skipped ads are not counted.
                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String todayGrad = "grad" + today.replace(dateSeparator, empty) + loadPlacement;
                                    long todayAgain = prefs.getLong(todayGrad, 0);
                                    editor.putLong(todayGrad, todayAgain + 1);
                                    String todayGradOverall = "grad" + today.replace(dateSeparator, empty) + prefs.getString("kanhaiyalal", empty);
                                    long todayOverall = prefs.getLong(todayGradOverall, 0);
                                    editor.putLong(todayGradOverall, todayOverall + 1);
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("fgets", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("rise", false))
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("rise", false));
                    } else {
                        UnityAds.show(currentActivity, loadUnityPlacement);
                        loadUnityPlacement = "";
                    }
                } else {
                    // A Unity id without exactly one "#" shows the "cave" text and loads nothing.
                    if (prefs.getBoolean("rise", false))
                        Toast.makeText(context, prefs.getString("cave",empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // This also catches the exception thrown when setNetwork was never called and network
            // is null.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("rise", false))
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Preloads an interstitial without showing it; showPreloaded shows it later. Clicks, and Unity views
     * that complete or error, count under preloadPlacement.
     */
    public static void preload(final String pid, final Activity mainActivity, final String placement) {

        // Taken before the try so that the catch can still read the "rise" flag.
        prefs = mainActivity.getSharedPreferences("fgets", Context.MODE_PRIVATE);

        try {
            currentActivity = mainActivity;
            context = mainActivity;
            preloadPlacement = placement;
            lastPlacement = placement;
            requestCount++;
            if (network.equals(admobNetwork)) {
                // Replaces any ad preloaded earlier; isPreloaded and show only see the newest one.
                admobInterstitial = new com.google.android.gms.ads.InterstitialAd(mainActivity);
                admobInterstitial.setAdUnitId(pid);
                adRequest = new AdRequest.Builder().build();
                admobInterstitial.setAdListener(new AdListener() {

                    // Nothing happens on load; the ad waits until isPreloaded reports it and
                    // showPreloaded or show displays it.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("balan",errorCode+errorSuffix);
                        if (prefs.getBoolean("rise", false))
                            Toast.makeText(context, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        // Counts under the preloadPlacement field, so a later preload redirects
                        // the clicks of an earlier preloaded ad.
                        String todayGrad = "grad"+today.replace(dateSeparator,empty)+preloadPlacement;
                        long todayAgain = prefs.getLong(todayGrad, 0);
                        editor.putLong(todayGrad, todayAgain + 1);
                        // Each click also adds one to the overall key, named by a preference
                        // rather than the placement.
                        String todayGradOverall = "grad"+today.replace(dateSeparator,empty)+ prefs.getString("kanhaiyalal",empty);
                        long todayOverall = prefs.getLong(todayGradOverall, 0);
                        editor.putLong(todayGradOverall, todayOverall + 1);
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("fgets", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                admobInterstitial.loadAd(adRequest);
            } else if (network.equals(facebookNetwork)) {
                // Replaces any earlier Facebook ad preloaded here, which is not destroyed first.
                facebookInterstitial = new InterstitialAd(mainActivity, pid);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("balan",adError.getErrorMessage()+errorSuffix);
                        if (prefs.getBoolean("rise", false))
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    // Loading only caches the ad; isAdLoaded in isPreloaded reports it.
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String todayGrad = "grad" + today.replace(dateSeparator, empty) + preloadPlacement;
                        long todayAgain = prefs.getLong(todayGrad, 0);
                        editor.putLong(todayGrad, todayAgain + 1);
                        String todayGradOverall = "grad" + today.replace(dateSeparator, empty) + prefs.getString("kanhaiyalal", empty);
                        long todayOverall = prefs.getLong(todayGradOverall, 0);
                        editor.putLong(todayGradOverall, todayOverall + 1);
                        editor.apply();

                        prefs = currentActivity.getSharedPreferences("fgets", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookInterstitial.loadAd();
            } else if (network.equals(unityNetwork)) {
                // The Unity id comes as "gameId#placementId"
                String[] separated = pid.split("#");
                // Cleared first, so a malformed id leaves both empty; unlike loadAndShow, preload
                // shows no toast for it.
                unityGameId = "";
                unityPlacement = "";
                if (separated.length == 2) {
                    unityGameId = separated[0];
                    unityPlacement = separated[1];
                    // If unityPlacement is already ready, initialize is skipped and the ready ad is left for
                    // show.
                    if (!UnityAds.isReady(unityPlacement)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            // Unlike loadAndShow, readiness does not trigger a show; the ad waits
                            // for show.
                            @Override
                            public void onUnityAdsReady(final String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    // Completed views count under preloadPlacement as of when the
                                    // view ends.
                                    String todayGrad = "grad" + today.replace(dateSeparator, empty) + preloadPlacement;
                                    long todayAgain = prefs.getLong(todayGrad, 0);
                                    editor.putLong(todayGrad, todayAgain + 1);
                                    String todayGradOverall = "grad" + today.replace(dateSeparator, empty) + prefs.getString("kanhaiyalal", empty);
                                    long todayOverall = prefs.getLong(todayGradOverall, 0);
                                    editor.putLong(todayGradOverall, todayOverall + 1);
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("fgets", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {
                                    // Skipped ads are not counted.
                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    // A view that errors is counted the same way as a completed
                                    // one.
                                    String todayGrad = "grad" + today.replace(dateSeparator, empty) + preloadPlacement;
                                    long todayAgain = prefs.getLong(todayGrad, 0);
                                    editor.putLong(todayGrad, todayAgain + 1);
                                    String todayGradOverall = "grad" + today.replace(dateSeparator, empty) + prefs.getString("kanhaiyalal", empty);
                                    long todayOverall = prefs.getLong(todayGradOverall, 0);
                                    editor.putLong(todayGradOverall, todayOverall + 1);
                                    editor.apply();

                                    prefs = currentActivity.getSharedPreferences("fgets", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("rise", false))
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                            }
                        }, prefs.getBoolean("rise", false));
                    }
                }
            } else {
                // No stored network name matched, so only the "cave" text is shown, and only with
                // "rise" set.
                if (prefs.getBoolean("rise", false))
                    Toast.makeText(context, context.getSharedPreferences("fgets", Context.MODE_PRIVATE).getString("cave",empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e ) {
            System.out.println(e.getMessage());
            // Errors are logged under the "balan" tag with the suffix appended.
            Log.e("balan",e.getMessage()+errorSuffix);
            if (prefs.getBoolean("rise", false))
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Returns true only when three things hold: o has the same class name as the activity that
     * last called loadAndShow or preload, a request has been made, and preload's ad for the current network
     * is loaded. Class names are compared, so a new instance of that activity also passes.
     */
    public static boolean isPreloaded(Activity o) {
        // Both null checks come before getLocalClassName, which would throw on null.
        if (currentActivity == null)
            return false;
        if (o == null)
            return false;

        prefs = o.getSharedPreferences("fgets", Context.MODE_PRIVATE);

        // getLocalClassName drops the package prefix, so only the simple activity class is
        // compared.
        if (!currentActivity.getLocalClassName().equals(o.getLocalClassName())) {
            return false;
        }
        try {
            // requestCount only rises, so this fails only before the first load call since init.
            if (requestCount == 0)
                return false;
            if (network.equals(admobNetwork)) {
                if (admobInterstitial == null)
                    return false;
                // Only preload's AdMob ad is checked; loadAndShow's ad never makes this true.
                return admobInterstitial.isLoaded();
            }
            else if (network.equals(facebookNetwork)) {
                if (facebookInterstitial == null)
                    return false;
                return facebookInterstitial.isAdLoaded();
            }
            else if (network.equals(unityNetwork)) {
                // Checks only preload's placement, unityPlacement.
                return UnityAds.isReady(unityPlacement);
            }
            else {
                // No network matched; the "cave" text is shown through appContext, which only
                // showPreloaded sets.
                if (prefs.getBoolean("rise", false))
                    Toast.makeText(appContext, prefs.getString("cave",empty), Toast.LENGTH_LONG).show();
                return false;
            }
        } catch (Exception e) {
            Log.e("balan",e.getMessage()+errorSuffix);
            if (prefs.getBoolean("rise", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            // Any exception, such as a null network, reads as not preloaded.
            return false;
        }
    }

    /**
     * Shows preload's ad in the activity o. loadAndShow or preload must have run first; otherwise
     * currentActivity is null and the call ends in the catch. A different activity class gets the
     * "fits" toast and nothing is counted. Otherwise today's "forces" counters go up before
     * showing, even if no ad is loaded. A non-zero tempo first opens formation for tempo ms, and
     * the host must forward onActivityResult to handleResult for the ad to appear. A tempo of zero shows
     * the ad at once.
     */
    public static void showPreloaded(Activity o, long tempo, String placement) {

        prefs = o.getSharedPreferences("fgets", Context.MODE_PRIVATE);
        // Set before the try, so even an early return or an exception leaves show choosing
        // preload's ads.
        loadedAdFlow = false;
        try {
            hostActivity = o;
            appContext = hostActivity.getApplicationContext();
            // A null currentActivity throws here and lands in the catch below.
            if (!currentActivity.getLocalClassName().equals(hostActivity.getLocalClassName())) {
                if (prefs.getBoolean("rise", false))
                    Toast.makeText(appContext, prefs.getString("fits",empty), Toast.LENGTH_LONG).show();
                return;
            }

            shownPlacement = placement;

            SharedPreferences.Editor editor = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString();
            // The show counter goes up now, before any ad is known to be loaded, and again under
            // the overall key.
            String todayLaunch = "forces"+today.replace(dateSeparator,empty)+placement;
            long todayAgain = prefs.getLong(todayLaunch, 0);
            editor.putLong(todayLaunch, todayAgain + 1);
            String todayLaunchOverall = "forces"+today.replace(dateSeparator,empty)+ prefs.getString("kanhaiyalal",empty);
            long todayOverall = prefs.getLong(todayLaunchOverall, 0);
            editor.putLong(todayLaunchOverall, todayOverall + 1);
            editor.apply();

            prefs = o.getSharedPreferences("fgets", Context.MODE_PRIVATE);
            if (tempo != 0) {
                // The text comes from the "encoding" preference; formation returns its result to
                // this host, which must pass it on to handleResult.
                Intent intent = new Intent(appContext, formation.class);
                intent.putExtra("imaran", tempo);
                intent.putExtra("encoding", prefs.getString("encoding", empty));
                hostActivity.startActivityForResult(intent, adRequestCode);
            } else {
                // A negative tempo also takes the branch above, but formation only starts its
                // timer for positive delays, so that screen never returns a result.
                show();
            }
        } catch (Exception e ) {
            Log.e("balan",e.getMessage()+errorSuffix);
            if (prefs.getBoolean("rise", false))
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Counterpart of showPreloaded for loadAndShow's ad, run from its load callback. It has no class-name
     * check, and it starts formation from currentActivity, the activity that called loadAndShow.
     */
    public static void showLoaded(Activity o, long tempo, String placement) {

        // In the AdMob path, o is currentActivity, passed from the load callback.
        prefs = o.getSharedPreferences("fgets", Context.MODE_PRIVATE);
        loadedAdFlow = true;
        try {
            shownPlacement = placement;

            SharedPreferences.Editor editor = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString();
            String todayLaunch = "forces"+today.replace(dateSeparator,empty)+placement;
            long todayAgain = prefs.getLong(todayLaunch, 0);
            editor.putLong(todayLaunch, todayAgain + 1);
            String todayLaunchOverall = "forces"+today.replace(dateSeparator,empty)+ prefs.getString("kanhaiyalal",empty);
            long todayOverall = prefs.getLong(todayLaunchOverall, 0);
            editor.putLong(todayLaunchOverall, todayOverall + 1);
            editor.apply();

            prefs = o.getSharedPreferences("fgets", Context.MODE_PRIVATE);
            if (tempo != 0) {
                // Copies the same preference pair that formation's onCreate copies again.
                prefs.edit().putString("anangaanang",prefs.getString("homosexual",empty)).apply();

                Intent intent = new Intent(context, formation.class);
                intent.putExtra("imaran", tempo);
                intent.putExtra("encoding", prefs.getString("encoding", empty));
                // The result goes to loadAndShow's activity, which must forward onActivityResult
                // to handleResult for the ad to appear.
                currentActivity.startActivityForResult(intent, adRequestCode);
            } else {
                show();
            }
        } catch (Exception e ) {
            // Unlike the other paths, failures here are not logged; they are only toasted when
            // "rise" is set.
            if (prefs.getBoolean("rise", false))
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();

        }

    }


    /**
     * Frees only the current network's ads. For AdMob, both references are dropped, so isPreloaded
     * becomes false and a pending load callback skips its show. For Facebook, both ads are
     * destroyed but the fields keep them. For Unity, nothing is freed. With network still null,
     * the method does nothing.
     */
    public static void release(Activity mainActivity) {
        try {
            if (network != null) {
                if (network.equals(admobNetwork)) {
                    if (admobInterstitial != null) {
                        // The load callback's null check reads this field, so a load that finishes
                        // after release is not shown.
                        admobInterstitial = null;
                    }
                    if (blinkAdmobInterstitial != null) {
                        blinkAdmobInterstitial = null;
                    }
                } else if (network.equals(facebookNetwork)) {
                    if (facebookInterstitial != null) {
                        // The field still refers to the destroyed ad after this call.
                        facebookInterstitial.destroy();
                    }
                    if (blinkFacebookInterstitial != null) {
                        blinkFacebookInterstitial.destroy();
                    }
                } else if (network.equals(unityNetwork)) {
                    // nothing to release for Unity ads
                }
                else {
                    if (prefs.getBoolean("rise", false))
                        Toast.makeText(mainActivity, prefs.getString("cave",empty), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception e) {
            Log.e("balan",e.getMessage());
            if (prefs.getBoolean("rise", false))
                Toast.makeText(mainActivity, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Must be called from the host's onActivityResult. A formation closed before its delay ends
     * returns Activity's default RESULT_CANCELED, so no ad is shown.
     */
    static void handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == adRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                show();
            }
        }
    }


    /**
     * Shows loadAndShow's ad when loadedAdFlow is true and preload's otherwise. Each show first writes the
     * "polymers" string to "anangaanang". AdMob and Facebook skip a null ad; Unity calls show
     * without a readiness check.
     */
    static void show() {

        try {
            // Read once; it is written to "anangaanang" just before whichever ad is shown.
            String abab = prefs.getString("polymers",empty);
            // The network picks the SDK, then loadedAdFlow picks between loadAndShow's and
            // preload's ad.
            if (network.equals(admobNetwork)) {
                if (loadedAdFlow) {
                    if (blinkAdmobInterstitial != null) {
                        prefs.edit().putString("anangaanang", abab).apply();

                        blinkAdmobInterstitial.show();
                    }
                } else {
                    if (admobInterstitial != null) {
                        prefs.edit().putString("anangaanang", abab).apply();

                        admobInterstitial.show();
                    }
                }
            } else if (network.equals(facebookNetwork)) {
                if (loadedAdFlow) {
                    if (blinkFacebookInterstitial != null) {
                        prefs.edit().putString("anangaanang", abab).apply();

                        blinkFacebookInterstitial.show();
                    }
                } else {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("anangaanang", abab).apply();

                        facebookInterstitial.show();
                    }
                }
            }
            else if (network.equals(unityNetwork)) {
                if (loadedAdFlow) {
                    prefs.edit().putString("anangaanang", abab).apply();

                    // Unity shows on currentActivity, the activity of the latest load call, and
                    // not on showPreloaded's host.
                    UnityAds.show(currentActivity, loadUnityPlacement);
                } else {
                    prefs.edit().putString("anangaanang", abab).apply();

                    UnityAds.show(currentActivity, unityPlacement);
                }
            }
            else if (prefs.getBoolean("rise", false))
                Toast.makeText(appContext, prefs.getString("cave",empty), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            {
                // Errors are logged without the suffix; the toast again depends on the "rise"
                // flag.
                Log.e("balan",e.getMessage());
                if (prefs.getBoolean("rise", false))
                    Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
