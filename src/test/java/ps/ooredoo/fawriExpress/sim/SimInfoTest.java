/*
 * Tests the SIM info screen, reached through the shared identity and serial steps. The tests cover
 * searching and reserving a number, choosing the program, and the number and program a hot SIM
 * fixes. They also cover numbers that are already taken or not all digits, the captcha demanded
 * after three searches, and the contract picture needed before moving on. Each test reads its
 * results from the app's shared preferences, the screen's views and the backend's sims JSON, which
 * two helpers query.
 */
package ps.ooredoo.fawriExpress.sim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.features.simConfirmation.view.SimConfirmationActivity;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.features.simInfo.view.SimInfoActivity;

/** Number search and reservation and the program, on the SIM info screen; seed/sims.json. */
public class SimInfoTest extends SimActivationSteps {

    private JsonObject number(String msisdn) {
        // Linear search of the backend's numbers array by msisdn; returns null when no entry
        // matches.
        for (JsonElement number : backend.sims.getAsJsonArray("numbers")) {
            if (number.getAsJsonObject().get("msisdn").getAsString().equals(msisdn)) {
                return number.getAsJsonObject();
            }
        }
        return null;
    }

    /** The agent's searches since the last captcha, as the backend counts them. */
    private int searches() {
        JsonObject counts = backend.sims.getAsJsonObject("searchCounts");
        // A missing searchCounts object or a missing agent key counts as zero, as before the first
        // search.
        return counts == null || !counts.has("agent") ? 0 : counts.get("agent").getAsInt();
    }

    @Test
    public void searchesNumbersAndReservesThePickedOne() throws Exception {
        SimInfoActivity info = openBlankSimInfo();
        // Searching 0569200105 and picking row 2 reserves 0569200103, as the assertions below
        // show.
        searchAndReserve(info, "0569200105", 2);
        // The search for 0569200105 lists twelve candidate numbers.
        assertEquals(12, rows(info, R.id.recyclerView_choose_mobile_no));
        assertEquals("0569200103", pref("EXTRA_MSISDN"));
        assertEquals("0569200103", ((EditText) info.findViewById(R.id.editText_enter_mobile_no)).getText().toString());
        // Picking a row closes the number list and puts the number into the text field.
        assertEquals(View.GONE, info.findViewById(R.id.frameLayout_choose_mobile_no).getVisibility());
        assertEquals("reserved", number("0569200103").get("status").getAsString());
        // The reservation id the app saved is the one the backend recorded on the number, which
        // ties the reservation to this agent's session.
        assertEquals(number("0569200103").get("reservationId").getAsString(), pref("EXTRA_RESERVATION_ID"));
    }

    @Test
    public void choosesTheProgramFromTheBlankSimList() throws Exception {
        SimInfoActivity info = openBlankSimInfo();
        // Row 1 of the blank SIM program list is "Blank SIM 80", and picking it stores its package
        // 303 and schema S303.
        chooseProgram(info, 1);
        assertEquals("Blank SIM 80", text(info.getWindow().getDecorView(), R.id.textView_choose_program));
        assertEquals("303", pref("EXTRA_PACKAGE_ID"));
        assertEquals("S303", pref("EXTRA_SCHEMA_ID"));
    }

    @Test
    public void hotSimComesWithItsNumberAndProgram() throws Exception {
        logIn();
        // This serial is a hot SIM, which arrives with its own number 0569100011 and its program
        // "Hot SIM 30".
        SimInfoActivity info = openSimInfo(new Intent(RuntimeEnvironment.getApplication(), SimIdVerificationActivity.class), "8997001000000000011");
        EditText mobile = info.findViewById(R.id.editText_enter_mobile_no);
        assertEquals("0569100011", mobile.getText().toString());
        // A hot SIM's number and program are both locked.
        assertFalse(mobile.isEnabled());
        assertEquals("Hot SIM 30", text(info.getWindow().getDecorView(), R.id.textView_choose_program));
        assertFalse(info.findViewById(R.id.relativeLayout_choose_program).isEnabled());
    }

