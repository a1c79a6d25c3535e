// Stand-in for firebase-encoders' EncodingException (not served here).
package com.google.firebase.encoders;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
