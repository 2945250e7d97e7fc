/*
 * Tests Launcher under Robolectric with activities registered through installApp: the sorted
 * all-apps list, the launch intent of a tap, the reload after a package broadcast, long-press
 * toggling that survives a new instance, header cycling, and the DBTitles rules the launcher
 * relies on.
 */
package com.no.bs.launcher.free;

import static com.no.bs.launcher.free.stubs.StartLauncher.installApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Reads the labels in adapter order; the cast holds for both app lists, whose adapters hold
     * ApplicationInfo items.
     */
    private static List<String> titles(Launcher launcher, int list) {
        Adapter adapter = ((AbsListView) launcher.findViewById(list)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((ApplicationInfo) adapter.getItem(i)).title.toString());
        }
        return titles;
    }

    @Test
    public void listsInstalledAppsByLabel() {
        installApp("org.example.notes", "Notes");
        installApp("org.example.clock", "Clock");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The launcher's own activity is listed too, so three labels come back in label order.
        assertEquals(List.of("Clock", "Launcher", "Notes"), titles(launcher, R.id.all_apps));
    }

    @Test
    public void tapStartsTheApp() {
        installApp("org.example.clock", "Clock");
        ComponentName notes = installApp("org.example.notes", "Notes");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        AbsListView allApps = launcher.findViewById(R.id.all_apps);
        // Position 2 is Notes, after Clock and Launcher; performItemClick runs the listener even
        // with a null view.
        allApps.performItemClick(null, 2, 2);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(notes, started.getComponent());
        // Compared by equality, so no other flag may be set on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, started.getFlags());
    }

    @Test
    public void installBroadcastReloadsOnResume() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        installApp("org.example.notes", "Notes");
        // Robolectric registers the manifest's receivers by action alone, so the intent carries no package: data
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED));
        // Runs the queued broadcast delivery on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Still one entry: the broadcast only marks the list stale, and nothing reloads it before
        // a resume.
        assertEquals(List.of("Launcher"), titles(controller.get(), R.id.all_apps));
        // onResume sees the raised flag and reloads.
        controller.pause().resume();
        assertEquals(List.of("Launcher", "Notes"), titles(controller.get(), R.id.all_apps));
    }

    @Test
    public void longPressTogglesTheAppInTheCategory() {
        installApp("org.example.clock", "Clock");
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        AbsListView allApps = controller.get().findViewById(R.id.all_apps);
        // Position 0 is Clock, which sorts before Launcher; calling the listener directly needs no
        // view.
        allApps.getOnItemLongClickListener().onItemLongClick(allApps, null, 0, 0);
        assertEquals(List.of("Clock"), titles(controller.get(), R.id.appList));

        // the database keeps it for a launcher started again
        controller.pause().stop().destroy();
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        // A new instance reads the same database, so Clock is still in category 1.
        assertEquals(List.of("Clock"), titles(again, R.id.appList));
        allApps = again.findViewById(R.id.all_apps);
        // A second long press on the same app removes it again.
        allApps.getOnItemLongClickListener().onItemLongClick(allApps, null, 0, 0);
        assertEquals(List.of(), titles(again, R.id.appList));
    }

    @Test
    public void headerTapShowsTheNextTitleAndWraps() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        TextView header = launcher.findViewById(R.id.mainHeader);
        assertEquals("Favourites", header.getText().toString());
        header.performClick();
        // One tap moves to title 2; two more go to 3 and then wrap to 1.
        assertEquals("Tools", header.getText().toString());
        header.performClick();
        header.performClick();
        assertEquals("Favourites", header.getText().toString());
    }

    @Test
    public void dbTitlesRules() {
        DBTitles db = new DBTitles(RuntimeEnvironment.getApplication());
        // The test starts from an empty database.
        assertFalse(db.checkIfTitlesExist());
        db.addTitles("Work");
        db.addTitles("Play");
        assertTrue(db.checkIfTitlesExist());
        assertEquals(2, db.getCount());
        assertEquals("Play", db.getTitle(2));

        Titles notes = new Titles(0, "Notes", "Work", "intent:notes");
        db.addApplication(notes);
        // The same row added twice is counted once.
        db.addApplication(notes);
        assertEquals(1, db.getAppCount());
        assertTrue(db.checkIfAdded("Work", "Notes", "intent:notes"));
        assertFalse(db.checkIfAdded("Play", "Notes", "intent:notes"));

        // The same app under another title is a separate row, so the count goes to 2; the second
        // process call removes it.
        db.process("Play", "Notes", "intent:notes");
        assertEquals(2, db.getAppCount());
        db.process("Play", "Notes", "intent:notes");
        assertFalse(db.checkIfAdded("Play", "Notes", "intent:notes"));
        // Expects the Work row to carry id 1, so removing it empties the table.
        db.removeApplication("1");
        assertEquals(0, db.getAppCount());
    }
}
