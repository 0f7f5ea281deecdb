package app.start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Instant;

/**
 * The device's media store for the start command's -Dstart.gallery=true (Robolectric's device has none): the pictures
 * and the short video of src/test/resources/app/start/gallery, copied into the device's shared storage as a phone
 * keeps them (DCIM/Camera, Pictures/Screenshots), with their rows in the store's one files table (folders, names,
 * sizes, mime types, dates). It answers queries of content://media/external/file and of the images and video
 * collections (their views of that table) with the caller's projection, selection and order.
 */
public class DeviceGallery extends ContentProvider {

    /** Each file: its place in shared storage, its mime type and when it was taken. */
    private static final String[][] FILES = {
            {"DCIM/Camera/IMG_20240601_193015.jpg", "sunset.jpg", "image/jpeg", "2024-06-01T19:30:15Z"},
            {"DCIM/Camera/IMG_20240603_111204.jpg", "hills.jpg", "image/jpeg", "2024-06-03T11:12:04Z"},
            {"DCIM/Camera/VID_20240604_170842.mp4", "clip.mp4", "video/mp4", "2024-06-04T17:08:42Z"},
            {"DCIM/Camera/IMG_20240605_082130.jpg", "flower.jpg", "image/jpeg", "2024-06-05T08:21:30Z"},
            {"Pictures/Screenshots/Screenshot_20240606_214455.png", "screenshot.png", "image/png", "2024-06-06T21:44:55Z"},
    };

    private SQLiteDatabase db;

    /** Registers the store under the media authority and puts the files and their rows in. */
    static void install() throws IOException {
        DeviceGallery store = Robolectric.setupContentProvider(DeviceGallery.class, MediaStore.AUTHORITY);
        File root = Environment.getExternalStorageDirectory();
        for (String[] file : FILES) {
            File target = new File(root, file[0]);
            try (InputStream in = DeviceGallery.class.getResourceAsStream("gallery/" + file[1])) {
                Files.createDirectories(target.getParentFile().toPath());
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            long taken = Instant.parse(file[3]).getEpochSecond();
            target.setLastModified(taken * 1000);
            ContentValues row = new ContentValues();
            row.put(FileColumns.DATA, target.getPath());
            row.put(FileColumns.DISPLAY_NAME, target.getName());
            row.put(FileColumns.MIME_TYPE, file[2]);
            row.put(FileColumns.MEDIA_TYPE, file[2].startsWith("video/")
                    ? FileColumns.MEDIA_TYPE_VIDEO : FileColumns.MEDIA_TYPE_IMAGE);
            row.put(FileColumns.SIZE, target.length());
            row.put(FileColumns.DATE_ADDED, taken);
            row.put(FileColumns.DATE_MODIFIED, taken);
            row.put(FileColumns.PARENT, store.folder(target.getParentFile()));
            store.db.insert("files", null, row);
        }
    }

    /** The row id of a folder, its row (and its parents') made when first asked for. */
    private long folder(File dir) {
        try (Cursor c = db.query("files", new String[]{FileColumns._ID}, FileColumns.DATA + "=?",
                new String[]{dir.getPath()}, null, null, null)) {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        ContentValues row = new ContentValues();
        row.put(FileColumns.DATA, dir.getPath());
        row.put(FileColumns.DISPLAY_NAME, dir.getName());
        row.put(FileColumns.MEDIA_TYPE, FileColumns.MEDIA_TYPE_NONE);
        row.put(FileColumns.PARENT, dir.equals(Environment.getExternalStorageDirectory()) ? 0 : folder(dir.getParentFile()));
        return db.insert("files", null, row);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " media_type INTEGER, _size INTEGER, date_added INTEGER, date_modified INTEGER, parent INTEGER)");
        db.execSQL("CREATE VIEW images AS SELECT * FROM files WHERE media_type = " + FileColumns.MEDIA_TYPE_IMAGE);
        db.execSQL("CREATE VIEW video AS SELECT * FROM files WHERE media_type = " + FileColumns.MEDIA_TYPE_VIDEO);
        return true;
    }

    /** content://media/{volume}/file, .../images/media and .../video/media. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String collection = uri.getPath().replaceFirst("^/[^/]+/", "");
        String table = collection.equals("file") ? "files"
                : collection.equals("images/media") ? "images" : collection.equals("video/media") ? "video" : null;
        return table == null ? null : db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The store takes no new media from the app in these runs. */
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
