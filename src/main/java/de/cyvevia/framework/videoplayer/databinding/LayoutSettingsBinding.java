/*
 * Declares the typed binding for the layout_settings overlay: one public final field per view with
 * an id in that layout, each set once in the constructor, plus the bindable
 * VideoContainerViewPresenter that the subclass applies. The views are a RadioGroup, four
 * RadioButtons, a check box, several labels, two dividers and four spaces. Static inflate and bind
 * methods resolve the subclass through DataBindingUtil for R.layout.layout_settings, using the
 * default component where none is given.
 */
package de.cyvevia.framework.videoplayer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.videoplayer.R;

/**
 * Binding for R.layout.layout_settings, the settings overlay of the video player. Each final field
 * holds one view from that layout; the subclass binds the presenter variable.
 */
public abstract class LayoutSettingsBinding extends ViewDataBinding {

  @NonNull
  public final RadioGroup buttonGroup;

  @NonNull
  public final Space checkBoxMarginEndSpace;

  @NonNull
  public final Space checkBoxMarginStartSpace;

  /**
   * groupItem1 to groupItem4 are the four RadioButtons of the layout; which value each one stands
   * for is not decided in this class.
   */
  @NonNull
  public final RadioButton groupItem1;

  @NonNull
  public final RadioButton groupItem2;

  @NonNull
  public final RadioButton groupItem3;

  @NonNull
  public final RadioButton groupItem4;

  /**
   * Typed as AppCompatCheckBox, so callers get its compat methods without a cast.
   */
  @NonNull
  public final AppCompatCheckBox loopCheckBox;

  @NonNull
  public final View loopDivider;

  @NonNull
  public final TextView loopValueLabel;

  @NonNull
  public final TextView playBackSpeedHeader;

  @NonNull
  public final TextView playBackSpeedValueLabel;

  @NonNull
  public final View settingsBottomDivider;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final Space titleBottomSpace;

  @NonNull
  public final Space titleTopSpace;

  /**
   * Presenter for the overlay, null until setPresenter is called.
   */
  @Bindable
  protected VideoContainerViewPresenter mPresenter;

  /**
   * The views arrive in the order of the fields, which is alphabetical by id name; the subclass
   * must pass them in exactly this order, since several share a type and a swapped pair would
   * still compile.
   */
  protected LayoutSettingsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RadioGroup buttonGroup, Space checkBoxMarginEndSpace,
      Space checkBoxMarginStartSpace, RadioButton groupItem1, RadioButton groupItem2,
      RadioButton groupItem3, RadioButton groupItem4, AppCompatCheckBox loopCheckBox,
      View loopDivider, TextView loopValueLabel, TextView playBackSpeedHeader,
      TextView playBackSpeedValueLabel, View settingsBottomDivider, TextView settingsTitle,
      Space titleBottomSpace, Space titleTopSpace) {
    super(bindingComponent, root, localFieldCount);
    this.buttonGroup = buttonGroup;
    this.checkBoxMarginEndSpace = checkBoxMarginEndSpace;
    this.checkBoxMarginStartSpace = checkBoxMarginStartSpace;
    this.groupItem1 = groupItem1;
    this.groupItem2 = groupItem2;
    this.groupItem3 = groupItem3;
    this.groupItem4 = groupItem4;
    this.loopCheckBox = loopCheckBox;
    this.loopDivider = loopDivider;
    this.loopValueLabel = loopValueLabel;
    this.playBackSpeedHeader = playBackSpeedHeader;
    this.playBackSpeedValueLabel = playBackSpeedValueLabel;
    this.settingsBottomDivider = settingsBottomDivider;
    this.settingsTitle = settingsTitle;
    this.titleBottomSpace = titleBottomSpace;
    this.titleTopSpace = titleTopSpace;
  }

  /**
   * Implemented by the subclass, which stores the presenter and schedules a rebind of the views
   * that depend on it.
   */
  public abstract void setPresenter(@Nullable VideoContainerViewPresenter presenter);

  @Nullable
  public VideoContainerViewPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is cast to this type because the library picks the subclass for
    // R.layout.layout_settings.
    return (LayoutSettingsBinding)DataBindingUtil.inflate(inflater, R.layout.layout_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the root is created detached and without parent layout params.
    return (LayoutSettingsBinding)DataBindingUtil.inflate(inflater, R.layout.layout_settings, null, false, bindingComponent);
  }

  public static LayoutSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only for views already inflated from layout_settings.
    return (LayoutSettingsBinding)bind(bindingComponent, view, R.layout.layout_settings);
  }
}
