/*
 * A single instance reads the saved score from SpScore and draws a random bonus from 1 to 10,
 * which it returns without saving.
 */
package com.pritania.common;

import android.content.Context;

import com.sw.basiclib.cache.score.SpScore;

import java.util.Random;

public class ScoreManager {
    private static final ScoreManager instance = new ScoreManager();
    private final Random random = new Random();

    public static ScoreManager getInstance() {
        return instance;
    }

    public int getScore() {
        return SpScore.getScore();
    }

    public int addRandomScore(Context context) {
        return random.nextInt(10) + 1;
    }
}
