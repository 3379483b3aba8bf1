package com.evlevo.wallpaper.scooterbestwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Gallery;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Drives the gallery's set, save and share buttons on a chosen wallpaper and checks the result
 * outside the app and the counters it stores. launchAt picks the wallpaper, thanksScreen follows
 * the screen the action opens, and wallpaperBytes reads the raw resource a saved file must match.
 * Save goes through a storage permission request, which the tests answer by calling
 * onRequestPermissionsResult themselves.
 */
public class GalleryActionsTest extends AppTest {

    /**
     * Idles after the selection so the gallery has handled it before a button is pressed.
     */
    static krishnakanta launchAt(int position) {
        krishnakanta gallery = launch();
        ((Gallery) gallery.findViewById(R.id.congrats)).setSelection(position);
        idle();
        return gallery;
    }

    /**
     * Robolectric records a permission request as a started intent with no component, so when the
     * action asked for permission first, that entry is skipped.
     */
    static sampat thanksScreen(krishnakanta gallery) {
        Intent next = shadowOf(gallery).getNextStartedActivity();
        if (next.getComponent() == null) {
            next = shadowOf(gallery).getNextStartedActivity(); // after the permission request
        }
        assertEquals(sampat.class.getName(), next.getComponent().getClassName());
        sampat thanks = Robolectric.buildActivity(sampat.class, next).setup().get();
        idle();
        return thanks;
    }

    static byte[] wallpaperBytes(krishnakanta gallery, int position) throws Exception {
        String name = gallery.getResources().getStringArray(R.array.sanchez)[position];
        int id = gallery.getResources().getIdentifier(name, setting("achieved"), gallery.getPackageName());
        try (InputStream in = gallery.getResources().openRawResource(id)) {
            return in.readAllBytes();
        }
    }

    /**
     * Setting position 1 as the system wallpaper must match its resource in the top-left pixel and
     * raise radhak and akon to 1 each. It must also open sampat with the pumped message.
     */
    @Test
    public void setAsWallpaperAppliesTheSelectedOneAndCountsIt() {
        krishnakanta gallery = launchAt(1);
        gallery.findViewById(R.id.symantec).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(gallery);
        String selected = gallery.getResources().getStringArray(R.array.sanchez)[1];
        assertEquals(LaunchTest.colour(gallery, selected), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(1, prefs().getLong("radhak", 0));
        assertEquals(1, prefs().getLong("akon", 0));
        assertEquals(setting("pumped"), text(thanksScreen(gallery), R.id.sesame));
    }

    @Test
    public void saveAsksForStorageAndOnceGrantedWritesTheSelectedWallpaperUnderDownloads() throws Exception {
        krishnakanta gallery = launchAt(2);
        gallery.findViewById(R.id.bowen).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);

        // Granted before the callback so a check of the permission inside it passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        gallery.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        // The file name is rams, ogden, the wallpaper name, ishrat and elementary joined in that
        // order.
        String name = setting("rams") + setting("ogden") + gallery.getResources().getStringArray(R.array.sanchez)[2]
                + setting("ishrat") + setting("elementary");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        assertArrayEquals(wallpaperBytes(gallery, 2), Files.readAllBytes(saved.toPath()));
        assertEquals(1, prefs().getLong("toxicity", 0));
        // The message is the compiled setting followed by the file name.
        assertEquals(setting("compiled") + name, text(thanksScreen(gallery), R.id.sesame));

        gallery.findViewById(R.id.bowen).performClick(); // saved again: the file is replaced
        // With the permission now held, the click writes without a new request, and the file holds
        // the same bytes.
        assertArrayEquals(wallpaperBytes(gallery, 2), Files.readAllBytes(saved.toPath()));
    }

    /**
     * With the request denied, Downloads is missing or empty and toxicity stays 0. The only
     * started intent is the permission request.
     */
    @Test
    public void saveRefusedWritesNothing() {
        krishnakanta gallery = launchAt(0);
        gallery.findViewById(R.id.bowen).performClick();
        gallery.onRequestPermissionsResult(0, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).exists()
                && Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list().length > 0);
        assertEquals(0, prefs().getLong("toxicity", 0));
        assertNull(shadowOf(gallery).getNextStartedActivity().getComponent()); // the permission request
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    /**
     * The permission is granted first so sharing starts without a request. The chooser, titled by
     * the riders setting, wraps a SEND of a PNG through a content URI whose authority is the
     * package name, with read access granted.
     */
    @Test
    public void shareOffersTheSelectedWallpaperThroughTheFileProvider() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        krishnakanta gallery = launchAt(1);
        gallery.findViewById(R.id.amended).performClick();
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(setting("riders"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(gallery.getPackageName(), uri.getAuthority());
        assertEquals("image/png", share.getType());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The shared copy lies under the hasmukh folder of the cache directory, named by the URI's
        // last segment.
        File shared = new File(new File(gallery.getCacheDir(), setting("hasmukh")), uri.getLastPathSegment());
        assertTrue(shared.length() > 0);
    }

    /**
     * makeDirs returns true for an existing folder and for nested folders it creates, and false
     * when a plain file stands where a parent folder must be.
     */
    @Test
    public void souvenirsTellsWhetherAFolderExistsOrCanBeMade() throws Exception {
        File base = RuntimeEnvironment.getApplication().getCacheDir();
        assertTrue(krishnakanta.makeDirs(base.getPath()));
        assertTrue(krishnakanta.makeDirs(new File(base, "made/here").getPath()));
        File plainFile = new File(base, "plain");
        assertTrue(plainFile.createNewFile());
        assertFalse(krishnakanta.makeDirs(new File(plainFile, "below").getPath()));
    }
}
