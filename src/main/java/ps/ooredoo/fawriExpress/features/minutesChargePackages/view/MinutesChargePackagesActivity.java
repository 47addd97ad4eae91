/*
 * Shows a two-column grid of packages taken from the launching intent, with header icons tinted
 * from intent extras and a navigation drawer whose sales, SIM registration and top-up entries are
 * shown or hidden from stored permission flags. onCreate sets the status bar colour and inflates
 * the layout, casts the application object and starts a session. It then builds the presenter,
 * binds and fills the views, and only after that wires the click listeners. Notification extras
 * are handled on first creation and on each new intent. Online, they trigger network requests
 * whose callbacks receive the response; offline, a dialog is built from the extras. The
 * application object's current-activity reference is set on resume and cleared on pause or
 * destroy, and one lazily created waiting dialog is shared by every request method.
 */
package ps.ooredoo.fawriExpress.features.minutesChargePackages.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import org.parceler.Parcels;

import storage.secure.prefs.PermissionManager;
import app.core.session.SessionStarter;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.MinutesThreeGPackageModel;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.minutesChargePackages.presenter.MinutesChargePackageItemAdapter;
import ps.ooredoo.fawriExpress.features.minutesChargePackages.presenter.MinutesChargePresenter;
import ps.ooredoo.fawriExpress.features.minutesChargePackages.presenter.SpacingItemDecoration;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedData;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

/**
 * Screen listing the packages of one tab in a two-column grid, with a side drawer whose entries
 * depend on stored permissions. It also shows notification dialogs for notification intents that
 * start it or are delivered to an existing instance.
 */
