/*
 * Shows one URL inside a WebViewFragment. start and createIntent put the URL under EXTRA_URL.
 * onCreate builds the binding, hands it the presenter and, on first creation only, places a
 * fragment made from that extra into web_content. Both the system back key and the presenter's
 * back action go through onNavigateBack, which steps back in the web view history while it can and
 * otherwise finishes the activity.
 */
package de.cyvevia.framework.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import de.cyvevia.framework.presenter.WebViewActivityPresenter;
import de.cyvevia.framework.ui.fragments.ATopLevelFragment;
import de.cyvevia.framework.ui.fragments.WebViewFragment;
import de.cyvevia.framework.webview.R;
import de.cyvevia.framework.webview.databinding.ActivityWebViewBinding;

public class WebViewActivity extends ABaseActivity<WebViewActivityPresenter> implements WebViewActivityPresenter.IViewInteraction {

    /**
     * Public key, read back in createContentFragment.
     */
    public static final String EXTRA_URL = "extra.url";

    /**
     * Start a new WebViewActivity.
     */
    public static void start(Context context, String url) {
        context.startActivity(createIntent(context, url));
    }

    /**
     * Create an Intent to start a new WebViewActivity.
     *
     * @param context context
     * @param url     the url to show
     * @return the intent
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // The binding's root replaces the layout set just above and becomes the visible content.
        ActivityWebViewBinding binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.setPresenter(mPresenter);

        // On recreation the fragment manager restores the existing fragment, so a second one is
        // not added.
        if (savedInstanceState == null) {
            ATopLevelFragment topLevelFragment = createContentFragment();
            if (topLevelFragment != null) {
                // The class simple name, "WebViewFragment", serves as both the fragment tag and
                // the back stack entry name.
                String topLevelFragmentTag = topLevelFragment.getClass().getSimpleName();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.web_content, topLevelFragment, topLevelFragmentTag)
                        .addToBackStack(topLevelFragmentTag)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public WebViewActivityPresenter createPresenter() {
        // The activity passes itself as the IViewInteraction, so the presenter's back and close
        // actions end up in onNavigateBack and onClose.
        return new WebViewActivityPresenter(this);
    }

    @Nullable
    protected ATopLevelFragment createContentFragment() {
        // A missing extras bundle or a missing key leaves the URL as the empty string passed to
        // createBundle.
        String url = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString(EXTRA_URL, "");
        }
        WebViewFragment f = new WebViewFragment();
        f.setArguments(WebViewFragment.createBundle(url));
        return f;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNavigateBack() {
        // The fragment in web_content is expected to be a WebViewFragment. If none is there, the
        // back action does nothing.
        WebViewFragment f = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.web_content);
        if (f != null) {
            // Steps back inside the page history and keeps the activity open; only when there is
            // no history left does it fall through to closing.
            if (f.canWebViewGoBack()) {
                f.navigateBack();
                return;
            }
            // simply close this activity if there's nothing further to go back to
            onClose();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClose() {
        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        // Back never pops the fragment back stack entry added in onCreate; it goes through the web
        // view history and then finishes the activity.
        onNavigateBack();
    }
}
