// Stand-in for me.dm7.barcodescanner.zbar.ZBarScannerView (zbar dropped: its camera/native view can't run on the JVM).
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * No camera: a decoded code is handed in through {@link #onBarcodeDecoded(Result)}, which delivers it
 * as the camera preview would, once, while the camera is started and until resumeCameraPreview.
 */
public class ZBarScannerView extends FrameLayout {
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler mResultHandler;
    private boolean mPreviewing;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
    }

    public void startCamera() {
        mPreviewing = true;
    }

    public void stopCamera() {
        mPreviewing = false;
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
        mPreviewing = true;
    }

    /** Returns false when no started camera with a handler would have seen the code. */
    public boolean onBarcodeDecoded(Result result) {
        if (!mPreviewing || mResultHandler == null) {
            return false;
        }
        mPreviewing = false;
        mResultHandler.handleResult(result);
        return true;
    }
}
