/*
 * Checks the gallery the launcher opens: one thumbnail per name in the sanchez array, and a
 * preview that follows the selection. Each preview is compared with its wallpaper resource by the
 * top-left pixel, which colour also provides to GalleryActionsTest.
 */
package com.evlevo.wallpaper.scooterbestwallpaper;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;

public class LaunchTest extends AppTest {

    /**
     * Decodes the named resource, its type taken from the achieved setting, and returns its
     * top-left pixel.
     */
    static int colour(krishnakanta gallery, String wallpaper) {
        int id = gallery.getResources().getIdentifier(wallpaper, setting("achieved"), gallery.getPackageName());
        return BitmapFactory.decodeResource(gallery.getResources(), id).getPixel(0, 0);
    }

    @Test
    public void launcherOpensTheGalleryWithEveryWallpaperAndPreviewsTheSelectedOne() {
        krishnakanta gallery = launch();
        Gallery thumbnails = gallery.findViewById(R.id.congrats);
        String[] wallpapers = gallery.getResources().getStringArray(R.array.sanchez);
        assertEquals(wallpapers.length, thumbnails.getCount());

        ImageView preview = gallery.findViewById(R.id.rodriguez);
        for (int position = wallpapers.length - 1; position >= 0; position--) {
            thumbnails.setSelection(position);
            // Idles so the selection change has updated the preview before it is read.
            idle();
            Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
            assertEquals(colour(gallery, wallpapers[position]), shown.getPixel(0, 0));
        }
        System.out.println("Gallery open: " + thumbnails.getCount() + " wallpapers, preview of "
                + wallpapers[thumbnails.getSelectedItemPosition()]);
    }
}
