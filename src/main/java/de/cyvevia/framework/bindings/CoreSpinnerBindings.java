package de.cyvevia.framework.bindings;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.support.annotation.ArrayRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import de.cyvevia.framework.core.R;

/**
 * Two-way binding for a Spinner's selected position through the "selection" attribute.
 */
@SuppressWarnings("WeakerAccess") public class CoreSpinnerBindings {
    public CoreSpinnerBindings() {
    }

    @BindingAdapter("itemsId")
    public static void setItemsId(Spinner spinner, @ArrayRes int arrayRes) {
        // Uses this module's spinner layouts for both the closed item and the drop-down rows.
        ArrayAdapter<CharSequence> adapter =
            ArrayAdapter.createFromResource(spinner.getContext(), arrayRes,
                R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Attribute setter, sets the currently selected item of the specified spinner. Spinner.setSelection() only accepts
     * int values.
     *
     * @param spinner {@link Spinner} whose selection is to be set
     * @param selection currently selected item
     */
    @BindingAdapter("selection")
    public static void setSelection(Spinner spinner, Integer selection) {
        // The Integer is unboxed, so a null selection throws.
        spinner.setSelection(selection);
    }

    /**
     * Attribute getter, gets the currently selected item of the specified spinner. Spinner.getSelectedItemPosition() always
     * returns an int value but only Integer values are accepted as valid.
     *
     * @param spinner {@link Spinner} whose currently selected item is to be gotten
     * @return currently selected item
     */
    @InverseBindingAdapter(attribute = "selection")
    public static Integer getSelection(Spinner spinner) {
        // Returns INVALID_POSITION (-1) when nothing is selected.
        return spinner.getSelectedItemPosition();
    }

    /**
     * Attribute listener, sets a listener on the Spinner that notifies the binding whenever an item is selected.
     */
    @BindingAdapter(value = "selectionAttrChanged") public static void setListener(final Spinner spinner, final InverseBindingListener listener) {
        // A null listener leaves any earlier listener in place.
        if(listener != null){
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Notifying makes data binding read the new value back through getSelection.
                    listener.onChange();
                }

                // Clearing the selection does not notify, so the bound value keeps its last
                // position.
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }
}
