/*
 * Keeps seven views of the on-demand info layout in step with a player presenter and the
 * observables nested inside it. Changes enter through setPresenter or onFieldChange, which set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads only the values whose bits are set, re-registers each observed object under its slot, and
 * writes the views tied to those bits. The seventh text view gets a visibility from the live flag
 * and a click callback that calls the presenter's closeOnDemandPlayer.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.cyvevia.framework.audioplayer.BR;

/**
 * Binds the on-demand details of the player presenter: top line, title, channel, date, duration and
 * detail text, each hidden when empty, plus the button back to the live stream. Layout variant 1
 * leaves the detail text out.
 */
public class PartOnDemandInfoBindingImpl extends PartOnDemandInfoBinding implements de.cyvevia.framework.audioplayer.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included bindings and no views found by id, so mapBindings
     * locates the eight views by their tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView6 receive top line, title, channel, date, duration and detail text,
     * in that order; mboundView7 only gets a visibility and the click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public PartOnDemandInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 views: the root and the seven text views bindings[1] to bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PartOnDemandInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 observed slots, matching the cases of onFieldChange.
        super(bindingComponent, root, 10
            );
        // Each cast follows the layout's view order, so a mismatch fails here with
        // ClassCastException; setTag(null) clears the tag mapBindings used to find the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback14 = new de.cyvevia.framework.audioplayer.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, so the views show values derived from a null presenter
        // before any presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 lies in every mask executeBindings tests, so it
                // alone forces a full pass and any other pending bits would add nothing. It also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x400L;
        }
        // The pass runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings to ask, so pending work means only a nonzero dirty mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the generic variable id to setPresenter; an object that is not a PlayerPresenter
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((de.cyvevia.framework.presenter.PlayerPresenter) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable de.cyvevia.framework.presenter.PlayerPresenter Presenter) {
        // Makes the presenter the object observed in slot 9, replacing any earlier one; changes it
        // reports arrive in onFieldChange case 9.
        updateRegistration(9, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x200 is part of every mask tested in executeBindings except the listener mask
            // 0x400, so every value taken from the presenter is read again.
            mDirtyFlags |= 0x200L;
        }
        // Lets listeners of this binding's BR.presenter property know the value changed.
        notifyPropertyChanged(BR.presenter);
        // Only schedules executeBindings, so several setter calls before the pass share one
        // rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot numbers given to updateRegistration to the handler for that object; the
        // slot number equals the handler's bit position, for example slot 3 sets 0x8. A true
        // result marks the binding dirty and leads to a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMAudioPresenterModel((android.databinding.ObservableField<de.cyvevia.framework.presenter.models.AudioPresenterModel>) object, fieldId);
            case 1 :
                return onChangePresenterMAudioPresenterModelMAudioTopLine((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenterMAudioPresenterModelMAudioTitle((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 3 :
                return onChangePresenterMAudioPresenterModelMBroadcastChannel((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 4 :
                return onChangePresenterMAudioPresenterModelMBroadcastDate((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 5 :
                return onChangePresenterMAudioPresenterModelMBroadcastDuration((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 6 :
                return onChangePresenterMAudioPresenterModelMDetailText((de.renvivex.mvplib.util.ObservableString) object, fieldId);
            case 7 :
                return onChangePresenterMOnDemandInfoLayoutVariant((android.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangePresenterMIsLiveActive((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePresenter((de.cyvevia.framework.presenter.PlayerPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Like the eight handlers after it, this reacts only to BR._all; any other property id returns
     * false and leaves the flags as they are.
     */
    private boolean onChangePresenterMAudioPresenterModel(android.databinding.ObservableField<de.cyvevia.framework.presenter.models.AudioPresenterModel> PresenterMAudioPresenterModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is part of all six text masks, so a new model in the holder re-reads
                    // every text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMAudioTopLine(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMAudioTopLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMAudioTitle(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMAudioTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMBroadcastChannel(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMBroadcastChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMBroadcastDate(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMBroadcastDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMBroadcastDuration(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMBroadcastDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAudioPresenterModelMDetailText(de.renvivex.mvplib.util.ObservableString PresenterMAudioPresenterModelMDetailText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMOnDemandInfoLayoutVariant(android.databinding.ObservableInt PresenterMOnDemandInfoLayoutVariant, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsLiveActive(android.databinding.ObservableBoolean PresenterMIsLiveActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setPresenter, so a change reported for the whole presenter re-reads
     * every value taken from it.
     */
    private boolean onChangePresenter(de.cyvevia.framework.presenter.PlayerPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared under the lock. A change that lands during the
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one presenter even if setPresenter runs
        // meanwhile.
        de.cyvevia.framework.presenter.PlayerPresenter presenter = mPresenter;
        android.databinding.ObservableField<de.cyvevia.framework.presenter.models.AudioPresenterModel> presenterMAudioPresenterModel = null;
        de.cyvevia.framework.presenter.models.AudioPresenterModel presenterMAudioPresenterModelGet = null;
        de.renvivex.mvplib.util.ObservableString presenterMAudioPresenterModelMAudioTopLine = null;
        de.renvivex.mvplib.util.ObservableString presenterMAudioPresenterModelMAudioTitle = null;
        de.renvivex.mvplib.util.ObservableString presenterMAudioPresenterModelMBroadcastChannel = null;
        de.renvivex.mvplib.util.ObservableString presenterMAudioPresenterModelMBroadcastDate = null;
        de.renvivex.mvplib.util.ObservableString presenterMAudioPresenterModelMBroadcastDuration = null;
        de.renvivex.mvplib.util.ObservableString presenterMAudioPresenterModelMDetailText = null;
        java.lang.String topLine = null;
        java.lang.String audioTitle = null;
        java.lang.String broadcastChannel = null;
        java.lang.String broadcastDate = null;
        java.lang.String broadcastDuration = null;
        java.lang.String detailText = null;
        // Defaults used when the presenter or an observable is null: variant 0 and live false.
        int layoutVariant = 0;
        boolean isLiveActive = false;
        android.databinding.ObservableInt presenterMOnDemandInfoLayoutVariant = null;
        android.databinding.ObservableBoolean presenterMIsLiveActive = null;

        // 0x6ff: the model holder, any of its six texts, the layout variant, the presenter or a full rebind.
        if ((dirtyFlags & 0x6ffL) != 0) {

                // With no presenter the holder stays null.
                if (presenter != null) {
                    // read presenter.mAudioPresenterModel
                    presenterMAudioPresenterModel = presenter.mAudioPresenterModel;
                }
                // Registering null drops the previous observer in slot 0, so a replaced holder no
                // longer triggers rebinds.
                updateRegistration(0, presenterMAudioPresenterModel);

                // The model inside the holder may be null; then every text read below stays null.
                if (presenterMAudioPresenterModel != null) {
                    // read presenter.mAudioPresenterModel.get()
                    presenterMAudioPresenterModelGet = presenterMAudioPresenterModel.get();
                }

            if ((dirtyFlags & 0x603L) != 0) {
                    // Each link from presenter to string may be null, and any null leaves topLine
                    // null.
                    presenterMAudioPresenterModelMAudioTopLine = presenterMAudioPresenterModelGet != null ? presenterMAudioPresenterModelGet.mAudioTopLine : null;
                    updateRegistration(1, presenterMAudioPresenterModelMAudioTopLine);
                    if (presenterMAudioPresenterModelMAudioTopLine != null) {
                        // read presenter.mAudioPresenterModel.get().mAudioTopLine.get()
                        topLine = presenterMAudioPresenterModelMAudioTopLine.get();
                    }
            }
            // Same pattern with title bit 0x4; the next blocks use 0x8 for channel, 0x10 for date
            // and 0x20 for duration.
            if ((dirtyFlags & 0x605L) != 0) {
                    presenterMAudioPresenterModelMAudioTitle = presenterMAudioPresenterModelGet != null ? presenterMAudioPresenterModelGet.mAudioTitle : null;
                    updateRegistration(2, presenterMAudioPresenterModelMAudioTitle);
                    if (presenterMAudioPresenterModelMAudioTitle != null) {
                        audioTitle = presenterMAudioPresenterModelMAudioTitle.get();
                    }
            }
            if ((dirtyFlags & 0x609L) != 0) {
                    presenterMAudioPresenterModelMBroadcastChannel = presenterMAudioPresenterModelGet != null ? presenterMAudioPresenterModelGet.mBroadcastChannel : null;
                    updateRegistration(3, presenterMAudioPresenterModelMBroadcastChannel);
                    if (presenterMAudioPresenterModelMBroadcastChannel != null) {
                        broadcastChannel = presenterMAudioPresenterModelMBroadcastChannel.get();
                    }
            }
            if ((dirtyFlags & 0x611L) != 0) {
                    presenterMAudioPresenterModelMBroadcastDate = presenterMAudioPresenterModelGet != null ? presenterMAudioPresenterModelGet.mBroadcastDate : null;
                    updateRegistration(4, presenterMAudioPresenterModelMBroadcastDate);
                    if (presenterMAudioPresenterModelMBroadcastDate != null) {
                        broadcastDate = presenterMAudioPresenterModelMBroadcastDate.get();
                    }
            }
            if ((dirtyFlags & 0x621L) != 0) {
                    presenterMAudioPresenterModelMBroadcastDuration = presenterMAudioPresenterModelGet != null ? presenterMAudioPresenterModelGet.mBroadcastDuration : null;
                    updateRegistration(5, presenterMAudioPresenterModelMBroadcastDuration);
                    if (presenterMAudioPresenterModelMBroadcastDuration != null) {
                        broadcastDuration = presenterMAudioPresenterModelMBroadcastDuration.get();
                    }
            }
            // 0x6c1 adds the variant bit 0x80 to detail bit 0x40, so a variant change also
            // re-reads the detail text its visibility test uses.
            if ((dirtyFlags & 0x6c1L) != 0) {
                    presenterMAudioPresenterModelMDetailText = presenterMAudioPresenterModelGet != null ? presenterMAudioPresenterModelGet.mDetailText : null;
                    updateRegistration(6, presenterMAudioPresenterModelMDetailText);
                    if (presenterMAudioPresenterModelMDetailText != null) {
                        detailText = presenterMAudioPresenterModelMDetailText.get();
                    }
            }
        }
        // 0x6c0 also covers the variant, which decides about the detail text.
        if ((dirtyFlags & 0x6c0L) != 0) {

                if (presenter != null) {
                    // read presenter.mOnDemandInfoLayoutVariant
                    presenterMOnDemandInfoLayoutVariant = presenter.mOnDemandInfoLayoutVariant;
                }
                // Re-registering here keeps slot 7 watching the current presenter's variant
                // object.
                updateRegistration(7, presenterMOnDemandInfoLayoutVariant);

                if (presenterMOnDemandInfoLayoutVariant != null) {
                    // read presenter.mOnDemandInfoLayoutVariant.get()
                    layoutVariant = presenterMOnDemandInfoLayoutVariant.get();
                }
        }
        // 0x700 is the live flag 0x100, the presenter or a full rebind; a live flag change touches
        // only the seventh view.
        if ((dirtyFlags & 0x700L) != 0) {

                if (presenter != null) {
                    // read presenter.mIsLiveActive
                    presenterMIsLiveActive = presenter.mIsLiveActive;
                }
                updateRegistration(8, presenterMIsLiveActive);

                if (presenterMIsLiveActive != null) {
                    // read presenter.mIsLiveActive.get()
                    isLiveActive = presenterMIsLiveActive.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x603L) != 0) {

            // TextUtils.isEmpty treats null and an empty string alike, so both make the visibility
            // argument false.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, topLine);
            this.mboundView1.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(!android.text.TextUtils.isEmpty(topLine)));
        }
        if ((dirtyFlags & 0x605L) != 0) {

            // Only the text is bound for the title view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, audioTitle);
        }
        if ((dirtyFlags & 0x609L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, broadcastChannel);
            this.mboundView3.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(!android.text.TextUtils.isEmpty(broadcastChannel)));
        }
        if ((dirtyFlags & 0x611L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, broadcastDate);
            this.mboundView4.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(!android.text.TextUtils.isEmpty(broadcastDate)));
        }
        if ((dirtyFlags & 0x621L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, broadcastDuration);
            this.mboundView5.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(!android.text.TextUtils.isEmpty(broadcastDuration)));
        }
        if ((dirtyFlags & 0x6c1L) != 0) {

            // Visibility depends on both the variant and the text: variant 0 with "abc" passes
            // true, variant 1 with "abc" passes false, and variant 0 with null passes false.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, detailText);
            // read presenter.mOnDemandInfoLayoutVariant.get() == 0 && !TextUtils.isEmpty(detailText)
            this.mboundView6.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(layoutVariant == 0 && !android.text.TextUtils.isEmpty(detailText)));
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Passes the live flag straight through; with no presenter it is false.
            this.mboundView7.setVisibility(de.renvivex.mvplib.bindings.BindingConversions.convertBooleanToVisibility(isLiveActive));
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // The listener is set only on a full rebind, since mCallback14 never changes and reads
            // the presenter itself at click time.
            this.mboundView7.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is read at click time; with none set the click does nothing.
        de.cyvevia.framework.presenter.PlayerPresenter presenter = mPresenter;
        // sourceId is not checked, as this binding creates one callback, with id 1.
        if (presenter != null) {
            presenter.closeOnDemandPlayer();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mAudioPresenterModel
        flag 1 (0x2L): presenter.mAudioPresenterModel.get().mAudioTopLine
        flag 2 (0x4L): presenter.mAudioPresenterModel.get().mAudioTitle
        flag 3 (0x8L): presenter.mAudioPresenterModel.get().mBroadcastChannel
        flag 4 (0x10L): presenter.mAudioPresenterModel.get().mBroadcastDate
        flag 5 (0x20L): presenter.mAudioPresenterModel.get().mBroadcastDuration
        flag 6 (0x40L): presenter.mAudioPresenterModel.get().mDetailText
        flag 7 (0x80L): presenter.mOnDemandInfoLayoutVariant
        flag 8 (0x100L): presenter.mIsLiveActive
        flag 9 (0x200L): presenter
        flag 10 (0x400L): null
    flag mapping end*/
}
