/*
 * Persists an access token to a private app file using Java serialization and reads it back. The
 * three file helpers are synchronized on the class, so a write, read or delete through them never
 * overlaps another. I/O and deserialization failures are caught inside the helpers, and a failed
 * read comes back as null.
 */
package com.calvedex.baby_ru.controllers;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@Deprecated
public class ControllerStorage {

    private static final String TAG = "Storage";
    private static final String FILE_TOKEN = "token";

    private static synchronized void writeObjectToFile(Context context, Object obj, String fileName) {
        if (context == null)
            return;

        // Passing a null object deletes the file, so setAccessToken(context, null) clears the
        // stored token.
        if (obj == null) {
            context.deleteFile(fileName);
        } else {
            ObjectOutputStream objectOut = null;
            FileOutputStream fileOut = null;
            try {
                fileOut = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                objectOut = new ObjectOutputStream(fileOut);
                objectOut.writeObject(obj);
                fileOut.getFD().sync();

            } catch (IOException ex) {
            } finally {
                // Closing the ObjectOutputStream also closes the file stream beneath it, so the
                // raw stream is closed directly only when the object stream was never created.
                if (objectOut != null) {
                    try {
                        objectOut.close();
                    } catch (IOException ex) {
                    }
                } else if (fileOut != null) {
                    try {
                        fileOut.close();
                    } catch (IOException ex) {
                    }
                }
            }
        }
    }

    private static synchronized Object readObjectFromFile(Context context, String fileName) {
        if (context == null)
            return null;

        boolean errorToRead = false;
        Object obj = null;

        ObjectInputStream objectIn = null;
        FileInputStream fileIn = null;
        try {
            fileIn = context.getApplicationContext().openFileInput(fileName);
            objectIn = new ObjectInputStream(fileIn);
            obj = objectIn.readObject();
        } catch (FileNotFoundException ex) {
        } catch (IOException | ClassNotFoundException ex) {
            // A file that exists but cannot be read or deserialized is marked for deletion, while
            // an absent file just yields null; in both cases obj stays null.
            errorToRead = true;
        } finally {
            if (objectIn != null) {
                try {
                    objectIn.close();
                } catch (IOException ex) {
                }
            } else if (fileIn != null) {
                try {
                    fileIn.close();
                } catch (IOException ex) {
                }
            }
        }

        // Deletion waits until the streams are closed, and RemoveFile re-enters the class lock
        // that is already held here.
        if (errorToRead) {
            RemoveFile(context, fileName);
        }

        return obj;
    }

    private static synchronized void RemoveFile(Context context, String fileName) {
        if (context == null)
            return;
        try {
            context.getApplicationContext().deleteFile(fileName);
        } catch (Exception ignored) {
        }
    }

    public static void setAccessToken(Context context, String token) {
        writeObjectToFile(context, token, FILE_TOKEN);
    }

    public static String readAccessToken(Context context) {
        return (String) readObjectFromFile(context, FILE_TOKEN);
    }

}
