// Stand-in for the maker's base library ad set-up bean (com.sw.basiclib.entity.OpenAdBean).
package com.sw.basiclib.entity;

import java.util.ArrayList;
import java.util.List;

public class OpenAdBean {
    /** The developer's own (diy) reward video placements. */
    private List<AdListBean> adList = new ArrayList<>();

    public List<AdListBean> getAdList() {
        return adList;
    }

    public OpenAdBean setAdList(List<AdListBean> adList) {
        this.adList = adList;
        return this;
    }

    public static class AdListBean {
        private String posId;
        /** When the placement's ad was cached; 0 once shown. */
        private long cacheTime;

        public AdListBean(String posId, long cacheTime) {
            this.posId = posId;
            this.cacheTime = cacheTime;
        }

        public String getPosId() {
            return posId;
        }

        public long getCacheTime() {
            return cacheTime;
        }

        public void setCacheTime(long cacheTime) {
            this.cacheTime = cacheTime;
        }
    }
}
