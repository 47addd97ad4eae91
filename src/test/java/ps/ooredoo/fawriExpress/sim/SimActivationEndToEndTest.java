package ps.ooredoo.fawriExpress.sim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.sales.view.SalesActivity;
import ps.ooredoo.fawriExpress.features.simConfirmation.view.SimConfirmationActivity;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;

/** J1 (JOBS-2): a blank SIM activated from the home tile through every step, then found in the sales list. */
@Config(shadows = ShadowPictureDecoder.class)
public class SimActivationEndToEndTest extends SimActivationSteps {

    /** The home screen's tile with that name. */
    private static View tile(MainActivity main, int name) {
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
        SimConfirmationActivity confirmation = openConfirmation(openSimInfo(identity, BLANK_SERIAL));
        confirmation.findViewById(R.id.button_confirm_sim).performClick();
        shownDialogWith(R.id.button_confirm).findViewById(R.id.button_confirm).performClick();
        await(() -> shownDialogWith(R.id.button_main_screen) != null);
        shownDialogWith(R.id.button_main_screen).findViewById(R.id.button_main_screen).performClick();

        MainActivity home = next(confirmation, MainActivity.class);
        tile(home, R.string.text_sales).performClick();
        SalesActivity sales = next(home, SalesActivity.class);
        await(() -> rows(sales, R.id.recyclerView_sales_transaction) > 0);
        View newest = row(sales, R.id.recyclerView_sales_transaction, 0);
        assertEquals("0569200103", text(newest, R.id.textView_client_no));
        assertEquals("Pending", text(newest, R.id.textView_transaction_status));
    }
}
