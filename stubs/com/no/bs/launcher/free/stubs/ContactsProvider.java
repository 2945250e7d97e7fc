package com.no.bs.launcher.free.stubs;

/**
 * Stand-in for the phone's contacts provider (authority "com.android.contacts"): the Data rows of
 * content://com.android.contacts/data, with contact_id and mimetype.
 */
public class ContactsProvider extends TableProvider {

    public ContactsProvider() {
        super("data", "_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT");
    }
}
