/*
 * One entry of the dynamic menu as Gson maps it: title, alternative title, numeric target, sort
 * order, URL, text colour and nested sub-entries of the same type. The copy constructor rebuilds a
 * whole tree from any IDynamicMenuEntry by recursing into the sub-entries. isValid decides whether
 * ApiConfig keeps the entry.
 */
package de.cyvevia.framework.networking.model;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.enums.MenuTarget;
import de.cyvevia.framework.models.IDynamicMenuEntry;

import java.util.ArrayList;
import java.util.List;

public class ApiMenuEntry implements IDynamicMenuEntry {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("titleAlt")
    private String mTitleAlt;

    @SerializedName("target")
    private int mTarget;

    @SerializedName("order")
    private float mOrder;

    @SerializedName("url")
    private String mUrl;

    @SerializedName("textColor")
    private String mTextColor;

    @SerializedName("subs")
    private List<ApiMenuEntry> mSubEntries = new ArrayList<>();

    public ApiMenuEntry(final IDynamicMenuEntry entry) {
        mTitle = entry.getTitle();
        mTitleAlt = entry.getTitleAlt();
        mTarget = entry.getTarget();
        mOrder = entry.getOrder();
        mUrl = entry.getUrl();
        mTextColor = entry.getTextColor();

        // Each sub-entry is copied through this same constructor, so the copy is as deep as the
        // source tree. A null sub-entry list leaves this entry's list empty.
        if (entry.getSubEntries() != null) {
            Stream.of(entry.getSubEntries()).forEach(subEntry -> mSubEntries.add(new ApiMenuEntry(subEntry)));
        }
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getTitleAlt() {
        return mTitleAlt;
    }

    @Override
    public int getTarget() {
        return mTarget;
    }

    @Override
    public float getOrder() {
        return mOrder;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getTextColor() {
        return mTextColor;
    }

    @Override
    public List<? extends IDynamicMenuEntry> getSubEntries() {
        return mSubEntries;
    }

    /**
     * Kept only with a non-empty title and either at least one sub-entry or a target for which
     * MenuTarget.isInRange is true. For example, title "News" with no subs and a target outside
     * that range is rejected.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mTitle) && hasValidTarget();
    }

    private boolean hasValidTarget() {
        return ((mSubEntries != null && !mSubEntries.isEmpty())
                || MenuTarget.isInRange(mTarget));
    }
}
