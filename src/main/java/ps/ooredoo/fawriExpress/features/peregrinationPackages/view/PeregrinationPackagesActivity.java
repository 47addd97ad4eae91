/*
 * Shows the product packages of one category. onCreate tints the status bar, binds views and reads
 * the category name, colors, icon and a Parceler-wrapped package list from the launching intent.
 * It then requests the bundles for the first list entry, and PeregrinationPackagesCallback hands
 * the result to showPackages, which fills the recycler view. The navigation drawer on this screen
 * shows or hides entries by stored permission flags, and onClick routes each entry. A notification
 * ID in an intent marks the notification as read, then either looks it up on the server or, when
 * offline, builds a dialog from the intent's extras. One lazily created loader dialog serves every
 * request here, and the application object tracks this screen as current between onResume and
 * onPause.
 */
package ps.ooredoo.fawriExpress.features.peregrinationPackages.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.peregrinationPackages.presenter.PackagePresenter;
import ps.ooredoo.fawriExpress.features.peregrinationPackages.presenter.PeregrinationMainPackageItemAdapter;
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
 * This screen shows the product packages of one category passed in the intent, themed by the
 * intent's colors and icon. It hosts the navigation drawer and reacts to notification intents
 * that start it or are delivered while it is running.
 */
public class PeregrinationPackagesActivity extends AppCompatActivity implements View.OnClickListener, PackagesViewCallbacks {

    /**
     * Log tag built from the class's simple name; only the permission log line in
     * applyAccessPermissions uses it.
     */
    private final String logTag = PeregrinationPackagesActivity.class.getSimpleName();

    /**
     * The outer scroll view; showPackages posts a ScrollToTopRunnable to it after replacing the
     * list.
     */
    @BindView(R.id.scrollView_main_packages)
    ScrollView mMainScrollView;

    @BindView(R.id.linearLayout_etopup)
    LinearLayout mEtopupLinearLayout;
    @BindView(R.id.linearLayout_main)
    LinearLayout mMainLinearLayout;
    /**
     * Bound to the button_packages view, but onClick treats it as the settings entry and opens
     * SettingActivity.
     */
    @BindView(R.id.button_packages)
    LinearLayout mChangeSettingsLinearLayout;
    /**
     * Drawer entry for SIM verification; applyAccessPermissions shows it together with its border
     * view.
     */
    @BindView(R.id.linearLayout_register_sim)
    LinearLayout mRegisterSimLinearLayout;
    @BindView(R.id.linearLayout_sign_out)
    LinearLayout mSingOutLinearLayout;
    @BindView(R.id.linearLayout_about_app)
    LinearLayout mAboutAppLinearLayout;
    @BindView(R.id.linearLayout_navigation_header)
    LinearLayout mNavigationHeaderLinearLayout;
    @BindView(R.id.linearLayout_sales)
    LinearLayout mSalesLinearLayout;
    @BindView(R.id.linearLayout_sim_balance)
    LinearLayout mSimBalanceLinearLayout;
    /**
     * Drawer that the menu icon, Sales and About entries open or close through
     * presenter.toggleDrawer.
     */
    @BindView(R.id.drawerLayout_main)
    DrawerLayout mMainDrawerLayout;
    @BindView(R.id.textView_tab_name)
    TextView mTabNameTextView;
    @BindView(R.id.textView_user_name)
    TextView mUserNameTextView;
    @BindView(R.id.textView_user_phone)
    TextView mUserPhoneTextView;
    @BindView(R.id.imageView_menu_navigation)
    ImageView mMenuNavigationImageView;
    @BindView(R.id.imageView_top_banner)
    ImageView mTopBannerImageView;
    @BindView(R.id.imageView_top_icon)
    ImageView mTopIconImageView;
    /**
     * Receives a new adapter and layout manager on every showPackages call.
     */
    @BindView(R.id.recyclerView_packages)
    RecyclerView mPackagesRecyclerView;
    @BindView(R.id.appBarLayout_main)
    AppBarLayout mAppBarLayout;
    /**
     * Separator under the top-up entry; it is shown or removed together with its entry so no stray
     * line is left.
     */
    @BindView(R.id.view_etopup_boarder)
    View mETopupBorderView;
    @BindView(R.id.view_register_boarder)
    View mRigesterSimBorderView;
    @BindView(R.id.view_sales_boarder)
    View mSalesBoarderView;
    /**
     * Starts empty but is overwritten in loadIntentData with the bundle-distributor extra, which
     * is null when the intent lacks it.
     */
    String bundleDistributor="";
    /**
     * Application object, cast in onCreate; onResume, onPause and onDestroy rely on it being set
     * there first.
     */
    protected OoredooSimApp simApp;
    /**
     * Null until the first showWaitingDialog call, then reused for every later request and
     * dismissal.
     */
    private WaitingDialog waitingDialog;
    /**
     * Created in onCreate before the click listeners are registered, so the drawer clicks in
     * onClick always find it.
     */
    PackagePresenter presenter;

