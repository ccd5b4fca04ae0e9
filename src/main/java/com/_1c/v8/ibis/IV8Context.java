/*
 * Marker type for the context passed to a lifecycle's start method.
 */
package com._1c.v8.ibis;

public interface IV8Context {
}
