/*
 * Drives the SIM confirmation screen with Robolectric. Two tests reach it through the shared
 * activation steps, and one reaches it by editing the rejected sale 5002 from the sales detail
 * screen. A picture is replaced by tapping its take button, choosing the gallery row of the
 * chooser dialog, and answering the started pick request with a file URI. A request is only sent
 * after both the screen's confirm button and the dialog's confirm button are tapped. Results are
 * read from the app's shared preferences, the dialogs shown, and the backend's sims and
 * activations JSON, which one test changes to force a refusal.
 */
package ps.ooredoo.fawriExpress.sim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.features.main.view.MainActivity;
import ps.ooredoo.fawriExpress.features.salesDetail.view.SalesDetailActivity;
import ps.ooredoo.fawriExpress.features.simConfirmation.view.SimConfirmationActivity;

/** Photos, confirmation and resubmitting a rejected activation; seed/sims.json, seed/activations.json. */
public class SimConfirmationTest extends SimActivationSteps {

    /** Replaces a picture through the chooser's gallery row with a picked file. */
    private static void pickFromGallery(Activity screen, int takeId, String name) throws Exception {
        screen.findViewById(takeId).performClick();
        shownDialogWith(R.id.linearLayout_gallery).findViewById(R.id.linearLayout_gallery).performClick();
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The gallery row uses request code 4002 and the camera in takePhoto uses 4001, which is
        // how the two picture paths are told apart.
        assertEquals(4002, pick.requestCode);
        // A real JPEG is written into the app's files directory so the screen can open the URI it
        // gets back.
        File picture = new File(screen.getFilesDir(), name);
        Files.write(picture.toPath(), jpeg());
        // Delivers RESULT_OK with the file URI as data, as a gallery app would, to the request the
        // screen started.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Confirms on the screen and in its dialog. */
    private static void confirm(SimConfirmationActivity screen) {
        // The screen button only opens a dialog, and nothing is sent until that dialog's own
        // confirm button is tapped.
        screen.findViewById(R.id.button_confirm_sim).performClick();
        shownDialogWith(R.id.button_confirm).findViewById(R.id.button_confirm).performClick();
    }

    @Test
    public void replacesAndPreviewsTheContractPicture() throws Exception {
        // openConfirmation took the contract picture by camera, so the stored picture starts out
        // as a file: URI.
        SimConfirmationActivity screen = openConfirmation(openBlankSimInfo());
        String taken = pref("EXTRA_CONTRACT_PIC");
        assertTrue(taken.startsWith("file:"));
        pickFromGallery(screen, R.id.linearLayout_contract_take, "contract.jpg");
        // The preference now names the picked file, which shows the gallery pick replaced the
        // camera picture.
        assertTrue(pref("EXTRA_CONTRACT_PIC").endsWith("/contract.jpg"));
        screen.findViewById(R.id.linearLayout_contract_preview).performClick();
        Dialog preview = shownDialogWith(R.id.imageView_preview_contract);
        preview.findViewById(R.id.button_back).performClick();
        assertFalse(preview.isShowing());
    }

    @Test
    public void refusedActivationShowsTheError() throws Exception {
        SimConfirmationActivity screen = openConfirmation(openBlankSimInfo());
        synchronized (backend.sims) {
            // The serial at index 2 is marked used after the screen is already open, so only the
            // confirm request meets the refusal; the change is made while holding backend.sims's
            // lock.
            backend.sims.getAsJsonArray("serials").get(2).getAsJsonObject().addProperty("status", "used");
        }
        confirm(screen);
        await(() -> shownDialogWith(R.id.textView_failed_message) != null);
        assertEquals("This SIM can't be activated", text(shownDialogWith(R.id.textView_failed_message).getWindow().getDecorView(), R.id.textView_failed_message));
        // After the refusal the confirm button is enabled again, so the agent can retry.
        assertTrue(screen.findViewById(R.id.button_confirm_sim).isEnabled());
        // openConfirmation reserved 0569200103 (searching 0569200105 and taking row 2), and no
        // activation with that msisdn was recorded.
        assertEquals(null, activation(backend.activations, "msisdn", "0569200103"));
    }

    @Test
    public void resubmitsARejectedActivationWithANewIdPicture() throws Exception {
        logIn();
        allowCamera();
        // the home screen loads the agent's access, which allows editing rejected sales
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three tiles on the home screen are taken as the sign that the access reply has been
        // applied.
        await(() -> rows(main, R.id.recyclerView_main_feature) == 3);
        // Opens the sale directly by its transaction id extra rather than through a sales list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SalesDetailActivity.class)
                .putExtra("ps.ooredoo.fawriExpress.EXTRA_TRANSACTION_ID", "5002");
        SalesDetailActivity detail = Robolectric.buildActivity(SalesDetailActivity.class, open).setup().get();
        // Waits until the edit button is shown before tapping it.
        await(() -> detail.findViewById(R.id.button_edit_transaction).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.button_edit_transaction).performClick();
        SimConfirmationActivity screen = next(detail, SimConfirmationActivity.class);
        // The confirmation screen comes prefilled with the sale's customer number.
        assertEquals("0569100118", text(screen.getWindow().getDecorView(), R.id.editText_user_mobile));
        // downloadedFiles is a private field read by reflection; a size of 2 means both stored
        // pictures are fetched, which the ID preview below needs.
        await(() -> ReflectionHelpers.<List<?>>getField(screen, "downloadedFiles").size() == 2);
        screen.findViewById(R.id.linearLayout_id_preview).performClick();
        shownDialogWith(R.id.imageView_preview_contract).findViewById(R.id.button_back).performClick();

        // Only the ID picture is replaced; the contract picture keeps the one already stored on
        // the sale.
        pickFromGallery(screen, R.id.linearLayout_id_take, "id.jpg");
        confirm(screen);
        // The screen finishes itself after a successful resubmission.
        await(screen::isFinishing);
        assertEquals("تمت العملية بنجاح", ShadowToast.getTextOfLatestToast());
        JsonObject sale = activation(backend.activations, "id", "5002");
        // The resubmitted sale goes back to approval status "1".
        assertEquals("1", sale.get("approvalStatus").getAsString());
        for (JsonElement attachment : sale.getAsJsonArray("attachments")) {
            String id = attachment.getAsJsonObject().get("id").getAsString();
            // Only the new picture has type "2", and the kept attachments 9103 and 9104 do not:
            // for 9103 the right side is false, so its type must not be "2"; for any other id it
            // is true, so its type must be "2".
            assertEquals(attachment.getAsJsonObject().get("type").getAsString().equals("2"), !id.equals("9103") && !id.equals("9104"));
        }
    }
}
