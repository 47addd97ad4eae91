package ps.ooredoo.fawriExpress.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class ScanZBarActivity extends Activity implements ZBarScannerView.ResultHandler {

    private ZBarScannerView mScannerView;
    private final String TAG = ScanZBarActivity.class.getSimpleName();

    /**
     * Returns the scanned text to the caller under the "scan" extra with RESULT_OK, then finishes
     * after the first result.
     */
    @Override
    public void handleResult(Result result) {
        Log.d(TAG, result.getContents());
        Log.d(TAG, result.getBarcodeFormat().getName());

        Intent scanintent = new Intent();
        scanintent.putExtra("scan", result.getContents());
        setResult(Activity.RESULT_OK, scanintent);
        mScannerView.resumeCameraPreview(this);

        finish();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        mScannerView = new ZBarScannerView(this);    // Programmatically initialize the scanner view
        setContentView(mScannerView);                // Set the scanner view as the content view

    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    /**
     * The handler is registered before the camera starts, so the first scan is delivered here. The
     * camera is stopped again in onPause, so it runs only while the activity is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }
}
