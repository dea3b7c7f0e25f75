/*
 * Models the current weather at a station: a nested condition plus the station name and
 * temperature as strings, as Gson reads them from JSON and as they pass through an Android Parcel.
 * The getters replace missing values with empty data, so a response without a "condition" object
 * still yields an ICondition with an empty icon and text.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.ICondition;
import de.cyvevia.framework.models.weather.ICurrent;

import org.jetbrains.annotations.NotNull;

public class ApiCurrent implements ICurrent, Parcelable {

  @SerializedName("condition")
  private ApiCondition condition;

  @SerializedName("station")
  private String station;

  @SerializedName("temperature")
  private String temperature;

  @NotNull
  @Override
  public ICondition getCondition() {
    // A fresh empty ApiCondition is built on each call when none was parsed, so two calls do not
    // return the same object.
    return condition != null ? condition : new ApiCondition("", "");
  }

  @NotNull
  @Override
  public String getStation() {
    return station == null ? "" : station;
  }

  @NotNull
  @Override
  public String getTemperature() {
    return temperature == null ? "" : temperature;
  }

  /* PARCELING */

  protected ApiCurrent(Parcel in) {
    // Field order here must match writeToParcel: the condition first, then the station, then the
    // temperature.
    condition = in.readParcelable(ApiCondition.class.getClassLoader());
    station = in.readString();
    temperature = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable also accepts a null condition, which readParcelable then returns as null
    // again.
    dest.writeParcelable(condition, flags);
    dest.writeString(station);
    dest.writeString(temperature);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiCurrent> CREATOR = new Creator<ApiCurrent>() {
    @Override
    public ApiCurrent createFromParcel(Parcel in) {
      return new ApiCurrent(in);
    }

    @Override
    public ApiCurrent[] newArray(int size) {
      return new ApiCurrent[size];
    }
  };

}
