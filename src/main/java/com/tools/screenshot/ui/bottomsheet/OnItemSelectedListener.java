/*
 * Callback that receives the zero-based adapter position of the tapped action.
 */
package com.tools.screenshot.ui.bottomsheet;

public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
