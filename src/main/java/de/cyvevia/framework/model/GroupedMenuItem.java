/*
 * Top-level menu entry that acts as a plain link when it has no children and as an expandable
 * group of ChildMenuItem rows when it does. A click on a group without children takes the base
 * click path. A click on a group with children toggles its extended state and reports onExpand or
 * onCollapse through this class's own emitter. Pseudo ids and selection are passed down to the
 * children, so a caller can select any entry of the tree with one dotted id or one instance. Data
 * binding observes mIcon, mHasChildren and the extended property.
 */
package de.cyvevia.framework.model;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.enums.MenuTarget;
import de.cyvevia.framework.presenter.events.IGroupedMenuItemEvent;

import java.util.ArrayList;
import java.util.List;

public class GroupedMenuItem extends AMenuItem {

    /**
     * Drawable id, left at 0 unless a target is given and the group has no children.
     */
    public ObservableInt mIcon;
    public ObservableBoolean mHasChildren;

    @Bindable
    private boolean mExtended;
    private String mTitleAlt;
    private String mTitle;
    @Nullable private Bundle mBundle;

    private List<ChildMenuItem> mChildren;

    /**
     * Separate from the private emitter in the base class; toggleExtend reports only through this
     * one.
     */
    private MVPEventEmitter<IGroupedMenuItemEvent> mEventEmitter;
    private final String mTextColorString;

    public GroupedMenuItem(String title, String titleAlt, @Nullable List<ChildMenuItem> children, @Nullable Bundle bundle, @Nullable Class<?> linkedClass,
                           @Nullable final Consumer<AMenuItem> menuItemClickConsumer,
                           MenuTarget target, String textColor) {
        super(linkedClass, BR.item, R.layout.item_menu_grouped, menuItemClickConsumer);
        mIcon = new ObservableInt();
        mChildren = new ArrayList<>();
        mEventEmitter = MVPEventEmitter.create(IGroupedMenuItemEvent.class);
        mHasChildren = new ObservableBoolean(false);
        mExtended = false;

        mTitle = title;
        mTitleAlt = titleAlt;
        mBundle = bundle;

        mTextColorString = textColor;

        // The references are copied into a new list, so later changes to the caller's list do not
        // reach this group. A non-null but empty list still sets mHasChildren, while onItemClicked
        // then treats the group as a leaf.
        if (children != null) {
            mChildren.addAll(children);
            mHasChildren.set(true);
        }

        // Only groups with a null or empty children list get an icon.
        if (target != null) {
            if (children == null || children.size() == 0) {
                selectIcon(target);
            }
        }
    }

    public GroupedMenuItem(String title, String titleAlt, String pseudoId, @Nullable List<ChildMenuItem> children, @Nullable Bundle bundle, @Nullable Class<?> linkedClass,
                           @Nullable final Consumer<AMenuItem> menuItemClickConsumer,
                           MenuTarget target, String textColor) {
        // Delegating first fills mChildren, so the overridden setPseudoId can pass the new id down
        // to every child.
        this(title, titleAlt, children, bundle, linkedClass, menuItemClickConsumer, target, textColor);
        setPseudoId(pseudoId);
    }

    @Override @Nullable
    public Bundle createBundleForNavigation() {
        // A shallow clone keeps the stored bundle unchanged by callers.
        return mBundle != null ? (Bundle) mBundle.clone() : null;
    }

    @Override
    public void onItemClicked() {
        // Decides by the current children list, not by mHasChildren.
        if (mChildren.isEmpty()) {
            super.onItemClicked();
        } else {
            toggleExtend();
        }
    }

    public boolean isExtended() {
        return mExtended;
    }

    public void setExtended(boolean extended) {
        mExtended = extended;
        // Fires a change for the extended binding property so that layouts bound to it refresh.
        notifyPropertyChanged(BR.extended);
    }

    public boolean isArrowIndicatorVisible(@NonNull Context context) {
        boolean withChildrenVisible = context.getResources().getBoolean(R.bool.menu_arrow_with_children_visible);
        boolean withoutChildrenVisible =
                context.getResources().getBoolean(R.bool.menu_arrow_without_children_visible);
        // With children, this returns menu_arrow_with_children_visible; otherwise it returns
        // menu_arrow_without_children_visible.
        return !mChildren.isEmpty() ? withChildrenVisible : withoutChildrenVisible;
    }

    @Override
    @NonNull
    public String getTitle() {
        return mTitle;
    }

    @Override
    @Nullable
    public String getTitleAlt() {
        return mTitleAlt;
    }

    public String getTextColorString() {
        return mTextColorString;
    }

    public List<ChildMenuItem> getChildren() {
        return mChildren;
    }

    public void setPseudoId(String pseudoId) {
        super.setPseudoId(pseudoId);
        // Each child gets this id, a dot and its list position: group id "3" gives children "3.0"
        // and "3.1". A null id yields "null.0".
        Stream.of(mChildren).forEach(childMenuItem -> {
            int index = getChildren().indexOf(childMenuItem);
            childMenuItem.setPseudoId(pseudoId + "." + index);
        });
    }

    /**
     * Children are matched first, then the group itself. The group is selected only by its own
     * exact id, so selecting "3.1" clears the selection on group "3".
     */
    public void setSelectedByPseudoId(@NonNull String pseudoId) {
        Stream.of(mChildren).forEach(childMenuItem -> childMenuItem.setSelectedByPseudoId(pseudoId));
        super.setSelectedByPseudoId(pseudoId);
    }

    /**
     * Cascades the same identity check, so passing a child selects only that child and clears the
     * group and its siblings.
     */
    public void setSelected(AMenuItem menuItem) {
        Stream.of(mChildren).forEach(childMenuItem -> childMenuItem.setSelected(menuItem));
        super.setSelected(menuItem);
    }

    private void toggleExtend() {
        IGroupedMenuItemEvent events = mEventEmitter.getEvents();
        // If the emitter yields no listener, the extended state stays unchanged; otherwise the
        // flag flips before the matching event fires.
        if (events != null) {
            if (mExtended) {
                setExtended(false);
                events.onCollapse(this);
            } else {
                setExtended(true);
                events.onExpand(this);
            }
        }
    }

    /**
     * Same target-to-drawable mapping as in ChildMenuItem, written to mIcon; unmatched targets
     * leave it unchanged.
     */
    private void selectIcon(MenuTarget target) {
        switch (target) {
            case SETTINGS:
                mIcon.set(R.drawable.menu_icon_settings);
                break;
            case LIVE_AUDIO:
                mIcon.set(R.drawable.menu_icon_play_button);
                break;
            case LIVE_VIDEO:
                mIcon.set(R.drawable.menu_icon_play_button);
                break;
            case TRAFFIC:
                mIcon.set(R.drawable.menu_icon_traffic_jam);
                break;
            case INFO:
                mIcon.set(R.drawable.menu_icon_info);
                break;
        }
    }
}
