package ps.ooredoo.fawriExpress.main;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import ps.ooredoo.fawriExpress.R;

/** Plays the phone's side of Firebase for the tests. */
final class Device {

    /** Starts the manifest's FirebaseInitProvider, as the host does at process start (Robolectric starts no providers). */
    static void startFirebase() {
        Context app = RuntimeEnvironment.getApplication();
        // Firebase keeps the previous test's application in statics
        for (FirebaseApp firebaseApp : FirebaseApp.getApps(app)) {
            firebaseApp.delete();
        }
        ReflectionHelpers.setStaticField(FirebaseMessaging.class, "store", null);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    /** Plays Play services having already given this device a push token: an entry in Firebase Messaging's token store. */
    static void holdToken(String token) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String entry = new JSONObject().put("token", token).put("appVersion", "1074")
                .put("timestamp", System.currentTimeMillis()).toString();
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*", entry).commit();
    }
}
