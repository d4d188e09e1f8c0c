package com.bradevex.mooken.ui.game.presenter;

import android.content.Context;
import android.content.res.AssetManager;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.ui.game.contract.CourseContract;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

/**
 * Presenter for the course list screen.
 */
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
        StringBuilder string = new StringBuilder();
        AssetManager assetManager;
        assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                string.append(line);
            }
        } catch (IOException e) {
            // On failure, the text read so far is returned, which may be empty, so an empty result
            // does not tell a failure apart from an empty asset.
            e.printStackTrace();
        }
        return string.toString();
    }
}
