// Stand-in for AppLovin communicator message type.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
