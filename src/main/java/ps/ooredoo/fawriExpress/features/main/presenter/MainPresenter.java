/*
 * Drives the main screen for an Activity and its MainActivityActions view: it opens and closes the
 * navigation drawer, swaps the visible fragment, handles back presses, opens the sales detail
 * screen and shows blocking dialogs. Ending a session is a chain of network calls: the inactive
 * dialog's confirm button calls login, whose LoginCallback calls requestLogout, whose
 * LogoutCallback calls logout, which clears stored login state and restarts at LoginActivity. A
 * transport failure at either network step stops the chain and calls view.onCompleted. The
 * fragment methods cast the activity to AppCompatActivity, so it must be one.
 */
package ps.ooredoo.fawriExpress.features.main.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import storage.secure.prefs.PermissionManager;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.TokenRequest;
import ps.ooredoo.fawriExpress.features.home.view.HomeFragment;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivityActions;
import ps.ooredoo.fawriExpress.features.salesDetail.view.SalesDetailActivity;
import ps.ooredoo.fawriExpress.utils.AppSharedMethods;
import ps.ooredoo.fawriExpress.utils.OoredooSimApp;

public class MainPresenter {
    private final String tag = MainPresenter.class.getSimpleName();
    private Activity activity;
    /**
     * Package-private; LoginCallback and LogoutCallback read it directly to call onCompleted when
     * their request fails.
     */
    MainActivityActions view;

