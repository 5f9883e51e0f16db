// Stand-in for the GeTui push SDK's GTIntentService: receives the client id and pass-through messages as service intents.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.CLIENT_ID";
    public static final String ACTION_MESSAGE_DATA = "com.igexin.sdk.action.MESSAGE_DATA";
    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_TASK_ID = "taskid";
    public static final String EXTRA_MESSAGE_ID = "messageid";
    public static final String EXTRA_PAYLOAD = "payload";

    public GTIntentService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only these two actions reach the callbacks in this stub, whereas the SDK also reports
        // online state, command results, and notification arrivals and clicks.
        if (intent != null) {
            if (ACTION_CLIENT_ID.equals(intent.getAction())) {
                onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
            } else if (ACTION_MESSAGE_DATA.equals(intent.getAction())) {
                onReceiveMessageData(this, new GTTransmitMessage(
                        intent.getStringExtra(EXTRA_TASK_ID),
                        intent.getStringExtra(EXTRA_MESSAGE_ID),
                        intent.getByteArrayExtra(EXTRA_PAYLOAD)));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onReceiveClientId(Context context, String clientId) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }
}
