/*
 * Builds the audio and video sub-page of the settings. On creation it injects the settings module,
 * fills an observable list with item presenters for the MEDIA_AUDIO and then the MEDIA_VIDEO
 * category, and sets the screen title. Each group that added items gets a section header in front
 * of it. The title is set through whichever activity type hosts the page, and it is set back to
 * the general settings title in onStop.
 */
package de.cyvevia.framework.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Stream;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.view.MVPObservableArrayList;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.enums.SettingsCategory;
import de.cyvevia.framework.modules.ASettingsModule;
import de.cyvevia.framework.presenter.model.SectionHeaderSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.SettingsItemPresenter;
import de.cyvevia.framework.ui.activities.ACoreModuleActivity;
import de.cyvevia.framework.ui.activities.MenuActivity;
import de.cyvevia.framework.util.INavigationHandler;

public class MediaSettingsPresenter extends BaseFragmentPresenter {

    /**
     * Observable list bound by the view. Headers and items share it, with each header placed in
     * front of its group.
     */
    @NonNull
    public final MVPObservableArrayList<SettingsItemPresenter> mSettings = new MVPObservableArrayList<>();

    /**
     * Injected in onPresenterCreated. The list stays empty when it is null.
     */
    @MVPInject
    private ASettingsModule mSettingsModule;

    public MediaSettingsPresenter(@Nullable INavigationHandler listener) {
        super(listener);
    }

    /* ------------------------------------------------------------------- */

    @Override
    protected void onPresenterCreated() {
        super.onPresenterCreated();
        if (getContext() != null) {
            MVPInjector.inject(getContext(), this);
            loadSettingsList();
            setSettingsTitle(getContext().getString(R.string.settings_group_title_audio_video));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores the parent settings title when this page stops.
        setSettingsTitle(getContext().getString(R.string.menu_settings));
    }

    public void onBackPressed() {
        Context context = getContext();
        // The back press is forwarded only when the context is an activity.
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }

    /* ------------------------------------------------------------------- */

    protected void loadSettingsList() {
        Context context = getContext();
        // The isEmpty check keeps a second call from adding the items twice.
        if (context != null && mSettings.isEmpty() && mSettingsModule != null) {
            addSettings(SettingsCategory.MEDIA_AUDIO);
            // The audio header goes at index 0 only when audio items were added.
            if (!mSettings.isEmpty())
                mSettings.add(0, new SectionHeaderSettingsItemPresenter(context.getString(R.string.settings_title_audio_player)));
            // Remembers where the video items start, e.g. a header plus three audio items give
            // index 4. The video header is inserted there only when that category added something.
            int index = mSettings.size();
            addSettings(SettingsCategory.MEDIA_VIDEO);
            if (mSettings.size() > index)
                mSettings.add(index, new SectionHeaderSettingsItemPresenter(context.getString(R.string.settings_title_video_player)));
        }
    }

    private void addSettings(SettingsCategory category) {
        MediaSettingsPresenter self = this;
        // Keeps the settings of the given category in module order and skips those that yield no
        // item presenter.
        Stream.of(mSettingsModule.getPublicSettings())
                .filter(e -> e.getCategory() == category)
                .forEach(v -> {
                    SettingsItemPresenter itemPresenter = v.createItemPresenter();
                    if (itemPresenter != null) {
                        self.mSettings.add(itemPresenter);
                    }
                });
    }

    private void setSettingsTitle(@NonNull String title) {
        // The two activity types expose different title setters. Any other host leaves the title
        // unchanged.
        if (getContext() instanceof ACoreModuleActivity) {
            ((ACoreModuleActivity) getContext()).setTitle(title);
        } else if (getContext() instanceof MenuActivity) {
            ((MenuActivity) getContext()).setAppBarTile(title);
        }
    }
}
