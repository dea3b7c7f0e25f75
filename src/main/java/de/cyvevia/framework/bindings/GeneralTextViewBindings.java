/*
 * Binding adapters for text views: color from an int or a hex string, underline, a font resource
 * and the selected state. Each applies its value straight to the given TextView.
 */
package de.cyvevia.framework.bindings;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.widget.TextView;

public class GeneralTextViewBindings {

    @SuppressWarnings("unused")
    @BindingAdapter("textColor")
    public static void setTextColor(TextView textView, int color) {
        // color is used as a color value, not a resource id. 0 is skipped, so fully transparent
        // black cannot be set here.
        if (color != 0) {
            textView.setTextColor(color);
        }
    }

    @SuppressWarnings("unused")
    @BindingAdapter("textColorString")
    public static void setTextColorString(TextView textView, String color) {
        // Null or empty strings are skipped. The string is expected without "#", so "FF0000"
        // becomes "#FF0000"; malformed text makes parseColor throw IllegalArgumentException.
        if (!TextUtils.isEmpty(color)) {
            textView.setTextColor(Color.parseColor("#" + color));
        }
    }

    @SuppressWarnings("unused")
    @BindingAdapter("textUnderline")
    public static void setTextUnderline(TextView textView, boolean underline) {
        if (underline) {
            // Only adds the underline flag, so false leaves an earlier underline in place.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @SuppressWarnings("unused") @BindingAdapter("font")
    public static void setFont(TextView textView, int fontId) {
        // fontId is a font resource id, loaded synchronously.
        Typeface font = ResourcesCompat.getFont(textView.getContext(), fontId);
        textView.setTypeface(font);
    }

    @SuppressWarnings("unused")
    @BindingAdapter("selected")
    public static void setSelected(TextView textView, boolean selected) {
        textView.setSelected(selected);
    }
}
