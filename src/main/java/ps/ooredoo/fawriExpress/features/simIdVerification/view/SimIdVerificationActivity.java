/*
 * Lets the user pick an ID card or a passport, type its number and attach a photo of it from the
 * camera or gallery, then sends the number to the identity-check service. onCreate starts a
 * session, wires the views and click handlers, starts a status check and handles any notification
 * id in the launching intent; onNewIntent repeats that last step. Clicks, activity results and
 * permission results all write shared fields (mIdType, mPhotoUri, mPhotoPath and the selection
 * flags), and submitVerification reads them before a request is enqueued. Network replies go to
 * callback classes that receive this activity, and saveSelectedIdPicture lets them store the
 * chosen picture. The side drawer also navigates to the other screens, each entry shown or hidden
 * by a stored permission.
 */
package ps.ooredoo.fawriExpress.features.simIdVerification.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;

import app.session.dialog.SessionDialogHelper;
import id.zelory.compressor.Compressor;
import storage.secure.prefs.PermissionManager;
import app.core.session.SessionStarter;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.IdentityRequest;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.Validator;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

/**
 * Acts as the click listener for every wired view; onClick tells the views apart by reference.
 */
public class SimIdVerificationActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = SimIdVerificationActivity.class.getSimpleName();
    LinearLayout mMainLinearLayout;
    LinearLayout mChangeSettingsLinearLayout;
    LinearLayout mRegisterSimLinearLayout;
    LinearLayout mSingOutLinearLayout;
    ImageView mMenuNavigationImageView;
    LinearLayout mAboutAppLinearLayout;
    TextView mUserNameTextView;
    TextView mUserPhoneTextView;
    LinearLayout mNavigationHeaderLinearLayout;
    DrawerLayout mMainDrawerLayout;
    TextView mLoadIdTextView, mTakeIdTextView;
    EditText mPassportEditText;
    ImageView mIdentificationCardImageView;
    Button mNextButton;
    /**
     * Besides opening the camera and gallery, this helper toggles the drawer and shows the
     * inactive dialog, so onCreate builds it before any click handler is set.
     */
    SessionDialogHelper mImagePicker;
    ImageView mPassportImageView;
    Uri mPhotoUri;
    LinearLayout mSalesLinearLayout;
    LinearLayout mSimBalanceLinearLayout;
    LinearLayout mEtopupLinearLayout;
    protected OoredooSimApp mApp;
    View mSalesBoarderView;
    View mRigesterSimBorderView;
    View mETopupBorderView;
    /**
     * Path returned by openCamera; onActivityResult parses it into mPhotoUri when the camera
     * result comes back, and it is kept in the saved state so a recreated activity still has it.
     */
    private String mPhotoPath;
    /**
     * Records whether the pending permission prompt came from the take-photo or the load-photo
     * button, so onRequestPermissionsResult opens the matching picker.
     */
    private boolean mTakePhotoRequested = false;
    /**
     * Set true only when a result produced a non-null mPhotoUri; submitVerification relies on this
     * before it measures the file.
     */
    private boolean mImageSelected = false;
    /**
     * Set to "1" by the ID card option and "2" by the passport option; empty until one of them is
     * tapped.
     */
    private String mIdType = "";
    private String mPassportNumber = "";
    /**
     * Package-visible; while false, the Next button re-runs the status check instead of
     * submitting.
     */
    boolean mImageVerified = false;
    private boolean mIdCardSelected = false;
    private boolean mPassportSelected = false;
    TextView mToolbarSubTitleTextView;
    private WaitingDialog mWaitingDialog;
    ProgressBar mCheckingUpdateProgressBar;
    /**
     * True after a gallery result and false after a camera result.
     */
    private boolean mImageFromGallery = false;

    private void initImagePicker() {
        mImagePicker = new SessionDialogHelper(this);
    }

    private void setupViews() {
        ButterKnife.bind(this);
        // Starts the status check with the progress bar shown; the false flag marks that the Next
        // button did not trigger it.
        checkVerificationStatus(false);
        updateAccessPermissions();
        // The drawer header shows the values stored under "USER_NAME" and "Mobile".
        String mUserName = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", this);
        mUserNameTextView.setText(mUserName);
        String mPhoneNumber = AppSharedMethods.getStringFromSharedPreferences("Mobile", this);
        mUserPhoneTextView.setText(mPhoneNumber);
        // Both flags start false, so on a fresh create these branches do nothing; onResume redraws
        // both radio images either way.
        if (mPassportSelected) {
            mPassportImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_button_selected));
        }
        if (mIdCardSelected) {
            mIdentificationCardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_button_selected));
        }
    }

    /**
     * Measures the file behind mPhotoUri in binary megabytes. For example, 20,971,520 bytes gives
     * 20480 KB and 20 MB, which is over the limit, while exactly 16,777,216 bytes gives 16.0 and
     * passes because the test is strictly greater. A path that names no existing file has length 0
     * and so passes.
     */
    private boolean isImageTooLarge() {
        File file = new File(getFilePathFromUri(mPhotoUri));
        double size = file.length();
        /* Equivalent to kb */
        double kbSize = (size * 1.0) / 1024.0;
        /* Equivalent to mb */
        double mbSize = kbSize / 1024.0;
        return mbSize > 16;
    }

    private void showCheckingProgress() {
        mCheckingUpdateProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is created on first use and then reused, so all requests share one instance.
     */
    private void showWaitingDialog() {
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(this);
        }
        mWaitingDialog.showDialog();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty number, no
     * image, image over 16 MB, no network. The image check comes before the size check because
     * only a selected image guarantees that mPhotoUri is set.
     */
    final void submitVerification() {
        if (mPassportEditText.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_fill_id_passport), Toast.LENGTH_LONG).show();
        } /* Not Enter the ID Type */ else if (!mImageSelected) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_load_pic_id_pass), Toast.LENGTH_LONG).show();
        } /* Not Selected Image */ else if (isImageTooLarge()) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_image_size_restriction), Toast.LENGTH_LONG).show();
        } /* Image Too Large */ else if (!AppSharedMethods.isNetworkConnected(this)) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
        } else {
            /* Ready to Submit */
            mPassportNumber = mPassportEditText.getText().toString();
            // Digits are converted first, so the ID validator and the request both see the
            // converted text.
            mPassportNumber = AppSharedMethods.replaceArabicNumbers(mPassportNumber);
            // Only the ID card type is validated locally; any other value, the passport type or no
            // choice at all, goes straight to submission.
            if (mIdType.equals("1")) {
                /* ID IS ENTERED */
                if (Validator.validateId(mPassportNumber)) {
                    submitIdVerification(mPassportNumber, mIdType);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_valid_id_number), Toast.LENGTH_LONG).show();
                }
            } else {
                /* Passport Number IS ENTERED */
                submitIdVerification(mPassportNumber, mIdType);
            }
        }
    }

    /**
     * A missing permission key reads as false, which hides that menu entry together with its
     * border view; a granted permission shows both.
     */
    private void updateAccessPermissions() {
        boolean isActivateSimAccess = PermissionManager.with(this).key(".PERMISSION_VIEW_ACTIVATE_SIM").defaultValue(false).get();
        boolean isTransactionListAccessGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_TRANSACTIONS").defaultValue(false).get();
        boolean isTopupAccessAllowed = PermissionManager.with(this).key(".PERMISSION_TOPUP").defaultValue(false).get();
        Log.d(TAG, "validateAccessPermission:" + "isActivateSimGranted: " + isActivateSimAccess + " " + "isTransactionListGranted: " + isTransactionListAccessGranted + " " + "isTopupGranted: " + isTopupAccessAllowed);
        /* Hide Register SimLinear Layout */
        if (isActivateSimAccess) {
            mRegisterSimLinearLayout.setVisibility(View.VISIBLE);
            mRigesterSimBorderView.setVisibility(View.VISIBLE);
        } else {
            mRegisterSimLinearLayout.setVisibility(View.GONE);
            mRigesterSimBorderView.setVisibility(View.GONE);
        }
        /* Hide Sales Linear Layout */
        if (isTransactionListAccessGranted) {
            mSalesLinearLayout.setVisibility(View.VISIBLE);
            mSalesBoarderView.setVisibility(View.VISIBLE);
        } else {
            mSalesLinearLayout.setVisibility(View.GONE);
            mSalesBoarderView.setVisibility(View.GONE);
        }
        /* Hide ETopup Linear Layout */
        if (isTopupAccessAllowed) {
            mEtopupLinearLayout.setVisibility(View.VISIBLE);
            mETopupBorderView.setVisibility(View.VISIBLE);
        } else {
            mEtopupLinearLayout.setVisibility(View.GONE);
            mETopupBorderView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        // The layout must be set before setupViews and setClickListeners touch the view fields.
        setContentView(R.layout.activity_id_verification);
        // Starts a session tracker on the application context each time the screen is created.
        SessionStarter sessionStarter = new SessionStarter(getApplicationContext());
        sessionStarter.setEnabled(true);
        sessionStarter.start();
        // The cast throws ClassCastException unless the application object is of the app's own
        // application type.
        mApp = (OoredooSimApp) getApplicationContext();
        initImagePicker();
        setupViews();
        setClickListeners();
        // Runs only on a fresh start; after recreation the same launching intent would otherwise
        // post and fetch the notification a second time.
        if (savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }
    }

    private void setStatusBarColor() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorUserInfoBackground));
    }

    /**
     * Clears the app-wide current activity only while it still points at this instance, so a
     * screen that already registered itself in its own onResume is left alone.
     */
    private void clearCurrentActivity() {
        if (this.equals(mApp.getCurrentActivity())) {
            mApp.setCurrentActivity(null);
        }
    }

    /**
     * Package-visible counterpart of showCheckingProgress.
     */
    final void hideCheckingProgress() {
        mCheckingUpdateProgressBar.setVisibility(View.GONE);
    }

    /**
     * Does nothing if no request ever created the dialog.
     */
    final void dismissWaitingDialog() {
        if (mWaitingDialog != null) {
            mWaitingDialog.dismissDialog();
        }
    }

    /**
     * Every handler is this activity's onClick.
     */
    private void setClickListeners() {
        mChangeSettingsLinearLayout.setOnClickListener(this);
        mNavigationHeaderLinearLayout.setOnClickListener(this);
        mMenuNavigationImageView.setOnClickListener(this);
        mTakeIdTextView.setOnClickListener(this);
        mLoadIdTextView.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
        mMainLinearLayout.setOnClickListener(this);
        mRegisterSimLinearLayout.setOnClickListener(this);
        mIdentificationCardImageView.setOnClickListener(this);
        mPassportImageView.setOnClickListener(this);
        mSingOutLinearLayout.setOnClickListener(this);
        mAboutAppLinearLayout.setOnClickListener(this);
        mSalesLinearLayout.setOnClickListener(this);
        mSimBalanceLinearLayout.setOnClickListener(this);
        mEtopupLinearLayout.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Turns the path recorded when the camera was opened into mPhotoUri, so the photo is read
        // from where it was written; a result other than OK changes nothing.
        if (requestCode == 4001) {
            if (resultCode == Activity.RESULT_OK) {
                mPhotoUri = Uri.parse(mPhotoPath);
                if (mPhotoUri != null) {
                    mImageSelected = true;
                    mImageFromGallery = false;
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_image_took_successfully), Toast.LENGTH_LONG).show();
                } else {
                    mImageSelected = false;
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_cant_load_image_please_try_again), Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 4002) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                mPhotoUri = data.getData();
                if (mPhotoUri != null) {
                    mImageSelected = true;
                    mImageFromGallery = true;
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_image_loaded_successfully), Toast.LENGTH_LONG).show();
                } else {
                    mImageSelected = false;
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_cant_load_image_please_try_again), Toast.LENGTH_LONG).show();
                }
            }
        }
        // Button highlighting runs as a separate step. An OK result for 4001 marks the take-photo
        // button, and any other OK result, 4002 or any other code, marks the load button instead.
        if (requestCode == 4001) {
            if (resultCode == Activity.RESULT_OK) {
                mTakeIdTextView.setBackground(getResources().getDrawable(R.drawable.custom_take_photo_button_ok));
                mLoadIdTextView.setBackground(getResources().getDrawable(R.drawable.custom_take_photo_button));
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                mLoadIdTextView.setBackground(getResources().getDrawable(R.drawable.custom_take_photo_button_ok));
                mTakeIdTextView.setBackground(getResources().getDrawable(R.drawable.custom_take_photo_button));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // These are independent ifs rather than else-if. Each compares against a different view
        // reference, so one click matches at most one block.
        if (view == mEtopupLinearLayout) {
            /* ETOPUP LINEAR LAYOUT CLICKED */
            startActivity(EtopupActivity.newIntent(this));
            // Navigation entries finish this screen after they start the next one.
            finish();
        }
        if (view == mChangeSettingsLinearLayout) {
            /* CHANGE SETTINGS LINEAR LAYOUT */
            Intent intent = SettingActivity.createIntent(this);
            // NEW_TASK with CLEAR_TASK drops the whole back stack, so Back from the next screen
            // does not return here. The main, SIM balance and sign-out entries do the same.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (view == mMainLinearLayout) {
            Intent intent = MainActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (view == mRegisterSimLinearLayout) {
            /* REGISTER SIM LINEAR LAYOUT */
            startActivity(SimIdVerificationActivity.createIntent(this));
            finish();
        }
        if (view == mMenuNavigationImageView) {
            mImagePicker.toggleDrawer(mMainDrawerLayout);
        }
        // If permission is still needed, the choice is saved in mTakePhotoRequested and the prompt
        // is shown. Otherwise the camera opens at once, and the path it returns is kept for
        // onActivityResult.
        if (view == mTakeIdTextView) {   // Take ID Button
            if (AppSharedMethods.isStorageAndCameraPermissionNeeded(this)) {
                mTakePhotoRequested = true;
                AppSharedMethods.showAndRequestCameraAndStorageDialog(SimIdVerificationActivity.this);
            } else {
                mPhotoPath = mImagePicker.openCamera();
            }
        }
        if (view == mLoadIdTextView) {   // Load ID Button
            if (AppSharedMethods.isStorageAndCameraPermissionNeeded(this)) {
                mTakePhotoRequested = false;
                AppSharedMethods.showAndRequestCameraAndStorageDialog(SimIdVerificationActivity.this);
            } else {
                mImagePicker.openGallery();
            }
        }
        // While mImageVerified is false, Next only re-runs the status check with its flag set to
        // true; submission is reached only when the flag is already true.
        if (view == mNextButton) {
            if (!AppSharedMethods.isNetworkConnected(this)) {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            } else {
                if (!mImageVerified) {
                    checkVerificationStatus(true);
                } else {
                    submitVerification();
                }
            }
        }
        // Selecting a type enables the number field and flips both radio images and both flags, so
        // exactly one type is marked.
        if (view == mIdentificationCardImageView) {
            mIdCardSelected = true;
            mIdType = "1";
            mPassportEditText.setEnabled(true);
            mIdentificationCardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_button_selected));
            mPassportSelected = false;
            mPassportImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_button_unselected));
        }
        if (view == mPassportImageView) {
            mIdType = "2";
            mPassportSelected = true;
            mPassportEditText.setEnabled(true);
            mPassportImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_button_selected));
            mIdCardSelected = false;
            mIdentificationCardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_button_unselected));
        }
        if (view == mSalesLinearLayout) {
            startActivity(SalesActivity.createIntent(this));
            finish();
        }
        if (view == mSimBalanceLinearLayout) {
            Intent intent = SimBalanceActivity.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (view == mSingOutLinearLayout) {
            // The login flag is cleared before the login screen opens with a cleared back stack.
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            Intent intent = LoginActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        // About opens on top without finishing this screen, and the drawer is toggled.
        if (view == mAboutAppLinearLayout) {
            startActivity(AboutAppActivity.getStartIntent(this));
            mImagePicker.toggleDrawer(mMainDrawerLayout);
        }
    }

    @Override
    protected void onDestroy() {
        // The waiting dialog is dismissed before super.onDestroy, so its window does not outlive
        // the activity.
        dismissWaitingDialog();
        super.onDestroy();
        clearCurrentActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles notification extras when an existing instance is relaunched, which onCreate
        // would not see.
        handleNotificationIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearCurrentActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. On success the needed permissions are checked
        // again, and the prompt repeats until the camera or gallery can open.
        if (requestCode == 5001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The take-photo flag is reset only once the camera actually opens.
                if (mTakePhotoRequested) {
                    if (AppSharedMethods.isStorageAndCameraPermissionNeeded(this) || AppSharedMethods.isStoragePermissionNeeded(this)) {
                        AppSharedMethods.showAndRequestCameraAndStorageDialog(SimIdVerificationActivity.this);
                    } else {
                        mPhotoPath = mImagePicker.openCamera();
                        mTakePhotoRequested = false;
                    }
                } else {
                    if (AppSharedMethods.isStoragePermissionNeeded(this) || AppSharedMethods.isCameraPermissionNeeded(this)) {
                        AppSharedMethods.showAndRequestCameraAndStorageDialog(SimIdVerificationActivity.this);
                    } else {
                        mImagePicker.openGallery();
                    }
                }
            } else {
                // If neither helper says a rationale dialog should be shown after a denial, the
                // user is told the permission is fully denied and no prompt follows; otherwise the
                // prompt is shown again.
                boolean storageAccepted = !AppSharedMethods.shouldShowStoragePermissionDialog(this) && !AppSharedMethods.shouldShowCameraPermissionDialog(this);
                if (storageAccepted) {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_needs_permission_full_denied), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_storage_permission_needed), Toast.LENGTH_LONG).show();
                    AppSharedMethods.showAndRequestCameraAndStorageDialog(SimIdVerificationActivity.this);
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera path saved under the same key in onSaveInstanceState.
        mPhotoPath = savedInstanceState.getString("photo_path");
    }

    @Override
    protected void onResume() {
        // The radio images are redrawn from the flags on every resume, so they match the current
        // selection.
        if (mIdCardSelected) {
            mIdentificationCardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_button_selected));
        } else {
            mIdentificationCardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_button_unselected));
        }
        if (mPassportSelected) {
            mPassportImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_button_selected));
        } else {
            mPassportImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_button_unselected));
        }
        super.onResume();
        // Registers this instance as the app's current activity; onPause and onDestroy undo this
        // through clearCurrentActivity.
        mApp.setCurrentActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera path so that a result arriving after recreation can still be resolved.
        outState.putString("photo_path", mPhotoPath);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Shows the waiting dialog, then enqueues the read-state update for the notification with the
     * same header set as the other calls. The token falls back to "Test" when none is stored.
     */
    private void postNotificationAction(Integer notificationId) {
        showWaitingDialog();
        String accessToken = PermissionManager.with(this).key("ACCESS_TOKEN").defaultValue("Test").get();
        String contentType = "application/json; charset=utf-8";
        String authorization = "Bearer " + accessToken;
        String language = AppSharedMethods.getDeviceLanguage();
        String userId = AppSharedMethods.getDeviceMacAddress(this);
        String versionCode = "3552281";
        IdModel data = new IdModel();
        data.setId(notificationId);
        OoredooSimApp.getApiService().updateReadNotifications(contentType, authorization, language, userId, versionCode, data)
                .enqueue(new StringResponseCallback(this));
    }

    /**
     * The id extra must hold decimal digits, because Integer.valueOf throws NumberFormatException
     * otherwise; a null or empty id ends the handling.
     */
    private void handleNotificationIntent(Intent intent) {
        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            String notificationId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            if (notificationId == null || notificationId.isEmpty()) {
                return;
            }
            /* if Has Extra NOTIFICATION ID POST to SERVER */
            postNotificationAction(Integer.valueOf(notificationId));
            // The read update is enqueued before this check, whether or not a network is
            // available. Online, the details are fetched from the server; offline, the dialog is
            // built from the intent extras.
            if (AppSharedMethods.isNetworkConnected(this)) {
                /* Connected To Network */
                fetchNotificationDetails(Integer.valueOf(notificationId));
            } else {
                /* Not Connected To Network */
                String notificationKey = "4";
                // Offline defaults are key "4" and empty strings, and each one is replaced by its
                // extra when present.
                if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY")) {
                    notificationKey = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY");
                }
                String notificationImage = "";
                if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE")) {
                    notificationImage = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE");
                }
                String notificationRedirectUrl = "";
                if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL")) {
                    notificationRedirectUrl = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL");
                }
                String notificationTitle = "";
                if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE")) {
                    notificationTitle = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE");
                }
                String notificationContent = "";
                if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT")) {
                    notificationContent = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT");
                }
                String finalNotificationRedirectUrl = notificationRedirectUrl;
                String finalNotificationImage = notificationImage;
                String finalNotificationKey = notificationKey;
                String finalNotificationTitle = notificationTitle;
                String finalNotificationContent = notificationContent;
                showNotificationDialog(finalNotificationKey, finalNotificationTitle, finalNotificationContent, finalNotificationImage, finalNotificationRedirectUrl);
            }
        }
    }

    /* Lets the response callbacks store the chosen ID picture */
    static void saveSelectedIdPicture(SimIdVerificationActivity activity, Uri uri) {
        // Static entry point so that the callback classes can reach the private saveIdPicture.
        activity.saveIdPicture(uri);
    }

    public static Intent createIntent(Activity activity) {
        Intent intent = new Intent(activity, SimIdVerificationActivity.class);
        return intent;
    }

    /**
     * Builds a custom alert from the notification layout with a title, optional scrolling content,
     * an optional image loaded by Glide, an optional redirect button and a close button. The close
     * button's label and action depend on notificationKey.
     */
    public void showNotificationDialog(String notificationKey, String notificationTitle, String notificationContent, String notificationImage, String notificationRedirectUrl) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, 0);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.dialog_preview_notification, null);
        dialogBuilder.setView(view);
        final AlertDialog dialog = dialogBuilder.create();
        TextView titleTextView = view.findViewById(R.id.textView_notification_title);
        TextView contentTextView = view.findViewById(R.id.textView_notification_content);
        Button redirectButton = view.findViewById(R.id.button_redirect);
        Button closeDialogButton = view.findViewById(R.id.button_close);
        ImageView notificationImageView = view.findViewById(R.id.photoView_notification_image);
        /* Close Dialog Image View */
        ImageView closeImageView = view.findViewById(R.id.imageView_close_dialog);
        closeImageView.setOnClickListener(new DismissDialogListener(this, dialog));

        /* Set Title */
        titleTextView.setText(notificationTitle);
        // Empty content is made INVISIBLE and keeps its space, while a missing redirect URL makes
        // the button GONE.
        if (notificationContent != null && !notificationContent.isEmpty()) {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(notificationContent.trim());
            contentTextView.setMovementMethod(new ScrollingMovementMethod());
        } else {
            contentTextView.setVisibility(View.INVISIBLE);
        }
        if (notificationImage != null && !notificationImage.isEmpty()) {
            notificationImageView.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(notificationImage).fitCenter().into(notificationImageView);
        } else {
            notificationImageView.setVisibility(View.INVISIBLE);
        }
        if (notificationRedirectUrl != null && !notificationRedirectUrl.isEmpty()) {
            redirectButton.setVisibility(View.VISIBLE);
            redirectButton.setOnClickListener(new OpenAdPageListener(this, notificationRedirectUrl));
        } else {
            redirectButton.setVisibility(View.GONE);
        }
        // A null key gives the generic close text. Key "1" has no label of its own and shows the
        // default label, and the click below opens the main screen for it.
        if (notificationKey != null && !notificationKey.isEmpty()) {
            String textInDialog;
            switch (notificationKey) {
                case "4":
                    textInDialog = "الرئيسية";
                    break;
                case "2":
                    textInDialog = "مبيعاتي";
                    break;
                case "3":
                    textInDialog = "الإعدادات";
                    break;
                case "5":
                    textInDialog = "رصيد الشرائح المتوفر";
                    break;
                case "6":
                    textInDialog = "عن التطبيق";
                    break;
                default:
                    textInDialog = "الرئيسية";
                    break;
            }
            closeDialogButton.setText(textInDialog);
        } else {
            closeDialogButton.setText(getString(R.string.text_close));
        }
        // The click follows the label switch. Keys "2" to "6" open their screens, any other
        // non-empty key opens the main screen, and the dialog is then dismissed; with no key the
        // button only dismisses.
        closeDialogButton.setOnClickListener(view1 -> {
            /* Close Button Listener */
            if (notificationKey != null && !notificationKey.isEmpty()) {
                switch (notificationKey) {
                    case "2":
                        /* Sales */
                        startActivity(new Intent(this, SalesActivity.class));
                        break;
                    case "3":
                        /* Setting */
                        startActivity(new Intent(this, SettingActivity.class));
                        break;
                    case "4":
                        /* Home */
                        startActivity(new Intent(this, MainActivity.class));
                        break;
                    case "5":
                        /* Sim Balance */
                        startActivity(new Intent(this, SimBalanceActivity.class));
                        break;
                    case "6":
                        /* About App */
                        startActivity(new Intent(this, AboutAppActivity.class));
                        break;
                    default:
                        /* Home */
                        startActivity(new Intent(this, MainActivity.class));
                        break;
                }
            } else {
                dialog.dismiss();
            }
            dialog.dismiss();
        });
        // Back closes the dialog, but a tap outside does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        final Window window = dialog.getWindow();
        if (window != null) {
            final ColorDrawable backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
            // A transparent background inset by 16 pixels on each side lets the layout's own shape
            // show with a margin.
            final InsetDrawable insetDrawable = new InsetDrawable(backgroundDrawable, 16);
            window.setBackgroundDrawable(insetDrawable);
        }
        dialog.show();
    }

    /**
     * Stores a Uri string for the ID picture in shared preferences, compressing the file first
     * when it is over 300 KB. For example, 307,200 bytes is exactly 300.0 KB and is stored as is,
     * while 307,201 bytes is compressed.
     */
    private void saveIdPicture(Uri uri) {
        File imageFile = new File(getFilePathFromUri(uri));
        double size = imageFile.length();
        /* Equivalent to kb */
        double kbSize = (size * 1.0) / 1024.0;
        if (kbSize > 300.0) {
            try {
                // The compressed copy takes the original file name with a leading underscore.
                String imageName = "_" + imageFile.getName();
                Compressor imageCompressor = new Compressor(this);
                File compressedImageFile = imageCompressor.compressToFile(imageFile, imageName);
                Uri mCompressedImageUri = Uri.fromFile(compressedImageFile);
                File file = new File(mCompressedImageUri.getPath());
                AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", mCompressedImageUri.toString(), SimIdVerificationActivity.this);
            } catch (IOException error) {
                // If compression throws, the error is recorded and a converted copy is tried; if
                // that returns null, the original Uri is stored instead.
                FirebaseCrashlytics.getInstance().recordException(error);
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Compressing Not Works"));
                File convertedFile = AppSharedMethods.convertImageToFileAndroid10(this, uri);
                if (convertedFile != null) {
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", Uri.fromFile(convertedFile).toString(), SimIdVerificationActivity.this);
                } else {
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Compressing Native Not Works"));
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", uri.toString(), SimIdVerificationActivity.this);
                }
            }
        } else {
            AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", uri.toString(), SimIdVerificationActivity.this);
        }
    }

    /**
     * Shows the waiting dialog and asks the server for the notification by its id, sent as a
     * string.
     */
    private void fetchNotificationDetails(Integer notificationId) {
        showWaitingDialog();
        String accessToken = PermissionManager.with(this).key("ACCESS_TOKEN").defaultValue("Test").get();
        String language = AppSharedMethods.getDeviceLanguage();
        String contentType = "application/json; charset=utf-8";
        String authorization = "Bearer " + accessToken;
        String userId = AppSharedMethods.getDeviceMacAddress(this);
        String versionCode = "3552281";
        String notificationIdString = String.valueOf(notificationId);
        OoredooSimApp.getApiService().getNotificationById(contentType, authorization, language, userId, versionCode, notificationIdString)
                .enqueue(new NotificationResponseCallback(this));
    }

    /**
     * Shows the progress bar and enqueues the status request; the flag is passed to the callback
     * unchanged.
     */
    private void checkVerificationStatus(boolean arrowFromNextButton) {
        showCheckingProgress();
        String accessToken = PermissionManager.with(this).key("ACCESS_TOKEN").defaultValue("Test").get();
        String language = AppSharedMethods.getDeviceLanguage();
        String contentType = "application/json; charset=utf-8";
        String authorization = "Bearer " + accessToken;
        String userId = AppSharedMethods.getDeviceMacAddress(this);
        String versionCode = "3552281";
        OoredooSimApp.getApiService().getFirstValue(contentType, authorization, language, userId, versionCode)
                .enqueue(new UpdateCheckCallback(this, arrowFromNextButton));
    }

    private void submitIdVerification(String passportNumber, String idType) {
        // If the stored expiry has not passed, the number and type are sent as an IdentityRequest
        // and the waiting dialog is shown. Otherwise no request is made and the inactive dialog
        // appears.
        if (!AppSharedMethods.isExpiryTimeEnd(this)) {
            IdentityRequest identityRequest = new IdentityRequest();
            identityRequest.setIdValue(passportNumber);
            identityRequest.setIdType(idType);
            String accessToken = PermissionManager.with(this).key("ACCESS_TOKEN").defaultValue("Test").get();
            String authorization = "Bearer " + accessToken;
            String contentType = "application/json; charset=utf-8";
            String language = AppSharedMethods.getDeviceLanguage();
            String versionCode = "3552281";
            String userId = AppSharedMethods.getDeviceMacAddress(this);
            showWaitingDialog();
            OoredooSimApp.getApiService().checkIdentity(contentType, authorization, language, userId, versionCode, identityRequest)
                    .enqueue(new CheckIdentityCallback(this, passportNumber, idType));
        } else {
            mImagePicker.showInactiveDialog(this);
        }
    }

    /**
     * Resolves a file path for a Uri through the MediaStore DATA column. It falls back to
     * uri.getPath() when the query returns no cursor, the column is missing, there is no row or
     * the value is null.
     */
    private String getFilePathFromUri(Uri uri) {
        String path;
        /* Use getContentResolver to get the real path */
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            path = uri.getPath();
        } else {
            try {
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = index >= 0 && cursor.moveToFirst() && !cursor.isNull(index) ? cursor.getString(index) : uri.getPath();
            } finally {
                // Closed in finally, so the cursor is released even if reading throws.
                cursor.close();
            }
        }
        return path;
    }
}
