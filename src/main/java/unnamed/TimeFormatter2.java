/*
 * Formats a duration given in milliseconds as mm:ss and drops whole hours.
 */
package unnamed;

/**
 * 时间转化类
 * <pre>
 *     据毫秒值转化为 00:00格式 分:秒
 * </pre>
 */
public class TimeFormatter2 {



    public static  String format(long duration){

        // Integer division drops the milliseconds. For 3,725,000 ms this gives 3725 s, which is 1
        // hour, 2 minutes and 5 seconds, formatted as "02:05".
        int totalSecond = (int) (duration/1000);
        int hour = 0,minute = 0,second=0;
        // 小时部分不显示，只去掉
        if (3600<=totalSecond){
            hour = totalSecond/3600;
            totalSecond = totalSecond - hour*3600;
        }
        if (60<=totalSecond){
            minute = totalSecond/60;
            totalSecond = totalSecond - minute*60;
        }
        // A negative duration leaves second at 0, so -5000 ms formats as "00:00".
        if (0<=totalSecond){
            second = totalSecond;
        }

        StringBuilder sb = new StringBuilder();

        if (minute<10){
            sb.append("0");
            sb.append(minute).append(":");
        }else{
            sb.append(minute).append(":");
        }

        if (second<10){
            sb.append("0");
            sb.append(second);
        }else{
            sb.append(second);
        }
        return  sb.toString();
    }


}
