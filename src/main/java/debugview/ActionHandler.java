/*
 * A callback interface with one method that takes no arguments and returns nothing.
 */
package debugview;

public interface ActionHandler {
    void performAction();
}
