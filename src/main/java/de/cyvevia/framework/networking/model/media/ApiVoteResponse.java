/*
 * Maps the server's answer to a vote into a success flag, a result description and the chart
 * entries. Each entry holds a rank index, interpreter, title, a current flag and a trend number.
 */
package de.cyvevia.framework.networking.model.media;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.media.IChartEntry;
import de.cyvevia.framework.models.media.IVoteResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped answer to a track vote, with the charts after the vote.
 */
public class ApiVoteResponse implements IVoteResult {
    /**
     * False when the key is absent, as for any boolean that is not set.
     */
    @SerializedName("success")
    private boolean mSuccess;
    @SerializedName("resultDescription")
    private String mResultDescription;
    @SerializedName("charts")
    private List<ApiChartEntry> mCharts = new ArrayList<>();

    @Override
    public boolean isSuccess() {
        return mSuccess;
    }

    @Override
    public String getResultDescription() {
        return mResultDescription;
    }

    /**
     * A new list on each call; null charts give an empty list.
     */
    @Override
    public List<IChartEntry> getCharts() {
        // Copying into a new ArrayList also turns the List<ApiChartEntry> into the
        // List<IChartEntry> that the return type needs, since Java generics don't convert between
        // the two directly. Callers may change the copy without touching the parsed charts.
        return mCharts != null ? new ArrayList<>(mCharts) : new ArrayList<>();
    }

    public static class ApiChartEntry implements IChartEntry {
        @SerializedName("index")
        private int mIndex;
        @SerializedName("interpreter")
        private String mInterpreter;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("current")
        private boolean mCurrent;
        /**
         * Stays 0 when the key is missing.
         */
        @SerializedName("trend")
        private int mTrend;

        @Override
        public int getIndex() {
            return mIndex;
        }

        @Override
        public String getInterpreter() {
            return mInterpreter;
        }

        @Override
        public String getTitle() {
            return mTitle;
        }

        @Override
        public boolean isCurrent() {
            return mCurrent;
        }

        @Override
        public int getTrend() {
            return mTrend;
        }
    }
}
