/*
 * Guesses an audio MIME type from the end of a URL. A static table, filled once when the class
 * loads, maps each MIME type to its file extensions. getMimeTypeFromAudioUrl lowercases the URL
 * and returns the type whose extension is a suffix of it, falling back to "audio/mp4".
 */
package de.cyvevia.framework.utils;

import android.support.annotation.NonNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

public class MimeTypeHelper {

    private static final String AAC_EXTENSION = ".aac";
    private static final String MP3_EXTENSION = ".mp3";
    private static final String MP4_EXTENSION = ".mp4";
    private static final String M3U8_EXTENSION = ".m3u8";
    private static final String AU_EXTENSION = ".au";
    private static final String SND_EXTENSION = ".snd";
    private static final String WAV_EXTENSION = ".wav";
    private static final String MID_EXTENSION = ".mid";
    private static final String RMI_EXTENSION = ".rmi";
    private static final String RA_EXTENSION = ".ra";
    private static final String RAM_EXTENSION = ".ram";
    private static final String MP2T_EXTENSION = ".ts";

    private static final String TYPE_AAC = "audio/aac";
    private static final String TYPE_MPEG = "audio/mpeg";
    private static final String TYPE_MP4 = "audio/mp4";
    private static final String TYPE_X_MPEG = "application/x-mpegURL";
    private static final String TYPE_MP2T = "video/MP2T";
    private static final String TYPE_BASIC = "audio/basic";
    private static final String TYPE_VND_WAV = "audio/vnd.wav";
    private static final String TYPE_MID = "audio/mid";
    private static final String TYPE_REAL_AUDIO = "audio/vnd.rn-realaudio";

    /**
     * Each extension appears under one type only, and every extension starts with a dot, so none
     * is a suffix of another; at most one entry can match, and HashMap's unspecified iteration
     * order does not change the result.
     */
    private static final HashMap<String, HashSet<String>> MIME_TYPE_MAP = new HashMap<>();

    static {
        MIME_TYPE_MAP.put(TYPE_X_MPEG, new HashSet<>(Collections.singletonList(M3U8_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_MP2T, new HashSet<>(Collections.singletonList(MP2T_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_AAC, new HashSet<>(Collections.singletonList(AAC_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_MPEG, new HashSet<>(Collections.singletonList(MP3_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_MP4, new HashSet<>(Collections.singletonList(MP4_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_BASIC, new HashSet<>(Arrays.asList(AU_EXTENSION, SND_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_VND_WAV, new HashSet<>(Collections.singletonList(WAV_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_MID, new HashSet<>(Arrays.asList(MID_EXTENSION, RMI_EXTENSION)));
        MIME_TYPE_MAP.put(TYPE_REAL_AUDIO, new HashSet<>(Arrays.asList(RA_EXTENSION, RAM_EXTENSION)));
    }

    private MimeTypeHelper() {
        // private constructor
    }

    @NonNull
    public static String getMimeTypeFromAudioUrl(@NonNull String audioUrl) {
        // Locale.ROOT makes the match case-insensitive regardless of device language; for example
        // "Track.MP3" becomes "track.mp3" and maps to "audio/mpeg".
        audioUrl = audioUrl.toLowerCase(Locale.ROOT);
        for (final Map.Entry<String, HashSet<String>> entry : MIME_TYPE_MAP.entrySet()) {
            for (final String extension : entry.getValue()) {
                if (audioUrl.endsWith(extension)) {
                    return entry.getKey();
                }
            }
        }
        // Reached when no extension is a suffix. This includes the empty string and URLs with a
        // query or fragment after the extension, such as "a.mp3?x=1".
        return TYPE_MP4;
    }

}
