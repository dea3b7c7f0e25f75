/*
 * Describes the weather for one part of a day, used by ApiToday for morning, noon, evening and
 * night. It holds a condition plus rainfall and temperature as strings. Values come from JSON
 * through Gson or from a Parcel, and every getter returns non-null data, with empty strings and an
 * empty ApiCondition taking the place of absent fields.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.ICondition;
import de.cyvevia.framework.models.weather.IDaytimeForecast;

import org.jetbrains.annotations.NotNull;

public class ApiDaytimeForecast implements IDaytimeForecast, Parcelable {

  @SerializedName("condition")
  private ApiCondition condition;

  @SerializedName("rainfall")
  private String rainfall;

  @SerializedName("temperature")
  private String temperature;

  @NotNull
  @Override
  public ICondition getCondition() {
    // Example: for the JSON {"rainfall":"2 mm"} with no condition, this returns an ApiCondition
    // whose getIcon() and getText() both yield "".
    return condition != null ? condition : new ApiCondition("", "");
  }

  @NotNull
  @Override
  public String getRainfall() {
    return rainfall == null ? "" : rainfall;
  }

  @NotNull
  @Override
  public String getTemperature() {
    return temperature == null ? "" : temperature;
  }

  /* PARCELING */

  protected ApiDaytimeForecast(Parcel in) {
    // The order must mirror writeToParcel: condition, rainfall, temperature.
    condition = in.readParcelable(ApiCondition.class.getClassLoader());
    rainfall = in.readString();
    temperature = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(condition, flags);
    dest.writeString(rainfall);
    dest.writeString(temperature);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiDaytimeForecast> CREATOR = new Creator<ApiDaytimeForecast>() {
    @Override
    public ApiDaytimeForecast createFromParcel(Parcel in) {
      return new ApiDaytimeForecast(in);
    }

    @Override
    public ApiDaytimeForecast[] newArray(int size) {
      return new ApiDaytimeForecast[size];
    }
  };
}
