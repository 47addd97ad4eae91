/*
 * Shows one category of 3G packages in a vertical list, themed from intent extras, inside a screen
 * whose navigation drawer links to the app's other screens. onCreate binds the views, reads the
 * tab name, colors, icon and package list from the launching intent, hides drawer rows the stored
 * permissions deny, then wires clicks. onClick either opens another screen or toggles the drawer
 * through the presenter. When the intent carries a notification id, handleNewIntent always sends a
 * detail request, then either sends a second request when a network is reported or builds a
 * preview dialog from the notification extras. A single waiting dialog is shared by the network
 * calls and the load callbacks, and the activity registers itself with the application object only
 * while resumed.
 */
package ps.ooredoo.fawriExpress.features.threeGPackages.view;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import app.core.session.SessionStarter;
import storage.secure.prefs.PermissionManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import org.parceler.Parcels;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.IdModel;
import ps.ooredoo.fawriExpress.data.gson.ThreeGMainItemModel;
import ps.ooredoo.fawriExpress.features.aboutApp.view.AboutAppActivity;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.settings.view.SettingActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.features.threeGPackages.presenter.ThreeGMainPackageItemAdapter;
import ps.ooredoo.fawriExpress.features.threeGPackages.presenter.ThreeGPackagesPresenter;
import ps.ooredoo.fawriExpress.utils.AppSharedData;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.GlideApp;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;
import ps.ooredoo.fawriExpress.utils.WaitingDialog;

/**
 * Serves as the click listener for every drawer row and is passed to the presenter as its
 * ThreeGPackagesViewCallback.
 */
public class ThreeGPackagesActivity extends AppCompatActivity implements View.OnClickListener, ThreeGPackagesViewCallback {
    private final String TAG = ThreeGPackagesActivity.class.getSimpleName();
    /**
     * Replaced each time setupPackagesList runs, and stays null until a non-empty package list
     * arrives.
     */
    private ThreeGMainPackageItemAdapter packageAdapter;
    private boolean canShowDialog = true;
    private boolean canRetry = true;
    /**
     * Created on the first show and reused by every later show and dismiss, so overlapping
     * requests share one dialog.
     */
    private WaitingDialog waitingDialog;
    /**
     * Application object, cast in onCreate; it records which activity is current.
     */
    protected OoredooSimApp app;
    ThreeGPackagesPresenter presenter;
    /**
     * Starts empty, but loadFromIntent overwrites it with the extra, which is null when the extra
     * is absent.
     */
    String bundleDistributor = "";
    /**
     * These view fields are filled by ButterKnife.bind in loadFromIntent and are null before that
     * call.
     */
    RecyclerView mThreeGPackagesRecyclerView;
    AppBarLayout mAppBarLayout;
    ImageView mMenuNavigationImageView;
    TextView mTabNameTextView;
    ImageView mTopIconImageView;
    ImageView mTopBannerImageView;
    DrawerLayout mMainDrawerLayout;
    LinearLayout mNavigationHeaderLinearLayout;
    TextView mUserNameTextView;
    TextView mUserPhoneTextView;
    LinearLayout mMainLinearLayout;
    LinearLayout mRegisterSimLinearLayout;
    LinearLayout mSingOutLinearLayout;
    LinearLayout mAboutAppLinearLayout;
    LinearLayout mSalesLinearLayout;
    LinearLayout mSimBalanceLinearLayout;
    LinearLayout mChangeSettingsLinearLayout;
    LinearLayout mEtopupLinearLayout;
    /**
     * Separator views, shown or hidden together with their drawer rows in
     * validateAccessPermission.
     */
    View mRigesterSimBorderView;
    View mSalesBoarderView;
    View mETopupBorderView;

