package de.cyvevia.framework.logic;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.exceptions.ApiErrorException;
import de.cyvevia.framework.models.traffic.IReport;
import de.cyvevia.framework.models.traffic.IStreetReport;
import de.cyvevia.framework.models.traffic.ITrafficReport;
import de.cyvevia.framework.networking.IApiTrafficRepository;
import de.cyvevia.framework.networking.model.traffic.ApiTrafficReportParameter;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads traffic messages and sends traffic reports. Every call blocks on the network and returns a
 * non-null body or throws. The states are sent as the area filter (bbox), the area as the minimum
 * priority, the categories as the street types, the street as the street number; the current time
 * is the time stamp.
 */
public class TrafficLogic implements ITrafficLogic {

    @MVPInject
    private IApiTrafficRepository mApiTrafficRepository;

    @Override
    public ITrafficReport getTrafficReport(List<String> states, @Nullable List<String> categories) {
        return getTrafficReport(states, null, null, categories == null ? null : TextUtils.join(",", categories), null, null);
    }

    /**
     * The direction is not sent; includeReports is sent as reduceGeometry.
     */
    @Override
    public ITrafficReport getTrafficReport(List<String> states, String street, Integer area, String categories, String direction, Integer includeReports) {
        return execute(mApiTrafficRepository.getTrafficReport(timeStamp(), TextUtils.join(",", states), area, categories, street, includeReports));
    }

    /**
     * The street is not sent; the call has no street filter.
     */
    @Override
    public IStreetReport getStreetReport(List<String> states, String street, Integer area, String categories) {
        return execute(mApiTrafficRepository.getStreetReportRequest(timeStamp(), TextUtils.join(",", states), area, categories));
    }

    @Override
    public IReport sentReport(String street, Integer area, Integer direction, String name, String priority, String description, Integer category, String email) {
        return execute(mApiTrafficRepository.postReport(new ApiTrafficReportParameter(street, area, direction, name, priority, description, category, email)));
    }

    private static String timeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static <T> T execute(Call<T> call) {
        try {
            Response<T> response = call.execute();
            if (response != null && response.isSuccessful() && response.body() != null) {
                return response.body();
            }
            throw new ApiErrorException(response);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
