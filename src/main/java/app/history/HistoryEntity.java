/*
 * Mutable history row whose saveTime is stamped at construction and whose three delay values stay
 * -1 until set.
 */
package app.history;

public final class HistoryEntity {
    // 历史数据的唯一标识（自增长）
    public int id;
    // WiFi名称
    public String ssid = "";
    // 保存的时间
    public long saveTime = System.currentTimeMillis();
    // 测速结果
    public long speedTestResult;
    // 第一次延迟结果（默认-1）
    public float delayResult1 = -1;
    // 第二次延迟结果（默认-1）
    public float delayResult2 = -1;
    // 第三次延迟结果（默认-1）
    public float delayResult3 = -1;
}
