package unnamed

import android.app.Activity
import com.garrilix.common.event.SignCalendarRemindEvent
import org.greenrobot.eventbus.EventBus

/**
 * The sign-in reminder in the calendar: whether it is on, and turning it on or off.
 */
class ChannelChecker {

    /** Turns the reminder on or off ([code] names the reminder) and tells the open screens. */
    fun report(code: Int, activity: Activity, open: Boolean) {
        SpHelper.putInt(KEY_SIGN_CALENDAR_REMIND, if (open) code else 0)
        EventBus.getDefault().post(SignCalendarRemindEvent(open))
    }

    companion object {
        private const val KEY_SIGN_CALENDAR_REMIND = "KEY_SIGN_CALENDAR_REMIND"

        /** Whether the reminder is on. */
        @JvmStatic
        fun checkChannel(activity: Activity): Boolean = SpHelper.getInt(KEY_SIGN_CALENDAR_REMIND, 0) != 0

        @JvmStatic
        fun isChannelAllowed(activity: Activity): Boolean = checkChannel(activity)
    }
}
