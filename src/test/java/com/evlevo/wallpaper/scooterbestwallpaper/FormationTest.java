/*
 * Builds formation directly from an intent carrying the delay extra imaran and the message extra
 * encoding. It then advances the main looper's clock to see when the screen finishes and with what
 * result.
 */
package com.evlevo.wallpaper.scooterbestwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** formation, the lead-in screen shown before an ad. */
public class FormationTest extends AppTest {

    @Test
    public void showsItsMessageThenFinishesWithOkAfterTheDelay() {
        // Launched first so the folio and taran settings exist in the preferences.
        launch();
        Intent wait = new Intent().putExtra("imaran", 1000L).putExtra("encoding", setting("folio"));
        formation screen = Robolectric.buildActivity(formation.class, wait).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The message is the first child of the screen's root layout.
        TextView message = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(setting("folio"), message.getText().toString());

        assertFalse(screen.isFinishing());
        // Exactly the 1000 ms delay must pass before it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(setting("taran")));
    }

    @Test
    public void withoutExtrasItStaysOpen() {
        // No launch and no extras: a minute of looper time passes without a timed finish.
        formation screen = Robolectric.buildActivity(formation.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(screen.isFinishing());
    }
}
