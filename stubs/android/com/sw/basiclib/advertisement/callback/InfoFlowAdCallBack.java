// Stand-in for the maker's base library info-flow ad callback (com.sw.basiclib.advertisement.callback.InfoFlowAdCallBack).
package com.sw.basiclib.advertisement.callback;

public interface InfoFlowAdCallBack extends BaseAdCallBack {
}
