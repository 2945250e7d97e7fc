/*
 * Sets up a fake phone in a fixed order, then starts the launcher and reads its views back. The
 * SMS provider is registered before addMessage inserts into it, and the feed's URL goes into the
 * default preferences before the Launcher is built. The feed stops only after refreshWeather has
 * waited for the first refresh, and the views are read after resume.
 */
package com.no.bs.launcher.free.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.TextView;

import com.no.bs.launcher.free.Launcher;
import com.no.bs.launcher.free.R;
import com.no.bs.launcher.free.util.WeatherService;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the launcher as a phone would, with Robolectric as the phone: two installed apps, two
 * messages in the SMS stand-in, a last known location and the forecast stand-in. It prints what
 * the screen shows and draws it to target/launcher.png. Run: mvn -q test -Dtest=StartLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

    // Installs an app whose activity answers MAIN/LAUNCHER
    public static ComponentName installApp(String packageName, String label) {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
        return component;
    }

    // Runs WeatherService as the phone would run the recorded start, until its first refresh is done
    public static WeatherService refreshWeather(Intent start) throws Exception {
        WeatherService service = Robolectric.buildService(WeatherService.class, start).create().startCommand(0, 1).get();
        // Polls up to 500 times, 10 ms apart, idling the main looper each time, until atualizaApp
        // is set; the get below then waits at most 10 seconds for it.
        for (int i = 0; i < 500 && service.atualizaApp == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        service.atualizaApp.get(10, TimeUnit.SECONDS);
        return service;
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installApp("org.example.clock", "Clock");
        installApp("org.example.notes", "Notes");

        Robolectric.setupContentProvider(SmsProvider.class, "sms");
        addMessage("+44 20 7946 0018", "Lunch at one?", 3);
        addMessage("+44 20 7946 0342", "The parcel has arrived", 5);

        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        // At latitude 38.7 the feed reckons 30 - 38.7/2 = 10.65 °C, sent as 11 and "Cloudy"; day 1
        // is 30 - 42.7/2 = 8.65, sent as 9.
        location.setLatitude(38.7);
        location.setLongitude(-9.1);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);

        ForecastFeed feed = new ForecastFeed();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("weatherUrl", feed.url()).putString("weatherType", "c").commit();

        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).create().start();
        refreshWeather(shadowOf(app).getNextStartedService());
        feed.stop();
        Launcher launcher = controller.resume().visible().get();

        System.out.println("Weather:    " + text(launcher, R.id.currentTemp_temp) + " " + text(launcher, R.id.currentTemp_text));
        System.out.println("Next days:  " + text(launcher, R.id.d1_text) + " | " + text(launcher, R.id.d2_text) + " | "
                + text(launcher, R.id.d3_text) + " | " + text(launcher, R.id.d4_text) + " | " + text(launcher, R.id.d5_text));
        System.out.println("Category:   " + text(launcher, R.id.mainHeader) + ", apps: " + rows(launcher, R.id.appList));
        System.out.println("All apps:   " + rows(launcher, R.id.all_apps));
        System.out.println("Messages:   " + rows(launcher, R.id.mylist));

        View screen = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen:     target/launcher.png");
    }

    // Puts a message into the SMS stand-in's inbox
    public static void addMessage(String address, String body, int thread) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("thread_id", thread);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(Uri.parse("content://sms/inbox"), values);
    }

    private static String text(Launcher launcher, int id) {
        return ((TextView) launcher.findViewById(id)).getText().toString();
    }

    // The rows of a list as the adapter builds them, each row's texts joined
    private static String rows(Launcher launcher, int id) {
        Adapter adapter = ((AbsListView) launcher.findViewById(id)).getAdapter();
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < adapter.getCount(); i++) {
            out.append(i > 0 ? "; " : "").append(texts(adapter.getView(i, null, null)));
        }
        return out.append("]").toString();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (!(view instanceof ViewGroup)) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            out.append(out.length() > 0 && !child.isEmpty() ? " " : "").append(child);
        }
        return out.toString();
    }
}
