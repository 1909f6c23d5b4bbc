/*
 * Callback that ProgressTask stores to receive values of its Progress type.
 */
package ab.galtarex.ui.async;

public interface ProgressListener<T> {
    void onProgress(T t);
}
