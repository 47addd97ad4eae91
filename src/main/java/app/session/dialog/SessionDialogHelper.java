/*
 * Helps screens end a session, capture or pick images, and show error dialogs. The inactivity
 * dialog's confirm button leads to TokenClickListener, which reads the stored push token and calls
 * sendToken. The unregister call then reaches TokenResponseCallback, which calls logout on either
 * outcome. openCamera and openGallery start external activities for results with request codes
 * 4001 and 4002, which the calling activity must handle.
 */
package app.session.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import storage.secure.prefs.PermissionManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.TokenRequest;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

public class SessionDialogHelper {
    private final String tag = SessionDialogHelper.class.getSimpleName();

    Activity activity;

    ///////////////////////////////////////////////////
    //
    // Constructor
    //
    public SessionDialogHelper(Activity activity) {
        this.activity = activity;
    }


    /**
     * Asks the server to unregister the given push token, authenticating with the stored access
     * token or its default when none is stored. The request is queued, so the method returns at
     * once, and logout happens later in TokenResponseCallback.
     */
    public final void sendToken(final String token) {
        String userToken = PermissionManager.with(activity)
                .read("ACCESS_TOKEN")
                .withDefault("Test").get();

        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setToken(token);

        OoredooSimApp.getApiService()
                .unregisterToken(
                        "application/json; charset=utf-8",
                        "Bearer " + userToken,
                        AppSharedMethods.getDeviceLanguage(),
                        AppSharedMethods.getDeviceMacAddress(activity),
                        "3552281",
                        tokenRequest
                ).enqueue(new TokenResponseCallback(this));
    }


    /**
     * The name is built from the current time plus a unique suffix that createTempFile chooses,
     * such as JPEG_yyyyMMdd_HHmmss_ followed by digits and .jpg, in the app's private files
     * directory. The English locale keeps the digits ASCII on any device language.
     */
    private File createImageFile(Activity activity) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("en")).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getFilesDir();
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }


    /**
     * Same toggle as in LoginDialogHelper: it closes all drawers if the start drawer is open,
     * otherwise it opens that drawer.
     */
    public void toggleDrawer(DrawerLayout drawerNavigationView) {
        if (drawerNavigationView.isDrawerOpen(Gravity.START)) {
            drawerNavigationView.closeDrawers();
        } else {
            drawerNavigationView.openDrawer(Gravity.START);
        }
    }

    public void showInactiveDialog(final Activity activity) {

        if (!activity.isFinishing()) {
            //show dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_inactive_time, null);
            builder.setView(view);
            final AlertDialog inactiveDialog = builder.create();

            Button button = view.findViewById(R.id.button_confirm);
            // The dialog is dismissed before the listener starts the token call, whose callback
            // later finishes this activity.
            final View.OnClickListener tokenClickListener = new TokenClickListener(this, activity);
            button.setOnClickListener(v -> {
                inactiveDialog.dismiss();
                tokenClickListener.onClick(v);
            });

            // Neither the back key nor an outside touch closes it, so the session can only end
            // through the confirm button.
            inactiveDialog.setCancelable(false);
            inactiveDialog.setCanceledOnTouchOutside(false);
            inactiveDialog.show();
        }
    }

    /**
     * Lets the user pick any image type from external media; the result arrives in the activity's
     * onActivityResult with request code 4002.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 4002);
    }

    public void showStoreErrorDialog(String message) {
        if (activity != null && !activity.isFinishing()) {
            //show dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_failed_message, null);
            builder.setView(view);
            Dialog failed_dialog = builder.create();

            Button back_button = view.findViewById(R.id.button_back);
            TextView textViewMessage = view.findViewById(R.id.textView_failed_message);

            // The back button opens the store page instead of dismissing, and the dialog cannot be
            // cancelled, so the user has no way back into the app from it.
            back_button.setOnClickListener(v -> AppSharedMethods.openStoreDetailPage(activity));

            textViewMessage.setText(message);
            failed_dialog.setCanceledOnTouchOutside(false);
            failed_dialog.setCancelable(false);
            if (failed_dialog.getWindow() != null)
                failed_dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            failed_dialog.show();

        }
    }

    /**
     * Clears the login flag, resets the banner date to zero and overwrites the stored push token
     * with a single space. That space matches the default TokenClickListener reads when none is
     * stored. It then opens login in a fresh task, clearing the old one, and finishes this
     * activity.
     */
    final void logout() {

        SharedPreferences sharedPreferences =
                activity.getSharedPreferences("Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IS_LOGIN", false);
        editor.putLong("ps.ooredoo.fawriExpress.EXTRA_BANNER_CREATED_DATE", 0);
        editor.apply();

        PermissionManager.Editor editor1 = PermissionManager.with(activity).edit("FCM_ACCESS_TOKEN");
        editor1.setValue(" ");
        editor1.save();

        Intent intent = LoginActivity.createIntent(activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Returns a file: path for the photo the camera will write. It returns an empty string, and
     * starts nothing, when no camera app exists or the file cannot be created. The caller should
     * keep the path to load the image when result 4001 comes back.
     */
    public String openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return "";
        }
        // Create the File where the photo should go
        File photoFile;
        try {
            photoFile = createImageFile(activity);
        } catch (IOException ex) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(ex);
            // Error occurred while creating the File
            return "";
        }
        // Continue only if the File was successfully created
        if (photoFile == null) {
            return "";
        }
        // The camera app gets a content URI through the FileProvider. Its authority must match a
        // provider the app declares, and its paths must cover the files directory; otherwise
        // getUriForFile throws.
        Uri photoURI = FileProvider.getUriForFile(activity.getApplicationContext(),
                "ps.ooredoo.fawriExpress.provider",
                photoFile);

        String imageFilePath = "file:" + photoFile.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        // Lollipop and older
        if (Build.VERSION.SDK_INT <= 21) {
            // On API 21 and below, the URI is also attached as ClipData with read and write
            // grants, so the camera app is allowed to write to it.
            intent.setClipData(ClipData.newRawUri("", photoURI));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        activity.startActivityForResult(intent, 4001);

        return imageFilePath;
    }


    /**
     * Shows the message in a dialog that the back button or an outside touch dismisses; nothing is
     * shown when the activity is missing or finishing.
     */
    public void showFailedDialog(String message) {
        if (activity != null && !activity.isFinishing()) {
            //show dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_failed_message, null);
            builder.setView(view);
            Dialog failed_dialog = builder.create();

            Button back_button = view.findViewById(R.id.button_back);
            TextView textViewMessage = view.findViewById(R.id.textView_failed_message);

            back_button.setOnClickListener(v -> failed_dialog.dismiss());

            textViewMessage.setText(message);
            failed_dialog.setCanceledOnTouchOutside(true);
            if (failed_dialog.getWindow() != null)
                failed_dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            failed_dialog.show();

        }
    }

}
