/*
 * Opens quinn after a launch has stored the settings and checks its texts against them. It also
 * checks the links its entries start, first with no store app and then after installStore
 * registers one. ENTRIES, TITLES and APPS line up by index: row i holds the title view, the
 * clicked view and a view showing aclu. TITLES[i] names its title setting, and APPS[i] names the
 * setting appended to its link.
 */
package com.evlevo.wallpaper.scooterbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** quinn, the more-apps screen: eight entries, each opening its app's page. */
public class MoreAppsTest extends AppTest {

    static final int[][] ENTRIES = {
            {R.id.pranit, R.id.cozy, R.id.negro}, {R.id.kits, R.id.lifestyle, R.id.isabel},
            {R.id.glasses, R.id.hush, R.id.prepared}, {R.id.discussing, R.id.firearm, R.id.torso},
            {R.id.tanner, R.id.dhanesh, R.id.capturing}, {R.id.sapphire, R.id.chic, R.id.blanket},
            {R.id.hate, R.id.signatures, R.id.fleming}, {R.id.ekanath, R.id.refusing, R.id.monogram}};
    static final String[] TITLES = {"romantic", "shrenik", "himnish", "draper", "supra", "judgments", "assign", "plenary"};
    static final String[] APPS = {"filming", "timeless", "ketan", "apology", "otto", "congo", "lexicon", "avkash"};

    @Test
    public void opensWithEveryTextFromTheSettings() {
        launch();
        quinn screen = start(quinn.class);
        assertEquals(setting("webpage"), text(screen, R.id.rubbish));
        for (int i = 0; i < ENTRIES.length; i++) {
            assertFalse(setting(TITLES[i]).isEmpty());
            assertEquals(setting(TITLES[i]), text(screen, ENTRIES[i][0]));
            assertEquals(setting("aclu"), text(screen, ENTRIES[i][2]));
        }
        // Opening the screen leaves the anangaanang marker equal to the righteous setting.
        assertEquals(setting("righteous"), setting("anangaanang"));
    }

    @Test
    public void opensWithoutAStoredSettingsObject() {
        launch();
        // Removing the stored JSON under cops after the launch must not change the first title.
        prefs().edit().remove("cops").commit();
        assertEquals(setting("romantic"), text(start(quinn.class), R.id.pranit));
    }

    @Test
    public void anEntryThatNoAppCanOpenOpensNothing() {
        launch();
        // With this on, Robolectric throws ActivityNotFoundException for an intent nothing
        // resolves. The click must cope with that: nothing starts and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        quinn screen = start(quinn.class);
        screen.findViewById(ENTRIES[0][1]).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void eachEntryOpensItsPageOnTheWebWithoutTheStoreAppAndInItOtherwise() {
        launch();
        quinn screen = start(quinn.class);
        for (int i = 0; i < ENTRIES.length; i++) {
            screen.findViewById(ENTRIES[i][1]).performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            // Without the store app, the link is the legacy prefix plus the app's setting, with no
            // component set.
            assertEquals(setting("legacy") + setting(APPS[i]), opened.getDataString());
            assertNull(opened.getComponent());
        }

        // The same open screen is clicked again, so whether the store app exists is decided at
        // click time.
        ComponentName store = installStore();
        for (int i = 0; i < ENTRIES.length; i++) {
            screen.findViewById(ENTRIES[i][1]).performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(setting("russians") + setting(APPS[i]), opened.getDataString());
            assertEquals(store, opened.getComponent());
        }

        screen.findViewById(R.id.forgot).performClick();
        assertTrue(screen.isFinishing());
    }
}
