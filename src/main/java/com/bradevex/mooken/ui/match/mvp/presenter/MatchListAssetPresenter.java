package com.bradevex.mooken.ui.match.mvp.presenter;

import android.content.Context;
import android.content.res.AssetManager;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.ui.match.mvp.contract.MatchListContract;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

public class MatchListAssetPresenter extends MatchListContract.MatchListPresenter {
    private final MookenApi api;

    @Inject
    public MatchListAssetPresenter(MookenApi api) {
        this.api = api;
    }

    @Override
    public void loadData() {

    }


    /**
     * Reads a text asset into one string. readLine strips line terminators, so lines are joined
     * with nothing between them.
     */
    public static String readAsset(String file, Context context) {
        AssetManager assetManager = context.getAssets();

        BufferedReader bf = null;
        StringBuilder builder = new StringBuilder();
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(file)));
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // On a failed open or read, the error is only logged, and the text read so far,
            // possibly empty, is returned.
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }
}
