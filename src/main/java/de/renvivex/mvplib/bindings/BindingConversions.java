package de.renvivex.mvplib.bindings;

import android.databinding.BindingConversion;
import android.view.View;

public class BindingConversions
{
	/**
	 * true shows the view, false removes it from the layout.
	 */
	@BindingConversion
	public static int convertBooleanToVisibility(final boolean visible)
	{
		return visible ? View.VISIBLE : View.GONE;
	}
}
