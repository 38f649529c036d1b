// Stand-in for AppLovin internal messaging service (no behaviour).
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public class MessagingServiceImpl {
    public static void c(AppLovinCommunicatorMessage message) {}
}
