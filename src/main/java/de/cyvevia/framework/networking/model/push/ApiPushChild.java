/*
 * Maps one game, the leaf of the push sport tree under ApiPushChildren: a numeric id, type, time,
 * match day and text, all taken as raw JSON values.
 */
package de.cyvevia.framework.networking.model.push;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.push.IPushChild;

/**
 * Gson-mapped game.
 */
public class ApiPushChild implements IPushChild {

    /**
     * Zero when the key is absent, which cannot be told apart from a real id of 0.
     */
    @SerializedName("id")
    private int mId;

    @SerializedName("type")
    private String mType;

    @SerializedName("time")
    private String mTime;

    @SerializedName("matchDay")
    private String mMatchDay;

    @SerializedName("text")
    private String mText;

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getTime() {
        return mTime;
    }

    @Override
    public String getMatchDay() {
        return mMatchDay;
    }

    @Override
    public String getText() {
        return mText;
    }
}
