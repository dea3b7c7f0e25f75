/*
 * Request body object built once through the constructor and written to JSON by Gson. Its final
 * fields have no getters, so only the serializer reads them.
 */
package de.cyvevia.framework.networking.model.traffic;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a traffic report sent by the user.
 */
public class ApiTrafficReportParameter {

    @SerializedName("street")
    private final String mStreet;

    /**
     * A boxed Integer, so area, direction and category can be left null. With Gson's default
     * settings, null fields are omitted from the written JSON.
     */
    @SerializedName("area")
    private final Integer mArea;

    @SerializedName("direction")
    private final Integer mDirection;

    @SerializedName("name")
    private final String mName;

    @SerializedName("priority")
    private final String mPriority;

    @SerializedName("description")
    private final String mDescription;

    @SerializedName("category")
    private final Integer mCategory;

    @SerializedName("email")
    private final String mEmail;

    public ApiTrafficReportParameter(String street, Integer area, Integer direction, String name,
                                     String priority, String description, Integer category, String email) {
        mStreet = street;
        mArea = area;
        mDirection = direction;
        mName = name;
        mPriority = priority;
        mDescription = description;
        mCategory = category;
        mEmail = email;
    }
}
