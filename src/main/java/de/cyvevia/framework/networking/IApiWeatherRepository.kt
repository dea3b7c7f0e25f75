/*
 * Retrofit service with one GET that fetches ApiWeather for a forecast text and location, returned
 * as a Call.
 */
package de.cyvevia.framework.networking

import de.cyvevia.framework.networking.model.weather.ApiWeather

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface IApiWeatherRepository {

    /**
     * Asks the server not to keep the connection open after the response.
     */
    @Headers("Connection: close")
    @GET("/api/v1/weather/appcontent/{forecasttext}/{location}")
    fun getWeatherForLocation(@Path("forecasttext") forecastText: String, @Path("location") location: String): Call<ApiWeather?>

}
