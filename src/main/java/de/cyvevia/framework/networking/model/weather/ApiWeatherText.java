/*
 * Holds one written weather paragraph, a subheadline and its text, as read by Gson from the
 * "subheadline" and "text" keys. ApiWeatherTextSection creates these through the copying
 * constructor, and both getters return an empty string in place of null.
 */
package de.cyvevia.framework.networking.model.weather;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.IWeatherText;

import org.jetbrains.annotations.NotNull;

public class ApiWeatherText implements IWeatherText, Parcelable {

  @SerializedName("subheadline")
  private String subheadline;

  @SerializedName("text")
  private String text;

  /**
   * Copies the two strings from any IWeatherText, so a section built from another implementation
   * holds its own instances of this type.
   */
  public ApiWeatherText(IWeatherText text) {
    this.subheadline = text.getSubHeadline();
    this.text = text.getText();
  }

  @NotNull
  @Override
  public String getSubHeadline() {
    return subheadline == null ? "" : subheadline;
  }

  @NotNull
  @Override
  public String getText() {
    return text == null ? "" : text;
  }





  /**
   * Reads the subheadline before the text, matching writeToParcel. Both are strings, so swapping
   * only one side would not fail and would instead exchange them.
   */
  protected ApiWeatherText(Parcel in) {
    subheadline = in.readString();
    text = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(subheadline);
    dest.writeString(text);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ApiWeatherText> CREATOR = new Creator<ApiWeatherText>() {
    @Override
    public ApiWeatherText createFromParcel(Parcel in) {
      return new ApiWeatherText(in);
    }

    @Override
    public ApiWeatherText[] newArray(int size) {
      return new ApiWeatherText[size];
    }
  };
}
