package ab.galtarex.ui.async;

/**
 * Marker event with no fields. Only its type matters to subscribers.
 */
public class ConfirmEvent {
    // posted when the confirmation dialog is declined
}
