/*
 * Gson maps tracking settings from the JSON keys "level2id", "level2name" and "chapter1" to
 * "chapter3" into these fields. The getters hand the values back through IAtiConfig.
 */
package de.cyvevia.framework.networking.model;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.IAtiConfig;

public class ApiAtiConfig implements IAtiConfig {

    @SerializedName("level2id")
    private int mLvl2Id;

    @SerializedName("level2name")
    private String mLvl2Name;

    @SerializedName("chapter1")
    private String mChapter1;

    @SerializedName("chapter2")
    private String mChapter2;

    @SerializedName("chapter3")
    private String mChapter3;

    /**
     * Copies all five values from any IAtiConfig, so ApiConfig can turn a config of another
     * implementation into this Gson-mapped form. A null argument throws at the first getter call.
     */
    public ApiAtiConfig(final IAtiConfig atiConfig) {
        mLvl2Id = atiConfig.getLvl2Id();
        mLvl2Name = atiConfig.getLvl2Name();
        mChapter1 = atiConfig.getChapter1();
        mChapter2 = atiConfig.getChapter2();
        mChapter3 = atiConfig.getChapter3();
    }

    @Override
    public int getLvl2Id() {
        return mLvl2Id;
    }

    @Override
    public String getLvl2Name() {
        return mLvl2Name;
    }

    @Override
    public String getChapter1() {
        return mChapter1;
    }

    @Override
    public String getChapter2() {
        return mChapter2;
    }

    @Override
    public String getChapter3() {
        return mChapter3;
    }
}
