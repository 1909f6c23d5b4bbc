/*
 * Declares the four screens, two fragments and two activities, that the ad dependency graph can
 * inject.
 */
package com.tools.screenshot.ads;

import com.tools.screenshot.home.FoldersFragment;
import com.tools.screenshot.home.TriggersFragment;
import com.tools.screenshot.slider.ImageSliderActivity;
import com.tools.screenshot.ui.activities.CropActivity;

public abstract interface ScreenshotInjector
{
  public abstract void inject(FoldersFragment fragment);
  
  public abstract void inject(TriggersFragment fragment);
  
  public abstract void inject(ImageSliderActivity activity);
  
  public abstract void inject(CropActivity activity);
}
