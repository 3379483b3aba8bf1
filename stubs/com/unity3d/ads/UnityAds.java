/*
 * Plain stand-in for the Unity Ads SDK, an ad service that is not rebuilt: no network, nothing
 * drawn. initialize makes ready, later on the main thread, each placement the app has asked about
 * with isReady, and announces it; a game id that is empty fails. show ends with onUnityAdsFinish.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, final String gameId, final IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (gameId == null || gameId.isEmpty()) {
                    adsListener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No game id");
                    return;
                }
                for (String placementId : new ArrayList<>(asked)) {
                    ready.add(placementId);
                    adsListener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static void show(Activity activity, final String placementId) {
        final IUnityAdsListener adsListener = listener;
        if (adsListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adsListener.onUnityAdsStart(placementId);
                adsListener.onUnityAdsFinish(placementId, ready.contains(placementId) ? FinishState.COMPLETED : FinishState.ERROR);
            }
        });
    }
}
