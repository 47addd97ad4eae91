/*
 * Shows a screen that lists balance packages in a two-column grid, styled by a category name,
 * colors and an icon passed as intent extras, with a navigation drawer whose entries are shown or
 * hidden by stored permission flags. onCreate tints the status bar before inflating the layout,
 * starts a session, builds the presenter, binds views and reads extras in initData, wires clicks,
 * and handles notification extras only on a fresh launch. Packages load through an enqueued API
 * call keyed by the first item of a parceled list, and showPackages puts a fixed entry first
 * before filling the grid. A notification id starts two API calls when online; offline, a preview
 * dialog is built from the extras instead, and its close button maps a key string to a screen.
 * While resumed, the activity is registered as the application's current activity, and pause and
 * destroy clear that.
 */
package ps.ooredoo.fawriExpress.features.chargeBalance.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import org.parceler.Parcels;

import storage.secure.prefs.PermissionManager;
import app.core.session.SessionStarter;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.ProductModel;
import ps.ooredoo.fawriExpress.data.gson.ThreeGMainItemModel;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.chargeBalance.presenter.ChargeBalanceItemAdapter;
import ps.ooredoo.fawriExpress.features.chargeBalance.presenter.ChargeBalancePresenter;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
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
 * Acts as the ChargeBalanceActions view for its presenter, and one onClick handles every view that
 * setClickListeners registers.
 */
public class ChargeBalanceActivity extends AppCompatActivity implements View.OnClickListener, ChargeBalanceActions {

    LinearLayout mRegisterSimLinearLayout;

    LinearLayout mSalesLinearLayout;

    LinearLayout mEtopupLinearLayout;

    LinearLayout mSimBalanceLinearLayout;

    ImageView mMenuNavigationImageView;

    DrawerLayout mMainDrawerLayout;

    View mSalesBoarderView;

    View mETopupBorderView;

    View mRigesterSimBorderView;

    LinearLayout mChangeSettingsLinearLayout;

    LinearLayout mAboutAppLinearLayout;

    LinearLayout mNavigationHeaderLinearLayout;

    TextView mUserNameTextView;

    TextView mUserPhoneTextView;

    ImageView mTopBannerImageView;

    TextView mTabNameTextView;

    ImageView mTopIconImageView;

    LinearLayout mSingOutLinearLayout;

    LinearLayout mMainLinearLayout;

    AppBarLayout mAppBarLayout;

    RecyclerView mChargeBalancePackageRecyclerView;

    /**
     * Log tag, used by validatePermissions to report the three permission flags it read.
     */
    private final String tag = ChargeBalanceActivity.class.getSimpleName();
    /**
     * Created on the first showWaitingDialog call and null until then, so dismissWaitingDialog
     * must check it before use.
     */
    private WaitingDialog waitingDialog;
    private boolean isFirstLoad = true;
    private boolean isDialogShowing = true;
    protected OoredooSimApp app; //To keep track of current activity
    String bundleDistributor = "";
    /**
     * Created in onCreate before any click can reach onClick, which uses it to toggle the drawer.
     */
    ChargeBalancePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is tinted before setContentView because applyTabStatusBarColor reads only
        // the intent and needs no views. initData must run before setClickListeners, since it
        // binds the view fields that the listeners are set on.
        super.onCreate(savedInstanceState);

        applyTabStatusBarColor();
        setContentView(R.layout.activity_charge_balance);

        app = (OoredooSimApp) getApplicationContext();
        SessionStarter sessionStarter = new SessionStarter(getApplicationContext());
        sessionStarter.setEnabled(true);
        sessionStarter.start();

        createPresenter();
        initData();
        setClickListeners();
        // A recreated activity still holds its original intent, so this check keeps a rotation or
        // process restore from repeating the notification API calls or the preview dialog.
        if (savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        // The waiting dialog is dismissed before super.onDestroy so its window is not left
        // attached to an activity that is going away.
        dismissWaitingDialog();
        super.onDestroy();
        // Runs after super.onDestroy and only clears the application's reference if it still
        // points here.
        clearCurrentActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Notification extras are handled here for intents delivered to an existing instance.
        // onCreate handles those of the launching intent.
        handleNotificationIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: the application's current activity points at this screen only
        // between resume and pause.
        clearCurrentActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.setCurrentActivity(this);
    }

    @Override
    public void showLoading() {
        showWaitingDialog();
    }

    @Override
    public void hideLoading() {
        dismissWaitingDialog();
    }

