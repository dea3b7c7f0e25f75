/*
 * Maps one match date of a league, the middle level of the push sport tree between ApiPushData and
 * the games held in ApiPushChild.
 */
package de.cyvevia.framework.networking.model.push;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.push.IPushChild;
import de.cyvevia.framework.models.push.IPushChildren;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped match date; its games are under "child".
 */
public class ApiPushChildren implements IPushChildren {

    /**
     * Zero when the key is absent.
     */
    @SerializedName("id")
    private int mId;

    @SerializedName("type")
    private String mType;

    @SerializedName("date")
    private String mDate;

    /**
     * Starts empty, so a date without a "child" key yields no games instead of null.
     */
    @SerializedName("child")
    private List<ApiPushChild> mChild = new ArrayList<>();

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getDate() {
        return mDate;
    }

    @Override
    public List<? extends IPushChild> getChild() {
        return mChild;
    }
}
