/*
 * Shows the home screen from three sources: the launchable activities from the package manager,
 * the category titles and app rows kept in DBTitles, and the SMS inbox from its content provider,
 * plus weather text held in the static Globals. onCreate seeds the titles when none exist, wires
 * the header and list listeners, copies the last known network location into Globals and starts
 * WeatherService. onResume reloads the app list if Globals.refreshAppList is raised or the list is
 * still empty, redraws the category, copies the weather strings into their views and queries the
 * inbox again. The applications list backs the all_apps adapter, so list positions index it
 * directly, and showCategory filters that same list.
 */
package com.no.bs.launcher.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.no.bs.launcher.free.util.WeatherService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The home screen: weather, the current category with its apps, all apps and the SMS inbox.
 */
public class Launcher extends Activity {

    /**
     * State shared with the weather refresh and the package receiver.
     */
    public static class Globals {
        /**
         * Static, so these outlive an activity instance; onCreate writes them only when a last
         * known network location exists, otherwise they keep their earlier values, 0.0 at first.
         */
        public static double latitude;
        public static double longitude;
        /**
         * The weather strings reach the screen only in onResume, so a value set after a resume
         * shows at the next one.
         */
        public static String weatherTemp;
        public static String currentCode;
        public static String currentInfo;
        public static String d1;
        public static String d2;
        public static String d3;
        public static String d4;
        public static String d5;
        // Raised by UpdateAppList, so the next resume reloads the apps
        public static boolean refreshAppList = true;
    }

    /**
     * Backing list of the all_apps adapter: loadApplications clears and refills it, and the click
     * listeners index it by adapter position, so its order must stay the adapter's order.
     */
    private final ArrayList<ApplicationInfo> applications = new ArrayList<>();
    private DBTitles db;
    // The current category's title id, from 1 to db.getCount()
    private int category = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        db = new DBTitles(this);
        // Seeds three categories on a first run, which makes category 1 the title_section1 string.
        if (!db.checkIfTitlesExist()) {
            db.addTitles(getString(R.string.title_section1));
            db.addTitles(getString(R.string.title_section2));
            db.addTitles(getString(R.string.title_section3));
        }

        findViewById(R.id.mainHeader).setOnClickListener(v -> {
            // Cycles from 1 to getCount and back: with three titles 1 goes to 2, 2 to 3, and 3 % 3
            // + 1 gives 1. The modulo needs at least one title, which the seeding gives when the
            // table was empty.
            category = category % db.getCount() + 1;
            showCategory();
        });

