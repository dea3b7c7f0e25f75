/*
 * Holds the forecast for a single day: condition, maximum and minimum temperature, rainfall and
 * weekday, with every value except the condition kept as a string exactly as the JSON delivers it.
 * Gson fills the fields by the annotated keys, and ApiForecast uses this type for tomorrow and
 * overmorrow. The string getters fall back to an empty string. The condition is returned as parsed
 * and can be null, whereas ApiCurrent and ApiDaytimeForecast substitute an empty condition.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.ICondition;
import de.cyvevia.framework.models.weather.IDayForecast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ApiDayForecast implements IDayForecast, Parcelable {

  @SerializedName("condition")
  private ApiCondition condition;

  @SerializedName("maxTemperature")
  private String maxTemperature;

  @SerializedName("minTemperature")
  private String minTemperature;

  @SerializedName("rainfall")
  private String rainfall;

  @SerializedName("weekday")
  private String weekday;

  @Nullable
  @Override
  public ICondition getCondition() {
    // Callers must check for null here, because no default condition is created when the JSON
    // lacks one.
    return condition;
  }

  @NotNull
  @Override
  public String getMaxTemperature() {
    return maxTemperature == null ? "" : maxTemperature;
  }

  @NotNull
  @Override
  public String getMinTemperature() {
    return minTemperature == null ? "" : minTemperature;
  }

  @NotNull
  @Override
  public String getRainfall() {
    return rainfall == null ? "" : rainfall;
  }

  @NotNull
  @Override
  public String getWeekday() {
    return weekday == null ? "" : weekday;
  }

  /* PARCELING */

  protected ApiDayForecast(Parcel in) {
    // Reads in write order: condition, maxTemperature, minTemperature, rainfall, weekday. Because
    // the four strings share one type, a mismatch would not fail and would instead move values
    // silently between fields.
    condition = in.readParcelable(ApiCondition.class.getClassLoader());
    maxTemperature = in.readString();
    minTemperature = in.readString();
    rainfall = in.readString();
    weekday = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The condition goes first as a nested parcelable, so the reading constructor must read it
    // first with ApiCondition's class loader.
    dest.writeParcelable(condition, flags);
    dest.writeString(maxTemperature);
    dest.writeString(minTemperature);
    dest.writeString(rainfall);
    dest.writeString(weekday);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiDayForecast> CREATOR = new Creator<ApiDayForecast>() {
    @Override
    public ApiDayForecast createFromParcel(Parcel in) {
      return new ApiDayForecast(in);
    }

    @Override
    public ApiDayForecast[] newArray(int size) {
      return new ApiDayForecast[size];
    }
  };
}
