/*
 * The node holds a kiranmay with version readily and settings bolts. The local copy is the JSON
 * under cops, with its version under punyabrata, and dresses holds the built-in version. Tests
 * launch, change the node or the local copy, launch again and read the result; rise tells whether
 * the settings were applied.
 */
package com.evlevo.wallpaper.scooterbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RemoteSettingsTest extends AppTest {

    /**
     * Parses the stored JSON at each call, so a read after a launch sees that launch's copy.
     */
    static potential local() {
        return new Gson().fromJson(setting("cops"), potential.class);
    }

    @Test
    public void firstLaunchPublishesTheBuiltInSettingsAndTakesTheLocalCopyFromTheNode() throws Exception {
        launch();
        // On an empty node the first launch publishes version dresses with goggles from buddhist.
        // The local copy takes that version and a riot from headaches.
        long builtIn = Long.parseLong(setting("dresses"));
        kiranmay published = readNode();
        assertEquals(builtIn, published.readily);
        assertEquals(setting("buddhist"), published.bolts.goggles);
        assertEquals(builtIn, prefs().getLong("punyabrata", 0));
        assertEquals(Long.parseLong(setting("headaches")), local().riot);
    }

    @Test
    public void aNewerNodeReplacesTheLocalCopyAndIsApplied() throws Exception {
        launch();
        publish("goggles", setting("analyses"));
        launch();
        assertEquals(Long.parseLong(setting("dresses")) + 1, prefs().getLong("punyabrata", 0));
        assertEquals(setting("analyses"), local().goggles);
        assertTrue(prefs().getBoolean("rise", false));
    }

    @Test
    public void version999KeepsAnUpToDateLocalCopy() throws Exception {
        launch();
        publish("goggles", setting("analyses"));
        kiranmay remote = readNode();
        // Republished at version 999 with goggles changed; the next launch keeps the buddhist
        // value and the built-in version.
        remote.readily = 999;
        node().setValue(remote);
        launch();
        assertEquals(setting("buddhist"), local().goggles);
        assertEquals(Long.parseLong(setting("dresses")), prefs().getLong("punyabrata", 0));
    }

    @Test
    public void offlineTheLocalCopyIsAppliedOnlyWhenItIsNewEnough() throws Exception {
        launch();
        potential debug = local();
        debug.goggles = setting("analyses");
        long builtIn = Long.parseLong(setting("dresses"));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app works from its local copy.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // A local copy at the built-in version is applied.
        prefs().edit().putString("cops", new Gson().toJson(debug)).putLong("punyabrata", builtIn).commit();
        launch();
        assertTrue(prefs().getBoolean("rise", false));

        // One below the built-in version, it is not applied.
        prefs().edit().putLong("punyabrata", builtIn - 1).commit();
        launch();
        assertFalse(prefs().getBoolean("rise", false));
    }

    private static kiranmay readNode() {
        // A one-slot array carries the value out of the callback; idle delivers it, and a
        // cancelled read leaves null.
        kiranmay[] value = new kiranmay[1];
        node().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(kiranmay.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }
}