        AbsListView allApps = findViewById(R.id.all_apps);
        // position indexes applications directly because the adapter wraps that same list.
        allApps.setOnItemClickListener((parent, view, position, id) ->
                startActivity(applications.get(position).intent));
        allApps.setOnItemLongClickListener((parent, view, position, id) -> {
            ApplicationInfo app = applications.get(position);
            // Title, label and intent URI form the key of the stored row; LauncherTest expects
            // process to add the app to the category or remove it when it is already there, and
            // showCategory then redraws appList from the database.
            db.process(db.getTitle(category), app.title.toString(), app.intent.toUri(0));
            showCategory();
            return true;
        });

        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // With no location fix this is null, which leaves the Globals coordinates as they were.
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            Globals.latitude = location.getLatitude();
            Globals.longitude = location.getLongitude();
        }
        // Started after the coordinates are stored; whatever reaches Globals appears only at the
        // next onResume, since only onResume fills the weather views.
        startService(new Intent(this, WeatherService.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new instance has no list yet either
        if (Globals.refreshAppList || applications.isEmpty()) {
            // Reloading runs before showCategory because showCategory filters this list; clearing
            // the static flag afterwards makes one raise cause one reload.
            loadApplications();
            Globals.refreshAppList = false;
        }
        showCategory();

        ((TextView) findViewById(R.id.currentTemp_temp)).setText(Globals.weatherTemp);
        ((TextView) findViewById(R.id.currentTemp_text)).setText(Globals.currentInfo);
        ((TextView) findViewById(R.id.d1_text)).setText(Globals.d1);
        ((TextView) findViewById(R.id.d2_text)).setText(Globals.d2);
        ((TextView) findViewById(R.id.d3_text)).setText(Globals.d3);
        ((TextView) findViewById(R.id.d4_text)).setText(Globals.d4);
        ((TextView) findViewById(R.id.d5_text)).setText(Globals.d5);

        // The inbox is queried again on each resume, so new messages show when the screen returns.
        showMessages();
    }

    // The launchable activities, sorted by label
    private void loadApplications() {
        PackageManager manager = getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN, null);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = manager.queryIntentActivities(main, 0);
        // DisplayNameComparator orders by label, which LauncherTest checks as Clock, Launcher,
        // Notes.
        Collections.sort(apps, new ResolveInfo.DisplayNameComparator(manager));

        // Clearing first keeps a reload from adding each app twice.
        applications.clear();
        for (ResolveInfo info : apps) {
            ApplicationInfo application = new ApplicationInfo();
            application.title = info.loadLabel(manager);
            // Each launch intent names the exact activity and carries NEW_TASK with
            // RESET_TASK_IF_NEEDED; tapStartsTheApp checks both.
            application.setActivity(new ComponentName(info.activityInfo.packageName, info.activityInfo.name),
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            application.icon = info.activityInfo.loadIcon(manager);
            applications.add(application);
        }
        ((AbsListView) findViewById(R.id.all_apps)).setAdapter(new ApplicationsAdapter(applications));
    }

    // The header shows the current category, and appList the apps put into it
    private void showCategory() {
        String title = db.getTitle(category);
        ((TextView) findViewById(R.id.mainHeader)).setText(title);
        ArrayList<ApplicationInfo> added = new ArrayList<>();
        for (ApplicationInfo app : applications) {
            // An app is listed only if the database holds the same triple the long press stored:
            // category title, label and intent URI.
            if (db.checkIfAdded(title, app.title.toString(), app.intent.toUri(0))) {
                added.add(app);
            }
        }
        ((AbsListView) findViewById(R.id.appList)).setAdapter(new ApplicationsAdapter(added));
    }

    private void showMessages() {
        ArrayList<HashMap<String, String>> data = new ArrayList<>();
        // The getString calls below read these three columns by index 0, 1 and 2, so the
        // projection and the indices must change together. Without a provider the cursor is null
        // and the list gets an empty adapter.
        Cursor cursor = getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{TextAdapter.KEY_NAME, TextAdapter.KEY_BODY, TextAdapter.KEY_THREAD},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                HashMap<String, String> map = new HashMap<>();
                map.put(TextAdapter.KEY_NAME, cursor.getString(0));
                map.put(TextAdapter.KEY_BODY, cursor.getString(1));
                map.put(TextAdapter.KEY_THREAD, cursor.getString(2));
                data.add(map);
            }
            // The adapter gets the copied maps, not the cursor, so closing it here loses nothing.
            cursor.close();
        }
        ((AbsListView) findViewById(R.id.mylist)).setAdapter(new TextAdapter(this, data, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_launcher, menu);
        return true;
    }

    // Settings: the weather unit, stored under "weatherType" for the refresh
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_settings) {
            return super.onOptionsItemSelected(item);
        }
        // The picked index selects the same index in R.array.weatherValue, so the two arrays must
        // list their entries in the same order; WeatherTest expects item 1 to store "f".
        new AlertDialog.Builder(this)
                .setTitle(R.string.preferences)
                .setItems(R.array.weatherType, (dialog, which) ->
                        PreferenceManager.getDefaultSharedPreferences(this).edit()
                                .putString("weatherType", getResources().getStringArray(R.array.weatherValue)[which])
                                .apply())
                .show();
        return true;
    }

    // A row of R.layout.application for each app
    private class ApplicationsAdapter extends ArrayAdapter<ApplicationInfo> {

        ApplicationsAdapter(List<ApplicationInfo> apps) {
            // Resource id 0 works only because getView inflates R.layout.application itself
            // instead of using ArrayAdapter's default view.
            super(Launcher.this, 0, apps);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused, and only its icon and label are reset below.
                convertView = getLayoutInflater().inflate(R.layout.application, parent, false);
            }
            ApplicationInfo app = getItem(position);
            ((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(app.icon);
            ((TextView) convertView.findViewById(R.id.label)).setText(app.title);
            return convertView;
        }
    }
}
