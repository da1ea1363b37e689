/*
 * Restyles the consultation form's field spinner on every selection, including the spinner's first
 * one at layout: position 0 gray, others black.
 */
package com.jaldania.formula;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jaldania.formula.ui.TextStyles;

class ConsultFieldSelectedListener implements AdapterView.OnItemSelectedListener {
    final ConsultationFragment fragment;

    ConsultFieldSelectedListener(ConsultationFragment consultationFragment) {
        fragment = consultationFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            // Reads the fragment's spinner instead of parent, the same view here; the cast
            // requires the spinner's item view to be a TextView.
            TextStyles.styleRightBlack(fragment.getActivity(), (TextView) fragment.fieldSpinner.getSelectedView());
        } else {
            TextStyles.styleRightGray(fragment.getActivity(), (TextView) fragment.fieldSpinner.getSelectedView());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
