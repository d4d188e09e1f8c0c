/*
 * Acts as the course screen's presenter, built by injection with the MookenApi service; the course
 * view calls loadCourse on both refresh and load-more. readAsset is a static helper that only
 * delegates to AssetUtils.
 */
package com.bradevex.mooken.ui.game.presenter;

import android.content.Context;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.ui.game.contract.CourseContract;
import com.bradevex.mooken.utils.AssetUtils;


import javax.inject.Inject;

public class CoursePresenter extends CourseContract.Presenter {
    private final MookenApi service;

    @Inject
    public CoursePresenter(MookenApi service) {

        this.service = service;
    }

    @Override
    public void loadCourse() {


    }


    /**
     * Reads a text asset into one string; line breaks are not kept.
     */
    public static String readAsset(String fileName, Context context) {
        return AssetUtils.readAssetFile(fileName, context);
    }
}
