/*
 * Everything goes through static state: the fgets preferences, the Firebase node named by two
 * settings, and launched, the controller of the latest launch. Tests launch before reading
 * settings or publishing. A change published to the node reaches the local copy at the next
 * launch.
 */
package com.evlevo.wallpaper.scooterbestwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as its launcher does and reads what it stored; removes the settings node after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("fgets", 0);
    }

    /**
     * Returns an empty string for a key that is not stored.
     */
    static String setting(String key) {
        return prefs().getString(key, "");
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Runs what is due on the paused main looper without moving its clock; delayed tasks need
     * idleFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityController<krishnakanta> launched;

    static krishnakanta launch() {
        // Makes AsyncTasks run inline on the calling thread, so their work is done by the time
        // setup and idle return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launched = Robolectric.buildActivity(krishnakanta.class, intent).setup();
        idle();
        return launched.get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Installs the preferred store app, which opens the store links. */
    static ComponentName installStore() {
        // The store activity lives in the package named by impression, with that package plus
        // .Details as its class. It receives VIEW links with the scheme of the russians link.
        ComponentName store = new ComponentName(setting("impression"), setting("impression") + ".Details");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(store);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme(Uri.parse(setting("russians")).getScheme());
        packages.addIntentFilterForActivity(store, links);
        return store;
    }

    static DatabaseReference node() {
        return FirebaseDatabase.getInstance().getReference(setting("lansing") + setting("pilgrim"));
    }

    /** Publishes the local settings with one field changed, as a version one newer than the local copy. */
    static void publish(String field, Object value) throws Exception {
        // getField needs a public field, and the value's type must suit it, which is why riot is
        // published as 0L.
        potential settings = new Gson().fromJson(setting("cops"), potential.class);
        potential.class.getField(field).set(settings, value);
        kiranmay remote = new kiranmay();
        // One above the local version, so the next launch sees the node as newer; for example, a
        // local 7 publishes 8.
        remote.readily = prefs().getLong("punyabrata", 0) + 1;
        remote.bolts = settings;
        node().setValue(remote);
    }

    /**
     * Clearing the node keeps one test's published settings from reaching the next test's first
     * launch.
     */
    @After
    public void removeNode() {
        node().setValue(null);
    }
}
