/*
 * Shows the card-compose rules in a standard alert dialog with a title, the rule text and a single
 * button whose null listener only closes it.
 */
package com.pritania.core.card_compose.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;

public class CardComposeDialogUtil {

    /** The rules of card compose. */
    public static void showCardComposeRule(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.card_compose_rule_title)
                .setMessage(R.string.card_compose_rule)
                .setPositiveButton(R.string.card_compose_rule_ok, null)
                .show();
    }
}
