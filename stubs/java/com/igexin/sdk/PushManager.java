// Stand-in for the GeTui push SDK's PushManager: a per-install client id kept in SharedPreferences, handed to the registered GTIntentService.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final String PREFS = "getui_push";
    private static final String KEY_CLIENT_ID = "clientid";
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentService;
    private boolean initialized;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Creates the client id on first use and tells the registered intent service about it. */
    public synchronized void initialize(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_CLIENT_ID, null) == null) {
            prefs.edit().putString(KEY_CLIENT_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        initialized = true;
        deliverClientId(context);
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
        if (initialized) {
            deliverClientId(context);
        }
    }

    /** The client id, or null while the SDK has never been initialised on this install. */
    public String getClientid(Context context) {
        return prefs(context).getString(KEY_CLIENT_ID, null);
    }

    /** Hands a pass-through message that reached the push connection (PushService) to the registered intent service. */
    synchronized void deliverMessage(Context context, Intent message) {
        if (intentService != null) {
            context.startService(new Intent(message).setClass(context, intentService));
        }
    }

    private void deliverClientId(Context context) {
        String clientId = getClientid(context);
        if (intentService == null || clientId == null) {
            return;
        }
        Intent intent = new Intent(context, intentService)
                .setAction(GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId);
        context.startService(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