public class MinutesChargePackagesActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Logcat tag used by validateAccessPermission.
     */
    final String tag = MinutesChargePackagesActivity.class.getSimpleName();
    /**
     * This field and the view fields below are assigned by
     * MinutesChargePackagesActivity_ViewBinding when setupViews calls ButterKnife.bind, so they
     * are null before that call; they are package-private so that class can write them.
     */
    DrawerLayout mMainDrawerLayout;

    LinearLayout mNavigationHeaderLinearLayout;

    ImageView mMenuNavigationImageView;

    LinearLayout mSingOutLinearLayout;

    LinearLayout mAboutAppLinearLayout;

    LinearLayout mSalesLinearLayout;

    View mSalesBoarderView;

    LinearLayout mSimBalanceLinearLayout;

    LinearLayout mMainLinearLayout;

    LinearLayout mRegisterSimLinearLayout;

    View mRigesterSimBorderView;

    LinearLayout mChangeSettingsLinearLayout;

    LinearLayout mEtopupLinearLayout;
    View mETopupBorderView;

    TextView mUserNameTextView;

    TextView mUserPhoneTextView;

    TextView mTabNameTextView;

    LinearLayout mMainViewLinearLayout;

    RecyclerView mPackagesRecyclerView;

    ImageView mTopIconImageView;

    ImageView mTopBannerImageView;

    FrameLayout mTopIconFrameLayout;
    /**
     * Application object cast from the application context in onCreate; it stores which activity
     * is current, and onResume, onPause and onDestroy keep that reference in step with this
     * screen.
     */
    protected OoredooSimApp app;

    /**
     * Created on the first showWaitingDialog call and reused afterwards; onDestroy dismisses it.
     */
    private WaitingDialog waitingDialog;

    /**
     * Used here only to open or close the drawer from the menu icon and after starting the sales
     * and about screens.
     */
    MinutesChargePresenter presenter;

    private void initPresenter() {
        presenter = new MinutesChargePresenter(this);
    }

    /**
     * Binding must come first because every later step touches bound views; the main view is
     * hidden before loadTabData so it stays hidden when no packages were passed in.
     */
    private void setupViews() {
        ButterKnife.bind(this);
        validateAccessPermission();
        String userName = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", this);
        mUserNameTextView.setText(userName);
        String userPhone = AppSharedMethods.getStringFromSharedPreferences("Mobile", this);
        mUserPhoneTextView.setText(userPhone);
        hideMainView();
        loadTabData();
    }

    private void showMainView() {
        mMainViewLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The isFinishing check keeps a dialog window from being shown for an activity that is already
     * going away, where Android would reject the window.
     */
    private void showWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(MinutesChargePackagesActivity.this);
        }
        if (!isFinishing()) {
            waitingDialog.showDialog();
        }
    }

    /**
     * Each permission defaults to false when nothing is stored, so a missing key hides that drawer
     * entry and its separator line together.
     */
    private void validateAccessPermission() {

        boolean isActivateSimGranted = PermissionManager.with(this)
                .key(".PERMISSION_VIEW_ACTIVATE_SIM")
                .defaultValue(false).get();

        boolean isTransactionListGranted = PermissionManager.with(this)
                .key(".PERMISSION_VIEW_TRANSACTIONS")
                .defaultValue(false).get();

        boolean isTopupGranted = PermissionManager.with(this)
                .key(".PERMISSION_TOPUP")
                .defaultValue(false).get();

        Log.d(tag, "validateAccessPermission:isActivateSimGranted: " + isActivateSimGranted + " isTransactionListGranted: "
                + isTransactionListGranted + " isTopupGranted: " + isTopupGranted);

        // GONE rather than INVISIBLE removes the row's space, so the remaining drawer entries
        // close up without a gap.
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
     * A null or empty list leaves the main view invisible and skips all icon loading; the tab name
     * comes from the first package, and the tab order extra falls back to 1 when absent.
     */
    private void loadTabData() {
        List<MinutesThreeGPackageModel> tabDetail =
                Parcels.unwrap(getIntent().getParcelableExtra("ps.ooredoo.fawriExpress.EXTRA_BUNDLE_DETAIL"));
        if (tabDetail != null && tabDetail.size() > 0) {
            showMainView();
            String tabName = tabDetail.get(0).getTabName();
            mTabNameTextView.setText(tabName);
            setupPackagesList(tabDetail, getIntent().getIntExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ORDER", 1));
            String IconUrl = AppSharedData.GET_IMAGE_URL + getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON");
            // The icon is not written to Glide's disk cache, so a later launch fetches it over the
            // network again.
            GlideApp.with(MinutesChargePackagesActivity.this)
                    .load(IconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(mTopIconImageView);
            // The icon is tinted white whatever colours the downloaded image has.
            ImageViewCompat.setImageTintList(mTopIconImageView,
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorWhite)));

            // The banner reuses the icon URL and is shown only when a non-empty dark-colour extra
            // exists; a value such as "1A2B3C" becomes "#1A2B3C" for Color.parseColor, which
            // throws IllegalArgumentException for text it cannot read.
            if (getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON_DARK_COLOR") != null && !getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON_DARK_COLOR").isEmpty()) {
                GlideApp.with(MinutesChargePackagesActivity.this)
                        .load(IconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mTopBannerImageView);
                ImageViewCompat.setImageTintList(mTopBannerImageView,
                        ColorStateList.valueOf(Color.parseColor("#" + getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON_DARK_COLOR"))));
            }
        }
    }

    private void applyStatusBarColor() {
        AppSharedMethods.changeStatusBarColor(this, getResources().getColor(R.color.colorEtopupStatusBar));
    }

    /**
     * Clears the reference only while it still points at this instance, so a newer activity that
     * registered itself in its own onResume is not wiped when this one pauses afterwards.
     */
    private void clearCurrentActivity() {
        if (this.equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }

    /**
     * INVISIBLE keeps the layout's space so nothing shifts when showMainView later reveals it.
     */
    private void hideMainView() {
        mMainViewLinearLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing when the dialog was never created; package-private and final so it can be
     * called from outside this class.
     */
    final void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
    }

    /**
     * Every drawer entry and the menu icon share this activity as listener, so onClick tells them
     * apart by comparing the clicked view.
     */
    private void setClickListeners() {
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
    }

    /**
     * Each branch compares the clicked view by reference, and a view matches at most one branch.
     * Entries started with NEW_TASK and CLEAR_TASK replace the whole task, so the new screen
     * becomes its root. Sales and about are opened on top of this screen, which stays alive, and
     * the drawer is toggled.
     */
    @Override
    public void onClick(View v) {
        // Top-up just closes this screen, returning to whatever is below it in the back stack.
        if (v == mEtopupLinearLayout) {
            finish();
        }
        if (v == mChangeSettingsLinearLayout) {
            Intent settingIntent = SettingActivity.createIntent(this);
            settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(settingIntent);
            finish();
        }
        if (v == mMainLinearLayout) {
            Intent intent = MainActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        // SIM registration is started without task flags, but this screen still finishes so it is
        // not returned to.
        if (v == mRegisterSimLinearLayout) {
            startActivity(SimIdVerificationActivity.createIntent(this));
            finish();
        }
        if (v == mMenuNavigationImageView) {
            presenter.toggleDrawer(mMainDrawerLayout);
        }
        if (v == mSalesLinearLayout) {
            startActivity(SalesActivity.createIntent(this));
            presenter.toggleDrawer(mMainDrawerLayout);
        }
        if (v == mSimBalanceLinearLayout) {
            Intent intent = SimBalanceActivity.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (v == mSingOutLinearLayout) {
            // The login flag is cleared before the login screen replaces the task.
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            Intent main = LoginActivity.createIntent(MinutesChargePackagesActivity.this);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(main);
            finish();
        }
        if (v == mAboutAppLinearLayout) {
            startActivity(AboutAppActivity.getStartIntent(this));
            presenter.toggleDrawer(mMainDrawerLayout);
        }
    }

    /**
     * Order matters: the application object is cast before anything reads it, the presenter exists
     * before the views, and listeners are wired after binding. The notification check is skipped
     * when the activity is recreated from saved state, because the retained launch intent would
     * otherwise show its dialog again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor();
        setContentView(R.layout.activity_minutes_charge_packages);
        app = (OoredooSimApp) getApplicationContext();
        SessionStarter sessionStarter;
        // Given the application context rather than this activity, so the session object does not
        // hold on to the screen.
        sessionStarter = new SessionStarter(getApplicationContext());
        sessionStarter.setEnabled(true);
        sessionStarter.start();
        initPresenter();
        setupViews();
        setClickListeners();
        if (savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }

    }

    /**
     * The waiting dialog is dismissed before super.onDestroy so its window is not left attached to
     * a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        dismissWaitingDialog();
        super.onDestroy();
        clearCurrentActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Notification extras are handled here for intents delivered to an instance that already
        // exists, and in onCreate for the launch intent.
        handleNotificationIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        clearCurrentActivity();
    }

    /**
     * Registers this screen on every resume, pairing with clearCurrentActivity in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        app.setCurrentActivity(this);
    }

    /**
     * Shows the waiting dialog and sends the id wrapped in an IdModel to updateReadNotifications;
     * StringResponseCallback receives the result. The access token comes from secure prefs, with a
     * fixed default when none is stored.
     */
    private void loadNotificationDetails(Integer notificationId) {
        showWaitingDialog();
        String tokenKey = PermissionManager.with(MinutesChargePackagesActivity.this)
                .key("ACCESS_TOKEN")
                .defaultValue("Test").get();
        IdModel idModel = new IdModel();
        idModel.setId(notificationId);
        // The headers sent are content type, Bearer token, device language, device MAC address and
        // a fixed code; purchasePackage and markNotificationRead send the same set.
        OoredooSimApp
                .getApiService()
                .updateReadNotifications("application/json; charset=utf-8",
                        "Bearer " + tokenKey,
                        AppSharedMethods.getDeviceLanguage(),
                        AppSharedMethods.getDeviceMacAddress(MinutesChargePackagesActivity.this),
                        "3552281",
                        idModel)
                .enqueue(new StringResponseCallback(MinutesChargePackagesActivity.this));
    }

    /**
     * Needs a non-empty id extra, and Integer.valueOf throws NumberFormatException if it is not
     * numeric. The first request is sent either way; when online a second request fetches the
     * notification, otherwise the dialog is built from the extras. Example offline with only an id
     * and a title: type stays "4", the image, content and redirect parts are hidden, the close
     * button keeps its default label, and pressing it opens MainActivity.
     */
    private void handleNotificationIntent(Intent intent) {
        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            String notificationId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            if (notificationId != null && !notificationId.isEmpty()) {
                loadNotificationDetails(Integer.valueOf(notificationId));
                if (AppSharedMethods.isNetworkConnected(MinutesChargePackagesActivity.this)) {
                    markNotificationRead(Integer.valueOf(notificationId));
                } else {
                    // Defaults used when an extra is missing; type "4" leads to the main screen
                    // when the dialog's button is pressed.
                    String tabType = "4";
                    String notificationImageUrl = "";
                    String redirectUrl = "";
                    String notificationTitle = "";
                    String notificationContent = "";
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY")) {
                        tabType = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY");
                    }
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE")) {
                        notificationImageUrl = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE");
                    }
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL")) {
                        redirectUrl = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL");
                    }
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT")) {
                        notificationContent = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT");
                    }
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE")) {
                        notificationTitle = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE");
                    }
                    showNotificationDialog(tabType, notificationTitle, notificationContent, notificationImageUrl, redirectUrl);
                }
            }
        }
    }

    /**
     * Carries no extras, so a screen started only with this intent has no package list and keeps
     * its main view hidden.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, MinutesChargePackagesActivity.class);
    }

    /**
     * A two-column grid whose spacing, read from an integer resource, is passed to
     * SpacingItemDecoration; each call would add one more decoration, and loadTabData calls this
     * once.
     */
    private void setupPackagesList(List<MinutesThreeGPackageModel> tabDetail, Integer tabOrder) {
        MinutesChargePackageItemAdapter adapter = new MinutesChargePackageItemAdapter(this, tabDetail, tabOrder,
                new OnTabCardSelectListener(this));
        mPackagesRecyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mPackagesRecyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that adapter changes do not resize the list itself, so it
        // can skip re-measuring.
        mPackagesRecyclerView.setHasFixedSize(true);
        int spacingPx = getResources().getInteger(R.integer.dim_categories_spaces);
        mPackagesRecyclerView.addItemDecoration(new SpacingItemDecoration(spacingPx));
    }

    /**
     * Only the category id goes into the request. The tab colour, icon, name, light and dark colours
     * and tab order travel to TabCardDetailCallback for handling the response.
     */
    final void purchasePackage(String categoryId, String tabColor, String tabIcon,
                               String categoryName, String lightColor,
                               String darkColor, Integer categoryOrder) {
        // The waiting dialog is shown before the request is queued.
        showWaitingDialog();
        String tokenKey = PermissionManager.with(MinutesChargePackagesActivity.this)
                .key("ACCESS_TOKEN")
                .defaultValue("Test").get();
        OoredooSimApp
                .getApiService()
                .getCards("application/json; charset=utf-8",
                        "Bearer " + tokenKey,
                        AppSharedMethods.getDeviceLanguage(),
                        AppSharedMethods.getDeviceMacAddress(MinutesChargePackagesActivity.this),
                        "3552281", categoryId)
                .enqueue(new TabCardDetailCallback(
                        MinutesChargePackagesActivity.this,
                        tabColor,
                        tabIcon,
                        categoryName,
                        darkColor,
                        lightColor,
                        categoryOrder));
    }

    /**
     * Each optional part is hidden when its value is null or empty: content and image become
     * INVISIBLE and keep their space, while the redirect button becomes GONE.
     */
    public void showNotificationDialog(String type, String title, String content, String imageUrl, String redirectUrl) {
        // Theme 0 makes the builder use the context's default alert dialog theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(MinutesChargePackagesActivity.this, 0);

        // Inflated with no parent because the dialog supplies its own container once setView is
        // applied.
        View dialogView = LayoutInflater.from(MinutesChargePackagesActivity.this)
                .inflate(R.layout.dialog_preview_notification, null);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        TextView notificationTitle = dialogView.findViewById(R.id.textView_notification_title);
        TextView notificationContent = dialogView.findViewById(R.id.textView_notification_content);
        Button redirectButton = dialogView.findViewById(R.id.button_redirect);
        Button closeDialogButton = dialogView.findViewById(R.id.button_close);
        ImageView notificationImageView = dialogView.findViewById(R.id.photoView_notification_image);
        ImageView imageView = dialogView.findViewById(R.id.imageView_close_dialog);

        imageView.setOnClickListener(new DialogDismissListener(MinutesChargePackagesActivity.this, dialog));

        notificationTitle.setText(title);

        if (content != null && !content.isEmpty()) {
            notificationContent.setVisibility(View.VISIBLE);
            notificationContent.setText(content.trim());
            // Lets long content scroll inside the TextView instead of being cut off.
            notificationContent.setMovementMethod(new ScrollingMovementMethod());
        } else {
            notificationContent.setVisibility(View.INVISIBLE);
        }

        if (imageUrl != null && !imageUrl.isEmpty()) {
            notificationImageView.setVisibility(View.VISIBLE);
            GlideApp.with(MinutesChargePackagesActivity.this)
                    .load(imageUrl)
                    .fitCenter()
                    .into(notificationImageView);
        } else {
            notificationImageView.setVisibility(View.INVISIBLE);
        }


        if (redirectUrl != null && !redirectUrl.isEmpty()) {
            redirectButton.setVisibility(View.VISIBLE);
            redirectButton.setOnClickListener(new OpenAdClickListener(MinutesChargePackagesActivity.this, redirectUrl));
        } else {
            redirectButton.setVisibility(View.GONE);
        }

        if (type != null && !type.isEmpty()) {
            // The close button is labelled after the page the notification type leads to
            String type2 = "\u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629";
            // Types 2, 3, 5 and 6 get their own label; any other non-empty type, "4" included,
            // keeps the default label set just above.
            switch (type) {
                case "2":
                    type2 = "\u0645\u0628\u064a\u0639\u0627\u062a\u064a";
                    break;
                case "3":
                    type2 = "\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a";
                    break;
                case "5":
                    type2 = "\u0631\u0635\u064a\u062f \u0627\u0644\u0634\u0631\u0627\u0626\u062d \u0627\u0644\u0645\u062a\u0648\u0641\u0631";
                    break;
                case "6":
                    type2 = "\u0639\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642";
                    break;
                default:
                    break;
            }
            closeDialogButton.setText(type2);
        } else {
            // A null or empty type falls back to the plain close label from resources.
            closeDialogButton.setText(getString(R.string.text_close));
        }

        // A non-empty type opens the matching screen and unknown types open MainActivity, while a
        // null or empty type only dismisses; the dialog is dismissed in every case.
        closeDialogButton.setOnClickListener(v -> {
            if (type != null && !type.isEmpty()) {
                switch (type) {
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
                        break;
                }
            } else {
                dialog.dismiss();
            }
            dialog.dismiss();
        });

        // Back cancels the dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background is inset by 16 pixels on every side, so only the inflated
            // layout's own shape shows, with a margin around it.
            int corners = 16;
            ColorDrawable transparentBackground = new ColorDrawable(Color.TRANSPARENT);
            InsetDrawable inset = new InsetDrawable(transparentBackground, corners);
            window.setBackgroundDrawable(inset);
        }

        dialog.show();
    }

    /**
     * Shows the waiting dialog and fetches the notification by id, sent as a string;
     * NotificationResponseCallback receives the result.
     */
    private void markNotificationRead(Integer notificationId) {
        showWaitingDialog();

        String tokenKey = PermissionManager.with(MinutesChargePackagesActivity.this)
                .key("ACCESS_TOKEN")
                .defaultValue("Test").get();
        OoredooSimApp
                .getApiService()
                .getNotificationById("application/json; charset=utf-8",
                        "Bearer " + tokenKey,
                        AppSharedMethods.getDeviceLanguage(),
                        AppSharedMethods.getDeviceMacAddress(MinutesChargePackagesActivity.this),
                        "3552281", String.valueOf(notificationId))
                .enqueue(new NotificationResponseCallback(MinutesChargePackagesActivity.this));
    }
}
