package com.belvalor.birthdayvideomaker;

import android.app.Application;

/**
 * Both sizes are mutable statics shared across the app.
 */
public class MyApplication extends Application
{
    /**
     * Size of the video frame in pixels, 16:9.
     */
    public static int frameWidth = 1280;
    public static int frameHeight = 720;
}
