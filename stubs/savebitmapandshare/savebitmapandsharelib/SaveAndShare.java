/*
 * Stand-in for ImageSaveandShare (myinnos, package in.myinnos.savebitmapandsharelib, imported by the app
 * as "savebitmapandsharelib"): no registry serves it. Only the save(...) call ReferActivity makes.
 */
package savebitmapandsharelib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a PNG in the app's own pictures folder (the cache folder when there is no
 * external storage) and, when asked, offers it to other apps with a subject and a text.
 * Sharing goes through the FileProvider with authority "<package>.provider" (declared in the
 * manifest, paths in res/xml/file_paths).
 */
public class SaveAndShare {

    public static void save(Context context, Bitmap bitmap, String imageName, String imageTitle, String message,
                            boolean share) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, imageName + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }

        if (share) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_SUBJECT, imageTitle);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, imageTitle));
        }
    }
}
