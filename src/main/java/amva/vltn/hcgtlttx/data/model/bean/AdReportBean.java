/*
 * Extends EcpmBean with a click count and an exposure duration, each stored and returned as set
 * and defaulting to 0 until its setter runs.
 */
package amva.vltn.hcgtlttx.data.model.bean;

public class AdReportBean  extends EcpmBean {

    private int clickNum;
    private long exposureDuration;


    public int getClickNum() {
        return clickNum;
    }

    public long getExposureDuration() {
        return exposureDuration;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public void setExposureDuration(long exposureDuration) {
        this.exposureDuration = exposureDuration;
    }
}
