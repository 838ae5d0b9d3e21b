// Stand-in for AndroidPicker's cn.qqtheme.framework.listeners.OnItemPickListener (the library is served by no
// registry here): the answer of a one-wheel picker when its submit button is pressed.
package cn.qqtheme.framework.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
