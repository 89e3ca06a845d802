package com.solvilor.loansapp.log;

/**
 * 
 * 替换系统的Log使用例如:<br>
 * <code> import android.util.Log => import com.solvilor.loansapp.log.Log; </code>
 * 
 */
public final class Log {

    /**
     * Static-only wrapper, so it is never instantiated.
     */
    private Log() {
    }

    /**
     * Read only by the i overloads that take no tag. setTag changes it for every caller in the
     * process, and nothing synchronizes it.
     */
    private static String defaultTag = "Log";
    /**
     * Public and mutable. Setting it to false turns every method into a no-op that returns -1.
     */
    public static boolean isPrint = true;

    public static void setTag(String tag) {
        defaultTag = tag;
    }

    /**
     * Send an INFO log message with the default tag.
     * 
     * @param msg The message you would like logged.
     */
    public static int i(Object msg) {
        // Returns -1 when logging is off or msg is null. Otherwise it returns the platform's
        // result, which is the number of bytes written.
        return (isPrint && (msg != null)) ? android.util.Log.i(defaultTag, msg.toString()) : -1;
    }

    /**
     * Send an INFO log message with the default tag.
     * 
     * @param msg The message you would like logged.
     */
    public static int i(String msg) {
        // A String argument selects this overload over i(Object), so no toString call is needed.
        return (isPrint && (msg != null)) ? android.util.Log.i(defaultTag, msg) : -1;
    }

    /**
     * Send a VERBOSE log message.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int v(String tag, String msg) {
        // A null msg is dropped here instead of reaching the platform logger.
        return (isPrint && (msg != null)) ? android.util.Log.v(tag, msg) : -1;
    }


    /**
     * Send a DEBUG log message.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int d(String tag, String msg) {
        return (isPrint && (msg != null)) ? android.util.Log.d(tag, msg) : -1;
    }

    /**
     * Send an INFO log message.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int i(String tag, String msg) {
        return (isPrint && (msg != null)) ? android.util.Log.i(tag, msg) : -1;
    }


    /**
     * Send a WARN log message.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int w(String tag, String msg) {
        return (isPrint && (msg != null)) ? android.util.Log.w(tag, msg) : -1;
    }

    /**
     * Send an ERROR log message.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int e(String tag, String msg) {
        return (isPrint && (msg != null)) ? android.util.Log.e(tag, msg) : -1;
    }

    /**
     * Send a VERBOSE log message.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int v(String tag, Object... msg) {
        // With exactly two Strings, overload resolution picks v(String, String), not this form.
        // With more arguments it lands here, where null entries are skipped rather than
        // suppressing the whole message.
        return isPrint ? android.util.Log.v(tag, getLogMessage(msg)) : -1;
    }

    /**
     * Send a DEBUG log message.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int d(String tag, Object... msg) {
        // d("T", "a", null, 3) logs "a3" under tag T.
        return isPrint ? android.util.Log.d(tag, getLogMessage(msg)) : -1;
    }

    /**
     * Send an INFO log message.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int i(String tag, Object... msg) {
        return isPrint ? android.util.Log.i(tag, getLogMessage(msg)) : -1;
    }

    /**
     * Send a WARN log message.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int w(String tag, Object... msg) {
        return isPrint ? android.util.Log.w(tag, getLogMessage(msg)) : -1;
    }

    /**
     * Send an ERROR log message.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int e(String tag, Object... msg) {
        return isPrint ? android.util.Log.e(tag, getLogMessage(msg)) : -1;
    }

    /**
     * A null or empty array gives "". Null elements are skipped, and no separator is inserted. For
     * example, ("id=", 5, null, "!") gives "id=5!".
     */
    private static String getLogMessage(Object... msg) {
        if (msg == null || msg.length <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object str : msg) {
            if (str == null) {
                continue;
            }
            sb.append(str.toString());
        }
        return sb.toString();
    }

    /**
     * Send a VERBOSE log message and log the exception.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static int v(String tag, String msg, Throwable tr) {
        // A trailing Throwable selects this overload over the varargs one. The exception is then
        // logged with its stack trace instead of being folded into the text.
        return (isPrint && (msg != null)) ? android.util.Log.v(tag, msg, tr) : -1;
    }


    /**
     * Send a DEBUG log message and log the exception.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static int d(String tag, String msg, Throwable tr) {
        return (isPrint && (msg != null)) ? android.util.Log.d(tag, msg, tr) : -1;
    }

    /**
     * Send an INFO log message and log the exception.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static int i(String tag, String msg, Throwable tr) {
        return (isPrint && (msg != null)) ? android.util.Log.i(tag, msg, tr) : -1;
    }

    /**
     * Send a WARN log message and log the exception.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static int w(String tag, String msg, Throwable tr) {
        return (isPrint && (msg != null)) ? android.util.Log.w(tag, msg, tr) : -1;
    }


    /**
     * Send an ERROR log message and log the exception.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *            identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static int e(String tag, String msg, Throwable tr) {
        return (isPrint && (msg != null)) ? android.util.Log.e(tag, msg, tr) : -1;
    }

    /**
     * The tag is the runtime simple class name of the given object, so passing this tags a message
     * with the caller's class. The tag must not be null, or getClass throws whenever the message
     * would be printed. An anonymous class gives an empty simple name.
     */
    public static int v(Object tag, String msg) {
        // A String tag selects v(String, String) instead, so this overload only handles non-String
        // objects.
        return (isPrint && (msg != null)) ? android.util.Log.v(tag.getClass().getSimpleName(), msg) : -1;
    }

    public static int d(Object tag, String msg) {
        return (isPrint && (msg != null)) ? android.util.Log.d(tag.getClass().getSimpleName(), msg) : -1;
    }

    public static int i(Object tag, String msg) {
        return (isPrint && (msg != null)) ? android.util.Log.i(tag.getClass().getSimpleName(), msg) : -1;
    }

    public static int w(Object tag, String msg) {
        return (isPrint && (msg != null)) ? android.util.Log.w(tag.getClass().getSimpleName(), msg) : -1;
    }

    public static int e(Object tag, String msg) {
        return (isPrint && (msg != null)) ? android.util.Log.e(tag.getClass().getSimpleName(), msg) : -1;
    }

}