    @Override
    public void onClick(View view) {
        // Each check compares the clicked view by identity, and a view matches at most one branch.
        // Register SIM finishes this screen without clear-task flags, so earlier activities in the
        // task stay below the new one.
        if (view == mRegisterSimLinearLayout) {
            Intent registerSimIntent = SimIdVerificationActivity.createIntent(this);
            startActivity(registerSimIntent);
            finish();
        }
        if (view == mMenuNavigationImageView) {
            presenter.toggleDrawer(mMainDrawerLayout);
        }
        // Sales and About are pushed on top of this screen without finishing it. The drawer is
        // closed so it is not left open when the user comes back.
        if (view == mSalesLinearLayout) {
            Intent salesIntent = SalesActivity.createIntent(this);
            startActivity(salesIntent);
            presenter.toggleDrawer(mMainDrawerLayout);
        }
        if (view == mEtopupLinearLayout) {
            Intent eTopupIntent = EtopupActivity.newIntent(this);
            // NEW_TASK with CLEAR_TASK replaces the whole task with the target, so Back cannot
            // return here. The finish call then closes this instance. Settings, sign out and main
            // use the same pattern.
            eTopupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(eTopupIntent);
            finish();
        }
        if (view == mSimBalanceLinearLayout) {
            Intent simBalanceIntent = SimBalanceActivity.newIntent(this);
            simBalanceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(simBalanceIntent);
            finish();
        }
        if (view == mChangeSettingsLinearLayout) {
            Intent settingsIntent = SettingActivity.createIntent(this);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(settingsIntent);
            finish();
        }
        if (view == mSingOutLinearLayout) {
            // The signed-out flag is written before login starts, so any later launch reads the
            // signed-out state even if this screen is killed at once.
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            Intent logInIntent = LoginActivity.createIntent(this);
            logInIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(logInIntent);
            finish();
        }
        if (view == mMainLinearLayout) {
            Intent mainIntent = MainActivity.createIntent(this);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            finish();
        }
        if (view == mAboutAppLinearLayout) {
            Intent aboutAppIntent = AboutAppActivity.getStartIntent(this);
            startActivity(aboutAppIntent);
            presenter.toggleDrawer(mMainDrawerLayout);
        }
    }

    /**
     * Carries no extras. Callers add the package list extra; without it initData loads no packages.
     */
    public static Intent createIntent(Activity from) {
        return new Intent(from, ChargeBalanceActivity.class);
    }


    private void createPresenter() {
        // Passes this activity both as the context and as the ChargeBalanceActions callback.
        presenter = new ChargeBalancePresenter(this, this);
    }

    private void showWaitingDialog() {
        // Created lazily and then reused for every later show, so repeated loads share one dialog
        // instance.
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        // Skipped while finishing so that no dialog window is attached to an activity on its way
        // out.
        if (!isFinishing()) {
            waitingDialog.showDialog();
        }
    }

    final void dismissWaitingDialog() {
        // Does nothing while the dialog was never created, so it can run from onDestroy or
        // hideLoading before any show.
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
    }

