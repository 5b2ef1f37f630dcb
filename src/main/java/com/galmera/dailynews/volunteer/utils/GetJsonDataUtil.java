/*
 * Loads an asset file into one string for later JSON parsing, reading it line by line through a
 * UTF-8 reader.
 */
package com.galmera.dailynews.volunteer.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a JSON data file shipped in the app's assets (province.json, volunteerservice.json, ...).
 */
public class GetJsonDataUtil {

    /**
     * The whole text of the asset fileName, read as UTF-8; an empty string when it cannot be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "UTF-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops the line breaks, so the lines are joined directly; JSON needs no
                // whitespace between its tokens.
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            // An IOException partway through leaves whatever lines were already read in the
            // result.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
