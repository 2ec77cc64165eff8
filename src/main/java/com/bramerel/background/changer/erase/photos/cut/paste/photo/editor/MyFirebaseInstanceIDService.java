/*
 * Receives Firebase instance ID token refresh callbacks. Each time, it reads the current token
 * from FirebaseInstanceId, writes it to the debug log under the tag MyFirebaseIIDService, and
 * hands it to sendTokenToServer.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("MyFirebaseIIDService", "Refreshed token: " + refreshedToken);

        sendTokenToServer(refreshedToken);
    }

    // Does nothing with the token.
    private void sendTokenToServer(String token) {
    }
}
