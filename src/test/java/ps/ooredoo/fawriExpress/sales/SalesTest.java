/*
 * Robolectric tests of the sales screens. openSales logs in, reaches SalesActivity through the
 * home tile and keeps its controller in the sales field, so a later step can deliver an intent to
 * that same instance. The backend's activation list is the data source; addOlderActivations grows
 * it before the screen opens to exercise paging, where a page holds 60 rows and scrolling to the
 * last row requests the next page. Other tests cover quick search by mobile number, the
 * advanced-search round trip through AdvanceSearchActivity, one sale's detail screen and the
 * expired-session dialog. row scrolls and idles the looper before reading a view holder.
 */
package ps.ooredoo.fawriExpress.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ps.ooredoo.fawriExpress.AppTest;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.ActivationByIdItemTransaction;
import ps.ooredoo.fawriExpress.features.advanceSearch.view.AdvanceSearchActivity;
import ps.ooredoo.fawriExpress.features.login.view.LoginActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.salesDetail.view.SalesDetailActivity;
import ps.ooredoo.fawriExpress.features.simConfirmation.view.SimConfirmationActivity;

/** The agent's sales, quick and advanced search, one sale's details; seed/activations.json. */
public class SalesTest extends AppTest {

    /**
     * Set by openSales; the advanced-search test reuses it to hand AdvanceSearchActivity's result
     * intent back to the same SalesActivity.
     */
    private ActivityController<SalesActivity> sales;

    /** Logs in, taps the home screen's sales tile and waits for the list's first page. */
    private SalesActivity openSales() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The test waits for any tiles and then asserts that row 0 is the sales tile before
        // tapping it.
        await(() -> rows(main, R.id.recyclerView_main_feature) > 0);
        View tile = row(main, R.id.recyclerView_main_feature, 0);
        assertEquals(main.getString(R.string.text_sales), text(tile, R.id.textView_feature_name));
        tile.performClick();
        // The intent the tile started is built into a SalesActivity, and its first page must load
        // before the screen is returned.
        sales = Robolectric.buildActivity(SalesActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        await(() -> rows(sales.get(), R.id.recyclerView_sales_transaction) > 0);
        return sales.get();
    }

