/*
 * Binds one item_channel row to a ChannelPresenter and exposes its single name TextView. The
 * static inflate and bind factories pass the item_channel layout id to DataBindingUtil, and the
 * subclass's setItemPresenter stores the presenter that getItemPresenter returns.
 */
package de.cyvevia.framework.audioplayer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.presenter.models.ChannelPresenter;

public abstract class ItemChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelNameTextView;
  @Bindable
  protected ChannelPresenter mItemPresenter;

  /**
   * The subclass looks up the text view and passes it in. _localFieldCount sizes the base class's
   * observer slots.
   */
  protected ItemChannelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView channelNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelNameTextView = channelNameTextView;
  }

  /**
   * Subclasses store the presenter in mItemPresenter and schedule a rebind. null is allowed.
   */
  public abstract void setItemPresenter(@Nullable ChannelPresenter presenter);

  @Nullable
  public ChannelPresenter getItemPresenter() {
    // Null before any presenter is set.
    return mItemPresenter;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root such as a list's parent only supplies layout parameters and
    // the row is not attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemChannelBinding>inflate(inflater, R.layout.item_channel, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the row gets no parent layout parameters.
    return DataBindingUtil.<ItemChannelBinding>inflate(inflater, R.layout.item_channel, null, false, bindingComponent);
  }

  public static ItemChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChannelBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from item_channel, and casts the binding the base class returns for
    // it.
    return (ItemChannelBinding)bind(bindingComponent, view, R.layout.item_channel);
  }
}
