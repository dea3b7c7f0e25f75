/*
 * Holds one weather condition, an icon value and a text, filled by Gson from the JSON keys "icon"
 * and "text", by copying another ICondition, or by reading it back from an Android Parcel. Both
 * getters turn a missing value into an empty string, so callers get an empty string rather than
 * null.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.ICondition;

import org.jetbrains.annotations.NotNull;

public class ApiCondition implements ICondition, Parcelable {

  @SerializedName("icon")
  private String icon;

  @SerializedName("text")
  private String text;

  public ApiCondition(String icon, String text) {
    this.icon = icon;
    this.text = text;
  }

  /**
   * Copies the two values from any ICondition, for example to turn another implementation into one
   * that can be parceled; a null argument throws a NullPointerException.
   */
  public ApiCondition(ICondition condition) {
    this.icon = condition.getIcon();
    this.text = condition.getText();
  }

  @NotNull
  @Override
  public String getIcon() {
    return icon == null ? "" : icon;
  }

  @NotNull
  @Override
  public String getText() {
    return text == null ? "" : text;
  }

  /* PARCELING */

  protected ApiCondition(Parcel in) {
    // Reads the strings in the same order writeToParcel writes them, icon then text; changing only
    // one side would swap the two values.
    icon = in.readString();
    text = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(icon);
    dest.writeString(text);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiCondition> CREATOR = new Creator<ApiCondition>() {
    @Override
    public ApiCondition createFromParcel(Parcel in) {
      return new ApiCondition(in);
    }

    @Override
    public ApiCondition[] newArray(int size) {
      return new ApiCondition[size];
    }
  };
}
