/*
 * Links the activity to a model that it creates itself. loadHome is handed to the model, and the
 * model's callbacks pass straight through showHome and showMessage to the activity.
 */
package com.elledor.webtv.module_microvideo.shortvideo.classic;

import com.elledor.webtv.commonlib.entity.microvideo.ClassicHomeBean;

public class ClassicHomePresenter implements ClassicHomeContract.ClassicHomePresenter {
    private final ClassicHomeModel model;
    private final ClassicHomeActivity view;

    public ClassicHomePresenter(ClassicHomeActivity view) {
        this.view = view;
        // Passing this from inside the constructor is fine here, because the model's constructor
        // only stores the reference.
        this.model = new ClassicHomeModel(this);
    }

    @Override
    public void showHome(ClassicHomeBean info) {
        view.showHome(info);
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void loadHome() {
        model.loadHome();
    }
}
