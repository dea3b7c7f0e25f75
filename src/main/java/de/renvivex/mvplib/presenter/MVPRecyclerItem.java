package de.renvivex.mvplib.presenter;

import android.databinding.BaseObservable;
import android.support.annotation.LayoutRes;

/**
 * Base class for items shown in a {@link android.support.v7.widget.RecyclerView.Adapter},
 * each providing an item id and the layout used to display it.
 */
public abstract class MVPRecyclerItem extends BaseObservable {
    public abstract int getItemId();

    @LayoutRes
    public abstract int getLayoutId();
}
