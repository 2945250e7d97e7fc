/*
 * Stores launcher data in an SQLite database with two tables: Titles (an id, a numeric title_id
 * and a title) and Apps (an id, a title, an intent string and a category). SQLiteOpenHelper runs
 * onCreate on first open and onUpgrade when the version rises. Every other method opens the
 * database through getWritableDatabase or getReadableDatabase. Application rows are matched by the
 * triple of category, title and intent. addApplication looks that triple up before inserting,
 * while process deletes a match or inserts when there is none, so repeated calls toggle
 * membership.
 */
package com.no.bs.launcher.free;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBTitles extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "PURE";

    // Titles table name
    private static final String TABLE = "Titles";

    private static final String TABLE_APPS = "Apps";

    // Table column names
    private static final String KEY_ID = "_id";

    private static final String KEY_TITLE_ID = "title_id";

    private static final String KEY_TITLE = "title";

    private static final String KEY_CATEGORY = "category";

    private static final String KEY_INTENT = "intent";

    public DBTitles(Context context) {
        // The name and version passed here decide which database file is opened and whether
        // onCreate or onUpgrade runs; the null factory gives default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // In both tables, _id is an INTEGER PRIMARY KEY, so SQLite assigns it on each insert that
        // leaves it out, as every insert in this class does.
        String CREATE_APPS_TABLE = "CREATE TABLE " + TABLE_APPS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_TITLE + " TEXT,"
                + KEY_INTENT + " TEXT," + KEY_CATEGORY + " TEXT" + ")";
        db.execSQL(CREATE_APPS_TABLE);
        String CREATE_TITLES_TABLE = "CREATE TABLE " + TABLE + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_TITLE_ID + " INTEGER ," + KEY_TITLE + " TEXT" + ")";
        db.execSQL(CREATE_TITLES_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older tables if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        // Dropping both tables throws away every stored row before onCreate rebuilds them empty,
        // so any version increase loses the saved titles and category assignments.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_APPS);

        // Create tables again
        onCreate(db);
    }

    /**
     * Sets only the title column; title_id stays NULL, and no duplicate check is made, so equal
     * titles give separate rows.
     */
    public void addTitles(String title) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, title);
        db.insert(TABLE, null, values);
        db.close();
    }

    public void addApplication(Titles title) {
        // Inserts only when no row with the same category, title and intent exists, so calling
        // this twice with equal values leaves one row.
        if (!(checkIfAdded(title.getCategory(), title.getName(), title.getIntent()))) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_TITLE, title.getName());
            values.put(KEY_INTENT, title.getIntent());
            values.put(KEY_CATEGORY, title.getCategory());
            db.insert(TABLE_APPS, null, values);
            db.close();
        }
    }

    public void removeApplication(String Id) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Id is spliced into the where clause as written, so it must be the numeric _id text,
            // as process passes from its cursor. A delete that matches no row changes nothing and
            // still logs the removal.
            db.delete(TABLE_APPS, KEY_ID + "=" + Id, null);
            Log.i("Removing", "Removed ID: " + Id);
        } catch (Exception e) {
            Log.e("DB ERROR", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Inserts with no existence check; process calls it only after its own query found no match.
     */
    public void addApplicationUnchecked(String category, String application, String intent) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, application);
        values.put(KEY_INTENT, intent);
        values.put(KEY_CATEGORY, category);
        db.insert(TABLE_APPS, null, values);
        db.close();
    }

    public String getTitle(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{KEY_ID,
                        KEY_TITLE}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }

        // Column 1 is the title because the projection lists _id first and title second.
        String title = cursor.getString(1);
        cursor.close();
        return title;
    }

    public boolean checkIfAdded(String category, String application, String intent) {

        SQLiteDatabase db = this.getReadableDatabase();
        // values are bound as text so null ones still compare against "null"
        Cursor cur = db.query(TABLE_APPS, new String[]{KEY_TITLE},
                KEY_TITLE + "=?" + " AND " + KEY_INTENT + " = ?" + " AND " + KEY_CATEGORY + " = ?",
                new String[]{String.valueOf(application), String.valueOf(intent), String.valueOf(category)},
                null, null, null);
        cur.moveToFirst();
        boolean added;
        // Only the row count decides the result; what moveToFirst returned is not used.
        if (cur.getCount() > 0) {
            added = true;
            cur.close();
        } else {
            added = false;
            cur.close();
        }
        return added;
    }

    public boolean checkIfTitlesExist() {
        SQLiteDatabase db = this.getReadableDatabase();
        // LIKE '%' matches every row whose title is not NULL, so this reports whether Titles holds
        // at least one titled row.
        Cursor cur = db.query(TABLE, new String[]{KEY_TITLE},
                KEY_TITLE + " LIKE " + "'%'",
                null, null, null, null);
        cur.moveToFirst();
        boolean added;
        if (cur.getCount() > 0) {
            added = true;
            cur.close();
        } else {
            added = false;
            cur.close();
        }
        return added;
    }

    // Removes the application from the category if present, adds it otherwise
    public void process(String category, String application, String intent) {

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cur = db.query(TABLE_APPS, new String[]{KEY_ID},
                KEY_TITLE + "=?" + " AND " + KEY_INTENT + " = ?" + " AND " + KEY_CATEGORY + " = ?",
                new String[]{String.valueOf(application), String.valueOf(intent), String.valueOf(category)},
                null, null, null);
        // Example: with the row (5, "Mail", "i", "Work") stored, a call with category "Work",
        // application "Mail" and intent "i" deletes _id 5. A second equal call finds nothing and
        // inserts a new row with a fresh id.
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            removeApplication(cur.getString(0));
            cur.close();
        } else {
            addApplicationUnchecked(category, application, intent);
            cur.close();
        }

    }

    // Getting titles count
    public int getCount() {
        // Fetches every row and takes the cursor's row count as the number of titles.
        String countQuery = "SELECT * FROM " + TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    // Getting applications count
    public int getAppCount() {
        String countQuery = "SELECT * FROM " + TABLE_APPS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

}
