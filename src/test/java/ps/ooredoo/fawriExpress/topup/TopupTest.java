/*
 * Tests e-top-up, starting from the home screen's tile and going through the dealer choice and the
 * "Prepaid" tab to three category screens: balance charge, 3G bundles and Hajj packages. Each
 * charge or activation is confirmed in an AlertDialog, and the result is read from the reply
 * dialog, a toast and the last entry of backend.transactions. The refusal tests compare the
 * transaction count before and after to show that nothing was sent or recorded. RecyclerView only
 * creates child rows when it is laid out, so the row lookups force a measure and layout first.
 * start() waits for an intent to a given activity class and builds that activity from it.
 */
package ps.ooredoo.fawriExpress.topup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ps.ooredoo.fawriExpress.AppTest;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.features.chargeBalance.view.ChargeBalanceActivity;
import ps.ooredoo.fawriExpress.features.etopup.view.EtopupActivity;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.minutesChargePackages.view.MinutesChargePackagesActivity;
import ps.ooredoo.fawriExpress.features.peregrinationPackages.view.PeregrinationPackagesActivity;
import ps.ooredoo.fawriExpress.features.threeGPackages.view.ThreeGPackagesActivity;
import ps.ooredoo.fawriExpress.main.PushTest;

/** E-top-up, against the backend stand-in's seed/topup.json. */
public class TopupTest extends AppTest {

