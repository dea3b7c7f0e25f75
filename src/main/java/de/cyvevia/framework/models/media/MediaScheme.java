/*
 * Parses a media URL into a content mode from 0 to 5, a content id from the last path segment, and
 * optional referer and container query values. It carries them between Android components as a
 * Parcelable. Every field is final, and the getters are the only way out. Mode 5 is the fallback
 * for empty, unrecognised or opaque input.
 */
package de.cyvevia.framework.models.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class MediaScheme implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, so its reads must follow the order
     * writeToParcel writes in.
     */
    public static final Creator<MediaScheme> CREATOR = new Creator<MediaScheme>() {
        public MediaScheme createFromParcel(Parcel source) {
            return new MediaScheme(source);
        }

        public MediaScheme[] newArray(int size) {
            return new MediaScheme[size];
        }
    };
    /**
     * The switch and the podcast checks compare against string literals, not these constants, so
     * editing a constant alone changes no behavior.
     */
    private static final String TYPE_AUDIO_ON_DEMAND = "onDemandAudio";
    private static final String TYPE_AUDIO_LIVE_STREAM = "livestreamAudio";
    private static final String TYPE_VIDEO_ON_DEMAND = "onDemandVideo";
    private static final String TYPE_VIDEO_LIVE_STREAM = "livestreamVideo";
    private static final String TYPE_POD_CAST = "podcast";
    private static final String TYPE_UNKNOWN = "unknown";
    private static final String PARAMETER_CONTEXT = "referer";
    private static final String PARAMETER_CONTAINER = "container";
    private static final String PARAMETER_POD_CAST = "containerType";
    private final int mContentMode;
    private final String mContentId;
    private final String mContextUrl;
    private final String mContentContainerId;

    public MediaScheme(String url) {
        // Null or empty input yields mode 5 with every string field null.
        if (TextUtils.isEmpty(url)) {
            this.mContentMode = 5;
            this.mContentId = null;
            this.mContextUrl = null;
            this.mContentContainerId = null;
        } else {
            Uri uri = Uri.parse(url);
            if (uri.isHierarchical()) {
                this.mContentMode = getContentModeForType(TextUtils.equals("podcast", uri.getQueryParameter(PARAMETER_POD_CAST)) ? "podcast" : uri.getAuthority());
            } else {
                // For opaque URIs such as "mailto:x", the helper returns null, so the mode falls
                // to "unknown", which maps to 5.
                this.mContentMode = getContentModeForType(TextUtils.equals("podcast", this.getQueryParameterFromUri(uri, PARAMETER_POD_CAST)) ? "podcast" : "unknown");
            }
            this.mContentId = uri.getLastPathSegment();
            this.mContextUrl = this.getQueryParameterFromUri(uri, PARAMETER_CONTEXT);
            this.mContentContainerId = this.getQueryParameterFromUri(uri, PARAMETER_CONTAINER);
        }

    }

    /**
     * Skips parsing and takes the mode as given, with no range check. Context and container stay
     * null.
     */
    public MediaScheme(int contentMode, @NonNull String contentId) {
        this.mContentMode = contentMode;
        this.mContentId = contentId;
        this.mContextUrl = null;
        this.mContentContainerId = null;
    }

    /**
     * Reads the int, then the three strings, mirroring writeToParcel exactly.
     */
    protected MediaScheme(Parcel in) {
        this.mContentMode = in.readInt();
        this.mContentId = in.readString();
        this.mContextUrl = in.readString();
        this.mContentContainerId = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mContentMode);
        dest.writeString(this.mContentId);
        dest.writeString(this.mContextUrl);
        dest.writeString(this.mContentContainerId);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android's Uri throws UnsupportedOperationException for non-hierarchical URIs. This turns
     * that into null after printing the trace.
     */
    private String getQueryParameterFromUri(@NonNull Uri uri, @NonNull String paramName) {
        try {
            return uri.getQueryParameter(paramName);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String toString() {
        return "MediaScheme{mContentMode=" + this.mContentMode + ", mContentId='" + this.mContentId + '\'' + ", mContextUrl='" + this.mContextUrl + '\'' + ", mContentContainerId='" + this.mContentContainerId + '\'' + '}';
    }

    public int getContentMode() {
        return this.mContentMode;
    }

    public String getContentId() {
        return this.mContentId;
    }

    public String getContentContainerId() {
        return this.mContentContainerId;
    }

    public String getContextUrl() {
        return this.mContextUrl;
    }

    /**
     * Maps the five known type names to 0 through 4. Null, empty or any other string, including
     * "unknown", gives 5.
     */
    private static int getContentModeForType(String contentType) {
        if (!TextUtils.isEmpty(contentType)) {
            switch(contentType) {
            case "onDemandAudio":
                return 0;
            case "livestreamAudio":
                return 1;
            case "onDemandVideo":
                return 2;
            case "livestreamVideo":
                return 3;
            case "podcast":
                return 4;
            }
        }

        return 5;
    }
}
