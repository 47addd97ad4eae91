/*
 * End-to-end test built on SimActivationSteps. It logs in, finds the activate-SIM tile by its
 * label and walks the identity and SIM-info steps with the inherited openSimInfo and
 * openConfirmation for BLANK_SERIAL, then checks the review fields. After confirming, it checks
 * the activation the backend stored, returns to the home screen and opens sales, where the new
 * sale must head the list as Pending.
 */
package ps.ooredoo.fawriExpress.sim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.simConfirmation.view.SimConfirmationActivity;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;

/** A blank SIM activated from the home tile through every step, then found in the sales list. */
public class SimActivationEndToEndTest extends SimActivationSteps {

    /** The home screen's tile with that name. */
    private static View tile(MainActivity main, int name) {
        // After all three tiles are present, rows are scanned from 0; the loop has no upper bound
        // and ends only by returning a match, so this method does not report a label that is
        // missing.
        await(() -> rows(main, R.id.recyclerView_main_feature) == 3);
        for (int i = 0; ; i++) {
            View tile = row(main, R.id.recyclerView_main_feature, i);
            if (text(tile, R.id.textView_feature_name).equals(main.getString(name))) {
                return tile;
            }
        }
    }

    @Test
    public void activatesABlankSimFromTheHomeTileAndListsItInSales() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tile(main, R.string.text_activate_sim).performClick();
        await(() -> nextStarted(main) != null);
        Intent identity = shadowOf(main).getNextStartedActivity();
        assertEquals(SimIdVerificationActivity.class.getName(), identity.getComponent().getClassName());
        // The identity intent started by the tile feeds the inherited steps that end on the
        // confirmation screen.
        SimConfirmationActivity confirmation = openConfirmation(openSimInfo(identity, BLANK_SERIAL));
        View review = confirmation.getWindow().getDecorView();
        assertEquals("401234562", text(review, R.id.editText_user_id_no));
        assertEquals("0569200103", text(review, R.id.editText_user_mobile));
        assertEquals(BLANK_SERIAL, text(review, R.id.editText_sim_serial_no));
        assertEquals("Blank SIM 80", text(review, R.id.textView_choose_program));
        confirmation.findViewById(R.id.button_confirm_sim).performClick();
        // Confirming opens a second dialog, and its confirm button sends the request.
        shownDialogWith(R.id.button_confirm).findViewById(R.id.button_confirm).performClick();
        await(() -> shownDialogWith(R.id.button_main_screen) != null);
        assertEquals(confirmation.getString(R.string.msg_request_sent),
                text(shownDialogWith(R.id.textView_request_status).getWindow().getDecorView(), R.id.textView_request_status));
        // The stored activation for the new mobile number must carry the blank serial, package 303
        // and two attachments.
        JsonObject sale = activation(backend.activations, "msisdn", "0569200103");
        assertEquals(BLANK_SERIAL, sale.get("serialNo").getAsString());
        assertEquals("303", sale.get("packageId").getAsString());
        assertEquals(2, sale.getAsJsonArray("attachments").size());
        shownDialogWith(R.id.button_main_screen).findViewById(R.id.button_main_screen).performClick();

        // The main-screen button leads to a fresh MainActivity, and its sales tile must list the
        // new sale as the newest row.
        MainActivity home = next(confirmation, MainActivity.class);
        tile(home, R.string.text_sales).performClick();
        SalesActivity sales = next(home, SalesActivity.class);
        await(() -> rows(sales, R.id.recyclerView_sales_transaction) > 0);
        View newest = row(sales, R.id.recyclerView_sales_transaction, 0);
        assertEquals("0569200103", text(newest, R.id.textView_client_no));
        assertEquals("Pending", text(newest, R.id.textView_transaction_status));
    }
}
