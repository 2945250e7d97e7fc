package com.no.bs.launcher.free;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * Represents an application in the applications list.
 */
class ApplicationInfo {
    /**
     * The application name.
     */
    CharSequence title;

    /**
     * The intent used to start the application.
     */
    Intent intent;

    /**
     * The application icon.
     */
    Drawable icon;

    boolean filtered;

    /**
     * Creates the application intent based on a component name and various launch
     * flags.
     *
     * @param className   the class name of the component representing the intent
     * @param launchFlags the launch flags
     */
    final void setActivity(ComponentName className, int launchFlags) {
        // Each call builds a fresh intent, so earlier components and categories are dropped, and
        // setFlags replaces any flags rather than adding to them.
        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(className);
        intent.setFlags(launchFlags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ApplicationInfo)) {
            return false;
        }

        final ApplicationInfo that = (ApplicationInfo) o;

        // Equality uses only the title and the component class name, ignoring icon, flags and
        // filtered. Both sides need a title and an intent with a component set.
        return title.equals(that.title)
                && intent.getComponent().getClassName().
                equals(that.intent.getComponent().getClassName());
    }

    @Override
    public int hashCode() {
        int result;
        result = (title != null ? title.hashCode() : 0);
        // Hashes the same two fields that equals compares, so equal entries hash alike.
        final String name = intent.getComponent().getClassName();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
