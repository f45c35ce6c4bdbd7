/*
 * Stores objects as JSON files in the app's internal files directory, one file per FileEnum name,
 * and reads them back with Gson. Both methods lock the same instance, so a read and a write
 * through it never overlap, and each returns quietly once the context is gone.
 */
package org.alrirex.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class CacheStorage implements ICacheStorage {

    /**
     * Held weakly so the storage does not keep the context alive; after it is collected, reads
     * return null and writes are skipped.
     */
    private WeakReference<Context> mRefContext;
    private final Gson mGson;

    CacheStorage(Context context) {
        mRefContext = new WeakReference<>(context);
        mGson = new Gson();

    }

    @Override
    public synchronized <T> T readFile(FileEnum makeEnum, Class<T> type) {
        if (mRefContext == null || mRefContext.get() == null) {
            return null;
        }

        File file = new File(mRefContext.get().getFilesDir(), makeEnum.getFilename());

        if (!file.exists()) {
            return null;
        }

        BufferedReader bufferedReader;

        try {
            bufferedReader = new BufferedReader(new FileReader(file));
        } catch (FileNotFoundException ignored) {
            return null;
        }

        // A JSON syntax error deletes the file, so the next read finds no file and returns null at
        // once.
        try {
            return mGson.fromJson(bufferedReader, type);

        } catch (JsonSyntaxException ignored) {
            // повреждённый кэш удаляется
            file.delete();
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    @Override
    public synchronized void writeData(Object data, FileEnum makeEnum) {
        if (mRefContext == null || mRefContext.get() == null) {
            return;
        }

        File parent = mRefContext.get().getFilesDir();

        if (!parent.exists() && !parent.mkdirs()) {
            return;
        }

        File file = new File(parent, makeEnum.getFilename());

        // Opening the stream truncates any existing file, so each write replaces the whole
        // previous content.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(mGson.toJson(data).getBytes());
        } catch (IOException ignored) {

        }
    }

}
