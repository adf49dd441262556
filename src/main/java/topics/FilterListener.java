/*
 * Callback interface with a single method that receives the tapped tab's category number.
 */
package topics;

/** Told which category a filter tab stands for when the tab is tapped (0 means all). */
public interface FilterListener {
    void onFilterSelected(int category);
}
