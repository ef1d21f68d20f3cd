/*
 * Stand-in for the start-up library com.startup.init, which can't be had. ThApplication calls it
 * first thing in onCreate; there is nothing for it to set up here.
 */
package com.startup.init;

import android.app.Application;

public class StartupInitializer {

    public static void init(Application application) {
    }
}
