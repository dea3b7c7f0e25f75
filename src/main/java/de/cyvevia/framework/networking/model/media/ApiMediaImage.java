/*
 * Gson-mapped image record that returns rights, caption, title and alt text as parsed, and builds
 * sized image URLs from URL templates held in a variants object. Each of the four URL getters
 * reads one template from mVariants and replaces the width placeholder with the requested width.
 * They return null when the variants object or that template is missing.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IMediaImageModel;

public class ApiMediaImage implements IMediaImageModel {

    /**
     * Marker inside each variant URL template; every occurrence is swapped for the caller's width,
     * e.g. a template ending in img-**width**.jpg with width 640 becomes img-640.jpg.
     */
    private static final String WIDTH_PLACEHOLDER = "**width**";

    @SerializedName("sophoraId")
    private String mSophoraId;
    @SerializedName("rights")
    private String mRights;
    @SerializedName("caption")
    private String mCaption;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("alttext")
    private String mAltText;
    /**
     * May be absent from the JSON, so every URL getter checks it for null before reading a
     * template.
     */
    @SerializedName("variants")
    private ApiImageVariants mVariants;

    @Override
    public String getSophoraId() {
        return mSophoraId;
    }

    @Override
    public String getRights() {
        return mRights;
    }

    @Override
    public String getCaption() {
        return mCaption;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getAltText() {
        return mAltText;
    }

    @Override
    public String get16x9BigImageUrl(int width) {
        String result = null;
        if (mVariants != null) {
            String url = mVariants.getSixteenToNineBigUrl();
            if (url != null) {
                // A template without the marker comes back unchanged; the three other size getters
                // below repeat this same null-checked substitution with their own template.
                result = url.replace(WIDTH_PLACEHOLDER,
                                     String.valueOf(width));
            }
        }
        return result;
    }

    @Override
    public String get16x9SmallImageUrl(int width) {
        String result = null;
        if (mVariants != null) {
            String url = mVariants.getSixteenToNineSmallUrl();
            if (url != null) {
                result = url.replace(WIDTH_PLACEHOLDER,
                                     String.valueOf(width));
            }
        }
        return result;
    }

    @Override
    public String get1x1BigImageUrl(int width) {
        String result = null;
        if (mVariants != null) {
            String url = mVariants.getOneToOneBigUrl();
            if (url != null) {
                result = url.replace(WIDTH_PLACEHOLDER,
                                     String.valueOf(width));
            }
        }
        return result;
    }

    @Override
    public String get1x1SmallImageUrl(int width) {
        String result = null;
        if (mVariants != null) {
            String url = mVariants.getOneToOneSmallUrl();
            if (url != null) {
                result = url.replace(WIDTH_PLACEHOLDER,
                                     String.valueOf(width));
            }
        }
        return result;
    }

}
