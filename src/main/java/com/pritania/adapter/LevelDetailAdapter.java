package com.pritania.adapter;

import android.content.Intent;

import com.pritania.activity.SelectLevelActivity;
import com.pritania.game.OneLineActivity;

/** The level cells of one difficulty: an unlocked one starts its puzzle for a result, a locked one does nothing. */
public class LevelDetailAdapter extends LevelAdapter {

    private final int code;

    public LevelDetailAdapter(SelectLevelActivity activity, int code, int unlocked, int total) {
        super(activity, unlocked, total);
        this.code = code;
    }

    @Override
    String label(int position, boolean open) {
        return String.valueOf(position + 1);
    }

    @Override
    void open(int position) {
        activity.startActivityForResult(new Intent(activity, OneLineActivity.class)
                .putExtra(OneLineActivity.KEY_LEVEL, code).putExtra(OneLineActivity.KEY_INDEX, position), 1);
    }
}
