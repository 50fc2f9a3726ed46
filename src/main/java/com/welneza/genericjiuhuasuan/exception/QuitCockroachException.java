/*
 * Marker exception that QuitRunnable throws to end MainLooperRunner's nested loop.
 */
package com.welneza.genericjiuhuasuan.exception;

final class QuitCockroachException extends RuntimeException {

    public QuitCockroachException(String message) {
        super(message);
    }
}
