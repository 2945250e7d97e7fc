/*
 * Holds one application entry as an id, a title, a category and an intent string.
 * DBTitles.addApplication reads the title, category and intent through the getters.
 */
package com.no.bs.launcher.free;

public class Titles {

    // fields
    int _id;
    String _title;
    String _category;
    String _intent;

    // Empty constructor
    public Titles() {
    }

    // constructor
    public Titles(int id, String name, String category, String intent) {
        this._id = id;
        this._title = name;
        this._category = category;
        this._intent = intent;
    }

    // constructor
    public Titles(String name) {
        // Sets only the title; the id stays 0, and the category and intent stay null.
        this._title = name;
    }

    // getting ID
    public int getID() {
        return this._id;
    }

    // setting id
    public void setID(int id) {
        this._id = id;
    }

    // getting name
    public String getName() {
        return this._title;
    }

    // getting category
    public String getCategory() {
        return this._category;
    }

    // getting intent
    public String getIntent() {
        return this._intent;
    }

    // setting name
    public void setName(String name) {
        this._title = name;
    }


}