    /** Lets the main looper run its frames, so lists lay out their rows. */
    private static void settle() {
        // This only advances the looper clock by 100 ms so pending frames run; callers still await
        // backend responses separately.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static View row(Activity screen, int listId, int position) {
        // Scrolling first brings the position on screen, since a RecyclerView keeps view holders
        // only for attached rows.
        list(screen, listId).scrollToPosition(position);
        settle();
        return list(screen, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void search(SalesActivity screen, String mobile) {
        ((EditText) screen.findViewById(R.id.editText_sale_transaction_search)).setText(mobile);
        // The field is filled before the tap so the search sees the number when the button is
        // clicked.
        screen.findViewById(R.id.button_search).performClick();
    }

    /** Adds that many older copies of the newest seed activation, each with its own id and number. */
    private void addOlderActivations(int count) {
        // Holding the list's own monitor keeps these appends from interleaving with any code that
        // synchronizes on the same list.
        synchronized (backend.activations) {
            for (int i = 0; i < count; i++) {
                // Element 0 is read inside the loop, but appends go to the end, so every copy
                // starts from the same seed entry.
                JsonObject older = backend.activations.get(0).deepCopy();
                // Ids run 600, 601 and on to 6010 and beyond, and the two-digit padded suffix
                // gives numbers 0569100200 to 0569100260 for 61 copies, while a count above 100
                // would give longer numbers. The 2023 date places every copy after the seed rows
                // when sorted newest first.
                older.addProperty("id", "60" + i);
                older.addProperty("msisdn", String.format("05691002%02d", i));
                older.addProperty("dateEntered", "2023-01-01T08:00:00");
                backend.activations.add(older);
            }
        }
    }

    @Test
    public void listsTheAgentsActivationsNewestFirstAndLoadsTheNextPageOnScroll() {
        // The first page is full at 60, and scrolling to index 59 brings the total to 65; with 61
        // copies added, this means the seed contributes 4 rows to this list.
        addOlderActivations(61);
        SalesActivity screen = openSales();
        assertEquals(60, rows(screen, R.id.recyclerView_sales_transaction));
        // Row 0 stays the newest seed activation, because the 2023-dated copies sort after it.
        View newest = row(screen, R.id.recyclerView_sales_transaction, 0);
        assertEquals("0569100134", text(newest, R.id.textView_client_no));
        assertEquals("مرفوض", text(newest, R.id.textView_transaction_status));
        list(screen, R.id.recyclerView_sales_transaction).scrollToPosition(59);
        settle();
        await(() -> rows(screen, R.id.recyclerView_sales_transaction) == 65);
    }

    @Test
    public void anEmptyPageAfterAFullPageKeepsTheListShown() {
        // 56 copies plus the 4 seed rows fill exactly one page of 60, so the next page request
        // returns nothing.
        addOlderActivations(56);
        SalesActivity screen = openSales();
        assertEquals(60, rows(screen, R.id.recyclerView_sales_transaction));
        list(screen, R.id.recyclerView_sales_transaction).scrollToPosition(59);
        settle();
        // The wait ends when no dialog is still showing; after that, the empty second page must
        // leave the list visible with 60 rows and show no toast.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recyclerView_sales_transaction).getVisibility());
        assertEquals(60, rows(screen, R.id.recyclerView_sales_transaction));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickSearchByMobileNumberShowsOnlyThatSale() {
        SalesActivity screen = openSales();
        // A full mobile number that matches exactly one seed activation.
        search(screen, "0569100118");
        await(() -> rows(screen, R.id.recyclerView_sales_transaction) == 1);
        assertEquals("0569100118", text(row(screen, R.id.recyclerView_sales_transaction, 0), R.id.textView_client_no));
    }

    @Test
    public void searchWithoutMatchesSaysNoResultFound() {
        SalesActivity screen = openSales();
        // The number matches no activation; besides the no-result toast, the list is hidden as
        // INVISIBLE, not GONE.
        search(screen, "0599999999");
        String noResult = screen.getString(R.string.msg_no_result_found);
        await(() -> noResult.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.recyclerView_sales_transaction).getVisibility());
    }

    @Test
    public void advancedSearchByDateStatusAndProgramComesBackToTheSalesList() throws Exception {
        SalesActivity screen = openSales();
        Context app = RuntimeEnvironment.getApplication();
        // SalesActivity must be declared singleTop so the search result intent reaches the
        // existing instance through newIntent rather than stacking a second list.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP,
                app.getPackageManager().getActivityInfo(new ComponentName(app, SalesActivity.class), 0).launchMode);
        screen.findViewById(R.id.button_advance_search).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdvanceSearchActivity.class.getName(), open.getComponent().getClassName());
        AdvanceSearchActivity search = Robolectric.buildActivity(AdvanceSearchActivity.class, open).setup().get();
        RecyclerView statuses = list(search, R.id.recyclerView_choose_order_status);
        // Both choice adapters must be attached before the loops below read their item counts.
        await(() -> statuses.getAdapter() != null && list(search, R.id.recyclerView_choose_program).getAdapter() != null);

        search.findViewById(R.id.frameLayout_from_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 3 is April, and the field shows
        // 01/04/2024 in day/month/year order.
        picker.updateDate(2024, 3, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("01/04/2024", text(search.getWindow().getDecorView(), R.id.editText_from_date));
        search.findViewById(R.id.relativeLayout_choose_order_status).performClick();
        // Each status row is scrolled into view and compared, and only the row whose label matches
        // the wanted status is tapped, through its label view.
        for (int i = 0; i < statuses.getAdapter().getItemCount(); i++) {
            View status = row(search, R.id.recyclerView_choose_order_status, i);
            if (text(status, R.id.textView_sim_program).equals("مرفوض")) {
                status.findViewById(R.id.textView_sim_program).performClick();
            }
        }
        search.findViewById(R.id.relativeLayout_choose_program).performClick();
        RecyclerView programs = list(search, R.id.recyclerView_choose_program);
        for (int i = 0; i < programs.getAdapter().getItemCount(); i++) {
            View program = row(search, R.id.recyclerView_choose_program, i);
            // Tapping a program row copies its name into the chooser text, which is checked below.
            if (text(program, R.id.textView_sim_program).equals("Blank SIM 50")) {
                program.findViewById(R.id.textView_sim_program).performClick();
            }
        }
        assertEquals("Blank SIM 50", text(search.getWindow().getDecorView(), R.id.textView_choose_program));
        search.findViewById(R.id.button_advance_search).performClick();
        await(() -> nextStarted(search) != null);
        // The result intent goes to the controller kept by openSales, matching the singleTop check
        // above; exactly one row meets all the filters.
        sales.newIntent(shadowOf(search).getNextStartedActivity());
        assertEquals(1, rows(screen, R.id.recyclerView_sales_transaction));
        // The filtered row is the same newest seed sale that heads the unfiltered list.
        assertEquals("0569100134", text(row(screen, R.id.recyclerView_sales_transaction, 0), R.id.textView_client_no));
    }

    @Test
    public void rejectedSaleShowsItsDetailsAndReasonsAndOpensEditing() {
        SalesActivity screen = openSales();
        // The preview icon on row 2, not the row itself, opens the detail screen, and the sale id
        // 5002 travels as a string extra.
        row(screen, R.id.recyclerView_sales_transaction, 2).findViewById(R.id.imageView_preview_transaction).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals("5002", open.getStringExtra("ps.ooredoo.fawriExpress.EXTRA_TRANSACTION_ID"));
        SalesDetailActivity detail = Robolectric.buildActivity(SalesDetailActivity.class, open).setup().get();
        // Fields are read only after the main detail layout turns visible.
        await(() -> detail.findViewById(R.id.linearLayout_main_sales_detail).getVisibility() == View.VISIBLE);
        View page = detail.getWindow().getDecorView();
        assertEquals("0569100118", text(page, R.id.editText_client_no));
        // Dates on the detail screen are shown in day/month/year order.
        assertEquals("05/03/2024", text(page, R.id.editText_sale_date));
        assertEquals("مرفوض", text(page, R.id.textView_transaction_status));

        detail.findViewById(R.id.button_show_reject_reason).performClick();
        View reasons = ShadowDialog.getLatestDialog().findViewById(R.id.textView_failed_reason);
        // Each reject reason appears on its own line, prefixed with an asterisk and a space.
        assertEquals("* The ID picture is not clear\n* The contract is not signed", ((TextView) reasons).getText().toString());
        detail.findViewById(R.id.button_edit_transaction).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(SimConfirmationActivity.class.getName(), edit.getComponent().getClassName());
        // The sale reaches SimConfirmationActivity as a Parceler-wrapped
        // ActivationByIdItemTransaction, and unwrapping it gives that seed sale's serial number.
        ActivationByIdItemTransaction sale = Parcels.unwrap(edit.getParcelableExtra("ps.ooredoo.fawriExpress.EXTRA_EDIT_TRANSACTION"));
        assertEquals("8997001000000000110", sale.getSerialNo());
    }

    @Test
    public void expiredSessionShowsInactiveDialogThenLogin() {
        SalesActivity screen = openSales();
        // Clearing the backend tokens after the list has loaded makes the next search the first
        // request made without a valid session.
        backend.tokens.clear();
        search(screen, "0569100118");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        await(() -> nextStarted(screen) != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // The flag is read with true as its default, so it must have been written as false, not
        // just be absent.
        assertFalse(screen.getSharedPreferences("Pref", Context.MODE_PRIVATE).getBoolean("IS_LOGIN", true));
    }
}
