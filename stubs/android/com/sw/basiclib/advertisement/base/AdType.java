// Stand-in for the maker's base library ad kinds (com.sw.basiclib.advertisement.base.AdType).
package com.sw.basiclib.advertisement.base;

public class AdType {
    public static final String INFO_FLOW = "info_flow";
}
