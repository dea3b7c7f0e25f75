/*
 * Gson-mapped pair of lists, one of plain URLs and one of regular expression strings. Both lists
 * start empty, so a config that lacks either key still yields an empty list rather than null.
 */
package de.cyvevia.framework.networking.model;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.IUrlException;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped white or black list of the config.
 */
public class ApiUrlExemption implements IUrlException {

    @SerializedName("urls")
    private List<String> mUrls = new ArrayList<>();

    @SerializedName("regularExpressions")
    private List<String> mRegularExpressions = new ArrayList<>();

    @Override
    public List<String> getUrls() {
        // Returns the parsed list itself, not a copy.
        return mUrls;
    }

    @Override
    public List<String> getRegularExpressions() {
        return mRegularExpressions;
    }
}
