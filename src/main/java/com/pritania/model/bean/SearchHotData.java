package com.pritania.model.bean;

import java.util.List;

/** The backend's hot search keywords. */
public class SearchHotData {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
