// Stand-in for Firebase Cloud Messaging (a cloud service that is not rebuilt):
// a plain Service. A message is delivered by starting the service with an
// Intent whose extras hold "title", "body", optionally "from", and other
// string extras as data; it is passed to onMessageReceived().
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressWarnings("deprecation")
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null && !extras.isEmpty()) {
            String title = null;
            String body = null;
            String from = null;
            Map<String, String> data = new HashMap<String, String>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!(value instanceof String)) {
                    continue;
                }
                if ("title".equals(key)) {
                    title = (String) value;
                } else if ("body".equals(key)) {
                    body = (String) value;
                } else if ("from".equals(key)) {
                    from = (String) value;
                } else {
                    data.put(key, (String) value);
                }
            }
            onMessageReceived(new RemoteMessage(from, data, title, body));
        }
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
