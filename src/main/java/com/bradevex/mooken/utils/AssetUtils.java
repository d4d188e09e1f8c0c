/*
 * Reads a text file from the app's assets into one string.
 */
package com.bradevex.mooken.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtils {
    public static String readAssetFile(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    am.open(fileName)));
            try {
                String next = null;
                // readLine strips line terminators, so lines are joined with nothing between them:
                // "a\nb" reads as "ab".
                while ((next = br.readLine()) != null) {
                    sb.append(next);
                }
            } finally {
                br.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
