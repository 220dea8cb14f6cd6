package com.tortebex.framework.task.task;

/**
 * A task that talks to the server. BaseController runs it off the main thread (network calls block).
 */
public abstract class HttpRunnable implements Runnable {
}
