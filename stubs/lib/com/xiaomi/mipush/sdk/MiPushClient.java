/*
 * Stand-in for the Xiaomi push SDK's MiPushClient (a push service, not served by any registry):
 * the aliases set for this app are kept in memory and logged; nothing is sent anywhere.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {

    private static final String TAG = "MiPushClient";
    private static final Set<String> ALIASES = new LinkedHashSet<>();

    public static synchronized void setAlias(Context context, String alias, String category) {
        ALIASES.add(alias);
        Log.i(TAG, "setAlias " + alias);
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        ALIASES.remove(alias);
        Log.i(TAG, "unsetAlias " + alias);
    }

    public static synchronized List<String> getAllAlias(Context context) {
        return new ArrayList<>(ALIASES);
    }
}
