/*
 * Drives the balance screens through the app's own activity starts. Each step reads the intent the
 * current screen started, checks its class, clears the queue and builds the next activity from
 * that intent. Lists are awaited until the backend's rows arrive, then measured and laid out by
 * hand so their view holders exist. The e-top-up screen is kept in a field, so the list can be
 * reopened from the same screen after a cancellation. Tests check both the shown text and
 * backend.transactions, whose first entry is the charge that list row 1 shows.
 */
package ps.ooredoo.fawriExpress.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ps.ooredoo.fawriExpress.AppTest;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.lastOperation.view.LastOperationsActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.retrieveBalance.view.RetrieveBalanceActivity;
import ps.ooredoo.fawriExpress.features.simBalance.view.SimBalanceActivity;

/** SIM stock, the last e-top-up operations and retrieving an operation's balance. */
public class BalanceTest extends AppTest {

    /**
     * Fails if the screen started nothing (next is null) or started another class.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Clearing the application's queue of started intents means a later peek sees only what
        // was started after this step.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Logs in and taps the main screen's drawer entry. */
    private <T extends Activity> T fromDrawer(Class<T> type, int entry) {
        logIn();
        // logIn already took the main screen's intent off the queue, so the main screen is built
        // from a fresh explicit intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.findViewById(entry).performClick();
        return follow(main, type);
    }

    /** Waits for the list to hold count rows, lays it out and returns row i. */
    private static View row(Activity screen, int list, int count, int i) {
        RecyclerView rv = screen.findViewById(list);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        // Without an exact measure and layout no rows are bound and
        // findViewHolderForAdapterPosition returns null; 5000 px of height leaves room for every
        // awaited row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private EtopupActivity etopup;

    /** E-top-up → last 10 operations (newest first: T1002 bundle, T1001 charge of 20, T1003, T1004). */
    private LastOperationsActivity lastOperations() {
        // A second call reuses the same e-top-up screen instead of logging in again.
        if (etopup == null) {
            etopup = fromDrawer(EtopupActivity.class, R.id.linearLayout_etopup);
        }
        etopup.findViewById(R.id.imageView_last_10_actions).performClick();
        return follow(etopup, LastOperationsActivity.class);
    }

    /** Expands row i of the last operations and taps its retrieve link. */
    private static RetrieveBalanceActivity retrieve(LastOperationsActivity list, int i) {
        row(list, R.id.recyclerView_packages, 4, i).findViewById(R.id.relativeLayout_package).performClick();
        // The row is looked up again after the expand click, so the retrieve link comes from the
        // view that currently shows row i.
        row(list, R.id.recyclerView_packages, 4, i).findViewById(R.id.textView_retrieve_cost).performClick();
        return follow(list, RetrieveBalanceActivity.class);
    }

    /** Picks reason row i (0 is the placeholder) of the loaded list. */
    private static void pickReason(RetrieveBalanceActivity screen, int i) {
        screen.findViewById(R.id.relativeLayout_choose_reason).performClick();
        // The reason list is awaited at 4 rows: the placeholder at 0 and three reasons.
        row(screen, R.id.recyclerView_choose_reason, 4, i).performClick();
    }

    @Test
    public void simStockListsTheFreeSimsOfEachKind() {
        SimBalanceActivity screen = fromDrawer(SimBalanceActivity.class, R.id.linearLayout_sim_balance);
        screen.findViewById(R.id.relativeLayout_choose_sim_balance).performClick();
        // Three SIM kinds are listed, and row 0 is "Hot SIM" with a stock of 1.0.
        row(screen, R.id.recyclerView_choose_sim_balance, 3, 0).performClick();
        assertEquals("Hot SIM", text(screen.getWindow().getDecorView(), R.id.textView_choose_sim_balance));
        assertEquals("1.0 " + screen.getString(R.string.text_sim), text(screen.getWindow().getDecorView(), R.id.textView_sim_balance));
    }

    @Test
    public void lastOperationsShowTheAgentsOperations() {
        LastOperationsActivity list = lastOperations();
        // Newest first, so row 0 is the bundle sold to 0598765432.
        View bundle = row(list, R.id.recyclerView_packages, 4, 0);
        assertEquals("0598765432", text(bundle, R.id.textView_package_name));
        bundle.findViewById(R.id.relativeLayout_package).performClick();
        // Operation detail, date and the retrieve link are checked on the row fetched again after
        // expanding it.
        bundle = row(list, R.id.recyclerView_packages, 4, 0);
        assertEquals("3G 2GB", text(bundle, R.id.textView_operation_detail));
        assertEquals("02/05/2024 - 11:05 AM", text(bundle, R.id.textView_operation_date));
        assertEquals(View.VISIBLE, bundle.findViewById(R.id.textView_retrieve_cost).getVisibility());
    }

    @Test
    public void retrievingABalanceCancelsTheOperation() {
        RetrieveBalanceActivity screen = retrieve(lastOperations(), 1);
        pickReason(screen, 3);
        screen.findViewById(R.id.button_confirm).performClick();
        // The screen's confirm opens a confirmation dialog; that dialog's own confirm button sends
        // the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        // The request runs off the main thread, so the test waits until the latest dialog is the
        // one holding the status text.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.textView_request_status) != null);
        assertEquals("تمت العملية بنجاح", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textView_request_status));

        // Reopening the list reloads it from the backend, where row 1 now carries the cancelled
        // status.
        LastOperationsActivity list = lastOperations();
        row(list, R.id.recyclerView_packages, 4, 1).findViewById(R.id.relativeLayout_package).performClick();
        assertEquals("تم الاسترجاع", text(row(list, R.id.recyclerView_packages, 4, 1), R.id.textView_cancellation_status));
    }

