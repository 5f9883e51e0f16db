// Stand-in for Tencent location's TencentLocationRequest: how often updates are wanted.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private long interval = 10_000L;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
