/*
 * Tests the SMS list and TextAdapter's contact photo lookup, with SmsProvider and ContactsProvider
 * registered under the authorities the launcher's content URIs name.
 */
package com.no.bs.launcher.free;

import static com.no.bs.launcher.free.stubs.StartLauncher.addMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.no.bs.launcher.free.stubs.ContactsProvider;
import com.no.bs.launcher.free.stubs.SmsProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    // Keeps each cursor that it hands out, to see that the caller closes it
    public static class KeptCursors extends ContactsProvider {
        /**
         * Static, so it collects across tests; photoLookupClosesItsCursor clears it before use.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Delegates to ContactsProvider and records the cursor before handing it back.
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(cursor);
            return cursor;
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void inboxMessagesAreListed() {
        Robolectric.setupContentProvider(SmsProvider.class, "sms");
        addMessage("555-0101", "Lunch?", 3);
        addMessage("555-0102", "Parcel here", 5);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        TextAdapter adapter = (TextAdapter) ((AbsListView) launcher.findViewById(R.id.mylist)).getAdapter();
        assertEquals(2, adapter.getCount());
        // Index 1 is the second message inserted; the test expects the query to return rows in
        // insertion order.
        View row = adapter.getView(1, null, null);
        assertEquals("555-0102", text(row, R.id.contact_name));
        assertEquals("Parcel here", text(row, R.id.contact_message));
        // The thread id reads back as the string "5" because showMessages takes every column with
        // getString.
        assertEquals("5", text(row, R.id.thread));
    }

    @Test
    public void noSmsProviderGivesAnEmptyList() {
        // No provider is registered, so the query yields null and the list is empty rather than
        // failing.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(0, ((AbsListView) launcher.findViewById(R.id.mylist)).getAdapter().getCount());
    }

    @Test
    public void photoUriOnlyForContactsWithAPhoto() {
        // Contact 42 gets a Photo row and contact 7 only a Phone row, so only 42 should get a URI.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ContentValues photo = new ContentValues();
        photo.put(ContactsContract.Data.CONTACT_ID, 42);
        photo.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        resolver.insert(ContactsContract.Data.CONTENT_URI, photo);
        ContentValues phone = new ContentValues();
        phone.put(ContactsContract.Data.CONTACT_ID, 7);
        phone.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        resolver.insert(ContactsContract.Data.CONTENT_URI, phone);

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        TextAdapter adapter = (TextAdapter) ((AbsListView) launcher.findViewById(R.id.mylist)).getAdapter();
        assertEquals("content://com.android.contacts/contacts/42/photo", adapter.getPhotoUri("42").toString());
        assertNull(adapter.getPhotoUri("7"));
    }

    @Test
    public void photoLookupClosesItsCursor() {
        KeptCursors.cursors.clear();
        Robolectric.setupContentProvider(KeptCursors.class, ContactsContract.AUTHORITY);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ((TextAdapter) ((AbsListView) launcher.findViewById(R.id.mylist)).getAdapter()).getPhotoUri("42");
        // One lookup should run exactly one query and close its cursor before returning.
        assertEquals(1, KeptCursors.cursors.size());
        assertTrue(KeptCursors.cursors.get(0).isClosed());
    }
}
