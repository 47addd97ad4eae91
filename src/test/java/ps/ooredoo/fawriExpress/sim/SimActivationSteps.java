package ps.ooredoo.fawriExpress.sim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

import ps.ooredoo.fawriExpress.AppTest;
import ps.ooredoo.fawriExpress.R;
import ps.ooredoo.fawriExpress.features.simConfirmation.view.SimConfirmationActivity;
import ps.ooredoo.fawriExpress.features.simIdVerification.view.SimIdVerificationActivity;
import ps.ooredoo.fawriExpress.features.simInfo.view.SimInfoActivity;
import ps.ooredoo.fawriExpress.features.simSerialVerification.view.SimSerialVerificationActivity;

/** The agent's steps of the SIM activation shared by the sim tests; seed/sims.json. */
abstract class SimActivationSteps extends AppTest {

    static final String BLANK_SERIAL = "8997001000000000037";

    /** The backend stand-in's activation whose field has that value. */
    static JsonObject activation(List<JsonObject> activations, String field, String value) {
        synchronized (activations) {
            for (JsonObject activation : activations) {
                if (activation.get(field).getAsString().equals(value)) {
                    return activation;
                }
            }
        }
        return null;
    }

    /** The screen the activity started last, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        await(() -> nextStarted(from) != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Checks ID card 401234562 (camera photo) and the serial on the screens the intent opens, up to SIM info. */
    SimInfoActivity openSimInfo(Intent identityScreen, String serial) throws Exception {
        allowCamera();
        SimIdVerificationActivity id = Robolectric.buildActivity(SimIdVerificationActivity.class, identityScreen).setup().get();
        await(() -> id.findViewById(R.id.progressBar_checking_update).getVisibility() == View.GONE);
        id.findViewById(R.id.imageView_identification_card).performClick();
        ((EditText) id.findViewById(R.id.editText_enter_passport)).setText("401234562");
        takePhoto(id, id.findViewById(R.id.textView_take_id));
        id.findViewById(R.id.button_next).performClick();
        SimSerialVerificationActivity serialScreen = next(id, SimSerialVerificationActivity.class);
        ((EditText) serialScreen.findViewById(R.id.editText_enter_serial_no)).setText(serial);
        serialScreen.findViewById(R.id.button_next).performClick();
        return next(serialScreen, SimInfoActivity.class);
    }

    /** A camera app and the camera and storage permissions are present. */
    static void allowCamera() {
        Context app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the roots of the first test's data directory in a static cache
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** A small JPEG picture. */
    static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    SimInfoActivity openBlankSimInfo() throws Exception {
        logIn();
        return openSimInfo(new Intent(RuntimeEnvironment.getApplication(), SimIdVerificationActivity.class), BLANK_SERIAL);
    }

    /** Plays the camera app: writes the picture into the file the app made for it and returns RESULT_OK. */
    static void takePhoto(Activity screen, View button) throws Exception {
        button.performClick();
        IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(4001, shot.requestCode);
        if (nextStarted(screen) != null && nextStarted(screen).getComponent() == null) {
            shadowOf(screen).getNextStartedActivity();
        }
        File[] photos = screen.getFilesDir().listFiles((dir, name) -> name.startsWith("JPEG_") && new File(dir, name).length() == 0);
        Files.write(photos[0].toPath(), jpeg());
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
    }

    /** The row of a list, after laying the list out. */
    static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String pref(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Pref", Context.MODE_PRIVATE).getString("ps.ooredoo.fawriExpress." + key, "");
    }

    /** Types a number, searches it with Next and reserves the result at that position. */
    static void searchAndReserve(SimInfoActivity info, String typed, int position) {
        ((EditText) info.findViewById(R.id.editText_enter_mobile_no)).setText(typed);
        info.findViewById(R.id.button_next).performClick();
        await(() -> rows(info, R.id.recyclerView_choose_mobile_no) > 0);
        row(info, R.id.recyclerView_choose_mobile_no, position).performClick();
        await(() -> !pref("EXTRA_RESERVATION_ID").isEmpty());
    }

    /** Opens the program list (loaded when the screen opened) and picks the program at that position. */
    static void chooseProgram(SimInfoActivity info, int position) {
        await(() -> rows(info, R.id.recyclerView_choose_program) > 0);
        info.findViewById(R.id.relativeLayout_choose_program).performClick();
        row(info, R.id.recyclerView_choose_program, position).performClick();
    }

    /** A blank SIM with number 0569200103 and the program "Blank SIM 80", up to the confirmation screen. */
    SimConfirmationActivity openConfirmation(SimInfoActivity info) throws Exception {
        searchAndReserve(info, "0569200105", 2);
        chooseProgram(info, 1);
        takePhoto(info, info.findViewById(R.id.textView_take_contract_picture));
        info.findViewById(R.id.button_next).performClick();
        return next(info, SimConfirmationActivity.class);
    }
}