    private void initData() {
        // Must come first: every view field used below, and in setClickListeners, is touched only
        // after this bind.
        ButterKnife.bind(this);

        // Run before the header texts are set, so drawer entries the user may not use are already
        // hidden when the layout first draws.
        validatePermissions();

        String userName = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", this);
        mUserNameTextView.setText(userName);

        String userPhone = AppSharedMethods.getStringFromSharedPreferences("Mobile", this);
        mUserPhoneTextView.setText(userPhone);

        Intent intent = this.getIntent();
        // If the extra is absent, TextView shows empty text for the null value.
        mTabNameTextView.setText(intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_CATEGORY_NAME"));

        // The extra holds hex digits without the hash, for example "1A2B3C" becomes "#1A2B3C".
        // Color.parseColor throws IllegalArgumentException for a malformed value. This is the same
        // extra that applyTabStatusBarColor used for the status bar.
        if (intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR") != null && !intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR").isEmpty()) {
            mAppBarLayout.setBackgroundColor(Color.parseColor("#" + intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR"))); //TODO stop these super redundant null checks
        }
        if (getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON") != null && !getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON").isEmpty()) {
            // The icon extra is a path appended to the image base URL. The toolbar icon and the
            // banner both load that one image with disk and memory caching off, so each load
            // fetches it again. The icon is always tinted white.
            String imageUrl = AppSharedData.GET_IMAGE_URL + getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON");
            GlideApp.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(mTopIconImageView);
            ImageViewCompat.setImageTintList(mTopIconImageView, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorWhite)));


            GlideApp.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(mTopBannerImageView);
            // The banner gets a tint only when the dark color extra is present and non-empty.
            // Without it, the banner shows the image's own colors.
            if (getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_MOBILE_DARK_COLOR") != null && !getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_MOBILE_DARK_COLOR").isEmpty()) {
                ImageViewCompat.setImageTintList(mTopBannerImageView, ColorStateList.valueOf(Color.parseColor("#" + getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_MOBILE_DARK_COLOR"))));
            }
        }

        // A tapped notification reopens this screen without the package extra, so the grid loads
        // only from a non-empty list. Only the first item's package id is used to load it.
        Parcelable parcelable = getIntent().getParcelableExtra("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_MAIN_DETAIL");
        List<ThreeGMainItemModel> modelList = Parcels.unwrap(parcelable);
        bundleDistributor = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_BUNDLE_DISTRIBUTOR");
        if (modelList != null && !modelList.isEmpty()) {
            loadPackages(modelList.get(0).getPackageId());
        }
    }

    /**
     * Each flag defaults to false when nothing is stored, so a missing flag hides its entry. Each
     * entry and its divider border are switched together, which keeps a lone divider from showing.
     * The SIM balance, settings, about, main and sign-out entries are not gated here.
     */
    private void validatePermissions() {

        boolean isActivateSimGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_ACTIVATE_SIM").defaultValue(false).get();
        boolean isTransactionListGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_TRANSACTIONS").defaultValue(false).get();
        boolean isTopupGranted = PermissionManager.with(this).key(".PERMISSION_TOPUP").defaultValue(false).get();

        Log.d(tag, "validateAccessPermission:" + "isActivateSimGranted: " + isActivateSimGranted + " isTransactionListGranted: " + isTransactionListGranted + " isTopupGranted: " + isTopupGranted);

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
     * Same color extra and same "#" prefixing as in initData, applied to the status bar before the
     * layout exists.
     */
    private void applyTabStatusBarColor() {
        Intent intent = getIntent();
        if (intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR") != null && !intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR").isEmpty()) {
            AppSharedMethods.changeStatusBarColor(this, Color.parseColor("#" + intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR")));
        }
    }


    private void loadPackages(String tabId) {
        // The dialog is shown here. The response is handled asynchronously by
        // ChargeBalancePackagesCallback, which is given this activity.
        showWaitingDialog();
        // Reads the stored token under ACCESS_TOKEN and falls back to a fixed default when none is
        // stored. It is sent as a Bearer authorization header.
        String accessToken = PermissionManager.with(this).key("ACCESS_TOKEN").defaultValue("Test").get();

        OoredooSimApp.getApiService().getBundles("application/json; charset=utf-8", "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(this), "3552281", tabId, true).enqueue(new ChargeBalancePackagesCallback(this));
    }


    /**
     * Inserts into the list it receives, so the caller's list must be modifiable and is changed in
     * place. For example, four packages in give five grid cells, with the fixed entry at position
     * 0.
     */
    void showPackages(List<ProductModel> packageList) {
        // a fixed "custom balance" entry is always shown first
        ProductModel chargeBalanceDummyItemModel = new ProductModel();
        chargeBalanceDummyItemModel.setLabel1("\u0631\u0635\u064a\u062f \u0645\u062e\u0635\u0635");
        // The id "-1" marks this entry apart from the server-provided packages in the same list.
        chargeBalanceDummyItemModel.setId("-1");
        packageList.add(0, chargeBalanceDummyItemModel);
        ChargeBalanceItemAdapter threeGItemAdapter = new ChargeBalanceItemAdapter(this, packageList, new ThreeGPackageClickListener(this));
        // Two columns, so with five items the grid has rows of two, two and one.
        mChargeBalancePackageRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mChargeBalancePackageRecyclerView.setAdapter(threeGItemAdapter);
        mChargeBalancePackageRecyclerView.setHasFixedSize(true);
    }

    /**
     * Needs the views bound by initData. Every listener points at this activity, so all routing
     * happens in onClick.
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

    private void clearCurrentActivity() { //this method is just to make sure we have some cleanup before starting another activity or exiting app
        // Compares against the application's stored activity, so a newer activity that has already
        // registered itself in its own onResume is not cleared.
        if (this.equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }

    private void handleNotificationIntent(Intent intent) {
        // Acts only on a non-empty id. Integer.valueOf throws NumberFormatException for an id that
        // is not numeric, and that exception would stop onCreate or onNewIntent.
        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            String notificationId = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            if (notificationId != null && !notificationId.isEmpty()) {
                // Runs whatever the connectivity. Only the second call depends on the network
                // check.
                requestPackageDetail(Integer.valueOf(notificationId));
                if (AppSharedMethods.isNetworkConnected(this)) {
                    markNotificationRead(Integer.valueOf(notificationId));
                } else {
                    // When offline, the dialog is built from the notification's own extras. A
                    // missing key becomes "4", which labels the close button with the default
                    // title and opens MainActivity on close. Other missing extras become empty
                    // strings, which hide their views.
                    String notificationKey = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") : "4";
                    String notificationImage = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE") : "";
                    String notificationRedirectUrl = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL") : "";
                    String notificationContent = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT") : "";
                    String notificationTitle = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE") : "";
                    // The content extra goes into the parameter named redirectText, which fills
                    // the body text.
                    showNotificationDialog(notificationKey, notificationTitle, notificationContent, notificationImage, notificationRedirectUrl);
                }
            }
        }
    }

    /**
     * Wraps the numeric id in an IdModel and posts it to updateReadNotifications. The string
     * response goes to ChargeBalanceStringCallback for this activity.
     */
    private void requestPackageDetail(Integer packageId) {
        showWaitingDialog();
        String accessToken = PermissionManager.with(this).key("ACCESS_TOKEN").defaultValue("Test").get();

        IdModel idModel = new IdModel();
        idModel.setId(packageId);

        OoredooSimApp.getApiService().updateReadNotifications("application/json; charset=utf-8", "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(ChargeBalanceActivity.this), "3552281", idModel).enqueue(new ChargeBalanceStringCallback(this));
    }

    /**
     * Builds a dialog from a custom layout. Title is set as given; body, image and redirect button
     * appear only when their values are non-empty.
     */
    public void showNotificationDialog(String notificationKey, String title, String redirectText, String imageUrl, String redirectURL) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_preview_notification, null);
        builder.setView(dialogView);
        AlertDialog dialog;

        dialog = builder.create();
        final AlertDialog alertDialog = dialog;

        TextView titleTextView = dialogView.findViewById(R.id.textView_notification_title);
        TextView bodyTextView = dialogView.findViewById(R.id.textView_notification_content);
        Button redirectButton = dialogView.findViewById(R.id.button_redirect);
        Button closeButton = dialogView.findViewById(R.id.button_close);
        ImageView imageView = dialogView.findViewById(R.id.photoView_notification_image);
        ImageView closeImageView = dialogView.findViewById(R.id.imageView_close_dialog);

        // The close icon only dismisses the dialog, unlike the close button below, which may also
        // open a screen.
        closeImageView.setOnClickListener(new DismissDialogListener(this, alertDialog));

        titleTextView.setText(title);

        // The body is trimmed and made scrollable for long text. INVISIBLE keeps its space in the
        // layout, so the dialog size does not depend on whether there is content. The image branch
        // below works the same way.
        if (redirectText != null && !redirectText.isEmpty()) {
            bodyTextView.setVisibility(View.VISIBLE);
            bodyTextView.setText(redirectText.trim());
            bodyTextView.setMovementMethod(new ScrollingMovementMethod());
        } else {
            bodyTextView.setVisibility(View.INVISIBLE);
        }

        if (imageUrl != null && !imageUrl.isEmpty()) {
            imageView.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(imageUrl).fitCenter().into(imageView);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }

        // This button uses GONE, unlike the body and image, so when there is no URL it takes no
        // room.
        if (redirectURL != null && !redirectURL.isEmpty()) {
            redirectButton.setVisibility(View.VISIBLE);
            // The listener gets this activity and the URL.
            redirectButton.setOnClickListener(new OpenAdPageListener(this, redirectURL));
        } else {
            redirectButton.setVisibility(View.GONE);
        }

        // A null or empty key means the plain close text. Any other key goes through two
        // lookups: key to index, then index to label. For example, "5" becomes 3 and gets the
        // third title. "1" and unknown keys fall to -1 and get the default title.
        if (notificationKey != null && !notificationKey.isEmpty()) {
            int corespondingTab;

            switch (notificationKey) {
                case "2":
                    corespondingTab = 1;
                    break;
                case "3":
                    corespondingTab = 2;
                    break;
                case "4":
                    corespondingTab = 0;
                    break;
                case "5":
                    corespondingTab = 3;
                    break;
                case "6":
                    corespondingTab = 4;
                    break;
                default:
                    corespondingTab = -1;
                    break;
            }
            String newTitle;
            // Indexes 1 to 4 each have their own label. For example, key "2" gives index 1 and the
            // first case, key "6" gives 4 and the last specific case, and -1 falls to the default.
            switch (corespondingTab) {
                case 1:
                    newTitle = "\u0645\u0628\u064a\u0639\u0627\u062a\u064a";
                    break;
                case 2:
                    newTitle = "\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a";
                    break;
                case 3:
                    newTitle = "\u0631\u0635\u064a\u062f \u0627\u0644\u0634\u0631\u0627\u0626\u062d \u0627\u0644\u0645\u062a\u0648\u0641\u0631";
                    break;
                case 4:
                    newTitle = "\u0639\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642";
                    break;
                default:
                    newTitle = "\u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629";
                    break;
            }
            closeButton.setText(newTitle);
        } else {
            closeButton.setText(getString(R.string.text_close));
        }

        // The tab mapping here differs from the one used for the label. For example, key "4" is
        // labelled with the default title but opens MainActivity. A null or empty key only
        // dismisses.
        closeButton.setOnClickListener(v -> {
            Intent newIntent;
            if (notificationKey != null && !notificationKey.isEmpty()) {
                int tab;
                //TODO make a data set to compare tab keys with their index values on click listeners
                switch (notificationKey) {
                    case "4":
                        tab = 1;
                        break;
                    case "2":
                        tab = 2;
                        break;
                    case "3":
                        tab = 3;
                        break;
                    case "5":
                        tab = 4;
                        break;
                    case "6":
                        tab = 5;
                        break;
                    default:
                        tab = -1;
                        break;
                }
                // Key "2" gives tab 2 and opens SalesActivity, key "6" gives 5 and opens
                // AboutAppActivity, and unknown keys give -1 and open MainActivity, as key "4"
                // does. These intents carry no flags, so the target is pushed above this screen.
                switch (tab) {
                    case 1:
                        newIntent = new Intent(ChargeBalanceActivity.this, MainActivity.class);
                        startActivity(newIntent);
                        break;
                    case 2:
                        newIntent = new Intent(ChargeBalanceActivity.this, SalesActivity.class);
                        startActivity(newIntent);
                        break;
                    case 3:
                        newIntent = new Intent(ChargeBalanceActivity.this, SettingActivity.class);
                        startActivity(newIntent);
                        break;
                    case 4:
                        newIntent = new Intent(ChargeBalanceActivity.this, SimBalanceActivity.class);
                        startActivity(newIntent);
                        break;
                    case 5:
                        newIntent = new Intent(ChargeBalanceActivity.this, AboutAppActivity.class);
                        startActivity(newIntent);
                        break;
                    default:
                        newIntent = new Intent(ChargeBalanceActivity.this, MainActivity.class);
                        startActivity(newIntent);
                        break;
                }

            } else {
                alertDialog.dismiss();
            }
            // Runs after every branch, so the dialog is closed whichever screen was opened.
            alertDialog.dismiss();

        });

        // Back cancels the dialog, but a touch outside it does not, so a stray tap cannot close
        // the preview.
        dialog.setCancelable(true);

        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        // Checked because getWindow can return null.
        if (window != null) {
            ColorDrawable backgroundColorDrawable = new ColorDrawable(Color.TRANSPARENT);
            // A transparent background inset by 16 pixels on each side lets the layout's own
            // background show, with a margin from the window edge.
            InsetDrawable inset = new InsetDrawable(backgroundColorDrawable, 16);
            window.setBackgroundDrawable(inset);
        }

        dialog.show();
    }

    /**
     * Only reached when the network check passed. The id is sent as a string to
     * getNotificationById, and the response goes to NotificationCallback for this activity.
     */
    private void markNotificationRead(Integer notificationId) {
        // Shares the one waiting dialog with requestPackageDetail, which has already shown it for
        // the same notification.
        showWaitingDialog();
        String accessToken = PermissionManager.with(this).key("ACCESS_TOKEN").defaultValue("Test").get();

        OoredooSimApp.getApiService().getNotificationById("application/json; charset=utf-8", "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(this), "3552281", String.valueOf(notificationId)).enqueue(new NotificationCallback(this));
    }
}
