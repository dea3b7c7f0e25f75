/*
 * Shows web content in a WebView that only starts loading once the presenter reports its config;
 * the config callback creates and initializes the MdrWebViewClient and then opens the start URL
 * taken from the fragment arguments. The fragment is the IWebClientCallback of that client, so the
 * client reports loading progress back through setIsLoading and hands mail, messenger, media and
 * external-browser links to the native handlers here. Back presses consult the WebView history
 * before the fragment's own navigation. A URL delivered later through updateArguments clears the
 * history both before loading and again when loading finishes. Connection and loading state are
 * mirrored into the presenter's observable fields mIsWebView and mLoading.
 */
package de.cyvevia.framework.ui.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.Toast;

import de.cyvevia.framework.interfaces.IWebClientCallback;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.modules.IVideoPlayerModule;
import de.cyvevia.framework.modules.models.DefaultVideoPlayerProperties;
import de.cyvevia.framework.presenter.WebViewPresenter;
import de.cyvevia.framework.ui.activities.ABaseActivity;
import de.cyvevia.framework.utils.MdrWebViewClient;
import de.cyvevia.framework.webview.R;
import de.cyvevia.framework.webview.databinding.FragmentWebViewBinding;

import java.util.HashMap;
import java.util.List;

/**
 * Fragment that contains a {@link android.webkit.WebView} which handles standard html stuff.
 * Using a MdrWebViewClient for advanced stuff.
 */
