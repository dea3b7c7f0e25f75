/*
 * Binds one podcast list row to a PodCastItemPresenter. It copies the presenter's text, image URL
 * and two ObservableBoolean states into the row's views, and sends row and arrow clicks back to
 * the presenter. A presenter swap or an observed change sets bits in mDirtyFlags and requests a
 * rebind; executeBindings then takes and clears those bits and refreshes only the views whose
 * inputs changed. Bit 0x1 marks detail-visibility changes, 0x2 the presenter, 0x4 the playing
 * state and 0x8 a full invalidation.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.renvivex.mvplib.bindings.BindingConversions;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;

/**
 * Also serves as the click target for its two OnClickListener instances, which call back into
 * _internalCallbackOnClick with their source id.
 */
public class ItemPodCastBindingImpl extends ItemPodCastBinding implements de.cyvevia.framework.audioplayer.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings places them by id at the index
     * stored here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image container takes slot 12, the last of the 13 slots that the public constructor
        // asks mapBindings for.
        sViewsWithIds.put(R.id.podcast_image_container, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Created once in the constructor and attached to views only on a full invalidation (bit 0x8);
     * the presenter is read at click time, so swapping presenters needs no reattachment.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemPodCastBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slots 0–11 come from tagged views and slot 12 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPodCastBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching local field ids 0, 1 and 2 in
        // onFieldChange; slots 2, 12, 5 and 4 fill the parent class's named view fields.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared after mapping so the tag no longer carries the layout's
        // binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.podcastImage.setTag(null);
        this.podcastImageControl.setTag(null);
        this.podcastImagePlaceholder.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1 for the
        // row, 2 for the arrow.
        mCallback3 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 2);
        // Leaves only bit 0x8 set, so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 passes every mask in executeBindings (0xa, 0xb, 0xe
                // and 0x8), so all other bits are redundant.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from an ObservableBoolean change, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemPresenter variable is known. Any other id leaves state untouched and
        // returns false so the caller can tell it was not accepted.
        if (BR.itemPresenter == variableId) {
            setItemPresenter((de.cyvevia.framework.presenter.models.PodCastItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPresenter(@Nullable de.cyvevia.framework.presenter.models.PodCastItemPresenter ItemPresenter) {
        // Moves the change listener for local field 1 to the new presenter, so its own
        // notifications reach onChangeItemPresenter.
        updateRegistration(1, ItemPresenter);
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read the text fields and re-register both
            // ObservableBoolean fields, since masks 0xa, 0xb and 0xe all include it.
            mDirtyFlags |= 0x2L;
        }
        // Lets anyone observing this binding see that its itemPresenter property changed.
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to its dirty bit: 0 is mDetailContentVisible (0x1), 1 the
        // presenter (0x2) and 2 mIsCurrentlyPlaying (0x4); unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPresenterMDetailContentVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemPresenter((de.cyvevia.framework.presenter.models.PodCastItemPresenter) object, fieldId);
            case 2 :
                return onChangeItemPresenterMIsCurrentlyPlaying((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPresenterMDetailContentVisible(android.databinding.ObservableBoolean ItemPresenterMDetailContentVisible, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the binding dirty, which is the notification an ObservableBoolean
            // sends when its value changes. Any other field id returns false and triggers no
            // rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPresenter(de.cyvevia.framework.presenter.models.PodCastItemPresenter ItemPresenter, int fieldId) {
        switch (fieldId) {
            // A presenter notification for BR._all re-reads everything behind bit 0x2. A
            // notification naming a single property returns false, so those values stay as they
            // were until the next full change.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemPresenterMIsCurrentlyPlaying(android.databinding.ObservableBoolean ItemPresenterMIsCurrentlyPlaying, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String broadcastDate = null;
        java.lang.String titleText = null;
        boolean ItemPresenterMIsCurrentlyPlaying = false;
        android.graphics.drawable.Drawable imageControlImage = null;
        android.graphics.drawable.Drawable arrowDown = null;
        java.lang.String arrowContentDescription = null;
        int itemBackground = 0;
        // Reads the presenter once so the whole pass uses one consistent instance even if
        // setItemPresenter runs concurrently.
        de.cyvevia.framework.presenter.models.PodCastItemPresenter itemPresenter = mItemPresenter;
        java.lang.String imageUrl = null;
        boolean ItemPresenterMDetailContentVisible = false;
        int titleTextColor = 0;
        int descriptionTextColor = 0;
        java.lang.String detailText = null;
        java.lang.String episodeText = null;
        android.databinding.ObservableBoolean ItemPresenterMDetailContentVisibleGet = null;
        android.databinding.ObservableBoolean ItemPresenterMIsCurrentlyPlayingGet = null;

        // 0xf covers all four input bits. When none is set, no value is computed and only the
        // later view updates gated by their own masks could run.
        if ((dirtyFlags & 0xfL) != 0) {


            // Text and image URL depend only on the presenter (0x2) or a full invalidation (0x8).
            // With a null presenter they stay null and the text views are cleared.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.broadcastDate
                        broadcastDate = itemPresenter.getBroadcastDate();
                        // read itemPresenter.title
                        titleText = itemPresenter.getTitle();
                        // read itemPresenter.imageUrl
                        imageUrl = itemPresenter.getImageUrl();
                        // read itemPresenter.detailContent
                        detailText = itemPresenter.getDetailContent();
                        // read itemPresenter.episodeOrder
                        episodeText = itemPresenter.getEpisodeOrder();
                    }
            }


            // 0xb = 0x1 | 0x2 | 0x8: the detail state is recomputed when its observable fires, the
            // presenter changes or everything is invalidated.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mDetailContentVisible
                        ItemPresenterMDetailContentVisibleGet = itemPresenter.mDetailContentVisible;
                    }
                    // Re-registers slot 0 on every such pass so the listener follows the current
                    // presenter's observable. With a null presenter the value passed is null and
                    // the flag reads false.
                    updateRegistration(0, ItemPresenterMDetailContentVisibleGet);

                if((dirtyFlags & 0xbL) != 0) {
                    if(ItemPresenterMDetailContentVisibleGet != null) {
                        // read itemPresenter.mDetailContentVisible.get()
                        ItemPresenterMDetailContentVisible = ItemPresenterMDetailContentVisibleGet.get();
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(ItemPresenterMDetailContentVisible) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read ItemPresenterMDetailContentVisible ? @drawable/ic_arrow_up_grey : @drawable/ic_arrow_down_grey
                    arrowDown = ItemPresenterMDetailContentVisible ? getDrawableFromResource(mboundView9, R.drawable.ic_arrow_up_grey) : getDrawableFromResource(mboundView9, R.drawable.ic_arrow_down_grey);
                    // read ItemPresenterMDetailContentVisible ? @string/cd_player_podcast_more_info_collapse : @string/cd_player_podcast_more_info_expand
                    arrowContentDescription = ItemPresenterMDetailContentVisible ? mboundView9.getResources().getString(R.string.cd_player_podcast_more_info_collapse) : mboundView9.getResources().getString(R.string.cd_player_podcast_more_info_expand);
                }
            }
            // 0xe = 0x2 | 0x4 | 0x8. For example, if only mIsCurrentlyPlaying fired (0x4), this
            // branch runs but the 0xa and 0xb branches do not, so the text and arrow stay
            // unchanged.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (itemPresenter != null) {
                        // read itemPresenter.mIsCurrentlyPlaying
                        ItemPresenterMIsCurrentlyPlayingGet = itemPresenter.mIsCurrentlyPlaying;
                    }
                    // Slot 2 tracks mIsCurrentlyPlaying the same way slot 0 tracks detail
                    // visibility. A null presenter yields false, which selects the inactive
                    // colours and the play icon.
                    updateRegistration(2, ItemPresenterMIsCurrentlyPlayingGet);

                if((dirtyFlags & 0xeL) != 0) {
                    if(ItemPresenterMIsCurrentlyPlayingGet != null) {
                        // read itemPresenter.mIsCurrentlyPlaying.get()
                        ItemPresenterMIsCurrentlyPlaying = ItemPresenterMIsCurrentlyPlayingGet.get();
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(ItemPresenterMIsCurrentlyPlaying) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read ItemPresenterMIsCurrentlyPlaying ? @color/pod_cast_active_background_color : @color/pod_cast_inactive_background_color
                    itemBackground = ItemPresenterMIsCurrentlyPlaying ? getColorFromResource(mboundView1, R.color.pod_cast_active_background_color) : getColorFromResource(mboundView1, R.color.pod_cast_inactive_background_color);
                    // read ItemPresenterMIsCurrentlyPlaying ? @color/active_podcast_titlecolor : @color/inactive_podcast_titlecolor
                    titleTextColor = ItemPresenterMIsCurrentlyPlaying ? getColorFromResource(mboundView7, R.color.active_podcast_titlecolor) : getColorFromResource(mboundView7, R.color.inactive_podcast_titlecolor);
                    // read ItemPresenterMIsCurrentlyPlaying ? @color/active_podcast_textcolor : @color/inactive_podcast_textcolor
                    descriptionTextColor = ItemPresenterMIsCurrentlyPlaying ? getColorFromResource(mboundView6, R.color.active_podcast_textcolor) : getColorFromResource(mboundView6, R.color.inactive_podcast_textcolor);
                    // read ItemPresenterMIsCurrentlyPlaying ? @drawable/ic_selected : @drawable/ic_play_small
                    imageControlImage = ItemPresenterMIsCurrentlyPlaying ? getDrawableFromResource(podcastImageControl, R.drawable.ic_selected) : getDrawableFromResource(podcastImageControl, R.drawable.ic_play_small);
                }
            }
        }

        // Applies every value derived from the playing state together, under the same mask that
        // computed it, so colours, icon and visibility never come from different passes.
        if ((dirtyFlags & 0xeL) != 0) {

            // read BindingConversions.convertBooleanToVisibility(ItemPresenterMIsCurrentlyPlaying)
            int ItemPresenterMIsCurrentlyPlayingJavaLangObjectNull = 0;
            // One visibility value is shared by mboundView3 and the placeholder, so both show or
            // hide together.
            ItemPresenterMIsCurrentlyPlayingJavaLangObjectNull = BindingConversions.convertBooleanToVisibility(ItemPresenterMIsCurrentlyPlaying);



            // The background colour becomes a drawable because setBackground takes a drawable, not
            // a colour int.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(itemBackground));
            this.mboundView3.setVisibility(ItemPresenterMIsCurrentlyPlayingJavaLangObjectNull);
            this.mboundView6.setTextColor(descriptionTextColor);
            this.mboundView7.setTextColor(titleTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.podcastImageControl, imageControlImage);
            this.podcastImagePlaceholder.setVisibility(ItemPresenterMIsCurrentlyPlayingJavaLangObjectNull);
        }
        // Listeners are attached only on a full invalidation: once from the constructor and again
        // whenever invalidateAll is called.
        if ((dirtyFlags & 0x8L) != 0) {

                    this.mboundView1.setOnClickListener(mCallback2);
                    this.mboundView9.setOnClickListener(mCallback3);
        }
        // Shows or hides the detail container and flips the arrow icon and its description, all
        // from the same detail-visibility flag.
        if ((dirtyFlags & 0xbL) != 0) {

            // read BindingConversions.convertBooleanToVisibility(ItemPresenterMDetailContentVisible)
            int ItemPresenterMDetailContentVisibleJavaLangObjectNull = 0;
            ItemPresenterMDetailContentVisibleJavaLangObjectNull = BindingConversions.convertBooleanToVisibility(ItemPresenterMDetailContentVisible);


            this.mboundView10.setVisibility(ItemPresenterMDetailContentVisibleJavaLangObjectNull);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, arrowDown);
            // Sets the content description only when getBuildSdkInt reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.mboundView9.setContentDescription(arrowContentDescription);
            }
        }
        // Runs after presenter changes and full invalidations. The image is loaded from imageUrl
        // through GeneralImageViewBindings with a null drawable as the third argument.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, detailText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, episodeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, titleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, broadcastDate);
            de.cyvevia.framework.bindings.GeneralImageViewBindings.loadImageFallbackToPlaceholder(this.podcastImage, imageUrl, (android.graphics.drawable.Drawable) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemPresenter
        de.cyvevia.framework.presenter.models.PodCastItemPresenter itemPresenter = mItemPresenter;
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor. Both cases check
        // the local presenter copy, so a click with no presenter does nothing.
        switch(sourceId) {
            case 1: {
                // itemPresenter != null
                itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
                if (itemPresenterJavaLangObjectNull) {




                    // Row click (sourceId 1, mCallback2 on mboundView1) starts or selects this
                    // episode through the presenter.
                    itemPresenter.onPlayClick();
                }
                break;
            }
            case 2: {
                // itemPresenter != null
                itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
                if (itemPresenterJavaLangObjectNull) {




                    // Arrow click (sourceId 2, mCallback3 on mboundView9) lets the presenter
                    // toggle the detail state. If that flips mDetailContentVisible, bit 0x1
                    // triggers a rebind that updates the arrow and container.
                    itemPresenter.onToggleDetailContentClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
