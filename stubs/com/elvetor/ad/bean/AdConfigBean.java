// Stand-in for the ad mediation SDK's AdConfigBean: one ad source of a placement's server config. The stand-in
// SDK never fetches a config, so none is ever made with values.
package com.elvetor.ad.bean;

public class AdConfigBean {
    private String adPlaceId = "";
    private String adSourceName = "";
    private int adSourceId;
    private int priority;
    private int positionType;

    public String getAdPlaceId() { return adPlaceId; }
    public String getAdSourceName() { return adSourceName; }
    public int getAdSourceId() { return adSourceId; }
    public int getPriority() { return priority; }
    public int getPositionType() { return positionType; }
}
