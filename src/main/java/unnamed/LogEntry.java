/*
 * Holds the text fields of one log record and, through toString, turns them into a single
 * comma-separated line that starts with a timestamp.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogEntry {
    /**
     * The fields are public and mutable, so the line shows their values at the time toString is
     * called.
     */
    public String category;
    public String sourceId;
    public String deviceId;
    public String content;
    public String event;
    public String extraInfo;
    public String remark;

    public LogEntry(String category, String event, String sourceId, String deviceId, String content, String extraInfo, String remark) {
        this.category = category;
        this.event = event;
        this.sourceId = sourceId;
        this.deviceId = deviceId;
        this.content = content;
        this.extraInfo = extraInfo;
        this.remark = remark;
    }

    // Comma separated line; the last three fields are cut to 20 characters.
    private String formatLine() {
        StringBuilder stringBuilder;
        String value;
        // The timestamp has 17 digits, from the year down to milliseconds, with no separators. It
        // is taken when the line is built, not when the entry was created.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        StringBuffer stringBuffer = new StringBuffer(simpleDateFormat.format(Calendar.getInstance().getTime()));
        // Because string concatenation is used, a null field prints as the text null rather than
        // failing.
        stringBuffer.append("," + this.category);
        stringBuffer.append("," + this.event);
        stringBuffer.append("," + this.sourceId);
        stringBuffer.append("," + this.deviceId);
        // Example: a 25-character content prints only its first 20 characters, while a
        // 19-character one prints whole. A null or empty content goes to the else branch and
        // prints as null or as nothing.
        if (!StringUtils.isEmpty(this.content) && this.content.length() >= 20) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(",");
            value = this.content.substring(0, 20);
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append(",");
            value = this.content;
        }
        stringBuffer.append(stringBuilder.append(value).toString());
        // extraInfo is cut at 20 characters by the same rule as content.
        if (!StringUtils.isEmpty(this.extraInfo) && this.extraInfo.length() >= 20) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(",");
            value = this.extraInfo.substring(0, 20);
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append(",");
            value = this.extraInfo;
        }
        stringBuffer.append(stringBuilder.append(value).toString());
        // remark is cut the same way; it is the last column of the line.
        if (!StringUtils.isEmpty(this.remark) && this.remark.length() >= 20) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(",");
            value = this.remark.substring(0, 20);
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append(",");
            value = this.remark;
        }
        stringBuffer.append(stringBuilder.append(value).toString());
        return stringBuffer.toString();
    }

    @Override
    public final String toString() {
        return this.formatLine();
    }
}
