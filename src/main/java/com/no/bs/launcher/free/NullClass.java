/*
 * Activity whose onCreate only calls the base implementation, setting no content view.
 */
package com.no.bs.launcher.free;

import android.app.Activity;
import android.os.Bundle;

/**
 * An empty Activity.
 */
public class NullClass extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
