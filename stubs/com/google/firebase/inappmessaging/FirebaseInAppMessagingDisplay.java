// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplay
// (com.google.firebase.inappmessaging): the display that is handed each in-app message to show,
// with the callbacks to report what the user did.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(q8.i_2 inAppMessage, c8.o_2 callbacks);
}
