/*
 * Items returning the same type value are shown with the same row layout.
 */
package item;

/** A list item that names its row type (RvMultiAdapter picks the row layout by it). */
public interface MultiTypeItem {
    int getType();
}
