/*
 * Lets the user attach a photo by picking camera or gallery in a chooser dialog, asking for camera
 * and storage permission first when needed, and previews an image from a URI or a Base64 string.
 * showChooserDialog keeps its dialog in the dialog field and records in cameraPermissionPending
 * which source was tapped; onPermissionResult reads both to close the chooser and resume that
 * source once permission is granted. The camera path stores the target file path in the static
 * photoPath, which saveState and restoreState carry across activity re-creation. Picked images
 * come back to the activity's own result handling under request codes 4001 (camera) and 4002
 * (gallery). The class also toggles a drawer and shows failure and inactive-time logout dialogs.
 */
package app.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.simConfirmation.view.SimConfirmationActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;

public class ImagePickerHelper {


    private final String tag = SimConfirmationActivity.class.getSimpleName();
    private Activity activity;
    /**
     * The chooser dialog, kept so onPermissionResult can close it; null until showChooserDialog
     * first runs.
     */
    private Dialog dialog;
    /**
     * True when the camera was tapped while permission was still missing, false for the gallery;
     * it decides which source opens after a grant.
     */
    private boolean cameraPermissionPending = false;
    /**
     * Holds "file:" plus the absolute path of the last camera target file, or "" when the camera
     * could not start; being static, it is shared by every instance.
     */
    public static String photoPath;

    public ImagePickerHelper(Activity activity) {
        this.activity = activity;
    }

    public void toggleDrawer(DrawerLayout drawerLayout) {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    private void openGallery() {
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickImageIntent.setType("image/*");
        // The picked image is delivered to the activity's result callback with request code 4002.
        activity.startActivityForResult(pickImageIntent, 4002);
    }

    public void showInactiveTimeDialog(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, 0);
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_inactive_time, null);
        alertDialog.setView(customView);
        AlertDialog dialog = alertDialog.create();

