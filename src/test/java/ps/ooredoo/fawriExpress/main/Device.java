package ps.ooredoo.fawriExpress.main;

import android.content.Context;


import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import ps.ooredoo.fawriExpress.R;

/** Plays the phone's side of Firebase for the tests. */
final class Device {

    /** Plays Play services having already given this device a push token: an entry in Firebase Messaging's token store. */
    static void holdToken(String token) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String entry = new JSONObject().put("token", token).put("appVersion", "1074")
                .put("timestamp", System.currentTimeMillis()).toString();
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*", entry).commit();
    }
}
