package com.pritania.entity;

import java.util.List;

/** A quiz question from the backend: its text, its choices and the index of the right choice. */
public class QuestionBean {
    public String question;
    public List<String> choices;
    public int answer;
}