    /** Logs in and taps the home screen's e-top-up tile. */
    private EtopupActivity openEtopup() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView features = main.findViewById(R.id.recyclerView_main_feature);
        // row returns null until the tile exists, so the wait polls until the feature list has
        // loaded.
        await(() -> row(features, R.id.textView_feature_name, "E-top-up") != null);
        row(features, R.id.textView_feature_name, "E-top-up").findViewById(R.id.relativeLayout_feature).performClick();
        EtopupActivity etopup = start(main, EtopupActivity.class);
        // Waits for the three dealers and the two bundle tabs to load before any of them is
        // picked.
        await(() -> count(etopup.findViewById(R.id.recyclerView_choose_dealer)) == 3
                && count(etopup.findViewById(R.id.recyclerView_etopup_bundles)) == 2);
        return etopup;
    }

    /** Opens the dealer list and picks the dealer with this name. */
    private static void pickDealer(EtopupActivity etopup, String name) {
        etopup.findViewById(R.id.relativeLayout_choose_dealer).performClick();
        // Dealer rows show the dealer's name in textView_sim_program, which is what the lookup
        // matches.
        row(etopup.findViewById(R.id.recyclerView_choose_dealer), R.id.textView_sim_program, name).performClick();
    }

    /** Picks the dealer and opens the "Prepaid" tab; returns its category grid. */
    private MinutesChargePackagesActivity openCategories(String dealer) {
        EtopupActivity etopup = openEtopup();
        pickDealer(etopup, dealer);
        // Opens the "Prepaid" tab by its card, which starts the category grid.
        row(etopup.findViewById(R.id.recyclerView_etopup_bundles), R.id.textView_bundle_name, "Prepaid").findViewById(R.id.cardView_bundle).performClick();
        return start(etopup, MinutesChargePackagesActivity.class);
    }

    /** Picks the dealer, opens the "Prepaid" tab and the category with this name; returns the screen it opens. */
    private <T extends Activity> T openCategory(String dealer, String category, Class<T> screen) {
        return openCategory(openCategories(dealer), category, screen);
    }

    /** Taps the category with this name on the grid; returns the screen it opens. */
    private static <T extends Activity> T openCategory(MinutesChargePackagesActivity categories, String category, Class<T> screen) {
        // The message test reuses one category screen for three categories, so earlier started
        // intents are cleared and start() cannot build a screen from a stale one.
        shadowOf(categories).clearNextStartedActivities();
        RecyclerView grid = categories.findViewById(R.id.recyclerView_packages);
        await(() -> row(grid, R.id.textView_package_name, category) != null);
        row(grid, R.id.textView_package_name, category).findViewById(R.id.cardView_package_background).performClick();
        return start(categories, screen);
    }

    /** The charge screen with the dialog of its tile at this position open. */
    private ChargeBalanceActivity openChargeDialog(String dealer, int tile) {
        // Balance tiles, as these tests use them: tile 0 asks for a typed amount, tile 1 charges a
        // fixed 10.0, and tile 2 of Nablus Distribution is refused by the backend.
        ChargeBalanceActivity charge = openCategory(dealer, "Balance", ChargeBalanceActivity.class);
        RecyclerView tiles = charge.findViewById(R.id.recyclerView_packages);
        await(() -> count(tiles) == 3);
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the list is laid
        // out first.
        layout(tiles);
        tiles.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.linearLayout_balance).performClick();
        return charge;
    }

    /** Types the number in the latest dialog and confirms it; returns the latest dialog after the reply. */
    private static AlertDialog confirm(String msisdn) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editText_mobile_number)).setText(msisdn);
        // Toasts are reset so a toast left from an earlier step is not taken as the reply.
        ShadowToast.reset();
        dialog.findViewById(R.id.button_confirm).performClick();
        // The wait ends either when a new dialog replaces this one (the backend's reply) or when a
        // toast shows (a local refusal); in the toast case the same dialog is returned.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog || ShadowToast.shownToastCount() > 0);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private JsonObject lastOperation() {
        // The newest transaction the backend recorded; this needs at least one entry.
        return backend.transactions.get(backend.transactions.size() - 1);
    }

    @Test
    public void picksADealerAndShowsItsStock() {
        EtopupActivity etopup = openEtopup();
        pickDealer(etopup, "Ramallah Distribution");
        assertEquals("Ramallah Distribution", ((TextView) etopup.findViewById(R.id.textView_choose_dealer)).getText().toString());
        // The chosen dealer's stock is shown as 500.0 Shekel, and the dealer list closes.
        assertEquals("500.0 Shekel", ((TextView) etopup.findViewById(R.id.textView_balance)).getText().toString());
        assertEquals(View.GONE, etopup.findViewById(R.id.frameLayout_choose_dealer).getVisibility());
    }

    @Test
    public void chargesAFixedPackage() {
        openChargeDialog("Ramallah Distribution", 1);
        AlertDialog result = confirm("0591234567");
        assertEquals("تمت عملية الشحن بنجاح", text(result, R.id.textView_request_status));
        assertEquals(10.0, lastOperation().get("amount").getAsDouble(), 0);
        // The number is recorded as a number, so 0591234567 is stored as 591234567 without the
        // leading zero.
        assertEquals(591234567L, lastOperation().get("msisdn").getAsLong());
    }

    @Test
    public void chargesACustomAmount() {
        openChargeDialog("Ramallah Distribution", 0);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.editText_balance)).setText("25");
        AlertDialog result = confirm("0597654321");
        assertEquals("تمت عملية الشحن بنجاح", text(result, R.id.textView_request_status));
        assertEquals(25.0, lastOperation().get("amount").getAsDouble(), 0);
    }

    @Test
    public void refusesANumberNotStartingWith05() {
        // Refusal tests take the transaction count first, to show no operation was added.
        int before = backend.transactions.size();
        openChargeDialog("Ramallah Distribution", 1);
        // A number starting 06 is refused locally with a toast.
        confirm("0691234567");
        assertEquals("رقم الموبايل يجب أن يبدأ ب 05", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.transactions.size());
    }

    @Test
    public void refusesAnEmptyAmount() {
        int before = backend.transactions.size();
        openChargeDialog("Ramallah Distribution", 0);
        // The amount field is left empty, which gets its own message, distinct from the one for a
        // zero amount.
        confirm("0591234567");
        assertEquals("الرجاء إدخال قيمة الرصيد المطلوب", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.transactions.size());
    }

    @Test
    public void refusesAZeroAmountWrittenWithADecimal() {
        int before = backend.transactions.size();
        openChargeDialog("Ramallah Distribution", 0);
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.editText_balance)).setText("0.0");
        confirm("0591234567");
        assertEquals("الرجاء إدخال رصيد صالح", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.transactions.size());
    }

    @Test
    public void showsTheBackendsRefusal() {
        int before = backend.transactions.size();
        // The backend refuses this dealer's operation, and its message is shown in the failure
        // dialog.
        openChargeDialog("Nablus Distribution", 2);
        AlertDialog result = confirm("0591234567");
        assertEquals("The dealer's balance is not enough for this operation.", text(result, R.id.textView_failed_message));
        assertEquals(before, backend.transactions.size());
    }

    @Test
    public void activatesADataBundle() {
        ThreeGPackagesActivity threeG = openCategory("Ramallah Distribution", "3G bundles", ThreeGPackagesActivity.class);
        RecyclerView cards = threeG.findViewById(R.id.recyclerView_packages);
        await(() -> count(cards) == 2);
        // Tapping a 3G card expands it, and offer() stays null until the inner offer list is shown
        // and filled.
        row(cards, R.id.textView_package_name, "Monthly 3G").findViewById(R.id.relativeLayout_package).performClick();
        await(() -> offer(cards) != null);
        offer(cards).performClick();
        AlertDialog result = confirm("0591234567");
        assertEquals("تمت عملية التفعيل بنجاح", text(result, R.id.textView_request_status));
        assertEquals("2001", lastOperation().getAsJsonObject("bundle").get("id").getAsString());
        // A data bundle is recorded with bundle 2001 and transaction type 2.
        assertEquals(2, lastOperation().get("transactionTypeID").getAsInt());
    }

    @Test
    public void activatesAHajjPackage() {
        PeregrinationPackagesActivity hajj = openCategory("Ramallah Distribution", "Hajj and Umra", PeregrinationPackagesActivity.class);
        RecyclerView cards = hajj.findViewById(R.id.recyclerView_packages);
        // One Hajj card, whose nested detail list holds one package, must load before its activate
        // button exists.
        await(() -> count(cards) == 1 && count(child(cards).findViewById(R.id.recyclerView_hajj_umra_detail)) == 1);
        child(cards).findViewById(R.id.textView_package_activate).performClick();
        AlertDialog result = confirm("0591234567");
        assertEquals("تمت عملية التفعيل بنجاح", text(result, R.id.textView_request_status));
        assertEquals("4001", lastOperation().getAsJsonObject("bundle").get("id").getAsString());
    }

    /** A message tapped on a package screen opens that screen anew, without its packages, and shows the message. */
    @Test
    public void aMessageTappedOnAPackageScreenShowsItsPreview() {
        MinutesChargePackagesActivity categories = openCategories("Ramallah Distribution");
        String[] names = {"Balance", "3G bundles", "Hajj and Umra"};
        List<Class<? extends Activity>> screens = Arrays.asList(ChargeBalanceActivity.class, ThreeGPackagesActivity.class, PeregrinationPackagesActivity.class);
        for (int i = 0; i < names.length; i++) {
            openCategory(categories, names[i], screens.get(i));
            // Each opened category screen leads to a received message; the saved intent of its
            // content intent is what tapping it would start.
            Intent tap = shadowOf(PushTest.receive().contentIntent).getSavedIntent();
            assertEquals(screens.get(i).getName(), tap.getComponent().getClassName());
            // Building the screen from that intent shows the message dialog.
            Robolectric.buildActivity(screens.get(i), tap).setup();
            await(() -> shownDialogWith(R.id.textView_notification_title) != null);
            // The dialog is dismissed and all notifications are cancelled before the next
            // category.
            shownDialogWith(R.id.textView_notification_title).dismiss();
            ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        }
    }

    /** The first offer row inside the expanded 3G card, or null. */
    private static View offer(RecyclerView cards) {
        RecyclerView offers = child(cards).findViewById(R.id.recyclerView_packages);
        // Returns null while the inner list is hidden or empty; otherwise the first offer row of
        // the first card.
        return offers.isShown() && count(offers) > 0 ? child(offers).findViewById(R.id.linearLayout_package_item) : null;
    }

    /** Waits until the screen starts this activity and builds it. */
    private static <T extends Activity> T start(Activity from, Class<T> screen) {
        // The class name is checked as well, so an intent to another screen does not end the wait.
        await(() -> nextStarted(from) != null && screen.getName().equals(nextStarted(from).getComponent().getClassName()));
        // The activity is built from the started intent itself, so it gets that intent's extras.
        return Robolectric.buildActivity(screen, nextStarted(from)).setup().get();
    }

    private static int count(RecyclerView list) {
        // A list whose adapter is not set yet counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The first row of the list, laid out. */
    private static View child(RecyclerView list) {
        layout(list);
        // getChildAt(0) is the first laid-out row, which is adapter position 0 only while the list
        // is not scrolled.
        return list.getChildAt(0);
    }

    /** The row of the list whose text view with this id shows this text, or null. */
    private static View row(RecyclerView list, int id, String text) {
        layout(list);
        // Only rows that are laid out are searched, so a row beyond the 4000-pixel height would
        // not be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void layout(View view) {
        // Runs the main looper for 50 ms of simulated time, so posted adapter updates are applied
        // before measuring.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View root = view.getRootView();
        // The whole root is measured at 480 by 4000, so a tall window lets the lists create rows
        // for all the short lists these tests use.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }
}
