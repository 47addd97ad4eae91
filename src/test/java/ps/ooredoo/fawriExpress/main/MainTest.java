/*
 * Robolectric tests of the screen opened after login. Each test logs in, builds MainActivity and
 * checks one area: the home tiles and banner pager, the notification badge and panel, push-token
 * registration, the forced-update dialog, the expired-session dialog or drawer logout. Data comes
 * from the shared backend object inherited from AppTest. Tests change it before openMain, so the
 * first load sees the change, or after the screen has settled, so only a later request does. Lists
 * are laid out at a fixed size before view holders are read, and assertLoggedOutTo holds the
 * checks shared by both logout paths.
 */
package ps.ooredoo.fawriExpress.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import backend.HomeApi;
import backend.NotificationApi;
import ps.ooredoo.fawriExpress.AppTest;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import storage.secure.prefs.PermissionManager;

/** The main screen the agent reaches after login, against the backend stand-in. */
public class MainTest extends AppTest {

    /** Logs in on the login screen and opens the main screen it starts. */
    MainActivity openMain() {
        // Login comes first so that the main screen's first requests run with a saved session;
        // setup() then drives the activity through create, start and resume.
        logIn();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * A RecyclerView binds no rows until it has been measured and laid out, so
     * findViewHolderForAdapterPosition would return null without this exact 720x1280 pass; the
     * same list instance is returned for chaining.
     */
    static RecyclerView laidOut(MainActivity main, int id) {
        RecyclerView list = main.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /**
     * The cast is unchecked, so the id must name a TextView on the main screen.
     */
    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Opens the notifications panel from the toolbar's badge and waits for the first page. */
    static RecyclerView openNotifications(MainActivity main) {
        // The wait is on the panel's content layout turning visible, and the list is laid out only
        // after that, so its rows bind to the loaded page.
        main.findViewById(R.id.frameLayout_action_notification).performClick();
        await(() -> main.findViewById(R.id.linearLayout_notification_content_layout).getVisibility() == View.VISIBLE);
        return laidOut(main, R.id.recyclerView_notification);
    }

    @Test
    public void homeShowsPermittedTilesAndBannersAndTileOpensScreen() {
        MainActivity main = openMain();
        RecyclerView features = main.findViewById(R.id.recyclerView_main_feature);
        ViewPager banners = main.findViewById(R.id.viewPager_slider);
        // The adapters are null-checked because the condition may run before they are attached;
        // three tiles and two banners are what the seeded home data yields for this agent.
        await(() -> features.getAdapter() != null && features.getAdapter().getItemCount() == 3
                && banners.getAdapter() != null && banners.getAdapter().getCount() == 2);
        // Besides the tiles, the sales and etopup layouts must be shown for this agent.
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout_sales).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout_etopup).getVisibility());
        RecyclerView tiles = laidOut(main, R.id.recyclerView_main_feature);
        // Position 0 has a holder only because the list was laid out just above; its label must be
        // the sales string, and tapping it must start SalesActivity.
        View first = tiles.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(main.getString(R.string.text_sales), ((TextView) first.findViewById(R.id.textView_feature_name)).getText().toString());
        first.performClick();
        assertEquals(SalesActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void notificationsListWithBadgeAndSwipeToAnEmptyPage() {
        MainActivity main = openMain();
        // The badge is awaited first so the panel opens only after the home data has loaded; it
        // reads 2 while the panel below lists 3 rows.
        await(() -> text(main, R.id.textView_notification_counter).equals("2"));
        RecyclerView list = openNotifications(main);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.textView_empty_notification).getVisibility());

