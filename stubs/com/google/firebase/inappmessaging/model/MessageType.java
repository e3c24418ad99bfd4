// Stand-in for Firebase In-App Messaging's MessageType (com.google.firebase.inappmessaging.model):
// the layout of an in-app message, one for each content kind the campaign parser builds.
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    UNSUPPORTED,
    MODAL,
    IMAGE_ONLY,
    BANNER,
    CARD
}
