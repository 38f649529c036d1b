// Stand-in for Firebase In-App Messaging's component registrar: builds nothing (in-app messages are never shown).
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessagingRegistrar {
    public static Object a(FirebaseInAppMessagingRegistrar registrar, Object container) { return null; }
}
