package com.evlevo.wallpaper.scooterbestwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as its launcher does and reads what it stored; removes the settings node after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("fgets", 0);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityController<krishnakanta> launched;

    static krishnakanta launch() {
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

    static DatabaseReference node() {
        return FirebaseDatabase.getInstance().getReference(setting("lansing") + setting("pilgrim"));
    }

    /** Publishes the local settings with fields changed, as a version newer than any before. */
    static void publish(String field, Object value) throws Exception {
        potential settings = new Gson().fromJson(setting("cops"), potential.class);
        potential.class.getField(field).set(settings, value);
        kiranmay remote = new kiranmay();
        remote.readily = prefs().getLong("punyabrata", 0) + 1;
        remote.bolts = settings;
        node().setValue(remote);
    }

    @After
    public void removeNode() {
        node().setValue(null);
    }
}
