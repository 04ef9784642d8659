/*
 * Each query rescans the files; insert, delete and update change nothing, unlike the real media
 * store.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.Arrays;

// Stands in for the device's media store, which Robolectric lacks: lists the image files under
// external storage, filtered by "bucket_display_name = ?" (the folder's name).
public class MediaStoreProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        // Any non-null selection filters by selectionArgs[0], and sortOrder is ignored, unlike the
        // real provider's SQL selection and ordering.
        addImages(cursor, Environment.getExternalStorageDirectory(), selection == null ? null : selectionArgs[0]);
        return cursor;
    }

    public static void addImages(MatrixCursor cursor, File dir, String bucket) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                addImages(cursor, file, bucket);
            } else if (file.getName().matches("(?i).+\\.(jpe?g|png)") && (bucket == null || bucket.equals(dir.getName()))) {
                cursor.newRow().add("_id", cursor.getCount()).add("bucket_display_name", dir.getName())
                        .add("_display_name", file.getName()).add("_data", file.getPath());
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
