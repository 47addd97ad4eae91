/*
 * Tests the two checks that open the SIM activation: the identity screen and the serial screen.
 * openIdScreen logs in, allows the camera, waits for the screen's check to finish, chooses the ID
 * card and types a number. openSerialScreen then adds a camera photo and passes on to the serial
 * screen. The tests check the values the app saves in its shared preferences, the local refusals
 * shown as toasts, the backend's error dialog for an unknown serial, and a barcode scan of a hot
 * SIM's serial that carries its plan on to the SIM info screen.
 */
package ps.ooredoo.fawriExpress.sim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.PackageList;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.features.simInfo.view.SimInfoActivity;
import ps.ooredoo.fawriExpress.features.simSerialVerification.view.SimSerialVerificationActivity;
import ps.ooredoo.fawriExpress.utils.ScanZBarActivity;

/** The identity check and the SIM serial check, against the backend stand-in's seed/sims.json. */
public class SimVerificationTest extends SimActivationSteps {

    /**
     * The ID number the tests expect to be accepted; 123456789 is refused.
     */
    private static final String VALID_ID = "401234562";

    /** Logs in, then opens the identity screen as the home tile "activate SIM" does; ID card and number typed. */
    private SimIdVerificationActivity openIdScreen(String idNumber) {
        logIn();
        allowCamera();
        SimIdVerificationActivity screen = Robolectric.buildActivity(SimIdVerificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SimIdVerificationActivity.class)).setup().get();
        // Waits until the progress bar is gone, so the taps below are not lost while the screen is
        // still checking.
        await(() -> screen.findViewById(R.id.progressBar_checking_update).getVisibility() == View.GONE);
        // Tapping the ID card image picks the ID card type, which is saved as EXTRA_ID_TYPE "1".
        screen.findViewById(R.id.imageView_identification_card).performClick();
        ((EditText) screen.findViewById(R.id.editText_enter_passport)).setText(idNumber);
        return screen;
    }

    /** The identity check with a camera photo, up to the serial screen it opens. */
    private SimSerialVerificationActivity openSerialScreen() throws Exception {
        SimIdVerificationActivity screen = openIdScreen(VALID_ID);
        // Takes the ID photo through the camera path with request code 4001.
        takePhoto(screen, screen.findViewById(R.id.textView_take_id));
        screen.findViewById(R.id.button_next).performClick();
        return next(screen, SimSerialVerificationActivity.class);
    }

    @Test
    public void checksIdentityWithCameraPhotoAndOpensSerialScreen() throws Exception {
        openSerialScreen();
        assertEquals(VALID_ID, pref("EXTRA_ID_VALUE"));
        assertEquals("1", pref("EXTRA_ID_TYPE"));
        // A camera photo is stored as a file: URI.
        assertTrue(pref("EXTRA_ID_TYPE_PIC").startsWith("file:"));
    }

    @Test
    public void scannedSerialOfHotSimOpensSimInfoWithItsPlan() throws Exception {
        SimSerialVerificationActivity screen = openSerialScreen();
        // The read button starts the scanner for a result.
        screen.findViewById(R.id.textView_read_serial_no).performClick();
        IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ScanZBarActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The started activity is also taken off the plain started queue, so the later wait on
        // nextStarted sees the next screen and not the scanner.
        shadowOf(screen).getNextStartedActivity();
        ScanZBarActivity scanner = Robolectric.buildActivity(ScanZBarActivity.class, scan.intent).setup().get();
        Result code = new Result();
        code.setContents("8997001000000000011");
        code.setBarcodeFormat(BarcodeFormat.CODE128);
        // The first child of the scanner's content view is the ZBarScannerView; feeding it a
        // decoded CODE128 result makes the scanner finish with the serial.
        assertTrue(((ZBarScannerView) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0)).onBarcodeDecoded(code));
        assertTrue(scanner.isFinishing());
        // Passes the scanner's result code and intent back to the serial screen, as finishing
        // would.
        shadowOf(screen).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        screen.findViewById(R.id.button_next).performClick();
        await(() -> nextStarted(screen) != null);
        Intent next = nextStarted(screen);
        assertEquals(SimInfoActivity.class.getName(), next.getComponent().getClassName());
        // The plan travels as a Parceler-wrapped PackageList extra; for this hot SIM it is package
        // 301.
        PackageList plan = Parcels.unwrap(next.getParcelableExtra("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_LIST"));
        assertEquals("301", plan.getPackageId());
        // Operation type 1 and the SIM's number, account and ICCID are saved for the later
        // screens.
        assertEquals("1", pref("EXTRA_OPERATION_TYPE"));
        assertEquals("0569100011", pref("EXTRA_MSISDN"));
        assertEquals("AC-5011", pref("EXTRA_ACCOUNT_ID"));
        assertEquals("8997001000000000011", pref("EXTRA_ICCID"));
    }

    @Test
    public void invalidIdNumberIsRefused() throws Exception {
        SimIdVerificationActivity screen = openIdScreen("123456789");
        // The ID picture is loaded from the gallery with request code 4002, so the refusal below
        // comes from the number alone.
        screen.findViewById(R.id.textView_load_id).performClick();
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(4002, pick.requestCode);
        // Taken off the plain started queue for the same reason as in the scan test.
        shadowOf(screen).getNextStartedActivity();
        File picture = new File(screen.getFilesDir(), "id.jpg");
        Files.write(picture.toPath(), jpeg());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // A valid photo but an invalid ID number is refused with a toast, and no screen is
        // started.
        screen.findViewById(R.id.button_next).performClick();
        assertEquals(screen.getString(R.string.msg_enter_valid_id_number), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
    }

    @Test
    public void missingPhotoIsRefused() {
        SimIdVerificationActivity screen = openIdScreen(VALID_ID);
        // Without any ID picture Next is refused with a toast before any request.
        screen.findViewById(R.id.button_next).performClick();
        assertEquals(screen.getString(R.string.msg_load_pic_id_pass), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
    }

    @Test
    public void emptySerialIsRefused() throws Exception {
        SimSerialVerificationActivity screen = openSerialScreen();
        // An empty serial is refused with a toast before any request.
        screen.findViewById(R.id.button_next).performClick();
        assertEquals(screen.getString(R.string.msg_empty_serial_no), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
    }

    @Test
    public void unknownSerialShowsServerError() throws Exception {
        SimSerialVerificationActivity screen = openSerialScreen();
        ((EditText) screen.findViewById(R.id.editText_enter_serial_no)).setText("8997001000000009999");
        screen.findViewById(R.id.button_next).performClick();
        await(() -> shownDialogWith(R.id.textView_failed_serial) != null);
        Dialog dialog = shownDialogWith(R.id.textView_failed_serial);
        assertEquals("The SIM serial number is not known", text(dialog.getWindow().getDecorView(), R.id.textView_failed_serial));
        assertNull(nextStarted(screen));
    }
}