        // The backend list is emptied after the first page has loaded, so only the refresh sees no
        // notifications.
        NotificationApi.of(backend).notifications.clear();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefresh_notifications);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // The wait uses the list instance captured before the refresh; after the empty page the
        // empty-state text must show and the badge must drop to 0.
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.textView_empty_notification).getVisibility());
        assertEquals("0", text(main, R.id.textView_notification_counter));
    }

    @Test
    public void openingUnreadNotificationMarksItReadAndShowsPreview() {
        MainActivity main = openMain();
        await(() -> text(main, R.id.textView_notification_counter).equals("2"));
        RecyclerView list = openNotifications(main);
        // Tapping row 0 must open a dialog that contains the notification title view.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shownDialogWith(R.id.textView_notification_title) != null);
        Dialog preview = shownDialogWith(R.id.textView_notification_title);
        // The preview shows the seed title, the badge falls from 2 to 1, and the backend marks the
        // agent's first notification as read.
        assertEquals("عروض جديدة على الشرائح", ((TextView) preview.findViewById(R.id.textView_notification_title)).getText().toString());
        assertEquals("1", text(main, R.id.textView_notification_counter));
        assertTrue(NotificationApi.of(backend).ofUser("agent").get(0).get("isRead").getAsBoolean());
    }

    @Test
    public void registersPushTokenOfTheDevice() throws Exception {
        // The token is held before the screen is created so that registration during startup can
        // use it.
        Device.holdToken("device-token-1");
        MainActivity main = openMain();
        // The token must reach both the backend, under the agent's login, and the local secure
        // store; the store is read with a single space as its default, so the wait cannot match
        // before the token is written.
        await(() -> HomeApi.of(backend).pushTokens.getOrDefault("agent", Collections.emptySet()).contains("device-token-1"));
        await(() -> PermissionManager.with(main).read("FCM_ACCESS_TOKEN").orDefault(" ").get().equals("device-token-1"));
    }

    @Test
    public void newerStoreVersionForcesUpdateDialog() {
        // The version is set before the screen opens so the check made at startup reads 1.2.
        HomeApi.of(backend).appVersion = "1.2";
        MainActivity main = openMain();
        await(() -> shownDialogWith(R.id.textView_failed_message) != null);
        Dialog dialog = shownDialogWith(R.id.textView_failed_message);
        assertEquals(main.getString(R.string.msg_update_available), ((TextView) dialog.findViewById(R.id.textView_failed_message)).getText().toString());
        // The dialog's back button opens the store page, so the started intent's data must carry
        // the app's package id.
        dialog.findViewById(R.id.button_back).performClick();
        assertTrue(nextStarted(main).getDataString().contains("id=ps.ooredoo.fawriExpress"));
    }

    @Test
    public void expiredSessionShowsInactiveDialogThenLogin() {
        MainActivity main = openMain();
        await(() -> text(main, R.id.textView_notification_counter).equals("2"));
        // Clearing every backend token invalidates the session mid-use; tapping the badge then
        // makes the next request, which must lead to a dialog with a confirm button.
        backend.tokens.clear();
        main.findViewById(R.id.frameLayout_action_notification).performClick();
        await(() -> shownDialogWith(R.id.button_confirm) != null);
        shownDialogWith(R.id.button_confirm).findViewById(R.id.button_confirm).performClick();
        // Confirming must both start the login screen and reset the login flag, which
        // assertLoggedOutTo checks together.
        await(() -> nextStarted(main) != null);
        assertLoggedOutTo(main);
    }

    @Test
    public void drawerLogoutUnregistersAndReturnsToLogin() throws Exception {
        // The token is awaited in secure storage before logout, so logout runs only after
        // registration has finished.
        Device.holdToken("device-token-2");
        MainActivity main = openMain();
        await(() -> PermissionManager.with(main).read("FCM_ACCESS_TOKEN").orDefault(" ").get().equals("device-token-2"));
        // Drawer logout must empty the agent's push-token set and remove every backend session
        // token, on top of the checks in assertLoggedOutTo.
        main.findViewById(R.id.linearLayout_logout).performClick();
        await(() -> nextStarted(main) != null);
        assertLoggedOutTo(main);
        assertTrue(HomeApi.of(backend).pushTokens.get("agent").isEmpty());
        assertTrue(backend.tokens.isEmpty());
    }

    /**
     * Checks shared by every logout path: the next intent targets LoginActivity with
     * FLAG_ACTIVITY_CLEAR_TASK set, so the back stack is dropped, and IS_LOGIN in the Pref file
     * reads false. True is the read default, so a missing flag fails the check instead of passing
     * it.
     */
    private static void assertLoggedOutTo(MainActivity main) {
        Intent next = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("Pref", Context.MODE_PRIVATE).getBoolean("IS_LOGIN", true));
    }
}