    /**
     * to bind views and read intent data
     */
    private void loadIntentData() {
        // Binding has to come first: every @BindView field is null until this call, and
        // applyAccessPermissions and the text setters below use them.
        ButterKnife.bind(this);

        applyAccessPermissions();
        // The drawer header shows the name and phone stored in shared preferences under USER_NAME
        // and Mobile.
        String userName = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", this);
        mUserNameTextView.setText(userName);
        String userPhone = AppSharedMethods.getStringFromSharedPreferences("Mobile", this);
        mUserPhoneTextView.setText(userPhone);

        Intent intent = getIntent();
        mTabNameTextView.setText(intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_CATEGORY_NAME"));
        // The color extra is a hex string without the leading '#', so "1E88E5" becomes "#1E88E5";
        // a null or empty extra keeps the layout's own background.
        if (intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR") != null && !intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR").isEmpty())
            mAppBarLayout.setBackgroundColor(Color.parseColor("#" + intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR")));

        // Icon, banner tint and title colors below are applied only when an icon extra is present;
        // otherwise the layout defaults stay.
        if (getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON") != null && !getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON").isEmpty()) {

            // The icon extra is appended to the shared image base URL to form the full address.
            String imageLink = AppSharedData.GET_IMAGE_URL + getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON");
            // Glide's disk cache is skipped, so a fresh image is fetched rather than read from
            // disk; the icon is then tinted white.
            GlideApp.with(this).load(imageLink).diskCacheStrategy(DiskCacheStrategy.NONE).into(mTopIconImageView);
            ImageViewCompat.setImageTintList(mTopIconImageView, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorWhite)));

            // The same image is loaded into the banner, which is tinted with the dark color extra
            // only when that extra is non-empty.
            GlideApp.with(this).load(imageLink).diskCacheStrategy(DiskCacheStrategy.NONE).into(mTopBannerImageView);
            if (getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_MOBILE_DARK_COLOR") != null && !getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_MOBILE_DARK_COLOR").isEmpty()) {
                ImageViewCompat.setImageTintList(mTopBannerImageView, ColorStateList.valueOf(Color.parseColor("#" + getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_MOBILE_DARK_COLOR"))));
            }
            // The order defaults to 1 when missing; only order 2 switches the title and menu icon
            // to black, so orders 1 or 3 stay white.
            int tabOrder = getIntent().getIntExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_CATEGORY_ORDER", 1);

            if (tabOrder == 2) {
                mTabNameTextView.setTextColor(getResources().getColor(R.color.colorBlack));
                ImageViewCompat.setImageTintList(mMenuNavigationImageView, ColorStateList.valueOf(getResources().getColor(R.color.colorBlack)));
            } else {
                mTabNameTextView.setTextColor(getResources().getColor(R.color.colorWhite));
                ImageViewCompat.setImageTintList(mMenuNavigationImageView, ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
            }
        }
        bundleDistributor=getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_BUNDLE_DISTRIBUTOR");

        // getParcelableExtra gives null when the extra is absent, and the check below then skips
        // the fetch.
        Parcelable parcelDetail = getIntent().getParcelableExtra("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_MAIN_DETAIL");
        List<ThreeGMainItemModel> packageDetailData = Parcels.unwrap(parcelDetail);
        // Packages are fetched only for a non-empty list; a tapped notification reopens this screen
        // without the extra. Only the first entry's package ID is fetched, but the whole list goes
        // to the callback.
        if (packageDetailData != null && !packageDetailData.isEmpty()) {
            fetchPackages(packageDetailData, packageDetailData.get(0).getPackageId());
        }
    }

    /**
     * to show loader
     */
    private void showWaitingDialog() {

        // Built on first use so that a screen that never loads anything never creates the dialog.
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }

        // A finishing activity cannot host a new dialog window, so showing is skipped once
        // finish() has been called.
        if (!isFinishing()) {
            waitingDialog.showDialog();
        }

    }

    /**
     * PackagesViewCallbacks hook; it shares the same lazily created loader as the direct request
     * methods.
     */
    @Override
    public void showProgress() {
        showWaitingDialog();
    }

    /**
     * PackagesViewCallbacks hook; like dismissWaitingDialog it does nothing if the loader was
     * never created.
     */
    @Override
    public void hideProgress() {
        dismissWaitingDialog();
    }

    /**
     * to check access roles
     */
    private void applyAccessPermissions() {

        // Each flag defaults to false, so a value that was never stored hides the matching drawer
        // entry.
        boolean isActivatingSimGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_ACTIVATE_SIM").defaultValue(false).get();

        boolean isTransactionsGranted = PermissionManager.with(this).key(".PERMISSION_VIEW_TRANSACTIONS").defaultValue(false).get();

        boolean isTopUpGranted = PermissionManager.with(this).key(".PERMISSION_TOPUP").defaultValue(false).get();

        Log.d(logTag, "validateAccessPermission:isActivateSimGranted: " + isActivatingSimGranted + " isTransactionListGranted: " + isTransactionsGranted +
                " isTopupGranted: " + isTopUpGranted);

        // Each flag controls an entry and its border view together; GONE rather than INVISIBLE
        // removes the space as well, so hidden entries leave no gap.
        if (isActivatingSimGranted) {
            mRegisterSimLinearLayout.setVisibility(View.VISIBLE);
            mRigesterSimBorderView.setVisibility(View.VISIBLE);
        } else {
            mRegisterSimLinearLayout.setVisibility(View.GONE);
            mRigesterSimBorderView.setVisibility(View.GONE);
        }

        if (isTransactionsGranted) {
            mSalesLinearLayout.setVisibility(View.VISIBLE);
            mSalesBoarderView.setVisibility(View.VISIBLE);
        } else {
            mSalesLinearLayout.setVisibility(View.GONE);
            mSalesBoarderView.setVisibility(View.GONE);
        }

        if (isTopUpGranted) {
            mEtopupLinearLayout.setVisibility(View.VISIBLE);
            mETopupBorderView.setVisibility(View.VISIBLE);
        } else {
            mEtopupLinearLayout.setVisibility(View.GONE);
            mETopupBorderView.setVisibility(View.GONE);
        }
    }

    /**
     * to change status bar color according to category
     */
    private void applyStatusBarColor() {
        // Same color rule as loadIntentData: hex digits without '#', and null or empty leaves the
        // status bar untouched.
        Intent intent = getIntent();
        if (intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR") != null && !intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR").isEmpty())
            AppSharedMethods.changeStatusBarColor(this, Color.parseColor("#" + intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR")));
    }

    /**
     * to clear current activity
     */
    private void clearCurrentActivity() {
        // onDestroy runs after the next screen's onResume, so without this identity check it would
        // wipe the registration that screen just made.
        if (this.equals(simApp.getCurrentActivity())) {
            simApp.setCurrentActivity(null);
        }
    }

    /**
     * to dismiss loader
     */
    final void dismissWaitingDialog() {

        // This skips dismissal if the dialog was never created.
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }

    }

    /**
     * to register click listeners
     */
    private void registerClickListeners() {
        // Every drawer entry, the header and the menu icon share this activity as listener, and
        // onClick tells them apart by view identity.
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
    private void initPresenter(){
        presenter = new PackagePresenter(this, this);
    }
    @Override
    public void onClick(View v) {

        // Separate if blocks compare the clicked view by reference; the bound views are distinct,
        // so at most one branch runs per click.
        if (v == mEtopupLinearLayout) {
            Intent intent = EtopupActivity.newIntent(this);
            // NEW_TASK with CLEAR_TASK empties the back stack so the target becomes the only
            // screen; finish() ends this one as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (v == mChangeSettingsLinearLayout) {
            Intent intent = SettingActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (v == mMainLinearLayout) {
            Intent intent = MainActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        // SIM verification starts on top of the existing stack without clearing it, and this
        // screen finishes, so Back goes to whatever was below it.
        if (v == mRegisterSimLinearLayout) {
            startActivity(SimIdVerificationActivity.createIntent(this));
            finish();
        }
        if (v == mMenuNavigationImageView) {
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        // Sales and About open on top while this screen stays alive, so Back returns here; the
        // drawer toggle runs right after the start call.
        if (v == mSalesLinearLayout) {
            startActivity(SalesActivity.createIntent(this));
            presenter.toggleDrawer(mMainDrawerLayout);
        }

        if (v == mSimBalanceLinearLayout) {
            Intent intent = SimBalanceActivity.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (v == mSingOutLinearLayout) {
            // The login flag is stored as false before the task is reset, so the app is already
            // marked logged out when the login screen starts.
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            Intent intent = LoginActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (v == mAboutAppLinearLayout) {
            startActivity(AboutAppActivity.getStartIntent(this));
            presenter.toggleDrawer(mMainDrawerLayout);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar color is read from the intent and applied before the layout is inflated.
        applyStatusBarColor();
        setContentView(R.layout.activity_peregrination_packages);
        simApp = ((OoredooSimApp) getApplicationContext());
        // A SessionStarter built on the application context is enabled and started each time this
        // screen is created.
        SessionStarter sessionStarter = new SessionStarter(getApplicationContext());
        sessionStarter.setEnabled(true);
        sessionStarter.start();
        initPresenter();
        // Order matters: loadIntentData binds the views, so registerClickListeners must run after
        // it or every listener target would be null.
        loadIntentData();
        registerClickListeners();
        // Only on a fresh start: after recreation such as a rotation the saved state is non-null,
        // which keeps the same notification from being handled twice.
        if (savedInstanceState == null) {
            handleNotificationIntent(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        // The loader is dismissed before the activity's window is torn down, then the
        // current-activity slot is released.
        dismissWaitingDialog();
        super.onDestroy();
        clearCurrentActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Notification extras are handled here for intents delivered to an existing instance.
        // Extras on the launching intent are handled in onCreate.
        handleNotificationIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the slot only if it still points to this instance; see clearCurrentActivity.
        clearCurrentActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this instance as the current activity on the application object while it is in
        // the foreground.
        simApp.setCurrentActivity(PeregrinationPackagesActivity.this);
    }

    /**
     * to request notification details from API details
     */
    private void requestNotificationDetail(Integer updateID) {

        // The loader stays up until the request's callback ends it.
        showWaitingDialog();
        // The access token is read through PermissionManager under ACCESS_TOKEN, with a fixed
        // fallback when nothing is stored.
        String token = PermissionManager.with(this).key("ACCESS_TOKEN").defaultValue("Test").get();

        // The request body only carries the notification ID.
        IdModel notificationDetailModel = new IdModel();
        notificationDetailModel.setId(updateID);

        // Headers are the JSON content type, the bearer token, device language, device MAC address
        // and a fixed numeric string; PeregrinationStringCallback handles the reply.
        OoredooSimApp.getApiService()
                .updateReadNotifications("application/json; charset=utf-8"
                        , "Bearer " + token
                        , AppSharedMethods.getDeviceLanguage()
                        , AppSharedMethods.getDeviceMacAddress(this)
                        , "3552281"
                        , notificationDetailModel)

                .enqueue(new PeregrinationStringCallback(this));

    }

    /**
     * to handle intent
     */
    private void handleNotificationIntent(Intent intent) {
        // Intents without a notification ID extra pass through untouched, leaving the screen as
        // loadIntentData set it up.
        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            String updateID = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            if (updateID != null && !updateID.isEmpty()) {

                // Integer.valueOf needs a decimal string: "12" becomes 12, while a non-numeric ID
                // throws NumberFormatException. This request is sent before, and regardless of,
                // the connectivity check below.
                requestNotificationDetail(Integer.valueOf(updateID));

                // When online, the notification is fetched by ID from the server; when offline,
                // the dialog is built from the extras carried in the intent itself.
                if (AppSharedMethods.isNetworkConnected(this)) {

                    requestNotificationStatus(Integer.valueOf(updateID));

                } else {

                    // A missing type extra defaults to "4", which the dialog labels and routes the
                    // same way as unknown keys, to MainActivity.
                    String notificationType = intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") ? intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY") : "4";

                    // Extras that are absent stay empty, and the dialog hides the matching image,
                    // button or content view for an empty value.
                    String notificationImageUrl = "";

                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE"))
                        notificationImageUrl = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE");

                    String openAdURL = "";
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL"))
                        openAdURL = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL");

                    String notificationContent = "";

                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT")) {
                        notificationContent = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT");
                    }

                    String notificationTitle = "";
                    if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE")) {
                        notificationTitle = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE");
                    }

                    showNotificationDialog(notificationType, notificationTitle, notificationContent, notificationImageUrl, openAdURL);
                }
            }
        }
    }

    /**
     * This returns an intent with no extras. Callers add the package detail list; without it
     * loadIntentData fetches no packages.
     */
    public static Intent createIntent(Activity activity) {
        // Only the target class is set here; no extras are added.
        Intent intent = new Intent(activity, PeregrinationPackagesActivity.class);
        return intent;
    }

    /**
     * to fetch packages from the API
     */

    private void fetchPackages(List<ThreeGMainItemModel> packageMainItemModels, String packageId) {
        // Shares the single loader with the notification requests; the callback is responsible for
        // what follows.
        showWaitingDialog();
        String token = PermissionManager.with(this).key("ACCESS_TOKEN").defaultValue("Test").get();

        // Only the given package ID and a false flag are sent, but the callback keeps the whole
        // list so showPackages can show every entry.
        OoredooSimApp.getApiService()
                .getBundles("application/json; charset=utf-8"
                        , "Bearer " + token
                        , AppSharedMethods.getDeviceLanguage()
                        , AppSharedMethods.getDeviceMacAddress(this)
                        , "3552281"
                        , packageId,
                        false)

                .enqueue(new PeregrinationPackagesCallback(this, packageMainItemModels));

    }

    /**
     * Package-private and final so helpers in this package can call it; each call replaces the
     * adapter and the layout manager instead of updating them.
     */
    final void showPackages(List<ThreeGMainItemModel> packageMainItemModels, List<ProductModel> productModels, int selectedPosition) {

        // The adapter gets both lists, the selected position and a ThreeGPackageClickListener
        // bound to this activity.
        PeregrinationMainPackageItemAdapter packageItemAdapter = new PeregrinationMainPackageItemAdapter(this, packageMainItemModels, productModels, selectedPosition, new ThreeGPackageClickListener(this));
        mPackagesRecyclerView.setAdapter(packageItemAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mPackagesRecyclerView.setLayoutManager(layoutManager);
        // Declares that item changes never resize the recycler view itself, which lets it skip a
        // full relayout on adapter updates.
        mPackagesRecyclerView.setHasFixedSize(true);
        // Posted rather than run directly so the scroll happens after the new list is laid out;
        // scrolling earlier would be undone by that layout.
        mMainScrollView.post(new ScrollToTopRunnable(this));

    }

    public void showNotificationDialog(String notificationKey, String notificationTitle, String notificationContent, String notificationImageURL, String openAdURL) {

        // A theme ID of 0 makes the builder use the context's default alert dialog theme.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, 0);
        // Inflated without a parent because the dialog supplies the container through setView.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_preview_notification, null);
        alertDialog.setView(view);

        final AlertDialog dialog = alertDialog.create();

        TextView notificationTitleTextView = view.findViewById(R.id.textView_notification_title);
        TextView notificationContentTextView = view.findViewById(R.id.textView_notification_content);
        Button openAdButton = view.findViewById(R.id.button_redirect);
        Button closeAdImageButton = view.findViewById(R.id.button_close);
        ImageView notificationPhotoView = view.findViewById(R.id.photoView_notification_image);
        ImageView mCloseImageView = view.findViewById(R.id.imageView_close_dialog);

        // The corner close icon only dismisses the dialog and never navigates.
        mCloseImageView.setOnClickListener(new DismissDialogClickListener(this, dialog));


        notificationTitleTextView.setText(notificationTitle);
        // Empty content is hidden with INVISIBLE, so its space stays and the layout does not
        // shift.
        if (notificationContent != null && !notificationContent.isEmpty()) {
            notificationContentTextView.setVisibility(View.VISIBLE);
            notificationContentTextView.setText(notificationContent.trim());
            // A scrolling movement method lets long content scroll inside its text view.
            notificationContentTextView.setMovementMethod(new android.text.method.ScrollingMovementMethod());
        } else {
            notificationContentTextView.setVisibility(View.INVISIBLE);
        }

        // The image URL is loaded as given, without the image base URL prefix that loadIntentData
        // adds to icons.
        if (notificationImageURL != null && !notificationImageURL.isEmpty()) {
            notificationPhotoView.setVisibility(View.VISIBLE);
            GlideApp.with(this).
                    load(notificationImageURL).fitCenter()
                    .into(notificationPhotoView);
        } else {
            notificationPhotoView.setVisibility(View.INVISIBLE);
        }

        // Without a redirect URL the button is removed with GONE, unlike the content and image
        // views, which keep their space.
        if (openAdURL != null && !openAdURL.isEmpty()) {
            openAdButton.setVisibility(View.VISIBLE);

            openAdButton.setOnClickListener(new OpenAdPageClickListener(this, openAdURL));

        } else {
            openAdButton.setVisibility(View.GONE);
        }

        // A null or empty key gives the generic close label. Any other key, including "1", gets a
        // key-specific label, and unknown keys get the same label as "4".
        if (notificationKey != null && !notificationKey.isEmpty()) {

            switch (notificationKey) {

                case "2":
                    closeAdImageButton.setText("\u0645\u0628\u064a\u0639\u0627\u062a\u064a");
                    break;
                case "4":
                    closeAdImageButton.setText("\u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629");
                    break;
                case "3":
                    closeAdImageButton.setText("\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a");
                    break;
                case "5":
                    closeAdImageButton.setText("\u0631\u0635\u064a\u062f \u0627\u0644\u0634\u0631\u0627\u0626\u062d \u0627\u0644\u0645\u062a\u0648\u0641\u0631");
                    break;
                case "6":
                    closeAdImageButton.setText("\u0639\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
                    break;
                default:

                    closeAdImageButton.setText("\u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629");
                    break;

            }

        } else {
            // Label taken from the string resources, used for the null or empty key.
            closeAdImageButton.setText(getString(R.string.text_close));
        }

        // Captures notificationKey and dialog from the enclosing call, so each dialog routes by
        // its own key.
        closeAdImageButton.setOnClickListener(view1 -> {

            // Keys "2" to "6" open their screens, and any other non-empty key opens the main
            // screen. A null or empty key only closes the dialog. The dialog is dismissed in every
            // case.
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
                        break;
                }
            } else {
                dialog.dismiss();
            }
            // Runs in every branch, so the dialog also closes after navigating; with an empty key
            // it is dismissed twice.
            dialog.dismiss();
        });

        // Back cancels the dialog, while touches outside it are ignored.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            // A transparent background with a 16-pixel inset on every side leaves a margin around
            // the custom layout.
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 16);
            window.setBackgroundDrawable(insetDrawable);
        }
        dialog.show();
    }

    /**
     * Fetches a notification by its ID, sent as a string, under the same headers and token
     * fallback as the other requests; NotificationCallback handles the reply.
     */
    private void requestNotificationStatus(Integer updateID) {
        showWaitingDialog();
        String token = PermissionManager.with(this)
                .key("ACCESS_TOKEN")
                .defaultValue("Test")
                .get();

        OoredooSimApp.getApiService()
                .getNotificationById("application/json; charset=utf-8"
                        , "Bearer " + token
                        , AppSharedMethods.getDeviceLanguage()
                        , AppSharedMethods.getDeviceMacAddress(this)
                        , "3552281"
                        , String.valueOf(updateID))

                .enqueue(new NotificationCallback(this));
    }

}
