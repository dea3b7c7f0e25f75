/*
 * Represents one named place with its current weather and its forecast, the level below ApiWeather
 * in the parsed JSON tree. Gson maps the "current", "forecast" and "name" keys. Current and
 * forecast may come back null, while the name falls back to an empty string. The whole subtree is
 * parceled by delegating to ApiCurrent and ApiForecast, which in turn parcel their own children.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.ICurrent;
import de.cyvevia.framework.models.weather.IForecast;
import de.cyvevia.framework.models.weather.ILocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ApiLocation implements ILocation, Parcelable {

  @SerializedName("current")
  private ApiCurrent current;

  @SerializedName("forecast")
  private ApiForecast forecast;

  @SerializedName("name")
  private String name;

  @Nullable
  @Override
  public ICurrent getCurrent() {
    return current;
  }

  @Nullable
  @Override
  public IForecast getForecast() {
    return forecast;
  }

  @NotNull
  @Override
  public String getName() {
    return name == null ? "" : name;
  }

  /* PARCELING */

  protected ApiLocation(Parcel in) {
    // The reading order current, forecast, name matches writeToParcel; the nested objects are
    // rebuilt by their CREATOR fields through the given class loaders.
    current = in.readParcelable(ApiCurrent.class.getClassLoader());
    forecast = in.readParcelable(ApiForecast.class.getClassLoader());
    name = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(current, flags);
    dest.writeParcelable(forecast, flags);
    dest.writeString(name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiLocation> CREATOR = new Creator<ApiLocation>() {
    @Override
    public ApiLocation createFromParcel(Parcel in) {
      return new ApiLocation(in);
    }

    @Override
    public ApiLocation[] newArray(int size) {
      return new ApiLocation[size];
    }
  };
}
