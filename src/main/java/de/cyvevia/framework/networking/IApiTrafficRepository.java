/*
 * Retrofit description of the traffic endpoints: messages, and streets that have messages, for a
 * bounding box and time, plus posting a user report as a converted request body.
 */
package de.cyvevia.framework.networking;

import de.cyvevia.framework.networking.model.traffic.ApiReportRequest;
import de.cyvevia.framework.networking.model.traffic.ApiStreetReportRequest;
import de.cyvevia.framework.networking.model.traffic.ApiTrafficReportParameter;
import de.cyvevia.framework.networking.model.traffic.ApiTrafficReportRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IApiTrafficRepository {

    /**
     * Paths start with a slash, so Retrofit resolves them from the host root and drops any path
     * part of the base URL. Null Integer or String arguments leave their query parameter out.
     */
    @GET("/api/v1/traffic/messages")
    Call<ApiTrafficReportRequest> getTrafficReport(@Query("t") String timeStamp,
                                                   @Query("bbox") String bbox,
                                                   @Query("minPRI") Integer minPRI,
                                                   @Query("maxStreetType") String maxStreetType,
                                                   @Query("streetNumber") String streetNumber,
                                                   @Query("reduduceGeometry") Integer reduduceGeometry);

    @GET("/api/v1/traffic/streetsWithMessages")
    Call<ApiStreetReportRequest> getStreetReportRequest(@Query("t") String timeStamp,
                                                        @Query("bbox") String bbox,
                                                        @Query("minPRI") Integer minPRI,
                                                        @Query("maxStreetType") String maxStreetType);

    /**
     * The client's converter serializes the parameter object into the request body.
     */
    @POST("/api/v1/traffic/report")
    Call<ApiReportRequest> postReport(@Body ApiTrafficReportParameter apiTrafficReportParameter);
}
