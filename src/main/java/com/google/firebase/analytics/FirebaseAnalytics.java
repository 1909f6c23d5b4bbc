/*
 * Thin analytics facade that hands events and user properties to a MeasurementService. getInstance
 * does not build anything; it returns the instance the shared service already holds. logEvent and
 * setUserProperty both forward to the service's events component, so their validation and delivery
 * happen there.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.MeasurementService;

public final class FirebaseAnalytics
{
  private final MeasurementService measurement;
  
  /**
   * Names of the standard event parameters.
   */
  public static class Param
  {
    public static final String ITEM_ID = "item_id";
    public static final String CONTENT_TYPE = "content_type";
    public static final String ITEM_CATEGORY = "item_category";
    public static final String ITEM_NAME = "item_name";
  }
  
  /**
   * Names of the standard events.
   */
  public static class Event
  {
    public static final String SELECT_CONTENT = "select_content";
    public static final String VIEW_ITEM_LIST = "view_item_list";
    public static final String TUTORIAL_BEGIN = "tutorial_begin";
    public static final String SHARE = "share";
    public static final String VIEW_ITEM = "view_item";
  }
  
  public FirebaseAnalytics(MeasurementService measurement)
  {
    // A null service fails here at construction instead of on the first log call.
    Preconditions.checkNotNull(measurement);
    this.measurement = measurement;
  }
  
  public static FirebaseAnalytics getInstance(Context context)
  {
    // Returns the firebaseAnalytics field of the service that MeasurementService.getInstance gives
    // for this context.
    return MeasurementService.getInstance(context).firebaseAnalytics;
  }
  
  public void logEvent(String name, Bundle params)
  {
    this.measurement.getEvents().logEvent(name, params);
  }
  
  public void setUserProperty(String name, String value)
  {
    this.measurement.getEvents().setUserProperty(name, value);
  }
}
