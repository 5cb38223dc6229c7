// Stand-in for the Aliyun IoT SDK (API client): the scheme an API request is sent with.
package com.aliyun.iot.aep.sdk.apiclient.emuns;

public enum Scheme {
    HTTP, HTTPS
}
