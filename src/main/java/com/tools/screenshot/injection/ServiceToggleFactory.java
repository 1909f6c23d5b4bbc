/*
 * Builds ServiceToggle instances by pulling a Context and five trigger-related settings from their
 * providers and handing them to ScreenModule's provideServiceToggle. Each get asks every provider
 * again, so whether those settings are shared or fresh depends on the providers, not on this
 * class. No state is kept beyond the module and the providers set in the constructor.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.ButtonsComboPreference;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.NotificationPreference;
import com.tools.screenshot.ui.settings.OverlayButtonPreference;
import com.tools.screenshot.ui.settings.ShakePreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceToggleFactory implements Factory<ServiceToggle> {
  
  private final ScreenModule module;

  private final Provider<Context> contextProvider;

  /**
   * The field names do not follow the types they hold: viewProvider yields the
   * DeviceRootedPreference, captureProvider the ButtonsComboPreference, triggerProvider the
   * OverlayButtonPreference, handlerProvider the NotificationPreference and overlayProvider the
   * ShakePreference.
   */
  private final Provider<DeviceRootedPreference> viewProvider;

  private final Provider<ButtonsComboPreference> captureProvider;

  private final Provider<OverlayButtonPreference> triggerProvider;

  private final Provider<NotificationPreference> handlerProvider;

  private final Provider<ShakePreference> overlayProvider;

  
  public ServiceToggleFactory(ScreenModule module, Provider<Context> contextProvider, Provider<DeviceRootedPreference> viewProvider, Provider<ButtonsComboPreference> captureProvider, Provider<OverlayButtonPreference> triggerProvider, Provider<NotificationPreference> handlerProvider, Provider<ShakePreference> overlayProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails on the first get.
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

  /**
   * The providers are resolved left to right in argument order before provideServiceToggle runs;
   * checkNotNull then throws a NullPointerException with the message if the module returns null.
   */
  public ServiceToggle provideInstance() {
    // Argument order must match provideServiceToggle: view, capture, trigger, handler, overlay.
    // Swapping providers of the same generic shape would not compile, but reordering the signature
    // would need both sides changed.
    return Preconditions.checkNotNull(module.provideServiceToggle(contextProvider.get(), viewProvider.get(), captureProvider.get(), triggerProvider.get(), handlerProvider.get(), overlayProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor, with the same parameter order.
   */
  public static Factory<ServiceToggle> create(ScreenModule module, Provider<Context> contextProvider, Provider<DeviceRootedPreference> viewProvider, Provider<ButtonsComboPreference> captureProvider, Provider<OverlayButtonPreference> triggerProvider, Provider<NotificationPreference> handlerProvider, Provider<ShakePreference> overlayProvider) {  
    return new ServiceToggleFactory(module, contextProvider, viewProvider, captureProvider, triggerProvider, handlerProvider, overlayProvider);
  }

  @Override
  public ServiceToggle get() {
    return provideInstance();
  }
}
