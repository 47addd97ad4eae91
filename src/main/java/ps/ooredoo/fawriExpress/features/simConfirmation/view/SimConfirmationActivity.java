/*
 * Runs the last step of registering a SIM. It shows the ID, mobile number, serial and package
 * gathered before this screen opens, takes photos of the ID and contract, and sends either a new
 * activation or, when an edit-transaction extra is present, a resubmission of an existing
 * transaction through submitRejectedTransaction. Most input is read from string entries in shared
 * preferences, and the photo URIs picked here are written back to those same entries, so
 * submitActivation and checkIdentity read them from there. The confirm button works through three
 * stages in order: verify the ID, search a 10-digit mobile number, then show the confirmation
 * dialog. Every server call carries a bearer token, shows the shared waiting dialog, and is
 * handled by a separate callback class that receives this activity.
 */
package ps.ooredoo.fawriExpress.features.simConfirmation.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.ImagePickerHelper;
import storage.secure.prefs.PermissionManager;
import app.core.session.SessionStarter;
import id.zelory.compressor.Compressor;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.AccountInformation;
import ps.ooredoo.fawriExpress.data.gson.AccountRegistrationRequest;
import ps.ooredoo.fawriExpress.data.gson.ActivationByIdItemTransaction;
import ps.ooredoo.fawriExpress.data.gson.AttachmentModelResponse;
import ps.ooredoo.fawriExpress.data.gson.Captcha;
import ps.ooredoo.fawriExpress.data.gson.CaptchaResponse;
import ps.ooredoo.fawriExpress.data.gson.DocumentsModel;
import ps.ooredoo.fawriExpress.data.gson.DocumentsRequest;
import ps.ooredoo.fawriExpress.data.gson.DownloadFileResponse;
import ps.ooredoo.fawriExpress.data.gson.ErrorInformation;
import ps.ooredoo.fawriExpress.data.gson.FileAttachment;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.IdentityCheckRequest;
import ps.ooredoo.fawriExpress.data.gson.IdentityRequest;
import ps.ooredoo.fawriExpress.data.gson.MsisdnRequest;
import ps.ooredoo.fawriExpress.data.gson.OperationRequest;
import ps.ooredoo.fawriExpress.data.gson.PackageReservation;
import ps.ooredoo.fawriExpress.data.gson.SearchInputMessage;
import ps.ooredoo.fawriExpress.data.gson.SearchResult;
import ps.ooredoo.fawriExpress.data.gson.UploadFile;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.features.simInfo.presenter.SimSearchResultAdapter;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.Validator;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

/**
 * A single onClick serves every view registered in setClickListeners and picks its action by
 * comparing view identity, so any new clickable view needs both a listener registration and a
 * branch there.
 */
public class SimConfirmationActivity extends AppCompatActivity implements View.OnClickListener {
    private final String TAG = SimConfirmationActivity.class.getSimpleName();
    @BindView(R.id.linearLayout_main)
    LinearLayout mMainLinearLayout;
    /**
     * Created in initObjects before the views are bound. It owns the photo chooser, image
     * previews, drawer toggling, the inactivity dialog, permission results and saved state, so it
     * must exist before anything in initViews can reach it.
     */
    ImagePickerHelper imagePickerHelper;
    @BindView(R.id.drawerLayout_main)
    DrawerLayout mMainDrawerLayout;
    @BindView(R.id.linearLayout_nav_header)
    LinearLayout mNavigationHeaderLinearLayout;
    @BindView(R.id.imageView_toolbar_menu)
    ImageView mMenuNavigationImageView;
    @BindView(R.id.editText_user_id)
    EditText mUserIDEditText;
    @BindView(R.id.editText_user_mobile)
    EditText mUserMobileEditText;
    @BindView(R.id.linearLayout_register_sim)
    LinearLayout mRegisterSimLinearLayout;
    @BindView(R.id.imageView_edt_id_no)
    ImageView mEditIdNoImageView;
    @BindView(R.id.imageView_edt_mobile_no)
    ImageView mEditMobileNoImageView;
    @BindView(R.id.editText_sim_serial_no)
    EditText mSimSerialNoEditText;
    @BindView(R.id.frameLayout_choose_mobile_no)
    FrameLayout mChooseMobileNoFrameLayout;
    @BindView(R.id.relativeLayout_choose_number)
    RelativeLayout mChooseNumberRelativeLayout;
    @BindView(R.id.button_confirm_sim)
    Button mConfirmSimButton;
    @BindView(R.id.linearLayout_id_preview)
    LinearLayout mIdPreviewLinearLayout;
    @BindView(R.id.linearLayout_contract_preview)
    LinearLayout mContractPreviewLinearLayout;
    /**
     * Holds the latest URI returned by the camera or gallery. It is overwritten on every result
     * and passed straight to handleSelectedImage.
     */
    private Uri pickedUri;
    @BindView(R.id.linearLayout_id_take)
    LinearLayout mIdTakeLinearLayout;
    @BindView(R.id.linearLayout_contract_take)
    LinearLayout mContractTakeLinearLayout;
    /**
     * Created lazily by showWaitingDialog and reused for every request, so one dialog instance
     * covers all overlapping calls.
     */
    private WaitingDialog waitingDialog;
    @BindView(R.id.linearLayout_page_take)
    RecyclerView mChooseMobileNoRecyclerView;
    /**
     * These are reparsed from the photo preference entries wherever they are used
     * (initIntentExtras, previews, submitActivation, checkIdentity). The preferences, not these
     * fields, hold the current photo choice.
     */
    private Uri idPhotoUri, contractPhotoUri;
    SimSearchResultAdapter resultAdapter;
    @BindView(R.id.linearLayout_setting)
    LinearLayout mChangeSettingsLinearLayout;
    @BindView(R.id.linearLayout_single_out)
    LinearLayout mSingOutLinearLayout;
    @BindView(R.id.linearLayout_about_app)
    LinearLayout mAboutAppLinearLayout;
    @BindView(R.id.textView_toolbar_sub_title)
    TextView mToolbarSubTitleTextView;
    @BindView(R.id.textView_user_name)
    TextView mUserNameTextView;
    @BindView(R.id.textView_user_phone)
    TextView mUserPhoneTextView;
    @BindView(R.id.linearLayout_sales)
    LinearLayout mSalesLinearLayout;
    @BindView(R.id.linearLayout_sim_balance)
    LinearLayout mSimBalanceLinearLayout;
    @BindView(R.id.linearLayout_e_topup)
    LinearLayout mEtopupLinearLayout;
    @BindView(R.id.textView_choose_program)
    TextView mChooseProgramTextView;
    @BindView(R.id.view_sales)
    View mSalesBoarderView;
    @BindView(R.id.view_register_sim)
    View mRigesterSimBorderView;
    @BindView(R.id.view_etopup)
    View mETopupBorderView;
    /**
     * A new dialog is built on each showConfirmDialog, and this field refers to the latest one so
     * the confirm lambda can dismiss it.
     */
    Dialog confirmDialog;
    private Button confirmButton;
    /**
     * idType is assigned only in initIntentExtras, from preferences or from the edit transaction,
     * and is never changed on screen. Type "1" is the only one that goes through
     * Validator.validateId before verification.
     */
    private String idValue = "";
    private String idType = "";
    /**
     * The take buttons set these before opening the chooser. handleSelectedImage tests only
     * isContractTaking, so any result that arrives while it is false is stored as the ID photo.
     */
    private boolean isIdTaking = false;
    private boolean isContractTaking = false;
    /**
     * Set by showCaptchaDialog. Its GUID is sent with captchaValue by searchMsisdn once
     * captchaRequired is true.
     */
    private CaptchaResponse captchaResponse;
    /**
     * Becomes true in showFailedMessage when the server reports error code 6 or 8, and nothing in
     * this class sets it back, so every later search carries a captcha.
     */
    boolean captchaRequired = false;
    /**
     * These flags, not the field contents, decide which stage the confirm button runs.
     * initIntentExtras sets them when a value is prefilled.
     */
    boolean msisdnPresent = false;
    boolean idPresent = false;
    String captchaValue = "";
    /**
     * True only when the intent carries the edit-transaction extra. It switches confirmation to
     * checkIdentity and previews to downloaded attachments.
     */
    private boolean isEditMode = false;
    /**
     * The transaction being edited, unwrapped with Parceler. Its getId() becomes the id sent by
     * checkIdentity.
     */
    ActivationByIdItemTransaction transaction;
    /**
     * Set when a photo is replaced in edit mode, or refused as oversize. When set, the preview
     * shows the local preference URI instead of the downloaded copy, and checkIdentity uploads
     * that photo.
     */
    private boolean idImageRejected = false;
    private boolean contractImageRejected = false;
    /**
     * Holds attachments with type "1" for the contract and "2" for the ID. Previews use the first
     * entry whose type matches.
     */
    ArrayList<DownloadFileResponse> downloadedFiles;
    /**
     * Used to register this activity as the current one while it is resumed.
     */
    protected OoredooSimApp app; // Reference to the application class
    /**
     * Reset to false at the start of every confirm tap and set to true just before that tap starts
     * a mobile number search, so it is true only while the latest confirm tap led to a search.
     */
    boolean isReservingMsisdn = false;

