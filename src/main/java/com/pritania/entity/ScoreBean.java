package com.pritania.entity;

/** The user's coins after a change on the backend. */
public class ScoreBean {
    private int score;

    public int getScore() {
        return score;
    }
}
