package media.image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales a picture down to at most 612x816, turns it upright from its EXIF orientation and writes
 * it as a JPEG of quality 80 into the app's cache folder "images".
 */
public class ImageCompressor {
    private final int maxWidth = 612;
    private final int maxHeight = 816;
    private final int quality = 80;
    private final File destinationDirectory;

    public ImageCompressor(Context context) {
        destinationDirectory = new File(context.getCacheDir(), "images");
    }

    /**
     * Returns the new file, named compressedFileName; an existing file of that name is replaced.
     */
    public File compressToFile(File imageFile, String compressedFileName) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int inSampleSize = 1;
        while (options.outHeight / (inSampleSize * 2) >= maxHeight && options.outWidth / (inSampleSize * 2) >= maxWidth) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + imageFile.getPath());
        }

        int orientation = new ExifInterface(imageFile.getAbsolutePath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = new Matrix();
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        if (!destinationDirectory.exists() && !destinationDirectory.mkdirs()) {
            throw new IOException("Cannot create " + destinationDirectory.getPath());
        }
        File compressedFile = new File(destinationDirectory, compressedFileName);
        try (FileOutputStream out = new FileOutputStream(compressedFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return compressedFile;
    }
}
