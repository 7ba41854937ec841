// Stand-in for the maker's base library reported user events (com.sw.basiclib.analysis.tt_event.TtEventEnum).
package com.sw.basiclib.analysis.tt_event;

public enum TtEventEnum {
    ClickProduct, CollectProduct, CollectProduct2
}
