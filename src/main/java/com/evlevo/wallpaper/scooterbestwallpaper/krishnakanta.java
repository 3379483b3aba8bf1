/*
 * Shows a gallery of wallpaper images bundled in the app, previews the selected one at full size,
 * and lets the user set it as the wallpaper, save it to Downloads or share it. onCreate first
 * copies key/value pairs from an encoded raw resource into the "fgets" preferences, and then reads
 * every configuration string from there. It then compares a locally stored version number
 * ("punyabrata") with the "readily" value in Firebase Realtime Database, downloads the settings
 * object when they differ, and finally calls applySettings(), which decides whether lunch loads,
 * shows or preloads each placement. The settings JSON under "cops" and the "perimeter" and
 * "mannan" preferences are shared state, read again by the gallery adapter, showGalleryAd() and
 * onResume().
 */
package com.evlevo.wallpaper.scooterbestwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;


public class krishnakanta extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * The preview bitmap now on screen. ImageLoadTask recycles it before putting in a newer one.
     */
    private Bitmap overflow;
    /**
     * stations holds the thumbnail resource ids (from R.array.inquiry) and backs the adapter.
     * bridging holds the full-size ids (from R.array.sanchez), which are looked up by gallery
     * position.
     */
    private ArrayList<Integer> stations;
    private ArrayList<Integer> bridging;
    private ImageView registrant;
    /**
     * The decode task for the latest selection, or null once it has delivered its bitmap.
     */
    private ImageLoadTask mean;
    private Gallery thank;
    /**
     * While true, onItemSelected starts no new preview decode.
     */
    boolean knowing;
    potential mLocalConfig;
    /**
     * These strings are all filled from preferences in onCreate. The code uses them as preference
     * keys, placement names, path pieces, MediaStore column names and the resource type passed to
     * getIdentifier.
     */
    String emerges = "";
    int roger;
    int harivansh = 0;
    String canyon = "";
    String tribe = "";
    String trans = "";
    String inspection = "";
    String pradosh = "";
    String kushik = "";
    String hungarian = "";
    String satyapriya = "";
    String scottish = "";
    String repeating = "";
    String initiated = "";
    String vids = "";
    String diminished = "";
    String galleryLoadPlacement = "";
    String saturdays = "";
    String desks = "";
    String imageName = "";
    String mapped = "";
    String taco = "";
    String exchange = "";
    String corps = "";
    String postfix = "";
    String interiors = "";
    String galleryPreloadPlacement = "";
    String housed = "";
    String vighneshvignesh = "";
    String comprises = "";
    String narun = "";
    String endangered = "";
    String depend = "";
    String bliss = "";
    String founding = "";
    String bulgaria = "";
    String isle = "";
    String msgid = "";
    String baked = "";
    /**
     * planners is the default settings version, and the number that the local and remote versions
     * are compared against.
     */
    long planners;
    long member;

    potential aghat;
    potential maharath;

    /**
     * Counts adapter getView calls since the last showGalleryAd() from the gallery.
     */
    private int mithilesh = 0;

    /**
     * Parsed from the same preference as planners. Used as the exclusive bound for the random
     * weights and as the PNG quality.
     */
    int libtool;

    SharedPreferences manages;
    SharedPreferences.Editor disciples;
    kiranmay jerseys;
    kiranmay preferable;
    kiranmay opposed;

    /**
     * A per-launch random weight in 1..libtool, compared with the riot threshold in
     * applySettings().
     */
    long junction;

    /**
     * vogue is the remote version read from Firebase; grade is the local version read from
     * "punyabrata".
     */
    Long vogue;
    Long grade;

    /**
     * Becomes true once either Firebase callback for the version read has run.
     */
    boolean reset;
    FirebaseDatabase tally;
    DatabaseReference anwar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        garment=0;
        hero=0;
        // Mode 0 is Context.MODE_PRIVATE. Every later getSharedPreferences("fgets", 0) call refers
        // to this same store.
        manages = getSharedPreferences("fgets", 0);
        disciples = manages.edit();
        // Must run before the reads below, because it writes the configuration keys they look up.
        classified();
        inspection = "";

        // Each field falls back to an empty string when its key is absent.
        hungarian = manages.getString("galav", inspection);
        initiated = manages.getString("patagonia", inspection);
        narun = manages.getString("activation", inspection);
        satyapriya = manages.getString("lateral", inspection);
        pradosh = manages.getString("secs", inspection);
        depend = manages.getString("payload", inspection);
        galleryLoadPlacement = manages.getString("flamingo", inspection);
        galleryPreloadPlacement = manages.getString("appellate", inspection);
        housed = manages.getString("react", inspection);
        diminished = manages.getString("talin", inspection);
        repeating = manages.getString("brick", inspection);
        desks = manages.getString("righteous", inspection);
        mapped = manages.getString("abused", inspection);
        emerges = manages.getString("bending", inspection);
        founding = manages.getString("lansing", inspection);
        vids = manages.getString("polymers", inspection);
        endangered = manages.getString("homosexual", inspection);
        vighneshvignesh = manages.getString("analyses", inspection);
        bulgaria = manages.getString("buddhist", inspection);
        isle = manages.getString("anuttam", inspection);
        postfix = manages.getString("bitches", inspection);
        canyon = manages.getString("hasmukh", inspection);
        kushik = manages.getString("ishrat", inspection);
        taco = manages.getString("ogden", inspection);
        exchange = manages.getString("prevailing", inspection);
        msgid = manages.getString("jagadishwara", inspection);
        saturdays = manages.getString("hides", inspection);
        interiors = manages.getString("elementary", inspection);
        bliss = manages.getString("nextag", inspection);
        corps = manages.getString("yoonus", inspection);
        trans = manages.getString("diplomatic", inspection);
        comprises = manages.getString("nadu", inspection);
        scottish = manages.getString("achieved", inspection);
        tribe = manages.getString("riders", inspection);

        // The fallback is the value of hungarian, so Long.parseLong throws NumberFormatException
        // if "dresses" is missing and that fallback is not numeric.
        planners = Long.parseLong(manages.getString("dresses",hungarian));
        member = Long.parseLong(manages.getString("puts",hungarian));
        // Read from the same key as planners, so both hold the same number whenever it fits in an
        // int.
        libtool = Integer.parseInt(manages.getString("dresses",hungarian));

        try { // Local Manifest Version
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int version = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        mithilesh = 0;
        lunch.init(this);

        // With libtool 100, for example, nextInt(100) yields 0..99, so junction is 1..100. nextInt
        // throws IllegalArgumentException when libtool is zero or negative.
        junction = new Random().nextInt(libtool)+1; // Random weight between 1 and libtool

        // A fresh editor for the per-launch bookkeeping: one counter is incremented, and the three
        // counters that recordSet() and recordSave() bump are reset to zero.
        disciples = manages.edit();
        disciples.putString("anangaanang", depend);
        disciples.putLong("clit", manages.getLong("clit", 0) + 1);
        disciples.putLong("radhak", 0);
        disciples.putLong("toxicity", 0);
        disciples.putLong("liberia", 0);

        // Each placement string gets its own weight, stored under "compliment" plus that string.
        // If two placement strings are equal, the later write wins.
        int randSatya = new Random().nextInt(libtool) + 1;
        disciples.putLong("compliment" + satyapriya, randSatya);
        int randPradosh = new Random().nextInt(libtool) + 1;
        disciples.putLong("compliment" + pradosh, randPradosh);
        int randGalleryLoad = new Random().nextInt(libtool) + 1;
        disciples.putLong("compliment" + galleryLoadPlacement, randGalleryLoad);
        int randGalleryPreload = new Random().nextInt(libtool) + 1;
        disciples.putLong("compliment" + galleryPreloadPlacement, randGalleryPreload);
        int randDiminished = new Random().nextInt(libtool) + 1;
        disciples.putLong("compliment" + diminished, randDiminished);
        int randRepeating = new Random().nextInt(libtool) + 1;
        disciples.putLong("compliment" + repeating, randRepeating);
        int randMapped = new Random().nextInt(libtool) + 1;
        disciples.putLong("compliment" + mapped, randMapped);
        int randEmerges = new Random().nextInt(libtool) + 1;
        disciples.putLong("compliment" + emerges, randEmerges);

        // "perimeter" starts each launch enabled. applySettings() may switch it off for the rest of the
        // launch.
        disciples.putBoolean("perimeter", true);
        // "rise" is turned back on only by applySettings() when goggles matches. Until then the
        // error toasts below stay silent.
        disciples.putBoolean("rise", false);
        disciples.putString("encoding", manages.getString("folio", inspection));
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the reads below already see these values.
        disciples.apply();

        manages = getSharedPreferences("fgets", 0); // SharedPreferences Initialized


        // The gallery is built before the version check, so the UI does not wait on the network.
        showGallery();

        Gson gson = new Gson(); //Get Local Shared PReferences for Comparison
        String json = manages.getString("cops", inspection);
        opposed = new kiranmay();
        grade = 0L;

        // An empty string means no settings have been stored yet, and grade stays 0.
        if (!json.equals(inspection)) {
            opposed.bolts = gson.fromJson(json, potential.class);;
            grade = manages.getLong("punyabrata", 0);
            opposed.readily = grade;
        }

        // First run: chain() stores the defaults under version planners, and grade is set to
        // match.
        if (grade==0){ //No local data exists, store the defaults
            chain();
            grade = planners;
        }

        // Every failure path below falls back to the stored settings, but only when the local
        // version is at least planners.
        if(isOnline()) { //Internet connection is available

            try {

                if (isPlayServicesAvailable(this)) {

                    // Cleared so that no value from an earlier read can be compared.
                    vogue = null;
                    // tally must be assigned before the callback runs, because edition() writes
                    // through it.
                    tally = FirebaseDatabase.getInstance();
                    anwar = tally.getReference(founding + manages.getString("pilgrim", inspection)).child("readily");
                    reset=false;

                    // A one-time read of the "readily" child under the node path founding plus the
                    // "pilgrim" preference.
                    FirebaseDatabase.getInstance().getReference(founding + manages.getString("pilgrim", inspection)).child("readily").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            reset=true;
                            vogue = dataSnapshot.getValue(Long.class);
                            // No remote version exists yet. edition() uploads the defaults, and
                            // comparison continues as if the remote version were planners.
                            if (vogue == null) {
                                edition();
                                vogue = planners;
                            }

                            // Long.equals compares values. For example, remote 7 and local 7 keep
                            // the stored settings without a download.
                            if (vogue.equals(grade)) {
                                applySettings();
                            } else {

                                // A remote value of 999 keeps the local copy when it is at least
                                // the default version. For example, grade 5 with planners 3 keeps
                                // it, while grade 2 would trigger a download.
                                if ((vogue == 999) && (grade >= planners)) {//no change required
                                    applySettings();
                                } else {

                                    fetchRemoteSettings();


                                }

                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                            reset=true;
                            // Preferences are read again here because applySettings() may have
                            // turned "rise" on since manages was last refreshed.
                            if (getSharedPreferences("fgets", 0).getBoolean("rise", false)) {
                                Toast.makeText(krishnakanta.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            if (grade >= planners) {
                                applySettings();
                            }


                        }
                    });
                }
                else{
                    if (getSharedPreferences("fgets", 0).getBoolean("rise", false)) {
                        Toast.makeText(krishnakanta.this, "wretch", Toast.LENGTH_LONG).show();
                    }
                    if (grade >= planners) {
                        applySettings();
                    }

                }

            }
            catch (Exception e)
            {
                if (getSharedPreferences("fgets", 0).getBoolean("rise", false)) {
                    Toast.makeText(krishnakanta.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (grade >= planners) {
                    applySettings();
                }

            }

        }
        else{

            if (grade >= planners) {

                applySettings();

            }
        }


    }

    private void requestStoragePermission(){

        // onRequestPermissionsResult ignores the request code, roger. The pending action is
        // remembered in harivansh instead.
        ActivityCompat.requestPermissions(krishnakanta.this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        }, roger);
    }

    /**
     * Builds the default settings from configuration strings and uploads them, with version
     * planners, to the remote node, replacing whatever is there. Any of the numeric keys that is
     * missing makes parseLong throw.
     */
    private void edition() {

        aghat = new potential();

        aghat.riot = Long.parseLong(manages.getString("headaches", inspection));
        aghat.seconded = 0;
        aghat.honor = Long.parseLong(manages.getString("morning", inspection));
        aghat.mandir = Long.parseLong(manages.getString("nabhya", inspection));
        aghat.tiava = Long.parseLong(manages.getString("mehboob", inspection));
        aghat.array = manages.getString("penis", inspection);
        aghat.stuart = manages.getString("beaver", inspection);
        aghat.jong = manages.getString("aest", inspection);
        aghat.goggles = bulgaria;
        // The eight pattern strings start empty. applySettings() turns a null pattern into an
        // empty string before parsing it.
        aghat.patterns11 = inspection;
        aghat.patterns12 = inspection;
        aghat.patterns21 = inspection;
        aghat.patterns22 = inspection;
        aghat.patterns31 = inspection;
        aghat.patterns32 = inspection;
        aghat.patterns41 = inspection;
        aghat.patterns42 = inspection;

        // The kiranmay wrapper pairs the settings object (bolts) with its version number
        // (readily), the same shape fetchRemoteSettings() reads back.
        kiranmay abrakadabra = new kiranmay();
        abrakadabra.readily = planners;
        abrakadabra.bolts = aghat;

        tally.getReference(founding + manages.getString("pilgrim", inspection))
                .setValue(abrakadabra);

    }

    /**
     * Builds the same defaults as edition() but stores them locally, as Gson JSON under "cops"
     * with version "punyabrata" equal to planners. The two methods must stay in step so that local
     * and remote defaults match.
     */
    private void chain() {

        aghat = new potential();

        aghat.riot = Long.parseLong(manages.getString("headaches", inspection));
        aghat.seconded = 0;
        aghat.honor = Long.parseLong(manages.getString("morning", inspection));
        aghat.mandir = Long.parseLong(manages.getString("nabhya", inspection));
        aghat.tiava = Long.parseLong(manages.getString("mehboob", inspection));
        aghat.array = manages.getString("penis", inspection);
        aghat.stuart = manages.getString("beaver", inspection);
        aghat.jong = manages.getString("aest", inspection);
        aghat.goggles = bulgaria;
        aghat.patterns11 = inspection;
        aghat.patterns12 = inspection;
        aghat.patterns21 = inspection;
        aghat.patterns22 = inspection;
        aghat.patterns31 = inspection;
        aghat.patterns32 = inspection;
        aghat.patterns41 = inspection;
        aghat.patterns42 = inspection;

        Gson gsone = new Gson(); //Save new data locally
        String jsone = gsone.toJson(aghat);

        disciples.putLong("punyabrata", planners);
        disciples.putString("cops", jsone);
        disciples.apply();
        // Re-obtains the preferences handle after the write, as the rest of the class does after
        // each apply().
        manages = getSharedPreferences("fgets", 0);

    }

    /**
     * Reads the whole remote node, maps it to kiranmay, and saves its settings and version in
     * place of the local copy.
     */
    private void fetchRemoteSettings(){

        FirebaseDatabase.getInstance().getReference(founding + manages.getString("pilgrim", inspection))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        preferable = null;
                        preferable = dataSnapshot.getValue(kiranmay.class);

                        // A missing or unmappable node leaves the local copy unchanged, and applySettings()
                        // is not called.
                        if (preferable != null) {
                            disciples = manages.edit();

                            Gson gsone = new Gson();
                            String jsone = gsone.toJson(preferable.bolts);

                            disciples.putString("cops", jsone);
                            disciples.putLong("punyabrata", preferable.readily);
                            disciples.apply();
                            manages = getSharedPreferences("fgets", 0);

                            // Runs only after the new JSON is stored, because applySettings() reads "cops"
                            // back from preferences.
                            applySettings(); //Called after saving the data from the server

                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                        // Unlike the other error paths, this toast ignores "rise", and no settings
                        // are applied.
                        Toast.makeText(krishnakanta.this, "confirms", Toast.LENGTH_LONG).show();


                    }
                });

    }

    /**
     * Applies the stored settings to the current launch: it may turn "perimeter" off, and then
     * either marks "rise" or requests the load placement and the preload placement from lunch.
     */
    private void applySettings() {

        String json = manages.getString("cops", inspection); // Load Current Stored Values
        Gson gson = new Gson();
        maharath = gson.fromJson(json, potential.class);

        // riot is a threshold on the launch weight. With libtool 100 and riot 30, only the
        // launches that draw junction 1..30 keep "perimeter" on, which is about 30 in 100.
        if (junction>maharath.riot) {
            disciples.putBoolean("perimeter", false);
            disciples.apply();
            manages = getSharedPreferences("fgets", 0);
        }
        // When goggles matches, no placement calls are made on this launch, and the error toasts
        // are enabled instead.
        if (maharath.goggles.equals(vighneshvignesh)){

                disciples.putBoolean("rise", true);
                disciples.apply();
                manages = getSharedPreferences("fgets", 0);

        }
        else {

            if (maharath.patterns21==null){
                maharath.patterns21="";
            }


            // prove parses the pattern string into the fields used below: maxShows, maxClicks,
            // start, mod, chance, network, adId and interval.
            prove pattern = new prove(maharath.patterns21);

            // All four conditions must hold: today's shows and clicks are under their caps, the
            // "mannan" count is below 1, and "perimeter" is still on.
            if (lunch.todayShows(this, galleryLoadPlacement) < pattern.maxShows && lunch.todayClicks(this, galleryLoadPlacement) < pattern.maxClicks && manages.getLong("mannan", 0) < 1 && manages.getBoolean("perimeter", false)) { //Check Limits


                // Only the load placement asks lunch.shouldShow before loading. The preload below
                // is requested whenever the limits pass.
                if (lunch.shouldShow(this, galleryLoadPlacement, pattern.start, pattern.mod, pattern.chance)) {

                    lunch.setNetwork(pattern.network);
                    lunch.loadAndShow(pattern.adId, this, pattern.interval, galleryLoadPlacement);

                }
            }

            if (maharath.patterns22==null){
                maharath.patterns22="";
            }

            prove preloadPattern = new prove(maharath.patterns22);

            // The same limits, checked against the preload placement's own counts.
            if (lunch.todayShows(this, galleryPreloadPlacement) < preloadPattern.maxShows && lunch.todayClicks(this, galleryPreloadPlacement) < preloadPattern.maxClicks && manages.getLong("mannan", 0) < 1 && manages.getBoolean("perimeter", false)) { //Check Limits

                    lunch.setNetwork(preloadPattern.network);
                    lunch.preload(preloadPattern.adId, this, galleryPreloadPlacement);
            }
        }

    }

    public boolean isPlayServicesAvailable(Context context)
    {
        // Only ConnectionResult.SUCCESS counts; any other status, such as a required update,
        // returns false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public boolean hasStoragePermission(){

        // Only the write permission is checked, which is also the first entry in the request
        // array.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Order matters here. loadImageIds() fills stations and bridging before the adapter is attached,
     * because getCount() reads stations.size().
     */
    private void showGallery() {
        // Resets the getView counter, so ad spacing starts over with each new gallery.
        mithilesh = 0;
        setContentView(R.layout.sides);
        loadImageIds();
        setContentView(R.layout.sides);
        thank = (Gallery) findViewById(R.id.congrats);
        thank.setAdapter(new ImageAdapter(this));
        thank.setOnItemSelectedListener(this);
        thank.setCallbackDuringFling(false);
        findViewById(R.id.symantec).setOnClickListener(this);
        findViewById(R.id.bowen).setOnClickListener(this);
        findViewById(R.id.amended).setOnClickListener(this);
        registrant = (ImageView) findViewById(R.id.rodriguez);

    }
    /**
     * Static setters that let ImageLoadTask write the activity's preview and task fields.
     */
    static void setPreviewBitmap(krishnakanta activity, Bitmap bitmap) {
        activity.overflow = bitmap;
    }

    static void setLoadTask(krishnakanta activity, ImageLoadTask task) {
        activity.mean = task;
    }

    /**
     * Sets the full-size image at the selected gallery position as the device wallpaper, then
     * counts it and opens sampat through recordSet(). If setWallpaper throws an IOException, neither
     * happens.
     */
    private void setWallpaperAt(int location) {
        try {
            // Uses the full-size id, which is looked up in bridging at the gallery position.
            final Resources resources = getResources();
            final int resourceId = bridging.get(location);
            InputStream inputStream =
                    resources.openRawResource(resourceId);
            try {
                setWallpaper(inputStream);
            } finally {
                // The stream is closed even when setWallpaper throws.
                inputStream.close();
            }
            setResult(RESULT_OK);
            recordSet();

        } catch (IOException e) {
            Log.e("carved", e.getMessage());
        }
    }

    /**
     * The same gate as the second block in applySettings(), run from the gallery adapter. It also requires
     * lunch.shouldShow and lunch.isPreloaded to return true.
     */
    private void showGalleryAd(){


        // Reads the settings JSON again, because fetchRemoteSettings() may have replaced it since
        // the last read.
        String json = manages.getString("cops", inspection); // Load Current Stored Values
        Gson gson = new Gson();
        maharath = gson.fromJson(json, potential.class);

        if (maharath.patterns22==null){
            maharath.patterns22="";
        }

        prove preloadPattern = new prove(maharath.patterns22);

        if (lunch.todayShows(this, galleryPreloadPlacement) < preloadPattern.maxShows && lunch.todayClicks(this, galleryPreloadPlacement) < preloadPattern.maxClicks && manages.getLong("mannan", 0) < 1 && manages.getBoolean("perimeter", false)) { //Check Limits

            if (lunch.shouldShow(this, galleryPreloadPlacement, preloadPattern.start, preloadPattern.mod, preloadPattern.chance)) {

                // Shows only an item that lunch already holds; nothing is loaded here.
                if (lunch.isPreloaded(this)){

                    lunch.showPreloaded(this, preloadPattern.interval, galleryPreloadPlacement);

                }
            }
        }

    }

    /**
     * Turns resource names into ids with getIdentifier, using scottish as the resource type. Names
     * that do not resolve (id 0) are dropped, which shifts every later index in that list.
     */
    private void addImageIds(Resources resources, String packageName, int
            imageResId, int idResId) {

        String[] thumbnails = resources.getStringArray(imageResId);
        for (String thumbnail : thumbnails) {
            final int thumbRes =
                    resources.getIdentifier(thumbnail, scottish, packageName);
            if (thumbRes != 0) {
                bridging.add(thumbRes);
            }

        }

        String[] ids = resources.getStringArray(idResId);
        for (String id : ids) {
            final int beachRes =
                    resources.getIdentifier(id, scottish, packageName);
            if (beachRes != 0) {
                stations.add(beachRes);
            }
        }
    }

    private void loadImageIds() {
        // 24 is only the initial capacity; the lists grow to fit the arrays.
        stations = new ArrayList<Integer>(24);
        bridging = new ArrayList<Integer>(24);
        addImageIds(getResources(), getApplication().getPackageName(),R.array.sanchez, R.array.inquiry);
    }

    /**
     * Increments the per-launch counter (reset in onCreate) and a lifetime counter, records "para"
     * from "pumped", then opens sampat.
     */
    public void recordSet(){

        disciples = manages.edit();
        disciples.putString("para", manages.getString("pumped", inspection));
        disciples.putLong("radhak", manages.getLong("radhak", 0) + 1);
        disciples.putLong("akon", manages.getLong("akon", 0) + 1);
        disciples.apply();
        manages = getSharedPreferences("fgets", 0);
        startActivity(new Intent(this, sampat.class));
    }

    /**
     * Records a save action. The "para" value includes imageName, so saveToDownloads() must have run first to
     * set it for the current image.
     */
    public void recordSave() {

        disciples = manages.edit();
        // "para" is built from two stored strings, the path pieces and imageName, in the same
        // order saveToDownloads() uses for the Downloads file.
        disciples.putString("para", manages.getString("compiled", inspection) + manages.getString("rams", inspection) + taco + imageName + kushik + interiors);
        // "toxicity" is reset on each launch; "verify" is never reset in this class.
        disciples.putLong("toxicity", manages.getLong("toxicity", 0) + 1);
        disciples.putLong("verify", manages.getLong("verify", 0) + 1);
        disciples.apply();
        manages = getSharedPreferences("fgets", 0);
        startActivity(new Intent(this, sampat.class));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.symantec:
                // getSelectedItemPosition indexes bridging, so it relies on that list lining up
                // with the gallery.
                setWallpaperAt(thank.getSelectedItemPosition());
                break;
            case R.id.bowen:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Marshmallow+
                    if (hasStoragePermission()) {

                        // saveToDownloads() comes first because it sets imageName, which recordSave() puts
                        // into "para".
                        if (saveToDownloads(thank.getSelectedItemPosition())) {
                            recordSave();
                        }

                    } else {

                        // Remembers the save action (1) so that onRequestPermissionsResult can
                        // resume it once access is granted.
                        harivansh = 1;
                        requestStoragePermission();

                    }
                } else {
                    // Pre-Marshmallow
                    if (saveToDownloads(thank.getSelectedItemPosition())) {
                        recordSave();
                    }
                }
                break;
            case R.id.amended:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Marshmallow+
                    if (hasStoragePermission()) {

                        particle(thank.getSelectedItemPosition());

                    } else {

                        // 2 marks a pending share.
                        harivansh = 2;
                        requestStoragePermission();

                    }
                } else {
                    // Pre-Marshmallow
                    particle(thank.getSelectedItemPosition());
                }




                break;
        }
    }

    /**
     * Decodes the selected full-size image, writes it as PNG to a subfolder (canyon) of the cache
     * directory, and offers it through a share chooser using a FileProvider URI.
     */
    private void particle(int location) {

        InputStream rawStream = getResources().openRawResource(bridging.get(location));
        Bitmap newBitmap = BitmapFactory.decodeStream(rawStream);

        try {
            rawStream.close();

            // mkdirs result is ignored; a missing directory shows up as an IOException from the
            // FileOutputStream.
            File cachePath = new File(getCacheDir(), canyon);

            cachePath.mkdirs();

            // This path is joined by string concatenation, while the shared file below is built
            // from a directory and a name. The two match only when msgid supplies the separator
            // between them.
            FileOutputStream stream = new FileOutputStream(cachePath + msgid + postfix + kushik + saturdays);
            // PNG is lossless, so Bitmap.compress ignores the quality argument for this format.
            newBitmap.compress(Bitmap.CompressFormat.PNG, libtool, stream);
            stream.close();

        } catch (IOException e) {
            e.printStackTrace();
            // Nothing is shared when writing the file fails.
            return;
        }

        File imagePath = new File(getCacheDir(), canyon);
        File newFile = new File(imagePath, postfix + kushik + saturdays);
        // The authority must match a FileProvider declared in the app manifest, or getUriForFile
        // throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.evlevo.wallpaper.scooterbestwallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // tribe is the chooser title.
            startActivity(Intent.createChooser(shareIntent, tribe));
        }

    }


    @Override
    protected void onDestroy() {

        // lunch's resources are released before the activity finishes tearing down.
        lunch.release(this);

        super.onDestroy();

        // A decode still running would otherwise deliver its bitmap to a destroyed activity.
        if (mean != null && mean.getStatus() != AsyncTask.Status.FINISHED) {
            mean.cancel(true);
            mean = null;
        }
    }


    @Override
    public void onItemSelected(AdapterView hairdo, View view, int durable, long id) {
        // Cancels the previous decode so that only the latest selection can replace the preview.
        if (mean != null && mean.getStatus() !=
                AsyncTask.Status.FINISHED) {
            mean.cancelDecode();
        }

        if (!knowing) {
            mean = (ImageLoadTask)
                    new ImageLoadTask(this).execute(durable);
        }
    }

    @Override
    public void onNothingSelected(AdapterView val) {

    }

    /**
     * Decodes one full-size image off the UI thread and installs it as the preview, unless it was
     * cancelled.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        private BitmapFactory.Options decodeOptions;
        krishnakanta owner;

        ImageLoadTask(krishnakanta activity) {
            this.owner = activity;
            this.decodeOptions = new BitmapFactory.Options();
            // Decodes at full 32-bit color without dithering; dithering is turned on later for the
            // drawable.
            this.decodeOptions.inDither = false;
            this.decodeOptions.inPreferredConfig =
                    Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // Sets the options' cancel flag, which BitmapFactory checks while decoding, and also
            // cancels the task itself.
            decodeOptions.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeResource(this.owner.getResources(),
                        owner.bridging.get(params[0]),
                        this.decodeOptions);
            } catch (OutOfMemoryError e) {
                // Running out of memory only skips this preview, and the previous one stays on
                // screen.
                return null;
            }

            return bitmap;

        }

        @Override
        protected void onPostExecute(final Bitmap image) {
            if (image == null) {
                return;
            }

            // mCancel is the flag that requestCancelDecode() sets, so a decode cancelled through
            // cancelDecode() is dropped here too.
            if (!isCancelled() && !this.decodeOptions.mCancel) {
                if (owner.overflow != null) {
                    // Recycles the old preview before the new one replaces it, so the old pixel
                    // memory is freed.
                    owner.overflow.recycle();
                }

                this.owner.registrant.setImageBitmap(image);
                krishnakanta.setPreviewBitmap(this.owner, image);

                final Drawable imageDrawable =
                        this.owner.registrant.getDrawable();
                imageDrawable.setFilterBitmap(true);
                imageDrawable.setDither(true);
                this.owner.registrant.postInvalidate();

                // Clears the activity's task reference once the preview is in place.
                krishnakanta.setLoadTask(
                        this.owner, null);
            } else {
                // A bitmap decoded for a stale or cancelled selection is recycled at once, since
                // nothing shows it.
                image.recycle();
            }
        }
    }

    /**
     * Supplies the thumbnails from stations. Each call to getView also advances a counter that
     * triggers showGalleryAd() periodically.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        krishnakanta owner;
        ImageAdapter(krishnakanta
                             activity) {
            owner = activity;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // The gallery's item count is the number of resolved thumbnails.
            return owner.stations.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {


            // mithilesh without a prefix is the outer activity's field, the same one
            // owner.mithilesh refers to, since owner is the activity that built this adapter.
            mithilesh++;
            maharath = new Gson().fromJson(manages.getString("cops", inspection), potential.class);

            if (maharath!=null){


                // hero counts gallery ads. Example with honor 3: the first ad runs on the 9th
                // getView, because 9 - 5 > 3. After that, with mandir 10, an ad runs on every 11th
                // call.
                if (hero==0){

                    if (owner.mithilesh-5 > maharath.honor) {
                        owner.showGalleryAd();
                        owner.mithilesh = 0;
                        hero++;
                    }

                }
                else{

                    if (owner.mithilesh > maharath.mandir) {
                        owner.showGalleryAd();
                        owner.mithilesh = 0;
                        hero++;
                    }

                }
            }

            ImageView imageView;
            if (convertView == null) {
                // Inflates a new view only when there is no recycled view to reuse.
                imageView = (ImageView) inflater.inflate(R.layout.montenegro, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }

            final int stationId = owner.stations.get(position);
            imageView.setImageResource(stationId);
            final Drawable stationDrawable = imageView.getDrawable();
            if (stationDrawable != null) {
                // Dithering smooths thumbnails drawn at lower color depth.
                stationDrawable.setDither(true);
            } else {
                Log.e("minimizing", String.format("staten", stationId, position));
            }

            return imageView;

        }

    }

    /**
     * garment counts onResume calls on this instance, hero counts gallery ads shown, and both are
     * zeroed in onCreate.
     */
    long garment;
    long hero;
    boolean sporting;

    @Override
    protected void onResume() {
        // Re-reads the preferences, since other activities may have changed them while this one
        // was paused.
        super.onResume();
        manages = getSharedPreferences("fgets", 0);
        garment++;

        boolean silverEffect = false;

        manages.getString("anangaanang", inspection).equals(narun);

        // The first resume, which follows onCreate, changes nothing. From the second resume on,
        // the preload placement is refreshed under the same limits as applySettings().
        if (garment>1){
            if (garment==2){
                manages.getString("anangaanang", inspection).equals(endangered);
                silverEffect = true;
            }
            if (garment>2){
                silverEffect = true;
            }

            if (silverEffect){

                // Uses the maharath last parsed by applySettings() or by the adapter's getView.
                if (maharath.patterns22 == null) {
                    maharath.patterns22 = "";
                }

                prove preloadPattern = new prove(maharath.patterns22);

                if (lunch.todayShows(this, galleryPreloadPlacement) < preloadPattern.maxShows && lunch.todayClicks(this, galleryPreloadPlacement) < preloadPattern.maxClicks && manages.getLong("mannan", 0) < 1 && manages.getBoolean("perimeter", false)) {
                    if (lunch.isPreloaded(this)){

                        // When lunch.isPreloaded allows it, the calls are skipped if lunch.preloadPlacement
                        // already equals galleryPreloadPlacement.
                        if (!lunch.preloadPlacement.equals(galleryPreloadPlacement)){

                            lunch.release(this);
                            lunch.setNetwork(preloadPattern.network);
                            lunch.preload(preloadPattern.adId, this, galleryPreloadPlacement);
                        }
                    }
                    else{

                        // Nothing is preloaded yet, so a preload is requested directly.
                        lunch.setNetwork(preloadPattern.network);
                        lunch.preload(preloadPattern.adId, this, galleryPreloadPlacement);

                    }
                }

            }

            if (!silverEffect) {

                krishnakanta.this.finish();

            }
        }

    }

    /**
     * Only the first grant result is checked, so this depends on the order of the permission array
     * in requestStoragePermission().
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        if (grantResults.length > 0 && grantResults[0]
                == PackageManager.PERMISSION_GRANTED) {

            // 1 resumes a save, 2 resumes a share; both use the gallery selection as it is when
            // the result arrives.
            if (harivansh==1) {

                if (saveToDownloads(thank.getSelectedItemPosition())) {
                    recordSave();
                }

            }

            if (harivansh==2) {

                particle(thank.getSelectedItemPosition());

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        // Every activity result is forwarded to lunch, whatever the request code.
        lunch.handleResult(requestCode, resultCode, data);

    }

    /**
     * Copies the raw resource for the selected name into the public Downloads directory, under a
     * path built from config strings. Returns false when the file could not be written.
     */
    private boolean saveToDownloads(int location){

        int resourceId;

        Bitmap bitmap = BitmapFactory.decodeStream(
                getResources().openRawResource(bridging.get(location)));

        // The index into R.array.sanchez matches bridging only while every name in that array has
        // resolved in addImageIds().
        imageName = getResources().getStringArray(R.array.sanchez)[location];

        // The name of the file in Downloads is made of stored strings and imageName, the resource
        // name at this position.
        File imagePath = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
                msgid + manages.getString("rams", inspection) + taco +
                imageName + kushik + interiors));

        // The raw resource is looked up again by name, so the copied file is the resource named
        // imageName.
        resourceId = getResources().getIdentifier(
                imageName, scottish, getPackageName());

        InputStream iStream = getResources().openRawResource(resourceId);

        try {
            // copy() closes iStream in every case.
            copy(iStream,imagePath);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;

    }

    /**
     * Copies the stream into the file in 1 KB chunks, creating parent directories first. Saving to
     * an existing path replaces the file.
     */
    public void copy(InputStream iStream, File imagePath) throws IOException {

        int bytesRead;
        byte[] buffer;

            // createNewFile returns false when the file already exists. The stream below, opened
            // with append false, then truncates it.
            imagePath.getParentFile().mkdirs();
            imagePath.createNewFile();
            buffer = new byte[1024];
            final FileOutputStream output = new FileOutputStream(imagePath,
                    false);
            try {
                // read returns -1 at the end of the stream, which ends the loop. A read of 0 bytes
                // would also end it.
                while ((bytesRead = iStream.read(buffer)) > 0) {
                    output.write(buffer, 0, bytesRead);
                }
            } finally {
                iStream.close();
                output.close();
            }

    }

    private void extensions(File imagePath) {
        final ContentValues content = new ContentValues();
        content.put(taco + bliss, imagePath.getAbsolutePath());
        content.put(trans, postfix + "/*");
        content.put(corps, System.currentTimeMillis());
        final ContentResolver resolve = getContentResolver();
        resolve.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                content);
    }

        /**
         * Returns true when the directory already exists or was created, and false only when
         * mkdirs fails.
         */
        public static boolean makeDirs(String resource) {
        boolean result = false;
        File sd = new File(resource);
        if (!sd.exists()) {
            if (!sd.mkdirs()) {
                Log.e("stamp :: ", "sickness");
                result = false;
            } else {
                result = true;
            }
        } else {
            result = true;
        }

        return result;

    }

    /**
     * Loads every configuration key into the "fgets" preferences from the raw resource R.raw.freq,
     * which is hex text XORed with a key derived from two fixed strings. It always returns an
     * empty string.
     */
    private String classified() {
        String inspection = "";
        BufferedReader reader = null;
        InputStream is = null;
        try {
            is = getResources().openRawResource(R.raw.freq);
            reader = new BufferedReader(new InputStreamReader(is));
            // The buffer is sized from available() and filled with a single read, so the whole
            // resource is expected to arrive in one call.
            char[] buffer = new char[is.available()];
            reader.read(buffer);
            reader.close();
            String key = "com.evlevo.wallpaper.scooterbestwallpapergoogle";
            // xorEncode turns the fixed strings into a hex string, which is then used as the XOR
            // key for the file contents.
            String decode = xorEncode(key,"repapllawtsebretoocs.repapllaw.retoocs.moc");
            final String freq = xorDecode(new String(buffer),decode);

            disciples = manages.edit();

            // Each line holds a quoted key and a quoted value
            String[] matches = freq.split("\n");

            int len = matches.length;
            for (int i=0;i<len;i++){
                // Splitting on double quotes gives, for a line of the form "k": "v", the parts "",
                // k, ": " and v, so index 1 is the key and index 3 the value. Lines with fewer
                // than four parts are skipped.
                String[] data = matches[i].split("\"");

                if (data.length>3){
                    String field = data[1];
                    String value = data[3];
                    disciples.putString(field, value);
                }

            }

            // One apply() stores all the pairs together, and the handle is refreshed afterwards.
            disciples.apply();
            manages = getSharedPreferences("fgets", 0);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Log.e("ContentValues", e.getMessage());
            }
        }
        return inspection;
    }

    /**
     * Reads data as two-digit hex pairs and XORs each byte with the key character at the same pair
     * index. For example, the pair "41" (65) against key character 'a' (97) gives 65 ^ 97 = 32, a
     * space.
     */
    private static String xorDecode(String data, String keyString){

        StringBuilder builder = new StringBuilder();

        String Key = keyString;
        // The key is doubled until it has at least one character per pair.
        while(Key.length() < data.length()/2){
            Key = Key + Key;
        }

        for(int i = 0; i < data.length(); i+=2){
            // An odd-length input makes the last substring run past the end and throw
            // StringIndexOutOfBoundsException.
            String compare = data.substring(i,i+2);
            int check = Integer.parseInt(compare, 16);
            int bitData = Key.charAt(i/2);
            int result = bitData ^ check;

            String letter = Character.toString((char) result);

            builder.append(letter);

        }
        return builder.toString();

    }

    /**
     * XORs each input character with the repeated key and writes the result as lowercase hex, two
     * digits per character. For example, 'a' (97) ^ 'b' (98) = 3 becomes "03".
     */
    private static String xorEncode(String ipData, String keyString){

        String Key = keyString;

        while(Key.length() < ipData.length()){
            Key = Key + Key;
        }

        int i;
        String bits = "";

        for(i = 0; i < ipData.length(); i++){

            int a = ipData.charAt(i);
            int b = Key.charAt(i);
            int c = a ^ b;
            String hex = Integer.toHexString(c);

            // Results below 16 are padded to two digits. A result above 255 would give three or
            // more digits, which xorDecode could not split back.
            if (hex.length() < 2) {
                hex = "0" + hex;
            }

            if (i==0){
                bits=hex;
            }
            else{
                bits+=hex;
            }

        }

        return bits;

    }

    private boolean isOnline() {

        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // Online only when an active network exists and reports itself as connected.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

}
