package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.ButtonsComboPreference;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.NotificationPreference;
import com.tools.screenshot.ui.settings.OverlayButtonPreference;
import com.tools.screenshot.ui.settings.ShakePreference;

/**
 * Builds the ServiceToggle from a Context plus the five trigger-related preferences, each pulled
 * fresh from its provider per call.
 */
public final class ServiceToggleFactory implements a.a.a_2 {
  
  private final ScreenModule module;

  private final b.a.a_2<Context> contextProvider;

  private final b.a.a_2<DeviceRootedPreference> viewProvider;

  private final b.a.a_2<ButtonsComboPreference> captureProvider;

  private final b.a.a_2<OverlayButtonPreference> triggerProvider;

  private final b.a.a_2<NotificationPreference> handlerProvider;

  private final b.a.a_2<ShakePreference> overlayProvider;

  
  /**
   * All seven arguments must be non-null; the asserts only check this when assertions are enabled.
   */
  public ServiceToggleFactory(ScreenModule module, b.a.a_2<Context> contextProvider, b.a.a_2<DeviceRootedPreference> viewProvider, b.a.a_2<ButtonsComboPreference> captureProvider, b.a.a_2<OverlayButtonPreference> triggerProvider, b.a.a_2<NotificationPreference> handlerProvider, b.a.a_2<ShakePreference> overlayProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert captureProvider != null;
    this.captureProvider = captureProvider;
    assert triggerProvider != null;
    this.triggerProvider = triggerProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert overlayProvider != null;
    this.overlayProvider = overlayProvider;
  }

  public ServiceToggle provideInstance() {
    // Argument order must match provideScreenSettings: view, capture, trigger, handler, overlay.
    // Swapping providers of the same generic shape would not compile, but reordering the signature
    // would need both sides changed.
    return a.a.b_2.a(module.provideScreenSettings(contextProvider.b(), viewProvider.b(), captureProvider.b(), triggerProvider.b(), handlerProvider.b(), overlayProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<ServiceToggle> create(ScreenModule module, b.a.a_2<Context> contextProvider, b.a.a_2<DeviceRootedPreference> viewProvider, b.a.a_2<ButtonsComboPreference> captureProvider, b.a.a_2<OverlayButtonPreference> triggerProvider, b.a.a_2<NotificationPreference> handlerProvider, b.a.a_2<ShakePreference> overlayProvider) {  
    return new ServiceToggleFactory(module, contextProvider, viewProvider, captureProvider, triggerProvider, handlerProvider, overlayProvider);
  }

  @Override
  public Object b() {
    return provideInstance();
  }
}
