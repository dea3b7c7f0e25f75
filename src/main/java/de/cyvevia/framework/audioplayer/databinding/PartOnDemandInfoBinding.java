/*
 * Declares the typed binding for the part_on_demand_info layout: one nullable presenter variable
 * plus static inflate and bind factories. Overloads without a component pass DataBindingUtil's
 * default component and delegate to the full versions. The full versions hand the layout id to
 * DataBindingUtil or the base bind and cast the result to this type. setPresenter is abstract, so
 * storing the presenter and scheduling a rebind are left to a subclass.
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

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.presenter.PlayerPresenter;

/**
 * Typed binding for R.layout.part_on_demand_info, the on-demand and podcast details included in
 * fragment_player. Its only variable is the player presenter, which may be null.
 */
public abstract class PartOnDemandInfoBinding extends ViewDataBinding {
  /**
   * Read by getPresenter and by subclass binding code.
   */
  @Bindable
  protected PlayerPresenter mPresenter;

  protected PartOnDemandInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the value in mPresenter, since getPresenter returns that field.
   */
  public abstract void setPresenter(@Nullable PlayerPresenter presenter);

  @Nullable
  public PlayerPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static PartOnDemandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartOnDemandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; root may be null.
    return DataBindingUtil.<PartOnDemandInfoBinding>inflate(inflater, R.layout.part_on_demand_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PartOnDemandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartOnDemandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and false, so the view comes back detached.
    return DataBindingUtil.<PartOnDemandInfoBinding>inflate(inflater, R.layout.part_on_demand_info, null, false, bindingComponent);
  }

  public static PartOnDemandInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PartOnDemandInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a part_on_demand_info layout.
    return (PartOnDemandInfoBinding)bind(bindingComponent, view, R.layout.part_on_demand_info);
  }
}
