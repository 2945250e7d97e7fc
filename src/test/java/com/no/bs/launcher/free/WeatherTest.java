/*
 * Tests the weather path end to end: setUp plants a last known location and sentinel Globals,
 * ForecastFeed serves XML on loopback, refreshWeather runs the service start that Launcher
 * recorded, and a later resume copies Globals onto the screen. Further tests cover an unreachable
 * feed, the unit the settings dialog stores, and the ending of the service's timer threads.
 */
package com.no.bs.launcher.free;

import static com.no.bs.launcher.free.stubs.StartLauncher.refreshWeather;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.no.bs.launcher.free.Launcher.Globals;
import com.no.bs.launcher.free.stubs.ForecastFeed;
import com.no.bs.launcher.free.util.WeatherService;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Latitude 40 drives the forecast arithmetic checked below; Launcher.onCreate copies it
        // into Globals.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(40);
        location.setLongitude(-3.7);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        // Sentinels that show whether a failed refresh leaves earlier values; Globals are static,
        // so they are reset before each test.
        Globals.weatherTemp = "old";
        Globals.d1 = "old";
    }

    private void setPrefs(String url, String unit) {
        // commit writes synchronously, so both keys are stored before the service starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("weatherUrl", url).putString("weatherType", unit).commit();
    }

    @Test
    public void refreshShowsTheFeedForThePlaceAndUnit() throws Exception {
        ForecastFeed feed = new ForecastFeed();
        setPrefs(feed.url(), "f");
        // Only create and start, so the refresh can finish before onResume copies Globals into the
        // views.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).create().start();
        // Robolectric recorded the intent Launcher passed to startService, and refreshWeather runs
        // it.
        refreshWeather(shadowOf(app).getNextStartedService());
        feed.stop();
        Launcher launcher = controller.resume().get();

        // 10 °C at latitude 40; the days follow 4 degrees apart, to 0 °C at 60
        assertEquals("26", Globals.currentCode);
        // 10 °C in Fahrenheit is 10 * 9 / 5 + 32 = 50; day 1 at latitude 44 is 8 °C, 46.4 rounding
        // to 46, and day 5 at 60 is 0 °C, giving 32 and Snow.
        assertEquals("50", ((TextView) launcher.findViewById(R.id.currentTemp_temp)).getText().toString());
        assertEquals("Cloudy", ((TextView) launcher.findViewById(R.id.currentTemp_text)).getText().toString());
        assertEquals("46 Cloudy", ((TextView) launcher.findViewById(R.id.d1_text)).getText().toString());
        assertEquals("32 Snow", ((TextView) launcher.findViewById(R.id.d5_text)).getText().toString());
    }

    @Test
    public void unreachableFeedKeepsEarlierValues() throws Exception {
        ForecastFeed feed = new ForecastFeed();
        // Stopped before any request, so the connection fails and the refresh must keep the
        // sentinels.
        feed.stop();
        setPrefs(feed.url(), "c");
        // Create alone records the service start; no resume is needed since only Globals are
        // checked.
        Robolectric.buildActivity(Launcher.class).create();
        refreshWeather(shadowOf(app).getNextStartedService());
        assertEquals("old", Globals.weatherTemp);
        assertEquals("old", Globals.d1);
    }

    @Test
    public void settingsMenuStoresThePickedUnit() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(launcher).clickMenuItem(R.id.menu_settings);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is expected to store "f", the second entry of R.array.weatherValue.
        shadowOf(dialog).clickOnItem(1);
        assertEquals("f", PreferenceManager.getDefaultSharedPreferences(app).getString("weatherType", null));
    }

    // The timer thread that start brings up
    private static Thread timerOf(Runnable start) {
        // A snapshot of live threads, so a thread that is new after start.run() and named as
        // java.util.Timer names its threads, "Timer-" plus a number, is the one started.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        start.run();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Timer-")) return thread;
        }
        throw new AssertionError("no timer started");
    }

    @Test
    public void restartOrDestroyEndsTheOldTimer() throws Exception {
        ForecastFeed feed = new ForecastFeed();
        feed.stop();
        setPrefs(feed.url(), "c");
        ServiceController<WeatherService> service = Robolectric.buildService(WeatherService.class).create();
        // A second start command must end the first timer, and destroy must end the second.
        Thread first = timerOf(() -> service.startCommand(0, 1));
        Thread second = timerOf(() -> service.startCommand(0, 2));
        // Bounded joins keep the test from hanging if a timer keeps running.
        first.join(5000);
        assertFalse(first.isAlive());
        service.destroy();
        second.join(5000);
        assertFalse(second.isAlive());
    }
}
