package binding;

/**
 * The action a Command runs when its view is clicked.
 */
public interface CommandAction {
    void call();
}