    /**
     * The null check covers the case where no request ever ran, because the dialog is only created
     * by the first showWaitingDialog.
     */
    void dismissWaitingDialog() {
        if (waitingDialog != null)
            waitingDialog.dismissDialog();
    }

    /**
     * Must run after ButterKnife.bind, because every line dereferences a bound view.
     */
    private void setClickListeners() {
        mChangeSettingsLinearLayout.setOnClickListener(this);
        mNavigationHeaderLinearLayout.setOnClickListener(this);
        mMenuNavigationImageView.setOnClickListener(this);
        mConfirmSimButton.setOnClickListener(this);
        mMainLinearLayout.setOnClickListener(this);
        mRegisterSimLinearLayout.setOnClickListener(this);
        mEditIdNoImageView.setOnClickListener(this);
        mEditMobileNoImageView.setOnClickListener(this);
        mIdPreviewLinearLayout.setOnClickListener(this);
        mContractTakeLinearLayout.setOnClickListener(this);
        mIdTakeLinearLayout.setOnClickListener(this);
        mContractPreviewLinearLayout.setOnClickListener(this);
        mSingOutLinearLayout.setOnClickListener(this);
        mAboutAppLinearLayout.setOnClickListener(this);
        mSalesLinearLayout.setOnClickListener(this);
        mSimBalanceLinearLayout.setOnClickListener(this);
        mEtopupLinearLayout.setOnClickListener(this);
        // Fires for the IME search action or a hardware Enter key-down. It returns true to consume
        // that event and false for every other action, so other keys keep their default handling.
        mUserIDEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                // The checks run in order: network, non-empty field, then session expiry. The
                // keyboard is hidden before the expiry check so the inactivity dialog is not
                // covered.
                if (AppSharedMethods.isNetworkConnected(this)) {
                    if (!(AppSharedMethods.isEmptyEditText(mUserIDEditText))) {
                        hideKeyboard();
                        if (!AppSharedMethods.isExpiryTimeEnd(this)) {
                            // Passes isInSimConfirmation=false through checkIdInput, which
                            // separates this keyboard path from the confirm button path when
                            // CheckIdentityCallback handles the result.
                            checkIdInput();
                        } else {
                            imagePickerHelper.showInactiveTimeDialog(this);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_id_or_passport), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
                    hideKeyboard();
                }
                return true;
            }
            return false;
        });
        // The mobile field's editor action and both text watchers are separate classes that
        // receive this activity. The ID field gets its own watcher after the mobile one.
        mUserMobileEditText.setOnEditorActionListener(new MobileNoEditorActionListener(this));
        mUserMobileEditText.addTextChangedListener(new ResetEditingWatcher(this));
        mUserIDEditText.addTextChangedListener(new ResetOtherEditingWatcher(this));
    }

    /**
     * Runs before initViews so that downloads started from initIntentExtras find imagePickerHelper
     * and the downloadedFiles list already created.
     */
    private void initObjects() {
        imagePickerHelper = new ImagePickerHelper(this);
        downloadedFiles = new ArrayList<>();
    }

    /**
     * Binding must come first, because initIntentExtras and applyAccessPermissions write into
     * bound views.
     */
    private void initViews() {
        ButterKnife.bind(this);
        initIntentExtras();
        applyAccessPermissions();
        // The drawer header shows the USER_NAME and Mobile preference values as stored.
        String userName = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", this);
        mUserNameTextView.setText(userName);
        String phoneNo = AppSharedMethods.getStringFromSharedPreferences("Mobile", this);
        mUserPhoneTextView.setText(phoneNo);
    }

    /**
     * Builds the full activation request from the preference entries written during the earlier
     * steps and sends it with activateSim. Only the two photo entries are checked; every other
     * value is sent as stored.
     */
    private void submitActivation() {
        // Each missing photo stops the submission with a toast before any request object is built.
        if (AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", this).isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_id_or_passport), Toast.LENGTH_LONG).show();
            return;
        }

        if (AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", this).isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_contract_pic), Toast.LENGTH_LONG).show();
            return;
        }

        // The button is disabled and the waiting dialog shown before the request is built, so a
        // second tap cannot start a duplicate submission while this one is pending.
        mConfirmSimButton.setEnabled(false);
        showWaitingDialog();
        OperationRequest operationRequest = new OperationRequest();
        AccountInformation accountInformation = new AccountInformation();
        AccountRegistrationRequest subscriberInfo = new AccountRegistrationRequest();
        DocumentsModel docsInfo = new DocumentsModel();
        PackageReservation packageInformation = new PackageReservation();

        AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_TAX_ID", this);
        // Subscriber fields map one to one onto preference entries. The customer ID entry is sent
        // as the gold ID.
        subscriberInfo.setTaxId(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_TAX_ID", this));
        subscriberInfo.setIdValue(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_VALUE", this));
        subscriberInfo.setLanguage(AppSharedMethods.getDeviceLanguage());
        subscriberInfo.setMsisdn(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_MSISDN", this));
        subscriberInfo.setRegion(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_REGION", this));
        subscriberInfo.setGoldId(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CUSTOMER_ID", this));
        subscriberInfo.setIdType(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE", this));

        UploadFile contractCopy = new UploadFile();
        UploadFile identityPhoto = new UploadFile();

        // Both photo URIs are reread here so that a photo replaced after the screen opened is the
        // one uploaded.
        idPhotoUri = Uri.parse(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", this));
        contractPhotoUri = Uri.parse(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", this));

        // The resolved path supplies only the file name. The Base64 content is read through the
        // URI itself, so a URI with no real file path still uploads.
        String contractPicPath = getRealPath(contractPhotoUri);
        File contractFile = new File(contractPicPath);
        contractCopy.setContent(AppSharedMethods.convertImageToBase64Android10(this, contractPhotoUri));
        contractCopy.setFileName(contractFile.getName());
        // The file type is always ".jpg", whatever the picked file's real format.
        contractCopy.setFileType(".jpg");

        String idPicPath = getRealPath(idPhotoUri);
        File idFile = new File(idPicPath);
        identityPhoto.setContent(AppSharedMethods.convertImageToBase64Android10(this, idPhotoUri));
        identityPhoto.setFileName(idFile.getName());
        identityPhoto.setFileType(".jpg");

        docsInfo.setContractCopy(contractCopy);
        docsInfo.setIdentityPhoto(identityPhoto);

        packageInformation.setCategory(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CATEGORY", this));
        packageInformation.setIccid(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ICCID", this));
        packageInformation.setPackageId(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_ID", this));
        packageInformation.setReservationId(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_RESERVATION_ID", this));
        packageInformation.setSchemaId(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_SCHEMA_ID", this));
        packageInformation.setSimType("");
        packageInformation.setSubCategory(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_SUB_CATEGORY", this));
        packageInformation.setPackageName(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_NAME", this));

        // The account ID is attached only for operation types "1" and "2", the same types for
        // which initIntentExtras locks the mobile field.
        if (AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_OPERATION_TYPE", this).equals("1") ||
                AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_OPERATION_TYPE", this).equals("2")) {
            subscriberInfo.setAccountId(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ACCOUNT_ID", this));
        }

        accountInformation.setDocumentsInformation(docsInfo);
        accountInformation.setPackageInformation(packageInformation);
        accountInformation.setSubscriberInformation(subscriberInfo);

        operationRequest.setInputMessageBody(accountInformation);
        // Integer.valueOf requires the operation type entry to be a numeric string. An empty or
        // non-numeric entry throws NumberFormatException after the button has already been
        // disabled.
        operationRequest.setOperationType(Integer.valueOf(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_OPERATION_TYPE", this)));

        String token = PermissionManager.with(this)
                .key("ACCESS_TOKEN")
                .withDefault("Test")
                .get();

        // The language header here is the fixed "ar-EG", while most other calls send the device
        // language. ActivateSimAlertCallback handles the response.
        OoredooSimApp.getApiService().activateSim("application/json; charset=utf-8", "Bearer " + token, "ar-EG",
                AppSharedMethods.getDeviceMacAddress(this), "3552281", operationRequest)
                .enqueue(new ActivateSimAlertCallback(this));
    }

    /**
     * Called only from showFailedMessage after error code 6 or 8. The captcha response is handled
     * by CaptchaCallback.
     */
    private void fetchCaptcha() {
        showWaitingDialog();
        String token = PermissionManager.with(this)
                .key("ACCESS_TOKEN")
                .withDefault("Test")
                .get();

        OoredooSimApp.getApiService().getCaptcha("application/json; charset=utf-8", "Bearer " + token, AppSharedMethods.getDeviceLanguage())
                .enqueue(new CaptchaCallback(this));
    }

    /**
     * The isFinishing guard keeps the dialog from being attached to a window that is being torn
     * down.
     */
    private void showConfirmDialog() {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
            final LayoutInflater factory3 = LayoutInflater.from(this);
            final View promptsView = factory3.inflate(R.layout.dialog_confirm_activate_sms, null);
            builder.setView(promptsView);
            confirmDialog = builder.create();
            confirmButton = (Button) promptsView.findViewById(R.id.button_confirm);
            Button backButton = (Button) promptsView.findViewById(R.id.button_back);
            // In new mode the confirm button submits the activation. In edit mode it resubmits
            // through checkIdentity, using the ID value stored in preferences rather than the
            // transaction's own value. The dialog is dismissed afterwards in both modes, even when
            // the submit returns early with a toast.
            confirmButton.setOnClickListener(v ->
            {
                if (!isEditMode) {
                    submitActivation();
                } else {
                    checkIdentity(transaction.getId(), AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_VALUE", this));
                }
                confirmDialog.dismiss();
            });

            backButton.setOnClickListener(new CancelDialogClickListener(this));

            // Touching outside does not close the dialog, so it can only be left through its two
            // buttons or the back key.
            confirmDialog.setCanceledOnTouchOutside(false);

            if (confirmDialog.getWindow() != null) {
                confirmDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            }
            confirmDialog.show();
        }
    }

    private void showWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(SimConfirmationActivity.this);
        }
        waitingDialog.showDialog();
    }

    /**
     * The typed ID is stored in idValue after replaceArabicNumbers, so the validator and the
     * request both see the converted text.
     */
    private void checkIdInput() {
        idValue = mUserIDEditText.getText().toString();
        idValue = AppSharedMethods.replaceArabicNumbers(idValue);
        if (idType.equals("1")) {
            if (Validator.validateId(idValue)) {
                verifyIdentity(idValue, idType, false);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_valid_id_number), Toast.LENGTH_LONG).show();
            }
        } else {
            verifyIdentity(idValue, idType, false);
        }
    }

    /**
     * Each permission defaults to false when absent, and each one shows or hides a drawer item
     * together with its border view, so items and dividers never get out of step.
     */
    private void applyAccessPermissions() {
        boolean isActivateSimGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_ACTIVATE_SIM").withDefault(false).get();
        boolean isTransactionListGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_TRANSACTIONS").withDefault(false).get();
        boolean isTopupGranted = PermissionManager.with(this).key(".PERMISSION_TOPUP").withDefault(false).get();

        Log.d(TAG, "validateAccessPermission:isActivateSimGranted: " + isActivateSimGranted + " isTransactionListGranted: " + isTransactionListGranted + " isTopupGranted: " + isTopupGranted);

        if (isActivateSimGranted) {
            mRegisterSimLinearLayout.setVisibility(View.VISIBLE);
            mRigesterSimBorderView.setVisibility(View.VISIBLE);
        } else {
            mRegisterSimLinearLayout.setVisibility(View.GONE);
            mRigesterSimBorderView.setVisibility(View.GONE);
        }

        if (isTransactionListGranted) {
            mSalesLinearLayout.setVisibility(View.VISIBLE);
            mSalesBoarderView.setVisibility(View.VISIBLE);
        } else {
            mSalesLinearLayout.setVisibility(View.GONE);
            mSalesBoarderView.setVisibility(View.GONE);
        }

        if (isTopupGranted) {
            mEtopupLinearLayout.setVisibility(View.VISIBLE);
            mETopupBorderView.setVisibility(View.VISIBLE);
        } else {
            mEtopupLinearLayout.setVisibility(View.GONE);
            mETopupBorderView.setVisibility(View.GONE);
        }
    }

    /**
     * The presence of the edit-transaction extra is the only thing that decides the mode. Both
     * branches fill the same fields, but from different sources: preferences in new mode, the
     * unwrapped transaction in edit mode.
     */
    private void initIntentExtras() {
        Parcelable editTransactionExtra = getIntent().getParcelableExtra("ps.ooredoo.fawriExpress.EXTRA_EDIT_TRANSACTION");

        if (editTransactionExtra == null)//not edit state
        {
            mToolbarSubTitleTextView.setText("تأكيد التفعيل");
            // A prefilled ID or MSISDN sets its presence flag, which lets the confirm button skip
            // that stage.
            idValue = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_VALUE", this);
            mUserIDEditText.setText(idValue);
            if (!idValue.isEmpty())
                idPresent = true;

            idType = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE", this);
            String msidn = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_MSISDN", this);
            mUserMobileEditText.setText(msidn);
            if (!msidn.isEmpty())
                msisdnPresent = true;
            String operationType = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_OPERATION_TYPE", this);
            // For operation types "1" and "2" the number arrives fixed, so both the field and its
            // edit icon are disabled.
            if (operationType.equals("1") || operationType.equals("2")) {
                mEditMobileNoImageView.setEnabled(false);
                mUserMobileEditText.setEnabled(false);
            }

            String simSerialNumber = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_SERIAL_NO", this);
            mSimSerialNoEditText.setText(simSerialNumber);
            String idPhotoUriString = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", this);
            String contractPhotoUriString = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", this);
            // Uri.parse does not check the value, so an empty preference produces an empty URI
            // here rather than an error.
            idPhotoUri = Uri.parse(idPhotoUriString);
            contractPhotoUri = Uri.parse(contractPhotoUriString);
            mChooseProgramTextView.setText(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_NAME", this));
        } else //edit state
        {
            mToolbarSubTitleTextView.setText("تعديل الطلب");
            isEditMode = true;
            // Edit mode shows the transaction's values, locks the mobile number and hides its edit
            // icon, because the number of an existing transaction cannot be changed here.
            transaction = Parcels.unwrap(getIntent().getParcelableExtra("ps.ooredoo.fawriExpress.EXTRA_EDIT_TRANSACTION"));

            idType = transaction.getIdType();

            idValue = transaction.getIdValue();
            mUserIDEditText.setText(idValue);
            if (!idValue.isEmpty())
                idPresent = true;

            String msisdn = transaction.getMsisdn();
            mUserMobileEditText.setText(msisdn);

            if (!msisdn.isEmpty())
                msisdnPresent = true;

            mEditMobileNoImageView.setEnabled(false);
            mEditMobileNoImageView.setVisibility(View.INVISIBLE);

            mChooseProgramTextView.setText(transaction.getPackageName());
            String simSerialNumber = transaction.getSerialNo();
            mSimSerialNoEditText.setText(simSerialNumber);

            // One download request starts for each typed attachment, and each of them shows the
            // shared waiting dialog.
            if (transaction.getAttachmentModelResponseList() != null && transaction.getAttachmentModelResponseList().size() > 0) {
                List<AttachmentModelResponse> modelResponseList = transaction.getAttachmentModelResponseList();
                // Every attachment with a non-null type is downloaded. Its type is passed on to
                // the download callback.
                for (int i = 0; i < modelResponseList.size(); i++) {
                    if (modelResponseList.get(i).getType() != null) {
                        AttachmentModelResponse model = modelResponseList.get(i);
                        downloadFile(model.getId(), model.getType());
                    }
                }
            }
        }
    }

    /**
     * Called in onCreate before setContentView.
     */
    private void applyStatusBarColor() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorUserInfoBackground));
    }

    /**
     * The current activity is cleared only if it is still this one, so an activity that registered
     * itself in the meantime is not overwritten.
     */
    private void clearCurrentActivity() {
        if (this.equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }

    /**
     * Shows the number chooser panel and swaps both the mobile field and the choose-number row to
     * the chooser background. hideMobileNoChooser reverses all three changes.
     */
    void showMobileNoChooser() {
        mChooseMobileNoFrameLayout.setVisibility(View.VISIBLE);
        mUserMobileEditText.setBackground(getResources().getDrawable(R.drawable.custom_edittext_choose_program_rectangle));
        mChooseNumberRelativeLayout.setBackground(getResources().getDrawable(R.drawable.custom_edittext_choose_program_rectangle));
    }

    /**
     * The window token comes from the focused view. With nothing focused the keyboard is left as
     * it is.
     */
    void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    void hideMobileNoChooser() {
        mChooseMobileNoFrameLayout.setVisibility(View.GONE);
        mUserMobileEditText.setBackground(getResources().getDrawable(R.drawable.custom_activate_sms_rectangle));
        mChooseNumberRelativeLayout.setBackground(getResources().getDrawable(R.drawable.custom_activate_sms_rectangle));
    }

    /**
     * pickedUri is handed to handleSelectedImage only on RESULT_OK. The gallery path also needs
     * non-null result data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4001: // photo taken with the camera
                if (resultCode == RESULT_OK) {
                    pickedUri = Uri.parse(ImagePickerHelper.photoPath);
                    if (pickedUri != null) {
                        handleSelectedImage(pickedUri);
                    }
                }
                break;
            case 4002: // photo picked from the gallery
                if (resultCode == RESULT_OK && data != null) {
                    pickedUri = data.getData();
                    if (pickedUri != null) {
                        handleSelectedImage(pickedUri);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The checks are separate if blocks, not else-if, but each compares against a different view,
     * so at most one branch matches per click.
     */
    @Override
    public void onClick(View currentView) {
        // Drawer navigation clears the task with NEW_TASK and CLEAR_TASK and then finishes this
        // activity, so the target screen becomes the only one in the task.
        if (currentView == mEtopupLinearLayout) {
            Intent fontIntent = EtopupActivity.newIntent(this);
            fontIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(fontIntent);
            finish();
        }
        if (currentView == mChangeSettingsLinearLayout) {
            Intent fontIntent = SettingActivity.createIntent(this);
            fontIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(fontIntent);
            finish();
        }

        if (currentView == mMainLinearLayout) {
            Intent fontIntent = MainActivity.createIntent(this);
            fontIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(fontIntent);
            finish();
        }
        // IS_LOGIN is cleared before the login screen starts, so the stored login state is already
        // false when the next screen starts.
        if (currentView == mSingOutLinearLayout) {
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            Intent fontIntent = LoginActivity.createIntent(this);
            fontIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(fontIntent);
            finish();
        }

        // The edit icons only enable and focus their fields. Any new value is processed through
        // the editor actions or the confirm button.
        if (currentView == mEditIdNoImageView) {
            mUserIDEditText.setEnabled(true);
            mUserIDEditText.requestFocus();
        }

        if (currentView == mEditMobileNoImageView) {
            mUserMobileEditText.setEnabled(true);
            mUserMobileEditText.requestFocus();
        }

        // Selecting the register item, which is the current section, just closes this screen.
        if (currentView == mRegisterSimLinearLayout) {
            finish();
        }

        // Each tap runs only the first unfinished stage. Example: with the ID verified and the
        // mobile field empty, the tap stops at the invalid mobile number toast.
        if (currentView == mConfirmSimButton) {
            isReservingMsisdn = false;
            if (AppSharedMethods.isNetworkConnected(this)) {
                if (!AppSharedMethods.isExpiryTimeEnd(this)) {
                    // An unverified ID is checked again here with isInSimConfirmation=true, using
                    // the same type "1" validation as checkIdInput.
                    if (!idPresent) {
                        if (AppSharedMethods.isEmptyEditText(mUserIDEditText)) {
                            Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_id_or_passport), Toast.LENGTH_LONG).show();
                        } else {
                            idValue = mUserIDEditText.getText().toString();
                            idValue = AppSharedMethods.replaceArabicNumbers(idValue);
                            if (idType.equals("1")) {
                                if (Validator.validateId(idValue)) {
                                    verifyIdentity(idValue, idType, true);
                                } else {
                                    //Invalid id
                                    Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_valid_id_number), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                verifyIdentity(idValue, idType, true);
                            }
                        }

                    } else if (!msisdnPresent) {
                        // The number must be 1 to 10 characters and all digits. Example:
                        // "05991234ab" fails as invalid, "059912345" (9 digits) passes this check
                        // but only gets the search-reserve toast below, and "0599123456" starts a
                        // search.
                        if (!(mUserMobileEditText.getText().toString().length() == 0 || mUserMobileEditText.getText().toString().length() > 10 || !TextUtils.isDigitsOnly(mUserMobileEditText.getText().toString()))) {
                            if (mUserMobileEditText.getText().toString().length() == 10 && !msisdnPresent) {
                                isReservingMsisdn = true;
                                searchMsisdn(mUserMobileEditText.getText().toString());
                            } else {
                                if (!msisdnPresent) {
                                    Toast.makeText(getApplicationContext(), getString(R.string.msg_search_reserve_msisdn), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            //invalid mobile no
                            Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_valid_mo_no), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Both modes open the same dialog. The difference between them is decided
                        // inside its confirm button.
                        if (!isEditMode) {
                            showConfirmDialog();
                        } else {
                            showConfirmDialog();
                        }
                    }

                } else {
                    imagePickerHelper.showInactiveTimeDialog(this);
                }

            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }
        }

        if (currentView == mMenuNavigationImageView) {
            imagePickerHelper.toggleDrawer(mMainDrawerLayout);
        }

        // In edit mode with the original ID photo, the preview shows the first downloaded entry of
        // type "2". After a replacement, or in new mode, it shows the photo stored in preferences.
        if (currentView == mIdPreviewLinearLayout) {
            if (isEditMode && !idImageRejected) {
                if (downloadedFiles != null && downloadedFiles.size() > 0) {
                    boolean isPreviewShown = false;
                    for (DownloadFileResponse downloadFileResponse : downloadedFiles) {

                        // Type "2" is the ID photo, the same code that handleSelectedImage writes
                        // for the ID.
                        if (downloadFileResponse.getAttachmentType().equals("2")) {
                            imagePickerHelper.showImagePreview(downloadFileResponse.getContent(), true, idPhotoUri);
                            isPreviewShown = true;
                            break;
                        }
                    }
                    if (!isPreviewShown) {
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_empty_attachment), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_empty_attachment), Toast.LENGTH_LONG).show();
                }
            } else {
                // The preference is reread so the preview reflects the latest picked photo. The
                // boolean passed to showImagePreview tells it this is a URI, not Base64 content.
                String photoUri = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", this);
                idPhotoUri = Uri.parse(photoUri);
                imagePickerHelper.showImagePreview(photoUri, false, idPhotoUri);
            }
        }

        if (currentView == mContractPreviewLinearLayout) {
            if (isEditMode && !contractImageRejected) {
                if (downloadedFiles != null && downloadedFiles.size() > 0) {
                    boolean isPreviewShown = false;
                    for (DownloadFileResponse downloadFileResponse : downloadedFiles) {
                        if (downloadFileResponse.getAttachmentType().equals("1")) {
                            imagePickerHelper.showImagePreview(downloadFileResponse.getContent(), true, contractPhotoUri);
                            isPreviewShown = true;
                            break;
                        }
                    }
                    if (!isPreviewShown) {
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_empty_attachment), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_empty_attachment), Toast.LENGTH_LONG).show();
                }
            } else {
                String photoUri = AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", this);
                contractPhotoUri = Uri.parse(photoUri);
                imagePickerHelper.showImagePreview(photoUri, false, contractPhotoUri);
            }
        }

        // The two take buttons set opposite flags, so handleSelectedImage knows which document the
        // next camera or gallery result belongs to.
        if (currentView == mIdTakeLinearLayout) {
            isIdTaking = true;
            isContractTaking = false;
            imagePickerHelper.showChooserDialog();
        }

        if (currentView == mContractTakeLinearLayout) {
            isContractTaking = true;
            isIdTaking = false;
            imagePickerHelper.showChooserDialog();
        }

        if (currentView == mSalesLinearLayout) {
            Intent fontIntent = SalesActivity.createIntent(this);
            fontIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(fontIntent);
            finish();
        }

        if (currentView == mSimBalanceLinearLayout) {
            Intent fontIntent = SimBalanceActivity.newIntent(this);
            fontIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(fontIntent);
            finish();
        }

        // About opens on top of this screen without clearing the task and closes the drawer,
        // unlike the other drawer items.
        if (currentView == mAboutAppLinearLayout) {
            startActivity(AboutAppActivity.getStartIntent(this));
            imagePickerHelper.toggleDrawer(mMainDrawerLayout);
        }
    }

    /**
     * Order matters: the status bar colour is set before the layout, the helpers are created
     * before views are bound, and listeners are attached last, once the bound views exist.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor();
        setContentView(R.layout.activity_sim_confirmation);
        SessionStarter starter = new SessionStarter(getApplicationContext());
        starter.setEnabled(true);
        starter.start();
        // Stored so the lifecycle methods can register and clear this activity as the
        // application's current one.
        app = (OoredooSimApp) getApplicationContext(); // Assign the application class
        initObjects();
        initViews();
        setClickListeners();
        // The notification intent is handled only on a fresh creation. A recreated activity with
        // saved state skips it, so the same notification is not handled twice, and later intents
        // arrive through onNewIntent.
        if (savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }
    }

    /**
     * The waiting dialog is dismissed here so that it is not left attached to the window of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissWaitingDialog();
        clearCurrentActivity();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        handleNotificationIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearCurrentActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        // Permission results are forwarded to imagePickerHelper, which made the requests for the
        // camera and gallery.
        imagePickerHelper.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        // imagePickerHelper already exists at this point because onCreate runs before
        // onRestoreInstanceState.
        super.onRestoreInstanceState(savedInstanceState);

        // Restore the picker helper's state
        imagePickerHelper.restoreState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with clearCurrentActivity in onPause, so this activity is registered only while
        // it is in the foreground.
        app.setCurrentActivity(this); // Ensure the current activity is set when the activity is resumed
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save the picker helper's state
        imagePickerHelper.saveState(outState);
    }

    /**
     * Sends the read mark with updateReadNotifications and shows the waiting dialog for it.
     * PlainStringCallback handles the reply.
     */
    private void markNotificationRead(Integer id) {
        showWaitingDialog();
        String token = PermissionManager.with(this)
                .key("ACCESS_TOKEN")
                .withDefault("Test")
                .get();
        IdModel idModel = new IdModel();
        idModel.setId(id);
        OoredooSimApp.getApiService().updateReadNotifications("application/json; charset=utf-8", "Bearer " + token, AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this), "3552281", idModel)
                .enqueue(new PlainStringCallback(this));
    }

    /**
     * Reached from onCreate with the creating intent and from onNewIntent. The ID must be numeric,
     * or Integer.valueOf throws NumberFormatException.
     */
    private void handleNotificationIntent(final Intent intent) {
        if (!intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            return;
        }

        String notificationId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
        if (notificationId == null || notificationId.isEmpty())
            return;

        // The read mark is sent before the network check, so it is attempted even when the full
        // notification cannot be fetched.
        markNotificationRead(Integer.valueOf(notificationId));
        if (AppSharedMethods.isNetworkConnected(this)) {
            fetchNotification(Integer.valueOf(notificationId));
        } else {
            // Offline, the dialog is built from the intent extras. A missing key defaults to "4",
            // and missing texts or URLs default to empty, which hides their views.
            String notificationKey = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") : "4";
            String imageUrl = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") : "";
            String redirectionUrl = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") : "";
            String content = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") : "";
            String title = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") : "";
            showNotificationDialog(notificationKey, title, content, imageUrl, redirectionUrl);
        }
    }

    /**
     * Returns a plain intent with no extras, so a screen opened this way starts in new mode and
     * reads everything from preferences.
     */
    public static Intent newIntent(Activity startContext) {
        return new Intent(startContext, SimConfirmationActivity.class);
    }

    /**
     * Builds and shows the notification dialog; the close icon is handled by
     * DismissAlertClickListener.
     */
    public void showNotificationDialog(String notificationKey, String title, String content, String imageUrl, String redirectionUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        final LayoutInflater factory3 = LayoutInflater.from(this);
        final View promptsView = factory3.inflate(R.layout.dialog_preview_notification, null);
        builder.setView(promptsView);
        final AlertDialog alertDialog = builder.create();
        TextView titleTextView = promptsView.findViewById(R.id.textView_notification_title);
        TextView contentTextView = promptsView.findViewById(R.id.textView_notification_content);
        Button redirectButton = promptsView.findViewById(R.id.button_redirect);
        Button closeButton = promptsView.findViewById(R.id.button_close);
        ImageView notificationImageView = promptsView.findViewById(R.id.photoView_notification_image);
        ImageView closeDialogImageView = promptsView.findViewById(R.id.imageView_close_dialog);
        closeDialogImageView.setOnClickListener(new DismissAlertClickListener(this, alertDialog));
        titleTextView.setText(title);
        // Missing content or image makes its view INVISIBLE, which keeps its layout space. A
        // missing redirect URL makes the button GONE.
        if (content != null && !content.isEmpty()) {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(content.trim());
            contentTextView.setMovementMethod(new ScrollingMovementMethod());
        } else
            contentTextView.setVisibility(View.INVISIBLE);

        if (imageUrl != null && !imageUrl.isEmpty()) {
            notificationImageView.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously into the view after the dialog is shown.
            GlideApp.with(this)
                    .load(imageUrl)
                    .fitCenter()
                    .into(notificationImageView);
        } else {
            notificationImageView.setVisibility(View.INVISIBLE);
        }

        if (redirectionUrl != null && !redirectionUrl.isEmpty()) {
            redirectButton.setVisibility(View.VISIBLE);
            redirectButton.setOnClickListener(new OpenAdClickListener(this, redirectionUrl));
        } else
            redirectButton.setVisibility(View.GONE);

        // A null or empty key labels the button with text_close. An unlisted key, including "1",
        // falls to the default label.
        if (notificationKey != null && !notificationKey.isEmpty()) {
            switch (notificationKey) {
                case "4":
                default:
                    closeButton.setText("الرئيسية");
                    break;
                case "3":
                    closeButton.setText("الإعدادات");
                    break;
                case "2":
                    closeButton.setText("مبيعاتي");
                    break;
                case "5":
                    closeButton.setText("رصيد الشرائح المتوفر");
                    break;
                case "6":
                    closeButton.setText("عن التطبيق");
                    break;
            }
        } else {
            closeButton.setText(getString(R.string.text_close));
        }


        // With a key, the close button opens the matching screen on top of this one, without the
        // task-clearing flags used by the drawer, and an unlisted key opens the main screen.
        // Without a key it only dismisses.
        closeButton.setOnClickListener(v ->
        {
            if (notificationKey != null && !notificationKey.isEmpty()) {
                switch (notificationKey) {
                    case "2":
                        startActivity(new Intent(this, SalesActivity.class));
                        break;
                    case "3":
                        startActivity(new Intent(this, SettingActivity.class));
                        break;
                    case "4":
                        startActivity(new Intent(this, MainActivity.class));
                        break;
                    case "5":
                        startActivity(new Intent(this, SimBalanceActivity.class));
                        break;
                    case "6":
                        startActivity(new Intent(this, AboutAppActivity.class));
                        break;
                    default:
                        startActivity(new Intent(this, MainActivity.class));
                }
            } else {
                alertDialog.dismiss();
            }
            alertDialog.dismiss();
        });
        // The back key cancels the dialog, but a touch outside does not.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            ColorDrawable d = new ColorDrawable(Color.TRANSPARENT);
            // The transparent inset leaves a 16-pixel margin around the dialog's layout.
            InsetDrawable inset = new InsetDrawable(d, 16);
            window.setBackgroundDrawable(inset);
        }
        alertDialog.show();
    }

    /**
     * Runs only while the session time has not expired. Otherwise the inactivity dialog is shown
     * and no request is sent.
     */
    void searchMsisdn(String inputNumber) {
        if (!AppSharedMethods.isExpiryTimeEnd(this)) {
            showWaitingDialog();
            SearchInputMessage searchMessage = new SearchInputMessage();
            searchMessage.setMSISDN(inputNumber);
            // The captcha is attached only after a failure with code 6 or 8 has set
            // captchaRequired. It pairs the typed value with the GUID of the captcha last shown.
            if (captchaRequired) {
                Captcha captcha = new Captcha();
                captcha.setValue(captchaValue);
                captcha.setTransactionId(captchaResponse.getGUID());
                searchMessage.setCaptcha(captcha);
            }
            String token = PermissionManager.with(this)
                    .key("ACCESS_TOKEN")
                    .withDefault("Test")
                    .get();
            OoredooSimApp.getApiService().searchMsisdn("application/json; charset=utf-8", "Bearer " + token, AppSharedMethods.getDeviceLanguage(),
                    AppSharedMethods.getDeviceMacAddress(this), "3552281", searchMessage).enqueue(new SearchMsisdnCallback(this));
        } else {
            imagePickerHelper.showInactiveTimeDialog(this);
        }
    }

    /**
     * The dialog cannot be cancelled in any way, so its button, handled by
     * RestartAppClickListener, is the only way out.
     */
    void showActivationInfoDialog(String message) {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
            final LayoutInflater factory3 = LayoutInflater.from(this);
            final View promptsView = factory3.inflate(R.layout.dialog_confirm_activate_sms_info, null);
            builder.setView(promptsView);
            Dialog informationDialog = builder.create();
            Button requestLaterButton = (Button) promptsView.findViewById(R.id.button_main_screen);
            requestLaterButton.setOnClickListener(new RestartAppClickListener(this));
            informationDialog.setCanceledOnTouchOutside(false);
            informationDialog.setCancelable(false);
            if (informationDialog.getWindow() != null) {
                informationDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
            }
            informationDialog.show();
        }
    }

    /**
     * Resubmits an edited transaction. Only the photos replaced since the screen opened are
     * uploaded.
     */
    private void checkIdentity(String id, String idValue) {
        // A replaced photo whose preference entry is empty, because it was refused as oversize,
        // blocks the resubmission with a toast.
        if (idImageRejected && AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", this).isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_id_or_passport), Toast.LENGTH_LONG).show();
            return;
        }

        if (contractImageRejected && AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", this).isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_enter_contract_pic), Toast.LENGTH_LONG).show();
            return;
        }
        mConfirmSimButton.setEnabled(false);
        showWaitingDialog();
        IdentityCheckRequest identityCheckRequest = new IdentityCheckRequest();
        identityCheckRequest.setId(id);
        identityCheckRequest.setIdValue(idValue);

        FileAttachment identityPhoto = new FileAttachment();
        FileAttachment contractCopy = new FileAttachment();

        // Example: if only the contract was retaken, contractImageRejected is true and
        // idImageRejected is false, so the contract attachment is filled and the identity
        // attachment goes out as an empty FileAttachment.
        if (idImageRejected) {
            idPhotoUri = Uri.parse(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", this));
            String idPicPath = getRealPath(idPhotoUri);
            File idFile = new File(idPicPath);
            identityPhoto.setContent(AppSharedMethods.convertImageToBase64Android10(this, idPhotoUri));
            identityPhoto.setFileName(idFile.getName());
            identityPhoto.setFileType(".jpg");
        }
        if (contractImageRejected) {
            contractPhotoUri = Uri.parse(AppSharedMethods.getStringFromSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", this));
            String contractPicPath = getRealPath(contractPhotoUri);
            File contractFile = new File(contractPicPath);
            contractCopy.setContent(AppSharedMethods.convertImageToBase64Android10(this, contractPhotoUri));
            contractCopy.setFileName(contractFile.getName());
            contractCopy.setFileType(".jpg");
        }


        DocumentsRequest documentsRequest = new DocumentsRequest();
        documentsRequest.setIdentityPhoto(identityPhoto);
        documentsRequest.setContractCopy(contractCopy);
        identityCheckRequest.setDocuments(documentsRequest);

        String token = PermissionManager.with(this)
                .key("ACCESS_TOKEN")
                .withDefault("Test")
                .get();

        // Like submitActivation this call uses the fixed "ar-EG" language header.
        // ActivateSimToastCallback handles the response.
        OoredooSimApp.getApiService().submitRejectedTransaction("application/json; charset=utf-8", "Bearer " + token, "ar-EG",
                AppSharedMethods.getDeviceMacAddress(this), "3552281", identityCheckRequest)
                .enqueue(new ActivateSimToastCallback(this));
    }

    /**
     * The numeric ID is sent as a string. NotificationCallback handles the fetched notification.
     */
    private void fetchNotification(Integer notificationId) {
        showWaitingDialog();
        String token = PermissionManager.with(this)
                .key("ACCESS_TOKEN")
                .withDefault("Test")
                .get();

        OoredooSimApp.getApiService().getNotificationById("application/json; charset=utf-8", "Bearer " + token, AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this), "3552281", String.valueOf(notificationId)).enqueue(new NotificationCallback(this));
    }

    /**
     * Checks the picked image's size, compresses large ones, and stores the resulting URI in the
     * contract or ID preference according to isContractTaking. In edit mode it also marks that
     * document as replaced and adds its Base64 copy to downloadedFiles.
     */
    private void handleSelectedImage(final Uri pickedUri) {
        String imagePath = getRealPath(pickedUri);
        File imageFile = new File(imagePath);
        // Size is in KB. Example: a 5 MB file is 5,242,880 / 1024 = 5120 KB, which is accepted and
        // compressed. A path that resolves to no file gives a length of 0, so the original URI is
        // kept as it is.
        double mSizeOfFileInKB = (double) imageFile.length() * 1.0 / 1024.0;
        // Above 16384 KB (16 MB) the photo is refused: its preference entry is cleared and its
        // rejected flag set, so submitActivation or checkIdentity will later ask for a new photo.
        if (Math.abs(mSizeOfFileInKB) > 16384) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_image_size_restriction), Toast.LENGTH_LONG).show();
            if (isContractTaking) {
                contractImageRejected = true;
                AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", "", this);
            } else {
                idImageRejected = true;
                AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", "", this);
            }

        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_image_loaded_successfully), Toast.LENGTH_LONG).show();

            // Files above 300 KB are compressed with Compressor. Files at or below 300 KB are
            // stored under their original URI.
            if (Math.abs(mSizeOfFileInKB) > 300) {
                try {
                    // The compressed copy's name is the original name with a "_" prefix.
                    String newFileName = "_" + imageFile.getName();
                    File compressedImageFile = new Compressor(this).compressToFile(imageFile, newFileName);
                    final Uri imageUri = Uri.fromFile(compressedImageFile);
                    // After a successful compression, both the preference and the edit-mode Base64
                    // copy come from the compressed file's URI.
                    if (isContractTaking) {
                        if (isEditMode) {
                            contractImageRejected = true;
                            DownloadFileResponse downloadFileResponse = new DownloadFileResponse();
                            downloadFileResponse.setContent(AppSharedMethods.convertImageToBase64Android10(this, imageUri));
                            downloadFileResponse.setAttachmentType("1");
                            downloadedFiles.add(downloadFileResponse);
                        }
                        AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", imageUri.toString(), this);
                    } else {
                        if (isEditMode) {
                            idImageRejected = true;
                            DownloadFileResponse downloadFileResponse = new DownloadFileResponse();
                            downloadFileResponse.setContent(AppSharedMethods.convertImageToBase64Android10(this, imageUri));
                            downloadFileResponse.setAttachmentType("2");
                            downloadedFiles.add(downloadFileResponse);
                        }
                        AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", imageUri.toString(), this);
                    }
                } catch (IOException ex) {
                    // If Compressor throws, the error is reported to Crashlytics and
                    // convertImageToFileAndroid10 is tried instead. If that returns null, the
                    // original URI is stored. In edit mode the Base64 copy comes from the original
                    // URI in both cases.
                    if (isContractTaking) {
                        if (isEditMode) {
                            contractImageRejected = true;
                            DownloadFileResponse downloadFileResponse = new DownloadFileResponse();
                            downloadFileResponse.setContent(AppSharedMethods.convertImageToBase64Android10(this, pickedUri));
                            downloadFileResponse.setAttachmentType("1");
                            downloadedFiles.add(downloadFileResponse);
                        }
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Compressing Not Works"));
                        File nativeCompressedFile = AppSharedMethods.convertImageToFileAndroid10(this, pickedUri);
                        if (nativeCompressedFile != null) {
                            final Uri imageUri = Uri.fromFile(nativeCompressedFile);
                            AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", imageUri.toString(), this);
                        } else {
                            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Compressing Native Not Works"));
                            AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", pickedUri.toString(), this);
                        }
                        ex.printStackTrace();
                    } else {
                        if (isEditMode) {
                            idImageRejected = true;
                            DownloadFileResponse downloadFileResponse = new DownloadFileResponse();
                            downloadFileResponse.setContent(AppSharedMethods.convertImageToBase64Android10(this, pickedUri));
                            downloadFileResponse.setAttachmentType("2");
                            downloadedFiles.add(downloadFileResponse);
                        }
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Compressing Not Works"));
                        File nativeCompressedFile = AppSharedMethods.convertImageToFileAndroid10(this, pickedUri);
                        if (nativeCompressedFile != null) {
                            final Uri imageUri = Uri.fromFile(nativeCompressedFile);
                            AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", imageUri.toString(), this);
                        } else {
                            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Compressing Native Not Works"));
                            AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", pickedUri.toString(), this);
                        }
                        ex.printStackTrace();
                    }
                }
            } else {
                // Types "1" for the contract and "2" for the ID match the codes the previews look
                // up.
                if (isContractTaking) {
                    if (isEditMode) {
                        contractImageRejected = true;
                        DownloadFileResponse downloadFileResponse = new DownloadFileResponse();
                        downloadFileResponse.setContent(AppSharedMethods.convertImageToBase64Android10(this, pickedUri));
                        downloadFileResponse.setAttachmentType("1");
                        downloadedFiles.add(downloadFileResponse);
                    }
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_CONTRACT_PIC", pickedUri.toString(), this);
                } else {
                    if (isEditMode) {
                        idImageRejected = true;
                        DownloadFileResponse downloadFileResponse = new DownloadFileResponse();
                        downloadFileResponse.setContent(AppSharedMethods.convertImageToBase64Android10(this, pickedUri));
                        downloadFileResponse.setAttachmentType("2");
                        downloadedFiles.add(downloadFileResponse);
                    }
                    AppSharedMethods.saveStringToSharedPreferences("ps.ooredoo.fawriExpress.EXTRA_ID_TYPE_PIC", pickedUri.toString(), this);
                }
            }
        }
    }

    /**
     * The fileType is not sent to the server. It is passed to DownloadFileCallback along with the
     * response.
     */
    private void downloadFile(String fileId, String fileType) {
        if (!AppSharedMethods.isExpiryTimeEnd(this)) {
            String token = PermissionManager.with(this)
                    .key("ACCESS_TOKEN")
                    .withDefault("Test")
                    .get();

            showWaitingDialog();

            OoredooSimApp.getApiService().downloadFile("application/json; charset=utf-8", "Bearer " + token, AppSharedMethods.getDeviceLanguage(),
                    AppSharedMethods.getDeviceMacAddress(this), "3552281", fileId).enqueue(new DownloadFileCallback(this, fileType));
        } else {
            imagePickerHelper.showInactiveTimeDialog(this);
        }
    }

    /**
     * Decodes the Base64 image sent with the captcha into a Bitmap and shows it with Glide.
     * RecaptureClickListener receives the input field and the dialog.
     */
    void showCaptchaDialog(CaptchaResponse response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        final LayoutInflater factory3 = LayoutInflater.from(this);
        final View promptsView = factory3.inflate(R.layout.dialog_show_recaptcha, null);
        builder.setView(promptsView);
        final Dialog recaptureDialog = builder.create();
        Button sendButton = (Button) promptsView.findViewById(R.id.button_send);
        EditText captchaEditText = (EditText) promptsView.findViewById(R.id.editText_enter_mobile_no);

        ImageView captchaImageView = promptsView.findViewById(R.id.imageView_preview_contract);
        byte[] decodedCaptchaString = Base64.decode(response.getImage(), Base64.DEFAULT);
        Bitmap captchaBitmap = BitmapFactory.decodeByteArray(decodedCaptchaString, 0, decodedCaptchaString.length);
        GlideApp.with(this).load(captchaBitmap).into(captchaImageView);
        // The response is kept so searchMsisdn can send its GUID with the typed answer.
        captchaResponse = response;

        sendButton.setOnClickListener(new RecaptureClickListener(this, captchaEditText, recaptureDialog));
        // Touching outside does not close the dialog, so the send button or the back key must be
        // used.
        recaptureDialog.setCanceledOnTouchOutside(false);
        if (recaptureDialog.getWindow() != null) {
            recaptureDialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        recaptureDialog.show();
    }

    /**
     * The adapter and layout manager are created only on the first call. Later calls replace the
     * adapter's results, so the list keeps a single adapter.
     */
    void showSearchResults(List<SearchResult> resultsList) {
        if (resultAdapter == null) {
            resultAdapter = new SimSearchResultAdapter(this, resultsList, new SearchResultClickListener(this));
            mChooseMobileNoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mChooseMobileNoRecyclerView.setAdapter(resultAdapter);
            mChooseMobileNoRecyclerView.setHasFixedSize(true);
        } else {
            resultAdapter.setResults(resultsList);
        }
    }

    /**
     * Runs only while the session time has not expired. The request carries only the MSISDN, and
     * ReserveMsdnCallback handles the response.
     */
    void reserveMsisdn(String inputNumber) {
        if (!AppSharedMethods.isExpiryTimeEnd(this)) {
            MsisdnRequest msisdnRequest = new MsisdnRequest();
            msisdnRequest.setMsisdn(inputNumber);

            String token = PermissionManager.with(this)
                    .key("ACCESS_TOKEN")
                    .withDefault("Test")
                    .get();
            showWaitingDialog();

            OoredooSimApp.getApiService().reserveMsisdn("application/json; charset=utf-8", "Bearer " + token, AppSharedMethods.getDeviceLanguage(),
                    AppSharedMethods.getDeviceMacAddress(this), "3552281", msisdnRequest).enqueue(new ReserveMsdnCallback(this));
        } else {
            imagePickerHelper.showInactiveTimeDialog(this);
        }
    }

    /**
     * Resolves a URI to a file path through the MediaStore DATA column. When there is no cursor,
     * the cursor is empty, the column is missing or its value is null, it falls back to the URI's
     * own path.
     */
    private String getRealPath(Uri contentUri) {
        String filePath;
        Cursor contentReceiverCursor = getContentResolver().query(contentUri, null, null, null, null);
        if (contentReceiverCursor == null) {
            filePath = contentUri.getPath();
        } else {
            try {
                int index = contentReceiverCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                filePath = contentReceiverCursor.moveToFirst() && index >= 0 ? contentReceiverCursor.getString(index) : null;
            } finally {
                // The cursor is closed in finally, so it is released even if reading the column
                // throws.
                contentReceiverCursor.close();
            }
            if (filePath == null) {
                filePath = contentUri.getPath();
            }
        }
        return filePath;
    }

    /**
     * isInSimConfirmation tells CheckIdentityCallback whether the check came from the confirm
     * button (true) or the ID field's keyboard action (false). The checked ID is passed along with
     * it.
     */
    private void verifyIdentity(String documentId, String idType, boolean isInSimConfirmation) {
        showWaitingDialog();
        IdentityRequest identityRequest = new IdentityRequest();
        identityRequest.setIdType(idType);
        identityRequest.setIdValue(documentId);
        String token = PermissionManager.with(this)
                .key("ACCESS_TOKEN")
                .withDefault("Test")
                .get();

        OoredooSimApp.getApiService().checkIdentity("application/json; charset=utf-8", "Bearer " + token, AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this), "3552281", identityRequest).enqueue(new CheckIdentityCallback(this, documentId, isInSimConfirmation));
    }

    /**
     * Shows the server's error text. The confirm button acts only for error codes 6 and 8; any
     * other code leaves the dialog open until the user touches outside it.
     */
    public void showFailedMessage(ErrorInformation errorInformation) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        final LayoutInflater factory3 = LayoutInflater.from(this);
        final View promptsView = factory3.inflate(R.layout.dialog_failed_message, null);
        builder.setView(promptsView);
        final Dialog dialog = builder.create();
        Button failedButton = (Button) promptsView.findViewById(R.id.button_back);
        TextView messageTextView = (TextView) promptsView.findViewById(R.id.textView_failed_message);
        failedButton.setText(getString(R.string.text_confirm));
        failedButton.setOnClickListener(v ->
        {
            // For codes 6 and 8, going online turns captcha mode on for later searches, fetches a
            // captcha and closes the dialog. When offline, a toast is shown and the dialog stays
            // open so the user can try again.
            if (errorInformation.getErrorCode() == 6 || errorInformation.getErrorCode() == 8) {
                if (AppSharedMethods.isNetworkConnected(this)) {
                    captchaRequired = true;
                    fetchCaptcha();
                    dialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
                }
            }
        });
        messageTextView.setText(errorInformation.getError());
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        }
        dialog.show();
    }
}
