/*
 * Runs the screen where a user picks a reason for retrieving balance on the last operation,
 * optionally types a mobile number or a lower amount, and passes the request to
 * RetrieveBalancePresenter for confirmation. onCreate binds the views, hides drawer items whose
 * stored permission flags are not granted, and requests the cancellation reasons asynchronously.
 * Network replies are handled by callback objects built with this activity. onClick is one
 * dispatcher for the drawer items, the reason selector and the confirm button, and the confirm
 * path reads reasonType plus the last-operation extras of the launch intent. A notification id
 * extra, on launch or through onNewIntent, triggers API requests when online, or a dialog built
 * from intent extras when offline.
 */
package ps.ooredoo.fawriExpress.features.retrieveBalance.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import storage.secure.prefs.PermissionManager;
import app.core.session.SessionStarter;
import retrievebalance.ui.RetrieveBalancePresenter;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.KeyValuePair;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.advanceSearch.presenter.SimRegActivationStatusAdapter;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

/**
 * Implements both listeners so each bound view can register this instance, and so the presenter is
 * given this activity as both its context and its action listener.
 */
public class RetrieveBalanceActivity extends AppCompatActivity implements View.OnClickListener, RetrieveActionListener {

    @BindView(R.id.app_bar_layout_retrieve_balance_screen)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.main_drawerLayout)
    DrawerLayout mMainDrawerLayout;
    @BindView(R.id.image_view_menu_navigation)
    ImageView mMenuNavigationImageView;
    @BindView(R.id.image_view_top_icon)
    ImageView mTopIconImageView;
    @BindView(R.id.image_view_top_banner)
    ImageView mTopBannerImageView;
    @BindView(R.id.text_view_user_name)
    TextView mUserNameTextView;
    @BindView(R.id.text_view_user_phone)
    TextView mUserPhoneTextView;
    @BindView(R.id.text_view_tab_name)
    TextView mTabNameTextView;
    @BindView(R.id.linear_layout_navigation_header)
    LinearLayout mNavigationHeaderLinearLayout;
    @BindView(R.id.linear_layout_main)
    LinearLayout mMainLinearLayout;
    @BindView(R.id.linear_layout_e_topup)
    LinearLayout mEtopupLinearLayout;
    @BindView(R.id.linear_layout_sales)
    LinearLayout mSalesLinearLayout;
    @BindView(R.id.view_border_sales)
    View mSalesBoarderView;
    @BindView(R.id.linear_layout_register_sim)
    LinearLayout mRegisterSimLinearLayout;
    @BindView(R.id.view_border_e_topup)
    View mETopupBorderView;
    @BindView(R.id.linear_layout_change_settings)
    LinearLayout mChangeSettingsLinearLayout;
    @BindView(R.id.view_border_register_sim)
    View mRigesterSimBorderView;
    @BindView(R.id.linear_layout_singOut)
    LinearLayout mSingOutLinearLayout;
    @BindView(R.id.linear_layout_about_app)
    LinearLayout mAboutAppLinearLayout;
    @BindView(R.id.linear_layout_sim_balance)
    LinearLayout mSimBalanceLinearLayout;
    @BindView(R.id.text_view_enter_reason)
    TextView mEnterReasonTextView;
    @BindView(R.id.edit_text_enter_reason)
    EditText mEnterReasonEditText;
    @BindView(R.id.relative_layout_choose_reason)
    RelativeLayout mChooseReasonRelativeLayout;
    @BindView(R.id.text_view_choose_reason)
    TextView mChooseReasonTextView;
    @BindView(R.id.image_view_expand_arrow)
    ImageView mExpandArrowImageView;
    @BindView(R.id.recycler_view_choose_reason)
    RecyclerView mChooseReasonRecyclerView;
    @BindView(R.id.button_confirm)
    Button mConfirmButton;
    @BindView(R.id.frame_layout_choose_reason)
    FrameLayout mChooseReasonFrameLayout;


    /**
     * The intent carries no extras, but the confirm handler reads the last operation id and amount
     * extras from it; without them the id is null and the amount limit falls back to 0.
     */
    public static Intent createIntent(Activity activity) {
        Intent intent = new Intent(activity, RetrieveBalanceActivity.class);
        return intent;
    }


    private final String tag = RetrieveBalanceActivity.class.getSimpleName();

    /**
     * Created lazily by showWaitingDialog and shared by every network request in this screen, so
     * one dialog instance is shown and dismissed repeatedly.
     */
    private WaitingDialog waitingDialog;
    RetrieveBalancePresenter presenter;
    private SimRegActivationStatusAdapter reasonAdapter;

    protected OoredooSimApp simApp;

    /**
     * The confirm handler branches on this value: "1" asks for a mobile number, "2" asks for an
     * amount, and any other value confirms with no typed input.
     */
    String reasonType;

    private String cancellationReasonKey = "etopupCancellationReason"; // Lookup key sent when fetching cancellation reasons
    private boolean reasonExpanded = false; // To track visibility of reason list
    boolean useLocalReasons = true; // Flag to switch between already loaded and API fetched reasons
    private boolean dataLoaded = false;


    /**
     * Dismissal is skipped when no dialog has been created yet.
     */
    final void hideWaitingDialog() {
        if (waitingDialog != null)
            waitingDialog.dismissDialog();
    }

    /**
     * Must run after ButterKnife.bind in initViews, because every bound field is null until then;
     * each view routes to onClick, which tells them apart by identity.
     */
    private void setClickListeners() {
        mChooseReasonRelativeLayout.setOnClickListener(this);

        mChangeSettingsLinearLayout.setOnClickListener(this);
        mNavigationHeaderLinearLayout.setOnClickListener(this);
        mMenuNavigationImageView.setOnClickListener(this);
        mMainLinearLayout.setOnClickListener(this);
        mRegisterSimLinearLayout.setOnClickListener(this);
        mSingOutLinearLayout.setOnClickListener(this);
        mAboutAppLinearLayout.setOnClickListener(this);
        mSalesLinearLayout.setOnClickListener(this);
        mSimBalanceLinearLayout.setOnClickListener(this);
        mEtopupLinearLayout.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);

    }

    private void initPresenter() {
        presenter = new RetrieveBalancePresenter(this, this);
    }

    private void initViews() {
        // Binding has to come first, since the permission check and the header text below all
        // touch bound fields.
        ButterKnife.bind(this);

        validateAccessPermissions();

        // Fills the drawer header from stored preferences under the keys "USER_NAME" and "Mobile".
        String userName = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", this);
        mUserNameTextView.setText(userName);
        String userPhone = AppSharedMethods.getStringFromSharedPreferences("Mobile", this);
        mUserPhoneTextView.setText(userPhone);
        mTabNameTextView.setText(getString(R.string.text_retrieve_balance));

        hideAllReasonViews();  // Hides reason input fields initially

        // Fetch reasons from the API but don't expand
        fetchReasons(false);
    }

    /**
     * Shows the label, the text field and confirm together for reason types that need typed input;
     * re-registering the listener keeps confirm routed to onClick after the visibility change.
     */
    final void showReasonInput() {
        mEnterReasonTextView.setVisibility(View.VISIBLE);
        mEnterReasonEditText.setVisibility(View.VISIBLE);
        mConfirmButton.setVisibility(View.VISIBLE);
        mConfirmButton.setOnClickListener(this);
    }

    /**
     * Hides the text input but keeps confirm visible, which matches the confirm handler's last
     * branch that sends empty text and a zero amount.
     */
    final void hideReasonFieldShowConfirm() {
        mEnterReasonTextView.setVisibility(View.GONE);
        mEnterReasonEditText.setVisibility(View.GONE);
        mConfirmButton.setVisibility(View.VISIBLE);
        mConfirmButton.setOnClickListener(this);
    }

    /**
     * Skips showing when the activity is finishing, so a request started while the screen closes
     * does not try to show a dialog on a closing window.
     */
    private void showWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        if (!isFinishing())
            waitingDialog.showDialog();
    }

    @Override
    public void onRetry() {
        hideWaitingDialog();
    }

    @Override
    public void onCancel() {
        showWaitingDialog();
    }

    /**
     * Each flag is read with a default of false, so a missing key hides the matching drawer item
     * and its border line, just as a denied one does.
     */
    private void validateAccessPermissions() {

        boolean isActivateSimPermissionGranted = PermissionManager.with(this).read(".PERMISSION_VIEW_ACTIVATE_SIM")
                .defaultBoolean(false)
                .get();

        boolean isTransactionsPermissionGranted = PermissionManager.with(this).read(".PERMISSION_VIEW_TRANSACTIONS")
                .defaultBoolean(false)
                .get();

        boolean isTopupPermissionGranted = PermissionManager.with(this).read(".PERMISSION_TOPUP")
                .defaultBoolean(false)
                .get();

        Log.d(tag, "validateAccessPermission:isActivateSimGranted: " + isActivateSimPermissionGranted +
                " isTransactionListGranted: " + isTransactionsPermissionGranted +
                " isTopupGranted: " + isTopupPermissionGranted);

        // Activate-SIM permission controls the register SIM item, transactions permission controls
        // sales, and top-up permission controls e-topup.
        if (isActivateSimPermissionGranted) {
            mRegisterSimLinearLayout.setVisibility(View.VISIBLE);
            mRigesterSimBorderView.setVisibility(View.VISIBLE);

        } else {
            mRegisterSimLinearLayout.setVisibility(View.GONE);
            mRigesterSimBorderView.setVisibility(View.GONE);
        }

        if (isTransactionsPermissionGranted) {
            mSalesLinearLayout.setVisibility(View.VISIBLE);
            mSalesBoarderView.setVisibility(View.VISIBLE);
        } else {
            mSalesLinearLayout.setVisibility(View.GONE);
            mSalesBoarderView.setVisibility(View.GONE);
        }

        if (isTopupPermissionGranted) {
            mEtopupLinearLayout.setVisibility(View.VISIBLE);
            mETopupBorderView.setVisibility(View.VISIBLE);
        } else {
            mEtopupLinearLayout.setVisibility(View.GONE);
            mETopupBorderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each check below compares against a distinct bound view, so a click matches at most one
        // branch even though they are separate ifs.
        final View currentView = v;

        if (currentView == mChooseReasonRelativeLayout) {
            // With local reasons the tap only toggles the list using reasonExpanded; otherwise it
            // requests the reasons again and asks the callback to expand once they arrive.
            if (useLocalReasons) {
                if (!reasonExpanded) {
                    expandReasonList();
                } else {
                    collapseReasonList();
                }
            } else {
                // The network check comes before the request, so offline taps show a toast and
                // start no waiting dialog.
                if (AppSharedMethods.isNetworkConnected(this)) {
                    fetchReasons(true); // Fetch reasons from the API when expanding
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_connect_network_status), Toast.LENGTH_LONG).show();
                }
            }
        }

        if (currentView == mEtopupLinearLayout) {
            Intent intent = EtopupActivity.newIntent(this);
            // NEW_TASK with CLEAR_TASK clears the back stack before the target starts, and finish
            // ends this screen as well, so back does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (currentView == mChangeSettingsLinearLayout) {
            Intent intent = SettingActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (currentView == mMainLinearLayout) {
            Intent intent = MainActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        // Starts SIM verification without clearing the task, but still finishes this screen so it
        // is not left under the new one.
        if (currentView == mRegisterSimLinearLayout) {
            Intent intent = SimIdVerificationActivity.createIntent(this);
            startActivity(intent);
            finish();
        }

        if (currentView == mMenuNavigationImageView) {
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        // Sales and about-app are opened on top without finishing, so back returns here; the
        // drawer is toggled so it is closed on return.
        if (currentView == mSalesLinearLayout) {
            Intent intent = SalesActivity.createIntent(this);
            startActivity(intent);
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        if (currentView == mSimBalanceLinearLayout) {
            Intent intent = SimBalanceActivity.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (currentView == mSingOutLinearLayout) {
            // The login flag is cleared before the login screen starts, and the task is cleared so
            // no screen behind login remains reachable.
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            Intent intent = LoginActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        if (currentView == mAboutAppLinearLayout) {
            startActivity(AboutAppActivity.getStartIntent(this));
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        if (currentView == mConfirmButton) {

            // Every confirm path needs a connection; offline only a toast is shown and nothing
            // reaches the presenter.
            if (AppSharedMethods.isNetworkConnected(this)) {

                // Types "1" and "2" require non-empty text before any type-specific check; other
                // types skip validation and use the generic confirm message below.
                if (reasonType.equals("1") || reasonType.equals("2")) {

                    if (!mEnterReasonEditText.getText().toString().isEmpty()) {

                        if (reasonType.equals("1")) {

                            if (mEnterReasonEditText.getText().toString().isEmpty()) {
                                Toast.makeText(getApplicationContext(), "الرجاء إدخال رقم الموبايل", Toast.LENGTH_LONG).show();
                                return;
                            }

                            // A mobile number must have exactly 10 characters and begin with "05";
                            // for example "0591234567" passes, "591234567" fails on length, and
                            // "0691234567" fails on the prefix.
                            if (mEnterReasonEditText.getText().toString().length() != 10) {
                                Toast.makeText(getApplicationContext(), "رقم الموبايل يجب أن يتكون من 10 خانات", Toast.LENGTH_LONG).show();
                                return;
                            }

                            if (!mEnterReasonEditText.getText().toString().startsWith("05")) {
                                Toast.makeText(getApplicationContext(), "رقم الموبايل يجب أن يبدأ ب 05", Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else if (reasonType.equals("2")) {

                            // Text that does not parse is treated as zero, so both "abc" and "0"
                            // end in the same invalid-amount message.
                            double enteredAmount;
                            try {
                                enteredAmount = Double.valueOf(mEnterReasonEditText.getText().toString());
                            } catch (NumberFormatException e) {
                                enteredAmount = 0;
                            }

                            if(enteredAmount == 0) {
                                Toast.makeText(getApplicationContext(), "الرجاء إدخال رصيد صالح", Toast.LENGTH_LONG).show();
                                return;
                            }

                            // The new amount must be strictly below the last operation amount;
                            // with a last amount of 50, an entry of 20 passes and 50 is rejected.
                            if (Double.valueOf(mEnterReasonEditText.getText().toString()) >= getIntent().getDoubleExtra("ps.ooredoo.fawriExpress.EXTRA_LAST_OPERATION_AMOUNT",0)) {
                                Toast.makeText(getApplicationContext(), TextUtils.concat("قيمة الرصيد الجديدة يجب أن تكون أقل من", " ",String.valueOf(getIntent().getDoubleExtra("ps.ooredoo.fawriExpress.EXTRA_LAST_OPERATION_AMOUNT",0))).toString(), Toast.LENGTH_LONG).show();
                                return;
                            }

                        }

                        // The message depends on the type, and the last two arguments carry either
                        // the typed number with a 0.0 amount or an empty number with the parsed
                        // amount.
                        String confirmMessage = reasonType.equals("1") ? "هل أنت متأكد من رقم الموبايل ؟" : "هل أنت متأكد من قيمة الرصيد ؟";

                        presenter.showRetrieveBalanceConfirm(confirmMessage, reasonType, getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_LAST_OPERATION_ID"),
                                reasonType.equals("1") ? mEnterReasonEditText.getText().toString() : "",
                                reasonType.equals("2") ? Double.valueOf(mEnterReasonEditText.getText().toString()) : 0.0);

                    } else {
                        Toast.makeText(getApplicationContext(), "الرجاء إدخال البيانات", Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Reason types other than "1" and "2" send an empty number and a zero amount,
                    // so the input field can stay hidden for them.
                    presenter.showRetrieveBalanceConfirm("هل أنت متأكد من العملية ؟", reasonType, getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_LAST_OPERATION_ID"), "", 0.0);
                }

            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.msg_check_network_connection), Toast.LENGTH_LONG).show();
            }

        }
    }

    private void applyStatusBarColor() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorEtopupStatusBar));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar color does not depend on the layout, so it can be applied before
        // setContentView.
        applyStatusBarColor();

        setContentView(R.layout.activity_retrieve_balance);

        // Kept as a field because onResume, onPause and onDestroy use it to register and clear
        // this screen as the current activity.
        simApp = (OoredooSimApp) getApplicationContext();

        SessionStarter sessionStarter = new SessionStarter(getApplicationContext());
        sessionStarter.setEnabled(true);
        sessionStarter.start();

        initPresenter();

        // initViews must run before setClickListeners, since the listeners are attached to fields
        // that only ButterKnife.bind fills.
        initViews();

        setClickListeners();

        // The launch intent is handled only on first creation; after a configuration change the
        // saved state is non-null, so the notification is not processed twice.
        if (savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }
    }

    /**
     * Clears the application's current activity only when it still points to this instance, so a
     * newer screen that registered in its own onResume is left in place.
     */
    private void clearCurrentActivity() {
        if (this.equals(simApp.getCurrentActivity())) {
            simApp.setCurrentActivity(null);
        }
    }

    @Override
    protected void onDestroy() {
        // The waiting dialog is dismissed before super.onDestroy, while this activity's window
        // still exists.
        hideWaitingDialog();

        super.onDestroy();

        clearCurrentActivity();
    }

    /**
     * Notification extras are handled here when an intent is delivered to an already running
     * instance, and in onCreate for the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleNotificationIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cleared on pause as well as destroy, so the application never keeps pointing to a screen
        // that is no longer in front.
        clearCurrentActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-registered on every resume, which restores the reference cleared in onPause.
        simApp.setCurrentActivity(RetrieveBalanceActivity.this);
    }

    /**
     * Shows the waiting dialog and enqueues the request; the reply arrives asynchronously in a
     * BalanceCallback built with this activity.
     */
    private void fetchNotificationDetails(Integer notificationId) {

        showWaitingDialog();

        // Falls back to a fixed default string when no access token is stored, so the header is
        // always built.
        String token = PermissionManager.with(this)
                .read("ACCESS_TOKEN")
                .defaultString("Test")
                .get();

        IdModel idModel = new IdModel();
        idModel.setId(notificationId);

        OoredooSimApp.getApiService().updateReadNotifications(
                "application/json; charset=utf-8",
                "Bearer " + token,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this),
                "3552281",
                idModel)
                .enqueue(new BalanceCallback(this));

    }

    /**
     * Does nothing unless the id extra is present and non-empty; the id string is parsed as an
     * Integer for both requests.
     */
    private void handleNotificationIntent(Intent intent) {

        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            String notificationId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            if (notificationId != null && !notificationId.isEmpty()) {

                // This request is sent whether or not the device is online; only the second
                // request depends on the network check below.
                fetchNotificationDetails(Integer.valueOf(notificationId));

                if(AppSharedMethods.isNetworkConnected(this))
                {
                    // Calling read notification
                    markNotificationAsRead(Integer.valueOf(notificationId));
                }
                else
                {
                    // Offline, each field defaults before its extra is read; with no key extra the
                    // key stays "4", so the close button opens the main screen.
                    String key = "4";
                    String image = "";
                    String redirectUrl = "";
                    String content = "";
                    String title = "";

                    if(intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY"))
                    {
                        key =  intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY");
                    }
                    if(intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE"))
                    {
                        image = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE");
                    }
                    if(intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL"))
                    {
                        redirectUrl = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL");
                    }
                    if(intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT"))
                    {
                        content = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT");
                    }

                    if(intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE"))
                    {
                        title = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE");
                    }

                    // Builds the dialog only from the intent's own extras, since no reply can be
                    // fetched offline.
                    showNotificationDialog(key,title,content,image,redirectUrl);

                }
            }
        }
    }

    /**
     * Builds a custom dialog whose content, image and redirect button appear only when their
     * values are non-empty, and whose close button both labels and opens a target screen chosen by
     * key.
     */
    public void showNotificationDialog(String key,String title, String content, String image, String redirectUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null root because the AlertDialog supplies the parent once the view is
        // set on the builder.
        View dialogView = inflater.inflate(R.layout.dialog_preview_notification, null);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();

        // UI Elements
        TextView notificationTitle = dialogView.findViewById(R.id.textView_notification_title);
        TextView notificationContent = dialogView.findViewById(R.id.textView_notification_content);
        Button redirectButton = dialogView.findViewById(R.id.button_redirect);
        Button closeButton = dialogView.findViewById(R.id.button_close);
        ImageView imageViewCloseDialog = dialogView.findViewById(R.id.imageView_close_dialog);
        ImageView notificationImage = dialogView.findViewById(R.id.photoView_notification_image);

        // The corner close icon only dismisses, unlike the close button, which may also open a
        // screen.
        imageViewCloseDialog.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Set data
        notificationTitle.setText(title);

        if(content!=null && !content.isEmpty())
        {
            notificationContent.setVisibility(View.VISIBLE);
            // Content is trimmed before display, and the scrolling movement method lets long text
            // scroll inside its TextView.
            String trimmedText = content.trim();
            notificationContent.setText(trimmedText);
            notificationContent.setMovementMethod(new ScrollingMovementMethod());
        }
        else
        {
            // INVISIBLE rather than GONE keeps the content's space in the layout; the image uses
            // the same rule below.
            notificationContent.setVisibility(View.INVISIBLE);
        }

        if(image!=null && !image.isEmpty())
        {
            notificationImage.setVisibility(View.VISIBLE);
            // Glide loads the image URL asynchronously, and fitCenter scales it to fit entirely
            // within the view.
            GlideApp.with(this)
                    .load(image) // Image URL
                    .fitCenter()  // Making sure it fully fits in the view
                    .into(notificationImage);
        }
        else
        {
            notificationImage.setVisibility(View.INVISIBLE);
        }

        // Handle redirect button visibility and click action
        if (redirectUrl != null && !redirectUrl.isEmpty()) {
            redirectButton.setVisibility(View.VISIBLE);
            // The link opens through a system chooser in an external app, so the dialog stays open
            // behind it.
            redirectButton.setOnClickListener(v -> {
                // Create an Intent to open the link outside the app
                Intent externalBrowserIntent = new Intent(Intent.ACTION_VIEW);
                externalBrowserIntent.setData(Uri.parse(redirectUrl)); // Set the URL to open

                // Let the user pick an app to open the link
                Intent chooser = Intent.createChooser(externalBrowserIntent, "Open with");

                startActivity(chooser);
            });


        } else {
            redirectButton.setVisibility(View.GONE);
        }

        // A null or empty key labels the button with the generic close text. Keys "2" to "6" name
        // their target screen, and any other key names the main screen.
        if(key!=null && !key.isEmpty())
        {
            switch (key) {
                case "2": {
                    closeButton.setText("مبيعاتي");
                    break;
                }
                case "3": {
                    closeButton.setText("الإعدادات");
                    break;
                }
                case "4": {
                    closeButton.setText("الرئيسية");
                    break;
                }
                case "5": {
                    closeButton.setText("رصيد الشرائح المتوفر");
                    break;
                }
                case "6": {
                    closeButton.setText("عن التطبيق");
                    break;
                }
                default: {
                    closeButton.setText("الرئيسية");
                    break;
                }
            }
        }
        else
        {
            closeButton.setText(getString(R.string.text_close)); // Default close dialog text
        }

        // Handle close button click action
        closeButton.setOnClickListener(v -> {

            // Keys "2" to "6" open the screen named on the button, and any other non-empty key
            // opens the main screen; a null or empty key only dismisses.
            if(key!=null  && !key.isEmpty()) {


                switch (key) {
                    case "2": {
                        Intent intent1 = new Intent(this, SalesActivity.class);
                        startActivity(intent1);
                        break;
                    }
                    case "3": {
                        Intent intent1 = new Intent(this, SettingActivity.class);
                        startActivity(intent1);
                        break;
                    }
                    case "4": {
                        Intent intent1 = new Intent(this, MainActivity.class);
                        startActivity(intent1);
                        break;
                    }
                    case "5": {
                        Intent intent1 = new Intent(this, SimBalanceActivity.class);
                        startActivity(intent1);
                        break;
                    }
                    case "6": {
                        Intent intent1 = new Intent(this, AboutAppActivity.class);
                        startActivity(intent1);
                        break;
                    }
                    default: {
                        Intent intent1 = new Intent(this, MainActivity.class);
                        startActivity(intent1);
                        break;
                    }
                }
            }
            else
            {
                // When Notification key is null just close dialog
                dialog.dismiss();
            }

            // Runs after any branch, so the dialog closes whether or not a screen was started.
            dialog.dismiss(); // Close the dialog
        });

        // Configure dialog properties
        dialog.setCancelable(true);
        // The back key can still cancel the dialog, but touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            // Inset a transparent background around the dialog
            int inset = 16; // Adjust border thickness here
            // A transparent InsetDrawable replaces the default window background, leaving a
            // 16-pixel see-through margin around the dialog view.
            InsetDrawable inset2 = new InsetDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT), inset);
            window.setBackgroundDrawable(inset2);

        }

        dialog.show();
    }


    /**
     * Shows the waiting dialog and requests the notification by its id as a string; the reply is
     * handled by a NotificationCallback built with this activity.
     */
    private void markNotificationAsRead(Integer notificationId) {

        showWaitingDialog();

        String token = PermissionManager.with(this)
                .read("ACCESS_TOKEN")
                .defaultString("Test")
                .get();

        OoredooSimApp.getApiService().getNotificationById(
                "application/json; charset=utf-8",
                "Bearer " + token,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this),
                "3552281",
                String.valueOf(notificationId))
                .enqueue(new NotificationCallback(this));

    }


    /**
     * Shows the waiting dialog and requests the values stored under cancellationReasonKey;
     * expandOnLoad is passed on to the callback, which is false from initViews and true from a
     * tap.
     */
    private void fetchReasons(boolean expandOnLoad) {
        showWaitingDialog();

        String token = PermissionManager.with(this)
                .read("ACCESS_TOKEN")
                .defaultString("Test")
                .get();

        // The device language is sent twice, once with the request headers and once as a lookup
        // argument beside the reason key.
        OoredooSimApp.getApiService().getValues("application/json; charset=utf-8",
                "Bearer " + token,
                AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this),
                "3552281",
                AppSharedMethods.getDeviceLanguage(),
                cancellationReasonKey)
                .enqueue(new ReasonsCallback(this, expandOnLoad));
    }

    /**
     * Each call builds a new adapter, which replaces any earlier list. Selections are reported
     * through ReasonClickListener.
     */
    void setupReasonList(List<KeyValuePair> reasons) {

        reasonAdapter = new SimRegActivationStatusAdapter(this, reasons, new ReasonClickListener(this));
        // A vertical, non-reversed linear layout manager lists the reasons top to bottom.
        mChooseReasonRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mChooseReasonRecyclerView.setAdapter(reasonAdapter);
        // setHasFixedSize tells RecyclerView that adapter changes do not change the list view's
        // own size.
        mChooseReasonRecyclerView.setHasFixedSize(true);
    }



    /**
     * Shows the list, flips the arrow by 180 degrees, swaps the selector background, and sets
     * reasonExpanded so the next local tap collapses it.
     */
    private void expandReasonList() {
        mChooseReasonFrameLayout.setVisibility(View.VISIBLE);
        mExpandArrowImageView.setRotation(180);
        mChooseReasonRelativeLayout.setBackground(getResources().getDrawable(R.drawable.custom_edittext_choose_program_rectangle));
        reasonExpanded = true;
    }

    /**
     * Hides the label, input field and confirm button, so no confirm is possible until a reason
     * makes them visible again.
     */
    final void hideAllReasonViews() {
        mEnterReasonTextView.setVisibility(View.GONE);
        mEnterReasonEditText.setVisibility(View.GONE);
        mConfirmButton.setVisibility(View.GONE);
    }

    // Helper method to hide the reason list
    final void collapseReasonList() {
        // Mirrors expandReasonList in reverse, resetting the arrow to 0 degrees and the default
        // background, and clears reasonExpanded so the next local tap expands.
        mChooseReasonFrameLayout.setVisibility(View.GONE);
        mExpandArrowImageView.setRotation(0);
        mChooseReasonRelativeLayout.setBackground(getResources().getDrawable(R.drawable.custom_activate_sms_rectangle));
        reasonExpanded = false;

    }
}
