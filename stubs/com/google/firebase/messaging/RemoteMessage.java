// Stand-in for Firebase Cloud Messaging: a data message read from the extras of the intent that
// started the messaging service.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public String getFrom() {
        return extras.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    // Only data messages arrive here, so there is no notification part.
    public Notification getNotification() {
        return null;
    }

    public abstract static class Notification {
        public abstract String getBody();
    }
}
