/*
 * Checks that NullClass, started through Robolectric's full activity setup, adds no view to the
 * activity's content frame.
 */
package com.no.bs.launcher.free;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NullClassTest {

    @Test
    public void startsWithNoContent() {
        NullClass activity = Robolectric.buildActivity(NullClass.class).setup().get();
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
