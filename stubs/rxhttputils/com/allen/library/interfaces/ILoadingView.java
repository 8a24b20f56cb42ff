/*
 * Stand-in for RxHttpUtils' ILoadingView (com.allen.library), which no registry serves.
 */
package com.allen.library.interfaces;

public interface ILoadingView {
    void showLoadingView();

    void hideLoadingView();
}
