// Stand-in for the GeTui push SDK's PushService: the push connection service (no push server here, so it keeps nothing open); a pass-through message it is given goes to the registered GTIntentService.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && GTIntentService.ACTION_MESSAGE_DATA.equals(intent.getAction())) {
            PushManager.getInstance().deliverMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
