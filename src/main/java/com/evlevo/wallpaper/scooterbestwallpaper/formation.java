/*
 * Shows a full-screen, title-less screen with one centred white line of text from the launching
 * intent, then finishes with RESULT_OK after a delay. lunch starts it with startActivityForResult,
 * and handleResult then shows an interstitial. The delay and the text arrive as the "imaran" and
 * "encoding" extras. The result carries one extra whose name is read from the "fgets" preferences.
 * With no delay above zero, the screen stays open and sends no result of its own.
 */
package com.evlevo.wallpaper.scooterbestwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class formation extends Activity {

    Bundle extras;
    String msg;
    /**
     * Delay in milliseconds. It is 0 when the intent has no extras or no "imaran" long, and then
     * no timer is started.
     */
    long tempo;
    /**
     * Name of the result extra, read from the "taran" preference, or "" when unset.
     */
    String resultKey;
    SharedPreferences myPrefs;
    /**
     * Stays null unless a timer was started; onDestroy checks for this.
     */
    CountDownTimer timer;

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        if (extras == null) {
            tempo = 0;
            msg = "";
        } else {
            tempo = extras.getLong("imaran");
            msg = extras.getString("encoding");
        }

        myPrefs = this.getSharedPreferences("fgets", Context.MODE_PRIVATE);
        resultKey = myPrefs.getString("taran","");

        // Copies another stored string into "anangaanang", as showLoaded also does before it
        // launches this screen.
        myPrefs.edit().putString("anangaanang", myPrefs.getString("homosexual","")).apply();

        // Window features must be requested before setContentView, which comes later in this
        // method.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        TextView tv = new TextView(this);

        RelativeLayout.LayoutParams match = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(match);
        tv.setText(msg);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams wrap1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        wrap1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(tv, wrap1);

        setContentView(relativeLayout);

        // After the delay, report success to the caller so it can show the ad
        if (tempo > 0) {
            // The tick interval equals the whole delay, so the timer in effect only fires its
            // finish, and onTick has nothing to do.
            timer = new CountDownTimer(tempo, tempo) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(resultKey,"");
                    // handleResult checks only RESULT_OK and the request code, so the empty
                    // extra's value is never read there.
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // A screen left or recreated before the delay ends reports nothing.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
