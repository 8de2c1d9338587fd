/*
 * Declares the three roles of the classic home screen: a model that loads data, and a presenter
 * that relays either the loaded info or a message to the view.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic;

import com.elledor.webtv.commonlib.entity.microvideo.ClassicHomeBean;

public interface ClassicHomeContract {
    interface ClassicHomeView {
        void showHome(ClassicHomeBean info);

        void showMessage(String message);
    }

    interface ClassicHomePresenter {
        void showHome(ClassicHomeBean info);

        void showMessage(String message);

        void loadHome();
    }

    interface ClassicHomeModel {
        void loadHome();
    }
}
