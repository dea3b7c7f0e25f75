/*
 * Fetches the weather for a location through a blocking repository call and returns the response
 * body. An unsuccessful response or a null body becomes an ApiErrorException, and an IOException
 * is wrapped in a RuntimeException.
 */
package de.cyvevia.framework.logic;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.exceptions.ApiErrorException;
import de.cyvevia.framework.models.weather.IWeather;
import de.cyvevia.framework.networking.IApiWeatherRepository;
import de.cyvevia.framework.networking.model.weather.ApiWeather;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * Weather logic
 */

public class WeatherLogic implements IWetterLogic {
    /**
     * This field is not assigned in this class, so it must be injected before
     * getWeatherForLocation is called.
     */
    @MVPInject
    private IApiWeatherRepository mApiWeatherRepository;

    @Override
    public IWeather getWeatherForLocation(@NotNull String forecastText, @NotNull String location) {
        try {
            Response<ApiWeather> response = mApiWeatherRepository.getWeatherForLocation(forecastText, location).execute();

            if (response != null && response.isSuccessful()) {
                ApiWeather weather = response.body();

                if (weather != null){
                    return weather;
                }
            }

            // Also reached on an HTTP success whose body is null.
            throw new ApiErrorException(response);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
