/*
 * Pairs a view that receives either the course items as MultiItemEntity rows or an empty signal
 * with a presenter whose single entry point, loadCourse, the view calls to request data.
 */
package com.bradevex.mooken.ui.game.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;

import java.util.List;

public interface CourseContract {

    interface View extends MvpView {
        void showList(List<MultiItemEntity> multiItemEntities);
        void showEmpty(String item);
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void loadCourse();
    }
}
