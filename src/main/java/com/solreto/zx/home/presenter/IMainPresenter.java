/*
 * Marker interface for MainPresenter; it declares no methods.
 */
package com.solreto.zx.home.presenter;


public interface IMainPresenter {
}
