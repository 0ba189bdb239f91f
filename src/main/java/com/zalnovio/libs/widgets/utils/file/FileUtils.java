/*
 * Both public methods wrap blocking work in an Observable that deliver runs on the io scheduler,
 * and the success or the error reaches the listener on the main thread. Each method gets a new
 * timestamped JPEG path from newPictureFile and writes the picture there. addToGallery then
 * inserts a MediaStore entry and copies the file's bytes into it. Any IOException or Glide failure
 * along the way ends in fialed instead of success.
 */
package com.zalnovio.libs.widgets.utils.file;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves pictures to the app's picture folder and adds them to the system gallery. The work runs
 * off the main thread; the listener is called on the main thread.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Writes bitmap as a JPEG picture.
     */
    public static void saveSharePic(Context context, Bitmap bitmap, DownLoadListener listener) {
        // Only the application context is captured by the background work, not the caller's
        // context.
        Context app = context.getApplicationContext();
        deliver(Observable.fromCallable(() -> {
            // A null bitmap becomes an error, so the listener gets fialed rather than a crash.
            if (bitmap == null) {
                throw new IOException("no picture");
            }
            File file = newPictureFile(app, ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                // compress returns false when it cannot encode, and that is turned into an error
                // too.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IOException("cannot encode picture");
                }
            }
            addToGallery(app, file);
            return file;
        }), listener);
    }

    /**
     * Downloads the picture at url (through Glide's cache) and saves a copy of it.
     */
    public static void downloadImage(Context context, String url, DownLoadListener listener) {
        Context app = context.getApplicationContext();
        deliver(Observable.fromCallable(() -> {
            // get() blocks until Glide has the file, which is allowed here because this runs on
            // the io scheduler. Load errors are thrown from get() and reach fialed.
            File cached = Glide.with(app).asFile().load(url).submit().get();
            File file = newPictureFile(app, ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                // The copy leaves Glide's cached file untouched.
                copy(cached, out);
            }
            addToGallery(app, file);
            return file;
        }), listener);
    }

    private static void deliver(Observable<File> task, DownLoadListener listener) {
        //noinspection ResultOfMethodCallIgnored
        task.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    // A null listener is allowed: the work still runs and its result is dropped.
                    if (listener != null) {
                        listener.success(file);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.fialed(throwable);
                    }
                });
    }

    private static File newPictureFile(Context context, String suffix) throws IOException {
        // The app's external pictures folder can be null when storage is unavailable. In that case
        // an internal folder of the same name is used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The name comes from the current time in milliseconds.
        return new File(dir, "IMG_" + System.currentTimeMillis() + suffix);
    }

    /**
     * The saved file stays in the app folder; the gallery gets its own copy.
     */
    private static void addToGallery(Context context, File file) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // Every entry is labelled JPEG, which matches the only suffix the callers pass.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert can return null, and openOutputStream can return null too. Each case is turned
        // into an IOException.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("cannot add the picture to the gallery");
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("cannot write the picture to the gallery");
            }
            copy(file, out);
        }
    }

    private static void copy(File from, OutputStream out) throws IOException {
        // Only the input is closed here; the caller owns and closes out.
        try (InputStream in = new FileInputStream(from)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }

    public interface DownLoadListener {
        void success(File file);

        void fialed(Throwable t);
    }
}
