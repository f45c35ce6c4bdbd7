/*
 * Reads the device's phone contacts through the contacts content provider and wraps each phone row
 * as a value holding an id, name, number and optional photo bitmap. getContactsFromList walks the
 * phone rows and, for each one, calls queryContactImage to load the photo from the data table by
 * that row's photo id. Instances sort by name, then number, then id, with null values first. When
 * the query fails, for example without the read-contacts permission, or when it finds no rows, the
 * outer catch swallows the exception and the list comes back empty.
 */
package com.calvedex.baby_ru.model;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactObject implements Serializable, Comparable<ContactObject> {

    private String contactIdIdx;
    private String nameIdx;
    private String phoneNumberIdx;
    private Bitmap photoIdIdx;

    public ContactObject() {
    }

    public ContactObject(String contactIdIdx, String nameIdx, String phoneNumberIdx, Bitmap photoIdIdx) {
        this.contactIdIdx = contactIdIdx;
        this.nameIdx = nameIdx;
        this.phoneNumberIdx = phoneNumberIdx;
        this.photoIdIdx = photoIdIdx;
    }

    /**
     * Builds one ContactObject per phone-number row, so a contact with two numbers appears twice.
     * A failed photo load is logged and leaves that one photo null without stopping the loop.
     */
    public static List<ContactObject> getContactsFromList(Context activity) {
        List<ContactObject> contacts = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A null projection, selection and sort order fetch all columns of every phone row, in
            // the provider's default order.
            cursor =
                    activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, null, null, null);
            int contactNameIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int contactIdIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
            int phoneNumberIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int photoIdIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_ID);
            // The do-while reads the first row before checking anything, so an empty cursor throws
            // on the first getString, and the catch below then returns the still-empty list.
            cursor.moveToFirst();

            do {
                String idx = cursor.getString(contactIdIdx);
                String nameIdx = cursor.getString(contactNameIdx);
                String phoneNumberIdx2 = cursor.getString(phoneNumberIdx);
                Bitmap photoIdIdx2 = null;
                try {
                    // The photo id is the _ID of a row in the contacts Data table, which
                    // queryContactImage looks up.
                    photoIdIdx2 = queryContactImage(cursor.getInt(photoIdIdx), activity);
                } catch (Exception e) {
                    Log.i("happymama", e.getMessage());
                }
                contacts.add(new ContactObject(idx, nameIdx, phoneNumberIdx2, photoIdIdx2));

            } while (cursor.moveToNext());
        } catch (Exception ignored) {
        } finally {
            // Closing in finally releases the cursor both on success and after any exception; the
            // null check covers a query that returned nothing or that threw before assignment.
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }

    private static Bitmap queryContactImage(int imageDataRow, Context context) {
        byte[] imageBytes;
        // Selects only the PHOTO column of the data row whose _ID matches, passing the id as a
        // bound selection argument.
        Cursor c = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{
                        ContactsContract.CommonDataKinds.Photo.PHOTO
                }, ContactsContract.Data._ID + "=?",
                new String[]{Integer.toString(imageDataRow)}, null
        );
        // Each path either reads the first row's blob or leaves imageBytes null, and the cursor is
        // closed before any decoding starts.
        if (c != null) {
            if (c.moveToFirst()) {
                imageBytes = c.getBlob(0);
            } else {
                imageBytes = null;
            }
            c.close();
        } else {
            imageBytes = null;
        }

        if (imageBytes != null) {
            // decodeByteArray returns null when the bytes are not a decodable image, so callers
            // get null in that case as well.
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } else {
            return null;
        }
    }

    /**
     * Orders by name, then phone number, then contact id; a null value comes before any other.
     * Returns 0 when the other object is null.
     */
    @Override
    public int compareTo(ContactObject another) {
        if (another == null) return 0;
        int i = compareNullable(nameIdx, another.nameIdx);
        if (i != 0) return i;
        i = compareNullable(phoneNumberIdx, another.phoneNumberIdx);
        if (i != 0) return i;
        i = compareNullable(contactIdIdx, another.contactIdIdx);
        if (i != 0) return i;
        return 0;//equals
    }

    /**
     * Null-first ordering for a single field: (null, "Ann") gives -1 and ("Ann", null) gives 1.
     * Otherwise String.compareTo decides, which is case-sensitive, so "ann" sorts after "Bob".
     */
    private static int compareNullable(String a, String b) {
        if (a == null) return b == null ? 0 : -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }

    public String getContactIdIdx() {
        return contactIdIdx;
    }

    public String getNameIdx() {
        return nameIdx;
    }

    public String getPhoneNumberIdx() {
        return phoneNumberIdx;
    }

    public Bitmap getPhotoIdIdx() {
        return photoIdIdx;
    }

    public void setContactIdIdx(String contactIdIdx) {
        this.contactIdIdx = contactIdIdx;
    }

    public void setNameIdx(String nameIdx) {
        this.nameIdx = nameIdx;
    }

    public void setPhoneNumberIdx(String phoneNumberIdx) {
        this.phoneNumberIdx = phoneNumberIdx;
    }

    public void setPhotoIdIdx(Bitmap photoIdIdx) {
        this.photoIdIdx = photoIdIdx;
    }
}