        (customView.findViewById(R.id.button_confirm)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, activity);
                Intent intent = LoginActivity.createIntent(activity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * Returns "" when no camera app resolves the intent or the temp file cannot be created.
     * Otherwise it starts the camera and returns the file path. The local photoPath hides the
     * static field, so callers must assign the result themselves.
     */
    private String openCamera() {

        String photoPath = "";
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile;
        // Ensure that there's a camera activity to handle the intent
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = createImageFile(activity);
            } catch (IOException e) {
                return photoPath;
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider declared in the manifest. The
                // content URI lets the camera app write into this app's private files directory.
                Uri photoURI = FileProvider.getUriForFile(activity.getApplicationContext(), "ps.ooredoo.fawriExpress.provider", photoFile);

                // The returned value has the form "file:" + "<files
                // dir>/JPEG_<yyyyMMdd_HHmmss>_<generated>.jpg".
                photoPath = "file:" + photoFile.getAbsolutePath();
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The full-size photo is written to photoURI, and the activity gets request code
                // 4001 when the camera returns.
                activity.startActivityForResult(cameraIntent, 4001);

            }

        }
        return photoPath;
    }

    private File createImageFile(Activity activity) throws IOException {
        // Create an image file name

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", new Locale("en")).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // createTempFile puts a generated string between prefix and suffix, so two shots in the
        // same second still get distinct names; the file is created empty.
        return File.createTempFile(
                imageFileName,
                /* prefix */
                ".jpg",
                /* suffix */
                activity.getFilesDir() /* directory */
        );
    }


    /**
     * isOpenedFromServer picks the source. When true, base64Image is decoded and imageURI is
     * ignored; when false, imageURI is loaded and base64Image is ignored. Base64.decode throws
     * IllegalArgumentException on malformed input.
     */
    public void showImagePreview(String base64Image, boolean isOpenedFromServer, Uri imageURI) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, 0);
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_preview_id, null);
        alertDialog.setView(customView);
        final Dialog dialog = alertDialog.create();
        Button buttonBack = customView.findViewById(R.id.button_back);
        PhotoView photoView = customView.findViewById(R.id.imageView_preview_contract);
        buttonBack.setOnClickListener(view -> dialog.cancel());

        if (isOpenedFromServer) {
            byte[] imageDecoded = Base64.decode(base64Image.getBytes(), Base64.DEFAULT);
            GlideApp.with(activity)
                    .load(imageDecoded)
                    .into(photoView);

        } else {
            GlideApp.with(activity)
                    .load(imageURI)
                    .into(photoView);
        }


        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);

        dialog.show();
    }

    /**
     * Call from onSaveInstanceState so the camera target path survives re-creation of the activity
     * while the camera app is open.
     */
    public void saveState(Bundle savedInstance) {
        savedInstance.putString("photo_path", photoPath);
    }

    public void showFailedMessage(String errorBody) {
        if (activity == null || activity.isFinishing())
            return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, 0);
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_failed_message, null);
        alertDialog.setView(customView);
        final Dialog dialog = alertDialog.create();

        Button buttonBack = customView.findViewById(R.id.button_back);
        TextView textViewInvalidCountry = customView.findViewById(R.id.textView_failed_message);

        buttonBack.setOnClickListener(view -> dialog.dismiss());
        // A null or empty body leaves the layout's default message text in place.
        if (errorBody != null && !errorBody.isEmpty()) {
            textViewInvalidCountry.setText(errorBody);
        }
        dialog.setCanceledOnTouchOutside(true);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);

        dialog.show();
    }

    public void showChooserDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, 0);
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_camera_gallery, null);
        alertDialog.setView(customView);
        // Stored in the field rather than a local, so onPermissionResult can cancel it after a
        // permission grant.
        dialog = alertDialog.create();

        LinearLayout linearLayoutCamera = customView.findViewById(R.id.linearLayout_camera);
        LinearLayout linearLayoutGallery = customView.findViewById(R.id.linearLayout_gallery);
        ImageView imageViewCancel = customView.findViewById(R.id.imageView_cancel);
        Button buttonConfirm = customView.findViewById(R.id.button_confirm);

        linearLayoutCamera.setOnClickListener(view -> {

            // While permission is missing, the chooser stays open and only the flag and the
            // permission request happen; the camera opens later from onPermissionResult.
            if (AppSharedMethods.isStorageAndCameraPermissionNeeded(activity)) {
                cameraPermissionPending = true;
                AppSharedMethods.showAndRequestCameraAndStorageDialog(activity);
            } else {
                photoPath = openCamera();
                dialog.cancel();
            }

        });

        linearLayoutGallery.setOnClickListener(view -> {
            if (AppSharedMethods.isStorageAndCameraPermissionNeeded(activity)) {
                cameraPermissionPending = false;
                AppSharedMethods.showAndRequestCameraAndStorageDialog(activity);
            } else {
                openGallery();
                dialog.cancel();
            }
        });


        imageViewCancel.setOnClickListener(view -> dialog.cancel());
        // The confirm button only shows a reminder toast; it neither closes the dialog nor picks
        // an image.
        buttonConfirm.setOnClickListener(view -> Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_attach_picture), Toast.LENGTH_LONG).show());

        // Outside touches do not close the chooser; the cancel icon, a successful source choice or
        // Back do.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        dialog.show();
    }

    /**
     * Must be forwarded from the activity's permission-result callback; it reacts only to request
     * code 5001 and checks only the first grant result.
     */
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
// If request is cancelled, the result arrays are empty.
        if (requestCode == 5001) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (dialog != null) {
                    dialog.cancel();
                }

                // The flag is reset once the camera has been launched, so a later grant for a
                // gallery tap opens the gallery.
                if (cameraPermissionPending) {
                    photoPath = openCamera();
                    cameraPermissionPending = false;
                } else {
                    openGallery();
                }

            } else if (AppSharedMethods.shouldShowStoragePermissionDialog(activity) || AppSharedMethods.shouldShowCameraPermissionDialog(activity)) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_storage_permission_needed), Toast.LENGTH_LONG).show();
                AppSharedMethods.showAndRequestCameraAndStorageDialog(activity);
            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.msg_needs_permission_full_denied), Toast.LENGTH_LONG).show();
            }
        }
    }


    public void restoreState(Bundle savedInstanceState) {
        // A bundle without the key sets photoPath to null.
        photoPath = savedInstanceState.getString("photo_path");
    }

}
