/*
 * Copies the fragment's argument extras into its fields: a missing image path throws, while an
 * absent folder-item flag leaves hideFolderMenuItem at false.
 */
package com.tools.screenshot.slider;

public class FullScreenImageFragment$$ExtraInjector {
  public static void inject(com.f2prateek.dart.Dart.Finder finder, final com.tools.screenshot.slider.FullScreenImageFragment target, Object source) {
    Object temp;
    // Check for required extras.
    temp = finder.getExtra(source, "EXTRA_IMAGE");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'EXTRA_IMAGE' for field 'imagePath' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.imagePath = (String) temp;
    temp = finder.getExtra(source, "EXTRA_HIDE_FOLDER_MENU_ITEM");
    if (temp != null) {
      // The stored Boolean is unboxed into the primitive field.
      target.hideFolderMenuItem = (Boolean) temp;
    }
  }
}
