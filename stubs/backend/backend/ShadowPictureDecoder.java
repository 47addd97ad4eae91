// The phone's image decoder for a picture opened as a file descriptor, which Robolectric's legacy graphics
// leave out: this host's part, like AppStart.playPhone. Applied to every run of the app here by
// src/test/resources/robolectric.properties.
package backend;

import android.graphics.ImageDecoder;
import android.os.Build;

import java.io.FileDescriptor;
import java.io.FileInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/** Reads the picture as a stream instead. */
@Implements(value = ImageDecoder.class, minSdk = Build.VERSION_CODES.P)
public class ShadowPictureDecoder extends ShadowImageDecoder {

    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) {
        return nCreate(new FileInputStream(fd), new byte[8192], preferAnimation, source);
    }
}
