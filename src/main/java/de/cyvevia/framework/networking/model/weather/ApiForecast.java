/*
 * Groups the multi-day forecast: today broken into parts of the day through ApiToday, plus
 * tomorrow and overmorrow as ApiDayForecast entries. Gson fills it from the "today", "tomorrow"
 * and "overmorrow" keys. All three getters hand back the parsed objects directly, so each one is
 * null when its key was missing. Parceling nests each child through that child's own CREATOR.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.IDayForecast;
import de.cyvevia.framework.models.weather.IForecast;
import de.cyvevia.framework.models.weather.IToday;

import org.jetbrains.annotations.Nullable;

public class ApiForecast implements IForecast, Parcelable {

  @SerializedName("today")
  private ApiToday today;

  @SerializedName("tomorrow")
  private ApiDayForecast tomorrow;

  @SerializedName("overmorrow")
  private ApiDayForecast overmorrow;

  @Nullable
  @Override
  public IDayForecast getOvermorrow() {
    return overmorrow;
  }

  @Nullable
  @Override
  public IToday getToday() {
    return today;
  }

  @Nullable
  @Override
  public IDayForecast getTomorrow() {
    return tomorrow;
  }

  /* PARCELING */

  protected ApiForecast(Parcel in) {
    // Each readParcelable call gets the class loader of the concrete type so the nested CREATOR
    // can be found. The order today, tomorrow, overmorrow must match writeToParcel, because
    // tomorrow and overmorrow share one type and would otherwise be swapped without any error.
    today = in.readParcelable(ApiToday.class.getClassLoader());
    tomorrow = in.readParcelable(ApiDayForecast.class.getClassLoader());
    overmorrow = in.readParcelable(ApiDayForecast.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(today, flags);
    dest.writeParcelable(tomorrow, flags);
    dest.writeParcelable(overmorrow, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiForecast> CREATOR = new Creator<ApiForecast>() {
    @Override
    public ApiForecast createFromParcel(Parcel in) {
      return new ApiForecast(in);
    }

    @Override
    public ApiForecast[] newArray(int size) {
      return new ApiForecast[size];
    }
  };
}
