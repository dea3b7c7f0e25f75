/*
 * An artist image given as a list of variants, each carrying its attributes (name, width, height,
 * MIME type, URL) under the "@attributes" key. The four public lookups pick one variant by its
 * name attribute, for big or small sizes in 16x9 or 1x1. Each returns that variant's attributes,
 * or null. Width and height stay strings exactly as read.
 */
package de.cyvevia.framework.networking.model.media;

import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiArtistImage {

    /**
     * Names matched against each variant's "name" attribute with equals, so the match is exact and
     * case-sensitive.
     */
    private final static String VARIANT_BIG_16X9 = "variantBig16x9";
    private final static String VARIANT_SMALL_16X9 = "variantSmall16x9";
    private final static String VARIANT_BIG_1X1 = "variantBig1x1";
    private final static String VARIANT_SMALL_1X1 = "variantSmall1x1";

    @SerializedName(value = "imageVariant")
    private List<ApiArtistImageVariant> mVariants = new ArrayList<>();

    public List<ApiArtistImageVariant> getVariants() {
        return mVariants;
    }

    @Nullable
    public ApiArtistImageAttributes getBig16x9ImageAttributes() {
        return findImageAttributes(VARIANT_BIG_16X9);
    }

    @Nullable
    public ApiArtistImageAttributes getSmall16x9ImageAttributes() {
        return findImageAttributes(VARIANT_SMALL_16X9);
    }

    @Nullable
    public ApiArtistImageAttributes getBig1x1ImageAttributes() {
        return findImageAttributes(VARIANT_BIG_1X1);
    }

    @Nullable
    public ApiArtistImageAttributes getSmall1x1ImageAttributes() {
        return findImageAttributes(VARIANT_SMALL_1X1);
    }

    /**
     * Returns the attributes of the first variant whose name equals variantName, skipping variants
     * without attributes. A null list or no match gives null. With variants named
     * "variantSmall1x1" then "variantBig16x9", asking for VARIANT_BIG_16X9 returns the second
     * entry's attributes.
     */
    @Nullable
    private ApiArtistImageAttributes findImageAttributes(final String variantName) {
        if (mVariants != null) {
            final Optional<ApiArtistImageVariant> variant = Stream.of(mVariants).filter((v) -> {
                final ApiArtistImageAttributes attributes = v.getAttributes();
                return attributes != null && variantName.equals(attributes.getName());
            }).findFirst();
            if (variant.isPresent()) {
                return variant.get().getAttributes();
            }
        }
        return null;
    }

    public static class ApiArtistImageVariant {
        @SerializedName("@attributes")
        private ApiArtistImageAttributes mAttributes;

        public ApiArtistImageAttributes getAttributes() {
            return mAttributes;
        }
    }

    public static class ApiArtistImageAttributes {
        @SerializedName("name")
        private String mName;

        @SerializedName("width")
        private String mWidth;

        @SerializedName("height")
        private String mHeight;

        @SerializedName("mimeType")
        private String mMimeType;

        @SerializedName("url")
        private String mUrl;

        public String getName() {
            return mName;
        }

        public String getWidth() {
            return mWidth;
        }

        public String getHeight() {
            return mHeight;
        }

        public String getMimeType() {
            return mMimeType;
        }

        public String getUrl() {
            return mUrl;
        }
    }
}
