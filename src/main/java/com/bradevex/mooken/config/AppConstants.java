package com.bradevex.mooken.config;

import android.Manifest;
import android.os.Environment;

public class AppConstants {
    public static final String[] CAMERA_STORAGE_PERMISSIONS =
            {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PHONE_PERMISSIONS = {Manifest.permission.CALL_PHONE};

    /** Help and rule pages opened in the web screen. */
    private static final String H5_URL = "https://h5.esports.example/";
    public static final String GUESS_URL = H5_URL + "guessRule.html";
    public static final String LEVEL_HELP_URL = H5_URL + "levelHelp.html";
    public static final String MO_KUAI_STRATEGY_URL = H5_URL + "mokuaiStrategy.html";
    public static final String REDEEM_URL = H5_URL + "redeemHelp.html";
    public static final String TOP_UP_HELP_URL = H5_URL + "topUpHelp.html";

    /** EventBus message that makes the match detail reload. */
    public static final String REFRESH_MATCH_DETAIL_EVENT = "refresh_match_detail";

    /** Where downloaded update packages are kept. */
    public static final String SD_CARD_CACHE_DIR = Environment.getExternalStorageDirectory().getPath() + "/GameHub";
    /** Size in bytes a complete update package reaches; a smaller file is downloaded again. */
    public static final int MAX_ID_VALUE = 10 * 1024 * 1024;

    /** The latest version on the server, as last checked: code, description and package url. */
    public static int PENDING_COUNT = 0;
    public static String UPDATE_PROMPT_TEXT = "";
    public static String EMPTY_UPDATE_URL = "";
}