public class WebViewFragment extends ATopLevelFragment<WebViewPresenter>
    implements SwipeRefreshLayout.OnRefreshListener, IWebClientCallback {
  private static final String TAG = WebViewFragment.class.getSimpleName();

  /**
   * Key under which createBundle stores the URL; it is read in onCreate for the start page and in
   * updateArguments for later page switches.
   */
  public static final String ARG_URL = "bundle.arg.url";

  private FragmentWebViewBinding mBinding;
  /**
   * Falls back to an empty string when the argument is missing, which makes the config callback
   * skip the initial load.
   */
  private String mStartUrl;
  /**
   * Set when updateArguments delivers a new URL and consumed by setIsLoading(false), so history is
   * cleared once more after the new page has finished loading.
   */
  private boolean mIsClearHistoryOnPageLoaded = false;
  /**
   * Stays null until the presenter's config callback runs; loadUrl ignores every call until this
   * client exists and reports itself initialized.
   */
  private MdrWebViewClient mWebViewClient;

  public WebViewFragment() {
  }

  /**
   * Builds the argument bundle read by onCreate or updateArguments, e.g. createBundle(url) yields
   * a bundle holding url under ARG_URL.
   */
  public static Bundle createBundle(String urlToOpen) {
    Bundle bundle = new Bundle();
    bundle.putString(ARG_URL, urlToOpen);
    return bundle;
  }

  @Override protected int getContentContainerId() {
    return 0;
  }

  @Override public WebViewPresenter createPresenter() {
    return new WebViewPresenter(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mStartUrl = getArguments().getString(ARG_URL, "");
    }
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    mBinding = FragmentWebViewBinding.inflate(inflater, container, false);

    mBinding.setPresenter(mPresenter);
    mBinding.webview.setWebViewClient(new WebViewClient());
    // The initial load is made inside this callback because loadUrl requires the initialized
    // client, which only exists after the config arrives.
    mPresenter.setConfigLoadedCallback(config -> {
      mWebViewClient = new MdrWebViewClient(this);
      mWebViewClient.init(mBinding.webview, config);

      //If the webview state was restored we don't need to load an initial url here
      if (!mPresenter.isRestored() && TextUtils.isEmpty(mBinding.webview.getUrl()) && !TextUtils.isEmpty(
          mStartUrl)) {
        loadUrl(mStartUrl);
      }
    });

    mBinding.swipeContainer.setOnRefreshListener(this);
    // Shows the WebView when the presenter has no connection error and hides it otherwise; loadUrl
    // and onRefresh repeat the same mapping.
    if (!mPresenter.mHasNoConnectionError.get()) {
      mPresenter.mIsWebView.set(true);
    } else {
      mPresenter.mIsWebView.set(false);
    }

    // Mixed-content modes exist from API 21 on; compatibility mode lets secure pages load some
    // insecure subresources.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      mBinding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    return mBinding.getRoot();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (mBinding != null && mBinding.webview != null) {
      // Saves the WebView back/forward list into the fragment's state so it can be put back in
      // onViewStateRestored.
      mBinding.webview.saveState(outState);
    }
  }

  @Override public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // Puts back the WebView history stored by onSaveInstanceState.
    mBinding.webview.restoreState(savedInstanceState);
  }

  @Override public void onStart() {
    super.onStart();
  }

  /**
   * WebView history takes priority, so the fragment only reports its own back navigation once the
   * page has no earlier entry.
   */
  @Override public boolean canNavigateBack() {
    if (canWebViewGoBack()) {
      return true;
    }
    return super.canNavigateBack();
  }

  @Override public boolean navigateBack() {
    // Consumes the back press by going back one page while the WebView still has history.
    if (canWebViewGoBack()) {
      goBackInWebView();
      return true;
    }

    return super.navigateBack();
  }

  /**
   * Check the argument bundle for relevant information to update view state.
   * Current supported arguments:
   *    - {@link WebViewFragment#ARG_URL} lets you load a new url into this webview.
   *
   * @param arguments The updated arguments
   */
  @Override public void updateArguments(Bundle arguments) {
    super.updateArguments(arguments);
    // A null bundle or a bundle without ARG_URL leaves the current page untouched.
    if (arguments != null) {
      String urlToOpen = arguments.getString(ARG_URL);
      if (urlToOpen != null) {
        handleUrlArgumentUpdate(urlToOpen);
      }
    }
  }

  /**
   * Returns false without a toast when the fragment is not attached to a context.
   */
  @Override public boolean isWhatsAppInstalled() {
    Context context = getContext();
    if (context == null) {
      return false;
    }

    PackageManager pm = context.getPackageManager();
    boolean app_installed;
    try {
      // The lookup throws NameNotFoundException when the package is absent, which is the
      // not-installed case.
      pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
      app_installed = true;
    } catch (PackageManager.NameNotFoundException e) {
      app_installed = false;
      Toast.makeText(getContext(), getString(R.string.error_no_whatsapp_installed),
          Toast.LENGTH_LONG).show();
    }
    return app_installed;
  }

  @Override public boolean isEmailAppInstalled() {
    if (getContext() == null) {
      return false;
    }

    PackageManager pm = getContext().getPackageManager();
    Intent emailIntent = new Intent(Intent.ACTION_SEND);
    emailIntent.setType("text/html");
    // Any activity that accepts ACTION_SEND with type text/html counts as a mail app; an empty
    // result means false plus a toast.
    List activities = pm.queryIntentActivities(emailIntent, 0);

    boolean couldOpen = activities.size() != 0;
    if (!couldOpen) {
      Toast.makeText(getContext(), getString(R.string.error_no_email_installed),
          Toast.LENGTH_LONG).show();
    }
    return couldOpen;
  }

  public void loadUrl(String url) {
    // The URL is dropped silently when the view is gone or the client is not yet initialized.
    if (mBinding != null && mWebViewClient != null && mWebViewClient.isInitialized()) {
      mBinding.webview.loadUrl(url);
      if (!mPresenter.mHasNoConnectionError.get()) {
        mPresenter.mIsWebView.set(true);
      } else {
        mPresenter.mIsWebView.set(false);
      }
    }
  }

  public boolean canWebViewGoBack() {
    // Relies on mBinding, so it is only valid while the view exists.
    return mBinding.webview.canGoBack();
  }

  public boolean goBackInWebView() {
    if (mBinding.webview.canGoBack()) {
      mBinding.webview.goBack();
      return true;
    }
    return false;
  }

  private void handleUrlArgumentUpdate(@NonNull String urlString) {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // Writing the URL back into the arguments makes onCreate of a recreated fragment use it as
      // the start URL.
      arguments.putString(ARG_URL, urlString);
    }
    // The flag makes setIsLoading(false) clear the history again after the new page finishes, so
    // back navigation cannot return to pages from before the switch.
    mIsClearHistoryOnPageLoaded = true;
    clearHistory();
    loadUrl(urlString);
  }

  private void clearHistory() {
    if (mBinding != null && mBinding.webview != null) {
      mBinding.webview.clearHistory();
    }
  }

  @Override public void onRefresh() {
    // Reloads the page, asks the presenter to re-check the network, then shows or hides the
    // WebView from the refreshed connection flag.
    mBinding.webview.reload();
    mPresenter.networkState();
    if (!mPresenter.mHasNoConnectionError.get()) {
      mPresenter.mIsWebView.set(true);
    } else {
      mPresenter.mIsWebView.set(false);
    }
  }

  @Override public void setIsLoading(boolean isLoading) {
    // Loading state goes to the presenter first; only the end of a load triggers the pending
    // history clear and the activity notification.
    mPresenter.mLoading.set(isLoading);
    if (!isLoading) {
      if (mIsClearHistoryOnPageLoaded) {
        clearHistory();
        mIsClearHistoryOnPageLoaded = false;
      }
      // The hosting activity is told after every finished page load, but only when it is an
      // ABaseActivity.
      if (getActivity() instanceof ABaseActivity) {
        ((ABaseActivity) getActivity()).onFragmentResumed(this);
      }
    }
  }

  @Override public void openAudioPlayer(MediaScheme mediaScheme) {
    IAudioPlayerModule audioPlayer = mPresenter.getAudioPlayer();
    // Nothing happens when the presenter has no audio player module.
    if (audioPlayer != null) {
      audioPlayer.play(mediaScheme, true, new HashMap<>());
    }
  }

  @Override public void openVideoPlayer(MediaScheme mediaScheme) {
    IVideoPlayerModule videoPlayerModule = mPresenter.getVideoPlayerModule();
    if (videoPlayerModule != null) {
      // Video playback gets default player properties, a null fourth argument and an empty
      // tracking-parameter map.
      HashMap<String, String> trackingParameters = new HashMap<>();
      videoPlayerModule.play(getContext(), mediaScheme, new DefaultVideoPlayerProperties(), null,
          trackingParameters);
    }
  }

  @Override public void openExternalBrowser(String urlToOpen) {
    Context context = getContext();
    // Any exception while starting the view intent, such as no app able to handle the URL, is
    // caught and shown as a cancelable dialog.
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));

    if (context != null) {
      try {
        context.startActivity(browserIntent);
      } catch (Exception ex) {
        ex.printStackTrace();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setTitle(getString(R.string.alert_title_service_not_available));
        alertDialogBuilder.setMessage(getString(R.string.alert_text_service_not_available));
        alertDialogBuilder.create();
        alertDialogBuilder.show();
      }
    }
  }

  @Override public void openWhatsApp(String url) {
    Context context = getContext();
    if (context == null || url == null || !url.startsWith("whatsapp://")) {
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // resolveActivity returns null when no installed app handles the intent, so the call logs
    // instead of throwing ActivityNotFoundException.
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      startActivity(intent);
    } else {
      Log.d(TAG, "No Intent available to handle: " + url);
    }
  }

  @Override public void openMail(String url) {
    Context context = getContext();
    // Only mailto: URLs are accepted; others return without any feedback.
    if (context == null || url == null || !url.startsWith("mailto:")) {
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      startActivity(intent);
    } else {
      Log.d(TAG, "No Intent available to handle: " + url);
    }
  }
}
