package com.tools.screenshot.ui.dialogs;

/**
 * Receives the sorting the user picked in a {@link SortDialog}.
 */
public interface SortListener {
    /**
     * Called once per pick, after the sort dialog has been dismissed.
     */
    void onSortingSelected(SortingTechnique sortingTechnique);
}
