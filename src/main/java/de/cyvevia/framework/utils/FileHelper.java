/*
 * Drains an InputStream into a String and closes the stream in every case, logging I/O errors
 * instead of throwing them.
 */
package de.cyvevia.framework.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHelper {

    private static final String TAG = FileHelper.class.getSimpleName();
    private static final int BYTE_BUFFER = 1024;

    private FileHelper() {

    }

    @Nullable
    public static String readToString(@NonNull InputStream inputStream) {
        final byte[] byteBuffer = new byte[BYTE_BUFFER];

        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            int length;

            // Reads up to 1024 bytes per pass and copies only the count actually read, until read
            // returns -1 at the end of the stream.
            while ((length = inputStream.read(byteBuffer)) != -1) {
                byteArrayOutputStream.write(byteBuffer, 0, length);
            }
            byteArrayOutputStream.close();

        } catch (final IOException e) {
            // After a read error, whatever was buffered so far, possibly nothing, is still
            // returned.
            Log.d(TAG, "Cant Convert Json to String", e);
        } finally {
            try {
                inputStream.close();
            } catch (final IOException e) {
                Log.d(TAG, "Cant close input stream", e);
            }
        }
        // The bytes are decoded with the platform default charset.
        return byteArrayOutputStream.toString();
    }
}
