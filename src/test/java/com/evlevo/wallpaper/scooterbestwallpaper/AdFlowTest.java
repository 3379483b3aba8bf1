/*
 * Runs each ad flow end to end. A test first launches once so the local settings exist. It then
 * publishes a pattern into one remote settings field and launches again so that version is taken.
 * Finally it uses the screen and asks shown whether the network displayed the ad. Two networks'
 * shows are read from the static shown fields of their InterstitialAd classes, and Unity's from
 * the placement's daily click counter. Those fields outlive launches, so forget must come after
 * any earlier show and before the step under test.
 */
package com.evlevo.wallpaper.scooterbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Gallery;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

/** Each ad flow, run from its screen on each network with patterns that the remote settings deliver. */
public class AdFlowTest extends AppTest {

    static final String[] NETWORKS = {"know", "incest", "farmer"};

    /**
     * The fields follow prove's order: five shows, leadIn as interval, five clicks, start 0, mod
     * 1, chance 100, the key's stored network value, then the id. For example, pattern("know",
     * 500, "game#x") gives "5,500,5,0,1,100," plus setting("know") plus ",game#x".
     */
    static String pattern(String network, long leadIn, String id) {
        return "5," + leadIn + ",5,0,1,100," + setting(network) + "," + id;
    }

    /** Lets the loads finish, runs the lead-in screen if one opened, and tells whether the network showed the ad. */
    static boolean shown(Activity screen, String network, String placement) {
        idle();
        // A flow with a lead-in starts formation for a result; otherwise this is null and the
        // network check follows at once.
        ShadowActivity.IntentForResult leadIn = shadowOf(screen).getNextStartedActivityForResult();
        if (leadIn != null) {
            assertEquals(formation.class.getName(), leadIn.intent.getComponent().getClassName());
            formation wait = Robolectric.buildActivity(formation.class, leadIn.intent).setup().get();
            // Advances the clock by the delay in the imaran extra, 0 when absent, after which
            // formation finishes itself.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(leadIn.intent.getLongExtra("imaran", 0)));
            assertTrue(wait.isFinishing());
            // Returns formation's result to the screen as the system would, which lets the flow go
            // on; the idle after it runs the show.
            shadowOf(screen).receiveResult(leadIn.intent, shadowOf(wait).getResultCode(), shadowOf(wait).getResultIntent());
            idle();
        }
        switch (network) {
            case "know":
                return com.google.android.gms.ads.InterstitialAd.shown != null;
            case "incest":
                return com.facebook.ads.InterstitialAd.shown != null;
            default:
                return lunch.todayClicks(screen, placement) == 1; // the completed Unity view is counted
        }
    }

    /**
     * Clears both static shown fields; the Unity check instead compares today's click counter with
     * exactly 1.
     */
    static void forget() {
        com.google.android.gms.ads.InterstitialAd.shown = null;
        com.facebook.ads.InterstitialAd.shown = null;
    }

    @Test
    public void immediateAdAtTheGalleryLaunch() throws Exception {
        for (String network : NETWORKS) {
            launch();
            publish("patterns21", pattern(network, 500, "game#gallery-now"));
            forget();
            krishnakanta gallery = launch();
            assertTrue(network, shown(gallery, network, setting("flamingo")));
        }
    }

    /**
     * Forgets only after the second launch, which takes the published version, so an ad shown by
     * the gallery at that launch is not counted.
     */
    static void immediateAdOn(Class<? extends Activity> screen, String field, String placement) throws Exception {
        for (String network : NETWORKS) {
            launch();
            publish(field, pattern(network, 500, "game#" + field));
            launch();
            forget();
            assertTrue(network, shown(start(screen), network, setting(placement)));
        }
    }

    @Test
    public void immediateAdOnTheThankYouScreen() throws Exception {
        immediateAdOn(sampat.class, "patterns31", "talin");
    }

    @Test
    public void immediateAdOnTheMoreAppsScreen() throws Exception {
        immediateAdOn(quinn.class, "patterns41", "abused");
    }

    /**
     * Each opening of quinn is one request and must raise the click count by one. The ready
     * callback, reached through the private static listener field of UnityAds, must not raise it
     * again. So request 1 reads 1 before and after the callback, and request 2 reads 2.
     */
    @Test
    public void aUnityAdIsShownOncePerRequestEvenWhenItsPlacementIsReadyAgain() throws Exception {
        launch();
        publish("patterns41", pattern("farmer", 0, "game#once"));
        launch();
        String placement = setting("abused");
        Field listener = UnityAds.class.getDeclaredField("listener");
        listener.setAccessible(true);
        for (int request = 1; request <= 2; request++) {
            quinn screen = start(quinn.class); // the first request loads the placement, the second finds it ready
            assertEquals(request, lunch.todayClicks(screen, placement));
            ((IUnityAdsListener) listener.get(null)).onUnityAdsReady("once"); // the placement has reloaded
            idle();
            assertEquals(request, lunch.todayClicks(screen, placement));
        }
    }

    /**
     * Renders thumbnail views until the appellate show count moves from its base, at most 20 times
     * so a rule that never fires fails the assertion instead of looping. Exactly one more show is
     * expected.
     */
    @Test
    public void preloadedAdShownWhileBrowsingThumbnails() throws Exception {
        for (String network : NETWORKS) {
            launch();
            publish("patterns22", pattern(network, 500, "game#gallery-later"));
            krishnakanta gallery = launch();
            forget();
            Gallery thumbnails = gallery.findViewById(R.id.congrats);
            String placement = setting("appellate");
            long shows = lunch.todayShows(gallery, placement);
            for (int views = 0; views < 20 && lunch.todayShows(gallery, placement) == shows; views++) {
                thumbnails.getAdapter().getView(0, null, thumbnails);
            }
            assertEquals(shows + 1, lunch.todayShows(gallery, placement));
            assertTrue(network, shown(gallery, network, placement));
        }
    }

    @Test
    public void preloadedAdShownByTheGuestButton() throws Exception {
        for (String network : NETWORKS) {
            launch();
            publish("patterns32", pattern(network, 500, "game#done-later"));
            launch();
            sampat thanks = start(sampat.class);
            forget();
            thanks.findViewById(R.id.vivid).performClick();
            assertTrue(network, shown(thanks, network, setting("brick")));
        }
    }

    @Test
    public void closingTheGalleryReleasesItsAds() throws Exception {
        launch();
        publish("patterns22", pattern("know", 0, "gallery-later"));
        launch();
        assertNotNull(lunch.admobInterstitial);
        launched.pause().stop().destroy();
        assertNull(lunch.admobInterstitial);
    }
}
