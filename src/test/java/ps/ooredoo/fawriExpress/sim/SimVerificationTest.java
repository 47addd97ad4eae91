package ps.ooredoo.fawriExpress.sim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ps.ooredoo.fawriExpress.AppTest;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.data.gson.PackageList;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.features.simInfo.view.SimInfoActivity;
import ps.ooredoo.fawriExpress.features.simSerialVerification.view.SimSerialVerificationActivity;
import ps.ooredoo.fawriExpress.utils.ScanZBarActivity;

/** J2 identity check and J3 SIM serial check (JOBS-2), against the backend stand-in's seed/sims.json. */
public class SimVerificationTest extends AppTest {

    private static final String VALID_ID = "401234562";

    /** Logs in, then opens the identity screen as the home tile "activate SIM" does, camera app and permissions present. */
    private SimIdVerificationActivity openIdScreen() {
        logIn();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        SimIdVerificationActivity screen = Robolectric.buildActivity(SimIdVerificationActivity.class,
                new Intent(app, SimIdVerificationActivity.class)).setup().get();
        View checking = screen.findViewById(R.id.progressBar_checking_update);
        await(() -> checking.getVisibility() == View.GONE);
        return screen;
    }

    /** Picks ID card and types the number. */
    private static void enterId(Activity screen, String number) {
        screen.findViewById(R.id.imageView_identification_card).performClick();
        ((EditText) screen.findViewById(R.id.editText_enter_passport)).setText(number);
    }

    /** Plays the camera app: writes the picture where the app asked and returns RESULT_OK. */
    private static void takePhoto(Activity screen) throws Exception {
        screen.findViewById(R.id.textView_take_id).performClick();
        IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(4001, shot.requestCode);
        File[] photos = screen.getFilesDir().listFiles((dir, name) -> name.startsWith("JPEG_"));
        Files.write(photos[0].toPath(), new byte[20_000]);
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
    }

    private static String pref(String key) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Pref", Context.MODE_PRIVATE);
        return prefs.getString("ps.ooredoo.fawriExpress." + key, "");
    }

    /** J2 up to the serial screen it opens. */
    private SimSerialVerificationActivity openSerialScreen() throws Exception {
        SimIdVerificationActivity screen = openIdScreen();
        enterId(screen, VALID_ID);
        takePhoto(screen);
        screen.findViewById(R.id.button_next).performClick();
        await(() -> nextStarted(screen) != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SimSerialVerificationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SimSerialVerificationActivity.class, next).setup().get();
    }

    @Test
    public void checksIdentityWithCameraPhotoAndOpensSerialScreen() throws Exception {
        openSerialScreen();
        assertEquals(VALID_ID, pref("EXTRA_ID_VALUE"));
        assertEquals("1", pref("EXTRA_ID_TYPE"));
        assertTrue(pref("EXTRA_ID_TYPE_PIC").startsWith("file:"));
    }

    @Test
    public void scannedSerialOfHotSimOpensSimInfoWithItsPlan() throws Exception {
        SimSerialVerificationActivity screen = openSerialScreen();
        screen.findViewById(R.id.textView_read_serial_no).performClick();
        IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ScanZBarActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("scan", "8997001000000000011"));
        screen.findViewById(R.id.button_next).performClick();
        await(() -> nextStarted(screen) != null);
        Intent next = nextStarted(screen);
        assertEquals(SimInfoActivity.class.getName(), next.getComponent().getClassName());
        PackageList plan = Parcels.unwrap(next.getParcelableExtra("ps.ooredoo.fawriExpress.EXTRA_PACKAGE_LIST"));
        assertEquals("301", plan.getPackageId());
        assertEquals("1", pref("EXTRA_OPERATION_TYPE"));
        assertEquals("0569100011", pref("EXTRA_MSISDN"));
        assertEquals("AC-5011", pref("EXTRA_ACCOUNT_ID"));
        assertEquals("8997001000000000011", pref("EXTRA_ICCID"));
    }

    @Test
    public void invalidIdNumberIsRefused() throws Exception {
        SimIdVerificationActivity screen = openIdScreen();
        enterId(screen, "123456789");
        screen.findViewById(R.id.textView_load_id).performClick();
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(4002, pick.requestCode);
        File picture = new File(screen.getFilesDir(), "id.jpg");
        Files.write(picture.toPath(), new byte[20_000]);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        screen.findViewById(R.id.button_next).performClick();
        assertEquals(screen.getString(R.string.msg_enter_valid_id_number), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
    }

    @Test
    public void missingPhotoIsRefused() {
        SimIdVerificationActivity screen = openIdScreen();
        enterId(screen, VALID_ID);
        screen.findViewById(R.id.button_next).performClick();
        assertEquals(screen.getString(R.string.msg_load_pic_id_pass), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
    }

    @Test
    public void emptySerialIsRefused() throws Exception {
        SimSerialVerificationActivity screen = openSerialScreen();
        screen.findViewById(R.id.button_next).performClick();
        assertEquals(screen.getString(R.string.msg_empty_serial_no), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
    }

    @Test
    public void unknownSerialShowsServerError() throws Exception {
        SimSerialVerificationActivity screen = openSerialScreen();
        ((EditText) screen.findViewById(R.id.editText_enter_serial_no)).setText("8997001000000009999");
        screen.findViewById(R.id.button_next).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textView_failed_serial) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The SIM serial number is not known", ((TextView) dialog.findViewById(R.id.textView_failed_serial)).getText().toString());
        assertNull(nextStarted(screen));
    }
}