    public MainPresenter(Activity activity, MainActivityActions view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * When the drawer is open, closeDrawers shuts every open drawer, not only the start one; when
     * it is closed, only the start-edge drawer is opened.
     */
    public void toggleDrawer(DrawerLayout mainDrawerLayout) {
        if (mainDrawerLayout.isDrawerOpen(Gravity.START))
            mainDrawerLayout.closeDrawers();
        else mainDrawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Shows a non-cancelable dialog with the given message; its button opens the store page.
     *
     * @param message text to display
     */
    public void showFailedDialog(String message) {
        // Skips the dialog when there is no activity or it is finishing, because a finishing
        // activity's window has nothing to attach the dialog to.
        if (activity == null || activity.isFinishing())
            return;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity, 0);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_failed_message, null);
        dialogBuilder.setView(dialogView);
        android.app.AlertDialog dialog = dialogBuilder.create();
        Button backButton = dialogView.findViewById(R.id.button_back);
        TextView messageTextView = dialogView.findViewById(R.id.textView_failed_message);
        // The only button does not dismiss the dialog itself; it just calls openStoreDetailPage.
        // With cancelling disabled below, back presses and outside touches do not close it either.
        backButton.setOnClickListener(v -> AppSharedMethods.openStoreDetailPage(this.activity));
        messageTextView.setText(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // getWindow can return null, so the transparent colour resource is applied only when a
        // window exists.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTrans);
        dialog.show();
    }

    /**
     * set given view visibility
     *
     * @param view       the view want to change visibility
     * @param visibility View.VISIBLE, View.GONE, View.INVISIBLE
     */
    public void setViewVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Add fragment on screen and clear backstack
     *
     * @param fragment        fragment want to display on screen
     * @param mainDrawerLayout Drawer Layout
     */
    public void openFragment(Fragment fragment, DrawerLayout mainDrawerLayout) {
        // popBackStack only queues a pop, so the count read in the loop condition does not drop
        // while looping. One pop is queued per entry present at the start; for example, 3 entries
        // give 3 pops.
        for (int i = 0; i < ((AppCompatActivity) activity).getSupportFragmentManager().getBackStackEntryCount(); i++) {
            ((AppCompatActivity) activity).getSupportFragmentManager().popBackStack();
        }
        // Adds the fragment to frameLayout_container through AppSharedMethods once the pops are
        // queued, then closes the drawer if it is open.
        AppSharedMethods.addFragmentToActivityWithBackStack(((AppCompatActivity) activity).getSupportFragmentManager(), fragment, R.id.frameLayout_container);
        closeDrawer(mainDrawerLayout);
    }

    /**
     * First step of the logout chain: sends the given token in a TokenRequest to unregisterToken,
     * along with the stored access token as a Bearer header, the device language and the value of
     * getDeviceMacAddress. The reply goes to LoginCallback.
     */
    public void login(String token) {
        // ACCESS_TOKEN comes from PermissionManager storage; when it is absent, the literal
        // default is placed after "Bearer ".
        String accessToken = PermissionManager.with(activity).get("ACCESS_TOKEN").defaultValue("Test").value();
        TokenRequest tokenRequest = new TokenRequest();
        tokenRequest.setToken(token);
        OoredooSimApp.getApiService().unregisterToken("application/json; charset=utf-8",
                        "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(activity), "3552281", tokenRequest).enqueue(new LoginCallback(this));
    }

    /**
     * close Drawer
     *
     * @param mainDrawerLayout Drawer Layout instance
     */
    public void closeDrawer(DrawerLayout mainDrawerLayout) {
        // Unlike toggleDrawer, this never opens the drawer, and it does nothing when the drawer is
        // already closed.
        if (mainDrawerLayout.isDrawerOpen(Gravity.START))
            mainDrawerLayout.closeDrawers();
    }

    /**
     * @param drawerLayout TO check for open Drawer & close it
     * @param currentFragmentName name of the current fragment displayed
     * @return name of the fragment displayed afterwards
     */
    public String handleBackPress(DrawerLayout drawerLayout, String currentFragmentName) {
        // Three outcomes, checked in order. An open drawer is closed and the name is returned
        // unchanged. Otherwise, from any fragment but HomeFragment, a new HomeFragment is opened
        // with the back stack cleared, and HomeFragment's simple name is returned. On HomeFragment
        // itself, finishAffinity ends this activity and those below it in the task, and the name
        // comes back unchanged.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return currentFragmentName;
        } else if (!currentFragmentName.equals(HomeFragment.class.getSimpleName())) {
            currentFragmentName = HomeFragment.class.getSimpleName();
            openFragment(new HomeFragment(), drawerLayout);
            return currentFragmentName;
        } else
            activity.finishAffinity();
        return currentFragmentName;
    }

    /**
     * Logout from app
     */
    public void logout() {
        // Sets IS_LOGIN to false and resets the banner creation time to 0 in the private "Pref"
        // file; apply writes in the background without blocking this thread.
        SharedPreferences.Editor editor = activity.getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_LOGIN", false);
        editor.putLong("ps.ooredoo.fawriExpress.EXTRA_BANNER_CREATED_DATE", 0);
        editor.apply();
        // Overwrites the stored FCM token with a single space, the same value showInactiveDialog
        // falls back to when the key is missing.
        PermissionManager.Editor editor1 = PermissionManager.with(activity).edit("FCM_ACCESS_TOKEN");
        editor1.put(" ");
        editor1.apply();
        Intent loginIntent = LoginActivity.createIntent(activity);
        // NEW_TASK with CLEAR_TASK removes every activity in the task before LoginActivity starts,
        // so back cannot return to the main screen; finish then ends this activity too.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(loginIntent);
        activity.finish();
    }

    /**
     * Second step of the chain: calls the logout endpoint with the same headers as login and hands
     * the reply to LogoutCallback.
     */
    public void requestLogout() {
        String accessToken = PermissionManager.with(activity).get("ACCESS_TOKEN").defaultValue("Test").value();
        OoredooSimApp.getApiService().logout("application/json; charset=utf-8",
                "Bearer " + accessToken, AppSharedMethods.getDeviceLanguage(),
                AppSharedMethods.getDeviceMacAddress(activity), "3552281").enqueue(new LogoutCallback(this));
    }

    /**
     * Shows the inactive-session dialog; confirming sends the stored FCM token and then logs out.
     *
     * @param context activity context
     */
    public void showInactiveDialog(Activity context) {
        if (context == null || context.isFinishing())
            return;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, 0);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_inactive_time, null);
        dialogBuilder.setView(dialogView);
        AlertDialog dialog = dialogBuilder.create();
        Button confirmButton = dialogView.findViewById(R.id.button_confirm);
        // Confirm dismisses the dialog, then starts the chain login, then requestLogout, then
        // logout.
        confirmButton.setOnClickListener(v ->
        {
            dialog.dismiss();
            // The token is read when the button is pressed, not when the dialog is built; if none
            // is stored, a single space is sent.
            String fcmToken = PermissionManager.with(context).get("FCM_ACCESS_TOKEN").defaultValue(" ").value();
            login(fcmToken);
        });
        // Back presses and outside touches cannot close the dialog, so confirming is the only way
        // out of it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * hide view without remove from screen
     * @param view view to hide
     */
    public void hideView(View view) {
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Open sales detail page
     * @param transactionId transaction id to display details about it
     */
    public void openSalesDetail(String transactionId) {
        // Starts SalesDetailActivity on top of this activity and passes the id under the
        // EXTRA_TRANSACTION_ID key.
        Intent salesDetailIntent = SalesDetailActivity.createIntent(activity);
        salesDetailIntent.putExtra("ps.ooredoo.fawriExpress.EXTRA_TRANSACTION_ID", transactionId);
        activity.startActivity(salesDetailIntent);
    }
}
