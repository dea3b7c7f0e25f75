/*
 * Binds a seek bar's change listener from the layout; binding null clears any listener set before.
 */
package de.cyvevia.framework.bindings;

import android.databinding.BindingAdapter;
import android.widget.SeekBar;

public class GeneralSeekbarBindings {

    @SuppressWarnings("unused") @BindingAdapter("seekBarListener")
    public static void setSeekBarListener(SeekBar seekBar,
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }
}
