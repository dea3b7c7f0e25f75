/*
 * Reads a raw resource fully into a String, and can parse that text as JSON into a given class
 * with Gson.
 */
package de.cyvevia.framework.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RawRes;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RawResourceReader {
	private RawResourceReader(){};

	public static String readString(Context context, @RawRes int res) throws IOException {
		InputStream inputStream = null;

		try {
			inputStream = context.getResources().openRawResource(res);

			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

			// Copies one byte at a time until read returns -1 at end of stream. toString then
			// decodes the bytes with the platform default charset.
			int i = inputStream.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			return byteArrayOutputStream.toString();

		} catch (IOException e) {
			throw new IOException(e);
		} finally {
			// Closing in finally releases the stream on success and on failure alike.
			if (inputStream != null) {
				inputStream.close();
			}
		}
	}

	@NonNull
	public static <T> T readObject(Context context, @RawRes int res, Class<T> target) throws IOException {
		String json = readString(context, res);
		return new Gson().fromJson(json, target);
	}
}
