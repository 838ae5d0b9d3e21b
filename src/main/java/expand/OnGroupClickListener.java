/*
 * Has a single method, so a lambda can implement it.
 */
package expand;

/**
 * Told when a group row of an expandable list is clicked, with the row's flat position.
 */
public interface OnGroupClickListener {
    void onGroupClick(int flatPosition);
}
