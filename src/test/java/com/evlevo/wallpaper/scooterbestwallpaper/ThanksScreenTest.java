/*
 * Opens sampat after a launch and checks its texts, what its buttons start or finish, and the
 * counters and marker it stores. The screen sets the anangaanang marker, to react on opening and
 * to plunge after the developer page. Together with lunch.shownPlacement, that marker decides on
 * resume whether the screen stays. Counters set directly, such as mannan, radhak and akon, change
 * what it shows.
 */
package com.evlevo.wallpaper.scooterbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** sampat, the screen that follows setting or saving a wallpaper. */
public class ThanksScreenTest extends AppTest {

    @Test
    public void opensWithEveryTextFromTheSettingsAndTheRatingPrompt() {
        launch();
        sampat screen = start(sampat.class);
        String[] keys = {"unfinished", "carol", "portrait", "rutland"};
        int[] views = {R.id.maari, R.id.vivid, R.id.gandesha, R.id.roaming};
        for (int i = 0; i < keys.length; i++) {
            assertFalse(setting(keys[i]).isEmpty());
            assertEquals(setting(keys[i]), text(screen, views[i]));
        }
        // The rating prompt curly is visible with no counters set.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.curly).getVisibility());
        assertEquals(setting("react"), setting("anangaanang"));
    }

    @Test
    public void showsTheLineInsteadOfThePromptAndHidesGuestForFrequentUsers() {
        launch();
        prefs().edit().putLong("mannan", 1).commit();
        sampat rated = start(sampat.class);
        // With mannan at 1, the massive line replaces the prompt and curly is gone.
        assertEquals(setting("massive"), text(rated, R.id.roaming));
        assertEquals(View.GONE, rated.findViewById(R.id.curly).getVisibility());

        // With these counters the guest vivid is hidden, maari is centred instead of
        // right-aligned, and liberia is counted once.
        prefs().edit().putLong("mannan", 0).putLong("akon", 10).putLong("verify", 6)
                .putLong("radhak", 1).putLong("toxicity", 1).commit();
        sampat frequent = start(sampat.class);
        assertEquals(View.GONE, frequent.findViewById(R.id.vivid).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) frequent.findViewById(R.id.maari).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("liberia", 0));
    }

    @Test
    public void playOpensThisAppsPageInTheStoreAppAndCountsIt() {
        launch();
        ComponentName store = installStore();
        sampat screen = start(sampat.class);
        screen.findViewById(R.id.maari).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(store, opened.getComponent());
        assertEquals(setting("russians") + screen.getPackageName(), opened.getDataString());
        // The store app gets russians plus the package name, and mannan counts the click.
        assertEquals(1, prefs().getLong("mannan", 0));
    }

    @Test
    public void playWithoutTheStoreAppOpensTheWebLinkThenTheDeveloperPageOrMoreApps() {
        launch();
        sampat screen = start(sampat.class);
        screen.findViewById(R.id.maari).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertNull(web.getComponent());
        assertEquals(setting("legacy") + screen.getPackageName(), web.getDataString());
        assertEquals(1, prefs().getLong("mannan", 0));

        // With mannan now 1, the second click opens the developer page, afro plus aest, with every
        // bit of the adware flags set. The marker becomes plunge.
        screen.findViewById(R.id.maari).performClick();
        Intent developer = shadowOf(screen).getNextStartedActivity();
        assertEquals(setting("afro") + setting("aest"), developer.getDataString());
        assertEquals(Integer.parseInt(setting("adware")), developer.getFlags() & Integer.parseInt(setting("adware")));
        assertEquals(setting("plunge"), setting("anangaanang"));

        // With radhak at 1 as well, the click opens quinn instead.
        prefs().edit().putLong("radhak", 1).commit();
        sampat odd = start(sampat.class);
        odd.findViewById(R.id.maari).performClick();
        assertEquals(quinn.class.getName(), shadowOf(odd).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * With no ad pattern published, the guest button finishes the screen just as close regimes
     * does.
     */
    @Test
    public void guestWithoutAnAdAndCloseFinishTheScreen() {
        launch();
        sampat guest = start(sampat.class);
        guest.findViewById(R.id.vivid).performClick();
        assertTrue(guest.isFinishing());
        sampat close = start(sampat.class);
        close.findViewById(R.id.regimes).performClick();
        assertTrue(close.isFinishing());
    }

    @Test
    public void returningKeepsTheScreenOnlyAfterItsOwnMarkers() {
        launch();
        // Each row sets the marker from its first key and lunch.shownPlacement from its second,
        // then pauses and resumes. Only the polymers-with-brick row and the plunge row close the
        // screen.
        String[][] returns = {{"react", "", "keeps"}, {"homosexual", "", "keeps"}, {"polymers", "talin", "keeps"},
                {"polymers", "brick", "closes"}, {"plunge", "", "closes"}};
        for (String[] from : returns) {
            // A fresh screen per row, so one row's close does not carry over.
            ActivityController<sampat> screen = Robolectric.buildActivity(sampat.class).setup();
            prefs().edit().putString("anangaanang", setting(from[0])).commit();
            lunch.shownPlacement = setting(from[1]);
            screen.pause().resume();
            assertEquals(from[0] + " " + from[1], from[2].equals("closes"), screen.get().isFinishing());
            // After the pause and resume the marker reads react again, whatever it was set to.
            assertEquals(setting("react"), setting("anangaanang"));
        }
    }
}
