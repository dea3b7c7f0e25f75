/*
 * A dialog listing chart entries. newInstance turns each IChartEntry into a parcelable
 * ChartItemPresenter and stores the list in the arguments. onCreateView binds the ChartsPresenter,
 * copies that list into its mCharts and hides the dialog title. onResume stretches the window to
 * full width with wrapped height and gives the presenter a weak reference back to this dialog.
 */
package de.cyvevia.framework.ui.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import de.renvivex.mvplib.view.MVPDialogFragment;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.models.media.IChartEntry;
import de.cyvevia.framework.presenter.ChartsPresenter;
import de.cyvevia.framework.presenter.models.ChartItemPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Display charts in a dialog
 */
public class ChartsFragment extends MVPDialogFragment<ChartsPresenter> {

    private static final String KEY_CHARTS = "KEY.CHARTS";

    public static ChartsFragment newInstance(List<IChartEntry> charts) {
        ArrayList<ChartItemPresenter> chartPresenter = new ArrayList<>();

        for (IChartEntry entry : charts) {
            // "%02d" pads the index to at least two digits: 7 becomes "07", 12 stays "12" and 123
            // stays "123".
            chartPresenter.add(new ChartItemPresenter(
                    String.format("%02d", entry.getIndex()),
                    entry.getInterpreter(),
                    entry.getTitle(),
                    entry.isCurrent(),
                    entry.getTrend()
            ));
        }
        Bundle bundle = new Bundle();
        // putParcelableArrayList requires an ArrayList, which is why the list is declared with
        // that concrete type.
        bundle.putParcelableArrayList(KEY_CHARTS, chartPresenter);
        ChartsFragment fragment = new ChartsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ChartsPresenter createPresenter() {
        return new ChartsPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_charts, container, false);
        ViewDataBinding binding = DataBindingUtil.bind(root);

        binding.setVariable(BR.presenter, mPresenter);
        if(getArguments() != null) {
            // The presenter's list is replaced only when the stored list is present and non-empty;
            // otherwise mCharts keeps its current contents.
            if (getArguments().getParcelableArrayList(KEY_CHARTS) != null && getArguments().getParcelableArrayList(KEY_CHARTS).size() > 0) {
                mPresenter.mCharts.clear();
                mPresenter.mCharts.addAll(getArguments().getParcelableArrayList(KEY_CHARTS));
            }
        }

        //remove title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set anew on each resume; the WeakReference lets the presenter reach the dialog without
        // keeping it reachable.
        mPresenter.mDialog = new WeakReference<>(this);
        if (getDialog().getWindow() != null) {
            ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // getAttributes returns WindowManager.LayoutParams but is held here as its superclass,
            // so the cast restores the type setAttributes needs.
            getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        }
    }
}
