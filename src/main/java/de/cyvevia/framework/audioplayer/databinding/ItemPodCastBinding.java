/*
 * Abstract binding for the podcast list item layout: it holds the four views the layout exposes by
 * id, podcastImage, its container, a control image and a placeholder, plus the
 * PodCastItemPresenter that a subclass stores through setItemPresenter. The static inflate and
 * bind methods create or attach a binding for R.layout.item_pod_cast and cast the result to this
 * type.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.presenter.models.PodCastItemPresenter;

public abstract class ItemPodCastBinding extends ViewDataBinding {
    @NonNull
    public final ImageView podcastImage;
    @NonNull
    public final FrameLayout podcastImageContainer;
    @NonNull
    public final ImageView podcastImageControl;
    @NonNull
    public final View podcastImagePlaceholder;

    @Bindable
    protected PodCastItemPresenter mItemPresenter;

    protected ItemPodCastBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView podcastImage
        , FrameLayout podcastImageContainer
        , ImageView podcastImageControl
        , View podcastImagePlaceholder
        ) {
        // localFieldCount sizes the parent's table of observed objects, so it must cover every id
        // a subclass passes to updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.podcastImage = podcastImage;
        this.podcastImageContainer = podcastImageContainer;
        this.podcastImageControl = podcastImageControl;
        this.podcastImagePlaceholder = podcastImagePlaceholder;
    }
    public abstract void setItemPresenter(@Nullable PodCastItemPresenter ItemPresenter);

    @Nullable
    public PodCastItemPresenter getItemPresenter() {
        return mItemPresenter;
    }

    @NonNull
    public static ItemPodCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null when
        // none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPodCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false root only supplies
        // its layout parameters.
        return android.databinding.DataBindingUtil.<ItemPodCastBinding>inflate(inflater, de.cyvevia.framework.audioplayer.R.layout.item_pod_cast, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPodCastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPodCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false give a detached view without parent layout parameters.
        return android.databinding.DataBindingUtil.<ItemPodCastBinding>inflate(inflater, de.cyvevia.framework.audioplayer.R.layout.item_pod_cast, null, false, bindingComponent);
    }
    public static ItemPodCastBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPodCastBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of an item_pod_cast layout, so that the binding created for
        // that layout id is of this type.
        return (ItemPodCastBinding)bind(bindingComponent, view, R.layout.item_pod_cast);
    }
}
