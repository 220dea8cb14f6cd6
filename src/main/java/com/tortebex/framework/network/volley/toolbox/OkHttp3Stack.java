package com.tortebex.framework.network.volley.toolbox;

/**
 * The HTTP stack over OkHttp 3. OkHttpAdapter builds its one OkHttpClient while holding this class's
 * lock.
 */
public class OkHttp3Stack {
}
