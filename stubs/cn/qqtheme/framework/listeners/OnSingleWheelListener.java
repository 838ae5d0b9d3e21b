// Stand-in for AndroidPicker's cn.qqtheme.framework.listeners.OnSingleWheelListener (the library is served by no
// registry here): a one-wheel picker's wheel came to rest on an item.
package cn.qqtheme.framework.listeners;

public interface OnSingleWheelListener {
    void onWheeled(int index, String item);
}
