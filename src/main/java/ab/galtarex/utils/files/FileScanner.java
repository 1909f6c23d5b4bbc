package ab.galtarex.utils.files;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Asks the media scanner to index a file, so it shows up in the gallery and MediaStore.
 */
public class FileScanner {
    private final Context context;

    public FileScanner(Context context) {
        this.context = context;
    }

    public void scan(File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
