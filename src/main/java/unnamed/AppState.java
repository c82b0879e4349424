package unnamed;

/**
 * Process-wide state, held by SharedHolder.
 */
public class AppState {
}
