package com.pritania.event;

/** A product's collect state changed on the detail screen: which pager page, which row, and the new state. */
public class CollectEvent {
    private final int pagerPosition;
    private final int position;
    private final boolean collect;

    public CollectEvent(int pagerPosition, int position, boolean collect) {
        this.pagerPosition = pagerPosition;
        this.position = position;
        this.collect = collect;
    }

    public int getPagerPosition() {
        return pagerPosition;
    }

    public int getPosition() {
        return position;
    }

    public boolean isCollect() {
        return collect;
    }
}
