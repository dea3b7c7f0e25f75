/*
 * Splits today's forecast into four parts of the day, each an ApiDaytimeForecast. Gson maps them
 * from the JSON keys "06:00", "12:00", "18:00" and "night". The clock-time keys are not valid Java
 * identifiers, so the annotations are what bind them to the morning, noon and evening fields. The
 * getters return the parsed objects unchanged, and the object is parceled by writing the four
 * children in a fixed sequence.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.IDaytimeForecast;
import de.cyvevia.framework.models.weather.IToday;

import org.jetbrains.annotations.NotNull;

public class ApiToday implements IToday, Parcelable {

  /**
   * The field names differ from the JSON keys. Renaming a field is harmless, but changing an
   * annotation value breaks the mapping for that part of the day.
   */
  @SerializedName("18:00")
  private ApiDaytimeForecast evening;

  @SerializedName("06:00")
  private ApiDaytimeForecast morning;

  @SerializedName("night")
  private ApiDaytimeForecast night;

  @SerializedName("12:00")
  private ApiDaytimeForecast noon;

  @NotNull
  @Override
  public IDaytimeForecast getEvening() {
    return evening;
  }

  @NotNull
  @Override
  public IDaytimeForecast getMorning() {
    return morning;
  }

  @NotNull
  @Override
  public IDaytimeForecast getNight() {
    return night;
  }

  @NotNull
  @Override
  public IDaytimeForecast getNoon() {
    return noon;
  }

  /* PARCELING */

  protected ApiToday(Parcel in) {
    // Reads evening, morning, night, noon, the same order writeToParcel uses rather than clock
    // order. All four share one type, so reordering only one side would silently shuffle the parts
    // of the day.
    evening = in.readParcelable(ApiDaytimeForecast.class.getClassLoader());
    morning = in.readParcelable(ApiDaytimeForecast.class.getClassLoader());
    night = in.readParcelable(ApiDaytimeForecast.class.getClassLoader());
    noon = in.readParcelable(ApiDaytimeForecast.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(evening, flags);
    dest.writeParcelable(morning, flags);
    dest.writeParcelable(night, flags);
    dest.writeParcelable(noon, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiToday> CREATOR = new Creator<ApiToday>() {
    @Override
    public ApiToday createFromParcel(Parcel in) {
      return new ApiToday(in);
    }

    @Override
    public ApiToday[] newArray(int size) {
      return new ApiToday[size];
    }
  };
}
