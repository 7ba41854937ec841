package com.pritania.config;

public class Constant {
    /** Result a screen returns to the home screen, which then shows the main interstitial. */
    public static final int RESULT_CODE_AD = 1001;
    /** Welfare type id of the hot list, which never pages. */
    public static final int HOT_TYPE = 1;
    /** Skin build: the exchange asks the backend for the product type first. */
    public static boolean IS_SKIN = false;
}
