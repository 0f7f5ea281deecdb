package shopclient;

/**
 * Keeps the start time from which the shop page's stay duration is reported.
 */
public class DotHelper {
    private long timeForDurationReport;

    public void setTimeForDurationReport(long time) {
        timeForDurationReport = time;
    }
}