    @Test
    public void numberAlreadyTakenIsRefused() throws Exception {
        SimInfoActivity info = openBlankSimInfo();
        EditText mobile = info.findViewById(R.id.editText_enter_mobile_no);
        mobile.setText("0569200120");
        // The keyboard's search action starts the search as well, without the Next button.
        mobile.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shownDialogWith(R.id.textView_failed_message) != null);
        assertEquals("This number is already taken", text(shownDialogWith(R.id.textView_failed_message).getWindow().getDecorView(), R.id.textView_failed_message));
        // A refused number stores nothing, so Next afterwards starts no screen.
        assertTrue(pref("EXTRA_MSISDN").isEmpty());
        info.findViewById(R.id.button_next).performClick();
        assertNull(nextStarted(info));
    }

    @Test
    public void numberWithANonDigitIsNotReserved() throws Exception {
        SimInfoActivity info = openBlankSimInfo();
        EditText mobile = info.findViewById(R.id.editText_enter_mobile_no);
        // The dash makes the input non-numeric, and the screen refuses it with a toast, so nothing
        // is reserved.
        mobile.setText("05692-0105");
        mobile.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(info.getString(R.string.msg_enter_valid_mo_no), ShadowToast.getTextOfLatestToast());
        assertTrue(pref("EXTRA_MSISDN").isEmpty());
    }

    @Test
    public void tooManySearchesAskForTheCaptchaThenSearchAgain() throws Exception {
        SimInfoActivity info = openBlankSimInfo();
        ((EditText) info.findViewById(R.id.editText_enter_mobile_no)).setText("0569200105");
        // Three searches are allowed before the captcha, and each one is waited for until the
        // backend count reaches i + 1.
        for (int i = 0; i < 3; i++) {
            info.findViewById(R.id.button_next).performClick();
            // The loop index is copied into an effectively final local for use in the lambda.
            int done = i + 1;
            // the reply handled: the waiting dialog is gone
            await(() -> searches() == done && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        }
        // The fourth search is answered with the captcha demand instead of numbers.
        info.findViewById(R.id.button_next).performClick();
        await(() -> shownDialogWith(R.id.textView_failed_message) != null);
        Dialog failed = shownDialogWith(R.id.textView_failed_message);
        assertEquals("Too many searches, please enter the code shown", text(failed.getWindow().getDecorView(), R.id.textView_failed_message));
        // Going back from the failure dialog opens the captcha dialog.
        failed.findViewById(R.id.button_back).performClick();
        await(() -> shownDialogWith(R.id.button_send) != null);
        Dialog captcha = shownDialogWith(R.id.button_send);
        // Reads the first captcha the backend issued and types its answer; the captcha dialog
        // reuses the mobile number field's id for its input.
        String guid = backend.sims.getAsJsonObject("captchas").keySet().iterator().next();
        ((EditText) captcha.findViewById(R.id.editText_enter_mobile_no)).setText(backend.sims.getAsJsonObject("captchas").get(guid).getAsString());
        captcha.findViewById(R.id.button_send).performClick();
        // A correct captcha resets the count, and the search sent with it counts as the first one
        // again.
        await(() -> searches() == 1);
        await(() -> info.findViewById(R.id.frameLayout_choose_mobile_no).getVisibility() == View.VISIBLE);
        assertFalse(captcha.isShowing());
    }

    @Test
    public void reopenedScreenGoesOnWithTheContractPictureTakenBefore() throws Exception {
        SimInfoActivity info = openBlankSimInfo();
        searchAndReserve(info, "0569200105", 2);
        chooseProgram(info, 1);
        takePhoto(info, info.findViewById(R.id.textView_take_contract_picture));
        // Rebuilds the screen from the same intent; the reserved number, the program and the
        // contract picture kept from before still let Next move on.
        SimInfoActivity reopened = Robolectric.buildActivity(SimInfoActivity.class, info.getIntent()).setup().get();
        reopened.findViewById(R.id.button_next).performClick();
        next(reopened, SimConfirmationActivity.class);
    }

    @Test
    public void missingContractPictureIsRefused() throws Exception {
        SimInfoActivity info = openBlankSimInfo();
        // The number and program are chosen but no contract picture is taken, so Next only shows a
        // toast.
        searchAndReserve(info, "0569200105", 0);
        chooseProgram(info, 0);
        info.findViewById(R.id.button_next).performClick();
        assertEquals(info.getString(R.string.msg_enter_contract_pic), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(info));
    }
}
