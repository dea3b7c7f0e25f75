/*
 * Maps one league, the level directly under ApiPushSportData: its id, type, text and the match
 * dates below it.
 */
package de.cyvevia.framework.networking.model.push;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.push.IPushChildren;
import de.cyvevia.framework.models.push.IPushData;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped league; its match dates are under "children".
 */
public class ApiPushData implements IPushData {

    /**
     * Zero when the key is absent.
     */
    @SerializedName("id")
    private int mId;

    @SerializedName("type")
    private String mType;

    @SerializedName("text")
    private String mText;

    /**
     * The empty default keeps getChildren from returning null when the "children" key is absent.
     */
    @SerializedName("children")
    private List<ApiPushChildren> mChildren = new ArrayList<>();

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getText() {
        return mText;
    }

    @Override
    public List<? extends IPushChildren> getChildren() {
        return mChildren;
    }
}
