/*
 * Top of the parsed weather tree: a location with its current and forecast data, and a text
 * section with written reports. Gson fills both from the "location" and "text" keys, and the
 * getters return them as parsed, so either may be null.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.ILocation;
import de.cyvevia.framework.models.weather.IWeather;
import de.cyvevia.framework.models.weather.IWeatherTextSection;

import org.jetbrains.annotations.Nullable;

public class ApiWeather implements IWeather, Parcelable {

  @SerializedName("location")
  private ApiLocation location;

  @SerializedName("text")
  private ApiWeatherTextSection text;

  @Nullable
  @Override
  public ILocation getLocation() {
    return location;
  }

  @Nullable
  @Override
  public IWeatherTextSection getText() {
    return text;
  }

  /* PARCELING */

  protected ApiWeather(Parcel in) {
    // Rebuilds the location and its whole subtree through ApiLocation's CREATOR, using that
    // class's loader.
    location = in.readParcelable(ApiLocation.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(location, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiWeather> CREATOR = new Creator<ApiWeather>() {
    @Override
    public ApiWeather createFromParcel(Parcel in) {
      return new ApiWeather(in);
    }

    @Override
    public ApiWeather[] newArray(int size) {
      return new ApiWeather[size];
    }
  };
}
