/*
 * An OkHttp interceptor that resolves the request host itself before the call proceeds. It queries
 * the system resolver and a DNS server named by the ConfigManager value "DNS_SERVER". It then
 * rewrites the URL to use the first returned IP and sends the original host in the Host header. If
 * resolution fails or throws, the request proceeds unchanged.
 */
package com.tortebex.framework.network.Interceptor;

import android.util.Log;

import com.qiniu.android.dns.DnsManager;
import com.tortebex.framework.biz.config.ConfigManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HappyDnsInterceptor implements Interceptor {
    private final static String TAG = "HappyDnsInterceptor";


    public HappyDnsInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldReq = chain.request();
        HttpUrl httpUrl = oldReq.url();
        String url = httpUrl.toString();
        String originHost = httpUrl.host();

        // 打印原来的请求的url和host
        Log.e(TAG, "origin url:" + url);
        Log.e(TAG, "origin host:" + originHost);
        Request.Builder builder = oldReq.newBuilder();

        // 重新拼接请求的属性
        try {
            // Both resolvers are passed to DnsManager in this order: the system default first,
            // then the configured server.
            IResolver[] rs = new IResolver[2];
            rs[0] = AndroidDnsServer.defaultResolver();
            // 加入公共 DNS 服务 (setting DNS_SERVER)
            rs[1] = new Resolver(InetAddress.getByName(ConfigManager.getInstance(null).getValue("DNS_SERVER")));
            DnsManager manager = new DnsManager(NetworkInfo.normal, rs);
            String[] ips = manager.query(originHost);

            if (ips != null && ips.length > 0) {
                // Only the first address is used, even when several come back.
                String ip = ips[0];
                // 重新拼接url的属性(注意此处以http为例,如果是https需要修改)
                builder.url(url.replaceFirst(originHost, ip));
                // 加入请求host(必要)
                builder.header("host", originHost);
                Log.e(TAG, "the host has replaced with ip " + ip);
            } else {
                Log.e(TAG, "can't get the ip , can't replace the host");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 异常不处理
        }

        Request newReq = builder.build();
        Log.e(TAG, "newUrl:" + newReq.url());
        return chain.proceed(newReq);
    }

}
