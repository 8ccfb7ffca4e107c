// Stand-in for Firebase Cloud Messaging (a cloud service that is not rebuilt):
// a received message with its sender, data and optional notification.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the Firebase class, which is built from a Bundle or its Builder, this takes the sender,
 * data, title and body directly.
 */
public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data, String title, String body) {
        this.from = from;
        this.data = Collections.unmodifiableMap(data != null
                ? new HashMap<String, String>(data) : new HashMap<String, String>());
        this.notification = (title == null && body == null) ? null : new Notification(title, body);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
