/*
 * Filters and formats log messages for one tag, then hands them to a LogWriter. Every public level
 * method funnels into one of two private log overloads, which consult the LevelCheck before
 * building any text. Throwable calls skip String.format and pass the throwable through to the
 * writer.
 */
package com.torrinix.sdk.base;

import java.util.IllegalFormatException;

/* package */ class DefaultLogger implements Logger {
    private final String prefix;
    private final LevelCheck levelCheck;
    private final LogWriter writer;

    public DefaultLogger(String prefix, LevelCheck levelCheck, LogWriter writer) {
        this.levelCheck = levelCheck;
        this.writer = writer;
        // A tag of "net" gives the prefix "net: "; a null or empty tag gives no prefix at all.
        this.prefix = ((prefix != null) && (!prefix.isEmpty())) ? (prefix + ": ") : "";
    }

    private String format(String message, Object... args) {
        // Without arguments the message is used verbatim, so a lone percent sign such as "50%" is
        // never parsed as a format.
        if ((args == null) || (args.length == 0)) {
            return prefix + message;
        }
        try {
            return prefix + String.format(message, args);
        } catch (IllegalFormatException ife) {
            // A bad pattern, such as "%d" with a String argument, still logs the raw text plus the
            // formatter's message instead of throwing.
            return prefix + message + "... {format error " + ife.getMessage() + "}";
        }
    }

    private void log(LogLevel level, String message, Object... args) {
        if (levelCheck.isEnabled(level)) {
            writer.write(level, format(message, args));
        }
    }

    private void log(LogLevel level, String message, Throwable throwable) {
        if (levelCheck.isEnabled(level)) {
            writer.write(level, format(message), throwable);
        }
    }

    @Override
    public void t(String message, Object... args) {
        log(LogLevel.TRACE, message, args);
    }

    /**
     * Java resolves a call like t("msg", ex) to this fixed-arity overload before the varargs one,
     * so the throwable is treated as a cause, not as a format argument.
     */
    @Override
    public void t(String message, Throwable throwable) {
        log(LogLevel.TRACE, message, throwable);
    }

    @Override
    public void d(String message, Object... args) {
        log(LogLevel.DEBUG, message, args);
    }

    @Override
    public void d(String message, Throwable throwable) {
        log(LogLevel.DEBUG, message, throwable);
    }

    @Override
    public void i(String message, Object... args) {
        log(LogLevel.INFO, message, args);
    }

    @Override
    public void i(String message, Throwable throwable) {
        log(LogLevel.INFO, message, throwable);
    }

    @Override
    public void w(String message, Object... args) {
        log(LogLevel.WARN, message, args);
    }

    @Override
    public void w(String message, Throwable throwable) {
        log(LogLevel.WARN, message, throwable);
    }

    @Override
    public void e(String message, Object... args) {
        log(LogLevel.ERROR, message, args);
    }

    @Override
    public void e(String message, Throwable throwable) {
        log(LogLevel.ERROR, message, throwable);
    }
}