    @Override
    public void onClick(View v) {
        // Rows that open a top-level screen clear the task so the new screen becomes its only
        // entry, then finish this one.
        if (v == mEtopupLinearLayout) {
            Intent intent = EtopupActivity.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (v == mChangeSettingsLinearLayout) {
            Intent intent = SettingActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (v == mMainLinearLayout) {
            Intent intent = MainActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        // Opens SIM verification on top of the current task without clearing it, but still
        // finishes this screen.
        if (v == mRegisterSimLinearLayout) {
            Intent intent = SimIdVerificationActivity.createIntent(this);
            startActivity(intent);
            finish();
        }
        // The menu icon only hands drawer toggling to the presenter.
        if (v == mMenuNavigationImageView) {
            presenter.toggleDrawer(mMainDrawerLayout);
        }
        // Sales and About leave this screen in the back stack and toggle the drawer, so going back
        // returns here.
        if (v == mSalesLinearLayout) {

            Intent intent = SalesActivity.createIntent(this);
            startActivity(intent);
            presenter.toggleDrawer(mMainDrawerLayout);
        }
        if (v == mSimBalanceLinearLayout) {
            Intent intent = SimBalanceActivity.newIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        // Stores the login flag as false before clearing the task, so the login screen starts with
        // the user signed out.
        if (v == mSingOutLinearLayout) {
            AppSharedMethods.saveBooleanToSharedPreferences("IS_LOGIN", false, this);
            Intent intent = LoginActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        if (v == mAboutAppLinearLayout) {
            Intent intent = AboutAppActivity.getStartIntent(this);
            startActivity(intent);
            presenter.toggleDrawer(mMainDrawerLayout);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView because it only needs the launching intent.
        applyStatusBarColor();
        setContentView(R.layout.activity_three_g_packages);
        // The cast assumes the application class is OoredooSimApp and throws ClassCastException
        // otherwise.
        app = (OoredooSimApp) getApplicationContext();
        SessionStarter builder = new SessionStarter(getApplicationContext());
        builder.setEnabled(true);
        builder.start();
        // The presenter is created before the views are bound. setClickListeners must follow
        // loadFromIntent, because the ButterKnife binding there fills the view fields it uses.
        initPresenter();
        loadFromIntent();
        setClickListeners();
        // Notification handling runs only on a fresh start, so recreating the activity after a
        // configuration change neither resends the requests nor reopens the dialog.
        if (savedInstanceState == null) {
            handleNewIntent(getIntent());
        }


    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        dismissWaitingDialog();
        super.onDestroy();
        // This clears the shared reference only if it still points at this screen.
        clearCurrentActivity();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because handleNewIntent reads its extras through getIntent();
        // without it, they would come from the old intent.
        setIntent(intent);
        handleNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so the application's current activity is this screen only between
        // onResume and onPause.
        clearCurrentActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        app.setCurrentActivity(this);

    }

    /**
     * Builds a plain explicit intent. Callers attach the tab, color, icon and package-list extras
     * that loadFromIntent and applyStatusBarColor read.
     */
    public static Intent newIntent(Activity fromActivity) {
        return new Intent(fromActivity, ThreeGPackagesActivity.class);

    }


    /**
     * The tab color extra holds hex digits without '#', so "1a2b3c" becomes "#1a2b3c". A malformed
     * value makes Color.parseColor throw IllegalArgumentException, and a missing or empty one
     * leaves the status bar unchanged.
     */
    private void applyStatusBarColor() {
        Intent intent = getIntent();
        if (intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR") != null && !intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR").isEmpty()) {
            AppSharedMethods.changeStatusBarColor(this, Color.parseColor("#" + intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR")));
        }
    }

    /**
     * Compares against the application's current activity because the next screen may already have
     * registered itself by the time this one is destroyed.
     */
    private void clearCurrentActivity() {
        if (this.equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }

    private void loadFromIntent() {
        // Binding must come before any view field is used, including in validateAccessPermission
        // just below.
        ButterKnife.bind(this);
        validateAccessPermission();
        String userName = AppSharedMethods.getStringFromSharedPreferences("USER_NAME", ThreeGPackagesActivity.this);
        mUserNameTextView.setText(userName);
        String userPhone = AppSharedMethods.getStringFromSharedPreferences("Mobile", ThreeGPackagesActivity.this);
        mUserPhoneTextView.setText(userPhone);
        Intent intent = getIntent();
        // The title comes straight from the extra, and a missing extra leaves the text empty.
        mTabNameTextView.setText(intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_CATEGORY_NAME"));
        if (getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR") != null && !getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR").isEmpty()) {
            mAppBarLayout.setBackgroundColor(Color.parseColor("#" + intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR")));
        }
        // The icon extra is a file name appended to GET_IMAGE_URL. The same URL fills both the top
        // icon, which is tinted white, and the banner, which is tinted with the dark color only
        // when that extra is set. DiskCacheStrategy.NONE keeps Glide from writing these images to
        // its disk cache.
        if (getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON") != null && !getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON").isEmpty()) {
            String url = AppSharedData.GET_IMAGE_URL + getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_ICON");
            GlideApp.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(mTopIconImageView);
            ImageViewCompat.setImageTintList(mTopIconImageView, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorWhite)));
            GlideApp.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(mTopBannerImageView);
            if (getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_MOBILE_DARK_COLOR") != null && !getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_MOBILE_DARK_COLOR").isEmpty()) {
                ImageViewCompat.setImageTintList(mTopBannerImageView, ColorStateList.valueOf(Color.parseColor("#" + getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_MOBILE_DARK_COLOR"))));
            }
        }
        // This is null when the extra is absent and replaces the empty default.
        this.bundleDistributor = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_BUNDLE_DISTRIBUTOR");
        // setupPackagesList reads the list's first element, so it runs only for a non-empty list. A
        // tapped notification reopens this screen without the extra. newIntent adds no extras, so
        // callers have to add this one themselves.
        List<ThreeGMainItemModel> items = Parcels.unwrap(getIntent().getParcelableExtra("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_MAIN_DETAIL"));

        String mobileLightColor = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_MOBILE_LIGHT_COLOR");
        // A missing color falls back to "#00ffffff", whose 00 alpha makes it fully transparent. A
        // present value gets '#' prefixed, so "ffcc00" parses as opaque "#ffcc00".
        mobileLightColor = (mobileLightColor != null && !mobileLightColor.isEmpty()) ? "#" + mobileLightColor : "#00ffffff";
        String tabColor = intent.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TAB_COLOR");
        tabColor = (tabColor != null && !tabColor.isEmpty()) ? "#" + tabColor : "#00ffffff";


        if (items != null && !items.isEmpty()) {
            setupPackagesList(items, Color.parseColor(mobileLightColor), Color.parseColor(tabColor));
        }


    }

    private void initPresenter() {
        // The activity passes itself both as the context and as the callback the presenter reports
        // to.
        presenter = new ThreeGPackagesPresenter(this, this);
    }

    /**
     * Each listed view routes to onClick, which tells the views apart by identity.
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

    @Override
    public void onLoadFailed() {
        // This only hides the waiting dialog; the list stays as it is.
        dismissWaitingDialog();
    }

    /**
     * Does nothing when no dialog has been created yet.
     */
    final void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismissDialog();
        }
    }

    private void showWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialog(this);
        }
        // Skips showing while the activity is finishing, so no dialog is attached to a screen that
        // is closing.
        if (!isFinishing()) {
            waitingDialog.showDialog();
        }
    }

    @Override
    public void onPackagesLoaded() {
        // Shows the shared waiting dialog, which stays up until dismissWaitingDialog runs, for
        // example from onLoadFailed or onDestroy.
        showWaitingDialog();
    }

    private void validateAccessPermission() {
        // Each permission flag reads as false when nothing is stored, so a row stays hidden unless
        // its permission is stored as true.
        boolean mIsActivateSimAllowed = PermissionManager.with(this).read(".PERMISSION_VIEW_ACTIVATE_SIM").orDefault((Boolean) false).get();
        boolean mIsSalesViewAllowed = PermissionManager.with(this).read(".PERMISSION_VIEW_TRANSACTIONS").orDefault((Boolean) false).get();
        boolean mIsETopupViewAllowed = PermissionManager.with(this).read(".PERMISSION_TOPUP").orDefault((Boolean) false).get();

        Log.d(TAG, "validateAccessPermission:" +
                "isActivateSimGranted: " + mIsActivateSimAllowed +
                " isTransactionListGranted: " + mIsSalesViewAllowed +
                " isTopupGranted: " + mIsETopupViewAllowed);

        // Each row and its separator change together. GONE, unlike INVISIBLE, frees their space so
        // the remaining rows close up.
        if (mIsActivateSimAllowed) {
            mRegisterSimLinearLayout.setVisibility(View.VISIBLE);
            mRigesterSimBorderView.setVisibility(View.VISIBLE);
        } else {
            mRegisterSimLinearLayout.setVisibility(View.GONE);
            mRigesterSimBorderView.setVisibility(View.GONE);
        }
        if (mIsSalesViewAllowed) {
            mSalesLinearLayout.setVisibility(View.VISIBLE);
            mSalesBoarderView.setVisibility(View.VISIBLE);

        } else {
            mSalesLinearLayout.setVisibility(View.GONE);
            mSalesBoarderView.setVisibility(View.GONE);
        }
        if (mIsETopupViewAllowed) {
            mEtopupLinearLayout.setVisibility(View.VISIBLE);
            mETopupBorderView.setVisibility(View.VISIBLE);
        } else {
            mEtopupLinearLayout.setVisibility(View.GONE);
            mETopupBorderView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the waiting dialog, then enqueues updateReadNotifications with the id wrapped in an
     * IdModel body. StringResponseCallback receives the reply later, after this method has
     * returned.
     */
    private void loadNotificationDetail(Integer id) {
        showWaitingDialog();
        // The stored token is read with a fallback when absent, and "Bearer " is prefixed when
        // building the header.
        String accessToken = PermissionManager.with(this).read("ACCESS_TOKEN").orDefault("Test").get();

        IdModel idModel = new IdModel();
        idModel.setId(id);
        // Arguments go in this order: content type, bearer token, device language, device MAC
        // address, a fixed code, then the body.
        OoredooSimApp.getApiService().updateReadNotifications("application/json; charset=utf-8", "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(this), "3552281", idModel).enqueue(new StringResponseCallback(this));

    }

    private void handleNewIntent(Intent intent) {
        // hasExtra checks the parameter while the values come from getIntent(). The two agree
        // because onCreate passes getIntent() and onNewIntent calls setIntent first.
        if (intent.hasExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID")) {
            String id = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_NOTIFICATION_ID");
            if (id != null && !id.isEmpty()) {
                // Integer.valueOf throws NumberFormatException for a non-numeric id. The detail
                // request is sent whether or not a network is reported; when online a second
                // request follows, and when offline the dialog is built from the extras instead.
                loadNotificationDetail(Integer.valueOf(id));
                if (AppSharedMethods.isNetworkConnected(this)) {
                    markNotificationAsRead(Integer.valueOf(id));
                } else {
                    // The key defaults to "4", which showNotificationDialog maps to the first
                    // label and to MainActivity. The other fields default to empty, but an extra
                    // present with a null value still passes null, which showNotificationDialog
                    // checks for.
                    String notificationKey = "4";
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY")) {
                        notificationKey = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_KEY");
                    }
                    String notificationImage = "";
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE")) {
                        notificationImage = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_IMAGE");
                    }
                    String redirectUrl = "";
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL")) {
                        redirectUrl = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_REDIRECT_URL");
                    }
                    String content = "";
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT")) {
                        content = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_CONTENT");
                    }
                    String notificationTitle = "";
                    if (getIntent().hasExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE")) {
                        notificationTitle = getIntent().getStringExtra("ps.ooredoo.fawriExpress.EXTRA_RECEIVED_NOTIFICATION_TITLE");
                    }
                    showNotificationDialog(notificationKey, notificationTitle,
                            content, notificationImage, redirectUrl);
                }
            }
        }
    }

    private void setupPackagesList(List<ThreeGMainItemModel> list, int mobileLightColor, int tabColor) {
        // The card type for the whole adapter comes from the first item only. The adapter also
        // gets selection and failure listener objects that hold this activity.
        packageAdapter = new ThreeGMainPackageItemAdapter(this, list, list.get(0).getCardtype(), mobileLightColor, tabColor,
                new SelectPackageClickListener(this), new FailedDialogListener(this));
        mThreeGPackagesRecyclerView.setAdapter(packageAdapter);
        mThreeGPackagesRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Tells the RecyclerView that item changes never change its own size, so it can skip a
        // full relayout on those changes.
        mThreeGPackagesRecyclerView.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(mThreeGPackagesRecyclerView, true);
    }

    /**
     * Builds a custom dialog from dialog_preview_notification. Each optional part is shown only
     * when its value is non-null and non-empty.
     */
    public void showNotificationDialog(String notificationKey, String notificationTitle, String content,
                                       String image, String redirectUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_preview_notification, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        TextView titleTextView = view.findViewById(R.id.textView_notification_title);
        TextView contentTextView = view.findViewById(R.id.textView_notification_content);
        Button redirectAdButton = view.findViewById(R.id.button_redirect);
        Button closeDialogButton = view.findViewById(R.id.button_close);
        ImageView adImage = view.findViewById(R.id.photoView_notification_image);
        ImageView closeDialogImageButton = view.findViewById(R.id.imageView_close_dialog);
        // The close icon gets its own listener that holds the dialog, separate from the key-driven
        // close button below.
        closeDialogImageButton.setOnClickListener(new DismissDialogClickListener(this, alertDialog));
        titleTextView.setText(notificationTitle);
        // Empty content is hidden with INVISIBLE, which keeps its space. Present content is
        // trimmed and made scrollable inside its view.
        if (content != null && !content.isEmpty()) {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(content.trim());
            contentTextView.setMovementMethod(new ScrollingMovementMethod());
        } else {
            contentTextView.setVisibility(View.INVISIBLE);
        }

        if (image != null && !image.isEmpty()) {
            adImage.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(image).fitCenter().into(adImage);

        } else {
            adImage.setVisibility(View.INVISIBLE);
        }
        // The redirect button uses GONE, so it takes no space when no URL is given.
        if (redirectUrl != null && !redirectUrl.isEmpty()) {
            redirectAdButton.setVisibility(View.VISIBLE);
            redirectAdButton.setOnClickListener(new OpenAdClickListener(this, redirectUrl));
        } else {
            redirectAdButton.setVisibility(View.GONE);
        }

        // Each key maps to the label of the screen the close button will open. Keys with no case
        // here, "1" included, keep the first label. Only a null or empty key gets the plain close
        // text.
        if (notificationKey != null && !notificationKey.isEmpty()) {
            int notificationKeyIndex;
            // Example: key "3" becomes index 2, which gives the third label, and the close
            // button's listener maps the same key to SettingActivity. The two key switches must
            // stay identical, or the label and the destination will disagree.
            switch (notificationKey) {
                case "4":
                    notificationKeyIndex = 0;
                    break;
                case "2":
                    notificationKeyIndex = 1;
                    break;
                case "3":
                    notificationKeyIndex = 2;
                    break;
                case "5":
                    notificationKeyIndex = 3;
                    break;
                case "6":
                    notificationKeyIndex = 4;
                    break;
                default:
                    notificationKeyIndex = -1;
                    break;
            }
            String buttonText = "الرئيسية"; // 0
            switch (notificationKeyIndex) {
                case 0:
                    buttonText = "الرئيسية";
                    break;
                case 1:
                    buttonText = "مبيعاتي";
                    break;
                case 2:
                    buttonText = "الإعدادات";
                    break;
                case 3:
                    buttonText = "رصيد الشرائح المتوفر";
                    break;
                case 4:
                    buttonText = "عن التطبيق";
                    break;
            }
            closeDialogButton.setText(buttonText);
        } else {
            closeDialogButton.setText(getString(R.string.text_close));
        }
        // A non-empty key that is not listed, "1" included, opens MainActivity. A null or empty
        // key only dismisses. Every path ends in dismiss.
        closeDialogButton.setOnClickListener(view1 -> {
            if (notificationKey != null && !notificationKey.isEmpty()) {
                int notificationKeyIndex;
                switch (notificationKey) {
                    case "4":
                        notificationKeyIndex = 0;
                        break;
                    case "2":
                        notificationKeyIndex = 1;
                        break;
                    case "3":
                        notificationKeyIndex = 2;
                        break;
                    case "5":
                        notificationKeyIndex = 3;
                        break;
                    case "6":
                        notificationKeyIndex = 4;
                        break;
                    default:
                        notificationKeyIndex = -1;
                        break;
                }
                // The target screen opens on top of this one without flags, and the dialog is
                // dismissed afterwards.
                switch (notificationKeyIndex) {
                    case 0:
                        Intent mainIntent = new Intent(this, MainActivity.class);
                        startActivity(mainIntent);
                        break;
                    case 1:
                        Intent salesIntent = new Intent(this, SalesActivity.class);
                        startActivity(salesIntent);
                        break;
                    case 2:
                        Intent settingsIntent = new Intent(this, SettingActivity.class);
                        startActivity(settingsIntent);
                        break;
                    case 3:
                        Intent simBalanceIntent = new Intent(this, SimBalanceActivity.class);
                        startActivity(simBalanceIntent);
                        break;
                    case 4:
                        Intent mAboutIntent = new Intent(this, AboutAppActivity.class);
                        startActivity(mAboutIntent);
                        break;
                    default:
                        Intent mnIntent = new Intent(this, MainActivity.class);
                        startActivity(mnIntent);
                        break;
                }

            } else {
                alertDialog.dismiss();
            }
            alertDialog.dismiss();
        });
        // Back dismisses the dialog, but a touch outside it does not.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
            // A transparent background inset by 16 pixels on each side replaces the default frame,
            // so only the inflated layout shows, with a margin around it.
            InsetDrawable inset = new InsetDrawable(back, 16);
            window.setBackgroundDrawable(inset);
        }
        alertDialog.show();
    }

    /**
     * Sends getNotificationById with the id as a string and the same headers as
     * loadNotificationDetail, and NotificationResponseCallback handles the reply. Its
     * showWaitingDialog call reuses the dialog the earlier request already opened.
     */
    private void markNotificationAsRead(Integer notificationId) {
        showWaitingDialog();
        String accessToken = PermissionManager.with(this).read("ACCESS_TOKEN").orDefault("Test").get();

        OoredooSimApp.getApiService().getNotificationById("application/json; charset=utf-8", "Bearer " + accessToken,
                AppSharedMethods.getDeviceLanguage(), AppSharedMethods.getDeviceMacAddress(this), "3552281", String.valueOf(notificationId)).enqueue(new NotificationResponseCallback(this));


    }

}
