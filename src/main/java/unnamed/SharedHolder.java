/*
 * Holds one process-wide AppState, created when this class first loads.
 */
package unnamed;

public final class SharedHolder {

    public static AppState instance = new AppState();
}
