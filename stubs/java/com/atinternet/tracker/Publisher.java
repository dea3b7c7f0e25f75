// Stand-in for AT Internet's Publisher: keeps the campaign and its fields; sendImpression records
// them in Tracker.HITS.
package com.atinternet.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Setters chain and store each field by name after the campaign id. sendImpression copies them
 * into a publisher hit in Tracker.HITS.
 */
public class Publisher {
    private final Map<String, String> mValues = new LinkedHashMap<>();

    Publisher(String campaignId) {
        mValues.put("campaignId", campaignId);
    }

    private Publisher set(String key, String value) {
        mValues.put(key, value);
        return this;
    }

    public Publisher setGeneralPlacement(String generalPlacement) {
        return set("generalPlacement", generalPlacement);
    }

    public Publisher setVariant(String variant) {
        return set("variant", variant);
    }

    public Publisher setDetailedPlacement(String detailedPlacement) {
        return set("detailedPlacement", detailedPlacement);
    }

    public Publisher setCreation(String creation) {
        return set("creation", creation);
    }

    public Publisher setFormat(String format) {
        return set("format", format);
    }

    public Publisher setUrl(String url) {
        return set("url", url);
    }

    public Publisher setAdvertiserId(String advertiserId) {
        return set("advertiserId", advertiserId);
    }

    public void sendImpression() {
        Tracker.send("publisher", mValues);
    }
}
