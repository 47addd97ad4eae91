/*
 * Static helpers for activities and fragments: fragment transactions, status-bar styling, root
 * detection, biometric status, image conversion, date reformatting, runtime permissions and
 * opening external links. The only state they share is the private SharedPreferences file "Pref",
 * reached through the save/get helpers, on which clearData and isExpiryTimeEnd are built. Image
 * conversion decodes a content Uri, compresses it to JPEG, then either Base64-encodes the bytes or
 * writes them to a file from createImageFile.
 */
package ps.ooredoo.fawriExpress.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.biometric.BiometricManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ps.ooredoo.fawriExpress.R;

public final class AppSharedMethods {

    private static final String TAG = ps.ooredoo.fawriExpress.utils.AppSharedMethods.class.getSimpleName();


    /**
     * Adds the fragment on top of whatever the container holds instead of replacing it, and
     * records the transaction on the back stack under no name, so a Back press removes just this
     * fragment; commit() schedules the change rather than running it at once.
     */
    public static void addFragmentToActivityWithBackStack(
            FragmentManager fm,
            Fragment frgReplace,
            int containLayoutId) {
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(containLayoutId, frgReplace);
        fragmentTransaction.addToBackStack((String) null);
        fragmentTransaction.commit();
    }

    /**
     * Does nothing below API 21; the draw-system-bar-backgrounds flag must be set before
     * setStatusBarColor has any visible effect.
     */
    public static void changeStatusBarColor(Activity activity, int colorResourceId) {
        /* Change Status Bar color */
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();

            // let the window draw the system bar backgrounds:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(colorResourceId);
        }
    }

    /**
     * True when the build tags contain "test-keys"; a null tag string counts as not rooted.
     */
    private static boolean checkRootMethod1() {
        final String buildTags = Build.TAGS;

        return buildTags != null && buildTags.contains("test-keys");
    }

    /**
     * Returns at the first listed su or Superuser path that exists, so the order only affects how
     * many checks run.
     */
    private static boolean checkRootMethod2() {

        final String[] pathsArray = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};

        for (String path : pathsArray) {

            if (new File(path).exists()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Treats any line of output from "which su" as a hit; any failure, such as the which binary
     * being absent, is caught and reported as not rooted, and the process is destroyed on every
     * exit.
     */
    private static boolean checkRootMethod3() {

        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) return true;
            return false;
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Blanks eight stored values by writing empty strings instead of removing the keys; since
     * getStringFromSharedPreferences also returns an empty string for a missing key, readers see
     * the same result either way. Each call opens its own editor and applies separately.
     */
    public static void clearData(Activity activity) {
        saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_VALUE", "", activity);
        saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE", "", activity);
        saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_SERIAL_NO", "", activity);
        saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_OPERATION_TYPE", "", activity);
        saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_NAME", "", activity);
        saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", "", activity);
        saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", "", activity);
        saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_MSISDN", "", activity);


    }


    /**
     * Maps BiometricManager result codes to user messages: 12 no hardware, 1 hardware unavailable,
     * 11 nothing enrolled. Every other code, including 0 (usable), falls to the unknown-error
     * text, so this is meant for when isBioMetricAvailable has returned false.
     */
    public static String getBioMetricUnAvailableError(Context context) {


        int biometricResult = BiometricManager.from(context).canAuthenticate();
        if (biometricResult == 12) { // no biometric hardware
            return context.getResources().getString(R.string.msg_bio_no_hardware_supported);
        } else if (biometricResult == 1) { // hardware unavailable
            return context.getResources().getString(R.string.msg_bio_hardware_unavailable);
        } else if (biometricResult == 11) { // nothing enrolled
            return context.getResources().getString(R.string.msg_bio_no_registered_fingerprint);
        } else {
            return context.getResources().getString(R.string.msg_unknown_error);
        }
    }


    /**
     * Decodes the full-size image with ImageDecoder on API 28 and later or MediaStore before that,
     * then encodes JPEG quality 100 as Base64 with DEFAULT flags, which insert line breaks. A
     * decode failure yields the fixed marker "InValidCompressImageToBase64" instead of null, so
     * callers must compare against that text.
     */
    public static String convertImageToBase64Android10(Activity activity, Uri uri) {

        Bitmap smallBitmap = null;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                ImageDecoder.Source src = ImageDecoder.createSource(activity.getContentResolver(), uri);
                smallBitmap = ImageDecoder.decodeBitmap(src);
            } catch (IOException e) {
                e.printStackTrace();

            }
        } else {
            try {
                smallBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        if (smallBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            smallBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            return Base64.encodeToString(imageBytes, Base64.DEFAULT);
        } else {
            return "InValidCompressImageToBase64";
        }
    }


    /**
     * Decodes like convertImageToBase64Android10 but compresses at JPEG quality 5 and writes the
     * bytes to a new file from createImageFile. Returns null when decoding fails or the file
     * cannot be created or written, recording each such IOException with Crashlytics.
     */
    public static File convertImageToFileAndroid10(Activity activity, Uri uri) {

        Bitmap smallBitmap = null;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                ImageDecoder.Source src = ImageDecoder.createSource(activity.getContentResolver(), uri);
                smallBitmap = ImageDecoder.decodeBitmap(src);

            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();

            }
        } else {
            try {
                smallBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }


        if (smallBitmap != null) {


            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            final int qualityFactor = 5; // heavy JPEG compression to keep the file small

            smallBitmap.compress(Bitmap.CompressFormat.JPEG, qualityFactor, byteArrayOutputStream);

            byte[] smallBytArray = byteArrayOutputStream.toByteArray();

            try {
                File file = createImageFile(activity);

                // Closing in finally releases the stream even if write or flush throws; that
                // exception then reaches the outer catch and the method returns null.
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(smallBytArray);
                    fos.flush();
                } finally {
                    fos.close();
                }

                return file;
            } catch (IOException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                return null;
            }

        } else {
            return null;
        }
    }


    /**
     * The prefix is "JPEG_" plus a yyyyMMdd_HHmmss timestamp and an underscore; createTempFile
     * inserts a generated number before ".jpg", so two calls in the same second still get
     * different files in the app's private files directory. The English locale keeps the digits
     * ASCII on devices set to other languages.
     */
    public static File createImageFile(Activity activity) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("en")).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getFilesDir();
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );


        return image;
    }

    public static String formatDate(Date reportDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
        return dateFormat.format(reportDate);
    }

    /**
     * Returns the default when the key is absent; a key stored as another type makes getBoolean
     * throw ClassCastException.
     */
    public static boolean getBooleanFromSharedPreferences(String prefKey, boolean defaultInputValue, Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);

        return prefs.getBoolean(prefKey, defaultInputValue);
    }

    public static String getDeviceLanguage() {
        return "ar-EG";
    }

    public static String getDeviceMacAddress(Activity context) {
        WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        WifiInfo wifiInf = wifiMan.getConnectionInfo();
        return wifiInf.getMacAddress();
    }


    public static String getStringFromSharedPreferences(String prefKey, Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);

        return prefs.getString(prefKey, "");
    }

    /**
     * Hides the status and navigation bars while keeping the layout stable; with the non-sticky
     * immersive flag, a swipe from the screen edge brings the bars back and they stay until these
     * flags are set again.
     */
    public static void hideStatusBar(Activity context) {
        View decorView = context.getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }


    public static boolean isBioMetricAvailable(Context context) {
        // 0 means biometric authentication can be used
        return BiometricManager.from(context).canAuthenticate() == 0;
    }

    public static boolean isCameraPermissionNeeded(Activity activity) {
        return ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * || short-circuits, so the process-spawning check runs only when the build-tag and file
     * checks both find nothing.
     */
    public static boolean isDeviceRooted() {
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod3();
    }

    /**
     * Only zero-length text counts as empty; spaces alone return false.
     */
    public static boolean isEmptyEditText(EditText editText) {
        return editText.getText().toString().isEmpty();
    }

    /**
     * If the stored expiry span in seconds or the last login time is blank, the session counts as
     * not expired. The current time is formatted and reparsed with the stored value's pattern so
     * both compare at whole seconds. Example: expiry "3600" and a login 3601 seconds ago gives
     * 3600 < 3601, so true; at exactly 3600 seconds it is false. A parse failure returns false,
     * while a non-numeric expiry makes Long.valueOf throw NumberFormatException, which is not
     * caught here.
     */
    public static Boolean isExpiryTimeEnd(Activity activity) {

        boolean isLoggedInTimeExpired = false;
        //Get expiry time and last login date from shared preference
        String expiryTime = getStringFromSharedPreferences("EXPIRY_IN_SEC", activity);
        String loginDate = getStringFromSharedPreferences("LAST_LOGIN_DATE", activity);
        //check not null condition
        if (expiryTime != null && !expiryTime.isEmpty() && loginDate != null && !loginDate.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss aa");
            SimpleDateFormat simpledateformat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss aa");
            String strDate = simpledateformat.format(new Date());

            try {
                Date currentDate = sdf.parse(strDate);
                Date savedDate = sdf.parse(loginDate);
                //get difference in milli second then convert it to seconds
                long diff = currentDate.getTime() - savedDate.getTime();
                long diffSeconds = diff / 1000;

                if (Long.valueOf(expiryTime) < diffSeconds) {  //Need to login again
                    isLoggedInTimeExpired = true;
                    return isLoggedInTimeExpired;
                } else {
                    return isLoggedInTimeExpired;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return isLoggedInTimeExpired;
    }

    /**
     * A network that is still connecting counts as connected, so true does not mean a request will
     * succeed; with no active network getActiveNetworkInfo returns null, giving false.
     */
    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnectedOrConnecting());
    }

    public static boolean isStorageAndCameraPermissionNeeded(Activity activity) {
        return ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    }


    public static boolean isStoragePermissionNeeded(Activity activity) {
        return ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Chooses a target by substring in the order facebook, twitter, instagram, so a link
     * containing several names goes to the first match; null or empty does nothing. Each app
     * branch falls back to the web address when the app is not installed or cannot take the
     * intent, appending the whole handle text. Any other link opens only if some installed
     * activity resolves it, and is otherwise silently ignored.
     */
    public static void openAdPage(Activity activity, String handle) {
        if (handle != null && !handle.isEmpty()) {

            // FACEBOOK
            if (handle.contains("facebook")) {
                try {
                    activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + handle)));
                } catch (Exception e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + handle)));
                }
            }

            // TWITTER
            else if (handle.contains("twitter")) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + handle)));
                } catch (Exception e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/" + handle)));
                }
            }

            // INSTAGRAM
            else if (handle.contains("instagram")) {
                Uri uri = Uri.parse("http://instagram.com/_u/" + handle);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");
                try {
                    activity.startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + handle)));
                }
            }
            // Any other link is opened by whichever app can handle it
            else {
                Intent web = new Intent(Intent.ACTION_VIEW);
                web.setData(Uri.parse(handle));
                if (web.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(web);
                }
            }
        }
    }

    /**
     * Opens the store app through the market scheme and falls back to the web listing when no app
     * handles that scheme.
     */
    public static void openStoreDetailPage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=ps.ooredoo.fawriExpress")));
        } catch (android.content.ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=ps.ooredoo.fawriExpress")));
        }
    }

    /**
     * Converts yyyy-MM-dd input to dd/MM/yyyy output, despite the method name. parse reads from
     * the start and ignores trailing text, so an input with a time after the date still converts;
     * unparseable input returns null.
     */
    public static String parseDateToyyyyMMdd(String time) {

        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd/MM/yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }


    /**
     * Because the input carries no time, the output time is always 00:00; unparseable input
     * returns null.
     */
    public static String parseLocalDateToServerFormat(String localDate) {
        String inputPattern = "dd/MM/yyyy";
        String outputPattern = "yyyy-MM-dd HH:mm";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);

        Date date = null;
        String finalDate = null;

        try {
            date = inputFormat.parse(localDate);
            finalDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return finalDate;
    }

    /**
     * Replaces each Arabic-Indic digit (U+0660 to U+0669) with its ASCII digit and leaves every
     * other character alone, so mixed text converts too. A null argument throws
     * NullPointerException.
     */
    public static String replaceArabicNumbers(String creditCardNumber) {
        return creditCardNumber
                .replaceAll("٠", "0").replaceAll("١", "1").
                        replaceAll("٢", "2").replaceAll("٣", "3").
                        replaceAll("٤", "4").replaceAll("٥", "5")
                .replaceAll("٦", "6").replaceAll("٧", "7").
                        replaceAll("٨", "8").replaceAll("٩", "9");
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after this call already sees the value.
     */
    public static void saveBooleanToSharedPreferences(String pref, boolean inputValue, Activity activity) {
        SharedPreferences settings = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(pref, inputValue);
        editor.apply();
    }

    public static void saveStringToSharedPreferences(String prefKey, String value, Activity activity) {
        SharedPreferences settings = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(prefKey, value);
        editor.apply();
    }

    public static boolean shouldShowCameraPermissionDialog(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
    }

    public static boolean shouldShowStoragePermissionDialog(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Request code 5001 here, 2001 for camera alone and 3001 for storage alone let the activity's
     * permission result callback tell the three requests apart.
     */
    public static void showAndRequestCameraAndStorageDialog(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, 5001);
    }

    public static void showAndRequestCameraDialog(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2001);
    }

    public static void showAndRequestStorageDialog(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3001);
    }
}
