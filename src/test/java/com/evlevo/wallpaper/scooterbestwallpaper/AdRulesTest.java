/*
 * Calls the rules directly on a launched gallery rather than through screens. It reads the per-day
 * counters the app keeps in the fgets preferences, keyed by a prefix plus a placement or the date.
 */
package com.evlevo.wallpaper.scooterbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the ad flows rest on: pattern parsing, the every-mod-th rule and the daily counters. */
public class AdRulesTest extends AppTest {

    @Test
    public void patternParsingAndItsFallbacks() {
        // Spaces are trimmed, the network is lower-cased, and a mod of 0 is read as 1.
        prove parsed = new prove(" 5, 2,10,3,0,1, AB,x ");
        assertEquals(Arrays.asList(5L, 2L, 10L, 3L, 1L, 1L), Arrays.asList(parsed.maxShows, parsed.interval,
                parsed.maxClicks, parsed.start, parsed.mod, parsed.chance));
        assertEquals("ab", parsed.network);
        assertEquals("x", parsed.adId);

        // Too few fields, a non-number or an empty numeric field each leave the numbers summing to
        // zero and the network and id empty.
        for (String malformed : new String[] {"", "5,2,10,3,1,1,ab", "x,2,10,3,1,1,ab,id", "5,2,10,,1,1,ab,id",
                "5,2,10,x,1,1,ab,id", "5,2,10,3,y,1,ab,id", "5,2,10,3,1,,ab,id"}) {
            prove fallback = new prove(malformed);
            assertEquals(malformed, 0, fallback.maxShows + fallback.maxClicks + fallback.mod + fallback.chance);
            assertEquals("", fallback.network + fallback.adId);
        }
    }

    @Test
    public void payingPassesAfterStartOnEveryModthCallWhileBelowTheDailyDraw() {
        krishnakanta gallery = launch();
        List<Integer> passed = new ArrayList<>();
        for (int call = 1; call <= 12; call++) {
            if (call == 10) {
                prefs().edit().putLong("compliment" + "rule", 1).commit(); // today's draw reaches the limit
            }
            // With 2, 3 and 1, calls 3, 6 and 9 pass. Once the counter under compliment plus the
            // placement reaches 1, call 12, the next third call, is refused.
            if (lunch.shouldShow(gallery, "rule", 2L, 3L, 1L)) {
                passed.add(call);
            }
        }
        assertEquals(Arrays.asList(3, 6, 9), passed);
    }

    @Test
    public void noAdLoadsOnceThePlayButtonWasUsedOrWhenTheLaunchDrawPassesRiot() throws Exception {
        launch();
        publish("patterns21", AdFlowTest.pattern("incest", 0, "gated"));
        // With mannan at 1 the second launch must show nothing; forget clears any show from the
        // first launch so only the second is checked.
        prefs().edit().putLong("mannan", 1).commit();
        AdFlowTest.forget();
        launch();
        assertNull(com.facebook.ads.InterstitialAd.shown);

        prefs().edit().putLong("mannan", 0).commit();
        // With mannan back at 0, riot published as 0 alone must stop the ad, and the launch stores
        // false under perimeter.
        publish("riot", 0L);
        launch();
        assertFalse(prefs().getBoolean("perimeter", true));
        assertNull(com.facebook.ads.InterstitialAd.shown);
    }

    @Test
    public void shownAdsAreCountedPerDayPerPlacementAndOverall() throws Exception {
        launch();
        publish("patterns22", AdFlowTest.pattern("know", 0, "counted"));
        krishnakanta gallery = launch();
        String placement = setting("appellate");
        lunch.showPreloaded(gallery, 0, placement);
        lunch.showPreloaded(gallery, 0, placement);
        assertEquals(2, lunch.todayShows(gallery, placement));
        // java.sql.Date prints the local date as year-month-day, so removing the dashes gives the
        // eight digits used in the overall counter key.
        String today = new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
        assertEquals(2, prefs().getLong("forces" + today + setting("kanhaiyalal"), 0));
        assertEquals(0, lunch.todayClicks(gallery, placement));

        lunch.showPreloaded(start(quinn.class), 0, placement); // not the screen the ad was loaded for
        assertEquals(2, lunch.todayShows(gallery, placement));
    }
}