    @Test
    public void confirmingWithoutAReasonSendsNothing() {
        RetrieveBalanceActivity screen = retrieve(lastOperations(), 1);
        // Confirm stays hidden until a reason is picked.
        assertEquals(View.GONE, screen.findViewById(R.id.button_confirm).getVisibility());
        pickReason(screen, 1);
        screen.findViewById(R.id.button_confirm).performClick();
        assertEquals("الرجاء إدخال البيانات", ShadowToast.getTextOfLatestToast());
        // A JSON-null cancellationStatus on the charge shows that no cancellation reached the
        // backend.
        assertTrue(backend.transactions.get(0).get("cancellationStatus").isJsonNull());
    }

    @Test
    public void aNewAmountThatIsNoNumberIsRefused() {
        RetrieveBalanceActivity screen = retrieve(lastOperations(), 1);
        pickReason(screen, 2);
        ((EditText) screen.findViewById(R.id.editText_enter_reason)).setText(".");
        screen.findViewById(R.id.button_confirm).performClick();
        // "." parses as no number, so the screen toasts instead of sending.
        assertEquals("الرجاء إدخال رصيد صالح", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.transactions.get(0).get("cancellationStatus").isJsonNull());
    }

    @Test
    public void aCancellationTheBackendRefusesShowsItsError() {
        RetrieveBalanceActivity screen = retrieve(lastOperations(), 1);
        // The charge is edited under the list's lock so the change does not interleave with the
        // backend reading the list.
        synchronized (backend.transactions) {
            JsonObject charge = backend.transactions.get(0);
            // The charge is marked as already cancelled after the screen opened, so only the
            // backend's reply refuses it.
            charge.addProperty("allowCancel", false);
            charge.addProperty("cancellationStatus", "تم الاسترجاع");
        }
        pickReason(screen, 3);
        screen.findViewById(R.id.button_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        // The refusal arrives asynchronously as a dialog holding textView_failed_message.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.textView_failed_message) != null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("لا يمكن استرجاع رصيد هذه العملية", text(error.getWindow().getDecorView(), R.id.textView_failed_message));
    }
}
