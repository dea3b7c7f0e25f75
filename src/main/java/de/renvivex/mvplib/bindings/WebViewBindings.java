/*
 * Binds a "url" attribute so a WebView loads it; a null URL is ignored.
 */
package de.renvivex.mvplib.bindings;

import android.databinding.BindingAdapter;
import android.webkit.WebView;

public class WebViewBindings
{
	@BindingAdapter(value = { "url" })
	public static void loadUrl(final WebView webView, final String url)
	{
		if (url != null)
		{
			webView.loadUrl(url);
		}
	}
}
