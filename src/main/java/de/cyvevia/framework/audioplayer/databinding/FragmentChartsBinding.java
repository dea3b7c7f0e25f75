/*
 * Binds the fragment_charts layout to a ChartsPresenter. The static inflate and bind factories
 * pass the layout id to DataBindingUtil, which builds the concrete binding. Callers then hand over
 * a presenter through setPresenter, which subclasses implement. Overloads without a
 * DataBindingComponent use DataBindingUtil's default component.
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
import de.cyvevia.framework.presenter.ChartsPresenter;

public abstract class FragmentChartsBinding extends ViewDataBinding {
  @Bindable
  protected ChartsPresenter mPresenter;

  /**
   * localFieldCount sets how many observable slots the base class tracks for this layout.
   */
  protected FragmentChartsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  
  public abstract void setPresenter(@Nullable ChartsPresenter presenter);

  @Nullable
  public ChartsPresenter getPresenter() {
    // Null until a presenter has been set, and null again after setPresenter(null).
    return mPresenter;
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentChartsBinding>inflate(inflater, R.layout.fragment_charts,
        root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, no parent layout parameters are applied to the
    // inflated root.
    return DataBindingUtil.<FragmentChartsBinding>inflate(inflater, R.layout.fragment_charts,
        null, false, bindingComponent);
  }
  public static FragmentChartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChartsBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
    // Expects a view already inflated from fragment_charts, and casts whatever binding the base
    // class returns for it.
    return (FragmentChartsBinding)bind(bindingComponent, view, R.layout.fragment_charts);
  }
}
