// Stand-in for AndroidPicker's cn.qqtheme.framework.listeners.OnMoreItemPickListener (the library is served by no
// registry here): the answer of a linked two- or three-wheel picker when its submit button is pressed (third is
// null when the picker has two wheels).
package cn.qqtheme.framework.listeners;

public interface OnMoreItemPickListener<F, S, T> {
    void onItemPicked(F first, S second, T third);
}
