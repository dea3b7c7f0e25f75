/*
 * Groups the written weather reports under a headline, with a raw and a formatted timestamp. It is
 * filled by Gson from the JSON keys or built by copying another IWeatherTextSection, and copying
 * converts each contained text into an ApiWeatherText. The string getters return an empty string
 * when a value is missing.
 */
package de.cyvevia.framework.networking.model.weather;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.weather.IWeatherText;
import de.cyvevia.framework.models.weather.IWeatherTextSection;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ApiWeatherTextSection implements IWeatherTextSection {

  @SerializedName("headline")
  private String headline;

  @SerializedName("texts")
  private ArrayList<ApiWeatherText> texts;

  @SerializedName("timestamp")
  private String timestamp;

  @SerializedName("timestampFormated")
  private String timestampFormatted;

  public ApiWeatherTextSection(IWeatherTextSection section) {
    this.headline = section.getHeadline();
    // The list is created only when the source has at least one text. For a null or empty source
    // list the field stays null, and getTexts still reports that as an empty list.
    if (section.getTexts() != null && section.getTexts().size() > 0) {
      texts = new ArrayList<>(section.getTexts().size());
      for (IWeatherText text : section.getTexts()) {
        texts.add(new ApiWeatherText(text));
      }
    }
    this.timestamp = section.getTimestamp();
    this.timestampFormatted = section.getTimestampFormatted();
  }

  @NotNull
  @Override
  public String getHeadline() {
    return headline == null ? "" : headline;
  }

  @Nullable
  @Override
  public List<IWeatherText> getTexts() {
    // Returns a new list on each call, so callers can change it without touching the stored texts;
    // when no texts were set, the result is empty rather than null.
    List<IWeatherText> out = new ArrayList<>();
    if (texts != null) {
      out.addAll(texts);
    }
    return out;
  }

  @NotNull
  @Override
  public String getTimestamp() {
    return timestamp == null ? "" : timestamp;
  }

  @NotNull
  @Override
  public String getTimestampFormatted() {
    return timestampFormatted == null ? "" : timestampFormatted;
  }
}
