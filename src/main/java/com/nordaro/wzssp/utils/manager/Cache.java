package com.nordaro.wzssp.utils.manager;

/**
 * Values shared in memory while the app runs.
 */
public class Cache {

    /**
     * The device's city, set by MainActivity from the last known location; null until then.
     */
    public static String city;
}
